/*
 * Screen that lists WallItem entries through a WishAdapter in a vertical RecyclerView, titled with
 * the "Name" extra. onCreate checks the network first. When it is up, it sets up an optional
 * banner and the native-ad interval, shows a loading dialog, wires the list, scroll and
 * swipe-refresh listeners, and starts LoadCategoriesTask, which registers a one-time listener on
 * the "Category" node. The paging and count fields are only declared here with starting values,
 * and the lifecycle methods pause, resume and release the banner.
 */
package com.sytavo.halxidhaalesomaliyeed.ui.activity;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.listener.WishAdapter;
import app.database.RiddleDatabase;
import app.model.WallItem;
import app.ui.listener.WallAdListener;
import app.ui.listener.WallBackListener;
import app.ui.listener.WallCancelListener;
import app.ui.listener.WallItemsListener;
import app.ui.listener.WallRefreshListener;
import app.ui.listener.WallScrollListener;

import com.sytavo.halxidhaalesomaliyeed.App;
import com.sytavo.halxidhaalesomaliyeed.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class WallActivity extends AppCompatActivity {

    /**
     * Always 0.
     */
    public static final int DEFAULT_VALUE = 0;

    public AlertDialog loadingDialog;

    public WishAdapter adapter;

    public SwipeRefreshLayout swipeRefresh;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public RelativeLayout loadMoreLayout;

    public String categoryName;

    public int totalCount;

    /**
     * The same list object is passed to the WishAdapter constructor in onCreate.
     */
    public final List<WallItem> displayedItems = new ArrayList();

    public AdView adView;

    public LinearLayout adsContainer;

    public boolean nativeAdsEnabled;

    /**
     * Starts at 8 and is replaced from the NATIVE_ADS_ITEM_BETWWEN_ADS string only when native ads
     * are enabled.
     */
    public int nativeAdInterval = 8;

    public final List<WallItem> allItems = new ArrayList();

    public int itemCounter;

    public int firstVisible;

    public int lastVisible;

    public int visibleCount;

    public int pageNumber;

    /**
     * pageSize starts at 10 and loadMoreEnabled at true; nothing in this class changes either.
     */
    public int pageSize = 10;

    public boolean loadMoreEnabled = true;

    /**
     * Background task that only registers a single-value listener; the WeakReference keeps the
     * pending task from holding the activity, and a collected or finishing activity makes it do
     * nothing.
     */
    public static final class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<WallActivity> activityRef;

        public LoadCategoriesTask(WallActivity wallpaperViewActivity) {
            Intrinsics.checkNotNullParameter(wallpaperViewActivity, "wallpaperViewActivity");
            this.activityRef = new WeakReference<>(wallpaperViewActivity);
        }

        @Override
        public Void doInBackground(Void ... voids) {
            Intrinsics.checkNotNullParameter(voids, "voids");
            WallActivity activity = activityRef.get();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    RiddleDatabase.reference.child("Category").addListenerForSingleValueEvent(new WallItemsListener(activity));
                }
            }
            // Returns null; nothing is passed on to onPostExecute, which is not overridden.
            return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wall);
        // Read before the network check because the title at the end of onCreate is set on both
        // branches.
        categoryName = getIntent().getStringExtra("Name");
        Toolbar toolbar = findViewById(R.id.toolbar_wall);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        adsContainer = findViewById(R.id.ads_container);
        if (App.isNetworkAvailable()) {
            swipeRefresh = findViewById(R.id.swipeWall);
            boolean nativeEnabled = true;
            // Case-sensitive match against "admob"; a null status gives false, so no banner is
            // made.
            boolean isAdmob = StringsKt.equals(RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType"), "admob", false);
            if (isAdmob) {
                AdView bannerView = new AdView(this);
                adView = bannerView;
                bannerView.setAdUnitId(String.valueOf(RiddleDatabase.getPrefManager().getStatus("AdmobBannerId")));
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.loadAd(new AdRequest.Builder().build());
                // The banner is created but not added to a layout here; WallAdListener receives
                // both the view and this activity.
                bannerView.setAdListener(new WallAdListener(bannerView, this));
            }
            // Native ads stay on only if the resource string is exactly "true".
            if (!Intrinsics.areEqual(getResources().getString(R.string.ADMOB_ADS_ENABLED_NATIVE), "true")) {
                nativeEnabled = false;
            }
            nativeAdsEnabled = nativeEnabled;
            if (nativeEnabled) {
                String intervalText = getResources().getString(R.string.NATIVE_ADS_ITEM_BETWWEN_ADS);
                Intrinsics.checkNotNullExpressionValue(intervalText, "resources.getString(R.st\u2026IVE_ADS_ITEM_BETWWEN_ADS)");
                // parseInt throws NumberFormatException if the resource text is not a plain
                // integer, which would end onCreate here.
                nativeAdInterval = Integer.parseInt(intervalText);
            }
            categoryName = getIntent().getStringExtra("Name");
            // Kept in loadingDialog rather than a local, so it stays reachable after onCreate
            // returns.
            AlertDialog dialog = new LoadingDialog(this, "Wait...", R.style.Custom, false, null, null);
            dialog.show();
            loadingDialog = dialog;
            adapter = new WishAdapter(displayedItems, this);
            loadMoreLayout = findViewById(R.id.relative_layout_load_more);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            this.layoutManager = linearLayoutManager;
            RecyclerView wallList = findViewById(R.id.wallFrame);
            recyclerView = wallList;
            // With no wallFrame view, the list setup and scroll listener are skipped, but loading
            // still starts.
            if (wallList != null) {
                wallList.setHasFixedSize(true);
                wallList.setLayoutManager(linearLayoutManager);
                wallList.setAdapter(adapter);
                wallList.addOnScrollListener(new WallScrollListener(this));
            }
            // Started after the adapter is attached, so the list is in place before any data
            // arrives.
            new LoadCategoriesTask(this).execute(new Void[0]);
            SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue), ContextCompat.getColor(this, R.color.green), ContextCompat.getColor(this, R.color.purple), ContextCompat.getColor(this, R.color.orange));
                swipeRefreshLayout.setOnRefreshListener(new WallRefreshListener(this));
            }
        } else {
            // Without network only this dialog appears; swipeRefresh, adapter and the list fields
            // stay null, and no loading starts.
            new AlertDialog.Builder(this).setTitle("No Internet Connection").setMessage(R.string.internet).setPositiveButton("okk", WallCancelListener.INSTANCE).setIcon(R.drawable.ic_signal).show();
        }
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(categoryName);
        }
        // Set on both branches, so back navigation works even with no network.
        toolbar.setNavigationOnClickListener(new WallBackListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        AdView banner = adView;
        // Only a banner that is currently shown is paused or resumed; one that was created but
        // never shown is left alone.
        if (banner != null && banner.isShown()) {
            banner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView banner = adView;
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

    @Override
    public void onBackPressed() {
        AdView banner = adView;
        // A shown banner is destroyed before the back dispatch; finish then closes this screen.
        if (banner != null && banner.isShown()) {
            banner.destroy();
        }
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }
}
