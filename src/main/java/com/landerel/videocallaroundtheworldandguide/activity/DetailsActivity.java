/*
 * Details menu with three banners that lead to InformationOneActivity, DetailsOneActivity and
 * DetailsTwoActivity. onCreate runs the online-only ad step. initialization() then fills the
 * banner fields and setViewListener() registers this activity as their shared click handler, which
 * must come after the lookup. The ConnectionDetector is created last.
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

public class DetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private ConnectionDetector connectionDetector;
    private ImageView imgBannerFour, imgBannerTwo, imgBannerEight;
    Romantic_gnative romantic_gnative;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Both the interstitial and the native-ad request sit under this one online check. The
        // interstitial additionally needs SplashActivity's shared ad to be non-null and loaded.
        if (isOnline()) {
            if (SplashActivity.mInterstitialAd != null) {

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
        connectionDetector = new ConnectionDetector(DetailsActivity.this);
    }

    /**
     * A null NetworkInfo means no active network and gives false; otherwise connected or
     * connecting both count.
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
         imgBannerEight = findViewById(R.id.imgBannerEight);
    }

    /**
     * One listener, this activity, serves all three banners, so the routing for every banner lives
     * in onClick.
     */
    public void setViewListener() {
        imgBannerFour.setOnClickListener(this);
        imgBannerTwo.setOnClickListener(this);
        imgBannerEight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Banner four opens InformationOneActivity, two opens DetailsOneActivity and eight opens
        // DetailsTwoActivity; any unmatched id does nothing.
        switch (v.getId()) {
            case R.id.imgBannerFour:
                startActivity(new Intent(DetailsActivity.this, InformationOneActivity.class));
                break;
            case R.id.imgBannerTwo:
                startActivity(new Intent(DetailsActivity.this, DetailsOneActivity.class));
                break;
            case R.id.imgBannerEight:
                startActivity(new Intent(DetailsActivity.this, DetailsTwoActivity.class));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
