// Stand-in for the VPN SDK's transport error, b being its code (the SDK is not available here).
package g.b.i.v;

import g.b.i.p.n_2;

public class k_2 extends n_2 {
    public final int b;

    public k_2(String message, int code) {
        super(message);
        this.b = code;
    }
}
