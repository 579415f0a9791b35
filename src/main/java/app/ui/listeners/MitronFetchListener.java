/*
 * On click, reads the link from the activity's input field and passes AdManager.showInterstitial a
 * MitronLinkHandler built with that link.
 */
package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_MitronActivity;

public final class MitronFetchListener implements View.OnClickListener {
    public final Meta_MitronActivity activity;

    public MitronFetchListener(Meta_MitronActivity meta_mitronActivity) {
        this.activity = meta_mitronActivity;
    }

    @Override
    public final void onClick(View view) {
        Meta_MitronActivity meta_mitronActivity
                = this.activity;

        // The text is captured here, so the handler checks the link as it was at click time,
        // whatever the field holds when the handler runs.
        String link = meta_mitronActivity.linkInput.getText().toString();

        AdManager.getInstance(meta_mitronActivity).showInterstitial(new MitronLinkHandler(meta_mitronActivity, link), AdManager.interstitialMode);
    }
}
