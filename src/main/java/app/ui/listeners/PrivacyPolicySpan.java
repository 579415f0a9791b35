/*
 * Clickable text span that opens the link stored in AdManager.prefs under "app_privacyPolicyLink"
 * with an ACTION_VIEW intent. Any exception, such as no activity being able to handle the URI, is
 * caught and only printed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_First1;

public class PrivacyPolicySpan extends ClickableSpan {
    public final Meta_First1 activity;

    public PrivacyPolicySpan(Meta_First1 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            String str = AdManager.prefs.getString("app_privacyPolicyLink", "");

            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
