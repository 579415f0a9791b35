/*
 * Settings screen with a banner ad, a switch backed by the shared SettingsStore, and rows that
 * open the store listing, a share chooser, the more-apps screen and a privacy policy page. The
 * back icon and system back both leave through an interstitial.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;

import statussaver.app.core.base.util.SettingsStore;

import white.allvideo.videodownloader.saver.MyApplication;
import white.allvideo.videodownloader.saver.R;

public class Meta_SettingActivity extends AppCompatActivity {

    public ImageView backButton;

    public RelativeLayout rateRow;
    public RelativeLayout shareRow;
    public RelativeLayout privacyRow;
    public RelativeLayout moreAppsRow;

    public SwitchCompat instaServiceSwitch;


    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Creates the shared store on first use; later visits reuse the static instance.
        if (SettingsStore.instance == null) {
            synchronized (SettingsStore.class) {
                SettingsStore.instance = new SettingsStore(this);
            }
        }
        SettingsStore store = SettingsStore.instance;

        ViewGroup bannerContainer = findViewById(R.id.banner_container);
        AdManager.getInstance(this).showBanner(bannerContainer, AdManager.bannerMode);


        backButton = findViewById(R.id.back);

        rateRow = findViewById(R.id.rl2);
        shareRow = findViewById(R.id.rl3);
        privacyRow = findViewById(R.id.rl4);
        moreAppsRow = findViewById(R.id.rl5);

        instaServiceSwitch = findViewById(R.id.switchInstaService);
        // The initial switch state comes from the store's in-memory field, not from a fresh
        // preference read.
        instaServiceSwitch.setChecked(store.instaServiceEnabled);

        instaServiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates the in-memory flag and persists it under "KEY_ASYNC". apply writes in
                // the background, so the field holds the value that is readable at once.
                store.instaServiceEnabled = isChecked;
                store.preferences.edit().putBoolean("KEY_ASYNC", isChecked).apply();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the store app's market scheme first; when no activity handles it, the
                    // web listing opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        shareRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                // The shared text is the share_app_message string followed by a newline and the
                // store listing for this package.
                String shareMessage = "\nhttps://play.google.com/store/apps/details?id=" + appPackageName;
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message) + shareMessage);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });

        moreAppsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Meta_SettingActivity.this, Meta_MoreActivity.class));
            }
        });

        privacyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The link comes from the app config key "app_privacyPolicyLink". Any failure
                    // to parse or open it is logged, and the tap then does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.appConfig.getString("app_privacyPolicyLink", ""))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
