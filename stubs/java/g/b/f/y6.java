// Stand-in for the VPN SDK's session info; d holds the connection details (the SDK is not available here).
package g.b.f;

import g.b.c.c.i.b;

public class y6 {
    public final b d;

    public y6(b details) {
        this.d = details;
    }
}
