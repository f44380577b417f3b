package app.ui.listener;

import android.widget.LinearLayout;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.SecondActivity;

public final class SecondAdListener extends d.c.b.b.a.c_2 {
    public final d.c.b.b.a.h_2 adView;
    public final SecondActivity activity;

    public SecondAdListener(d.c.b.b.a.h_2 adView, SecondActivity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void b() {
        // Requests a new ad
        d.c.b.b.a.j_2 view = adView;
        // Each call builds a new request from a default builder.
        d.c.b.b.a.e_2.a builder = new d.c.b.b.a.e_2.a();
        view.b(new d.c.b.b.a.e_2(builder));
    }

    @Override
    public void e() {
        // 0 is View.VISIBLE. Clearing first detaches adView if an earlier call added it, since
        // adding a view that already has a parent throws; a null container leaves it unattached.
        adView.setVisibility(0);
        LinearLayout container = activity.adContainer;
        if (container != null) {
            container.removeAllViews();
        }
        LinearLayout container1 = activity.adContainer;
        if (container1 != null) {
            container1.addView(adView);
        }
    }
}
