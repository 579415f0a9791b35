// Stand-in for the VPN SDK's connection details: country b() and server entries g() (the SDK is not available here).
package g.b.c.c.i;

import java.util.List;

public class b {
    private final String country;
    private final List<c> servers;

    public b(String country, List<c> servers) {
        this.country = country;
        this.servers = servers;
    }

    public String b() {
        return country;
    }

    public List<c> g() {
        return servers;
    }
}
