/*
 * Calls NotificationReceiver.onReceive directly with an intent addressed to the receiver, then
 * reads the notification manager's shadow to check the single posted notification: its title and
 * the activity its content PendingIntent would open.
 */
package at.ncn.cleanboostmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void theAlarmPostsAReminderThatOpensTheMainPage() {
		Context app = RuntimeEnvironment.getApplication();
		new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class));

		List<Notification> posted = shadowOf((NotificationManager) app
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Memory Booster", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		// getSavedIntent unwraps the intent held in the PendingIntent, so the check is on the
		// M_B_Main_Page component it names rather than on a started activity.
		assertEquals(M_B_Main_Page.class.getName(), shadowOf(posted.get(0).contentIntent)
				.getSavedIntent().getComponent().getClassName());
	}
}
