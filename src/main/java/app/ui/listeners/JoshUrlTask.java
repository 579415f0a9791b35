/*
 * Runnable that validates the captured link for the Josh activity and, if it passes, starts the
 * activity's FetchVideoTask on the field text. Empty text and Patterns.WEB_URL failures show a
 * toast before any progress appears; later failures hide the progress again.
 */
package app.ui.listeners;

import android.util.Patterns;

import java.net.URL;
import java.util.Objects;

import app.ui.utils.AppUtils;
import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_JoshActivity;

public final class JoshUrlTask implements Runnable {
    public final Meta_JoshActivity activity;
    public final String url;

    @Override
    public final void run() {
        Meta_JoshActivity josh = activity;
        String url = this.url;
        Objects.requireNonNull(josh);
        if (url.equals("")) {
            AppUtils.showToast(josh.hostActivity, josh.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            AppUtils.showToast(josh.hostActivity, josh.getResources().getString(R.string.enter_valid_url));
        } else {
            // The progress indicator is up from here. Each failure path below calls hideProgress,
            // while the success path leaves the indicator shown for the fetch.
            AppUtils.showProgress(josh.hostActivity);
            try {
                AppUtils.prepareRequest();
                // Parses urlInput again rather than the captured url, so text changed during the
                // ad is what gets checked and sent.
                URL urls = new URL(josh.urlInput.getText().toString());
                // Any host containing "myjosh" passes; a wrong host gets enter_valid_url.
                if (urls.getHost().contains("myjosh")) {
                    AppUtils.showProgress(josh.hostActivity);
                    // FetchVideoTask is an inner class, so it is created through the josh
                    // instance.
                    josh.new FetchVideoTask().execute(josh.urlInput.getText().toString());
                } else {
                    AppUtils.hideProgress();
                    AppUtils.showToast(josh.hostActivity, josh.getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                // A malformed URL gets the valid-URL toast.
                AppUtils.hideProgress();
                AppUtils.showToast(josh.hostActivity, josh.getResources().getString(R.string.enter_valid_url));
                e.printStackTrace();
            }
        }
    }

    public JoshUrlTask(Meta_JoshActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
