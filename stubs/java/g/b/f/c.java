// Stand-in for the VPN SDK's continuation that reports its task's outcome to a completion callback.
package g.b.f;

import g.b.a.j;
import g.b.a.k_2;
import g.b.i.p.n_2;

public class c implements j<Void> {
    private final g.b.i.n.b callback;

    public c(g.b.i.n.b callback) {
        this.callback = callback;
    }

    @Override
    public Void a(k_2 task) {
        if (task.error() != null) {
            callback.a(task.error() instanceof n_2 ? (n_2) task.error() : new n_2(task.error().getMessage()));
        } else {
            callback.b();
        }
        return null;
    }
}
