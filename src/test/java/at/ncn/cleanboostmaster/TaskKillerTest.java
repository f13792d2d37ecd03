/*
 * Robolectric tests of the task killer screen over two fake processes. The Proc shadow makes
 * ProcessManager return the activity manager's running processes, and Device.Kills.killed collects
 * the packages that get killed. Each test waits for the adapter, then taps rows, select-all or
 * Kill selected and checks kills, toast and check images.
 */
package at.ncn.cleanboostmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaredrummler.android.processes.ProcessManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * instrumentedPackages is needed because Robolectric applies shadows only to instrumented classes,
 * and ProcessManager's library package is not instrumented by default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Device.Kills.class, Device.Sizes.class, TaskKillerTest.Proc.class},
		instrumentedPackages = "com.jaredrummler.android.processes")
public class TaskKillerTest {

	/** The device's /proc: the processes that the activity manager runs. */
	@Implements(ProcessManager.class)
	public static class Proc {
		@Implementation
		public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcessInfo(Context context) {
			return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
					.getRunningAppProcesses();
		}
	}

	private M_B_Task_Killer killer;
	private ListView list;

	@Before
	public void open() throws Exception {
		// Rows show the sum of the first two figures: 4,000,000 + 1,242,880 = 5,242,880 bytes,
		// shown as 5 MB, and 1,000,000 + 48,576 = 1,048,576, shown as 1024 KB.
		Device.runProcesses(Device.stats("com.example.mail", 4_000_000, 1_242_880, 1_000_000),
				Device.stats("com.example.maps:sync", 1_000_000, 48_576, 500_000));
		killer = Robolectric.buildActivity(M_B_Task_Killer.class).setup().get();
		list = killer.findViewById(R.id.lstdata);
		Device.waitFor(() -> list.getAdapter() != null, 20);
	}

	@Test
	public void openingListsTheOtherProcessesWithTheirSizesAllChecked() {
		// Three running against two rows: the app's own process is counted but never listed.
		assertEquals("Running 3", ((TextView) killer.findViewById(R.id.txtrunning)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("COM.EXAMPLE.MAIL", rowText(0, R.id.row_txtAppName));
		assertEquals("5 MB", rowText(0, R.id.row_txtCodeSize));
		assertEquals("1024 KB", rowText(1, R.id.row_txtCodeSize));
		assertEquals(R.drawable.chk_on_, checkbox(0));
		assertEquals(R.drawable.chk_on_, checkbox(1));
	}

	@Test
	public void selectAllAndARowTapToggleTheChecks() {
		// All rows start checked, so the first tap clears them and the second sets them again
		// before row 1 is unchecked.
		killer.findViewById(R.id.imgselectAll).performClick();
		assertEquals(R.drawable.chk_off_, checkbox(0));
		assertEquals(R.drawable.chk_off_, checkbox(1));

		killer.findViewById(R.id.imgselectAll).performClick();
		row(1).findViewById(R.id.llitem_task).performClick();
		assertEquals(R.drawable.chk_on_, checkbox(0));
		assertEquals(R.drawable.chk_off_, checkbox(1));
	}

	@Test
	public void killSelectedKillsOnlyTheCheckedProcessesUnderTheirPackageNamesThenRescans()
			throws Exception {
		// Unchecking the mail row leaves only the maps process, whose ":sync" suffix is dropped in
		// the recorded package name.
		row(0).findViewById(R.id.llitem_task).performClick();
		killer.findViewById(R.id.txtKill_Selected).performClick();
		Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20);

		assertEquals(Set.of("com.example.maps"), Device.Kills.killed);
		assertEquals("1.50 MB Cache released", ShadowToast.getTextOfLatestToast());
		// The rescan after the kill rebuilds the rows, so the row unchecked above is checked
		// again.
		assertEquals(R.drawable.chk_on_, checkbox(0));
	}

	@Test
	public void theAppsOwnProcessIsNeverListedNorKilled() throws Exception {
		killer.findViewById(R.id.txtKill_Selected).performClick();
		Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20);

		assertEquals(Set.of("com.example.mail", "com.example.maps"), Device.Kills.killed);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			assertNotEquals("AT.NCN.CLEANBOOSTMASTER", rowText(i, R.id.row_txtAppName));
		}
	}

	@Test
	public void aRescanCancelledFromItsDialogLeavesKillSelectedOnTheRowsShown() throws Exception {
		row(0).findViewById(R.id.llitem_task).performClick();
		List<Runnable> scans = new ArrayList<>();
		// Captures the rescan instead of running it, so its dialog can be cancelled first; the
		// scan then runs on its own thread and idling the main looper delivers what it posted.
		ShadowPausedAsyncTask.overrideExecutor(scans::add);
		killer.findViewById(R.id.txtKill_Selected).performClick();
		ShadowDialog.getLatestDialog().cancel();
		Thread scan = new Thread(scans.get(0));
		scan.start();
		scan.join();
		shadowOf(Looper.getMainLooper()).idle();

		// killed is static and still holds the first kill, so it is cleared before checking that
		// the second kill uses the unchanged checks.
		Device.Kills.killed.clear();
		killer.findViewById(R.id.txtKill_Selected).performClick();
		assertEquals(Set.of("com.example.maps"), Device.Kills.killed);
	}

	private View row(int position) {
		ListAdapter adapter = list.getAdapter();
		// A null convertView makes the adapter build a fresh row, so each read reflects the
		// current check state.
		return adapter.getView(position, null, list);
	}

	private String rowText(int position, int id) {
		return ((TextView) row(position).findViewById(id)).getText().toString();
	}

	private int checkbox(int position) {
		ImageView image = row(position).findViewById(R.id.imgIcon_checkbox);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}
}
