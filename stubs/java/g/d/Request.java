// Stand-in for the networking library's request builder (Fast Android Networking): a form POST whose JSON reply goes to a g.d.e.b listener.
package g.d;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.utils.HostRedirect;

public final class Request {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final StringBuilder body = new StringBuilder();

    private Request(String url) {
        this.url = url;
    }

    public static Request post(String url) {
        return new Request(url);
    }

    public Request header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Request param(String name, String value) {
        try {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8"))
                    .append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** Sends the request on a background thread; the listener hears the result on the main thread. */
    public void getAsJSONObject(final g.d.e.b listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final JSONObject reply = new JSONObject(send());
                main.post(() -> listener.b(reply));
            } catch (final Exception e) {
                main.post(() -> listener.a(new g.d.c.a(e)));
            }
        }).start();
    }

    private String send() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(HostRedirect.apply(url)).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            if (conn.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
            }
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
