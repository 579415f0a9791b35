// Stand-in for the VPN SDK's session controller type (the SDK is not available here).
package g.b.f;

public interface o7 {
}
