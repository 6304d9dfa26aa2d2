package com.FENRARO.Course.Ana.Onta.Raqiqa.Plus;

import android.view.View;

import com.FENRARO.Course.Ana.Onta.Raqiqa.Activity.Detail;

/**
 * Runs when Detail's banner delay ends.
 */
public class DelayedTask {
    /** Shows the banner container, which the layout keeps hidden until then. */
    public static void runWith(Detail detail) {
        Detail.getAdContainer(detail).setVisibility(View.VISIBLE);
    }
}
