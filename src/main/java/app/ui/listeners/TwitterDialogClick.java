/*
 * Each click builds and shows a new bottom sheet from twitter_dialog, storing the sheet and its
 * cancel image in the Twitter activity's sheetDialog and cancelButton fields.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_TwitterActivity;

public class TwitterDialogClick implements View.OnClickListener {
    public final Meta_TwitterActivity activity;

    public TwitterDialogClick(Meta_TwitterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        final Meta_TwitterActivity twitterActivity = activity;
        twitterActivity.sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(twitterActivity, R.style.SheetDialog);
        View sheetView = twitterActivity.getLayoutInflater().inflate(R.layout.twitter_dialog, null);


        twitterActivity.sheetDialog.setContentView(sheetView);
        twitterActivity.sheetDialog.setCancelable(true);
        twitterActivity.sheetDialog.show();
        // The cancel view is looked up after show(). Its listener dismisses whatever sheetDialog
        // the activity holds when it is tapped, which is this sheet unless a later click has
        // replaced it.
        twitterActivity.cancelButton = (ImageView) sheetView.findViewById(R.id.tv_cancel);
        twitterActivity.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                twitterActivity.sheetDialog.dismiss();

            }
        });

    }
}
