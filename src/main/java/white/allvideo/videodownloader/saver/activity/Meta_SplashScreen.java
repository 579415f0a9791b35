/*
 * The launch screen. onCreate posts a SplashAdRunnable holding splashTask to the main looper, and
 * routing continues from there. showAppOpenAd passes this screen and a SplashAdCallback to
 * g.h.b.a.a.v.a.a. adCallback's method a routes on by a stored preference. SplashTask, SkipTask
 * and StartTask only hold this activity for the listeners that receive them.
 */
package white.allvideo.videodownloader.saver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;

import app.ui.listeners.SplashAdCallback;
import app.ui.listeners.SplashAdRunnable;

import white.allvideo.videodownloader.saver.R;

/**
 * Launcher: after a short delay SplashAdRunnable picks the route by "check_ad_splash".
 */
public class Meta_SplashScreen extends AppCompatActivity {
    public g.h.b.a.a.v.a appOpenAd;
    public final SplashTask splashTask = new SplashTask();

    /**
     * Hears the app-open ad's dismissal: like a failed load, it opens Meta_First0 when "VPN_on"
     * is "on", else Meta_First1, and leaves the splash.
     */
    public final g.h.b.a.a.l adCallback = new g.h.b.a.a.l() {
        @Override
        public void a() {
            // An absent "VPN_on" reads as an empty string, so only a stored "on", in any letter
            // case, picks Meta_First0.
            boolean vpnOn = AdManager.prefs.getString("VPN_on", "").equalsIgnoreCase("on");
            Intent intent = new Intent(Meta_SplashScreen.this, vpnOn ? Meta_First0.class : Meta_First1.class);
            // NO_ANIMATION together with finish makes the splash give way without a transition and
            // keeps it off the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // The delay is 1500 ms from creation. Until the runnable fires, the handler holds it, and
        // through splashTask it also holds this activity.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashAdRunnable(splashTask), 1500L);
    }

    public void showAppOpenAd() {
        g.h.b.a.a.v.a.a(this, new SplashAdCallback(this));
    }

    /** The splash, under the two names its listeners read it by. */
    public class SplashTask {
        public final Meta_SplashScreen activity = Meta_SplashScreen.this;
        public final Meta_SplashScreen splashScreen = Meta_SplashScreen.this;
    }

    /**
     * Like StartTask below, this only exposes the splash under the name splashScreen.
     */
    public class SkipTask {
        public final Meta_SplashScreen splashScreen = Meta_SplashScreen.this;
    }

    public class StartTask {
        public final Meta_SplashScreen splashScreen = Meta_SplashScreen.this;
    }
}
