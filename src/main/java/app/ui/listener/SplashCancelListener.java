/*
 * Shared stateless dialog button handler that cancels the dialog, which also runs any cancel
 * listener set on it.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class SplashCancelListener implements DialogInterface.OnClickListener {
    public static final SplashCancelListener INSTANCE = new SplashCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
