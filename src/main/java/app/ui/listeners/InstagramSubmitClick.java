package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;

public final class InstagramSubmitClick implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public final void onClick(View view) {
        // Field text is captured untrimmed at click time and passed in InstagramUrlTask to the
        // interstitial.
        String url = activity.urlInput.getText().toString();
        AdManager.getInstance(activity.hostActivity).showInterstitial(new InstagramUrlTask(activity, url), AdManager.interstitialMode);
    }

    public InstagramSubmitClick(Meta_InstagramActivity activity) {
        this.activity = activity;
    }
}
