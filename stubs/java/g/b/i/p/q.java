// Stand-in for the VPN SDK's permission revoked error (the SDK is not available here).
package g.b.i.p;

public class q extends n_2 {
    public q(String message) {
        super(message);
    }
}
