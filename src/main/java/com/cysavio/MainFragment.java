/*
 * Shows the menu screen. It reads the saved best score from shared preferences into the score
 * label and into the static Higher, and lets the player start a round or see a news message. The
 * Play button swaps PlayFragment into R.id.fragmentContainer. PlayFragment.Save later compares its
 * score with getHighScore and writes a higher one under Lp1Key, which this screen reads back the
 * next time its view is created.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MainFragment extends Fragment{
	
	private Button mPlay;
	private Button mNews;
	private TextView mScore;
	private String mLife1;
	SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "myprefsz" ;
    public static final String lifevalue1 = "lifeKey1";
    String mPlayer1;
    String Lp1Key = "com.bitleapps1515.lp1";
    /**
     * Best score parsed in onCreateView. It is static so PlayFragment can read it through
     * getHighScore without a reference to this fragment, and it stays 0 until a MainFragment view
     * has been created.
     */
    public static int Higher;
    
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup parent, Bundle savedInstanceState) {
        final View v = inflater.inflate(
                R.layout.mainfragment, parent, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       mPlay = (Button)v.findViewById(R.id.play);
       mNews = (Button)v.findViewById(R.id.news);
       mScore = (TextView)v.findViewById(R.id.score);
       
       SharedPreferences prefs = getActivity().getSharedPreferences("com.bitleapps1515", Activity.MODE_PRIVATE);
       SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
       sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

       // The Lp1Key value set below overwrites whatever this puts in the label.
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
       else{
       
       mScore.setText(lp1);
       }
       // An empty or non-numeric label falls back to 0, as on a first run when nothing is saved
       // under Lp1Key and the label gets the empty default.
       try
       {
       Higher = Integer.parseInt(mScore.getText().toString());
       }
       catch(Exception e)
       {
       	Higher = 0;
       }
      
        
        // The container is replaced without a back stack entry, so PlayFragment takes this
        // screen's place.
        mPlay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Fragment fragment  = new PlayFragment();
				FragmentTransaction fm = getFragmentManager().beginTransaction();
				fm.replace(R.id.fragmentContainer, fragment);
				fm.commit();
				
			}
		});
        mNews.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			Toast.makeText(getActivity(), R.string.news,Toast.LENGTH_LONG).show();
				
			}
		});
       
        
        
        
        new CountDownTimer(10000,200)
        {

			@Override
			public void onFinish() {

				
			}

	

			@Override
			public void onTick(long millisUntilFinished) {

			}
        }.start();
        return v;
    }
    public static int getHighScore()
    {
    	return Higher;
    	
    }
   
    
    @Override
    public void onStart() {
      super.onStart();
    }
    
    @Override
    public void onStop() {
      super.onStop();

    }
    
    
        
}
