/*
 * Models one band member: recalculateStats folds raw abilities, four StatUpgrade slots and game
 * modifiers into statA–statF, and recalculateTotal turns abilities, level and egoMultiplier into
 * abilityTotal. Each day tick goes through dailyUpdate to the round for screenId, which charges
 * the power, counts down addiction, then earns points by rolling stats against random draws
 * (workState 0), recovers energy (1) or counts down a problem (2 and up, from setWorkState). A
 * full charge is spent by performJob according to jobType. While touring, updateMood drifts
 * egoCurrent around egoBaseline and may fire applyEgoProblem. saveState and loadState share
 * integer keys.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.game.event.BarFightEvent;
import com.game.event.BirthdayInsuranceEvent;
import com.game.event.DestroyedTracksEvent;
import com.game.event.DrunkenPerformanceEvent;
import com.game.event.MessageEvent;
import com.a.a.skills.PowerItem;
import com.a.a.upgrade.StatUpgrade;
import com.a.a.widget.Unit;

public class BandMember {
	/**
	 * Number of status effects taken by applyStatus; it accepts no more once this reaches 2, until
	 * resetStatusFlags sets it back to 0.
	 */
	public int effectCount;
	public int idleTicks;
	public float scaleFactor = 1.0F;
	/**
	 * Hiring-value total written only by recalculateTotal, so after an ability change it keeps its
	 * old value until recalculateTotal runs again.
	 */
	private int abilityTotal;
	public int fanCount;
	/**
	 * Raw abilities, kept between 0 and getMaxAbility by the add methods, while loadState and
	 * setAbilities write them unclamped; recalculateStats uses them as the base of the effective
	 * stats.
	 */
	int charisma;
	int singing;
	int stamina;
	int songwriting;
	int creativity;
	int live;
	public boolean statusFlagQ;
	public boolean isLeader;
	public int savedValue34;
	public boolean savedFlagO;
	// The birthday insurance (BirthdayInsuranceEvent); SeriousAccidentEvent pays out on it.
	public boolean savedFlagN;
	/**
	 * Set to 0.15 when a problem starts in setWorkState and run down by the delta passed to
	 * updateDisplay.
	 */
	public float workTimer;
	/**
	 * Saved and loaded only, except savedStateB, which startSleep zeroes and tickSleep counts up
	 * as the length of a sleep boost.
	 */
	private int savedStateH;
	private int savedStateG;
	private int savedStateF;
	private int savedStateE;
	private int savedStateD;
	private int savedStateC;
	private int savedStateB;
	public boolean unusedFlag;
	/**
	 * Ticks left in the current problem; tickProblem counts it down and brings the member back to
	 * work when it reaches 0.
	 */
	public int problemTicks;
	/**
	 * Level, 1 in the constructor and at most 5 through improveAbilities; it indexes LEVEL_BONUS
	 * directly and EGO_LEVEL_VALUES after clamping.
	 */
	private int levelIndex;
	/**
	 * Work energy from 0 to 1000: drained by consumeEnergy(false) while working, refilled by
	 * advanceRecording, rest and the no-album branch of round A.
	 */
	private float energy;
	/**
	 * Effect ids and messages of the first and second status effect applyStatus accepted.
	 */
	public int lastAbilityA;
	public int lastAbilityB;
	public String messageA;
	public String messageB;
	public float moodTimer;
	/**
	 * Last value of getMoodState seen by updateMood; it is saved and loaded with the member.
	 */
	int lastMoodState;
	/**
	 * While above 0, performJob refuses every power; updateMood counts it down once per call,
	 * touring or not.
	 */
	public int distractionTicks;
	public boolean isHighlighted;
	/**
	 * Raised by setWorkState so that the next updateDisplay plays sound 88 once and lowers it
	 * again.
	 */
	boolean pendingSound;
	/**
	 * Tour stamina from 0 to 1000: drained by consumeEnergy(true), refilled 75 at a time by
	 * advanceRecording(true), and read by computeGain to scale stats.
	 */
	public float recordingProgress;
	/**
	 * Decides how an addiction countdown ends in updateAddiction: cured when set, another incident
	 * when not.
	 */
	public boolean wasAddict;
	/**
	 * Once tickProblem sets it, the ability cap is 120, getMoodState always reports balance and
	 * ego changes are ignored.
	 */
	public boolean isEnlightened;
	/**
	 * 0 working, 1 exhausted and recovering, 2 or more away with a problem whose kind is
	 * statusType; isIdle counts 0 and 1 as present.
	 */
	public int workState;
	/**
	 * Power charge from 0 to 1000; addRecordingProgress fills it, and performJob needs it full and
	 * empties it.
	 */
	public float practiceProgress;
	/**
	 * Ticks spent off balance since the last ego problem; the higher it is, the likelier
	 * updateMood fires the next one.
	 */
	int moodTicks;
	/**
	 * Power kind 0–5 copied from a PowerItem by setJob; performJob, getJobImage and
	 * getAbilityWeights all switch on it.
	 */
	public int jobType;
	public String jobDescription;
	public int memberType;
	public int savedAbilityQ;
	/**
	 * 2 while addictionTicks counts down, 3 once an incident is due on the next working round
	 * tick, 0 when cured.
	 */
	public int addictionState;
	public int addictionTicks;
	/**
	 * Points the member earned, added by the rounds, rehearsal and good luck; resetMember zeroes
	 * it and isAwardWorthy tests it.
	 */
	public int egoPoints;
	public int bandIndex;
	public boolean wasRecruited;
	// Set by Band3 for the artist shown for hire: he will not join the band yet.
	public boolean refusesToJoin;
	/**
	 * Sleep boost from startSleep: while set, round points and creativity money are multiplied by
	 * venueRate; tickSleep, finishWork and setWorkState end it.
	 */
	public boolean isResting;
	/**
	 * Index handed to the album skill points and to trySpend; round A reads 0, 1 and 2 as the
	 * tech, song and stage bonus. -1 by default.
	 */
	public int assignedTour;
	private Game game;
	public float posX;
	public float posY;
	/**
	 * With posX and posY, written only by setOffsets, which passes its width and height here.
	 */
	public float posZ = 1.0F;
	public float posW = 1.0F;
	public int slotIndex;
	public boolean isActive;
	public int jobCount;
	public boolean isMale;
	/**
	 * Smoothed copies of practiceProgress and energy for display, eased toward their sources by
	 * updateDisplay.
	 */
	public float displayedEgo;
	public float displayedHappiness;
	/**
	 * Tour position: 0 recovers tour stamina, 5 sits out, the others play; it picks the picture
	 * state and the recording drain and gain multipliers.
	 */
	public int tourSlot;
	/**
	 * Added straight into abilityTotal by recalculateTotal.
	 */
	public int abilityBonus;
	public Unit pictureView;
	/**
	 * egoMultiplier scales abilityTotal (0.65 or 1.35 from status effects 8 and 9);
	 * energyMultiplier is set to 3 or 0 by effects 5 and 6.
	 */
	public float egoMultiplier;
	public float energyMultiplier;
	public Sprite animSpecial;
	public int rank;
	public boolean savedFlagQ;
	public int levelCode;
	public int positionIndex;
	/**
	 * Outer band of the ego gap, twice egoRange outside enlightenment; a gap beyond half of it is
	 * a dangerous mood state.
	 */
	public float egoWindow;
	public Sprite animSing;
	public boolean statusFlagY;
	public Sprite animPlay;
	public Sprite animBow;
	public boolean statusFlagX;
	public boolean statusFlagU;
	public boolean statusFlagV;
	public int moraleBonus;
	// Battle state, set and counted down by BattleController: status effects with their turns, and health.
	public boolean paralyzed, confused, shielded, boosted;
	public int paralyzedTurns, confusedTurns, boostTurns, battleCounter;
	public int health, maxHealth;
	// Taunt immunities shown beside the taunt-immunity buff in the battle panels.
	public boolean hasSecondImmunity, hasThirdImmunity;
	// Traits read by the battle (tough/fragile health, amplified evasion), expenses (frugal), album
	// work (sharesEffort, hangover), weekly checks (demandsAttention), pills, random reputation
	// events and item use (training). All start off.
	public boolean tough, fragile, amplified, frugal, sharesEffort, demandsAttention, refusesPills, negativeTrait, positiveTrait, recentlyDied, training;
	public int hangover;
	// Cleared once the comeback popup closes.
	public boolean comebackPending;
	// The album slot chosen for this member when an album is planned (0-2); negative while unassigned.
	public int role=-1;
	// Days left of the highlight (Band3.updateGigTimers).
	public int effectDays;
	public int successTotal;
	public int girlfriendState;
	// Raised to 2 once the messed-up-song hint has been shown for this member.
	public int noticeLevel;
	public Sprite animVictory;
	boolean assetsLoaded;
	public boolean statusFlagK;
	public Sprite animWalk;
	public boolean statusFlagI;
	public boolean isOnStage;
	public Sprite animStand;
	public Sprite animPose;
	public Sprite animHurt;
	public String name;
	public Sprite animLow;
	public boolean statusFlagW;
	public boolean statusFlagM;
	public int slotIdx;
	public int sessionTicks;
	public Sprite animHigh;
	public boolean statusFlagE;
	public boolean statusFlagJ;
	public boolean statusFlagD;
	public boolean statusFlagH;
	public int skillLevel;
	public int fameLevel;
	public boolean statusFlagG;
	public Unit visibleView;
	public Sprite animAttack;
	public boolean statusFlagS;
	public boolean statusFlagF;
	public boolean statusFlagT;
	public boolean statusFlagR;
	public boolean statusFlagP;
	public boolean statusFlagN2;
	public boolean statusFlagO2;
	public boolean statusFlagU2;
	public boolean statusFlagV2;
	public boolean statusFlagS2;
	public boolean statusFlagT2;
	/**
	 * Inner band of the ego gap, taken from EGO_LEVEL_VALUES; a gap beyond half of it is a weak or
	 * strong mood state.
	 */
	public float egoRange;
	public int statusType;
	public boolean statusFlagA;
	public Sprite animDeath;
	public Sprite portrait;
	/**
	 * The ego level the current ego settles toward, clamped to ±100 by adjustEgo.
	 */
	public float egoBaseline;
	/**
	 * Effective stats built by recalculateStats: statA charisma, statB singing, statC stamina,
	 * statD songwriting, statE creativity, statF live.
	 */
	public int statC;
	public int statB;
	public int statD;
	public int statF;
	public int statE;
	public int statA;
	public StatUpgrade[] effects;
	public boolean statusFlagZ;
	/**
	 * Per-level tables, both indexed by the member's level.
	 */
	public static final float[] EGO_LEVEL_VALUES;
	public static final int[] LEVEL_BONUS;
	/**
	 * Current ego, clamped to ±100 by adjustMood.
	 */
	public float egoCurrent;
	public boolean statusFlagL;
	public boolean statusFlagN;
	public boolean statusFlagO;

	static {
		// Bonus added to abilityTotal per level: level 2 adds 5000, level 5 adds 40000.
		LEVEL_BONUS = new int[] {0, 1000, 5000, 10000, 20000, 40000};
		// Ego range per level, narrowing as the level grows: level 1 tolerates a gap of 45 before
		// trouble, level 5 only 25.
		EGO_LEVEL_VALUES = new float[] {0.0F, 90.0F, 80.0F, 70.0F, 60.0F, 50.0F};
	}

	/**
	 * Abilities start at 0 and abilityTotal is not computed here; setAbilities or loadState must
	 * run before the member is rated.
	 */
	public BandMember(Game game, int memberType, int bandIndex, int slotIndex, boolean isMale) {
		this.statusFlagA = false;
		this.egoMultiplier = 1.0F;
		this.energyMultiplier = 1.0F;
		this.statusFlagD = false;
		this.statusFlagE = false;
		this.statusFlagF = false;
		this.statusFlagG = false;
		this.statusFlagH = false;
		this.statusFlagI = false;
		this.statusFlagJ = false;
		this.statusFlagK = false;
		this.statusFlagL = false;
		this.statusFlagM = false;
		this.statusFlagN2 = false;
		this.statusFlagO2 = false;
		this.workTimer = 0.0F;
		this.unusedFlag = false;
		this.statusFlagS2 = false;
		this.statusFlagT2 = false;
		this.statusFlagU2 = false;
		this.statusFlagV2 = false;
		this.moraleBonus = 0;
		this.abilityBonus = 0;
		this.isActive = true;
		this.savedAbilityQ = 0;
		this.addictionState = 0;
		this.addictionTicks = 0;
		this.egoPoints = 0;
		this.wasRecruited = false;
		this.assignedTour = -1;
		// Four upgrade slots; saveState and loadState walk this length, storing item ids from key
		// 100 on.
		this.effects = new StatUpgrade[4];
		this.memberType = memberType;
		this.isMale = isMale;
		this.bandIndex = bandIndex;
		this.slotIndex = slotIndex;
		this.game = game;
		// Starts with the power of id 0; loadState later replaces it with the saved job type.
		setJob(game.soundPlayer.findSubAbility(0));
		this.assignedTour = -1;
		this.egoCurrent = 0.0F;
		// Level 1 sets egoRange 90 and egoWindow 180 through updateEgoRange.
		this.setLevel(1);
		this.updateEgoRange();
		// Energy and power charge both start full, so a new member can work and use the power at
		// once.
		this.energy = 1000.0F;
		this.practiceProgress = 1000.0F;
		this.loadAnimations();
		int portraitFrame;
		// Bands 0–4 each have portrait arrays indexed by slot; any other bandIndex leaves animHigh
		// and animLow null.
		if (bandIndex == 3) {
			portraitFrame = slotIndex;
			this.animHigh = game.assets.highAnim3[portraitFrame];
			this.animLow = game.assets.lowAnim3[portraitFrame];
		} else if (bandIndex == 1) {
			this.animHigh = game.assets.highAnim1[slotIndex];
			this.animLow = game.assets.lowAnim1[slotIndex];
		} else if (bandIndex == 2) {
			this.animHigh = game.assets.highAnim2[slotIndex];
			this.animLow = game.assets.lowAnim2[slotIndex];
		} else if (bandIndex == 0) {
			this.animHigh = game.assets.highAnim0[slotIndex];
			this.animLow = game.assets.lowAnim0[slotIndex];
		} else if (bandIndex == 4) {
			this.animHigh = game.assets.highAnim4[slotIndex];
			this.animLow = game.assets.lowAnim4[slotIndex];
		}

		this.isActive = true;
		// Member type 33 starts inactive; every other type stays active.
		if (memberType == 33) {
			this.isActive = false;
		}

	}

	/**
	 * Reads only key 0 of a saved slot, the member type saveState writes first, with -1 as the
	 * default passed to loadInt, without building a member.
	 */
	public static int readSavedValue(String slotName, int defaultVal, Game game) {
		game.prefs.beginLoad(slotName, defaultVal);
		int result = game.prefs.loadInt(0, -1);
		game.prefs.finishLoad();
		return result;
	}

	/**
	 * Luck power (job 4): good luck credits the score at stake a second time, bad luck wipes it,
	 * and the rest of the range changes nothing.
	 */
	private void applyRandomBoost() {
		// The score at stake: on screen 5 the assigned album skill points or the band's energy
		// bank, on 12 the bonus points or this member's progress, on 20 the bonus happiness or the
		// happiness.
		int luckScore = 0;
		switch(this.game.screenId) {
		case 5:
			if (this.game.songState.albumInProgress) {
				luckScore = this.game.songState.getSkillPoints(this.assignedTour);
			} else if (this.game.modifiers.isOverride()) {
				luckScore = this.game.bandState.getEnergyBank();
			}
			break;
		case 12:
			if (this.game.songState.allMembersDone()) {
				luckScore = this.game.songState.bonusPoints;
			} else {
				luckScore = this.game.songState.getMemberProgress(this.bandIndex);
			}
			break;
		case 20:
			if (this.game.venueState.happiness >= this.game.venueState.targetHappiness) {
				luckScore = this.game.venueState.bonusHappiness;
			} else {
				luckScore = this.game.venueState.getHappiness();
			}
		default:
			break;
		}

		// Example: band skill 4 at level 3 gives chance 30, so a roll of 12 is good luck, 40 is
		// bad luck and 70 does nothing; levels other than 2 and 3 keep 20.
		int roll = this.game.random.nextInt(0, 100);
		int chance = 20;
		int luck = this.game.bandState.getSkillLevel(4);
		if (luck == 2) {
			chance = 20 + 5;
		} else if (luck == 3) {
			chance = 20 + 10;
		}

		// The band's luck skill widens the good-luck range; the next 25 points are bad luck
		boolean goodLuck = roll < chance;
		boolean badLuck = false;
		if (goodLuck) {
			badLuck = false;
		} else {
			int threshold = chance + 25;
			if (roll < threshold) {
				goodLuck = false;
				badLuck = true;
			}
		}

		int j;
		// The same score is paid again through the channel of the screen, so the pot doubles, and
		// egoPoints grows by it as well.
		if (goodLuck) {
			this.changeEgo(0.75F);
			this.game.audioMixer.playSoundEffect(10);
			this.egoPoints += luckScore;
			this.playEffect(0.5F);
			this.game.effectsState.addRingsAround(this.visibleView, 0.5F);
			this.showSpeechDelayed(this.game.strings.goodLuckSpeech(), 1.0F);
			switch(this.game.screenId) {
			case 5:
				if (this.game.songState.albumInProgress || this.game.modifiers.isOverride()) {
					boolean spent = this.game.bandState.trySpend(luckScore, this.assignedTour, true);
					if (spent && this.visibleView != null) {
						this.visibleView.acceptAlt4(luckScore, true, 0, this.game.effectsState, false);
					}
				}
				break;
			case 12:
				if (this.visibleView != null) {
					this.visibleView.acceptAlt3(luckScore, true, 0, this.game.effectsState, false);
				}

				this.game.bandState.applyEffect(this.bandIndex, luckScore, true);
				break;
			case 20:
				this.game.bandState.setFlag(luckScore, true);
				if (this.visibleView != null) {
					this.visibleView.acceptAlt(luckScore, true, 0, this.game.effectsState, false);
				}
			default:
				break;
			}
		} else if (badLuck) {
			// Bad luck zeroes the pot the score was read from, costs ego and shows a particle
			// burst.
			this.changeEgo(-0.75F);
			switch(this.game.screenId) {
			case 5:
				if (this.game.songState.albumInProgress) {
					this.game.songState.addSkillPoints(-this.game.songState.getSkillPoints(this.assignedTour), this.assignedTour);
				} else if (this.game.modifiers.isOverride()) {
					this.game.bandState.negativeStatReset = 0;
				}
				break;
			case 12:
				if (this.game.songState.allMembersDone()) {
					this.game.songState.bonusPoints = 0;
				} else {
					this.game.songState.memberProgress[this.bandIndex] = 0;
				}
				break;
			case 20:
				if (this.game.venueState.happiness >= this.game.venueState.targetHappiness) {
					this.game.venueState.bonusHappiness = 0;
					this.game.bonusMeter.reset();
				} else {
					this.game.venueState.happiness = 0;
				}
			default:
				break;
			}

			this.game.audioMixer.playSoundEffect(85);
			if (this.visibleView != null) {
				for (j = 0; j < 5; ++j) {
					this.game.effectsState.addParticle(16, this.visibleView.getCenterX(), this.visibleView.posY + this.visibleView.extentY * 0.4F, 40.0F, 0.1F * j, 1);
				}
			}

			this.addEnergy(0.5F);
			this.showSpeechDelayed(this.game.strings.badLuckSpeech(), 1.0F);
		} else {
			this.game.audioMixer.playSoundEffect(11);
		}

		this.playAnimation(goodLuck, badLuck);
	}

	/**
	 * Rehearsal power (job 3): pays a gain on the current screen and leaves the member at zero
	 * energy.
	 */
	private void performRehearsal() {
		int skill = this.game.bandState.getSkillLevel(3);
		int gain;
		// On screen 5 without album or override the gain is small, 3 plus a random offset between
		// -2 and 3, and is paid as money; otherwise it is 10 plus 5 per level of band skill 3
		// above 1 (levels 2–4), plus an offset between -5 and 5.
		if (this.game.screenId == 5 && !this.game.songState.albumInProgress && !this.game.modifiers.isOverride()) {
			gain = 3 + this.game.random.nextInt(-2, 3);
		} else {
			gain = 10;
			if (skill == 2) {
				gain = 10 + 5;
			} else if (skill == 3) {
				gain = 10 + 10;
			} else if (skill == 4) {
				gain = 10 + 15;
			}

			gain += this.game.random.nextInt(-5, 5);
		}

		// A negative offset can push the gain below 1; at least 1 is always paid.
		if (gain < 1) {
			gain = 1;
		}

		this.egoPoints += gain;
		// With energy at 0 the next round tick calls finishWork, so the member goes off to
		// recover.
		this.energy = 0.0F;
		this.game.audioMixer.playSoundEffect(13);
		this.showGlow();
		// The gain goes where the screen keeps its score: album trySpend or money on 5,
		// applyEffect on 12, setFlag on 20; marker kinds 0–3 label the floating number.
		switch(this.game.screenId) {
		case 5:
			if (this.game.songState.albumInProgress || this.game.modifiers.isOverride()) {
				boolean spent = this.game.bandState.trySpend(gain, this.assignedTour, true);
				if (spent && this.visibleView != null) {
					this.visibleView.acceptAlt4(gain, true, 0, this.game.effectsState, false);
				}

				this.game.effectsState.addMarker(1, gain, this.visibleView);
			} else {
				if (this.visibleView != null) {
					this.visibleView.acceptEvent(gain, true, 0, this.game.effectsState, false);
				}

				this.game.bandState.addMoney(gain, true);
				this.game.effectsState.addMarker(0, gain, this.visibleView);
			}
			break;
		case 12:
			if (this.visibleView != null) {
				this.visibleView.acceptAlt3(gain, true, 0, this.game.effectsState, false);
			}

			this.game.bandState.applyEffect(this.bandIndex, gain, true);
			this.game.effectsState.addMarker(3, gain, this.visibleView);
			break;
		case 20:
			this.game.bandState.setFlag(gain, true);
			if (this.visibleView != null) {
				this.visibleView.acceptAlt(gain, true, 0, this.game.effectsState, false);
			}

			this.game.effectsState.addMarker(2, gain, this.visibleView);
		default:
			break;
		}

	}

	/**
	 * Healing power (job 2): each member away with statusType 1 comes back to work at full energy;
	 * performJob calls it only when hasWorkingMember finds such a member.
	 */
	private void boostBandMembers() {
		this.game.audioMixer.playSoundEffect(16);

		for (int i = 0; i < this.game.bandState.artists.size; ++i) {
			BandMember member = this.game.bandState.artists.get(i);
			if (member.workState > 1 && member.statusType == 1) {
				member.workState = 0;
				member.problemTicks = 0;
				member.addEnergy(0.0F);
				member.showSpeechDelayed(this.game.strings.healedSpeech(), 0.0F);
				member.energy = 1000.0F;
				// The displayed value is set too, so the energy bar shows full at once instead of
				// easing up.
				member.displayedHappiness = 1000.0F;
			}
		}

		if (this.visibleView != null) {
			for (int i = 0; i < 5; ++i) {
				this.game.effectsState.addParticle(15, this.visibleView.getCenterX(), this.visibleView.posY + this.visibleView.extentY * 0.4F, 40.0F, i * 0.25F, 0);
			}
		}

	}

	/**
	 * Runs after every ability change and reads the raw abilities, so upgrades do not count toward
	 * the 100 each ability needs.
	 */
	private void unlockSkillLevel() {
		boolean fullyMaxed = true;
		if (this.getCharisma() < 100) {
			fullyMaxed = false;
		}

		if (this.getSongwriting() < 100) {
			fullyMaxed = false;
		}

		if (this.getLive() < 100) {
			fullyMaxed = false;
		}

		if (this.getCreativity() < 100) {
			fullyMaxed = false;
		}

		if (this.getStamina() < 100) {
			fullyMaxed = false;
		}

		if (this.getSinging() < 100) {
			fullyMaxed = false;
		}

		// Every ability at 100 unlocks the achievement for this band slot
		if (fullyMaxed) {
			int base = 0;
			switch(this.bandIndex) {
			case 0:
				base = 25;
				break;
			case 1:
				base = 30;
				break;
			case 2:
				base = 35;
				break;
			case 3:
				base = 40;
				break;
			case 4:
				base = 45;
				break;
			default:
				break;
			}

			// Example: bandIndex 2 and slot 1 unlock achievement 36; the base steps by 5 per band
			// from 25.
			base += this.slotIndex;
			this.game.achievements.unlock(base);
		}

	}

	/**
	 * Power 5: strikes the given unit through effectsState; when tryHitTarget returns false the
	 * reject speech is shown.
	 */
	private void reportPortrait(Unit unit) {
		this.game.audioMixer.playAttackSound(this.bandIndex, this.isMale);
		boolean isFull = this.game.effectsState.tryHitTarget(unit);
		if (!isFull) {
			this.showSpeechDelayed(this.game.strings.rejectSpeech(), 0.0F);
		}

	}

	/**
	 * Spends a charged power. During an encounter the member is queued instead; an uncharged
	 * power, or a member not at work using any power but the rest power (jobType 1), gets error
	 * sound 15, as do blocked modifiers and active distraction.
	 */
	public void performJob() {
		if (this.game.encounterSystem.encounterActive) {
			this.game.encounterSystem.queueMember(this);
		} else if (this.practiceProgress < 1000.0F || this.workState != 0 && this.jobType != 1) {
			this.game.audioMixer.playSoundEffect(15);
		} else if (!this.game.modifiers.blocked && this.distractionTicks <= 0) {
			int j;
			BandMember member;
			// Cases 1, 2 and 4 return early when their precondition fails and keep the charge; a
			// jobType outside 0–5 matches no case but still spends the charge below.
			switch(this.jobType) {
			case 0:
				this.startSleep();
				this.changeEgo(0.25F);
				break;
			case 1:
				if (!this.canWork()) {
					this.game.audioMixer.playSoundEffect(15);
					return;
				}

				this.changeEgo(-0.5F);

				// The rest power restores every present member, not only the one who used it.
				for (j = 0; j < this.game.bandState.artists.size; ++j) {
					member = this.game.bandState.artists.get(j);
					if (member == this) {
						member.rest(true);
					} else {
						member.rest(false);
					}
				}

				if (this.visibleView != null) {
					this.visibleView.stun(1.0F);
				}
				break;
			case 2:
				if (!this.hasWorkingMember()) {
					this.game.audioMixer.playSoundEffect(15);
					return;
				}

				this.changeEgo(-0.5F);
				this.boostBandMembers();
				if (this.visibleView != null) {
					this.visibleView.stun(1.0F);
				}
				break;
			case 3:
				this.performRehearsal();
				if (this.visibleView != null) {
					this.game.bandState.onNotice(this.visibleView);
					this.visibleView.stun(1.0F);
				}

				this.changeEgo(0.25F);
				break;
			case 4:
				if (!this.canTour()) {
					this.game.audioMixer.playSoundEffect(15);
					return;
				}

				this.applyRandomBoost();
				if (this.visibleView != null) {
					this.visibleView.stun(1.0F);
				}
				break;
			case 5:
				this.reportPortrait(this.visibleView);
				if (this.visibleView != null) {
					this.visibleView.stun(1.0F);
				}
			}

			if (this.game.modifiers.autoRecruit) {
				this.game.bandState.addMoney(1, false);
			}

			// The band skill for this job type is upgraded once per use, twice under statusFlagO2.
			this.game.bandState.upgradeSkillBoost(this.jobType);
			if (this.statusFlagO2) {
				this.game.bandState.upgradeSkillBoost(this.jobType);
			}

			// With this status a coin flip decides whether the power or only its display is reset
			if (this.statusFlagR) {
				if (this.game.random.nextInt(1, 100) <= 50) {
					this.practiceProgress = 0.0F;
				} else {
					this.displayedEgo = 0.0F;
				}
			} else {
				// Emptying the charge means addRecordingProgress must refill it to 1000 before the
				// next use.
				this.practiceProgress = 0.0F;
			}
		} else {
			this.game.audioMixer.playSoundEffect(15);
		}
	}

	/**
	 * Called each round tick while workState is 2 or more. At 0 the member returns at workState 0
	 * and statusType picks the message: 0 rehab cure, 2 enlightenment, 3 ego speech; other kinds
	 * come back silently.
	 */
	public void tickProblem() {
		--this.problemTicks;
		if (this.problemTicks <= 0) {
			this.workState = 0;
			this.game.audioMixer.playArtistReturns();
			this.addEnergy(0.0F);
			if (this.statusType == 0) {
				this.game.popupLayer.enqueue(new MessageEvent("Thanks to rehab, " + this.name + "\'s addiction has been cured.", "PROBLEM SOLVED"));
				this.showSpeechDelayed("I\'m back!", 0.0F);
			} else if (this.statusType == 2) {
				String spaker = "his";
				if (!this.isMale) {
					spaker = "her";
				}

				int limit = 120;
				this.game.popupLayer.enqueue(new MessageEvent(this.name + " has returned from India. We don\'t know exactly what happened there, but apparently it was effective, because " + spaker + " ability cap has now increased to " + limit + ", and " + spaker + " ego will be always in balance from now on.", "ENLIGHTENED"));
				this.isEnlightened = true;
				this.showSpeechDelayed(this.game.strings.enlightenedSpeech(), 0.0F);
				// Ego is zeroed and updateEgoRange switches to the enlightened range 200 and
				// window 10.
				this.egoBaseline = 0.0F;
				this.egoCurrent = 0.0F;
				this.updateEgoRange();
			} else if (this.statusType == 3) {
				String says = this.game.strings.egoSpeech(this.egoCurrent > this.egoBaseline);
				this.showSpeechDelayed(says, 0.0F);
			}
		}

	}

	/**
	 * Sends a present member (workState 0 or 1) into recovery at workState 1 and ends a sleep
	 * boost; members away with a problem are left alone. Recovery ends in advanceRecording once
	 * energy reaches 1000.
	 */
	public void finishWork() {
		if (this.workState <= 1) {
			this.workState = 1;
			this.isResting = false;
			if (this.visibleView != null) {
				this.visibleView.setState(4);
			}

		}
	}

	public int getStatA() {
		return this.statA;
	}

	/** Charisma (statA), the skill the interview answers and the fan bonus count. */
	public int getSkill() {
		return this.statA;
	}

	public int getStatB() {
		return this.statB;
	}

	public int getStatC() {
		return this.statC;
	}

	public int getStatD() {
		return this.statD;
	}

	public int getBandIndex() {
		return this.bandIndex;
	}

	public int getStatE() {
		return this.statE;
	}

	public int getStatF() {
		return this.statF;
	}

	public int getWorkState() {
		return this.workState;
	}

	public int getLevel() {
		return this.levelIndex;
	}

	public float getEnergy() {
		return this.energy;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * The add methods and improveAbilities clamp every ability to this cap.
	 */
	public int getMaxAbility() {
		return this.isEnlightened ? 120 : 100;
	}

	public int getCreativity() {
		return this.creativity;
	}

	public int getCharisma() {
		return this.charisma;
	}

	public int getSongwriting() {
		return this.songwriting;
	}

	public int getLive() {
		return this.live;
	}

	public int getStamina() {
		return this.stamina;
	}

	public int getSinging() {
		return this.singing;
	}

	/**
	 * Example: abilityTotal 7000, moraleBonus 0 and a 20 percent discount give 21000 × 0.8 =
	 * 16800.
	 */
	public int getEffectiveRating() {
		int base = this.abilityTotal * 3 + this.moraleBonus;
		if (this.game.modifiers.discountPercent > 0) {
			base = (int)((float)base * ((100.0F - (float)this.game.modifiers.discountPercent) / 100.0F));
		}

		return base;
	}

	/** What hiring the artist costs: his effective rating. */
	public int getHiringCost() {
		return this.getEffectiveRating();
	}

	/**
	 * Rebuilds statA–statF from the raw abilities. A member outside the band keeps the raw values;
	 * a band member gets each upgrade added (scaled by statBoost) and then per-stat multipliers.
	 */
	public void recalculateStats() {
		this.statA = this.charisma;
		this.statE = this.creativity;
		this.statD = this.songwriting;
		this.statF = this.live;
		this.statC = this.stamina;
		this.statB = this.singing;
		if (this.game.bandState.containsArtist(this)) {
			for (int i = 0; i < this.effects.length; ++i) {
				StatUpgrade item = this.effects[i];
				if (item != null) {
					this.statA += (int)((float)item.charisma * this.game.modifiers.statBoost);
					this.statE += (int)((float)item.creativity * this.game.modifiers.statBoost);
					this.statD += (int)((float)item.songwriting * this.game.modifiers.statBoost);
					this.statF += (int)((float)item.live * this.game.modifiers.statBoost);
					this.statC += (int)((float)item.stamina * this.game.modifiers.statBoost);
					this.statB += (int)((float)item.playing * this.game.modifiers.statBoost);
				}
			}

			// Pre-scale values, kept to detect a scale that truncation swallowed.
			int halfA = this.statA;
			int halfE = this.statE;
			int halfD = this.statD;
			int halfF = this.statF;
			int halfC = this.statC;
			int halfB = this.statB;
			float mmScaleA = 1.0F;
			// While a battle runs, confusion halves every stat; statusFlagT2 adds
			// bonusPercent only when the member is neither confused nor paralyzed. Example:
			// bonusPercent 30 gives ×1.3.
			if (this.game.budgetState.battleRunning) {
				if (this.confused) {
					mmScaleA = 1.0F * 0.5F;
				}

				if (!this.confused && !this.paralyzed && this.statusFlagT2) {
					float budgetBoost = (100.0F + this.game.budgetState.bonusPercent) / 100.0F;
					mmScaleA *= budgetBoost;
				}
			}

			// Stamina gets ×1.2 when one of the three upgrade flags matches its own pair of season
			// type and plan type.
			boolean summerBoost = false;
			if (this.game.modifiers.upgradeBoostA && this.game.gameState.getSeasonType() == 1 && this.game.modifiers.getCurrentPlan().planType == 2) {
				summerBoost = true;
			}

			if (this.game.modifiers.upgradeBoostB && this.game.gameState.getSeasonType() == 0 && this.game.modifiers.getCurrentPlan().planType == 1) {
				summerBoost = true;
			}

			if (this.game.modifiers.upgradeBoostC && this.game.gameState.getSeasonType() == 2 && this.game.modifiers.getCurrentPlan().planType == 0) {
				summerBoost = true;
			}

			if (this.isHighlighted) {
				mmScaleA *= 1.1F;
			}

			if (this.game.modifiers.scoreBoost && this.game.bandState.bonusPoints > 0) {
				mmScaleA *= 1.2F;
			}

			// mmScaleA is the common factor; creativity, songwriting, live and singing also take
			// bonusScaleA–D, while stamina takes only the season bonus.
			float mmScaleB = this.game.modifiers.bonusScaleA * mmScaleA;
			float mmScaleC = this.game.modifiers.bonusScaleB * mmScaleA;
			float mmScaleD = this.game.modifiers.bonusScaleC * mmScaleA;
			float mmScaleE = this.game.modifiers.bonusScaleD * mmScaleA;
			float mmScaleF = mmScaleA;
			if (summerBoost) {
				mmScaleF = 1.2F * mmScaleA;
			}

			// Creativity gets +25% only outside venues, recording and album work, and only while
			// ignoreStat is off.
			if (this.game.modifiers.doubleSkillGain && !this.game.venueState.active && !this.game.songState.recording && !this.game.songState.albumInProgress && !this.game.modifiers.ignoreStat) {
				mmScaleB *= 1.25F;
			}

			// Hype cuts songwriting by getHypeBonus percent: a bonus of 20 gives ×0.8.
			if (this.game.bandState.getHypeLevel() > 0) {
				float hypeScale = (100.0F - (float)this.game.bandState.getHypeBonus()) / 100.0F;
				mmScaleC *= hypeScale;
			}

			this.statA = (int)((float)this.statA * mmScaleA);
			this.statE = (int)((float)this.statE * mmScaleB);
			this.statD = (int)((float)this.statD * mmScaleC);
			this.statF = (int)((float)this.statF * mmScaleD);
			this.statC = (int)((float)this.statC * mmScaleF);
			this.statB = (int)((float)this.statB * mmScaleE);
			// A scale that truncation swallowed still moves the stat by one
			if (this.statA == halfA) {
				if (mmScaleA > 1.0F) {
					++this.statA;
				} else if (mmScaleA < 1.0F) {
					--this.statA;
				}
			}

			if (this.statE == halfE) {
				if (mmScaleB > 1.0F) {
					++this.statE;
				} else if (mmScaleB < 1.0F) {
					--this.statE;
				}
			}

			if (this.statD == halfD) {
				if (mmScaleC > 1.0F) {
					++this.statD;
				} else if (mmScaleC < 1.0F) {
					--this.statD;
				}
			}

			if (this.statF == halfF) {
				if (mmScaleD > 1.0F) {
					++this.statF;
				} else if (mmScaleD < 1.0F) {
					--this.statF;
				}
			}

			if (this.statC == halfC) {
				if (mmScaleF > 1.0F) {
					++this.statC;
				} else if (mmScaleF < 1.0F) {
					--this.statC;
				}
			}

			if (this.statB == halfB) {
				if (mmScaleE > 1.0F) {
					++this.statB;
				} else if (mmScaleE < 1.0F) {
					--this.statB;
				}
			}

			// The step above can leave a zero stat at -1; no stat is left below 0.
			if (this.statA < 0) {
				this.statA = 0;
			}

			if (this.statE < 0) {
				this.statE = 0;
			}

			if (this.statD < 0) {
				this.statD = 0;
			}

			if (this.statF < 0) {
				this.statF = 0;
			}

			if (this.statC < 0) {
				this.statC = 0;
			}

			if (this.statB < 0) {
				this.statB = 0;
			}

		}
	}

	/**
	 * The year's award check on egoPoints (the points earned this year): never at or below 350
	 * (400 when not mainstream, fameAheadOfFans); above that, only when the points also exceed a
	 * random draw from 350–800 (400–1200).
	 */
	public boolean isAwardWorthy() {
		boolean shouldLeave = true;
		if (this.game.bandState.fameAheadOfFans) {
			if (this.egoPoints <= 350 || this.egoPoints <= this.game.random.nextInt(350, 800)) {
				shouldLeave = false;
			}
		} else if (this.egoPoints <= 400 || this.egoPoints <= this.game.random.nextInt(400, 1200)) {
			shouldLeave = false;
		}

		return shouldLeave;
	}

	/**
	 * Clears the effects applyStatus sets and both multipliers, then reruns recalculateTotal
	 * because egoMultiplier is part of abilityTotal; effectCount 0 lets two new effects in.
	 */
	public void resetStatusFlags() {
		this.effectCount = 0;
		this.statusFlagN = false;
		this.statusFlagO = false;
		this.statusFlagP = false;
		this.statusFlagQ = false;
		this.statusFlagR = false;
		this.statusFlagS = false;
		this.statusFlagT = false;
		this.statusFlagU = false;
		this.statusFlagV = false;
		this.statusFlagW = false;
		this.statusFlagX = false;
		this.statusFlagY = false;
		this.statusFlagZ = false;
		this.statusFlagA = false;
		this.egoMultiplier = 1.0F;
		this.energyMultiplier = 1.0F;
		this.statusFlagD = false;
		this.statusFlagE = false;
		this.statusFlagF = false;
		this.statusFlagG = false;
		this.statusFlagH = false;
		this.statusFlagI = false;
		this.statusFlagJ = false;
		this.statusFlagK = false;
		this.statusFlagL = false;
		this.statusFlagM = false;
		this.statusFlagN2 = false;
		this.statusFlagO2 = false;
		this.recalculateTotal();
	}

	/**
	 * Image per power kind; other values fall back to the default image.
	 */
	public Sprite getJobImage() {
		switch(this.jobType) {
		case 0:
			return this.game.assets.jobImage0;
		case 1:
			return this.game.assets.jobImage1;
		case 2:
			return this.game.assets.jobImage2;
		case 3:
			return this.game.assets.jobImage3;
		case 4:
			return this.game.assets.jobImage4;
		case 5:
			return this.game.assets.jobImage5;
		default:
			return this.game.assets.jobImageDefault;
		}
	}

	/**
	 * Text for an off-balance mood; a balanced mood yields "ERROR", so it serves mood states 1–4.
	 */
	public String describeEgo() {
		int level = this.getMoodState();
		String str;
		if (level == 4) {
			str = String.format("%s\'s ego has grown dangerously big. Some very bad things can happen.", this.name);
		} else if (level == 3) {
			str = String.format("%s\'s ego has decreased to a dangerously low level. Some very bad things can happen.", this.name);
		} else if (level == 2) {
			str = String.format("%s\'s ego is stronger than it should be. Some bad things can happen.", this.name);
		} else if (level == 1) {
			str = String.format("%s\'s ego is weaker than it should be. Some bad things can happen.", this.name);
		} else {
			str = "ERROR";
		}

		return str;
	}

	/**
	 * The baseline moves by amount and is clamped to ±100; while enlightened the call does
	 * nothing.
	 */
	public void adjustEgo(float amount) {
		if (!this.isEnlightened) {
			this.egoBaseline += amount;
			this.updateEgoRange();
			if (this.egoBaseline > 100.0F) {
				this.egoBaseline = 100.0F;
			} else if (this.egoBaseline < -100.0F) {
				this.egoBaseline = -100.0F;
			}

		}
	}

	public void setOffsets(float x, float y, float w, float h) {
		this.posX = x;
		this.posY = y;
		this.posZ = w;
		this.posW = h;
	}

	/**
	 * Only while touring and not enlightened. Unforced changes grow ×1.5 under statusFlagN2 and
	 * ×1.65 under guideline 0, so with both -0.5 becomes -1.2375; force skips both, as updateMood
	 * does for its upward pulls.
	 */
	public void adjustMood(float amount, boolean force) {
		if (!this.isEnlightened && this.game.bandState.isTouring()) {
			if (!force) {
				if (this.statusFlagN2) {
					amount *= 1.5F;
				}

				if (this.game.bandState.isGuidelineActive(0)) {
					amount *= 1.65F;
				}
			}

			this.egoCurrent += amount;
			if (this.egoCurrent < -100.0F) {
				this.egoCurrent = -100.0F;
			}

			if (this.egoCurrent > 100.0F) {
				this.egoCurrent = 100.0F;
			}

		}
	}

	// kind: 0 lost tour happiness, 1 lost recordings, 2 drained band energy, 3 disappearance, 4 money taken or powers disabled
	public void applyEgoProblem(int kind) {
		if (!this.isEnlightened) {
			// Severe means a dangerous state (3 or 4); strong means a big ego (2 or 4).
			int level = this.getMoodState();
			boolean severe = false;
			boolean strongEgo = false;
			if (level == 4 || level == 3) {
				severe = true;
			}

			if (level == 4 || level == 2) {
				strongEgo = true;
			}

			String headline;
			if (strongEgo) {
				headline = "STRONG EGO CAUSES PROBLEMS";
			} else {
				headline = "WEAK EGO CAUSES PROBLEMS";
			}

			if (strongEgo && severe) {
				this.changeEgo(-0.0F);
			} else if (!strongEgo && severe) {
				this.changeEgo(0.0F);
			}

			// The baseline moves 1 point, or 3 when severe, toward the side the ego went, so
			// repeated problems shift where balance lies.
			if (strongEgo) {
				if (severe) {
					this.adjustEgo(3.0F);
				} else {
					this.adjustEgo(1.0F);
				}
			} else if (severe) {
				this.adjustEgo(-3.0F);
			} else {
				this.adjustEgo(-1.0F);
			}

			String spaker = "his";
			if (!this.isMale) {
				spaker = "her";
			}

			String himer = "him";
			if (!this.isMale) {
				himer = "her";
			}

			String hher = "he";
			if (!this.isMale) {
				hher = "she";
			}

			String says;
			// Example: happiness 30 and not severe: 20% is 6, raised to the minimum 10; with
			// happiness 5 the loss is capped at 5, and at 0 nothing is taken.
			if (kind == 0) {
				int loss = (int)((float)this.game.venueState.happiness * 0.2F);
				if (severe) {
					loss = (int)((float)this.game.venueState.happiness * 0.4F);
				}

				if (loss < 10) {
					loss = 10;
				}

				if (loss > this.game.venueState.happiness) {
					loss = this.game.venueState.happiness;
				}

				if (loss > 0) {
					this.game.venueState.happiness -= loss;
					if (strongEgo) {
						says = this.name + "\'s big ego has made " + himer + " very difficult to work with. " + hher + " has behaved arrogantly during the tour, mocking the audience and acting like a spoiled princess.";
					} else {
						says = this.name + "\'s low ego is affecting " + spaker + " performance in a bad way. " + hher + " has been very apathetic and uninspiring during the tour and has messed up many songs.";
					}

					String total = says + " Because of this, you have lost lots of happiness.";
					this.game.popupLayer.enqueue(new MessageEvent(total, headline));
					says = this.game.strings.egoSpeech(this.egoCurrent > this.egoBaseline);
					this.showSpeechDelayed(says, 0.0F);
				}
			} else {
				int i;
				if (kind == 1) {
					i = this.bandIndex;
					String head;
					// A strong ego messes with another member's recordings instead of its own
					if (strongEgo) {
						// The shuffled list makes the victim random: the first member in it with
						// another bandIndex is chosen, and if none exists the member's own index
						// stays.
						this.game.bandState.resetArtistList();

						for (int j = 0; j < this.game.bandState.shuffledArtists.size; ++j) {
							BandMember member = this.game.bandState.shuffledArtists.get(j);
							int newIdx = member.bandIndex;
							if (newIdx != this.bandIndex) {
								i = newIdx;
								break;
							}
						}
					}

					// The loss is 25% of salesGoal, 50% when severe, capped by the victim's
					// progress: salesGoal 400 and progress 60 lose 60.
					if (i >= 0 && i < 5) {
						int loss = (int)((float)this.game.songState.salesGoal * 0.25F);
						if (severe) {
							loss = (int)((float)this.game.songState.salesGoal * 0.5F);
						}

						if (loss > this.game.songState.memberProgress[i]) {
							loss = this.game.songState.memberProgress[i];
						}

						if (loss > 0) {
							this.game.songState.memberProgress[i] -= loss;
							if (i == this.bandIndex) {
								head = this.name + " has had a nervous breakdown in the studio and accidentally messed up some of " + spaker + " recordings.";
								says = this.game.strings.egoSpeech(this.egoCurrent > this.egoBaseline);
								this.showSpeechDelayed(says, 0.0F);
							} else {
								BandMember target = this.game.bandState.findArtistById(i);
								head = this.name + " has started acting like a boss in the studio and has now messed with " + target.name + "\'s recordings. Lots of recordpoints were lost.";
								if (target.getWorkState() == 0) {
									target.showSpeechDelayed(this.game.strings.breakdownSpeech(), 0.0F);
								}
							}

							this.game.popupLayer.enqueue(new MessageEvent(head, headline));
						}
					}
				} else {
					String says2;
					// Every present member (workState 0 or 1) loses energy and power charge and
					// goes to recover; a severe case also lowers the band mood.
					if (kind == 2) {
						if (strongEgo) {
							says2 = this.name + "\'s arrogant and egoistic attitude has caused tension between band members. Now there\'s been a fight which has drained all energy.";
						} else {
							says2 = this.name + " has been really gloomy lately and it has affected other members too and made them depressed. All of their energy is gone.";
						}

						if (severe) {
							this.game.bandState.changeMood(-1);
							says2 = says2 + " Band\'s mood has dropped.";
						}

						this.game.popupLayer.enqueue(new MessageEvent(says2, headline));
						says2 = this.game.strings.egoSpeech(this.egoCurrent > this.egoBaseline);
						this.showSpeechDelayed(says2, 0.0F);

						for (i = 0; i < this.game.bandState.artists.size; ++i) {
							BandMember member = this.game.bandState.artists.get(i);
							if (member.workState <= 1) {
								member.energy = 0.0F;
								member.finishWork();
								member.addEnergy(0.0F);
								member.practiceProgress = 0.0F;
							}
						}
					} else if (kind == 3) {
						// The absence is a draw between 7 and 12 ticks, or 14 and 20 when severe,
						// run by setWorkState kind 3 and ended by tickProblem.
						i = 0;
						if (severe) {
							i = this.game.random.nextInt(14, 20);
						} else {
							i = this.game.random.nextInt(7, 12);
						}

						if (strongEgo) {
							says2 = this.name + " has disappeared without saying anything. Apparently " + hher + " thinks " + hher + " is such a big star that " + hher + " doesn\'t need to obey any schedules.";
						} else {
							says2 = this.name + " hasn\'t been feeling good, and now " + hher + " has disappeared somewhere.";
						}

						says2 = says2 + " There\'s no telling when " + hher + " will be back.";
						this.game.popupLayer.enqueue(new MessageEvent(says2, headline));
						this.setWorkState(i, 3);
					} else if (kind == 4) {
						if (strongEgo) {
							// Example: money 200000 and not severe: 2.5% is 5000, raised to the
							// minimum 10000; a balance below 10000 is taken in full.
							i = (int)((float)this.game.bandState.getMoneyInt() * 0.025F);
							if (severe) {
								i = (int)((float)this.game.bandState.getMoneyInt() * 0.05F);
							}

							if (i < 10000) {
								i = 10000;
							}

							if (i > this.game.bandState.getMoneyInt()) {
								i = this.game.bandState.getMoneyInt();
							}

							if (i > 0) {
								says2 = this.name + " has taken " + GameUtil.addThousandsSeparatorsInt(i) + "$ from the band\'s account for " + spaker + " personal use.";
								this.game.popupLayer.enqueue(new MessageEvent(says2, headline));
								this.game.bandState.addStat((long)(-i), 0);
								says2 = this.game.strings.egoSpeech(this.egoCurrent > this.egoBaseline);
								this.showSpeechDelayed(says2, 0.0F);
							}
						} else {
							// A weak ego disables the powers of every member for 7 ticks, 14 when
							// severe, because performJob refuses while distractionTicks is above
							// 0.
							i = 7;
							if (severe) {
								i = 14;
							}

							says2 = this.name + " has been feeling low, and it has started to affect other band members also. All powers are momentarily disabled.";
							this.game.popupLayer.enqueue(new MessageEvent(says2, headline));
							says2 = this.game.strings.egoSpeech(this.egoCurrent > this.egoBaseline);
							this.showSpeechDelayed(says2, 0.0F);

							for (int j = 0; j < this.game.bandState.artists.size; ++j) {
								BandMember member = this.game.bandState.artists.get(j);
								member.distractionTicks = i;
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Adds to one raw ability, in getStatByIndex order (0 charisma, 1 songwriting, 2 creativity, 3
	 * live, 4 stamina, 5 singing); other values change nothing.
	 */
	public void triggerEgoEffect(int effect, int newValue) {
		if (effect == 0) {
			this.addCharisma(newValue);
		}

		if (effect == 1) {
			this.addSongwriting(newValue);
		}

		if (effect == 2) {
			this.addCreativity(newValue);
		}

		if (effect == 3) {
			this.addLive(newValue);
		}

		if (effect == 4) {
			this.addStamina(newValue);
		}

		if (effect == 5) {
			this.addSinging(newValue);
		}

	}

	/**
	 * ticks is the age advanceTour raises; pos and level are the birthday day and month it
	 * compares.
	 */
	public void setTourInfo(int ticks, int pos, int level) {
		this.sessionTicks = ticks;
		this.positionIndex = pos;
		this.levelCode = level;
	}

	/**
	 * The raw abilities are set unclamped, then both derived values are rebuilt, stats first.
	 */
	public void setAbilities(int cha, int cre, int song, int liv, int sta, int sing) {
		this.charisma = cha;
		this.creativity = cre;
		this.songwriting = song;
		this.live = liv;
		this.stamina = sta;
		this.singing = sing;
		this.recalculateStats();
		this.recalculateTotal();
	}

	/**
	 * The previous item in the slot is unlinked first; slot must be 0–3, since removeEffect skips
	 * an out-of-range slot but the array store here would throw.
	 */
	public void setEffect(StatUpgrade item, int slot) {
		this.removeEffect(slot);
		this.effects[slot] = item;
		this.recalculateStats();
	}

	public void setJob(PowerItem item) {
		this.jobType = item.type;
		this.jobDescription = item.description;
	}

	/**
	 * Only a new view is set up; a working member who is not resting starts in view state 3, and a
	 * resting member gets the sleep burst.
	 */
	public void setMainView(Unit unit) {
		if (this.visibleView != unit) {
			this.visibleView = unit;
			unit.update(0.0F);
			unit.updateFrame();
			unit.onIdle();
			this.recalculateStats();
			if (this.workState == 0 && !this.isResting) {
				unit.setState(3);
			}

			if (this.isResting) {
				this.game.effectsState.addDeathBurst(this.visibleView, true);
			}

		}
	}

	public void showSpeech(String txt) {
		if (this.visibleView != null) {
			this.visibleView.acceptLabel(txt, this.game.effectsState);
		}

	}

	/**
	 * Speech shows only for present members (workState 0 or 1) with a view; member type 31 always
	 * shows "..." instead of the text.
	 */
	public void showSpeechDelayed(String txt, float delay) {
		if (this.workState <= 1) {
			if (this.visibleView != null) {
				String txt2 = txt;
				if (this.memberType == 31) {
					txt2 = "...";
				}

				this.visibleView.showLabel(txt2, delay, this.game.effectsState);
			}

		}
	}

	/**
	 * Reads the keys saveState writes, in the same order; keys 24 and 32 are used by neither, and
	 * the level goes through setLevel so the ego range follows it.
	 */
	public void loadState(String slotName, int defaultVal) {
		this.game.prefs.beginLoad(slotName, defaultVal);
		this.memberType = this.game.prefs.loadInt(0, 0);
		this.savedAbilityQ = this.game.prefs.loadInt(1, 0);
		this.addictionState = this.game.prefs.loadInt(2, 0);
		this.addictionTicks = this.game.prefs.loadInt(3, 0);
		this.egoPoints = this.game.prefs.loadInt(4, 0);
		this.sessionTicks = this.game.prefs.loadInt(5, 0);
		this.jobType = this.game.prefs.loadInt(6, 0);
		this.statusType = this.game.prefs.loadInt(7, 0);
		this.assignedTour = this.game.prefs.loadInt(8, -1);
		this.problemTicks = this.game.prefs.loadInt(9, 0);
		this.savedStateB = this.game.prefs.loadInt(10, 0);
		this.workState = this.game.prefs.loadInt(11, 0);
		this.savedStateC = this.game.prefs.loadInt(12, 0);
		this.savedStateD = this.game.prefs.loadInt(13, 0);
		this.savedStateE = this.game.prefs.loadInt(14, 0);
		this.savedStateF = this.game.prefs.loadInt(15, 0);
		this.savedStateG = this.game.prefs.loadInt(16, 0);
		this.savedStateH = this.game.prefs.loadInt(17, 0);
		this.charisma = this.game.prefs.loadInt(18, 0);
		this.singing = this.game.prefs.loadInt(19, 0);
		this.stamina = this.game.prefs.loadInt(20, 0);
		this.songwriting = this.game.prefs.loadInt(21, 0);
		this.creativity = this.game.prefs.loadInt(22, 0);
		this.live = this.game.prefs.loadInt(23, 0);
		int idx = this.game.prefs.loadInt(25, 0);
		this.setLevel(idx);
		this.energy = this.game.prefs.loadFloat(26, 0.0F);
		this.wasRecruited = this.game.prefs.loadBoolean(27, false);
		this.isResting = this.game.prefs.loadBoolean(28, false);
		this.savedFlagN = this.game.prefs.loadBoolean(29, false);
		this.savedFlagO = this.game.prefs.loadBoolean(30, false);
		this.isLeader = this.game.prefs.loadBoolean(31, false);
		this.isHighlighted = this.game.prefs.loadBoolean(33, false);
		this.savedValue34 = this.game.prefs.loadInt(34, 0);
		this.savedFlagQ = this.game.prefs.loadBoolean(35, false);
		this.practiceProgress = this.game.prefs.loadFloat(36, 0.0F);
		this.wasAddict = this.game.prefs.loadBoolean(37, false);
		this.isEnlightened = this.game.prefs.loadBoolean(38, false);
		this.egoCurrent = this.game.prefs.loadFloat(39, 0.0F);
		this.lastMoodState = this.game.prefs.loadInt(40, 0);
		this.moodTicks = this.game.prefs.loadInt(41, 0);
		this.distractionTicks = this.game.prefs.loadInt(42, 0);
		this.egoBaseline = this.game.prefs.loadFloat(43, 0.0F);

		int i;
		// Effect slots are stored by item id from key 100 on, -1 marks an empty slot
		for (i = 0; i < this.effects.length; ++i) {
			int id = this.game.prefs.loadInt(i + 100, -1);
			if (id != -1) {
				StatUpgrade item = (StatUpgrade)this.game.settingsState.findById(id);
				// An id settingsState cannot resolve leaves the slot empty.
				if (item != null) {
					item.setBand(this, i);
				}
			}
		}

		this.game.prefs.finishLoad();
		// A saved job type with no matching power falls back to power 0.
		i = this.jobType;
		PowerItem job = this.game.soundPlayer.findSubAbility(i);
		if (job == null) {
			job = this.game.soundPlayer.findSubAbility(0);
		}

		this.setJob(job);
		// abilityTotal is rebuilt from the loaded abilities and level.
		this.recalculateTotal();
	}

	/**
	 * Moves the current ego 0.5 toward the baseline per call without overshooting: 10 against a
	 * baseline of 10.3 becomes 10.3; immediate jumps straight there.
	 */
	public void settleEgo(boolean immediate) {
		if (immediate) {
			this.egoCurrent = this.egoBaseline;
		} else {
			if (this.egoCurrent < this.egoBaseline) {
				this.egoCurrent += 0.5F;
				if (this.egoCurrent > this.egoBaseline) {
					this.egoCurrent = this.egoBaseline;
				}
			} else if (this.egoCurrent > this.egoBaseline) {
				this.egoCurrent -= 0.5F;
				if (this.egoCurrent < this.egoBaseline) {
					this.egoCurrent = this.egoBaseline;
				}
			}

		}
	}

	/**
	 * Forwards the good-luck and bad-luck flags from applyRandomBoost to the view.
	 */
	public void playAnimation(boolean mode1, boolean mode2) {
		if (this.visibleView != null) {
			this.visibleView.acceptPair(mode1, mode2, this.game.effectsState);
		}

	}

	/**
	 * Colour set per power kind; other values get the default set.
	 */
	public float[] getAbilityWeights() {
		switch(this.jobType) {
		case 0:
			return this.game.assets.colorsBand0;
		case 1:
			return this.game.assets.colorsBand1;
		case 2:
			return this.game.assets.colorsBand2;
		case 3:
			return this.game.assets.colorsBand3;
		case 4:
			return this.game.assets.colorsBand4;
		case 5:
			return this.game.assets.colorsBand5;
		default:
			return this.game.assets.colorsDefault;
		}
	}

	/**
	 * A year of age (sessionTicks) on the member's birthday, positionIndex the day and levelCode the
	 * month of the calendar. The check is exact, so the event fires once, on reaching 27.
	 */
	public void advanceTour() {
		if (this.positionIndex == this.game.gameState.getDay() && this.levelCode == this.game.gameState.getMonth()) {
			++this.sessionTicks;
			if (this.sessionTicks == 27) {
				this.game.popupLayer.enqueue(new BirthdayInsuranceEvent(this, this.game));
			}
		}

	}

	/**
	 * A leader who is not in the band still ages on the birthday, but without the insurance event
	 * advanceTour raises.
	 */
	public void advanceIfLeader() {
		if (this.isLeader) {
			if (!this.game.bandState.containsArtist(this)) {
				if (this.positionIndex == this.game.gameState.getDay() && this.levelCode == this.game.gameState.getMonth()) {
					++this.sessionTicks;
				}

			}
		}
	}

	/**
	 * Writes under the keys loadState reads, ending with effect ids from key 100 (-1 for an empty
	 * slot), and returns what finishSave gives back.
	 */
	public String saveState(int slot) {
		this.game.prefs.beginSave(slot);
		this.game.prefs.saveInt(0, this.memberType);
		this.game.prefs.saveInt(1, this.savedAbilityQ);
		this.game.prefs.saveInt(2, this.addictionState);
		this.game.prefs.saveInt(3, this.addictionTicks);
		this.game.prefs.saveInt(4, this.egoPoints);
		this.game.prefs.saveInt(5, this.sessionTicks);
		this.game.prefs.saveInt(6, this.jobType);
		this.game.prefs.saveInt(7, this.statusType);
		this.game.prefs.saveInt(8, this.assignedTour);
		this.game.prefs.saveInt(9, this.problemTicks);
		this.game.prefs.saveInt(10, this.savedStateB);
		this.game.prefs.saveInt(11, this.workState);
		this.game.prefs.saveInt(12, this.savedStateC);
		this.game.prefs.saveInt(13, this.savedStateD);
		this.game.prefs.saveInt(14, this.savedStateE);
		this.game.prefs.saveInt(15, this.savedStateF);
		this.game.prefs.saveInt(16, this.savedStateG);
		this.game.prefs.saveInt(17, this.savedStateH);
		this.game.prefs.saveInt(18, this.charisma);
		this.game.prefs.saveInt(19, this.singing);
		this.game.prefs.saveInt(20, this.stamina);
		this.game.prefs.saveInt(21, this.songwriting);
		this.game.prefs.saveInt(22, this.creativity);
		this.game.prefs.saveInt(23, this.live);
		int idx = this.getLevel();
		this.game.prefs.saveInt(25, idx);
		this.game.prefs.saveFloat(26, this.energy);
		this.game.prefs.saveBoolean(27, this.wasRecruited);
		this.game.prefs.saveBoolean(28, this.isResting);
		this.game.prefs.saveBoolean(29, this.savedFlagN);
		this.game.prefs.saveBoolean(30, this.savedFlagO);
		this.game.prefs.saveBoolean(31, this.isLeader);
		this.game.prefs.saveBoolean(33, this.isHighlighted);
		this.game.prefs.saveInt(34, this.savedValue34);
		this.game.prefs.saveBoolean(35, this.savedFlagQ);
		this.game.prefs.saveFloat(36, this.practiceProgress);
		this.game.prefs.saveBoolean(37, this.wasAddict);
		this.game.prefs.saveBoolean(38, this.isEnlightened);
		this.game.prefs.saveFloat(39, this.egoCurrent);
		this.game.prefs.saveInt(40, this.lastMoodState);
		this.game.prefs.saveInt(41, this.moodTicks);
		this.game.prefs.saveInt(42, this.distractionTicks);
		this.game.prefs.saveFloat(43, this.egoBaseline);
		// This only recomputes egoRange and egoWindow, which are not among the saved keys.
		this.updateEgoRange();

		for (int i = 0; i < this.effects.length; ++i) {
			int id = -1;
			StatUpgrade item = this.effects[i];
			if (item != null) {
				id = item.id;
			}

			this.game.prefs.saveInt(i + 100, id);
		}

		return this.game.prefs.finishSave();
	}

	/**
	 * Called per tick: distraction counts down always, while the ego simulation runs only while
	 * touring and only while the mood is off balance.
	 */
	public void updateMood() {
		if (this.distractionTicks > 0) {
			--this.distractionTicks;
		}

		if (this.game.bandState.isTouring()) {
			if (this.isEnlightened) {
				this.egoCurrent = 0.0F;
				this.egoBaseline = 0.0F;
			}

			int state = this.getMoodState();
			int delay;
			if (state != this.lastMoodState) {
				this.lastMoodState = state;
			}

			if (state != 0) {
				// The longer the ego stays off balance, the likelier a problem event becomes
				boolean shouldTrigger = false;
				delay = 0;
				// Chance per tick out of 1000: 0 up to 30 ticks off balance, 2 after 30, 10 after
				// 60, 50 after 90; after 95 ticks a problem fires about 5% of the time.
				if (this.moodTicks > 90) {
					delay = 50;
				} else if (this.moodTicks > 60) {
					delay = 10;
				} else if (this.moodTicks > 30) {
					delay = 2;
				} else {
					delay = 0;
				}

				int roll = this.game.random.nextInt(0, 999);
				if (roll < delay) {
					shouldTrigger = true;
				}

				if (shouldTrigger) {
					this.moodTicks = 0;
					int effectType = 0;
					// The kind follows the activity: lost happiness at a running gig with time and
					// happiness left, lost recordings during recording, else a draw between 2 and
					// 4 (energy, disappearance, money or powers).
					if (this.game.venueState.active && this.game.venueState.getTimeLeft() > 5 && this.game.venueState.happiness > 10) {
						effectType = 0;
					} else if (this.game.songState.recording && this.game.songState.recordingTicks > 5 && this.game.songState.getRemainingRecordingTime() > 4) {
						effectType = 1;
					} else {
						effectType = this.game.random.nextInt(2, 4);
					}

					this.applyEgoProblem(effectType);
				} else {
					++this.moodTicks;
				}

				// Each threshold crossed adds a pull of 0.0082 back toward zero: current 80 with
				// baseline 60 crosses five for -0.041. Downward pulls go through changeEgo and its
				// multipliers; upward pulls are forced.
				if (this.egoCurrent > 0.0F) {
					this.changeEgo(-0.0082F);
				}

				if (this.egoCurrent > 50.0F) {
					this.changeEgo(-0.0082F);
				}

				if (this.egoCurrent > 70.0F) {
					this.changeEgo(-0.0082F);
				}

				if (this.egoCurrent > 90.0F) {
					this.changeEgo(-0.0082F);
				}

				if (this.egoBaseline > 25.0F) {
					this.changeEgo(-0.0082F);
				}

				if (this.egoBaseline > 50.0F) {
					this.changeEgo(-0.0082F);
				}

				if (this.egoBaseline > 75.0F) {
					this.changeEgo(-0.0082F);
				}

				if (this.egoCurrent < 0.0F) {
					this.adjustMood(0.0082F, true);
				}

				if (this.egoCurrent < -50.0F) {
					this.adjustMood(0.0082F, true);
				}

				if (this.egoCurrent < -70.0F) {
					this.adjustMood(0.0082F, true);
				}

				if (this.egoCurrent < -90.0F) {
					this.adjustMood(0.0082F, true);
				}

				if (this.egoBaseline < -25.0F) {
					this.adjustMood(0.0082F, true);
				}

				if (this.egoBaseline < -50.0F) {
					this.adjustMood(0.0082F, true);
				}

				if (this.egoBaseline < -75.0F) {
					this.adjustMood(0.0082F, true);
				}

				// While the gap is 16 or more, the baseline creeps 0.005 toward the current ego.
				float threshold = 16.0F;
				float delta = this.egoCurrent - this.egoBaseline;
				if (Math.abs(delta) >= threshold) {
					if (this.egoCurrent > this.egoBaseline) {
						this.adjustEgo(0.005F);
					} else {
						this.adjustEgo(-0.005F);
					}
				}
			}
		}

	}

	/**
	 * An unforced adjustMood, so the touring multipliers apply.
	 */
	public void changeEgo(float amount) {
		this.adjustMood(amount, false);
	}

	public void changeMood(float amount) {
		this.changeEgo(amount);
	}

	/**
	 * Sends the member away for timer ticks with problem kind. Kind 1 is ignored for a member
	 * already away, costs 1 ego, and under guideline 7 pays 15 money.
	 */
	public void setWorkState(int timer, int kind) {
		if (kind != 1 || this.workState <= 1) {
			if (kind == 1) {
				this.changeEgo(-1.0F);
				this.clearGlow();
				if (this.game.bandState.isGuidelineActive(7)) {
					this.game.bandState.addMoney(15, false);
					if (this.visibleView != null) {
						this.game.effectsState.addEmitter(15, this.visibleView.posX, this.visibleView.posY + this.visibleView.extentY * 0.4F);
					}
				}
			}

			this.workState = 3;
			this.workTimer = 0.15F;
			this.problemTicks = timer;
			this.addEnergy(0.0F);
			this.pendingSound = true;
			this.isResting = false;
			if (this.visibleView != null) {
				this.visibleView.resetSprite();
			}

			// tickProblem reads this when the timer runs out to choose the return message.
			this.statusType = kind;
		}
	}

	/**
	 * Unlike setMainView, it always resets the view, even when it is the same unit.
	 */
	public void setPictureView(Unit unit) {
		this.pictureView = unit;
		this.pictureView.update(0.0F);
		this.pictureView.updateFrame();
		this.pictureView.onIdle();
		this.recalculateStats();
	}

	public void setName(String nam) {
		this.name = nam;
	}

	public void setHighlight(boolean highlighted) {
		if (this.visibleView != null) {
			this.visibleView.acceptFlag(highlighted, this.game.effectsState);
		}

	}

	// 0 balanced, 1 weak, 2 strong, 3 dangerously weak, 4 dangerously strong
	public int getMoodState() {
		// Example at level 1 (range 90, window 180) with baseline 0: -50 is weak, 95 dangerously
		// strong, 30 balanced. The dangerous checks come first because the window is the wider
		// band.
		int result = 0;
		if (!this.isEnlightened) {
			if (this.egoCurrent < this.egoBaseline - this.egoWindow / 2.0F) {
				result = 3;
			} else if (this.egoCurrent > this.egoBaseline + this.egoWindow / 2.0F) {
				result = 4;
			} else if (this.egoCurrent < this.egoBaseline - this.egoRange / 2.0F) {
				result = 1;
			} else if (this.egoCurrent > this.egoBaseline + this.egoRange / 2.0F) {
				result = 2;
			} else {
				result = 0;
			}
		} else {
			result = 0;
		}

		return result;
	}

	/**
	 * Puts the baseline back at 0 whatever the argument, then refreshes the ranges.
	 */
	public void resetEgo(float baselineEgo) {
		this.egoBaseline = 0.0F;
		this.updateEgoRange();
	}

	public void setTourSlot(int idx) {
		this.tourSlot = idx;
		this.updateSprite();
	}

	/**
	 * Drains tour stamina when recording, work energy otherwise; statusFlagJ spares only work
	 * energy. The base rate comes from GameUtil.getRangeFactor on the stamina stat.
	 */
	public void consumeEnergy(boolean recording) {
		if (!this.statusFlagJ || recording) {
			float amount = 1.0F;
			int staminaLevel = this.getStatC();
			amount = GameUtil.getRangeFactor(staminaLevel, recording);
			amount *= this.game.modifiers.rateMultiplier;
			if (this.game.bandState.hasBoost && this.game.screenId == 20 && !this.game.venueState.isPhase(5)) {
				amount *= 2.0F;
			}

			if (this.game.screenId == 20 || this.game.screenId == 12) {
				amount *= this.game.balance.getFactor(13, true);
			}

			if (this.game.screenId == 20 && this.game.venueState.venue == 1 && this.game.venueState.tier != 2) {
				amount *= 1.25F;
			}

			if (this.game.modifiers.hasRebate()) {
				amount *= (100.0F + this.game.modifiers.scaleBoost) / 100.0F;
			}

			// Recording drain: slots 2 and 4 ×2, slot 3 ×1.5, then ×1.5 for all, so a slot 2
			// member drains three times the base.
			if (recording) {
				if (this.tourSlot == 2) {
					amount *= 2.0F;
				} else if (this.tourSlot == 3) {
					amount *= 1.5F;
				} else if (this.tourSlot == 4) {
					amount *= 2.0F;
				}

				amount *= 1.5F;
				this.recordingProgress -= amount;
				if (this.recordingProgress < 0.0F) {
					this.recordingProgress = 0.0F;
				}
			} else {
				this.energy -= amount;
				if (this.energy < 0.0F) {
					this.energy = 0.0F;
				}
			}

		}
	}

	public int getStat(int idx) {
		return getStatByIndex(idx);
	}

	/**
	 * Index order 0 charisma, 1 songwriting, 2 creativity, 3 live, 4 stamina, 5 singing; others
	 * return 0. triggerEgoEffect, getBaseStat and computeGain use the same order.
	 */
	public int getStatByIndex(int idx) {
		int result = 0;
		switch(idx) {
		case 0:
			result = this.statA;
			break;
		case 1:
			result = this.statD;
			break;
		case 2:
			result = this.statE;
			break;
		case 3:
			result = this.statF;
			break;
		case 4:
			result = this.statC;
			break;
		case 5:
			result = this.statB;
		}

		return result;
	}

	/**
	 * The raw ability behind getStatByIndex(idx), before upgrades and modifiers (same index order).
	 */
	public int getBaseStat(int idx) {
		switch(idx) {
		case 0:
			return this.charisma;
		case 1:
			return this.songwriting;
		case 2:
			return this.creativity;
		case 3:
			return this.live;
		case 4:
			return this.stamina;
		case 5:
			return this.singing;
		}
		return 0;
	}

	/** Live decides who moves first in a battle. */
	public int getSpeedStat() {
		return this.statF;
	}

	/** Stamina lowers the damage taken in a battle. */
	public int getDefenseStat() {
		return this.statC;
	}

	/** Playing sets the damage dealt in a battle. */
	public int getAttackStat() {
		return this.statB;
	}

	/**
	 * Example: level 3 gives range 70 and window 140, so the mood is weak or strong beyond a gap
	 * of 35 and dangerous beyond 70; levels outside the table are clamped.
	 */
	public void updateEgoRange() {
		if (this.isEnlightened) {
			this.egoRange = 200.0F;
			this.egoWindow = 10.0F;
		} else {
			int safeLevel = this.levelIndex;
			if (safeLevel < 0) {
				safeLevel = 0;
			} else if (safeLevel >= EGO_LEVEL_VALUES.length) {
				safeLevel = EGO_LEVEL_VALUES.length - 1;
			}

			this.egoRange = EGO_LEVEL_VALUES[safeLevel];
			this.egoWindow = this.egoRange * 2.0F;
		}

	}

	public void setScale(float scale) {
		this.scaleFactor = scale;
	}

	/**
	 * immediate refills tour stamina by 75 (tour slot 0); otherwise the member must be recovering
	 * (workState 1) and regains energy, back at work once it reaches 1000.
	 */
	public void advanceRecording(boolean immediate) {
		if (this.workState != 1 && !immediate) {
			return;
		}

		// Example: 150 per tick recovers from 0 in 7 ticks; statusFlagZ halves it to 75 (14
		// ticks), and the venue boost halves it again.
		float amount = 150.0F;
		if (this.statusFlagZ) {
			amount = 150.0F * 0.5F;
		}

		if (this.game.bandState.hasBoost && this.game.screenId == 20 && !this.game.venueState.isPhase(5)) {
			amount *= 0.5F;
		}

		if (amount < 0.0F) {
			amount = 1.0F;
		}

		if (immediate) {
			if (this.recordingProgress < 1000.0F) {
				this.recordingProgress += 75.0F;
				if (this.recordingProgress >= 1000.0F) {
					this.recordingProgress = 1000.0F;
					this.game.audioMixer.playSleepStop();
					if (this.pictureView != null) {
						this.pictureView.acceptTimed(0.0F, this.game.encounterSystem.overlayEffects);
					}
				} else if (this.pictureView != null) {
					this.pictureView.acceptEnd(this.game.encounterSystem.overlayEffects);
				}
			}
		} else {
			this.energy += amount;
			if (this.energy >= 1000.0F) {
				this.energy = 1000.0F;
				this.workState = 0;
				this.game.audioMixer.playSleepStop();
				if (this.visibleView != null) {
					this.visibleView.acceptTimed(0.0F, this.game.effectsState);
				}
			} else {
				this.game.audioMixer.cycleGenre();
				if (this.visibleView != null) {
					this.visibleView.acceptEnd(this.game.effectsState);
				}
			}
		}

	}

	/**
	 * The stat scaled by tour stamina: 0 gives 25%, up to 500 gives 50%, above 500 the full stat.
	 * Stat 60 at 400 stamina gains 30; the result is never below 1.
	 */
	public int computeGain(int statIndex) {
		float multiplier = this.recordingProgress / 1000.0F;
		float factor;
		if (multiplier <= 0.0F) {
			factor = 0.25F;
		} else if (multiplier <= 0.5F) {
			factor = 0.5F;
		} else {
			factor = 1.0F;
		}

		int gain = (int)(factor * (float)this.getStatByIndex(statIndex));
		if (gain < 1) {
			gain = 1;
		}

		return gain;
	}

	/**
	 * Clears ego, points, boosts and upgrades and leaves the member at workState 1 with full
	 * energy, so the next advanceRecording(false) pushes energy past 1000 and returns the member
	 * to work.
	 */
	public void resetMember() {
		this.resetEgo(0.0F);
		this.egoCurrent = this.egoBaseline;
		this.lastMoodState = this.getMoodState();
		this.moodTicks = 0;
		this.distractionTicks = 0;
		this.egoPoints = 0;
		this.isResting = false;
		this.isHighlighted = false;
		this.workState = 1;
		this.practiceProgress = 1000.0F;
		this.energy = 1000.0F;

		for (int i = 0; i < this.effects.length; ++i) {
			this.removeEffect(i);
		}

		this.recalculateStats();
	}

	public void setMoodTimer(float timer) {
		this.moodTimer = timer;
	}

	/**
	 * Rest power effect: restores 200 energy, or 350 and 500 at band skill 1 levels 2 and 3,
	 * capped at 1000, and ends recovery at once; members away with a problem are skipped.
	 */
	public void rest(boolean assigned) {
		if (this.workState <= 1) {
			this.setHighlight(true);
			this.playEffect(0.0F);
			this.game.audioMixer.playSoundEffect(14);
			int skill = this.game.bandState.getSkillLevel(1);
			int restoration = 20;
			if (skill == 2) {
				restoration = 20 + 15;
			} else if (skill == 3) {
				restoration = 20 + 30;
			}

			this.energy += (float)(restoration * 10);
			if (this.energy > 1000.0F) {
				this.energy = 1000.0F;
			}

			this.workState = 0;
			if (this.visibleView != null) {
				this.game.effectsState.addHealEffect(this.visibleView);
			}

		}
	}

	/**
	 * Skips loading once quitRequested is set.
	 */
	public void reloadIfNotLoaded() {
		if (!this.game.quitRequested) {
			this.game.assets.loadMemberSprites(this.bandIndex, this.slotIndex);
			this.loadAnimations();
		}
	}

	public void setPracticeProgress(float progress) {
		this.practiceProgress = progress;
	}

	public void setLevel(int idx) {
		this.levelIndex = idx;
		this.updateEgoRange();
	}

	/**
	 * With quitRequested set, per-member sprites load once (assetsLoaded guards it); otherwise the
	 * shared textures of the member's band are used. Each sprite found is then kept by
	 * keepTexture, and bands 0–3 share one portrait while band 4 has its own.
	 */
	public void loadAnimations() {
		if (this.game.quitRequested) {
			if (this.assetsLoaded) {
				return;
			}

			this.assetsLoaded = true;
			this.animStand = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 4);
			this.animSing = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 5);
			this.animPlay = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 6);
			this.animWalk = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 7);
			this.animBow = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 8);
			this.animAttack = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 1);
			this.animPose = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 2);
			this.animHurt = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 3);
			this.animVictory = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 9);
			this.animSpecial = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 10);
			this.animDeath = this.game.assets.loadMemberSprite(this.bandIndex, this.slotIndex, 11);
		} else {
			switch(this.bandIndex) {
			case 0:
				this.animStand = this.game.assets.standTex0;
				this.animSing = this.game.assets.singTex0;
				this.animPlay = this.game.assets.playTex0;
				this.animWalk = this.game.assets.walkTex0;
				this.animBow = this.game.assets.bowTex0;
				this.animAttack = this.game.assets.attackTex0;
				this.animPose = this.game.assets.poseTex0;
				this.animHurt = this.game.assets.hurtTex0;
				this.animVictory = this.game.assets.victoryTex0;
				this.animSpecial = this.game.assets.specialTex0;
				this.animDeath = this.game.assets.deathTex0;
				break;
			case 1:
				this.animStand = this.game.assets.standTex1;
				this.animSing = this.game.assets.singTex1;
				this.animPlay = this.game.assets.playTex1;
				this.animAttack = this.game.assets.attackTex1;
				this.animPose = this.game.assets.poseTex1;
				this.animHurt = this.game.assets.hurtTex1;
				this.animWalk = this.game.assets.walkTex1;
				this.animBow = this.game.assets.bowTex1;
				this.animVictory = this.game.assets.victoryTex1;
				this.animSpecial = this.game.assets.specialTex1;
				this.animDeath = this.game.assets.deathTex1;
				break;
			case 2:
				this.animStand = this.game.assets.standTex2;
				this.animSing = this.game.assets.singTex2;
				this.animPlay = this.game.assets.playTex2;
				this.animAttack = this.game.assets.attackTex2;
				this.animPose = this.game.assets.poseTex2;
				this.animHurt = this.game.assets.hurtTex2;
				this.animWalk = this.game.assets.walkTex2;
				this.animBow = this.game.assets.bowTex2;
				this.animVictory = this.game.assets.victoryTex2;
				this.animSpecial = this.game.assets.specialTex2;
				this.animDeath = this.game.assets.deathTex2;
				break;
			case 3:
				this.animStand = this.game.assets.standTex3;
				this.animSing = this.game.assets.singTex3;
				this.animPlay = this.game.assets.playTex3;
				this.animAttack = this.game.assets.attackTex3;
				this.animPose = this.game.assets.poseTex3;
				this.animHurt = this.game.assets.hurtTex3;
				this.animWalk = this.game.assets.walkTex3;
				this.animBow = this.game.assets.bowTex3;
				this.animVictory = this.game.assets.victoryTex3;
				this.animSpecial = this.game.assets.specialTex3;
				this.animDeath = this.game.assets.deathTex3;
				break;
			case 4:
				this.animStand = this.game.assets.standTex4;
				this.animSing = this.game.assets.singTex4;
				this.animPlay = this.game.assets.playTex4;
				this.animAttack = this.game.assets.attackTex4;
				this.animPose = this.game.assets.poseTex4;
				this.animHurt = this.game.assets.hurtTex4;
				this.animWalk = this.game.assets.walkTex4;
				this.animBow = this.game.assets.bowTex4;
				this.animVictory = this.game.assets.victoryTex4;
				this.animSpecial = this.game.assets.specialTex4;
				this.animDeath = this.game.assets.deathTex4;
				break;
			default:
				break;
			}
		}

		if (this.animStand != null) {
			this.game.assets.keepTexture(this.animStand);
		}

		if (this.animSing != null) {
			this.game.assets.keepTexture(this.animSing);
		}

		if (this.animPlay != null) {
			this.game.assets.keepTexture(this.animPlay);
		}

		if (this.animWalk != null) {
			this.game.assets.keepTexture(this.animWalk);
		}

		if (this.animBow != null) {
			this.game.assets.keepTexture(this.animBow);
		}

		if (this.animAttack != null) {
			this.game.assets.keepTexture(this.animAttack);
		}

		if (this.animPose != null) {
			this.game.assets.keepTexture(this.animPose);
		}

		if (this.animHurt != null) {
			this.game.assets.keepTexture(this.animHurt);
		}

		if (this.animVictory != null) {
			this.game.assets.keepTexture(this.animVictory);
		}

		if (this.animSpecial != null) {
			this.game.assets.keepTexture(this.animSpecial);
		}

		if (this.animDeath != null) {
			this.game.assets.keepTexture(this.animDeath);
		}

		switch(this.bandIndex) {
		case 0:
			this.portrait = this.game.assets.portraitTex;
			break;
		case 1:
			this.portrait = this.game.assets.portraitTex;
			break;
		case 2:
			this.portrait = this.game.assets.portraitTex;
			break;
		case 3:
			this.portrait = this.game.assets.portraitTex;
			break;
		case 4:
			this.portrait = this.game.assets.portraitTex4;
			break;
		default:
			break;
		}

	}

	public void playEffect(float mode) {
		if (this.visibleView != null) {
			this.visibleView.acceptTimed(mode, this.game.effectsState);
		}

	}

	/**
	 * True when any slot holds an item with this id.
	 */
	public boolean hasEffectWithId(int effect) {
		boolean result = false;

		for (int i = 0; i < this.effects.length; ++i) {
			StatUpgrade item = this.effects[i];
			if (item != null && item.id == effect) {
				result = true;
				break;
			}
		}

		return result;
	}

	public void showGlow() {
		if (this.visibleView != null) {
			this.visibleView.acceptOther(this.game.effectsState);
		}

	}

	public void addEnergy(float speed) {
		if (this.visibleView != null) {
			this.visibleView.acceptScale(speed, this.game.effectsState);
		}

	}

	/**
	 * Each add method clamps to 0 through getMaxAbility, runs the achievement check and refreshes
	 * the stats; abilityTotal waits for recalculateTotal.
	 */
	public void addCharisma(int amount) {
		this.charisma += amount;
		if (this.charisma > this.getMaxAbility()) {
			this.charisma = this.getMaxAbility();
		} else if (this.charisma < 0) {
			this.charisma = 0;
		}

		this.unlockSkillLevel();
		this.recalculateStats();
	}

	public void clearGlow() {
		if (this.visibleView != null) {
			this.visibleView.acceptCheck(this.game.effectsState);
		}

	}

	/**
	 * Eases the displayed values toward energy and charge by GameUtil.scaleMinFour of the gap
	 * times delta. The charge display drops at once, so spending a power empties its bar
	 * immediately, but it rises gradually.
	 */
	public void updateDisplay(float delta) {
		if (this.displayedHappiness < this.energy) {
			float diff = this.energy - this.displayedHappiness;
			float factor = GameUtil.scaleMinFour(diff) * delta;
			this.displayedHappiness += factor;
			if (this.displayedHappiness > this.energy) {
				this.displayedHappiness = this.energy;
			}
		} else if (this.displayedHappiness > this.energy) {
			float diff2 = this.displayedHappiness - this.energy;
			float factor2 = GameUtil.scaleMinFour(diff2) * delta;
			this.displayedHappiness -= factor2;
			if (this.displayedHappiness < this.energy) {
				this.displayedHappiness = this.energy;
			}
		}

		if (this.displayedEgo < this.practiceProgress) {
			float diff3 = this.practiceProgress - this.displayedEgo;
			float factor3 = GameUtil.scaleMinFour(diff3) * delta;
			this.displayedEgo += factor3;
			if (this.displayedEgo > this.practiceProgress) {
				this.displayedEgo = this.practiceProgress;
			}
		} else if (this.displayedEgo > this.practiceProgress) {
			this.displayedEgo = this.practiceProgress;
		}

		if (this.workTimer > 0.0F) {
			this.workTimer -= delta;
		}

		// The sound queued by setWorkState.
		if (this.pendingSound) {
			this.game.audioMixer.playSoundEffect(88);
			this.pendingSound = false;
		}

	}

	public void addSinging(int amount) {
		this.singing += amount;
		if (this.singing > this.getMaxAbility()) {
			this.singing = this.getMaxAbility();
		} else if (this.singing < 0) {
			this.singing = 0;
		}

		this.unlockSkillLevel();
		this.recalculateStats();
	}

	/**
	 * Sleep power (job 0): while isResting, round points and creativity money are multiplied by
	 * venueRate, until tickSleep has counted venueCapacity working ticks.
	 */
	public void startSleep() {
		this.isResting = true;
		this.savedStateB = 0;
		if (this.visibleView != null) {
			this.game.bandState.onNotice(this.visibleView);
			this.game.effectsState.addDeathBurst(this.visibleView, false);
		}

		this.game.audioMixer.playSoundEffect(60);
	}

	/**
	 * Setting exactly 1000 ends recovery; any other value leaves workState as it is.
	 */
	public void setEnergy(float energy) {
		this.energy = energy;
		if (energy == 1000.0F && this.workState == 1) {
			this.workState = 0;
		}

	}

	public void addStamina(int i) {
		this.stamina += i;
		if (this.stamina > this.getMaxAbility()) {
			this.stamina = this.getMaxAbility();
		} else if (this.stamina < 0) {
			this.stamina = 0;
		}

		this.unlockSkillLevel();
		this.recalculateStats();
	}

	/**
	 * Example: venueCapacity 10 ends the sleep after 10 working ticks.
	 */
	public void tickSleep() {
		++this.savedStateB;
		if (this.savedStateB >= this.game.bandState.venueCapacity) {
			this.isResting = false;
		}

	}

	public void addSongwriting(int amount) {
		this.songwriting += amount;
		if (this.songwriting > this.getMaxAbility()) {
			this.songwriting = this.getMaxAbility();
		} else if (this.songwriting < 0) {
			this.songwriting = 0;
		}

		this.unlockSkillLevel();
		this.recalculateStats();
	}

	/**
	 * Example: all six abilities at 50, no bonus, level 1, multiplier 1: 300 × 30 = 9000, minus
	 * 3000, plus 1000 is 7000; under effect 8 (0.65) it becomes 4550.
	 */
	public void recalculateTotal() {
		this.abilityTotal = this.charisma + this.creativity + this.songwriting + this.live + this.stamina + this.singing;
		this.abilityTotal *= 30;
		this.abilityTotal += this.abilityBonus;
		this.abilityTotal -= 3000;
		this.abilityTotal += LEVEL_BONUS[this.getLevel()];
		this.abilityTotal = (int)((float)this.abilityTotal * this.egoMultiplier);
	}

	public void addCreativity(int amount) {
		this.creativity += amount;
		if (this.creativity > this.getMaxAbility()) {
			this.creativity = this.getMaxAbility();
		} else if (this.creativity < 0) {
			this.creativity = 0;
		}

		this.unlockSkillLevel();
		this.recalculateStats();
	}

	public int getAbilityTotal() {
		return this.abilityTotal;
	}

	public void addLive(int amount) {
		this.live += amount;
		if (this.live > this.getMaxAbility()) {
			this.live = this.getMaxAbility();
		} else if (this.live < 0) {
			this.live = 0;
		}

		this.unlockSkillLevel();
		this.recalculateStats();
	}

	/**
	 * Sum of eight random draws; improveAbilities rolls one sum per ability.
	 */
	public int rollAbilityGain() {
		int result = 0;

		for (int i = 0; i < 8; ++i) {
			result += this.game.random.nextInt(0, 1);
		}

		return result;
	}

	/**
	 * Out-of-range or empty slots are ignored; the item is unlinked from the member before the
	 * slot is cleared.
	 */
	public void removeEffect(int id) {
		if (id < this.effects.length && id >= 0 && this.effects[id] != null) {
			this.effects[id].clearBand();
			this.effects[id] = null;
			this.recalculateStats();
		}

	}

	/**
	 * Raises the level by one and rolls a gain per ability; at level 5 nothing changes and "ERROR"
	 * is returned.
	 */
	public String improveAbilities() {
		String totalText = "";
		if (this.getLevel() >= 5) {
			totalText = "ERROR";
		} else {
			this.setLevel(this.getLevel() + 1);
			int plusCha = this.rollAbilityGain();
			int plusCre = this.rollAbilityGain();
			int plusSong = this.rollAbilityGain();
			int plusLive = this.rollAbilityGain();
			int plusSta = this.rollAbilityGain();
			int singingGain = this.rollAbilityGain();
			// Gains are cut to the room below the cap, so the report shows what was really added:
			// charisma 98 with cap 100 and a roll of 4 reports +2.
			if (this.charisma + plusCha > this.getMaxAbility()) {
				plusCha = this.getMaxAbility() - this.charisma;
			}

			if (this.creativity + plusCre > this.getMaxAbility()) {
				plusCre = this.getMaxAbility() - this.creativity;
			}

			if (this.songwriting + plusSong > this.getMaxAbility()) {
				plusSong = this.getMaxAbility() - this.songwriting;
			}

			if (this.live + plusLive > this.getMaxAbility()) {
				plusLive = this.getMaxAbility() - this.live;
			}

			if (this.stamina + plusSta > this.getMaxAbility()) {
				plusSta = this.getMaxAbility() - this.stamina;
			}

			if (this.singing + singingGain > this.getMaxAbility()) {
				singingGain = this.getMaxAbility() - this.singing;
			}

			this.addCharisma(plusCha);
			this.addCreativity(plusCre);
			this.addSongwriting(plusSong);
			this.addLive(plusLive);
			this.addStamina(plusSta);
			boolean improved = false;
			if (plusCha > 0) {
				totalText = "Abilities improved:";
				totalText = totalText.concat("\r\n");
				totalText = totalText.concat("Charisma +").concat(Integer.toString(plusCha));
				improved = true;
			} else {
				totalText = "Abilities improved:";
			}

			if (plusCre > 0) {
				totalText = totalText.concat("\r\n");
				totalText = totalText.concat("Creativity +").concat(Integer.toString(plusCre));
				improved = true;
			}

			if (plusSong > 0) {
				totalText = totalText.concat("\r\n");
				totalText = totalText.concat("Songwriting +").concat(Integer.toString(plusSong));
				improved = true;
			}

			if (plusLive > 0) {
				totalText = totalText.concat("\r\n");
				totalText = totalText.concat("Live +").concat(Integer.toString(plusLive));
				improved = true;
			}

			if (plusSta > 0) {
				totalText = totalText.concat("\r\n");
				totalText = totalText.concat("Stamina +").concat(Integer.toString(plusSta));
				improved = true;
			}

			this.addSinging(singingGain);
			if (singingGain > 0) {
				// The line reads "Singing" for band 0 and "Playing" for the other bands.
				totalText = totalText.concat("\r\n");
				if (this.bandIndex == 0) {
					totalText = totalText.concat("Singing +");
				} else {
					totalText = totalText.concat("Playing +");
				}

				totalText = totalText.concat(Integer.toString(singingGain));
				improved = true;
			}

			this.recalculateTotal();
			this.recalculateStats();
			// With every gain 0 the built text is replaced by a single line.
			if (!improved) {
				totalText = "No ability improvements.";
			}

			this.game.fanState.refresh();
		}

		return totalText;
	}

	// Up to two status effects are kept, the first two also remember their message
	public void applyStatus(int effect) {
		// A third call is ignored until resetStatusFlags; an unknown effect still takes a place,
		// with message "ERROR".
		if (this.effectCount < 2) {
			String msg = this.game.strings.eventMessage(effect);
			switch(effect) {
			case 0:
				this.statusFlagE = true;
				break;
			case 1:
				this.statusFlagD = true;
				break;
			case 2:
				this.statusFlagF = true;
				break;
			case 3:
				this.statusFlagG = true;
				break;
			case 4:
				this.statusFlagH = true;
				break;
			case 5:
				this.energyMultiplier = 3.0F;
				this.isOnStage = true;
				break;
			case 6:
				this.energyMultiplier = 0.0F;
				break;
			case 7:
				this.statusFlagA = true;
				break;
			case 8:
				this.egoMultiplier = 0.65F;
				break;
			case 9:
				this.egoMultiplier = 1.35F;
				break;
			case 10:
				this.statusFlagZ = true;
				break;
			case 11:
				this.statusFlagY = true;
				break;
			case 12:
				this.statusFlagX = true;
				break;
			case 13:
				this.statusFlagW = true;
				break;
			case 14:
				this.statusFlagI = true;
				break;
			case 15:
				this.statusFlagV = true;
				break;
			case 16:
				this.statusFlagU = true;
				break;
			case 17:
				this.statusFlagJ = true;
				break;
			case 18:
				this.statusFlagM = true;
				break;
			case 19:
				this.statusFlagK = true;
				break;
			// Effect 20 sets the flags of effects 12, 13 and 14 at once.
			case 20:
				this.statusFlagX = true;
				this.statusFlagW = true;
				this.statusFlagI = true;
				break;
			case 21:
				this.statusFlagS = true;
				break;
			case 22:
				this.statusFlagT = true;
				break;
			case 23:
				this.statusFlagN = true;
				break;
			case 24:
				this.statusFlagO = true;
				break;
			case 25:
				this.statusFlagP = true;
				break;
			case 26:
				this.statusFlagR = true;
				break;
			case 27:
				this.statusFlagQ = true;
				break;
			case 28:
				this.statusFlagN2 = true;
				break;
			case 29:
				this.statusFlagO2 = true;
				break;
			default:
				msg = "ERROR";
			}

			// Effects 8 and 9 change egoMultiplier, which recalculateTotal applies.
			this.recalculateTotal();
			if (this.effectCount == 0) {
				this.lastAbilityA = effect;
				this.messageA = msg;
			} else if (this.effectCount == 1) {
				this.lastAbilityB = effect;
				this.messageB = msg;
			}

			++this.effectCount;
		}
	}

	public boolean isIdle() {
		return this.workState < 2;
	}

	/**
	 * Charges the power once per round tick unless away: 30, +15 under statusFlagY, ×1.5 or ×0.5
	 * from the band mood warnings, then the balance factor and two modifiers. With all factors 1
	 * it takes 34 ticks (33 × 30 = 990).
	 */
	public void addRecordingProgress() {
		if (this.workState <= 1) {
			if (this.practiceProgress != 1000.0F) {
				float gain = 30.0F;
				if (this.statusFlagY) {
					gain += 15.0F;
				}

				if (this.game.bandState.highMoodWarned) {
					gain *= 1.5F;
				} else if (this.game.bandState.lowMoodWarned) {
					gain *= 0.5F;
				}

				gain *= this.game.balance.getFactor(4, false);
				gain *= this.game.modifiers.luckScale;
				gain *= this.game.modifiers.hitScale;
				this.practiceProgress += gain;
				if (this.practiceProgress >= 1000.0F) {
					this.practiceProgress = 1000.0F;
					if (this.visibleView != null) {
						this.visibleView.acceptVisit(this.game.effectsState);
					}

					this.game.audioMixer.playPowerLoad();
				}

			}
		}
	}

	/**
	 * After the countdown the member is cured if wasAddict is set; otherwise state 3 makes the
	 * next working round tick raise an incident and restart a 45-tick countdown.
	 */
	public void updateAddiction() {
		if (this.addictionState == 2) {
			--this.addictionTicks;
			if (this.addictionTicks <= 0) {
				String pronoun;
				if (this.wasAddict) {
					this.addictionState = 0;
					pronoun = "He";
					if (!this.isMale) {
						pronoun = "She";
					}

					this.game.popupLayer.enqueue(new MessageEvent("It seems like " + this.name + " has recovered from addiction. " + pronoun + " hasn\'t drunk for a while, so it\'s probably safe to start using stims again. Just be more careful with them from now on.", "ADDICTION"));
				} else {
					this.addictionState = 3;
				}

			}
		}
	}

	/**
	 * Picture state per tour slot: 0 gives 4, slots 2–4 give 5, 5 gives 0, any other slot 3.
	 */
	public void updateSprite() {
		if (this.pictureView != null) {
			if (this.tourSlot == 0) {
				this.pictureView.setState(4);
			} else if (this.tourSlot == 2) {
				this.pictureView.setState(5);
			} else if (this.tourSlot == 3) {
				this.pictureView.setState(5);
			} else if (this.tourSlot == 4) {
				this.pictureView.setState(5);
			} else if (this.tourSlot == 5) {
				this.pictureView.setState(0);
			} else {
				this.pictureView.setState(3);
			}

			this.pictureView.updateFrame();
		}

	}

	/**
	 * One tour tick. Slot 0 recovers tour stamina and slot 5 does nothing; other slots drain it,
	 * may show a break speech on a 35% roll when it has just run out, and roll for each running
	 * encounter.
	 */
	public void updateTourEvents() {
		if (this.tourSlot == 0) {
			this.advanceRecording(true);
		} else if (this.tourSlot != 5) {
			float prevProgress = this.recordingProgress;
			this.consumeEnergy(true);
			int breakRoll = this.game.random.nextInt(0, 99);
			if (breakRoll < 35) {
				if (prevProgress > 0.0F && this.recordingProgress <= 0.0F) {
					String status = this.game.strings.tourBreakSpeech();
					this.pictureView.showLabel(status, 0.0F, this.game.encounterSystem.overlayEffects);
				}
			}

			// Slots 2 and 3 play at ×1.5, slot 4 at ×2.
			float multiplier = 1.0F;
			if (this.tourSlot == 2) {
				multiplier = 1.5F;
			} else if (this.tourSlot == 3) {
				multiplier = 1.5F;
			} else if (this.tourSlot == 4) {
				multiplier = 2.0F;
			}

			// Encounters 0, 3 and 4 use live, charisma and singing: the gain times the band factor
			// and media factor meets three draws up to 400, each lower draw scoring one. Live 80
			// at full stamina in slot 4 gives 160, about 40% per draw.
			if (this.game.encounterSystem.hasEncounterOf(0)) {
				float base = (float)this.computeGain(3);
				base *= this.game.bandState.liveFactor;
				if (this.game.bandState.radioPlayed) {
					base *= 0.9F;
				} else if (this.game.bandState.mediaReady) {
					base *= 1.1F;
				}

				base *= multiplier;
				float density = 1.0F;
				base *= density;
				int rolls = 0;

				for (int i = 0; i < 3; ++i) {
					int rnd = this.game.random.nextInt(0, 400);
					if (base > (float)rnd) {
						++rolls;
					}
				}

				if (rolls > 0) {
					this.game.encounterSystem.recordEncounter(0, rolls);
					if (this.pictureView != null) {
						this.pictureView.acceptAlt(rolls, false, 2, this.game.encounterSystem.overlayEffects, false);
					}
				}
			}

			if (this.game.encounterSystem.hasEncounterOf(3)) {
				float base = (float)this.computeGain(0);
				base *= this.game.bandState.charismaFactor;
				if (this.game.bandState.radioPlayed) {
					base *= 0.9F;
				} else if (this.game.bandState.mediaReady) {
					base *= 1.1F;
				}

				base *= multiplier;
				float density = 1.0F;
				base *= density;
				int rolls = 0;

				for (int i = 0; i < 3; ++i) {
					int rnd = this.game.random.nextInt(0, 400);
					if (base > (float)rnd) {
						++rolls;
					}
				}

				if (rolls > 0) {
					this.game.encounterSystem.recordEncounter(3, rolls);
					if (this.pictureView != null) {
						this.pictureView.acceptAlt2(rolls, false, 2, this.game.encounterSystem.overlayEffects, false);
					}
				}
			}

			if (this.game.encounterSystem.hasEncounterOf(4)) {
				float base = (float)this.computeGain(5);
				base *= this.game.bandState.singingFactor;
				if (this.game.bandState.radioPlayed) {
					base *= 0.9F;
				} else if (this.game.bandState.mediaReady) {
					base *= 1.1F;
				}

				base *= multiplier;
				float density = 1.0F;
				base *= density;
				int rolls = 0;

				for (int i = 0; i < 3; ++i) {
					int rnd = this.game.random.nextInt(0, 400);
					if (base > (float)rnd) {
						++rolls;
					}
				}

				if (rolls > 0) {
					this.game.encounterSystem.recordEncounter(4, rolls);
					if (this.pictureView != null) {
						this.pictureView.acceptAlt3(rolls, false, 2, this.game.encounterSystem.overlayEffects, false);
					}
				}
			}

			// Encounter 2 uses creativity against a single draw up to 150.
			if (this.game.encounterSystem.hasEncounterOf(2)) {
				float base = (float)this.computeGain(2);
				base *= multiplier;
				float density = 1.0F;
				base *= density;
				int rnd = this.game.random.nextInt(0, 150);
				if (base > (float)rnd) {
					if (this.pictureView != null) {
						this.pictureView.acceptEvent(1, false, 0, this.game.encounterSystem.overlayEffects, false);
					}

					this.game.encounterSystem.recordEncounter(2, 1);
				}
			}

			// A slot 2 member with no stamina left moves to slot 1 and leaves the encounter.
			if (this.recordingProgress <= 0.0F) {
				if (this.tourSlot == 2) {
					this.setTourSlot(1);
					this.game.encounterSystem.dropMember(this);
				}
			}
		}
	}

	/**
	 * The member's work for one day tick (Band3.dailyUpdate): the round of the screen in view,
	 * as the luck and rehearsal powers split them (5 round A, 12 round B, 20 round C).
	 */
	public void dailyUpdate() {
		switch(this.game.screenId) {
		case 5:
			this.tickTourRoundA();
			break;
		case 12:
			this.tickTourRoundB();
			break;
		case 20:
			this.tickTourRoundC();
		default:
			break;
		}
	}

	/**
	 * Screen 5 round, the album screen; dailyUpdate calls it once per day tick.
	 */
	public void tickTourRoundA() {
		Band3 band = this.game.bandState;
		this.addRecordingProgress();
		this.updateAddiction();
		// An exhausted present member starts recovering; finishWork ignores members away anyway.
		if (this.energy <= 0.0F && this.workState < 2) {
			this.finishWork();
		}

		if (this.workState == 0) {
			if (this.addictionState == 3) {
				this.game.popupLayer.enqueue(new BarFightEvent(this, this.game));
				this.addictionTicks = 45;
				this.addictionState = 2;
			}

			// With an album or override the member spends energy and rolls songwriting plus 50 ×
			// the bonus of the assigned part three times against draws up to 150; without one,
			// energy refills 150 per tick.
			if (this.game.songState.albumInProgress || this.game.modifiers.isOverride()) {
				this.consumeEnergy(false);
				float mul = 1.0F;
				if (this.assignedTour == 0) {
					mul = band.techBonus;
				} else if (this.assignedTour == 1) {
					mul = band.songBonus;
				} else if (this.assignedTour == 2) {
					mul = band.stageBonus;
				}

				// Example: songwriting 40 with bonus 1 gives 90, so each draw below 90 scores,
				// about 60% per draw.
				float totalD = (float)this.getStatD() + 50.0F * mul;
				if (this.game.bandState.radioPlayed) {
					totalD *= 0.9F;
				} else if (this.game.bandState.mediaReady) {
					totalD *= 1.1F;
				}

				int pts = 0;

				for (int i = 0; i < 3; ++i) {
					int roll = this.game.random.nextInt(0, 150);
					if (totalD > (float)roll) {
						++pts;
					}
				}

				// A sleep boost multiplies the points by venueRate.
				if (this.isResting) {
					pts *= band.venueRate;
				}

				if (pts > 0) {
					this.egoPoints += pts;
					boolean spent = band.trySpend(pts, this.assignedTour, true);
					if (spent && this.visibleView != null) {
						this.visibleView.acceptAlt4(pts, false, 0, this.game.effectsState, false);
					}
				}
			} else {
				this.energy += 150.0F;
				if (this.energy >= 1000.0F) {
					this.energy = 1000.0F;
				}
			}

			// Money roll: creativity × 0.75 against a draw up to 150 pays 1, or venueRate when
			// sleeping; creativity 60 gives 45, about 30% per tick.
			int roll = this.game.random.nextInt(0, 150);
			float rdf = (float)this.getStatE() * 0.75F;
			if (rdf > (float)roll) {
				if (this.isResting) {
					if (this.visibleView != null) {
						this.visibleView.acceptEvent(band.venueRate, false, 0, this.game.effectsState, false);
					}

					band.addMoney(band.venueRate, true);
				} else {
					if (this.visibleView != null) {
						this.visibleView.acceptEvent(1, false, 0, this.game.effectsState, false);
					}

					band.addMoney(1, true);
				}
			}

			if (this.isResting) {
				this.tickSleep();
			}
		} else if (this.workState == 1) {
			// Recovering members regain energy; members away count down their problem in the
			// branch below.
			this.advanceRecording(false);
		} else {
			this.tickProblem();
		}

	}

	/**
	 * Screen 12 round: energy always drains; money rolls against draws up to 200, then singing ×
	 * genre multiplier × singingFactor meets three draws up to 200, and points go to applyEffect
	 * for this bandIndex.
	 */
	public void tickTourRoundB() {
		Band3 band = this.game.bandState;
		this.addRecordingProgress();
		this.updateAddiction();
		if (this.energy <= 0.0F) {
			this.finishWork();
		}

		if (this.workState == 0) {
			this.consumeEnergy(false);
			if (this.addictionState == 3) {
				this.game.popupLayer.enqueue(new DestroyedTracksEvent(this, this.game));
				this.addictionTicks = 45;
				this.addictionState = 2;
			}

			int roll = this.game.random.nextInt(0, 200);
			float rdf = (float)this.getStatE() * 0.75F;
			if (rdf > (float)roll) {
				if (this.isResting) {
					if (this.visibleView != null) {
						this.visibleView.acceptEvent(band.venueRate, false, 0, this.game.effectsState, false);
					}

					band.addMoney(band.venueRate, true);
				} else {
					if (this.visibleView != null) {
						this.visibleView.acceptEvent(1, false, 0, this.game.effectsState, false);
					}

					band.addMoney(1, true);
				}
			}

			rdf = (float)this.getStatB() * this.game.songState.getGenreMultiplier();
			rdf *= this.game.bandState.singingFactor;
			if (this.game.bandState.radioPlayed) {
				rdf = (float)(rdf * 0.9);
			} else if (this.game.bandState.mediaReady) {
				rdf = (float)(rdf * 1.1);
			}

			int pts = 0;

			int i;
			int rnd;
			for (i = 0; i < 3; ++i) {
				rnd = this.game.random.nextInt(0, 200);
				if (rdf > (float)rnd) {
					++pts;
				}
			}

			if (this.isResting) {
				pts *= band.venueRate;
			}

			if (pts > 0) {
				this.egoPoints += pts;
				if (this.visibleView != null) {
					this.visibleView.acceptAlt3(pts, false, 0, this.game.effectsState, false);
				}

				i = this.bandIndex;
				band.applyEffect(i, pts, true);
			}

			// Checked again after the drain, so the member stops on the tick energy runs out.
			if (this.energy <= 0.0F) {
				this.finishWork();
			}

			if (this.isResting) {
				this.tickSleep();
			}
		} else if (this.workState == 1) {
			this.advanceRecording(false);
		} else {
			this.tickProblem();
		}

	}

	/**
	 * Screen 20 round, like round B but with draws up to 400: money from creativity, and points
	 * from live × liveFactor × the venue mood multiplier, sent to setFlag.
	 */
	public void tickTourRoundC() {
		Band3 band = this.game.bandState;
		this.addRecordingProgress();
		this.updateAddiction();
		if (this.energy <= 0.0F) {
			this.energy = 0.0F;
			this.finishWork();
		}

		if (this.workState == 0) {
			int roll;
			if (this.addictionState == 3) {
				this.game.popupLayer.enqueue(new DrunkenPerformanceEvent(this, this.game));
				this.addictionTicks = 45;
				this.addictionState = 2;
			}

			this.consumeEnergy(false);
			roll = this.game.random.nextInt(0, 400);
			float rdf = (float)this.getStatE() * 0.75F;
			if (rdf > (float)roll) {
				if (this.isResting) {
					if (this.visibleView != null) {
						this.visibleView.acceptEvent(band.venueRate, false, 0, this.game.effectsState, false);
					}

					band.addMoney(band.venueRate, true);
				} else {
					if (this.visibleView != null) {
						this.visibleView.acceptEvent(1, false, 0, this.game.effectsState, false);
					}

					band.addMoney(1, true);
				}
			}

			// Example: live 60, liveFactor 1 and mood multiplier 1.5 give 90, about 22% per draw
			// against 400.
			rdf = (float)this.getStatF() * band.liveFactor;
			rdf *= this.game.venueState.moodMultiplier;
			if (this.game.bandState.radioPlayed) {
				rdf *= 0.9F;
			} else if (this.game.bandState.mediaReady) {
				rdf *= 1.1F;
			}

			int pts = 0;

			int i;
			int rnd;
			for (i = 0; i < 3; ++i) {
				rnd = this.game.random.nextInt(0, 400);
				if (rdf > (float)rnd) {
					++pts;
				}
			}

			if (this.isResting) {
				pts *= band.venueRate;
			}

			if (pts > 0) {
				this.egoPoints += pts;
				band.setFlag(pts, true);
				if (this.visibleView != null) {
					this.visibleView.acceptAlt(pts, false, 0, this.game.effectsState, false);
				}
			}

			if (this.energy <= 0.0F) {
				this.energy = 0.0F;
				this.finishWork();
			}

			if (this.isResting) {
				this.tickSleep();
			}
		} else if (this.workState == 1) {
			this.advanceRecording(false);
		} else {
			this.tickProblem();
		}

	}

	/**
	 * The rest power's precondition, which holds in every case.
	 */
	public boolean canWork() {
		return true;
	}

	/**
	 * True when some member is away with statusType 1, the case boostBandMembers heals; performJob
	 * checks it before the healing power.
	 */
	public boolean hasWorkingMember() {
		boolean result = false;

		for (int i = 0; i < this.game.bandState.artists.size; ++i) {
			BandMember member = this.game.bandState.artists.get(i);
			if (member.workState > 1 && member.statusType == 1) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * The luck power works on any screen but 5, where it needs an album in progress or the
	 * override.
	 */
	public boolean canTour() {
		return this.game.screenId != 5 || this.game.songState.albumInProgress || this.game.modifiers.isOverride();
	}
}
