/*
 * Inflates the layout and adds the menu only on a fresh start.
 */
package com.cysavio;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The start. It holds fragmentContainer, which every screen replaces, and shows the menu first.
 */
public class MainActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// On recreation the fragment manager restores the shown screen by itself, so adding again
		// would stack a duplicate.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new MainFragment()).commit();
		}
	}
}
