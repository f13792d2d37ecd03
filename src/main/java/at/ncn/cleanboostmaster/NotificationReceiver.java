/*
 * Builds a notification with the app name as its title and a boost reminder as its text, whose tap
 * opens M_B_Main_Page, and posts it under a fixed id.
 */
package at.ncn.cleanboostmaster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by BatteryService's repeating alarm: posts a reminder to boost that opens the main page.
 */
public class NotificationReceiver extends BroadcastReceiver {

	/**
	 * Because the id is fixed, each new reminder replaces the one still showing instead of adding
	 * another.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		// FLAG_UPDATE_CURRENT keeps a single pending intent for request code 0 and updates it in
		// place on every alarm.
		PendingIntent mainPage = PendingIntent.getActivity(context, 0,
				new Intent(context, M_B_Main_Page.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.image_200x200)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.Boost_reminder))
				.setContentIntent(mainPage)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(NOTIFICATION_ID, notification);
	}
}
