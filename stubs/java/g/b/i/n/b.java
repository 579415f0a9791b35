// Stand-in for the VPN SDK's completion callback (the SDK is not available here).
package g.b.i.n;

import g.b.i.p.n_2;

public interface b {
    void b();

    void a(n_2 error);
}
