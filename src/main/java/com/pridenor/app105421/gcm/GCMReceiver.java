/*
 * Points the GCM base receiver at GCMIntentService by class name, so incoming GCM broadcasts are
 * handed to that service.
 */
package com.pridenor.app105421.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

/**
 * Handling GCM Messages see {@link GCMIntentService}
 */
public class GCMReceiver extends GCMBroadcastReceiver {
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return GCMIntentService.class.getName();
	}
	
}
