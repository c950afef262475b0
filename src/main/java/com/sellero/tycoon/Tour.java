/*
 * Runs a band's tour from planning to report. During planning, toggleMember, setTier and setVenue
 * feed recalcSlots and recalcTotals, which price each city and sum the happiness target, the
 * ticket revenue and the tour length. startTour arms a run, and each updateTour call is one day
 * that adds fatigue, pays merch income and may fire random events. Meanwhile addHappiness and
 * setOption fill the meter and spend it on crowd options. finishTour settles money, fans, mood and
 * skill on success or failure, and save and load keep the state under fixed integer keys.
 */
package com.sellero.tycoon;

import com.game.event.BatAccidentEvent;
import com.game.event.ContractEvent;
import com.game.event.FatigueEvent;
import com.game.event.MessageDialog;
import com.game.event.MessageEvent;
import com.game.event.RiotDialog;
import com.game.event.SpeechDialog;
import com.badlogic.gdx.utils.Array;

public class Tour {
	/**
	 * Per-city flags for cities 0-17, kept equal to membership in members.
	 */
	public boolean[]  selected;
	/**
	 * City indices picked for the tour, stored boxed and cast back to Integer on read.
	 */
	public Array      members;
	boolean           active;
	public int        happiness;
	/**
	 * Happiness each city adds to targetHappiness, and below that the ticket money each city adds
	 * to ticketRevenue, both filled per city by recalcSlots.
	 */
	public int[]      happinessCost;
	public int[]      moneyValue;
	/**
	 * Tour kind 0-3, used as the index into the tier tables; finishTour treats 1 as the album tour
	 * and 3 as the live album.
	 */
	public int        tier;
	public int        tourTick;
	public int        tourLength;
	public int        ticketRevenue;
	public int        bonusHappiness;
	public boolean    performed;
	public int        perfectCountdown;
	public boolean    showsPanel, hasDancer, hasEffectsArea, hasCornerLights;
	public int        streak;
	public int        comboCount;
	public float      crowdMultiplier = 1.0f;
	public boolean    spotlight;
	public float      moodMultiplier;
	public int        moodBonus;
	public int        extraFans;
	public boolean    hasPyro;
	public int        venue;
	public boolean    hasCenterProp;
	public boolean    hasSpotlights;
	public boolean    hasLasers;
	/**
	 * Sum of happinessCost over the picked cities; addHappiness caps happiness at it.
	 */
	public int        targetHappiness;
	public boolean    fanEnabled    = false;
	public int        extraTime     = 0;
	public int        minMembers    = 0;
	public int        reputation    = 0;
	public int        toursDone     = 0;
	public int        weeksPassed   = 0;
	public int        idleTurns     = 0;
	public boolean    offerShown    = false;
	public int        cooldown      = 0;
	public boolean    fanFound      = false;
	// Bonus days the tour planner skills grant (raised, never lowered).
	public int        bonusDays;
	// The road crew level bought (1-4, raised, never lowered) that the next tour takes up.
	public int        pendingTourChange;
	// The bonus option chosen on the tour screen, 1-based; 0 none.
	public int        selectedFlag;
	// Days the band is banned from touring (a broken contract bans it for 365).
	public int        tourBanDays;
	final float         baseScale = 1f;
	final float         highScale = 1.5f;
	private final int   baseLimit = 10;
	/**
	 * Day and city of the scheduled riot; both are -1 when none is scheduled.
	 */
	int                 eventTick;
	int                 eventIndex;
	private final int   maxLimit  = 100;
	/**
	 * Up to five crowd options per tour: whether each is still offered, the happiness it costs and
	 * the fans it adds.
	 */
	public boolean[]    slotAvailable;
	public int[]        slotNeeds;
	public int[]        slotReward;
	public String[]     slotCostLabels;
	public String[]     slotBonusLabels;
	/**
	 * Tier tables, each indexed by tier 0-3; tierSize is the minimum city count and the point
	 * beyond which extra cities lengthen the tour.
	 */
	public final int[]  tierPoints   = new int[] { 1, 2, 3, 2 };
	public final int[]  tierCost     = new int[] { 1, 2, 3, 2 };
	public final int[]  tierDuration = new int[] { 20, 40, 60, 50 };
	private final int[] tierSize     = new int[] { 2, 4, 6, 5 };
	private final float[] tierCostScale = new float[] { 1.0f, 1.25f, 1.5f, 1.35f };
	private final float[] tierPayScale = new float[] { 1f, 1.5f, 2.0f, 1.75f };
	/**
	 * Pay and happiness cost per city, indexed by that city's skill tier, so getSkillTier must
	 * return 0-10.
	 */
	private final int[] basePay    = new int[] { 500, 1000, 1500, 2000, 4000, 7000, 10000, 15000, 20000, 25000, 30000 };
	private final int[] baseCost   = new int[] { 3, 5, 7, 10, 15, 20, 26, 32, 40, 50, 60 };
	int               timeOffset;
	Game              game;
	public int        stage;
	public int        popularity;
	public boolean    fanEventDone;
	// What the last coin collected on tour paid (collectMoney).
	public int        payout;
	// The album the last album tour was made for (finishTour at tier 1).
	Object            touredAlbum;

