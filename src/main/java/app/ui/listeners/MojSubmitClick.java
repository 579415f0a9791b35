package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_MojActivity;

public final class MojSubmitClick implements View.OnClickListener {
    public final Meta_MojActivity activity;

    @Override
    public final void onClick(View view) {
        Meta_MojActivity host = activity;
        // Trimmed here, unlike the Instagram and Facebook clicks; AdManager receives the activity
        // itself, not hostActivity.
        String url = activity.urlInput.getText().toString().trim();
        AdManager.getInstance(host).showInterstitial(new MojUrlTask(host, url), AdManager.interstitialMode);
    }

    public MojSubmitClick(Meta_MojActivity activity) {
        this.activity = activity;
    }
}
