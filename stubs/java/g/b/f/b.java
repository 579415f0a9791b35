// Stand-in for the VPN SDK's continuation that hands its task's result to a result callback.
package g.b.f;

import bolts.Continuation;
import bolts.Task;
import g.b.i.p.n_2;

public class b implements Continuation {
    private final g.b.i.n.a callback;

    public b(g.b.i.n.a callback) {
        this.callback = callback;
    }

    @Override
    public Void then(Task task) {
        if (task.getError() != null) {
            callback.a(task.getError() instanceof n_2 ? (n_2) task.getError() : new n_2(task.getError().getMessage()));
        } else {
            callback.b(task.getResult());
        }
        return null;
    }
}
