// Stand-in for the VPN SDK's core: current state and country, and the two listener sets (the SDK is not available here).
package g.b.f;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import g.b.c.c.i.b;
import g.b.c.c.i.c;
import g.b.i.n.a;
import g.b.i.n.h_2;
import g.b.i.n.e_2;
import g.b.i.y.t2;

public class m7 {
    private static m7 instance;

    /** State listeners. */
    public final Set<h_2> d = new HashSet<>();
    /** Traffic listeners. */
    public final Set<e_2> b_3 = new HashSet<>();

    final Handler main = new Handler(Looper.getMainLooper());
    volatile t2 state = t2.DISCONNECTED;
    volatile String country = "";

    public static synchronized m7 c() {
        if (instance == null) {
            instance = new m7();
        }
        return instance;
    }

    /** Delivers the current session info (the country of the server) to the callback. */
    public void d(a<y6> callback) {
        callback.b(new y6(new b(country, Collections.singletonList(new c(country)))));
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
