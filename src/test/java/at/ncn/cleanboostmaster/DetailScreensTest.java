/*
 * Opens each system info detail screen and compares what it shows with values the test reads
 * itself: Build fields, JVM properties, shadow sensors and telephony, this machine's network
 * addresses, CPU directories and /proc/meminfo. Two loops walk all eight screens in DETAILS: one
 * checks that back starts M_B_System_Info, and the other checks that every row opens DS_Share_Copy
 * with its label and value. A last test follows one row through the dialog's share and copy
 * buttons.
 */
package at.ncn.cleanboostmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

	/** The eight detail screens, in the order of the system info entries. */
	static final Class<?>[] DETAILS = {M_B_System_Device_Info.class,
			M_B_System_Platform_Info.class, M_B_System_JVM_Info.class, M_B_System_sensor_Info.class,
			M_B_System_Network_Info.class, M_B_System_SIM_Info.class, M_B_System_CPU_Info.class,
			M_B_System_Memory_Details.class};

	/**
	 * The application that the shadows in each test are configured on.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void deviceInfoShowsTheAndroidVersionAndScreen() {
		Activity screen = open(M_B_System_Device_Info.class);
		assertEquals(Build.VERSION.RELEASE, text(screen, R.id.txtOS_Version));
		// The expected level is the SDK level these tests run at.
		assertEquals("35", text(screen, R.id.txtsdk_Version));
		// Only the format is checked, such as 1080 x 1920 px, because the size depends on the
		// emulated display.
		assertTrue(text(screen, R.id.txtScreen_Resolution).matches("\\d+ x \\d+ px"));
	}

	@Test
	public void platformInfoShowsTheKernelAndEncoding() {
		Activity screen = open(M_B_System_Platform_Info.class);
		assertEquals(System.getProperty("os.name"), text(screen, R.id.txtSystem_OS));
		assertEquals(System.getProperty("os.arch"), text(screen, R.id.txtSystem_architecture));
		assertEquals(java.nio.charset.Charset.defaultCharset().displayName(),
				text(screen, R.id.txtSystem_Encoding));
	}

	@Test
	public void jvmInfoShowsTheJavaProperties() {
		Activity screen = open(M_B_System_JVM_Info.class);
		assertEquals(System.getProperty("java.version"), text(screen, R.id.txtJava_Version));
		assertEquals(System.getProperty("java.home"), text(screen, R.id.txtJava_Home));
		assertEquals(System.getProperty("java.vm.specification.version"),
				text(screen, R.id.txtJVM_Specification_Version));
	}

	@Test
	public void sensorInfoMarksTheSensorsTheDeviceHas() {
		// Only an accelerometer is registered, so it reads Supported, while the absent gyroscope
		// reads Not available.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Activity screen = open(M_B_System_sensor_Info.class);
		assertEquals("Supported", text(screen, R.id.txtAccelerometer));
		assertEquals("Not available", text(screen, R.id.txtGyroscope));
	}

	@Test
	public void networkInfoShowsTheOperatorAndALocalAddress() throws Exception {
		telephony().setNetworkOperatorName("Example Mobile");
		telephony().setNetworkCountryIso("at");
		Activity screen = open(M_B_System_Network_Info.class);
		assertEquals("Example Mobile", text(screen, R.id.txtOperator_Name));
		assertEquals("at", text(screen, R.id.txtNetwork_Country_ISO));
		List<String> local = new ArrayList<>();
		// Every address of every interface on this machine is collected, because the choice of
		// address on the screen is not fixed here.
		for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(face.getInetAddresses())) {
				local.add(address.getHostAddress());
			}
		}
		assertTrue(local.contains(text(screen, R.id.txtLocal_IP_Address)));
	}

	@Test
	public void simInfoShowsTheSimOrNotAvailable() {
		telephony().setSimCountryIso("at");
		// An empty operator code must show Not available instead of a blank.
		telephony().setSimOperator("");
		telephony().setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		Activity screen = open(M_B_System_SIM_Info.class);
		assertEquals("at", text(screen, R.id.txtSIM_card_country_ISO));
		assertEquals("Not available", text(screen, R.id.txtSIM_card_operator_code));
		assertEquals("GSM", text(screen, R.id.txtPhone_type));
	}

	@Test
	public void cpuInfoCountsTheCores() {
		// Cores are counted as the cpu0, cpu1 and similar entries under the sysfs cpu directory,
		// and the screen prints the count after a leading space.
		File[] cores = new File("/sys/devices/system/cpu/").listFiles(
				file -> Pattern.matches("cpu[0-9]+", file.getName()));
		assertEquals(" " + cores.length, text(open(M_B_System_CPU_Info.class), R.id.txtCPU_Cores));
	}

	@Test
	public void memoryDetailsShowMeminfoUnderTheRightCaptions() throws Exception {
		Activity screen = open(M_B_System_Memory_Details.class);
		// Device.meminfo returns bytes, so dividing by 1024 gives back the kB figure the screen
		// prints; for example, 8,192,000,000 bytes gives "8000000 kB".
		assertEquals(Device.meminfo("MemTotal:") / 1024 + " kB", text(screen, R.id.txtTotal_Memory));
		assertEquals(Device.meminfo("SwapTotal:") / 1024 + " kB", text(screen, R.id.txtSwap_Total));
		// Cached, Mapped and Shmem change while the machine runs, so these use the tolerance
		// check.
		assertNear(Device.meminfo("Cached:"), text(screen, R.id.txtCached));
		assertNear(Device.meminfo("Mapped:"), text(screen, R.id.txtMapped));
		assertNear(Device.meminfo("Shmem:"), text(screen, R.id.txtShmem));
	}

	/** A figure that moves while the machine runs: within a tenth of the value read now. */
	private static void assertNear(long bytes, String shown) {
		// The number before the space is in kB. With 1,000,000 bytes read now, shown values from
		// 879 to 1074 kB pass.
		long kB = Long.parseLong(shown.split(" ")[0]);
		assertTrue(shown, Math.abs(kB * 1024 - bytes) <= bytes / 10);
	}

	@Test
	public void backFromEveryDetailScreenLeadsToSystemInfo() {
		for (Class<?> detail : DETAILS) {
			Activity screen = open(detail);
			// Back on each detail screen must explicitly start M_B_System_Info, and the screen's
			// class name is the failure message.
			screen.onBackPressed();
			assertEquals(detail.getSimpleName(), M_B_System_Info.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void everyRowOpensShareCopyWithItsLabelAndValue() {
		for (Class<?> detail : DETAILS) {
			Activity screen = open(detail);
			ViewGroup page = (ViewGroup) screen.findViewById(R.id.heading).getParent();
			// The rows sit in the first child of the second child of the heading's parent, so
			// every detail layout must keep that nesting or these casts fail.
			ViewGroup rows = (ViewGroup) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
			for (int i = 0; i < rows.getChildCount(); i++) {
				ViewGroup row = (ViewGroup) rows.getChildAt(i);
				row.performClick();
				Intent shown = shadowOf(screen).getNextStartedActivity();
				String name = detail.getSimpleName() + " row " + i;
				assertEquals(name, DS_Share_Copy.class.getName(), shown.getComponent().getClassName());
				// Child 0 of a row is its label and child 1 is its value, and the dialog must
				// receive exactly those texts.
				assertEquals(name, ((TextView) row.getChildAt(0)).getText().toString(),
						shown.getStringExtra("str_lbl"));
				assertEquals(name, ((TextView) row.getChildAt(1)).getText().toString(),
						shown.getStringExtra("str_data"));
			}
		}
	}

	@Test
	public void shareCopySendsTheValueAsTextOrCopiesIt() {
		Activity screen = open(M_B_System_Device_Info.class);
		screen.findViewById(R.id.llOS_Version).performClick();
		Intent row = shadowOf(screen).getNextStartedActivity();
		// The row's own intent is fed to the dialog, so the dialog sees the extras the screen
		// actually sent.
		Activity dialog = Robolectric.buildActivity(DS_Share_Copy.class, row).setup().get();
		assertEquals("OS Version", text(dialog, R.id.lblData));

		dialog.findViewById(R.id.txtShare).performClick();
		Intent chooser = shadowOf(dialog).getNextStartedActivity();
		// createChooser wraps the send intent in EXTRA_INTENT, so the real send intent is read
		// from there.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Build.VERSION.RELEASE, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("OS Version", send.getStringExtra(Intent.EXTRA_SUBJECT));

		dialog.findViewById(R.id.txtCopy).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text is the OS version value, not the label.
		assertEquals(Build.VERSION.RELEASE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());
	}

	private static Activity open(Class<?> screen) {
		// setup runs create, start and resume, then makes the activity visible.
		return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private org.robolectric.shadows.ShadowTelephonyManager telephony() {
		return shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
	}
}
