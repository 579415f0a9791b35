/*
 * Asks for a name. Once one is entered, it shows an interstitial whose callback is a
 * NickNameSexulOpener; an empty name shows a snackbar instead. Back also passes through an
 * interstitial, with NickNameDoneTask as its callback, and two banner mechanisms fill separate
 * containers.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;

import app.ui.listeners.NickNameDoneTask;
import app.ui.listeners.NickNameSexulOpener;
import statussaver.app.core.base.util.AdBannerLoader;

import white.allvideo.videodownloader.saver.R;

public class Meta_NickName extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(new NickNameDoneTask(this), AdManager.interstitialMode);
    }

    /**
     * Base listener that carries the enclosing activity, so the anonymous subclass below can pass
     * itself to NickNameSexulOpener while still exposing the activity through its activity field.
     */
    public abstract class NextClick implements View.OnClickListener {
        public final Meta_NickName activity = Meta_NickName.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);

        ViewGroup bannerContainer = findViewById(R.id.banner_container);
        AdManager.getInstance(this).showBanner(bannerContainer, AdManager.bannerMode);
        try {
            RelativeLayout bannerRLay = findViewById(R.id.ad);
            RelativeLayout big_banner = findViewById(R.id.banner_250);
            // Banner loading errors are logged and the screen carries on.
            new AdBannerLoader(this).loadBanner(bannerRLay, big_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EditText nameInput = findViewById(R.id.user_name_vchat);

        Button fetch = findViewById(R.id.nextfromlogin);
        fetch.setOnClickListener(new NextClick() {
            @Override
            public void onClick(View v) {
                // isEmpty rejects only zero length, so a name made of spaces is accepted.
                if (!TextUtils.isEmpty(nameInput.getText().toString())) {
                    AdManager.getInstance(Meta_NickName.this).showInterstitial(new NickNameSexulOpener(this), AdManager.interstitialMode);
                } else {
                    Snackbar.make(v, "Please ! Enter Your Name", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }
}
