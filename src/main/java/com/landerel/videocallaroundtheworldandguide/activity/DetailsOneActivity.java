/*
 * Details screen with two banners that lead to AdviceOneActivity and AdviceThreeActivity. onCreate
 * runs the online-only ad step: SplashActivity's shared interstitial when loaded, and native ads
 * into google_nativelay via Romantic_gnative. initialization() then looks up the banners and
 * setViewListener() attaches this activity as their handler. That order keeps the fields non-null
 * when listeners are set.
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

public class DetailsOneActivity extends AppCompatActivity implements View.OnClickListener {
    private ConnectionDetector connectionDetector;
    private ImageView  imgBannerEight,imgBannerFour;
    Romantic_gnative romantic_gnative;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_one);
        // The ad step is skipped offline; the banners are still looked up and wired afterwards.
        if (isOnline()) {
            if (SplashActivity.mInterstitialAd != null) {

                // isLoaded() keeps show() from running on an ad still in flight, so early visits
                // simply see no interstitial.
                if (SplashActivity.mInterstitialAd.isLoaded()) {
                    Log.v("add", "add");
                    SplashActivity.mInterstitialAd.show();
                }
            }

            LinearLayout layout = findViewById(R.id.google_nativelay);

            romantic_gnative = new Romantic_gnative();
            romantic_gnative.loadNativeAds( this, layout);
        }

        initialization();
        setViewListener();
        connectionDetector = new ConnectionDetector(DetailsOneActivity.this);
    }

    /**
     * Returns false when getActiveNetworkInfo() gives null, otherwise whether the network is
     * connected or connecting.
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

    public void initialization() {
         imgBannerFour = findViewById(R.id.imgBannerFour);
         imgBannerEight = findViewById(R.id.imgBannerEight);

    }

    /**
     * Both banners share this activity as listener, so they are told apart by view id in onClick.
     */
    public void setViewListener() {
        imgBannerFour.setOnClickListener(this);
        imgBannerEight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Banner four opens AdviceOneActivity and eight opens AdviceThreeActivity; clicks from
        // other ids do nothing.
        switch (v.getId()) {
            case R.id.imgBannerFour:
                startActivity(new Intent(DetailsOneActivity.this, AdviceOneActivity.class));
                break;
            case R.id.imgBannerEight:
                startActivity(new Intent(DetailsOneActivity.this, AdviceThreeActivity.class));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
