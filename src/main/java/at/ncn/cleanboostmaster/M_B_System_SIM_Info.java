/*
 * Shows the SIM and telephony details of the device on one screen: country ISO, operator code and
 * name, phone type, SIM state, device ID, subscriber ID and SIM serial. onCreate does all the work
 * in one pass. It binds the views and fonts, reads each value from the TelephonyManager in its own
 * try block, and writes either the value or the not_available string into the matching text view.
 * It then records an analytics screen view and attaches the row click handlers. Tapping a row
 * sends that row's label and shown value to DS_Share_Copy, while the header buttons switch to
 * other screens of the app or open other packages through openApp.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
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

/**
 * Acts as both the screen and the single click listener for the six header buttons; the eight data
 * rows each use their own anonymous listener instead.
 */
public class M_B_System_SIM_Info extends Activity implements OnClickListener {

	/**
	 * Set once in onCreate and also passed to getIMEI_id; every shown value is read from it during
	 * onCreate only, so the screen is a snapshot and is not refreshed later.
	 */
	private TelephonyManager telephonyManager;
	/**
	 * Value views; each one is paired by name with an lbl label view and an ll row layout, and
	 * each row's click handler reads the pair that shares its name.
	 */
	private TextView txtSIM_card_country_ISO, txtSIM_card_operator_code,
			txtSIM_card_operator_name, txtSIM_card_state, txtPhone_type,
			txtIMEI_MEID_AESN, txtIMSI, txtSIM_Card_Serial_Number, heading;
	// lables Text-Views
	private TextView lblSIM_card_country_ISO, lblSIM_card_operator_code,
			lblSIM_card_operator_name, lblSIM_card_state, lblPhone_type,
			lblIMEI_MEID_AESN, lblIMSI, lblSIM_Card_Serial_Number;
	// Linear-Layouts
	private LinearLayout llSIM_card_country_ISO, llSIM_card_operator_code,
			llSIM_card_operator_name, llSIM_card_state, llPhone_type,
			llIMEI_MEID_AESN, llIMSI, llSIM_Card_Serial_Number;
	// Header
	private TextView txtHome, txtAntivir, txtSysInfo, txtTask_Killer, txtBattery,
			txtInfo;
	// Google Analytics
	Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, otherwise every lookup returns
		// null and the first setTypeface call throws.
		setContentView(R.layout.m_b_system_sim_info);
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// Marks the emulator as a test device plus one more entry; loading runs asynchronously, so
		// the rest of onCreate does not wait for the ad.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("")
				.build();
		adView.loadAd(adRequest);
		// Fetched before any read below; all later try blocks and getIMEI_id depend on this
		// reference.
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Linear-Layout
		llPhone_type = (LinearLayout) findViewById(R.id.llPhone_type);
		llIMEI_MEID_AESN = (LinearLayout) findViewById(R.id.llIMEI_MEID_AESN);
		llIMSI = (LinearLayout) findViewById(R.id.llIMSI);
		llSIM_Card_Serial_Number = (LinearLayout) findViewById(R.id.llSIM_Card_Serial_Number);
		llSIM_card_country_ISO = (LinearLayout) findViewById(R.id.llSIM_card_country_ISO);
		llSIM_card_operator_code = (LinearLayout) findViewById(R.id.llSIM_card_operator_code);
		llSIM_card_operator_name = (LinearLayout) findViewById(R.id.llSIM_card_operator_name);
		llSIM_card_state = (LinearLayout) findViewById(R.id.llSIM_card_state);
		// lables Text-Views
		lblPhone_type = (TextView) findViewById(R.id.lblPhone_type);
		lblIMEI_MEID_AESN = (TextView) findViewById(R.id.lblIMEI_MEID_AESN);
		lblIMSI = (TextView) findViewById(R.id.lblIMSI);
		lblSIM_Card_Serial_Number = (TextView) findViewById(R.id.lblSIM_Card_Serial_Number);
		lblSIM_card_country_ISO = (TextView) findViewById(R.id.lblSIM_card_country_ISO);
		lblSIM_card_operator_code = (TextView) findViewById(R.id.lblSIM_card_operator_code);
		lblSIM_card_operator_name = (TextView) findViewById(R.id.lblSIM_card_operator_name);
		lblSIM_card_state = (TextView) findViewById(R.id.lblSIM_card_state);
		// Font-Style lables
		lblPhone_type.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblIMEI_MEID_AESN.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblIMSI.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblSIM_Card_Serial_Number.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTB));
		lblSIM_card_country_ISO.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblSIM_card_operator_code.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTB));
		lblSIM_card_operator_name.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTB));
		lblSIM_card_state.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		// Text Views
		txtPhone_type = (TextView) findViewById(R.id.txtPhone_type);
		txtIMEI_MEID_AESN = (TextView) findViewById(R.id.txtIMEI_MEID_AESN);
		txtIMSI = (TextView) findViewById(R.id.txtIMSI);
		txtSIM_Card_Serial_Number = (TextView) findViewById(R.id.txtSIM_Card_Serial_Number);
		txtSIM_card_country_ISO = (TextView) findViewById(R.id.txtSIM_card_country_ISO);
		txtSIM_card_operator_code = (TextView) findViewById(R.id.txtSIM_card_operator_code);
		txtSIM_card_operator_name = (TextView) findViewById(R.id.txtSIM_card_operator_name);
		txtSIM_card_state = (TextView) findViewById(R.id.txtSIM_card_state);
		// Font-Style Text Views
		txtPhone_type.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtIMEI_MEID_AESN.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtIMSI.setTypeface(
				M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtSIM_Card_Serial_Number.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTL));
		txtSIM_card_country_ISO.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtSIM_card_operator_code.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTL));
		txtSIM_card_operator_name.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTL));
		txtSIM_card_state.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		// Header
		txtHome = (TextView) findViewById(R.id.btn_home);
		txtAntivir = (TextView) findViewById(R.id.btn_antivir);
		txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);
		txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
		txtBattery = (TextView) findViewById(R.id.btn_battery);
		txtInfo = (TextView) findViewById(R.id.btn_info);
		heading = (TextView) findViewById(R.id.heading);
		// Font Style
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
		// Only the heading gets the bold style on top of the shared typeface.
		heading.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB), android.graphics.Typeface.BOLD);
		// set onclick
		txtHome.setOnClickListener(this);
		txtAntivir.setOnClickListener(this);
		txtSysInfo.setOnClickListener(this);
		txtTask_Killer.setOnClickListener(this);
		txtBattery.setOnClickListener(this);
		txtInfo.setOnClickListener(this);
		// Each value is read in its own try block, so a getter that throws, such as on a
		// permission failure, is only logged. That view keeps the text from the layout, and the
		// later values are still filled in.
		try {
			// Get SIM card country ISO
			String sim_country_ISO = telephonyManager.getSimCountryIso();
			// Empty and null both end in the not_available text. "".equalsIgnoreCase(null) is
			// false, so a null result skips this branch, fails the null test and reaches the else.
			// Only a non-empty result such as "at" is shown as it is.
			if ("".equalsIgnoreCase(sim_country_ISO)) {
				txtSIM_card_country_ISO.setText(getResources().getString(
						R.string.not_available));
			} else if (sim_country_ISO != null) {
				txtSIM_card_country_ISO.setText(sim_country_ISO);
			} else {
				txtSIM_card_country_ISO.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("getSimCountryIso", "" + e.toString());
		}
		try {
			// Get Operator code
			String sim_getSimOperator = telephonyManager.getSimOperator();
			// The same empty/null handling applies to the operator code: an empty string or null
			// gives not_available, and anything else is shown unchanged.
			if ("".equalsIgnoreCase(sim_getSimOperator)) {
				txtSIM_card_operator_code.setText(getResources().getString(
						R.string.not_available));
			} else if (sim_getSimOperator != null) {
				txtSIM_card_operator_code.setText(sim_getSimOperator);
			} else {
				txtSIM_card_operator_code.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("getSimOperator", "" + e.toString());
		}
		try {
			// Get Operator name
			String sim_getSimOperatorName = telephonyManager
					.getSimOperatorName();
			if ("".equalsIgnoreCase(sim_getSimOperatorName)) {
				txtSIM_card_operator_name.setText(getResources().getString(
						R.string.not_available));
			} else if (sim_getSimOperatorName != null) {
				txtSIM_card_operator_name.setText(sim_getSimOperatorName);
			} else {
				txtSIM_card_operator_name.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("sim_getSimOperatorName", "" + e.toString());
		}
		try {
			// Get Phone type
			int sim_getPhoneType = telephonyManager.getPhoneType();
			// Only the four listed types set a text; any other value matches no case and leaves
			// the layout text in place.
			switch (sim_getPhoneType) {
			case TelephonyManager.PHONE_TYPE_NONE:
				txtPhone_type.setText("No phone");
				break;
			case TelephonyManager.PHONE_TYPE_GSM:
				txtPhone_type.setText("GSM");
				break;
			case TelephonyManager.PHONE_TYPE_CDMA:
				txtPhone_type.setText("CDMA");
				break;
			case TelephonyManager.PHONE_TYPE_SIP:
				txtPhone_type.setText("SIP");
				break;
			}
		} catch (Exception e) {
			Log.e("sim_getPhoneType", "" + e.toString());
		}
		try {
			// Get SIM state
			int sim_getSimState = telephonyManager.getSimState();
			// Any other state matches no case and leaves the text from the layout.
			switch (sim_getSimState) {
			case TelephonyManager.SIM_STATE_UNKNOWN:
				txtSIM_card_state.setText("Unknown");
				break;
			case TelephonyManager.SIM_STATE_ABSENT:
				txtSIM_card_state
						.setText("no SIM card is available in the device");
				break;
			case TelephonyManager.SIM_STATE_PIN_REQUIRED:
				txtSIM_card_state
						.setText(" Locked: requires the user's SIM PIN to unlock ");
				break;
			case TelephonyManager.SIM_STATE_PUK_REQUIRED:
				txtSIM_card_state
						.setText("Locked: requires the user's SIM PUK to unlock ");
				break;
			case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
				txtSIM_card_state
						.setText("Locked: requries a network PIN to unlock ");
				break;
			case TelephonyManager.SIM_STATE_READY:
				txtSIM_card_state.setText("Ready");
				break;
			}
		} catch (Exception e) {
			Log.e("sim_getSimState", "" + e.toString());
		}
		try {
			// Get IMEI code
			String IMEI_id = getIMEI_id(telephonyManager);
			if (IMEI_id != null) {
				txtIMEI_MEID_AESN.setText(IMEI_id);
			} else {
				txtIMEI_MEID_AESN.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("IMEI_id", e.toString());
		}
		// Get IMSI
		try {
			// Unlike the first three reads, only null maps to not_available here; an empty
			// subscriber ID is shown as an empty text.
			String imsi = telephonyManager.getSubscriberId();
			if (imsi != null) {
				txtIMSI.setText(imsi);
			} else {
				txtIMSI.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("imsi", e.toString());
		}
		try {
			// get SIM Serial Number
			String getSimSerialNumber = telephonyManager.getSimSerialNumber();
			// As with the IMSI, only a null serial is replaced; any other result, empty included,
			// is written as returned.
			if (getSimSerialNumber != null) {
				txtSIM_Card_Serial_Number.setText(getSimSerialNumber);
			} else {
				txtSIM_Card_Serial_Number.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("getSimSerialNumber", e.toString());
		}
		// The cast requires the application class to be Analytics. Otherwise it throws
		// ClassCastException, and since this line is outside any try block, onCreate fails before
		// the row handlers below are attached.
		tracker = ((Analytics) getApplication())
				.getTracker(Analytics.TrackerName.APP_TRACKER);
		tracker.setScreenName("SIMinfo");
		// Sends one screen-view hit under the name set just above each time the activity is
		// created.
		tracker.send(new HitBuilders.AppViewBuilder().build());
		// on click of data
		llPhone_type.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtPhone_type.getText().toString();
				String str_lbl = lblPhone_type.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				// DS_Share_Copy receives the value under the key str_data and the label under
				// str_lbl; each row handler uses the same two keys.
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llIMEI_MEID_AESN.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				{
					// The extra braces around this body only add a nested block; the handler
					// behaves like the other rows.
					String str_data = txtIMEI_MEID_AESN.getText().toString();
					String str_lbl = lblIMEI_MEID_AESN.getText().toString();
					if (str_data == null) {
						str_data = "";
					}
					Intent intdata = new Intent(M_B_System_SIM_Info.this,
							DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			}
		});
		llIMSI.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtIMSI.getText().toString();
				String str_lbl = lblIMSI.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSIM_Card_Serial_Number.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSIM_Card_Serial_Number.getText()
						.toString();
				String str_lbl = lblSIM_Card_Serial_Number.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSIM_card_country_ISO.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSIM_card_country_ISO.getText().toString();
				String str_lbl = lblSIM_card_country_ISO.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSIM_card_operator_code.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSIM_card_operator_code.getText()
						.toString();
				String str_lbl = lblSIM_card_operator_code.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSIM_card_operator_name.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSIM_card_operator_name.getText()
						.toString();
				String str_lbl = lblSIM_card_operator_name.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSIM_card_state.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSIM_card_state.getText().toString();
				String str_lbl = lblSIM_card_state.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_SIM_Info.this,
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
	 * Builds a display string rather than a raw ID and never returns null. A missing device ID
	 * becomes the not_available text, and then a prefix chosen by phone type is added. For
	 * example, a GSM phone whose ID is null yields "GSM: IMEI=" followed by the not_available
	 * text, while a SIP phone falls to the default case and gets the UNKNOWN_ID prefix.
	 */
	String getIMEI_id(TelephonyManager phonyManager) {

		String id = phonyManager.getDeviceId();
		if (id == null) {
			id = getResources().getString(R.string.not_available);
		}
		// The phone type is read again here rather than passed in from onCreate, so the method
		// works with any TelephonyManager it is given.
		int phoneType = phonyManager.getPhoneType();
		switch (phoneType) {
		case TelephonyManager.PHONE_TYPE_NONE:
			return getResources().getString(R.string.NONE) + id;
		case TelephonyManager.PHONE_TYPE_GSM:
			return "GSM: IMEI=" + id;
		case TelephonyManager.PHONE_TYPE_CDMA:
			return "CDMA: MEID/ESN=" + id;
		default:
			return getResources().getString(R.string.UNKNOWN_ID) + id;
		}
	}

	@Override
	public void onClick(View v) {
		// Buttons that open another screen of this app start it and then finish this activity so
		// it does not stay underneath. The two that open other packages through openApp leave this
		// activity running.
		switch (v.getId()) {
 
		case R.id.btn_antivir:
			// Opens a separate package by name; if it cannot be launched, openApp sends the user
			// to its store page instead.
			openApp(M_B_System_SIM_Info.this,
					"at.ncn.cleanboostantivirus");
			break;
		case R.id.btn_sysinfo:
			Intent main_sysinfo = new Intent(M_B_System_SIM_Info.this,
					M_B_System_Info.class);
			startActivity(main_sysinfo);
			finish();
			break;
		case R.id.btn_taskman:
			Intent main_task = new Intent(M_B_System_SIM_Info.this,
					M_B_Task_Killer.class);
			startActivity(main_task);
			finish();
			break;
		case R.id.btn_battery:
			openApp(M_B_System_SIM_Info.this,
					"at.ncn.cleanboostbatterysaver");
			break;
		case R.id.btn_info:
			Intent main_info = new Intent(M_B_System_SIM_Info.this,
					M_B_Info.class);
			startActivity(main_info);
			finish();
			break;
		case R.id.btn_home:
			Intent main_home = new Intent(M_B_System_SIM_Info.this,
					M_B_Main_Page.class);
			startActivity(main_home);
			finish();
			break;
		}
	}

	/**
	 * Opens the application with its package name, or its store page if it
	 * cannot be launched.
	 * 
	 * @param context
	 *            context used to launch the application
	 * @param packageName
	 *            package name of the application
	 * @return true if the application was launched, false otherwise
	 */

	public boolean openApp(Context context, String packageName) {
		// The package manager comes from the passed context, but the store fallback below is
		// started from this activity.
		PackageManager manager = context.getPackageManager();
		try {
			Intent i = manager.getLaunchIntentForPackage(packageName);
			// getLaunchIntentForPackage returns null when the package is not installed or has no
			// launcher entry. Throwing here sends that case into the same catch block as any
			// launch failure.
			if (i == null) {
				throw new PackageManager.NameNotFoundException();
			}
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			// Success returns true right after starting the activity; the onClick callers do not
			// look at the result.
			context.startActivity(i);
			return true;
		} catch (Exception e) {
			// Builds a store details link from the package name: packageName "a.b" gives
			// ".../details?id=a.b". If no installed app can handle this link, startActivity throws
			// and the exception leaves openApp, because it is outside the try.
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packageName));
			startActivity(intent);
			return false;
		}
	}

	@Override
	protected void onResume() {
		// Nothing is read again on resume; the values stay as they were set in onCreate.
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		// Back first starts M_B_System_Info, then super.onBackPressed finishes this activity. Back
		// therefore always lands on that screen, whatever activity was below this one.
		Intent mainIntent = new Intent(M_B_System_SIM_Info.this, M_B_System_Info.class);  
		startActivity(mainIntent);  
		super.onBackPressed();
	}
}
