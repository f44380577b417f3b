package app.ads.listener;

import android.app.Dialog;
import android.view.View;

import h.l.b.f_2;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * Closes the dialog captured at construction; the clicked view is ignored.
     */
    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        f_2.e(dialog, "$dialog");
        dialog.dismiss();
    }

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
