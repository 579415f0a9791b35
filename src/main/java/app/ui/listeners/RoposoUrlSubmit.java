/*
 * Checks a pasted link and, if it passes, starts the Roposo activity's VideoFetchTask. The checks
 * run in this order: empty string, then Android's WEB_URL pattern, then a host that contains
 * "roposo". Each failed check shows a toast. The first two checks use the url captured at
 * construction, while later steps read linkInput again.
 */
package app.ui.listeners;

import android.util.Patterns;

import java.net.URL;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_RoposoActivity;
import app.ui.utils.AppUtils;

public final class RoposoUrlSubmit implements Runnable {
    public final Meta_RoposoActivity activity;
    public final String url;

    @Override
    public final void run() {
        final Meta_RoposoActivity roposoActivity = activity;
        final String url = this.url;


        if (url.equals("")) {
            AppUtils.showToast(activity.activityRef, roposoActivity.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            AppUtils.showToast(activity.activityRef, roposoActivity.getResources().getString(R.string.enter_valid_url));
        } else {
            // The progress dialog is shown before the URL is parsed, so both the host-mismatch
            // branch and the catch call hideProgress to close it.
            AppUtils.showProgressDialog(activity.activityRef);

            try {
                AppUtils.prepareDownload();
                final URL url2 = new URL(roposoActivity.linkInput.getText().toString());
                final String host = url2.getHost();
                if (host.contains("roposo")) {
                    AppUtils.showProgressDialog(activity.activityRef);
                    // linkInput is read again here instead of the captured url, so text edited
                    // after the click is what gets fetched.
                    roposoActivity.new VideoFetchTask().execute(roposoActivity.linkInput.getText().toString());
                } else {
                    AppUtils.hideProgress();
                    AppUtils.showToast(activity.activityRef, roposoActivity.getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                // A malformed URL lands here and gets the valid-URL toast.
                AppUtils.hideProgress();
                AppUtils.showToast(activity.activityRef, roposoActivity.getResources().getString(R.string.enter_valid_url));
                e.printStackTrace();
            }
        }

    }

    public RoposoUrlSubmit(Meta_RoposoActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
