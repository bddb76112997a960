/*
 * Main menu screen that, when online, shows the shared SplashActivity interstitial if it is loaded
 * and fills google_nativelay with native ads, then binds its banners and join controls.
 * initialization looks up every view, gives call1 its own inline listener and starts the blink
 * animation on txtJoinLive and txtJoinVideo. setViewListener must run after it, because it
 * registers this activity as the click listener on the stored views. onClick then maps each view
 * id to a screen: the four banners open the advice, information and details screens, and the call
 * control opens Chatroom.
 */
package com.landerel.videocallaroundtheworldandguide.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.utills.ConnectionDetector;
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView imgBannerOne;
    private ImageView imgBannerTwo;
    private ImageView imgBannerThree;
    private ImageView imgBannerFour;
    private TextView txtJoinLive;
    /**
     * Holds the R.id.call layout rather than a text view, and both its clicks and the blink
     * animation go through this field.
     */
    RelativeLayout txtJoinVideo;
    private ConnectionDetector connectionDetector;
    Romantic_gnative romantic_gnative;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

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

        setViewListener();

        connectionDetector = new ConnectionDetector(this);

    }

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
        imgBannerOne = findViewById(R.id.imgBannerOne);
        imgBannerTwo = findViewById(R.id.imgBannerTwo);
        imgBannerThree = findViewById(R.id.imgBannerThree);
        imgBannerFour = findViewById(R.id.imgBannerFour);
        txtJoinLive = findViewById(R.id.txtJoinLive);
        txtJoinVideo =  findViewById(R.id.call);
        // call1 gets an inline listener here and is never passed to setViewListener, so its clicks
        // reach Chatroom through this listener instead of through onClick.
        call1 = findViewById(R.id.call1);
call1.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

        startActivity(new Intent(MainActivity.this, Chatroom.class));
    }
});
        // blink_animation is loaded once, and the same Animation object is started on both join
        // controls.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        txtJoinLive.startAnimation(animation);
        txtJoinVideo.startAnimation(animation);
    }

    public void setViewListener() {
        imgBannerOne.setOnClickListener(this);
        imgBannerTwo.setOnClickListener(this);
        imgBannerThree.setOnClickListener(this);
        imgBannerFour.setOnClickListener(this);
        txtJoinLive.setOnClickListener(this);
        txtJoinVideo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
RelativeLayout call1;
    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so a view registered in setViewListener without a matching case
        // here does nothing on click.
        switch (v.getId()) {
            case R.id.imgBannerOne:
                startActivity(new Intent(MainActivity.this, AdviceActivity.class));
                break;
            case R.id.imgBannerTwo:
                startActivity(new Intent(MainActivity.this, AdviceInformationActivity.class));
                break;
            case R.id.imgBannerThree:
                startActivity(new Intent(MainActivity.this, InformationActivity.class));
                break;
            case R.id.imgBannerFour:
                startActivity(new Intent(MainActivity.this, DetailsActivity.class));
                break;

            // R.id.call is the id looked up into txtJoinVideo, the RelativeLayout registered in
            // setViewListener.
            case R.id.call:
                startActivity(new Intent(MainActivity.this, Chatroom.class));
                break;

            case R.id.call1:
                startActivity(new Intent(MainActivity.this, Chatroom.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
