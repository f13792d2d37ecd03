/*
 * Keeps a live free-memory gauge and a scheduled memory boost running for as long as the service
 * is started. onStart loads the preferences and editor, then registers mBatInfoReceiver for
 * battery changes. Each broadcast reads total RAM from /proc/meminfo and free RAM from
 * ActivityManager, then draws the free percentage on M_B_Main_Page.pw_ram. When the stored
 * deadline has passed, it calls memory_boosting, which frees cache, kills other background
 * processes and redraws the gauge. The receiver and memory_boosting share currentPercent,
 * total_ram and display_Style_Unit, and the binder reads currentPercent.
 */
package at.ncn.cleanboostmaster;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

/**
 * Each battery-change broadcast refreshes the main page RAM gauge, runs a due memory boost and
 * arms the notification alarm when none is set.
 */
public class BatteryService extends Service {

	/**
	 * isRunning is true from onStart until onDestroy.
	 */
	public static boolean plug_flag = false,isRunning;


	@Override
	public IBinder onBind(Intent intent) {
		// Binding yields no interface, so this service can only be started.
		return null;
	}

	/**
	 * time_milisecond is the epoch-millisecond deadline for the next automatic boost, read from
	 * preferences on each broadcast.
	 */
	private long availableBytes,total_ram,time_milisecond;
	private int display_Style_Unit,automatic_Memory_Cleaning;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private NotificationManager mManager;
	private int APP_ID = 10000,currentPercent = 0;
	/**
	 * CACHE_APP is the byte count passed to freeStorage; Long.MAX_VALUE requests as much space as
	 * can be freed.
	 */
	private long newtime ,CACHE_APP=Long.MAX_VALUE;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This assumes onStart registered the receiver, since unregistering a receiver that was
		// never registered throws.
		unregisterReceiver(mBatInfoReceiver);
		isRunning = false;
		removeServiceNotification();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// preferences and editor must be set before the receiver is registered, because onReceive
		// reads and writes through them.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		// A value of 1 shows the gauge as a percentage; any other value shows free bytes.
		display_Style_Unit = preferences.getInt("display_Style_Unit", 1);

		isRunning = true;
		mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// ACTION_BATTERY_CHANGED is sticky, so onReceive runs right after registration with the
		// current state.
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			total_ram = getTotalRAM();
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			long availableBytes = mi.availMem;		
			display_Style_Unit = preferences.getInt("display_Style_Unit", 1);
			automatic_Memory_Cleaning = preferences.getInt("automatic_Memory_Cleaning", 5);
			time_milisecond = preferences.getLong("time_milisecond",0);
			// Multiplying before dividing keeps precision: 1,500,000,000 free of 3,000,000,000
			// total gives 150,000,000,000 / 3,000,000,000 = 50.
			currentPercent = (int) (100 * availableBytes / total_ram);			
			 
			// For example, 50 percent maps to 180 degrees of the ring.
			final int ram_angle = currentPercent*360/100; 
			// pw_ram is static and stays null until the main page creates it, so the gauge is
			// skipped until then.
			if(M_B_Main_Page.pw_ram != null)
			{
				M_B_Main_Page.pw_ram.setProgress(ram_angle);
				if(display_Style_Unit==1)
					M_B_Main_Page.pw_ram.setText(currentPercent + " %");
	
				else
					M_B_Main_Page.pw_ram.setText(M_B_Constant_Data.humanReadableByteCount((availableBytes), true));
			
			}

				// The deadline defaults to 0, so the first broadcast boosts at once. The default
				// mode of 5 matches no branch, so it neither boosts nor moves the deadline.
				if(System.currentTimeMillis() >= time_milisecond)
				{
					// Modes 0 to 4 set the next boost half a day, 1, 2, 4 or 7 days ahead.
					if(automatic_Memory_Cleaning == 0)
					{
						memory_boosting(context);	
						newtime = System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_DAY;
						editor.putLong("time_milisecond", newtime);
						// commit writes synchronously, so the next broadcast already sees the new
						// deadline.
						editor.commit();
					}
					else if(automatic_Memory_Cleaning == 1)
					{			
						memory_boosting(context);		
						newtime = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
						editor.putLong("time_milisecond", newtime);
						editor.commit();
					}
					else if(automatic_Memory_Cleaning == 2)
					{
						memory_boosting(context);	
						newtime = System.currentTimeMillis() + 2 * AlarmManager.INTERVAL_DAY;
						editor.putLong("time_milisecond", newtime);
						editor.commit();
					}
					else if(automatic_Memory_Cleaning == 3)
					{				
						memory_boosting(context);
						newtime = System.currentTimeMillis() + 4 * AlarmManager.INTERVAL_DAY;
						editor.putLong("time_milisecond", newtime);
						editor.commit();
					}
					
					else if(automatic_Memory_Cleaning == 4)
					{			
						memory_boosting(context);
						newtime = System.currentTimeMillis() + 7 * AlarmManager.INTERVAL_DAY;
						editor.putLong("time_milisecond", newtime);
						editor.commit();
					}
				}				
		
