package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the AdMob banner SDK's AdView: it reaches no ad server. loadAd answers at once
 * through the listener, with no fill unless a test has set fill.
 */
public class AdView extends View {
    /** Set only by a test's own call. */
    public static boolean fill;
    /** Counts loadAd calls, for tests. */
    public static int loads;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loads++;
        if (fill) adListener.onAdLoaded();
        else adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
}
