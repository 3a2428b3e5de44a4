/*
 * Stand-in for the GCM client library's GCMBroadcastReceiver (com.google.android.gcm), which no
 * package registry serves. It hands each GCM intent to the app's intent service, as the library does.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		intent.setClassName(context, getGCMIntentServiceClassName(context));
		// Starts the service directly, without the wake lock that the library's receiver takes
		// first.
		context.startService(intent);
	}

	/** The class name of the GCMBaseIntentService that handles the intents. */
	protected abstract String getGCMIntentServiceClassName(Context context);
}
