/*
 * Runnable that checks the trimmed link after the interstitial and passes it to the Moj activity's
 * downloadVideo.
 */
package app.ui.listeners;

import android.util.Patterns;

import java.util.Objects;

import app.ui.utils.AppUtils;
import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_MojActivity;

public final class MojUrlTask implements Runnable {
    public final Meta_MojActivity activity;
    public final String url;

    @Override
    public final void run() {
        Meta_MojActivity moj = activity;
        String url = this.url;
        Objects.requireNonNull(moj);
        // The empty check must come first: Patterns.WEB_URL also rejects "", so otherwise empty
        // input would get the wrong message.
        if (url.equals("")) {
            AppUtils.showToast(moj.hostActivity, moj.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            AppUtils.showToast(moj.hostActivity, moj.getResources().getString(R.string.enter_valid_url));
        } else {
            try {
                AppUtils.prepareRequest();
                // Any text that contains "moj" anywhere passes. The check and the download both
                // use the field text, re-read and trimmed, not the captured url.
                if (moj.urlInput.getText().toString().trim().contains("moj")) {
                    AppUtils.showProgress(moj.hostActivity);
                    moj.downloadVideo(moj.urlInput.getText().toString().trim());
                } else {
                    AppUtils.showToast(moj.hostActivity, "Enter Valid Url");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MojUrlTask(Meta_MojActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
