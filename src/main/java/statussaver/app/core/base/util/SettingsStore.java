/*
 * Reads the KEY_ASYNC flag into instaServiceEnabled once, when the store is built; later changes
 * to the preferences are not seen until a new SettingsStore is created.
 */
package statussaver.app.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.utils.PrefsHelper;

/** The settings screen's values, loaded once from the app's preferences. */
public class SettingsStore {

    public static SettingsStore instance;

    public SharedPreferences preferences;
    public boolean instaServiceEnabled;

    public SettingsStore(Context context) {
        preferences = PrefsHelper.getInstance(context).prefs;
        // False when the key has never been written.
        instaServiceEnabled = preferences.getBoolean("KEY_ASYNC", false);
    }
}
