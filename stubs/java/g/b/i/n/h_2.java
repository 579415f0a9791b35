// Stand-in for the VPN SDK's state listener (the SDK is not available here).
package g.b.i.n;

import g.b.i.p.n_2;
import g.b.i.y.t2;

public interface h_2 {
    void t0(t2 state);

    void v0(n_2 error);
}
