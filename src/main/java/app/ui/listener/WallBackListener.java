/*
 * Click handler that sends any view click to WallActivity.onBackPressed, so the click acts like
 * the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

public final class WallBackListener implements View.OnClickListener {
    public final WallActivity activity;

    public WallBackListener(WallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
