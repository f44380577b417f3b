/*
 * Shared stateless dialog button handler that cancels the dialog, which also runs any cancel
 * listener on it.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class WallCancelListener implements DialogInterface.OnClickListener {
    public static final WallCancelListener INSTANCE = new WallCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
