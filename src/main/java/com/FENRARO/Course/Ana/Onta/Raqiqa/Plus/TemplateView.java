/*
 * A FrameLayout that creates its single TextView child in code and fills it with a native ad's
 * headline.
 */
package com.FENRARO.Course.Ana.Onta.Raqiqa.Plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad by its headline.
 */
public class TemplateView extends FrameLayout {
    public final TextView headline;
    public NativeTemplateStyle styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * Each call replaces the text; the ad itself is not kept, so releasing it stays with the
     * caller.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
