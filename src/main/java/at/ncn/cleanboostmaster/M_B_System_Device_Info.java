/*
 * Shows a screen of device facts (manufacturer, model, OS release, SDK level, Android ID,
 * telephony device ID, screen size and density). Each fact is read once in onCreate, inside its
 * own try block, so one failing lookup leaves only that field as the layout set it. Tapping a
 * row's layout opens DS_Share_Copy with that row's label and value in a Bundle. The six bottom-bar
 * text views share onClick(View), which either starts a sibling activity and finishes this one or
 * hands a package name to openApp. The model shown is built by getDevice_MODEL from
 * getDevice_MANUFACTURER and capitalize, then has the manufacturer prefix split back off in
 * onCreate.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.regex.Pattern;

/**
 * Activity that is itself the click listener for the navigation bar, while the eight value rows
 * each get their own anonymous listener in onCreate.
 */
public class M_B_System_Device_Info extends Activity implements View.OnClickListener {

    /**
     * Navigation entries plus the screen heading; all get the COPRGTB font, and the heading is
     * also drawn bold.
     */
    private TextView txtHome, txtAntivir, txtSysInfo, txtTask_Killer, txtBattery, txtInfo, heading;
    /**
     * Value views, filled once in onCreate and read back as the shared text when a row is tapped.
     */
    private TextView txtManufacturer, txtModel, txtDevice_ID, txtAndroid_ID, txtOS_Version, txtsdk_Version, txtScreen_Resolution, txtScreen_Density;
    /**
     * Label views whose current text is sent as the title alongside a row's value.
     */
    private TextView lblAndroid_ID, lblDevice_ID, lblManufacturer, lblModel, lblOS_Version, lblsdk_Version, lblScreen_Resolution, lblScreen_Density;
    /**
     * Row containers that receive the taps, so the whole row is clickable rather than just its
     * text.
     */
    private LinearLayout llAndroid_ID, llDevice_ID, llManufacturer, llModel, llOS_Version, llsdk_Version, llScreen_Resolution, llScreen_Density;

    /**
     * Kept as a field only so the device-ID block further down can read it.
     */
    private TelephonyManager telephonyManager;

    /**
     * Comes from the Application object cast to Analytics, so the app's Application class must be
     * Analytics or onCreate fails with a ClassCastException.
     */
    Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, or those lookups find no views.
        setContentView(R.layout.m_b_system_device_info);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        // Ad request that marks the emulator as a test device; the request is built and loaded
        // before any of the info fields are filled.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest);


        txtManufacturer = (TextView) findViewById(R.id.txtManufacturer);
        txtModel = (TextView) findViewById(R.id.txtModel);
        txtDevice_ID = (TextView) findViewById(R.id.txtDevice_ID);
        txtAndroid_ID = (TextView) findViewById(R.id.txtAndroid_ID);
        txtOS_Version = (TextView) findViewById(R.id.txtOS_Version);
        txtsdk_Version = (TextView) findViewById(R.id.txtsdk_Version);
        txtScreen_Resolution = (TextView) findViewById(R.id.txtScreen_Resolution);
        txtScreen_Density = (TextView) findViewById(R.id.txtScreen_Density);

