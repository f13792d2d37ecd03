/*
 * Shows the system-information hub screen. It picks a phone or tablet layout from a stored
 * preference, loads a banner ad, gives every label one custom typeface, reports a screen view to
 * analytics and wires up taps. Each detail label opens its own detail activity and closes this
 * one. The navigation labels share onClick, which either switches to another screen of this app or
 * hands off to a separately installed app through openApp. openApp falls back to a Play Store page
 * when the target package cannot be launched.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Implements OnClickListener so one handler serves all six navigation labels, while each detail
 * label gets its own anonymous listener instead.
 */
public class M_B_System_Info extends Activity implements View.OnClickListener {
	// sharedpreferences
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Layout selector read in onCreate: values up to 2 mean the phone layout, and anything larger
	 * means the tablet layout.
	 */
	private int devicesize_flag;
	private TextView heading;
	private TextView txtdeviceinfo;
	private TextView txtPlatform_Info, txtJVM_Info, txtSensor_Details,
			txtNetwork_Details, txtCPU_Details, txtSim_Details,
			txtMemory_Details;
	private TextView txtHome;
	private TextView txtAntivir, txtSysInfo;
	private TextView txtTask_Killer;
	private TextView txtBattery;
	private TextView txtInfo;

	/**
	 * Analytics tracker fetched from the application in onCreate and used once to report this
	 * screen.
	 */
	Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// sharedpreferences
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();

		// phone or tablet layout
		devicesize_flag = preferences.getInt("devicesize_flag", 2);

