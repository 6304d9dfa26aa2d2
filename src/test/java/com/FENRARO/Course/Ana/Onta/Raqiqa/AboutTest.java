/*
 * Robolectric tests of the About screen: its HTML text and animation, whether the native ad
 * template is shown, and that ads are released. The stub AdLoader posts its result to the main
 * looper, and it delivers an ad only while a network is connected. NativeAd.live counts the ads
 * not yet destroyed, which shows whether About releases them. The last test also checks
 * right-to-left layout on both screens.
 */
package com.FENRARO.Course.Ana.Onta.Raqiqa;

import static com.FENRARO.Course.Ana.Onta.Raqiqa.Launch.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import com.FENRARO.Course.Ana.Onta.Raqiqa.Activity.About;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Activity.Detail;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void showsTheAboutTextSlidingIn() throws Exception {
        About about = open(About.class, 0).get();
        // Html.fromHtml followed by toString removes the markup, so the view's plain text is
        // compared with the rendered string, not the raw resource.
        String expected = Html.fromHtml(about.getString(R.string.About_Content)).toString();
        assertEquals(expected, about.txtAbout.getText().toString());
        assertTrue(about.bottomAnimation.hasStarted());
    }

    @Test
    public void showsTheNativeAdOnceLoadedAndReleasesItOnDestroy() throws Exception {
        // live is static and shared by every test in the JVM, so the count is saved first; equal
        // counts after destroy mean each ad created here was destroyed.
        int live = NativeAd.live;
        ActivityController<About> controller = open(About.class, 0);
        TemplateView template = controller.get().findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals(controller.get().nativeAd.getHeadline(), template.headline.getText().toString());
        controller.destroy();
        assertEquals(live, NativeAd.live);
    }

    @Test
    public void keepsTheTemplateHiddenWhenNoAdArrives() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stub loader calls onAdFailedToLoad and never creates an ad.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        About about = open(About.class, 0).get();
        assertEquals(View.GONE, about.findViewById(R.id.my_template).getVisibility());
        assertNull(about.nativeAd);
    }

    @Test
    public void releasesAnAdThatArrivesAfterTheScreenIsDestroyed() {
        int live = NativeAd.live;
        // Destroying before the looper runs leaves the loader's posted task pending; idling then
        // delivers the ad after destroy, and About must release it without showing it.
        About about = Robolectric.buildActivity(About.class).create().destroy().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(live, NativeAd.live);
        assertEquals(View.GONE, about.findViewById(R.id.my_template).getVisibility());
        assertNull(about.nativeAd);
    }

    @Test
    public void laysBothScreensOutRightToLeft() throws Exception {
        assertEquals(View.LAYOUT_DIRECTION_RTL, open(About.class, 0).get().getWindow().getDecorView().getLayoutDirection());
        // Detail is opened with id 1 so that it has a lesson row to load.
        assertEquals(View.LAYOUT_DIRECTION_RTL, open(Detail.class, 1).get().getWindow().getDecorView().getLayoutDirection());
    }
}
