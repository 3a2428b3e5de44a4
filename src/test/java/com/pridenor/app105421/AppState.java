/*
 * Resets static state through reflection. restart sets the private mInstance fields to null and
 * runs App.onCreate again, and wizitemp returns the private file of SearchNotificationPrefs after
 * deleting it. SearchNotificationTest calls both in its setup, restart first.
 */
package com.pridenor.app105421;

import org.robolectric.RuntimeEnvironment;

import com.pridenor.app105421.app.GlobalData;
import com.pridenor.app105421.persistance.SearchNotificationPrefs;
import com.pridenor.app105421.ui.App;
import com.pridenor.app105421.webutils.WebHelper;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's static state from one test to the next: these reset it, so that each
 * test runs on its own App and its own .wizitemp.
 */
final class AppState {

	/** Clears the singletons and starts this test's App again, as Android does. */
	static App restart() throws Exception {
		for (Class<?> singleton : new Class<?>[] {GlobalData.class, WebHelper.class}) {
			// The first null is the receiver, which is ignored for a static field; the second
			// clears the instance, so the next getInstance(Context) stores the new context.
			staticField(singleton, "mInstance").set(null, null);
		}
		App app = (App) RuntimeEnvironment.getApplication();
		// onCreate runs again on the same App object; Robolectric does not build a new
		// application.
		app.onCreate();
		return app;
	}

	/** The .wizitemp file, removed, in a folder that exists. */
	static File wizitemp() throws Exception {
		File file = (File) staticField(SearchNotificationPrefs.class, "WizitempFile").get(null);
		// Creating the folder lets tests write the record with FileUtils, and the delete makes
		// each test start without one.
		file.getParentFile().mkdirs();
		file.delete();
		return file;
	}

	private static Field staticField(Class<?> owner, String name) throws Exception {
		// Throws NoSuchFieldException if the field is renamed, so these helpers depend on the
		// field names used above.
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
