/*
 * Each click builds a fresh bottom sheet from fb_dialog, stores the sheet and its tv_cancel icon
 * on the activity, and shows it; tapping the icon dismisses the sheet.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public class FacebookDialogClick implements View.OnClickListener {
    public final Meta_FacebookActivity activity;

    public FacebookDialogClick(Meta_FacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new sheet replaces the activity's earlier reference on every click, so the activity no
        // longer holds the earlier sheet.
        activity.sheetDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.fb_dialog, null);
        activity.sheetDialog.setContentView(dialogView);
        activity.sheetDialog.setCancelable(true);
        activity.sheetDialog.show();
        activity.cancelButton = (ImageView) dialogView.findViewById(R.id.tv_cancel);
        activity.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads activity.sheetDialog at tap time rather than the sheet built in this
                // click.
                activity.sheetDialog.dismiss();
            }
        });
    }
}
