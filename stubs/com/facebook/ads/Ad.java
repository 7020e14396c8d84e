package com.facebook.ads;

/** Stand-in for the Audience Network banner SDK's Ad. */
public interface Ad {
}
