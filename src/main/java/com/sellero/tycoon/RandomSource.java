package com.sellero.tycoon;

import java.util.Random;

/**
 * initRandom must run before any other call.
 */
public class RandomSource {
	public Random random;

	// both bounds inclusive
	public int nextInt(int lo, int hi) {
		// The span is computed in long so hi - lo + 1 cannot overflow int.
		return (int) ((long) (((long) hi - lo + 1L) * random.nextDouble()) + lo);
	}

	public void initRandom() {
		random = new Random();
	}

	public boolean rollPercent(int threshold) {
		return nextInt(0, 99) < threshold;
	}

	public float nextFloat01() {
		return nextInt(0, 100) / 100f;
	}

	public float nextSignedFloat() {
		return (nextInt(0, 200) - 100f) / 100f;
	}
}
