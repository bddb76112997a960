/*
 * Keeps a reference to the context it was made with, holding that screen alive while the instance
 * is reachable.
 */
package com.landerel.videocallaroundtheworldandguide.utills;

import android.content.Context;

/**
 * Made by every screen with the screen as its context; the screens check the network themselves
 * (isOnline), so nothing more is asked of it.
 */
public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
