/*
 * Turns off a SwipeRefreshLayout's refresh indicator when run. DelayedRefreshListener posts it
 * with a delay after each pull-to-refresh.
 */
package app.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StopRefreshRunnable implements Runnable {
    public final SwipeRefreshLayout swipeRefreshLayout;

    public StopRefreshRunnable(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void run() {
        this.swipeRefreshLayout.setRefreshing(false);
    }
}
