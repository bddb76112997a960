/*
 * Screen with one banner that opens RoomActivity. When online, onCreate shows SplashActivity's
 * shared interstitial if it has loaded and has Romantic_gnative load native ads into
 * google_nativelay. The banner is wired afterwards in initialization(), and the ConnectionDetector
 * is created last.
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

public class AdviceInformationActivity extends AppCompatActivity {
    private ConnectionDetector connectionDetector;
    private ImageView imgBannerEight;
    Romantic_gnative romantic_gnative;
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_information);
        // Offline, both the interstitial and native-ad steps are skipped, but the banner is still
        // wired below.
        if (isOnline()) {
            if (SplashActivity.mInterstitialAd != null) {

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
        connectionDetector = new ConnectionDetector(AdviceInformationActivity.this);
    }

    /**
     * True only when an active network exists and is connected or connecting; a null NetworkInfo,
     * meaning no active network, gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void initialization() {
        imgBannerEight = findViewById(R.id.imgBannerEight);
        // A single anonymous listener suffices because this screen has one target, and every tap
        // on the banner starts RoomActivity.
        imgBannerEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceInformationActivity.this, RoomActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