		// The key defaults to 2, so when it was never stored the phone layout is used, while a
		// stored 3 selects the tablet layout. Both layouts must define every id looked up below,
		// or findViewById returns null and the calls that follow fail.
		if (devicesize_flag <= 2) {
			setContentView(R.layout.m_b_system_info);
		} else {
			setContentView(R.layout.m_b_system_info_tablet);
		}
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		// The AdView is only reachable after setContentView, since it lives in the chosen layout.
		// The emulator is registered as a test device, so requests from it are served as test ads.
		AdRequest request = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)  // Emulator
		    .addTestDevice("")
		    .build();
		adView.loadAd(request);

		txtdeviceinfo = (TextView) findViewById(R.id.txtdeviceinfo);
		txtPlatform_Info = (TextView) findViewById(R.id.txtPlatform_Info);
		txtJVM_Info = (TextView) findViewById(R.id.txtJVM_Info);
		txtSensor_Details = (TextView) findViewById(R.id.txtSensor_Details);
		txtNetwork_Details = (TextView) findViewById(R.id.txtNetwork_Details);
		txtCPU_Details = (TextView) findViewById(R.id.txtCPU_Details);
		txtSim_Details = (TextView) findViewById(R.id.txtSim_Details);
		txtMemory_Details = (TextView) findViewById(R.id.txtMemory_Details);

		// Every label gets the same typeface from M_B_Constant_Data.font_style, and only the
		// heading below additionally gets the bold style.
		txtdeviceinfo.setTypeface(M_B_Constant_Data
				.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtPlatform_Info.setTypeface(M_B_Constant_Data
				.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtJVM_Info.setTypeface(M_B_Constant_Data
				.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtSensor_Details.setTypeface(M_B_Constant_Data
				.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtNetwork_Details.setTypeface(M_B_Constant_Data
				.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtCPU_Details.setTypeface(M_B_Constant_Data
				.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtSim_Details.setTypeface(M_B_Constant_Data
				.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtMemory_Details.setTypeface(M_B_Constant_Data
				.font_style(this, M_B_Constant_Data.font_COPRGTB));

		txtHome = (TextView) findViewById(R.id.btn_home);
		txtAntivir = (TextView) findViewById(R.id.btn_antivir);
		txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);
		txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
		txtBattery = (TextView) findViewById(R.id.btn_battery);
		txtInfo = (TextView) findViewById(R.id.btn_info);

		heading = (TextView) findViewById(R.id.heading);

		txtHome.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txtAntivir.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txtSysInfo.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txtTask_Killer.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txtBattery.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txtInfo.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));

		heading.setTypeface(
				M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB),
				Typeface.BOLD);

		// All six navigation labels share this activity's onClick, which dispatches on view id.
		// btn_sysinfo is registered too, but onClick has no case for it, so tapping it leaves this
		// screen as it is.
		txtHome.setOnClickListener(this);
		txtAntivir.setOnClickListener(this);
		txtSysInfo.setOnClickListener(this);
		txtTask_Killer.setOnClickListener(this);
		txtBattery.setOnClickListener(this);
		txtInfo.setOnClickListener(this);

		// Obtain the shared Tracker instance.
		Analytics application = (Analytics) getApplication();
		tracker = application.getTracker(Analytics.TrackerName.APP_TRACKER);

		// report the screen view
		tracker.setScreenName("SystemInfo");
		tracker.send(new HitBuilders.AppViewBuilder().build());

		// Every detail label follows this pattern: start its activity without a transition
		// animation, then finish this screen so it is not kept on the back stack beneath the
		// detail screen.
		txtdeviceinfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent is built with the application context, but the activity itself starts
				// it, so no new-task flag is required.
				Intent mainIntent = new Intent(getApplicationContext(),
						M_B_System_Device_Info.class);
				// no transition animation
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				M_B_System_Info.this.startActivity(mainIntent);
				M_B_System_Info.this.finish();
			}
		});

		txtPlatform_Info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(getApplicationContext(),
						M_B_System_Platform_Info.class);
				// no transition animation
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				M_B_System_Info.this.startActivity(mainIntent);
				M_B_System_Info.this.finish();
			}
		});

		txtJVM_Info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(getApplicationContext(),
						M_B_System_JVM_Info.class);
				// no transition animation
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				M_B_System_Info.this.startActivity(mainIntent);
				M_B_System_Info.this.finish();
			}
		});

		txtSensor_Details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(getApplicationContext(),
						M_B_System_sensor_Info.class);
				// no transition animation
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				M_B_System_Info.this.startActivity(mainIntent);
				M_B_System_Info.this.finish();
			}
		});

		txtNetwork_Details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(getApplicationContext(),
						M_B_System_Network_Info.class);
				// no transition animation
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				M_B_System_Info.this.startActivity(mainIntent);
				M_B_System_Info.this.finish();
			}
		});

		txtSim_Details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(getApplicationContext(),
						M_B_System_SIM_Info.class);
				// no transition animation
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				M_B_System_Info.this.startActivity(mainIntent);
				M_B_System_Info.this.finish();
			}
		});

		txtCPU_Details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(getApplicationContext(),
						M_B_System_CPU_Info.class);
				// no transition animation
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				M_B_System_Info.this.startActivity(mainIntent);
				M_B_System_Info.this.finish();
			}
		});

		txtMemory_Details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(getApplicationContext(),
						M_B_System_Memory_Details.class);
				// no transition animation
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				M_B_System_Info.this.startActivity(mainIntent);
				M_B_System_Info.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Antivirus and battery leave this app through openApp, task killer and info replace this
		// screen with another activity, and home only finishes, revealing whatever activity lies
		// beneath.
		switch (v.getId()) {

		case R.id.btn_antivir:
			openApp(M_B_System_Info.this, "at.ncn.cleanboostantivirus");
			break;
		case R.id.btn_taskman:
			Intent taskkill;
			// Unlike the detail screens, these intents carry no no-animation flag, so the normal
			// transition plays.
			taskkill = new Intent(this, M_B_Task_Killer.class);
			startActivity(taskkill);
			finish();

			break;
		case R.id.btn_battery:
			openApp(M_B_System_Info.this,
					"at.ncn.cleanboostbatterysaver");
			break;
		case R.id.btn_info:
			Intent info;
			info = new Intent(this, M_B_Info.class);
			startActivity(info);
			finish();
			break;
		case R.id.btn_home:
			finish();
			break;

		}

	}

	/**
	 * Returns true when the package's launch intent was started and false when it fell back to the
	 * store page. The callers in onClick ignore the result.
	 */
	public boolean openApp(Context context, String packagename) {
		PackageManager manager = context.getPackageManager();
		try {
			Intent i = manager.getLaunchIntentForPackage(packagename);
			// getLaunchIntentForPackage returns null for packages that are not installed or have
			// no launcher entry, and throwing here routes that case into the same fallback as any
			// other failure.
			if (i == null) {
				throw new PackageManager.NameNotFoundException();
			}
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(i);
			return true;
		} catch (Exception e) {

			// Any exception, including one raised while starting the launch intent, opens the
			// store listing instead. A package name p yields a URL ending in details?id=p. This
			// call goes through this activity rather than the context argument.
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packagename)));

			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onBackPressed() {
		// Back behaves like the home button here: this screen is closed rather than kept.
		super.onBackPressed();
		finish();
	}

}
