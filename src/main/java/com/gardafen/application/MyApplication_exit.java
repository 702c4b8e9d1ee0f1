/*
 * Keeps a process-wide list of registered activities in a lazily created singleton, so exitApp can
 * finish each one before ending the process.
 */
package com.gardafen.application;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class MyApplication_exit extends Application{

    private List<Activity> activities;

    private static MyApplication_exit instance;

    private MyApplication_exit() {
        activities = new LinkedList<Activity>();
    }

    public static MyApplication_exit getInstance() {
        if (instance == null) {
            instance = new MyApplication_exit();
        }
        return instance;
    }

    public final void addActivity(Activity activity) {
        activities.add(activity);
    }

    public final void exitApp() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Ends the process right after the finish calls are issued.
        System.exit(0);
    }
}
