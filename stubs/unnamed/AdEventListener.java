// Stand-in for the ad service's ad listener: told when an ad fails to load.
package unnamed;

public interface AdEventListener {
    void onAdLoadFailed(AdLoadError error);
}
