// Stand-in for the VPN SDK's bundled task library: the source that completes its task a.
package g.b.a;

public class m<T> {
    public final k_2<T> a = new k_2<>();

    public void b(T value) {
        a.finish(value, null);
    }

    public void c(Exception error) {
        a.finish(null, error);
    }
}
