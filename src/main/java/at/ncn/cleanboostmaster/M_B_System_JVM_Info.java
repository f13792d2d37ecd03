/*
 * Shows the runtime's Java and VM system properties, each in a row that can be tapped to pass its
 * caption and value on to DS_Share_Copy. onCreate does all the setup in order: it loads an ad
 * banner, binds the views and applies fonts, fills the eight value fields from System.getProperty,
 * sends one analytics screen view and attaches a listener to each row. The bottom navigation
 * buttons share this activity's onClick. Each one either starts another screen of this app and
 * finishes this one, or launches a separate package through openApp, which falls back to that
 * package's store page. Pressing back goes to M_B_System_Info.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Implements OnClickListener so the six navigation buttons wired in onCreate all go to the single
 * onClick below, while the eight info rows get their own anonymous listeners instead.
 */
public class M_B_System_JVM_Info extends Activity implements View.OnClickListener {
    /**
     * Each info row has three views: a clickable LinearLayout container (ll), a caption TextView
     * (lbl) and a value TextView (txt). The three groups are matched by their shared suffix, and
     * each row listener reads the lbl and txt with its own suffix.
     */
    private LinearLayout llJava_Version, llJava_Vendor, llJava_Home;
    private LinearLayout llJVM_Specification_Name, llJVM_Specification_Vendor, llJVM_Specification_Version;
    private LinearLayout llJVM_Version, llJava_Class_Version;
    private TextView lblJava_Version, lblJava_Vendor, lblJava_Home;
    private TextView lblJVM_Specification_Name, lblJVM_Specification_Vendor, lblJVM_Specification_Version;
    private TextView lblJVM_Version, lblJava_Class_Version;
    private TextView txtJava_Version, txtJava_Vendor, txtJava_Home;
    private TextView txtJVM_Specification_Name, txtJVM_Specification_Vendor,
            txtJVM_Specification_Version;
    private TextView txtJVM_Version, txtJava_Class_Version;
    /**
     * Navigation bar buttons and the screen title, all in the font_COPRGTB face; only the six
     * buttons get click listeners.
     */
    private TextView txtHome, txtAntivir, txtSysInfo, txtTask_Killer,
            txtBattery, txtInfo, heading;
    /**
     * Set in onCreate from the Application object and used there only to send one screen-view hit.
     */
    Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById call, otherwise every lookup returns
        // null and the later setTypeface and setText calls throw.
        setContentView(R.layout.m_b_system_jvm_info);

        // The request marks the emulator as a test device, so runs on an emulator get test ads
        // rather than live ones.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        mAdView.loadAd(adRequest);

        llJava_Version = (LinearLayout) findViewById(R.id.llJava_Version);
        llJava_Class_Version = (LinearLayout) findViewById(R.id.llJava_Class_Version);
        llJava_Vendor = (LinearLayout) findViewById(R.id.llJava_Vendor);
        llJava_Home = (LinearLayout) findViewById(R.id.llJava_Home);

        llJVM_Version = (LinearLayout) findViewById(R.id.llJVM_Version);
        llJVM_Specification_Name = (LinearLayout) findViewById(R.id.llJVM_Specification_Name);
        llJVM_Specification_Version = (LinearLayout) findViewById(R.id.llJVM_Specification_Version);
        llJVM_Specification_Vendor = (LinearLayout) findViewById(R.id.llJVM_Specification_Vendor);

        lblJava_Version = (TextView) findViewById(R.id.lblJava_Version);
        lblJava_Class_Version = (TextView) findViewById(R.id.lblJava_Class_Version);
        lblJava_Vendor = (TextView) findViewById(R.id.lblJava_Vendor);
        lblJava_Home = (TextView) findViewById(R.id.lblJava_Home);

        lblJVM_Version = (TextView) findViewById(R.id.lblJVM_Version);
        lblJVM_Specification_Name = (TextView) findViewById(R.id.lblJVM_Specification_Name);
        lblJVM_Specification_Version = (TextView) findViewById(R.id.lblJVM_Specification_Version);
        lblJVM_Specification_Vendor = (TextView) findViewById(R.id.lblJVM_Specification_Vendor);

