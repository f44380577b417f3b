/*
 * Click handler that sends any view click to SecondActivity.onBackPressed, so the click acts like
 * the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.SecondActivity;

public final class SecondBackListener implements View.OnClickListener {
    public final SecondActivity activity;

    public SecondBackListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
