// Stand-in for the VPN SDK's bundled task library: a continuation, run once its task is done.
package g.b.a;

public interface j<R> {
    R a(k_2 task) throws Exception;
}
