/*
 * Helpers for Robolectric tests that drain the main looper. waitFor polls a condition while idling
 * the looper, and laidOut measures and lays out a list at a fixed 1080 by 1920 so its rows are
 * bound; row and tap build on these.
 */
package white.allvideo.videodownloader.saver.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/** Waits for the app's background work, and lays out lists so that their rows exist. */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each pass idles the main looper so posted work runs, then sleeps 20 ms so background
        // threads can post more.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs work posted during the last sleep; if the deadline passed first,
        // assertTrue fails with what as its message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    /** Lays the list out on a phone-sized screen and returns it. */
    static RecyclerView laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // EXACTLY specs fix the size, so only rows that fit in 1920 pixels get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Clicks the control as a user's tap would reach it: only when the laid-out screen gives it a size. */
    static void tap(View control) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("control without size", control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
    }

    /** The laid-out list's row at the position. */
    static View row(RecyclerView list, int position) {
        // A position below the laid-out rows has no view holder, so this throws
        // NullPointerException.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }
}
