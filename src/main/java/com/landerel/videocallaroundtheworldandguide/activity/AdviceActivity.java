/*
 * Menu screen with three image banners, each opening a different advice screen. When a network is
 * active or connecting, onCreate shows the interstitial held in SplashActivity's static field and
 * has a Romantic_gnative load native ads into the google_nativelay container. initialization()
 * then looks up the views and setViewListener() wires them. That order matters because the
 * listeners go on the fields initialization() fills. A ConnectionDetector is built last.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.utills.ConnectionDetector;
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

public class AdviceActivity extends AppCompatActivity implements View.OnClickListener {
    private ConnectionDetector connectionDetector;
    private TextView txtJoinDownload;
    private ImageView imgBannerFive, imgBannerSix, imgBannerEight;
    Romantic_gnative romantic_gnative;
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        // Offline, the whole ad block is skipped: no interstitial is shown and the native-ad
        // container stays as the layout defines it.
        if (isOnline()) {
            if (SplashActivity.mInterstitialAd != null) {

                // The outer null check covers the case where the shared ad object was never
                // created, and isLoaded() keeps show() from running on an ad that has not finished
                // loading.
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
        connectionDetector = new ConnectionDetector(AdviceActivity.this);
    }

    /**
     * Returns true when the system reports an active network that is connected or still
     * connecting. getActiveNetworkInfo() gives null when there is no active network, which yields
     * false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void initialization() {
         imgBannerFive = findViewById(R.id.imgBannerFive);
         imgBannerSix = findViewById(R.id.imgBannerSix);
         imgBannerEight = findViewById(R.id.imgBannerEight);



        txtJoinDownload = findViewById(R.id.txtJoinDownload);
        // Starting the blink right after lookup makes the join/download text pulse as soon as the
        // screen appears.
        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        txtJoinDownload.startAnimation(blinkAnimation);
    }

    public void setViewListener() {
        imgBannerFive.setOnClickListener(this);
        imgBannerSix.setOnClickListener(this);
        imgBannerEight.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // Banner five opens AdviceOneActivity, six opens AdviceTwoActivity and eight opens
        // AdviceThreeActivity; any other id matches no case and nothing happens.
        switch (v.getId()) {
            case R.id.imgBannerFive:
                startActivity(new Intent(AdviceActivity.this, AdviceOneActivity.class));
                break;
            case R.id.imgBannerSix:
                startActivity(new Intent(AdviceActivity.this, AdviceTwoActivity.class));
                break;
            case R.id.imgBannerEight:
                startActivity(new Intent(AdviceActivity.this, AdviceThreeActivity.class));
                break;

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
