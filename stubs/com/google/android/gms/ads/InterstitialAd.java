/*
 * Stand-in for Google Mobile Ads' InterstitialAd. There is no ad network here, so no ad is ever
 * loaded and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context)
	{
	}

	/**
	 * Always false here; the library's returns true once an ad has loaded.
	 */
	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
	}
}
