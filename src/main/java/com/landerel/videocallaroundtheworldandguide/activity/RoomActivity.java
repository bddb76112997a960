/*
 * Room picker that, after the usual online-only ad step, makes each of its four room layouts open
 * Makecall. It also checks the video URL stored in AppPrefs, and if that is shorter than five
 * characters it fetches a JSON record over Volley. It stores the record's Fake_video URL and
 * Video_cnt count back into AppPrefs. The fetch runs asynchronously, so the rooms can be clicked
 * before the response arrives, and Makecall may start while the stored values are still the old
 * ones.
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

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.Videocall.Makecall;
import com.landerel.videocallaroundtheworldandguide.utills.AppPrefs;
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomActivity extends AppCompatActivity {
    AppPrefs appPrefs;
    /**
     * Fixed GET address, with the DAId value 108 appended by string concatenation.
     */
    String Json_Url = "http://sdk.example/app_sdk/Web-services/Displayrecord.php?PackageName=com.example.livevideocallaround&&DAId="+108;
    public String baseUrl;
    public int  count;
    Romantic_gnative romantic_gnative;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);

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

        RelativeLayout r2 = findViewById(R.id.room2);
        RelativeLayout r3 = findViewById(R.id.room3);
        RelativeLayout r4 = findViewById(R.id.room4);
        appPrefs = new AppPrefs(this);
        // A length under five counts as not yet fetched, so an empty or very short stored value
        // triggers a load. A stored URL of five or more characters skips the network call on every
        // later visit.
        if (appPrefs.getVideoUrl().length() < 5) {
            loadData();

        }

// room1 is looked up inline while rooms 2 to 4 use locals. All four open the same Makecall screen
// with no extras, so the chosen room is not passed on.
findViewById(R.id.room1).setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

        startActivity(new Intent(RoomActivity.this,Makecall.class));
    }
});
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RoomActivity.this,Makecall.class));

            }
        });
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RoomActivity.this,Makecall.class));

            }
        });
        r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RoomActivity.this,Makecall.class));

            }
        });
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Builds a fresh request queue on each call and queues one GET. Volley runs the listeners
     * later on the main thread, after onCreate has returned.
     */
    public void loadData() {
        RequestQueue queue = Volley.newRequestQueue(RoomActivity.this);
        StringRequest request = new StringRequest(StringRequest.Method.GET, Json_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects a top-level object with a json_data object holding Fake_video and
                    // Video_cnt as strings. A missing key or a malformed body throws JSONException
                    // and leaves the stored values unchanged.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("json_data");
                    Log.e("dkkjnnjnbokk", "onResponse: " + jsonObject.toString());
                    Log.e("dkkjnnjnbokk", "data: " + data.toString());
                    String video = data.getString("Fake_video");
                    // Integer.parseInt turns a string such as "12" into 12. Both values are read
                    // before either is saved, so a failure on either leaves both prefs untouched.
                    int videoCount = Integer.parseInt(data.getString("Video_cnt"));
                     appPrefs.setVideoUrl(video);
                    appPrefs.setVideosize(videoCount);
                } catch (JSONException e) {
                    Log.e("sdsjidjsi", "onResponse: " + e.getMessage());

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures are only logged. The stored URL stays short, so the
                // next visit to this screen tries the fetch again.
                Log.e("ndfkdfdf", "onErrorResponse: " + error.getMessage());
            }
        });
        // request add in queue.
        queue.add(request);
    }

}
