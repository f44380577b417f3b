/*
 * Row click handler for CategoryAdapter that opens WallActivity for the row at the stored
 * position, with no ad step on this path.
 */
package app.ads.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWallClickListener implements View.OnClickListener {

    public final CategoryAdapter host;
    public final int position;

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.host;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The adapter's activity is the context, so the new screen starts from the screen hosting
        // the list; the position must still index displayedItems.
        Context context = adapter.activity;
        Intent intent = new Intent(context, WallActivity.class);
        // The item's title field becomes the "Name" extra that WallActivity uses for its title and
        // category.
        intent.putExtra("Name", adapter.displayedItems.get(position).title);
        context.startActivity(intent);
    }

    public OpenWallClickListener(CategoryAdapter category, int position) {
        this.host = category;
        this.position = position;
    }
}
