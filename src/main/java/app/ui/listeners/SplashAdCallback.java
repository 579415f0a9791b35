/*
 * Load callback for the splash screen's ad. On failure it chooses the next screen from the
 * "VPN_on" value in AdManager.prefs: "on" in any case leads to Meta_First0, and anything else,
 * including the empty default, leads to Meta_First1. Either way the splash finishes and the next
 * screen opens without a transition animation. On success the loaded object is set up with the
 * splash screen and its adCallback, then stored in screen.appOpenAd. The success path starts no
 * screen itself.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.ads.manager.AdManager;

import g.h.b.a.a.v.a;

import white.allvideo.videodownloader.saver.activity.Meta_First0;
import white.allvideo.videodownloader.saver.activity.Meta_First1;
import white.allvideo.videodownloader.saver.activity.Meta_SplashScreen;

public class SplashAdCallback extends a.a_2 {
    public final Meta_SplashScreen screen;

    public SplashAdCallback(Meta_SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(g.h.b.a.a.o_2 loadAdError) {
        if (AdManager.prefs.getString("VPN_on", "").equalsIgnoreCase("on")) {
            Intent intent0 = new Intent(this.screen, Meta_First0.class);
            intent0.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.screen.startActivity(intent0);
            this.screen.finish();
        } else {
            Intent intent1 = new Intent(this.screen, Meta_First1.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.screen.startActivity(intent1);
            this.screen.finish();
        }
        Log.e("TAG", "onAdFailedToLoad: ===>" + loadAdError.b);
    }

    @Override
    public void b(Object obj) {
        a ad = (a) obj;
        ad.c(this.screen);
        ad.b(this.screen.adCallback);
        this.screen.appOpenAd = ad;
    }
}
