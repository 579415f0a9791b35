// Stand-in for the VPN SDK's completion source wrapper; a.getTask() is its task.
package g.b.f;

public class b4<T> {
    public final bolts.TaskCompletionSource<T> a = new bolts.TaskCompletionSource<>();
}
