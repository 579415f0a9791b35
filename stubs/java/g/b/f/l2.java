// Stand-in for the VPN SDK's continuation that hands a state (or an error) to a state listener.
package g.b.f;

import g.b.a.j;
import g.b.a.k_2;
import g.b.i.n.h_2;
import g.b.i.p.n_2;
import g.b.i.y.t2;

public class l2 implements j<Void> {
    private final h_2 listener;

    public l2(h_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void a(k_2 task) {
        if (task.error() != null) {
            listener.v0(task.error() instanceof n_2 ? (n_2) task.error() : new n_2(task.error().getMessage()));
        } else {
            listener.t0((t2) task.result());
        }
        return null;
    }
}
