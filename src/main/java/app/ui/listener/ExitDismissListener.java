/*
 * Shared stateless dialog button handler that only dismisses the dialog, whichever button was
 * pressed.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class ExitDismissListener implements DialogInterface.OnClickListener {
    public static final ExitDismissListener INSTANCE = new ExitDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
