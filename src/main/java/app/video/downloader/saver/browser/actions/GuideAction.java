/*
 * When run, builds a TextView in code with the guide string, padded on all four sides by the
 * browser_padding dimension. It shows that view as the content of a new bottom sheet. Each run
 * makes a new view and sheet; nothing is reused between runs.
 */
package app.video.downloader.saver.browser.actions;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.R;

/** Ad callback that shows a sheet on how to find and save videos with the browser. */
public final class GuideAction implements Runnable {
    public final Meta_MainActivity activity;

    public GuideAction(Meta_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView text = new TextView(activity);
        text.setText(R.string.browser_guide);
        // getDimensionPixelSize converts the dimension to whole pixels for setPadding.
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.browser_padding);
        text.setPadding(pad, pad, pad, pad);
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(text);
        sheet.show();
    }
}
