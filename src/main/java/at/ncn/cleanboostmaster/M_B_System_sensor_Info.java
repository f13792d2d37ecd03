/*
 * Reports which of thirteen fixed sensor kinds the device has, lets the user open any row in a
 * share screen, and links to other screens and apps. onCreate inflates the layout, loads a banner
 * ad, binds the row, label and value views and sets their fonts. It then scans the device's sensor
 * list, writes the Support string into the value view of each kind it finds, and sends a
 * screen-view hit to the analytics tracker. A tap on a row passes that row's current label and
 * value text to DS_Share_Copy. A tap on a bottom button either goes to another screen of this app
 * or hands a package name to openApp, which launches that app or falls back to its store page.
 * Back always leads to M_B_System_Info.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

/**
 * Implements OnClickListener only for the six bottom buttons; each sensor row gets its own
 * anonymous listener inside onCreate, so the switch in onClick never sees row clicks.
 */
public class M_B_System_sensor_Info extends Activity implements OnClickListener {
    /**
     * Value views, one per sensor kind. The sensor scan in onCreate sets a view to the Support
     * string when a sensor of that kind exists; a kind the device lacks keeps whatever text the
     * layout gave it.
     */
    private TextView txtAccelerometer;
    private TextView txtLight_Sensor;
    private TextView txtOrientation;
    private TextView txtProximity;
    private TextView txtTemperature;
    private TextView txtGyroscope;
    private TextView txtMagnetic_Field;
    private TextView txtPressure;
    private TextView txtGravity;
    private TextView txtLinear_Acceleration;
    private TextView txtRotation_Vector;
    private TextView txtRelative_Humidity;
    private TextView txtAmbient_Temperature;


    /**
     * Bottom navigation buttons, bound from btn_ ids; every one of them registers this activity as
     * its listener.
     */
    private TextView txtHome;
    private TextView txtAntivir;
    private TextView txtSysInfo;
    private TextView txtTask_Killer;
    private TextView txtBattery;
    private TextView txtInfo;
    /**
     * Label views holding each sensor kind's title; a row tap reads this text and sends it as the
     * str_lbl extra, so changing a label in the layout changes what the share screen shows.
     */
    private TextView lblAccelerometer;
    private TextView lblLight_Sensor;
    private TextView lblOrientation;
    private TextView lblProximity;
    private TextView lblTemperature;
    private TextView lblGyroscope;
    private TextView lblMagnetic_Field;
    private TextView lblPressure;
    private TextView lblGravity;
    private TextView lblLinear_Acceleration;
    private TextView lblRotation_Vector;
    private TextView lblRelative_Humidity;
    private TextView lblAmbient_Temperature;
    /**
     * Row containers; the whole row, not just its text, is the tap target for sharing.
     */
    private LinearLayout llAccelerometer, llLight_Sensor, llOrientation, llProximity, llTemperature,
            llGyroscope, llMagnetic_Field, llPressure, llGravity, llLinear_Acceleration, llRotation_Vector,
            llRelative_Humidity, llAmbient_Temperature;
    /**
     * Assigned in onCreate from the application object and used once there to report the screen
     * view.
     */
    Tracker tracker;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, otherwise each lookup returns null and the
        // first setTypeface or setOnClickListener call throws.
        setContentView(R.layout.m_b_system_sensor_info);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // The emulator is registered as a test device, so runs there request test ads rather than
        // live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest);


