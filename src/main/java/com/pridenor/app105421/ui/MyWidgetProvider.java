/*
 * Gives every home-screen instance of this widget the same layout, whose image opens the search
 * URL from the string resources in a viewer activity when tapped.
 */
package com.pridenor.app105421.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.pridenor.app105421.R;

/** The home-screen search widget: a tap opens the search page **/
public class MyWidgetProvider extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
		Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.homescreen_widget_search_url)));
		views.setOnClickPendingIntent(R.id.search_box_image, PendingIntent.getActivity(context, 0, search, 0));
		// The whole ID array gets one RemoteViews, so all instances look and act alike; an empty
		// array updates nothing.
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
}
