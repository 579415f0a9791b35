package app.ui.listeners;

import android.util.Patterns;

import app.ui.utils.AppUtils;

import java.net.URL;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_TwitterActivity;

/**
 * Checks a submitted URL and opens the tweet when it is a twitter.com link with a readable ID.
 */
public final class TwitterUrlSubmitTask implements Runnable {
    public final Meta_TwitterActivity activity;
    public final String url;

    @Override
    public final void run() {
        Meta_TwitterActivity meta_TwitterActivity = this.activity;
        String input = this.url;
        // A null url would throw here. An empty one shows the "enter URL" toast.
        if (input.equals("")) {
            AppUtils.showToast(meta_TwitterActivity.context, meta_TwitterActivity.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(input).matches()) {
            AppUtils.showToast(meta_TwitterActivity.context, meta_TwitterActivity.getResources().getString(R.string.enter_valid_url));
        } else {
            AppUtils.showProgress(meta_TwitterActivity.context);
            try {
                // The progress is hidden as soon as it is shown, before any parsing.
                AppUtils.hideProgress();
                // The host check and ID parse reread the field, not the captured url.
                // "twitter.com/x" passes WEB_URL, but new URL throws without a scheme, so it lands
                // in the catch with the valid-URL toast.
                if (new URL(meta_TwitterActivity.urlInput.getText().toString()).getHost().contains("twitter.com")) {
                    Long extractTweetId = meta_TwitterActivity.extractTweetId(meta_TwitterActivity.urlInput.getText().toString());
                    // A null ID returns with no message.
                    if (extractTweetId != null) {
                        meta_TwitterActivity.openTweet(String.valueOf(extractTweetId));
                        return;
                    }
                    return;
                }
                // A host without "twitter.com", for example "x.com", gets the valid-URL toast.
                AppUtils.showToast(meta_TwitterActivity.context, meta_TwitterActivity.getResources().getString(R.string.enter_valid_url));
            } catch (Exception e) {
                AppUtils.showToast(meta_TwitterActivity.context, meta_TwitterActivity.getResources().getString(R.string.enter_valid_url));
                e.printStackTrace();
            }
        }
    }

    public TwitterUrlSubmitTask(Meta_TwitterActivity meta_TwitterActivity, String url) {
        this.activity = meta_TwitterActivity;
        this.url = url;
    }
}
