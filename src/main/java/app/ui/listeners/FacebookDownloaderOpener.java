/*
 * Runnable that opens the Meta_Facebookdownloader screen from the activity held by its
 * FacebookLoginClick; it does not finish the current screen, so that screen stays on the back
 * stack.
 */
package app.ui.listeners;

import android.content.Intent;

import white.allvideo.videodownloader.saver.activity.Meta_Facebookdownloader;

public final class FacebookDownloaderOpener implements Runnable {
    public final FacebookLoginClick click;

    @Override
    public final void run() {
        FacebookLoginClick click = this.click;
        click.activity.startActivity(new Intent(click.activity, Meta_Facebookdownloader.class));
    }

    public FacebookDownloaderOpener(FacebookLoginClick click) {
        this.click = click;
    }
}
