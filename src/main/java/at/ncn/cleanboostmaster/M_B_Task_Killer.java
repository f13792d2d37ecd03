/*
 * Lists the device's running processes as a checklist, kills the checked ones, and links to other
 * screens and apps from a bottom bar. Each onResume starts Task_get_all_running_apps_Main, which
 * builds one Installed_App_Data row per process off the UI thread and hands the list to
 * App_List_Adapter. Kill Selected stops every flagged package except this app's own, then rescans
 * with Task_get_all_running_apps, which also totals cache sizes for a toast. Both scans write the
 * shared codeSize field from size callbacks kept in order by a semaphore. Each scan publishes its
 * list into installed_app_list only in onPostExecute, on the UI thread.
 */
package at.ncn.cleanboostmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PackageStats;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import at.ncn.cleanboostmaster.data.Installed_App_Data;
import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jaredrummler.android.processes.ProcessManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

public class M_B_Task_Killer extends Activity implements View.OnClickListener {

	private ListView lstdata;
	private ImageView imgselectAll;
	private TextView txtHome, txtAntivir, txtSysInfo, txtTask_Killer,
			txtBattery, txtInfo;

	private TextView txtrunning;
	/**
	 * Rows that Select All and Kill Selected act on. Each resume replaces it with a new empty
	 * list, and each scan's result replaces it again. The adapter built from it holds the same
	 * list, so flag changes made through either one are seen by both.
	 */
	private ArrayList<Installed_App_Data> installed_app_list;
	private ProgressDialog pDialog_get_all_running;
	/**
	 * One dialog per task type. Each is dismissed by its task's onPostExecute or its cancel
	 * listener, and the main one also by onBackPressed.
	 */
	private ProgressDialog pDialog_get_all_running_apps_main;

	private Task_get_all_running_apps task_get_all_running_apps;
	private Task_get_all_running_apps_Main task_get_all_running_apps_main;

	private TextView txtKill_Selected;
	private TextView txtSelect_All;

	private ActivityManager activityManager;
	private Handler handler;

	private PackageManager pm;

	/**
	 * Scratch values for the size callbacks. codeSize holds one row's size while it is turned into
	 * text. cacheSize adds up the cache bytes of every row in a kill-triggered scan and is zeroed
	 * before that scan starts.
	 */
	private long codeSize = 0, cacheSize = 0;

	public static Timer timer;
	public TimerTask timerTask;
	/**
	 * Divisors that turn byte counts into the KB and MB figures shown on each row.
	 */
	private long kbData = 1024, mbData = 1024 * 1024;

