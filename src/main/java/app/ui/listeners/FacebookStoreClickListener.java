/*
 * Hands a click straight to the Facebook activity's openFacebookApp method; the listener keeps no
 * state beyond that activity reference.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public final class FacebookStoreClickListener implements View.OnClickListener {
    public final Meta_FacebookActivity activity;

    @Override
    public final void onClick(View view) {
        final Meta_FacebookActivity facebookActivity = activity;

        facebookActivity.openFacebookApp();

    }

    public FacebookStoreClickListener(Meta_FacebookActivity activity) {
        this.activity = activity;
    }
}
