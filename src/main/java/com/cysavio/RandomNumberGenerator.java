/*
 * Shared static Random supplies inclusive-range ints to any caller.
 */
package com.cysavio;

import java.util.Random;

public class RandomNumberGenerator {

	private static final Random random = new Random();

	/**
	 * A random int from min to max, both included.
	 */
	public static int getRandIntBetween(int min, int max)
	{
		// For 1 and 5, nextInt(5) yields 0 to 4, which plus 1 gives 1 to 5.
		return min + random.nextInt(max - min + 1);
	}
}
