/*
 * Shows the how-to bottom sheet of Meta_MitronActivity when clicked. Each click builds a new sheet
 * from the mitron_dialog layout and stores the sheet and its cancel button in the activity's
 * fields.
 */
package app.ui.listeners;

import android.view.View;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_MitronActivity;

//Dialog Listeners
public class MitronDialogListener implements View.OnClickListener {

    public final Meta_MitronActivity activity;

    public MitronDialogListener(Meta_MitronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Each click replaces any earlier sheet held in this field.
        activity.howToDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.SheetDialog);
        View inflate = activity.getLayoutInflater().inflate(R.layout.mitron_dialog, null);
        activity.howToDialog.setContentView(inflate);
        activity.howToDialog.setCancelable(true);
        activity.howToDialog.show();

        activity.dialogCancelButton = inflate.findViewById(R.id.tv_cancel);

        activity.dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whichever sheet the activity field holds when cancel is tapped.
                activity.howToDialog.dismiss();
            }
        });

    }
}
