// Stand-in for the VPN SDK's continuation that stops the session for a reason.
package g.b.f;

import bolts.Continuation;
import bolts.Task;

public class w implements Continuation {
    private final i4 controller;
    private final String reason;

    public w(i4 controller, String reason) {
        this.controller = controller;
        this.reason = reason;
    }

    @Override
    public Task then(Task task) {
        return controller.stop(reason);
    }
}
