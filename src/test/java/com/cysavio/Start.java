/*
 * Resolves the launcher activity from the manifest, brings it to the resumed state, lets queued
 * work run, then prints the title and a depth-first listing of every TextView under the content
 * root.
 */
package com.cysavio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, by the launcher intent, and prints what the
 * screen shows: mvn -q test -Dtest=Start (surefire's default run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cysavio");
		// The class name comes from the intent, so this follows whichever activity the manifest
		// marks as launcher. A package with no launcher entry gives a null intent and fails here,
		// and asSubclass throws if the class is not an Activity.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(activity.getTitle());
		print(activity.findViewById(android.R.id.content));
	}

	private void print(View view)
	{
		// TextView is checked before ViewGroup, so a Button and other TextView subclasses print
		// their text. Views that are neither print nothing.
		if (view instanceof TextView)
		{
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView)view).getText());
		}
		else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
			{
				print(((ViewGroup)view).getChildAt(i));
			}
		}
	}
}
