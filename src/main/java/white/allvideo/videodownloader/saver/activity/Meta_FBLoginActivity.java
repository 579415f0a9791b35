/*
 * Runs Facebook sign-in in a WebView. After every page load it checks that page's cookies for a
 * session. Once one is found, it runs a script to read the form token, stores the cookies, the
 * token and a logged-in flag in PrefsHelper's preferences, and finishes. Meta_FacebookActivity
 * reads these values when it builds its stories requests.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.utils.HostRedirect;
import app.ui.utils.PrefsHelper;

/**
 * Facebook sign-in in a WebView. Once the page's cookies hold a session (c_user), it stores the
 * cookies and the page's fb_dtsg token, and returns RESULT_OK.
 */
public class Meta_FBLoginActivity extends AppCompatActivity {
    public static final String LOGIN_URL = "https://m.facebook.com/login/";
    /**
     * Returns the value of the first fb_dtsg field, or an empty string when the page has none.
     */
    public static final String TOKEN_SCRIPT = "(function(){var e=document.getElementsByName('fb_dtsg')[0];return e?e.value:'';})()";
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // JavaScript is needed both for the login page and for the evaluateJavascript call in
        // checkSession.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page is checked, including redirects, so the session is caught on
                // whichever page first carries it.
                checkSession(url);
            }
        });
        // Loaded through HostRedirect; the cookies are later read for the URL that actually
        // finished loading.
        webView.loadUrl(HostRedirect.apply(LOGIN_URL));
    }

    public final void checkSession(String url) {
        final String cookies = CookieManager.getInstance().getCookie(url);
        // Before sign-in there is no c_user cookie, so nothing is stored and the screen stays
        // open.
        if (cookies == null || !cookies.contains("c_user=")) {
            return;
        }
        webView.evaluateJavascript(TOKEN_SCRIPT, value -> {
            // evaluateJavascript returns its result JSON-encoded, so a string comes back quoted
            // and the quotes are stripped: "abc" becomes abc, and a null result becomes an empty
            // token.
            String token = value == null || value.equals("null") ? "" : value.replace("\"", "");
            PrefsHelper.getInstance(this).prefs.edit().putString("fbCookies", cookies).apply();
            PrefsHelper.getInstance(this).prefs.edit().putString("fbKey", token).apply();
            // isFbLogin is the flag that Meta_FacebookActivity.showLoginState reads to decide
            // whether to show stories.
            PrefsHelper.getInstance(this).putBoolean("isFbLogin", true);
            // The token is also handed back to the caller as the key extra.
            setResult(RESULT_OK, new Intent().putExtra("key", token));
            finish();
        });
    }
}
