/*
 * Robolectric tests of the Detail screen, which reads one lesson from the bundled database by the
 * intent's id. The tests cover showing the lesson, keeping text colour and size across reopened
 * screens, the delayed banner and its pause and destroy handling, and the Toast when the
 * connection is lost. Each check of persistence opens a fresh Detail through Launch.open, so
 * values must come back from stored preferences. The expected Arabic strings and the link come
 * from the rows in lessons.db.
 */
package com.FENRARO.Course.Ana.Onta.Raqiqa;

import static com.FENRARO.Course.Ana.Onta.Raqiqa.Launch.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.FENRARO.Course.Ana.Onta.Raqiqa.Activity.Detail;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Database.DBHelper;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.UnitStock;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Only txtRecipeName takes the title colour and the other three take the body colour; all four
     * share one size, checked with a delta of 0.
     */
    static void assertTexts(Detail detail, int title, int body, float size) {
        for (TextView text : new TextView[]{detail.txtRecipeName, detail.txtSummary, detail.txtIngredients, detail.txtDirections}) {
            assertEquals(text == detail.txtRecipeName ? title : body, text.getCurrentTextColor());
            assertEquals(size, text.getTextSize(), 0);
        }
    }

    @Test
    public void showsTheLessonOfTheGivenId() throws Exception {
        Detail detail = open(Detail.class, 2).get();
        assertEquals(View.VISIBLE, detail.sclDetail.getVisibility());
        assertEquals("الدرس الثاني: القراءة اليومية", detail.txtRecipeName.getText().toString());
        assertEquals(detail.txtRecipeName.getText(), detail.txtToolbarRecipeName.getText());
        assertEquals("ملخص: عادة بسيطة تقرأ فيها عشرين دقيقة كل يوم.", detail.txtSummary.getText().toString());
        // Element [2] of the split on newlines is the third line of the directions.
        assertEquals("3. دون فكرة واحدة مما قرأت.", detail.txtDirections.getText().toString().split("\n")[2]);
        // A URLSpan exists only if the ingredients were parsed as HTML. LinkMovementMethod makes
        // such links respond to taps.
        URLSpan[] links = ((Spanned) detail.txtIngredients.getText()).getSpans(0, detail.txtIngredients.length(), URLSpan.class);
        assertEquals("https://example.com/books", links[0].getURL());
        assertTrue(detail.txtIngredients.getMovementMethod() instanceof LinkMovementMethod);
        assertNotNull(detail.imgPreview.getDrawable());
    }

    @Test
    public void anUnknownIdReadsNoRow() {
        DBHelper dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        dbHelper.openDataBase();
        assertTrue(dbHelper.getDetail(99).isEmpty());
        dbHelper.close();
    }

    @Test
    public void keepsTheChosenTextColour() throws Exception {
        Detail detail = open(Detail.class, 1).get();
        int blue = detail.getColor(R.color.blue);
        // The return value true means Detail handled this menu id.
        assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(R.id.blue)));
        assertEquals("تم تغيير النص للون الأزرق", ShadowToast.getTextOfLatestToast());
        assertTexts(detail, blue, blue, 26);
        // A newly opened screen shows blue too, so the choice was stored, not just applied to the
        // first screen.
        assertTexts(open(Detail.class, 1).get(), blue, blue, 26);

        // "pink" is written straight into the preferences. On reopening, the expected colours are
        // colorPrimaryDark for the title and black for the body, the colours used for a value with
        // no matching option.
        detail.colorEditor.putString("color", "pink").commit();
        assertTexts(open(Detail.class, 1).get(), detail.getColor(R.color.colorPrimaryDark), detail.getColor(R.color.black), 26);
    }

    @Test
    public void keepsTheTextSizeSetWithTheBar() throws Exception {
        Detail detail = open(Detail.class, 1).get();
        RoboMenuItem textsize = new RoboMenuItem(R.id.textsize);
        detail.onOptionsItemSelected(textsize);
        assertEquals(View.VISIBLE, detail.lytSeekbar.getVisibility());
        // The same menu item toggles the seek bar: the first press shows it and the second hides
        // it.
        detail.onOptionsItemSelected(textsize);
        assertEquals(View.GONE, detail.lytSeekbar.getVisibility());

        detail.seekBar.setProgress(40);
        // setProgress does not fire onStopTrackingTouch, so the listener is called directly; that
        // is where Detail applies and saves the size.
        shadowOf(detail.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(detail.seekBar);
        int title = detail.txtRecipeName.getCurrentTextColor(), body = detail.txtSummary.getCurrentTextColor();
        assertTexts(detail, title, body, 40);
        assertEquals("الدرس الأول: تنظيم الوقت", detail.txtRecipeName.getText().toString());
        assertTexts(open(Detail.class, 1).get(), title, body, 40);

        // A stored 500 exceeds the bar's range, and the reopened screen is expected to cap it, so
        // the size equals seekBar.getMax().
        detail.pref.edit().putFloat("fontsize", 500).commit();
        assertTexts(open(Detail.class, 1).get(), title, body, detail.seekBar.getMax());
    }

    @Test
    public void showsTheBannerAfterTheDelayAndHidesItWhilePaused() throws Exception {
        ActivityController<Detail> controller = open(Detail.class, 1);
        Detail detail = controller.get();
        assertEquals(View.GONE, detail.adContainer.getVisibility());
        // Advancing the main looper by bannerDelay (3000 ms) runs the delayed task that makes the
        // container visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnitStock.Init().bannerDelay));
        assertEquals(View.VISIBLE, detail.adContainer.getVisibility());
        assertEquals(1, detail.adContainer.getChildCount());
        AdView adView = (AdView) detail.adContainer.getChildAt(0);
        assertEquals(UnitStock.BANNER_ID, adView.adUnitId);
        // The banner width is the container's pixel width converted to dp and truncated: for
        // example, 720 px at density 2.0 gives 360.
        assertEquals((int) (detail.adContainer.getWidth() / detail.getResources().getDisplayMetrics().density), adView.adSize.width);

        controller.pause();
        assertEquals(View.GONE, detail.adContainer.getVisibility());
        assertTrue(adView.paused);
        controller.resume();
        // Fifteen seconds is far longer than the 3000 ms delay, so the banner is expected to
        // reappear after resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, detail.adContainer.getVisibility());
        controller.pause().stop().destroy();
        assertTrue(adView.destroyed);

        // The screen is torn down before the delay ends; afterwards no AdView exists and the
        // container stays hidden, so the pending task must not act on a destroyed screen.
        Detail left = open(Detail.class, 1).pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnitStock.Init().bannerDelay));
        assertNull(left.adView);
        assertEquals(View.GONE, left.adContainer.getVisibility());
    }

    @Test
    public void tellsTheUserWhenTheConnectionIsLost() throws Exception {
        Detail detail = open(Detail.class, 1).get();
        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored for the second half of the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        detail.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the looper delivers the broadcast to the receiver that shows the Toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("لا يوجد اتصال بالإنترنت", ShadowToast.getTextOfLatestToast());

        // Clearing the Toast record first means the null check proves that the restored connection
        // showed nothing.
        ShadowToast.reset();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        detail.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
