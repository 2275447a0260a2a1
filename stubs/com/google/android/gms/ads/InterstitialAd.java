/*
 * Loads always succeed a second after loadAd, ignoring the unit id; the SDK fetches over the
 * network and can fail.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's InterstitialAd, which is not served here. It contacts no ad service: a
 * load completes on the main thread a moment later, and show() puts up a plain "Ad" dialog once.
 */
public class InterstitialAd {
    private static final long LOAD_MILLIS = 1000;
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        // No ad service is contacted, so the unit id is not kept.
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        }, LOAD_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new AlertDialog.Builder(context).setMessage("Ad").show();
    }
}
