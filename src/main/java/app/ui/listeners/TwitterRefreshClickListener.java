/*
 * Click handler that sends a tap on a view to the Twitter screen's reload method, so a button
 * refreshes that screen.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_TwitterActivity;

public final class TwitterRefreshClickListener implements View.OnClickListener {
    public final Meta_TwitterActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.reload();
    }

    public TwitterRefreshClickListener(Meta_TwitterActivity meta_TwitterActivity) {
        this.activity = meta_TwitterActivity;
    }
}
