/*
 * Pull-to-refresh handler for TextActivity. It empties the activity's items, tells the adapter,
 * then starts a new WishesLoadTask to fill the list again.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextActivity;

public final class TextRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TextActivity activity;

    public TextRefreshListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        TextActivity activity = this.activity;
        // Clearing before the task starts means reloaded rows replace the old ones instead of
        // being appended after them.
        activity.items.clear();
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        new TextActivity.WishesLoadTask(activity).execute(new Void[0]);
    }
}
