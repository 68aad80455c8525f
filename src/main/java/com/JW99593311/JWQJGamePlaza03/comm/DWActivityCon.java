package com.JW99593311.JWQJGamePlaza03.comm;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's activities so that the game's exit can close them all.
 */
public class DWActivityCon {
    private static DWActivityCon instance;
    private final List<Activity> activities = new ArrayList<>();

    public static DWActivityCon getInstance() {
        if (instance == null) {
            instance = new DWActivityCon();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** The exit asked for from JS: finishes every activity held. */
    public void onKeyDown(Activity activity) {
        // The activity passed in is not used; every held one is finished. Clearing drops the
        // references, so a second call finishes nothing.
        for (Activity a : activities) {
            a.finish();
        }
        activities.clear();
    }
}
