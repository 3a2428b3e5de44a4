/*
 * Broadcast receiver that asks ShortcutsCreator to generate the search notification and then logs
 * the call, for any intent it is delivered, since the action is never checked.
 */
package com.pridenor.app105421.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pridenor.app105421.utils.ShortcutsCreator;

/** Called after reboot and used to show the search notification **/
public class MyStartupIntentReceiver extends BroadcastReceiver {

	private static final String TAG = "MyStartupIntentReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		 ShortcutsCreator.getInstance().generateSearchNotification(context);		
		Log.d(TAG, "MyStartupIntentReceiver called");
	}
}
