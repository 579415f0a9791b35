/*
 * Reads the property on every call, so a change takes effect on the next url. It finds the
 * authority between "://" and the first '/', '?' or '#', drops user info and port, and lower-cases
 * it. It then matches the host against HOSTS, either exactly or as a subdomain.
 */
package app.ui.utils;

import java.util.Locale;

/**
 * The one setting that points the outside services at a local stand-in server: the system property
 * {@code app.server} (e.g. {@code http://127.0.0.1:8765}). Unset, every url is left as it is; set, a url whose host
 * is one of the services becomes {@code <server>/<original host><original path>[?query]}.
 */
public final class HostRedirect {
    private static final String[] HOSTS = {"instagram.com", "facebook.com", "fb.watch", "mojapp.in", "sharechat.com",
            "roposo.com", "myjosh.in", "mitron.tv", "twitter.com", "x.com"};

    private HostRedirect() {
    }

    public static String apply(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        // A url without "://" has no host to match and comes back unchanged.
        if (start < 0) {
            return url;
        }
        start += 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        // Drops user info and port from the authority.
        String host = url.substring(start, end);
        // lastIndexOf gives -1 when there is no '@', so the +1 keeps the whole authority.
        host = host.substring(host.lastIndexOf('@') + 1);
        if (host.indexOf(':') >= 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String service : HOSTS) {
            if (host.equals(service) || host.endsWith("." + service)) {
                String rest = url.substring(end);
                // Drops any fragment; only the path and query are carried over.
                if (rest.indexOf('#') >= 0) {
                    rest = rest.substring(0, rest.indexOf('#'));
                }
                // Drops one trailing slash from server, so the join below adds exactly one.
                if (server.endsWith("/")) {
                    server = server.substring(0, server.length() - 1);
                }
                return server + "/" + host + (rest.startsWith("?") ? "/" + rest : rest);
            }
        }
        return url;
    }
}
