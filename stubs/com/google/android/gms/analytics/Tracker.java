/*
 * Stand-in for Google Analytics' Tracker, which no registry here serves: it takes the screen name
 * and the hits, and sends them nowhere.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Dropped; the real Tracker dispatches the hit to Google Analytics.
     */
    public void send(Map<String, String> hit) {
    }
}
