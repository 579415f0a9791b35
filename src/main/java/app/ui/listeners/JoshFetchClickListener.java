/*
 * Reads the link text at click time and hands AdManager.showInterstitial a JoshUrlTask built from
 * that link, together with AdManager.interstitialMode.
 */
package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_JoshActivity;

public final class JoshFetchClickListener implements View.OnClickListener {
    public final Meta_JoshActivity activity;


    @Override
    public final void onClick(View view) {
        final Meta_JoshActivity joshActivity = activity;
        final String url = joshActivity.linkInput.getText().toString();
        AdManager.getInstance(activity).showInterstitial(new JoshUrlTask(joshActivity, url), AdManager.interstitialMode);


    }

    public JoshFetchClickListener(Meta_JoshActivity activity) {
        this.activity = activity;
    }
}