			// schedule the recurring alarm for NotificationReceiver
			Calendar calendar = Calendar.getInstance();
			// First fires tomorrow at 18:25 plus 10 to 150 seconds, then every 3 days. It is set
			// only while request code 55 has no alarm yet, so later broadcasts do not postpone it.
			calendar.set(Calendar.HOUR_OF_DAY, 18);
			// Only the hour and minute are changed; seconds and milliseconds keep the current
			// time's values.
			calendar.set(Calendar.MINUTE, 25);
			
			// For example, a random draw of 0.42 gives 6, which becomes 60,000 ms.
			int randomNumber = (int) (Math.random() * 15) + 1;
			randomNumber *= 10000;
			Intent dailyIntent = new Intent(context,NotificationReceiver.class );
			// FLAG_NO_CREATE returns null when no matching PendingIntent exists, which means no
			// alarm is armed yet.
			if (PendingIntent.getBroadcast(context, 55, dailyIntent, PendingIntent.FLAG_NO_CREATE) == null) {
				PendingIntent dailySender = PendingIntent.getBroadcast(context, 55, dailyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
				am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY + randomNumber, 3 * AlarmManager.INTERVAL_DAY, dailySender);
			}
		}
	};

	/**
	 * Holds the value from the last broadcast or boost, and 0 before the first one.
	 */
	private int getPercentMemory() {
		return currentPercent;
	}

	private final Memory_Info.Stub binder = new Memory_Info.Stub() {

		public int getPercent() {
			return getPercentMemory();
		}

		public void stopNotification() {
			removeServiceNotification();
		}
	};

	public void removeServiceNotification() {
		mManager.cancel(APP_ID);
	}

	/**
	 * The first line of /proc/meminfo reads like "MemTotal: 3924000 kB". Splitting on whitespace
	 * puts the kilobyte count at index 1, which is then multiplied by 1024 to give bytes.
	 */
	public long getTotalRAM() {
		BufferedReader reader = null;
		String load = null;
		long totRam = -1;
		try {
			reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
			load = reader.readLine();

			String[] totrm = load.split("\\s+");
			totRam = Integer.valueOf(totrm[1]) * 1024L;

			reader.close();
		} catch (IOException ex) {
			// A read failure yields -1.
			totRam = -1;
		}
		return totRam;
	}

	public void memory_boosting(Context mContext) {
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
		PackageManager mPm = getPackageManager();

		// free cached storage through the hidden PackageManager method
		for (Method mMethod : mPm.getClass().getDeclaredMethods()) {
			// Only the first method named freeStorage is invoked. Any exception it throws is
			// ignored.
			if (mMethod.getName().equals("freeStorage")) {
				try {
					mMethod.invoke(mPm,CACHE_APP, null);
				} catch (Exception _exception) {
				}

				break;
			}
		}
		
		
		List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager.getRunningAppProcesses();
		
		for (int i = 0; i < procInfo.size(); i++) {
			ActivityManager.RunningAppProcessInfo proc_Info = procInfo.get(i);
			String procName = proc_Info.processName;
			// Removes any ":suffix" from the process name, so "pkg:remote" becomes "pkg".
			String activityName = proc_Info.processName.split(":")[0];

			// Skips this app's own main process so it is not killed.
			if(!procName.equals("at.ncn.cleanboostmaster"))
			{
	
			activityManager.killBackgroundProcesses(activityName);
			activityManager.restartPackage(activityName);
			}
			
		}

		
		
		
		try {
			// Pauses briefly before re-reading free memory after the kills.
			Thread.sleep(10);
			availableBytes = available_mem(mContext);
			if(M_B_Main_Page.pw_ram!=null)
			{
				M_B_Main_Page.pw_ram.setVisibility(View.VISIBLE);
			}
			total_ram = getTotalRAM();
			// Repeats the receiver's percentage and angle calculation with the refreshed
			// free-memory figure.
			currentPercent = (int) (100 * availableBytes / total_ram);	
			
			final int ram_angle = currentPercent*360/100; 
			if(M_B_Main_Page.pw_ram != null)
			{
				M_B_Main_Page.pw_ram.setProgress(ram_angle);
				if(display_Style_Unit==1)
					M_B_Main_Page.pw_ram.setText(currentPercent + " %");
				else
					M_B_Main_Page.pw_ram.setText(M_B_Constant_Data.humanReadableByteCount((availableBytes), true));
			}
			
		} catch (InterruptedException e) {
			
			e.printStackTrace();
		}
		
		
		
	}

	public static long available_mem(Context mContext) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		return mi.availMem;
	}
	
}
