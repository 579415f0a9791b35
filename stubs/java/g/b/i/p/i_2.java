// Stand-in for the VPN SDK's network error (the SDK is not available here).
package g.b.i.p;

public class i_2 extends n_2 {
    public i_2(String message) {
        super(message);
    }
}
