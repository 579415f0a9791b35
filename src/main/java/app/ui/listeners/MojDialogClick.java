/*
 * Each click inflates moj_dialog into a new bottom sheet, stores the sheet and its tv_cancel icon
 * on the Moj activity, and shows it; tapping the icon dismisses the sheet.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_MojActivity;

public class MojDialogClick implements View.OnClickListener {
    public final Meta_MojActivity activity;

    public MojDialogClick(Meta_MojActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Overwrites any sheet reference from an earlier click; this code does not dismiss an
        // earlier sheet that is still showing.
        activity.sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.SheetDialog);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.moj_dialog, null);
        activity.sheetDialog.setContentView(dialogView);
        activity.sheetDialog.setCancelable(true);
        activity.sheetDialog.show();
        activity.cancelButton = (ImageView) dialogView.findViewById(R.id.tv_cancel);
        activity.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses activity.sheetDialog as it stands at tap time.
                activity.sheetDialog.dismiss();
            }
        });
    }
}
