/*
 * Keeps the ongoing search notification in step with SearchNotificationPrefs. When it says not to
 * show, any copy already posted is cancelled. Otherwise a notification with a custom layout is
 * posted, and a tap on it opens the search URL from the string resources. One lazily created
 * instance is shared, and it holds no state of its own.
 */
package com.pridenor.app105421.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.pridenor.app105421.R;
import com.pridenor.app105421.app.GlobalData;
import com.pridenor.app105421.persistance.SearchNotificationPrefs;

/** Creates the search shortcuts, such as the search notification in the notification centre **/
public class ShortcutsCreator {
	private static ShortcutsCreator mInstance = null;

	public static ShortcutsCreator getInstance() {
		if (mInstance == null) {
			mInstance = new ShortcutsCreator();
		}
		return mInstance;
	}

	/**
	 * Posts the search notification when this app is the one in charge of it, and cancels it
	 * otherwise, so that one app of the family shows it.
	 */
	public void generateSearchNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The decision is checked before anything is built, so a refused or delegated notification
		// costs only the cancel.
		if (!SearchNotificationPrefs.getInstance().shouldShowNotification()) {
			notificationManager.cancel(GlobalData.SearchNotificationID);
			return;
		}
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
		views.setImageViewResource(R.id.notification_center_search_image, R.drawable.notification_center_search_widget);
		Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.notification_widget_shortcut_search_url)));
		// The PendingIntent may be built from an application or receiver context, for example
		// after boot, and starting an activity from outside an activity needs a new task.
		search.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_notify_search)
				.setContent(views)
				.setOngoing(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, search, 0))
				.getNotification();
		// The ID is the same one that cancel uses, so a repost replaces the old copy and a later
		// cancel removes it.
		notificationManager.notify(GlobalData.SearchNotificationID, notification);
	}
}
