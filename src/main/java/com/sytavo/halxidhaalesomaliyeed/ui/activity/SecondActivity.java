/*
 * Favourites screen: puts a FavouriteFragment into frame_layout under a toolbar whose up arrow
 * goes to SecondBackListener. A banner is built, loaded and handed with the activity to
 * SecondAdListener only when the network is available and the stored ad type is "admob". Offline,
 * an alert with SecondCancelListener shows instead and adView stays null. Back releases a shown
 * banner and finishes the screen without asking.
 */
package com.sytavo.halxidhaalesomaliyeed.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sytavo.halxidhaalesomaliyeed.App;
import com.sytavo.halxidhaalesomaliyeed.R;

import app.database.RiddleDatabase;
import app.ui.home.FavouriteFragment;
import app.ui.listener.SecondAdListener;
import app.ui.listener.SecondBackListener;
import app.ui.listener.SecondCancelListener;

/**
 * The favourites screen: FavouriteFragment under a toolbar, and a banner below.
 */
public final class SecondActivity extends AppCompatActivity {
    public AdView adView;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_second);
        Toolbar toolbar = findViewById(R.id.toolbar_second);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.favourites);
        // The up arrow goes through this listener rather than onOptionsItemSelected, which this
        // class does not override.
        toolbar.setNavigationOnClickListener(new SecondBackListener(this));
        adContainer = findViewById(R.id.ads_container);
        // The fragment shows its own dialog when offline.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new FavouriteFragment()).commit();
        // The network is checked once, at creation; a connection made later does not build the
        // banner until the screen is opened again.
        if (App.isNetworkAvailable()) {
            // The banner exists only for the "admob" type; otherwise adView stays null.
            if ("admob".equals(RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType"))) {
                adView = new AdView(this);
                adView.setAdUnitId(RiddleDatabase.getPrefManager().getStatus("AdmobBannerId"));
                adView.setAdSize(AdSize.BANNER);
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new SecondAdListener(adView, this));
            }
        } else {
            new AlertDialog.Builder(this).setTitle("No Internet Connection").setMessage(R.string.internet).setPositiveButton("okk", SecondCancelListener.INSTANCE).setIcon(R.drawable.ic_signal).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips super and the fragment back stack: it finishes the screen directly, after
        // releasing a visible banner.
        if (adView != null && adView.isShown()) {
            adView.destroy();
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same isShown rule as on the home screen: a banner that is not visible in a window is
        // neither paused nor resumed.
        if (adView != null && adView.isShown()) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null && adView.isShown()) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Released here too, so a banner that was never shown does not outlive the screen.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
