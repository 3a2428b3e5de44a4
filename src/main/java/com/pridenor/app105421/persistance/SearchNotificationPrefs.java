/*
 * Decides whether this app shows the search notification and, among several related apps, which
 * one is in charge. It does this by sharing a JSON record in a hidden file on external storage.
 * getInstance first builds local settings from resources and shared preferences. Only when those
 * allow showing does it read, adopt or overwrite the shared record. GlobalData must already hold a
 * Context, since the constructor and the checks read it.
 */
package com.pridenor.app105421.persistance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.pridenor.app105421.R;
import com.pridenor.app105421.app.GlobalData;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/** 
 * The Wizitemp concurrency mechanism
 * Used to save search notification preferences on the disk to solve a multiple pridenor applications issue.
 * The way pridenor will handle search notification is to have one master which will take the command (handle show the widget) on the application.
 * The master will be the first pridenor app installed after clean join is ready. WizitempFile is the file which will save the element that will be the master.
 **/
public class SearchNotificationPrefs {
	private static final File WizitempFile = new File (Environment.getExternalStorageDirectory(), ".wizitemp");
	private static final String TAG = "NotificationPrefs";
	private static final Gson gson = new Gson();	

	public String AppInCharge;
	public boolean ShouldShow = true;
	public boolean Installed;
	public int Version;
	
	/**
	 * The rules apply in order. ShouldShow starts as "widget installed and confirm dialog not
	 * configured". A stored widgetAccepted choice then overrides that. Finally, an
	 * install_notification_widget value other than "true" forces false. Example: installed, dialog
	 * "true", accepted true, install flag "true" ends as true.
	 */
	private SearchNotificationPrefs() {
		GlobalData globalData = GlobalData.getInstance();
		Context context = globalData.getContext();
		Installed = globalData.isSearchWidgetInstalled();
		ShouldShow = Installed && (!context.getString(R.string.show_widget_confirm_dialog).equals("true"));
		AppInCharge = context.getPackageName();
		Version = 1;
		SharedPreferences pref = context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);
		if (pref.contains(GlobalData.widgetAcceptedPref)) {
			ShouldShow = pref.getBoolean(GlobalData.widgetAcceptedPref, false);
		}
		if (!context.getString(R.string.install_notification_widget).equals("true")) {
			ShouldShow = false;
		}
	}

	public static SearchNotificationPrefs getInstance() {
		SearchNotificationPrefs instance = new SearchNotificationPrefs();
		// Returning here leaves the shared file untouched when this app would not show anyway.
		if (!instance.ShouldShow) {
			return instance;
		}

		Context context = GlobalData.getInstance().getContext();
		if (WizitempFile.exists()) {
			try {
				String notificationPrefsStr = FileUtils.readFileToString(WizitempFile);
				// The stored record's field values replace the local ones, including ShouldShow
				// and AppInCharge.
				SearchNotificationPrefs storedInstance = gson.fromJson(notificationPrefsStr, SearchNotificationPrefs.class); 
				if (storedInstance != null) {
					instance = storedInstance;
				} else {
					// Gson yields null for empty content, so the local record is written in its
					// place.
					instance.save();
				}

				String appName = context.getPackageName();
				if (appName.equals(instance.AppInCharge)) {
					Log.i(TAG, "WizitempFile found, I'm the AppInCharge. I take full responsibility!");
					return instance;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			// This point is reached when another app is named or reading failed. To keep charge,
			// the named app must appear among launcher apps and have its
			// NotificationSettingsUpdateActivity enabled.
			boolean isAppInChargeFound = false;
			for (String prideNor:getOtherPridenorApps(context)) {
				if (prideNor.equals(instance.AppInCharge)) {
					if (GlobalData.getInstance().isActivityEnabled(instance.AppInCharge, instance.AppInCharge + ".ui.NotificationSettingsUpdateActivity")) {
						isAppInChargeFound = true;
						Log.i(TAG, "AppInCharge is "+prideNor+". No one should blame me when the shit hit the fan!");
						break;
					}
				}
			}
			// If the named app is gone or disabled, this app claims charge and rewrites the file.
			if (!isAppInChargeFound) {
				Log.i(TAG, "AppInCharge not longer exists. I'm incharge. I take full responsibility!");
				instance.AppInCharge = context.getPackageName();
				instance.save();
			}

		} else { //WizitempFile doesn't exist
			// With no file yet, this app becomes the one in charge by writing its own record.
			instance.save();			
			Log.i(TAG, "WizitempFile doesn't exist. I'm incharge. I take full responsibility!");
		}

		return instance;
	}

	/**
	 * Collects the package of every launcher activity except this app's own. A package with
	 * several launcher activities is added once per activity.
	 */
	private static ArrayList<String> getOtherPridenorApps(Context context) {
		ArrayList<String> res = new ArrayList<String>();
		Intent pkgAppsIntent = new Intent(Intent.ACTION_MAIN,null);
		pkgAppsIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(pkgAppsIntent, 0);
		String curAppPkgName = context.getPackageName().toLowerCase();
		for (ResolveInfo ri : pkgAppsList) {
			if (ri.activityInfo.packageName != null) {
				String pkgName = ri.activityInfo.packageName;
				if (!pkgName.equals(curAppPkgName)) {
					res.add(pkgName);					
				}
			}
		}
		return res;
	}

	public boolean isInChargeForNotifications() {
		return GlobalData.getInstance().getContext().getPackageName().equals(AppInCharge);
	}

	/**
	 * Both conditions must hold: this app is the one in charge, and the record allows showing.
	 */
	public boolean shouldShowNotification() {
		return isInChargeForNotifications() && ShouldShow;
	}

	/**
	 * Overwrites the file with the JSON of the instance fields, since Gson skips static fields by
	 * default. Any failure is only printed.
	 */
	public void save () {
		try {
			String notificationPrefsStr = gson.toJson(this);
			try (FileWriter filewriter = new FileWriter(WizitempFile , false)) {
				filewriter.write(notificationPrefsStr);
				filewriter.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
