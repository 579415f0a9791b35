/*
 * Click handler for a splash-screen dialog. It opens the stored url in whichever app handles
 * ACTION_VIEW, then dismisses the dialog and finishes the splash screen.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_SplashScreen;

public final class OpenUrlAndDismissListener implements View.OnClickListener {
    public final Meta_SplashScreen activity;
    public final Dialog dialog;
    public final String url;

    @Override
    public final void onClick(View view) {
        Meta_SplashScreen meta_SplashScreen = this.activity;
        // If no app can handle the intent, startActivity throws ActivityNotFoundException before
        // the dialog is dismissed or the screen is finished.
        meta_SplashScreen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
        this.dialog.dismiss();
        meta_SplashScreen.finish();
    }

    public OpenUrlAndDismissListener(Meta_SplashScreen meta_SplashScreen, String url, Dialog dialog) {
        this.activity = meta_SplashScreen;
        this.url = url;
        this.dialog = dialog;
    }
}
