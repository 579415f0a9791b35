/*
 * Shows a banner ad and a list of other apps in a RecyclerView. The back icon and system back both
 * go through an interstitial before the screen finishes.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;

import app.ui.listeners.RequestQueueHelper;

import white.allvideo.videodownloader.saver.R;

public class Meta_MoreActivity extends AppCompatActivity {

    public ImageView backButton;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(this::finish, AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        backButton = findViewById(R.id.imBack);

        ViewGroup bannerContainer = findViewById(R.id.banner_container);
        AdManager.getInstance(this).showBanner(bannerContainer, AdManager.bannerMode);
        try {
            RecyclerView rvMore = findViewById(R.id.moreappslist);
            // The helper loads and binds the list; any exception is logged so the screen still
            // opens without it.
            RequestQueueHelper.enqueueRequest(Meta_MoreActivity.this, rvMore);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the icon gets the same interstitial as system
                // back.
                onBackPressed();
            }
        });
    }
}
