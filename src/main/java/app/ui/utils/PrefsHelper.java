/*
 * Wraps the private "app_prefs" SharedPreferences. Each getInstance or get call builds a new
 * wrapper over the same file, and prefs and sharedPreferences are one object. putBoolean and its
 * aliases write with apply, so the new value is visible in memory at once while the disk write
 * finishes later.
 */
package app.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file: logins, first-visit flags and settings. */
public class PrefsHelper {

    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    private PrefsHelper(Context context) {
        // Uses the application context, so a wrapper kept by a screen holds no activity.
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public static PrefsHelper get(Context context) {
        return getInstance(context);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putValue(String key, boolean value) {
        putBoolean(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }
}
