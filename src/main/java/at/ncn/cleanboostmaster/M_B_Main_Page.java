package at.ncn.cleanboostmaster;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;
import at.ncn.cleanboostmaster.data.ProgressWheel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

/**
 * Silences warnings for the deprecated platform calls used below, such as Resources.getColor,
 * PreferenceManager and ActivityManager.restartPackage.
 */
@SuppressWarnings("deprecation")
public class M_B_Main_Page extends Activity implements View.OnClickListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so the two must stay equal.
     */
    private static final int REQUEST_STORAGE = 0;
    /**
     * RAM in use, in bytes, computed as total_ram minus availableBytes; recomputed after each
     * boost.
     */
    private long used_ram;
    /**
     * Largest possible long, handed to the reflected freeStorage call as the amount of storage to
     * free.
     */
    private static final long CACHE_APP = Long.MAX_VALUE;
    /**
     * Public static so other code can reach the dials; the fill thread checks pw_ram for null on
     * each step because onResume and onBackPressed clear or replace it.
     */
    public static ProgressWheel pw_ram;
    public static ProgressWheel progressBar_rom;
    private TextView txtboost;
    private TextView txtrom;
    private TextView txtram;
    private TextView txtram_total;
    private TextView txtram_used;
    private TextView txtram_free;
    private TextView txtrom_total;
    private TextView txtrom_used;
    private TextView txtrom_free;
    private TextView txtTask_Killer;
    private TextView txtAntivir;
    private TextView txtSysInfo;
    private TextView txtInfo;
    private TextView txtBattery;
    private ImageView imgcenter_img;
    private ImageView imgcenter_back_image;
    private Timer timer_main_page;
    private TimerTask timerTask_main_page;
    private Timer timer_main_page_boost;
    private TimerTask timerTask_main_page_boost;
    private ActivityManager activityManager;
    private Animation animFadein_out;
    private Animation anim_cycle_anti;
    private Handler handler;
    /**
     * Free storage as a whole percent from 0 to 100, set once in onCreate and used for the storage
     * dial's angle and label.
     */
    private int percentage_phone_Memory = 0;
    /**
     * Loop counter for the fill thread; reset to 0 before a fill starts, and the loop ends once it
     * passes 360.
     */
    private int progress = 0;
    private int progress_internal = 0;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "dd/MM/yyyy hh:mm");
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * running is true while the fill thread is still stepping the RAM dial; running_internal marks
     * the storage dial as being filled.
     */
    private boolean running, running_internal;
    /**
     * Read from preferences with a default of 2; values up to 2 pick the phone layout and larger
     * values pick the tablet layout.
     */
    private int devicesize_flag;
    /**
     * Resource colors used as the defaults when no free or used color has been saved in
     * preferences.
     */
    private int free_color_code;
    private int used_color_code;
    private long used_phone_Memory;
    private long phone_getFreeMemory;
    private long phone_getTotalMemory;
    private long total_ram;
    /**
     * Available RAM in bytes as reported by ActivityManager; startBoost copies it to
     * old_availableBytes before re-reading it, and the difference becomes freedBytes.
     */
    private long availableBytes;
    private long old_availableBytes;
    private long freedBytes;
    /**
     * Running total of cache bytes reported by the package stats callbacks during one boost;
     * zeroed at the start of startBoost.
     */
    private long cacheSize = 0L;
    /**
     * Available RAM as a whole percent of total_ram, used for the RAM dial's angle and its percent
     * label.
     */
    private int percentage;
    /**
     * One-shot flag read from preferences in onResume; when true the RAM dial is redrawn and the
     * flag is written back as false.
     */
    private boolean display_Style_flag;
    private int free_Space_Color;
    private int used_Space_Color;
    /**
     * A value of 1 labels the RAM dial as a percent; any other value labels it with the available
     * bytes.
     */
    private int display_Style_Unit;
    private InterstitialAd interstitial;
    Tracker tracker;

    /**
     * Called when the activity is first created.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The editor is kept in a field so onResume can write the display flag back.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        free_color_code = getResources().getColor(R.color.bar_bg_color);
        used_color_code = getResources().getColor(R.color.rim_bg_color);

        // Defaults apply when the settings screen has never stored these keys: 2 gives the phone
        // layout and 1 the percent label.
        devicesize_flag = preferences.getInt("devicesize_flag", 2);
        display_Style_Unit = preferences.getInt("display_Style_Unit", 1);
        free_Space_Color = preferences
                .getInt("free_Space_Color", free_color_code);
        used_Space_Color = preferences
                .getInt("used_Space_Color", used_color_code);

        // The layout must be set before any findViewById call below, since both layouts have to
        // supply the same view ids.
        if (devicesize_flag <= 2) {
            setContentView(R.layout.m_b_main_page);

        } else {
            setContentView(R.layout.m_b_main_page_tablet);
        }

        // Google Ads Test Devices
        AdView adView = (AdView) findViewById(R.id.adView);

        // Requests from the emulator are marked as test traffic, so ads load there without
        // counting as live impressions.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("").build();

        adView.loadAd(adRequest);

        // Create the interstitial
        interstitial = new InterstitialAd(this);
        // The interstitial is loaded up front so that a later show call has an ad ready; each show
        // is followed by a new load.
        interstitial.setAdUnitId(getResources().getString(R.string.admob_inter));

        // Create ad request
        AdRequest intadRequest = new AdRequest.Builder().build();

        // Load ad request
        interstitial.loadAd(intadRequest);

        // RAM
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getTotalRAM returns -1 when /proc/meminfo cannot be read, and that value flows into the
        // percent divisions below.
        total_ram = getTotalRAM();

        availableBytes = available_mem(M_B_Main_Page.this);
        used_ram = total_ram - availableBytes;
        // The multiply comes before the integer divide so the percent keeps its precision:
        // 1,500,000,000 available of 3,000,000,000 total gives 150,000,000,000 / 3,000,000,000 =
        // 50.
        percentage = (int) ((availableBytes * 100) / total_ram);

        // ROM
        phone_getFreeMemory = M_B_Constant_Data.getFreeMemory();
        phone_getTotalMemory = M_B_Constant_Data.getTotalMemory();

        // Storage in use, derived from the two M_B_Constant_Data figures; shown later as the Used
        // line under the storage dial.
        used_phone_Memory = phone_getTotalMemory - phone_getFreeMemory;

        imgcenter_img = (ImageView) findViewById(R.id.imgcenter_img);
        imgcenter_back_image = (ImageView) findViewById(R.id.imgcenter_back_image);

        txtboost = (TextView) findViewById(R.id.txtboost);
        txtrom = (TextView) findViewById(R.id.txtrom);
        txtram = (TextView) findViewById(R.id.txtram);
        txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
        txtAntivir = (TextView) findViewById(R.id.btn_antivir);
        txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);

        txtram_total = (TextView) findViewById(R.id.txtram_total);
        txtram_used = (TextView) findViewById(R.id.txtram_used);
        txtram_free = (TextView) findViewById(R.id.txtram_free);

        txtrom_total = (TextView) findViewById(R.id.txtrom_total);
        txtrom_used = (TextView) findViewById(R.id.txtrom_used);
        txtrom_free = (TextView) findViewById(R.id.txtrom_free);

        // The headings use the COPRGTB face in bold, the buttons use it plainly, and the figure
        // lines below use COPRGTL, with bold only on the totals.
        txtboost.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTB), Typeface.BOLD);
        txtrom.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTB), Typeface.BOLD);
        txtram.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTB), Typeface.BOLD);

        txtTask_Killer.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTB));
        txtAntivir.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTB));
        txtSysInfo.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTB));

        txtram_total.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTL), Typeface.BOLD);
        txtram_used.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTL));
        txtram_free.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTL));

        txtrom_total.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTL), Typeface.BOLD);
        txtrom_used.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTL));
        txtrom_free.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTL));

        // The bar color shows the free share and the rim color the used share, both taken from
        // preferences or the resource defaults.
        pw_ram = (ProgressWheel) findViewById(R.id.progressBarTwo);
        pw_ram.setBarColor(free_Space_Color);
        pw_ram.setRimColor(used_Space_Color);
        // The label stays empty until the fill thread finishes and writes the percent.
        pw_ram.setText("");

        progressBar_rom = (ProgressWheel) findViewById(R.id.progressBar_rom);

        txtInfo = (TextView) findViewById(R.id.btn_info);
        txtBattery = (TextView) findViewById(R.id.btn_battery);

        txtTask_Killer.setOnClickListener(this);
        txtInfo.setOnClickListener(this);
        txtSysInfo.setOnClickListener(this);
        txtBattery.setOnClickListener(this);
        txtAntivir.setOnClickListener(this);
        txtboost.setOnClickListener(this);
        txtrom.setOnClickListener(this);
        txtram.setOnClickListener(this);

        // Both center images animate while the first timer waits, and the timer task later swaps
        // their images and hides them.
        animFadein_out = AnimationUtils.loadAnimation(this,
                R.anim.tween);
        imgcenter_img.startAnimation(animFadein_out);
        anim_cycle_anti = AnimationUtils.loadAnimation(this,
                R.anim.rotate);
        imgcenter_back_image.startAnimation(anim_cycle_anti);

        // Example: 8,000,000,000 bytes free of 32,000,000,000 gives 800,000,000,000 /
        // 32,000,000,000 = 25 percent.
        percentage_phone_Memory = (int) ((phone_getFreeMemory * 100) / phone_getTotalMemory);

        // Created on the main thread, so runnables posted to it from the timer threads run on the
        // UI thread where the views live.
        handler = new Handler();
        if (timer_main_page != null) {
            timer_main_page.cancel();
        }
        // Runs on its own thread: it steps both dials, then sets each to its final angle and
        // writes the percent labels.
        final Runnable r = new Runnable() {
            public void run() {
                running = true;

                // Counts progress from its current value up to 360, so a fill from 0 makes 361
                // passes with two 5 ms sleeps each, about 3.6 s in all.
                while (progress < 361) {
                    progressBar_rom.incrementProgress(percentage_phone_Memory);
                    progress_internal++;
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // pw_ram can be set to null from the UI thread in onBackPressed or onResume
                    // while this loop runs, so it is checked on each pass.
                    if (pw_ram != null)
                        pw_ram.incrementProgress(percentage);

                    progress++;

                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Maps the percent onto a full circle: 50 percent gives 50 * 360 / 100 = 180
                // degrees.
                int ram_angle = (percentage * 360) / 100;
                if (pw_ram != null) {
                    pw_ram.setProgress(ram_angle);
                    pw_ram.setText(percentage + " %");
                }
                // Cleared only once the final RAM angle and label are set, so a later check of
                // running sees a finished fill.
                running = false;

                // Same mapping for storage: 25 percent free gives 25 * 360 / 100 = 90 degrees.
                int rom_angle = (percentage_phone_Memory * 360) / 100;
                progressBar_rom.setProgress(rom_angle);
                progressBar_rom.setText(percentage_phone_Memory + " %");
                running_internal = false;
            }
        };

        // Runs on the Timer's own thread, so all view work is handed to the handler.
        timerTask_main_page = new TimerTask() {
            @Override
            public void run() {
                // Cancelling the timer on the first run turns the periodic schedule into a single
                // run; the rest of this run still completes.
                if (timer_main_page != null) {
                    timer_main_page.cancel();
                }

                handler.post(new Runnable() {
                    public void run() {
                        // The boost areas stay unclickable while the figures are rebuilt, so a
                        // boost cannot start in the middle of this update.
                        txtboost.setClickable(false);
                        txtrom.setClickable(false);
                        txtram.setClickable(false);

                        // The center images are swapped and then hidden, so the dials and figure
                        // lines take their place.
                        imgcenter_img
                                .setImageResource(R.drawable.image_200x200);

                        imgcenter_back_image
                                .setImageResource(R.drawable.image_300x300);
                        imgcenter_img.setVisibility(View.INVISIBLE);
                        imgcenter_back_image.setVisibility(View.INVISIBLE);
                        txtrom_total.setVisibility(View.VISIBLE);
                        txtrom_free.setVisibility(View.VISIBLE);
                        txtrom_used.setVisibility(View.VISIBLE);

                        txtrom_total.setText(getString(R.string.Total) + " "
                                + M_B_Constant_Data.humanReadableByteCount(phone_getTotalMemory,
                                true));
                        txtrom_free.setText(getString(R.string.Free) + " "
                                + M_B_Constant_Data.humanReadableByteCount(phone_getFreeMemory,
                                true));
                        txtrom_used.setText(getString(R.string.Used) + " "
                                + M_B_Constant_Data.humanReadableByteCount(used_phone_Memory,
                                true));

                        // The fill below covers both wheels, so the storage wheel is marked as
                        // filling and no second fill thread is started for it.
                        running_internal = true;

                        // RAM Prozessbaranzeige
                        if (pw_ram != null)
                            pw_ram.setVisibility(View.VISIBLE);
                        if (progressBar_rom != null)
                            progressBar_rom.setVisibility(View.VISIBLE);
                        txtram_total.setVisibility(View.VISIBLE);
                        txtram_free.setVisibility(View.VISIBLE);
                        txtram_used.setVisibility(View.VISIBLE);
                        txtram.setVisibility(View.VISIBLE);
                        txtrom.setVisibility(View.VISIBLE);

                        txtram_total.setText(getString(R.string.Total) + " "
                                + M_B_Constant_Data.humanReadableByteCount(
                                total_ram, true));
                        txtram_free.setText(getString(R.string.Free) + " "
                                + M_B_Constant_Data.humanReadableByteCount(
                                availableBytes, true));
                        txtram_used.setText(getString(R.string.Used) + " "
                                + M_B_Constant_Data.humanReadableByteCount(
                                used_ram, true));
                        // Starts a fill only if none is running; otherwise the RAM dial is set
                        // straight to its final angle.
                        if (!running) {
                            // Reset the progress bar
                            progress = 0;
                            if (pw_ram != null)
                                pw_ram.resetCount();
                            // Start lengthy operation in a background thread
                            Thread s = new Thread(r);
                            s.start();
                        } else {
                            int ram_angle = (percentage * 360) / 100;
                            if (pw_ram != null)
                                pw_ram.setProgress(ram_angle);
                        }
                        // running_internal was set to true a few lines above, so this check always
                        // takes the else branch and sets the storage dial directly.
                        if (!running_internal) {
                            // Reset the progress bar
                            progress = 0;
                            progressBar_rom.resetCount();
                            // Start lengthy operation in a background thread
                            Thread s = new Thread(r);
                            s.start();
                        } else {
                            int rom_angle = (percentage_phone_Memory * 360) / 100;
                            progressBar_rom.setProgress(rom_angle);
                        }

                        // Clicks are allowed again once the fill thread is started and the figures
                        // are written.
                        txtboost.setClickable(true);
                        txtrom.setClickable(true);
                        txtram.setClickable(true);
                    }
                });
            }
        };

        timer_main_page = new Timer();
        // First run after 3000 ms; the 100 ms period never matters because the task cancels its
        // timer on the first run.
        timer_main_page.schedule(timerTask_main_page, 3000, 100);

        // Tracker Google Analitics
        tracker = ((Analytics) this.getApplication())
                .getTracker(Analytics.TrackerName.APP_TRACKER);

        // The analytics tracker comes from the Analytics application class, so the manifest's
        // application must be that class for the cast to work.
        tracker.setScreenName("Main");

        // Send a screen view.
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onClick(View v) {
        // All clickable views share this one listener, and the view id selects the action.
        switch (v.getId()) {
            // The boost, RAM and storage areas all start the same boost.
            case R.id.txtrom:
            case R.id.txtram:
            case R.id.txtboost:

                // When the permission is already granted the boost starts at once; otherwise the
                // system dialog is shown and the boost waits for onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.i("log", "permission granted");
                    startBoost();
                } else {

                    // No explanation needed, we can request the permission.
                    ActivityCompat
                            .requestPermissions(
                                    this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    REQUEST_STORAGE);
                    Log.i("log", "permission request");
                }

                break;
            case R.id.btn_antivir:
                // Launches the named package if it is installed, or opens its store page if not.
                openApp(this, "at.ncn.cleanboostantivirus");
                break;
            case R.id.btn_sysinfo:

                // Starts the system info screen and then shows the loaded interstitial on top of
                // it.
                Intent mainIntent = new Intent(M_B_Main_Page.this,
                        M_B_System_Info.class);
                M_B_Main_Page.this.startActivity(mainIntent);
                interstitial.show();

                // Trigger ad for interstitial
                AdRequest adRequest = new AdRequest.Builder().build();

                // Loads the next ad into the same object, so the next button that calls show has
                // one ready.
                interstitial.loadAd(adRequest);

                break;
            case R.id.btn_taskman:

                Intent mainIntent_task = new Intent(M_B_Main_Page.this,
                        M_B_Task_Killer.class);
                M_B_Main_Page.this.startActivity(mainIntent_task);
                interstitial.show();

                // Trigger ad for interstitial
                AdRequest adRequest_task = new AdRequest.Builder().build();

                interstitial.loadAd(adRequest_task);

                break;
            case R.id.btn_battery:
                openApp(this, "at.ncn.cleanboostbatterysaver");
                break;
            case R.id.btn_info:

                Intent mainIntent_info = new Intent(M_B_Main_Page.this,
                        M_B_Info.class);
                M_B_Main_Page.this.startActivity(mainIntent_info);

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only REQUEST_STORAGE is handled; results for any other request code are ignored.
        switch (requestCode) {
            case REQUEST_STORAGE: {

                // The result arrays are empty when the request dialog is dismissed, so the length
                // check comes before index 0 is read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("log", "permission finally granted");
                    startBoost();

                } else {
                    // Permission Denied
                    Log.i("log", "permission denied");
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.Permission_denied),
                            Toast.LENGTH_LONG).show();

                }
            }
        }
    }

    /**
     * Hides the dials and figure lines, plays the center animation, and after 7 s runs the cleanup
     * on the main thread, then shows a toast and the refreshed RAM figures.
     */
    private void startBoost() {

        // Reset RAMSize and CacheSize Variablen
        cacheSize = 0L;

        txtboost.setClickable(false);
        txtrom.setClickable(false);
        txtram.setClickable(false);
        pw_ram.setVisibility(View.INVISIBLE);
        txtram_total.setVisibility(View.INVISIBLE);
        txtram_free.setVisibility(View.INVISIBLE);
        txtram_used.setVisibility(View.INVISIBLE);
        txtrom.setVisibility(View.INVISIBLE);
        txtram.setVisibility(View.INVISIBLE);
        progressBar_rom.setVisibility(View.INVISIBLE);
        txtrom_total.setVisibility(View.INVISIBLE);
        txtrom_free.setVisibility(View.INVISIBLE);
        txtrom_used.setVisibility(View.INVISIBLE);
        imgcenter_img
                .setImageResource(R.drawable.center_img_200x200);
        imgcenter_back_image
                .setImageResource(R.drawable.center_img_200x200);
        imgcenter_img.setVisibility(View.VISIBLE);
        imgcenter_back_image.setVisibility(View.VISIBLE);
        imgcenter_img.startAnimation(animFadein_out);
        imgcenter_back_image.startAnimation(anim_cycle_anti);

        // As with the first timer, this task cancels its timer on the first run and posts the real
        // work to the UI thread.
        timerTask_main_page_boost = new TimerTask() {
            @Override
            public void run() {
                if (timer_main_page_boost != null) {
                    timer_main_page_boost.cancel();
                }
                handler.post(new Runnable() {

                    public void run() {
                        // Erster Lösungsansatz (nicht genug)
                        PackageManager pm = getPackageManager();
                        // Looks up freeStorage by name among the methods declared on the runtime
                        // PackageManager class and invokes the first match with the size and a
                        // null second argument; any failure is swallowed and the loop stops after
                        // that first match.
                        Method[] methods = pm.getClass().getDeclaredMethods();
                        for (Method m : methods) {
                            if (m.getName().equals("freeStorage")) {
                                try {
                                    // Request for lots of space
                                    long desiredFreeStorage = CACHE_APP;
                                    m.invoke(pm, desiredFreeStorage, null);
                                } catch (Exception e) {
                                }
                                break;
                            }
                        }

                        // Ansatz 2 (von Prozess zu Prozess Speicher auslesen)
                        List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager.getRunningAppProcesses();

                        // One permit, fair: each loop pass takes the permit before asking for a
                        // package's size, and only the stats callback, or the catch when the query
                        // fails, gives it back. So at most one size query is outstanding, and the
                        // += on cacheSize is never run by two callbacks at once. This block runs on
                        // the main thread, so each acquire waits there for the previous callback.
                        final Semaphore codeSizeSemaphore = new Semaphore(1, true);

                        // For each running process the loop acquires the permit, asks for the
                        // package size by reflection, then kills the package unless it is this
                        // app's own process.
                        for (int procIndex = 0; procIndex < procInfo.size(); procIndex++) {

                            ActivityManager.RunningAppProcessInfo process = procInfo
                                    .get(procIndex);
                            final String name = process.processName;
                            // The part before any colon is taken as the package name, so
                            // "com.example.app:remote" becomes "com.example.app".
                            final String packageName = process.processName
                                    .split(":")[0];

                            try {
                                // If this wait is interrupted the pass goes on without holding the
                                // permit.
                                codeSizeSemaphore.acquire();
                            } catch (InterruptedException e) {
                                Log.e("InterruptedException", "" + e.toString());
                            }
                            // Cache Speicher auslesen

                            try {
                                // getPackageSizeInfo is looked up by reflection with a String and
                                // an IPackageStatsObserver parameter; if it is missing, the catch
                                // below frees the permit.
                                Method getPackageSizeInfo = pm.getClass()
                                        .getMethod("getPackageSizeInfo",
                                                String.class,
                                                IPackageStatsObserver.class);

                                getPackageSizeInfo.invoke(pm, packageName,
                                        new IPackageStatsObserver.Stub() {
                                            @Override
                                            public void onGetStatsCompleted(
                                                    PackageStats pStats,
                                                    boolean succeeded)
                                                    throws RemoteException {
                                                // Adds this package's cache bytes to the total that
                                                // the toast reports.
                                                cacheSize += pStats.cacheSize;
                                                codeSizeSemaphore.release();
                                            }

                                        });

                            } catch (Exception e) {

                                Log.e("codeSize", "" + e.toString());
                                // No callback will come, so the permit is freed here.
                                codeSizeSemaphore.release();
                            }

                            // Compares the full process name, so only a process named exactly as
                            // this app's package is skipped.
                            if (name.equals("at.ncn.cleanboostmaster") == false) {

                                // Both calls are made once per process, so a package with several
                                // running processes is killed once for each of them.
                                activityManager
                                        .killBackgroundProcesses(packageName);
                                activityManager.restartPackage(packageName);
                            }
                        }

                        try {
                            // Waits for the last callback, so its cache share is in the total.
                            codeSizeSemaphore.acquire();
                            // A short pause before available memory is read again.
                            Thread.sleep(10);
                            old_availableBytes = availableBytes;
                            availableBytes = available_mem(M_B_Main_Page.this);
                            // A freed amount is reported only when available memory grew; example:
                            // 1,200,000,000 to 1,500,000,000 bytes gives 300,000,000, shown as
                            // "300.00 MB".
                            if (availableBytes > old_availableBytes) {
                                freedBytes = availableBytes
                                        - old_availableBytes;
                                Toast toast_message = Toast.makeText(
                                        getApplicationContext(),

                                        humanReadableByteCount(
                                                freedBytes, true)
                                                + " "
                                                + getString(R.string.Memory)
                                                + ", "
                                                + humanReadableByteCount(
                                                cacheSize, true)
                                                + " "
                                                + getString(R.string.Cache)
                                                + " "
                                                + getString(R.string.released),
                                        Toast.LENGTH_SHORT);
                                toast_message
                                        .setGravity(Gravity.CENTER, 0, 0);
                                toast_message.show();
                            } else {
                                // When available memory did not grow, only the cache total is
                                // reported.
                                Toast toast_message = Toast
                                        .makeText(
                                                getApplicationContext(),
                                                humanReadableByteCount(cacheSize,
                                                        true) + " "
                                                        + getString(R.string.Cache)
                                                        + " "
                                                        + getString(R.string.released),
                                                Toast.LENGTH_SHORT);
                                toast_message
                                        .setGravity(Gravity.CENTER, 0, 0);
                                toast_message.show();
                            }
                            imgcenter_img
                                    .setImageResource(R.drawable.image_200x200);
                            imgcenter_back_image
                                    .setImageResource(R.drawable.image_300x300);
                            imgcenter_img.setVisibility(View.INVISIBLE);
                            imgcenter_back_image.setVisibility(View.INVISIBLE);
                            // Restores the figure lines hidden at the start of startBoost.
                            txtram_total.setVisibility(View.VISIBLE);
                            txtram_free.setVisibility(View.VISIBLE);
                            txtram_used.setVisibility(View.VISIBLE);
                            txtrom.setVisibility(View.VISIBLE);
                            txtram.setVisibility(View.VISIBLE);
                            txtrom_total.setVisibility(View.VISIBLE);
                            txtrom_free.setVisibility(View.VISIBLE);
                            txtrom_used.setVisibility(View.VISIBLE);

                            // long used megs

                            used_ram = total_ram - availableBytes;
                            txtram_total.setText(getString(R.string.Total)
                                    + " "
                                    + M_B_Constant_Data.humanReadableByteCount(
                                    total_ram, true));
                            txtram_free.setText(getString(R.string.Free)
                                    + " "
                                    + M_B_Constant_Data.humanReadableByteCount(
                                    availableBytes, true));
                            txtram_used.setText(getString(R.string.Used)
                                    + " "
                                    + M_B_Constant_Data.humanReadableByteCount(
                                    used_ram, true));
                            if (pw_ram != null)
                                pw_ram.setVisibility(View.VISIBLE);
                            // The storage dial keeps the percent from onCreate; only its label is
                            // rewritten here.
                            if (progressBar_rom != null) {
                                progressBar_rom.setVisibility(View.VISIBLE);
                                progressBar_rom
                                        .setText(percentage_phone_Memory
                                                + " %");
                            }
                            // Example: 2,000,000,000 available of 4,000,000,000 total gives 50
                            // percent and 180 degrees.
                            percentage = (int) ((availableBytes * 100) / total_ram);
                            int ram_angle = (percentage * 360) / 100;
                            if (pw_ram != null) {
                                pw_ram.setProgress(ram_angle);
                                // display_Style_Unit picks the label: 1 gives a percent, any other
                                // value gives the available bytes in SI units.
                                if (display_Style_Unit == 1) {
                                    pw_ram.setText(percentage + " %");
                                } else {
                                    pw_ram.setText(humanReadableByteCount(
                                            availableBytes, true));
                                }
                            }

                        } catch (InterruptedException e) {
                            // An interrupted final acquire skips the toast and the refresh, but
                            // the clicks below are still turned back on.
                            e.printStackTrace();
                        }

                        // Runs after both the success and the interrupted path, so the boost areas
                        // never stay disabled.
                        txtboost.setClickable(true);
                        txtrom.setClickable(true);
                        txtram.setClickable(true);
                    }
                });
            }
        };

        // The interstitial is shown as the boost begins, and the next ad is loaded right after for
        // later use.
        interstitial.show();
        // Trigger ad for interstitial
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);

        timer_main_page_boost = new Timer();
        // The cleanup starts 7 s after the tap, while the center animation plays.
        timer_main_page_boost.schedule(timerTask_main_page_boost, 7000, 100);

        // Track Action "QuickBoost"
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Main")
                        .setAction("QuickBoost")
                        .setLabel("")
                        .setValue(1).build()
        );
    }

    /**
     * Launches the application specified by the package name <b>packageName</b>. This opens Play Store if the app is not installed.
     *
     * @param context
     * @param packageName
     * @return True if it succeed to launch the app, false otherwise.
     */
    public boolean openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package has no launchable activity;
        // throwing in that case sends it down the same catch path as any other failure, which
        // opens the store page and returns false.
        boolean isSuccess;
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            isSuccess = true;
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            isSuccess = false;
        }

        return isSuccess;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Daten immer erneuern
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        total_ram = getTotalRAM();

        availableBytes = available_mem(M_B_Main_Page.this);

        display_Style_flag = preferences.getBoolean("display_Style_flag", false);

        free_Space_Color = preferences.getInt("free_Space_Color",
                free_color_code);
        used_Space_Color = preferences.getInt("used_Space_Color",
                used_color_code);
        display_Style_Unit = preferences.getInt("display_Style_Unit", 1);

        // pw_ram is looked up again from the current layout and recolored, since onBackPressed may
        // have set the static field to null.
        if (pw_ram != null) {
            pw_ram = null;
        }

        pw_ram = (ProgressWheel) findViewById(R.id.progressBarTwo);
        pw_ram.setBarColor(free_Space_Color);
        pw_ram.setRimColor(used_Space_Color);

        // Recomputed from the fresh RAM reading, so the dial matches memory as of this resume.
        percentage = (int) ((availableBytes * 100) / total_ram);


        int ram_angle = (percentage * 360) / 100;
        // The dial is redrawn only when the display flag is set, and not otherwise.
        if (display_Style_flag && (pw_ram != null)) {
            pw_ram.setProgress(ram_angle);

            if (display_Style_Unit == 1) {
                pw_ram.setText(percentage + " %");
            } else {
                pw_ram.setText(humanReadableByteCount(availableBytes, true));
            }
            // commit writes synchronously, so the flag is already false on disk when the next
            // resume reads it.
            editor.putBoolean("display_Style_flag", false);
            editor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the lines after it stop the pending timer
        // tasks so they do not post work to a screen that is closing.
        super.onBackPressed();

        if (timer_main_page != null) {
            timer_main_page.cancel();
            timer_main_page = null;
        }
        if (timer_main_page_boost != null) {
            timer_main_page_boost.cancel();
            timer_main_page_boost = null;
        }

        // Clearing the static field lets the fill thread's null checks skip the RAM dial from here
        // on.
        if (pw_ram != null)
            pw_ram = null;
    }

    /**
     * The result is in bytes, as ActivityManager.MemoryInfo.availMem reports it.
     */
    public static long available_mem(Context c) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) c
                .getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.availMem;
    }

    // Liefert den gesamten Arbeitsspeicher (Returns the entire physical memory)
    public long getTotalRAM() {
        String path = "/proc/meminfo";
        long initial_memory = -1;

        try {
            FileReader localFileReader = new FileReader(path);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);

            // Get the fields .. we only need first line .. the rest is useless to us .. fields (MemTotal:,MemFree:,Buffers:,Cached:,SwapCached:,SwapTotal:,SwapFree:)
            // Values are in KB
            String mem_fields = localBufferedReader.readLine();
            String mem_values[] = mem_fields.split("\\s+");

            // The kB value is parsed as an int, and the 1024L factor makes the multiplication
            // happen in long arithmetic.
            initial_memory = Integer.parseInt(mem_values[1]) * 1024L;

            localBufferedReader.close();

        } catch (IOException e) {
        }
        return initial_memory;
    }

    // Liefert die erste Zeile von /proc/meminfo (Returns the first line of /proc/meminfo)
    public static String getTotalRAM_old() {

        RandomAccessFile reader = null;
        String load = null;

        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            load = reader.readLine();
            reader.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return load;
    }
    /**
     * Divides by 1024 at each step while the value is at least 1024, up to GB, keeping only whole
     * numbers; 5,368,709,120 becomes 5242880 KB, then 5120 MB, then "5GB".
     */
    public static String formatSize(long size) {

        String suffix = null;

        if (size >= 1024) {

            suffix = "KB";

            size /= 1024;

            if (size >= 1024) {

                suffix = "MB";

                size /= 1024;

                if (size >= 1024)

                {

                    suffix = "GB";

                    size /= 1024;

                }

            }

        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Inserts a comma every three digits from the right: "1000" gets one at offset 1 and
        // becomes "1,000"; values under 1000 get none.
        int commaOffset = resultBuffer.length() - 3;

        while (commaOffset > 0) {

            resultBuffer.insert(commaOffset, ',');

            commaOffset -= 3;

        }

        // Values under 1024 bytes keep no suffix, so 500 comes out as just "500".
        if (suffix != null)

            resultBuffer.append(suffix);

        return resultBuffer.toString();

    }

    /**
     * si selects powers of 1000 with prefixes such as "k" and "M"; otherwise powers of 1024 with
     * "Ki" and "Mi".
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Counts below one unit are shown whole, for example "999 B" in SI mode.
        if (bytes < unit)
            return bytes + " B";
        // The exponent is the whole part of the logarithm to base unit: 1,500,000 in SI mode gives
        // about 2.06, so exp is 2.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp minus 1 indexes the prefix letters, so exp 2 gives "M", or "Mi" in binary mode.
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1)
                + (si ? "" : "i");
        // Scales to the chosen unit with two decimals: 1,500,000 gives "1.50 MB", and 1536 in
        // binary mode gives "1.50 KiB"; String.format uses the default locale, so the decimal mark
        // can differ.
        return String.format("%.2f %sB", bytes / Math.pow(unit, exp), pre);
    }

}
