/*
 * connect returns a jsoup Connection that has not been sent yet. Callers run get or execute on it,
 * which does blocking network I/O, so it belongs off the main thread. The url first passes through
 * HostRedirect.apply.
 */
package html.helper.core;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import app.ui.utils.HostRedirect;

/**
 * The app's page fetch: a jsoup connection with a browser user agent, sent where the app.server
 * setting points (HostRedirect).
 */
public final class HtmlFetcher {

    /**
     * Sent as the User-Agent header on every connection that connect builds.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";

    public static Connection connect(String url) {
        return Jsoup.connect(HostRedirect.apply(url)).userAgent(USER_AGENT);
    }
}
