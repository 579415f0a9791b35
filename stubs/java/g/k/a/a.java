// Stand-in for the material-style dialog library (not identified): title, content, two buttons and their callback.
package g.k.a;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class a extends AlertDialog {
    public a(final h_2 builder) {
        super(builder.a);
        setTitle(builder.b);
        setMessage(builder.c);
        setButton(BUTTON_POSITIVE, builder.d, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.h.c(a.this);
            }
        });
        setButton(BUTTON_NEGATIVE, builder.e, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.h.b(a.this);
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getButton(BUTTON_POSITIVE).setTextColor(getContext().getColor(builder.f));
                getButton(BUTTON_NEGATIVE).setTextColor(getContext().getColor(builder.g));
            }
        });
    }

    public static class h_2 {
        public final android.content.Context a;
        public CharSequence b;
        public CharSequence c;
        public CharSequence d;
        public CharSequence e;
        public int f;
        public int g;
        public i_2 h;

        public h_2(android.content.Context context) {
            this.a = context;
        }
    }

    /** Button callback: c on the positive button, b on the negative. */
    public abstract static class i_2 {
        public void b(a dialog) {
        }

        public void c(a dialog) {
        }
    }
}
