// Stand-in for the VPN SDK's task source: the current state as a task, delays, and its two executors.
package g.b.i.w;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import bolts.Task;
import bolts.TaskCompletionSource;
import g.b.f.m7;
import g.b.i.y.t2;

public class u {
    public final Executor n = m7.IMMEDIATE;
    public final Executor o = m7.IMMEDIATE;

    /** The current state. */
    public Task<t2> a() {
        return Task.forResult(m7.c().state);
    }

    /** Done after the delay, on the main thread. */
    public Task<Void> e(long delayMillis) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                source.setResult(null);
            }
        }, delayMillis);
        return source.getTask();
    }
}
