/*
 * Stateless static helpers: a typeface loader for the two bundled fonts, a byte formatter that
 * delegates to M_B_System_Memory_Details, data-partition sizes from StatFs, total RAM from
 * /proc/meminfo, and a starter for BatteryService.
 */
package at.ncn.cleanboostmaster.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.StatFs;

import at.ncn.cleanboostmaster.BatteryService;
import at.ncn.cleanboostmaster.M_B_System_Memory_Details;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Fonts, size formatting, storage and RAM figures shared by the screens and the battery service.
 */
public class M_B_Constant_Data {

	/**
	 * Font files in assets: the bold face and the light face.
	 */
	public static final String font_COPRGTB = "COPRGTB.TTF";
	public static final String font_COPRGTL = "COPRGTL.TTF";

	public static Typeface font_style(Context context, String font) {
		// Each call reads the asset and builds a new Typeface; nothing is cached here.
		return Typeface.createFromAsset(context.getAssets(), font);
	}

	public static String humanReadableByteCount(long bytes, boolean si) {
		return M_B_System_Memory_Details.humanReadableByteCount(bytes, si);
	}

	/**
	 * Size of internal storage (the data partition) in bytes.
	 */
	public static long getTotalMemory() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// Both factors are longs, so large partitions do not overflow int; for example, 1000
		// blocks of 4096 bytes give 4,096,000.
		return stat.getBlockCountLong() * stat.getBlockSizeLong();
	}

	/**
	 * Bytes of internal storage that are available to apps.
	 */
	public static long getFreeMemory() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}

	/**
	 * Total RAM in bytes from the first line of /proc/meminfo, "MemTotal: N kB"; -1 if it cannot
	 * be read.
	 */
	public static long getTotalRAM() {
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192)) {
			// Splitting "MemTotal:   8000000 kB" on whitespace puts the kB figure at index 1, and
			// times 1024 that gives 8,192,000,000 bytes. Try-with-resources closes the reader on
			// every path.
			return Long.parseLong(reader.readLine().split("\\s+")[1]) * 1024L;
		} catch (IOException e) {
			return -1;
		}
	}

	public static void connectToBatteryService(Context context) {
		// The service is started only when its static running flag is still false.
		if (!BatteryService.isRunning) {
			context.startService(new Intent(context, BatteryService.class));
		}
	}
}
