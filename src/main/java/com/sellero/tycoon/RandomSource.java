/*
 * Draws integers and floats from a java.util.Random, which initRandom must create before any draw.
 * Every draw funnels through nextInt, and each of the alias methods forwards to one of the three
 * base draws.
 */
package com.sellero.tycoon;

import java.util.Random;

public class RandomSource {
	public Random random;

	// both bounds inclusive
	public int nextInt(int lo, int hi) {
		// The width is computed in long so extreme bounds cannot overflow, and nextDouble stays
		// below 1, so the result stays in lo..hi; for example, lo 3 and hi 5 give width 3, and 3 ×
		// 0.99 truncates to 2, giving 5.
		return (int) ((long) (((long) hi - lo + 1L) * random.nextDouble()) + lo);
	}

	public void initRandom() {
		random = new Random();
	}

	public boolean rollPercent(int threshold) {
		// There are 100 equally likely values, so threshold 25 passes 25 of them, 0 never passes
		// and 100 always does.
		return nextInt(0, 99) < threshold;
	}

	public float nextFloat01() {
		return nextInt(0, 100) / 100f;
	}

	public float nextSignedFloat() {
		// Gives -1.00 to 1.00 in steps of 0.01.
		return (nextInt(0, 200) - 100f) / 100f;
	}

	// The names the callers use for the draws above.
	public int range(int lo, int hi) {
		return nextInt(lo, hi);
	}

	public int between(int lo, int hi) {
		return nextInt(lo, hi);
	}

	public int randomInt(int lo, int hi) {
		return nextInt(lo, hi);
	}

	public int nextRange(int lo, int hi) {
		return nextInt(lo, hi);
	}

	public boolean chance(int percent) {
		return rollPercent(percent);
	}

	public float nextFloat() {
		return nextFloat01();
	}

	public float randomFloat() {
		return nextFloat01();
	}

	public float nextSpan() {
		return nextFloat01();
	}

	public float nextOffsetX() {
		return nextFloat01();
	}

	public float nextSigned() {
		return nextSignedFloat();
	}

	public float randomSigned() {
		return nextSignedFloat();
	}

	public float signedFloat() {
		return nextSignedFloat();
	}

	public float nextSpread() {
		return nextSignedFloat();
	}

	public float nextOffsetY() {
		return nextSignedFloat();
	}

	// A spread around a centre (PotionOption's particles).
	public float randomX() {
		return nextSignedFloat();
	}

	// A height above a base.
	public float randomY() {
		return nextFloat01();
	}
}
