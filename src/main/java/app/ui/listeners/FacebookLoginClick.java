package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public class FacebookLoginClick implements View.OnClickListener {
    public final Meta_FacebookActivity activity;

    public FacebookLoginClick(Meta_FacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hands a FacebookDownloaderOpener to the interstitial; the opener, not this click,
        // starts the downloader screen.
        AdManager.getInstance(activity.hostActivity).showInterstitial(new FacebookDownloaderOpener(this), AdManager.interstitialMode);
    }
}
