/*
 * Menu screen for the fake-call feature. It asks for external storage write permission on Android
 * 6 and later and shows ads when online. Three buttons open the add-person, instant-call list and
 * schedule-call screens, and both the back image and system back finish the screen.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.activity.SplashActivity;
import com.landerel.videocallaroundtheworldandguide.utills.ConnectionDetector;
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

public class ActivityMain2 extends AppCompatActivity {

    ConnectionDetector connection;
    Romantic_gnative romantic_gnative;
    Activity activity;
    Context context;
    private RelativeLayout add_contact;
    private RelativeLayout call_list;
    /**
     * The three flags all start false: FbInter copies AmInter's value at construction and SpInter
     * copies FbInter's. Because Boolean is immutable, a later change to one does not reach the
     * others.
     */
    private Boolean AmInter = false;
    private Boolean FbInter = AmInter;
    private Boolean SpInter = FbInter;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_STORAGE = 111;
    private ImageView ivBanner;
    ImageView img_square;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The permission request is asynchronous: onCreate carries on at once, and the answer
        // arrives in onRequestPermissionsResult.
        checkRunTimePermission();
        if (isOnline()) {
            if (SplashActivity.mInterstitialAd != null && SplashActivity.mInterstitialAd.isLoaded()) {
                Log.v("add", "add");
                SplashActivity.mInterstitialAd.show();
            }
            LinearLayout linearLayout = findViewById(R.id.google_nativelay);
            romantic_gnative = new Romantic_gnative();
            romantic_gnative.loadNativeAds(this, linearLayout);
        }
        connection = new ConnectionDetector(this);
        activity = this;
        context = ActivityMain2.this;


        add_contact = findViewById(R.id.add_contact);
        call_list = findViewById(R.id.call_list);

        // Unlike the other buttons' targets, none of these launches finish the menu, so back
        // returns here.
        add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMain2.this.startActivity(new Intent(ActivityMain2.this, ActivityAdd_Person.class));
            }
        });
        call_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMain2.this.startActivity(new Intent(ActivityMain2.this, ActivityInstantCall.class));

            }
        });
        findViewById(R.id.schedulecall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityMain2.this.startActivity(new Intent(ActivityMain2.this, ActivityScheduleCall.class));

            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    public boolean isOnline() {
        ConnectivityManager cm

                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }

        return false;
    }
    private void checkRunTimePermission() {
        // checkSelfPermission and requestPermissions exist from API 23 (M), so the version test
        // guards them; below M the permission is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request is handled here; results for any other code are ignored.
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            // An empty result array, as from an interrupted request, counts as denied. So does a
            // first result other than PERMISSION_GRANTED.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // A denial only shows this toast; the menu stays usable.
                Toast.makeText(this, "No Permissions ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
