package com.google.android.gms.ads;

/** Stand-in for the AdMob banner SDK's AdListener. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
