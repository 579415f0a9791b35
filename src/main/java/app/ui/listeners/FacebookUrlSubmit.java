/*
 * Checks a pasted link and, if it passes, starts the Facebook activity's FetchTask. The checks run
 * in this order: empty string, then Android's WEB_URL pattern, then a host check against the
 * activity's mainHost or altHost. Each failed check shows a toast and stops. The first two checks
 * use the url captured at construction, but the host check and the task read linkInput again when
 * run() executes.
 */
package app.ui.listeners;

import android.util.Patterns;

import java.net.URL;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;
import app.ui.utils.AppUtils;

public final class FacebookUrlSubmit implements Runnable {
    public final Meta_FacebookActivity activity;
    public final String url;

    @Override
    public final void run() {
        final Meta_FacebookActivity mainActivity = activity;
        String url = this.url;

        if (url.equals("")) {
            AppUtils.showToast(mainActivity.activityRef, mainActivity.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            AppUtils.showToast(mainActivity.activityRef, mainActivity.getResources().getString(R.string.enter_valid_url));
        } else {
            try {
                // This runs before the URL is parsed, so it happens even when the host check later
                // rejects the link.
                AppUtils.prepareDownload();

                URL url2 = new URL(mainActivity.linkInput.getText().toString());

                String host = url2.getHost();
                // contains() is a substring test, so any host that includes mainHost or altHost
                // passes, subdomains included.
                if (host.contains(mainActivity.mainHost) || host.contains(mainActivity.altHost)) {
                    AppUtils.showProgressDialog(mainActivity.activityRef);
                    mainActivity.new FetchTask().execute(new String[]{mainActivity.linkInput.getText().toString()});
                } else {
                    AppUtils.showToast(mainActivity.activityRef, mainActivity.getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                // A malformed URL lands here and gets the valid-URL toast.
                AppUtils.hideProgress();
                AppUtils.showToast(mainActivity.activityRef, mainActivity.getResources().getString(R.string.enter_valid_url));
                e.printStackTrace();
            }
        }

    }

    public FacebookUrlSubmit(Meta_FacebookActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
