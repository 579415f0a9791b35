package app.ui.listeners;

import android.view.View;

import g.f.a.a;

import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public final class FacebookSearchClick implements View.OnClickListener {
    public final Meta_FacebookActivity activity;

    @Override
    public final void onClick(View view) {
        Meta_FacebookActivity host = activity;
        // Text is read untrimmed at click time and handed in FacebookUrlSubmit to a.a(...).i with
        // a.y.
        String url = activity.urlInput.getText().toString();
        a.a(host.hostActivity).i(new FacebookUrlSubmit(host, url), a.y);
    }

    public FacebookSearchClick(Meta_FacebookActivity activity) {
        this.activity = activity;
    }
}
