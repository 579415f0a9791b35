/*
 * Reacts to two callbacks from the a dialog. b only writes a log line, while c shows an
 * interstitial through AdManager and hands it a ReloadAction.
 */
package app.ui.listeners;

import android.util.Log;

import com.ads.manager.AdManager;

import g.k.a.a;

import white.allvideo.videodownloader.saver.activity.Meta_First0;

public class AdDialogCallback extends a.i_2 {
    public final Meta_First0.ConnectClick.DialogTask dialogTask;

    public AdDialogCallback(Meta_First0.ConnectClick.DialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public void b(a dialog) {
        Log.d("MaterialDialog", "onNegative ");
    }

    @Override
    public void c(a dialog) {
        Log.d("MaterialDialog", "onPositive ");
        // Both AdManager and the ReloadAction use the activity reached through dialogTask.click,
        // so that chain must be set before c runs.
        AdManager.getInstance(dialogTask.click.activity).showInterstitial(new ReloadAction(dialogTask.click.activity), AdManager.interstitialMode);
    }
}
