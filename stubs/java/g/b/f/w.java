// Stand-in for the VPN SDK's continuation that stops the session for a reason.
package g.b.f;

import g.b.a.j;
import g.b.a.k_2;

public class w implements j<k_2> {
    private final i4 controller;
    private final String reason;

    public w(i4 controller, String reason) {
        this.controller = controller;
        this.reason = reason;
    }

    @Override
    public k_2 a(k_2 task) {
        return controller.stop(reason);
    }
}
