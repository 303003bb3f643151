/*
 * Runs one round of a memory-and-speed game. generate fills the count view with a 15-digit target
 * of 1s and 5s, and the two buttons append their digit to mText1 while mText2 holds the matching
 * prefix of the target. A CountDownTimer fills the progress bar every 25 ms. Reaching the bar's
 * max, or a wrong digit, leads to loser, which stops the timer, saves through Save and swaps in
 * ScoreFragment. Each finished target adds 15 to high and draws a new target, and a higher score
 * shortens the bar.
 */
package com.cysavio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.InterstitialAd;

public class PlayFragment extends Fragment{

	private ProgressBar mProgress;
	private TextView mCountview;
	private Button mButton1;
	private Button mButton5;
	private TextView mText1;
	private TextView mText2;
	private String mCountstring;
	private TextView mTimerview;
	/**
	 * Score of the current run. It grows by 15 per finished target and is read by onTick to pick
	 * the bar length; Save overwrites it with the number in mScore.
	 */
	private int high = 0;
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "myprefsz" ;
	public static final String lifevalue1 = "lifeKey1";
	private static TextView mScore;
	private String mLife1;
	String mPlayer1;
	private String mCountz;
	private InterstitialAd interstitial;
	String Lp1Key = "com.bitleapps1515.lp1";
	private int mCounts;
	private Button mPlay;
	private CountDownTimer CountTimer;
	/**
	 * Set to "play" in onCreateView and to "menu" by loser, so onTick stops calling loser once the
	 * round has ended.
	 */
	public String state;
	int scor;
	String s;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		final View v = inflater.inflate(R.layout.playfragment, parent, false);
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mProgress = (ProgressBar)v.findViewById(R.id.progressBar1);
		mCountview = (TextView)v.findViewById(R.id.countview);
		mButton1 = (Button)v.findViewById(R.id.button1);
		mButton5 = (Button)v.findViewById(R.id.button5);
		mText1 = (TextView)v.findViewById(R.id.textView1);
		mText2 = (TextView)v.findViewById(R.id.textView2);
		mScore = (TextView)v.findViewById(R.id.score);
		mProgress.setProgress(0);
		state = "play";
		interstitial = new InterstitialAd(getActivity());


	

		SharedPreferences prefs = getActivity().getSharedPreferences("com.bitleapps1515", Activity.MODE_PRIVATE);
		SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
		sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

		if (sharedpreferences.contains(lifevalue1))
		{
			mScore.setText(sharedpreferences.getString(lifevalue1, ""));
		}
		sharedPref.getString(getString(R.string.lifepoints1), mLife1);


		String lp1 = prefs.getString(Lp1Key, "");
		if (lp1 == null)
		{
			mScore.setText("0");
		}

		if (mText1.getText().length() == 15)
		{
			Toast.makeText(getActivity(), "Success!", Toast.LENGTH_LONG).show();
			mText1.setText("");
			mText2.setText("");
			mCountview.setText("");
			generate();
		}
		if (mProgress.getProgress() >= 1000)
		{


			Fragment fragment  = new MainFragment();
			FragmentTransaction fm = getFragmentManager().beginTransaction();
			fm.replace(R.id.fragmentContainer, fragment);
			fm.commit();

		}
		

		mButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mCounts = mText1.length();
				// Takes the target up to and including the digit now being pressed. Example:
				// target "15511...", two digits typed ("15"): expected is "155". Pressing 5
				// gives "155", which contains it; pressing 1 gives "151", which does not, and the
				// round ends.
				String expected = mCountview.getText().toString().substring(0, mCounts + 1);
				mText2.setText(expected);
				mText1.setText(mText1.getText() + "1");	
					
				// A press after the bar is full ends the run here: the timer stops, the score is
				// saved and the menu returns directly, without ScoreFragment.
				if (mProgress.getProgress()>= mProgress.getMax())
				{

					CountTimer.cancel();
					Save();

					Fragment fragment  = new MainFragment();
					FragmentTransaction fm = getFragmentManager().beginTransaction();
					fm.replace(R.id.fragmentContainer, fragment);
					fm.commit();
					mProgress.setProgress(0);
				}

				// A wrong digit ends the run through loser. 1236 is the value the end check in
				// onTick skips, and clearing both texts keeps the 15-digit check below from
				// firing.
				if (!mText1.getText().toString().contains(mText2.getText().toString())) {
					loser();
					mProgress.setProgress(1236);

					mText1.setText("");
					mText2.setText("");
				

				}


