/*
 * Handles a pull-to-refresh without reloading any data. It only posts a StopRefreshRunnable on a
 * Handler that is bound to the calling thread's looper.
 */
package app.ui.home;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DelayedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout swipeRefreshLayout;

    public DelayedRefreshListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void onRefresh() {
        // Hide the refresh indicator again after two seconds
        new Handler().postDelayed(new StopRefreshRunnable(this.swipeRefreshLayout), 2000L);
    }
}
