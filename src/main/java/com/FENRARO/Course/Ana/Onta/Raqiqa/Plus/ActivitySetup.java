package com.FENRARO.Course.Ana.Onta.Raqiqa.Plus;

import android.app.Activity;
import android.view.View;

/**
 * The setup both screens share once their content is set.
 */
public class ActivitySetup {
    /** Lays the window out right to left, since the app's text is Arabic. */
    public static void apply(Activity activity) {
        activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
}