	public Tour(Game cb) {
		this.game = cb;
		happinessCost = new int[18];
		moneyValue = new int[18];
		selected = new boolean[18];
		members = new Array();
		happiness = 0;
		tier = 0;
		venue = 0;
		showsPanel = false;
		hasDancer = false;
		hasEffectsArea = false;
		hasCornerLights = false;
		active = false;
		fanEnabled = false;
		// With no stage props bought this sets moodMultiplier to 1.0; the slot labels stay null
		// until initSlots or load fills them.
		recalcMood();
		slotAvailable = new boolean[5];
		slotNeeds = new int[5];
		slotReward = new int[5];
		slotCostLabels = new String[5];
		slotBonusLabels = new String[5];
	}

	private void recalcMood() {
		moodBonus = 0;
		// Each of the eight props adds 5 percent, so all eight give a multiplier of 1.4.
		if (hasPyro) moodBonus += 5;
		if (showsPanel) moodBonus += 5;
		if (hasDancer) moodBonus += 5;
		if (hasEffectsArea) moodBonus += 5;
		if (hasCornerLights) moodBonus += 5;
		if (hasCenterProp) moodBonus += 5;
		if (hasLasers) moodBonus += 5;
		if (hasSpotlights) moodBonus += 5;
		moodMultiplier = (moodBonus + 100) / 100f;
	}

	private void refreshSlotLabels() {
		slotBonusLabels[0] = "+";
		slotBonusLabels[1] = "++";
		slotBonusLabels[2] = "+++";
		slotBonusLabels[3] = "+++";
		slotBonusLabels[4] = "+++";
		for (int i = 0; i < 5; i++) {
			// Cost labels are built from slotNeeds, so this must run after slotNeeds is set, as in
			// initSlots and load.
			slotCostLabels[i] = "-" + slotNeeds[i];
		}
	}

	public void updateTour() {
		if (!active) return;
		// a scheduled riot in one of the selected cities
		if (eventIndex != -1 && eventTick == tourTick && happiness > 0) {
			int affection = game.bandState.getSkillTier(eventIndex);
			// The loss grows with the city's skill tier: 50 happiness at tier 2 loses 10. It is
			// then kept between 3 and the current happiness.
			int loss = (int) ((float) happiness * affection * 0.1f);
			if (loss < 3) loss = 3;
			if (loss > happiness) loss = happiness;
			int fanCost = 10 + affection * 5;
			if (fanCost > game.bandState.crowdLimit) fanCost = game.bandState.crowdLimit;
			// The dialog opens and the event is cleared only when the capped cost is at least 3.
			if (fanCost >= 3) {
				game.popupLayer.show(new RiotDialog(game.bandState.cityNames[eventIndex], game.bandState.cityRegion[eventIndex], loss, fanCost, game));
				eventIndex = -1;
				eventTick = -1;
			}
		}
		if (game.bandState.hasTrait(5)) {
			int over = game.bandState.getFame() - game.bandState.getSkill();
			// This moves skill by fame minus skill.
			game.bandState.adjustSkill(over, false);
		}
		if (!isPhase(5)) {
			// Fatigue grows by 2 per day unless a booster has set phase 5; finishTour checks it
			// against 60.
			game.bandState.fatigueDays += 2;
		}
		int play = game.albums.merchIncome(0);
		game.bandState.addMoney((long) play, 10);
		BandMember lead = game.bandState.getMember(0);
		if (lead != null) {
			if (spotlight && fanEnabled && lead.workState == 0 && !fanEventDone && tourTick >= 10 && tourLength - tourTick > 2) {
				game.popupLayer.show(new SpeechDialog(lead, game));
				fanEventDone = true;
			}
		}
		// A 5 in 100 daily chance that stops at the first living member with effect 1 and without
		// effect 45; fanFound keeps it to once.
		if (!fanFound && !game.bandState.hasTrait(6) && game.random.nextInt(1, 100) <= 5) {
			for (int i = 0; i < game.bandState.members.size; i++) {
				BandMember mem = game.bandState.members.get(i);
				if (mem.hasEffectWithId(1) && !mem.hasEffectWithId(45) && mem.health > 0) {
					game.popupLayer.show(new BatAccidentEvent(mem));
					fanFound = true;
					break;
				}
			}
		}
		tourTick++;
		// The gig screen's option bars follow the happiness made since the last day.
		refreshAudio();
		// On the day after the last one, the tick is stepped back so it never passes tourLength,
		// and the end prompt is shown instead of counting an idle turn.
		if (tourTick == tourLength + 1) {
			tourTick--;
			game.showPrompt();
		} else {
			idleTurns++;
		}
	}

