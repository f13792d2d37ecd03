/*
 * Shows the operating system name, OS version, CPU architecture and default character set as the
 * Java runtime reports them, each in a row that can be tapped to pass its label and value to
 * DS_Share_Copy. onCreate inflates the layout, loads a banner ad, applies typefaces from
 * M_B_Constant_Data, wires the bottom navigation, fills in the four values and sends an analytics
 * screen view. Navigation taps either start another activity of this app and finish this one, or
 * hand a package name to openApp, which launches that app or falls back to its store page.
 * Pressing back opens M_B_System_Info before the default back handling closes this screen.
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
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.nio.charset.Charset;

public class M_B_System_Platform_Info extends Activity implements OnClickListener {
	private TextView txtSystem_OS,lblSystem_OS;
	private TextView txtSystem_OS_Version,lblSystem_OS_Version;
	private TextView txtSystem_Encoding,lblSystem_Encoding;
	private TextView txtSystem_architecture,lblSystem_architecture;
	private TextView heading, txtHome, txtAntivir, txtSysInfo, txtTask_Killer, txtBattery, txtInfo;
	private LinearLayout llSystem_OS,llSystem_OS_Version,llSystem_Encoding,llSystem_architecture;
	/**
	 * Set once in onCreate from the application's app tracker and used there to send the screen
	 * view.
	 */
	Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		// The layout has to be set before any findViewById call below, or those calls return null
		// and the later casts and setters fail.
		setContentView(R.layout.m_b_system_platform_info);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("")
				.build();
		mAdView.loadAd(adRequest);

		llSystem_OS = (LinearLayout) findViewById(R.id.llSystem_OS);
		llSystem_OS_Version = (LinearLayout) findViewById(R.id.llSystem_OS_Version);
		llSystem_Encoding = (LinearLayout) findViewById(R.id.llSystem_Encoding);
		llSystem_architecture = (LinearLayout) findViewById(R.id.llSystem_architecture);

		lblSystem_OS = (TextView) findViewById(R.id.lblSystem_OS);
		lblSystem_OS_Version = (TextView) findViewById(R.id.lblSystem_OS_Version);
		lblSystem_Encoding = (TextView) findViewById(R.id.lblSystem_Encoding);
		lblSystem_architecture = (TextView) findViewById(R.id.lblSystem_architecture);

		// Labels use the font_COPRGTB face and the value fields below use font_COPRGTL, so the two
		// kinds of text look different.
		lblSystem_OS.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		lblSystem_OS_Version.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		lblSystem_Encoding.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		lblSystem_architecture.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		lblSystem_OS.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));

		txtSystem_OS = (TextView) findViewById(R.id.txtSystem_OS);
		txtSystem_OS_Version = (TextView) findViewById(R.id.txtSystem_OS_Version);
		txtSystem_Encoding = (TextView) findViewById(R.id.txtSystem_Encoding);
		txtSystem_architecture = (TextView) findViewById(R.id.txtSystem_architecture);

		txtSystem_OS.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTL));
		txtSystem_OS_Version.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTL));
		txtSystem_Encoding.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTL));
		txtSystem_architecture.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTL));

		txtHome = (TextView) findViewById(R.id.btn_home);
		txtAntivir = (TextView) findViewById(R.id.btn_antivir);
		txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);
		txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
		txtBattery = (TextView) findViewById(R.id.btn_battery);
		txtInfo = (TextView) findViewById(R.id.btn_info);
		heading = (TextView) findViewById(R.id.heading);

		txtHome.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		txtAntivir.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		txtSysInfo.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		txtTask_Killer.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		txtBattery.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		txtInfo.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB));
		// The two-argument setTypeface also applies a bold style to the heading on top of the
		// loaded face.
		heading.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this,
				M_B_Constant_Data.font_COPRGTB), Typeface.BOLD);

		// All six navigation views share this activity as their listener, and onClick tells them
		// apart by view id.
		txtHome.setOnClickListener(this);
		txtAntivir.setOnClickListener(this);
		txtSysInfo.setOnClickListener(this);
		txtTask_Killer.setOnClickListener(this);
		txtBattery.setOnClickListener(this);
		txtInfo.setOnClickListener(this);

		// Each value is read in its own try block, so a failure in one still lets the others fill
		// in. On an exception the field keeps its layout text and only a log entry is written.
		try {
			String kernel_OS_name = System.getProperty("os.name");
			// System.getProperty returns null for an unset key, and the row then shows the
			// not_available string resource instead.
			if(kernel_OS_name!=null){
				txtSystem_OS.setText(kernel_OS_name);
			}else{
				txtSystem_OS.setText(getResources().getString(R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("kernel_OS_name", "" + e.toString());
		}
		try {
			String kernel_OS_Version = System.getProperty("os.version");
			if(kernel_OS_Version!=null){
				txtSystem_OS_Version.setText(kernel_OS_Version);
			}else{
				txtSystem_OS_Version.setText(getResources().getString(R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("kernel_OS_Version", "" + e.toString());
		}
		try {
			String os_arch = System.getProperty("os.arch");
			if(os_arch!=null){
				txtSystem_architecture.setText(os_arch);
			}else{
				txtSystem_architecture.setText(getResources().getString(R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("os_arch", "" + e.toString());
		}
		try {
			// displayName gives the charset's canonical name, for example "UTF-8", which is the
			// text shown in the row.
			String System_code = Charset.defaultCharset().displayName();
			if(System_code!=null){
				txtSystem_Encoding.setText(System_code);
			}else{
				txtSystem_Encoding.setText(getResources().getString(R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("System_code", "" + e.toString());
		}
		// The row sends whatever text is on screen at tap time, so the not_available fallback is
		// shared just like a real value. Any reader of these extras has to use the same keys,
		// str_data and str_lbl.
		llSystem_OS.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSystem_OS.getText().toString();
				String str_lbl = lblSystem_OS.getText().toString();
				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(M_B_System_Platform_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}

		});
		// Analytics
		Analytics application = (Analytics) getApplication();
		// The cast only works if the manifest's application class is Analytics; otherwise it
		// throws ClassCastException here, after the rows are already filled.
		tracker=application.getTracker(Analytics.TrackerName.APP_TRACKER);
		// The screen name has to be set before send so that the view hit is recorded under
		// "PlatformInfo".
		tracker.setScreenName("PlatformInfo");
		tracker.send(new HitBuilders.AppViewBuilder().build());

		// Same share hand-off as the OS row, using the version label and value.
		llSystem_OS_Version.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSystem_OS_Version.getText().toString();
				String str_lbl = lblSystem_OS_Version.getText().toString();
				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(M_B_System_Platform_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}

		});
		// Same share hand-off, using the encoding label and value.
		llSystem_Encoding.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			String str_data = txtSystem_Encoding.getText().toString();
			String str_lbl = lblSystem_Encoding.getText().toString();
			if (str_data == null)
				str_data = "";
			Intent intdata = new Intent(M_B_System_Platform_Info.this, DS_Share_Copy.class);
			Bundle bndledata = new Bundle();
			bndledata.putString("str_data", str_data);
			bndledata.putString("str_lbl", str_lbl);
			intdata.putExtras(bndledata);
			startActivity(intdata);
		}

	   });
		// Same share hand-off, using the architecture label and value.
		llSystem_architecture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtSystem_architecture.getText().toString();
				String str_lbl = lblSystem_architecture.getText().toString();
				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(M_B_System_Platform_Info.this, DS_Share_Copy.class);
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
		Intent mainIntent;
		// Any id that is not listed falls through and nothing happens.
		switch (v.getId()) {
			case R.id.btn_antivir:
				// Leaving for another package does not finish this activity, so coming back
				// returns to this screen.
				openApp(M_B_System_Platform_Info.this, "at.ncn.cleanboostantivirus");
				break;
			case R.id.btn_sysinfo:
				mainIntent = new Intent(this, M_B_System_Info.class);
				startActivity(mainIntent);
				// Finishing after each in-app jump keeps these navigation screens from piling up
				// on the back stack.
				finish();
				break;
			case R.id.btn_taskman:
				mainIntent = new Intent(this, M_B_Task_Killer.class);
				startActivity(mainIntent);
				finish();
				break;
			case R.id.btn_battery:
				openApp(M_B_System_Platform_Info.this, "at.ncn.cleanboostbatterysaver");
				break;
			case R.id.btn_info:
				mainIntent = new Intent(this, M_B_Info.class);
				startActivity(mainIntent);
				finish();
				break;
			case R.id.btn_home:
				mainIntent = new Intent(this, M_B_Main_Page.class);
				startActivity(mainIntent);
				finish();
				break;
		}
	}
	// Launches the given app, or opens its store page if it is not installed.
	public boolean openApp(Context context, String packageName) {
		PackageManager manager = context.getPackageManager();
		try {
			// This returns null when the package is not installed or has no launchable activity.
			// Throwing NameNotFoundException then sends that case into the same catch branch as
			// real failures.
			Intent i = manager.getLaunchIntentForPackage(packageName);
			if (i == null) {
				throw new PackageManager.NameNotFoundException();
			}
			// Adds the launcher category to the intent before it is started through the caller's
			// context.
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(i);
			// True means the app itself was started. The callers in onClick ignore the result.
			return true;
		} catch (Exception e) {
			// The fallback always uses this activity's startActivity, not the context argument. An
			// exception thrown by this call is not caught here.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
			return false;
		}
	}
	@Override
	public void onBackPressed() {
       // Back first starts M_B_System_Info and then lets super finish this activity, so the user
       // lands on the system info screen instead of whatever screen lay beneath.
       Intent mainIntent = new Intent(this, M_B_System_Info.class);
					startActivity(mainIntent);

		super.onBackPressed();
	}
	/**
	 * Only passes through to the base class; no state is refreshed when the screen comes back, so
	 * the values stay as they were read in onCreate.
	 */
	protected void onResume() {
		super.onResume();
	}
}
