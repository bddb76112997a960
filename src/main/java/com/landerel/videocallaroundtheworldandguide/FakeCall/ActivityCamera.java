/*
 * Shows the caller's name and plays the video from the intent extras, and runs a front-camera
 * preview on a SurfaceView. The preview needs both the surface and the CAMERA permission, which
 * can arrive in either order. So surfaceCreated and the permission result both call startPreview,
 * which returns early until both are present or when a camera is already open. surfaceDestroyed
 * stops and releases the camera, while End Call only finishes the screen.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.landerel.videocallaroundtheworldandguide.R;

import java.io.IOException;

/**
 * The answered fake call: the contact's video, the caller's name and the front camera's preview.
 * Without a front camera (or its permission) the call goes on without the preview.
 */
public class ActivityCamera extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * The open front camera, or null; a non-null value stops startPreview from opening a second
     * one.
     */
    private Camera camera;
    private SurfaceHolder previewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ((TextView) findViewById(R.id.callerName)).setText(getIntent().getStringExtra(DatabaseHandler.name));
        String videoPath = getIntent().getStringExtra("videoPath");
        // Without the extra no video plays, but the name and the preview still work.
        if (videoPath != null) {
            VideoView videoView = findViewById(R.id.videoView);
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.start();
        }
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
        findViewById(R.id.endCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whether the request was granted or denied; startPreview rechecks the permission, so
        // a denial just leaves the preview off.
        startPreview();
    }

    private void startPreview() {
        if (camera != null || previewHolder == null
                || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Opens the first camera that reports front facing and then stops. With a back camera at
        // id 0 and a front one at id 1, id 1 opens; with no front camera nothing opens and camera
        // stays null.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(i);
                camera.setDisplayOrientation(90);
                try {
                    camera.setPreviewDisplay(previewHolder);
                    camera.startPreview();
                } catch (IOException e) {
                    // A failed preview is only logged; the camera stays open and assigned, and the
                    // call screen goes on.
                    Log.e("ActivityCamera", "preview: " + e.getMessage());
                }
                return;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        previewHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder means a permission result that arrives after the surface is gone
        // cannot reopen the camera.
        previewHolder = null;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
