/*
 * Opening this activity refreshes the search notification through ShortcutsCreator and then closes
 * at once, so no screen stays up.
 */
package com.pridenor.app105421.ui;

import android.os.Bundle;

import com.pridenor.app105421.utils.ShortcutsCreator;

/** Launcher activity: brings the search notification up to date and finishes **/
public class NotificationSettingsUpdateActivity extends AppActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShortcutsCreator.getInstance().generateSearchNotification(this);
		finish();
	}
}
