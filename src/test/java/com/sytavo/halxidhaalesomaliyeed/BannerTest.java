/*
 * Robolectric tests for the banner ad on each screen. They check that the banner sits alone in the
 * ads container, that it pauses, resumes and is destroyed along with its activity, and that a
 * banner is made only when the stored ad type is "admob". CountingAdView replaces AdView's pause,
 * resume and destroy with counters that the tests read. Every screen is opened with a "Name" extra
 * by open. banner fetches the AdView through TextCategory's getter or, on the other screens,
 * through their adView field.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.*;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowTextView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerTest.CountingAdView.class, instrumentedPackages = {"com.google.android.gms.ads"})
public class BannerTest {
    // The instrumentedPackages setting in the Config is what lets this shadow take hold of the ads
    // library's AdView. Its counters are static, so every AdView made in a test adds to the same
    // three totals.
    @Implements(AdView.class)
    public static class CountingAdView extends ShadowTextView {
        static int pauses, resumes, destroys;

        @Implementation
        public void pause() {
            pauses++;
        }

        @Implementation
        public void resume() {
            resumes++;
        }

        @Implementation
        public void destroy() {
            destroys++;
        }
    }

    @Before
    public void setUp() {
        AppHost.attach();
        // The counters are static and outlive a test method, so they must be zeroed after attach,
        // or counts from earlier tests would leak in.
        CountingAdView.pauses = CountingAdView.resumes = CountingAdView.destroys = 0;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("Name", "Halxidhaale Fudud");
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static AdView banner(Activity screen) {
        return screen instanceof TextCategory ? ((TextCategory) screen).getAdView() : ReflectionHelpers.getField(screen, "adView");
    }

    private static ViewGroup container(Activity screen) {
        return screen.findViewById(R.id.ads_container);
    }

    // Exactly one child, that child is the banner, and isShown also requires every ancestor to be
    // visible.
    private static void assertShownAlone(Activity screen) {
        assertEquals(1, container(screen).getChildCount());
        assertSame(banner(screen), container(screen).getChildAt(0));
        assertTrue(banner(screen).isShown());
    }

    @Test
    public void homeBannerShowsOnLoadReloadsOnCloseAndFollowsTheScreenWhileShown() {
        AppHost.status("BannerAndInterstitalAdType", "admob");
        ActivityController<MainActivity> controller = open(MainActivity.class);
        MainActivity main = controller.get();
        AppHost.advance(100);
        assertShownAlone(main);
        // While the banner is visible, one pause and resume cycle adds exactly one to each
        // counter.
        controller.pause().resume();
        assertEquals(1, CountingAdView.pauses);
        assertEquals(1, CountingAdView.resumes);
        main.adView.setVisibility(View.GONE);
        // With the banner GONE, the total stays at 2 (1 pause + 1 resume), so the screen only
        // forwards pause and resume to a banner that is shown.
        controller.pause().resume();
        assertEquals(2, CountingAdView.pauses + CountingAdView.resumes);

        container(main).removeAllViews();
        AdListener listener = ReflectionHelpers.getField(main.adView, "listener");
        // onAdClosed must not re-add the banner at once; it comes back alone only after 100 ms on
        // the main looper.
        listener.onAdClosed();
        assertEquals(0, container(main).getChildCount());
        AppHost.advance(100);
        assertShownAlone(main);

        controller.pause().stop().destroy();
        assertEquals(1, CountingAdView.destroys);
    }

    @Test
    public void everyScreenHasItsBannerOnlyForAdmobAndDestroysItOnBack() {
        Class<?>[] screens = {SecondActivity.class, TextActivity.class, TextCategory.class, WallActivity.class};
        for (Class<?> type : screens) {
            AppHost.status("BannerAndInterstitalAdType", "admob");
            Activity screen = open((Class<? extends Activity>) type).get();
            AppHost.advance(100);
            assertShownAlone(screen);
            AdListener listener = ReflectionHelpers.getField(banner(screen), "listener");
            listener.onAdLoaded();
            assertShownAlone(screen);
            // Back must finish the screen, and by the final count it also destroys that screen's
            // banner.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());

            AppHost.status("BannerAndInterstitalAdType", "facebook");
            screen = open((Class<? extends Activity>) type).get();
            AppHost.advance(100);
            // Under "facebook" no AdView is created; the screen's name labels a failing assertion.
            assertNull(type.getSimpleName(), banner(screen));
        }
        // Four screens opened under "admob" and each closed with back gives 4 destroys. The
        // "facebook" openings add none, since they made no banner.
        assertEquals(4, CountingAdView.destroys);
        // The status is still "facebook" from the last loop pass, so MainActivity must have no
        // banner either.
        assertNull(open(MainActivity.class).get().adView);
    }
}
