// Stand-in for the ad service's AdListener: told when an ad fails to load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
