// Stand-in for the VPN SDK's continuation that hands a state (or an error) to a state listener.
package g.b.f;

import bolts.Continuation;
import bolts.Task;
import g.b.i.n.h_2;
import g.b.i.p.n_2;
import g.b.i.y.t2;

public class l2 implements Continuation {
    private final h_2 listener;

    public l2(h_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void then(Task task) {
        if (task.getError() != null) {
            listener.v0(task.getError() instanceof n_2 ? (n_2) task.getError() : new n_2(task.getError().getMessage()));
        } else {
            listener.t0((t2) task.getResult());
        }
        return null;
    }
}
