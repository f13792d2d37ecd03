/*
 * Reads a label and a value from the launching intent and shows both. It then wires two buttons:
 * one offers the value as plain text to any app through a chooser, and the other puts it on the
 * clipboard and confirms with a short toast.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialog for one detail row: shows its label ("str_lbl") and value ("str_data"), and shares the
 * value as text or copies it to the clipboard.
 */
public class DS_Share_Copy extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_share_copy);

		// Both extras are read once and captured as finals by the two listeners below, so later
		// taps use the values the dialog opened with.
		final String str_lbl = getIntent().getStringExtra("str_lbl");
		final String str_data = getIntent().getStringExtra("str_data");
		((TextView) findViewById(R.id.lblData)).setText(str_lbl);
		((TextView) findViewById(R.id.txtData)).setText(str_data);

		findViewById(R.id.txtShare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_SUBJECT, str_lbl);
				send.putExtra(Intent.EXTRA_TEXT, str_data);
				// The chooser asks for the target app on every tap instead of using a remembered
				// default.
				startActivity(Intent.createChooser(send, getString(R.string.Share)));
			}
		});

		findViewById(R.id.txtCopy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText(str_lbl, str_data));
				Toast.makeText(getApplicationContext(), getString(R.string.Copied),
						Toast.LENGTH_SHORT).show();
			}
		});
	}
}
