/*
 * Opens the Instagram login URL, passed through HostRedirect.apply, in a full-screen WebView with
 * JavaScript and cookies on. After every page load, the cookie string for that URL goes to
 * checkSession. checkSession parses it and waits until both sessionid and ds_user_id are present.
 * It then stores them, the csrftoken and the whole cookie string in PrefsHelper's prefs, returns
 * the user id under "key" and finishes.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import app.ui.utils.HostRedirect;
import app.ui.utils.PrefsHelper;

/**
 * The Instagram sign-in page in a WebView. Once a loaded page's cookies hold a session, the
 * session is stored and the screen returns RESULT_OK.
 */
public class Meta_LoginActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This fires on every finished page, so pages loaded before sign-in completes
                // simply return early from checkSession.
                checkSession(CookieManager.getInstance().getCookie(url));
            }
        });
        webView.loadUrl(HostRedirect.apply("https://www.instagram.com/accounts/login/"));
    }

    public void checkSession(String cookies) {
        if (cookies == null) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        // The string is split into name=value pairs on ';'. For example, "sessionid=abc;
        // ds_user_id=42" maps sessionid to abc and ds_user_id to 42 after trimming.
        for (String pair : cookies.split(";")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' or an empty name is skipped. A repeated name keeps its last
            // value.
            if (eq > 0) {
                values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        String sessionId = values.get("sessionid");
        String userId = values.get("ds_user_id");
        // The isFinishing check stops a later page load from saving and finishing a second time
        // after the first success.
        if (sessionId == null || sessionId.isEmpty() || userId == null || userId.isEmpty() || isFinishing()) {
            return;
        }
        // commit writes synchronously, so the values are stored before the result is set. A
        // missing csrftoken is stored as an empty string.
        PrefsHelper.getInstance(this).prefs.edit()
                .putString("user_id", userId)
                .putString("session_id", sessionId)
                .putString("csrf", values.containsKey("csrftoken") ? values.get("csrftoken") : "")
                .putString("Cookies", cookies)
                .putBoolean("IsInstaLogin", true)
                .commit();
        setResult(RESULT_OK, new Intent().putExtra("key", userId));
        finish();
    }
}
