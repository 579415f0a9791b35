// Stand-in for the VPN SDK's result callback (the SDK is not available here).
package g.b.i.n;

import g.b.i.p.n_2;

public interface a<T> {
    void b(T result);

    void a(n_2 error);
}
