/*
 * Shows the finished round's score, read through PlayFragment's static getter, and swaps itself
 * for a fresh menu fragment when the menu button is pressed.
 */
package com.cysavio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Score screen, opened by PlayFragment.loser(). It shows the round's score and goes back to the menu.
 */
public class ScoreFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View v = inflater.inflate(R.layout.scorefragment, parent, false);
		((TextView)v.findViewById(R.id.score)).setText(PlayFragment.getScore());
		v.findViewById(R.id.menu).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Fragment fragment  = new MainFragment();
				FragmentTransaction fm = getFragmentManager().beginTransaction();
				// Replacing in the same container drops this screen, and with no back-stack entry
				// Back does not return to it.
				fm.replace(R.id.fragmentContainer, fragment);
				fm.commit();
			}
		});
		return v;
	}
}
