/*
 * Pull-to-refresh handler for WallActivity. It empties both the full and the displayed lists,
 * resets paging to the first page, and starts a LoadCategoriesTask to fetch the items again.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

public final class WallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WallActivity activity;

    public WallRefreshListener(WallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        WallActivity activity = this.activity;
        activity.allItems.clear();
        activity.displayedItems.clear();
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            // The adapter is notified right after both lists are emptied, so it stops showing rows
            // that are no longer there.
            adapter.notifyDataSetChanged();
        }
        // Setting pageNumber 0 and pageSize 10 makes the next paging step copy items 0–9. These
        // values must match the step of 10 that WallLoadRunnable adds after each page.
        activity.pageNumber = 0;
        activity.pageSize = 10;
        new WallActivity.LoadCategoriesTask(activity).execute(new Void[0]);
    }
}
