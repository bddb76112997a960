/*
 * Final advice screen with no navigation of its own. It builds its ConnectionDetector and, when
 * online, shows SplashActivity's shared interstitial if loaded and has Romantic_gnative load
 * native ads into google_nativelay. Unlike its sibling screens, it creates the detector before the
 * ad step rather than after.
 */
package com.landerel.videocallaroundtheworldandguide.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.utills.ConnectionDetector;
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

public class AdviceThreeActivity extends AppCompatActivity {
    private ConnectionDetector connectionDetector;
    Romantic_gnative romantic_gnative;
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_three);
        connectionDetector = new ConnectionDetector(AdviceThreeActivity.this);
        // All ad work depends on isOnline(); without a network the layout is shown as is.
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
    }

    /**
     * Null NetworkInfo, meaning no active network, gives false; otherwise connected or connecting
     * both count as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
