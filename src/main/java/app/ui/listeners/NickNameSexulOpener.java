/*
 * Runnable that starts Meta_Sexul from the activity held by the nickname screen's NextClick. It
 * does not finish that screen, so back returns there.
 */
package app.ui.listeners;

import android.content.Intent;

import java.util.Objects;

import white.allvideo.videodownloader.saver.activity.Meta_NickName;
import white.allvideo.videodownloader.saver.activity.Meta_Sexul;

public final class NickNameSexulOpener implements Runnable {
    public final Meta_NickName.NextClick click;

    @Override
    public final void run() {
        Meta_NickName.NextClick nextClick = click;
        // A null click throws NullPointerException before the intent is built.
        Objects.requireNonNull(nextClick);
        Intent intent = new Intent(nextClick.activity, Meta_Sexul.class);
        nextClick.activity.startActivity(intent);
    }

    public NickNameSexulOpener(Meta_NickName.NextClick click) {
        this.click = click;
    }
}
