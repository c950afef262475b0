package com.sellero.tycoon;

/**
 * Perks on the band's business (Game.perks) that Band2 reads: a factor on the running
 * expenses, percent bonuses on the five merchandise categories and the award rewards. All start
 * neutral (factor 1, bonuses 0, flag off), so Band2's sums are unchanged until something sets one.
 */
public class Perks {
	private final Game game;

	public float expenseMultiplier;
	public int apparelBonus;
	public int householdBonus;
	public int toyBonus;
	public int viceBonus;
	public int mediaBonus;
	/** Creativity each award gives the band. */
	public int awardCreativityBonus;
	/** One development point per award won instead of one for the ceremony. */
	public boolean devPointPerAward;

	public Perks(Game game) {
		this.game = game;
		expenseMultiplier = 1.0F;
	}

	/**
	 * Buyers of the media merchandise (category 4): one per album the band has released, as
	 * apparel sells by fan level and household goods by fame level.
	 */
	public int mediaBuyers() {
		return game.career.albumCount;
	}
}