        // Row containers, used further down only to attach the share listeners.
        llAccelerometer = (LinearLayout)findViewById(R.id.llAccelerometer);
        llLight_Sensor = (LinearLayout) findViewById(R.id.llLight_Sensor);
        llOrientation = (LinearLayout) findViewById(R.id.llOrientation);
        llProximity = (LinearLayout) findViewById(R.id.llProximity);
        llTemperature = (LinearLayout) findViewById(R.id.llTemperature);
        llGyroscope = (LinearLayout)findViewById(R.id.llGyroscope);
        llMagnetic_Field = (LinearLayout) findViewById(R.id.llMagnetic_Field);
        llPressure = (LinearLayout) findViewById(R.id.llPressure);
        llGravity = (LinearLayout) findViewById(R.id.llGravity);
        llLinear_Acceleration = (LinearLayout) findViewById(R.id.llLinear_Acceleration);
        llRotation_Vector = (LinearLayout) findViewById(R.id.llRotation_Vector);
        llRelative_Humidity = (LinearLayout) findViewById(R.id.llRelative_Humidity);
        llAmbient_Temperature = (LinearLayout) findViewById(R.id.llAmbient_Temperature);

        lblAccelerometer=(TextView) findViewById(R.id.lblAccelerometer);
        lblLight_Sensor = (TextView) findViewById(R.id.lblLight_Sensor);
        lblOrientation = (TextView) findViewById(R.id.lblOrientation);
        lblProximity = (TextView) findViewById(R.id.lblProximity);
        lblTemperature = (TextView) findViewById(R.id.lblTemperature);
        lblGyroscope=(TextView) findViewById(R.id.lblGyroscope);
        lblMagnetic_Field = (TextView) findViewById(R.id.lblMagnetic_Field);
        lblPressure = (TextView) findViewById(R.id.lblPressure);
        lblGravity = (TextView) findViewById(R.id.lblGravity);
        lblLinear_Acceleration = (TextView) findViewById(R.id.lblLinear_Acceleration);
        lblRotation_Vector = (TextView) findViewById(R.id.lblRotation_Vector);
        lblRelative_Humidity = (TextView) findViewById(R.id.lblRelative_Humidity);
        lblAmbient_Temperature = (TextView) findViewById(R.id.lblAmbient_Temperature);


