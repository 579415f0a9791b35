/*
 * Passes a view click to the WhatsApp activity's onBackPressed, so the button acts like the system
 * back key.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_WhatsappActivity;

public class WhatsappBackClickListener implements View.OnClickListener {
    public final Meta_WhatsappActivity activity;

    public WhatsappBackClickListener(Meta_WhatsappActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
