/*
 * Looks up this app's own package info and fills in the name and version fields. If the package
 * cannot be found, only the version line changes, to a not-available text, and the name keeps
 * whatever the layout gave it.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Info screen: the app's name and version, as the package manager knows them.
 */
public class M_B_Info extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_info);

		TextView txtApp_Name = (TextView) findViewById(R.id.txtApp_Name);
		TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
		PackageManager pm = getPackageManager();
		try {
			// Flags 0 request no optional sections; only the base fields are read.
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			txtApp_Name.setText(pm.getApplicationLabel(info.applicationInfo));
			txtVersion.setText(getString(R.string.Version) + " " + info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			txtVersion.setText(getString(R.string.not_available));
		}
	}
}
