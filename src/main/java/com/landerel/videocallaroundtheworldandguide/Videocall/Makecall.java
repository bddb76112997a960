/*
 * Plays, as a call screen, whatever video URL AppPrefs holds, and closes when End Call is tapped.
 */
package com.landerel.videocallaroundtheworldandguide.Videocall;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;
import com.landerel.videocallaroundtheworldandguide.utills.AppPrefs;

/**
 * The video call that every room opens: it plays the video that RoomActivity stored.
 */
public class Makecall extends AppCompatActivity {
    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makecall);
        videoView = findViewById(R.id.videoView);
        // The URL is read once at creation, so a value stored later takes effect only on the next
        // call screen.
        videoView.setVideoURI(Uri.parse(new AppPrefs(this).getVideoUrl()));
        videoView.start();
        findViewById(R.id.endCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
