/*
 * Second information screen, reached from InformationActivity, that runs the same online-only ad
 * step: it shows the loaded shared interstitial and loads native ads into google_nativelay. It
 * then makes its imgBannerEight image open RoomActivity. The click handler is attached inline
 * inside initialization with an anonymous listener, so no separate listener-setup call is needed.
 */
package com.landerel.videocallaroundtheworldandguide.activity;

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

public class InformationOneActivity extends AppCompatActivity {


    private ConnectionDetector connectionDetector;
    Romantic_gnative romantic_gnative;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_one);

        // Offline, no ad is requested, and the screen still gets its click handler below.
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


        initialization();

        connectionDetector = new ConnectionDetector(this);

    }

    /**
     * Returns true for an active network that is connected or still connecting, and false when
     * there is no active network.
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

    public void initialization() {

        // The layout must contain imgBannerEight, otherwise findViewById returns null and setting
        // the listener throws.
        ImageView next= findViewById(R.id.imgBannerEight);
next.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        startActivity(new Intent(InformationOneActivity.this, RoomActivity.class));
    }
});
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
