/*
 * Process-wide holder for a Context. The overload that takes a context creates the instance and
 * stores that context once, and the one with no arguments only hands the instance back.
 */
package com.pridenor.app105421.webutils;

import android.content.Context;

/** 
  Holds the web utilities of the application, created with the application context by App.onCreate
 **/
public class WebHelper {
	private Context mContext;

	private static WebHelper mInstance = null;
	/**
	 * Returns null until getInstance(Context) has run, which App.onCreate does.
	 */
	public static WebHelper getInstance() {
		return mInstance;
	}

	/**
	 * Only the first call's context is kept, as in GlobalData.
	 */
	public static WebHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new WebHelper();
			mInstance.mContext = context;
		}
		return mInstance;
	}
}
