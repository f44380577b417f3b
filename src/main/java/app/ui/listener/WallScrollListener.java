/*
 * Triggers paging for WallActivity's list. On downward scrolls it records layout counts on the
 * activity. When the last item is laid out and loading is allowed, it shows the load-more layout
 * and posts a WallLoadRunnable after 2000 ms.
 */
package app.ui.listener;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

import org.jetbrains.annotations.NotNull;

public final class WallScrollListener extends RecyclerView.OnScrollListener {
    @NonNull @NotNull
    public final WallActivity activity;

    public WallScrollListener(@NonNull @NotNull WallActivity activity) {
        this.activity = activity;
    }

    // Loads more items once the list is scrolled down to its end
    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            activity.lastVisible = activity.layoutManager.getChildCount();
            activity.totalCount = activity.layoutManager.getItemCount();
            activity.firstVisible = activity.layoutManager.findFirstVisibleItemPosition();

            if (activity.loadMoreEnabled) {
                // getChildCount counts laid-out rows, so first position 10 plus 6 rows equals a
                // total of 16 only once the final item is reached.
                if ((activity.lastVisible + activity.firstVisible) == activity.totalCount) {
                    // Cleared before posting, so further scroll events during the delay post no
                    // second runnable.
                    activity.loadMoreEnabled = false;
                    activity.loadMoreLayout.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new WallLoadRunnable(activity), 2000);
                }
            }
        }
    }
}
