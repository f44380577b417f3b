/*
 * Cancels the dialog whose button is pressed; FavouriteFragment passes its single stateless
 * INSTANCE to the no-internet alert.
 */
package app.ui.home;

import android.content.DialogInterface;

public final class NoInternetDialogListener implements DialogInterface.OnClickListener {
    public static final NoInternetDialogListener INSTANCE = new NoInternetDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
