/*
 * Reloads HomeFragment's categories on pull-to-refresh. It empties the shared list, tells the
 * current adapter about the change and then starts a new HomeFragment.LoadTask.
 */
package app.ui.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.CategoryItem;

import java.util.List;

public final class ReloadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public ReloadRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        HomeFragment homeFragment = this.fragment;
        // Empty the list and load the categories again
        List<CategoryItem> categories = homeFragment.categories;
        categories.clear();
        // The adapter is notified right after the clear so the RecyclerView does not keep showing
        // rows the list no longer holds while the reload runs.
        RecyclerView.Adapter adapter = homeFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        new HomeFragment.LoadTask(homeFragment).execute(new Void[0]);
    }
}
