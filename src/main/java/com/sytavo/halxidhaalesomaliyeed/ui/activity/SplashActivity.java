package com.sytavo.halxidhaalesomaliyeed.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sytavo.halxidhaalesomaliyeed.App;
import com.sytavo.halxidhaalesomaliyeed.R;

import app.ui.listener.SplashCancelListener;
import app.ui.listener.SplashAdsRunnable;
import app.ui.home.SplashFragment;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The splash fragment is placed before the App.isNetworkAvailable() check, so it stays on
        // screen in both branches, under the dialog when one appears.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, new SplashFragment());
        transaction.commit();
        if (App.isNetworkAvailable()) {
            // When App.isNetworkAvailable() is true, SplashAdsRunnable runs after 1000 ms, and the
            // return skips the no-connection dialog below.
            new Handler().postDelayed(new SplashAdsRunnable(this), 1000);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Internet Connection");
        builder.setMessage(builder.getContext().getText(R.string.internet));
        builder.setPositiveButton("okk", SplashCancelListener.INSTANCE);
        builder.setIcon(R.drawable.ic_signal);
        builder.create().show();
    }
}
