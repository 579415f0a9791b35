package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public final class FacebookSearchClick implements View.OnClickListener {
    public final Meta_FacebookActivity activity;

    @Override
    public final void onClick(View view) {
        // Text is read untrimmed at click time and handed in FacebookUrlSubmit to the
        // interstitial.
        String url = activity.urlInput.getText().toString();
        AdManager.getInstance(activity.hostActivity).showInterstitial(new FacebookUrlSubmit(activity, url), AdManager.interstitialMode);
    }

    public FacebookSearchClick(Meta_FacebookActivity activity) {
        this.activity = activity;
    }
}
