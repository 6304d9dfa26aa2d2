/*
 * Shows one recipe picked by the "id_for_detail" extra. An AsyncTask reads its title, image name,
 * summary, ingredients and directions from the database into static fields on a background thread,
 * and its main-thread completion fills the views and closes the database. Reader settings persist
 * across visits: text size is kept in the activity's own preferences through a seek bar, and text
 * color in the "fontcolor" preferences through the options menu. An adaptive banner is built after
 * a delay, hidden on pause and shown again 15 seconds after resume, while a network receiver is
 * registered between onStart and onStop.
 */
package com.FENRARO.Course.Ana.Onta.Raqiqa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.FENRARO.Course.Ana.Onta.Raqiqa.Database.DBHelper;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.ActivitySetup;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.DelayedTask;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.NetworkChangeListener;
import com.FENRARO.Course.Ana.Onta.Raqiqa.Plus.UnitStock;
import com.FENRARO.Course.Ana.Onta.Raqiqa.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Detail extends AppCompatActivity {
    public NetworkChangeListener networkChangeListener = new NetworkChangeListener();
    /**
     * Created on the main thread during construction, so every task posted to it runs on the main
     * thread and may touch views.
     */
    public Handler handler = new Handler();
    public final UnitStock unitStock = UnitStock.Init();
    public FrameLayout adContainer;
    public AdView adView;
    public DBHelper dbHelper;
    /**
     * Static, so the id and the recipe fields below are shared by every Detail instance; the
     * background task writes them, and onPostExecute and the seek bar listener read them back.
     */
    public static int detailId;
    public static String recipeTitle, imageName, summary, ingredients, directions;
    public TextView txtRecipeName, txtToolbarRecipeName, txtSummary, txtIngredients, txtDirections;
    public ImageView imgPreview, textsize;
    public SharedPreferences colorPreferences, pref;
    public SharedPreferences.Editor colorEditor;
    public String colorName;
    public ScrollView sclDetail;
    public RelativeLayout lytSeekbar;
    public SeekBar seekBar;
    public int fontSize;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d("TAG", "Back to List Activity.");
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActivitySetup.apply(this);

        Intent intent = getIntent();
        // A missing extra gives 0, which is passed to getDetail unchanged.
        detailId = intent.getIntExtra("id_for_detail", 0);
        dbHelper = new DBHelper(this);
        txtRecipeName = findViewById(R.id.txtRecipeName);
        txtToolbarRecipeName = findViewById(R.id.toolbarRecipeName);
        imgPreview = findViewById(R.id.imgPreviewDetail);
        txtSummary = findViewById(R.id.txtSummary);
        txtIngredients = findViewById(R.id.txtIngredients);
        txtDirections = findViewById(R.id.txtDirections);
        sclDetail = findViewById(R.id.sclDetail);
        seekBar = findViewById(R.id.seekBar);
        textsize = findViewById(R.id.textsize);
        lytSeekbar = findViewById(R.id.lytSeekbar);
        adContainer = findViewById(R.id.ad_view_container);
        MobileAds.initialize(this, initializationStatus -> {});
        // The banner is delayed by unitStock.bannerDelay milliseconds. The inner post waits for the
        // container's layout pass, so getAdSize can read a real width.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DelayedTask.runWith(Detail.this);
                getAdContainer(Detail.this).post(new Runnable() {
                    @Override
                    public void run() {
                        postBannerAd(Detail.this);
                    }
                });
            }
        }, unitStock.bannerDelay);

        pref = getPreferences(MODE_PRIVATE);
        // The stored value is a pixel size written by onStopTrackingTouch, with 26 used when
        // nothing is saved yet. The progress doubles as the size, so a saved 30.0 restores
        // progress 30 and 30 px text.
        float savedSize = pref.getFloat("fontsize", 26);
        seekBar.setProgress((int) savedSize);
        txtRecipeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());
        txtSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());
        txtIngredients.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());
        txtDirections.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());

        // The seek bar value is used directly as a text size.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fontSize = progress;
                txtRecipeName.setTextSize(fontSize);
                txtSummary.setTextSize(fontSize);
                txtIngredients.setTextSize(fontSize);
                txtDirections.setTextSize(fontSize);
                // These pixel calls come after the unit-less ones above, so the final size is
                // progress in px; for example, progress 40 gives 40 px text.
                txtRecipeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                txtSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                txtIngredients.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                txtDirections.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Text is blanked to a placeholder while the thumb is dragged and restored from
                // the static fields when it is released.
                txtRecipeName.setText("تحميل ....");
                txtSummary.setText("");
                txtIngredients.setText("");
                txtDirections.setText("");
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                txtRecipeName.setText(Html.fromHtml(recipeTitle));
                txtSummary.setText(Html.fromHtml(summary));
                txtIngredients.setText(Html.fromHtml(ingredients));
                txtDirections.setText(Html.fromHtml(directions));
                // Separate editor so the color editor keeps writing to "fontcolor"
                SharedPreferences.Editor fontEditor = pref.edit();
                // All four writes use one key, so the stored value is the directions size; each
                // view was set to the same pixel size, so this equals the current progress.
                fontEditor.putFloat("fontsize",txtRecipeName.getTextSize());
                fontEditor.putFloat("fontsize",txtSummary.getTextSize());
                fontEditor.putFloat("fontsize",txtIngredients.getTextSize());
                fontEditor.putFloat("fontsize",txtDirections.getTextSize());
                fontEditor.putInt("SEEKBAR", seekBar.getProgress());
                fontEditor.apply();
            }
        });

        try {
            // The database must be open before the task runs, because loadDetail queries it and
            // onPostExecute closes it.
            dbHelper.openDataBase();
        } catch (android.database.SQLException sqle) {
            throw sqle;
        }

        LoadDetailTask task = new LoadDetailTask();
        task.execute();

        colorPreferences = getSharedPreferences("fontcolor", Context.MODE_PRIVATE);
        colorEditor = colorPreferences.edit();
        // These names must match the strings written in onOptionsItemSelected. The default
        // "WHITE", or any other value, matches no branch, so the layout's colors remain.
        colorName = colorPreferences.getString("color", "WHITE");
        if (colorName.equals("red")) {
            int red = getResources().getColor(R.color.red);
            txtRecipeName.setTextColor(red);
            txtSummary.setTextColor(red);
            txtIngredients.setTextColor(red);
            txtDirections.setTextColor(red);
        } else if (colorName.equals("green")) {
            int green = getResources().getColor(R.color.green);
            txtRecipeName.setTextColor(green);
            txtSummary.setTextColor(green);
            txtIngredients.setTextColor(green);
            txtDirections.setTextColor(green);
        } else if (colorName.equals("blue")) {
            int blue = getResources().getColor(R.color.blue);
            txtRecipeName.setTextColor(blue);
            txtSummary.setTextColor(blue);
            txtIngredients.setTextColor(blue);
            txtDirections.setTextColor(blue);
        } else if (colorName.equals("brown")) {
            int brown = getResources().getColor(R.color.brown);
            txtRecipeName.setTextColor(brown);
            txtSummary.setTextColor(brown);
            txtIngredients.setTextColor(brown);
            txtDirections.setTextColor(brown);
        } else if (colorName.equals("resetcolor")) {
            // Reset gives the title a different color from the three body texts.
            int colorPrimaryDark = getResources().getColor(R.color.colorPrimaryDark);
            int black = getResources().getColor(R.color.black);
            txtRecipeName.setTextColor(colorPrimaryDark);
            txtSummary.setTextColor(black);
            txtIngredients.setTextColor(black);
            txtDirections.setTextColor(black);
        }
    }

    /**
     * Static accessors used from the delayed runnables in onCreate.
     */
    public static FrameLayout getAdContainer(Detail Detail) {
        return Detail.adContainer;
    }

    public static void postBannerAd(Detail Detail) {
        Detail.loadBannerAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rd, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Drops the delayed banner task and the resume task, if they have not run yet.
        handler.removeCallbacksAndMessages(null);
        // adView exists only after the delayed banner task has run, so it can still be null here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.red:
                int red = getResources().getColor(R.color.red);
                txtRecipeName.setTextColor(red);
                txtSummary.setTextColor(red);
                txtIngredients.setTextColor(red);
                txtDirections.setTextColor(red);
                colorEditor.putString("color", "red");
                colorEditor.apply();
                Toast.makeText(this, "تم تغيير النص للون الأحمر", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.blue:
                int blue = getResources().getColor(R.color.blue);
                txtRecipeName.setTextColor(blue);
                txtSummary.setTextColor(blue);
                txtIngredients.setTextColor(blue);
                txtDirections.setTextColor(blue);
                colorEditor.putString("color", "blue");
                colorEditor.apply();
                Toast.makeText(this, "تم تغيير النص للون الأزرق", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.green:
                int green = getResources().getColor(R.color.green);
                txtRecipeName.setTextColor(green);
                txtSummary.setTextColor(green);
                txtIngredients.setTextColor(green);
                txtDirections.setTextColor(green);
                colorEditor.putString("color", "green");
                colorEditor.apply();
                Toast.makeText(this, "تم تغيير النص للون الأخضر", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.brown:
                int brown = getResources().getColor(R.color.brown);
                txtRecipeName.setTextColor(brown);
                txtSummary.setTextColor(brown);
                txtIngredients.setTextColor(brown);
                txtDirections.setTextColor(brown);
                colorEditor.putString("color", "brown");
                colorEditor.apply();
                Toast.makeText(this, "تم تغيير النص للون البني", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.reset:
                int colorPrimaryDark = getResources().getColor(R.color.colorPrimaryDark);
                int black = getResources().getColor(R.color.black);
                txtRecipeName.setTextColor(colorPrimaryDark);
                txtSummary.setTextColor(black);
                txtIngredients.setTextColor(black);
                txtDirections.setTextColor(black);
                colorEditor.putString("color", "resetcolor");
                colorEditor.apply();
                Toast.makeText(this, "تم تغيير النص للون الافتراضي", Toast.LENGTH_SHORT).show();
                return true;
          // Toggles the size bar: it is shown with a fade-in when hidden, and hidden without
          // animation otherwise.
          case R.id.textsize:
            if (lytSeekbar.getVisibility() == View.GONE) {
              lytSeekbar.setVisibility(View.VISIBLE);
              Animation animation =  AnimationUtils.loadAnimation(this, R.anim.fade_in_animation);
              lytSeekbar.startAnimation(animation);
            } else lytSeekbar.setVisibility(View.GONE);
            return true;    
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onPause() {
        // The container is hidden while paused and made visible again by the task that onResume
        // posts.
        if (adView != null) {
            adView.pause();
            adContainer.setVisibility(View.GONE);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // On the first resume no banner exists yet, so no reveal task is posted; afterwards the
        // container reappears 15000 ms after each resume.
        if (adView != null) {
            adView.resume();
          handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAdContainer(Detail.this).setVisibility(View.VISIBLE);
                }
            }, 15000);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // Registered here and unregistered in onStop so the two calls stay paired; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeListener, intentFilter);
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(networkChangeListener);
        super.onStop();
    }

    public final AdSize getAdSize() {
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    float density = outMetrics.density;
    // Before the container has been laid out its width is 0, so the screen width is used instead.
    // For example, 1080 px at density 2.75 gives 392 dp for the adaptive size call.
    float adWidthPixels = adContainer.getWidth();
    if (adWidthPixels == 0) {
      adWidthPixels = outMetrics.widthPixels;
    }
    int adWidth = (int) (adWidthPixels / density);
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

    /**
     * An inner class, so it can reach the activity's views and database helper through its
     * implicit reference until it finishes.
     */
    public class LoadDetailTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
        }
        @Override
        public Void doInBackground(Void... arg0) {
            // Runs off the main thread, so it only reads data into fields and touches no views.
            Detail.this.loadDetail();
            return null;
        }
        @Override
        public void onPostExecute(Void result) {
            // Back on the main thread, the content is made visible and filled. The database is
            // then closed, since nothing else in this activity reads from it.
            sclDetail.setVisibility(View.VISIBLE);
            Detail.this.populateViews();
            dbHelper.close();
        }
    }
    public void loadDetail() {
        // Expects at least five entries in the order title, image name, summary, ingredients,
        // directions; each is turned into a String with toString.
        ArrayList<Object> arr = dbHelper.getDetail(detailId);
        recipeTitle = arr.get(0).toString();
        imageName = arr.get(1).toString();
        summary = arr.get(2).toString();
        ingredients = arr.get(3).toString();
        directions = arr.get(4).toString();
    }

    public final void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(UnitStock.BANNER_ID);

        // Clears earlier content so the container holds only this banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is read after the view is added; getAdSize needs the container width, which the
        // caller's post waits for.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void populateViews() {
        // The title is set as plain text here, while onStopTrackingTouch sets it through
        // Html.fromHtml.
        txtRecipeName.setText(recipeTitle);
        txtToolbarRecipeName.setText(recipeTitle);
        // The image name is looked up as a drawable in this package; getIdentifier returns 0 when
        // no drawable has that name.
        int imageResource = getResources().getIdentifier(imageName,"drawable", getPackageName());
        imgPreview.setImageResource(imageResource);
        txtSummary.setText(Html.fromHtml(summary));
        // Lets links inside the ingredients HTML respond to taps.
        txtIngredients.setMovementMethod(LinkMovementMethod.getInstance());
        txtIngredients.setText(Html.fromHtml(ingredients));
        txtDirections.setText(Html.fromHtml(directions));
    }
}
