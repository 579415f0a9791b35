/*
 * On click, delegates to the Instagram activity's fillUrlFromClipboard; the clicked view is not
 * used and nothing else happens here.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;

public final class InstagramActionClick implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public final void onClick(View view) {
        activity.fillUrlFromClipboard();
    }

    public InstagramActionClick(Meta_InstagramActivity activity) {
        this.activity = activity;
    }
}
