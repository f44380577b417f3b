package com.sytavo.halxidhaalesomaliyeed.ui.activity;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.b.c.m;

import com.sytavo.halxidhaalesomaliyeed.App;
import com.sytavo.halxidhaalesomaliyeed.R;

import app.ads.listener.TextAdapter;
import app.model.WallItem;
import app.database.RiddleDatabase;
import app.ui.listener.TextBannerAdListener;
import app.ui.listener.TextBackListener;
import app.ui.listener.TextCancelListener;
import app.ui.listener.TextItemsListener;
import app.ui.listener.TextRefreshListener;
import d.c.b.b.a.e_2;
import d.c.b.b.a.f_2;
import d.c.b.b.a.h_2;

import f.a.d_2;
import f.a.g_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TextActivity extends m {
    public static final int DEFAULT;
    public h_2 adView;
    public TextAdapter adapter;
    public LinearLayout adsContainer;
    public AlertDialog loadingDialog;
    public boolean nativeAdsEnabled;
    public RecyclerView recyclerView;
    public int retryCount;
    public SwipeRefreshLayout swipeRefresh;
    public String title;
    public final List<WallItem> items = new ArrayList();
    /**
     * Stays 8 unless the native flag below reads exactly "true". Integer.parseInt throws
     * NumberFormatException if NATIVE_ADS_ITEM_BETWWEN_ADS is not a whole number.
     */
    public int nativeAdInterval = 8;

    static {
        DEFAULT = 0;
    }

    /** Loads the text wishes from the database in the background. */
    public static final class WishesLoadTask extends AsyncTask {
        public final WeakReference<TextActivity> activityRef;

        public WishesLoadTask(TextActivity textActivity) {
            this.activityRef = new WeakReference<>(textActivity);
        }

        @Override
        public Object doInBackground(Object[] params) {
            TextActivity textActivity = this.activityRef.get();
            if (textActivity != null && !textActivity.isFinishing()) {
                RiddleDatabase.reference.b("TextWishes").a(new TextItemsListener(textActivity));
            }
            return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text);
        View toolbarView = findViewById(R.id.toolbar_text);
        Toolbar toolbar = (Toolbar) toolbarView;
        z(toolbar);
        View containerView = findViewById(R.id.ads_container);
        this.adsContainer = (LinearLayout) containerView;
        c.b.c.b_2 actionBar = v();
        if (actionBar != null) {
            actionBar.m(true);
        }
        if (App.b()) {
            this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeText);
            // The banner is built only inside this check. Otherwise adView stays null, which the
            // null checks in onPause, onResume and onBackPressed rely on.
            if (d_2.h(RiddleDatabase.getPrefManager().getString("BannerAndInterstitalAdType"), "admob", false, 2)) {
                h_2 bannerView = new h_2(this);
                this.adView = bannerView;
                bannerView.setAdUnitId(String.valueOf(RiddleDatabase.getPrefManager().getString("AdmobBannerId")));
                h_2 bannerForSize = this.adView;
                if (bannerForSize != null) {
                    bannerForSize.setAdSize(f_2.a_4);
                }
                h_2 bannerForLoad = this.adView;
                if (bannerForLoad != null) {
                    bannerForLoad.b(new e_2(new e_2.a()));
                }
                h_2 bannerForListener = this.adView;
                if (bannerForListener != null) {
                    bannerForListener.setAdListener(new TextBannerAdListener(bannerForListener, this));
                }
            }
            if (h.l.b.f_2.a(getResources().getString(R.string.ADMOB_ADS_ENABLED_NATIVE), "true")) {
                this.nativeAdsEnabled = true;
                String string = getResources().getString(R.string.NATIVE_ADS_ITEM_BETWWEN_ADS);
                this.nativeAdInterval = Integer.parseInt(string);
            }
            // Set only on the connected branch. Offline, or without a "Name" extra, title is still
            // null when passed to the action bar after this block, which runs on both branches.
            this.title = getIntent().getStringExtra("Name");
            AlertDialog dialog = new g_2(this, "Wait...", R.style.Custom, false, null, null);
            dialog.show();
            this.loadingDialog = dialog;
            this.adapter = new TextAdapter(this.items, this);
            this.recyclerView = (RecyclerView) findViewById(R.id.TextRecyler);
            RecyclerView recyclerView_ = this.recyclerView;
            if (recyclerView_ != null) {
                // The list's own size does not depend on its content, so RecyclerView can skip
                // relayout when items change.
                recyclerView_.setHasFixedSize(true);
                recyclerView_.setLayoutManager(new LinearLayoutManager(1, false));
                recyclerView_.setAdapter(this.adapter);
            }
            new WishesLoadTask(this).execute(new Void[0]);
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setColorSchemeColors(c.i.c.a.b(this, R.color.blue), c.i.c.a.b(this, R.color.green), c.i.c.a.b(this, R.color.purple), c.i.c.a.b(this, R.color.orange));
                swipeRefreshLayout.setOnRefreshListener(new TextRefreshListener(this));
            }
        } else {
            new AlertDialog.Builder(this).setTitle("No Internet Connection").setMessage(R.string.internet).setPositiveButton("okk", TextCancelListener.INSTANCE).setIcon(R.drawable.ic_signal).show();
        }
        c.b.c.b_2 titleBar = v();
        if (titleBar != null) {
            titleBar.r(this.title);
        }
        toolbar.setNavigationOnClickListener(new TextBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called. banner.a() runs only while the banner is shown,
        // then listener state is cleared and the activity finishes directly.
        h_2 banner = this.adView;
        if (banner != null && banner.isShown()) {
            banner.a();
        }
        TextItemsListener.clear();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        h_2 banner = this.adView;
        // A banner that exists but is not shown is left alone here and in onResume.
        if (banner != null && banner.isShown()) {
            banner.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        h_2 banner = this.adView;
        if (banner != null && banner.isShown()) {
            banner.d();
        }
    }
}
