/*
 * Drives GCMIntentService the way GCM would. A broadcast reaches the manifest's GCM receiver,
 * which starts the service, and the test then runs the service's handler itself. The results are
 * checked in the shared preferences and in the posted notification. One test sends a registration
 * and then an unregistration to check that the ID is stored and then removed. The other sends a
 * RECEIVE intent and checks the notification's text and title.
 */
package com.pridenor.app105421;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.pridenor.app105421.app.GlobalData;
import com.pridenor.app105421.gcm.GCMIntentService;
import com.pridenor.app105421.ui.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GCMPushTest {
	private App app;

	@Before
	public void startApp() throws Exception {
		app = AppState.restart();
	}

	/** Sends the intent as the GCM service does and runs the service that GCMReceiver starts. */
	private void fromGCM(Intent intent) {
		// GCM broadcasts carry the app's package as their category; the test adds it the same way.
		app.sendBroadcast(intent.addCategory(app.getPackageName()));
		// Robolectric queues the broadcast on the main looper, so the receiver only runs once the
		// looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric records the startService call but does not run the service, so the test
		// takes the recorded intent instead.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		// create() attaches the service to the app so getApplicationContext works. onHandleIntent
		// then runs synchronously on the test thread instead of on IntentService's worker.
		Robolectric.buildService(GCMIntentService.class, started).create().get().onHandleIntent(started);
	}

	@Test
	public void registrationIsKeptAndUnregistrationRemovesIt() {
		// Mode 0 is MODE_PRIVATE, which opens the same preferences file the service writes.
		SharedPreferences prefs = app.getSharedPreferences(GlobalData.ActivityControllerPrefs, 0);

		fromGCM(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-42"));
		assertEquals("reg-42", prefs.getString(GlobalData.C2DM_REGISTRATION_ID_PREF, null));

		// With no registration_id, the "unregistered" extra picks the unregistration branch of the
		// dispatcher.
		fromGCM(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", app.getPackageName()));
		assertNull(prefs.getString(GlobalData.C2DM_REGISTRATION_ID_PREF, null));
	}

	@Test
	public void aMessageIsShownAsANotification() {
		fromGCM(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "A new post"));

		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(GlobalData.NewPostNotificationID);
		assertEquals("A new post", shadowOf(notification).getContentText());
		assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
	}
}
