package saver.app.core.base.utils;

import android.content.ClipboardManager;

/** Base of the clipboard watchers, registered with ClipboardManager.addPrimaryClipChangedListener. */
public abstract class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
}
