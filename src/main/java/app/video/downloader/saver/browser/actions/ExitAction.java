/*
 * When run, shows a dialog on the activity. The positive button calls finishAffinity, which
 * finishes this activity and those below it with the same affinity in its task. The negative
 * button has no handler, so it only closes the dialog. The activity must still be alive when this
 * runs, since the dialog attaches to its window.
 */
package app.video.downloader.saver.browser.actions;

import androidx.appcompat.app.AlertDialog;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.R;

/** Ad callback that asks whether to leave; yes leaves the app, no keeps the browser open. */
public final class ExitAction implements Runnable {
    public final Meta_MainActivity activity;

    public ExitAction(Meta_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.browser_exit_title)
                .setMessage(R.string.browser_exit_message)
                .setPositiveButton(R.string.browser_exit_yes, (dialog, which) -> activity.finishAffinity())
                .setNegativeButton(R.string.browser_exit_no, null)
                .show();
    }
}
