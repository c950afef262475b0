package com.sellero.tycoon;

/**
 * The sponsors that offer deals (Game.sponsors). Band3.offerSponsorDeal asks for one by the band's
 * reputation in tens (-9..-1 or 1..9): a bad reputation draws the sponsors of the first half,
 * a good one those of the second; the further from neutral, the bigger the sponsor and its
 * monthly pay (before Band3's genre, difficulty and rounding adjustments).
 */
public class Sponsors {
	private static final String[] NAMES = {
		"Black Lung Cigarettes", "Hangover Brewery", "Skullcrusher Energy Drink", "Night Owl Casino",
		"Rusty Nail Tattoos", "Thunder Motorbikes", "Loud Amps Inc.", "Riff Guitar Strings", "Backstage Burgers",
		"Sunny Cola", "City Radio", "Fresh Sneakers", "Happy Pizza", "Smile Toothpaste",
		"Green Planet Foundation", "Family Cars", "Big Bank", "Megacorp Electronics"};
	/** Monthly pay by distance from neutral reputation (1..9). */
	private static final int[] PAY = {1000, 2000, 4000, 6000, 9000, 12000, 16000, 20000, 25000};

	/** Index of the sponsor for a reputation of adjust tens (not 0). */
	public int pickSponsor(int adjust) {
		return adjust < 0 ? adjust + 9 : adjust + 8;
	}

	public String getName(int index) {
		return NAMES[index];
	}

	public int getPay(int index) {
		return PAY[index < 9 ? 8 - index : index - 9];
	}
}
