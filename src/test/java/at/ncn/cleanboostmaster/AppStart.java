/*
 * Loads this machine's real storage and RAM figures into the emulated device and finds the
 * launcher activity through the package manager instead of naming a class. It then runs that
 * activity through setup, pumps the main looper until both wheels show a percent, and prints each
 * wheel with its total, free and used lines.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import at.ncn.cleanboostmaster.data.ProgressWheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's launcher activity in Robolectric, on this machine's storage
 * and memory figures, lets its start-up timer and wheels run, and prints what the main page
 * shows. Not part of the test run: `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Device.useThisMachine();
		Context context = RuntimeEnvironment.getApplication();
		// The launcher is resolved at run time, so the run follows whichever activity the manifest
		// declares as the entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity page = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		ProgressWheel ram = page.findViewById(R.id.progressBarTwo);
		ProgressWheel rom = page.findViewById(R.id.progressBar_rom);
		// Both wheels must show a percent text before anything is printed. waitFor keeps idling
		// the main looper so the page's own tasks can post their results.
		Device.waitFor(() -> ram.getText().endsWith("%") && rom.getText().endsWith("%"), 30);

		System.out.println();
		System.out.println("RAM wheel:     " + ram.getText());
		System.out.println("RAM      " + text(page, R.id.txtram_total) + "  " + text(page, R.id.txtram_free)
				+ "  " + text(page, R.id.txtram_used));
		System.out.println("Storage wheel: " + rom.getText());
		System.out.println("Storage  " + text(page, R.id.txtrom_total) + "  " + text(page, R.id.txtrom_free)
				+ "  " + text(page, R.id.txtrom_used));
		System.out.println();
		// Presses back on the page before returning.
		page.onBackPressed();
	}

	private static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}
}
