/*
 * Drives the app through its views under Robolectric: each test seeds or leaves empty the saved
 * best, builds MainActivity, taps buttons and runs the main looper, then checks screen text,
 * toasts and the stored best. The helpers read the digits to enter from countview and the digits
 * entered so far from textView1, so they can press the right or the wrong button. Timing tests
 * advance looper time so the progress bar can fill.
 */
package com.cysavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private ActivityController<MainActivity> controller;
	private Activity activity;

	private SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.bitleapps1515", Activity.MODE_PRIVATE);
	}

	private void launch(String best)
	{
		if (best != null)
		{
			// Committed before the activity exists so the menu can read it on first display;
			// Robolectric gives each test fresh preferences, so null means no saved best.
			prefs().edit().putString("com.bitleapps1515.lp1", best).commit();
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
	}

	private void idle()
	{
		// Fragment transactions commit asynchronously, so the queued main-looper tasks must run
		// before the new screen's views can be found.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id)
	{
		return ((TextView)activity.findViewById(id)).getText().toString();
	}

	private void click(int id)
	{
		activity.findViewById(id).performClick();
		idle();
	}

	private void pressNext()
	{
		// The length of textView1 is the index of the next expected digit: after three presses,
		// charAt(3) picks button1 for '1' and button5 otherwise.
		char digit = text(R.id.countview).charAt(text(R.id.textView1).length());
		click(digit == '1' ? R.id.button1 : R.id.button5);
	}

	private void play()
	{
		click(R.id.play);
		// countview holds fifteen digits, so fifteen correct presses finish one sequence.
		for (int i = 0; i < 15; i++)
		{
			pressNext();
		}
	}

	private void pressWrong()
	{
		// The first digit is the expected one only right after a pass, when textView1 is empty;
		// this presses the other button.
		click(text(R.id.countview).charAt(0) == '1' ? R.id.button5 : R.id.button1);
	}

	private String best()
	{
		return prefs().getString("com.bitleapps1515.lp1", null);
	}

	@Test
	public void menuShowsTheSavedBest()
	{
		launch("42");
		assertEquals("42", text(R.id.score));
	}

	@Test
	public void newsShowsTheNewsToast()
	{
		launch(null);
		click(R.id.news);
		assertEquals(activity.getString(R.string.news), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playOpensTheGame()
	{
		launch(null);
		click(R.id.play);
		// Fifteen characters, each 1 or 5.
		assertTrue(text(R.id.countview).matches("[15]{15}"));
		assertEquals("0", text(R.id.score));
		// The timer's first tick has run.
		assertEquals(3, ((ProgressBar)activity.findViewById(R.id.progressBar1)).getProgress());
	}

	@Test
	public void fifteenCorrectPressesPass()
	{
		launch(null);
		play();
		assertEquals("Passed!", ShadowToast.getTextOfLatestToast());
		assertEquals("15", text(R.id.score));
		assertTrue(text(R.id.countview).matches("[15]{15}"));
		assertEquals("", text(R.id.textView1));
		assertEquals(0, ((ProgressBar)activity.findViewById(R.id.progressBar1)).getProgress());
	}

	@Test
	public void wrongPressEndsTheRoundAndSavesANewBest()
	{
		launch("10");
		play();
		pressWrong();
		assertEquals("15", text(R.id.score));
		assertEquals("15", best());
	}

	@Test
	public void aScoreNotAboveTheBestLeavesIt()
	{
		launch("42");
		play();
		pressWrong();
		assertEquals("15", text(R.id.score));
		assertEquals("42", best());
	}

	@Test
	public void fullBarEndsTheRoundAtScoreZero()
	{
		launch(null);
		click(R.id.play);
		// Nine seconds of looper time with no press lets the timer run until the round ends on its
		// own.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertEquals("0", text(R.id.score));
		assertTrue(activity.findViewById(R.id.menu) != null);
	}

	@Test
	public void fullBarEndsTheRoundAfterAPass()
	{
		launch(null);
		play();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertEquals("15", text(R.id.score));
		assertEquals("15", best());
	}

	@Test
	public void leavingMidRoundHoldsTheBarUntilTheGameReturns()
	{
		launch(null);
		play();
		// While stopped the timer does not advance: after nine idle seconds the game buttons are
		// still there, and only nine more seconds after resuming end the round.
		controller.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		controller.restart().resume();
		assertTrue(activity.findViewById(R.id.button1) != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertEquals("15", text(R.id.score));
		assertTrue(activity.findViewById(R.id.menu) != null);
	}

	@Test
	public void scoreScreenReturnsToTheMenuWithTheNewBest()
	{
		launch(null);
		play();
		pressWrong();
		click(R.id.menu);
		assertEquals("15", text(R.id.score));
		assertTrue(activity.findViewById(R.id.play) != null);
	}

	/**
	 * Passes if displayInterstitial() returns without throwing; nothing on screen is checked.
	 */
	@Test
	public void interstitialCanBeDisplayed()
	{
		launch(null);
		click(R.id.play);
		((PlayFragment)((MainActivity)activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).displayInterstitial();
	}
}
