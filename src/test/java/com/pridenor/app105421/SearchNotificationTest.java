/*
 * Covers the search shortcuts. A boot broadcast should post the ongoing search notification and
 * record this app as in charge in the .wizitemp JSON file. The launcher activity should post it
 * and finish, and a widget tap should open the search URL. The rules for handing the charge
 * between apps of the family are checked with a second app faked in the package manager. Each test
 * starts on a fresh App and with .wizitemp deleted.
 */
package com.pridenor.app105421;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.pridenor.app105421.app.GlobalData;
import com.pridenor.app105421.ui.App;
import com.pridenor.app105421.ui.MyWidgetProvider;

import com.google.gson.Gson;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchNotificationTest {
	/**
	 * Package of a second app of the family; it looks installed only after a test adds its
	 * activity to the package manager.
	 */
	private static final String OTHER_APP = "com.pridenor.app999999";

	private App app;
	private File wizitemp;

	@Before
	public void startApp() throws Exception {
		app = AppState.restart();
		wizitemp = AppState.wizitemp();
	}

	/**
	 * Sends BOOT_COMPLETED and idles the main looper so the manifest's receivers handle it, then
	 * returns the search notification, or null when none is posted.
	 */
	private Notification afterBoot() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		return searchNotification();
	}

	private Notification searchNotification() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(GlobalData.SearchNotificationID);
	}

	private String appInCharge() throws Exception {
		// Parses the JSON record into a map and returns the value under AppInCharge; a missing key
		// makes toString throw.
		return new Gson().fromJson(FileUtils.readFileToString(wizitemp, UTF_8), Map.class).get("AppInCharge").toString();
	}

	private void recordOtherAppInCharge() throws Exception {
		// Writes a record in the same shape, naming OTHER_APP as in charge with ShouldShow true,
		// without installing that app.
		FileUtils.writeStringToFile(wizitemp, "{\"AppInCharge\":\"" + OTHER_APP + "\",\"ShouldShow\":true}", UTF_8);
	}

	@Test
	public void bootPostsTheSearchNotificationAndTakesCharge() throws Exception {
		Notification notification = afterBoot();

		assertEquals(R.layout.notification_layout, notification.contentView.getLayoutId());
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		// getSavedIntent returns the intent inside the PendingIntent, so the tap target is checked
		// without firing it.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, tap.getAction());
		assertEquals(app.getString(R.string.notification_widget_shortcut_search_url), tap.getDataString());
		assertEquals(app.getPackageName(), appInCharge());
	}

	@Test
	public void theLauncherActivityPostsTheNotificationAndFinishes() throws Exception {
		// The launcher is found through the manifest's launch intent rather than by class name, so
		// the test follows whichever activity the manifest marks.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());

		// create() runs onCreate, which should post the notification and call finish.
		Activity activity = Robolectric.buildActivity(launcher, launch).create().get();

		assertTrue(activity.isFinishing());
		assertNotNull(searchNotification());
	}

	@Test
	public void aWidgetTapOpensTheSearchPage() {
		AppWidgetManager widgets = AppWidgetManager.getInstance(app);
		ShadowAppWidgetManager shadowWidgets = shadowOf(widgets);
		// ID 7 is an arbitrary widget ID. Binding it to MyWidgetProvider lets the update broadcast
		// reach the provider.
		shadowWidgets.bindAppWidgetId(7, new ComponentName(app, MyWidgetProvider.class));

		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
		shadowOf(Looper.getMainLooper()).idle();
		// getViewFor returns the views inflated from the RemoteViews, and the click fires the
		// PendingIntent, which Robolectric records as a started activity.
		shadowWidgets.getViewFor(7).findViewById(R.id.search_box_image).performClick();

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(app.getString(R.string.homescreen_widget_search_url), opened.getDataString());
	}

	@Test
	public void anotherInstalledAppOfTheFamilyKeepsCharge() throws Exception {
		assertNotNull(afterBoot());
		// The component follows this app's own launcher path, package plus
		// ui.NotificationSettingsUpdateActivity, with a launcher filter added so the other app
		// looks installed.
		ComponentName other = new ComponentName(OTHER_APP, OTHER_APP + ".ui.NotificationSettingsUpdateActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, launcher);
		recordOtherAppInCharge();

		// Null means the copy posted by the first boot was cancelled, because the installed
		// OTHER_APP still holds the charge.
		assertNull(afterBoot());
		assertEquals(OTHER_APP, appInCharge());
	}

	@Test
	public void anAppInChargeThatIsGoneLosesIt() throws Exception {
		// OTHER_APP is named in the record but never added to the package manager, so the boot
		// should find it gone and take the charge.
		recordOtherAppInCharge();

		assertNotNull(afterBoot());
		assertEquals(app.getPackageName(), appInCharge());
	}

	@Test
	public void aRefusedWidgetPostsNothing() throws Exception {
		// With widgetAcceptedPref false, the boot should post nothing and write no .wizitemp
		// record.
		app.getSharedPreferences(GlobalData.ActivityControllerPrefs, 0).edit()
				.putBoolean(GlobalData.widgetAcceptedPref, false).commit();

		assertNull(afterBoot());
		assertFalse(wizitemp.exists());
	}
}