	public void reset() {
		active = false;
		members.clear();
		for (int i = 0; i < 18; i++) {
			selected[i] = false;
		}
		// Besides clearing the picks, recalcSlots reprices the cities and recalcTotals zeroes the
		// sums for the empty selection.
		recalcSlots();
	}

	public String save(int slot) {
		game.prefs.beginSave(slot);
		game.prefs.saveInt(0, tier);
		game.prefs.saveInt(1, toursDone);
		game.prefs.saveInt(2, weeksPassed);
		game.prefs.saveInt(3, idleTurns);
		game.prefs.saveInt(4, cooldown);
		game.prefs.saveBoolean(5, offerShown);
		game.prefs.saveBoolean(6, fanFound);
		game.prefs.saveInt(7, comboCount);
		game.prefs.saveFloat(8, crowdMultiplier);
		game.prefs.saveInt(9, extraFans);
		game.prefs.saveInt(10, ticketRevenue);
		game.prefs.saveInt(11, targetHappiness);
		game.prefs.saveBoolean(12, active);
		game.prefs.saveInt(13, happiness);
		game.prefs.saveInt(14, tourTick);
		game.prefs.saveInt(15, tourLength);
		game.prefs.saveBoolean(16, fanEventDone);
		// The keys here must match those read in load; the slot arrays use 100+, 200+ and 300+
		// plus the slot index.
		game.prefs.saveIntList(17, members);
		game.prefs.saveInt(19, venue);
		game.prefs.saveInt(20, eventTick);
		game.prefs.saveInt(21, eventIndex);
		game.prefs.saveInt(22, bonusHappiness);
		game.prefs.saveBoolean(23, spotlight);
		game.prefs.saveInt(25, stage);
		game.prefs.saveInt(26, popularity);
		for (int i = 0; i < slotAvailable.length; i++) {
			game.prefs.saveBoolean(100 + i, slotAvailable[i]);
			game.prefs.saveInt(200 + i, slotNeeds[i]);
			game.prefs.saveInt(300 + i, slotReward[i]);
		}
		return game.prefs.finishSave();
	}

	public void addHappiness(int amount, boolean late) {
		if (late && game.scene.isTracking()) game.scene.trackHappiness(amount);
		int prev = happiness;
		happiness += amount;
		// The overflow past the target goes to bonusHappiness: target 100, happiness 90 and +25
		// leave happiness at 100 and add 15 to the bonus. The meter is updated on overflow or on
		// the first crossing, and the tutorial is told only on the first crossing.
		if (happiness >= targetHappiness) {
			int excess = happiness - targetHappiness;
			happiness = targetHappiness;
			if (excess > 0) bonusHappiness += excess;
			if (excess > 0 || prev < targetHappiness) {
				game.performLayer.updateMeter();
			}
			if (prev < targetHappiness) {
				game.tutorialState.onTargetReached();
			}
		} else if (happiness < 0) {
			happiness = 0;
		}
		// This runs on every call, not only on change, whenever the first option is affordable.
		if (slotNeeds[0] <= happiness) {
			game.tutorialState.onSlotReady();
		}
	}

	public void load(String label, int slot) {
		game.prefs.beginLoad(label, slot);
		tier = game.prefs.loadInt(0, 0);
		toursDone = game.prefs.loadInt(1, 0);
		weeksPassed = game.prefs.loadInt(2, 0);
		idleTurns = game.prefs.loadInt(3, 0);
		cooldown = game.prefs.loadInt(4, 0);
		offerShown = game.prefs.loadBoolean(5, false);
		fanFound = game.prefs.loadBoolean(6, false);
		comboCount = game.prefs.loadInt(7, 0);
		crowdMultiplier = game.prefs.loadFloat(8, 1);
		extraFans = game.prefs.loadInt(9, 0);
		ticketRevenue = game.prefs.loadInt(10, 0);
		targetHappiness = game.prefs.loadInt(11, 0);
		active = game.prefs.loadBoolean(12, false);
		happiness = game.prefs.loadInt(13, 0);
		tourTick = game.prefs.loadInt(14, 0);
		tourLength = game.prefs.loadInt(15, 0);
		fanEventDone = game.prefs.loadBoolean(16, false);
		// Keys 20-23 default to -1 or 0 here, so a save without them loads with no riot scheduled.
		game.prefs.loadIntList(17, members);
		venue = game.prefs.loadInt(19, 0);
		for (int i = 0; i < slotAvailable.length; i++) {
			slotAvailable[i] = game.prefs.loadBoolean(100 + i, false);
			slotNeeds[i] = game.prefs.loadInt(200 + i, 0);
			slotReward[i] = game.prefs.loadInt(300 + i, 0);
		}
		eventTick = game.prefs.loadInt(20, -1);
		eventIndex = game.prefs.loadInt(21, -1);
		bonusHappiness = game.prefs.loadInt(22, 0);
		spotlight = game.prefs.loadBoolean(23, false);
		stage = game.prefs.loadInt(25, 0);
		popularity = game.prefs.loadInt(26, 0);
		game.prefs.finishLoad();
		refreshSlotLabels();
	}

