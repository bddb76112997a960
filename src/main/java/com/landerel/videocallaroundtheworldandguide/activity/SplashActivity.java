/*
 * Launch screen that goes fullscreen and starts loading the app-wide interstitial. After five
 * seconds it makes sure a Fake Video Call folder exists on external storage, then opens
 * OptionActivity and finishes itself. The interstitial is kept in the static mInterstitialAd,
 * which every later screen checks and shows when loaded. Its listener loads a new ad after each
 * close, so a later screen can show one again.
 */
package com.landerel.videocallaroundtheworldandguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.landerel.videocallaroundtheworldandguide.R;

import java.io.File;

public class SplashActivity extends AppCompatActivity {

    public static String TAG = "msg";
    /**
     * Static so other activities can reach it without a reference to this one, and it is replaced
     * each time showgoogleFull runs.
     */
    public static InterstitialAd mInterstitialAd;
    private final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);



        // FLAG_FULLSCREEN hides the status bar for this window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showgoogleFull();

        // After the 5000 ms delay, finish() removes the splash, so Back from OptionActivity does
        // not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();

                File folder = new File(path+"/Fake Video Call");

                // mkdirs also creates missing parent folders. Its result is not checked, so
                // navigation goes ahead whether or not the folder was made.
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                startActivity(new Intent(SplashActivity.this,OptionActivity.class)
                );
                finish();
            }
        }, 5000);

    }

    @Override
    protected void onDestroy() {
        // Closed (back) before its 5 s, the splash opens no screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void showgoogleFull() {
        mInterstitialAd = new InterstitialAd(SplashActivity.this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.google_interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("full Google >>>", "Load");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("full Google111 >>>", "Load" + errorCode);
            }

            @Override
            public void onAdClosed() {
                // After a close the ad is reloaded only if it is not already loaded, so screens
                // that call show() later get a fresh ad once loading finishes.
                if (mInterstitialAd != null) {
                    if (!mInterstitialAd.isLoaded()) {
                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                    }
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }
}
