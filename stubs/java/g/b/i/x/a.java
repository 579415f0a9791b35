// Stand-in for the VPN SDK's continuation that hands its task's outcome to a completion source.
package g.b.i.x;

import g.b.a.j;
import g.b.a.k_2;
import g.b.f.b4;

public class a implements j<Void> {
    private final b4 result;

    public a(b4 result) {
        this.result = result;
    }

    @Override
    public Void a(k_2 task) {
        if (task.error() != null) {
            result.a.c(task.error());
        } else {
            result.a.b(task.result());
        }
        return null;
    }
}
