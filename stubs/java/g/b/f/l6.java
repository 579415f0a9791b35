// Stand-in for the VPN SDK's state holder; a is its task source.
package g.b.f;

import g.b.i.w.u;

public class l6 {
    public final u a = new u();
}
