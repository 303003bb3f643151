/*
 * Stand-in for Google Analytics v3's EasyTracker, which no registry serves. It sends nothing
 * anywhere: it logs each call.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

	private static final EasyTracker INSTANCE = new EasyTracker();

	/**
	 * The context is ignored here, while the library reads its configuration through it.
	 */
	public static EasyTracker getInstance(Context context)
	{
		return INSTANCE;
	}

	public void activityStart(Activity activity)
	{
		Log.i("EasyTracker", "activityStart " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity)
	{
		Log.i("EasyTracker", "activityStop " + activity.getLocalClassName());
	}
}