	/**
	 * A started or loaded game: selected is not saved, so it is rebuilt from the saved picks in
	 * members.
	 */
	public void begin() {
		for (int i = 0; i < selected.length; i++) {
			selected[i] = members.contains(i, false);
		}
	}

	public void addPromoBoost() {
		streak++;
		float bonus = 3f;
		// Adds a streak step and 3 fans, and trait 0 repeats both.
		game.bandState.addFans(bonus);
		if (game.bandState.hasTrait(0)) {
			streak++;
			game.bandState.addFans(bonus);
		}
	}

	public int rollMerchSales() {
		// Skill plus fame is divided by 4 before doubling: skill 5 and fame 7 give 12 / 4 × 2 = 6,
		// plus 3..5, times 100, so 900..1100; trait 0 doubles that.
		int base = game.random.nextInt(3, 5) + (game.bandState.getSkill() + game.bandState.getFame()) / 4 * 2;
		base *= 100;
		if (game.bandState.hasTrait(0)) base *= 2;
		return base;
	}

	public int rollBonusFans() {
		// Like rollMerchSales but without the doubling or ×100: skill 5 and fame 7 give 3 + 1..3.
		int base = game.random.nextInt(1, 3) + (game.bandState.getSkill() + game.bandState.getFame()) / 4;
		if (game.bandState.hasTrait(0)) base *= 2;
		return base;
	}

	public void applyBanner() { showsPanel = true; recalcMood(); }
	public void applyGiantMascot() { hasDancer = true; recalcMood(); }
	public void applyMonitors() { hasCornerLights = true; recalcMood(); }
	public void applySmokeMachine() { hasEffectsArea = true; recalcMood(); }
	public void addFlames() { hasPyro = true; recalcMood(); }
	public void applyStonehenge() { hasCenterProp = true; recalcMood(); }
	public void applySpotlights() { hasSpotlights = true; recalcMood(); }
	public void addLasers() { hasLasers = true; recalcMood(); }

	public boolean isPopular() {
		return popularity >= 3;
	}

	public boolean isLiveAlbumActive() {
		return active && tier == 3;
	}

	public boolean isSlotUnlocked(int slot) {
		// The argument is the venue, as in isTierAvailable and recalcSlots: tier 2 and venue 0 are
		// always open, and other venues need reputation 4.
		return tier == 2 || slot == 0 || reputation >= 4;
	}

	public int getFanCount(int slot) {
		// Uses the same counting as getSlotCount, but keyed by the given slot instead of tier.
		int n = slot > 0 ? 2 : 1;
		if (slot > 1) n++;
		if (game.scene.extraSlotPerk) n++;
		if (slot != 2 && venue == 1) n++;
		return n;
	}

	public void refreshAudio() {
		game.performLayer.refreshButtons();
	}

	public void toggleMember(int idx) {
		// Only cities flagged as available can be toggled; a pick is added to both members and
		// selected and tells the tour screen, and removal undoes both. Either way the totals are
		// recomputed.
		if (game.bandState.cityAvailable[idx]) {
			if (members.contains(idx, false)) {
				members.removeValue(idx, false);
				selected[idx] = false;
				recalcTotals();
			} else {
				game.tourScreen.selectCity(idx);
				members.add(idx);
				selected[idx] = true;
				recalcTotals();
			}
		}
	}

	public void lowerTier() {
		if (tier > 0) setTier(tier - 1);
	}

	public void raiseTier() {
		// setTier rejects level 4, so at tier 3 this does nothing.
		if (tier < tierDuration.length) setTier(tier + 1);
	}

	public void setTier(int level) {
		// Changes are ignored during a running tour and outside 0-3.
		if (active) return;
		if (level < 0 || level >= tierDuration.length) return;
		tier = level;
		recalcSlots();
	}

	public boolean isCurrentTierAvailable() {
		return isTierAvailable(tier);
	}

	public boolean isTierAvailable(int level) {
		// Cooldown, the band's readiness and the venue gate every tier. After that, tier 3 needs
		// no recording in progress, tier 1 a market album that is not at level 0 or 4 and not
		// already active, and tier 2 reputation 2 in month 6.
		if (cooldown > 0 || !game.bandState.canTour()) return false;
		if (!isSlotUnlocked(venue)) return false;
		if (level == 3) {
			return !game.songState.recording && game.songState.meetsRequirement(4);
		}
		if (level == 0) return true;
		if (level == 1) {
			return reputation >= 1 && game.albums.hasMarketAlbum()
			       && game.albums.album.level != 0
			       && game.albums.album.level != 4
			       && !game.albums.album.isActive();
		}
		if (level == 2) {
			return reputation >= 2 && game.recordLabels.getMonth() == 6;
		}
		return true;
	}

	public boolean canPerform() {
		// performed blocks a second start until startTour clears it, and the pick count must reach
		// minMembers.
		return isSlotUnlocked(venue)
		       && isCurrentTierAvailable()
		       && !performed
		       && minMembers <= members.size;
	}

