/*
 * Tests for the interstitial ad flow in CategoryAdapter and WishAdapter. The flow covers loading
 * each adapter's static ad, deciding from the stored LAST_DATE_ADS time whether an ad is due, and
 * showing a "Jaalala" progress dialog for 1500 ms before the ad. It also covers sharing a riddle
 * to other apps once the ad step is over. setUp gives both adapters a plain host Activity and
 * empty lists, so most tests call adapter methods directly without a real screen. The ad type and
 * the last ad time live in the preferences that AppHost.status writes and stored reads back.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.*;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import app.ads.listener.*;
import app.database.*;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private static final String TYPE = "BannerAndInterstitalAdType";
    private Activity activity;
    private CategoryAdapter category;
    private WishAdapter wish;

    @Before
    public void setUp() {
        AppHost.attach();
        // A bare activity gives the adapters a context and records the intents they start.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        category = new CategoryAdapter(new ArrayList<>(), activity);
        wish = new WishAdapter(new ArrayList<>(), activity);
    }

    private static String stored() {
        return RiddleDatabase.getPrefManager().getStatus("LAST_DATE_ADS");
    }

    private static View row(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Returns the latest dialog after checking that it is a showing ProgressDialog with the
     * message "Jaalala".
     */
    private static ProgressDialog jaalala() {
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Jaalala", shadowOf(dialog).getMessage());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void categoryTapShowsJaalalaThenTheAdThenLoadsTheNext() {
        AppHost.status(TYPE, "admob");
        TextCategory screen = Robolectric.buildActivity(TextCategory.class).setup().get();
        AppHost.advance(100);
        InterstitialAd ad = CategoryAdapter.interstitialAd;
        // Tapping the first category's image starts the dialog and then the ad step.
        row(screen, R.id.recyler_cat).findViewById(R.id.image_view).performClick();
        ProgressDialog dialog = jaalala();
        // The dialog and the old ad last through 1499 ms. At 1500 ms the dialog closes and a new
        // ad replaces the old one, so the close is posted with exactly that delay.
        AppHost.advance(1499);
        assertTrue(dialog.isShowing());
        assertSame(ad, CategoryAdapter.interstitialAd);
        AppHost.advance(1);
        assertFalse(dialog.isShowing());
        assertNotNull(CategoryAdapter.interstitialAd);
        assertNotSame(ad, CategoryAdapter.interstitialAd);
    }

    @Test
    public void facebookTapWhenAnAdIsDueSharesTheRiddleOnlyAfterTheAd() {
        AppHost.status(TYPE, "admob");
        // A date long past makes shouldShowAd report an ad as due for this tap.
        AppHost.status("LAST_DATE_ADS", "2000-01-01 00:00:00");
        Intent intent = new Intent(activity, TextActivity.class).putExtra("Name", "Halxidhaale Fudud");
        TextActivity screen = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        AppHost.advance(100);
        View row = row(screen, R.id.TextRecyler);
        String question = ((TextView) row.findViewById(R.id.text_riddle)).getText().toString();
        row.findViewById(R.id.button_facebook).performClick();
        ProgressDialog dialog = jaalala();
        // Nothing has started yet: the share waits until after the dialog and the ad.
        assertNull(shadowOf(screen).getNextStartedActivity());
        AppHost.advance(1500);
        assertFalse(dialog.isShowing());
        Intent sent = shadowOf(screen).getNextStartedActivity();
        // The Facebook share targets the package com.facebook.katana and carries the riddle's text
        // as EXTRA_TEXT.
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(question, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shouldShowAdWaitsMoreThanAdMobTimeFromTheStoredTime() throws Exception {
        // With no stored time, the first check returns false and stores the current time as
        // "yyyy-MM-dd HH:mm:ss" (within 2 s of now).
        assertFalse(category.shouldShowAd());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String first = stored();
        assertTrue(Math.abs(format.parse(first).getTime() - System.currentTimeMillis()) < 2000);
        // A check right after is not due and leaves the stored time as it was.
        assertFalse(wish.shouldShowAd());
        assertEquals(first, stored());

        // Stored times drop the milliseconds. When the current second is more than 700 ms gone,
        // the 400 ms sleep moves the next steps early into a fresh second, so running time cannot
        // push the 60-second case over the limit.
        if (System.currentTimeMillis() % 1000 > 700) Thread.sleep(400);
        long now = System.currentTimeMillis();
        String sixty = format.format(new Date(now - 60_000));
        AppHost.status("LAST_DATE_ADS", sixty);
        // Exactly 60 s ago is not due, and the stored time is kept.
        assertFalse(category.shouldShowAd());
        assertEquals(sixty, stored());
        // At 61 s ago an ad is due, and the stored time is reset to now, allowing one second for
        // the dropped milliseconds.
        AppHost.status("LAST_DATE_ADS", format.format(new Date(now - 61_000)));
        assertTrue(wish.shouldShowAd());
        assertTrue(format.parse(stored()).getTime() >= now - 1000);

        // Text that does not parse as a date gives false and is left in place.
        AppHost.status("LAST_DATE_ADS", "yesterday");
        assertFalse(category.shouldShowAd());
        assertEquals("yesterday", stored());
    }

    @Test
    public void adIsEnabledOnlyForAdmobWithALoadedAdAndLoadsDoNotOverlap() {
        AppHost.status(TYPE, "admob");
        category.loadInterstitialAd();
        category.loadInterstitialAd();
        wish.loadInterstitialAd();
        wish.loadInterstitialAd();
        // Four load calls (two per adapter), yet neither adapter is enabled before its load
        // completes.
        assertFalse(category.isAdmobInterstitialEnabled() || wish.isAdmobInterstitialEnabled());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Exactly two main-looper tasks, after which the looper is idle. So each adapter started
        // one load, and its repeated call did not add a second.
        looper.runOneTask();
        looper.runOneTask();
        assertTrue(looper.isIdle());
        assertTrue(category.isAdmobInterstitialEnabled() && wish.isAdmobInterstitialEnabled());
        AppHost.status(TYPE, "facebook");
        // The type is read on every call, so switching to "facebook" disables both adapters even
        // though their ads are loaded.
        assertFalse(category.isAdmobInterstitialEnabled() || wish.isAdmobInterstitialEnabled());
    }

    @Test
    public void loadingDialogClosesAndTheAdShowsOnlyForAdmob() {
        category.loadInterstitialAd();
        wish.loadInterstitialAd();
        // No type is set yet, and the loads still complete here.
        AppHost.advance(0);
        InterstitialAd categoryAd = CategoryAdapter.interstitialAd, wishAd = WishAdapter.interstitialAd;
        AppHost.status(TYPE, "facebook");
        category.showLoadingThenAd();
        Dialog first = jaalala();
        wish.showLoadingThenAd();
        Dialog second = jaalala();
        AppHost.advance(1500);
        assertFalse(first.isShowing() || second.isShowing());
        assertSame(categoryAd, CategoryAdapter.interstitialAd);
        // Under "facebook" both dialogs close after 1500 ms, but no callback was put on the wish
        // ad and the category ad stays the same, so neither ad was shown.
        assertNull(ReflectionHelpers.getField(wishAd, "callback"));

        AppHost.status(TYPE, "admob");
        wish.showLoadingThenAd();
        AppHost.advance(1500);
        assertNotNull(WishAdapter.interstitialAd);
        // Under "admob" the ad is shown and a new one replaces it.
        assertNotSame(wishAd, WishAdapter.interstitialAd);
    }

    @Test
    public void shareAfterTheAdReachesEachTargetOrSaysTheAppIsMissing() {
        AppHost.status(TYPE, "admob");
        wish.loadInterstitialAd();
        AppHost.advance(0);
        // The first four ShareTarget constants map, in order, to these packages and names.
        String[] apps = {"com.facebook.katana", "com.twitter.android", "com.instagram.android", "com.whatsapp"};
        String[] names = {"Facebook", "Twitter", "Instagram", "Whatsapp"};
        for (ShareTarget target : ShareTarget.values()) {
            wish.shareAfterAd(target, "q");
            AppHost.advance(1500);
            Intent sent = shadowOf(activity).getNextStartedActivity();
            int i = target.ordinal();
            if (i < 4) {
                assertEquals(apps[i], sent.getPackage());
                assertEquals("q", sent.getStringExtra(Intent.EXTRA_TEXT));
            } else if (target == ShareTarget.SHARE) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                assertEquals("q", ((Intent) sent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
            } else {
                assertNull(sent);
            }
        }
        // With no ad loaded, the Facebook share still goes out under both ad types.
        WishAdapter.interstitialAd = null;
        for (String type : new String[] {"admob", "facebook"}) {
            AppHost.status(TYPE, type);
            wish.shareAfterAd(ShareTarget.FACEBOOK, "q");
            AppHost.advance(1500);
            assertEquals(apps[0], shadowOf(activity).getNextStartedActivity().getPackage());
        }
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("q", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // From here on, starting an intent with no matching activity fails, so each app share must
        // fall back to a "<Name> have not been installed" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < 4; i++) {
            wish.shareAfterAd(ShareTarget.values()[i], "q");
            AppHost.advance(1500);
            assertEquals(names[i] + " have not been installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void newRowsKeepALoadedAdAndAnswerShowsItOnlyWhenDue() {
        AppHost.status(TYPE, "admob");
        wish.loadInterstitialAd();
        category.loadInterstitialAd();
        AppHost.advance(0);
        InterstitialAd ad = WishAdapter.interstitialAd, categoryAd = CategoryAdapter.interstitialAd;
        // Creating new rows must not replace an ad that is already loaded.
        wish.onCreateViewHolder(new FrameLayout(activity), 3);
        category.onCreateViewHolder(new FrameLayout(activity), 3);
        AppHost.advance(0);
        assertSame(ad, WishAdapter.interstitialAd);
        assertSame(categoryAd, CategoryAdapter.interstitialAd);

        AnswerClickListener answer = new AnswerClickListener(wish, "A");
        answer.onClick(null);
        // Not due yet: the answer click does not show the ad, so the ad has no callback.
        assertNull(ReflectionHelpers.getField(ad, "callback"));
        AppHost.status("LAST_DATE_ADS", "2000-01-01 00:00:00");
        answer.onClick(null);
        // Once due, the ad is shown with a ReloadAfterAdCallback, and running the looper swaps in
        // a new ad.
        assertTrue(ReflectionHelpers.getField(ad, "callback") instanceof ReloadAfterAdCallback);
        AppHost.advance(0);
        assertNotSame(ad, WishAdapter.interstitialAd);
    }
}
