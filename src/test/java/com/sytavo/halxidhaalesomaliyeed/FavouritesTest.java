/*
 * Tests for the favourites screen SecondActivity and for FavoritesStore. FavoritesStore reads a
 * Gson list of WallItem from the "MY_FAVORITE" preferences under "favoritesList". store writes raw
 * JSON into that slot before a screen or store reads it. items builds count entries, each with
 * image "q<i>", a newline, "a", and viewType 3. The tests cover strict parsing, how stored entries
 * become WishAdapter rows with ad slots, the empty state, the refresh spinner's timing, the
 * toolbar back arrow and the offline dialogs.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParseException;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.SecondActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.listener.WishAdapter;
import app.model.WallItem;
import app.storage.FavoritesStore;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Before
    public void setUp() {
        AppHost.attach();
    }

    private static void store(String json) {
        // commit writes synchronously, so a store or activity created right after sees the new
        // value.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_FAVORITE", Context.MODE_PRIVATE)
                .edit().putString("favoritesList", json).commit();
    }

    private static String items(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // For count 2 this yields
            // [{"image":"q0\na","viewType":3},{"image":"q1\na","viewType":3}]. The doubled
            // backslash leaves a JSON newline escape, so the parsed image really contains a
            // newline.
            json.append(i == 0 ? "" : ",").append("{\"image\":\"q").append(i).append("\\na\",\"viewType\":3}");
        }
        return json.append("]").toString();
    }

    private static SecondActivity open() {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        AppHost.advance(100);
        return activity;
    }

    @Test
    public void storeReadsTheGsonListNullWhenEmptyAndRejectsTrailingText() {
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());
        // A missing key and an empty string both give null, not an empty list.
        assertNull(store.getFavorites());
        store("");
        assertNull(store.getFavorites());
        store(items(2));
        List<WallItem> list = store.getFavorites();
        assertEquals(2, list.size());
        assertEquals(new WallItem("q1\na", 3), list.get(1));
        // Text after a valid array must throw JsonParseException, so the whole string has to be
        // one JSON value.
        store(items(1) + " x");
        try {
            store.getFavorites();
            fail();
        } catch (JsonParseException expected) {
        }
    }

    @Test
    public void storedItemsBecomeImageRowsWithAnAdSlotAfterEveryEighth() {
        store(items(17));
        SecondActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyeler_fav);
        List<WallItem> rows = ((WishAdapter) list.getAdapter()).fullList;
        // Seventeen items plus an ad slot after the 8th and the 16th make 19 rows. Items 0–7 take
        // rows 0–7 and the ad takes row 8. Items 8–15 take rows 9–16, the next ad takes row 17 and
        // item 16 takes row 18.
        assertEquals(19, rows.size());
        // Stored viewType 3 comes back as 1 on image rows, and ad rows are WallItem(null, 2).
        assertEquals(new WallItem("q0\na", 1), rows.get(0));
        assertEquals(new WallItem("q7\na", 1), rows.get(7));
        assertEquals(new WallItem(null, 2), rows.get(8));
        assertEquals(new WallItem("q8\na", 1), rows.get(9));
        assertEquals(new WallItem(null, 2), rows.get(17));
        assertEquals(new WallItem("q16\na", 1), rows.get(18));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.errortext).getVisibility());
    }

    @Test
    public void nothingStoredHidesTheListAndShowsTheErrorViews() {
        // With nothing stored, the list is hidden and both error views are shown.
        SecondActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.recyeler_fav).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errortext).getVisibility());
    }

    @Test
    public void pullToRefreshSpinsForTwoSeconds() throws Exception {
        SwipeRefreshLayout swipe = open().findViewById(R.id.swipeFav);
        AppHost.pull(swipe);
        // Still spinning at 1999 ms and stopped at 2000 ms, so the stop is posted with a 2000 ms
        // delay.
        AppHost.advance(1999);
        assertTrue(swipe.isRefreshing());
        AppHost.advance(1);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void toolbarBackArrowLeaves() {
        SecondActivity activity = open();
        ViewGroup toolbar = activity.findViewById(R.id.toolbar_second);
        // The toolbar's navigation arrow is an ImageButton child, so clicking each ImageButton
        // reaches it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheActivityAndTheFragmentEachShowADialogThatOkCancels() {
        AppHost.offline();
        open();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Offline, exactly two dialogs appear: one from the activity and one from its fragment.
        assertEquals(2, dialogs.size());
        for (Dialog dialog : dialogs) {
            assertTrue(dialog.isShowing());
            boolean[] cancelled = {false};
            // Catches the cancel, so OK must cancel the dialog rather than just dismiss it.
            dialog.setOnCancelListener(d -> cancelled[0] = true);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the posted dismiss and cancel messages before the checks.
            AppHost.advance(0);
            assertTrue(cancelled[0]);
            assertFalse(dialog.isShowing());
        }
    }
}
