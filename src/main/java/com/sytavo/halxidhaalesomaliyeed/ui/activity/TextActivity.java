/*
 * Shows a list of text wishes read from the database's "TextWishes" node, with an optional AdMob
 * banner and a configurable spacing for native ads. onCreate checks the network first. With a
 * connection it builds the banner, the loading dialog, the adapter and the list, then starts
 * WishesLoadTask, whose background call registers a one-shot TextItemsListener that holds this
 * activity. Without a connection it only shows a dialog. The adView field is shared by the
 * lifecycle methods, which pause, resume and destroy the banner.
 */
package com.sytavo.halxidhaalesomaliyeed.ui.activity;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sytavo.halxidhaalesomaliyeed.App;
import com.sytavo.halxidhaalesomaliyeed.R;

import app.ads.listener.WishAdapter;
import app.model.WallItem;
import app.database.RiddleDatabase;
import app.ui.listener.TextBannerAdListener;
import app.ui.listener.TextBackListener;
import app.ui.listener.TextCancelListener;
import app.ui.listener.TextItemsListener;
import app.ui.listener.TextRefreshListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TextActivity extends AppCompatActivity {
    public static final int DEFAULT = 0;
    public AdView adView;
    public WishAdapter adapter;
    public LinearLayout adsContainer;
    public AlertDialog loadingDialog;
    public boolean nativeAdsEnabled;
    public RecyclerView recyclerView;
    public int itemCounter;
    public SwipeRefreshLayout swipeRefresh;
    public String title;
    /**
     * This same list instance is handed to WishAdapter in onCreate, so the adapter reads whatever
     * is later added to it.
     */
    public final List<WallItem> items = new ArrayList();
    /**
     * Stays 8 unless the native-ads resource reads "true", in which case it is parsed from a
     * string resource; a non-numeric value there makes Integer.parseInt throw
     * NumberFormatException inside onCreate.
     */
    public int nativeAdInterval = 8;

    /** Loads the text wishes from the database in the background. */
    public static final class WishesLoadTask extends AsyncTask {
        /**
         * A weak reference lets a finished activity be collected even while this task is still
         * queued.
         */
        public final WeakReference<TextActivity> activityRef;

        public WishesLoadTask(TextActivity textActivity) {
            this.activityRef = new WeakReference<>(textActivity);
        }

        @Override
        public Object doInBackground(Object[] params) {
            TextActivity textActivity = this.activityRef.get();
            // A null or finishing activity skips the query, so no listener is attached. Otherwise
            // only the registration happens here; the data arrives later through
            // TextItemsListener, not as this method's return value.
            if (textActivity != null && !textActivity.isFinishing()) {
                RiddleDatabase.reference.child("TextWishes").addListenerForSingleValueEvent(new TextItemsListener(textActivity));
            }
            return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = findViewById(R.id.toolbar_text);
        setSupportActionBar(toolbar);
        this.adsContainer = findViewById(R.id.ads_container);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (App.isNetworkAvailable()) {
            this.swipeRefresh = findViewById(R.id.swipeText);
            // Matches "admob" case-sensitively because ignoreCase is false, so "AdMob" or a null
            // status leaves adView null and every later banner call is skipped.
            if (StringsKt.equals(RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType"), "admob", false)) {
                AdView bannerView = new AdView(this);
                this.adView = bannerView;
                bannerView.setAdUnitId(String.valueOf(RiddleDatabase.getPrefManager().getStatus("AdmobBannerId")));
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.loadAd(new AdRequest.Builder().build());
                bannerView.setAdListener(new TextBannerAdListener(bannerView, this));
            }
            // The flag is compared as the exact string "true"; any other resource text keeps
            // native ads off and the interval at 8.
            if (Intrinsics.areEqual(getResources().getString(R.string.ADMOB_ADS_ENABLED_NATIVE), "true")) {
                this.nativeAdsEnabled = true;
                this.nativeAdInterval = Integer.parseInt(getResources().getString(R.string.NATIVE_ADS_ITEM_BETWWEN_ADS));
            }
            this.title = getIntent().getStringExtra("Name");
            // The dialog is shown at once and kept in loadingDialog, the only reference this class
            // holds to it.
            AlertDialog dialog = new LoadingDialog(this, "Wait...", R.style.Custom, false, null, null);
            dialog.show();
            this.loadingDialog = dialog;
            this.adapter = new WishAdapter(this.items, this);
            this.recyclerView = findViewById(R.id.TextRecyler);
            RecyclerView textList = this.recyclerView;
            if (textList != null) {
                textList.setHasFixedSize(true);
                textList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                textList.setAdapter(this.adapter);
            }
            // Started only after the adapter is attached to the list, so items added by the
            // listener have a view to appear in.
            new WishesLoadTask(this).execute(new Void[0]);
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue), ContextCompat.getColor(this, R.color.green), ContextCompat.getColor(this, R.color.purple), ContextCompat.getColor(this, R.color.orange));
                swipeRefreshLayout.setOnRefreshListener(new TextRefreshListener(this));
            }
        } else {
            new AlertDialog.Builder(this).setTitle("No Internet Connection").setMessage(R.string.internet).setPositiveButton("okk", TextCancelListener.INSTANCE).setIcon(R.drawable.ic_signal).show();
        }
        // Runs in both branches; without a connection title was never read, so the bar receives
        // null.
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(this.title);
        }
        // The toolbar's up arrow goes to TextBackListener, separate from onBackPressed.
        toolbar.setNavigationOnClickListener(new TextBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called. The banner is destroyed only while it is shown,
        // then the activity finishes directly.
        AdView banner = this.adView;
        // isShown is false when the banner or any ancestor view is not visible, so a banner never
        // attached to the screen is not destroyed here.
        if (banner != null && banner.isShown()) {
            banner.destroy();
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdView banner = this.adView;
        // The same isShown check as onBackPressed, so a banner that is not visible is neither
        // paused here nor resumed in onResume.
        if (banner != null && banner.isShown()) {
            banner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView banner = this.adView;
        if (banner != null && banner.isShown()) {
            banner.resume();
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
