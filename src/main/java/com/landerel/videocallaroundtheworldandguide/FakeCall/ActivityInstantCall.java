/*
 * Lists the saved fake-call contacts from DatabaseHandler and starts call setup for the one
 * tapped. When a network is available, onCreate shows the splash screen's loaded interstitial and
 * a native ad. It then loads and logs every row, showing either the list or an empty-state message
 * with an add button. onResume reloads the rows into a fresh adapter, so changes made on other
 * screens appear on return. Tapping a row stores its index in the static position and sends name,
 * number, image path, video path and position to ActivitySeconds.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.FakeCall.Adapter.AdapterList;
import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.activity.SplashActivity;
import com.landerel.videocallaroundtheworldandguide.utills.ConnectionDetector;
import com.landerel.videocallaroundtheworldandguide.videoads.Romantic_gnative;

import java.util.ArrayList;

public class ActivityInstantCall extends AppCompatActivity {
    /**
     * Static index of the row last tapped, set on every item click so other classes can read it
     * without the intent.
     */
    public static int position;
    ConnectionDetector connectionDetector;
    Romantic_gnative romantic_gnative;
    LinearLayout addccll;
    Activity activity;
    Context context;
    Intent intent;
    TextView txtNoFound;
    ListView listView1;
    ArrayList<RowItems> rowItemsArrayList;
    ImageView back;
    ImageView img_square;
    FrameLayout MainContainer;
    private EditText nameEdit;
    private EditText phoneEdit;
    DatabaseHandler databaseHandler;
    SQLiteDatabase sqLiteDatabase;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so rows load twice on first start. Only the
        // adapter is replaced here; the empty-state views keep the visibility onCreate chose.
        rowItemsArrayList = new ArrayList<>();
        for (RowItems cn : databaseHandler.loadAll()) {
            rowItemsArrayList.add(cn);
        }
        listView1.setAdapter(new AdapterList(ActivityInstantCall.this, rowItemsArrayList));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_call);

        // Ads are attempted only when isOnline reports a network; the interstitial is shown only
        // if the splash screen already loaded it.
        if (isOnline()) {
            if (SplashActivity.mInterstitialAd != null && SplashActivity.mInterstitialAd.isLoaded()) {
                Log.v("add", "add");
                SplashActivity.mInterstitialAd.show();
            }
            LinearLayout linearLayout = findViewById(R.id.google_nativelay);
            romantic_gnative = new Romantic_gnative();
            romantic_gnative.loadNativeAds(this, linearLayout);
        }
        connectionDetector = new ConnectionDetector(this);
        activity = this;
        context = ActivityInstantCall.this;
        listView1 = findViewById(R.id.listView1);
        addccll = findViewById(R.id.addccll);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        back = findViewById(R.id.back);
        txtNoFound = findViewById(R.id.txtNoFound);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        databaseHandler = new DatabaseHandler(this);
        // Opens or creates the database for writing; the handle is kept in sqLiteDatabase.
        sqLiteDatabase = databaseHandler.getWritableDatabase();
        rowItemsArrayList = new ArrayList<>();
        for (RowItems cn : databaseHandler.loadAll()) {
            // Each row is formatted as name, image path, number and video path for the debug log.
            String log = " Name: " + cn.getName() +
                    ",Image: " + cn.getPath() +
                    ",Number: " + cn.getNumber() +
                    " ,Video: " + cn.getVideoPath();
            Log.e("dsdsdsdd","wwwwwwwwwwwwww"+ log);
        // Writing Contacts to log
            Log.d("Result: ", log);
            rowItemsArrayList.add(cn);

        }
        // With zero rows, the message and add button are shown and the list is hidden; otherwise
        // the reverse, and the adapter is attached.
        if (rowItemsArrayList.size() == 0) {
            txtNoFound.setVisibility(View.VISIBLE);
            addccll.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);
        } else {
            txtNoFound.setVisibility(View.GONE);
            addccll.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);
            listView1.setAdapter(new AdapterList(ActivityInstantCall.this, rowItemsArrayList));
        }

        addccll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the launch takes this screen off the back stack.
                ActivityInstantCall.this.startActivity(new Intent(ActivityInstantCall.this, ActivityAdd_Person.class));
                finish();
            }
        });

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                try {
                    // The position parameter shadows the static field, so the class name qualifies
                    // the write.
                    ActivityInstantCall.position = position;
                    Intent secondsIntent = new Intent(ActivityInstantCall.this, ActivitySeconds.class);
                    secondsIntent.putExtra(DatabaseHandler.name, rowItemsArrayList.get(position).getName());
                    secondsIntent.putExtra(DatabaseHandler.number, rowItemsArrayList.get(position).getNumber());

                    Log.e("sk111", "onItemClick: " + rowItemsArrayList.get(position).getPath());
                    secondsIntent.putExtra("path", rowItemsArrayList.get(position).getPath());
                    secondsIntent.putExtra("videoPath", rowItemsArrayList.get(position).getVideoPath());
                    secondsIntent.putExtra("position", position);
                    startActivity(secondsIntent);
                } catch (Exception e) {
                    // Any exception while reading the row or starting the activity is turned into
                    // this toast instead of a crash.
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; with no
     * active network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm

                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }

        return false;
    }
}
