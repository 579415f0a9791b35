/*
 * A step screen with eight tiles. Each tile's listener flips one choice field between 0 and 1
 * through toggle and marks the tile selected when the new value is 1. Both the next button and
 * back go through AdManager's interstitial before their action runs: HobbySelectionAction for next
 * and OpenSexulFromHobbyAction for back. The picks exist only in this instance's fields.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;

import app.ui.listeners.HobbySelectionAction;
import app.ui.listeners.OpenSexulFromHobbyAction;
import statussaver.app.core.base.util.AdBannerLoader;

import white.allvideo.videodownloader.saver.R;

/**
 * Eight hobby tiles; each click flips its choice between 0 and 1. Next needs at least one.
 */
public class Meta_Hobby extends AppCompatActivity {
    /**
     * Each field holds 0 or 1 and starts at 0. choiceN belongs to the tile R.id.hobbyN.
     */
    public int choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8;
    public TextView nextButton;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen does not close on its own. What
        // follows is up to OpenSexulFromHobbyAction once the interstitial step runs it.
        AdManager.getInstance(this).showInterstitial(new OpenSexulFromHobbyAction(this), AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hobby);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerMode);
        // A failing banner load is caught and logged, so the tile and next listeners below are
        // still set.
        try {
            new AdBannerLoader(this).loadBanner((RelativeLayout) findViewById(R.id.ad), (RelativeLayout) findViewById(R.id.banner_250));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order matters: index i here maps to choice i + 1 in toggle.
        int[] tiles = {R.id.hobby1, R.id.hobby2, R.id.hobby3, R.id.hobby4, R.id.hobby5, R.id.hobby6, R.id.hobby7, R.id.hobby8};
        for (int i = 0; i < tiles.length; i++) {
            // The number is copied into a final local so that each listener keeps its own value, 1
            // to 8.
            final int number = i + 1;
            findViewById(tiles[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected state mirrors the new value. A first tap gives 1 and selects
                    // the tile; a second tap gives 0 and clears it.
                    view.setSelected(toggle(number) == 1);
                }
            });
        }
        this.nextButton = (TextView) findViewById(R.id.next);
        this.nextButton.setOnClickListener(new ClickHolder());
    }

    /** Flips choice number n between 0 and 1 and returns its new value. */
    public int toggle(int n) {
        // Each case computes 1 - value, so 0 becomes 1 and 1 becomes 0. Any n outside 1 to 7, such
        // as 0 or 9, falls to choice8.
        switch (n) {
            case 1: return choice1 = 1 - choice1;
            case 2: return choice2 = 1 - choice2;
            case 3: return choice3 = 1 - choice3;
            case 4: return choice4 = 1 - choice4;
            case 5: return choice5 = 1 - choice5;
            case 6: return choice6 = 1 - choice6;
            case 7: return choice7 = 1 - choice7;
            default: return choice8 = 1 - choice8;
        }
    }

    /**
     * HobbySelectionAction receives this holder and reaches the screen through its activity field
     * once the interstitial step runs it.
     */
    public class ClickHolder implements View.OnClickListener {
        public final Meta_Hobby activity = Meta_Hobby.this;

        @Override
        public void onClick(View view) {
            AdManager.getInstance(activity).showInterstitial(new HobbySelectionAction(this), AdManager.interstitialMode);
        }
    }
}
