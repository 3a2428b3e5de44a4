/*
 * Checks under Robolectric that the manifest builds App as the application class, and that
 * App.onCreate leaves GlobalData holding that App and a WebHelper instance created.
 */
package com.pridenor.app105421;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.pridenor.app105421.app.GlobalData;
import com.pridenor.app105421.ui.App;
import com.pridenor.app105421.webutils.WebHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void theManifestsAppKeepsItsContextInTheSingletons() throws Exception {
		Application created = RuntimeEnvironment.getApplication();
		assertSame(App.class, created.getClass());

		// Clearing the singletons first makes the assertions reflect this onCreate rather than a
		// value left over from an earlier test.
		App app = AppState.restart();
		assertSame(app, GlobalData.getInstance().getContext());
		assertNotNull(WebHelper.getInstance());
	}
}
