/*
 * Shows the device's CPU details on one screen. onCreate binds the views and sets their fonts. It
 * then calls get_CPU_Info, which reads /proc/cpuinfo into the str_ fields, and counts the cpuN
 * folders under /sys/devices/system/cpu to get the core count. Those values are copied into the
 * value views, and a field left null is shown as the not-available string. Tapping a row sends its
 * label and value to DS_Share_Copy. The bottom buttons either switch to another screen of this app
 * or go through openApp to launch a different app.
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

public class M_B_System_CPU_Info extends Activity implements OnClickListener {
	/**
	 * Value views. Each one is paired by its suffix with a label view below and a row container in
	 * the ll group, and those pairings decide what each row click sends.
	 */
	private TextView txtProcessor, txtBogoMIPS, txtCPU_Cores, txtFeature,
			txtCPU_Implementer, txtCPU_Architecture, txtCPU_Variant,
			txtCPU_Part, txtCPU_Revision, txtCPU_Hardware, txtRevision,
			txtSerial;
	private TextView lblProcessor, lblBogoMIPS, lblCPU_Cores, lblFeature,
			lblCPU_Implementer, lblCPU_Architecture, lblCPU_Variant,
			lblCPU_Part, lblCPU_Revision, lblCPU_Hardware, lblRevision,
			lblSerial;
	/**
	 * Bottom navigation buttons plus the screen heading. The six buttons all share this activity's
	 * onClick.
	 */
	private TextView txtHome, txtAntivir, txtSysInfo, txtTask_Killer,
			txtBattery, txtInfo,heading;
	private LinearLayout llProcessor, llBogoMIPS, llCPU_Cores, llFeature,
			llCPU_Implementer, llCPU_Architecture, llCPU_Variant, llCPU_Part,
			llCPU_Revision, llCPU_Hardware, llRevision, llSerial;
	/**
	 * Core count from the number of cpuN folders. It falls back to 1 when the folder cannot be
	 * listed.
	 */
	private int cores;
	/**
	 * Each str_ field is set by get_CPU_Info from the last /proc/cpuinfo line whose text contains
	 * its key. Null means no line matched, and onCreate then shows the not-available string.
	 */
	private String str_processor;
	private String str_BogoMIPS;
	private String str_Feature;
	private String str_CPU_Implementer;
	private String str_CPU_Architecture;
	private String str_CPU_Variant;
	private String str_CPU_Part;
	private String str_CPU_Revision;
	private String str_CPU_Hardware;
	private String str_Revision;
	private String str_Serial;
	private String str_CPU_Cores;
	/**
	 * Analytics tracker, fetched from the Application object in onCreate.
	 */
	Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_cpu_info);
		// Loads a banner ad into the layout's adView. The request is built with the emulator
		// registered as a test device.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("")
				.build();
		adView.loadAd(adRequest);

		llProcessor = (LinearLayout) findViewById(R.id.llProcessor);
		llBogoMIPS = (LinearLayout) findViewById(R.id.llBogoMIPS);
		llCPU_Cores = (LinearLayout) findViewById(R.id.llCPU_Cores);
		llFeature = (LinearLayout) findViewById(R.id.llFeature);
		llCPU_Implementer = (LinearLayout) findViewById(R.id.llCPU_Implementer);
		llCPU_Architecture = (LinearLayout) findViewById(R.id.llCPU_Architecture);
		llCPU_Variant = (LinearLayout) findViewById(R.id.llCPU_Variant);
		llCPU_Part = (LinearLayout) findViewById(R.id.llCPU_Part);
		llCPU_Revision = (LinearLayout) findViewById(R.id.llCPU_Revision);
		llCPU_Hardware = (LinearLayout) findViewById(R.id.llCPU_Hardware);
		llRevision = (LinearLayout) findViewById(R.id.llRevision);
		llSerial = (LinearLayout) findViewById(R.id.llSerial);

		lblProcessor = (TextView) findViewById(R.id.lblProcessor);
		lblBogoMIPS = (TextView) findViewById(R.id.lblBogoMIPS);
		lblCPU_Cores = (TextView) findViewById(R.id.lblCPU_Cores);
		lblFeature = (TextView) findViewById(R.id.lblFeature);
		lblCPU_Implementer = (TextView) findViewById(R.id.lblCPU_Implementer);
		lblCPU_Architecture = (TextView) findViewById(R.id.lblCPU_Architecture);
		lblCPU_Variant = (TextView) findViewById(R.id.lblCPU_Variant);
		lblCPU_Part = (TextView) findViewById(R.id.lblCPU_Part);
		lblCPU_Revision = (TextView) findViewById(R.id.lblCPU_Revision);
		lblCPU_Hardware = (TextView) findViewById(R.id.lblCPU_Hardware);
		lblRevision = (TextView) findViewById(R.id.lblRevision);
		lblSerial = (TextView) findViewById(R.id.lblSerial);

		// Labels get the font_COPRGTB face, while the value views further down get font_COPRGTL.
		// font_style is called with this activity as the context each time.
		lblProcessor.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblBogoMIPS.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Cores.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblFeature.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Implementer.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Architecture.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Variant.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Part.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Revision.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Hardware.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblRevision.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblSerial.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));

		txtProcessor = (TextView) findViewById(R.id.txtProcessor);
		txtBogoMIPS = (TextView) findViewById(R.id.txtBogoMIPS);
		txtCPU_Cores = (TextView) findViewById(R.id.txtCPU_Cores);
		txtFeature = (TextView) findViewById(R.id.txtFeature);
		txtCPU_Implementer = (TextView) findViewById(R.id.txtCPU_Implementer);
		txtCPU_Architecture = (TextView) findViewById(R.id.txtCPU_Architecture);
		txtCPU_Variant = (TextView) findViewById(R.id.txtCPU_Variant);
		txtCPU_Part = (TextView) findViewById(R.id.txtCPU_Part);
		txtCPU_Revision = (TextView) findViewById(R.id.txtCPU_Revision);
		txtCPU_Hardware = (TextView) findViewById(R.id.txtCPU_Hardware);
		txtRevision = (TextView) findViewById(R.id.txtRevision);
		txtSerial = (TextView) findViewById(R.id.txtSerial);

		txtProcessor.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtBogoMIPS.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Cores.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtFeature.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Implementer.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Architecture.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Variant.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Part.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Revision.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Hardware.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtRevision.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtSerial.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtProcessor.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));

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
        // The heading uses the same face as the labels, with the BOLD style added through the
        // two-argument setTypeface.
        heading.setTypeface(M_B_Constant_Data.font_style(this,
                M_B_Constant_Data.font_COPRGTB),Typeface.BOLD);

		// All six navigation buttons route to onClick below, which tells them apart by view id.
		txtHome.setOnClickListener(this);
		txtAntivir.setOnClickListener(this);
		txtSysInfo.setOnClickListener(this);
		txtTask_Killer.setOnClickListener(this);
		txtBattery.setOnClickListener(this);
		txtInfo.setOnClickListener(this);
		// This must run before the null checks from the "if (str_processor != null)" block onward.
		// Until it runs, every str_ field is still null and all rows would show not-available.
		get_CPU_Info();

		try {
			// Each online or offline CPU appears as a cpuN folder here. CpuFilter keeps only those
			// and drops entries such as cpufreq or cpuidle.
			File dir = new File("/sys/devices/system/cpu/");
			File[] files = dir.listFiles(new CpuFilter());
			// If listFiles returns null (folder missing or unreadable), reading length throws. The
			// catch below then sets cores to 1.
			cores = files.length;
		} catch (Exception e) {
			Log.e("cores Exception", e.toString());
			cores = 1;
		}
		// The leading space matches the values parsed from /proc/cpuinfo, which keep the space
		// after the colon. For example, 4 cores shows as " 4".
		txtCPU_Cores.setText(" " + cores);
		// Each of the value views follows this same pattern: it shows the parsed text, or the
		// not-available resource string when get_CPU_Info found no matching line.
		if (str_processor != null)
			txtProcessor.setText(str_processor);
		else
			txtProcessor.setText(getString(R.string.not_available));

		if (str_BogoMIPS != null)
			txtBogoMIPS.setText(str_BogoMIPS);
		else
			txtBogoMIPS.setText(getString(R.string.not_available));

		if (str_Feature != null)
			txtFeature.setText(str_Feature);
		else
			txtFeature.setText(getString(R.string.not_available));

		if (str_CPU_Implementer != null)
			txtCPU_Implementer.setText(str_CPU_Implementer);
		else
			txtCPU_Implementer.setText(getString(R.string.not_available));

		if (str_CPU_Architecture != null)
			txtCPU_Architecture.setText(str_CPU_Architecture);
		else
			txtCPU_Architecture.setText(getString(R.string.not_available));
		
		if (str_CPU_Variant != null)
			txtCPU_Variant.setText(str_CPU_Variant);
		else
			txtCPU_Variant.setText(getString(R.string.not_available));
		
		if (str_CPU_Part != null)
			txtCPU_Part.setText(str_CPU_Part);
		else
			txtCPU_Part.setText(getString(R.string.not_available));
		
		if (str_CPU_Revision != null)
			txtCPU_Revision.setText(str_CPU_Revision);
		else
			txtCPU_Revision.setText(getString(R.string.not_available));
		
		if (str_CPU_Hardware != null)
			txtCPU_Hardware.setText(str_CPU_Hardware);
		else
			txtCPU_Hardware.setText(getString(R.string.not_available));
		
		if (str_Revision != null)
			txtRevision.setText(str_Revision);
		else
			txtRevision.setText(getString(R.string.not_available));
		
		if (str_Serial != null)
			txtSerial.setText(str_Serial);
		else
			txtSerial.setText(getString(R.string.not_available));
		
		// Get tracker.
		tracker = ((Analytics) getApplication())
				.getTracker(Analytics.TrackerName.APP_TRACKER);
		
		// The tracker comes from casting getApplication() to Analytics, so the app's Application
		// class has to be Analytics or the cast throws. The screen name is set before the send, so
		// the screen view hit carries "CPUinfo".
		tracker.setScreenName("CPUinfo");
		// Send a screen view.
		tracker.send(new HitBuilders.AppViewBuilder().build());
		// Every one of the twelve rows gets a listener of this same form. It reads the row's
		// current label and value text and opens DS_Share_Copy with them.
		llProcessor.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// This takes whatever the view currently displays, so a missing field sends the
				// not-available text rather than an empty string.
				String str_data = txtProcessor.getText().toString();
				String str_lbl = lblProcessor.getText().toString();
				if(str_data==null) str_data ="";

				// The value and label go in as extras under the keys str_data and str_lbl. Any
				// change to these keys has to match wherever DS_Share_Copy reads its extras.
				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llBogoMIPS.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtBogoMIPS.getText().toString();
				String str_lbl = lblBogoMIPS.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llCPU_Cores.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtCPU_Cores.getText().toString();
				String str_lbl = lblCPU_Cores.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llFeature.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtFeature.getText().toString();
				String str_lbl = lblFeature.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSerial.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSerial.getText().toString();
				String str_lbl = lblSerial.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llCPU_Implementer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtCPU_Implementer.getText().toString();
				String str_lbl = lblCPU_Implementer.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llCPU_Architecture.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtCPU_Architecture.getText().toString();
				String str_lbl = lblCPU_Architecture.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llCPU_Variant.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtCPU_Variant.getText().toString();
				String str_lbl = lblCPU_Variant.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llCPU_Part.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtCPU_Part.getText().toString();
				String str_lbl = lblCPU_Part.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llCPU_Revision.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtCPU_Revision.getText().toString();
				String str_lbl = lblCPU_Revision.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llCPU_Hardware.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtCPU_Hardware.getText().toString();
				String str_lbl = lblCPU_Hardware.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llRevision.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtRevision.getText().toString();
				String str_lbl = lblRevision.getText().toString();
				if(str_data==null) str_data ="";

				Intent intdata = new Intent(M_B_System_CPU_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);

				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
	}

	/***
	 * get cpu info
	 * 
	 */
	private String get_CPU_Info() {
		// Collects a raw text dump: the ABI line first, then every /proc/cpuinfo line unchanged.
		// Filling the str_ fields is a side effect of the same pass.
		StringBuffer sb = new StringBuffer();

		sb.append("abi: ").append(Build.CPU_ABI).append("\n");
		// When the file is absent the fields all stay null, and only the ABI line is returned.
		if (new File("/proc/cpuinfo").exists()) {
			try {
				BufferedReader br = new BufferedReader(new FileReader(new File(
						"/proc/cpuinfo")));
				String aLine;
				// Reads line by line until readLine returns null at end of file. Each line is
				// appended to the dump before it is checked for a key.
				while ((aLine = br.readLine()) != null) {
					sb.append(aLine + "\n");
					// The matching uses contains, which is case-sensitive and matches anywhere in
					// the line. For example, a lowercase "processor : 0" line does not match, but
					// "model name : ARMv7 Processor rev 1" does. The if-else chain lets a line
					// fill at most one field. A later matching line overwrites an earlier one, so
					// on a multi-core listing the values of the last block win.
					if (aLine.contains("Processor")) {
						// Takes everything after the first colon, keeping the leading whitespace.
						// "BogoMIPS\t: 38.40" becomes " 38.40". A matching line with no colon has
						// indexOf return -1, so the substring starts at 0 and holds the whole
						// line.
						str_processor = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());
					} else if (aLine.contains("BogoMIPS")) {
						str_BogoMIPS = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());
					} else if (aLine.contains("Features")) {
						str_Feature = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());
					} else if (aLine.contains("CPU implementer")) {
						str_CPU_Implementer = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());
					} else if (aLine.contains("CPU architecture")) {
						str_CPU_Architecture = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());
					} else if (aLine.contains("CPU variant")) {
						str_CPU_Variant = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());
					} else if (aLine.contains("CPU part")) {
						str_CPU_Part = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());
					} else if (aLine.contains("CPU revision")) {
						str_CPU_Revision = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());
					} else if (aLine.contains("Hardware")) {
						str_CPU_Hardware = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());
					} else if (aLine.contains("Revision")) {
						str_Revision = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());
					} else if (aLine.contains("Serial")) {
						str_Serial = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());
					}

				}
				if (br != null)
					br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The return carries the dump built in sb. The displayed values come from the fields set
		// during the loop.
		return sb.toString();
	}

	@Override
	public void onBackPressed() {
		// Starts the system info screen before the default back handling, which finishes this
		// activity. Back therefore always lands on M_B_System_Info, whatever screen opened this
		// one.
		Intent mainIntent = new Intent(this, M_B_System_Info.class);
		startActivity(mainIntent);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		// Ids not listed here fall through the switch and do nothing.
		switch (v.getId()) {
		case R.id.btn_antivir: {
			// This button launches a separate app by package name through openApp, and this screen
			// stays open.
			openApp(this, "at.ncn.cleanboostantivirus");
			break;
		}

		// The in-app screens are started and this one is finished, so it does not stay on the back
		// stack underneath them.
		case R.id.btn_sysinfo: {
			Intent mainIntent = new Intent(this, M_B_System_Info.class);
			startActivity(mainIntent);
			finish();
			break;
		}
		case R.id.btn_taskman: {
			Intent mainIntent = new Intent(this, M_B_Task_Killer.class);
			startActivity(mainIntent);
			finish();
			break;
		}
		// Like the other external-app button, this goes through openApp and leaves this activity
		// running.
		case R.id.btn_battery: {
			openApp(this, "at.ncn.cleanboostbatterysaver");
			break;
		}
		case R.id.btn_info: {
			Intent mainIntent = new Intent(this, M_B_Info.class);
			startActivity(mainIntent);
			finish();
			break;
		}
		case R.id.btn_home: {
			Intent mainIntent = new Intent(this, M_B_Main_Page.class);
			startActivity(mainIntent);
			finish();
			break;
		}
		}
	}

	/**
	 * Launches another installed app by package name and returns true. If the package has no
	 * launch intent, it opens that app's store page instead and returns false.
	 */
	public boolean openApp(Context context, String packageName) {
		final PackageManager manager = context.getPackageManager();
		boolean isSuccess = false;
		try {
			// getLaunchIntentForPackage returns null when the package is not installed or has no
			// launcher activity.
			Intent i = manager.getLaunchIntentForPackage(packageName);
			// Throwing here moves control into the catch, which is the single place that handles
			// the not-installed case.
			if (i == null) {
				throw new PackageManager.NameNotFoundException();
			}
			// Adds the launcher category to the intent returned for the package, and then starts
			// it through the given context.
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(i);
			isSuccess = true;
		} catch (Exception e) {
			// app not installed: open its store page instead
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
		// This stays false whenever the catch ran, including any failure in startActivity, even
		// though the store page was opened then.
		return isSuccess;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Directory filter used in onCreate to count cores. It accepts only entries named cpu followed
	 * by one or more digits.
	 */
	class CpuFilter implements FileFilter {
		@Override
		public boolean accept(File pathname) {
			// Pattern.matches must match the whole name. "cpu0" and "cpu12" pass, while "cpufreq",
			// "cpuidle" and "cpu" do not.
			if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
				return true;
			}
			return false;
		}

	}
}