        // Labels use the font_COPRGTB constant; font_style is called afresh for each view with
        // this activity as the context.
        lblAccelerometer.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblLight_Sensor.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblOrientation.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblProximity.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblTemperature.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblGyroscope.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblMagnetic_Field.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblPressure.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblGravity.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblLinear_Acceleration.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblRotation_Vector.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblRelative_Humidity.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        lblAmbient_Temperature.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        // Value views; these are the views the sensor scan writes into and the row listeners read
        // from.
        txtAccelerometer = (TextView) findViewById(R.id.txtAccelerometer);
        txtLight_Sensor = (TextView) findViewById(R.id.txtLight_Sensor);
        txtOrientation = (TextView) findViewById(R.id.txtOrientation);
        txtProximity = (TextView) findViewById(R.id.txtProximity);
        txtTemperature = (TextView) findViewById(R.id.txtTemperature);
        txtGyroscope = (TextView) findViewById(R.id.txtGyroscope);
        txtMagnetic_Field = (TextView) findViewById(R.id.txtMagnetic_Field);
        txtPressure = (TextView) findViewById(R.id.txtPressure);
        txtGravity = (TextView) findViewById(R.id.txtGravity);
        txtLinear_Acceleration = (TextView) findViewById(R.id.txtLinear_Acceleration);
        txtRotation_Vector = (TextView) findViewById(R.id.txtRotation_Vector);
        txtRelative_Humidity = (TextView) findViewById(R.id.txtRelative_Humidity);
        txtAmbient_Temperature = (TextView) findViewById(R.id.txtAmbient_Temperature);
        // Value text uses the font_COPRGTL constant, which sets it apart from the labels and
        // buttons that use font_COPRGTB.
        txtAccelerometer.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtLight_Sensor.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtOrientation.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtProximity.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtTemperature.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtGyroscope.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtMagnetic_Field.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtPressure.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtGravity.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtLinear_Acceleration.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtRotation_Vector.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtRelative_Humidity.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtAmbient_Temperature.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        // The navigation buttons are plain TextViews; their ids are what onClick switches on.
        txtHome = (TextView) findViewById(R.id.btn_home);
        txtAntivir = (TextView) findViewById(R.id.btn_antivir);
        txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);
        txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
        txtBattery = (TextView) findViewById(R.id.btn_battery);
        txtInfo = (TextView) findViewById(R.id.btn_info);
        heading = (TextView) findViewById(R.id.heading);
        txtHome.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        txtAntivir.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        txtSysInfo.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        txtTask_Killer.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        txtBattery.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        txtInfo.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
        // The heading alone receives an explicit Typeface.BOLD style on top of the shared font.
        heading.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB), Typeface.BOLD);


        // Routes each button's taps to onClick(View) below, which chooses the destination by view
        // id.
        txtHome.setOnClickListener(this);
        txtAntivir.setOnClickListener(this);
        txtSysInfo.setOnClickListener(this);
        txtTask_Killer.setOnClickListener(this);
        txtBattery.setOnClickListener(this);
        txtInfo.setOnClickListener(this);

        // The sensor service is fetched locally because it is needed only for the one-time scan
        // below.
        SensorManager mSensorManager = (SensorManager) getSystemService(
                Context.SENSOR_SERVICE);

        // TYPE_ALL returns every sensor the device reports. If the list is empty, no value view is
        // changed and all keep their layout text.
        List<Sensor> listaSensores = mSensorManager
                .getSensorList(Sensor.TYPE_ALL);

        // Each sensor matches at most one branch. Two sensors of the same kind write the same
        // string twice, and kinds outside these thirteen match nothing and are skipped. Example: a
        // device with only an accelerometer and a light sensor ends with just those two views
        // showing Support.
        for (Sensor sensor : listaSensores) {

            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            {
                txtAccelerometer.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            {
                txtMagnetic_Field.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_ORIENTATION)
            {
                txtOrientation.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_GYROSCOPE)
            {
                txtGyroscope.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_LIGHT)
            {
                txtLight_Sensor.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_PRESSURE)
            {
                txtPressure.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_TEMPERATURE)
            {
                txtTemperature.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_PROXIMITY)
            {
                txtProximity.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_GRAVITY)
            {
                txtGravity.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION)
            {
                txtLinear_Acceleration.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_ROTATION_VECTOR)
            {
                txtRotation_Vector.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY)
            {
                txtRelative_Humidity.setText(getString(R.string.Support));
            } else if (sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE)
            {
                txtAmbient_Temperature.setText(getString(R.string.Support));
            }
        }

        // The cast needs the manifest's application class to be Analytics; any other application
        // class makes this line throw a ClassCastException.
        tracker = ((Analytics) getApplication()).getTracker(
                Analytics.TrackerName.APP_TRACKER);
        // The screen name is set before send so that the view hit is recorded under SensorInfo.
        tracker.setScreenName("SensorInfo");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Reads the label and value text when the tap happens, not when the listener is attached,
        // so the share screen gets the text left by the sensor scan.
        llAccelerometer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_data = txtAccelerometer.getText().toString();
                String str_lbl = lblAccelerometer.getText().toString();

                // The null check turns a missing value into an empty string before it goes into
                // the bundle, so the receiver gets a string either way.
                if (str_data == null) {
                    str_data = "";
                }

                // DS_Share_Copy must read the same two keys, str_data for the value and str_lbl
                // for the title. Example: on a device with an accelerometer, str_data holds the
                // Support string and str_lbl holds the accelerometer label text.
                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same pattern as the accelerometer row, using the light sensor's label and value views.
        llLight_Sensor.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_data = txtLight_Sensor.getText().toString();
                String str_lbl = lblLight_Sensor.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the orientation row.
        llOrientation.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_data = txtOrientation.getText().toString();
                String str_lbl = lblOrientation.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the proximity row.
        llProximity.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_data = txtProximity.getText().toString();
                String str_lbl = lblProximity.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the temperature row.
        llTemperature.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_data = txtTemperature.getText().toString();
                String str_lbl = lblTemperature.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the gyroscope row.
        llGyroscope.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_data = txtGyroscope.getText().toString();
                String str_lbl = lblGyroscope.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the magnetic field row.
        llMagnetic_Field.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtMagnetic_Field.getText().toString();
                String str_lbl = lblMagnetic_Field.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the pressure row.
        llPressure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtPressure.getText().toString();
                String str_lbl = lblPressure.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the gravity row.
        llGravity.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_data = txtGravity.getText().toString();
                String str_lbl = lblGravity.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the linear acceleration row.
        llLinear_Acceleration.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtLinear_Acceleration.getText().toString();
                String str_lbl = lblLinear_Acceleration.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the rotation vector row.
        llRotation_Vector.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtRotation_Vector.getText().toString();
                String str_lbl = lblRotation_Vector.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the relative humidity row.
        llRelative_Humidity.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_data = txtRelative_Humidity.getText().toString();
                String str_lbl = lblRelative_Humidity.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
        // Same share pattern for the ambient temperature row.
        llAmbient_Temperature.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_data = txtAmbient_Temperature.getText().toString();
                String str_lbl = lblAmbient_Temperature.getText().toString();
                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_sensor_Info.this,
                        DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);

            }
        });
    }

    /**
     * Handles only the six bottom buttons. Destinations inside this app start the new screen and
     * then finish this one, so this screen does not stay on the back stack. The two external
     * destinations go through openApp and leave this activity open, so returning from them comes
     * back here. A click from any other id matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent mainIntent;
        switch (v.getId()) {
            case R.id.btn_home:
                mainIntent = new Intent(this, M_B_Main_Page.class);
                startActivity(mainIntent);
                // Finishing after starting the home screen means pressing back there will not come
                // back to this screen.
                finish();
                break;
            case R.id.btn_antivir:
                // Launches the given package if it is installed, and otherwise opens its store
                // listing; the boolean that openApp returns is not used here.
                openApp(M_B_System_sensor_Info.this, "at.ncn.cleanboostantivirus");
                break;
            case R.id.btn_sysinfo:
                // Navigates to M_B_System_Info and, as with the other in-app buttons, finishes
                // this activity.
                mainIntent = new Intent(this, M_B_System_Info.class);
                startActivity(mainIntent);
                finish();
                break;
            case R.id.btn_taskman:
                mainIntent = new Intent(this, M_B_Task_Killer.class);
                startActivity(mainIntent);
                finish();
                break;
            case R.id.btn_battery:
                // Same launch-or-store path as the other external button, with a different package
                // name.
                openApp(M_B_System_sensor_Info.this,"at.ncn.cleanboostbatterysaver");
                break;
            case R.id.btn_info:
                mainIntent = new Intent(this, M_B_Info.class);
                startActivity(mainIntent);
                finish();
                break;

        }
    }
    /**
     * Asks the package manager for the package's launch intent and starts it, returning true.
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * entry. Both that case and any exception from starting the activity end in the catch block,
     * which opens the store page and returns false. The fallback starts its activity from this
     * activity, not from the context argument.
     */
    public boolean openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i == null) {
                // Throwing here sends the "not installed" case down the same fallback path as a
                // real launch failure, so both cases share a single branch.
                throw new PackageManager.NameNotFoundException();
            }
            // Adds the launcher category to the intent the package manager returned before
            // starting it.
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            return true;
        } catch (Exception e) {
            // Builds a web store URL from the raw package name and opens it with ACTION_VIEW,
            // leaving the choice of handling app to the system.
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            return false;
        }
    }
    /**
     * Only calls through to the base class; there is no per-resume work such as a sensor re-scan.
     */
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts M_B_System_Info first, and then super.onBackPressed finishes this activity. Back
     * therefore always lands on the system info screen, whatever screen opened this one. Starting
     * the next screen before finishing keeps the app from showing an empty task for a moment.
     */
    public void onBackPressed() {
        Intent mainIntent = new Intent(this, M_B_System_Info.class);
        startActivity(mainIntent);
        super.onBackPressed();
    }
}
