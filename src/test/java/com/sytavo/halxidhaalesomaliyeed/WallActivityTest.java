/*
 * Tests WallActivity, which loads the "Category" entry named by the "Name" extra and shows it page
 * by page. Like TextActivity, it adds a type-2 slot after every eighth item. It shows no items
 * until about 2 s have passed, then shows ten, and each scroll to the end adds up to ten more
 * after another delay. The tests also cover refresh restarting the paging, read errors, the
 * offline dialog and destroying the banner on back. `open`, `scroll` and `db` are the helpers, and
 * `field` reads private state by reflection.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;


import com.google.android.gms.ads.AdView;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallActivityTest {
    @Before
    public void setUp() {
        AppHost.attach();
    }

    /** Entry "W" holds n values (the 2nd a text, the rest URLs); a slot follows each 8th. */
    private static void db(int n) throws Exception {
        StringBuilder s = new StringBuilder("{\"BestWishes\":{\"Category\":[{\"name\":\"X\",\"image\":[\"u\"]},{\"name\":\"W\",\"image\":[");
        for (int i = 0; i < n; i++) {
            s.append(i > 0 ? "," : "").append(i == 1 ? "\"q\\na\"" : "\"https://x.org/" + i + ".jpg\"");
        }
        AppHost.database(s.append("]}]}}").toString());
    }

    private static WallActivity open() {
        // "W" is the second entry, so the test also shows that entry "X" is skipped.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WallActivity.class).putExtra("Name", "W");
        WallActivity a = Robolectric.buildActivity(WallActivity.class, i).setup().get();
        AppHost.advance(100);
        return a;
    }

    /** Scrolls the list to its end (the registered WallScrollListener sees dy > 0), waits 2 s. */
    private static int scroll(WallActivity a) {
        a.recyclerView.scrollBy(0, 100000);
        AppHost.advance(2100);
        return a.adapter.getItemCount();
    }

    /**
     * getDeclaredField sees only fields declared on `c` itself, so `c` must be the class that
     * declares `name`.
     */
    private static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void loadsTheMatchingCategoryThenPagesTenAtATimeOnScroll() throws Exception {
        // Twenty-three values plus slots after the 8th and 16th gives 25 items. Index 1 is the
        // text value (type 3), and the slots sit at 8 and 17.
        db(23);
        WallActivity a = open();
        assertEquals(25, a.allItems.size());
        int[] types = {1, 3, 1, 1, 1, 1, 1, 1, 2};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], a.allItems.get(i).viewType);
        }
        assertEquals(2, a.allItems.get(17).viewType);
        assertEquals("q\na", a.allItems.get(1).image);
        assertSame(a.adapter, a.recyclerView.getAdapter());
        // Right after opening, the list is empty and the loading dialog is showing; the first ten
        // items appear only after the delay.
        assertEquals(0, a.adapter.getItemCount());
        assertTrue(a.loadingDialog.isShowing());

        AppHost.advance(2100);
        assertEquals(10, a.adapter.getItemCount());
        assertEquals(a.allItems.subList(0, 10), a.displayedItems);
        assertFalse(a.loadingDialog.isShowing());

        a.recyclerView.scrollBy(0, 100000);
        // The load-more footer appears as soon as the scroll reaches the end, and it hides once
        // the next page has been added.
        assertEquals(View.VISIBLE, a.loadMoreLayout.getVisibility());
        AppHost.advance(2100);
        assertEquals(20, a.adapter.getItemCount());
        assertEquals(View.GONE, a.loadMoreLayout.getVisibility());
        // The third page adds only the remaining five items, and after that load-more is disabled.
        // Scrolling again adds nothing and leaves the footer hidden.
        assertEquals(25, scroll(a));
        assertEquals(a.allItems, a.displayedItems);
        assertFalse(a.loadMoreEnabled);
        assertEquals(25, scroll(a));
        assertEquals(View.GONE, a.loadMoreLayout.getVisibility());
    }

    @Test
    public void exactlyTwentyStopsAtTheThirdStepAndRefreshRestartsPaging() throws Exception {
        // Eighteen values plus two slots gives exactly 20 items, two full pages. The next scroll
        // finds nothing more and disables load-more.
        db(18);
        WallActivity a = open();
        AppHost.advance(2100);
        assertEquals(20, scroll(a));
        assertEquals(20, scroll(a));
        assertFalse(a.loadMoreEnabled);
        assertEquals(View.GONE, a.loadMoreLayout.getVisibility());

        AppHost.pull(a.swipeRefresh);
        // A pull clears the items and resets pageNumber to 0 and pageSize to 10 at once. The
        // reload after the delay shows the first ten items and turns load-more back on.
        assertEquals(0, a.allItems.size());
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(0, a.pageNumber);
        assertEquals(10, a.pageSize);
        AppHost.advance(2100);
        assertEquals(20, a.allItems.size());
        assertEquals(10, a.adapter.getItemCount());
        assertFalse(a.swipeRefresh.isRefreshing());
        assertTrue(a.loadMoreEnabled);
        assertEquals(20, scroll(a));
    }

    @Test
    public void readErrorStopsTheLoaders() throws Exception {
        System.setProperty("riddles.database", "/no/such/file.json");
        WallActivity a = open();
        // After a read error the loading dialog is already hidden when `open` returns, and a later
        // pull also stops the refresh indicator.
        assertFalse(a.loadingDialog.isShowing());
        AppHost.pull(a.swipeRefresh);
        AppHost.advance(100);
        assertFalse(a.swipeRefresh.isRefreshing());
        assertEquals(0, a.adapter.getItemCount());
    }

    @Test
    public void offlineShowsItsDialog() {
        AppHost.offline();
        WallActivity a = open();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("No Internet Connection", shadowOf(d).getTitle().toString());
        assertNull(a.adapter);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.advance(0);
        assertFalse(d.isShowing());
    }

    @Test
    public void backDestroysAShownBannerAndLeaves() throws Exception {
        // With the "admob" setting the banner is shown. Up navigation must destroy it, checked
        // through the AdView's private "destroyed" field, and finish the activity. With "none", a
        // back press still finishes it.
        AppHost.status("BannerAndInterstitalAdType", "admob");
        WallActivity a = open();
        assertTrue(a.adView.isShown());
        ViewGroup bar = a.findViewById(R.id.toolbar_wall);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue((Boolean) field(a.adView, AdView.class, "destroyed"));
        assertTrue(a.isFinishing());

        AppHost.status("BannerAndInterstitalAdType", "none");
        WallActivity b = open();
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}
