/*
 * Picks how to leave the splash from the check_ad_splash pref, matched case-insensitively. "admob"
 * shows an interstitial whose action is OpenFirst0Action, "appopen" calls the activity's
 * showAppOpenAd, and any other value opens Meta_First0 directly.
 */
package app.ui.listeners;

import android.content.Intent;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.activity.Meta_First0;
import white.allvideo.videodownloader.saver.activity.Meta_SplashScreen;

public class SplashAdRunnable implements Runnable {
    public final Meta_SplashScreen.SplashTask splashScreen;

    public SplashAdRunnable(Meta_SplashScreen.SplashTask splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        // A missing key yields "", which matches none of the named values and takes the last
        // branch.
        String check_ad = AdManager.prefs.getString("check_ad_splash", "");
        if (check_ad.equalsIgnoreCase("admob")) {
            AdManager.getInstance(splashScreen.activity).showInterstitial(new OpenFirst0Action(new ScreenHolder(splashScreen)), AdManager.interstitialMode);
        } else if (check_ad.equalsIgnoreCase("appopen")) {
            splashScreen.activity.showAppOpenAd();
        } else if (check_ad.equalsIgnoreCase("off")) {
            Intent intent = new Intent(splashScreen.activity, Meta_First0.class);
            // finish() keeps back from returning to the splash.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            splashScreen.activity.startActivity(intent);
            splashScreen.activity.finish();
        } else {
            Intent intent = new Intent(splashScreen.activity, Meta_First0.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            splashScreen.activity.startActivity(intent);
            splashScreen.activity.finish();
        }
    }
}
