/*
 * Wraps the private app_prefs SharedPreferences file. Each setter writes one key with apply, which
 * updates memory at once and saves to disk in the background.
 */
package com.landerel.videocallaroundtheworldandguide.utills;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings: the video record that RoomActivity loads and Makecall plays.
 */
public class AppPrefs {
    private static final String VIDEO_URL = "video_url";
    private static final String VIDEO_SIZE = "video_size";
    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        // Every instance opens the same file, so a value set through one AppPrefs is seen by
        // another, as Makecall needs.
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Empty until a video URL is stored. */
    public String getVideoUrl() {
        return preferences.getString(VIDEO_URL, "");
    }

    public void setVideoUrl(String videoUrl) {
        preferences.edit().putString(VIDEO_URL, videoUrl).apply();
    }

    public void setVideosize(int videosize) {
        preferences.edit().putInt(VIDEO_SIZE, videosize).apply();
    }
}
