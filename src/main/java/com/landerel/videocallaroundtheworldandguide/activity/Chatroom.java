/*
 * Room-selection screen whose three banners all open RoomActivity. onCreate runs the online-only
 * ad step, then wires each banner with its own anonymous listener. The views are held only in
 * locals, so no other method in the class can reach them.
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
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

public class Chatroom extends AppCompatActivity {

    Romantic_gnative romantic_gnative;
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroom);
        // Offline, the ad step is skipped entirely, but the three banners are wired regardless.
        if (isOnline())
        {
            // The shared interstitial on SplashActivity is shown only when it exists and has
            // finished loading.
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
        ImageView imgBannerTwo = findViewById(R.id.imgBannerTwo);
        ImageView imgBannerEight = findViewById(R.id.imgBannerEight);
        // Fetched as a plain View rather than an ImageView, so this works whatever view type the
        // layout uses under that id; only setOnClickListener is needed.
        View imgBannerFour = findViewById(R.id.imgBannerFour);
        imgBannerFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Chatroom.this, RoomActivity.class));
            }
        });
        imgBannerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Chatroom.this, RoomActivity.class));
            }
        });
        imgBannerEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Chatroom.this, RoomActivity.class));
            }
        });
    }

    /**
     * False when there is no active network (null NetworkInfo); otherwise true for a network that
     * is connected or still connecting.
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
