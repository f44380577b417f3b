package app.ui.listener;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.WallItem;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

import java.util.List;

/**
 * Performs one paging step, copying allItems[pageNumber, pageSize) into displayedItems; the page
 * size of 10 must match the reset in WallRefreshListener.
 */
public final class WallLoadRunnable implements Runnable {
    public final WallActivity activity;

    public WallLoadRunnable(WallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WallActivity activity = this.activity;
        // Appends the next page of 10 items; past the end, appends the remainder
        try {
            // An empty allItems leaves the lists, indices, refresh indicator and loading views
            // untouched.
            if (!activity.allItems.isEmpty()) {
                activity.totalCount = activity.allItems.size();
                Log.e("TAG", "run: " + activity.totalCount);
                // subList throws once pageSize passes the size, and the catch appends the tail
                // instead. E.g. 25 items: 0–9, then 10–19, then subList(20, 30) throws and 20–24
                // are appended.
                List list = activity.allItems.subList(activity.pageNumber, activity.pageSize);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((List) activity.displayedItems).add(list.get(i));
                }
                ViewGroup contentLayout = activity.recyclerView;
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                activity.pageNumber += 10;
                activity.pageSize += 10;
                // Set true only after a full page; the tail path sets it false.
                activity.loadMoreEnabled = true;
                SwipeRefreshLayout refreshLayout = activity.swipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                AlertDialog dialog = activity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                RelativeLayout loadingLayout = activity.loadMoreLayout;
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadMoreEnabled = false;
            // remaining is size minus pageNumber, so the sublist below starts at pageNumber. With
            // exactly 20 items, the third run appends nothing and only clears loadMoreEnabled.
            int remaining = activity.allItems.size() - activity.pageNumber;
            List<WallItem> list = activity.allItems;
            List rest = list.subList(list.size() - remaining, activity.allItems.size());
            for (int i = 0; i < rest.size(); i++) {
                ((List) activity.displayedItems).add(rest.get(i));
            }
            SwipeRefreshLayout refreshLayout = activity.swipeRefresh;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            AlertDialog dialog = activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            RelativeLayout loadingLayout = activity.loadMoreLayout;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
