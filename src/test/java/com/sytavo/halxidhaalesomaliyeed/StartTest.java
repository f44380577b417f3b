/*
 * Follows the app from the splash screen to the home screen. After 1000 ms the splash finishes and
 * MainActivity is launched. Its home RecyclerView must use a CategoryAdapter with three
 * categories, "Halxidhaale Fudud" first and "Maahmaahyo" third.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.listener.CategoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        AppHost.attach();
    }

    @Test
    public void splashReachesTheHomeGridWithTheSampleCategories() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.advance(1000);
        assertTrue(splash.isFinishing());
        MainActivity main = AppHost.launched(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.recycler_home);
        // The cast fails if the grid uses any other adapter type.
        CategoryAdapter adapter = (CategoryAdapter) grid.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("Halxidhaale Fudud", adapter.displayedItems.get(0).title);
        assertEquals("Maahmaahyo", adapter.displayedItems.get(2).title);
    }
}
