// Stand-in for the ad service's native ad loader: after load, on the main thread, it hands one
// placeholder ad to the loaded listener, or an AdLoadError to the ad listener when the device has
// no network connection.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdLoader {
    public final Builder builder;

    public NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void load(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) builder.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                builder.adListener.onAdLoadFailed(new AdLoadError("No network connection"));
            } else {
                builder.loadedListener.onNativeAdLoaded(new LoadedNativeAd("إعلان تجريبي"));
            }
        });
    }

    public static class Builder {
        public final Context context;
        public LoadedNativeAd.OnLoadedListener loadedListener;
        public AdEventListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder setLoadedListener(LoadedNativeAd.OnLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdEventListener listener) {
            adListener = listener;
            return this;
        }

        public Builder setAdOptions(NativeAdOptions options) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
