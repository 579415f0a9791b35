// Stand-in for the VPN SDK's task source: the current state as a task, delays, and its two executors.
package g.b.i.w;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import g.b.a.m;
import g.b.f.m7;
import g.b.i.y.t2;

public class u {
    public final Executor n = g.b.a.k_2.i;
    public final Executor o = g.b.a.k_2.i;

    /** The current state. */
    public g.b.a.k_2<t2> a() {
        return g.b.a.k_2.of(m7.c().state);
    }

    /** Done after the delay, on the main thread. */
    public g.b.a.k_2<Void> e(long delayMillis) {
        final m<Void> source = new m<>();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                source.b(null);
            }
        }, delayMillis);
        return source.a;
    }
}
