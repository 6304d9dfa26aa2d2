/*
 * Shows the about text, rendered from an HTML string resource and slid in with an animation, with
 * a native ad in a template view below it. onCreate starts the ad load, and the loaded-ad callback
 * fills the template. onDestroy releases the ad that this callback stored in nativeAd. The
 * template stays hidden when no ad arrives, so a failed load only writes a log line.
 */
package com.FENRARO.Course.Ana.Onta.Raqiqa.Activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.ActivitySetup;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.NativeTemplateStyle;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.TemplateView;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.UnitStock;
import com.FENRARO.Course.Ana.Onta.Raqiqa.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class About extends AppCompatActivity {
    public TextView txtAbout;
    public Animation bottomAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        ActivitySetup.apply(this);

        txtAbout = findViewById(R.id.txtAbout);
        txtAbout.setText(Html.fromHtml(getResources().getString(R.string.About_Content)));

        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);

        txtAbout.setAnimation(bottomAnimation);

        MobileAds.initialize(this, initializationStatus -> {});

        TemplateView templateView = findViewById(R.id.my_template);
        // Hidden until an ad is ready, so a failed or slow load leaves no empty placeholder on
        // screen.
        templateView.setVisibility(View.GONE);

        AdLoader.Builder builder = new AdLoader.Builder(this, UnitStock.NATIVE_ID);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                Log.d("--->Native Ad", "Native Ad Loaded");
                // The load can finish after the user has left the screen; an ad that arrives then
                // is released at once instead of being bound to the views of a finished activity.
                if (isDestroyed()) {
                    unifiedNativeAd.destroy();
                    Log.d("--->Native Ad", "Native Ad Destroyed");
                    return;
                }
                if (unifiedNativeAd != null) {
                    // Kept so that onDestroy can release it
                    nativeAd = unifiedNativeAd;
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    templateView.setStyles(styles);
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setNativeAd(unifiedNativeAd);
                }
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                Log.d("--->Native Ad", "Native Ad Failed To Load");
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // Nothing is shown until the loaded-ad listener runs; on failure only the log line above
        // is written.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

  /**
   * Null until an ad has loaded, which is why onDestroy checks it before calling destroy.
   */
  public NativeAd nativeAd;
}
