package com.sellero.tycoon;

/**
 * Modifiers on the artists' work (Game.modifiers): stat and gain scales, energy drain, accident
 * chance and the season plan boosts that BandMember and RandomEventRoller read. Every value starts
 * neutral (scales 1, flags off), so the callers' arithmetic is unchanged until something sets one;
 * reset() (cancelling the subgenre being learned) returns them there.
 */
public class Modifiers {

	/** The plan whose type (0, 1, 2) the season boosts compare with the season. */
	public static class Plan {
		public int planType;
	}

	public boolean override;
	public boolean blocked;
	public boolean autoRecruit;
	public int discountPercent;
	public float statBoost;
	public boolean upgradeBoostA;
	public boolean upgradeBoostB;
	public boolean upgradeBoostC;
	public boolean scoreBoost;
	public float bonusScaleA;
	public float bonusScaleB;
	public float bonusScaleC;
	public float bonusScaleD;
	public boolean doubleSkillGain;
	public boolean ignoreStat;
	public float rateMultiplier;
	public float scaleBoost;
	public float luckScale;
	public float hitScale;
	public float accidentMultiplier;
	public float accidentReduction;
	public Plan currentPlan;

	public Modifiers() {
		currentPlan = new Plan();
		reset();
	}

	public void reset() {
		override = false;
		blocked = false;
		autoRecruit = false;
		discountPercent = 0;
		statBoost = 1.0F;
		upgradeBoostA = false;
		upgradeBoostB = false;
		upgradeBoostC = false;
		scoreBoost = false;
		bonusScaleA = 1.0F;
		bonusScaleB = 1.0F;
		bonusScaleC = 1.0F;
		bonusScaleD = 1.0F;
		doubleSkillGain = false;
		ignoreStat = false;
		rateMultiplier = 1.0F;
		scaleBoost = 0.0F;
		luckScale = 1.0F;
		hitScale = 1.0F;
		accidentMultiplier = 1.0F;
		accidentReduction = 0.0F;
		currentPlan.planType = 0;
	}

	/** Members score and work as while performing, though the band is not on stage. */
	public boolean isOverride() {
		return override;
	}

	/** Energy drain is scaled by (100 + scaleBoost)%. */
	public boolean hasRebate() {
		return scaleBoost != 0.0F;
	}

	public Plan getCurrentPlan() {
		return currentPlan;
	}
}
