// Stand-in for the ad service's NativeAdOptions; a() builds it, as the app calls it.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions a() {
            return new NativeAdOptions();
        }
    }
}
