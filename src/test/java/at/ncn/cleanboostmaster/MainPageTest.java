/*
 * Opens M_B_Main_Page with 1000 storage blocks, 250 of them free, and half of total RAM free, then
 * checks how both wheels fill at start-up. It then covers the boost paths: a first boost asks for
 * storage read permission, and a grant kills every other process and toasts the freed RAM and
 * summed cache. A denial kills nothing, a permission already held runs at once, and a failing size
 * query still lets the boost finish.
 */
package at.ncn.cleanboostmaster;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Device.Kills.class, Device.Sizes.class})
public class MainPageTest {

	private long totalRam;
	private ActivityController<M_B_Main_Page> controller;
	private M_B_Main_Page page;

	@Before
	public void open() {
		Device.setStorage(1000, 250);
		totalRam = M_B_Constant_Data.getTotalRAM();
		// Half free gives the RAM wheel 50 % and 180 degrees.
		Device.setFreeRam(totalRam / 2);
		controller = Robolectric.buildActivity(M_B_Main_Page.class).setup();
		page = controller.get();
	}

	@After
	public void close() {
		page.onBackPressed();
	}

	@Test
	public void startFillsBothWheelsToTheirFreeShareAndShowsTheFigures() throws Exception {
		ProgressWheel ram = page.findViewById(R.id.progressBarTwo);
		ProgressWheel rom = page.findViewById(R.id.progressBar_rom);
		// The wheels reach their final text only after the page's own tasks run, so the looper is
		// pumped until both match.
		Device.waitFor(() -> ram.getText().equals("50 %") && rom.getText().equals("25 %"), 20);

		assertEquals(180, ram.getProgress());
		assertEquals(90, rom.getProgress());
		assertEquals("Total: " + M_B_Constant_Data.humanReadableByteCount(totalRam, true),
				text(R.id.txtram_total));
		assertEquals("Free: " + M_B_Constant_Data.humanReadableByteCount(totalRam / 2, true),
				text(R.id.txtram_free));
		// With 4096-byte blocks, 1000, 250 and 750 blocks are 4,096,000, 1,024,000 and 3,072,000
		// bytes, shown in SI units as 4.10, 1.02 and 3.07 MB.
		assertEquals("Total: 4.10 MB", text(R.id.txtrom_total));
		assertEquals("Free: 1.02 MB", text(R.id.txtrom_free));
		assertEquals("Used: 3.07 MB", text(R.id.txtrom_used));
	}

	@Test
	public void boostAsksForStorageAndOnAGrantKillsEveryOtherProcess() throws Exception {
		Device.runProcesses(Device.stats("com.example.mail", 0, 0, 3_000_000),
				Device.stats("com.example.maps", 0, 0, 2_000_000));
		page.findViewById(R.id.txtboost).performClick();
		PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
		assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE}, request.requestedPermissions);

		// Free RAM rises by 150,000,000 bytes after the request, so the toast must report that
		// gain as 150.00 MB.
		Device.setFreeRam(totalRam / 2 + 150_000_000);
		page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[] {PERMISSION_GRANTED});
		Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20);

		// The cache figure is the sum over the killed packages: 3,000,000 plus 2,000,000 gives
		// 5.00 MB.
		assertEquals("150.00 MB Memory, 5.00 MB Cache released", ShadowToast.getTextOfLatestToast());
		assertEquals(Set.of("com.example.mail", "com.example.maps"), Device.Kills.killed);
		assertEquals(TextView.VISIBLE, page.findViewById(R.id.txtram_free).getVisibility());
	}

	@Test
	public void boostWithTheStoragePermissionDeniedOnlySaysSo() {
		Device.runProcesses(Device.stats("com.example.mail", 0, 0, 3_000_000));
		// Tapping the RAM label must start the same boost, permission request included, as the
		// boost button.
		page.findViewById(R.id.txtram).performClick();
		PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
		page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[] {PERMISSION_DENIED});

		assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
		assertTrue(Device.Kills.killed.isEmpty());
	}

	@Test
	public void boostWithThePermissionHeldRunsAtOnceAndWithoutAGainSinceResumeReportsOnlyTheCache()
			throws Exception {
		controller.pause();
		// Free RAM is raised while the page is paused. The test expects resume to take that raised
		// figure as the baseline, so the toast reports no memory gain and only the 1.50 MB cache.
		Device.setFreeRam(totalRam / 2 + 300_000_000);
		controller.resume();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
		Device.runProcesses(Device.stats("com.example.mail", 0, 0, 1_500_000));
		page.findViewById(R.id.txtrom).performClick();
		// With the permission already granted, no request is made and the boost starts straight
		// from the tap.
		assertNull(shadowOf(page).getLastRequestedPermission());

		Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20);
		assertEquals("1.50 MB Cache released", ShadowToast.getTextOfLatestToast());
		assertEquals(Set.of("com.example.mail"), Device.Kills.killed);
	}

	@Test(timeout = 30_000)
	public void aPackageWhoseSizeQueryFailsNeitherStallsTheBoostNorLosesTheOthersCache()
			throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
		Device.runProcesses(Device.stats("com.example.broken", 0, 0, 0),
				Device.stats("com.example.mail", 0, 0, 1_500_000));
		// Size queries for this package throw inside Device.Sizes before the observer is called.
		Device.Sizes.failing.add("com.example.broken");
		long start = System.currentTimeMillis();
		page.findViewById(R.id.txtboost).performClick();

		Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20);
		// The boost must finish well inside 20 seconds despite the failed query, and the test's
		// own 30-second limit backs this check.
		assertTrue(System.currentTimeMillis() - start < 20_000);
		assertEquals("1.50 MB Cache released", ShadowToast.getTextOfLatestToast());
		// Both packages are still killed, and only the working one's 1.50 MB cache is counted.
		assertEquals(Set.of("com.example.broken", "com.example.mail"), Device.Kills.killed);
	}

	private String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}
}
