/*
 * Each click inflates roposo_dialog into a new bottom sheet on the Roposo activity, saves the
 * sheet and its tv_cancel icon there, and shows it; tapping the icon dismisses the sheet.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_RoposoActivity;

public class RoposoDialogClick implements View.OnClickListener {
    public final Meta_RoposoActivity activity;

    public RoposoDialogClick(Meta_RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.SheetDialog);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.roposo_dialog, null);
        activity.sheetDialog.setContentView(dialogView);
        // The sheet is cancelable, so the back key closes it as well as the icon.
        activity.sheetDialog.setCancelable(true);
        activity.sheetDialog.show();
        activity.cancelButton = (ImageView) dialogView.findViewById(R.id.tv_cancel);
        activity.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the activity's current sheetDialog field, which a later click may have
                // replaced.
                activity.sheetDialog.dismiss();
            }
        });
    }
}
