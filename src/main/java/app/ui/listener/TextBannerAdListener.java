package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextActivity;

import org.jetbrains.annotations.NotNull;

import d.c.b.b.a.c_2;
import d.c.b.b.a.e_2;
import d.c.b.b.a.h_2;

/**
 * Banner callbacks for the TextActivity ad container.
 */
public final class TextBannerAdListener extends c_2 {

    @NonNull @NotNull
    public final h_2 adView;

    @NonNull @NotNull
    public final TextActivity activity;

    public TextBannerAdListener(@NonNull @NotNull h_2 adView, @NonNull @NotNull TextActivity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    // Request a new ad
    @Override
    public void b() {
        adView.b(new e_2(new e_2.a()));
    }

    // Show the ad view in the container
    @Override
    public void e() {
        adView.setVisibility(View.VISIBLE);
        if (activity.adContainer != null) {
            // Clearing first keeps the banner as the only child. It also detaches the banner if it
            // is already in this container, since addView throws for a view that still has a
            // parent.
            activity.adContainer.removeAllViews();
        }
        if (activity.adContainer != null) {
            activity.adContainer.addView(adView);
        }
    }
}
