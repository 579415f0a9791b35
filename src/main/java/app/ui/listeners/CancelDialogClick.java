/*
 * Stateless dialog button handler that cancels whichever dialog sent the click; it is shared
 * through the single INSTANCE.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CancelDialogClick implements DialogInterface.OnClickListener {
    public final static CancelDialogClick INSTANCE=new CancelDialogClick();


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
