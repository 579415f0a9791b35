/*
 * Runnable that controls the move from the hobby screen to Meta_First2: it reads the screen's
 * eight choice flags and either opens the next screen or shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import white.allvideo.videodownloader.saver.activity.Meta_First2;
import white.allvideo.videodownloader.saver.activity.Meta_Hobby;

public final class HobbySelectionAction implements Runnable {
    public final Meta_Hobby.ClickHolder holder;

    @Override
    public final void run() {
        Meta_Hobby.ClickHolder clickHolder = this.holder;
        Meta_Hobby meta_Hobby = clickHolder.activity;
        // Any one flag equal to 1 is enough; for example, only choice5 == 1 still opens
        // Meta_First2, and a flag with any other value counts as unselected.
        if (meta_Hobby.choice1 == 1 || meta_Hobby.choice2 == 1 || meta_Hobby.choice3 == 1 || meta_Hobby.choice4 == 1 || meta_Hobby.choice5 == 1 || meta_Hobby.choice6 == 1 || meta_Hobby.choice7 == 1 || meta_Hobby.choice8 == 1) {
            clickHolder.activity.startActivity(new Intent(clickHolder.activity, Meta_First2.class));
        } else {
            Toast.makeText(meta_Hobby, "Please Select Atleast One Hobbies", Toast.LENGTH_SHORT).show();
        }
    }

    public HobbySelectionAction(Meta_Hobby.ClickHolder clickHolder) {
        this.holder = clickHolder;
    }
}
