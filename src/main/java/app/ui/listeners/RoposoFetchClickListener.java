/*
 * Reads the link text at click time and hands AdManager.showInterstitial a RoposoUrlSubmit built
 * from that link, together with AdManager.interstitialMode.
 */
package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_RoposoActivity;

public final class RoposoFetchClickListener implements View.OnClickListener {
    public final Meta_RoposoActivity activity;


    @Override
    public final void onClick(View view) {
        final Meta_RoposoActivity roposoActivity = activity;
        final String url = roposoActivity.linkInput.getText().toString();
        AdManager.getInstance(activity).showInterstitial(new RoposoUrlSubmit(roposoActivity, url), AdManager.interstitialMode);


    }

    public RoposoFetchClickListener(Meta_RoposoActivity activity) {
        this.activity = activity;
    }
}
