/*
 * Click handler that sends any view click to TextActivity.onBackPressed, so the click acts like
 * the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextActivity;

public final class TextBackListener implements View.OnClickListener {
    public final TextActivity activity;

    public TextBackListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
