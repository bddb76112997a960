/*
 * Builds an AdLoader for the ad unit named in the google_native string resource and sends one
 * plain AdRequest. On success it wraps the returned UnifiedNativeAd in a new UnifiedNativeAdView
 * that replaces whatever the given container held. On failure it only logs the error code and
 * leaves the container unchanged.
 */
package com.landerel.videocallaroundtheworldandguide.videoads;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.landerel.videocallaroundtheworldandguide.R;

/**
 * Asks the ads SDK for one native ad and puts it into the screen's container once it is loaded.
 */
public class Romantic_gnative {

    public void loadNativeAds(final Activity activity, final LinearLayout nativeAds) {
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.google_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        adView.setNativeAd(unifiedNativeAd);
                        // Clearing first keeps a single ad in the container when loadNativeAds is
                        // called again on the same layout.
                        nativeAds.removeAllViews();
                        nativeAds.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("native Google >>>", "Failed" + errorCode);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
