// Stand-in for the VPN SDK's continuation that hands its task's outcome to a completion source.
package g.b.i.x;

import bolts.Continuation;
import bolts.Task;
import g.b.f.b4;

public class a implements Continuation {
    private final b4 result;

    public a(b4 result) {
        this.result = result;
    }

    @Override
    public Void then(Task task) {
        if (task.getError() != null) {
            result.a.setError(task.getError());
        } else {
            result.a.setResult(task.getResult());
        }
        return null;
    }
}
