/*
 * Details screen with two banners leading to AdviceOneActivity and AdviceTwoActivity. onCreate
 * runs the online-only ad step, with the shared interstitial on SplashActivity shown if loaded and
 * native ads requested into google_nativelay through Romantic_gnative. initialization() then fills
 * the banner fields, and setViewListener() registers this activity as their click handler. The
 * ConnectionDetector is created last.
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

public class DetailsTwoActivity extends AppCompatActivity implements View.OnClickListener {
    private ConnectionDetector connectionDetector;
    private ImageView  imgBannerTwo,imgBannerFour;
    Romantic_gnative romantic_gnative;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_two);
        // Without an active or connecting network, no ad is shown or requested; banner wiring
        // below still runs.
        if (isOnline()) {
            if (SplashActivity.mInterstitialAd != null) {

                // Requires the shared ad both to exist and to have loaded before show() is called.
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
        connectionDetector = new ConnectionDetector(DetailsTwoActivity.this);
    }

    /**
     * A null NetworkInfo, meaning no active network, yields false; a connected or connecting
     * network yields true.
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
         imgBannerTwo = findViewById(R.id.imgBannerTwo);

    }

    /**
     * Must run after initialization(), since it calls setOnClickListener on the fields that method
     * fills.
     */
    public void setViewListener() {
        imgBannerFour.setOnClickListener(this);
        imgBannerTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Banner four opens AdviceOneActivity and two opens AdviceTwoActivity; any other id leaves
        // the screen unchanged.
        switch (v.getId()) {
            case R.id.imgBannerFour:
                startActivity(new Intent(DetailsTwoActivity.this, AdviceOneActivity.class));
                break;
            case R.id.imgBannerTwo:
                startActivity(new Intent(DetailsTwoActivity.this, AdviceTwoActivity.class));
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
