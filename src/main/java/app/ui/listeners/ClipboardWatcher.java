/*
 * Passes the text of the first item of the primary clip to Meta_MainActivity each time the
 * clipboard's primary clip changes.
 */
package app.ui.listeners;

import java.util.Objects;

import saver.app.core.base.utils.ClipboardListener;

import white.allvideo.videodownloader.saver.activity.Meta_MainActivity;

public class ClipboardWatcher extends ClipboardListener {

    // Main Activity
    public final Meta_MainActivity activity;

    public ClipboardWatcher(Meta_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClipChanged() {
        try {

            // A missing clip, an empty clip or an item without text makes this throw, and in each
            // case the exception is printed and the activity gets nothing.
            String text = Objects.requireNonNull(activity.clipboardManager.getPrimaryClip()).getItemAt(0).getText().toString();
            activity.handleClipboardText(text);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
