/*
 * Keeps a process-wide singleton holding a Context, along with shared preference keys,
 * notification ids and retry constants. getInstance(Context) must run first, because the
 * no-argument getInstance returns null until then. Once the instance exists, later Context
 * arguments are ignored. The component checks ask the PackageManager about a named activity or
 * receiver and fall back to false when it cannot be found.
 */
package com.pridenor.app105421.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.pridenor.app105421.ui.MyWidgetProvider;

import java.util.Random;

/** 
  Holds global application data which is available to the entire application
 **/
public class GlobalData {
	private Context mContext;

	public static final String justInstalledPref = "justInstalledWithHomepage";
	public static final String widgetAcceptedPref = "widgetAccepted";
	public static final String isRegisteredPref = "isRegistered";
	public static final String ActivityControllerPrefs = "ActivityControllerPrefs";	
	
	public static final boolean IS_SEARCH_WIDGET_INSTALLED = false;

	public static final String C2DM_REGISTRATION_ID_PREF = "C2DMRegID";

	public static final int SearchNotificationID = 1;
	public static final int NewPostNotificationID = 2;	
	// helpers
	public static final Random random = new Random();
	public static final int MAX_ATTEMPTS = 5;
	public static final int BACKOFF_MILLI_SECONDS = 2000;

	private static GlobalData mInstance = null;
	/**
	 * Returns null if getInstance(Context) has not yet been called, so callers that read
	 * getContext() depend on that earlier call.
	 */
	public static GlobalData getInstance() {
		return mInstance;
	}

	public static GlobalData getInstance(Context context) {
		// Only the first call stores its Context. A later call with a different Context still
		// returns the original instance.
		if (mInstance == null) {
			mInstance = new GlobalData();
			mInstance.mContext = context ;
		}
		return mInstance;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Looks up the activity's ActivityInfo and returns its enabled flag. An unknown package or
	 * class prints the stack trace and yields false.
	 */
	public boolean isActivityEnabled(String packageName, String className) {
		boolean enabled = false;  
		PackageManager pm = mContext.getPackageManager();
		try {
			ActivityInfo info = pm.getActivityInfo(new ComponentName(packageName, className), PackageManager.GET_META_DATA);
			enabled = info.enabled;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();  
		}
		return enabled;
	}

	/**
	 * Same as isActivityEnabled, but looks the component up as a broadcast receiver.
	 */
	public boolean isReceiverEnabled(String packageName, String className) {
		boolean enabled = false;  
		PackageManager pm = mContext.getPackageManager();
		try {
			ActivityInfo info = pm.getReceiverInfo(new ComponentName(packageName, className), PackageManager.GET_META_DATA);
			enabled = info.enabled;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return enabled;
	}


	/**
	 * Answers by checking whether this app's own MyWidgetProvider receiver is enabled, not by
	 * reading the IS_SEARCH_WIDGET_INSTALLED constant.
	 */
	public boolean isSearchWidgetInstalled() {
		return isReceiverEnabled(mContext.getPackageName(), MyWidgetProvider.class.getName());
	}

}
