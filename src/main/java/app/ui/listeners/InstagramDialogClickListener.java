/*
 * Click handler that builds a cancelable bottom sheet from the insta_dialog layout and shows it.
 * The dialog and its tv_cancel view go into fields on the Instagram screen, and that view's
 * listener dismisses the stored dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_InstagramActivity;

public class InstagramDialogClickListener implements View.OnClickListener {
    public final Meta_InstagramActivity activity;

    @Override
    public void onClick(View view) {
        // Each click creates a new sheet and overwrites sheetDialog; the cancel listener reads the
        // field when it is clicked, so it dismisses the sheet stored most recently.
        this.activity.sheetDialog = new BottomSheetDialog(this.activity, R.style.SheetDialog);
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.insta_dialog, null);
        this.activity.sheetDialog.setContentView(inflate);
        this.activity.sheetDialog.setCancelable(true);
        this.activity.sheetDialog.show();
        this.activity.cancelButton = inflate.findViewById(R.id.tv_cancel);
        this.activity.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InstagramDialogClickListener.this.activity.sheetDialog.dismiss();
            }
        });
    }

    public InstagramDialogClickListener(Meta_InstagramActivity meta_InstagramActivity) {
        this.activity = meta_InstagramActivity;
    }
}
