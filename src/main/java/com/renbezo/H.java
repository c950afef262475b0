package com.renbezo;

import java.util.Random;

/**
 * Random numbers for the whole game.
 */
public class H {

	private static final Random random = new Random();

	/**
	 * Seeds the generator anew, so each start of the game gets other numbers. GameView calls it
	 * once in its constructor.
	 */
	public static void set(){
		random.setSeed(System.nanoTime());
	}

	/**
	 * Both ends are included; getRandomInt(0, 7) gives one of 8 values. An empty range
	 * (hi = lo - 1, e.g. a pick from an empty list) gives lo.
	 */
	public static int getRandomInt(int lo, int hi){
		return lo + (int) (random.nextDouble() * (hi - lo + 1));
	}
}
