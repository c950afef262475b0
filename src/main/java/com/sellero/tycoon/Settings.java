package com.sellero.tycoon;

/**
 * Game-wide switches and factors (Game.settings): the fade speed of some Enemy sprites, how the band's level
 * bends the range factor (boostMode raises it with the level, neutralMode leaves it, otherwise it
 * is lowered), the factor shown on stat items, extra copies per purchase, the song HUD's learn and
 * retry switches, and the slot mode (TrackSlots) the started game was set up with.
 * Game.options is the same object: contract offers and the tutorial choice of a new game.
 * The other names are the same object too: the battle rules (tour), the ability price and
 * learning factors (tuning), and the switches that units, the quiz and the game config read.
 * Until something sets them they keep these plain values.
 */
public class Settings {
	/** Fade speed that Enemy sets on respawn; Enemy's own initial value. */
	public float speedFactor;
	public boolean boostMode;
	public boolean neutralMode;
	public float bonusScale;
	public int extraBonus;
	public boolean retryUnlocked;
	public boolean learnMode;
	/** Label contract offers on (not 0) or off; on until something turns them off. */
	public int contractOffers;
	/** The new game's tutorial choice (NewGameScreen2 copies Game.hintsEnabled here). */
	public boolean hintsEnabled;
	/** TrackSlots' state (STATE_NORMAL ... STATE_VARIANT_A) when the game was started. */
	public int slotState;
	/** Battles (Game.tour): a free extra action per turn, points both sides start with, a tutorial battle. */
	public boolean extraActions;
	public int startPoints;
	public boolean tutorialActive;
	/** Abilities (Game.tuning): factors on an ability's price and recharge, ticks off its learning time, ticks held for after it. */
	public float costScale;
	public float incomeScale;
	public int timerBonus;
	public int pendingTicks;
	/** The Solo skill waits for its artist: the next member tapped plays the solo (Game.saveManager). */
	public boolean songSelectEnabled;
	/** The grant quiz pays items instead of one (Game.gameConfig). */
	public boolean bonusRewards;
	/** Boost particles on units (Game.boostState.active), at half rate in slow motion (Game.speedState). */
	public boolean active;
	public boolean slowMotion;
	/** Every member's glow forced on (Game.lockState). */
	public boolean locked;

	public Settings() {
		speedFactor = 1.5F;
		bonusScale = 1.0F;
		costScale = 1.0F;
		incomeScale = 1.0F;
		contractOffers = 1;
		slotState = TrackSlots.STATE_NORMAL;
	}

	/** TrackSlots.saveState: the chosen mode is kept for the game being started. */
	public void saveSlotState(int state) {
		slotState = state;
	}
}
