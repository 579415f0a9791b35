/*
 * Runnable that checks the captured link after the interstitial and, if the link passes, has the
 * Instagram activity request the post. The checks run in order: empty text, then Patterns.WEB_URL,
 * then an exact host match. Each failure shows a toast.
 */
package app.ui.listeners;

import android.util.Log;
import android.util.Patterns;

import java.net.URL;
import java.util.Objects;

import app.ui.utils.AppUtils;
import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;

public final class InstagramUrlTask implements Runnable {
    public final Meta_InstagramActivity activity;
    public final String url;

    @Override
    public final void run() {
        Meta_InstagramActivity instagram = activity;
        String url = this.url;
        Objects.requireNonNull(instagram);
        // A null url throws NullPointerException here. The empty check must come first:
        // Patterns.WEB_URL also rejects "", so otherwise empty input would get enter_valid_url.
        if (url.equals("")) {
            AppUtils.showToast(instagram.hostActivity, instagram.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            AppUtils.showToast(instagram.hostActivity, instagram.getResources().getString(R.string.enter_valid_url));
        } else {
            try {
                AppUtils.prepareRequest();
                // The host check and the request both re-read urlInput instead of using the
                // captured url, so text edited during the ad is what gets used.
                String host = new URL(instagram.urlInput.getText().toString()).getHost();
                Log.e("initViews: ", host);
                if (host.equals("www.instagram.com")) {
                    instagram.requestPostData(instagram.urlInput.getText().toString());
                } else {
                    AppUtils.showToast(instagram.hostActivity, instagram.getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                // A link without a scheme fails new URL and gets the valid-URL toast.
                AppUtils.showToast(instagram.hostActivity, instagram.getResources().getString(R.string.enter_valid_url));
                e.printStackTrace();
            }
        }
    }

    public InstagramUrlTask(Meta_InstagramActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
