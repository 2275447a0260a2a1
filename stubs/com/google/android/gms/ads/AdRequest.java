/*
 * build returns an empty request; the SDK's requests carry targeting set on the builder.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest, which is not served here: it carries nothing, since the
 * stand-in InterstitialAd contacts no ad service.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
