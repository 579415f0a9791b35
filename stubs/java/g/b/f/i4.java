// Stand-in for the VPN SDK's session controller: no tunnel, it only walks the states and tells the listeners.
package g.b.f;

import com.anchorfree.sdk.SessionConfig;

import g.b.i.n.b;
import g.b.i.y.t2;

public class i4 implements o7 {
    /** Starts a session: three connecting states, then connected, each a step on the main thread. */
    public void a(SessionConfig config, final b callback) {
        final m7 sdk = m7.c();
        final t2[] steps = {t2.PREPARING, t2.AUTHORIZING, t2.CONNECTING, t2.CONNECTED};
        for (int i = 0; i < steps.length; i++) {
            final t2 step = steps[i];
            final boolean last = i == steps.length - 1;
            sdk.main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (last) {
                        sdk.country = config.country;
                    }
                    sdk.setState(step);
                    if (last) {
                        callback.b();
                    }
                }
            }, 500L * (i + 1));
        }
    }

    /** Stops the session for the given reason. */
    public void stop(String reason, final b callback) {
        final m7 sdk = m7.c();
        sdk.main.post(new Runnable() {
            @Override
            public void run() {
                sdk.country = "";
                sdk.setState(t2.DISCONNECTED);
                callback.b();
            }
        });
    }
}
