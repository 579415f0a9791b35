/*
 * Click handler that reads the URL field's text when clicked and builds a TwitterUrlSubmitTask
 * from it and the Twitter screen. That task goes to the ad manager with the interstitial mode.
 */
package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_TwitterActivity;

public final class TwitterFetchClickListener implements View.OnClickListener {
    public final Meta_TwitterActivity activity;

    @Override
    public final void onClick(View view) {
        // The string is read once at click time, but the submit task reads the field again for its
        // host check and ID parse.
        Meta_TwitterActivity meta_TwitterActivity = this.activity;
        // The task runs as the callback of the interstitial.
        AdManager.getInstance(meta_TwitterActivity).showInterstitial(new TwitterUrlSubmitTask(meta_TwitterActivity, meta_TwitterActivity.urlInput.getText().toString()), AdManager.interstitialMode);
    }

    public TwitterFetchClickListener(Meta_TwitterActivity meta_TwitterActivity) {
        this.activity = meta_TwitterActivity;
    }
}
