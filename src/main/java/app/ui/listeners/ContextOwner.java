/*
 * Keeps one Context in a final field; the inner ContextHolder, created from an owner instance,
 * exposes that owner through its own field.
 */
package app.ui.listeners;

import android.content.Context;

/**
 * Holds the context that FirstScreenLauncher opens Meta_First1 from.
 */
public class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }

    public class ContextHolder {
        public final ContextOwner owner = ContextOwner.this;
    }
}
