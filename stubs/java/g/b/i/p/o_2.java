// Stand-in for the VPN SDK's permission not granted error (the SDK is not available here).
package g.b.i.p;

public class o_2 extends n_2 {
    public o_2(String message) {
        super(message);
    }
}
