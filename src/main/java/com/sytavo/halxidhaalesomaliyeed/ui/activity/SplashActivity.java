package com.sytavo.halxidhaalesomaliyeed.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertController;

import c.b.c.j_2;
import c.b.c.m;
import c.o.b.b0;
import c.o.b.j0;

import com.sytavo.halxidhaalesomaliyeed.App;
import com.sytavo.halxidhaalesomaliyeed.R;

import app.ui.listener.SplashCancelListener;
import app.ui.listener.SplashAdsRunnable;
import app.ui.home.SplashFragment;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends m {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        b0 fragmentManager = q();
        // The splash fragment is placed before the App.b() check, so it stays on screen in both
        // branches, under the dialog when one appears.
        j0 transaction = new c.o.b.a(fragmentManager);
        transaction.e(R.id.frame_layout, new SplashFragment());
        transaction.c();
        if (App.b()) {
            // When App.b() is true, SplashAdsRunnable runs after 1000 ms, and the return skips the
            // no-connection dialog below.
            new Handler().postDelayed(new SplashAdsRunnable(this), 1000);
            return;
        }
        j_2.a builder = new j_2.a(this);
        AlertController.b_2 params = builder.a;
        params.e = "No Internet Connection";
        params.g = params.a.getText(R.string.internet);
        builder.a.h = "okk";
        builder.a.i = SplashCancelListener.INSTANCE;
        builder.a.c = R.drawable.ic_signal;
        builder.a().show();
    }
}
