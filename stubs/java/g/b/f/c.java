// Stand-in for the VPN SDK's continuation that reports its task's outcome to a completion callback.
package g.b.f;

import bolts.Continuation;
import bolts.Task;
import g.b.i.p.n_2;

public class c implements Continuation {
    private final g.b.i.n.b callback;

    public c(g.b.i.n.b callback) {
        this.callback = callback;
    }

    @Override
    public Void then(Task task) {
        if (task.getError() != null) {
            callback.a(task.getError() instanceof n_2 ? (n_2) task.getError() : new n_2(task.getError().getMessage()));
        } else {
            callback.b();
        }
        return null;
    }
}
