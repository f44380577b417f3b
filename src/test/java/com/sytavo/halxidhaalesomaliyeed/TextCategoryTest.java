/*
 * Tests TextCategory, the screen that lists text categories from the database. The tests cover
 * opening it from MainActivity's menu, refreshing after the database changes, searching, the
 * favourites menu, back navigation and the offline dialog. `start` builds the screen and lets 100
 * ms pass so loading finishes. `search` types a query and waits for the displayed list to change.
 * The refresh and back steps use helpers from HomeTest.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.SecondActivity;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextCategory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.model.CategoryItem;

@RunWith(RobolectricTestRunner.class)
public class TextCategoryTest {
    @Before
    public void setUp() {
        AppHost.attach();
    }

    static TextCategory start() {
        TextCategory screen = Robolectric.buildActivity(TextCategory.class).setup().get();
        AppHost.advance(100);
        return screen;
    }

    @Test
    public void opensFromTheHomeMenuShowsTheCategoriesAndRefreshReloads() throws Exception {
        AppHost.database(HomeTest.AB);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_text_category);
        TextCategory screen = AppHost.launched(TextCategory.class);
        // The expected items for HomeTest.AB, both with type 3.
        CategoryItem a = new CategoryItem("A", "a.png", 3), b = new CategoryItem("B", "b.png", 3);
        assertEquals(List.of(a, b), screen.adapter.displayedItems);
        assertSame(screen.adapter, ((RecyclerView) screen.findViewById(R.id.recyler_cat)).getAdapter());
        assertFalse(screen.getLoadingDialog().isShowing());
        // The replacement is case-sensitive, so the title changes to "C" while "a.png" stays as it
        // is, as the next assertion expects.
        AppHost.database(HomeTest.AB.replace("A", "C"));
        HomeTest.refresh(screen.findViewById(R.id.swipeTextCategory));
        assertEquals(List.of(new CategoryItem("C", "a.png", 3), b), screen.adapter.displayedItems);
    }

    /**
     * The query is set without being submitted, and the filter result arrives later. Each round
     * runs 10 ms of scheduled work and sleeps 10 ms of real time, for at most 300 rounds, until
     * the list differs from the snapshot. `shown` is the adapter's own list object, so changes are
     * seen only if the adapter updates it in place. A result equal to the snapshot uses up all 300
     * rounds.
     */
    static List<String> search(TextCategory screen, String query) throws Exception {
        Toolbar bar = screen.findViewById(R.id.toolbar_text_cat);
        List<CategoryItem> shown = screen.adapter.displayedItems, before = new ArrayList<>(shown);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        for (int i = 0; i < 300 && shown.equals(before); i++) {
            AppHost.advance(10);
            Thread.sleep(10);
        }
        List<String> titles = new ArrayList<>();
        shown.forEach(item -> titles.add(item.title));
        return titles;
    }

    @Test
    public void searchFiltersByTrimmedTitleIgnoringCaseAndEmptyBringsAllBack() throws Exception {
        TextCategory screen = start();
        // Leading and trailing spaces and mixed case still match the title.
        assertEquals(List.of("Halxidhaale Adag"), search(screen, "  hALXIDHAALE adag "));
        // An empty query brings back all three categories in their original order.
        assertEquals(List.of("Halxidhaale Fudud", "Halxidhaale Adag", "Maahmaahyo"), search(screen, ""));
        // A substring found anywhere in the title matches.
        assertEquals(List.of("Maahmaahyo"), search(screen, "aah"));
    }

    @Test
    public void favouritesOpensSecondActivityAndBackLeaves() {
        TextCategory screen = start();
        shadowOf(screen).clickMenuItem(R.id.action_fav);
        // The favourites menu item starts SecondActivity.
        assertEquals(SecondActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Toolbar bar = screen.findViewById(R.id.toolbar_text_cat);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
        screen = start();
        // A fresh screen also checks the back-press path.
        HomeTest.back(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineShowsTheDialog() {
        AppHost.offline();
        start();
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        SplashTest.assertOfflineDialog(dialog, shadowOf(dialog).getTitle());
    }
}
