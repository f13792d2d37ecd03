/*
 * Drives BatteryService through broadcasts. A boot broadcast to BatteryReceiver starts it, and
 * each battery-changed broadcast lets it refresh the static RAM wheel on M_B_Main_Page, arm the
 * three-day reminder and boost once the stored deadline in the default preferences has passed.
 * Device supplies the free RAM and one extra running process, and Device.Kills records which
 * packages get killed.
 */
package at.ncn.cleanboostmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;
import at.ncn.cleanboostmaster.data.ProgressWheel;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Device.Kills.class})
public class BatteryServiceTest {

	private static final long DAY = 86_400_000L;

	private Application app;
	private SharedPreferences preferences;
	private ServiceController<BatteryService> service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		preferences = PreferenceManager.getDefaultSharedPreferences(app);
		// With a quarter of total RAM free, the boot test expects to read back "25 %" and 90
		// degrees.
		Device.setFreeRam(M_B_Constant_Data.getTotalRAM() / 4);
		// One running process besides the app itself, so a boost has exactly one package to kill.
		Device.runProcesses(Device.stats("com.example.mail", 0, 0, 0));
	}

	@After
	public void tearDown() {
		// The wheel is a static on M_B_Main_Page; clearing it keeps one test's view from being
		// updated by the next test's service.
		M_B_Main_Page.pw_ram = null;
		if (service != null) {
			service.destroy();
		}
	}

	@Test
	public void bootStartsTheServiceWhichUpdatesTheRamWheelAndSetsTheReminderAlarm() {
		new BatteryReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BatteryService.class.getName(), started.getComponent().getClassName());

		M_B_Main_Page.pw_ram = new ProgressWheel(app, null);
		// The wheel is installed before the service is created, so the first battery broadcast has
		// a view to update.
		service = Robolectric.buildService(BatteryService.class, started).create().startCommand(0, 1);
		batteryChanged();

		// A quarter free gives 25 * 360 / 100 = 90 degrees.
		assertEquals(90, M_B_Main_Page.pw_ram.getProgress());
		assertEquals("25 %", M_B_Main_Page.pw_ram.getText());
		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(3 * DAY, alarm.interval);
		assertEquals(NotificationReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void aLaterBroadcastKeepsTheArmedReminderInsteadOfPostponingIt() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		long soon = System.currentTimeMillis() + DAY / 24;
		// An alarm one hour ahead is armed first, and the service must leave its trigger time
		// untouched instead of pushing it three days out.
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, soon, 3 * DAY, PendingIntent.getBroadcast(app,
				55, new Intent(app, NotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
		startService();
		batteryChanged();

		assertEquals(soon, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void aDueDeadlineBoostsAndStoresTheNextOneForEachSetting() {
		// Each setting index maps to the interval at the same position: 0 is twelve hours, 1 a
		// day, 2 two days, 3 four days and 4 a week.
		long[] intervals = {DAY / 2, DAY, 2 * DAY, 4 * DAY, 7 * DAY};
		startService();
		for (int setting = 0; setting < intervals.length; setting++) {
			Device.Kills.killed.clear();
			preferences.edit().putInt("automatic_Memory_Cleaning", setting)
					.putLong("time_milisecond", System.currentTimeMillis() - 1).commit();
			long before = System.currentTimeMillis();
			batteryChanged();

			assertEquals(Set.of("com.example.mail"), Device.Kills.killed);
			long next = preferences.getLong("time_milisecond", 0);
			// The new deadline must fall one interval after some moment between before and now,
			// however long the broadcast took.
			assertTrue("setting " + setting, next >= before + intervals[setting]
					&& next <= System.currentTimeMillis() + intervals[setting]);
		}
	}

	@Test
	public void aDeadlineNotYetDueOrTheDefaultSettingNeverBoosts() {
		startService();
		long later = System.currentTimeMillis() + DAY;
		preferences.edit().putInt("automatic_Memory_Cleaning", 1).putLong("time_milisecond", later)
				.commit();
		batteryChanged();
		assertTrue(Device.Kills.killed.isEmpty());
		assertEquals(later, preferences.getLong("time_milisecond", 0));

		// With both keys removed the default setting applies, and the check for 0 shows that no
		// deadline gets written.
		preferences.edit().remove("automatic_Memory_Cleaning").remove("time_milisecond").commit();
		batteryChanged();
		assertTrue(Device.Kills.killed.isEmpty());
		assertEquals(0, preferences.getLong("time_milisecond", 0));
	}

	private void startService() {
		service = Robolectric.buildService(BatteryService.class).create().startCommand(0, 1);
		// Clearing after create drops any kill made while the service starts, so each test sees
		// only the kills from its own broadcasts.
		Device.Kills.killed.clear();
	}

	private void batteryChanged() {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		// Idling the main looper delivers the broadcast to the registered receivers before the
		// asserts run.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
