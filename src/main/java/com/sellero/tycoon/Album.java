/*
 * Runs the band's album cycle from setup to reviews, and keeps the discography, the stored singles
 * and the unlocked themes. The player picks an album type and two themes (resetAlbum,
 * applyLabelAction); startNewAlbum then shuffles the featured song positions, and writingTick,
 * called once per writing tick, turns the gathered skill points into a song every ticksPerStep
 * ticks until targetSongs songs exist. showResults sums the songs' points into albumSales, and
 * prepareRecording turns that sum into the effort goal each member must reach. startRecording pays
 * the cost, addEffort fills memberProgress, and updateRecording counts studio days until
 * finishRecording hands over to finishAlbum or finishMultimedia, which rate and register the
 * album. startReviews, updateReviews and finishReviews then animate the reviewer bars and pay out
 * points, mood, fame and follow-up offers; saveState and loadState must keep the same numeric
 * keys.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;
import com.game.event.AlbumDocumentaryEvent;
import com.game.event.AlbumReadyEvent;
import com.game.event.AlbumsTooOftenDialog;
import com.game.event.BribeSuggestionEvent;
import com.game.event.CharityOffer;
import com.game.event.ContractOfferEvent;
import com.game.event.FounderEvent;
import com.sellero.tycoon.event.LabelBuyoutOffer;
import com.game.event.LicenseOffer;
import com.game.event.MessageEvent;
import com.game.event.MoreStudioTimeFreeEvent;
import com.game.event.NewAlbumConfirm;
import com.game.event.PaidStudioTimeEvent;
import com.game.event.GoldenAgeEndsEvent;
import com.game.event.GoldenAgeStartEvent;
import com.game.event.PopularityDecreasedDialog;
import com.game.event.SongMessedUpEvent;
import com.game.event.StreamingOffer;
import com.sellero.tycoon.event.StreamingRoyaltyEvent;
import com.game.event.SubliminalOfferDialog;
import com.game.event.WriterBlockEvent;

public class Album {
	/**
	 * Sales the latest album needs before its second, third and fourth single may be released
	 * (canReleaseSingle); the first entry is never read there.
	 */
	public static final int[] SALES_TIERS = {0, 100000, 500000, 1000000};
	/**
	 * Cost of each single release option, read by getSongCost and halved when the band's fans run
	 * ahead of its fame.
	 */
	public static final int[] FAN_TIERS = {2000, 10000, 40000, 120000, 400000};
	/**
	 * Most singles per album type, read through getThemeLimit: a type 1 album allows 2, type 2
	 * allows 3, type 3 allows 4; EP, multimedia and best-of get 0.
	 */
	public static final int[] STUDIO_BONUS = {0, 2, 3, 4, 0, 0};

	public boolean showingReviews;
	float reviewTimer;
	/**
	 * Index of the review bar being filled, 0 to 4; 5 means all five bars are full and
	 * finishReviews may act.
	 */
	public int reviewStep;
	/**
	 * Counts 0.05-second steps on the current bar; the bar only starts to fill once this passes
	 * 30.
	 */
	int reviewTicks;
	/**
	 * Texts for the four reviewer scores, chosen in startReviews from scoreA to scoreD.
	 */
	public String ratingTextA;
	public String ratingTextB;
	public String ratingTextC;
	public String ratingTextD;
	/**
	 * The song the item or skill picker was opened for (selectSong, selectSecondSong).
	 */
	public Gadget hoveredSong;
	/**
	 * Mean of the four reviewer scores, stored on the newest discography entry in finishReviews.
	 */
	public float averageRating;
	/**
	 * Holds the fame gained from the last album, worked out in finishAlbum and passed to addFame
	 * in finishReviews.
	 */
	public int salesTotal;
	/**
	 * Holds the credibility gained from the last album (totalScore times 2.5, scaled by type),
	 * passed to addCredibility in finishReviews.
	 */
	public int bestRating;
	/**
	 * Featured positions: when songs.size equals one of these ids, the song now being written gets
	 * 13 skill rolls instead of 10 and may trigger the member pick in writingTick. -1 marks an
	 * unused position.
	 */
	public int mainSongId;
	/**
	 * Counts writing ticks since the last song was written, not songs; writeSong is due once it
	 * reaches ticksPerStep.
	 */
	public int songsWritten;
	/**
	 * Writing ticks spent on the whole album; getMixProgress and addSkillPoints compare it with
	 * ticksPerStep * targetSongs.
	 */
	public int tickCounter;
	/**
	 * Writing ticks per song: the studio time of the album type divided by targetSongs.
	 */
	public int ticksPerStep;
	/**
	 * Skill points gathered for the song in progress in its three attributes; getFanReward turns
	 * them into the song's values and writeSong clears them.
	 */
	public int skillPointsA;
	public int skillPointsB;
	public int skillPointsC;
	/**
	 * Set when songwriting ends (or a best-of is chosen); showResults acts only while it is set
	 * and clears it.
	 */
	public boolean awaitingAlbumResult;
	/**
	 * The four reviewer scores, each kept within 0 to 10.
	 */
	public int scoreA;
	public int scoreB;
	public int scoreC;
	public int scoreD;
	boolean recording;
	// The studio screen's sound toggle: while set, the members' note sounds stay silent.
	public boolean muted;
	/**
	 * Lets maybeOfferBribe run only once per recording; rateAlbum and startRecording clear it.
	 */
	public boolean eventTriggered;
	/**
	 * When set, the first reviewer's score gets 3 extra points; rateAlbum clears it on every call.
	 */
	public boolean bonusPending;
	/**
	 * Recordings in a row without a bribe offer; at 10 the next offer is certain.
	 */
	public int eventCounter;
	public int recordingTicks;
	/**
	 * Index into the studio tables (sellPrice, durations, GENRE_MULTIPLIERS); 4 is the band's home
	 * studio, picked in prepareRecording when the band has one.
	 */
	public int genreIndex;
	/**
	 * Index into labelCosts and labelSales; the last index, 6, is the band's own label.
	 */
	public int labelIndex;
	/**
	 * Index of the chosen promotion, into fanLimits and pointCosts.
	 */
	public int themeIndex;
	/**
	 * Studio days booked; updateRecording ends or offers overtime one tick after recordingTicks
	 * passes it.
	 */
	public int recordingLength;
	public int secondSongId;
	public int thirdSongId;
	public int fourthSongId;
	/**
	 * Genre type of the last album, used to count same-genre albums in a row.
	 */
	public int themeSeed;
	/**
	 * Sum of the four reviewer scores, 0 to 40.
	 */
	public int totalScore;
	/**
	 * Effort each member must reach in the studio: albumSales scaled by the effort factor and the
	 * difficulty, at least 1.
	 */
	public int salesGoal;
	/**
	 * Promotion value from getFanSales plus flat bonuses, stored in the ReleasedAlbum.
	 */
	public int fanCount;
	/**
	 * Effort spent after every member reached the goal; each point adds 10 to sales.
	 */
	public int bonusPoints;
	/**
	 * Which theme slot the next click in toggleTheme fills, 1 or 2.
	 */
	private int selectedSlot;
	/**
	 * Set once a band member has said a song is about the first theme; the second flag does the
	 * same for the second theme.
	 */
	private boolean aboutFirstSong;
	private boolean aboutSecondSong;
	/**
	 * Money startRecording takes: studio price plus promotion cost minus the label's fee, never
	 * below 0.
	 */
	public int costToMake;
	public Skill themeOne;
	public Skill themeTwo;
	/**
	 * With the band's own label, makes finishReviews offer a label buyout instead of refreshing
	 * the HUD.
	 */
	public boolean hasBonusSong;
	/**
	 * While set, writingTick skips the random member pick for the current song; it is rolled again
	 * for each song from eventChance.
	 */
	public boolean eventPending;
	/**
	 * Must be set by prepareSingle before releaseSingle or getSingleFame run.
	 */
	private Gadget pendingSingle; // song waiting to be released as a single
	/**
	 * The three theme pools built in initThemes: general (category 0), war (1) and love (2).
	 */
	private Array<Skill> themesAll;
	private Array<Skill> themesWar;
	private Array<Skill> themesLove;
	public boolean showsMenu;
	public boolean themeDirty;
	public boolean nameEdited;
	/**
	 * Makes computeAlbumSales sum the stored singles instead of the album's songs; showResults
	 * sets it for best-of albums.
	 */
	public boolean useSingles;
	/**
	 * Holds the label's share per copy (getLabelSales) for the chosen label; albumTotal holds the
	 * label's fee (getLabelCost), which refreshSelection subtracts from the cost.
	 */
	public int songCount;
	public int albumTotal;
	public boolean singlePending;
	public boolean singleReady;
	/**
	 * The band member whose role is being chosen during setup, kept in step with songIndex by
	 * selectSongIndex.
	 */
	public BandMember currentSong;
	public int songIndex;
	public final int MAX_SONGS = 25;
	public final String[] PRICE_LABELS = {"+0%", "+100%", "+200%", "+200%"};
	/**
	 * Multipliers per studio; the last one is rewritten from the home studio bonus in
	 * prepareRecording, and the array length bounds nextGenre and previousGenre.
	 */
	public final float[] GENRE_MULTIPLIERS = {1.0F, 2.0F, 3.0F, 3.0F, 1.0F};
	/**
	 * Studio price per studio index; the paid overtime offer costs half of it.
	 */
	public final int[] sellPrice = {5000, 50000, 200000, 400000, 0};
	/**
	 * Recording days per studio index, copied into recordingLength by refreshSelection.
	 */
	public final int[] durations = {30, 30, 30, 45, 30};
	/**
	 * Percent chance, indexed by the contract's artistIndex, that the label imposes a restriction
	 * at the fifth writing tick.
	 */
	public final int[] skillCosts = {0, 10, 40, 15, 80, 20, 0};
	/**
	 * Share per copy for each label; createContractOffer uses it as the base share, and
	 * prepareRecording sets the own label's entry to 1000.
	 */
	public final int[] labelCosts = {60, 40, 80, 100, 90, 120, 1000};
	/**
	 * Fee each label pays toward the album, and the base advance in createContractOffer;
	 * prepareRecording makes the own label's entry negative, which raises the cost.
	 */
	public final int[] labelSales = {5000, 80000, 40000, 10000, 250000, 0, 0};
	/**
	 * Fame level each label needs (isLabelAvailable); createContractOffer picks the highest label
	 * the fame reaches.
	 */
	public final int[] themeLimits = {0, 2, 3, 4, 6, 8, 0};
	/**
	 * Promotion cost per promotion index, added to costToMake.
	 */
	public final int[] fanLimits = {0, 10000, 50000, 200000, 500000};
	/**
	 * Base promotion value per promotion index, scaled in getFanSales.
	 */
	private final int[] pointCosts = {0, 5, 15, 30, 50};
	/**
	 * Fame a single earns per release option; the boosted table is used while discountedCost is
	 * set, and hit songs double either.
	 */
	private final int[] singleFame = {2, 4, 6, 8, 10};
	private final int[] singleFameBoosted = {2, 6, 8, 11, 15};
	/**
	 * Songwriting ticks per album type, read by getStudioTime.
	 */
	public final int[] studioCosts = {80, 140, 170, 220, 60, 0};
	/**
	 * Share of albumSales that becomes the effort goal, indexed by qualityLevel.
	 */
	private final float[] effortFactors = {0.2F, 0.35F, 0.5F, 0.65F, 0.8F, 1.0F};
	/**
	 * Counter behind nextThemeId, so each theme built in initThemes gets the next id.
	 */
	private int nextOrderId;
	/**
	 * Whether the item and skill buttons for songs are usable, worked out by updateSongFlags.
	 */
	public boolean canConsumeSong;
	public boolean canEquipSong;
	/**
	 * Option points left: baseSlots minus the size of every option level (updateModifiers).
	 */
	public int remainingBudget;
	public boolean labelAvailable;
	/**
	 * Set in finishAlbum when both themes fit the genre; finishReviews announces it once and
	 * clears it.
	 */
	boolean matchingThemes;
	/**
	 * Overtime calls in the home studio since the last mood loss; every 10th call lowers the
	 * band's mood.
	 */
	int angerCounter;
	/**
	 * Albums whose two themes both matched the genre; the tenth unlocks achievement 23.
	 */
	public int bothPlayedCount;
	public int writeCount;
	public int singlesReleased;
	/**
	 * Albums since a streaming royalty statement was last scheduled; after more than 5 there is a
	 * 30% chance per album.
	 */
	public int eventDelay;
	/**
	 * Adds 30 promotion in refreshSelection and takes 2 rolls off each featured song in
	 * getFanReward; startNewAlbum clears it.
	 */
	public boolean featureActive;
	boolean documentaryShown;
	/**
	 * Number of featured song positions, 1 to 4, drawn from the shuffled song order in
	 * startNewAlbum.
	 */
	public int songSlots;
	public String albumTitle;
	/**
	 * Set once the overtime offer has been shown in this recording, so it is shown only once.
	 */
	public boolean overtimeOffered;
	public int bestOfCount;
	/**
	 * Albums in a row with the same genre type; from 4 on, each such album schedules a popularity
	 * drop.
	 */
	public int sameThemeStreak;
	/**
	 * Songs the album needs, set by applyLabelAction: 5 for an EP, 10 for types 1 and 2, 20 for
	 * type 3.
	 */
	public int targetSongs;
	/**
	 * -1 until chosen; 0 is the EP, 1 to 3 are albums with 10, 10 and 20 songs, 4 goes through the
	 * multimedia show, 5 is the best-of made from singles.
	 */
	public int albumType;
	/**
	 * Albums made since the last multimedia album; a multimedia album needs at least 5 and resets
	 * it.
	 */
	public int releaseCount;
	private boolean subliminalOffered;
	private boolean recordingStarted;
	public int fillPercent;
	/**
	 * Index into effortFactors; unlockQualityLevel only raises it.
	 */
	private int qualityLevel;
	/**
	 * Set once any reviewer gives a 10; nothing here clears it.
	 */
	public boolean hasMaxScore;
	public boolean discountedCost;
	public boolean pendingPublish;
	private int previousScoreTotal;
	/**
	 * Option budget before option levels are paid; each album with two matching themes raises it
	 * by one.
	 */
	public int baseSlots;
	public boolean albumInProgress;
	// A tour that ended while album events were deferred (career.deferEvents).
	public boolean tourEndPending;
	// A single's release options (OptionsScreen) beyond the first: the music videos, possible from
	// MusicVideosAvailableEvent on.
	public boolean musicVideosEnabled;
	// Set by the last tour-date notice (TourDateEvent type 9): before it, no streaming offer comes.
	public boolean streamingAvailable;
	// Songs written since the band was last inspired again (the LackOfInspiration events reset it).
	public int inspirationTimer;
	/**
	 * Random order of song positions 0 to targetSongs - 1, rebuilt in startNewAlbum; its first
	 * entries become the featured ids.
	 */
	Array<Integer> songDeck;
	/**
	 * Starts at -5 and grows with each album of type 1 to 3; from 5 on, finishAlbum may schedule a
	 * license offer and resets it to 0.
	 */
	public int bonusCountdown;
	/**
	 * License offers made per category; finishAlbum picks only categories still at 0, so each
	 * category is offered at most once.
	 */
	public int[] bonusCounts;
	/**
	 * Read through getQualityMultiplier, which never returns less than 0.1.
	 */
	public float qualityMultiplier;
	/**
	 * -1 until the first album of type 1 to 3 sets it to 0; a value from 0 to 299 at the next such
	 * album cuts its sales to 65%.
	 */
	public int overproduction;
	public boolean autoAdvance;
	/**
	 * Scratch list of license categories that may be offered, refilled in finishAlbum.
	 */
	Array<Integer> eligibleIndexes;
	Game game;
	/**
	 * Discography entries, oldest first and capped at 1000 by dropping the oldest.
	 */
	public Array<Perk> albumsReleased;
	// The released albums under the name the discography screens use (the same array).
	public Array<Perk> albums;
	/**
	 * Scratch copy used by sortThemes while it rebuilds selectedThemes.
	 */
	public Array<Skill> themesTemp;
	/**
	 * Themes unlocked so far, kept sorted by label; toggleTheme picks from it by index and
	 * saveState stores it.
	 */
	public Array<Skill> selectedThemes;
	com.badlogic.gdx.utils.ObjectMap scratchMap;
	/**
	 * Scratch list that collectThemes fills for buildThemeTitle.
	 */
	private Array<Skill> tempThemes;
	/**
	 * Stored singles, at most 10 after releaseSingle; a best-of album is made from them and clears
	 * them.
	 */
	public Array<Gadget> singles;
	/**
	 * Albums and multimedia albums finished; the first bribe offer, the charity offer and the
	 * documentary depend on it.
	 */
	public int albumsFinished;
	/**
	 * Eight album style options, each from -3 to 3, written into every ReleasedAlbum.
	 */
	public int[] optionLevels;
	// Fan reactions to each of the eight album styles, summed by sign of the style value (Band2);
	// past a threshold a style becomes a trademark of the band.
	public int[] negativeStyleScore;
	public int[] positiveStyleScore;
	public boolean[] negativeTrademark;
	public boolean[] positiveTrademark;
	/**
	 * Saved and loaded with the options under keys 200 to 599.
	 */
	int[] optionSlotA;
	int[] optionSlotB;
	boolean[] optionFlagA;
	boolean[] optionFlagB;
	/**
	 * Fill of each of the five review bars, from 0 to 1.
	 */
	public float[] reviewFill;
	/**
	 * Per band slot, whether that slot reached the effort goal; startRecording marks empty slots
	 * done so allMembersDone can check all five.
	 */
	public boolean[] memberDone;
	/**
	 * Effort each band slot has put in during the recording, capped at salesGoal.
	 */
	public int[] memberProgress;
	public Array<Gadget> songs;
	private int pendingCount;
	/**
	 * Sum of melody, lyrics and arrangement over the album's songs (or singles); prepareRecording
	 * scales it into salesGoal, and finishMultimedia scales it again by effort.
	 */
	public int albumSales;

	public Album(Game game) {
		nextOrderId = 0;
		canConsumeSong = false;
		canEquipSong = false;
		remainingBudget = 0;
		labelAvailable = false;
		matchingThemes = false;
		angerCounter = 0;
		bothPlayedCount = 0;
		writeCount = 0;
		singlesReleased = 0;
		eventDelay = 0;
		featureActive = false;
		documentaryShown = false;
		songSlots = 1;
		albumTitle = Defaults.albumTitle;
		overtimeOffered = false;
		bestOfCount = 0;
		sameThemeStreak = 0;
		targetSongs = 0;
		albumType = -1;
		releaseCount = 0;
		subliminalOffered = false;
		recordingStarted = false;
		fillPercent = 0;
		qualityLevel = 0;
		hasMaxScore = false;
		discountedCost = false;
		pendingPublish = false;
		previousScoreTotal = 0;
		baseSlots = 3;
		albumInProgress = false;
		songDeck = new Array<Integer>();
		bonusCountdown = -5;
		bonusCounts = new int[6];
		qualityMultiplier = 1.0F;
		overproduction = -1;
		autoAdvance = true;
		eligibleIndexes = new Array<Integer>();
		this.game = game;
		albumsReleased = new Array<Perk>();
		albums = albumsReleased;
		themesTemp = new Array<Skill>();
		selectedThemes = new Array<Skill>();
		autoAdvance = true;
		scratchMap = new com.badlogic.gdx.utils.ObjectMap();
		tempThemes = new Array<Skill>();
		singles = new Array<Gadget>();
		albumsFinished = 0;
		optionLevels = new int[8];
		negativeStyleScore = new int[8];
		positiveStyleScore = new int[8];
		negativeTrademark = new boolean[8];
		positiveTrademark = new boolean[8];
		optionSlotA = new int[8];
		optionSlotB = new int[8];
		optionFlagA = new boolean[8];
		optionFlagB = new boolean[8];
		reviewFill = new float[5];
		memberDone = new boolean[5];
		memberProgress = new int[5];
		songs = new Array<Gadget>();
		pendingCount = 0;
		// Themes must exist before buildThemeTitle can unlock any of them.
		initThemes();
		// Thirteen rounds each unlock one theme from each of the three pools, so a new band starts
		// with 39 themes; the returned texts are dropped.
		for (int i = 0; i < 13; i++) {
			buildThemeTitle();
		}
		albumSales = 0;
	}

	/**
	 * Looks a theme up by id across all three pools, returning null when no pool holds it; ids are
	 * unique because every theme takes the next value of nextOrderId.
	 */
	private Skill findThemeById(int id) {
		for (Skill theme : themesAll) {
			if (theme.id == id) {
				return theme;
			}
		}
		for (Skill theme : themesWar) {
			if (theme.id == id) {
				return theme;
			}
		}
		for (Skill theme : themesLove) {
			if (theme.id == id) {
				return theme;
			}
		}
		return null;
	}

	/**
	 * Picks a random theme from the pool and unlocks it by adding it to selectedThemes; an empty
	 * pool gives null and unlocks nothing.
	 */
	private Skill pickRandomTheme(Array<Skill> pool) {
		Skill picked = null;
		if (pool.size > 0) {
			picked = pool.get(game.random.range(0, pool.size - 1));
			selectedThemes.add(picked);
		}
		return picked;
	}

	// 0 = general themes, 1 = war themes, 2 = love themes; only themes not yet unlocked are collected
	private void collectThemes(int category, Array<Skill> out) {
		out.clear();
		Array<Skill> collection = null;
		if (category == 1) {
			collection = themesWar;
		} else if (category == 0) {
			collection = themesAll;
		} else if (category == 2) {
			collection = themesLove;
		}

		if (collection != null) {
			for (Skill theme : collection) {
				// The check compares references, so a pool theme counts as unlocked only when that
				// very object is in selectedThemes.
				if (!selectedThemes.contains(theme, true)) {
					out.add(theme);
				}
			}
		}
	}

	/**
	 * Rebuilds selectedThemes in label order by insertion: each theme goes before the first entry
	 * whose label sorts after it, so themes with equal labels keep their order. Example: Time,
	 * Death, Car becomes Car, Death, Time.
	 */
	private void sortThemes() {
		themesTemp.clear();
		for (Skill theme : selectedThemes) {
			themesTemp.add(theme);
		}
		selectedThemes.clear();

		for (Skill theme : themesTemp) {
			if (selectedThemes.size == 0) {
				selectedThemes.add(theme);
			} else {
				boolean inserted = false;
				for (int i = 0; i < selectedThemes.size; i++) {
					Skill compared = selectedThemes.get(i);
					if (theme.getLabel().compareTo(compared.getLabel()) < 0) {
						selectedThemes.insert(i, theme);
						inserted = true;
						break;
					}
				}
				if (!inserted) {
					selectedThemes.add(theme);
				}
			}
		}
	}

	/**
	 * Pre-increments, so the first theme gets id 1 and the 101 themes of initThemes get 1 to 101
	 * in build order.
	 */
	private int nextThemeId() {
		nextOrderId++;
		return nextOrderId;
	}

	/**
	 * Percent chance that eventPending starts out set for a song, which blocks the member pick in
	 * writingTick.
	 */
	private int eventChance() {
		return game.genres.extraEvents ? 90 : 50;
	}

	/**
	 * fillPercent is total progress over the goal of the whole band. Example: goal 200, four
	 * members at 200, 100, 50 and 50 give 100 * 400 / 800 = 50.
	 */
	private void recalcScore() {
		int total = 0;
		for (int i = 0; i < 5; i++) {
			if (game.band.getMember(i) != null) {
				total += memberProgress[i];
			}
		}
		fillPercent = 100 * total / (salesGoal * game.band.members.size);
	}

	/**
	 * Fires only when the album count crosses from below 10 to 10 or more, so the message appears
	 * once.
	 */
	private void checkSalesMilestone(int oldCount, int newCount) {
		if (oldCount < 10 && newCount >= 10) {
			game.popups.show(new MessageEvent("You have now released enough albums to develop a sheet music collection book.", "NEW MERCHANDIZE"));
		}
	}

	/**
	 * With upgrade 11 the time grows by three times 5 for an EP, 20 for type 3 and 10 otherwise.
	 * Example: a type 1 album takes 140 + 30 = 170 ticks, 17 per song.
	 */
	public int getStudioTime(int type) {
		int value = studioCosts[type];
		if (game.band.hasUpgrade(11)) {
			int extra = 10;
			if (type == 3) {
				extra = 20;
			} else if (type == 0) {
				extra = 5;
			}
			value = extra * 3 + value;
		}
		return value;
	}

	/**
	 * Called once per studio day; it does nothing unless a recording runs.
	 */
	public void updateRecording() {
		if (recording) {
			// Each day has a 15% chance of a random studio event.
			if (game.random.chance(15)) {
				game.studioEvents.rollEvent();
			}
			if (getRemainingRecordingTime() < 5) {
				game.sounds.play(135);
			}
			// After the free overtime in the home studio the recording has no end date: it goes on
			// until all members are done or their mood falls to 1.
			if (genreIndex == 4 && overtimeOffered) {
				if (allMembersDone()) {
					finishRecording();
				} else {
					angerCounter++;
					if (angerCounter >= 10) {
						game.band.changeMood(-1);
						angerCounter = 0;
						if (game.band.getMood() <= 1) {
							game.popups.show(new MessageEvent("Your band members have gotten so angry and frustrated that they refuse to continue with the recording.", "RECORDING STOPPED"));
							finishRecording();
						}
					}
				}
			} else {
				recordingTicks++;
				// The bribe chance comes on the fifteenth studio day only.
				if (recordingTicks == 15) {
					maybeOfferBribe();
				}
				// One day past the booked length, unfinished members bring a single overtime
				// offer. Resetting recordingTicks to recordingLength means the next day reaches
				// this check again, so the recording ends then unless extendStudio has added days.
				if (recordingTicks == recordingLength + 1) {
					if (!allMembersDone() && !overtimeOffered) {
						if (genreIndex == 4) {
							overtimeOffered = true;
							recordingTicks = recordingLength;
							game.popups.show(new MoreStudioTimeFreeEvent());
						} else {
							overtimeOffered = true;
							recordingTicks = recordingLength;
							game.popups.show(new PaidStudioTimeEvent(sellPrice[genreIndex] / 2));
						}
					} else {
						finishRecording();
					}
				}
			}
		}
	}

	/**
	 * While career events are deferred, only a flag is set for later. Otherwise the recording ends
	 * once: recording is cleared before the album is rated, so a second call does nothing.
	 */
	public void finishRecording() {
		if (game.career.deferEvents) {
			game.career.pendingRecordingEnd = true;
		} else if (recording) {
			// Days pass while the overtime offer waits: a day may end the recording before its "No" does.
			recordingTicks = recordingLength;
			recording = false;
			if (albumType == 4) {
				finishMultimedia();
			} else {
				finishAlbum();
			}
		}
	}

	/**
	 * Tells whether an album type may be made now: types 1 to 3 need genre levels 2, 3 and 5, type
	 * 4 needs a bookable band, no multimedia cooldown, free artists and 5 releases since the last
	 * one, and type 5 needs 10 stored singles. Any other value, -1 included, gives false.
	 */
	public boolean meetsRequirement(int albumTypeDef) {
		boolean meets = true;
		switch (albumTypeDef) {
		case 0:
			break;
		case 1:
			if (game.genres.getCurrentLevel() < 2) {
				meets = false;
			}
			break;
		case 2:
			if (game.genres.getCurrentLevel() < 3) {
				meets = false;
			}
			break;
		case 3:
			if (game.genres.getCurrentLevel() < 5) {
				meets = false;
			}
			break;
		case 4:
			if (!game.band.isReadyToBook()) {
				meets = false;
				break;
			}
			if (game.multimedia.cooldown > 0) {
				meets = false;
				break;
			}
			if (!game.band.hasFreeArtists()) {
				meets = false;
				break;
			}
			if (releaseCount < 5) {
				meets = false;
			}
			break;
		case 5:
			if (singles.size < 10) {
				meets = false;
			}
			break;
		default:
			meets = false;
			break;
		}
		return meets;
	}

	/**
	 * Works out the label share, label fee, cost, recording length and promotion value for the
	 * current studio, label and promotion picks. Example: studio 1 (50000) plus promotion 2
	 * (50000) minus label 2's fee (40000) costs 60000.
	 */
	public void refreshSelection() {
		songCount = getLabelSales(labelIndex);
		albumTotal = getLabelCost(labelIndex);
		costToMake = sellPrice[genreIndex] + fanLimits[themeIndex] - albumTotal;
		if (costToMake < 0) {
			costToMake = 0;
		}
		recordingLength = durations[genreIndex];
		fanCount = getFanSales(themeIndex);
		if (game.band.promotionBonus) {
			fanCount += 20;
		}
		if (featureActive) {
			fanCount += 30;
		}
	}

	/**
	 * Integer halving rounds down, so 151 becomes 75, and the slot counts as unfinished again.
	 */
	public void halveProgress(int slot) {
		memberProgress[slot] = memberProgress[slot] / 2;
		memberDone[slot] = false;
		recalcScore();
	}

	// Once per recording there is a chance to be offered a deal for better reviews
	public void maybeOfferBribe() {
		if (!eventTriggered && albumsFinished != 0) {
			eventTriggered = true;
			int roll = game.random.range(0, 99);
			if ((eventCounter >= 10 ? 0 : roll) < 20) {
				eventCounter = 0;
				int price = (game.calendar.getYear() - 1965) * 1000 + 2000;
				game.popups.show(new BribeSuggestionEvent(price));
			} else {
				eventCounter++;
			}
		}
	}

	/**
	 * Must come after the scores are set, since the four rating texts are taken from them here.
	 */
	public void startReviews() {
		showingReviews = true;
		reviewTicks = 0;
		reviewStep = 0;
		reviewFill[0] = 0.0F;
		reviewFill[1] = 0.0F;
		reviewFill[2] = 0.0F;
		reviewFill[3] = 0.0F;
		reviewFill[4] = 0.0F;
		game.texts.shuffleReviewers();
		ratingTextA = game.texts.getRatingText(scoreA);
		ratingTextB = game.texts.getRatingText(scoreB);
		ratingTextC = game.texts.getRatingText(scoreC);
		ratingTextD = game.texts.getRatingText(scoreD);
	}

	/**
	 * Acts only after all five bars are full. Development points are the genre bonus plus 1 to 4
	 * by total score (below 13, 26, 40, else 4), but always 1 for an EP. Example: total 30 with
	 * bonus 1 gives 1 + 3 = 4 points. The newest discography entry must exist, as finishAlbum and
	 * finishMultimedia add it.
	 */
	public void finishReviews() {
		if (reviewStep >= 5) {
			showingReviews = false;
			game.closePopups();
			int bonus = totalScore < 13 ? 1 : totalScore < 26 ? 2 : totalScore < 40 ? 3 : 4;
			albumsReleased.get(albumsReleased.size - 1).weight = averageRating;
			int points = game.genres.developmentBonus + bonus;
			if (albumType == 0) {
				points = 1;
			}
			game.band.addDevelopmentPoints(points);
			// A total above 25 always lifts mood; a weaker album lifts it only while mood is below
			// 3, and the message mentions mood only in the first case.
			if (totalScore > 25) {
				game.band.changeMood(1);
			} else if (game.band.getMood() < 3) {
				game.band.changeMood(1);
			}
			String text;
			if (totalScore < 5) {
				text = "Those ratings were totally awful! Let's hope that ordinary people have more appreciation for the album.";
			} else if (totalScore < 10) {
				text = "That was pretty crushing! Let's hope that ordinary people have more appreciation for the album.";
			} else if (totalScore < 15) {
				text = "Those ratings were quite discouraging.";
			} else if (totalScore < 20) {
				text = "Pretty mediocre ratings.";
			} else if (totalScore < 25) {
				text = "That wasn't too bad!";
			} else if (totalScore < 30) {
				text = "A fair score!";
			} else if (totalScore < 35) {
				text = "Quite good score!";
			} else if (totalScore < 40) {
				text = "Very good score!";
			} else if (totalScore < 45) {
				text = "Excellent score!";
			} else {
				text = "Perfect score!";
			}
			String withPoints;
			if (albumType == 0) {
				withPoints = text.concat(" Since you made an EP, you get only 1 development point, no matter what the ratings are.");
			} else if (points == 1) {
				withPoints = text.concat(" You got just one development point.");
			} else {
				withPoints = text.concat(" You got " + Integer.toString(points) + " development points.");
			}
			String message = totalScore > 25 ? withPoints.concat(" Your band's mood has improved.") : withPoints;
			game.popups.show(new MessageEvent(message, "REVIEWS"));
			game.setMode(5, true);
			if (albumType < 4) {
				if (game.band.goldenAge) {
					// During the golden age, an album that scores no better than the previous one
					// ends it. Otherwise a score of 20 or more starts the band's one golden age, and
					// after it brings a streaming offer. Multimedia and best-of albums do not count
					// toward previousScoreTotal.
					if (previousScoreTotal >= scoreA + scoreB + scoreC + scoreD) {
						game.popups.show(new GoldenAgeEndsEvent(game));
					}
				} else if (!game.band.hadGoldenAge && scoreA + scoreB + scoreC + scoreD >= 20) {
					game.popups.show(new GoldenAgeStartEvent(game));
				} else if (streamingAvailable && !game.crowdState.streamingDeal && scoreA + scoreB + scoreC + scoreD >= 20) {
					// The daily royalty follows the band's fans as the streaming royalty statement
					// does: 2$ per fan, rounded down to hundreds, at least 100$.
					int royalty = (int) (game.band.getFans() * 2.0F) / 100 * 100;
					game.popups.show(new StreamingOffer(royalty < 100 ? 100 : royalty));
				}
				previousScoreTotal = scoreA + scoreB + scoreC + scoreD;
			}
			game.band.addCredibility((float) bestRating);
			game.band.addFame((float) salesTotal);
			if (albumsFinished == 5) {
				game.popups.show(new CharityOffer());
			}
			if (albumType != 0) {
				game.tutorial.onReviewsShown();
			}
			// With the band's own label the buyout price is the average trait level times 1000
			// plus up to 20% more, rounded down to hundreds, at least 100. Example: an average of
			// 6 gives 6000 to 7200.
			if (hasBonusSong && labelIndex == labelCosts.length - 1) {
				float sum = 0.0F;
				for (int i = 0; i < game.band.traitLevels.length; i++) {
					sum += (float) game.band.getTraitLevel(i);
				}
				float base = sum / (10.0F * game.band.traitLevels.length) * 10000.0F;
				int offer = (int) (base + game.random.nextFloat() * base * 0.2F) / 100 * 100;
				int price = offer < 100 ? 100 : offer;
				game.popups.show(new LabelBuyoutOffer(price));
			} else {
				game.refreshHud(true);
			}
			if (albumType != 5 && albumType != 4) {
				if (matchingThemes) {
					game.popups.show(new MessageEvent("You have chosen themes that match well with your active genre's type! You have earned 1 album style point.", "MATCHING THEMES"));
					matchingThemes = false;
				}
				// A workload over 200 adds 150 days of writer's block, capped at 300, on full albums and EPs.
				if (game.band.workload > 200) {
					game.band.writerBlockDays += 150;
					if (game.band.writerBlockDays > 300) {
						game.band.writerBlockDays = 300;
					}
					game.hints.addSlot(23, null);
					game.popups.show(new WriterBlockEvent(game));
				}
			}
		}
	}

	/**
	 * Fills the current bar at once and moves to the next, so a click skips the slow fill.
	 */
	public void skipReviewStep() {
		if (reviewStep < 5) {
			reviewFill[reviewStep] = 1.0F;
			reviewStep++;
		}
	}

	public boolean canStartAlbum() {
		return !albumInProgress && !game.genres.isTransitioning();
	}

	/**
	 * Clears the per-album state and decides which song positions are featured. The album type
	 * must already have set targetSongs, and the deck needs at least songSlots entries.
	 */
	public void startNewAlbum() {
		game.band.labelRestriction = -1;
		pendingCount = 0;
		game.studioView.resetInput();
		skillPointsA = 0;
		skillPointsB = 0;
		skillPointsC = 0;
		albumInProgress = true;
		subliminalOffered = false;
		songs.clear();
		eventPending = game.random.chance(eventChance());
		songsWritten = 0;
		tickCounter = 0;
		secondSongId = -1;
		thirdSongId = -1;
		fourthSongId = -1;

		songDeck.clear();
		// Inserting each index at a random spot from 0 to size gives a random order. Example: with
		// 10 songs and two slots, a deck starting 7, 2 makes songs 7 and 2 featured.
		for (int i = 0; i < targetSongs; i++) {
			songDeck.insert(game.random.range(0, songDeck.size), Integer.valueOf(i));
		}

		mainSongId = songDeck.get(0);
		int slots = songSlots;
		int index;
		if (slots > 1) {
			secondSongId = songDeck.get(1);
			index = 2;
		} else {
			index = 1;
		}
		if (slots > 2) {
			thirdSongId = songDeck.get(index);
			index++;
		}
		if (slots > 3) {
			fourthSongId = songDeck.get(index);
			index++;
		}

		featureActive = false;
		// The documentary offer comes once, on the first album started after more than 10 were
		// finished.
		if (albumsFinished > 10 && !documentaryShown) {
			game.popups.show(new AlbumDocumentaryEvent());
			documentaryShown = true;
		}
		game.studioView.reset();
		game.setMode(5, true);
		game.refreshHud(true);
	}

	/**
	 * While career events are deferred only a flag is set; otherwise writing stops and showResults
	 * becomes active.
	 */
	public void finishSongwriting() {
		if (game.career.deferEvents) {
			game.career.pendingSongwritingEnd = true;
		} else {
			albumInProgress = false;
			awaitingAlbumResult = true;
			game.setMode(9, true);
		}
	}

	/**
	 * Called once per writing tick: a song is written once songsWritten reaches ticksPerStep, and
	 * songwriting ends when songs.size reaches targetSongs.
	 */
	public void writingTick() {
		game.tutorial.onWritingTick();
		if (songsWritten >= ticksPerStep) {
			songsWritten = 0;
			writeSong();
			game.setSongListVisible(false);
			if (songs.size == targetSongs) {
				finishSongwriting();
			}
		}
		// On the fifth tick a contracted band may get one label restriction, with the chance from
		// skillCosts for the label. The value 1 to 4 blocks items, song skills, quickslot skills
		// or stims; canSelectSong and updateSongFlags read it and startNewAlbum resets it to -1.
		if (tickCounter == 5 && game.band.labelRestriction < 1 && game.band.contract != null && game.band.albumsSinceRestriction > 1
				&& skillCosts[game.band.contract.artistIndex] > game.random.range(0, 99)) {
			game.band.albumsSinceRestriction = 0;
			game.band.labelRestriction = game.random.range(1, 4);
			String text = "The corporate big shots at the record label you have a contract with have started to intervene with the album making process. ";
			switch (game.band.labelRestriction) {
			case 1:
				text = text + "They don't want you to use any song-improving items with this album.";
				break;
			case 2:
				text = text + "They don't want you to use any song-improving skills with this album.";
				break;
			case 3:
				text = text + "They don't want you to use any quickslot skills with this album.";
				break;
			case 4:
				text = text + "They don't want you to use any stims (except the save game) with this album.";
				break;
			default:
				break;
			}
			String message = text + "\r\n\r\nYou really have no other choice but to obey.";
			game.popups.show(new MessageEvent(message, "ORDERS FROM RECORD LABEL"));
		}
		game.band.albumsSinceRestriction++;
		songsWritten++;
		tickCounter++;
		// A featured song may pick a random member for the studio view after its second tick while
		// more than 2 ticks remain. The chance grows 5% per tick and is certain once fewer than 4
		// remain. Example: with 17 ticks per song, tick 5 has 20%, and tick 14 is certain.
		if (!eventPending && (mainSongId == songs.size || secondSongId == songs.size || thirdSongId == songs.size || fourthSongId == songs.size)
				&& songsWritten > 1 && ticksPerStep - songsWritten > 2) {
			int chance = (songsWritten - 1) * 5;
			int finalChance = ticksPerStep - songsWritten < 4 ? 100 : chance;
			if (game.random.range(0, 99) < finalChance) {
				BandMember member = game.band.pickRandomMember(true, true);
				if (member != null) {
					game.studioView.selectItem(member);
					eventPending = true;
				}
			}
		}
	}

	public float getGenreMultiplier() {
		return GENRE_MULTIPLIERS[genreIndex];
	}

	/**
	 * An album waiting in the career flow asks for confirmation; otherwise the setup is reset and
	 * the setup screen opens.
	 */
	public void openAlbumSetup() {
		if (canStartAlbum()) {
			if (game.career.isAlbumPending()) {
				game.popups.show(new NewAlbumConfirm());
			} else {
				resetAlbum();
				game.setMode(29, true);
			}
		} else {
			game.popups.show(new MessageEvent("You can't start making an album while you are changing genre.", "INSTRUCTIONS"));
		}
	}

	/**
	 * computeAlbumSales must run before prepareRecording, because prepareRecording builds the
	 * effort goal from albumSales.
	 */
	public void showResults() {
		if (awaitingAlbumResult) {
			awaitingAlbumResult = false;
			// The songs' points (a best-of's: its singles') set the members' goal in the studio.
			useSingles = albumType == 5;
			computeAlbumSales();
			prepareRecording();
			game.showReleaseScreen(true);
			if (albumType == 5) {
				bestOfCount++;
				// The first best-of is titled with the band name alone; later ones add their
				// number, such as the name followed by 2.
				if (bestOfCount == 1) {
					albumTitle = "Best of " + game.band.bandName;
				} else {
					albumTitle = "Best of " + game.band.bandName + " " + Integer.toString(bestOfCount);
				}
			}
		}
	}

	// Back from the awards (Band2): to the studio, or to the release options of the album.
	public void reopen() {
		game.setMode(12, true);
	}

	public void reopenRelease() {
		game.showReleaseScreen(true);
	}

	/**
	 * Each option costs as many points as its distance from zero. Example: baseSlots 3 with levels
	 * +2 and -1 leave 0.
	 */
	public void updateModifiers() {
		remainingBudget = baseSlots;
		for (int i = 0; i < 8; i++) {
			switch (Math.abs(optionLevels[i])) {
			case 1:
				remainingBudget--;
				break;
			case 2:
				remainingBudget -= 2;
				break;
			case 3:
				remainingBudget -= 3;
				break;
			default:
				break;
			}
		}
	}

	public void tryStartAlbum() {
		if (allSlotsFilled()) {
			startNewAlbum();
		}
	}

	/**
	 * True when every band member has a role of 0 or more; an empty band gives true.
	 */
	public boolean allSlotsFilled() {
		boolean state = true;
		for (int i = 0; i < game.band.members.size; i++) {
			if (game.band.members.get(i).role < 0) {
				state = false;
				break;
			}
		}
		return state;
	}

	/**
	 * Gives the member role and tour 0 and moves to the next member until all have one; the two
	 * methods below do the same with 1 and 2.
	 */
	public void chooseSlotZero() {
		currentSong.role = currentSong.assignedTour = 0;
		if (!allSlotsFilled()) {
			nextSong();
		}
	}

	public void chooseSlotOne() {
		currentSong.role = currentSong.assignedTour = 1;
		if (!allSlotsFilled()) {
			nextSong();
		}
	}

	public void chooseSlotTwo() {
		currentSong.role = currentSong.assignedTour = 2;
		if (!allSlotsFilled()) {
			nextSong();
		}
	}

	/**
	 * Stays within the band's members, so the last member stays selected.
	 */
	public void nextSong() {
		if (songIndex < game.band.members.size - 1) {
			game.sounds.playClick();
			songIndex++;
			selectSongIndex(songIndex);
		}
	}

	public void previousSong() {
		if (songIndex > 0) {
			game.sounds.playClick();
			songIndex--;
			selectSongIndex(songIndex);
		}
	}

	public int getLatestSingleCount() {
		ReleasedAlbum latest = game.career.latestAlbum;
		return latest == null ? 0 : latest.getSingleCount();
	}

	/**
	 * Only albums of type 1 to 3 take singles, up to getThemeLimit of their type. Example: a type
	 * 2 album with 2 singles may release a third only after 500000 sales.
	 */
	public boolean canReleaseSingle() {
		boolean allowed = false;
		ReleasedAlbum latest = game.career.latestAlbum;
		if (latest != null && latest.type != 0 && latest.type != 4 && latest.type != 5) {
			int count = latest.getSingleCount();
			int sales = latest.getSales();
			if (count < getThemeLimit(latest.type) && (count != 1 || sales >= SALES_TIERS[1]) && (count != 2 || sales >= SALES_TIERS[2])
					&& (count != 3 || sales >= SALES_TIERS[3])) {
				allowed = true;
			}
		}
		return allowed;
	}

	public void openSingleRelease() {
		if (canReleaseSingle()) {
			singlePending = true;
			game.openDialog(2);
		}
	}

	/**
	 * Only a single whose three values sum below 40 can count as worst; if none does, the first
	 * single is removed. Ties keep the earlier one.
	 */
	public void removeWorstSingle() {
		int worstIndex = 0;
		int worstTotal = 40;
		for (int i = 0; i < singles.size; i++) {
			int partial = singles.get(i).getMelody() + singles.get(i).getLyrics();
			int total = singles.get(i).getArrangement() + partial;
			if (total < worstTotal) {
				worstIndex = i;
				worstTotal = total;
			}
		}
		singles.removeIndex(worstIndex);
	}

	public float getQualityMultiplier() {
		return !(qualityMultiplier < 0.1F) ? qualityMultiplier : 0.1F;
	}

	/**
	 * Reviewers 1 to 3 weight melody, lyrics or arrangement twice and divide by 40; reviewer 4
	 * weights all alike and divides by 30. Example: effort 1 with 60, 50 and 40 gives reviewer 1
	 * (120 + 50 + 40) / 40 = 5.25, rounded to 5.
	 */
	public int rateAlbum(float effort, int melody, int lyrics, int arrangement, int themeBonus, int reviewer) {
		int round;
		if (reviewer == 1) {
			round = Math.round((melody * effort * 2.0F + lyrics * effort + arrangement * effort) / 40.0F);
		} else if (reviewer == 2) {
			round = Math.round((melody * effort + lyrics * effort * 2.0F + arrangement * effort) / 40.0F);
		} else if (reviewer == 3) {
			round = Math.round((melody * effort + lyrics * effort + arrangement * effort * 2.0F) / 40.0F);
		} else {
			round = Math.round((melody * effort + lyrics * effort + arrangement * effort) / 30.0F);
		}
		// The roll spans -100 to 100, moved 25 per theme bonus point; below -50 costs a point and
		// above 50 adds one. With a bonus of 2 the roll never falls below -50.
		int roll = game.random.range(-100, 100) + themeBonus * 25;
		if (roll < -50) {
			round--;
		} else if (roll > 50) {
			round++;
		}
		if (game.genres.perfectionist) {
			if (effort < 0.4) {
				round -= 4;
			} else if (effort < 0.6) {
				round -= 3;
			} else if (effort < 0.8) {
				round -= 2;
			} else if (effort < 1.0F) {
				round--;
			}
		}
		if (game.difficulty == 0 && game.random.range(0, 99) >= 75) {
			round++;
		}
		// finishAlbum asks for reviewer 1 first, so the bonus lands before this clearing line
		// wipes it for the other reviewers.
		if (bonusPending && reviewer == 1) {
			round += 3;
		}
		bonusPending = false;
		eventTriggered = false;
		if (round < 0) {
			round = 0;
		} else if (round > 10) {
			round = 10;
		}
		return round;
	}

	// Rows are genres, columns are album options
	public int getInteraction(int option, int genre) {
		int[][] map = {
				{-2, -2, 1, -1, -2, -1, 1, 0},
				{-1, 3, 0, 0, 3, -1, -3, 3},
				{1, -3, -2, 1, -2, 1, -2, 1},
				{2, 1, 1, 2, 1, 2, -2, 2},
				{0, 3, 2, 0, 3, -2, -3, 3},
				{-3, -2, -2, -2, -3, 1, 3, -2},
				{0, -3, 3, 2, -2, 3, -2, -1},
				{-3, -2, -1, -3, -1, -3, 3, -3},
				{2, 2, -2, 2, 2, 0, 2, -1},
				{2, 2, 3, 3, 1, 2, -3, 3},
				{-2, 0, 2, -2, -2, -2, 3, 0},
				{3, 3, 3, 3, 2, 3, -2, 2},
				{2, -2, -1, 2, -2, 1, 0, 3},
				{0, 2, -1, 0, 2, 1, -3, 3},
				{0, -2, -3, 1, 0, 2, 2, -2},
				{0, -1, 0, -1, 1, 2, 2, 1},
				{2, 3, 1, 3, 3, 1, -3, 3},
				{3, -2, -2, -1, -3, -2, 3, -2},
		};

		if (genre < 0 || genre >= map.length || option < 0 || option >= map[genre].length) {
			return 0;
		}
		return map[genre][option];
	}

	/**
	 * Scores an option level against the genre's liking for that option: a level on the same side
	 * gives 1, or 2 when equal to the liking; a level on the other side gives -1, or -2 at the far
	 * end. Example: liking 2, level 2 gives 2, level 1 gives 1, level -3 gives -2, level 0 gives
	 * 0.
	 */
	public int getSkillDelta(int option, int level, int genre, boolean flag) {
		int i = getInteraction(option, genre);
		if (i > 0) {
			if (level > 0) {
				if (level == i) {
					return 2;
				} else {
					return 1;
				}
			} else if (level < 0) {
				if (level == -3) {
					return -2;
				} else {
					return -1;
				}
			}
		} else if (i < 0) {
			if (level < 0) {
				if (level == i) {
					return 2;
				} else {
					return 1;
				}
			} else if (level > 0) {
				if (level == 3) {
					return -2;
				} else {
					return -1;
				}
			}
		}
		return 0;
	}

	/**
	 * Each song, single, theme and album is turned into a string before beginWrite, and the pooled
	 * lists are freed after finishWrite. The keys must match loadState; keys 32, 38, 64, 65 and 78
	 * are not written here.
	 */
	public String saveState(int version) {
		Array<String> songData = game.stringListPool.obtain();
		Array<String> singleData = game.stringListPool.obtain();
		Array<String> themeData = game.stringListPool.obtain();
		Array<String> albumData = game.stringListPool.obtain();
		for (Gadget song : songs) {
			songData.add(song.save(version + 1, game));
		}
		for (Gadget single : singles) {
			singleData.add(single.save(version + 1, game));
		}
		for (Skill theme : selectedThemes) {
			themeData.add(theme.save(version + 1, game));
		}
		for (Perk album : albumsReleased) {
			albumData.add(album.save(version + 1, game));
		}
		game.saveData.beginWrite(version);
		game.saveData.putInt(0, angerCounter);
		game.saveData.putInt(1, bothPlayedCount);
		game.saveData.putInt(2, writeCount);
		game.saveData.putInt(3, singlesReleased);
		game.saveData.putInt(4, salesTotal);
		game.saveData.putInt(5, bestRating);
		game.saveData.putInt(6, eventDelay);
		game.saveData.putInt(7, mainSongId);
		game.saveData.putInt(8, secondSongId);
		game.saveData.putInt(9, thirdSongId);
		game.saveData.putInt(10, songSlots);
		game.saveData.putInt(11, bestOfCount);
		game.saveData.putInt(12, sameThemeStreak);
		game.saveData.putInt(13, themeSeed);
		game.saveData.putInt(14, totalScore);
		game.saveData.putInt(15, targetSongs);
		game.saveData.putInt(16, albumType);
		game.saveData.putInt(17, releaseCount);
		game.saveData.putInt(18, fillPercent);
		game.saveData.putInt(19, salesGoal);
		game.saveData.putInt(20, qualityLevel);
		game.saveData.putInt(21, previousScoreTotal);
		game.saveData.putInt(22, fanCount);
		game.saveData.putInt(23, bonusPoints);
		game.saveData.putInt(24, songsWritten);
		game.saveData.putInt(25, tickCounter);
		game.saveData.putInt(26, ticksPerStep);
		game.saveData.putInt(27, baseSlots);
		game.saveData.putInt(28, skillPointsA);
		game.saveData.putInt(29, skillPointsB);
		game.saveData.putInt(30, skillPointsC);
		game.saveData.putInt(31, albumsFinished);
		game.saveData.putInt(33, albumSales);
		game.saveData.putInt(34, scoreA);
		game.saveData.putInt(35, scoreB);
		game.saveData.putInt(36, scoreC);
		game.saveData.putInt(37, scoreD);
		game.saveData.putInt(39, recordingTicks);
		game.saveData.putInt(40, genreIndex);
		game.saveData.putInt(41, labelIndex);
		game.saveData.putInt(42, themeIndex);
		game.saveData.putInt(43, recordingLength);
		game.saveData.putInt(44, costToMake);
		game.saveData.putBoolean(45, featureActive);
		game.saveData.putBoolean(46, documentaryShown);
		game.saveData.putBoolean(47, overtimeOffered);
		game.saveData.putBoolean(48, subliminalOffered);
		game.saveData.putBoolean(49, recordingStarted);
		game.saveData.putBoolean(50, hasMaxScore);
		game.saveData.putBoolean(51, aboutFirstSong);
		game.saveData.putBoolean(52, aboutSecondSong);
		game.saveData.putBoolean(53, discountedCost);
		game.saveData.putBoolean(54, awaitingAlbumResult);
		game.saveData.putBoolean(55, albumInProgress);
		game.saveData.putBoolean(56, recording);
		game.saveData.putBoolean(57, eventTriggered);
		game.saveData.putBoolean(58, bonusPending);
		game.saveData.putString(59, albumTitle);
		game.saveData.putInt(60, fourthSongId);
		game.saveData.putList(61, albumData);
		game.saveData.putFloat(62, qualityMultiplier);
		game.saveData.putBoolean(63, hasBonusSong);
		game.saveData.putList(66, songData);
		game.saveData.putList(67, singleData);
		game.saveData.putList(68, themeData);
		// A missing theme leaves its key out, so loadState falls back to the default.
		if (themeOne != null) {
			game.saveData.putInt(69, themeOne.id);
		}
		if (themeTwo != null) {
			game.saveData.putInt(70, themeTwo.id);
		}
		game.saveData.putInt(71, eventCounter);
		game.saveData.putBoolean(72, pendingPublish);
		game.saveData.putInt(73, bonusCountdown);
		game.saveData.putInt(74, overproduction);
		game.saveData.putBoolean(75, autoAdvance);
		game.saveData.putBoolean(76, eventPending);
		game.saveData.putBoolean(77, musicVideosEnabled);
		game.saveData.putBoolean(79, streamingAvailable);
		// Keys 80 to 85 hold bonusCounts, 100 to 507 the options and 600 to 704 the member
		// progress; a longer array would overlap the next range.
		for (int i = 0; i < bonusCounts.length; i++) {
			game.saveData.putInt(i + 80, bonusCounts[i]);
		}
		for (int i = 0; i < optionLevels.length; i++) {
			game.saveData.putInt(i + 100, optionLevels[i]);
			game.saveData.putInt(i + 200, optionSlotA[i]);
			game.saveData.putInt(i + 300, optionSlotB[i]);
			game.saveData.putBoolean(i + 400, optionFlagA[i]);
			game.saveData.putBoolean(i + 500, optionFlagB[i]);
		}
		for (int i = 0; i < memberProgress.length; i++) {
			game.saveData.putInt(i + 600, memberProgress[i]);
			game.saveData.putBoolean(i + 700, memberDone[i]);
		}
		game.stringListPool.free(songData);
		game.stringListPool.free(singleData);
		game.stringListPool.free(themeData);
		game.stringListPool.free(albumData);
		return game.saveData.finishWrite();
	}

	/**
	 * Every 0.05 seconds a tick is counted, and a full bar moves the step on. After 30 ticks,
	 * about 1.5 seconds, the bar fills at 1.2 per second, so it takes about 0.83 seconds more.
	 */
	public void updateReviews(float delta) {
		if (reviewStep != 5) {
			reviewTimer += delta;
			if (reviewTimer >= 0.05F) {
				reviewTimer = 0.0F;
				reviewTicks++;
				if (reviewFill[reviewStep] >= 1.0F) {
					reviewFill[reviewStep] = 1.0F;
					reviewTicks = 0;
					reviewStep++;
				}
			}
			if (reviewTicks > 30) {
				reviewFill[reviewStep] += 1.2F * delta;
				if (reviewFill[reviewStep] >= 1.0F) {
					reviewFill[reviewStep] = 1.0F;
				}
			}
		}
	}

	/**
	 * Adds effort for a band slot. Once all members are done it becomes bonus points. Passing over
	 * the goal caps the slot there, and the surplus counts as bonus only when that finish
	 * completes the band. Example: goal 100, progress 90 and 25 added gives 100 with 15 surplus.
	 */
	public void addEffort(int slot, int amount, boolean fromPlayer) {
		if (fromPlayer && game.genres.hasSubgenre()) {
			game.genres.addProgress(amount);
		}
		BandMember member = game.band.getMember(slot);
		if (member != null) {
			game.tutorial.onEffortAdded();
			if (allMembersDone()) {
				bonusPoints += amount;
			} else {
				memberProgress[slot] += amount;
				// a finished member may pass the effort on to someone still working
				if (memberDone[slot] && member.sharesEffort) {
					// The scan starts at a random slot and wraps round, handing the same amount to
					// the first other unfinished slot.
					int other = game.random.range(0, 4);
					for (int i = 0; i < 5; i++) {
						if (other != slot && !memberDone[other]) {
							addEffort(other, amount, false);
							break;
						}
						if (++other >= 5) {
							other = 0;
						}
					}
				}
				if (memberProgress[slot] >= salesGoal) {
					int excess = memberProgress[slot] - salesGoal;
					memberProgress[slot] = salesGoal;
					memberDone[slot] = true;
					if (allMembersDone() && excess > 0) {
						bonusPoints = excess + bonusPoints;
					}
				}
				recalcScore();
			}
		}
	}

	public void changeOption(int index, boolean increase) {
		adjustOption(index, increase, false);
	}

	/**
	 * Raising or lowering must pass its check before the level moves by one and the option budget
	 * is worked out again.
	 */
	public void adjustOption(int index, boolean increase, boolean flag) {
		if ((!increase || canIncreaseOption(index)) && (increase || canDecreaseOption(index))) {
			game.sounds.playClick();
			if (increase) {
				optionLevels[index]++;
			} else {
				optionLevels[index]--;
			}
			updateModifiers();
		}
	}

	/**
	 * Keys missing from the data take the defaults given here. Songs, singles and albums are
	 * rebuilt from their strings after finishRead; saved themes are matched by id to the objects
	 * built in initThemes and loaded into them, and unknown ids are skipped.
	 */
	public void loadState(String data, int version) {
		Array<String> songRawList = game.stringListPool.obtain();
		Array<String> singleRawList = game.stringListPool.obtain();
		Array<String> themeRawList = game.stringListPool.obtain();
		Array<String> albumTitles = game.stringListPool.obtain();

		game.saveData.beginRead(data, version);
		angerCounter = game.saveData.getInt(0, 0);
		bothPlayedCount = game.saveData.getInt(1, 0);
		writeCount = game.saveData.getInt(2, 0);
		singlesReleased = game.saveData.getInt(3, 0);
		salesTotal = game.saveData.getInt(4, 0);
		bestRating = game.saveData.getInt(5, 0);
		eventDelay = game.saveData.getInt(6, 0);
		mainSongId = game.saveData.getInt(7, -1);
		secondSongId = game.saveData.getInt(8, -1);
		thirdSongId = game.saveData.getInt(9, -1);
		songSlots = game.saveData.getInt(10, 0);
		bestOfCount = game.saveData.getInt(11, 0);
		sameThemeStreak = game.saveData.getInt(12, 0);
		themeSeed = game.saveData.getInt(13, 0);
		totalScore = game.saveData.getInt(14, 0);
		targetSongs = game.saveData.getInt(15, 0);
		albumType = game.saveData.getInt(16, 0);
		releaseCount = game.saveData.getInt(17, 0);
		fillPercent = game.saveData.getInt(18, 0);
		salesGoal = game.saveData.getInt(19, 0);
		qualityLevel = game.saveData.getInt(20, 0);
		previousScoreTotal = game.saveData.getInt(21, 0);
		fanCount = game.saveData.getInt(22, 0);
		bonusPoints = game.saveData.getInt(23, 0);
		songsWritten = game.saveData.getInt(24, 0);
		tickCounter = game.saveData.getInt(25, 0);
		ticksPerStep = game.saveData.getInt(26, 0);
		baseSlots = game.saveData.getInt(27, 0);
		skillPointsA = game.saveData.getInt(28, 0);
		skillPointsB = game.saveData.getInt(29, 0);
		skillPointsC = game.saveData.getInt(30, 0);
		albumsFinished = game.saveData.getInt(31, 0);
		albumSales = game.saveData.getInt(33, 0);
		scoreA = game.saveData.getInt(34, 0);
		scoreB = game.saveData.getInt(35, 0);
		scoreC = game.saveData.getInt(36, 0);
		scoreD = game.saveData.getInt(37, 0);
		recordingTicks = game.saveData.getInt(39, 0);
		genreIndex = game.saveData.getInt(40, 0);
		labelIndex = game.saveData.getInt(41, 0);
		themeIndex = game.saveData.getInt(42, 0);
		recordingLength = game.saveData.getInt(43, 0);
		costToMake = game.saveData.getInt(44, 0);
		featureActive = game.saveData.getBoolean(45, false);
		documentaryShown = game.saveData.getBoolean(46, false);
		overtimeOffered = game.saveData.getBoolean(47, false);
		subliminalOffered = game.saveData.getBoolean(48, false);
		recordingStarted = game.saveData.getBoolean(49, false);
		hasMaxScore = game.saveData.getBoolean(50, false);
		aboutFirstSong = game.saveData.getBoolean(51, false);
		aboutSecondSong = game.saveData.getBoolean(52, false);
		discountedCost = game.saveData.getBoolean(53, false);
		awaitingAlbumResult = game.saveData.getBoolean(54, false);
		albumInProgress = game.saveData.getBoolean(55, false);
		recording = game.saveData.getBoolean(56, false);
		eventTriggered = game.saveData.getBoolean(57, false);
		bonusPending = game.saveData.getBoolean(58, false);
		albumTitle = game.saveData.getString(59, "ERROR");
		fourthSongId = game.saveData.getInt(60, -1);
		game.saveData.getList(61, albumTitles);
		qualityMultiplier = game.saveData.getFloat(62, 0.0F);
		hasBonusSong = game.saveData.getBoolean(63, false);

		game.saveData.getList(66, songRawList);
		game.saveData.getList(67, singleRawList);
		game.saveData.getList(68, themeRawList);
		int themeOneId = game.saveData.getInt(69, -1);
		int themeTwoId = game.saveData.getInt(70, -2);
		if (themeOneId != -1) {
			themeOne = findThemeById(themeOneId);
		}
		if (themeTwoId != -1) {
			themeTwo = findThemeById(themeTwoId);
		}
		eventCounter = game.saveData.getInt(71, 0);
		pendingPublish = game.saveData.getBoolean(72, false);
		bonusCountdown = game.saveData.getInt(73, 0);
		overproduction = game.saveData.getInt(74, -1);
		autoAdvance = game.saveData.getBoolean(75, true);
		eventPending = game.saveData.getBoolean(76, false);
		musicVideosEnabled = game.saveData.getBoolean(77, false);
		streamingAvailable = game.saveData.getBoolean(79, false);

		for (int i = 0; i < bonusCounts.length; i++) {
			bonusCounts[i] = game.saveData.getInt(80 + i, 0);
		}

		for (int i = 0; i < optionLevels.length; i++) {
			optionLevels[i] = game.saveData.getInt(100 + i, 0);
			optionSlotA[i] = game.saveData.getInt(200 + i, 0);
			optionSlotB[i] = game.saveData.getInt(300 + i, 0);
			optionFlagA[i] = game.saveData.getBoolean(400 + i, false);
			optionFlagB[i] = game.saveData.getBoolean(500 + i, false);
		}

		for (int i = 0; i < memberProgress.length; i++) {
			memberProgress[i] = game.saveData.getInt(600 + i, 0);
			memberDone[i] = game.saveData.getBoolean(700 + i, false);
		}

		game.saveData.finishRead();

		songs.clear();
		singles.clear();
		albumsReleased.clear();

		for (String text : albumTitles) {
			albumsReleased.add(new Perk(text, version + 1, game));
		}

		for (String text : songRawList) {
			songs.add(new Gadget(text, version + 1, game));
		}

		for (String text : singleRawList) {
			singles.add(new Gadget(text, version + 1, game));
		}

		selectedThemes.clear();
		for (String text : themeRawList) {
			Skill theme = findThemeById(Skill.loadCount(text, version + 1, game));
			if (theme != null) {
				selectedThemes.add(theme);
				theme.load(text, version + 1, game);
			}
		}

		game.stringListPool.free(songRawList);
		game.stringListPool.free(singleRawList);
		game.stringListPool.free(themeRawList);
		game.stringListPool.free(albumTitles);
	}

	/**
	 * Items can be used on a song that is not equipped yet, unless the label banned items.
	 */
	public boolean canSelectSong(Gadget item) {
		return item != null && game.band.labelRestriction != 1 && !item.equipped;
	}

	/**
	 * Sets the song count and ticks per song for the album types that are written, starts the
	 * multimedia show for type 4, or opens the single picker for a best-of. Example: type 3
	 * without the upgrade gets 220 / 20 = 11 ticks per song.
	 */
	public void applyLabelAction() {
		if (canRunAction()) {
			switch (albumType) {
			case 0:
				targetSongs = 5;
				ticksPerStep = getStudioTime(albumType) / targetSongs;
				game.songwritingPanel.nextStep();
				break;
			case 1:
				targetSongs = 10;
				ticksPerStep = getStudioTime(albumType) / targetSongs;
				game.songwritingPanel.nextStep();
				break;
			case 2:
				targetSongs = 10;
				ticksPerStep = getStudioTime(albumType) / targetSongs;
				game.songwritingPanel.nextStep();
				break;
			case 3:
				targetSongs = 20;
				ticksPerStep = getStudioTime(albumType) / targetSongs;
				game.songwritingPanel.nextStep();
				break;
			case 4:
				game.startMultimediaShow();
				game.multimedia.startLiveAlbum();
				break;
			case 5:
				awaitingAlbumResult = true;
				game.openDialog(3);
				break;
			default:
				break;
			}
		}
	}

	public boolean canRunAction() {
		return albumType < 0 ? false : meetsRequirement(albumType);
	}

	/**
	 * Offers a contract only with no cooldown, no contract, contract offers enabled and no own
	 * label. The label is the highest whose fame need the band meets. Example: fame 4 picks label
	 * 3, with an advance of 10000 plus -2000 to 5000 (at least 5000) and a share of 100 plus -20
	 * to 50, kept between 30 and 130.
	 */
	public void createContractOffer() {
		int share = 130;
		int clampedShare = 30;
		if (game.band.contractCooldown <= 0 && game.band.contract == null && game.options.contractOffers != 0 && !game.band.hasMembers) {
			int fame = game.band.getFameLevel();
			int label = themeLimits.length - 2;
			while (true) {
				if (label < 0) {
					label = 0;
					break;
				}
				if (fame >= themeLimits[label]) {
					break;
				}
				label--;
			}
			int advanceBase = labelSales[label];
			int advance = game.random.range(-2, fame + 1) * 1000 + advanceBase;
			if (advance < 5000) {
				advance = 5000;
			}
			int rolledShare = labelCosts[label] + game.random.range(-2, fame + 1) * 10;
			if (rolledShare >= 30) {
				clampedShare = rolledShare;
			}
			if (clampedShare <= 130) {
				share = clampedShare;
			}
			// The length roll sets how many albums the contract asks for. Example: a roll of 18
			// divided by 9 gives 2 albums, and the contract length is 18 plus 0 or 1 plus 2.
			int lengthRoll = game.random.range(12, game.random.range(0, fame - 1) + 18);
			int albumsRequired = lengthRoll / game.random.range(7, 9);
			int durationRoll = lengthRoll + (game.random.range(0, 1) + albumsRequired);
			game.random.range(0, 2);
			// fame / 2 is integer division, so fame 5 gives (2 + 1) per album; the genre's
			// contract bonus adds its percent, at least 1.
			int bonus = ((int) Math.ceil(fame / 2) + 1) * albumsRequired;
			if (game.genres.contractBonus > 0) {
				int extra = game.genres.contractBonus * bonus / 100;
				bonus += extra < 1 ? 1 : extra;
			}
			int base;
			switch (fame) {
			case 1:
				base = 20000;
				break;
			case 2:
				base = 40000;
				break;
			case 3:
				base = 80000;
				break;
			case 4:
				base = 16000;
				break;
			case 5:
				base = 32000;
				break;
			case 6:
				base = 64000;
				break;
			case 7:
				base = 120000;
				break;
			case 8:
				base = 240000;
				break;
			case 9:
				base = 480000;
				break;
			case 10:
				base = 800000;
				break;
			default:
				base = 0;
				break;
			}
			// The fee grows 20000 per year from 1964, times the albums, times 80% to 140%, rounded
			// down to thousands. Example: fame 2 in 1970 with 2 albums at 100% gives (40000 +
			// 120000) * 2 = 320000.
			int signingFee = (base + (game.calendar.getYear() + 1 - 1965) * 20000) * albumsRequired * game.random.range(80, 140) / 100 / 1000 * 1000;
			RecordingContract contract = new RecordingContract(game, label, share, advance, 0, 0, bonus, albumsRequired, 0, signingFee, durationRoll);
			game.calendar.schedule(new ContractOfferEvent(contract, game.calendar.dateAfter(0, game.random.range(0, 1), game.random.range(0, 10))));
		}
	}

	/**
	 * Equipping needs usable item 9, no item ban and an unequipped song; consuming needs usable
	 * skill 9, no skill ban and a song not yet consumable.
	 */
	public void updateSongFlags() {
		canConsumeSong = false;
		canEquipSong = false;
		if (songs.size != 0) {
			if (game.band.labelRestriction != 1 && game.items.isActivatable(9)) {
				for (int i = 0; i < songs.size; i++) {
					if (!songs.get(i).equipped) {
						canEquipSong = true;
						break;
					}
				}
			}
			if (game.band.labelRestriction != 2 && game.skills.hasUsable(9)) {
				for (int i = 0; i < songs.size; i++) {
					if (!songs.get(i).consumable) {
						canConsumeSong = true;
						return;
					}
				}
			}
		}
	}

	// An item or a skill was used on the chosen song (SongBonusItem, StatItem, RadioHit,
	// Instrumental): the item and skill buttons are worked out again and the HUD shows it.
	public void songChanged(Gadget song) {
		updateSongFlags();
		game.albumScreen.refresh(false);
		game.refreshHud();
	}

	public void resetOptions() {
		for (int i = 0; i < 8; i++) {
			optionLevels[i] = 0;
		}
		updateModifiers();
	}

	/**
	 * True when no recording runs or more than one booked day is left.
	 */
	public boolean isNotFinishedRecording() {
		return !recording || recordingLength - recordingTicks > 1;
	}

	// Percent of the songwriting tick budget used so far (0 before any song is planned).
	public int getMixProgress() {
		int budget = ticksPerStep * targetSongs;
		return budget > 0 ? 100 * tickCounter / budget : 0;
	}

	/**
	 * True when no album is in progress or the song count is neither targetSongs nor one more than
	 * it.
	 */
	public boolean isSongwritingOpen() {
		return !albumInProgress || songs.size != targetSongs && songs.size - 1 != targetSongs;
	}

	/**
	 * Tries every level from -3 to 3 and keeps the best delta, so it gives 2 for any genre that
	 * likes or dislikes the option and 0 otherwise.
	 */
	public int getSongBonus(int option, int genre) {
		int level = -3;
		int high = 0;

		while (level <= 3) {
			int value = getSkillDelta(option, level, genre, false);
			if (value > high) {
				high = value;
			}
			level++;
		}

		return high;
	}

	public Gadget getSong(int index) {
		return index >= 0 && index < songs.size ? songs.get(index) : null;
	}

	/**
	 * Unlocks one theme from each pool, picked in the order general, love, war, and lists them in
	 * a random order. If any pool is empty it reports none, though themes taken from the other
	 * pools stay unlocked.
	 */
	public String buildThemeTitle() {
		String output = null;

		collectThemes(0, tempThemes);
		Skill primary = pickRandomTheme(tempThemes);
		collectThemes(2, tempThemes);
		Skill support1 = pickRandomTheme(tempThemes);
		collectThemes(1, tempThemes);
		Skill support2 = pickRandomTheme(tempThemes);

		if (primary == null || support1 == null || support2 == null) {
			output = "No new themes unlocked.";
		} else {
			int pattern = game.random.range(0, 2);
			if (pattern == 0) {
				output = "New themes unlocked:\r\n";
				output += primary.getLabel() + "\r\n";
				if (game.random.range(0, 1) == 0) {
					output += support1.getLabel() + "\r\n";
					output += support2.getLabel();
				} else {
					output += support2.getLabel() + "\r\n";
					output += support1.getLabel();
				}
			} else if (pattern == 1) {
				output = "New themes unlocked:\r\n";
				output += support1.getLabel() + "\r\n";
				if (game.random.range(0, 1) == 0) {
					output += primary.getLabel() + "\r\n";
					output += support2.getLabel();
				} else {
					output += support2.getLabel() + "\r\n";
					output += primary.getLabel();
				}
			} else {
				output = "New themes unlocked:\r\n";
				output += support2.getLabel() + "\r\n";
				if (game.random.range(0, 1) == 0) {
					output += support1.getLabel() + "\r\n";
					output += primary.getLabel();
				} else {
					output += primary.getLabel() + "\r\n";
					output += support1.getLabel();
				}
			}
		}

		sortThemes();

		return output;
	}

	public boolean canSelectSecondSong(Gadget item) {
		return item != null && game.band.labelRestriction != 2 && !item.consumable;
	}

	public int songSlotsLeft() {
		return targetSongs - songs.size;
	}

	public Gadget getSingle(int index) {
		return index >= 0 && index < singles.size ? singles.get(index) : null;
	}

	public void selectSong(Gadget item) {
		if (item != null) {
			if (!item.equipped) {
				hoveredSong = item;
				updateSongFlags();
				game.openItemPicker(true);
			}
		}
	}

	/**
	 * Adds points only while the writing budget is not spent, keeping each total at 0 or more; an
	 * unknown skill type adds nothing yet still returns true.
	 */
	public boolean addSkillPoints(int amount, int skillType) {
		boolean added = true;
		if (tickCounter <= ticksPerStep * targetSongs) {
			if (skillType == 0) {
				skillPointsA += amount;
				if (skillPointsA < 0) {
					skillPointsA = 0;
				}
			} else if (skillType == 1) {
				skillPointsB += amount;
				if (skillPointsB < 0) {
					skillPointsB = 0;
				}
			} else if (skillType == 2) {
				skillPointsC += amount;
				if (skillPointsC < 0) {
					skillPointsC = 0;
				}
			}
		} else {
			added = false;
		}
		return added;
	}

	public Perk getReleasedAlbum(int index) {
		return index >= 0 && index < albumsReleased.size ? albumsReleased.get(index) : null;
	}

	public Perk getAlbum(int index) {
		return getReleasedAlbum(index);
	}

	/**
	 * Needs both themes set, as generateTitle makes sure. The first word may use a theme's label
	 * or another form, joined by of, is, and, for or a space. Example: a first word in its third
	 * form forces connector 4, so the title becomes the form, a space and the second theme's
	 * label.
	 */
	public String buildThemeDescription() {
		String output = "";

		// Randomly swap the two themes; they are restored at the end
		Skill savedOne = themeOne;
		Skill savedTwo = themeTwo;
		if (game.random.range(0, 1) == 1) {
			Skill swap = themeOne;
			themeOne = themeTwo;
			themeTwo = swap;
		}
		Skill tempOne = themeOne;
		Skill tempTwo = themeTwo;

		// Form of the first word
		int firstWord = game.random.range(0, 2);
		if (firstWord == 1 && !tempOne.hasNameB()) {
			firstWord = 0;
		} else if (firstWord == 2 && !tempOne.hasNameC()) {
			firstWord = 0;
		}
		// Form of the second word
		int secondWordVariation = game.random.range(0, 1);
		if (secondWordVariation == 1 && !tempTwo.hasNameB()) {
			secondWordVariation = 0;
		}

		// Connector: 0 = of, 1 = is/are, 2 = and, 3 = for, 4 = none
		int stateVerb = 0;

		if (firstWord == 0) {
			if (secondWordVariation == 0) {
				int rand = game.random.range(0, 1);
				if (rand == 0) {
					stateVerb = 0;
				} else {
					stateVerb = 2;
				}
			} else if (secondWordVariation == 1) {
				stateVerb = 1;
			} else if (secondWordVariation == 2) {
				stateVerb = 1;
			}

		} else if (firstWord == 1) {
			if (secondWordVariation == 0) {
				int rand = game.random.range(0, 2);
				if (rand == 0) {
					stateVerb = 0;
				} else if (rand == 1) {
					stateVerb = 3;
				} else {
					stateVerb = 4;
				}
			} else if (secondWordVariation == 1) {
				stateVerb = 2;
			} else if (secondWordVariation == 2) {
				stateVerb = 1;
			}

		} else if (firstWord == 2) {
			secondWordVariation = 0;
			stateVerb = 4;
		}

		// Prefix article
		boolean usePrefix = false;
		if (game.random.range(0, 3) >= 2) {
			usePrefix = true;
		}

		if (tempOne.hasNameA()) {
			if (firstWord == 0) {
				if (game.random.range(0, 3) >= 2) {
					firstWord = 4;
				}
			}
		}

		if (tempTwo.hasNameA()) {
			if (secondWordVariation == 0 && stateVerb > 1) {
				if (game.random.range(0, 3) >= 2) {
					secondWordVariation = 4;
				}
			}
		}

		if (stateVerb > 1) {
			game.random.range(0, 3);
		}

		if (usePrefix) {
			output += "The ";
		}

		// First word
		if (firstWord == 0) {
			output += tempOne.getLabel();
		} else if (firstWord == 1) {
			output += tempOne.getNameB();
		} else if (firstWord == 2) {
			output += tempOne.getNameC();
		} else {
			output += tempOne.getNameA();
		}

		// Connector
		if (stateVerb == 0) {
			output += " of ";
		} else if (stateVerb == 1 && firstWord == 0) {
			output += " is ";
		} else if (stateVerb == 1 && firstWord == 3) {
			output += " are ";
		} else if (stateVerb == 2) {
			output += " and ";
		} else if (stateVerb == 3) {
			output += " for ";
		} else {
			output += " ";
		}

		// Second word
		if (secondWordVariation == 0) {
			output += tempTwo.getLabel();
		} else if (secondWordVariation == 1) {
			output += tempTwo.getNameB();
		} else if (secondWordVariation == 2) {
			output += tempTwo.getNameC();
		} else {
			output += tempTwo.getNameA();
		}

		// EPs get the suffix only on generated titles.
		if (albumType == 0) {
			output += " EP";
		}

		themeOne = savedOne;
		themeTwo = savedTwo;

		return output;
	}

	public void selectSecondSong(Gadget item) {
		if (item != null) {
			if (!item.consumable) {
				hoveredSong = item;
				updateSongFlags();
				game.openSkillPicker(true);
			}
		}
	}

	/**
	 * Theme ids follow build order and save files store them, so a new theme belongs at the end of
	 * the last pool to keep the saved ids meaning the same themes. The last argument is the
	 * category collectThemes sorts by.
	 */
	public void initThemes() {
		themesAll = new Array<Skill>();
		themesWar = new Array<Skill>();
		themesLove = new Array<Skill>();

		selectedThemes.clear();

		themesAll.add(new Skill(nextThemeId(), "Space", "Spaces", null, "Spacious", 0));
		themesAll.add(new Skill(nextThemeId(), "Cosmos", null, null, "Cosmic", 0));
		themesAll.add(new Skill(nextThemeId(), "Needle", "Needles", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Mushroom", "Mushrooms", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Unicorn", "Unicorns", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Science", null, null, "Scientific", 0));
		themesAll.add(new Skill(nextThemeId(), "Color", "Colors", "Colouring", "Colourful", 0));
		themesAll.add(new Skill(nextThemeId(), "Machine", "Machines", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Physics", null, null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Galaxy", "Galaxies", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Factory", "Factories", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Dimension", "Dimensions", null, "Dimensionless", 0));
		themesAll.add(new Skill(nextThemeId(), "Mind", "Minds", "Minding", "Mindless", 0));
		themesAll.add(new Skill(nextThemeId(), "Haze", null, null, "Hazy", 0));
		themesAll.add(new Skill(nextThemeId(), "Time", null, null, "Timeless", 0));
		themesAll.add(new Skill(nextThemeId(), "Black Hole", "Black Holes", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Hologram", null, null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Destiny", "Destinies", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Planet", "Planets", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Dream", "Dreams", "Dreaming", "Dreamful", 0));
		themesAll.add(new Skill(nextThemeId(), "Memory", "Memories", "Remembering", null, 0));
		themesAll.add(new Skill(nextThemeId(), "Sphere", "Spheres", null, "Spherical", 0));
		themesAll.add(new Skill(nextThemeId(), "Equation", "Equations", "Equating", null, 0));
		themesAll.add(new Skill(nextThemeId(), "Silence", null, "Silencing", "Silent", 0));
		themesAll.add(new Skill(nextThemeId(), "Gravity", null, null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Neuron", "Neurons", null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Eternity", null, null, "Eternal", 0));
		themesAll.add(new Skill(nextThemeId(), "Future", null, null, "Futuristic", 0));
		themesAll.add(new Skill(nextThemeId(), "Computer", "Computers", "Computing", null, 0));
		themesAll.add(new Skill(nextThemeId(), "Spiral", "Spirals", "Spiraling", null, 0));
		themesAll.add(new Skill(nextThemeId(), "Generator", "Generators", "Generating", null, 0));
		themesAll.add(new Skill(nextThemeId(), "Paradigm", null, null, null, 0));
		themesAll.add(new Skill(nextThemeId(), "Paradox", "Paradoxes", null, "Paradoxal", 0));

		themesWar.add(new Skill(nextThemeId(), "Death", "Dead", "Dying", "Dead", 1));
		themesWar.add(new Skill(nextThemeId(), "Pain", null, "Hurting", "Painful", 1));
		themesWar.add(new Skill(nextThemeId(), "Riot", "Riots", "Rioting", null, 1));
		themesWar.add(new Skill(nextThemeId(), "War", "Wars", "Warring", null, 1));
		themesWar.add(new Skill(nextThemeId(), "Hell", null, null, "Hellish", 1));
		themesWar.add(new Skill(nextThemeId(), "Anarchy", null, null, null, 1));
		themesWar.add(new Skill(nextThemeId(), "Viking", "Vikings", null, null, 1));
		themesWar.add(new Skill(nextThemeId(), "Blood", null, "Bleeding", "Bloody", 1));
		themesWar.add(new Skill(nextThemeId(), "Beast", "Beasts", null, null, 1));
		themesWar.add(new Skill(nextThemeId(), "Axe", "Axes", "Slashing", null, 1));
		themesWar.add(new Skill(nextThemeId(), "Demon", "Demons", null, "Devilish", 1));
		themesWar.add(new Skill(nextThemeId(), "Evil", null, null, "Wicked", 1));
		themesWar.add(new Skill(nextThemeId(), "Warrior", "Warriors", "Warring", null, 1));
		themesWar.add(new Skill(nextThemeId(), "Gun", "Guns", "Shooting", null, 1));
		themesWar.add(new Skill(nextThemeId(), "Assassin", "Assassins", "Assassinating", null, 1));
		themesWar.add(new Skill(nextThemeId(), "Darkness", null, "Darkening", "Dark", 1));
		themesWar.add(new Skill(nextThemeId(), "Slaughter", "Slaughters", "Slaughtering", null, 1));
		themesWar.add(new Skill(nextThemeId(), "Storm", "Storms", null, "Stormy", 1));
		themesWar.add(new Skill(nextThemeId(), "Razor", "Razors", null, null, 1));
		themesWar.add(new Skill(nextThemeId(), "Corpse", "Corpses", "Rotting", "Rotten", 1));
		themesWar.add(new Skill(nextThemeId(), "Grave", "Graves", null, null, 1));
		themesWar.add(new Skill(nextThemeId(), "Zombie", "Zombies", "Undying", "Braindead", 1));
		themesWar.add(new Skill(nextThemeId(), "Napalm", null, "Burning", "Burned", 1));
		themesWar.add(new Skill(nextThemeId(), "Hatred", null, "Hating", "Hateful", 1));
		themesWar.add(new Skill(nextThemeId(), "Violence", null, "Hitting", "Violent", 1));
		themesWar.add(new Skill(nextThemeId(), "Fire", null, "Burning", "Hot", 1));
		themesWar.add(new Skill(nextThemeId(), "Fight", null, "Fighting", null, 1));
		themesWar.add(new Skill(nextThemeId(), "Nightmare", "Nightmares", null, "Nightmarish", 1));
		themesWar.add(new Skill(nextThemeId(), "Kill", "Killings", "Killing", "Killer", 1));
		themesWar.add(new Skill(nextThemeId(), "Battle", "Battles", "Battling", null, 1));
		themesWar.add(new Skill(nextThemeId(), "Poison", null, "Poisoning", "Poisonous", 1));
		themesWar.add(new Skill(nextThemeId(), "Vengeance", null, "Avenging", "Vengeful", 1));
		themesWar.add(new Skill(nextThemeId(), "Nerve Gas", null, null, null, 1));

		themesLove.add(new Skill(nextThemeId(), "Car", "Cars", "Driving", "Fast", 2));
		themesLove.add(new Skill(nextThemeId(), "Woman", "Women", null, null, 2));
		themesLove.add(new Skill(nextThemeId(), "Beer", "Tankards", "Drinking", "Drunk", 2));
		themesLove.add(new Skill(nextThemeId(), "Love", "Lovers", "Loving", "Lovely", 2));
		themesLove.add(new Skill(nextThemeId(), "Teddy Bear", "Teddy Bears", null, null, 2));
		themesLove.add(new Skill(nextThemeId(), "Whiskey", "Bottles", null, null, 2));
		themesLove.add(new Skill(nextThemeId(), "Sun", null, null, "Sunny", 2));
		themesLove.add(new Skill(nextThemeId(), "Light", null, "Shining", "Bright", 2));
		themesLove.add(new Skill(nextThemeId(), "Angel", "Angels", null, "Angelic", 2));
		themesLove.add(new Skill(nextThemeId(), "Joy", null, null, "Joyful", 2));
		themesLove.add(new Skill(nextThemeId(), "Sorrow", null, "Saddening", "Sorrowful", 2));
		themesLove.add(new Skill(nextThemeId(), "Rose", "Roses", "Blooming", null, 2));
		themesLove.add(new Skill(nextThemeId(), "Tear", "Tears", "Crying", "Sad", 2));
		themesLove.add(new Skill(nextThemeId(), "Rainbow", "Rainbows", null, null, 2));
		themesLove.add(new Skill(nextThemeId(), "Rain", null, "Raining", "Wet", 2));
		themesLove.add(new Skill(nextThemeId(), "Summer", null, null, "Hot", 2));
		themesLove.add(new Skill(nextThemeId(), "Heart", "Hearts", null, null, 2));
		themesLove.add(new Skill(nextThemeId(), "Life", "Lives", "Living", "Lively", 2));
		themesLove.add(new Skill(nextThemeId(), "Earth", null, null, "Earthly", 2));
		themesLove.add(new Skill(nextThemeId(), "Heaven", null, null, "Heavenly", 2));
		themesLove.add(new Skill(nextThemeId(), "Sex", null, null, "Sexy", 2));
		themesLove.add(new Skill(nextThemeId(), "Mother", "Mothers", null, null, 2));
		themesLove.add(new Skill(nextThemeId(), "Paradise", "Paradises", null, null, 2));
		themesLove.add(new Skill(nextThemeId(), "Beauty", "Beauties", null, "Beautiful", 2));
		themesLove.add(new Skill(nextThemeId(), "Motorcycle", "Motorcycles", "Riding", null, 2));
		themesLove.add(new Skill(nextThemeId(), "Kiss", "Kisses", "Kissing", null, 2));
		themesLove.add(new Skill(nextThemeId(), "Smile", "Smiles", "Smiling", null, 2));
		themesLove.add(new Skill(nextThemeId(), "Soul", "Souls", null, "Soulless", 2));
		themesLove.add(new Skill(nextThemeId(), "Glory", null, "Glorifying", "Glorious", 2));
		themesLove.add(new Skill(nextThemeId(), "Baby", "Babies", null, null, 2));
		themesLove.add(new Skill(nextThemeId(), "Friend", "Friends", null, "Friendly", 2));
		themesLove.add(new Skill(nextThemeId(), "Bar", "Bars", "Drinking", "Drunk", 2));
		themesLove.add(new Skill(nextThemeId(), "Desire", "Desires", "Desiring", null, 2));
		themesLove.add(new Skill(nextThemeId(), "Grace", null, null, "Graceful", 2));
		themesLove.add(new Skill(nextThemeId(), "Peace", null, "Pacifying", "Peaceful", 2));
	}

	public void prepareSingle(Gadget song) {
		if (song != null) {
			this.pendingSingle = song;
			singleReady = true;
			game.setScreen(game.singleReleaseScreen);
		}
	}

	public boolean isLabelAvailable(int def) {
		return this.themeLimits[def] <= game.band.getFameLevel();
	}

	/**
	 * Rolls 10 times, 13 for a featured song and 2 fewer while a feature is on; each roll passes
	 * when the points beat a random value up to 50 plus 10 per earlier pass. Example: with 45
	 * points the first roll passes about 88% of the time, the second about 74%. The easy level may
	 * add 1, the hard level may take 1, and the result stays within 0 to 10.
	 */
	public int getFanReward(int skillType) {
		int max = 10;
		int amount = skillType == 0 ? skillPointsA : skillType == 1 ? skillPointsB : skillPointsC;

		int totalRoll;
		boolean featuredSong = mainSongId == songs.size || secondSongId == songs.size || thirdSongId == songs.size || fourthSongId == songs.size;
		if (featuredSong) {
			totalRoll = 13;
		} else {
			totalRoll = 10;
		}
		if (featureActive) {
			totalRoll -= 2;
		}

		int min = 0;
		int value = 0;
		for (int i = 0; i < totalRoll; i++) {
			if (amount > game.random.range(0, min + 50)) {
				min += 10;
				value++;
			}
		}

		if (game.difficulty == 0 && game.random.range(0, 99) >= 50) {
			value++;
		} else if (game.difficulty == 2 && game.random.range(0, 99) >= 70) {
			value--;
		}

		if (value < 0) {
			value = 0;
		}
		return value <= 10 ? value : max;
	}

	/**
	 * Checks all five slots, so empty slots must be marked done first, as startRecording does.
	 */
	public boolean allMembersDone() {
		return memberDone[0] && memberDone[1] && memberDone[2] && memberDone[3] && memberDone[4];
	}

	/**
	 * Example: option 2 costs 40000, or 20000 when the band's fans are ahead of its fame.
	 */
	public int getSongCost(int songIndex) {
		return game.band.fansAheadOfFame ? FAN_TIERS[songIndex] / 2 : FAN_TIERS[songIndex];
	}

	/**
	 * A free recording is allowed even with no money, but only with a label that will take the
	 * album.
	 */
	public boolean canAffordRecording() {
		boolean affordable = false;
		if (labelAvailable) {
			if (costToMake == 0) {
				affordable = true;
			} else if (game.band.getMoney() >= costToMake) {
				affordable = true;
			}
		}
		return affordable;
	}

	public void resetProgress() {
		for (int i = 0; i < 5; i++) {
			memberProgress[i] = 0;
		}
	}

	/**
	 * A contract locks the label; the last label, the band's own, is open only to a band that has
	 * one.
	 */
	public void chooseLabel(int def) {
		if (game.band.contract != null) {
			game.popups.show(new MessageEvent("You cannot choose a different label, because you already have a recording contract with this one.", "RECORDING CONTRACT"));
		} else if (def >= 0 && def < game.texts.labelNames.length && (game.band.hasMembers || def < game.texts.labelNames.length - 1)) {
			this.labelIndex = def;
			labelAvailable = isLabelAvailable(this.labelIndex);
			refreshSelection();
		}
	}

	public void generateTitle() {
		if (themeOne != null && themeTwo != null) {
			albumTitle = buildThemeDescription();
			themeDirty = false;
		}
	}

	/**
	 * The last studio, the home studio, can only be chosen by a band that owns one.
	 */
	public void chooseGenre(int def) {
		if (def >= 0 && def < game.texts.studioNames.length) {
			if (game.band.hasHomeStudio() || def != game.texts.studioNames.length - 1) {
				this.genreIndex = def;
				refreshSelection();
			}
		}
	}

	/**
	 * Clears the setup choices; selectSongIndex(0) needs at least one band member.
	 */
	public void resetAlbum() {
		selectedSlot = 1;
		showsMenu = false;
		themeDirty = false;
		nameEdited = false;
		songIndex = 0;
		selectSongIndex(songIndex);
		themeOne = null;
		themeTwo = null;
		aboutFirstSong = false;
		aboutSecondSong = false;
		updateModifiers();
		albumType = -1;
		awaitingAlbumResult = false;
		albumTitle = "";
	}

	public void chooseTheme(int themeDef) {
		if (themeDef >= 0 && themeDef < game.texts.promotionNames.length) {
			this.themeIndex = themeDef;
			refreshSelection();
		}
	}

	public float getEffortFactor() {
		return effortFactors[qualityLevel];
	}

	public void extendRecording(int amount) {
		recordingLength += amount;
	}

	/**
	 * Reads the field labelIndex, not the argument, unless a contract gives its own value.
	 */
	public int getLabelSales(int i) {
		return game.band.contract != null ? game.band.contract.royaltyPerCopy : labelCosts[labelIndex];
	}

	/**
	 * Sets up the studio stage: home studio or the first studio, the contracted, own or first
	 * label, and the effort goal. Example: 300 points at effort 0.5 give a goal of 150, or 112 on
	 * the easy level.
	 */
	public void prepareRecording() {
		recordingStarted = false;
		recording = false;
		if (game.band.hasHomeStudio()) {
			genreIndex = 4;
			// Example: a home studio bonus of 25 gives a multiplier of 1.25.
			GENRE_MULTIPLIERS[4] = (game.band.homeStudioBonus + 100.0F) / 100.0F;
		} else {
			genreIndex = 0;
		}
		if (game.band.contract != null) {
			labelIndex = game.band.contract.artistIndex;
		} else if (game.band.hasMembers) {
			game.tutorial.onOwnLabelAlbum();
			labelIndex = labelCosts.length - 1;
			labelCosts[labelIndex] = 1000;
			// The own label's fee becomes minus one million per level. Example: fame 3 with
			// reputation 2 gives level 2, so refreshSelection adds 2,000,000 to the cost.
			int level = game.band.getFameLevel() + game.band.getLabelReputation() - 3;
			int clamped = level < 1 ? 1 : level;
			labelSales[labelIndex] = clamped * -1000000;
		} else {
			labelIndex = 0;
		}
		labelAvailable = true;
		themeIndex = 0;
		recordingLength = 0;
		recordingTicks = 0;
		salesGoal = (int) (albumSales * getEffortFactor());
		if (game.difficulty == 0) {
			salesGoal = (int) (salesGoal * 0.75);
		} else if (game.difficulty == 2) {
			salesGoal = (int) (salesGoal * 1.25);
		}
		if (salesGoal <= 0) {
			salesGoal = 1;
		}
		refreshSelection();
		resetProgress();
		// Every member starts the recording with energy 1000.
		for (int i = 0; i < game.band.members.size; i++) {
			game.band.members.get(i).setEnergy(1000.0F);
		}
		if (game.band.contract == null) {
			int interested = 0;
			// Counts the labels the band's fame reaches, leaving out its own label; with an own
			// label the message differs and the method stops there.
			for (int i = 0; i < game.texts.labelNames.length - 1; i++) {
				if (isLabelAvailable(i)) {
					interested++;
				}
			}
			if (game.band.hasMembers) {
				String text = (interested == 1 ? "One record company is" : interested + " record companies are")
						.concat(" interested in producing your album, in case you don't want to use your own label.");
				game.popups.show(new MessageEvent(text, "DEMO SENT", 9));
				return;
			}
			String text = interested == 1
					? "You don't currently have a recording contract and therefore a demo of your new album was sent to various record labels. "
							.concat("Only 1 of them was interested in producing and publishing your album.")
					: "You don't currently have a recording contract and therefore a demo of your new album was sent to various record labels. "
							.concat(Integer.toString(interested) + " of them were interested in producing and publishing your album.");
			game.popups.show(new MessageEvent(text, "DEMO SENT", 9));
		}
	}

	public int getLabelCost(int i) {
		return game.band.contract != null ? game.band.contract.recordingFee : labelSales[labelIndex];
	}

	/**
	 * True when some member, found by band slot, is still below the goal.
	 */
	public boolean hasUnfinishedMembers() {
		boolean unfinished = false;
		for (int i = 0; i < game.band.members.size; i++) {
			int slot = game.band.members.get(i).bandIndex;
			if (memberProgress[slot] < salesGoal) {
				unfinished = true;
				break;
			}
		}
		return unfinished;
	}

	/**
	 * Example: promotion 2 with an experience bonus of 1.0 and a 20% promotion bonus adds 15 * 1.2
	 * = 18 to the base.
	 */
	public int getFanSales(int index) {
		return game.band.getBasePromotion() + (int) (pointCosts[index] * game.genres.expBonus * (1 + game.genres.bonusPromotion / 100f));
	}

	// Adds a quarter of the effort goal to every member who has not finished yet
	public void boostEffort() {
		// A quarter of the goal, rounded up and at least 1, never more than a member still needs.
		// Example: goal 150 gives 38, so a member at 130 gets 20.
		int boost = (int) Math.ceil(salesGoal * 25.0F / 100.0F);
		if (boost < 1) {
			boost = 1;
		}
		for (int i = 0; i < game.band.members.size; i++) {
			int slot = game.band.members.get(i).bandIndex;
			if (memberProgress[slot] < salesGoal) {
				addEffort(slot, boost > salesGoal - memberProgress[slot] ? salesGoal - memberProgress[slot] : boost, false);
			}
		}
	}

	/**
	 * Rates a multimedia album from albumSales alone: each score is albumSales / 30 plus -1 to 1
	 * after the effort cut, kept within 0 to 10. Example: 300 points at full effort give 9 to 11,
	 * so 9 or 10.
	 */
	public void finishMultimedia() {
		game.band.labelRestriction = -1;
		matchingThemes = false;
		releaseCount = 0;
		int experience = game.genres.getExperience(game.genres.getCurrent());
		albumsFinished++;
		float total = 0.0F;
		for (int i = 0; i < 5; i++) {
			BandMember member = game.band.getMember(i);
			if (member != null) {
				if (memberProgress[i] < salesGoal) {
					member.changeMood(-5.0F);
				}
				total += (float) memberProgress[i];
			}
		}
		float effort = total / ((float) salesGoal * game.band.members.size) + game.genres.effortBonus;
		if (effort > 1.0F) {
			effort = 1.0F;
		}
		// Full effort is the only way to avoid the 0.2 cut. Example: 90% progress becomes 0.7.
		if (effort < 1.0F) {
			effort = (float) (effort - 0.2);
		}
		if (effort < 0.0F) {
			effort = 0.0F;
		}
		albumSales = (int) (albumSales * effort);
		scoreA = albumSales / 30 + game.random.range(-1, 1);
		scoreB = albumSales / 30 + game.random.range(-1, 1);
		scoreC = albumSales / 30 + game.random.range(-1, 1);
		scoreD = albumSales / 30 + game.random.range(-1, 1);
		if (game.genres.perfectionist) {
			int penalty;
			if (effort < 0.4) {
				penalty = -4;
			} else if (effort < 0.6) {
				penalty = -3;
			} else if (effort < 0.8) {
				penalty = -2;
			} else if (effort < 1.0F) {
				penalty = -1;
			} else {
				penalty = 0;
			}
			scoreA += penalty;
			scoreB += penalty;
			scoreC += penalty;
			scoreD = penalty + scoreD;
		}
		if (scoreA > 10) {
			scoreA = 10;
		} else if (scoreA < 0) {
			scoreA = 0;
		}
		if (scoreB > 10) {
			scoreB = 10;
		} else if (scoreB < 0) {
			scoreB = 0;
		}
		if (scoreC > 10) {
			scoreC = 10;
		} else if (scoreC < 0) {
			scoreC = 0;
		}
		if (scoreD > 10) {
			scoreD = 10;
		} else if (scoreD < 0) {
			scoreD = 0;
		}
		if (scoreA == 10 || scoreB == 10 || scoreC == 10 || scoreD == 10) {
			hasMaxScore = true;
		}
		totalScore = scoreA + scoreB + scoreC + scoreD;
		averageRating = ((float) scoreA + scoreB + scoreC + scoreD) / 4.0F;
		if (game.band.contract != null) {
			game.band.contract.totalScore += totalScore;
			game.band.contract.albumsMade++;
		}
		if (game.career.bestAverageRating < averageRating) {
			game.career.bestAverageRating = averageRating;
		}
		int fans = 0;
		for (int i = 0; i < 18; i++) {
			fans = (int) (fans + game.band.getSkillPoints(i) / 20.0F);
		}
		int popularity = (int) (game.band.getPopularity() * 2.0F * game.genres.salesMultiplier);
		// Experience counts here at 1% per point, three times its weight in finishAlbum.
		float factor = experience / 100.0F + 1.0F;
		int sales = (int) (popularity + (fans * factor + factor * (totalScore * 200) + bonusPoints * 10));
		int finalSales = (int) ((game.difficulty == 0 ? (int) (sales * 1.25F) : sales) * 1.0F);
		int share = game.band.contract != null ? game.band.contract.royaltyPerCopy : labelCosts[labelIndex];
		game.career.addAlbum(new ReleasedAlbum(game, albumType, 0, 0.0F, fanCount, finalSales, game.genres.getCurrent().type, albumTitle, share,
				optionLevels[0], optionLevels[1], optionLevels[2], optionLevels[3], optionLevels[4], optionLevels[5], optionLevels[6], optionLevels[7]));
		game.popups.show(new AlbumReadyEvent(albumTitle, albumsFinished));
		int oldCount = game.career.albumCount;
		game.career.albumCount++;
		checkSalesMilestone(oldCount, game.career.albumCount);
		albumsReleased.add(new Perk(game.career.albumCount, albumTitle, Perk.NONE, game.calendar.getDateText()));
		if (albumsReleased.size == 1000 && !game.career.discographyLimitShown) {
			game.career.discographyLimitShown = true;
			game.popups.show(new MessageEvent("You have now released 1000 albums. This is the maximum amount that can be stored in your discography. If you make more albums, your oldest album will be removed from your discography.",
					"Discography limit"));
		}
		// Past 1000 entries the oldest one is dropped.
		if (albumsReleased.size > 1000) {
			albumsReleased.removeIndex(0);
		}
	}

	/**
	 * Clicking a chosen theme clears its slot and makes that slot the next to fill; any other
	 * theme fills the waiting slot, and the waiting slot then switches.
	 */
	public void toggleTheme(int index) {
		if (index < selectedThemes.size) {
			Skill clickedTheme = selectedThemes.get(index);

			if (themeOne == clickedTheme) {
				themeOne = null;
				selectedSlot = 1;
			} else if (themeTwo == clickedTheme) {
				themeTwo = null;
				selectedSlot = 2;
			} else {
				if (selectedSlot == 1) {
					themeOne = clickedTheme;
					selectedSlot = 2;
				} else {
					themeTwo = clickedTheme;
					selectedSlot = 1;
				}
			}
		}
	}

	/**
	 * Rates a written album or a best-of and registers it, step by step: sum the points, maybe
	 * schedule a license offer, scale the points by type, work out effort, score the themes, get
	 * the four ratings, then work out fame, fans, credibility and sales. The first album in a
	 * genre also schedules the founder event.
	 */
	public void finishAlbum() {
		game.band.labelRestriction = -1;
		int experience = game.genres.getExperience(game.genres.getCurrent());
		releaseCount++;
		albumsFinished++;
		if (albumType != 5 && albumType != 4 && !game.genres.hasReleasedIn(game.genres.getCurrent())) {
			game.genres.markReleased(game.genres.getCurrent().type);
			game.genres.findGenre(game.genres.getCurrent().type).isUpgraded = true;
			game.calendar.schedule(new FounderEvent(game.calendar.dateAfter(0, 0, 3), game.genres.getCurrent().type));
		}
		int melody;
		int lyrics;
		int arrangement;
		if (albumType == 5) {
			melody = 0;
			lyrics = 0;
			arrangement = 0;
			for (int i = 0; i < singles.size; i++) {
				melody += singles.get(i).getMelody();
				lyrics += singles.get(i).getLyrics();
				arrangement += singles.get(i).getArrangement();
			}
		} else {
			melody = 0;
			lyrics = 0;
			arrangement = 0;
			for (int i = 0; i < songs.size; i++) {
				melody += songs.get(i).getMelody();
				lyrics += songs.get(i).getLyrics();
				arrangement += songs.get(i).getArrangement();
			}
		}
		// Albums of type 1 to 3 count toward license offers. Once the countdown passes 4 there is
		// a 25% chance each, certain once it passes 7. An offer picks a random category never
		// offered before and a random song, so songs must not be empty.
		if (albumType != 0 && albumType != 5) {
			bonusCountdown++;
			if (bonusCountdown > 4) {
				int roll = game.random.range(0, 99);
				if ((bonusCountdown > 7 ? 0 : roll) < 25) {
					bonusCountdown = 0;
					int lowest = Integer.MAX_VALUE;
					for (int i = 0; i < bonusCounts.length; i++) {
						if (bonusCounts[i] < lowest) {
							lowest = bonusCounts[i];
						}
					}
					eligibleIndexes.clear();
					for (int i = 0; i < bonusCounts.length; i++) {
						if (bonusCounts[i] == lowest && bonusCounts[i] < 1) {
							eligibleIndexes.add(Integer.valueOf(i));
						}
					}
					if (eligibleIndexes.size > 0) {
						int index = eligibleIndexes.get(game.random.range(0, eligibleIndexes.size - 1));
						bonusCounts[index]++;
						Placement date = game.calendar.dateAfter(0, game.random.range(1, 2), game.random.range(0, 20));
						game.calendar.schedule(new LicenseOffer(game, date.year, date.month, date.day, index, songs.get(game.random.range(0, songs.size - 1))));
					}
				}
			}
		}
		// EP points count double and type 3 points half. Example: 5 songs of 30 points make 300
		// either way.
		if (albumType == 0) {
			melody = (int) (melody * 2.0F);
			lyrics = (int) (lyrics * 2.0F);
			arrangement = (int) (arrangement * 2.0F);
		} else if (albumType == 3) {
			melody = (int) (melody * 0.5F);
			lyrics = (int) (lyrics * 0.5F);
			arrangement = (int) (arrangement * 0.5F);
		}
		float total = 0.0F;
		for (int i = 0; i < 5; i++) {
			BandMember member = game.band.getMember(i);
			if (member != null) {
				if (memberProgress[i] < salesGoal) {
					member.changeMood(-5.0F);
				}
				total += (float) memberProgress[i];
			}
		}
		float progress = total / ((float) salesGoal * game.band.members.size);
		float effort = game.genres.effortBonus + progress;
		if (effort > 1.0F) {
			effort = 1.0F;
		}
		if (effort < 1.0F) {
			effort -= 0.2F;
		}
		if (effort < 0.0F) {
			effort = 0.0F;
		}
		if ((albumType == 1 || albumType == 2) && albumSales == 300 && effort == 1.0F) {
			game.achievements.unlock(15);
		}
		matchingThemes = false;
		int themeBonus;
		// Both themes must fit the genre to count as matching, which also raises the option budget
		// and unlocks both; a best-of gets no theme bonus and needs no themes.
		if (albumType != 5) {
			int matchOne = themeOne.computeBonus(game.genres.getCurrent().type, game);
			int matchTwo = themeTwo.computeBonus(game.genres.getCurrent().type, game);
			if (matchOne > 0 && matchTwo > 0) {
				matchingThemes = true;
				baseSlots++;
				bothPlayedCount++;
				if (bothPlayedCount >= 10) {
					game.achievements.unlock(23);
				}
				themeOne.setUnlocked(true);
				themeTwo.setUnlocked(true);
			}
			themeBonus = matchOne + matchTwo;
		} else {
			themeBonus = 0;
		}
		scoreA = rateAlbum(effort, melody, lyrics, arrangement, themeBonus, 1);
		scoreB = rateAlbum(effort, melody, lyrics, arrangement, themeBonus, 2);
		scoreC = rateAlbum(effort, melody, lyrics, arrangement, themeBonus, 3);
		scoreD = rateAlbum(effort, melody, lyrics, arrangement, themeBonus, 4);
		if (scoreA == 10 || scoreB == 10 || scoreC == 10 || scoreD == 10) {
			hasMaxScore = true;
		}
		totalScore = scoreA + scoreB + scoreC + scoreD;
		if (totalScore > 35) {
			game.band.addMotivation(2.0F);
		} else if (totalScore > 30) {
			game.band.addMotivation(1.0F);
		} else if (totalScore > 25) {
			game.band.addMotivation(0.5F);
		}
		averageRating = ((float) scoreA + scoreB + scoreC + scoreD) / 4.0F;
		if (game.band.contract != null) {
			game.band.contract.totalScore += totalScore;
			game.band.contract.albumsMade++;
		}
		if (game.career.bestAverageRating < averageRating) {
			game.career.bestAverageRating = averageRating;
		}
		// Example: total 30 with promotion 2 gives 30 * 2 * 3 = 180 fame, 90 for an EP.
		float fame = totalScore * 2.0F * (themeIndex + 1);
		if (albumType == 0) {
			fame *= 0.5F;
		} else if (albumType == 3) {
			fame *= 1.5F;
		} else if (albumType == 5) {
			fame *= 2.0F;
		}
		salesTotal = (int) fame;
		float fans = (float) (totalScore * 10.0F * (1.0 + experience / 300.0F));
		if (albumType == 0) {
			fans *= 0.5F;
		} else if (albumType == 3) {
			fans *= 1.5F;
		} else if (albumType == 5) {
			fans *= 2.0F;
		}
		// Each open city gets the fan value plus up to 20% either way. Example: 300 gives 240 to
		// 360.
		for (int i = 0; i < 18; i++) {
			if (game.band.cityAvailable[i]) {
				game.band.addSkillPoints(i, (float) ((int) fans + game.random.range(-(int) (fans / 5.0F), (int) (fans / 5.0F))));
			}
		}
		float credibility = totalScore * 2.5F;
		if (albumType == 0) {
			credibility *= 0.5F;
		} else if (albumType == 3) {
			credibility *= 1.5F;
		} else if (albumType == 5) {
			credibility *= 2.0F;
		}
		bestRating = (int) credibility;
		int fanTotal = 0;
		for (int i = 0; i < 18; i++) {
			fanTotal += game.band.getSkillPoints(i) / 20;
		}
		int popularity = (int) (game.band.getPopularity() * 2.0F * game.genres.salesMultiplier);
		int scoreSales = totalScore * 200;
		float factor = 1.0F + experience / 300.0F;
		// Sales are popularity times 2 times the genre's sales multiplier, plus fan points and
		// score times 200, both scaled by 1 + experience / 300, plus 10 per bonus point. Example:
		// popularity 100, multiplier 1, fans 500, score 30 and no experience give 200 + 500 + 6000
		// = 6700.
		int sales = (int) (popularity + (fanTotal * factor + scoreSales * factor + bonusPoints * 10));
		if (albumType == 0) {
			sales = (int) (sales * 0.5);
		} else if (albumType == 3) {
			sales = (int) (sales * 1.25);
		} else if (albumType == 5) {
			sales = (int) (sales * 1.5);
		}
		if (game.difficulty == 0) {
			sales = (int) (sales * 1.25);
		}
		// Each album of type 1 to 3 restarts the count at 0; a count below 300 at the next one
		// cuts its sales to 65%.
		if (albumType == 2 || albumType == 3 || albumType == 1) {
			if (overproduction >= 0 && overproduction < 300) {
				sales = (int) (sales * 0.65F);
				game.calendar.schedule(new AlbumsTooOftenDialog(game.calendar.dateAfter(0, 0, 15), overproduction));
			}
			overproduction = 0;
		}
		// A total of 35 to 40 gives a 10% to 90% chance of a classic album, 25 points more with
		// the band's classic bonus.
		if (albumType != 0 && albumType != 4 && albumType != 5) {
			int chance = 0;
			if (totalScore == 35) {
				chance = 10;
			} else if (totalScore == 36) {
				chance = 20;
			} else if (totalScore == 37) {
				chance = 30;
			} else if (totalScore == 38) {
				chance = 50;
			} else if (totalScore == 39) {
				chance = 80;
			} else if (totalScore == 40) {
				chance = 90;
			}
			if ((game.band.classicBonus && totalScore >= 35 ? chance + 25 : chance) > game.random.range(1, 100)) {
				game.career.addClassicAlbum(albumTitle);
			}
		}
		int share = getLabelSales(labelIndex);
		game.career.addAlbum(new ReleasedAlbum(game, albumType, totalScore, averageRating, fanCount, sales, game.genres.getCurrent().type, albumTitle, share,
				optionLevels[0], optionLevels[1], optionLevels[2], optionLevels[3], optionLevels[4], optionLevels[5], optionLevels[6], optionLevels[7]));
		game.popups.show(new AlbumReadyEvent(albumTitle, albumsFinished));
		if (albumType == 5) {
			singles.clear();
		}
		int levelPoints = (int) (totalScore / 10.0);
		game.genres.addExperience(game.genres.getCurrent().type, levelPoints);
		game.genres.applyEffects();
		// With a streaming deal the first album schedules the first royalty statement. After that,
		// while none is waiting, each album past the fifth since the last has a 30% chance to
		// schedule another.
		if (game.crowdState.streamingDeal) {
			if (!game.band.streamingStarted) {
				game.calendar.schedule(new StreamingRoyaltyEvent(game, game.calendar.dateAfter(1, 0, 0)));
				eventDelay = 0;
				game.band.streamingStarted = true;
			} else if (!game.band.streamingEnded && !game.calendar.hasEventWithType(50)) {
				if (eventDelay > 5 && game.random.range(1, 100) <= 30) {
					game.calendar.schedule(new StreamingRoyaltyEvent(game, game.calendar.dateAfter(0, 2, 0)));
					eventDelay = 0;
				}
				eventDelay++;
			}
		}
		if (albumsFinished == 0) {
			themeSeed = game.genres.getCurrent().type;
			sameThemeStreak = 1;
		} else if (game.genres.getCurrent().type == themeSeed) {
			sameThemeStreak++;
			// From the fourth album in a row in one genre type, each further one schedules a
			// popularity drop.
			if (sameThemeStreak >= 4) {
				game.calendar.schedule(new PopularityDecreasedDialog(game.calendar.dateAfter(0, 1, 0)));
			}
		} else {
			sameThemeStreak = 1;
			themeSeed = game.genres.getCurrent().type;
		}
		int oldCount = game.career.albumCount;
		game.career.albumCount++;
		checkSalesMilestone(oldCount, game.career.albumCount);
		int bestOfType = Perk.UNKNOWN;
		// A best-of is stored with the unknown genre type.
		int type = albumType != 5 ? game.genres.getCurrent().type : bestOfType;
		albumsReleased.add(new Perk(game.career.albumCount, albumTitle, type, game.calendar.getDateText()));
		if (albumsReleased.size == 1000 && !game.career.discographyLimitShown) {
			game.career.discographyLimitShown = true;
			game.popups.show(new MessageEvent("You have now released 1000 albums. This is the maximum amount that can be stored in your discography. If you make more albums, your oldest album will be removed from your discography.",
					"Discography limit"));
		}
		if (albumsReleased.size > 1000) {
			albumsReleased.removeIndex(0);
		}
	}

	/**
	 * Moving toward zero is always allowed, since it frees a point. Moving up from 0 or more needs
	 * a free point and stops at 3. Example: level -2 can always rise.
	 */
	public boolean canIncreaseOption(int index) {
		boolean allowed = true;
		if (optionLevels[index] >= 0) {
			if (optionLevels[index] == 3) {
				allowed = false;
			} else if (1 > remainingBudget) {
				allowed = false;
			}
		}
		return allowed;
	}

	public void computeAlbumSales() {
		albumSales = 0;
		if (useSingles) {
			for (int i = 0; i < singles.size; i++) {
				albumSales += singles.get(i).getMelody();
				albumSales += singles.get(i).getArrangement();
				albumSales += singles.get(i).getLyrics();
			}
			return;
		}
		for (int i = 0; i < songs.size; i++) {
			albumSales += songs.get(i).getMelody();
			albumSales += songs.get(i).getArrangement();
			albumSales += songs.get(i).getLyrics();
		}
	}

	/**
	 * The mirror of canIncreaseOption: moving down from above zero is always allowed, and from 0
	 * or less it needs a free point and stops at -3.
	 */
	public boolean canDecreaseOption(int index) {
		boolean allowed = true;
		if (optionLevels[index] <= 0) {
			if (optionLevels[index] == -3) {
				allowed = false;
			} else if (1 > remainingBudget) {
				allowed = false;
			}
		}
		return allowed;
	}

	/**
	 * Turns the gathered skill points into a new song and resets them for the next one. Each song
	 * adds 13 workload, so a twenty-song album adds 260, enough on its own to pass the 200 that
	 * brings writer's block in finishReviews.
	 */
	public void writeSong() {
		game.studioView.clearAll();
		eventPending = game.random.chance(eventChance());

		game.band.workload += 13;
		writeCount++;
		inspirationTimer++;

		int genreTier = game.genres.getCurrent().type;

		int a = getFanReward(0);
		int b = getFanReward(1);
		int c = getFanReward(2);

		boolean sickness = false;

		for (int i = 0; i < game.band.members.size; i++) {
			// Each hungover member has a 33% chance to halve all three values, so two such members
			// can quarter them.
			if (game.band.members.get(i).hangover > 0 && game.random.range(1, 100) <= 33) {
				game.popups.show(new SongMessedUpEvent(game.band.members.get(i), game));
				b = (int) (b * 0.5);
				c = (int) (c * 0.5);
				a = (int) (a * 0.5);
				sickness = true;
			}
		}

		int rating = a + b + c;

		String songTitle = game.titleGenerator.nextTitle();

		Gadget newSong = new Gadget(songTitle, genreTier, a, c, b);
		songs.add(newSong);
		// Offered at most once per album, after more than 3 songs and when controversy exceeds 15.
		// startNewAlbum clears the flag, and loadState restores it.
		if (!subliminalOffered && songs.size > 3 && game.band.getControversy() > 15) {
			game.popups.show(new SubliminalOfferDialog(newSong));
			subliminalOffered = true;
		}
		"New song: ".concat(songTitle);
		game.genres.addMainstream(genreTier, 10.0F);

		game.sounds.play(55);
		game.tutorial.onSongWritten();

		skillPointsA = 0;
		skillPointsB = 0;
		skillPointsC = 0;

		// Unless a song went wrong, a third of songs bring a remark on the first theme, then the
		// second, then the song's quality, and another third bring a quality remark only. Totals
		// up to 10 count as bad and up to 20 as average.
		if (!sickness) {
			int dice = game.random.range(1, 100);
			if (dice <= 33) {
				if (!aboutFirstSong) {
					String info = "It's a song about " + themeOne.getLabel();
					game.band.say(info);
					aboutFirstSong = true;
				} else if (!aboutSecondSong) {
					String info = "It's a song about " + themeTwo.getLabel();
					game.band.say(info);
					aboutSecondSong = true;
				} else {
					String info;
					if (rating <= 10) {
						info = game.texts.getBadSongComment();
					} else if (rating <= 20) {
						info = game.texts.getAverageSongComment();
					} else {
						info = game.texts.getGoodSongComment();
					}
					game.band.say(info);
				}
			} else if (dice <= 66) {
				String info;
				if (rating <= 10) {
					info = game.texts.getBadSongComment();
				} else if (rating <= 20) {
					info = game.texts.getAverageSongComment();
				} else {
					info = game.texts.getGoodSongComment();
				}
				game.band.say(info);
			}
		}

		game.studioView.setTitle(songTitle);
	}

	public void selectSongIndex(int index) {
		songIndex = index;
		currentSong = game.band.members.get(index);
	}

	/**
	 * Returns 0 for any type outside the table.
	 */
	public int getThemeLimit(int i) {
		return i >= 0 && i < STUDIO_BONUS.length ? STUDIO_BONUS[i] : 0;
	}

	public void previousGenre() {
		if (this.genreIndex != 0) {
			this.genreIndex--;
			if (game.band.hasHomeStudio()) {
				if (this.genreIndex < 0) {
					this.genreIndex = GENRE_MULTIPLIERS.length - 1;
				}
			} else {
				if (this.genreIndex < 0) {
					this.genreIndex = GENRE_MULTIPLIERS.length - 2;
				}
			}
			refreshSelection();
		}
	}

	/**
	 * Without a home studio the choice stops at index 3; with one it can reach 4.
	 */
	public void nextGenre() {
		if (this.genreIndex != game.texts.studioNames.length - 1) {
			if (game.band.hasHomeStudio()) {
				if (genreIndex == GENRE_MULTIPLIERS.length - 1) {
					return;
				}
			} else {
				if (genreIndex == GENRE_MULTIPLIERS.length - 2) {
					return;
				}
			}
			this.genreIndex++;
			if (this.genreIndex == game.texts.studioNames.length) {
				this.genreIndex = 0;
			}
			if (game.band.hasHomeStudio()) {
				if (genreIndex == GENRE_MULTIPLIERS.length) {
					genreIndex = 0;
				}
			} else {
				if (genreIndex == GENRE_MULTIPLIERS.length - 1) {
					genreIndex = 0;
				}
			}
			refreshSelection();
		}
	}

	/**
	 * A free option can be taken with no money.
	 */
	public boolean canAffordSingle(int index) {
		return game.band.getMoney() >= getSongCost(index) || getSongCost(index) <= 0;
	}

	/**
	 * Example: option 3 with the boosted table gives 11, or 22 for a hit; releaseSingle then adds
	 * twice that to fame.
	 */
	public int getSingleFame(int index) {
		int fame;
		if (discountedCost) {
			fame = singleFameBoosted[index];
		} else {
			fame = singleFame[index];
		}
		return pendingSingle.hit ? fame * 2 : fame;
	}

	/**
	 * A contract locks the label; otherwise the index moves down by one and stops at 0.
	 */
	public void previousLabel() {
		if (labelIndex != 0) {
			if (game.band.contract != null) {
				game.popups.show(new MessageEvent("You cannot choose a different label, because you already have a recording contract with this one.", "RECORDING CONTRACT"));
			} else {
				labelIndex--;
				if (game.band.hasMembers) {
					if (labelIndex < 0) {
						labelIndex = 6;
					}
				} else {
					if (labelIndex < 0) {
						labelIndex = 5;
					}
				}
				labelAvailable = isLabelAvailable(labelIndex);
				refreshSelection();
			}
		}
	}

	public void previousFanTier() {
		if (themeIndex != 0) {
			themeIndex--;
			if (themeIndex < 0) {
				themeIndex = game.texts.promotionNames.length - 1;
			}
			refreshSelection();
		}
	}

	/**
	 * The single is counted on the latest album before it goes into storage. An eleventh single
	 * pushes out the worst, and the song leaves the album's song list.
	 */
	public void releaseSingle(int index) {
		if (canAffordSingle(index)) {
			singlesReleased++;
			game.band.addMoney((long) -getSongCost(index), 9);
			int fame = getSingleFame(index);
			game.career.latestAlbum.addSingle(pendingSingle, fame);
			game.genres.addMainstream(game.career.latestAlbum.getGenre(), 10.0F);
			singles.add(pendingSingle);
			String text = pendingSingle.getName() + " has been released as a single. Your album has gained more publicity and your band more fame. ";
			String message;
			if (singles.size > 10) {
				message = text.concat("You already had the maximum number of singles in your storage, and therefore the worst single has been removed.");
				removeWorstSingle();
			} else {
				message = singles.size == 10
						? text.concat("You now have the maximum number of singles in your storage, and you can now make a best of album. If you release more singles, the worst one is removed.")
						: text.concat("You have now ") + singles.size + " single(s) in your storage. You need 10 singles to release a best of album.";
			}
			game.popups.show(new MessageEvent(message, "NEW SINGLE"));
			game.band.addFame((float) (fame * 2));
			songs.removeValue(pendingSingle, true);
			pendingSingle = null;
			singlePending = false;
			singleReady = false;
			game.onSingleReleased();
		}
	}

	public int getSkillPoints(int skillSlot) {
		if (skillSlot == 0) {
			return skillPointsA;
		} else if (skillSlot == 1) {
			return skillPointsB;
		} else if (skillSlot == 2) {
			return skillPointsC;
		}
		return 0;
	}

	/**
	 * The top label is 6 for a band with its own label and 5 otherwise.
	 */
	public void nextLabel() {
		if (game.band.hasMembers ? labelIndex != 6 : labelIndex != 5) {
			if (game.band.contract != null) {
				game.popups.show(new MessageEvent("You cannot choose a different label, because you already have a recording contract with this one.", "RECORDING CONTRACT"));
			} else {
				labelIndex++;
				if (game.band.hasMembers) {
					if (labelIndex == 7) {
						labelIndex = 0;
					}
				} else {
					if (labelIndex == 6) {
						labelIndex = 0;
					}
				}
				labelAvailable = isLabelAvailable(labelIndex);
				refreshSelection();
			}
		}
	}

	public int getMemberProgress(int slot) {
		return memberProgress[slot];
	}

	public void nextFanTier() {
		if (themeIndex != game.texts.promotionNames.length - 1) {
			themeIndex++;
			if (themeIndex == game.texts.promotionNames.length) {
				themeIndex = 0;
			}
			refreshSelection();
		}
	}

	/**
	 * Pays the cost and starts the studio days. Empty slots are marked done so that allMembersDone
	 * and the member loops can finish.
	 */
	public void startRecording() {
		if (canAffordRecording()) {
			matchingThemes = false;
			game.closePopups();
			bonusPending = false;
			eventTriggered = false;
			angerCounter = 0;
			overtimeOffered = false;
			recordingStarted = true;
			game.band.addMoney((long) -costToMake, 9);
			recording = true;
			game.setMode(12, true);
			for (int i = 0; i < 5; i++) {
				if (game.band.getMember(i) == null) {
					memberDone[i] = true;
				} else {
					memberDone[i] = false;
				}
			}
			bonusPoints = 0;
			resetProgress();
			fillPercent = 0;
		}
	}

	/**
	 * Raises the level only; levels outside the effort table are ignored.
	 */
	public void unlockQualityLevel(int level) {
		if (this.qualityLevel < level && level < effortFactors.length) {
			this.qualityLevel = level;
		}
	}

	public int getRemainingRecordingTime() {
		return recordingLength - recordingTicks;
	}

	// Overtime granted after the booked time ran out (PaidStudioTimeEvent, MoreStudioTimeFreeEvent):
	// the booked length grows by the given days, so updateRecording keeps recording until then.
	public void extendStudio(int days) {
		recordingLength += days;
	}

	public void setAlbumType(int albumType) {
		this.albumType = albumType;
	}
}
