/*
 * Tests TextActivity, which uses the "Name" extra to build a WallItem list from the matching
 * database entry. Plain text becomes viewType 3, an image URL becomes viewType 1, and a slot of
 * viewType 2 carrying the same value follows every eighth item. `open` starts the activity and
 * lets 100 ms pass so the load finishes. `pull` triggers a swipe refresh, `up` clicks the toolbar
 * navigation, and `title` reads the toolbar title. The tests also cover the offline dialog, read
 * errors and the row actions: answer, share, copy and opening ShowActivity.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.*;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.model.WallItem;

/** TextActivity, its text rows (WishAdapter, interstitials off) and ShowActivity. */
@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    /**
     * The application context used for intents, strings, the clipboard and the application shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHost.attach();
    }

    private TextActivity open(String name) {
        TextActivity a = Robolectric.buildActivity(TextActivity.class,
                new Intent(app, TextActivity.class).putExtra("Name", name)).setup().get();
        AppHost.advance(100);
        return a;
    }

    /**
     * The toolbar's navigation icon is an ImageButton child, so clicking every ImageButton
     * triggers up navigation.
     */
    private static void up(Activity a) {
        Toolbar bar = a.findViewById(R.id.toolbar_text);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
    }

    private static void pull(TextActivity a) throws Exception {
        AppHost.pull(a.swipeRefresh);
        AppHost.advance(100);
    }

    private static String title(Activity a) {
        return String.valueOf(((Toolbar) a.findViewById(R.id.toolbar_text)).getTitle());
    }

    @Test
    public void showsTheNamedCategorysTextsAndImagesAndRefreshReloadsTheSameList() throws Exception {
        TextActivity a = open("Halxidhaale Adag");
        assertEquals("Halxidhaale Adag", title(a));
        // For this name the expected list has seven items: a text row at index 4 (type 3) and an
        // image URL at index 6 (type 1).
        assertEquals(7, a.adapter.getItemCount());
        assertEquals(new WallItem("What disappears as soon as you say its name?\nSilence", 3), a.items.get(4));
        assertEquals(new WallItem("https://example.com/riddles/hard-1.png", 1), a.items.get(6));
        View row = a.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("The more you take, the more you leave behind. What are they?",
                ((TextView) row.findViewById(R.id.text_riddle)).getText().toString());
        ArrayList<WallItem> before = new ArrayList<>(a.items);
        pull(a);
        // No doubling: the same texts once more (the ad-slot counter carries over between loads).
        a.items.removeIf(item -> item.viewType == 2);
        assertEquals(before, a.items);
        // The refresh indicator must be cleared once the reload finishes.
        assertFalse(a.swipeRefresh.isRefreshing());
    }

    @Test
    public void anAdSlotFollowsEveryEighthItemOfTheMatchingEntryOnly() throws Exception {
        // Entry B comes first so the test also shows that only the entry named "A" is read. A
        // holds 16 values, t1 to t16.
        StringBuilder json = new StringBuilder("{\"BestWishes\":{\"TextWishes\":[{\"name\":\"B\",\"image\":[\"x\"]},"
                + "{\"name\":\"A\",\"image\":[\"t1\"");
        for (int i = 2; i <= 16; i++) json.append(",\"t").append(i).append('"');
        AppHost.database(json.append("]}]}}").toString());
        TextActivity a = open("A");
        // Sixteen values plus two slots gives 18. t1 to t8 fill indices 0 to 7, and the slot at 8
        // repeats "t8". t9 to t16 fill 9 to 16, and the slot at 17 repeats "t16".
        assertEquals(18, a.items.size());
        assertEquals(new WallItem("t8", 2), a.items.get(8));
        assertEquals(new WallItem("t16", 2), a.items.get(17));
        // "t9" is plain text, so it gets type 3.
        assertEquals(new WallItem("t9", 3), a.items.get(9));
    }

    @Test
    public void offlineShowsTheDialogAndBuildsNoList() {
        AppHost.offline();
        TextActivity a = open("Maahmaahyo");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(d).getTitle().toString());
        assertEquals(app.getString(R.string.internet), shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.advance(0);
        assertFalse(d.isShowing());
        // Offline, no adapter is ever created.
        assertNull(a.adapter);
    }

    @Test
    public void unknownNameLeavesTheListEmptyReadErrorStopsLoadersAndBackLeaves() throws Exception {
        // An unknown name still creates an adapter, but it holds no items.
        TextActivity a = open("No such category");
        assertEquals(0, a.adapter.getItemCount());
        System.setProperty("riddles.database", "/no/such/file.json");
        // The indicator is switched on first, so the assertion below proves the read-error path
        // turns it off. The loading dialog must be hidden as well.
        a.swipeRefresh.setRefreshing(true);
        pull(a);
        assertFalse(a.swipeRefresh.isRefreshing());
        assertFalse(a.loadingDialog.isShowing());
        up(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void textRowAnswersSharesCopiesAndOpensTheWholeText() throws Exception {
        // One value with three lines: the first is the question, the rest is the answer.
        AppHost.database("{\"BestWishes\":{\"TextWishes\":[{\"name\":\"C\",\"image\":[\"Q?\\nA1\\nA2\"]}]}}");
        TextActivity a = open("C");
        View row = a.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Q?", ((TextView) row.findViewById(R.id.text_riddle)).getText().toString());

        row.findViewById(R.id.button_answer).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        // The answer dialog shows every line after the first, joined by newlines.
        assertEquals("A1\nA2", ((TextView) answer.findViewById(R.id.text_answer)).getText().toString());
        answer.findViewById(R.id.button_close).performClick();
        assertFalse(answer.isShowing());

        ShadowApplication shadowApp = shadowOf(app);
        String[][] apps = {{"com.facebook.katana", "Facebook"}, {"com.whatsapp", "Whatsapp"}};
        int[] buttons = {R.id.button_facebook, R.id.button_whatsapp};
        // The Facebook and WhatsApp buttons send ACTION_SEND aimed at each app's package, carrying
        // only the question line.
        for (int i = 0; i < 2; i++) {
            row.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i][0], sent.getPackage());
            assertEquals("Q?", sent.getStringExtra(Intent.EXTRA_TEXT));
        }
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents it
        // cannot resolve, so each button must show "<App> have not been installed". Checking is
        // switched off again so the starts that follow are not affected.
        shadowApp.checkActivities(true);
        for (int i = 0; i < 2; i++) {
            row.findViewById(buttons[i]).performClick();
            assertEquals(apps[i][1] + " have not been installed", ShadowToast.getTextOfLatestToast());
        }
        shadowApp.checkActivities(false);

        row.findViewById(R.id.button_share).performClick();
        // The general share wraps its send intent in a chooser.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Q?", inner.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.button_copy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Q?", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // Tapping the riddle text opens ShowActivity with the whole value, not just the question.
        row.findViewById(R.id.text_riddle).performClick();
        ShowActivity show = AppHost.launched(ShowActivity.class);
        assertEquals("Q?\nA1\nA2", ((TextView) show.findViewById(R.id.showmammaaksa)).getText().toString());
        assertEquals("Halxidhaale", title(show));
        up(show);
        assertTrue(show.isFinishing());
    }

    @Test
    public void showActivityWithoutTheExtraShowsNothing() {
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // Without the extra, the text view stays empty.
        assertEquals("", ((TextView) show.findViewById(R.id.showmammaaksa)).getText().toString());
    }
}
