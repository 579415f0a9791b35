/*
 * Result handler for the Meta_First0 screen. A true result fills a SessionConfig builder with
 * three protocol names, a random country from the activity's list and a bypass rule for two
 * domains. It then hands the config, with a start callback, to the object from f7.b().a(). On
 * success, the callback restarts the handler's runnableCode and shows an interstitial. On failure,
 * it shows relativeLayout and the error.
 */
package app.ui.listeners;

import android.view.View;

import com.ads.manager.AdManager;
import com.anchorfree.sdk.SessionConfig;

import g.b.f.f7;
import g.b.f.i4;
import g.b.f.o7;
import g.b.i.n.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import white.allvideo.videodownloader.saver.activity.Meta_First0;

/**
 * b(true) builds a SessionConfig and starts a session; b(false) only shows relativeLayout.
 */
public class VpnStartCallback implements a<Boolean> {
    public final Meta_First0 firstActivity;

    public VpnStartCallback(Meta_First0 firstActivity) {
        this.firstActivity = firstActivity;
    }

    /**
     * The body is empty, so this callback has no visible effect.
     */
    @Override
    public void a(g.b.i.p.n_2 vpnException) {

    }

    @Override
    public void b(Boolean aBoolean) {
        if (aBoolean) {
            final List<String> protocols = new ArrayList<>();
            protocols.add("hydra");
            protocols.add("openvpn_tcp");
            protocols.add("openvpn_udp");
            // The wildcard patterns are passed unchanged into the rule built below.
            final List<String> bypassDomains = new LinkedList<>();
            bypassDomains.add("*facebook.com");
            bypassDomains.add("*whatismyipaddress.com");
            final o7 vpn = f7.b().a();
            SessionConfig.b builder = new SessionConfig.b();
            builder.d = "m_ui";
            // Clearing before addAll makes o hold exactly the three names in list order, whatever
            // the builder held before.
            builder.o.clear();
            builder.o.addAll(protocols);
            builder.i = "hydra";
            Meta_First0 activity = firstActivity;
            List<String> countries = activity.countryList;
            // connect to a randomly chosen country
            builder.e = String.valueOf(countries.get(activity.random.nextInt(countries.size())));
            builder.f = "";
            // Collections.emptyMap is immutable, so the rule is built with no options.
            Map<String, Object> options = Collections.emptyMap();
            g.b.f.x7.a.c bypassRule = new g.b.f.x7.a.c("bypass", options, bypassDomains);
            builder.b.add(bypassRule);
            SessionConfig sessionConfig = builder.a();

            g.b.i.n.b startCallback = new g.b.i.n.b() {
                @Override
                public void a(g.b.i.p.n_2 vpnException) {
                    // On a start failure, the UI is refreshed, relativeLayout is made visible and
                    // the exception goes to showError.
                    firstActivity.updateUi();
                    firstActivity.relativeLayout.setVisibility(View.VISIBLE);
                    firstActivity.showError(vpnException);
                }

                @Override
                public void b() {
                    Meta_First0 activity = firstActivity;
                    // Removing before posting leaves a single queued runnableCode after
                    // connecting.
                    activity.handler.removeCallbacks(activity.runnableCode);
                    activity.updateUi();
                    activity.handler.post(activity.runnableCode);
                    // Here this is the anonymous start callback, so ConnectedAdAction receives it
                    // rather than the VpnStartCallback.
                    AdManager.getInstance(firstActivity).showInterstitial(new ConnectedAdAction(this), AdManager.interstitialMode);
                }
            };

            ((i4) vpn).a(sessionConfig, startCallback);
        } else {
            // A false result starts no session and only shows relativeLayout.
            firstActivity.relativeLayout.setVisibility(View.VISIBLE);
        }
    }
}
