/*
 * Shows the device's mobile-network, Wi-Fi, Bluetooth and interface details on one Android screen,
 * together with a banner ad and an analytics screen hit. onCreate does all the work in a single
 * pass. It binds each info row (a container, a label and a value view) and sets fonts. It then
 * queries TelephonyManager, WifiManager, BluetoothAdapter and java.net interfaces, writing each
 * result into its value view; every read sits in its own try block, so one failure leaves only
 * that row at its layout text. Tapping a row hands that row's label and value to DS_Share_Copy,
 * and the bottom buttons either switch to another screen of this app, closing this one, or launch
 * a separate package through openApp.
 */
package at.ncn.cleanboostmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

/**
 * The activity is its own click listener for the six bottom buttons only; every info row gets its
 * own anonymous listener inside onCreate.
 */
public class M_B_System_Network_Info extends Activity implements
		View.OnClickListener {
	/**
	 * Screen title view, styled in onCreate with the same face as the buttons plus a bold style.
	 */
	private TextView heading;
	// Analytics
	Tracker tracker;
	// Telephony
	private TelephonyManager telephonyManager;
	// Wi-Fi Manager
	private WifiManager wifiManager;
	// Bluetooth support
	private BluetoothAdapter mBtAdapter;

	// SIM Parameters----------------------
	private TextView lblOperator_Name;
	/**
	 * Each info row is a triple: an ll container that receives the tap, an lbl label naming the
	 * item, and a txt value view declared below. The share handlers read the label and value text
	 * back at tap time, so whatever the value view currently shows is what gets shared.
	 */
	private LinearLayout llOperator_Name;
	private TextView lblOperator_Code;
	private LinearLayout llOperator_Code;
	private TextView lblNetwork_Type;
	private LinearLayout llNetwork_Type;
	private TextView lblWIFI_Network_ID;
	private LinearLayout llWIFI_Network_ID;
	private TextView lblWIFI_Signal_Strength;
	private LinearLayout llWIFI_Signal_Strength;
	private TextView lblWIFI_IP_Address;
	private LinearLayout llWIFI_IP_Address;
	private TextView lblNetwork_Country_ISO;
	private LinearLayout llNetwork_Country_ISO;
	private TextView lblWIFI_Gateway;
	private LinearLayout llWIFI_Gateway;
	private TextView lblWIFI_Link_Speed;
	private LinearLayout llWIFI_Link_Speed;
	private TextView lblBluetooth_Mac_Address;
	private LinearLayout llBluetooth_Mac_Address;
	private TextView lblEthernet_Mac_Address;
	private LinearLayout llEthernet_Mac_Address;
	private TextView lblLocal_IP_Address;
	private LinearLayout llLocal_IP_Address;
	private TextView lblIPV4;
	private LinearLayout llIPV4;
	private TextView lblIPV6;
	private LinearLayout llIPV6;
	private TextView lblUUID;
	private LinearLayout llUUID;
	private TextView lblVoice_mail_text_ID;
	private LinearLayout llVoice_mail_text_ID;
	private TextView lblVoice_mail_number;
	private LinearLayout llVoice_mail_number;
	/**
	 * Value views start with the text from the layout. Each is overwritten only when its read in
	 * onCreate completes without an exception and reaches a branch that sets text.
	 */
	private TextView txtOperator_Name;
	private TextView txtOperator_Code;
	private TextView txt_Network_type;
	private TextView txtWIFI_Network_ID;
	private TextView txtWIFI_Signal_Strength;
	private TextView txtWIFI_IP_Address;
	private TextView txtNetwork_Country_ISO;
	private TextView txtWIFI_Gateway;
	private TextView txtWIFI_Link_Speed;
	private TextView txtBluetooth_Mac_Address;
	private TextView txtEthernet_Mac_Address;
	private TextView txtLocal_IP_Address;
	private TextView txtIPV4;
	private TextView txtIPV6;
	private TextView txtUUID;
	private TextView txtVoice_mail_text_ID;
	private TextView txtVoice_mail_number;
	// Buttons Parmas
	private TextView txtHome;
	/**
	 * Bottom navigation buttons (txtHome above belongs to the same set). They all route to this
	 * activity's onClick, which switches on the view id.
	 */
	private TextView txtAntivir;
	private TextView txtSysInfo;
	private TextView txtTask_Killer;
	private TextView txtBattery;
	private TextView txtInfo;

	/**
	 * All values are read once here; nothing refreshes them later, so the screen reflects the
	 * network state at the moment the activity was created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before every findViewById below; without the layout those lookups return null
		// and the following setTypeface calls would throw.
		setContentView(R.layout.m_b_system_network_info);

		// The request marks the emulator as a test device; loadAd works asynchronously, so the
		// rest of onCreate does not wait for the ad.
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();
		adView.loadAd(adRequest);

		// SIM Parameters----------------------------

		// Get SIM service
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Get Wi-Fi Manager service
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		// Containers are the tap targets for sharing; their listeners are attached near the end of
		// onCreate, after every value view has been filled.
		llOperator_Name = (LinearLayout) findViewById(R.id.llOperator_Name);
		llOperator_Code = (LinearLayout) findViewById(R.id.llOperator_Code);
		llNetwork_Type = (LinearLayout) findViewById(R.id.llNetwork_Type);
		llWIFI_Network_ID = (LinearLayout) findViewById(R.id.llWIFI_Network_ID);
		llWIFI_Signal_Strength = (LinearLayout) findViewById(R.id.llWIFI_Signal_Strength);
		llWIFI_IP_Address = (LinearLayout) findViewById(R.id.llWIFI_IP_Address);
		llWIFI_Gateway = (LinearLayout) findViewById(R.id.llWIFI_Gateway);
		llWIFI_Link_Speed = (LinearLayout) findViewById(R.id.llWIFI_Link_Speed);
		llBluetooth_Mac_Address = (LinearLayout) findViewById(R.id.llBluetooth_Mac_Address);
		llEthernet_Mac_Address = (LinearLayout) findViewById(R.id.llEthernet_Mac_Address);
		llLocal_IP_Address = (LinearLayout) findViewById(R.id.llLocal_IP_Address);
		llIPV4 = (LinearLayout) findViewById(R.id.llIPV4);
		llIPV6 = (LinearLayout) findViewById(R.id.llIPV6);
		llUUID = (LinearLayout) findViewById(R.id.llUUID);
		llVoice_mail_text_ID = (LinearLayout) findViewById(R.id.llVoice_mail_text_ID);
		llVoice_mail_number = (LinearLayout) findViewById(R.id.llVoice_mail_number);
		llNetwork_Country_ISO = (LinearLayout) findViewById(R.id.llNetwork_Country_ISO);

		// Labels all use the font_COPRGTB face from M_B_Constant_Data, while value views below use
		// font_COPRGTL, so the two kinds of text look different. font_style is called again for
		// every view rather than reusing one Typeface.
		lblOperator_Name = (TextView) findViewById(R.id.lblOperator_Name);
		lblOperator_Code = (TextView) findViewById(R.id.lblOperator_Code);
		lblNetwork_Type = (TextView) findViewById(R.id.lblNetwork_Type);
		lblWIFI_Network_ID = (TextView) findViewById(R.id.lblWIFI_Network_ID);
		lblWIFI_Signal_Strength = (TextView) findViewById(R.id.lblWIFI_Signal_Strength);
		lblWIFI_IP_Address = (TextView) findViewById(R.id.lblWIFI_IP_Address);
		lblWIFI_Gateway = (TextView) findViewById(R.id.lblWIFI_Gateway);
		lblWIFI_Link_Speed = (TextView) findViewById(R.id.lblWIFI_Link_Speed);
		lblBluetooth_Mac_Address = (TextView) findViewById(R.id.lblBluetooth_Mac_Address);
		lblEthernet_Mac_Address = (TextView) findViewById(R.id.lblEthernet_Mac_Address);
		lblLocal_IP_Address = (TextView) findViewById(R.id.lblLocal_IP_Address);
		lblIPV4 = (TextView) findViewById(R.id.lblIPV4);
		lblIPV6 = (TextView) findViewById(R.id.lblIPV6);
		lblUUID = (TextView) findViewById(R.id.lblUUID);
		lblVoice_mail_text_ID = (TextView) findViewById(R.id.lblVoice_mail_text_ID);
		lblVoice_mail_number = (TextView) findViewById(R.id.lblVoice_mail_number);
		lblNetwork_Country_ISO = (TextView) findViewById(R.id.lblNetwork_Country_ISO);

		lblOperator_Name.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblOperator_Code.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblNetwork_Type.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblWIFI_Network_ID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblWIFI_Signal_Strength.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblWIFI_IP_Address.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblWIFI_Gateway.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblWIFI_Link_Speed.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblBluetooth_Mac_Address.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblEthernet_Mac_Address.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblLocal_IP_Address.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblIPV4.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblIPV6.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblUUID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblVoice_mail_text_ID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblVoice_mail_number.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblNetwork_Country_ISO.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));

		// txt_Network_type is bound to R.id.txtNetwork_Type, the one value field whose variable
		// name differs from its view id.
		txtOperator_Name = (TextView) findViewById(R.id.txtOperator_Name);
		txtOperator_Code = (TextView) findViewById(R.id.txtOperator_Code);
		txt_Network_type = (TextView) findViewById(R.id.txtNetwork_Type);
		txtWIFI_Network_ID = (TextView) findViewById(R.id.txtWIFI_Network_ID);
		txtWIFI_Signal_Strength = (TextView) findViewById(R.id.txtWIFI_Signal_Strength);
		txtWIFI_IP_Address = (TextView) findViewById(R.id.txtWIFI_IP_Address);
		txtWIFI_Gateway = (TextView) findViewById(R.id.txtWIFI_Gateway);
		txtWIFI_Link_Speed = (TextView) findViewById(R.id.txtWIFI_Link_Speed);
		txtBluetooth_Mac_Address = (TextView) findViewById(R.id.txtBluetooth_Mac_Address);
		txtEthernet_Mac_Address = (TextView) findViewById(R.id.txtEthernet_Mac_Address);
		txtLocal_IP_Address = (TextView) findViewById(R.id.txtLocal_IP_Address);
		txtIPV4 = (TextView) findViewById(R.id.txtIPV4);
		txtIPV6 = (TextView) findViewById(R.id.txtIPV6);
		txtUUID = (TextView) findViewById(R.id.txtUUID);
		txtVoice_mail_text_ID = (TextView) findViewById(R.id.txtVoice_mail_text_ID);
		txtVoice_mail_number = (TextView) findViewById(R.id.txtVoice_mail_number);
		txtNetwork_Country_ISO = (TextView) findViewById(R.id.txtNetwork_Country_ISO);

		txtOperator_Name.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtOperator_Code.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txt_Network_type.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtWIFI_Network_ID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtWIFI_Signal_Strength.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtWIFI_IP_Address.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtWIFI_Gateway.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtWIFI_Link_Speed.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtBluetooth_Mac_Address.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtEthernet_Mac_Address.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtLocal_IP_Address.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtIPV4.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtIPV6.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtUUID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtVoice_mail_text_ID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtVoice_mail_number.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtNetwork_Country_ISO.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		// SIM Parameters----------------------------

		// Buttons Parmas-----------------
		txtHome = (TextView) findViewById(R.id.btn_home);
		txtAntivir = (TextView) findViewById(R.id.btn_antivir);
		txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);
		txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
		txtBattery = (TextView) findViewById(R.id.btn_battery);
		txtInfo = (TextView) findViewById(R.id.btn_info);
		heading = (TextView) findViewById(R.id.heading);

		// Buttons share the label face font_COPRGTB.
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
		heading.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB), Typeface.BOLD);

		// Adding a new bottom button means registering it here and adding a matching case to
		// onClick.
		txtHome.setOnClickListener(this);
		txtAntivir.setOnClickListener(this);
		txtSysInfo.setOnClickListener(this);
		txtTask_Killer.setOnClickListener(this);
		txtBattery.setOnClickListener(this);
		txtInfo.setOnClickListener(this);
		// Buttons Parmas-----------------

		// SIM Parameters----------------------------
		// Operator name
		try {
			// Only a null name selects the not_available text; an empty name is written as is and
			// shows as a blank row.
			String carrierName = telephonyManager.getNetworkOperatorName();
			if (carrierName != null) {
				txtOperator_Name.setText(carrierName);
			} else {
				// The shared not_available string resource is the fallback text for most rows in
				// this method.
				txtOperator_Name.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("carrierName", "" + e.toString());
		}
		// Network Operator
		try {
			// getNetworkOperator returns the numeric operator code (MCC followed by MNC); the same
			// null-only fallback applies.
			String networkOperator_code = telephonyManager.getNetworkOperator();
			if (networkOperator_code != null) {
				txtOperator_Code.setText(networkOperator_code);
			} else {
				txtOperator_Code.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("networkOperator_code", "" + e.toString());
		}
		// Network type
		try {
			// Network type constants not listed in this switch match no case and leave the row at
			// its layout text.
			int sim_getNetworkType = telephonyManager.getNetworkType();
			switch (sim_getNetworkType) {
			case TelephonyManager.NETWORK_TYPE_EDGE:
				txt_Network_type.setText("EDGE");
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				txt_Network_type.setText("GPRS");
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				txt_Network_type.setText("UMTS");
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				txt_Network_type.setText("HSDPA");
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				txt_Network_type.setText("HSPA");
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				txt_Network_type.setText("HSUPA");
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				txt_Network_type.setText("CDMA");
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				txt_Network_type.setText("EVDO rev. 0");
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				txt_Network_type.setText("EVDO rev. A");
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				txt_Network_type.setText("EVDO rev. B");
				break;
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				txt_Network_type.setText("1xRTT");
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				txt_Network_type.setText("iDen");
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				txt_Network_type.setText("LTE");
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				txt_Network_type.setText("eHRPD");
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				txt_Network_type.setText("HSPA+");
				break;
			// NETWORK_TYPE_UNKNOWN is shown literally as "Unknown", not with the not_available
			// resource.
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				txt_Network_type.setText("Unknown");
				break;
			}
		} catch (Exception e) {
			Log.e("sim_getNetworkType", "" + e.toString());
		}
		// Get ISO country code
		try {
			// The network country is a lower-case ISO 3166 code such as "us"; only null switches
			// to not_available.
			String net_count_iso = telephonyManager.getNetworkCountryIso();
			if (net_count_iso != null) {
				txtNetwork_Country_ISO.setText(net_count_iso);
			} else {
				txtNetwork_Country_ISO.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("net_count_iso", "" + e.toString());
		}

		// Wi-Fi SSID network name
		try {
			// getCurrentSsid returns null whenever the Wi-Fi network is not connected, which
			// selects not_available here.
			String wifi_network_id = getCurrentSsid(this);
			if (wifi_network_id != null) {
				txtWIFI_Network_ID.setText(wifi_network_id);
			} else {
				txtWIFI_Network_ID.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("wifi_network_id", "" + e.toString());
		}
		// Wi-Fi Signal Strength
		try {
			// getRssi reports the level in dBm, negative for a real signal; for example -55 is
			// shown as "-55dBm". A value of exactly 0 is treated as no reading.
			int signal_strength = wifiManager.getConnectionInfo().getRssi();
			if (signal_strength != 0) {
				txtWIFI_Signal_Strength.setText(signal_strength + "dBm");
			} else {
				txtWIFI_Signal_Strength.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("signal_strength", "" + e.toString());
		}

		// Wi-Fi IP Address
		try {
			// wifiIpAddress returns null when the address cannot be converted, for example when
			// the reported address int is 0.
			String str_wifiIpAddress = wifiIpAddress(this);
			if (str_wifiIpAddress != null) {
				txtWIFI_IP_Address.setText(str_wifiIpAddress);
			} else {
				txtWIFI_IP_Address.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("str_wifiIpAddress", "" + e.toString());
		}

		// speed Wi-Fi / Gateway
		try {
			// The outer try guards getConnectionInfo; the two inner tries keep a failing
			// link-speed read from skipping the gateway read.
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				// Link Speed
				try {
					// The int is boxed into an Integer and unboxed again by the comparison below;
					// a value of 72 becomes "72mbps", and 0 selects not_available.
					Integer linkSpeed = wifiInfo.getLinkSpeed(); // measured
																	// using
																	// WifiInfo.LINK_SPEED_UNITS
					if (linkSpeed != 0) {
						txtWIFI_Link_Speed.setText(linkSpeed + "mbps");
					} else {
						txtWIFI_Link_Speed.setText(getResources().getString(
								R.string.not_available));
					}
				} catch (Exception e) {
					Log.e("linkSpeed", "" + e.toString());
				}
				// get gateway
				try {
					DhcpInfo dhcp = wifiManager.getDhcpInfo();
					String address = Formatter.formatIpAddress(dhcp.gateway);
					if (address != null) {
						txtWIFI_Gateway.setText(address);
					} else {
						txtWIFI_Gateway.setText(getResources().getString(
								R.string.not_available));
					}
				} catch (Exception e) {
					Log.e("gateway address", "" + e.toString());
				}
			}
		} catch (Exception e) {
			Log.e("wifiInfo", "" + e.toString());
		}

		// GET UUID from the Android ID and the Wi-Fi MAC address
		try {
			// The UUID is derived, not random: the ANDROID_ID hash fills the upper 64 bits and the
			// Wi-Fi MAC hash the lower 64, each a sign-extended 32-bit int, so the same ID and MAC
			// always give the same UUID string. If getMacAddress returns null, hashCode throws,
			// the catch logs it and the row keeps its layout text.
			WifiInfo wifiInf = wifiManager.getConnectionInfo();
			String macAddr = wifiInf.getMacAddress();
			// Prefixing "" makes a null ANDROID_ID become the text "null", so its hashCode call
			// cannot fail.
			String androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			UUID deviceUuid = new UUID(androidId.hashCode(), macAddr.hashCode());
			if (deviceUuid != null) {
				txtUUID.setText(deviceUuid + "");
			} else {
				txtUUID.setText(getResources().getString(R.string.enable_the_wifi));
			}
		} catch (Exception e) {
			Log.e("wifiInfo", "" + e.toString());
		}

		// get the Bluetooth MAC
		try {
			// getDefaultAdapter returns null on hardware without Bluetooth; isEnabled then throws,
			// the catch below logs the exception and the row keeps its layout text.
			mBtAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBtAdapter.isEnabled()) {
				// An empty address shows the enable_the_bluetooth message; any other address
				// string is shown directly.
				String deviceMacAddress = mBtAdapter.getAddress();
				if (deviceMacAddress.equalsIgnoreCase("")) {
					txtBluetooth_Mac_Address.setText(getResources().getString(
							R.string.enable_the_bluetooth));
				} else if (deviceMacAddress != null) {
					txtBluetooth_Mac_Address.setText(deviceMacAddress);
				} else {
					txtBluetooth_Mac_Address.setText(getResources().getString(
							R.string.enable_the_bluetooth));
				}
			} else {
				// A disabled adapter is not queried at all; the user is asked to enable Bluetooth
				// instead.
				txtBluetooth_Mac_Address.setText(getResources().getString(
						R.string.enable_the_bluetooth));
			}
		} catch (Exception e) {
			Log.e("BluetoothAdapter", e.toString());
		}

		// get the Ethernet MAC address
		try {
			// Only the interface named eth0 is examined. getMACAddress returns "" both when no
			// such interface exists and when it has no hardware address, and either case shows the
			// no-Ethernet message.
			String ether_mac = getMACAddress("eth0");
			if (ether_mac.equalsIgnoreCase("")) {
				txtEthernet_Mac_Address.setText(getResources().getString(
						R.string.Your_device_does_not_have_Ethernet));
			} else if (ether_mac != null) {
				txtEthernet_Mac_Address.setText(ether_mac);
			} else {
				txtEthernet_Mac_Address.setText(getResources().getString(
						R.string.Your_device_does_not_have_Ethernet));
			}
		} catch (Exception e) {
			Log.e("ether_mac eth0", "" + e.toString());
		}

		// getLocal IP address
		try {
			// getLocalIpAddress returns the first non-loopback address in interface order, which
			// may be an IPv6 address rather than the Wi-Fi IPv4 one.
			String my_LocalIpAddress = getLocalIpAddress();
			if (my_LocalIpAddress != null) {
				txtLocal_IP_Address.setText(my_LocalIpAddress);
			} else {
				txtLocal_IP_Address.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("my_LocalIpAddress", "" + e.toString());
		}

		// Get Voice Mail Number
		try {
			// Voice mail reads can need phone-state permission; any exception, such as a
			// SecurityException, is logged and the row keeps its layout text.
			String sim_getVoiceMailNumber = telephonyManager
					.getVoiceMailNumber();
			if (sim_getVoiceMailNumber != null) {
				txtVoice_mail_number.setText(sim_getVoiceMailNumber);
			} else {
				txtVoice_mail_number.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("sim_getVoiceMailNumber", "" + e.toString());
		}
		// Get Voice Mail AlphaTag
		try {
			String sim_getVoiceMailAlphaTag = telephonyManager
					.getVoiceMailAlphaTag();
			if (sim_getVoiceMailAlphaTag != null) {
				// The alpha tag is the text label stored for the voice mail number; null falls
				// back to not_available.
				txtVoice_mail_text_ID.setText(sim_getVoiceMailAlphaTag);
			} else {
				txtVoice_mail_text_ID.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("sim_getVoiceMailNumber", "" + e.toString());
		}

		// Get tracker.
		tracker = ((Analytics) getApplication())
				.getTracker(Analytics.TrackerName.APP_TRACKER);
		// Set screen name.
		tracker.setScreenName("NetworkInfo");
		// The screen name is set on the tracker before the hit is built, so this view is recorded
		// as NetworkInfo. The cast above throws ClassCastException unless the application object
		// is an Analytics instance.
		tracker.send(new HitBuilders.AppViewBuilder().build());

		// Every row listener below follows one pattern: it reads the value and label text at tap
		// time and starts DS_Share_Copy with them under the keys str_data and str_lbl. The
		// receiving activity must read those exact keys.
		llOperator_Name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The value is read when the row is tapped, so it includes any fallback message
				// that was written, such as not_available.
				String str_data = txtOperator_Name.getText().toString();
				String str_lbl = lblOperator_Name.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				// This activity is not finished, so backing out of the share screen returns here
				// with the same values.
				startActivity(intdata);
			}
		});
		llOperator_Code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtOperator_Code.getText().toString();
				String str_lbl = lblOperator_Code.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llNetwork_Type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txt_Network_type.getText().toString();
				String str_lbl = lblNetwork_Type.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llWIFI_Network_ID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtWIFI_Network_ID.getText().toString();
				String str_lbl = lblWIFI_Network_ID.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llWIFI_Network_ID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtWIFI_Network_ID.getText().toString();
				String str_lbl = lblWIFI_Network_ID.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llWIFI_Signal_Strength.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtWIFI_Signal_Strength.getText().toString();
				String str_lbl = lblWIFI_Signal_Strength.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llWIFI_IP_Address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtWIFI_IP_Address.getText().toString();
				String str_lbl = lblWIFI_IP_Address.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llWIFI_Gateway.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtWIFI_Gateway.getText().toString();
				String str_lbl = lblWIFI_Gateway.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llWIFI_Link_Speed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtWIFI_Link_Speed.getText().toString();
				String str_lbl = lblWIFI_Link_Speed.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Bluetooth row: whatever text the value view holds is shared, including the
		// enable_the_bluetooth message when no address was read.
		llBluetooth_Mac_Address
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String str_data = txtBluetooth_Mac_Address.getText()
								.toString();
						String str_lbl = lblBluetooth_Mac_Address.getText()
								.toString();
						if (str_data == null) {
							str_data = "";
						}
						Intent intdata = new Intent(
								M_B_System_Network_Info.this,
								DS_Share_Copy.class);
						Bundle bndledata = new Bundle();
						bndledata.putString("str_data", str_data);
						bndledata.putString("str_lbl", str_lbl);
						intdata.putExtras(bndledata);
						startActivity(intdata);
					}
				});
		// Ethernet row: shares either the eth0 MAC or the no-Ethernet message, whichever onCreate
		// wrote.
		llEthernet_Mac_Address
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String str_data = txtEthernet_Mac_Address.getText()
								.toString();
						String str_lbl = lblEthernet_Mac_Address.getText()
								.toString();
						if (str_data == null) {
							str_data = "";
						}
						Intent intdata = new Intent(
								M_B_System_Network_Info.this,
								DS_Share_Copy.class);
						Bundle bndledata = new Bundle();
						bndledata.putString("str_data", str_data);
						bndledata.putString("str_lbl", str_lbl);
						intdata.putExtras(bndledata);
						startActivity(intdata);
					}
				});
		// Local IP row shares the first non-loopback address text, which can be IPv6.
		llLocal_IP_Address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtLocal_IP_Address.getText().toString();
				String str_lbl = lblLocal_IP_Address.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llIPV4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtIPV4.getText().toString();
				String str_lbl = lblIPV4.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llIPV6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtIPV6.getText().toString();
				String str_lbl = lblIPV6.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// UUID row shares the derived UUID string, or the layout text if the UUID could not be
		// built.
		llUUID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtUUID.getText().toString();
				String str_lbl = lblUUID.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llVoice_mail_text_ID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtVoice_mail_text_ID.getText().toString();
				String str_lbl = lblVoice_mail_text_ID.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llVoice_mail_number.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtVoice_mail_number.getText().toString();
				String str_lbl = lblVoice_mail_number.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// The country code row is the last listener; it follows the same share pattern as all the
		// others.
		llNetwork_Country_ISO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtNetwork_Country_ISO.getText().toString();
				String str_lbl = lblNetwork_Country_ISO.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Network_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// SIM Parameters----------------------------

	}

	/**
	 * Two kinds of navigation. Antivir and battery go to other packages through openApp and keep
	 * this activity open, so back returns here. Sysinfo, taskman, info and home start a screen of
	 * this app and finish this one, removing it from the back stack.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_antivir:
			openApp(M_B_System_Network_Info.this,
					"at.ncn.cleanboostantivirus");
			break;
		case R.id.btn_sysinfo:
			Intent mainIntent = new Intent(M_B_System_Network_Info.this,
					M_B_System_Info.class);
			// The new activity is started before finish, so the switch happens without first
			// exposing the screen below this one.
			M_B_System_Network_Info.this.startActivity(mainIntent);
			M_B_System_Network_Info.this.finish();
			break;
		case R.id.btn_taskman:
			Intent mainIntent1 = new Intent(this,
					M_B_Task_Killer.class);
			startActivity(mainIntent1);
			finish();
			break;
		case R.id.btn_battery:
			openApp(M_B_System_Network_Info.this,
					"at.ncn.cleanboostbatterysaver");
			break;
		case R.id.btn_info:
			Intent mainIntent1_info = new Intent(this,
					M_B_Info.class);
			startActivity(mainIntent1_info);
			finish();
			break;
		case R.id.btn_home:
			Intent mainIntent_home = new Intent(this, M_B_Main_Page.class);
			startActivity(mainIntent_home);
			finish();
			break;
		default:
			break;
		}
	}

	// Open the app, or its store page if it is not installed
	public boolean openApp(Context context, String packageName) {
		// getLaunchIntentForPackage returns null when the package is not installed or has no
		// launcher entry. Throwing NameNotFoundException sends that case into the same catch as
		// any launch failure, which opens the store page for packageName and returns false. The
		// callers in onClick ignore the returned value.
		PackageManager manager = context.getPackageManager();
		try {
			Intent i = manager.getLaunchIntentForPackage(packageName);
			if (i == null) {
				throw new PackageManager.NameNotFoundException();
			}
			// The launcher category makes the intent look like a launch from the home screen.
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(i);
			return true;
		} catch (Exception e) {
			// The store page is started through this activity's startActivity, not through the
			// context argument.
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
			return false;
		}
	}

	@Override
	protected void onResume() {
		// Nothing is re-read on resume; values set in onCreate remain as they were when the user
		// returns.
		super.onResume();

	}

	@Override
	public void onBackPressed() {
		// Back starts a fresh M_B_System_Info before super.onBackPressed finishes this activity,
		// so back always lands on the system info screen.
		Intent mainIntent = new Intent(M_B_System_Network_Info.this,
				M_B_System_Info.class);
		M_B_System_Network_Info.this.startActivity(mainIntent);
		super.onBackPressed();
	}

	// get local IP address
	public String getLocalIpAddress() {
		// Walks every interface and each of its addresses in enumeration order and returns the
		// first non-loopback one as text. An IPv6 link-local result carries a %interface scope
		// suffix, for example fe80::1%wlan0. Returns null when only loopback addresses exist or
		// the enumeration throws SocketException.
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();

				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("getLocalIpAddress",
					ex.toString());
		}
		return null;
	}

	// get MAC from interface
	@SuppressLint("NewApi")
	public static String getMACAddress(String interfaceName) {
		// A null interfaceName matches the first interface. Only the first matching interface is
		// examined, because the loop returns from inside its body.
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (interfaceName != null) {
					if (!intf.getName().equalsIgnoreCase(interfaceName))
						continue;
				}
				// Interfaces such as loopback have no hardware address; "" then tells the caller
				// that nothing is available.
				byte[] mac = intf.getHardwareAddress();
				if (mac == null)
					return "";
				// Each byte becomes two upper-case hex digits plus a colon; for a negative byte,
				// Formatter adds 256, so 0xAB prints as AB. For example, bytes 00 1A AB give
				// "00:1A:AB:", and the trailing colon is then removed.
				StringBuilder buf = new StringBuilder();
				for (int idx = 0; idx < mac.length; idx++)
					buf.append(String.format("%02X:", mac[idx]));
				// The length check covers a zero-length hardware address, where there is no
				// trailing colon to delete.
				if (buf.length() > 0)
					buf.deleteCharAt(buf.length() - 1);
				return buf.toString();
			}
		} catch (Exception ex) {
			Log.e("ether_mac", ex.toString());
		}
		// Reached when no interface has the requested name or when an exception was logged above.
		return "";

	}

	// SSID information
	public String getCurrentSsid(Context context) {
		// Stays null unless the Wi-Fi network is connected and the reported SSID is non-empty.
		String ssid = null;
		String etWifiList;
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo.isConnected()) {
			final WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
			// getSSID usually returns the name wrapped in double quotes, and the quotes are kept
			// in the displayed text.
			if (connectionInfo != null && !connectionInfo.getSSID().equals("")) {
				ssid = connectionInfo.getSSID();
			}
			WifiInfo wi = wifiManager.getConnectionInfo();
			String textStatus = "";
			textStatus += "\n\nWiFi Status: " + wi.toString();
			wi.getBSSID();
			wi.getMacAddress();
			List<ScanResult> results = wifiManager.getScanResults();
			int n = 1;
			String _wifinetwork = "";
			for (ScanResult result : results) {
				_wifinetwork += n + ". " + result.SSID + " : " + result.level
						+ "\n" + result.BSSID + "\n" + result.capabilities
						+ "\n" + "\n=======================\n";
				n++;
			}
			List<WifiConfiguration> configs = wifiManager
					.getConfiguredNetworks();
			for (WifiConfiguration config : configs) {
				textStatus += "\n\n" + config.toString();
			}
			etWifiList = _wifinetwork;
		}
		return ssid;
	}

	// Wi-Fi IP address
	protected String wifiIpAddress(Context context) {
		// Reads through the WifiManager of the given context rather than the activity's field, so
		// the method works with any Context.
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// getIpAddress reports 0 when there is no address. The int holds the first octet in its
		// lowest byte, the same layout formatIpAddress reads.
		int ipAddress = wifiManager.getConnectionInfo().getIpAddress();

		// Convert little-endian to big-endian if needed
		if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
			ipAddress = Integer.reverseBytes(ipAddress);
		}

		// toByteArray gives the minimal two's-complement bytes. For 0xC0A80105 these are exactly
		// the four bytes C0 A8 01 05. For an address int of 0 they are a single byte, which
		// getByAddress rejects with UnknownHostException.
		byte[] ipByteArray = BigInteger.valueOf(ipAddress).toByteArray();

		String ipAddressString = null;
		try {
			ipAddressString = InetAddress.getByAddress(ipByteArray)
					.getHostAddress();
		} catch (UnknownHostException ex) {
			ipAddressString = null;
		}

		return ipAddressString;
	}

}
