package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network banner SDK's AdView: it reaches no ad server. loadAd answers
 * at once through the listener, with no fill unless a test has set fill.
 */
public class AdView extends View implements Ad {
    /** Set only by a test's own call. */
    public static boolean fill;
    /** Counts loadAd calls, for tests. */
    public static int loads;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loads++;
        if (fill) adListener.onAdLoaded(this);
        else adListener.onError(this, AdError.NO_FILL);
    }
}
