/*
 * Start screen reached from the splash that offers three choices: advice opens MainActivity, call
 * opens RoomActivity and fack opens ActivityMain2. Before wiring them it runs the online-only ad
 * step, which shows the shared interstitial from SplashActivity when it is loaded and loads native
 * ads into google_nativelay. Once the layout is set, it also starts three Lottie animations.
 */
package com.landerel.videocallaroundtheworldandguide.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.landerel.videocallaroundtheworldandguide.FakeCall.ActivityMain2;
import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

public class OptionActivity extends AppCompatActivity {
   RelativeLayout advice;
   RelativeLayout call;
    RelativeLayout fack;
    /**
     * Static, so its value is shared by every screen in the process and outlives this activity
     * instance.
     */
    public static  boolean f_call = true;

    Romantic_gnative romantic_gnative;
   @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_option);
       // The ad step runs before the click listeners are set, and it is skipped entirely when no
       // network is active or connecting.
       if (isOnline()) {
           if (SplashActivity.mInterstitialAd != null) {
               if (SplashActivity.mInterstitialAd.isLoaded()) {
                   Log.v("add", "add");
                   SplashActivity.mInterstitialAd.show();
               }
           }
           LinearLayout nativeAds = findViewById(R.id.google_nativelay);
           romantic_gnative = new Romantic_gnative();
           romantic_gnative.loadNativeAds(this, nativeAds);


       }
        advice = findViewById(R.id.advice);
        call = findViewById(R.id.call);
        fack = findViewById(R.id.fack);

// Each listener starts a new activity without finishing this one, so Back from any target returns
// here.
advice.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        startActivity(new Intent(OptionActivity.this,MainActivity.class));
    }
});
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OptionActivity.this,RoomActivity.class));
            }
        });

        fack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OptionActivity.this, ActivityMain2.class));
            }
        });

       // playAnimation is called explicitly on each of the three views. The layout has to contain
       // lottie_view, lottie_view2 and lottie_view3, or these lookups return null.
       LottieAnimationView animationView = findViewById(R.id.lottie_view);
       animationView.playAnimation();

       LottieAnimationView animationView2 = findViewById(R.id.lottie_view2);
       animationView2.playAnimation();
        LottieAnimationView animationView3 = findViewById(R.id.lottie_view3);
        animationView3.playAnimation();

    }
    /**
     * Reads the active network from ConnectivityManager, and gives false when it is null or not
     * connected.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
