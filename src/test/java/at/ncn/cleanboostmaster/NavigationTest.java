/*
 * Robolectric tests that build the app's screens, click their navigation controls and read the
 * next started activity from each screen's shadow. assertBar checks one screen's bottom bar
 * against a table of expected targets. The detail screens come from DetailScreensTest.DETAILS,
 * whose order the System info test relies on.
 */
package at.ncn.cleanboostmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Before
	public void setUp() {
		// Fixes the storage figures and puts free RAM at half of the total before every test, so
		// each screen is built from the same Device readings.
		Device.setStorage(1000, 250);
		Device.setFreeRam(M_B_Constant_Data.getTotalRAM() / 2);
	}

	@Test
	public void everyBottomBarLeadsHomeToSystemInfoTaskKillerAndInfo() {
		// A screen's own button is expected to start nothing, so Home is null on the main page,
		// System info on its own screen and Task killer on its own.
		assertBar(M_B_Main_Page.class, null, M_B_System_Info.class, M_B_Task_Killer.class);
		assertBar(M_B_System_Info.class, null, null, M_B_Task_Killer.class);
		assertBar(M_B_Task_Killer.class, null, M_B_System_Info.class, null);
		for (Class<?> detail : DetailScreensTest.DETAILS) {
			assertBar(detail, M_B_Main_Page.class, M_B_System_Info.class, M_B_Task_Killer.class);
		}
	}

	@Test
	public void antivirusOpensItsStorePageAndAnInstalledBatteryAppIsLaunched() {
		ComponentName battery = new ComponentName("at.ncn.cleanboostbatterysaver",
				"at.ncn.cleanboostbatterysaver.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// Registering the battery app's Main with a MAIN/LAUNCHER filter makes the package manager
		// report it as installed and launchable before the battery button is tapped.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(battery);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addIntentFilterForActivity(battery, launcher);
		Activity screen = Robolectric.buildActivity(M_B_System_Info.class).setup().get();

		screen.findViewById(R.id.btn_antivir).performClick();
		// getNextStartedActivity removes the intent it returns, so the battery check below sees
		// only the intent from its own click.
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=at.ncn.cleanboostantivirus",
				store.getDataString());

		screen.findViewById(R.id.btn_battery).performClick();
		assertEquals(battery, shadowOf(screen).getNextStartedActivity().getComponent());
	}

	@Test
	public void systemInfoOpensItsEightDetailScreens() {
		// Index i pairs each entry with DetailScreensTest.DETAILS[i], so these IDs must stay in
		// that array's order.
		int[] entries = {R.id.txtdeviceinfo, R.id.txtPlatform_Info, R.id.txtJVM_Info,
				R.id.txtSensor_Details, R.id.txtNetwork_Details, R.id.txtSim_Details,
				R.id.txtCPU_Details, R.id.txtMemory_Details};
		for (int i = 0; i < entries.length; i++) {
			// A fresh hub for each entry, since each click is expected to finish the hub it was
			// made on.
			Activity hub = Robolectric.buildActivity(M_B_System_Info.class).setup().get();
			hub.findViewById(entries[i]).performClick();
			assertEquals(DetailScreensTest.DETAILS[i].getName(),
					shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
			assertTrue(hub.isFinishing());
		}
	}

	@Test
	public void infoShowsTheAppsNameAndVersion() {
		Activity info = Robolectric.buildActivity(M_B_Info.class).setup().get();
		assertEquals("Memory Booster", ((TextView) info.findViewById(R.id.txtApp_Name)).getText().toString());
		assertEquals("Version 1.0", ((TextView) info.findViewById(R.id.txtVersion)).getText().toString());
	}

	/**
	 * Taps Home, System info, Task killer and Info on a screen: each opens the given screen, or
	 * none where the given one is null; Info always opens M_B_Info.
	 */
	private static void assertBar(Class<?> screen, Class<?> home, Class<?> sysinfo, Class<?> taskman) {
		Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
		int[] buttons = {R.id.btn_home, R.id.btn_sysinfo, R.id.btn_taskman, R.id.btn_info};
		Class<?>[] targets = {home, sysinfo, taskman, M_B_Info.class};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			// Popping the intent here means a button that starts nothing yields null, not the
			// previous tap's intent.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (targets[i] == null) {
				assertNull(screen.getSimpleName(), started);
			} else {
				assertEquals(screen.getSimpleName(), targets[i].getName(),
						started.getComponent().getClassName());
			}
		}
		if (activity instanceof M_B_Main_Page) {
			activity.onBackPressed();
		}
	}
}
