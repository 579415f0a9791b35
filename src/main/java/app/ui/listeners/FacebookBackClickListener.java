/*
 * Passes a view click to the Facebook activity's onBackPressed, so the button behaves like the
 * system back key on that screen.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public final class FacebookBackClickListener implements View.OnClickListener {
    public final Meta_FacebookActivity activity;


    @Override
    public final void onClick(View view) {
        final Meta_FacebookActivity facebookActivity = activity;
        facebookActivity.onBackPressed();
    }

    public FacebookBackClickListener(Meta_FacebookActivity activity) {
        this.activity = activity;
    }
}
