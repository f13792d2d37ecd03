/*
 * Keeps one Google Analytics tracker per TrackerName for the whole process. Each tracker is built
 * on the first getTracker call for its key and is returned again on every later call.
 */
package at.ncn.cleanboostmaster;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: it holds one analytics tracker per name, made on first use.
 */
public class Analytics extends Application {

	/**
	 * No analytics property is set up; the trackers send their hits nowhere.
	 */
	private static final String PROPERTY_ID = "";

	public enum TrackerName {
		APP_TRACKER
	}

	private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	public synchronized Tracker getTracker(TrackerName trackerId) {
		// The check and the put both run under the instance lock, so two threads asking for the
		// same key at the same time still share one tracker.
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return mTrackers.get(trackerId);
	}
}
