/*
 * Click handler that sends any view click to ShowActivity.onBackPressed, so the click acts like
 * the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.ShowActivity;

public final class ShowBackListener implements View.OnClickListener {
    public final ShowActivity activity;

    public ShowBackListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
