// Stand-in for the progress HUD library (library not served by Maven Central): a dialog with a spinner and a label.
package g.i.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {
    public enum b {SPIN_INDETERMINATE}

    public final Context d;
    public final a a_4;
    public int f;
    public boolean g_3;
    public boolean h;

    public e_2(Context context) {
        this.d = context;
        this.a_4 = new a(context);
    }

    /** Sets the style; only the spinner exists, so there is no determinate view. */
    public e_2 a(b style) {
        // The style is ignored and no view is built for it, unlike the library, which makes the
        // view that the chosen style names.
        return this;
    }

    public static class a extends Dialog {
        public String k;
        public final TextView i;
        public c b;

        public a(Context context) {
            super(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(48, 48, 48, 48);
            box.addView(new ProgressBar(context));
            i = new TextView(context);
            i.setGravity(Gravity.CENTER);
            box.addView(i);
            setContentView(box);
        }
    }
}
