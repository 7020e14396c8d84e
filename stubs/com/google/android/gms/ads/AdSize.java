package com.google.android.gms.ads;

/** Stand-in for the AdMob banner SDK's AdSize. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
