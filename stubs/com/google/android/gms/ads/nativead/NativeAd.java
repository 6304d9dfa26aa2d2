// Stand-in for the ad service's NativeAd: a placeholder headline. live counts the ads not yet
// released with destroy().
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static int live;
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
        live++;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        live--;
    }
}
