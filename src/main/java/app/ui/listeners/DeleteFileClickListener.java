/*
 * Asks for confirmation before deleting the file the full-view activity is showing. The yes button
 * deletes the entry of activity.files at currentPosition, and the no button only cancels the
 * dialog. The index is read when yes is pressed, not when the dialog opens, so it follows the page
 * selected at that moment.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import white.allvideo.videodownloader.saver.R;
import white.allvideo.videodownloader.saver.activity.Meta_FullViewActivity;

public class DeleteFileClickListener implements View.OnClickListener {
    public final Meta_FullViewActivity activity;

    public DeleteFileClickListener(Meta_FullViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef);
        String string = activity.getResources().getString(R.string.yes);
        DialogInterface.OnClickListener obj2 = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The item is removed from the activity only when File.delete() returns true; on
                // false the file stays and the list is left as it was.
                if (activity.files.get(activity.currentPosition).delete()) {
                    activity.removeItem(activity.currentPosition);
                }


            }
        };

        builder.setPositiveButton(string, obj2);
        String string2 = activity.getResources().getString(R.string.no);
        obj2 = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        };
        builder.setNegativeButton(string2, obj2);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));

        alertDialog.show();


    }
}
