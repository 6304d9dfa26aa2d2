// Stand-in for the ad service's native ad: a placeholder headline. live counts the ads not yet
// released with destroy().
package unnamed;

public class LoadedNativeAd {
    public interface OnLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd nativeAd);
    }

    public static int live;
    public final String headline;

    public LoadedNativeAd(String headline) {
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
