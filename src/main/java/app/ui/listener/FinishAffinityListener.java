/*
 * Dialog button handler that dismisses the dialog, then finishes the given MainActivity along with
 * every activity below it that shares its task affinity.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;

public final class FinishAffinityListener implements DialogInterface.OnClickListener {
    public final androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    public final MainActivity activity;

    public FinishAffinityListener(androidx.appcompat.app.AlertDialog.Builder dialogBuilder, MainActivity activity) {
        this.dialogBuilder = dialogBuilder;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        // Dismissing first closes the dialog before the activity hosting it is finished.
        dialogInterface.dismiss();
        activity.finishAffinity();
    }
}
