// Stand-in for the VPN SDK's result mapper; the shared instance a passes the value on as it is.
package g.b.i.w;

import bolts.Continuation;
import bolts.Task;

public class k_2 implements Continuation {
    public static final k_2 a = new k_2();

    @Override
    public Object then(Task task) {
        return task.getResult();
    }
}
