// Stand-in for the VPN SDK's core: current state and country, and the two listener sets (the SDK is not available here).
package g.b.f;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import bolts.Task;
import g.b.i.n.e_2;
import g.b.i.n.h_2;
import g.b.i.y.t2;

public class m7 {
    private static m7 instance;
    static final Handler main = new Handler(Looper.getMainLooper());

    /** Runs on the main thread. */
    public static final Executor l = new Executor() {
        @Override
        public void execute(Runnable command) {
            main.post(command);
        }
    };

    /** Runs at once on the calling thread. */
    public static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    /** State listeners. */
    public final Set<h_2> d = new HashSet<>();
    /** Traffic listeners. */
    public final Set<e_2> b_3 = new HashSet<>();
    public final l6 g_3 = new l6();

    public volatile t2 state = t2.DISCONNECTED;
    volatile String country = "";

    public static synchronized m7 c() {
        if (instance == null) {
            instance = new m7();
        }
        return instance;
    }

    /** The current session info: the country of the server. */
    public Task<y6> d() {
        g.b.c.c.i.c server = new g.b.c.c.i.c(country);
        return Task.forResult(new y6(new g.b.c.c.i.b(country, Collections.singletonList(server))));
    }

    void setState(t2 newState) {
        state = newState;
        ArrayList<h_2> listeners;
        synchronized (d) {
            listeners = new ArrayList<>(d);
        }
        for (h_2 listener : listeners) {
            listener.t0(newState);
        }
    }
}