        // Captions use the font_COPRGTB face and values use font_COPRGTL; font_style is called
        // again for every view, with this activity as the context.
        lblJava_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        lblJava_Class_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        lblJava_Vendor.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        lblJava_Home.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        lblJVM_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        lblJVM_Specification_Name.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        lblJVM_Specification_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        lblJVM_Specification_Vendor.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        lblJava_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));

        txtJava_Version = (TextView) findViewById(R.id.txtJava_Version);
        txtJava_Class_Version = (TextView) findViewById(R.id.txtJava_Class_Version);
        txtJava_Vendor = (TextView) findViewById(R.id.txtJava_Vendor);
        txtJava_Home = (TextView) findViewById(R.id.txtJava_Home);

        txtJVM_Version = (TextView) findViewById(R.id.txtJVM_Version);
        txtJVM_Specification_Name = (TextView) findViewById(R.id.txtJVM_Specification_Name);
        txtJVM_Specification_Version = (TextView) findViewById(R.id.txtJVM_Specification_Version);
        txtJVM_Specification_Vendor = (TextView) findViewById(R.id.txtJVM_Specification_Vendor);

        txtJava_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL)));
        txtJava_Class_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL)));
        txtJava_Vendor.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL)));
        txtJava_Home.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL)));
        txtJVM_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL)));
        txtJVM_Specification_Name.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL)));
        txtJVM_Specification_Version.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL)));
        txtJVM_Specification_Vendor.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL)));


        // These views are looked up by the btn_ ids that onClick switches on, so any id changed
        // here has to change in the matching case there too.
        txtHome = (TextView) findViewById(R.id.btn_home);
        txtAntivir = (TextView) findViewById(R.id.btn_antivir);
        txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);
        txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
        txtBattery = (TextView) findViewById(R.id.btn_battery);
        txtInfo = (TextView) findViewById(R.id.btn_info);
        heading = (TextView) findViewById(R.id.heading);

        txtHome.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        txtAntivir.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        txtSysInfo.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        txtTask_Killer.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        txtBattery.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        txtInfo.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)));
        // The two-argument setTypeface adds Typeface.BOLD on top of the loaded face, which makes
        // the heading the only view given a bold style.
        heading.setTypeface((M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB)),Typeface.BOLD);

        // Registering this activity as the listener routes all six buttons through onClick(View),
        // which tells them apart by view id.
        txtHome.setOnClickListener(this);
        txtAntivir.setOnClickListener(this);
        txtSysInfo.setOnClickListener(this);
        txtTask_Killer.setOnClickListener(this);
        txtBattery.setOnClickListener(this);
        txtInfo.setOnClickListener(this);

        // Each of the eight properties is read in its own try block, so an exception for one
        // property only logs under that property's name and leaves its value view as the layout
        // set it, while the other seven are still filled in.
        try {
            String java_version = System.getProperty("java.version");
            if (java_version != null) {
                txtJava_Version.setText(java_version);
            } else {
                // An absent property makes getProperty return null, so the value view shows the
                // not_available string, and a tap on that row then passes this text on as its
                // value.
                txtJava_Version.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            // The log tag is the property's own name, so a failure can be traced in logcat to the
            // exact property it came from.
            Log.e("java_version", "" + e.toString());
        }

        try {
            String java_vendor = System.getProperty("java.vendor");
            if (java_vendor != null) {
                txtJava_Vendor.setText(java_vendor);
            } else {
                txtJava_Vendor.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("java_vendor", "" + e.toString());
        }

        try {
            String java_home = System.getProperty("java.home");
            if (java_home != null) {
                txtJava_Home.setText(java_home);
            } else {
                txtJava_Home.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("java_home", "" + e.toString());
        }

        try {
            String java_class_version = System.getProperty("java.class.version");
            if (java_class_version != null) {
                txtJava_Class_Version.setText(java_class_version);
            } else {
                txtJava_Class_Version.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("java_class_version", "" + e.toString());
        }

        // The four JVM properties below follow the same pattern as the four Java ones above: the
        // raw property string if present, otherwise not_available.
        try {
            String java_vm_version = System.getProperty("java.vm.version");
            if (java_vm_version != null) {
                txtJVM_Version.setText(java_vm_version);
            } else {
                txtJVM_Version.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("java_vm_version", "" + e.toString());
        }

        try {
            String java_vm_specification_name = System.getProperty("java.vm.specification.name");
            if (java_vm_specification_name != null) {
                txtJVM_Specification_Name.setText(java_vm_specification_name);
            } else {
                txtJVM_Specification_Name.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("java_vm_specification_name", "" + e.toString());
        }

        try {
            String java_vm_specification_version = System.getProperty("java.vm.specification.version");
            if (java_vm_specification_version != null) {
                txtJVM_Specification_Version.setText(java_vm_specification_version);
            } else {
                txtJVM_Specification_Version.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("java_vm_specification_version", "" + e.toString());
        }

        try {
            String java_vm_specification_vendor = System.getProperty("java.vm.specification.vendor");
            if (java_vm_specification_vendor != null) {
                txtJVM_Specification_Vendor.setText(java_vm_specification_vendor);
            } else {
                txtJVM_Specification_Vendor.setText(getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            Log.e("java_vm_specification_vendor", "" + e.toString());
        }

        // Tracking
        tracker = ((Analytics) getApplication()).getTracker(
                Analytics.TrackerName.APP_TRACKER);
        // The cast of getApplication() to Analytics above needs the manifest's application class
        // to be that type, otherwise it throws ClassCastException after the values are already
        // set. The screen name is set before send so that the hit built by AppViewBuilder is
        // recorded under JVMmain.
        tracker.setScreenName("JVMmain");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Each row listener copies the value and caption shown at the moment of the click into a
        // Bundle under the keys str_data and str_lbl, then starts DS_Share_Copy with it. Example:
        // tapping this row with the value view showing a version string sends that string as
        // str_data and this row's caption as str_lbl.
        llJava_Version.setOnClickListener(new View.OnClickListener() {

            // Fields of the anonymous listener, overwritten on every click; they keep the last
            // sent pair between clicks, but only this listener's onClick uses them.
            String str_data, str_lbl;

            @Override
            public void onClick(View v) {
                str_data = txtJava_Version.getText().toString();
                str_lbl = lblJava_Version.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(
                        M_B_System_JVM_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                // Any screen that reads these extras has to look them up by these same key
                // strings; the caption travels with the value so the receiving screen can tell
                // which property it got.
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Same hand-off as the Java version row, for the class-version caption and value.
        llJava_Class_Version.setOnClickListener(new View.OnClickListener() {

            String str_data, str_lbl;

            @Override
            public void onClick(View v) {
                str_data = txtJava_Class_Version.getText().toString();
                str_lbl = lblJava_Class_Version.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(
                        M_B_System_JVM_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Same hand-off, for the vendor caption and value.
        llJava_Vendor.setOnClickListener(new View.OnClickListener() {

            String str_data, str_lbl;

            @Override
            public void onClick(View v) {
                str_data = txtJava_Vendor.getText().toString();
                str_lbl = lblJava_Vendor.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(
                        M_B_System_JVM_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Same hand-off, for the home-directory caption and value; this value is a file path,
        // passed on unchanged.
        llJava_Home.setOnClickListener(new View.OnClickListener() {

            String str_data, str_lbl;

            @Override
            public void onClick(View v) {
                str_data = txtJava_Home.getText().toString();
                str_lbl = lblJava_Home.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(
                        M_B_System_JVM_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Same hand-off, for the VM version row; the four JVM rows below differ from the Java rows
        // only in which lbl and txt views they read.
        llJVM_Version.setOnClickListener(new View.OnClickListener() {

            String str_data, str_lbl;

            @Override
            public void onClick(View v) {
                str_data = txtJVM_Version.getText().toString();
                str_lbl = lblJVM_Version.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(
                        M_B_System_JVM_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });

        // Same hand-off, for the VM specification name.
        llJVM_Specification_Name.setOnClickListener(new View.OnClickListener() {

            String str_data, str_lbl;

            @Override
            public void onClick(View v) {
                str_data = txtJVM_Specification_Name.getText().toString();
                str_lbl = lblJVM_Specification_Name.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(
                        M_B_System_JVM_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });

        // Same hand-off, for the VM specification version.
        llJVM_Specification_Version.setOnClickListener(new View.OnClickListener() {

            String str_data, str_lbl;

            @Override
            public void onClick(View v) {
                str_data = txtJVM_Specification_Version.getText().toString();
                str_lbl = lblJVM_Specification_Version.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(
                        M_B_System_JVM_Info.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });

        // Same hand-off, for the VM specification vendor, the last of the eight rows.
        llJVM_Specification_Vendor.setOnClickListener(new View.OnClickListener() {

            String str_data, str_lbl;

            @Override
            public void onClick(View v) {
                str_data = txtJVM_Specification_Vendor.getText().toString();
                str_lbl = lblJVM_Specification_Vendor.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(
                        M_B_System_JVM_Info.this, DS_Share_Copy.class);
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
        // The in-app cases call finish() after startActivity, which removes this screen from the
        // back stack. The antivirus and battery cases go to other packages through openApp and
        // leave this activity running underneath.
        switch (v.getId()) {

            // Launches the separate antivirus package, or opens its store listing when it cannot
            // be launched.
            case R.id.btn_antivir:
                openApp(this, "at.ncn.cleanboostantivirus");
                break;

            case R.id.btn_sysinfo: {

                Intent mainIntent = new Intent(
                        this,
                        M_B_System_Info.class);
                startActivity(mainIntent);
                finish();
            }
            break;

            case R.id.btn_taskman: {

                Intent mainIntent = new Intent(
                        this,
                        M_B_Task_Killer.class);
                startActivity(mainIntent);
                finish();
            }
            break;

            // Same as the antivirus case, for the battery saver package.
            case R.id.btn_battery:
                openApp(this, "at.ncn.cleanboostbatterysaver");
                break;

            case R.id.btn_info: {

                Intent mainIntent = new Intent(
                        this,
                        M_B_Info.class);
                startActivity(mainIntent);
                finish();
            }
            break;

            case R.id.btn_home: {

                Intent mainIntent = new Intent(
                        this,
                        M_B_Main_Page.class);
                startActivity(mainIntent);
                finish();
            }
            break;

            // Ids without a case, such as the heading, do nothing; only the six buttons are
            // registered with this listener anyway.
            default:
                break;
        }
    }

    /**
     * Returns true when the package has a launch intent and that intent was started, and false
     * when the store page was opened instead. getLaunchIntentForPackage returns null for a package
     * that is not installed or has no launchable activity, and that null is turned into
     * NameNotFoundException so both cases take the same catch path. The catch takes any Exception,
     * so a failure inside context.startActivity also ends on the store page.
     */
    public boolean openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            // Adds the launcher category to the returned intent before starting it through the
            // given context.
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            return true;
        } catch (Exception e) {
            // App not installed: open its store page instead
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + packageName)));
            // The fallback starts through this activity rather than the passed context. The http
            // view intent opens in whichever app handles it, and if no app does, startActivity
            // throws ActivityNotFoundException out of this method.
            return false;
        }
    }

    @Override
    protected void onResume() {
        // Does nothing beyond the superclass, so the values shown are the ones read in onCreate
        // and are not read again when the user comes back from DS_Share_Copy.
        super.onResume();

    }

    /**
     * Starts M_B_System_Info before super.onBackPressed finishes this activity, so back leads to
     * the system info screen even when another screen opened this one.
     */
    public void onBackPressed() {
        Intent mainIntent = new Intent(this,
                M_B_System_Info.class);
        startActivity(mainIntent);
        super.onBackPressed();
    }
}