	/** The album on the market already had its album tour. */
	public boolean isAlbumTourDone() {
		return game.albums.hasMarketAlbum() && touredAlbum == game.albums.album;
	}

	public boolean hasAlbumReady() {
		return game.albums.hasMarketAlbum() && game.albums.album.isActive();
	}

	public void setVenue(int level) {
		venue = level;
		recalcSlots();
	}

	/** A coin tapped on tour pays the ticket price for every city of the tour. */
	public void collectMoney() {
		// The ticket price is the tier cost × 10: tier 1 at venue 0 costs 2, so 20 per city, and 4
		// cities pay 80.
		payout = getTicketPrice() * members.size;
		game.bandState.addMoney((long) payout, 4);
	}

	/** A booster tapped on tour: phase 5 for the rest of it, with no fatigue and no boost drain. */
	public void applyBooster() {
		stage = 5;
	}

	public void countdownPerfect() {
		perfectCountdown--;
		if (perfectCountdown == 0) {
			game.effectsState.showLabel("Perfect!", 2, game.assets.font, 0f, 125);
		}
	}

	public int getTicketPrice() { return getTierCost() * 10; }
	/**
	 * Tier points × 100, scaled by the band's pay multiplier and truncated.
	 */
	public int getBasePay() { return (int) (getTierPoints() * 100 * game.bandState.payMultiplier); }

	public boolean isPhase(int phase) {
		return stage == phase;
	}

	/** A bonus option for the tour can be chosen after every 3 encores. */
	public boolean canChooseBonus() { return comboCount >= 3; }

	/** Whether tour bonus option flag (1-based, as selectedFlag) is the one chosen for this tour. */
	public boolean hasFlag(int flag) { return selectedFlag == flag; }

	public void recalcTotals() {
		ticketRevenue = 0;
		targetHappiness = 0;
		for (int i = 0; i < members.size; i++) {
			// members holds boxed city indices, so each is cast to Integer to index the per-city
			// arrays.
			ticketRevenue = ticketRevenue + moneyValue[(Integer) members.get(i)];
			targetHappiness = targetHappiness + happinessCost[(Integer) members.get(i)];
		}
		// Cities beyond tierSize lengthen the tour: tier 0 (20 days, size 2) with 4 cities and
		// extraTime 5 gives 20 + 2 × 5 = 30.
		tourLength = tierDuration[tier];
		int size = members.size - tierSize[tier];
		if (size > 0) {
			tourLength += size * extraTime;
		}
		game.tourScreen.refresh(true);
	}

	public void recalcSlots() {
		// The picks are dropped when the current tier or venue is no longer allowed, so stale
		// cities cannot be toured.
		if (!isCurrentTierAvailable() || !isSlotUnlocked(venue)) {
			members.clear();
			for (int i = 0; i < 18; i++) {
				selected[i] = false;
			}
		}
		minMembers = tierSize[tier];
		float happyMult = 1f;
		float moneyMult = 1f;
		// Venue 1 raises pay by half and cost by 40 percent on every tier but 2.
		if (venue == 1 && tier != 2) {
			moneyMult = 1.5f;
			happyMult = 1.4f;
		}
		for (int i = 0; i < 18; i++) {
			// For example, skill tier 2 on tier 1 at venue 0 costs 7 × 1.25 = 8.75, truncated to
			// 8, and pays 1.5 × 1500 = 2250.
			happinessCost[i] = (int) (baseCost[game.bandState.getSkillTier(i)] * happyMult * tierCostScale[tier]);
			moneyValue[i] = (int) ((tierPayScale[tier] * moneyMult) * basePay[game.bandState.getSkillTier(i)]);
			// Cities 9-17 pay double.
			if (i > 8) moneyValue[i] *= 2;
			// A city in the current trend's region costs 1.5 times as much and pays double.
			if (game.scene.getTrendRegion(game.scene.getCurrentTrend()) == game.bandState.getCityRegion(i)) {
				happinessCost[i] = (int) (happinessCost[i] * 1.5);
				moneyValue[i] = (int) (moneyValue[i] * 2f);
			}
			int fans = game.bandState.getReputation();
			boolean special = false;
			if (game.bandState.hasTrait(3) && game.bandState.getCityRegion(i) == 1 && fans < 0) {
				special = true;
			} else if (game.bandState.hasTrait(4) && game.bandState.getCityRegion(i) == 2 && fans > 0) {
				special = true;
			}
			if (special) {
				// The boost grows with the size of the reputation: reputation -20 gives (40 + 100)
				// / 100 = 1.4 times the pay.
				float factor = (Math.abs(fans) * 2 + 100) / 100f;
				moneyValue[i] = (int) (factor * moneyValue[i]);
			}
			// Difficulty 0 eases the cost and doubles the pay; difficulty 2 raises the cost and
			// halves the pay; any other value leaves both as they are.
			if (game.difficulty == 0) {
				happinessCost[i] = (int) (happinessCost[i] * 0.75);
				moneyValue[i] *= 2;
			} else if (game.difficulty == 2) {
				happinessCost[i] = (int) (happinessCost[i] * 1.25);
				moneyValue[i] = (int) (moneyValue[i] * 0.5);
			}
		}
		recalcTotals();
	}