				// Fifteen matching digits complete the target. The count view is emptied before
				// generate because generate appends to it; the bar restarts at 0 and high grows by
				// 15, for example from 30 to 45.
				if (mText1.getText().length() == 15)
				{
					Toast.makeText(getActivity(), "Passed!", Toast.LENGTH_LONG).show();
					mText1.setText("");
					mText2.setText("");
					mCountview.setText("");

					mProgress.setProgress(0);
					high = high + 15;
					mScore.setText(String.valueOf(high));
					generate();

				}



			}
		});
		mButton5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				mCounts = mText1.length();
				String expected = mCountview.getText().toString().substring(0, mCounts + 1);
				mText2.setText(expected);
				mText1.setText(mText1.getText() + "5");	
				// Unlike the 1 button, a full bar here goes through loser and on to ScoreFragment.
				if (mProgress.getProgress() >= mProgress.getMax())
				{
					loser();
					
				}
				if (!mText1.getText().toString().contains(mText2.getText().toString())) {

					mProgress.setProgress(1236);
					loser();
					mText1.setText("");
					mText2.setText("");


				}
				if (mText1.getText().length() == 15)
				{
					Toast.makeText(getActivity(), "Passed!", Toast.LENGTH_LONG).show();
					mText1.setText("");
					mText2.setText("");
					mCountview.setText("");
					high = high + 15;		

					mProgress.setProgress(0);

					mScore.setText(String.valueOf(high));
					generate();

				}

			}
		});
		// A target must exist before the first press, since each press takes a substring of it and
		// an empty count view would make substring throw.
		generate();
		// Ticks every 25 ms for up to ten minutes, adding 3 to the bar each tick. A 1000 bar fills
		// in 334 ticks, about 8.3 s; an 850 bar (score 15 to 30) fills in 284 ticks, about 7.1 s.
		CountTimer = new CountDownTimer(600000,25) {


			
			@Override
			public void onTick(long millisUntilFinished) {
				// The score bands lower this 1000 before the progress step and the end check below,
				// and a score in no band, such as 180, keeps 1000.
				mProgress.setMax(1000);
				
				if (high == 0)
				{
					// keep the default speed
				}
				else if (high >=15 && high <= 30)
				{
					mProgress.setMax(850);
				}
				else if (high >= 45 && high <= 60)
				{
					mProgress.setMax(750);
				}
				else if (high >= 75 && high <= 105)
				{
					mProgress.setMax(700);
				}
				else if (high >= 120 && high <= 135)
				{
					mProgress.setMax(650);
				}
				else if (high >= 150 && high <= 165)
				{
					mProgress.setMax(600);
				}
				else if (high >= 190 && high <= 205)
				{
					mProgress.setMax(550);
				}
				else if (high >= 220 && high <= 250)
				{
					mProgress.setMax(500);
				}
				else if (high >= 265 && high <= 300)
				{
					mProgress.setMax(450);
				}

				mProgress.setProgress(mProgress.getProgress()+ 3);
				// Ends the run once the bar reaches its max, but only while state is still "play".
				if (mProgress.getProgress() >= mProgress.getMax() && mProgress.getProgress() != 1236)
				{
					if (state == "play"){
						loser();
					}

				}

			}

		

			@Override
			public void onFinish() {
			

			}

		}.start();
		return v;
	}
	
	public void displayInterstitial() {
	if (interstitial.isLoaded()) {
	interstitial.show();
	Log.d("OK", "Received ad");
	}
	}

	
	/**
	 * Appends 15 digits to the count view: 1 for a draw from 0 to 49 and 5 for a draw from 50 to
	 * 100, so draws 12, 77, 50 add "155". A view showing exactly "0" is replaced rather than
	 * appended to.
	 */
	public void generate()
	{
	
		for (int z = 0; z < 15; z++)
		{
		int i = RandomNumberGenerator.getRandIntBetween(0, 100);

		if ((i < 50) &(i >= 0)) {
			if (mCountview.getText().toString().equals("0"))
			{
				mCountview.setText("1");
			}
			else {
				mCountview.setText(mCountview.getText() + "1");	
			}
			
		}
		else if ((i <= 100) & (i >= 50)) {
			if (mCountview.getText().toString().equals("0"))
			{
				mCountview.setText("5");
			}
			else {
				mCountview.setText(mCountview.getText() + "5");	
			}
		}
		}


	}

	public void onProgressChanged(SeekBar mProgress, int progress, boolean fromUser)
	{

		if (mProgress.getProgress() >= 1000)
		{
			loser();



		}

	}
	/**
	 * Cancels the timer before saving so no further tick runs during the swap to ScoreFragment.
	 */
	public void loser()
	{
		CountTimer.cancel();
		Save();
		
		Fragment fragment  = new ScoreFragment();
		FragmentTransaction fm = getFragmentManager().beginTransaction();
		fm.replace(R.id.fragmentContainer, fragment);
		fm.commit();
		state = "menu";
	}


	/**
	 * mScore must hold a plain integer or parseInt throws. The score is stored only when it beats
	 * MainFragment's Higher; it goes under Lp1Key in the com.bitleapps1515 store, which
	 * MainFragment reads to show the best score.
	 */
	public void Save()
	{

		high = Integer.parseInt(mScore.getText().toString());
		
		if (high > MainFragment.getHighScore())
		{


			SharedPreferences prefs = getActivity().getSharedPreferences("com.bitleapps1515", Activity.MODE_PRIVATE);
			SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);

			sharedPref.getString(getString(R.string.lifepoints1), mLife1);

			prefs.getString(Lp1Key, "");
			prefs.edit().putString(Lp1Key, mScore.getText().toString()).apply();

			SharedPreferences.Editor editor = sharedpreferences.edit();

			editor.putString(lifevalue1, mScore.getText().toString());

		}


	}
	/**
	 * Reads the static label, so the result comes from the most recently created PlayFragment
	 * view.
	 */
	public static String getScore()
	{

		return mScore.getText().toString();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(getActivity()).activityStart(getActivity());
		// Goes on with the round that onStop held; the cancel keeps the timer that onCreateView
		// started from ticking twice.
		CountTimer.cancel();
		CountTimer.start();
	}
	/**
	 * Cancelling here stops the bar while the fragment is not visible; onStart starts the timer
	 * again.
	 */
	@Override
	public void onStop() {
		super.onStop();
		CountTimer.cancel();
		EasyTracker.getInstance(getActivity()).activityStop(getActivity());
	}





}