        // Value views use the COPRGTL font from M_B_Constant_Data.font_style, which is called once
        // for each view here.
        txtManufacturer.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtModel.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtDevice_ID.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtAndroid_ID.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtOS_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtsdk_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtScreen_Resolution.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtScreen_Density.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtManufacturer.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));

        lblAndroid_ID = (TextView) findViewById(R.id.lblAndroid_ID);
        lblDevice_ID = (TextView) findViewById(R.id.lblDevice_ID);
        lblManufacturer = (TextView) findViewById(R.id.lblManufacturer);
        lblModel = (TextView) findViewById(R.id.lblModel);
        lblOS_Version = (TextView) findViewById(R.id.lblOS_Version);
        lblsdk_Version = (TextView) findViewById(R.id.lblsdk_Version);
        lblScreen_Resolution = (TextView) findViewById(R.id.lblScreen_Resolution);
        lblScreen_Density = (TextView) findViewById(R.id.lblScreen_Density);

        // Labels use COPRGTB, so each row pairs a COPRGTB caption with a COPRGTL value.
        lblAndroid_ID.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblDevice_ID.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblManufacturer.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblModel.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblOS_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblsdk_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblScreen_Resolution.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblScreen_Density.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));

        llAndroid_ID = (LinearLayout) findViewById(R.id.llAndroid_ID);
        llDevice_ID = (LinearLayout) findViewById(R.id.llDevice_ID);
        llManufacturer = (LinearLayout) findViewById(R.id.llManufacturer);
        llModel = (LinearLayout) findViewById(R.id.llModel);
        llOS_Version = (LinearLayout) findViewById(R.id.llOS_Version);
        llsdk_Version = (LinearLayout) findViewById(R.id.llsdk_Version);
        llScreen_Resolution = (LinearLayout) findViewById(R.id.llScreen_Resolution);
        llScreen_Density = (LinearLayout) findViewById(R.id.llScreen_Density);


        // Fetched before the device-ID block, which reads it through the field.
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        txtHome = (TextView) findViewById(R.id.btn_home);
        txtAntivir = (TextView) findViewById(R.id.btn_antivir);
        txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);
        txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
        txtBattery = (TextView) findViewById(R.id.btn_battery);
        txtInfo = (TextView) findViewById(R.id.btn_info);
        heading = (TextView) findViewById(R.id.heading);

        txtHome.setTypeface(M_B_Constant_Data.font_style(M_B_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
        txtAntivir.setTypeface(M_B_Constant_Data.font_style(M_B_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
        txtSysInfo.setTypeface(M_B_Constant_Data.font_style(M_B_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
        txtTask_Killer.setTypeface(M_B_Constant_Data.font_style(M_B_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
        txtBattery.setTypeface(M_B_Constant_Data.font_style(M_B_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
        txtInfo.setTypeface(M_B_Constant_Data.font_style(M_B_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
        heading.setTypeface(M_B_Constant_Data.font_style(M_B_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB), Typeface.BOLD);

        // These six register the activity itself, so their taps reach onClick(View) below, which
        // tells them apart by view id.
        txtHome.setOnClickListener(this);
        txtAntivir.setOnClickListener(this);
        txtSysInfo.setOnClickListener(this);
        txtTask_Killer.setOnClickListener(this);
        txtBattery.setOnClickListener(this);
        txtInfo.setOnClickListener(this);

        //Device Manufacturer
        try {
            String str_manufacturer = getDevice_MANUFACTURER();
            if (str_manufacturer != null) {

                // getDevice_MODEL prefixes the manufacturer when the raw model lacks it, e.g.
                // manufacturer "Samsung" and model "SM-G900" give "Samsung SM-G900", which the
                // split below reduces back to "SM-G900".
                String str_MODEL = getDevice_MODEL();
                // The model is split on the manufacturer plus a space, so "Samsung SM-G900" with
                // manufacturer "Samsung" gives ["", "SM-G900"] and index 1 holds the bare model.
                // The manufacturer text is quoted, so '.' or '+' match only themselves.
                String[] model_parts = str_MODEL.split(Pattern.quote(str_manufacturer+" "), str_MODEL.length());
                // When the model does not contain the manufacturer followed by a space, the split
                // yields the whole model as its one element.
                String model_new = model_parts[model_parts.length > 1 ? 1 : 0];
                //put Into String
                txtManufacturer.setText(str_manufacturer);
                if (model_new != null) {
                    txtModel.setText(model_new);
                } else {
                    txtModel.setText(getResources().getString(R.string.not_available));
                }
            } else {
                txtManufacturer.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            // Any exception in this block leaves both the manufacturer and model views as the
            // layout set them.
            Log.e("str_manufacturer", "" + e.toString());
        }

        //Device OS Version
        try {
            String myVersion = android.os.Build.VERSION.RELEASE; // e.g. myVersion := "1.6"
            if (myVersion != null) {
                txtOS_Version.setText(myVersion);
            } else {
                txtOS_Version.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("myVersion", "" + e.toString());
        }

        //Device sdk Version
        try {
            int sdkVersion = android.os.Build.VERSION.SDK_INT;
            if (sdkVersion != 0) {
                Log.e("DeviceSoftwareVersion", "" + sdkVersion + "");
                // The int is turned into text by concatenation, e.g. API level 19 shows as "19".
                txtsdk_Version.setText(sdkVersion + "");
            } else {
                txtsdk_Version.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.i("sdkVersion", "" + e.toString());
        }

        //Device Android_ID
        try {
            // Read through the base context's content resolver; a null result shows the
            // not_available string instead.
            String ANDROID_ID = Settings.Secure.getString(getBaseContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            if (ANDROID_ID != null) {
                txtAndroid_ID.setText(ANDROID_ID);
            } else {
                txtAndroid_ID.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("ANDROID_ID", "" + e.toString());
        }

        //Device Device_ID
        try {
            // Can throw a SecurityException when the app lacks phone-state permission; the catch
            // below logs it and the view keeps its layout text.
            String device_id = telephonyManager.getDeviceId();
            if (device_id != null) {
                txtDevice_ID.setText(device_id);
            } else {
                txtDevice_ID.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("device_id", "" + e.toString());
        }

        //Device Screen Resolution
        try {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            // Fills the metrics of the default display; width and height follow the current
            // rotation, so a portrait 1080 by 1920 screen shows "1080 x 1920 px" and landscape
            // swaps the numbers.
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int wwidth = displaymetrics.widthPixels;
            // densityDpi is the density bucket in dots per inch, e.g. 480 shows as "480 dpi".
            int dens = displaymetrics.densityDpi;

            txtScreen_Resolution.setText("" + wwidth + " x " + height + " px");
            txtScreen_Density.setText("" + dens + " dpi");
        } catch (Exception e) {
            Log.e("txtScreen_Resolution", "" + e.toString());
        }

        //Track
        tracker = ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);

        // The screen name is set before the hit is sent so the view hit is recorded under
        // "DeviceInfo"; the name stays on the tracker for any later hits it sends.
        tracker.setScreenName("DeviceInfo");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        //Copy & Share
        llAndroid_ID.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shares whatever the view currently shows, including the not_available text when
                // the lookup failed or the layout text when it threw.
                String str_data = txtAndroid_ID.getText().toString();
                String str_lbl = lblAndroid_ID.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                // All eight row listeners build this same Intent and differ only in which value
                // and label views they read; the keys str_data and str_lbl must match whatever
                // DS_Share_Copy reads from its extras.
                Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        //Copy & Share
        llDevice_ID.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the Android ID row, sending the telephony device ID and its label.
                String str_data = txtDevice_ID.getText().toString();
                String str_lbl = lblDevice_ID.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        //Copy & Share
        llManufacturer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the capitalized manufacturer exactly as displayed.
                String str_data = txtManufacturer.getText().toString();
                String str_lbl = lblManufacturer.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        //Copy & Share
        llModel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the model after the manufacturer prefix was split off, not the full
                // Build.MODEL string.
                String str_data = txtModel.getText().toString();
                String str_lbl = lblModel.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        //Copy & Share
        llOS_Version.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the OS release string, for example "4.4.2".
                String str_data = txtOS_Version.getText().toString();
                String str_lbl = lblOS_Version.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        //Copy & Share
        llsdk_Version.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the SDK level text set earlier by concatenating the int.
                String str_data = txtsdk_Version.getText().toString();
                String str_lbl = lblsdk_Version.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        //Copy & Share
        llScreen_Resolution.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the "width x height px" text, so the value reflects the rotation at the
                // time onCreate ran.
                String str_data = txtScreen_Resolution.getText().toString();
                String str_lbl = lblScreen_Resolution.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        //Copy & Share
        llScreen_Density.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the "dpi" text built from densityDpi.
                String str_data = txtScreen_Density.getText().toString();
                String str_lbl = lblScreen_Density.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }
                Intent intdata = new Intent(M_B_System_Device_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Switches on view ids; case labels on R.id values need those ids to be compile-time
        // constants, which holds in an application module.
        switch (v.getId()) {
            case R.id.btn_home:
                Intent mainIntent = new Intent(M_B_System_Device_Info.this, M_B_Main_Page.class);
                startActivity(mainIntent);
                // Finishing after the start makes the navigation bar replace this screen rather
                // than stack it, so Back from the new screen does not return here.
                finish();
                break;

            case R.id.btn_antivir:
                // External entries go through openApp and do not finish this activity, so it is
                // still there when the user comes back.
                openApp(this, "at.ncn.cleanboostantivirus");
                break;
            case R.id.btn_sysinfo:
                Intent mainIntentSysInfo = new Intent(M_B_System_Device_Info.this, M_B_System_Info.class);
                startActivity(mainIntentSysInfo);
                finish();
                break;
            case R.id.btn_taskman:
                Intent mainIntentTask = new Intent(M_B_System_Device_Info.this, M_B_Task_Killer.class);
                startActivity(mainIntentTask);
                finish();
                break;
            case R.id.btn_battery:
                openApp(this, "at.ncn.cleanboostbatterysaver");
                break;
            case R.id.btn_info:
                Intent mainIntentInfo = new Intent(M_B_System_Device_Info.this, M_B_Info.class);
                startActivity(mainIntentInfo);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the package manager for the package's launch intent; a null result (not installed, or
     * no launcher activity) is turned into NameNotFoundException so it takes the same catch path
     * as other failures. Returns true when the app was started and false when the store page was
     * opened instead; the callers here ignore the result.
     */
    public boolean openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            // Adds the launcher category to the intent returned by the package manager before it
            // is started with the given context.
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            return true;
        } catch (Exception e) {
            // App not installed: open its Play Store page instead
            Intent int_ng = new Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + packageName));
            // Started from this activity rather than through the passed context; if nothing can
            // handle the view intent, the resulting exception is thrown out of the catch block.
            startActivity(int_ng);
            return false;
        }
    }

    @Override
    protected void onResume() {
        // Nothing is re-read here, so the values on screen are the ones gathered in onCreate.
        super.onResume();



    }

    @Override
    public void onBackPressed() {
        // Method for back button control
        Intent mainIntent = new Intent(M_B_System_Device_Info.this, M_B_System_Info.class);
        startActivity(mainIntent);
        super.onBackPressed();

    }


    /**
     * Capitalizes only the first character, e.g. "samsung" becomes "Samsung" and "LGE" stays
     * "LGE"; a null or empty manufacturer becomes "".
     */
    public String getDevice_MANUFACTURER() {
        String manufacturer = Build.MANUFACTURER;

        return capitalize(manufacturer);
    }

    /**
     * Compares the raw model against the capitalized manufacturer, case-sensitively. Model
     * "samsung-x" with manufacturer "samsung" fails startsWith("Samsung") and returns "Samsung
     * samsung-x". Model "Nexus 5" with "LGE" returns "LGE Nexus 5".
     */
    public String getDevice_MODEL() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if (model.startsWith(getDevice_MANUFACTURER())) {
            // The model already begins with the manufacturer, so only its first character may
            // change and no prefix is added.
            return capitalize(model);
        } else {
            return capitalize(manufacturer) +" "+ model;
        }
    }



    /**
     * Maps null or empty input to "", so the getters above get a non-null result. Only the first
     * char is changed, e.g. "motorola" becomes "Motorola", and the rest keeps its case.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

}
