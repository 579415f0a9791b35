// Stand-in for the ads SDK's app-open ad: it never loads, so every load reports a failure.
package g.h.b.a.a.v;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g.h.b.a.a.l;
import g.h.b.a.a.o_2;

public abstract class a {
    /** Loads an app-open ad; there is no ad to load, so the callback hears the failure on the main thread. */
    public static void a(Context context, final a_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new o_2("No ad to show"));
            }
        });
    }

    /** Shows the ad over the activity. */
    public abstract void c(Activity activity);

    /** Sets the callback that hears the dismissal. */
    public abstract void b(l callback);

    /** Load callback: a on failure, b with the loaded ad. */
    public abstract static class a_2 {
        public abstract void a(o_2 error);

        public abstract void b(Object ad);
    }
}
