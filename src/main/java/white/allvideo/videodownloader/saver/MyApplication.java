/*
 * Sets up the shared static preference fields and points the ad manager at its preferences, before
 * any activity is created, and stores itself in shared.
 */
package white.allvideo.videodownloader.saver;

import android.app.Application;
import android.content.SharedPreferences;

import com.ads.manager.AdManager;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;

public class MyApplication extends Application {

    /**
     * Set in onCreate and null before then.
     */
    public static MyApplication shared;

    // The remote-config preferences of the ad manager, under the names the screens read them by.
    public static SharedPreferences prefs;
    public static SharedPreferences appConfig;

    // The "privacy_policy" preferences; Meta_First1 assigns them again when it opens.
    public static SharedPreferences sharedPreferences;

    // The Browser's back handler while Downloads, History or a page is showing.
    public Meta_MainActivity.BackAction backAction;

    @Override
    public void onCreate() {
        super.onCreate();
        shared = this;
        // Set before any activity is built: Meta_First0 reads them in a field initializer.
        AdManager.prefs = getSharedPreferences("remote_config", MODE_PRIVATE);
        prefs = AdManager.prefs;
        // prefs and appConfig are the very same object as AdManager.prefs, so a write through one
        // is seen through all three.
        appConfig = AdManager.prefs;
        sharedPreferences = getSharedPreferences("privacy_policy", MODE_PRIVATE);
    }
}
