/*
 * Tests for the home screen MainActivity and the HomeFragment it hosts in frame_layout. They cover
 * the category grid loaded from the database JSON, pull to refresh, the offline and read-error
 * paths, the confirm dialog on back, and where a tapped category leads. start builds the activity,
 * lets 100 ms of posted work run, and stores the fragment and grid in fields that the tests then
 * read. refresh, back and tap drive the screen the way a user would, and each then runs the looper
 * so the checks see the result.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextActivity;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.listener.CategoryAdapter;
import app.model.CategoryItem;
import app.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Two TextWishes entries. The fragment turns each into a CategoryItem whose third value is 3.
     */
    static final String AB = "{\"BestWishes\":{\"TextWishes\":[{\"name\":\"A\",\"logo\":\"a.png\"},{\"name\":\"B\",\"logo\":\"b.png\"}]}}";
    MainActivity main;
    HomeFragment home;
    RecyclerView grid;

    @Before
    public void setUp() {
        AppHost.attach();
    }

    void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the posted loading work and the grid layout finish, so the fragment's lists and the
        // grid's children exist.
        AppHost.advance(100);
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        grid = main.findViewById(R.id.recycler_home);
    }

    /** Pulls to refresh through the listener the screen set on the layout; the spinner must stop. */
    static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // Fires the listener the screen set, then gives its work 100 ms; the spinner must be off
        // by then.
        AppHost.pull(swipe);
        AppHost.advance(100);
        assertFalse(swipe.isRefreshing());
    }

    static void back(android.app.Activity activity) {
        // Sends a whole press, down then up, as a device would. advance(0) then runs any posted
        // dialog work.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.advance(0);
    }

    @Test
    public void gridShowsEveryCategoryAndRefreshReloadsWithoutDoubling() throws Exception {
        AppHost.database(AB);
        start();
        assertEquals(List.of(new CategoryItem("A", "a.png", 3), new CategoryItem("B", "b.png", 3)), home.categories);
        assertSame(home.adapter, grid.getAdapter());
        assertEquals("B", ((TextView) grid.getChildAt(1).findViewById(R.id.text_view1)).getText().toString());
        // The loading dialog was created and has closed once the load finished.
        assertFalse(home.progressDialog.isShowing());
        // Only the name "A" contains a capital A, so this renames the first category to "C" and
        // keeps a.png.
        AppHost.database(AB.replace("A", "C"));
        refresh(main.findViewById(R.id.swipeHome));
        assertEquals(List.of(new CategoryItem("C", "a.png", 3), new CategoryItem("B", "b.png", 3)), home.categories);
        // Two items, not four, so a refresh replaces the list rather than appending to it.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void offlineShowsTheDialogAndLoadsNothing() {
        AppHost.offline();
        start();
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        SplashTest.assertOfflineDialog(dialog, shadowOf(dialog).getTitle());
        // Offline, the fragment never creates its progress dialog or sets an adapter, so nothing
        // loads.
        assertNull(home.progressDialog);
        assertNull(grid.getAdapter());
    }

    @Test
    public void readErrorClosesTheLoadersAndToastsItsMessage() throws Exception {
        // A path that does not exist makes the read fail.
        System.setProperty("riddles.database", "/no/such/file.json");
        start();
        assertFalse(home.progressDialog.isShowing());
        // The failed read still closes the progress dialog and toasts a message beginning "Cannot
        // read database file".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot read database file"));
        refresh(home.swipeRefresh);
        // The refresh path reports the error too, giving a second toast, and refresh itself checks
        // that the spinner stopped.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backAsksFirstYesFinishesTheAppNoOnlyCloses() {
        start();
        back(main);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // No closes the dialog and leaves the app running; Yes, on the second press, finishes the
        // activity.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.advance(0);
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
        back(main);
        ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.advance(0);
        assertTrue(main.isFinishing());
    }

    Intent tap(int position, int view) {
        // Clicks the chosen view in the row at position and returns the intent the activity
        // started, if any.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, String name, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("Name"));
    }

    @Test
    public void tappingACategoryOpensItsScreenByName() throws Exception {
        AppHost.database(AB);
        start();
        // Starting the screen loaded the category interstitial ad.
        assertNotNull(CategoryAdapter.interstitialAd);
        // The first round runs with an empty ad type and the second with "admob". The old date set
        // at the end of each round makes an ad due for the next tap. Either way, the TextActivity
        // intent must be there right after the click.
        for (String adType : new String[] {"", "admob"}) {
            AppHost.status("BannerAndInterstitalAdType", adType);
            assertOpens(TextActivity.class, "A", tap(0, R.id.image_view));
            assertOpens(TextActivity.class, "B", tap(1, R.id.text_view1));
            AppHost.status("LAST_DATE_ADS", "2000-01-01 00:00:00");
        }
        // A category with type 1 opens WallActivity instead. The advance gives the new adapter its
        // layout pass, so the row at position 0 exists.
        grid.setAdapter(new CategoryAdapter(List.of(new CategoryItem("W", "w.png", 1)), main));
        AppHost.advance(100);
        assertOpens(WallActivity.class, "W", tap(0, R.id.image_view));
    }
}
