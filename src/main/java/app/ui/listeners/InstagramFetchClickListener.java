/*
 * Click handler that asks the ad manager for the host activity to show an interstitial, passing an
 * InstaLaunchTask built from this listener and the shared interstitial mode.
 */
package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;

public class InstagramFetchClickListener implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public void onClick(View view) {
        AdManager.getInstance(this.activity.hostActivity).showInterstitial(new InstaLaunchTask(this), AdManager.interstitialMode);
    }

    public InstagramFetchClickListener(Meta_InstagramActivity meta_InstagramActivity) {
        this.activity = meta_InstagramActivity;
    }
}
