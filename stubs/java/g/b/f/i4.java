// Stand-in for the VPN SDK's session controller: no tunnel, it only walks the states and tells the listeners.
package g.b.f;

import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Executor;

import bolts.Task;

import g.b.i.n.b;
import g.b.i.w.u;
import g.b.i.y.t2;

public class i4 implements o7 {
    public final u f = new u();
    public final Executor e = m7.IMMEDIATE;

    /** Starts a session: three connecting states, then connected, each a step on the main thread. */
    public void a(SessionConfig config, final b callback) {
        // Every start succeeds and callback.a is never called, unlike the real SDK, where a
        // connect can report an error.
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

    /** Stops the session for the given reason; the task is done once disconnected. */
    public Task<Void> stop(String reason) {
        final m7 sdk = m7.c();
        sdk.country = "";
        sdk.setState(t2.DISCONNECTED);
        return Task.forResult(null);
    }
}
