/*
 * Keeps the band's genre state: one Trait per genre type 0 to 17, with stat1, stat2 and stat3 used
 * as experience, popularity and level, plus the learned subgenres and the founded genres. The
 * constructor builds the genres, opens three starting ones and loads each genre's yearly
 * popularity timeline, which updatePopularity later applies. selectGenre and activateGenre switch
 * genres, and applyEffects rebuilds the public modifier fields from the current genre and the
 * learned subgenres. addExperience feeds levelUp; startSubgenre, addProgress, completeSubgenre and
 * reset run subgenre learning; save and load keep the state through numbered keys, and load
 * recomputes the modifiers, which are never saved.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.game.event.MessageEvent;

public class GenreManager {

	Game game;

	/**
	 * One Trait per genre, added in type order 0 to 17; findGenre matches on each Trait's type,
	 * and loops such as levelUp's treat the indexes 0 to size-1 as types, which holds because of
	 * that order.
	 */
	public com.badlogic.gdx.utils.Array genres;

	/**
	 * Points toward the subgenre being learned; addProgress adds to it and completes the subgenre
	 * once it reaches learnCost.
	 */
	public int progress;
	/**
	 * Target for progress, fixed by startSubgenre from getLearnCost; reset sets it back to 0.
	 */
	public int learnCost;
	/** The energy drain percent while the subgenre is learned; fixed, like learnCost, when learning starts. */
	public int baseCost;
	/**
	 * Type of the subgenre being learned, or -1 for none; while it is set, addExperience halves
	 * every gain.
	 */
	public int subgenre;
	/**
	 * Counts as one more level-5 genre in countMaxedGenres, so it raises getRemainingPerks by one.
	 */
	public boolean hasBonusGenre;
	/**
	 * True from a free switch in selectGenre that did not activate at once until activateGenre
	 * runs; it blocks canSelect, stops experience for the current genre and keeps applyEffects'
	 * genre multipliers neutral.
	 */
	public boolean transitioning;
	public boolean initialized;

	/**
	 * By subgenre type 0 to 39: the subgenre has been learned; hasEffect, and through it the perk
	 * part of applyEffects, read it.
	 */
	boolean[] learned;

	/**
	 * By genre type: the band released a studio album in it first, so it founded the genre.
	 */
	boolean[] founded;

	/**
	 * Day count of the last activateGenre; while it is 0, the next change escapes the fan penalty.
	 */
	private int lastChangeDay;

	/**
	 * The genres by descending popularity, rebuilt by sortGenres after each popularity pass and
	 * after load.
	 */
	private com.badlogic.gdx.utils.Array sortedGenres;

	/**
	 * The band's genre; starts as type 0, and applyEffects switches on its type.
	 */
	public Trait currentGenre;

	/**
	 * Genre modifiers: applyEffects resets these to neutral values (1, 0 or false) on every call,
	 * then only the current genre's case changes any, setting two to four of them.
	 */
	public float xpMultiplier;
	public float fanMultiplier;
	public float fameMultiplier;
	public float decayMultiplier;
	/** Genre 15: album ads are more effective; Album.getFanSales multiplies the promotion points by it. */
	public float expBonus;
	public int extraSlots;
	public float salesMultiplier;
	public boolean isAcousticEnabled;
	public float ticketMultiplier;
	public float fanLossRate;
	public int tempoModifier;
	public float venueMultiplier;
	public float tourMultiplier;
	public float royaltyMultiplier;
	public int bonusPerks;
	public boolean hasUnlimitedStudio;
	public float qualityPenalty;
	public boolean hasMajorLabel;
	public float gearCostMultiplier;
	public boolean hasSignatureSound;
	public float merchMultiplier;
	public float rehearsalMultiplier;
	public float recordingMultiplier;
	public float radioMultiplier;
	public float touringCostMultiplier;
	public float fanRetention;
	public float socialMultiplier;
	public float streamingMultiplier;
	/** Genre 12: big penalty for bad recording quality (Album scores lose up to 4 under full effort). */
	public boolean perfectionist;
	/** Genre 8: less penalty for bad recording quality; added to the album effort, 0.2 offsets the cut for unfinished work. */
	public float effortBonus;
	/** Genre 16: extra development points for non-EP albums. */
	public int developmentBonus;
	/** How far reputation moves Band3's point gains: 1 normally, 2 for genre 11 (double bonus for bad reputation, double penalty for good). */
	public float reputationInfluence = 1f;
	/** Genre 13: no bonus for good mood, no penalty for bad mood. */
	public boolean cancelsMood;
	/** Genre 17: the effect of mood is inverted. */
	public boolean invertsMood;
	/** How fast mood drops by itself (Career): 1 normally, 2 for genre 17 (mood drops 100% faster). */
	public float moodDropFactor = 1f;
	/** Mood can also drop by itself to its lowest level (Career); no genre sets it yet. */
	public boolean strictMood;
	/**
	 * Subgenre perk fields start here: applyEffects zeroes the ones it handles on every call,
	 * transitioning or not, then sets each one whose icon id hasEffect reports as learned.
	 */
	public float masteringMultiplier;
	public int studioLimit;
	public boolean hasFreeStudio;
	public boolean hasPressDeal;
	public boolean hasPerkFive;
	public int perkLevel;
	public int maxFans;
	public boolean hasVinylDeal;
	public int merchSlots;
	public int venueSlots;
	public int bonusFans;
	public int bonusFame;
	public boolean hasLabelSupport;
	/** Set by the Trend sniffer ability: GenrePanel shows each genre's coming popularity change. */
	public boolean showTrends;
	/** Read by Band3 (letters, interviews, sponsors, random events, tour capacity, genre season notices), Album (interruptions, contract bonus percent) and StatItem (stat bonus shift); no genre sets them yet. */
	public boolean lettersDisabled, firstAnswerFree, eventsDisabled, warnNeutralGenre, warnEmotionalGenre, warnAggressiveGenre, extraEvents;
	public int interviewSkillpoints, interviewBonus, sponsorBonusPercent, showTargetReduction, contractBonus, bonusModifier;
	public boolean hasManager;
	public int bonusSongs;
	public boolean hasSponsor;
	public boolean hasCharts;
	public boolean hasFestivalAccess;
	public boolean hasAgent;
	public int bonusXp;
	public boolean hasRadioPlay;
	public boolean hasExtraRehearsal;
	public boolean hasLiveRecording;
	public int bonusTours;
	public boolean hasDocumentary;
	public boolean hasMusicVideo;
	public boolean hasTourSupport;
	public boolean hasCriticsBoost;
	public boolean hasCollaboration;
	public int bonusBudget;
	public boolean hasTourDiscount;
	public int bonusMoney;
	public int bonusStreams;
	public int bonusSales;
	public int bonusCritics;
	public int bonusLoyalty;
	public int bonusEquipment;
	public int bonusMerch;
	public int bonusPromotion;
	public int bonusFestival;

	public GenreManager(Game game) {
		initialized = false;
		lastChangeDay = 0;

		subgenre = -1;

		xpMultiplier = 1f;
		fanMultiplier = 1f;
		fameMultiplier = 1f;
		decayMultiplier = 1f;
		expBonus = 1f;
		extraSlots = 0;
		salesMultiplier = 1f;
		isAcousticEnabled = false;
		ticketMultiplier = 1f;
		fanLossRate = 0f;
		tempoModifier = 0;
		venueMultiplier = 1f;
		tourMultiplier = 1f;
		royaltyMultiplier = 1f;
		bonusPerks = 0;
		hasUnlimitedStudio = false;
		qualityPenalty = 1f;
		hasMajorLabel = false;
		gearCostMultiplier = 1f;
		hasSignatureSound = false;
		merchMultiplier = 1f;
		rehearsalMultiplier = 1f;
		recordingMultiplier = 1f;
		radioMultiplier = 1f;
		touringCostMultiplier = 1f;
		fanRetention = 1f;
		socialMultiplier = 1f;
		streamingMultiplier = 1f;
		masteringMultiplier = 1f;
		studioLimit = 0;
		hasFreeStudio = false;
		hasPressDeal = false;
		hasPerkFive = false;
		perkLevel = 0;
		// The constructor starts maxFans at 50; from the first applyEffects it is 0, or 50 when
		// the subgenre with icon 7 is learned.
		maxFans = 50;
		hasVinylDeal = false;
		merchSlots = 0;
		venueSlots = 0;
		bonusFans = 0;
		bonusFame = 0;
		hasLabelSupport = false;
		hasManager = false;
		bonusSongs = 0;
		hasSponsor = false;
		hasCharts = false;
		hasFestivalAccess = false;
		hasAgent = false;
		bonusXp = 0;
		hasRadioPlay = false;
		hasExtraRehearsal = false;
		hasLiveRecording = false;
		bonusTours = 0;
		hasDocumentary = false;
		hasMusicVideo = false;
		hasTourSupport = false;
		hasCriticsBoost = false;
		hasCollaboration = false;
		bonusBudget = 0;
		hasTourDiscount = false;
		bonusMoney = 0;
		bonusStreams = 0;
		bonusSales = 0;
		bonusCritics = 0;
		bonusLoyalty = 0;
		bonusEquipment = 0;
		bonusMerch = 0;
		bonusPromotion = 0;
		bonusFestival = 0;

		this.game = game;

		// learned has room for subgenre types 0 to 39, the range hasEffect scans; founded has one
		// entry per genre type.
		learned = new boolean[40];
		founded = new boolean[18];

		genres = new com.badlogic.gdx.utils.Array();

		genres.add(new Trait(0, game));
		genres.add(new Trait(1, game));
		genres.add(new Trait(2, game));
		genres.add(new Trait(3, game));
		genres.add(new Trait(4, game));
		genres.add(new Trait(5, game));
		genres.add(new Trait(6, game));
		genres.add(new Trait(7, game));
		genres.add(new Trait(8, game));
		genres.add(new Trait(9, game));
		genres.add(new Trait(10, game));
		genres.add(new Trait(11, game));
		genres.add(new Trait(12, game));
		genres.add(new Trait(13, game));
		genres.add(new Trait(14, game));
		genres.add(new Trait(15, game));
		genres.add(new Trait(16, game));
		genres.add(new Trait(17, game));

		// initGenre runs before the fixed values below, which overwrite the random popularity it
		// sets, so the three genres start at 80, 40 and 15.
		initGenre(0);
		initGenre(1);
		initGenre(2);

		setPopularityById(0, 80);
		setPopularityById(1, 40);
		setPopularityById(2, 15);

		// applyEffects is not called here, so the modifiers keep the neutral values above until
		// setGenre, activateGenre or load runs it.
		currentGenre = findGenre(0);
		initTimeline();

		// sortedGenres must exist before sortGenres, which clears and refills it.
		sortedGenres = new com.badlogic.gdx.utils.Array();
		transitioning = false;

		sortGenres();
	}

	/**
	 * Money to take up a discovered genre: current fans times the genre's reloadTime, so 200 fans
	 * with reloadTime 3 cost 600.
	 */
	public int getFanCost(Trait e) {
		return (game.bandState.getFans() * e.reloadTime);
	}

	/**
	 * Two paths: a discovered genre (isHidden) the band can afford is bought and activated at
	 * once; otherwise a visible genre (isLocked) other than the current one is switched to for
	 * free, either activating at once or entering a transition. A discovered genre the band cannot
	 * afford still takes the free path when it is also visible.
	 */
	public void selectGenre(Trait e) {
		if (isDiscovered(e) || isVisible(e)) {
			// Both costs are read before the flags below change; getRequiredPerks counts
			// isDisabled genres, so marking this one first would raise its own perk price by one.
			if (isDiscovered(e) && game.bandState.money >= getFanCost(e) && game.bandState.perkPoints >= getRequiredPerks()) {
				game.bandState.money -= getFanCost(e);
				game.bandState.addPerkPoints(-getRequiredPerks());
				// The bought genre stops counting as discovered but stays visible, so choosing it
				// again later takes the free path; isDisabled makes it count toward the perk price
				// of every later purchase.
				e.isHidden = false;
				e.isLocked = true;
				e.isDisabled = true;
				currentGenre = e;
				game.genreDisplayValue = currentGenre.stat1;
				activateGenre();
				game.refreshBandState();
			} else if (isVisible(e) && currentGenre != e) {
				currentGenre = e;
				// Genre state and progress restart with every free switch, before either branch
				// below.
				game.bandState.setGenreState(0);
				game.bandState.genreProgress = 0;
				// Reads as (hasLabelSupport and level at least 1) or isUpgraded: label support
				// only skips the transition for a genre already played, while an upgraded genre
				// always skips it.
				if (hasLabelSupport && e.stat3 >= 1 || e.isUpgraded) {
					activateGenre();
					game.skills.refreshVisible();
					updatePopularity();
					game.bandState.recalcMultipliers();
				} else {
					// Activation waits for the prompt; until activateGenre runs, the new genre
					// earns no experience and applyEffects leaves its multipliers neutral, while
					// popularity and band multipliers are still updated now.
					transitioning = true;
					game.showTransitionPrompt();
					updatePopularity();
					game.bandState.recalcMultipliers();
				}
			}
			// Runs whenever the genre was discovered or visible, even if neither branch acted.
			game.genreHud.refreshLabels();
		}

	}

	public boolean isTransitioning() {
		return transitioning;
	}

	// The names the genre screens use for a genre change in progress.
	public boolean isSwitching() {
		return isTransitioning();
	}

	public boolean isChanging() {
		return isTransitioning();
	}

	/**
	 * Returns the Trait's category, the same field getBaseFans returns and getIcon uses as the
	 * icon index.
	 */
	public int getCostFor(Trait e) {
		return e.category;
	}

	/**
	 * Perk points for the next purchase: one per genre already bought (isDisabled), one fewer with
	 * hasCriticsBoost, never below 0. Two bought with the boost cost 1; none bought with the boost
	 * gives -1, returned as 0.
	 */
	public int getRequiredPerks() {
		int i = 0;
		for (Trait e : (Iterable<Trait>) genres) {
			if (e.isDisabled) {
				i++;
			}
		}
		if (hasCriticsBoost)
			i--;
		return i >= 0 ? i : 0;
	}

	/**
	 * True when a genre may be chosen: never during a transition, for null or for the current
	 * genre; a discovered genre needs enough money and perk points, and any other genre needs
	 * isLocked, the flag isVisible reads.
	 */
	public boolean canSelect(Trait e) {
		if (transitioning)
			return false;
		if (e == null)
			return false;
		if (e == currentGenre) {
			return false;
		}
		if (isDiscovered(e)) {
			return game.bandState.money >= getFanCost(e) && game.bandState.perkPoints >= getRequiredPerks();
		}
		if (e.isLocked)
			return true;
		return false;
	}

	public Trait getCurrent() {
		return getCurrentGenre();
	}

	public Trait getCurrentGenre() {
		return currentGenre;
	}

	public Trait currentGenre() {
		return getCurrentGenre();
	}

	public int getExperience(Trait t) {
		return t.stat1;
	}

	/**
	 * The Trait's type indexes founded directly, so only types 0 to 17 are valid here and in
	 * markReleased.
	 */
	public boolean hasReleasedIn(Trait genre) {
		return founded[genre.type];
	}

	public void markReleased(int type) {
		founded[type] = true;
	}

	public int getFoundedGenreCount() {
		int n = 0;
		for (int i = 0; i < founded.length; i++) {
			if (founded[i]) {
				n++;
			}
		}
		return n;
	}

	// The genre screen at a new game: one of the three starting genres (0 to 2) is picked, and
	// READY makes it the band's genre and starts the intro.
	public int getBaseCost() {
		return 100 + countLearnedSubgenres() * 0;
	}

	/**
	 * Runs from addExperience after the threshold has been subtracted. The HUD gets the threshold
	 * of the old level before stat3 is raised, and the current genre's display value then restarts
	 * at 0.
	 */
	private void levelUp(Trait genre) {
		if (studioLimit > 0) {
			game.bandState.setStudioLimit(studioLimit, false);
		}
		// With the extra-rehearsal perk, every member whose workState is below 2 gets practice
		// progress and energy set to 1000 on each genre level-up.
		if (hasExtraRehearsal) {
			for (BandMember m : (Iterable<BandMember>) game.bandState.members) {
				if (m.workState < 2) {
					m.setPracticeProgress(1000f);
					m.setEnergy(1000f);
					m.playEffect(0f);
				}
			}
			game.audioMixer.refreshVolumes();
		}
		game.effectsState.showLabel("GENRE LVL UP!", 1, game.assets.labelColors, 0, -5 + 64);

		game.genreHud.setPending(game.genreDisplayValue, Trait.THRESHOLDS[genre.stat3]);

		genre.stat3++;

		if (genre == currentGenre) {
			game.genreDisplayValue = 0;
		}

		String msg = "Your level in " + genre.getDescription() + " has increased to " + genre.stat3 + ". You have gained one perk point! ";

		// Only the new levels 2, 3 and 5 add an unlock line; level 4 gets just the base message.
		switch (genre.stat3) {

		case 2:
			msg += "You can now make a full-length studio album.";
			break;
		case 3:
			msg += "You can now make a concept studio album.";
			break;
		case 5:
			msg += "You can now make a double-length studio album. This is the maximum level.";
			break;
		}

		game.popupLayer.addEvent(new MessageEvent(msg, "GENRE LEVEL UP", 0));

		// Grants the perk point the message announces.
		game.bandState.addProgress(1);

		boolean maxed = true;

		// Uses i as a genre type, valid because the genres hold types 0 to size-1; hint slot 7 is
		// added only when every genre has reached level 5.
		for (int i = 0; i < genres.size; i++) {
			if (getLevel(i) < 5) {
				maxed = false;
			}
		}

		if (maxed) {
			game.hints.addSlot(7, null);
		}

		if (genre.stat3 == 5) {
			game.tutorialState.start();
		}
	}

	/**
	 * type must name an existing genre: findGenre returns null otherwise and the overload below
	 * dereferences it.
	 */
	public void addExperience(int type, float exp) {
		Trait t = findGenre(type);

		addExperience(t, exp);
	}

	public void addExperience(Trait t, float exp) {

		// No gain at level 5, nor for the current genre while a switch is pending, nor while the
		// band is locked.
		if (t.stat3 >= 5 || transitioning && t == currentGenre)
			return;

		if (game.bandState.isLocked)
			return;

		// The halving happens before the speed boost, the golden age and the xpMultiplier are
		// applied, so every factor multiplies. Example: exp 10 with a subgenre active and the
		// golden age gives 10 → 5 → 7.5, then 7.5 × 1.5 xpMultiplier = 11.25.
		if (subgenre != -1) {// if working on subgenre, decay
			exp -= exp * 0.5f;

		}

		if (game.gameState.boosted) {
			exp*=game.gameState.speed;
		}

		if (game.bandState.goldenAge) {
			exp *= 1.5f;
		}

		// stat1 is integral (its getters return int), so the compound assignment drops the
		// fraction: 11.25 adds 11.
		t.stat1 += exp * xpMultiplier;

		// At most one level per call: with a threshold of 100, stat1 90 plus 30 gives 120, leaving
		// 20 after one levelUp; a gain larger than two thresholds leaves stat1 above the next one
		// until a later call.
		if (t.stat1 >= Trait.THRESHOLDS[t.stat3]) {

			t.stat1 -= Trait.THRESHOLDS[t.stat3];

			levelUp(t);

		}

		game.genreHud.refreshLabels();
	}

	/**
	 * Clamps popularity to 1 through 100: 98 plus 5 gives 100, and 3 minus 5 gives 1.
	 */
	public void changePopularity(Trait t, int mod) {

		t.stat2 += mod;

		if (t.stat2 > 100) {
			t.stat2 = 100;
		} else if (t.stat2 < 1) {
			t.stat2 = 1;
		}

	}

	/**
	 * Key layout shared with load: 0 transitioning, 1 current genre type, 2 lastChangeDay, 3 the
	 * genres' state strings, 5 to 9 subgenre learning, 100 to 139 learned and 200 to 217 founded.
	 * The modifier fields are not saved, since load rebuilds them with applyEffects.
	 */
	public String save(int slot) {
		com.badlogic.gdx.utils.Array g = game.textCache.obtain();
		for (Trait e : (Iterable<Trait>) genres) {
			// Each Trait writes its own string, with the slot shifted by one.
			g.add(e.saveState(slot + 1));
		}

		game.prefs.beginSave(slot);
		game.prefs.saveBoolean(0, transitioning);
		game.prefs.saveInt(1, currentGenre.type);
		game.prefs.saveInt(2, lastChangeDay);
		game.prefs.saveStringList(3, g);
		game.prefs.saveInt(5, subgenre);
		game.prefs.saveInt(6, learnCost);
		game.prefs.saveInt(7, baseCost);
		game.prefs.saveInt(8, progress);
		game.prefs.saveBoolean(9, hasBonusGenre);
		for (int i = 0; i < learned.length; i++) {
			game.prefs.saveBoolean(100 + i, learned[i]);
		}
		for (int i = 0; i < founded.length; i++) {
			game.prefs.saveBoolean(200 + i, founded[i]);
		}

		game.textCache.release(g);

		return game.prefs.finishSave();
	}

	/**
	 * Reads keys in the same layout as save; missing keys fall back to a fresh game's values, such
	 * as -1 for no subgenre.
	 */
	public void load(String sc, int slot) {
		com.badlogic.gdx.utils.Array g = game.textCache.obtain();

		game.prefs.beginLoad(sc, slot);
		transitioning = game.prefs.loadBoolean(0, false);
		int t = game.prefs.loadInt(1, 0);
		lastChangeDay = game.prefs.loadInt(2, 0);
		game.prefs.loadStringList(3, g);
		subgenre = game.prefs.loadInt(5, -1);
		learnCost = game.prefs.loadInt(6, 0);
		baseCost = game.prefs.loadInt(7, 0);
		progress = game.prefs.loadInt(8, 0);
		hasBonusGenre = game.prefs.loadBoolean(9, false);
		for (int i = 0; i < learned.length; i++) {
			learned[i] = game.prefs.loadBoolean(100 + i, false);
		}
		for (int i = 0; i < founded.length; i++) {
			founded[i] = game.prefs.loadBoolean(200 + i, false);
		}
		game.prefs.finishLoad();

		// Each string names its genre through Trait.readIndex; strings whose type matches no genre
		// are skipped.
		for (String s : (Iterable<String>) g) {
			Trait e = findGenre(Trait.readIndex(s, slot + 1, game));
			if (e != null) {
				e.loadState(s, slot + 1);
			}
		}

		// currentGenre is looked up only after the genres' state is restored; an unknown type
		// leaves it null.
		currentGenre = findGenre(t);

		game.textCache.release(g);

		// The modifiers depend on transitioning, currentGenre and learned, all loaded above, so
		// they are rebuilt last, and sortedGenres is reordered by the loaded popularity.
		applyEffects();
		sortGenres();
	}

	public boolean hasSubgenre() {
		return subgenre != -1;
	}

	// Learning lasts while a subgenre is set; switching it off drops the subgenre and its progress.
	public void setLearning(boolean learning) {
		// Only turning learning off acts; true does nothing, as learning begins in startSubgenre.
		if (!learning && hasSubgenre()) {
			reset();
		}
	}

	// The genre screen, when it is open, rebuilds its subgenre pages after a change.
	public void setChanged(boolean changed) {
		if (changed && game.genreScreen != null) {
			game.genreScreen.layoutSlots();
			game.genreScreen.resetSelection(true);
		}
	}

	/**
	 * Sets the flag isDiscovered reads, so the genre becomes a paid choice in selectGenre and
	 * canSelect.
	 */
	public void unlock(int type) {
		findGenre(type).isHidden = true;
	}

	public boolean isVisible(Trait genre) {
		return genre.isLocked;
	}

	/**
	 * Reads the genre's isActive flag through isAvailable; the learned array is not consulted.
	 */
	public boolean isSubgenreLearned(int type) {

		Trait e = findGenre(type);

		return isAvailable(e);
	}

	/**
	 * Cost taken from the Trait's price: full at level 0, none once played when label support is
	 * learned or the genre is upgraded, otherwise half, truncated. A price of 30 at level 2
	 * without either gives 15.
	 */
	public int getFanLoss(Trait t) {

		float a = t.price;

		if (t.stat3 > 0) {
			if ((hasLabelSupport || t.isUpgraded)) {
				a = 0f;
			} else
				a *= 0.5f;
		}

		return (int) a;
	}

	public com.badlogic.gdx.utils.Array getEffects(int i) {

		Trait t = findGenre(i);

		return t.effects;
	}

	public int getBaseFans(int type) {
		return findGenre(type).category;
	}

	/**
	 * Forces level 1 even on a higher genre, and unlike activateGenre leaves transitioning,
	 * lastChangeDay and the messages untouched.
	 */
	public void setGenre(int type) {
		Trait g = findGenre(type);
		g.stat3 = 1;
		currentGenre = g;
		game.genreDisplayValue = 0;
		applyEffects();
	}

	public void setPopularityById(int type, int value) {
		findGenre(type).stat2 = value;
	}

	public int getLevel(int type) {
		return findGenre(type).stat3;
	}

	public int getCurrentLevel() {
		return currentGenre.stat3;
	}

	public int getPopularity(Trait t) {
		return t.stat2;
	}

	/**
	 * The bands match getPopularityTier's cutoffs of 25, 50 and 75; has picks the wording for a
	 * change. At 60 the text says quite popular, with fame easier to get than fans.
	 */
	public void announcePopularity(boolean has) {
		int p = currentGenre.stat2;
		String pn = currentGenre.getDescription();
		String d = "";

		if (has) {
			d += "The popularity of " + pn + " has changed. It has become ";
		} else {
			d += pn + " is ";
		}

		if (p < 25) {
			d += "really unpopular. Most people haven't even heard about it, and media doesn't seem to care.";
		} else if (p < 50) {
			d += "somewhat unpopular. Many people know about it, but it hasn't gotten the attention of masses.";
		} else if (p < 75) {
			d += "quite popular. Many people listen to it, and media seems to be interested in it. ";
		} else {
			d += "extremely popular and mainstream. People all around the world and of all ages listen to it.";
		}

		d += "\r\n";
		d += "\r\n";

		if (p < 25) {
			d += "Because of this, new fans will be easily attracted by your band, but getting more fame will be much more difficult.";
		} else if (p < 50) {
			d += "Because of this, it will be quite easy to get more fans, but also somewhat difficult to get more fame.";
		} else if (p < 75) {
			d += "Because of this, it will be quite easy to get more fame, but also somewhat difficult to get more fans.";
		} else {
			d += "Because of this, media will be very interested in your band, thus increasing your fame, but it will also significantly reduce the interest of potential new fans.";
		}

		game.popupLayer.addEvent(new MessageEvent(d, "GENRE POPULARITY", 4));

	}

	/**
	 * Band flag 8 and venue flag 1 each double the gain, and they stack: 5 becomes 20 with both.
	 * With no subgenre set, learnCost is 0, so any call completes at once; completeSubgenre then
	 * only plays its sound and resets.
	 */
	public void addProgress(int p) {
		if (game.bandState.hasFlag(8))
			p *= 2;
		if (game.venueState.hasFlag(1))
			p *= 2;
		progress += p;
		if (progress >= learnCost) {
			completeSubgenre();
		}
	}

	/**
	 * 100 plus 100 per learned subgenre: with two learned, the next one costs 300.
	 */
	public int getLearnCost() {
		return 100 + countLearnedSubgenres() * 100;
	}

	/**
	 * Each genre at level 5, plus the bonus genre, pays for one subgenre: three maxed genres with
	 * the bonus and one learned subgenre leave 3.
	 */
	public int getRemainingPerks() {
		return countMaxedGenres() - countLearnedSubgenres();
	}

	/**
	 * Each call gives a genre type a span of years and a direction, +1 or -1, stored by
	 * Trait.addLevels; getPopularityDelta later asks the Trait for the current year's value. Some
	 * spans overlap within a genre, such as type 2's 1980 to 1982 up and 1981 to 1982 down, and
	 * Trait decides how they combine.
	 */
	public void initTimeline() {
		addSubgenreRange(0, 1970, 1974, -1);
		addSubgenreRange(0, 1975, 1977, 1);
		addSubgenreRange(0, 1977, 1980, -1);
		addSubgenreRange(0, 1981, 1983, 1);
		addSubgenreRange(0, 1987, 1989, 1);
		addSubgenreRange(0, 1993, 1995, -1);
		addSubgenreRange(0, 2000, 2003, 1);
		addSubgenreRange(1, 1967, 1969, 1);
		addSubgenreRange(1, 1970, 1974, -1);
		addSubgenreRange(1, 1979, 1982, 1);
		addSubgenreRange(1, 1984, 1986, -1);
		addSubgenreRange(1, 1992, 1993, 1);
		addSubgenreRange(2, 1967, 1967, 1);
		addSubgenreRange(2, 1969, 1969, -1);
		addSubgenreRange(2, 1970, 1971, 1);
		addSubgenreRange(2, 1973, 1973, -1);
		addSubgenreRange(2, 1974, 1975, 1);
		addSubgenreRange(2, 1976, 1977, -1);
		addSubgenreRange(2, 1980, 1982, 1);
		addSubgenreRange(2, 1981, 1982, -1);
		addSubgenreRange(3, 1969, 1972, 1);
		addSubgenreRange(3, 1973, 1974, -1);
		addSubgenreRange(3, 1975, 1975, 1);
		addSubgenreRange(3, 1976, 1977, -1);
		addSubgenreRange(3, 1981, 1983, 1);
		addSubgenreRange(3, 1992, 1993, -1);
		addSubgenreRange(3, 1997, 2000, 1);
		addSubgenreRange(4, 1969, 1970, 1);
		addSubgenreRange(4, 1972, 1973, -1);
		addSubgenreRange(4, 1974, 1974, 1);
		addSubgenreRange(4, 1975, 1975, 1);
		addSubgenreRange(4, 1980, 1981, -1);
		addSubgenreRange(6, 1976, 1977, 1);
		addSubgenreRange(6, 1978, 1979, -1);
		addSubgenreRange(6, 1981, 1982, -1);
		addSubgenreRange(6, 1996, 1998, 1);
		addSubgenreRange(7, 1979, 1982, 1);
		addSubgenreRange(7, 1983, 1983, -1);
		addSubgenreRange(7, 1985, 1985, -1);
		addSubgenreRange(7, 1992, 1993, 1);
		addSubgenreRange(7, 1996, 1996, -1);
		addSubgenreRange(7, 2000, 2002, 1);
		addSubgenreRange(5, 1983, 1986, 1);
		addSubgenreRange(5, 1992, 1994, -1);
		addSubgenreRange(5, 2004, 2006, 1);
		addSubgenreRange(8, 1990, 1992, 1);
		addSubgenreRange(8, 1995, 1995, -1);
		addSubgenreRange(9, 1983, 1985, 1);
		addSubgenreRange(9, 1991, 1992, -1);
		addSubgenreRange(9, 2005, 2006, 1);
		addSubgenreRange(10, 1985, 1986, 1);
		addSubgenreRange(10, 1988, 1989, 1);
		addSubgenreRange(10, 1990, 1991, -1);
		addSubgenreRange(11, 1987, 1989, 1);
		addSubgenreRange(11, 1996, 1997, -1);
		addSubgenreRange(11, 2006, 2007, 1);
		addSubgenreRange(12, 1989, 1991, 1);
		addSubgenreRange(12, 1996, 2000, 1);
		addSubgenreRange(12, 2003, 2005, -1);
		addSubgenreRange(13, 1990, 1993, 1);
		addSubgenreRange(13, 1995, 1995, -1);
		addSubgenreRange(13, 1997, 1998, -1);
		addSubgenreRange(13, 2002, 2004, 1);
		addSubgenreRange(14, 1991, 1994, 1);
		addSubgenreRange(14, 1997, 1997, -1);
		addSubgenreRange(14, 2000, 2000, -1);
		addSubgenreRange(15, 1998, 2004, 1);
		addSubgenreRange(15, 2005, 2006, -1);
		addSubgenreRange(16, 1996, 1997, 1);
		addSubgenreRange(16, 2000, 2001, -1);
		addSubgenreRange(16, 2006, 2007, 1);
		addSubgenreRange(17, 1995, 1995, 1);
		addSubgenreRange(17, 1996, 1996, -1);
		addSubgenreRange(17, 2000, 2003, 1);
		addSubgenreRange(17, 2005, 2006, -1);
		addSubgenreRange(17, 2007, 2009, 1);
	}

	public void addSubgenreRange(int type, int s, int e, int o) {
		findGenre(type).addLevels(s, e, o);
	}

	public boolean isAvailable(Trait genre) {
		return genre.isActive;
	}

	public boolean isDiscovered(Trait genre) {
		return genre.isHidden;
	}

	public boolean isLearned(int f) {
		if (f < 0 || f >= learned.length)
			return false;
		return learned[f];
	}

	/**
	 * Maps an icon id to the first subgenre type 0 to 39 whose IconIds.iconFor matches, then
	 * reports whether that subgenre is learned; an icon no subgenre uses gives false, and a later
	 * subgenre with the same icon is never checked.
	 */
	public boolean hasEffect(int e) {
		int type = -1;
		for (int i = 0; i < 40; i++) {
			if (IconIds.iconFor(i) == e) {
				type = i;
				break;
			}
		}
		if (type < 0 || type >= learned.length)
			return false;
		return learned[type];
	}

	public Sprite getIcon() {
		return Trait.getIconRegion(game, currentGenre.category);
	}

	public String getCurrentName() {
		return currentGenre.getDescription();
	}

	/**
	 * Feeds bonusLoyalty and bonusCritics at 5 per upgraded genre.
	 */
	public int countPerkedGenres() {
		int i = 0;
		for (int j = 0; j < genres.size; j++) {
			if (((Trait) genres.get(j)).isUpgraded) {
				i++;
			}
		}
		return i;
	}

	public int getCurrentProgress() {
		return currentGenre.stat1;
	}

	/**
	 * Counts only level exactly 5, the cap at which addExperience stops.
	 */
	public int countMaxedGenres() {
		int i = 0;
		for (int j = 0; j < genres.size; j++) {
			if (((Trait) genres.get(j)).stat3 == 5) {
				i++;
			}
		}
		if (hasBonusGenre)
			i++;
		return i;
	}

	public int countLearnedSubgenres() {
		int n = 0;
		for (int i = 0; i < learned.length; i++) {
			if (learned[i]) {
				n++;
			}
		}
		return n;
	}

	public void reset() {
		this.progress = 0;
		this.learnCost = 0;
		this.subgenre = -1;
		// Notice 19 (learning a subgenre) is removed here and added in startSubgenre.
		game.eventBus.removeSlot(19, null);
	}

	/**
	 * Starting replaces any subgenre in progress and zeroes its progress; learnCost is fixed now
	 * from the learned count, so with one subgenre learned the target is 200 until completion.
	 */
	public void startSubgenre(int type) {
		subgenre = type;
		progress = 0;
		learnCost = getLearnCost();
		baseCost = getBaseCost();
		game.eventBus.addSlot(19, null);
	}

	/**
	 * learned is only set for types below 40, and applyEffects runs after it so the new perk is
	 * live at once; the sound and reset run even when no subgenre was set.
	 */
	public void completeSubgenre() {
		if (subgenre != -1) {
			game.effectsState.showLabel("Subgenre learned!", 7, game.assets.labelColors, 0, 61 + 64);
			if (subgenre < learned.length) {
				learned[subgenre] = true;
			}
			applyEffects();

			// Completing the subgenre with icon 29 also clears every member's addiction state and
			// the rehab slots (action 0) of the status strip.
			if (IconIds.iconFor(subgenre) == 29) {
				for (BandMember m : (Iterable<BandMember>) game.bandState.members) {
					m.addictionState = 0;
				}
				game.eventBus.clearEmpty();
				game.gameState.markSubgenreDone();
			}
		}
		game.audioMixer.playSoundEffect(29);
		reset();
	}

	/**
	 * Makes the genre active and visible (isLocked) but not discovered, so selectGenre switches to
	 * it for free, and gives it a random popularity of game.random.nextInt(0, 5) plus 5.
	 */
	public void initGenre(int genre) {
		Trait t = findGenre(genre);
		t.isActive = true;
		t.isLocked = true;
		t.isHidden = false;
		setPopularityById(genre, game.random.nextInt(0, 5) + 5);
	}

	/** A new song or single makes its genre more mainstream (popularity, truncated). */
	public void addMainstream(int genre, float amount) {
		// The cast drops fractions: 2.9 adds 2, and -0.5 adds 0.
		addPopularity(genre, (int) amount);
	}

	public 	void addPopularity(
		int genre,
		int bf) {
		Trait t = findGenre(genre);
		changePopularity(t, bf);
	}

	/**
	 * Get a Trait object representing a game genre
	 * @param type the integer ID of the genre
	 * @return a Trait object that has that ID, or null if none could be found.
	 */
	public Trait findGenre (int type) {
		for (int i = 0; i < genres.size; i++) {
			if (((Trait) genres.get(i)).type == type)
				return (Trait) genres.get(i);
		}
		return null;
	}

	/**
	 * Rebuilds every modifier from scratch in two parts: genre fields reset and set from
	 * currentGenre.type, then perk fields zeroed and set from the learned subgenres by icon id.
	 * Because of the resets, repeated calls never stack, and each += below starts from 0 or 1.
	 */
	public void applyEffects() {

		xpMultiplier = 1f;
		fanMultiplier = 1f;
		fameMultiplier = 1f;
		decayMultiplier = 1f;
		expBonus = 1f;
		extraSlots = 0;
		salesMultiplier = 1f;
		isAcousticEnabled = false;
		ticketMultiplier = 1f;
		fanLossRate = 0f;
		tempoModifier = 0;
		venueMultiplier = 1f;
		tourMultiplier = 1f;
		royaltyMultiplier = 1f;
		bonusPerks = 0;
		hasUnlimitedStudio = false;
		qualityPenalty = 1f;
		hasMajorLabel = false;
		gearCostMultiplier = 1f;
		hasSignatureSound = false;
		merchMultiplier = 1f;
		rehearsalMultiplier = 1f;
		recordingMultiplier = 1f;
		radioMultiplier = 1f;
		touringCostMultiplier = 1f;
		fanRetention = 1f;
		socialMultiplier = 1f;
		streamingMultiplier = 1f;
		perfectionist = false;
		effortBonus = 0f;
		developmentBonus = 0;
		reputationInfluence = 1f;
		cancelsMood = false;
		invertsMood = false;
		moodDropFactor = 1f;

		// While transitioning, the genre multipliers above stay at their reset values. The subgenre
		// perk fields below are still rebuilt from the learned subgenres.
		if (!transitioning)

		switch (currentGenre.type) {
		case 0:
			socialMultiplier = 1.15f;
			fanRetention = 0.85f;
			break;
		case 1:
			streamingMultiplier = 0.85f;
			fanRetention = 1.15f;
			break;
		case 2:
			touringCostMultiplier = 0.85f;
			streamingMultiplier = 1.15f;
			break;
		case 3:
			recordingMultiplier = 1.5f;
			rehearsalMultiplier = 0.7f;
			break;
		case 4:
			gearCostMultiplier = 0.5f;
			decayMultiplier = 2.0f;
			break;
		case 5:
			fameMultiplier = 1.5f;
			decayMultiplier = 1.25f;
			break;
		case 6:
			xpMultiplier = 1.5f;
			fanMultiplier = 2.0f;
			break;
		case 7:
			hasSignatureSound = true;
			rehearsalMultiplier = 1.5f;
			break;
		case 8:
			effortBonus = 0.2f;
			fanLossRate = 0.5f;
			xpMultiplier = 0.75f;
			break;
		case 9:
			salesMultiplier = 1.5f;
			ticketMultiplier = 2.0f;
			break;
		case 10:
			tempoModifier = -1;
			venueMultiplier = 1.5f;
			break;
		case 11:
			reputationInfluence = 2f;
			royaltyMultiplier = 2.0f;
			break;
		case 12:
			perfectionist = true;
			tempoModifier = 1;
			isAcousticEnabled = true;
			break;
		case 13:
			cancelsMood = true;
			hasUnlimitedStudio = true;
			break;
		case 14:
			bonusPerks = 1;
			tourMultiplier = 1.25f;
			break;
		case 15:
			expBonus = 1.5f;
			qualityPenalty = 0.0f;
			break;
		case 16:
			developmentBonus = 1;
			extraSlots = 1;
			streamingMultiplier = 0.75f;
			break;
		case 17:
			invertsMood = true;
			moodDropFactor = 2.0f;
			hasMajorLabel = true;
			radioMultiplier = 2.0f;
			break;
		}
		masteringMultiplier = 1.0f;
		studioLimit = 0;
		hasFreeStudio = false;
		hasPressDeal = false;
		hasPerkFive = false;
		perkLevel = 0;
		maxFans = 0;
		hasVinylDeal = false;
		merchSlots = 0;
		venueSlots = 0;
		bonusFans = 0;
		bonusFame = 0;
		hasLabelSupport = false;
		hasManager = false;
		bonusSongs = 0;
		hasSponsor = false;
		hasCharts = false;
		hasFestivalAccess = false;
		hasAgent = false;
		bonusXp = 0;
		hasRadioPlay = false;
		hasExtraRehearsal = false;
		hasLiveRecording = false;
		bonusTours = 0;
		hasDocumentary = false;
		hasMusicVideo = false;
		hasTourSupport = false;
		hasCriticsBoost = false;
		hasCollaboration = false;
		bonusBudget = 0;
		hasTourDiscount = false;
		bonusMoney = 0;
		bonusStreams = 0;
		bonusSales = 0;
		bonusCritics = 0;
		bonusLoyalty = 0;
		bonusEquipment = 0;
		bonusMerch = 0;
		bonusPromotion = 0;
		bonusFestival = 0;
		// Several perks feed back into this class: hasLabelSupport (icon 13) and hasCriticsBoost
		// (icon 28) change selectGenre, getFanLoss and getRequiredPerks, while studioLimit (icon
		// 2) and hasExtraRehearsal (icon 22) act in levelUp.
		if (hasEffect(1)) {
			masteringMultiplier += 0.2f;
		}
		if (hasEffect(2)) {
			studioLimit = 10;
		}
		if (hasEffect(3)) {
			hasFreeStudio = true;
		}
		if (hasEffect(4)) {
			hasPressDeal = true;
		}
		if (hasEffect(5)) {
			hasPerkFive = true;
		}
		if (hasEffect(6)) {
			perkLevel += 3;
		}
		if (hasEffect(7)) {
			maxFans += 50;
		}
		if (hasEffect(8)) {
			hasVinylDeal = true;
		}
		if (hasEffect(9)) {
			merchSlots = 10;
		}
		if (hasEffect(10)) {
			venueSlots = 25;
		}
		if (hasEffect(11)) {
			bonusFans += 50;
		}
		if (hasEffect(12)) {
			bonusFame += 15;
		}
		if (hasEffect(13)) {
			hasLabelSupport = true;
		}
		if (hasEffect(14)) {
			hasManager = true;
		}
		if (hasEffect(15)) {
			bonusSongs++;
		}
		if (hasEffect(16)) {
			hasSponsor = true;
		}
		if (hasEffect(17)) {
			hasCharts = true;
		}
		if (hasEffect(18)) {
			hasFestivalAccess = true;
		}
		if (hasEffect(19)) {
			hasAgent = true;
		}
		if (hasEffect(20)) {
			bonusXp += 15;
		}
		if (hasEffect(21)) {
			hasRadioPlay = true;
		}
		if (hasEffect(22)) {
			hasExtraRehearsal = true;
		}
		if (hasEffect(23)) {
			hasLiveRecording = true;
		}
		if (hasEffect(24)) {
			bonusTours++;
		}
		if (hasEffect(25)) {
			hasDocumentary = true;
		}
		if (hasEffect(26)) {
			hasMusicVideo = true;
		}
		if (hasEffect(27)) {
			hasTourSupport = true;
		}
		if (hasEffect(28)) {
			hasCriticsBoost = true;
		}
		if (hasEffect(29)) {
			hasCollaboration = true;
		}
		if (hasEffect(30)) {
			bonusBudget += 50;
		}
		if (hasEffect(31)) {
			hasTourDiscount = true;
		}
		if (hasEffect(32)) {
			bonusMoney += 50;
		}
		if (hasEffect(36)) {
			bonusStreams += 50;
		}
		if (hasEffect(33)) {
			bonusSales += 100;
		}
		// Icons 35 and 34 scale with upgraded genres, so three upgraded genres give 15 each; the
		// checks are independent, so their order does not matter.
		if (hasEffect(35)) {
			bonusLoyalty = countPerkedGenres() * 5;
		}
		if (hasEffect(34)) {
			bonusCritics = countPerkedGenres() * 5;
		}
		if (hasEffect(37)) {
			bonusEquipment += 25;
		}
		if (hasEffect(38)) {
			bonusMerch += 25;
		}
		if (hasEffect(39)) {
			bonusPromotion += 25;
		}
		if (hasEffect(40)) {
			bonusFestival += 25;
		}
		// Runs after every field is set, so members recalculate from the new values.
		for (int i = 0; i < game.bandState.members.size; i++) {
			game.bandState.members.get(i).recalculateStats();
		}
	}

	public boolean isCurrentMaxed() {
		return currentGenre != null && currentGenre.stat3 >= 5;
	}

	public void resetGenre() {
		// The HUD gets genreProgress and the current genre's getFanLoss before genreProgress and
		// hypeLevel are zeroed; activateGenre then finishes the switch.
		game.genreHud.setPending(game.bandState.genreProgress, getFanLoss(currentGenre));
		game.genreHud.hide();
		game.bandState.hypeLevel = 0;
		game.bandState.genreProgress = game.bandState.hypeLevel;

		activateGenre();
	}

	public void activateGenre() {
		game.audioMixer.playSoundEffect(29);
		// Level rises to 1 only from 0 or below; a genre already played keeps its level.
		if (currentGenre.stat3 <= 0) {
			currentGenre.stat3++;
		}
		// transitioning is cleared before applyEffects so the genre's own multipliers apply, and
		// recalcMultipliers follows so the band state picks them up.
		transitioning = false;
		applyEffects();
		game.bandState.recalcMultipliers();
		game.genreDisplayValue = currentGenre.stat1;

		String m = "Your genre is now " + currentGenre.getDescription() + ". The following effects are active:\r\n";
		for (int i = 0; i < currentGenre.effects.size; i++) {
			m += "\r\n" + (String) currentGenre.effects.get(i);
		}

		game.popupLayer.addEvent(new MessageEvent(m, "GENRE ACTIVE", 3));

		int t = game.gameState.getDayCount();

		// A change within 365 days of the last one costs fans: a last change on day 100 and this
		// one on day 300 are 200 days apart, so fanValue times -75 is applied. A lastChangeDay of
		// 0 never triggers it.
		if (t - lastChangeDay < 365 && lastChangeDay > 0) {
			game.bandState.changeFans((float) (game.bandState.getFanValue() * -75));
			game.popupLayer.addEvent((new MessageEvent("Some of your fans think that you are changing your genre "
				+ "too often. They feel that your musical style is becoming too unfamiliar and unrecognizable."
				+ " You have lost some fans.",
				"FANS UNHAPPY")));
		}

		// Updated even after a penalty, so each change starts a new 365-day window.
		lastChangeDay = t;

		game.genreHud.refreshLabels();

		announcePopularity(false);
	}

	public int getPopularityDelta(Trait t) {
		return t.getLevelValue(game.gameState.getYear());
	}

	/**
	 * Bands of 25: 49 is tier 1, 50 is tier 2, and 75 and above is tier 3.
	 */
	public int getPopularityTier(int popularity) {
		if (popularity < 25) {
			return 0;
		} else if (popularity < 50) {
			return 1;
		} else if (popularity < 75) {
			return 2;
		} else {
			return 3;
		}
	}

	/**
	 * Only active genres move. The current genre's message appears only when its change crosses a
	 * tier boundary: 74 to 76 moves from tier 2 to 3 and announces, while 70 to 72 does not.
	 */
	public void updatePopularity() {
		for (Trait t : (Iterable<Trait>) genres) {
			if (t.isActive) {
				int p = t.stat2;
				// Genres with no scripted change for the year drift randomly instead.
				if (getPopularityDelta(t) == 0) {
					changePopularity(t, game.random.nextInt(-1, 1));
				} else {
					changePopularity(t, getPopularityDelta(t));
				}
				int cp = t.stat2;
				if (getCurrentGenre() == t) {
					if (getPopularityTier(p) != getPopularityTier(cp)) {
						announcePopularity(true);
					}
				}
			}
		}
		sortGenres();
	}

	// keeps sortedGenres ordered by descending popularity
	public void sortGenres() {
		// Insertion by popularity: each genre goes before the first entry that is strictly less
		// popular, so equal popularity keeps the order of genres. With 80, 40 and another 40
		// already placed, a new 40 goes after both.
		boolean a = false;
		sortedGenres.clear();
		for (Trait t : (Iterable<Trait>) genres) {
			a = false;
			for (int i = 0; i < sortedGenres.size; i++) {
				if (t.stat2 > ((Trait) sortedGenres.get(i)).stat2) {
					sortedGenres.insert(i, t);
					a = true;
					break;
				}
			}
			if (!a) {
				sortedGenres.add(t);
			}
		}
	}
}
