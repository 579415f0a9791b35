/*
 * The hub screen. A ClipboardWatcher registered on the system clipboard feeds copiedLink through
 * handleClipboardText. Each of nine tiles gets a click handler that passes its action, built with
 * this activity, to AdManager's interstitial. Banners load once in onCreate, and the clipboard
 * listener is removed again in onDestroy.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;

import app.ui.listeners.ClipboardWatcher;
import app.ui.listeners.MainToFacebookAction;
import app.ui.listeners.MainToJoshAction;
import app.ui.listeners.MainToMojAction;
import app.ui.listeners.MainToTwitterAction;
import app.ui.listeners.OpenInstagramCallback;
import app.ui.listeners.OpenMitronCallback;
import app.ui.listeners.OpenRoposoCallback;
import app.ui.listeners.OpenSettingsAction;
import app.ui.listeners.OpenWhatsappCallback;
import statussaver.app.core.base.util.AdBannerLoader;
import white.allvideo.videodownloader.saver.R;

/**
 * The downloader hub: one tile per platform and settings. Each tile shows an interstitial, then
 * opens its screen with the last copied link under "CopyIntent".
 */
public class Meta_MainActivity extends AppCompatActivity {

    public Meta_MainActivity activityRef;
    /**
     * Starts as an empty string, not null, and holds the last text handleClipboardText received.
     */
    public String copiedLink = "";
    public ClipboardManager clipboardManager;
    public ClipboardWatcher clipboardWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hub);
        activityRef = this;

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardWatcher = new ClipboardWatcher(this);
        // The listener is registered with the system clipboard service. It must be removed in
        // onDestroy, or the service keeps holding it and, through it, this activity.
        clipboardManager.addPrimaryClipChangedListener(clipboardWatcher);

        // Each action receives this activity. When it runs is decided by the interstitial step in
        // onTile.
        onTile(R.id.hub_instagram, new OpenInstagramCallback(this));
        onTile(R.id.hub_facebook, new MainToFacebookAction(this));
        onTile(R.id.hub_whatsapp, new OpenWhatsappCallback(this));
        onTile(R.id.hub_twitter, new MainToTwitterAction(this));
        onTile(R.id.hub_moj, new MainToMojAction(this));
        onTile(R.id.hub_josh, new MainToJoshAction(this));
        onTile(R.id.hub_mitron, new OpenMitronCallback(this));
        onTile(R.id.hub_roposo, new OpenRoposoCallback(this));
        onTile(R.id.hub_settings, new OpenSettingsAction(this));

        RelativeLayout ad = findViewById(R.id.ad);
        RelativeLayout banner250 = findViewById(R.id.banner_250);
        new AdBannerLoader(this).loadBanner(ad, banner250);
    }

    /**
     * A click never runs the action directly. The action is handed to showInterstitial as a
     * Runnable.
     */
    private void onTile(int id, final Runnable action) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(Meta_MainActivity.this).showInterstitial(action, AdManager.interstitialMode);
            }
        });
    }

    public void handleClipboardText(String text) {
        // Overwrites the previous value. Any text is kept as it is, including text that is not a
        // link.
        copiedLink = text;
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, pairing the registration made in onCreate.
        clipboardManager.removePrimaryClipChangedListener(clipboardWatcher);
        super.onDestroy();
    }
}
