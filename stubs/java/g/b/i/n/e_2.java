// Stand-in for the VPN SDK's traffic listener (the SDK is not available here).
package g.b.i.n;

public interface e_2 {
    void x(long received, long sent);
}