	public float getAveragePerformance() {
		if (members.size == 0) return 0f;
		// Each city's skill tier is scored out of 10, so all cities at tier 10 give 1.0.
		float max = members.size * 10f;
		float sum = 0f;
		for (int i = 0; i < members.size; i++) {
			sum += game.bandState.getSkillTier((Integer) members.get(i));
		}
		return sum / max;
	}

	public void setOption(int i) {
		// The option must still be offered and affordable; the isAvailable check also keeps the
		// happiness spent below from going negative.
		if (!slotAvailable[i]) return;
		if (!isAvailable(i)) return;
		if (i == 0) {
			crowdMultiplier += 0.1f;
		} else if (i == 1) {
			crowdMultiplier += 0.2f;
		} else if (i == 2) {
			crowdMultiplier += 0.3f;
		} else if (i == 3) {
			crowdMultiplier += 0.3f;
		} else if (i == 4) {
			crowdMultiplier += 0.3f;
		}
		streak = 0;
		popularity++;
		game.audioMixer.playSound(6);
		slotAvailable[i] = false;
		happiness -= slotNeeds[i];
		extraFans += slotReward[i];
		// Three chosen options make canChooseBonus true, and finishTour uses the same count of 3
		// for respect and an achievement.
		comboCount++;
		game.performLayer.applyChoice(i);
	}

	public int getTierPointsFor(int lvl) {
		int v = tierPoints[lvl];
		// Venue 1 adds one point on every tier but 2, the same rule as in the cost methods below.
		if (lvl != 2 && venue == 1) v++;
		return v;
	}

	public int getTierCostFor(int lvl) {
		int v = tierCost[lvl];
		if (lvl != 2 && venue == 1) v++;
		return v;
	}

	public int getTierPoints() {
		int v = tierPoints[tier];
		if (tier != 2 && venue == 1) v++;
		return v;
	}

	public int getTierCost() {
		int v = tierCost[tier];
		if (tier != 2 && venue == 1) v++;
		return v;
	}

