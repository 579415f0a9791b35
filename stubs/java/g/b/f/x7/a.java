// Stand-in for the VPN SDK's traffic rules; c is a rule (action, options, domains) (the SDK is not available here).
package g.b.f.x7;

import java.util.List;
import java.util.Map;

public class a {
    public static class c {
        public final String action;
        public final Map<String, Object> options;
        public final List<String> domains;

        public c(String action, Map<String, Object> options, List<String> domains) {
            this.action = action;
            this.options = options;
            this.domains = domains;
        }
    }
}
