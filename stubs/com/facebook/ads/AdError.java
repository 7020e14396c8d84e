package com.facebook.ads;

/** Stand-in for the Audience Network banner SDK's AdError. */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
