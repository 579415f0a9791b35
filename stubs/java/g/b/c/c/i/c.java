// Stand-in for the VPN SDK's server entry; b() is its country (the SDK is not available here).
package g.b.c.c.i;

public class c {
    private final String country;

    public c(String country) {
        this.country = country;
    }

    public String b() {
        return country;
    }
}
