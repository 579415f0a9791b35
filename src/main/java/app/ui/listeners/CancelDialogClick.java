package app.ui.listeners;

import android.content.DialogInterface;

import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public final class CancelDialogClick implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public final static CancelDialogClick INSTANCE=new CancelDialogClick();


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = Meta_FacebookActivity.stateCode;
        dialogInterface.cancel();
    }
}
