/*
 * Click handler that sends any view click to TextCategory.onBackPressed, so the click acts like
 * the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextCategory;

public final class TextCategoryBackListener implements View.OnClickListener {
    public final TextCategory activity;

    public TextCategoryBackListener(TextCategory activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
