package app.ui.listeners;

import android.content.Intent;

import g.f.a.a;

import java.util.Objects;

import white.allvideo.videodownloader.saver.activity.Meta_NickName;
import white.allvideo.videodownloader.saver.activity.Meta_Sexul;

public final class NickNameSexulOpener implements a.d_2 {
    public final Meta_NickName.NextClick click;

    @Override
    public final void a() {
        Meta_NickName.NextClick nextClick = click;
        // Throws NullPointerException before building the Intent if constructed with null;
        // Meta_Sexul opens without finishing the caller.
        Objects.requireNonNull(nextClick);
        Intent intent = new Intent(nextClick.activity, Meta_Sexul.class);
        nextClick.activity.startActivity(intent);
    }

    public NickNameSexulOpener(Meta_NickName.NextClick click) {
        this.click = click;
    }
}
