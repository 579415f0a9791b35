/*
 * Starts the app the way the launcher would and prints a text outline of up to two screens. The
 * loop resolves the package's launch intent, builds that activity, prints every visible non-empty
 * TextView under its decor view, advances the main-looper clock by ten seconds so delayed work
 * such as a timed move to the next screen runs, and then follows the next intent the app started.
 * It stops after two screens or as soon as no activity was started.
 */
package white.allvideo.videodownloader.saver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command (not a test): runs the manifest's launcher activity in Robolectric, the app's host, as
 * Android would, lets its delay pass, and prints each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; screen < 2 && intent != null; screen++) {
            // Loads the class named in the intent's component; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Screen: " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            // idleFor moves the main looper's clock forward ten seconds and runs everything posted
            // for that span, including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
