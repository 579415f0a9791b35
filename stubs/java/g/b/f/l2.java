// Stand-in for the VPN SDK's adapter that hands a state (or an error) to a state listener.
package g.b.f;

import g.b.i.n.a;
import g.b.i.n.h_2;
import g.b.i.p.n_2;
import g.b.i.y.t2;

public class l2 implements a<t2> {
    private final h_2 listener;

    public l2(h_2 listener) {
        this.listener = listener;
    }

    @Override
    public void b(t2 state) {
        listener.t0(state);
    }

    @Override
    public void a(n_2 error) {
        listener.v0(error);
    }
}
