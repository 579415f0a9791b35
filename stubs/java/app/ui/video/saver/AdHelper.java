// Stand-in for the ads SDK's exit helper (exit ad on back): no ad, the app is left at once.
package app.ui.video.saver;

import android.app.Activity;

public class AdHelper {

    public AdHelper(Activity activity) {
    }

    public void onBackPressed(Activity activity) {
        activity.finishAffinity();
    }
}