	public void finishTour() {
		game.audioMixer.requestTrackSwitch();
		// While album events are deferred (career.deferEvents) the end is deferred: the tour stays active and nothing
		// below runs.
		if (game.career.deferEvents) {
			// The pending flag is left for albumManager to act on later.
			game.albumManager.tourEndPending = true;
			return;
		}
		active = false;
		game.performLayer.dispose();
		weeksPassed++;
		game.resetCamera();
		// Success means the meter reached the target; success raises the artist drain by 0.2 on
		// tier 0 and by 1 otherwise, and failure lowers it by 3.
		if (happiness >= targetHappiness) {
			if (comboCount >= 3 && isPhase(4)) {
				game.bandState.addRespect(1);
			}
			if (game.scene.partyPerk) {
				game.bandState.pendingAction = 14;
				game.notifications.addSlot(15, null);
				game.bandState.applyPendingAction();
			}
			if (game.scene.comboPerk && tier == 2) {
				game.bandState.addRespect(comboCount);
			}
			if (tier == 0) {
				game.bandState.addArtistDrain(0.2f);
			} else {
				game.bandState.addArtistDrain(1f);
			}
		} else {
			game.bandState.addArtistDrain(-3f);
		}
		if (tier == 1) {
			// This is recorded whether the album tour succeeded or failed, so isAlbumTourDone
			// turns true either way.
			touredAlbum = game.albums.album;
		}
		if (tier != 3) {
			if (happiness >= targetHappiness) {
				toursDone++;
				String report = "Tour was a success! You got ".concat(GameUtil.addThousandsSeparatorsInt(ticketRevenue)).concat("$ from ticket sales");
				if (extraFans > 0) {
					report = report.concat(" and some new fans, thanks to your extra good performance. ");
				} else {
					report = report.concat(". ");
				}
				if (tier == 1) {
					report = report.concat("Also, your album got a lot of attention and a boost to its sales. ");
				}
				game.bandState.speak(game.strings.successHeadline());
				game.popupLayer.show(new MessageDialog(report, "TOUR REPORT"));
				if (tier == 1) {
					game.albums.album.activate(true);
				}
				game.bandState.addMoney((long) ticketRevenue, 4);
				// Hype is the ticket price times the number of cities, the same amount one coin
				// pays in collectMoney.
				game.bandState.addHype((float) (getTicketPrice() * members.size));
				int pay = getBasePay();
				for (int i = 0; i < members.size; i++) {
					game.bandState.addSkillPoints((Integer) members.get(i), (float) pay);
				}
				// More than 50 extra fans always raise the mood; fewer only below mood 4 and outside
				// tier 0.
				if (extraFans > 50) {
					game.bandState.changeMood(1);
				} else if (extraFans > 0 && game.bandState.getMoodLevel() < 4 && tier != 0) {
					game.bandState.changeMood(1);
				}
				if (tier == 1) {
					game.scene.addTrendPoints(game.scene.trends[Trait.getCategory(game.albums.album.getType())], 50f);
				} else if (tier == 0) {
					game.scene.addTrendPoints(game.scene.getCurrentTrend(), 20f);
				} else if (tier == 2) {
					game.scene.addTrendPoints(game.scene.getCurrentTrend(), 100f);
				}
				game.bandState.addFans((float) extraFans);
				game.audioMixer.playSound(6);
				if (tier == 2 && comboCount >= 3) {
					game.achievements.unlock(19);
				}
				if (members.size == 18) {
					game.achievements.unlock(20);
				}
			} else {
				if (tier == 1) {
					game.albums.album.activate(false);
				}
				game.bandState.speak(game.strings.failureHeadline());
				game.popupLayer.show(new MessageDialog(
				                          "Tour was a disappointment! Your mediocre and boring performance failed to impress people who came to see you. This will certainly have an impact on your band's image and mood. ",
				                          "TOUR REPORT"));
				for (int i = 0; i < members.size; i++) {
					// A failed tour costs each city 10 skill points per skill tier, and the band
					// loses 25 fans per point of fame.
					game.bandState.addSkillPoints((Integer) members.get(i), (float) (game.bandState.getSkillTier((Integer) members.get(i)) * -10));
				}
				game.bandState.addFans((float) (-game.bandState.getFame() * 25));
				game.bandState.changeMood(-1);
				game.audioMixer.playSound(1);
			}
		} else {
			// The live album is paid its ticket revenue even when it fails.
			game.bandState.addMoney((long) ticketRevenue, 4);
			int quality = happiness;
			if (happiness >= targetHappiness) {
				toursDone++;
				// The album's quality is the happiness reached, times the crowd multiplier on
				// success or halved on failure, and at least 1.
				quality = (int) (quality * crowdMultiplier);
				game.bandState.addFans((float) extraFans);
				game.bandState.addHype((float) (getTicketPrice() * members.size));
				int pay = getBasePay();
				if (bonusHappiness > 0) pay = (int) (pay + 1f * bonusHappiness);
				for (int i = 0; i < members.size; i++) {
					game.bandState.addSkillPoints((Integer) members.get(i), (float) pay);
				}
				game.bandState.changeMood(1);
				if (members.size == 18) {
					game.achievements.unlock(20);
				}
			} else {
				quality = (int) (quality * 0.5);
				game.popupLayer.show(new MessageEvent(
				                          "You failed to collect the required amount of happiness. This will not cancel the making of the live album, but it will severely reduce the quality of the album.",
				                          "TOUR FAILED"));
			}
			if (quality < 1) quality = 1;
			game.songState.albumSales = quality;
			game.scene.addTrendPoints(game.scene.getCurrentTrend(), 100f);
			game.startTransition(11, true);
		}
		happiness = 0;
		// The offer is made only once, and only when the draw from -200..0 beats the reputation;
		// at reputation -50 the draws -49..0 pass, 50 of 201.
		if (game.random.nextInt(-200, 0) > game.bandState.getReputation() && !offerShown) {
			game.recordLabels.addEvent(new ContractEvent(game.recordLabels.dateAfter(0, 0, 3), game));
			offerShown = true;
		}
		if (game.bandState.fatigueDays > 60) {
			game.bandState.fatigued = true;
			game.notifications.addSlot(7, null);
			game.popupLayer.show(new FatigueEvent(game));
		}
		if (stage > 0) {
			// Phase 5 from a booster lasts only until the tour ends.
			stage = 0;
			popularity = 0;
		}
		game.setPendingBack(true);
	}

	public void addQuarterHappiness() {
		// Adds a quarter of the target, rounded up and at least 1, but never more than the gap:
		// target 30 gives 8, and at happiness 25 only 5.
		int add = (int) Math.ceil(targetHappiness * 25f / 100);
		if (add < 1) add = 1;
		if (add > targetHappiness - happiness) add = targetHappiness - happiness;
		addHappiness(add, false);
	}

	public boolean hasHighReputation() {
		return reputation >= 3;
	}

	public void showFanComment() {
		fanEventDone = true;
		BandMember mem = game.bandState.getMember(0);
		if (mem != null) {
			mem.showSpeechDelayed("Yada yada yada yada...", 0);
		}
	}

	public void startLiveAlbum() {
		// Sets the tier directly, without setTier's active and range checks, then reprices the
		// cities for tier 3.
		tier = 3;
		minMembers = 5;
		tourLength = 60;
		recalcSlots();
	}

	public boolean tryStartPerformance() {
		if (!active && canPerform()) {
			if (tier == 3) {
				game.songState.albumType = 4;
			}
			// This also resets the day counter and the meter for the new run.
			performed = true;
			game.resetCamera();
			fanEventDone = false;
			tourTick = 0;
			happiness = 0;
			return true;
		}
		return false;
	}

