package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;

public final class FinishAffinityListener implements DialogInterface.OnClickListener {
    public final c.b.c.j_2.a dialogBuilder;
    public final MainActivity activity;

    public FinishAffinityListener(c.b.c.j_2.a dialogBuilder, MainActivity activity) {
        this.dialogBuilder = dialogBuilder;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        dialogInterface.dismiss();
        activity.finishAffinity();
    }
}
