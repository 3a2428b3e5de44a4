package com.pridenor.app105421.ui;

import android.app.Application;

import com.pridenor.app105421.app.GlobalData;
import com.pridenor.app105421.webutils.WebHelper;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

/**
 * Base application used to initialize global data and utilities see {@link GlobalData}
 */
@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class App extends Application {
	@Override
	public void onCreate() {

		// ACRA is set up before anything else so crash reporting covers the rest of start-up.
		ACRA.init(this);
		super.onCreate();
		
		// Initialize the instances with application context.
		if (WebHelper.getInstance() == null){
			WebHelper.getInstance(this);
		}
		
		// The singletons keep the application context, which outlives any activity.
		if (GlobalData.getInstance() == null){
			GlobalData.getInstance(this);
		}
	}
}