	public void decayHappiness() {
		// Removes a third, rounded down: 10 becomes 7, and below 3 nothing changes.
		int decay = happiness / 3;
		happiness -= decay;
		if (happiness < 0) happiness = 0;
	}

	/** The share of the tour played so far, 0 to 1; 0 while no tour length is set. */
	public float getProgress() {
		if (tourLength <= 0) return 0f;
		return (float) tourTick / tourLength;
	}

	public int getTimeLeft() {
		return tourLength - tourTick;
	}

	public boolean hasTimeLeft() {
		// True while no tour runs or at least two days remain.
		return !active || tourLength - tourTick > 1;
	}

	public void startTour() {
		game.performLayer.dispose();
		bonusHappiness = 0;
		game.performLayer.updateMeter();
		streak = 0;
		eventTick = -1;
		eventIndex = -1;
		if (!game.scene.calmPerk) {
			int fav = game.scene.getCurrentTrend().style;
			for (int i = 0; i < selected.length; i++) {
				if (selected[i]) {
					int genre = game.bandState.cityRegion[i];
					boolean match = false;
					// Trend style 1 matches region 0, 2 matches region 1 and 0 matches region 2;
					// each matching picked city gets a 20 in 100 chance, and the first hit
					// schedules the riot on a day from 5 to tourLength - 5.
					if (fav == 1 && genre == 0) match = true;
					else if (fav == 2 && genre == 1) match = true;
					else if (fav == 0 && genre == 2) match = true;
					if (match) {
						if (game.random.nextInt(0, 99) < 20) {
							eventIndex = i;
							eventTick = game.random.nextInt(5, tourLength - 5);
							break;
						}
					}
				}
			}
		}
		performed = false;
		timeOffset = -game.random.nextInt(0, 12 * 12);
		comboCount = 0;
		crowdMultiplier = 1f;
		active = true;
		extraFans = 0;
		// initSlots bases the option costs on targetHappiness, so recalcTotals must already have
		// run.
		initSlots();
		game.resetCamera();
		if (game.scene.warmupPerk) {
			game.bandState.prepareTour();
		}
		fanEventDone = false;
		spotlight = false;
		if (fanEnabled && game.random.nextInt(0, 99) < 50) {
			spotlight = true;
		}
		if (tier == 3) {
			String title;
			boolean found = false;
			String name = "";
			// name the live album after the first city not used for one yet
			for (int i = 0; i < members.size; i++) {
				if (!game.bandState.liveRecorded[(Integer) members.get(i)]) {
					game.bandState.liveRecorded[(Integer) members.get(i)] = true;
					found = true;
					name = game.bandState.cityNames[(Integer) members.get(i)];
					break;
				}
			}
			if (found) {
				if (game.random.nextInt(0, 1) == 0) {
					title = "Live at " + name;
				} else {
					title = "Rock in " + name;
				}
			} else {
				title = "Alive";
			}
			game.songState.albumTitle = title;
		}
		// The meter starts at the perk percentage of the target: target 200 with perk 10 starts at
		// 20.
		happiness = targetHappiness * game.bandState.getPerkPercent(2) / 100;
		game.onTourStarted();
	}

	public void noop() { }

	public int getHappiness() { return happiness; }

	public void initSlots() {
		int n = getSlotCount();
		for (int i = 0; i < slotAvailable.length; i++) {
			// The first n options are offered and the rest are closed.
			slotAvailable[i] = i < n;
		}
		if (members.size > 0) {
			// Costs scale with the target per city, divided before the factor: target 100 over 4
			// cities gives 25, so 18, 31, 50, 50 and 50. With no cities the previous costs stay.
			slotNeeds[0] = (int) (targetHappiness / members.size * 0.75);
			slotNeeds[1] = (int) (targetHappiness / members.size * 1.25);
			slotNeeds[2] = targetHappiness / members.size * 2;
			slotNeeds[3] = targetHappiness / members.size * 2;
			slotNeeds[4] = targetHappiness / members.size * 2;
		}
		slotReward[0] = 40;
		slotReward[1] = 100;
		slotReward[2] = 300;
		slotReward[3] = 300;
		slotReward[4] = 300;
		refreshSlotLabels();
	}

	public int getSlotCount() {
		// Tier 0 gives 1 option, tier 1 gives 2 and tiers 2 and 3 give 3; the perk and venue 1
		// (except on tier 2) add one each, up to the five slots.
		int n = tier > 0 ? 2 : 1;
		if (tier > 1) n++;
		if (game.scene.extraSlotPerk) n++;
		if (tier != 2 && venue == 1) n++;
		return n;
	}

	public boolean isHappinessBelowTarget() {
		return happiness < targetHappiness;
	}

	public boolean isAvailable(int i) {
		return slotNeeds[i] <= happiness;
	}
}
