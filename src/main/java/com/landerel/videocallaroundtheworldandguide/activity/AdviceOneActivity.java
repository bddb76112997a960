/*
 * Advice screen whose single banner leads on to AdviceTwoActivity. onCreate first runs the
 * online-only ad step: the shared interstitial from SplashActivity if it has loaded, then native
 * ads into google_nativelay via Romantic_gnative. initialization() then finds the banner and
 * setViewListener() registers this activity as its click handler. Swapping those two calls would
 * leave imgBannerSix null when the listener is set.
 */
package com.landerel.videocallaroundtheworldandguide.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.utills.ConnectionDetector;
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

public class AdviceOneActivity extends AppCompatActivity implements View.OnClickListener {

    private ConnectionDetector connectionDetector;
    private ImageView imgBannerSix;
    Romantic_gnative romantic_gnative;
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_one);
        if (isOnline()) {
            if (SplashActivity.mInterstitialAd != null) {

                // show() is reached only when the shared ad exists and reports itself loaded, so a
                // screen opened before loading completes simply shows no interstitial.
                if (SplashActivity.mInterstitialAd.isLoaded()) {
                    Log.v("add", "add");
                    SplashActivity.mInterstitialAd.show();
                }
            }

            LinearLayout layout = findViewById(R.id.google_nativelay);

            romantic_gnative = new Romantic_gnative();
            romantic_gnative.loadNativeAds(this, layout);
        }
        initialization();
        setViewListener();
        connectionDetector = new ConnectionDetector(AdviceOneActivity.this);
    }

    public void initialization() {
        imgBannerSix = findViewById(R.id.imgBannerSix);
    }

    /**
     * An absent NetworkInfo (no active network) yields false; otherwise the result follows
     * isConnectedOrConnecting(), so a network still connecting already counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setViewListener() {
        imgBannerSix.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the imgBannerSix id is matched; a click from any other view falls through the
        // switch without effect.
        switch (v.getId()) {

            case R.id.imgBannerSix:
                startActivity(new Intent(AdviceOneActivity.this, AdviceTwoActivity.class));
                break;

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
