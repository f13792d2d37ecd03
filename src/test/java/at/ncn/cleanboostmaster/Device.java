/*
 * Helpers that set Robolectric's shadow services to chosen figures: running processes and their
 * package sizes, the data partition's blocks, and free and total RAM. Two shadows complete them:
 * one records killed packages and one answers size queries from a static map. All state is static
 * and shared across tests, so runProcesses resets the processes, sizes, failing set and kill
 * record on every call.
 */
package at.ncn.cleanboostmaster;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationPackageManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Looper;


import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Gives Robolectric's device what a real device has and Robolectric reports as nothing (storage
 * size, free memory), and waits on the main looper for the app's own timers and threads.
 */
final class Device {

	private Device() {
	}

	/**
	 * Runs these processes (each stat's name is the process name), the app's own first, and answers
	 * their packages' sizes with the given stats.
	 */
	static void runProcesses(PackageStats... stats) {
		Context context = RuntimeEnvironment.getApplication();
		List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
		// The app's own process comes first with pid 1, and every other process gets pid 2.
		processes.add(new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null));
		Sizes.stats.clear();
		Sizes.failing.clear();
		for (PackageStats stat : stats) {
			processes.add(new ActivityManager.RunningAppProcessInfo(stat.packageName, 2, null));
			// Sizes are keyed by the part before a colon, so a process named pkg:remote reports
			// its package's stats.
			Sizes.stats.put(stat.packageName.split(":")[0], stat);
		}
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(processes);
		// Kills from an earlier setup are dropped, so the asserts see only the next boost.
		Kills.killed.clear();
	}

	static PackageStats stats(String packageName, long code, long data, long cache) {
		PackageStats stats = new PackageStats(packageName);
		stats.codeSize = code;
		stats.dataSize = data;
		stats.cacheSize = cache;
		return stats;
	}

	/** Records every package that the app kills. */
	@Implements(ActivityManager.class)
	public static class Kills extends ShadowActivityManager {
		/**
		 * Static and insertion-ordered, so the record lasts across tests until it is cleared.
		 */
		static final Set<String> killed = new LinkedHashSet<>();

		@Implementation
		@Override
		protected void killBackgroundProcesses(String packageName) {
			killed.add(packageName);
		}
	}

	/**
	 * Answers a size query at once, as the system's package service does from its own thread, or
	 * throws for a package in failing.
	 */
	@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
	public static class Sizes extends ShadowApplicationPackageManager {
		static final Map<String, PackageStats> stats = new HashMap<>();
		static final Set<String> failing = new LinkedHashSet<>();

		@Implementation
		protected void getPackageSizeInfoAsUser(String packageName, int userId,
				IPackageStatsObserver observer) throws Exception {
			if (failing.contains(packageName)) {
				throw new IllegalArgumentException("no size for " + packageName);
			}
			// A package with no stats gets an empty PackageStats with all sizes zero, so unknown
			// processes add nothing to a cache total.
			PackageStats answer = stats.get(packageName.split(":")[0]);
			// The observer is called on the caller's thread before this returns, with success set
			// to true.
			observer.onGetStatsCompleted(answer != null ? answer : new PackageStats(packageName), true);
		}
	}

	/** This machine's disk as the data partition, and its available RAM as free memory. */
	static void useThisMachine() throws IOException {
		File disk = new File("/");
		// Bytes are turned into ShadowStatFs blocks, so StatFs reads back a block count times
		// block size close to the real disk.
		setStorage(disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE,
				disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
		// MemAvailable, not MemFree, becomes the app's free memory.
		setFreeRam(meminfo("MemAvailable:"));
	}

	static void setStorage(long totalBlocks, long freeBlocks) {
		// Free and available blocks are set equal, so every free-space reading of the partition
		// agrees.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) totalBlocks,
				(int) freeBlocks, (int) freeBlocks);
	}

	static void setFreeRam(long bytes) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		memoryInfo.availMem = bytes;
		// Total RAM comes from this machine's /proc/meminfo, the same source that
		// M_B_Constant_Data.getTotalRAM reads.
		memoryInfo.totalMem = M_B_Constant_Data.getTotalRAM();
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.setMemoryInfo(memoryInfo);
	}

	/** A /proc/meminfo value in bytes, for example meminfo("MemTotal:"). */
	static long meminfo(String key) throws IOException {
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
			for (String line; (line = reader.readLine()) != null; ) {
				if (line.startsWith(key)) {
					// Index 1 after splitting on whitespace is the kB figure; for example,
					// "SwapTotal:  2048 kB" gives 2,097,152 bytes.
					return Long.parseLong(line.split("\\s+")[1]) * 1024L;
				}
			}
		}
		// A missing key throws instead of returning zero.
		throw new IOException(key + " not in /proc/meminfo");
	}

	/** Runs the main looper until done holds, failing after the given seconds. */
	static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (true) {
			// Each pass runs every task posted to the main looper and then checks the condition.
			// The 20 ms sleep lets the app's own threads post their results between passes.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("still waiting after " + seconds + " s");
			}
			Thread.sleep(20);
		}
	}
}
