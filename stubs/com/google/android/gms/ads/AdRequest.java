// Stand-in for the ad service's AdRequest; c() builds it, as the app calls it.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest c() {
            return new AdRequest();
        }
    }
}
