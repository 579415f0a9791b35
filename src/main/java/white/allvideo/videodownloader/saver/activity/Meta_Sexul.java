/*
 * A step screen with banner ads and a continue button. Continue shows an interstitial through
 * AdManager and then runs OpenHobbyCallback, which receives the listener and reaches this screen
 * through its activity field. Back follows the same path with NickNameAction instead of closing.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;

import app.ui.listeners.NickNameAction;
import app.ui.listeners.OpenHobbyCallback;
import statussaver.app.core.base.util.AdBannerLoader;

import white.allvideo.videodownloader.saver.R;

/**
 * A two-way choice (kept by the radio group, not stored); continue leads to Meta_Hobby.
 */
public class Meta_Sexul extends AppCompatActivity {
    public TextView continueButton;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen stays open unless NickNameAction, run
        // after the ad step, closes it.
        AdManager.getInstance(this).showInterstitial(new NickNameAction(this), AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sexul);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerMode);
        // A failing banner load is caught and logged, so the continue button below is still wired.
        try {
            new AdBannerLoader(this).loadBanner((RelativeLayout) findViewById(R.id.ad), (RelativeLayout) findViewById(R.id.banner_250));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.continueButton = (TextView) findViewById(R.id.aaa);
        this.continueButton.setOnClickListener(new ContinueClickListener());
    }

    /**
     * Gives OpenHobbyCallback a way back to this screen through its activity field.
     */
    public class ContinueClickListener implements View.OnClickListener {
        public final Meta_Sexul activity = Meta_Sexul.this;

        @Override
        public void onClick(View view) {
            AdManager.getInstance(activity).showInterstitial(new OpenHobbyCallback(this), AdManager.interstitialMode);
        }
    }
}