	/**
	 * Formats each row's last-update or first-install time.
	 */
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"dd/MM/yyyy hh:mm");

	boolean rot_boolean = true;

	private App_List_Adapter app_adapter;

	/**
	 * Whether the header checkbox shows all rows checked. Every scan that finds rows sets it back
	 * to true, because each new row starts flagged for killing.
	 */
	private boolean selectAll = true;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_task_killer);

		AdView adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("")
				.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		pm = getPackageManager();
		installed_app_list = new ArrayList<Installed_App_Data>();

		lstdata = (ListView) this.findViewById(R.id.lstdata);
		imgselectAll = (ImageView) this.findViewById(R.id.imgselectAll);
		txtrunning = (TextView) this.findViewById(R.id.txtrunning);

		txtKill_Selected = (TextView) this.findViewById(R.id.txtKill_Selected);
		txtSelect_All = (TextView) this.findViewById(R.id.txtSelect_All);

		lstdata.setScrollbarFadingEnabled(false);

		txtHome = (TextView) this.findViewById(R.id.btn_home);
		txtAntivir = (TextView) this.findViewById(R.id.btn_antivir);
		txtSysInfo = (TextView) this.findViewById(R.id.btn_sysinfo);
		txtTask_Killer = (TextView) this.findViewById(R.id.btn_taskman);
		txtBattery = (TextView) this.findViewById(R.id.btn_battery);
		txtInfo = (TextView) this.findViewById(R.id.btn_info);

		txtKill_Selected.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtrunning.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtSelect_All.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtHome.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtAntivir.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtSysInfo.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtTask_Killer.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtBattery.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtInfo.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));

		txtHome.setOnClickListener(this);
		txtAntivir.setOnClickListener(this);
		txtSysInfo.setOnClickListener(this);
		txtTask_Killer.setOnClickListener(this);
		txtBattery.setOnClickListener(this);
		txtInfo.setOnClickListener(this);

		// Sends one screen view for this screen; the same tracker later logs each Kill Selected
		// tap.
		tracker = ((Analytics) getApplication())
				.getTracker(Analytics.TrackerName.APP_TRACKER);
		tracker.setScreenName("TaskKiller");
		tracker.send(new HitBuilders.AppViewBuilder().build());

		imgselectAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips every row's kill flag to the opposite of the current header state and
				// swaps the header icon to match.
				if (selectAll) {
					selectAll = false;
					imgselectAll.setImageResource(R.drawable.chk_off_);
					for (int i = 0; i < installed_app_list.size(); i++) {
						installed_app_list.get(i).setFlag_kill(false);
					}
				} else {
					selectAll = true;
					for (int i = 0; i < installed_app_list.size(); i++) {
						installed_app_list.get(i).setFlag_kill(true);
					}
					imgselectAll.setImageResource(R.drawable.chk_on_);
				}
				// An empty list is also the state before any scan has created app_adapter, so this
				// guard keeps the null adapter from being touched.
				if (installed_app_list.size() != 0)
					app_adapter.notifyDataSetChanged();

			}
		});

		txtKill_Selected.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings({ "deprecation", "unused" })
			@Override
			public void onClick(View v) {
				// Walks the current rows in order and acts only on flagged ones. Each package is
				// handled in its own try, so one failure is logged and the loop goes on to the
				// next row.
				for (int i = 0; i < installed_app_list.size(); i++) {
					String str_processName = installed_app_list.get(i)
							.getProcessName();

					boolean flag_kill_data = installed_app_list.get(i)
							.isFlag_kill();

					// This app is skipped a second time so it is never killed, even if it is
					// somehow in the list.
					if (flag_kill_data
							&& !str_processName.equals("at.ncn.cleanboostmaster")) {
						String str_packageName = installed_app_list.get(i)
								.getPackageName();

						// Calls killBackgroundProcesses and then the deprecated restartPackage on
						// the same package name, the part of the process name before any colon.
						try {
							activityManager
									.killBackgroundProcesses(str_packageName);
							activityManager.restartPackage(str_packageName);
						} catch (Exception e) {
							Log.e("log", "kill error: " + e.toString());
						}

					}
				}

				pm = getPackageManager();
				// Zeroed so the toast from the coming scan reports only the cache counted by that
				// scan.
				cacheSize = 0;
				task_get_all_running_apps = new Task_get_all_running_apps();
				task_get_all_running_apps
						.execute("Task_get_all_running_apps");
				tracker.send(new HitBuilders.EventBuilder()
						.setCategory("TaskKiller").setAction("CloseSelection")
						.setLabel("").setValue(1).build());

			}
		});

	}

	@Override
	public void onClick(View v) {
		// Sibling screens inside this app are started and this one finished. The two other apps go
		// through openApp, and the home tab simply finishes.
		switch (v.getId()) {

		case R.id.btn_antivir:
			openApp(this, "at.ncn.cleanboostantivirus");
			break;

		case R.id.btn_sysinfo:
			Intent mainIntent = new Intent(this, M_B_System_Info.class);
			startActivity(mainIntent);
			finish();

			break;

		// This is the current screen, so its tab does nothing.
		case R.id.btn_taskman:

			break;
		case R.id.btn_battery:
			openApp(this, "at.ncn.cleanboostbatterysaver");
			break;

		case R.id.btn_info:
			Intent mainI = new Intent(this, M_B_Info.class);
			startActivity(mainI);
			finish();
			break;
		case R.id.btn_home:
			finish();
			break;

		}

	}

	/**
	 * Returns true when the package has a launcher intent and it was started. Otherwise it opens
	 * the store's details page for that package with ACTION_VIEW and returns false.
	 */
	public boolean openApp(Context context, String packageName) {
		PackageManager manager = context.getPackageManager();
		try {
			Intent i = manager.getLaunchIntentForPackage(packageName);
			// A missing launch intent is thrown as NameNotFoundException, so it takes the same
			// store-page path as any other failure.
			if (i == null) {
				throw new PackageManager.NameNotFoundException();
			}
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(i);
			return true;
		} catch (Exception e) {
			// Started through this activity, not through the context argument.
			Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
			myWebLink.setData(Uri.parse("http://play.google.com/store/apps/details?id="
					+ packageName));
			startActivity(myWebLink);
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before the scan starts, so Select All and Kill Selected see no rows until the
		// new result arrives in onPostExecute.
		installed_app_list = new ArrayList<Installed_App_Data>();
		task_get_all_running_apps_main = new Task_get_all_running_apps_Main();
		task_get_all_running_apps_main
				.execute("Task_get_all_running_apps_Main");

	}

	/**
	 * Returns the parent activity when this one is embedded in another, otherwise this activity.
	 * Dialogs and row fonts use it as their context.
	 */
	private Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = M_B_Task_Killer.this;
		return context;
	}

	/**
	 * Binds each Installed_App_Data to a row showing its upper-cased name, size text and a
	 * checkbox. Tapping a row flips that entry's kill flag.
	 */
	public class App_List_Adapter extends BaseAdapter {
		private ArrayList<Installed_App_Data> installed_app_list_adpt;
		private LayoutInflater layoutInflater;
		private Activity activity;

		public App_List_Adapter(M_B_Task_Killer m_B_Task_Killer,
				ArrayList<Installed_App_Data> installed_app_list) {
			// Keeps the caller's list by reference, so flags set by Select All on the activity's
			// list show up in these rows.
			installed_app_list_adpt = installed_app_list;
			activity = m_B_Task_Killer;
			layoutInflater = (LayoutInflater) M_B_Task_Killer.this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		public class ViewHolder {
			LinearLayout llitem_task;
			TextView row_txtAppName;
			TextView row_txtCodeSize;
			ImageView imgIcon_checkbox;
		}

		@Override
		public int getCount() {
			return installed_app_list_adpt.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows are read from the list by position in getView, not through getItem or
			// getItemId.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder holder;
			// A recycled row view brings its ViewHolder in its tag, so the lookups run only when a
			// view is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = layoutInflater.inflate(R.layout.item_task_killer,
						null);

				holder.llitem_task = (LinearLayout) convertView
						.findViewById(R.id.llitem_task);

				holder.row_txtAppName = (TextView) convertView
						.findViewById(R.id.row_txtAppName);
				holder.row_txtCodeSize = (TextView) convertView
						.findViewById(R.id.row_txtCodeSize);

				holder.imgIcon_checkbox = (ImageView) convertView
						.findViewById(R.id.imgIcon_checkbox);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.row_txtAppName.setText(installed_app_list_adpt.get(position)
					.getAppName().toUpperCase());
			holder.row_txtCodeSize.setText(installed_app_list_adpt.get(position)
					.getSize());
			holder.row_txtCodeSize.setTypeface(M_B_Constant_Data.font_style(
					getDialogContext(), M_B_Constant_Data.font_COPRGTB));
			holder.row_txtAppName.setTypeface(M_B_Constant_Data.font_style(
					getDialogContext(), M_B_Constant_Data.font_COPRGTB),
					Typeface.BOLD);

			// The checkbox is reset from the flag on every bind, because a recycled view may still
			// show another row's state.
			if (installed_app_list_adpt.get(position).isFlag_kill()) {
				holder.imgIcon_checkbox.setImageResource(R.drawable.chk_on_);
			} else {

				holder.imgIcon_checkbox.setImageResource(R.drawable.chk_off_);
			}

			final ViewHolder holder1 = holder;

			// The click flips the flag of the row at the final captured position and updates that
			// row's icon directly, so no notifyDataSetChanged is needed.
			holder.llitem_task.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					boolean flagvalue_check = installed_app_list_adpt
							.get(position).isFlag_kill();
					if (flagvalue_check) {

						holder1.imgIcon_checkbox
								.setImageResource(R.drawable.chk_off_);
						installed_app_list_adpt.get(position).setFlag_kill(false);
					} else {

						installed_app_list_adpt.get(position).setFlag_kill(true);
						holder1.imgIcon_checkbox
								.setImageResource(R.drawable.chk_on_);
					}

				}
			});

			return convertView;
		}

	}

	Tracker tracker;

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cancels a kill-triggered scan that is still marked as running and drops the reference to
		// it.
		if (task_get_all_running_apps != null) {
			if (!task_get_all_running_apps.isCancelled()) {
				task_get_all_running_apps.cancel(true);
				task_get_all_running_apps = null;
			}
		}

		if (task_get_all_running_apps_main != null) {

			// This dialog exists whenever the main task reference is set, because the task creates
			// it in onPreExecute.
			pDialog_get_all_running_apps_main.dismiss();
			task_get_all_running_apps_main.cancel(true);

		}
		finish();
	}

	private class Task_get_all_running_apps extends
			AsyncTask<String, Void, ArrayList<Installed_App_Data>> {

		private int all_run_app_size;

		@Override
		protected void onPreExecute() {
			// The dialog can be cancelled. Its listener dismisses it and cancels this task, so
			// onPostExecute is skipped and the shown rows stay in the shared list.
			pDialog_get_all_running = ProgressDialog.show(getDialogContext(),
					getResources().getString(R.string.Please_wait),
					getResources().getString(R.string.Retrieving_data), true,
					true, new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface pd) {

							pDialog_get_all_running.dismiss();
							task_get_all_running_apps.cancel(true);

						}

					});

		}

		// Collects size, cache size, dates, label and icon for each running
		// process.

		@SuppressLint("NewApi")
		@Override
		protected ArrayList<Installed_App_Data> doInBackground(String... params) {
			// Fills a list of its own, which onPostExecute makes the shared field, so a scan
			// cancelled from its dialog leaves Kill Selected working on the rows shown.
			ArrayList<Installed_App_Data> installed_app_list = new ArrayList<Installed_App_Data>();

			// 1 - getting all running app process
			List<RunningAppProcessInfo> procInfo = activityManager
					.getRunningAppProcesses();
			// Counts every reported process, including this app's own, which gets no row. The
			// Running label shows this count.
			all_run_app_size = procInfo.size();

			// Serializes the asynchronous package size queries.
			final Semaphore codeSizeSemaphore = new Semaphore(1, true);

			// 2 - iterate through all running app process for getting app name,
			// package name, code size, cache size and process name.

			for (int i = 0; i < procInfo.size(); i++) {

				// One row per process, filled step by step. A failed step falls back to a default
				// value, so the row is still added.
				final Installed_App_Data inst_app_data = new Installed_App_Data();

				RunningAppProcessInfo process = procInfo.get(i);

				final String name = process.processName;

				// 2A - setting the process name to installed data
				try {
					if (process.processName != null) {
						inst_app_data.setProcessName(process.processName);
					} else {
						inst_app_data.setProcessName("");
					}

				} catch (Exception e) {
					inst_app_data.setProcessName("");
				}

				inst_app_data.setProcessName(name);

				// 2B - setting the package name to installed data
				try {
					// The package is the process name up to the first colon. For example,
					// "app.sample:remote" gives "app.sample", and a name with no colon is kept
					// whole.
					String packageName = process.processName.split(":")[0];

					if (packageName != null) {
						inst_app_data.setPackageName(packageName);
					} else {
						inst_app_data.setPackageName(process.processName);
					}

				} catch (Exception e) {
					inst_app_data.setPackageName(process.processName);
				}

				// 2D - setting the code_size to installed data

				try {
					try {
						// Waits until the previous row's size callback has released the permit.
						// Only one query is in flight at a time, so the shared codeSize is never
						// written by two callbacks at once.
						codeSizeSemaphore.acquire();
					} catch (InterruptedException e) {

						Log.e("InterruptedException", "" + e.toString());
					}

					// getPackageSizeInfo is looked up and invoked through reflection, here with
					// the process name. The result arrives later through the observer stub.
					final Method getPackageSizeInfo = pm.getClass().getMethod(
							"getPackageSizeInfo", String.class,
							IPackageStatsObserver.class);
					getPackageSizeInfo.invoke(pm, name,
							new IPackageStatsObserver.Stub() {
								@Override
								public void onGetStatsCompleted(
										PackageStats pStats, boolean succeeded)
										throws RemoteException {
									// Size is code bytes plus data bytes, and this row's cache
									// bytes are added to the running cacheSize total.
									codeSize = pStats.codeSize;
									cacheSize = cacheSize + pStats.cacheSize;

									codeSize = codeSize + pStats.dataSize;
									// Integer division. For example, 5,000,000 bytes is above
									// 1,048,576, so 5,000,000 / 1,048,576 gives "4 MB". 500,000
									// bytes gives 500,000 / 1024, or "488 KB". Exactly 1,048,576
									// bytes is not above the limit and shows as "1024 KB".
									if (codeSize > mbData) {
										codeSize = codeSize / mbData;
										inst_app_data.setSize(codeSize + " MB");
									} else {
										codeSize = codeSize / kbData;
										inst_app_data.setSize(codeSize + " KB");
									}
									// Given back only once the shared codeSize is no longer used.
									codeSizeSemaphore.release();
								}
							});

				} catch (Exception e) {

					Log.e("codeSize", "" + e.toString());
					// No callback will come, so free the permit here.
					codeSizeSemaphore.release();
					inst_app_data.setSize("0 KB");
				}

				// 2E - setting the last update time to installed data

				try {
					// Uses the last update time. If the package lookup fails, it tries the first
					// install time, and if that lookup fails too, it stores an empty string.
					long updateTime = pm.getPackageInfo(inst_app_data.getPackageName(), 0).lastUpdateTime;
					inst_app_data.setUpdateTime(simpleDateFormat
							.format(updateTime));
				} catch (NameNotFoundException e) {

					try {
						long installTime = pm.getPackageInfo(
								inst_app_data.getPackageName(), 0).firstInstallTime;
						inst_app_data.setUpdateTime(simpleDateFormat
								.format(installTime));
					} catch (NameNotFoundException e1) {
						inst_app_data.setUpdateTime("");

					}
				}

				// 2F - setting the application name to installed data
				try {

					// Uses the installed app's label, or the raw process name when the lookup
					// throws.
					inst_app_data.setAppName(pm
							.getApplicationLabel(pm.getApplicationInfo(
									inst_app_data.getPackageName(),
									PackageManager.GET_META_DATA)).toString());

				} catch (Exception e) {

					inst_app_data.setAppName(name);
					Log.e("LABEL", e.toString());
				}

				// 2G - setting the icon to installed data
				try {
					// When the package cannot be found, the icon is left unset.
					Drawable icon = pm
							.getApplicationIcon(inst_app_data.getPackageName());

					inst_app_data.setApp_icon(icon);
				} catch (PackageManager.NameNotFoundException e) {
				}

				// This app's own process is never listed, so it can never be flagged or killed.
				// Every listed row starts flagged. For example, 12 processes including this one
				// give 11 rows.
				if (!name.equals("at.ncn.cleanboostmaster")) {
					inst_app_data.setFlag_kill(true);

					// 3 - adding all installed data to installed_app_data
					installed_app_list.add(inst_app_data);

				}

			}

			// Takes the permit once more, so the list is returned only after the final size
			// callback has set its row's size.
			try {
				// Waits for the last size callback, so its row and cache share are in.
				codeSizeSemaphore.acquire();
			} catch (InterruptedException e) {
				Log.e("InterruptedException", "" + e.toString());
			}
			return installed_app_list;

		}

		@Override
		protected void onPostExecute(ArrayList<Installed_App_Data> result) {
			// Assigns the activity field, not the task's local list, so Select All and Kill
			// Selected now work on these rows.
			installed_app_list = result;

			// The toast, count and adapter are updated only when at least one row was found.
			if (installed_app_list.size() != 0) {

				// Reports the cache total summed by this scan's size callbacks.
				Toast toast_message = Toast
						.makeText(
								getApplicationContext(),
								M_B_Constant_Data.humanReadableByteCount(
										cacheSize, true)
										+ " "
										+ getString(R.string.Cache)
										+ " "
										+ getString(R.string.released),
								Toast.LENGTH_SHORT);
				toast_message.setGravity(Gravity.CENTER, 0, 0);
				toast_message.show();

				// Shows the full process count, so 12 processes give "Running 12" even though only
				// 11 rows are listed.
				txtrunning.setText(getString(R.string.Running) + " "
						+ all_run_app_size);

				selectAll = true;
				imgselectAll.setImageResource(R.drawable.chk_on_);
				app_adapter = new App_List_Adapter(M_B_Task_Killer.this,
						installed_app_list);

				lstdata.setAdapter(app_adapter);
			}
			// Dismisses this scan's dialog, and the cancel on the finished task has no further
			// effect.
			pDialog_get_all_running.dismiss();
			task_get_all_running_apps.cancel(true);

		}

	}

	/**
	 * Same per-process pipeline as the kill-triggered scan. Here the processes come from the
	 * ProcessManager library, cache sizes are not summed and no toast is shown.
	 */
	private class Task_get_all_running_apps_Main extends
			AsyncTask<String, Void, ArrayList<Installed_App_Data>> {
		private int all_run_app_size;

		@Override
		protected void onPreExecute() {
			pDialog_get_all_running_apps_main = ProgressDialog.show(
					getDialogContext(), getResources()
							.getString(R.string.Please_wait), getResources()
							.getString(R.string.Retrieving_data), true, true,
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface pd) {

							pDialog_get_all_running_apps_main.dismiss();
							task_get_all_running_apps_main.cancel(true);

						}
					});

		}

		@SuppressLint("NewApi")
		@Override
		protected ArrayList<Installed_App_Data> doInBackground(String... params) {

			ArrayList<Installed_App_Data> installed_app_list = new ArrayList<Installed_App_Data>();

			List<RunningAppProcessInfo> procInfo = ProcessManager
					.getRunningAppProcessInfo(M_B_Task_Killer.this);
			// Includes this app's own process, which gets no row, so the Running label can be one
			// above the row count.
			all_run_app_size = procInfo.size();
			// Serializes the asynchronous package size queries.
			final Semaphore codeSizeSemaphore = new Semaphore(1, true);

			for (int i = 0; i < procInfo.size(); i++) {

				final Installed_App_Data inst_app_data = new Installed_App_Data();

				RunningAppProcessInfo process = procInfo.get(i);

				final String name = process.processName;

				try {
					if (process.processName != null) {
						inst_app_data.setProcessName(process.processName);
					} else {
						inst_app_data.setProcessName("");
					}

				} catch (Exception e) {
					inst_app_data.setProcessName("");
				}

				inst_app_data.setProcessName(name);

				try {
					String packageName = process.processName.split(":")[0];

					if (packageName != null) {
						inst_app_data.setPackageName(packageName);
					} else {
						inst_app_data.setPackageName(process.processName);
					}

				} catch (Exception e) {
					inst_app_data.setPackageName(process.processName);
				}

				try {
					try {
						// Holds the next query until the previous callback has finished with
						// codeSize.
						codeSizeSemaphore.acquire();
					} catch (InterruptedException e) {

						Log.e("InterruptedException", "" + e.toString());
					}

					final Method getPackageSizeInfo = pm.getClass().getMethod(
							"getPackageSizeInfo", String.class,
							IPackageStatsObserver.class);
					getPackageSizeInfo.invoke(pm, name,
							new IPackageStatsObserver.Stub() {
								@Override
								public void onGetStatsCompleted(
										PackageStats pStats, boolean succeeded)
										throws RemoteException {
									// Code bytes plus data bytes, turned into MB or KB as in the
									// other scan. cacheSize is left untouched.
									codeSize = pStats.codeSize;

									codeSize = codeSize + pStats.dataSize;
									if (codeSize > mbData) {
										codeSize = codeSize / mbData;
										inst_app_data.setSize(codeSize + " MB");
									} else {
										codeSize = codeSize / kbData;
										inst_app_data.setSize(codeSize + " KB");
									}
									// Given back only once the shared codeSize is no longer used.
									codeSizeSemaphore.release();
								}
							});

				} catch (Exception e) {

					Log.e("codeSize", "" + e.toString());
					// No callback will come, so free the permit here.
					codeSizeSemaphore.release();
					inst_app_data.setSize("0 KB");
				}

				try {
					long updateTime = pm.getPackageInfo(inst_app_data.getPackageName(), 0).lastUpdateTime;
					inst_app_data.setUpdateTime(simpleDateFormat
							.format(updateTime));
				} catch (NameNotFoundException e) {

					try {
						long installTime = pm.getPackageInfo(
								inst_app_data.getPackageName(), 0).firstInstallTime;
						inst_app_data.setUpdateTime(simpleDateFormat
								.format(installTime));
					} catch (NameNotFoundException e1) {
						inst_app_data.setUpdateTime("");

					}
				}

				try {

					CharSequence c = pm
							.getApplicationLabel(pm.getApplicationInfo(
									inst_app_data.getPackageName(),
									PackageManager.GET_META_DATA));
					// Logs each resolved label at info level; a failed lookup is also logged at
					// info level instead of as an error.
					Log.i("LABEL", c.toString());
					inst_app_data.setAppName(c.toString());

				} catch (Exception e) {

					inst_app_data.setAppName(name);
					Log.i("LABEL", e.toString());
				}

				try {
					Drawable icon = pm
							.getApplicationIcon(inst_app_data.getPackageName());

					inst_app_data.setApp_icon(icon);
				} catch (PackageManager.NameNotFoundException e) {
				}

				// This app's own process gets no row, and every other row starts flagged for
				// killing.
				if (!name.equals("at.ncn.cleanboostmaster")) {
					inst_app_data.setFlag_kill(true);

					installed_app_list.add(inst_app_data);

				}

			}

			// Waits for the final size callback so the last row has its size before the list is
			// returned.
			try {
				// Waits for the last size callback, so its row and cache share are in.
				codeSizeSemaphore.acquire();
			} catch (InterruptedException e) {
				Log.e("InterruptedException", "" + e.toString());
			}
			return installed_app_list;

		}

		@Override
		protected void onPostExecute(ArrayList<Installed_App_Data> result) {
			// Replaces the activity field with this scan's rows, which Select All and Kill
			// Selected then use.
			installed_app_list = result;

			// An empty result keeps the previous rows and header state, and only the dialog is
			// dismissed.
			if (installed_app_list.size() != 0) {

				txtrunning.setText(getString(R.string.Running) + " "
						+ all_run_app_size);

				selectAll = true;
				imgselectAll.setImageResource(R.drawable.chk_on_);
				app_adapter = new App_List_Adapter(M_B_Task_Killer.this,
						installed_app_list);

				lstdata.setAdapter(app_adapter);
			}
			pDialog_get_all_running_apps_main.dismiss();
			task_get_all_running_apps_main.cancel(true);

		}

	}

}
