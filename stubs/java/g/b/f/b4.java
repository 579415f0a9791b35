// Stand-in for the VPN SDK's completion source wrapper; a.a is its task.
package g.b.f;

public class b4<T> {
    public final g.b.a.m<T> a = new g.b.a.m<>();
}
