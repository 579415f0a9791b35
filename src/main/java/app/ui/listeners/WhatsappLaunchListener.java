/*
 * On click, asks AppUtils.openApp to open the com.whatsapp package from the activity's
 * activityRef; what happens when that app is absent is decided inside openApp.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.utils.AppUtils;

import white.allvideo.videodownloader.saver.activity.Meta_WhatsappActivity;

public final class WhatsappLaunchListener implements View.OnClickListener {
    public final Meta_WhatsappActivity activity;

    public WhatsappLaunchListener(Meta_WhatsappActivity WhatsappActivity) {
        this.activity = WhatsappActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openApp(this.activity.activityRef, "com.whatsapp");
    }
}
