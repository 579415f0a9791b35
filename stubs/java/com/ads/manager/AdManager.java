// Stand-in for the ads SDK's manager (interstitials, banners, remote config): no ad is ever shown.
package com.ads.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdManager {

    public static final String interstitialMode = "interstitial";
    public static final String bannerMode = "banner";

    /** Remote config (VPN_on, VPN_Country, check_ad_splash, social_btn, app_privacyPolicyLink, MORE_APP). */
    public static SharedPreferences prefs;

    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** No ad to show: the callback runs at once, on the main thread. */
    public void showInterstitial(Runnable callback, String placement) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.run();
        } else {
            new Handler(Looper.getMainLooper()).post(callback);
        }
    }

    /** No banner to show: the container stays as it is. */
    public void showBanner(ViewGroup container, String placement) {
    }
}
