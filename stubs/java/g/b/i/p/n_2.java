// Stand-in for the VPN SDK's base error type (the SDK is not available here).
package g.b.i.p;

public class n_2 extends Exception {
    public n_2(String message) {
        super(message);
    }
}
