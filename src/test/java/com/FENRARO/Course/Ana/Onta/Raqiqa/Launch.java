/*
 * Test helpers that start a screen as the host would, plus a start entry that prints what a chosen
 * screen shows. open builds the activity with the intent extra, runs it through setup, and pumps
 * the main looper until the lesson view appears. AboutTest and DetailTest use open for every
 * screen they check.
 */
package com.FENRARO.Course.Ana.Onta.Raqiqa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.FENRARO.Course.Ana.Onta.Raqiqa.Activity.About;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Activity.Detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Not a test: the host's part of starting a screen, as Android would, printing the texts it shows.
 * mvn -q test -Dtest=Launch -Dscreen=about|detail [-Did=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Starts the screen with the extra id_for_detail, then lets its background task and looper run. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, int id) throws InterruptedException {
        // id_for_detail is passed to About too, where the tests give it 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id_for_detail", id);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        View loaded = controller.get().findViewById(R.id.sclDetail);
        // Polls at most 500 times, 10 ms each (about 5 s), for sclDetail to turn visible while the
        // lesson loads off the main thread. Each round idles the looper so the posted results run.
        // If the view is absent, it does not wait; after 5 s it returns anyway.
        for (int i = 0; i < 500 && loaded != null && loaded.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final idle runs whatever the last step posted, including the ad loader's task.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void print(View view) {
        // isShown is false if any ancestor is hidden, so text inside gone containers is not
        // printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws InterruptedException {
        // Any screen value other than "detail", or none, opens About; the id defaults to 1.
        boolean detail = "detail".equals(System.getProperty("screen"));
        Class<? extends Activity> screen = detail ? Detail.class : About.class;
        print(open(screen, Integer.getInteger("id", 1)).get().getWindow().getDecorView());
    }
}
