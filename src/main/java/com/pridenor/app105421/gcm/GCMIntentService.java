/*
 * Receives the GCM callbacks that GCMBaseIntentService dispatches. A registration ID is stored in
 * the app's private preferences and removed again on unregistration, and errors are only logged. A
 * message's "message" extra is shown as a notification titled with the app name. Every message is
 * posted under the same notification ID, so a new one replaces the one before.
 */
package com.pridenor.app105421.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.pridenor.app105421.R;
import com.pridenor.app105421.app.GlobalData;

/** Handles the GCM messages that {@link GCMReceiver} routes here **/
public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";

	@Override
	protected void onRegistered(Context context, String registrationId) {
		// commit() writes synchronously, so the ID is saved before the callback returns and later
		// reads of the same preferences see it.
		context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE).edit()
				.putString(GlobalData.C2DM_REGISTRATION_ID_PREF, registrationId).commit();
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE).edit()
				.remove(GlobalData.C2DM_REGISTRATION_ID_PREF).commit();
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.e(TAG, "GCM error: " + errorId);
	}

	/** Shows the message's text as a notification. */
	@Override
	protected void onMessage(Context context, Intent intent) {
		// When the intent has no "message" extra the text is null, and the notification shows only
		// the title. Auto-cancel removes it once tapped.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.push_notification_icon_24x24)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.setAutoCancel(true)
				.getNotification();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(GlobalData.NewPostNotificationID, notification);
	}
}
