/*
 * Home activity: puts a HomeFragment into frame_layout under the toolbar. When the stored ad type
 * is "admob", it builds a banner whose unit id comes from the stored preferences and hands it,
 * with the activity, to MainAdListener; the banner is not added to adContainer here. The menu
 * opens TextCategory or SecondActivity, back asks before leaving, and the banner is paused,
 * resumed and destroyed with the activity. No network check is made here, since HomeFragment does
 * its own.
 */
package com.sytavo.halxidhaalesomaliyeed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sytavo.halxidhaalesomaliyeed.R;

import app.database.RiddleDatabase;
import app.ui.home.HomeFragment;
import app.ui.listener.ExitDismissListener;
import app.ui.listener.FinishAffinityListener;
import app.ui.listener.MainAdListener;

/**
 * The home screen: the category grid of HomeFragment under a toolbar, and a banner below.
 */
public final class MainActivity extends AppCompatActivity {
    public AdView adView;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        adContainer = findViewById(R.id.ads_container);
        // replace removes whatever fragment the container holds, so each onCreate leaves one
        // HomeFragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new HomeFragment()).commit();
        // The banner exists only for the "admob" type; otherwise adView stays null.
        if ("admob".equals(RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType"))) {
            adView = new AdView(this);
            adView.setAdUnitId(RiddleDatabase.getPrefManager().getStatus("AdmobBannerId"));
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new MainAdListener(adView, this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text_category) {
            startActivity(new Intent(this, TextCategory.class));
        } else if (item.getItemId() == R.id.action_fav) {
            startActivity(new Intent(this, SecondActivity.class));
        }
        // Other items start nothing and still reach super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /** Asks before leaving: yes finishes the app, no only closes the dialog. */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.exit_question);
        builder.setPositiveButton(R.string.yes, new FinishAffinityListener(builder, this));
        builder.setNegativeButton(R.string.no, ExitDismissListener.INSTANCE);
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isShown is true only when the view and all its ancestors are visible and it is in a
        // window, so a banner that is not yet attached is neither paused here nor resumed below.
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
        // Destroyed whenever it exists, shown or not, before the activity itself goes.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
