package app.ui.listeners;

import android.util.Log;

import com.ads.manager.AdManager;

import g.k.a.a;

import white.allvideo.videodownloader.saver.activity.Meta_First0;

public class AdDialogCallback extends a.i_2 {
    public final Meta_First0 activity;

    public AdDialogCallback(Meta_First0 activity) {
        this.activity = activity;
    }

    @Override
    public void b(a dialog) {
        Log.d("MaterialDialog", "onNegative ");
    }

    @Override
    public void c(a dialog) {
        Log.d("MaterialDialog", "onPositive ");
        // Only the positive button acts, passing a ReloadAction for the activity;
        // negative just logs.
        AdManager.getInstance(activity).showInterstitial(new ReloadAction(activity), AdManager.interstitialMode);
    }
}
