package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;
import com.game.event.AddictionEvent;
import com.game.event.BandFoundEvent;
import com.game.event.InterviewStart;
import com.game.event.MessageEvent;
import com.game.event.SpecialEventOffer;
import com.game.event.SponsorNotice;
import com.game.event.SponsorshipOffer;
import com.game.event.StudioDamagedOffer;
import com.game.event.StudioRepairedNotice;
import com.a.a.skills.PowerItem;
import com.a.a.widget.Unit;

public class Band3 {

	/**
	 * Training caps in percent, indexed by this class's own difficulty field (not
	 * game.difficulty); getPayRate clamps the index into 0..3, so the initial difficulty 1 gives
	 * 50 and anything above 3 gives 100.
	 */
	public static final int[] playPercents = {50, 50, 75, 100};
	
	/**
	 * Minimum value of each level for fame, fans, skill points and regional popularity. Level
	 * searches start at index 10, so the last entry, 15000, is only the cap (getMaxLevel) and
	 * level 11 is never reached. Example: fame 800 is at least 770, so level 3 with 30 progress.
	 */
	private static final int[] levelThresholds = {
        0, 160, 380, 770, 1500, 3000, 4600, 6150, 7690, 9200, 12300, 15000
	};
	
	/**
	 * Bound of tilt in both directions; getReputation scales tilt/maxTilt to -100..100, so tilt 45
	 * reads as reputation 30.
	 */
	public float maxTilt=150.0f;
	/**
	 * minTimer is the floor tickEventTimer holds eventTimer at and the value rollRandomEvent
	 * resets it to; minStep is the per-step rise in getWeekCost.
	 */
	final int minTimer=-15, maxEnergy=20, minStep=1;

	/**
	 * Seconds since the current answer was given; updateInterviewTimer compares it with
	 * timerThreshold and animDuration.
	 */
	public float animTimer;
	/**
	 * resultShown makes the answer reveal happen once per answer; answering is true from
	 * answerQuestion until the animation ends and blocks isQuestionReady, so no second answer
	 * starts meanwhile.
	 */
	public boolean resultShown, lastAnswerCorrect, answering;
	/**
	 * The screen id endInterview returns to; every branch of its switch passes this same value to
	 * showScreen.
	 */
	public int interviewType;
	/**
	 * 1-based question number while a topic runs (startInterview leaves it at 0 until
	 * setInterviewTopic sets 1); updateArtistPlays and updateQuestionText index arrays with
	 * questionNo-1.
	 */
	public int questionNo;
	public int tourStage;
	public boolean skillLossProtected;
	public boolean milestoneEnabled;
	public RecordingContract contract;
	public boolean fansLossProtected;
	/**
	 * devPoints as they were at backupTraits, put back by restoreTraits.
	 */
	int savedPoints;
	/**
	 * Label slots before the genre's extra ones; getMaxMembers adds game.genreManager.extraSlots.
	 */
	public int baseSlots;
	// The own record label (the RecordLabel items): it signs bands into bandMembers, baseSlots of them.
	public boolean hasMembers;
	public int memberCount;
	/**
	 * Gates tickTour and canStartTour; with it false neither the condition wear nor the pause
	 * countdown runs.
	 */
	public boolean onTour;
	/**
	 * Full tour condition; resetTour, prepareTour and the end of a pause restore tourCondition to
	 * it, and half of it is where the damage warning starts.
	 */
	public int maxTourCondition;
	/**
	 * tickTour calls since the last condition drop; reset to 0 at each drop.
	 */
	public int tourTimer;
	public boolean tourWarned;
	/**
	 * A label search booked by bookGig: gigDaysLeft is drawn from 10 to 30 and counted down by
	 * updateMembers, and gigVenue is passed to findFreeTile when the search ends.
	 */
	public boolean gigPending;
	public int gigDaysLeft, gigVenue;
	/**
	 * A special event offer is open; while it is, dailyUpdate counts showLength down instead of
	 * showDelay.
	 */
	public boolean showActive;
	/**
	 * showLength is the days the offer stays open (60 from startConcert); showQuality is 1 to 100
	 * and scales the payout and the fame and fans of a won show.
	 */
	public int showLength, showQuality;
	/**
	 * showKind 0 is the album publicity show and 1 the paid show; showPayout is 0 for kind 0;
	 * showsPlayed and showsWon count resolveShow calls and wins.
	 */
	public int showsPlayed, showsWon, showKind, showPayout, showVenueIndex;
	/**
	 * Each counts one kind of time bought; getYear adds all three to 2010, and getYearCost,
	 * getMonthCost and getWeekCost rise with their own step.
	 */
	public int yearStep, monthStep, weekStep;
	public boolean eventSeen;
	public int eventCount;
	/**
	 * tickDay turns 500 progress into one milestoneCount and a reward; this class does not raise
	 * the progress itself.
	 */
	public int milestoneProgress, milestoneCount;
	/**
	 * Capped at 999,999,999 by setMoney and addStat, with no lower bound; moneyText is rebuilt on
	 * each of those calls, and the cap keeps the int cast exact.
	 */
	public long money;
	/**
	 * The stored reputation, kept within ±maxTilt by steer; saved as a float under key 25.
	 */
	float tilt;
	/**
	 * Development points spent by upgradeTrait; adding them has no bound.
	 */
	public int devPoints;
	/**
	 * Filled by trySpend while the genre is in transition; checkTourEnd ends the transition once
	 * it reaches the current genre's fan loss.
	 */
	public int energyBank;
	// The energy shown on screen, moved toward energyBank by the progress panel.
	public float displayedEnergy;
	// Set by the album's label checks: the current restriction (-1 none) and the albums made since.
	public int labelRestriction=-1, albumsSinceRestriction;
	// The HOME layout SalesScreen.applyMode shows (0, 1 or 2); Career.processDay works the gauge in 2.
	public int stageMode;
	// Set by the session musician upgrade; the reload counts days up to 500 (Career.processDay).
	public boolean hasSessionMusician;
	public int sessionMusicianReload;
	/**
	 * The band's skillpoints: addMoney(int, boolean) keeps them within 0..9999, while
	 * spendBandPoints subtracts with no floor, so canLevelUp checks getSkillpoints before
	 * dismissActive spends.
	 */
	public int bandPoints;
	public int perkPoints;
	// Elixir of Life potions bought with money, skillpoints and tokens (the retirement screen).
	public int lifePotionsBought, skillsBought, tokensBought;
	// The band's own studio, set by the studio upgrades: how many were bought, whether it is rented
	// out, the maximum recording bonus in percent, and whether it is booked.
	public int studioCount, studioBonus;
	public boolean studioRented, studioBooked;
	/**
	 * Worn down by tickTour from maxTourCondition toward 0; getTourBonus pays more the higher it
	 * is and getTourPay charges for what is missing.
	 */
	public int tourCondition;
	/**
	 * tourRunning lets tickTour wear and earn; tourPaused counts tourPauseTicks down to a full
	 * restore.
	 */
	public boolean tourRunning, tourPaused;
	public int tourPauseTicks;
	/**
	 * Set by tickTour's damage roll, which also stops tourRunning; it triples getTourPay and
	 * blocks canStartTour.
	 */
	public boolean tourBroken;
	/**
	 * Progress is the value above the current level's threshold; only updateFameLevel and
	 * updateFansLevel set these four.
	 */
	private int fameProgress, fansProgress, fameLevel, fansLevel;
	/**
	 * Kept within 0..15000 by addFame and addFans; setFame and setFans write them unchecked.
	 */
	private float fame, fans;
	/**
	 * moodLevel runs from 1 to 5 (changeMood and setMoodLevel clamp it); energy is capped at 999
	 * by addEnergy, with no floor.
	 */
	private int moodLevel, energy;
	/**
	 * Income counters by addStat type: type 0 is singlesSold and 1 albumSales, the others follow
	 * the declaration order up to 10 for bonusIncome; resetCounters zeroes all eleven.
	 */
	public int albumSales, singlesSold, concertCount, tourCount, tourStops, mediaAppearances, radioPlays, fansGained, merchSales, chartRank, bonusIncome;
	public int answeringIndex;
	/**
	 * Correct answers in the running interview: zeroed by startInterview, counted by resolveAnswer
	 * and read by endInterview.
	 */
	public int correctAnswers;
	public int questionStep=1;
	/**
	 * Added to each artist's success chance by question number: +40 on question 1 down to -40 on
	 * question 5, so later questions are harder.
	 */
	public final int[] moodBonuses={40,20,0,-25,-40};
	public String sponsorName=Strings.DEFAULT_TEXT;
	
	/**
	 * Seconds after an answer: the result shows past timerThreshold (1.5) and nextQuestion runs
	 * past animDuration (2.5).
	 */
	public float animDuration=2.5f;
	public float timerThreshold=1.5f;
	public String difficultyText=Strings.DEFAULT_TEXT, questionText=Strings.DEFAULT_TEXT;
	public float fameHigh=130, fameMid=97, fameLow=84;
	/**
	 * The first two mirror notice slots 8 and 9 (updateMilestones); traitsChanged records an
	 * upgradeTrait since backupTraits.
	 */
	public boolean fansAheadOfFame=false, fameAheadOfFans=false, traitsChanged=false;
	/**
	 * newsTicks counts days since the last news line (dailyUpdate).
	 */
	public int newsCount=0, newsTicks=0;
	/**
	 * Set together with venueRate by recalcSkillCaps from the first skill's level.
	 */
	public int venueCapacity=5;
	public int venueRate=2;
	public String moneyText=Strings.DEFAULT_TEXT;
	public float baseBonus=0;
	/**
	 * Rebuilt from 1 by recalcMultipliers each time traits change; fameMult, drawMult, ratingMult
	 * and hypeMult fall with trait 9.
	 */
	public float shareMult=1, salesMult=1, ratingMult=1, hitMult=1, techBonus=1, drawMult=1, speedMult=1, loyaltyMult=1, hypeMult=1, fameMult=1;
	public float fansBonus=0, songBonus=0, stageBonus=0, overallMult=1;
	/**
	 * Both from trait 10 (3 and 15 per level), reset by recalcMultipliers.
	 */
	public int moodModifier, fanModifier;
	/**
	 * Interview topic: 0 fame, 1 fans, 2 better reputation, 3 worse reputation, as endInterview
	 * applies them; -1 until one is chosen.
	 */
	public int interviewChoice=-1;
	/**
	 * interviewCount picks the special question sets at 4, 8 … 28; each dampingStep multiplies a
	 * positive fame or fans gain by 0.85, so two steps leave 72.25%.
	 */
	public int interviewCount, dampingSteps, totalQuestionsAnswered, totalCorrectAnswers;
	public boolean sponsorActive;
	public int sponsorPay, sponsorDays, merchSold, promoCount;
	/**
	 * fameLossProtected scales fame losses by 0.6 in addFame; teaserActive lasts teaserTimer
	 * updateGigTimers calls.
	 */
	public boolean fameLossProtected, teaserActive;
	public int teaserTimer;
	public boolean hasBoost;
	public int boostLevel;
	public boolean radioPlayed, mediaReady;
	public int awardCount;
	/**
	 * Set when the mood is pushed past 1 or 5 and cleared once it is back at 3 or above, or below
	 * 5; each mirrors notice slot 3 or 4.
	 */
	public boolean lowMoodWarned, highMoodWarned;
	/**
	 * getHypeLevel maps hypeLevel to 0 (at most 0), 1 (up to 150) or 2 (above 150).
	 */
	public int hypeLevel, hypeBonus;
	// The progress the genre display shows while a genre is taken up.
	public int genreProgress;
	public String bandName=Strings.DEFAULT_TEXT;
	public boolean bandPromised, bandWon, recordDeal, labelSigned;
	public int giftCount;
	/**
	 * Days until the next special event offer; the constructor draws 820 to 980 and startConcert
	 * later 530 to 680, or 10 when the band is busy.
	 */
	public int showDelay=800;
	/**
	 * The percent chance rollRandomEvent compares with its 0..99 roll; it starts at -15 and gains
	 * 20 per roll.
	 */
	public int eventTimer=-15;
	public int lastEventId=-1;
	public int startCounter;
	/**
	 * The topic of the last interview with a correct answer; -1 before any.
	 */
	public int feedbackChoice=-1;
	/**
	 * The four collected letters in the order of answerKeysList (R, O, C, K); all four make
	 * hasAllLetters true.
	 */
	public boolean gotR, gotO, gotC, gotK;
	/**
	 * Twelve guideline timers in groups of three: a positive value is days still running, a
	 * negative one a cooldown counting up to 0, and 0 means free.
	 */
	public int[] guidelineTimers=new int[12];
	
	public Game game;
	
	/**
	 * Per artist slot (five): answerFlags the last result, successChance the 1..100 chance from
	 * updateArtistPlays, questionReady whether that artist may still answer.
	 */
	public boolean[] answerFlags;
	public int[] successChance;
	public boolean[] questionReady;
	/**
	 * Six skills: skillLevels the bought level, skillBoosts the progress paid toward levels,
	 * skillCaps boosts minus the current level's cost (recalcSkillCaps).
	 */
	public int[] skillLevels, skillBoosts, skillCaps;
	/**
	 * answerKeysList holds the four letters in fixed order; availableAnswersList is scratch for
	 * the missing ones in tryAssignLetter.
	 */
	Array<String> availableAnswersList, answerKeysList;
	/**
	 * Index into playPercents; game.difficulty is separate and drives the other difficulty
	 * scaling.
	 */
	public int difficulty;
	/**
	 * The own label's bands, at most four by canBook; albums is the same list.
	 */
	public Array<Band> bandMembers;
	/**
	 * One flag per Band.genre: set by addMember(Band), cleared by removeMember and checked by
	 * canBook, so each genre is booked once.
	 */
	public boolean[] bandHired;
	public int defaultTier;
	public boolean[] cityVisited;
	/**
	 * Eighteen entries of skill points (float, 0..15000) with their tier (0..10) and the amount
	 * above the tier's threshold; updateSkillTier keeps tier and remainder in step with the
	 * points.
	 */
	public int[] skillRemainder;
	private float[] skillPoints;
	public int[] skillTiers;
	/**
	 * Region number 0, 1 or 2 of each city, in cityNames order.
	 */
	public int[] cityRegion;
	/**
	 * The first nine cities start available, the other nine locked; loadState replaces these with
	 * saved flags.
	 */
	public boolean[] cityAvailable;
	public String[] cityNames;
	/**
	 * Eleven trait levels 0..10 read by recalcMultipliers; savedTraits is the copy for
	 * restoreTraits.
	 */
	public int[] traitLevels;
	int[] savedTraits;
	public int sponsorIndex;
	/**
	 * artists is the line-up, also reached as members and lineup (the same list); shuffledArtists
	 * is scratch refilled by shuffleArtists and sortMembers.
	 */
	public Array<BandMember> artists, shuffledArtists, members;
	// The guideline timers under the name the guideline screens use (the same array).
	public int[] cooldowns=guidelineTimers;
	// A live album is named after the first of the 18 cities not yet used for one (Tour).
	public boolean[] liveRecorded=new boolean[18];
	// Day counters that Career counts down each day and the events set or clear.
	public int bonusDays, timedDealDays, eventCountdown, cooldownDays;
	// A deal running for timedDealDays; Career.processDay counts it down and ends it (endTimedDeal).
	public boolean timedDealActive;
	public int fatigueDays, confidenceDays, writerBlockDays, recruitmentDays;
	public boolean fatigued, blockedInspiration, inspirationLocked, recruitmentOpen;
	public boolean goldenAge, hadGoldenAge, guruUnlocked;
	// The own studio's damage: repaired in 30 days (StudioDamagedOffer, StudioStatusDialog).
	public int repairDaysLeft;
	public boolean underRepair, studioRepairing, rentingStudio;
	// Bought and unlocked by the items and skills.
	public boolean hasFanclub, officialWebsite, hasPrManager;
	// Accessory slots per artist: one, and 2-4 with the Accessory slots skills.
	public int accessorySlots=1;
	// The rehearsal room bought (0 basement, 1 and 2 from the RehearsalRoomLevel items, reapplied on load).
	public int rehearsalRoomLevel;
	public int grantsAccepted, grantsReceived;
	// The fan level the fanbase can no longer fall below (FanbaseOldEvent).
	public int minFanLevel;
	// The interview goal used last time, -1 none; the next interview disables it.
	public int lastInterviewGoal=-1;
	public int workload;
	public boolean streamingStarted, streamingEnded;
	// The battle results: the last outcome, the good confidence (status 6) or the confidence crisis (5) for confidenceDays.
	public boolean wonLastBattle, lostLastBattle;
	public int negativeStatReset;
	public int pendingAction;
	// The band's record of battles (won minus lost).
	public int battleRecord;
	public int battlePointBonus, battleTurnBonus;
	// Read by the album reviews and set-up; nothing sets them yet.
	public boolean classicBonus, promotionBonus;
	// Days no contract is offered ("don't show offers for a year"); counted down by updateSchedule.
	public int contractCooldown;
	// The home studio (StudioLevel items) and its bonus percent on recordings.
	public float homeStudioBonus;
	public int volumeLevel;
	public float liveFactor=1, singingFactor=1, charismaFactor=1;
	public float payMultiplier=1;
	// An album being promoted: the promotion runs weekly while promotingAlbum is set.
	public boolean promotingAlbum;
	/**
	 * Day within the current promotion week, 0..6 (updateSchedule).
	 */
	public int promotionWeek;
	public Campaign campaign;
	public int creativity;
	/**
	 * moodPoints keeps the part of addMood below one full 100-point step.
	 */
	public float credibility, motivation, moodPoints;
	/**
	 * Lowered by the whole part of each addCredibility amount, not below 0.
	 */
	public int controversy;
	/**
	 * Per city, 0..15000; addRegionalPopularity also refreshes cityRanks (1 is the highest, ties
	 * share a rank) and cityChange (the last applied change).
	 */
	public float[] regionalPopularity=new float[18];
	public int[] cityRanks=new int[18];
	private float[] cityChange=new float[18];
	/**
	 * Recomputed by recalculateTotal as the sum of the artists' levels.
	 */
	public int bandLevel=1;
	public int level;
	public int maxMembers=3;
	public int lawyerLevel;
	public int crowdLimit=100;
	public int bonusPercent, bonusPoints;
	public int respect, losses, coins, tokens, fixCount, fulfilledContracts, yearEndPoints, awardCeremonies, completedActs;
	public int hintMode, restrictionMode, phase;
	public boolean specialUnlocked;
	/**
	 * 0..500; addRespect fills 100 per point of respect and useSpecial spends 500.
	 */
	public int specialCharge;
	public int unspentPoints;
	public boolean needsAttention;
	public int specialEventDifficulty;
	public boolean isLocked;
	public int labelValue;
	public int genreState, studioLimit;
	public Array<Band> albums;
	public Array<BandMember> lineup;
	/**
	 * Counted by updateSchedule: progress grows by one per call while active, and active ends at
	 * 100.
	 */
	public Composition composition=new Composition();

	/** A song being composed (quick slot 11): progress counts its days. */
	public static class Composition {
		/**
		 * Calls of updateSchedule since start reset it to 0.
		 */
		public int progress;
		public boolean active;

		/**
		 * Resets progress so updateSchedule counts 100 calls from now.
		 */
		public void start(Game game) {
			active=true;
			progress=0;
		}
	}

	/** The running promotion of an album: its weeks left and the copies sold while it runs. */
	public static class Campaign {
		/**
		 * Weeks still to run; updateSchedule lowers it once every seven calls and stops the
		 * promotion at 0.
		 */
		public int weeksLeft;
		public int albumSales;
	}
	// Seconds since the last day passed (update).
	float dayTimer;

	/**
	 * Arrays are sized before updateAllSkillTiers and recalcSkillCaps at the end, which read
	 * skillPoints, skillLevels and skillBoosts; game.random must already exist because showDelay
	 * is drawn here.
	 */
	public Band3(Game game) {
		this.game = game;
		answerFlags = new boolean[5];
		successChance = new int[5];
		questionReady = new boolean[5];
		skillLevels = new int[6];
		skillBoosts = new int[6];
		skillCaps = new int[6];
		availableAnswersList = new Array<String>();
		answerKeysList = new Array<String>();
		// Letter order matters: indices 0..3 are matched against gotR, gotO, gotC and gotK in
		// collectLetter and tryAssignLetter.
		answerKeysList.add("R");
		answerKeysList.add("O");
		answerKeysList.add("C");
		answerKeysList.add("K");

		difficulty = 1;
		questionText = "ERROR";
		bandMembers = new Array<Band>();
		// albums is the same Array object, so a band added to bandMembers is also in albums.
		albums=bandMembers;
		bandHired=new boolean[7];
		defaultTier=3;
		cityVisited=new boolean[18];

		for (int i=0; i<18; i++) {
			this.cityVisited[i] = false;
		}

		skillRemainder=new int[18];
		skillPoints=new float[18];
		skillTiers=new int[18];
		cityRegion=new int[18];

		cityAvailable=new boolean[18];
		cityNames=new String[18];
		cityNames[0]="Austin";
		cityNames[1]="Denver";
		cityNames[2]="Detroit";
		cityNames[3]="Los Angeles";
		cityNames[4]="Nashville";
		cityNames[5]="New Orleans";
		cityNames[6]="New York";
		cityNames[7]="San Francisco";
		cityNames[8]="Seattle";
		cityNames[9]="Berlin";
		cityNames[10]="Cape Town";
		cityNames[11]="London";
		cityNames[12]="Montreal";
		cityNames[13]="Moscow";
		cityNames[14]="Rio de Janeiro";
		cityNames[15]="Stockholm";
		cityNames[16]="Sydney";
		cityNames[17]="Tokyo";

		// Cities 0 to 8 start available.
		cityAvailable[0]=cityAvailable[1]=cityAvailable[2]=cityAvailable[3]=cityAvailable[4]=true;
		cityAvailable[5]=cityAvailable[6]=cityAvailable[7]=cityAvailable[8]=true;
		cityAvailable[9]=false;
		cityAvailable[10]=false;
		cityAvailable[11]=false;
		cityAvailable[12]=false;
		cityAvailable[13]=false;
		cityAvailable[14]=false;
		cityAvailable[15]=false;
		cityAvailable[16]=false;
		cityAvailable[17]=false;
		
		cityRegion[0]=1;
		cityRegion[1]=2;
		cityRegion[2]=1;
		cityRegion[3]=1;
		cityRegion[4]=0;
		cityRegion[5]=0;
		cityRegion[6]=2;
		cityRegion[7]=2;
		cityRegion[8]=0;
		cityRegion[9]=1;
		cityRegion[10]=0;
		cityRegion[11]=2;
		cityRegion[12]=2;
		cityRegion[13]=2;
		cityRegion[14]=1;
		cityRegion[15]=1;
		cityRegion[16]=0;
		cityRegion[17]=0;
		
		traitLevels=new int[11];
		savedTraits = new int[11];
		sponsorIndex=-1;
		artists=new Array<BandMember>();
		// members and lineup alias artists, so the three names see one list.
		members=artists;
		lineup=artists;
		shuffledArtists=new Array<BandMember>();
		// Days until the first special event offer: 820 to 980.
		showDelay=game.random.range(20, 180)+800;
		updateAllSkillTiers();
		this.recalcSkillCaps();
	}
	
	// Re-orders the artists by their band index
	private void sortMembers() {
		// Insertion by bandIndex: each member goes before the first listed one with a strictly
		// higher index, so members with equal indices keep their order. shuffledArtists serves as
		// the copy to read from and afterwards holds the previous order. Example: indices 3, 0, 3
		// become 0, 3, 3.
		this.shuffledArtists.clear();
		for (int i=0; i<this.artists.size; i++) {
			com.sellero.tycoon.BandMember bm = this.artists.get(i);
			this.shuffledArtists.add(bm);
		}
		this.artists.clear();
		for (int i=0; i<shuffledArtists.size; i++) {
			com.sellero.tycoon.BandMember bm = this.shuffledArtists.get(i);
			boolean added=false;
			for (int j=0; j<artists.size; j++) {
				com.sellero.tycoon.BandMember bm2 = artists.get(j);
				if (bm.bandIndex < bm2.bandIndex) {
					artists.insert(j, bm);
					added=true;
					break;
				}
			}
			if (!added) {
				artists.add(bm);
			}
		}
	}
	
	private void tryAssignLetter() {
		if (game.genreManager.lettersDisabled) {
			return;
		}
		if (this.hasAllLetters()) {
			return;
		}
		// Counts artists who can speak a letter: job 5, idle (workState 0) and practiceProgress at
		// least 1000.
		int anLettermen=0;
		for (int i=0; i<this.artists.size; i++) {
			com.sellero.tycoon.BandMember bm = this.artists.get(i);
			if (bm.jobType==5 && bm.workState==0 && bm.practiceProgress>=1000.0f) {
				anLettermen++;
			}
		}
		if (anLettermen==0) {
			return;
		}
		// The roll's value grows with skill 5 and with each extra eligible artist: level 2 gives 8
		// plus 3 per extra one, so 2 eligible artists give 11; levels other than 2, 3 and 4 use 7
		// plus 2 per extra.
		int chance=7;
		int level=getSkillLevel(5);
		if (level==2) {
			chance=8+(anLettermen-1)*3;
		} else if (level==3) {
			chance=13+(anLettermen-1)*4;
		} else if (level==4) {
			chance=20+(anLettermen-1)*5;
		} else {
			chance=7+(anLettermen-1)*2;
		}
		if (game.random.chance(chance)) {
			// No letter is spoken while effects are playing; the roll is then spent.
			if (!game.effects.hasEffects()) {
				this.shuffleArtists();
				BandMember best=null;
				// shuffleArtists randomises the order, so the first eligible artist found is a
				// random one.
				for (com.sellero.tycoon.BandMember bm2 : this.shuffledArtists) {
					if (bm2.jobType==5 && bm2.practiceProgress >= 1000.0f) {
						if (bm2.workState==0) {
							best=bm2;
							break;
						}
					}
				}
				if (best!=null) {
					// At least one letter is missing here, since hasAllLetters returned false
					// above, so the random pick below has a non-empty list.
					this.availableAnswersList.clear();
					if (!this.gotR) {
						this.availableAnswersList.add(this.answerKeysList.get(0));
					}
					if (!this.gotO) {
						this.availableAnswersList.add(this.answerKeysList.get(1));
					}
					if (!this.gotC) {
						this.availableAnswersList.add(this.answerKeysList.get(2));
					}
					if (!this.gotK) {
						this.availableAnswersList.add(this.answerKeysList.get(3));
					}
					
					// Chance to say a letter that is still missing
					int randPct=33;
					// Chance of a still-missing letter by skill 5 level (33, 40, 50, 50);
					// otherwise any of the four is spoken, which can repeat a held one, and
					// collectLetter answers a held letter with the repeat line.
					if (level==2) {
						randPct=40;
					} else if (level==3) {
						randPct=50;
					} else if (level==4) {
						randPct=50;
					}
					
					if (game.random.chance(randPct)) {
						String testS=availableAnswersList.get(game.random.range(0, availableAnswersList.size - 1));
						best.showSpeech(testS);
					} else {
						String realS=answerKeysList.get(game.random.range(0, answerKeysList.size - 1));
						best.showSpeech(realS);
					}
				}
			}
		}
	}
	
	private void updateAllSkillTiers() {
		for (int i=0; i<18; i++) {
			this.updateSkillTier(i);
		}
	}

	/**
	 * Truncates the float points to an int.
	 */
	public int getSkillPoints(int selectedAction) {
		return (int)skillPoints[selectedAction];
	}
	
	public boolean canTour() {
		return isReadyToBook();
	}

	/**
	 * Booking needs guideline 11 off, no genre transition, no running concert and no artist with
	 * workState 2 or higher; canTour uses exactly these checks.
	 */
	public boolean isReadyToBook() {
		if (this.isGuidelineActive(11)) {
			return false;
		}
		if (game.genreManager.isTransitioning()) {
			return false;
		}
		if (game.concertState.active) {
			return false;
		}
		return allArtistsFree();
	}
	
	public int getSkillRemainder(int i) {
		return skillRemainder[i];
	}
	
	public boolean hasFreeArtists() {
		return allArtistsFree();
	}

	public int getSkillTier(int index) {
		return skillTiers[index];
	}
	
	public boolean hasAllLetters() {
		if (gotR && gotO && gotC && gotK) {
			return true;
		}
		return false;
	}
	
	public int getCityRegion(int i) {
		return cityRegion[i];
	}
	
	/**
	 * Clears all four letters and plays a sound; commit calls it when a guideline is paid with the
	 * letters.
	 */
	public void resetLetters() {
		gotR=false;
		gotO=false;
		gotC=false;
		gotK=false;
		game.sounds.play(14);
	}

	public void dailyUpdate() {
		// A news line needs more than 14 days since the last, a 4% roll (1..100 at most 4) and no
		// recording; newsTicks resets only when one is spoken.
		newsTicks++;
		if (!game.songState.recording && newsTicks>14 && game.random.range(1, 100)<=4) {
			speak(game.strings.getNewsLine());
			newsTicks=0;
		}
		for (int i=0; i<artists.size; i++) {
			com.sellero.tycoon.BandMember bm = artists.get(i);
			bm.dailyUpdate();
		}
		tryAssignLetter();
		checkTourEnd();
		// An open special event offer expires after showLength days; the next one comes after showDelay days.
		if (showActive) {
			// An open offer counts down and closes at 0; with none open, showDelay counts down to
			// the next startConcert, which may just postpone it by 10 days.
			if (--showLength<=0) endConcert();
		} else if (--showDelay<=0) {
			startConcert();
		}
	}

	/**
	 * Sets money from an int, caps it and refreshes moneyText; no counter is touched, unlike
	 * addStat.
	 */
	public void setMoney(int i) {
		money=i;
		if (money>999999999L) {
			money=999999999L;
		}
		moneyText=GameUtil.addThousandsSeparatorsInt((int)money);
	}

	public void checkTourEnd() {
		// Ends the genre transition (resetGenre) once energyBank reaches the current genre's fan
		// loss; outside a transition it does nothing.
		if (game.genreManager.isTransitioning()) {
			if (energyBank>=game.genreManager.getFanLoss(game.genreManager.getCurrentGenre())) {
				game.genreManager.resetGenre();
			}
		}
	}

	public boolean isQuestionReady(int index) {
		// An artist can answer only between answers and while his slot is still ready.
		if (answering) {
			return false;
		}
		return questionReady[index];
	}

	public void refresh() {
		for (int i=0; i<artists.size; i++) {
			com.sellero.tycoon.BandMember bm2 = artists.get(i);
			bm2.recalculateStats();
		}
		tryAssignLetter();
	}
	
	public void answerQuestion(int index) {
		// The outcome is settled at once by resolveAnswer; updateInterviewTimer only reveals it
		// later. A slot that is not ready is ignored.
		if (isQuestionReady(index)) {
			answeringIndex = index;
			resultShown = false;
			animTimer = 0.0F;
			answering = true;
			resolveAnswer(index);
		}
	}

	public void tickArtists() {
		for (int i=0; i<artists.size; i++) {
			com.sellero.tycoon.BandMember bm2 = artists.get(i);
			bm2.dailyUpdate();
		}
		tryAssignLetter();
	}

	public void resolveAnswer(int artistIndex) {
		// totalQuestionsAnswered and totalCorrectAnswers count across interviews; correctAnswers
		// counts this one.
		game.sounds.play(17);
		totalQuestionsAnswered++;
		
		BandMember artistObj=artists.get(artistIndex);

		// The first question always succeeds when the genre grants it; otherwise the 1..100 roll
		// must not exceed the artist's chance, so a chance of 60 wins on rolls 1 to 60.
		if ((game.genreManager.firstAnswerFree && questionNo==1) || successChance[artistIndex] >= game.random.range(1, 100)) {
			// Success
			lastAnswerCorrect=true;
			answerFlags[artistIndex]=true;
			correctAnswers++;
			totalCorrectAnswers++;
			// A success lifts the answering artist's mood by 1; a failure lowers it by 1.
			if (artistObj!=null) {
				artistObj.changeMood(1.0f);
			}
		} else {
			// Fail
			lastAnswerCorrect=false;
			answerFlags[artistIndex]=false;
			if (artistObj!=null) {
				artistObj.changeMood(-1.0f);
			}
		}
	}

	public void updateGigTimers() {
		// Counts down each highlighted artist's effect days; at 0 the highlight ends and his stats
		// are recomputed.
		for (int i=0; i<this.artists.size; i++) {
			com.sellero.tycoon.BandMember artistObj = this.artists.get(i);
			if (artistObj.isHighlighted) {
				artistObj.effectDays-=1;
				if (artistObj.effectDays<=0) {
					artistObj.isHighlighted=false;
					artistObj.recalculateStats();
				}
			}
		}
		// The teaser ends when teaserTimer reaches 0.
		if (teaserActive) {
			teaserTimer-=1;
			if (teaserTimer<=0) {
				teaserActive=false;
			}
		}
	}

	public void addEnergy(int i) {
		// Negative amounts spend energy; only the upper bound 999 is enforced.
		energy+=i;
		if (energy>999) {
			energy=999;
		}
	}

	public int getMemberBonus(int i) {
		// The special ability value of the first label band whose genre equals i; 0 with no label
		// or no such band. addFame asks for genre 4, addFans for genre 5.
		int bonus=0;
		if (!hasMembers) {
			return bonus;
		}
		for (int i2=0; i2<bandMembers.size; i2++) {
			com.sellero.tycoon.Band b=bandMembers.get(i2);
			if (b.genre==i) {
				bonus= b.getSpecialAbilityValue(game);
				break;
			}
		}
		return bonus;
	}

	public void recalcMultipliers() {
		// Rebuilds every multiplier from 1 (bonuses from 0), so repeated calls do not stack.
		// Traits 0..2 add 0.1 per level to the fans, song and stage bonus; the current genre's
		// type 0, 1 or 2 selects trait 3, 4 or 5 for extra bonuses, skipped during a genre
		// transition. Example: trait 8 at level 4 gives salesMult, shareMult and overallMult 1.4
		// before the genre part.
		int bonusTrait=0;
		ratingMult=drawMult=fameMult=loyaltyMult=hypeMult=speedMult=salesMult=shareMult=techBonus=hitMult=overallMult=1.0f;
		moodModifier=fanModifier=0;
		fansBonus=songBonus=stageBonus=0.0f;
		fansBonus+=traitLevels[0]*0.1f;
		songBonus+=traitLevels[1]*0.1f;
		stageBonus+=traitLevels[2]*0.1f;
		if (!game.genreManager.isTransitioning()) {
			int musicGenreInt=game.genreManager.getCurrentGenre().type;
			if (musicGenreInt==0) {
				bonusTrait=3;
			} else if (musicGenreInt==1) {
				bonusTrait=4;
			} else if (musicGenreInt==2) {
				bonusTrait=5;
			}
			if (bonusTrait!=-1) {
				techBonus+=traitLevels[bonusTrait]*0.15f;
				fansBonus+=traitLevels[bonusTrait]*0.025f;
				songBonus+=traitLevels[bonusTrait]*0.025f;
				stageBonus+=traitLevels[bonusTrait]*0.025f;
				hitMult+=traitLevels[bonusTrait]*0.025f;
				loyaltyMult+=traitLevels[bonusTrait]*0.025f;
				overallMult+=traitLevels[bonusTrait]*0.025f;
			}
		}
		loyaltyMult+=traitLevels[6]*0.1f;
		speedMult+=traitLevels[7]*0.1f;
		hitMult+=traitLevels[7]*0.1f;
		salesMult+=traitLevels[8]*0.1f;
		shareMult+=traitLevels[8]*0.1f;
		overallMult+=traitLevels[8]*0.1f;
		// Trait 9 lowers fame, draw and rating by 0.075 and hype by 0.05 per level: level 10
		// leaves 0.25 and 0.5.
		fameMult-=traitLevels[9]*0.075f;
		drawMult-=traitLevels[9]*0.075f;
		ratingMult-=traitLevels[9]*0.075f;
		hypeMult-=traitLevels[9]*0.05f;
		moodModifier+=traitLevels[10]*3;
		fanModifier+=traitLevels[10]*15;
	}

	public int getTourStage() {
		return tourStage;
	}

	public void bookGig(int venueIndex) {
		// Pays getHireCost in energy and starts a 10..30 day search; updateMembers counts it down
		// and hireMember then offers the band.
		if (this.canBook(venueIndex)) {
			this.addEnergy(-this.getHireCost());
			gigPending = true;
			gigVenue = venueIndex;
			gigDaysLeft = game.random.range(10, 30);
		}
	}

	public int getEnergyBank() {
		return energyBank;
	}

	public boolean canBook(int index) {
		// Rejects a genre already hired, too little energy, a search already booked, four bands,
		// or no free slot under getMaxMembers.
		if (bandHired[index]) {
			return false;
		}
		if (this.getEnergy()<this.getHireCost()) {
			return false;
		}
		if (gigPending) {
			return false;
		}
		if (bandMembers.size==4) {
			return false;
		}
		if (bandMembers.size>=this.getMaxMembers()) {
			return false;
		}
		return true;
	}
	
	public int getBandPoints() {
		return bandPoints;
	}

	public int getMoneyInt() {
		return (int)money;
	}

	public int getMoney() {
		return getMoneyInt();
	}

	/**
	 * The career runs through 2010; every Elixir of Life potion, bought with money, skillpoints or
	 * tokens, adds one year. Career ends the game on 1 January of this year.
	 */
	public int getCareerEndYear() {
		// Example: two potions bought with money and one with tokens give 2014.
		return 2011+lifePotionsBought+skillsBought+tokensBought;
	}

	/**
	 * Money goes through addStat, which also adds it to the counter of the given type.
	 */
	public void addMoney(long amount, int type) {
		// The long/int overload changes money; the int/boolean overload further down adds
		// skillpoints instead, so the argument types choose between them.
		addStat(amount, type);
	}
	
	public int getStartingPublicity() {
		// Level 0 gives 0, level 1 gives 2, higher levels 5 per level above 1: level 5 gives 20%.
		if (fameLevel==0) {
			return 0;
		} else if (fameLevel==1) {
			return 2;
		}
		return (fameLevel-1)*5;
	}

	public int getFameInt() {
		return (int)fame;
	}

	public int getFame() {
		return getFameInt();
	}
	
	public int getFameProgress() {
		return this.fameProgress;
	}
	
	public int getFameLevel() {
		return this.fameLevel;
	}
	
	public int getMoodLevel() {
		return moodLevel;
	}

	public int getMood() {
		return getMoodLevel();
	}
	
	public void recalcSkillCaps() {
		// skillCaps is boosts minus the cost of the current level from PowerItem.getCost.
		for (int i=0; i<this.skillLevels.length; i++) {
			skillCaps[i]=skillBoosts[i] - PowerItem.getCost(i, skillLevels[i]);
		}
		// Venue numbers by skill 0's level: 2 gives 7 and 2, 3 gives 10 and 2, 4 gives 10 and 3;
		// any other level keeps 5 and 2.
		int a0=skillLevels[0];
		venueCapacity=5;
		venueRate=2;
		
		if (a0==2) {
			venueCapacity=7;
			venueRate=2;
		} else if (a0==3) {
			venueCapacity=10;
			venueRate=2;
		} else if (a0==4) {
			venueCapacity=10;
			venueRate=3;
		}
		
	}

	public void updateFameLevel() {
		// Scans from level 10 down to the first threshold the fame reaches. Example: fame 3100
		// gives level 5 (3000) with progress 100; fame 15000 gives level 10 with progress 2700.
		// The milestone notices are refreshed after.
		int newLevel=0;
		for (int i=10; i>=0; i--) {
			if (levelThresholds[i]<=getFameInt()) {
				newLevel=i;
				break;
			}
		}
		fameProgress=getFameInt()-levelThresholds[newLevel];
		fameLevel=newLevel;
		updateMilestones();
	}
	
	public void updateFansLevel() {
		// Same scan as updateFameLevel, for fans.
		int newLevel=0;
		for (int i=10; i>=0; i--) {
			if (levelThresholds[i]<=getFansInt()) {
				newLevel=i;
				break;
			}
		}
		fansProgress=getFansInt()-levelThresholds[newLevel];
		fansLevel=newLevel;
		updateMilestones();
	}
	
	public int getMaxLevel() {
		// 15000: the cap for fame, fans and skill points.
		return levelThresholds[levelThresholds.length-1];
	}
	
	public int getFans() {
		return getFansInt();
	}

	public int getFanLevel() {
		return getFansLevel();
	}

	public int getFansInt() {
		return (int)fans;
	}
	
	public int getFansProgress() {
		return this.fansProgress;
	}
	
	public int getFansLevel() {
		return this.fansLevel;
	}

	/** The band's popularity as the fans' level (0-10). */
	public int getPopularity() {
		return getFansLevel();
	}

	/** The band's strength as its fame level (0-10). */
	public int getStrength() {
		return getFameLevel();
	}

	public int getFanValue() {
		return getFanLevel();
	}

	public int fanScale() {
		return getFanLevel();
	}

	public int fameScale() {
		return getFameLevel();
	}

	/** The sum of the six skill levels. */
	public int getSkill() {
		int sum=0;
		for (int i=0; i<skillLevels.length; i++) {
			sum+=skillLevels[i];
		}
		return sum;
	}

	/** Shifts the first skill by amount (never below 0), so getSkill moves by the same amount. */
	public void adjustSkill(int amount, boolean notify) {
		// Only skill 0 moves; recalcSkillCaps then refreshes its cap and the venue numbers.
		skillLevels[0]+=amount;
		if (skillLevels[0]<0) {
			skillLevels[0]=0;
		}
		recalcSkillCaps();
	}

	/** A percentage from the skill's level, 10 per level; 0 for an index outside the skills. */
	public int getSkillBonus(int index) {
		return getSkillLevel(index)*10;
	}

	public int getLabelReputation() {
		return getReputationLevel();
	}

	public int getControversy() {
		return controversy;
	}

	public void addCredibility(float amount) {
		// Reputation moves by the amount with the shift effect shown; controversy drops by the
		// amount's whole part, so 2.7 lowers it by 2.
		addReputation(amount, true);
		controversy-=(int) amount;
		if (controversy<0) {
			controversy=0;
		}
	}

	/** Every artist's mood rises by the amount. */
	public void addMotivation(float amount) {
		for (int i=0; i<artists.size; i++) {
			artists.get(i).changeMood(amount);
		}
	}

	/** Mood points: each full 100 raises (or lowers) the band's mood by one step. */
	public void addMood(float points) {
		moodPoints+=points;
		// The int cast truncates toward zero: 250 points give 2 steps and keep 50; -150 gives -1
		// step and keeps -50.
		int steps=(int) (moodPoints/100);
		if (steps!=0) {
			moodPoints-=steps*100;
			changeMood(steps);
		}
	}

	public void addFanHappiness(int points) {
		// Happiness points go through the full addFans scaling.
		addFans((float) points);
	}

	public int getCreativity() {
		return creativity;
	}

	public void addCreativity(int amount, boolean notify) {
		creativity+=amount;
		if (creativity<0) {
			creativity=0;
		}
	}

	public float getRegionalPopularity(int region) {
		return regionalPopularity[region];
	}

	/** The level (0-10) of a region's popularity, on the fame and fans thresholds. */
	public int getRegionalLevel(int region) {
		int level=0;
		// Regional values use the same thresholds as fame, scanned from level 10 down.
		for (int i=10; i>=0; i--) {
			if (regionalPopularity[region]>=levelThresholds[i]) {
				level=i;
				break;
			}
		}
		return level;
	}

	/** Adds popularity to one city's region (0-15000), keeping its level, change and rank in step. */
	public void addRegionalPopularity(int region, float amount) {
		float before=regionalPopularity[region];
		// Clamped to 0..15000; cityChange holds the change actually applied after clamping, not
		// the requested one.
		regionalPopularity[region]+=amount;
		if (regionalPopularity[region]<0) {
			regionalPopularity[region]=0;
		} else if (regionalPopularity[region]>levelThresholds[11]) {
			regionalPopularity[region]=levelThresholds[11];
		}
		cityChange[region]=regionalPopularity[region]-before;
		// Rank is one plus the number of cities strictly more popular, so ties share a rank:
		// values 500, 900, 500 rank 2, 1, 2.
		for (int i=0; i<cityRanks.length; i++) {
			int rank=1;
			for (int j=0; j<regionalPopularity.length; j++) {
				if (regionalPopularity[j]>regionalPopularity[i]) {
					rank++;
				}
			}
			cityRanks[i]=rank;
		}
	}

	public void addPopularity(int region, float amount) {
		addRegionalPopularity(region, amount);
	}

	public int getCityPopularity(int city) {
		return (int) regionalPopularity[city];
	}

	/** Percent of the way from the city's level to the next one. */
	public int getCityProgress(int city) {
		int level=getRegionalLevel(city);
		// Example: 500 is level 2 (380) toward 770, so (120*100)/390 truncates to 30.
		if (level>=10) {
			return 100;
		}
		return (int) ((regionalPopularity[city]-levelThresholds[level])*100/(levelThresholds[level+1]-levelThresholds[level]));
	}

	public int getCityChange(int city) {
		return (int) cityChange[city];
	}
	
	public int getPayRate(BandMember artistObj) {
		// An enlightened artist's cap is 120; others use playPercents by difficulty, clamped into
		// the table's range.
		int pct=0;
		if (artistObj!=null && artistObj.isEnlightened) {
			pct=120;
		} else {
			int idx=difficulty;
			if (idx<0) {
				idx=0;
			}
			if (idx>=playPercents.length) {
				idx=playPercents.length-1;
			}
			
			pct=playPercents[idx];
		}
		return pct;
	}

	/**
	 * Training of the selected member (the training screen). Options: 0 style consultant, 1
	 * vacation, 2 music theory, 3 drama school, 4 gym, 5 private tutor, 6 bionic implants. The
	 * flags are 1 for each ability the selected option trains.
	 */
	public BandMember member;
	/**
	 * -1 while no option is chosen; getTrainingCost reports 0 then and canTrain refuses.
	 */
	public int selectedOption=-1;
	public boolean[] optionLocked=new boolean[7];
	public boolean training;
	public float trainingTime;
	public int charismaFlag, creativityFlag, songwritingFlag, liveFlag, staminaFlag, playingFlag;
	// Price of each option; the abilities it trains are in trainingStats, in the flags' order.
	private final int[] trainingCosts={2000, 2000, 2000, 2000, 2000, 5000, 25000};
	/**
	 * One row per option, columns in the flags' order: charisma, creativity, songwriting, live,
	 * stamina, playing (checked with getSinging). Row 6 trains all six.
	 */
	private final int[][] trainingStats={
		{1, 0, 0, 0, 0, 0}, {0, 1, 0, 0, 0, 0}, {0, 0, 1, 0, 0, 0}, {0, 0, 0, 1, 0, 0},
		{0, 0, 0, 0, 1, 0}, {0, 0, 0, 0, 0, 1}, {1, 1, 1, 1, 1, 1}
	};

	// The private tutor needs the second rehearsal room level, the implants the third.
	private void updateTrainingLocks() {
		for (int i=0; i<optionLocked.length; i++) {
			// Options 0..4 stay unlocked.
			optionLocked[i]=false;
		}
		optionLocked[5]=rehearsalRoomLevel<1;
		optionLocked[6]=rehearsalRoomLevel<2;
	}

	public void selectOption(int index) {
		// No bounds check: index must be 0..6, the rows of trainingStats.
		selectedOption=index;
		int[] stats=trainingStats[index];
		charismaFlag=stats[0];
		creativityFlag=stats[1];
		songwritingFlag=stats[2];
		liveFlag=stats[3];
		staminaFlag=stats[4];
		playingFlag=stats[5];
		updateTrainingLocks();
	}

	// Exhausted: every ability the selected option trains is already at the training cap the
	// screen shows (getPayRate).
	public boolean isExhausted() {
		if (member==null || selectedOption<0) {
			// Example: with a cap of 50 and charisma 50, option 0 is exhausted; option 6 needs all
			// six abilities at the cap. With no member or option it reports false and canTrain
			// decides.
			return false;
		}
		int max=getPayRate(member);
		int[] stats=trainingStats[selectedOption];
		return (stats[0]==0 || member.getCharisma()>=max) && (stats[1]==0 || member.getCreativity()>=max)
				&& (stats[2]==0 || member.getSongwriting()>=max) && (stats[3]==0 || member.getLive()>=max)
				&& (stats[4]==0 || member.getStamina()>=max) && (stats[5]==0 || member.getSinging()>=max);
	}

	/** The selected option's price (0 with none selected), shown on the training screen. */
	public int getTrainingCost() {
		return selectedOption<0 ? 0 : trainingCosts[selectedOption];
	}

	public boolean canTrain() {
		// All conditions at once: no session running, a member and an unlocked option selected,
		// something left to train and enough money.
		return !training && member!=null && selectedOption>=0 && !optionLocked[selectedOption]
				&& !isExhausted() && getMoney()>=trainingCosts[selectedOption];
	}

	// Pays the option and starts the session; advance runs it.
	public void startTraining() {
		if (canTrain()) {
			// Type -1 falls to addStat's default, so only money changes, no counter.
			addMoney(-(long)trainingCosts[selectedOption], -1);
			trainingTime=0;
			training=true;
		}
	}

	/**
	 * The session fills its gauge in 1.8 time units; the abilities rise then, and the session
	 * ends half a unit later, so the full gauge is seen.
	 */
	public void advance(float dt) {
		if (!training) {
			return;
		}
		// Comparing before and after the step applies the gains once, even if one dt jumps past
		// 1.8 or past both marks: from 1.7 a step of 0.2 raises the abilities, and a step of 3.0
		// from 0 raises them and ends the session in the same call.
		float before=trainingTime;
		trainingTime+=dt;
		if (before<1.8f && trainingTime>=1.8f) {
			int[] stats=trainingStats[selectedOption];
			if (stats[0]==1) member.addCharisma(trainingGain(member.getCharisma()));
			if (stats[1]==1) member.addCreativity(trainingGain(member.getCreativity()));
			if (stats[2]==1) member.addSongwriting(trainingGain(member.getSongwriting()));
			if (stats[3]==1) member.addLive(trainingGain(member.getLive()));
			if (stats[4]==1) member.addStamina(trainingGain(member.getStamina()));
			if (stats[5]==1) member.addSinging(trainingGain(member.getSinging()));
			member.recalculateTotal();
		}
		if (trainingTime>=2.3f) {
			training=false;
		}
	}

	// A rolled gain, cut so the ability stops at the training cap (an ability above it stays).
	private int trainingGain(int value) {
		// Example: cap 75 and value 70 with a roll of 8 give 5; a value of 80 gives 0.
		return Math.max(0, Math.min(member.rollAbilityGain(), getPayRate(member)-value));
	}

	public com.sellero.tycoon.BandMember findArtist(boolean avoidPlaying, boolean canInterview) {
		// Random order on each call; workState 1 is skipped when canInterview is set and states
		// above 1 when avoidPlaying is set. Null when every artist is skipped or there are none.
		shuffleArtists();
		com.sellero.tycoon.BandMember res=null;
		for (com.sellero.tycoon.BandMember bm : shuffledArtists) {
			if (bm.workState==1 && canInterview) {
				continue;
			} if (bm.workState>1 && avoidPlaying) {
				continue;
			}
			res=bm;
			break;
		}
		return res;
	}

	public String saveGame(int slot) {
		// The contract is serialized before beginSave opens the slot, and its text is stored under
		// key 10.
		String cS=null;
		if (contract!=null) {
			// The contract is saved under slot+1, and loadState rebuilds it with the same slot+1.
			cS=contract.save(slot+1, game);
		}

		// Key groups: 0..45 state, 50..60 counters, 70..79 show offer, 81..100 events and letters,
		// 110+ skill boosts, 200+ guideline timers, 1000, 1100 and 1200 plus city index, 1300+
		// traits, 1400+ artists, 1500+ bands. loadState must read each key under the same number.
		game.prefs.beginSave(slot);
		game.prefs.put(0, interviewCount);
		game.prefs.put(1, dampingSteps);
		game.prefs.put(2, totalQuestionsAnswered);
		game.prefs.put(3, totalCorrectAnswers);
		game.prefs.put(4, sponsorActive);
		game.prefs.put(5, sponsorIndex);
		game.prefs.put(6, sponsorPay);
		game.prefs.put(7, sponsorDays);
		game.prefs.put(8, merchSold);
		game.prefs.put(9, promoCount);
		
		// With no contract, nothing is written under key 10, and loadState then reads its null
		// default.
		if (cS!=null) {
			game.prefs.put(10, cS);
		}
		game.prefs.put(11, fameLossProtected);
		game.prefs.put(12, teaserActive);
		game.prefs.put(13, teaserTimer);
		game.prefs.put(14, hasBoost);
		game.prefs.put(15, boostLevel);
		game.prefs.put(16, fansLossProtected);
		game.prefs.put(17, radioPlayed);
		game.prefs.put(18, mediaReady);
		game.prefs.put(19, awardCount);
		game.prefs.put(20, lowMoodWarned);
		game.prefs.put(21, highMoodWarned);
		game.prefs.put(22, money);
		game.prefs.put(23, fame);
		game.prefs.put(24, fans);
		game.prefs.put(25, tilt);
		game.prefs.put(26, moodLevel);
		game.prefs.put(27, devPoints);
		game.prefs.put(28, energyBank);
		game.prefs.put(29, bandPoints);
		game.prefs.put(30, energy);
		game.prefs.put(31, bandName);
		game.prefs.put(32, bandPromised);
		game.prefs.put(33, bandWon);
		game.prefs.put(34, recordDeal);
		game.prefs.put(35, labelSigned);
		game.prefs.put(36, tourCondition);
		game.prefs.put(37, tourRunning);
		game.prefs.put(38, tourPaused);
		game.prefs.put(39, tourPauseTicks);
		game.prefs.put(40, tourBroken);
		game.prefs.put(41, tourTimer);
		game.prefs.put(42, tourWarned);
		game.prefs.put(43,  gigPending);
		game.prefs.put(44, gigDaysLeft);
		game.prefs.put(45, gigVenue);
		
		game.prefs.put(50, albumSales);
		game.prefs.put(51, singlesSold);
		game.prefs.put(52, concertCount);
		game.prefs.put(53, tourCount);
		game.prefs.put(54, tourStops);
		game.prefs.put(55, mediaAppearances);
		game.prefs.put(56, radioPlays);
		game.prefs.put(57, fansGained);
		game.prefs.put(58, merchSales);
		game.prefs.put(59, chartRank);
		game.prefs.put(60, giftCount);
		
		game.prefs.put(70, showActive);
		game.prefs.put(71, showLength);
		game.prefs.put(72, showQuality);
		game.prefs.put(73, showDelay);
		game.prefs.put(74, showsPlayed);
		game.prefs.put(75, showsWon);
		game.prefs.put(76, showKind);
		game.prefs.put(78, showPayout);
		game.prefs.put(79, showVenueIndex);
		
		game.prefs.put(81, eventTimer);
		game.prefs.put(82, eventSeen);
		game.prefs.put(83, eventCount);
		game.prefs.put(84, lastEventId);
		game.prefs.put(85, milestoneProgress);
		game.prefs.put(86, milestoneCount);
		game.prefs.put(87, bonusIncome);
		game.prefs.put(88, hypeBonus);
		game.prefs.put(90, startCounter);
		game.prefs.put(91, hypeLevel);
		game.prefs.put(92, feedbackChoice);

		game.prefs.put(93, yearStep);
		game.prefs.put(94, monthStep);
		game.prefs.put(95, weekStep);
		
		game.prefs.put(97, gotR);
		game.prefs.put(98, gotO);
		game.prefs.put(99, gotC);
		game.prefs.put(100, gotK);
		
		for (int i=0; i<this.skillBoosts.length; i++) {
			game.prefs.put(i+110, skillBoosts[i]);
		}
		
		for (int i=0; i<this.guidelineTimers.length; i++) {
			game.prefs.put(i+200, guidelineTimers[i]);
		}
		
		// cityVisited, skillPoints and cityAvailable all have 18 entries, so one loop covers them.
		for (int i=0; i<this.cityVisited.length; i++) {
			game.prefs.put(i+1000, cityVisited[i]);
			game.prefs.put(i+1100, skillPoints[i]);
			game.prefs.put(i+1200, cityAvailable[i]);
		}
		for (int i=0; i<this.traitLevels.length; i++) {
			game.prefs.put(i+1300, traitLevels[i]);
		}
		
		for (int i=0; i<this.artists.size; i++) {
			com.sellero.tycoon.BandMember bm = artists.get(i);
			// An artist is stored as his memberType; loadState passes it to game.members.findById
			// and reads five such keys.
			game.prefs.put(i+1400, bm.memberType);
		}
		for (int i=0; i<this.bandMembers.size; i++) {
			com.sellero.tycoon.Band b = bandMembers.get(i);
			// Label bands are stored by id and rebuilt with bandRoster.findTileById; loadState
			// reads four keys.
			game.prefs.put(i+1500, b.id);
		}

		// finishSave's result is returned to the caller.
		return game.prefs.finishSave();
	}

	public void advanceArtists(float dt) {
		for (int i=0; i<artists.size; i++) {
			com.sellero.tycoon.BandMember b = artists.get(i);
			b.updateDisplay(dt);
		}
	}

	public void addReputation(float amount, boolean entering) {
		steer(amount, entering);
	}

	public void steer(float inputType, boolean entering) {
		// Tilt moves by the amount and is clamped to ±maxTilt; the reputation before is kept so
		// notifyReputationChange can compare levels.
		float steer = 1.0f * inputType;
		int level1 = getReputation();
		tilt += steer;
		if (tilt > maxTilt) {
			tilt = maxTilt;
		} else if (tilt < -maxTilt) {
			tilt = -maxTilt;
		}
		
		if (entering) {
			// A zero amount shows the downward shift effect.
			if (steer>0) {
				game.effects.showReputationShift(true);
			} else {
				game.effects.showReputationShift(false);
			}
		}
		notifyReputationChange(level1, getReputation());
		// With maxTilt 150, reputation 90 needs tilt above 133.5 (ceil(tilt/1.5) at least 90); the
		// unlock runs on each call while the band stays there.
		if (this.getReputation()<= -90) {
			game.achievements.unlock(11);
		}
		if (this.getReputation()>=90) {
			game.achievements.unlock(10);
		}
	}
	

	public void addSkillPoints(int selectedAction, float f) {
		// Gains multiply: f × (1 + (fameLevel−1)/10) × (1 + artists' summed skill/1000) × the
		// reputation factor × difficulty. Example: f 10 at fame level 3 gives 12, a summed skill
		// of 200 makes it 14.4, and genre type 0 at normal difficulty leaves 14.4. Fame level 0
		// gives a 0.9 factor.
		float points=1;
		if (f>0) {
			float bonus2=(this.fameLevel-1.0f)/10.0f;
			points*= f*(1.0f+bonus2);
			float bonus=0.0f;
			for (int i=0; i<this.artists.size; i++) {
				com.sellero.tycoon.BandMember b = this.artists.get(i);
				bonus+=(float)b.getSkill();
			}
			bonus/=1000.f;
			points*= (1.0f+bonus);
			
			
			float repPct0to1=1.0f;	// Style 0: reputation not used
			
			// Points depend on the current reputation
			int musicGenreInt=game.genreManager.getCurrentGenre().type;
			// Genre type 1 loses with good reputation and type 2 gains with it, scaled by
			// reputationInfluence; the factor is floored at 0.
			if (musicGenreInt==1) {
				repPct0to1=1.0f-(float)getReputation()*game.genreManager.reputationInfluence/100.f;
			} else if (musicGenreInt==2) {
				repPct0to1=1.0f+(float)getReputation()*game.genreManager.reputationInfluence/100.f;
			}
			if (repPct0to1<0) {
				repPct0to1=0;
			}
			points*=repPct0to1;
			if (game.difficulty==0) {
				points*=1.5f;
			} else if (game.difficulty==2) {
				points*=0.8f;
			}
		} else {
			// Losses scale by penalty factor 10 and by 0.6 when skillLossProtected.
			points*=game.penalties.getFactor(10, true)*f;
			if (skillLossProtected) {
				points*=0.6f;
			}
		}
		points*=1.0f;
		skillPoints[selectedAction]+=points;
		// Clamped to 0..15000 before the tier is recomputed.
		if (skillPoints[selectedAction]<0) {
			skillPoints[selectedAction]=0;
		}
		if (skillPoints[selectedAction]>this.getMaxLevel()) {
			skillPoints[selectedAction]=this.getMaxLevel();
		}
		updateSkillTier(selectedAction);
		// Counts the 18 entries at tier 10; nine or more unlock the achievement, on each such
		// call.
		int totalTopLevel=0;
		for (int i=0; i<18; i++) {
			if (this.getSkillTier(i)==10) {
				totalTopLevel++;
			}
		}
		if (totalTopLevel>=9) {
			// 9 things maxed out achievement
			game.achievements.unlock(12);
		}
	}
	
	public void upgradeSkill(int selectedAction, int i) {
		// Out-of-range indices are ignored; a level only rises, so a lower i keeps the current
		// one, but caps are recomputed either way.
		if (selectedAction>=0 && selectedAction<skillLevels.length) {
			if (skillLevels[selectedAction]<i) {
				skillLevels[selectedAction]=i;
			}
			recalcSkillCaps();
		}
	}

	public void applyEffect(int type, int value, boolean increase) {
		game.songState.addEffort(type, value, increase);
	}

	public void setFlag(int id, boolean enable) {
		game.concertState.addHappiness(id, enable);
	}

	public void addStat(long value, int type) {
		// Every type also adds the value to money; the compound += narrows the long into the int
		// counters. Type -1 and unknown types change money only.
		switch (type) {
			case 0:
				singlesSold+=value;
				break;
			case 1:
				albumSales+=value;
				break;
			case 2:
				concertCount+=value;
				break;
			case 3:
				tourCount+=value;
				break;
			case 4:
				tourStops+=value;
				break;
			case 5:
				mediaAppearances+=value;
				break;
			case 6:
				radioPlays+=value;
				break;
			case 7:
				fansGained+=value;
				break;
			case 8:
				merchSales+=value;
				break;
			case 9:
				chartRank+=value;
				break;
			case 10:
				bonusIncome+=value;
				break;
			default:
				break;
		}
		money+=value;
		if (money>999999999L) {
			money=999999999L;
		}
		moneyText = GameUtil.addThousandsSeparatorsInt((int)money);
	}

	public void removeMember(Band member) {
		// Frees the genre for booking and refreshes the band list.
		this.bandHired[member.genre]=false;
		this.bandMembers.removeValue(member, true);
		game.bandList.reload(true);
	}

	public void collectLetter(BandMember panel, String text) {
		// Case-insensitive match of the first letter still missing; a letter already held gets the
		// repeat line, and the fourth letter adds the ROCK! label. With a null panel only the
		// sound and label show.
		boolean complete=false;
		if (text.equalsIgnoreCase(answerKeysList.get(0)) && !gotR) {
			gotR=true;
			complete=true;
		} else if (text.equalsIgnoreCase(answerKeysList.get(1)) && !gotO) {
			gotO=true;
			complete=true;
		} else if (text.equalsIgnoreCase(answerKeysList.get(2)) && !gotC) {
			gotC=true;
			complete=true;
		} else if (text.equalsIgnoreCase(answerKeysList.get(3)) && !gotK) {
			gotK=true;
			complete=true;
		}
		if (complete) {
			game.sounds.playLetterFound();
			if (gotC && gotK && gotO && gotR) {
				if (panel!=null) {
					panel.showSpeechDelayed(game.strings.getWordCompleteLine(), 0.0f);
				}
				game.effects.showLabel("ROCK!", 7, game.assets.highlightColor, 0.5f, 14);
			} else {
				if (panel!=null) {
					panel.showSpeechDelayed(game.strings.getLetterFoundLine(), 0.0f);
				}
			}
		} else {
			if (panel!=null) {
				panel.showSpeechDelayed(game.strings.getLetterRepeatLine(), 0.0f);
			}
		}
	}

	public void onNotice(Unit a) {
		// Only on screen 5 does a notice refresh the song layer's frames at the unit's x.
		if (game.screenId!=5) {
			return;
		}
		game.songLayer.refreshFrames(a.posX);
	}
	
	public void speak(String content) {
		speak(content, (BandMember)null);
	}

	public void say(String content) {
		speak(content);
	}

	public void showSpeech(String content) {
		speak(content);
	}

	public void loadState(String keyName, int slot) {
		// Defaults cover keys a save lacks; some differ from the constructor's values: showDelay 0
		// (with no offer open the next dailyUpdate calls startConcert), cityAvailable false,
		// sponsorIndex 0.
		game.prefs.beginLoad(keyName, slot);
		interviewCount=game.prefs.get(0, 0);
		dampingSteps=game.prefs.get(1, 0);
		totalQuestionsAnswered=game.prefs.get(2, 0);
		totalCorrectAnswers=game.prefs.get(3, 0);
		sponsorActive=game.prefs.get(4, false);
		sponsorIndex=game.prefs.get(5, 0);
		sponsorPay=game.prefs.get(6, 0);
		sponsorDays=game.prefs.get(7, 0);
		merchSold=game.prefs.get(8, 0);
		promoCount=game.prefs.get(9, 0);
		// The contract text is only read here; it is rebuilt after endLoad.
		String sScript=game.prefs.get(10, (String)null);
		fameLossProtected=game.prefs.get(11, false);
		teaserActive=game.prefs.get(12, false);
		teaserTimer=game.prefs.get(13, 0);
		hasBoost=game.prefs.get(14, false);
		boostLevel=game.prefs.get(15, 0);
		fansLossProtected=game.prefs.get(16, false);
		radioPlayed=game.prefs.get(17, false);
		mediaReady=game.prefs.get(18, false);
		awardCount=game.prefs.get(19, 0);
		lowMoodWarned=game.prefs.get(20, false);
		highMoodWarned=game.prefs.get(21, false);
		money=game.prefs.get(22, 0L);
		fame=game.prefs.get(23, 0.0f);
		fans=game.prefs.get(24, 0.0f);
		tilt=game.prefs.get(25, 0.0f);
		moodLevel=game.prefs.get(26, 0);
		devPoints=game.prefs.get(27, 0);
		energyBank=game.prefs.get(28, 0);
		bandPoints=game.prefs.get(29, 0);
		energy=game.prefs.get(30, 0);
		bandName=game.prefs.get(31, "ERROR");
		bandPromised=game.prefs.get(32, false);
		bandWon=game.prefs.get(33, false);
		recordDeal=game.prefs.get(34, false);
		labelSigned=game.prefs.get(35, false);
		tourCondition=game.prefs.get(36, 0);
		tourRunning=game.prefs.get(37, false);
		tourPaused=game.prefs.get(38, false);
		tourPauseTicks=game.prefs.get(39, 0);
		tourBroken=game.prefs.get(40, false);
		tourTimer=game.prefs.get(41, 0);
		tourWarned=game.prefs.get(42, false);
		gigPending=game.prefs.get(43, false);
		gigDaysLeft=game.prefs.get(44, 0);
		gigVenue=game.prefs.get(45, 0);
		
		albumSales=game.prefs.get(50, 0);
		singlesSold=game.prefs.get(51, 0);
		concertCount=game.prefs.get(52, 0);
		tourCount=game.prefs.get(53, 0);
		tourStops=game.prefs.get(54, 0);
		mediaAppearances=game.prefs.get(55, 0);
		radioPlays=game.prefs.get(56, 0);
		fansGained=game.prefs.get(57, 0);
		merchSales=game.prefs.get(58, 0);
		chartRank=game.prefs.get(59, 0);
		giftCount=game.prefs.get(60, 0);
		
		showActive=game.prefs.get(70, false);
		showLength=game.prefs.get(71, 0);
		showQuality=game.prefs.get(72, 0);
		showDelay=game.prefs.get(73, 0);
		showsPlayed=game.prefs.get(74, 0);
		showsWon=game.prefs.get(75, 0);
		showKind=game.prefs.get(76, 0);
		showPayout=game.prefs.get(78, 0);
		showVenueIndex=game.prefs.get(79, 0);
		
		eventTimer=game.prefs.get(81, -15);
		eventSeen=game.prefs.get(82, false);
		eventCount=game.prefs.get(83, 0);
		lastEventId=game.prefs.get(84, -1);
		milestoneProgress=game.prefs.get(85, 0);
		milestoneCount=game.prefs.get(86, 0);
		bonusIncome=game.prefs.get(87, 0);
		
		hypeBonus=game.prefs.get(88, 0);
		startCounter=game.prefs.get(90, 0);
		hypeLevel=game.prefs.get(91, 0);
		feedbackChoice=game.prefs.get(92, -1);
		
		yearStep=game.prefs.get(93, 0);
		monthStep=game.prefs.get(94, 0);
		weekStep=game.prefs.get(95, 0);

		gotR=game.prefs.get(97, false);
		gotO=game.prefs.get(98, false);
		gotC=game.prefs.get(99, false);
		gotK=game.prefs.get(100, false);
		
		for (int i=0; i<this.skillBoosts.length; i++) {
			skillBoosts[i]=game.prefs.get(i+110, 0);
		}
		for (int i=0; i<this.guidelineTimers.length; i++) {
			guidelineTimers[i]=game.prefs.get(i+200, 0);
		}

		for (int i=0; i<this.cityVisited.length; i++) {
			cityVisited[i]=game.prefs.get(i+1000, false);
			skillPoints[i]=game.prefs.get(i+1100, 0.0f);
			cityAvailable[i]=game.prefs.get(i+1200, false);
		}
		for (int i=0; i<this.traitLevels.length; i++) {
			traitLevels[i]=game.prefs.get(i+1300, 0);
		}
		
		// Pooled raw Arrays hold the ids until endLoad and are freed after the lookups.
		Array savedArtists=game.arrayPool.obtain();
		Array savedBands=game.arrayPool.obtain();
		
		// Five artist keys and four band keys; -1 marks an empty one.
		for (int i=0; i<5; i++) {
			savedArtists.add(Integer.valueOf(game.prefs.get(i+1400, -1)));
		}
		for (int i=0; i<4; i++) {
			savedBands.add(Integer.valueOf(game.prefs.get(i+1500, -1)));
		}
		// All keys are read before the loader is closed. Object lookups and the contract rebuild
		// below happen afterwards.
		game.prefs.endLoad();
		// Loaded artists and bands are added to the current lists, which nothing here clears
		// first. addArtist ignores a null lookup and takes the artist out of his hire list.
		for (int bandId : (Array<Integer>) savedArtists) {
			if (bandId!=-1) {
				BandMember bm = game.members.findById(bandId);
				addArtist(bm);
			}
		}
		for (int bandId : (Array<Integer>) savedBands) {
			com.sellero.tycoon.Band b = game.bandRoster.findTileById(bandId);
			if (b!=null) {
				addMember(b);
			}
		}
		game.arrayPool.free(savedArtists);
		game.arrayPool.free(savedBands);
		
		// Rebuilt with slot+1, the slot saveGame passed to contract.save.
		if (sScript!=null) {
			contract=new RecordingContract(sScript, slot+1, game);
		} else {
			contract=null;
		}
		// sponsorName is refreshed only for an active deal.
		if (sponsorActive) {
			sponsorName=game.sponsors.getName(sponsorIndex);
		}
		// Derived values are recomputed from the loaded data: order by band index, multipliers
		// from traits, tiers from skill points, caps, fame and fans levels (which also refresh the
		// milestone notices) and the artists' stats.
		sortMembers();
		
		recalcMultipliers();
		updateAllSkillTiers();
		recalcSkillCaps();
		updateFameLevel();
		updateFansLevel();
		updateArtistsMoney();
	}

	public void speak(String message, com.sellero.tycoon.BandMember source) {
		// Prefers a random idle artist (workState 0) other than source, then one in workState 1;
		// with neither, nothing is said.
		com.sellero.tycoon.BandMember bm=null;
		shuffleArtists();
		for (BandMember b : this.shuffledArtists) {
			if (b==source) {
				continue;
			}
			if (b.getWorkState()==0) {
				bm=b;
				break;
			}
		}
		if (bm==null) {
			for (com.sellero.tycoon.BandMember b : this.shuffledArtists) {
				if (b==source) {
					continue;
				}
				if (b.getWorkState()==1) {
					bm=b;
					break;
				}
			}
		}
		if (bm!=null) {
			bm.showSpeechDelayed(message, 0.0f);
		}
	}

	public void endInterview(boolean finished) {
		String s="";

		// Quitting gives only the text: no mood, topic or skillpoint change.
		if (!finished) {
			s+= "You quit the interview before it was finished, and therefore the article was never made. You lost your chance to improve your band's image this time.";
		} else {
			// With at least one correct answer the topic is remembered in feedbackChoice.
			if (correctAnswers>0) {
				feedbackChoice=interviewChoice;
				s+="Your artists managed to answer ";
				if (correctAnswers==1) {
					s+="just one question. Well, it's better than nothing.";	
				} else if (correctAnswers==5) {
					s+="all of the questions! Well done!";
				} else {
					s+=correctAnswers+" questions. ";
					if (correctAnswers==2) {
						s+="There's a lot of room for improvement.";
					} else if (correctAnswers==3) {
						s+="Not bad!";
					} else {
						s+="Good job!";
					}
				}
				// Five correct answers raise mood by one; three or four only while mood is below
				// 3.
				if (correctAnswers==5) {
					game.band.changeMood(1);
				} else if (correctAnswers>=3 && game.band.moodLevel<3) {
					game.band.changeMood(1);
				}
				s+= "\r\n\r\nThe band behaved as you instructed, and therefore ";
				// The effect scales with correct answers: 4 correct on the fans topic call
				// addFans(160) before its own scaling; reputation moves 1.5 per answer.
				if (interviewChoice==0) {
					game.band.addFame(correctAnswers*50.0f);
					s+="your fame has increased.";
				} else if (interviewChoice==1) {
					game.band.addFans(correctAnswers*40.0f);
					s+="you have gained some new fans.";
				} else if (interviewChoice == 2) {
					game.band.steer(correctAnswers*1.5f, true);
					s+="you reputation has become better.";
				} else if (interviewChoice == 3) {
					game.band.steer(-correctAnswers*1.5f, true);
					s+="your reputation has become worse.";
				}
				if (game.genreManager.interviewSkillpoints > 0) {
					int pts=game.genreManager.interviewSkillpoints*correctAnswers;
					// The int/boolean addMoney adds skillpoints (bandPoints), not money, without
					// genre progress.
					game.band.addMoney(pts, false);
					s+="\r\n\r\nYou also got "+pts+" skillpoints";
					if (correctAnswers==5) {
						// The development point in the text is given through addEnergy(1).
						game.band.addEnergy(1);
						s+= ", plus a development point.";
					} else {
						s+=".";
					}
				}
				if (correctAnswers==5) {
					// achievement for all right interview
					game.achievements.unlock(21);
				}
			} else {
				s+="Your artists failed the interview session completely. The answers they gave didn't make any sense, and therefore the article was never made. Better luck next time!";
			}
		}
		
		// The result popup is shown before switching back to the screen in interviewType.
		game.popupLayer.show(new MessageEvent(s, "END OF INTERVIEW"));
		switch (interviewType) {
			case 5:
				game.showScreen(5, true);
				break;
			case 12:
				game.showScreen(12, true);
				break;
			case 20:
				game.showScreen(20, true);
				break;
			default:
				game.showScreen(interviewType, true);
				break;
		}
	}
	
	public boolean isTouring() {
		if (tourStage>0) {
			return true;
		}
		return false;
	}

	public void updateMembers() {
		// Runs only with a label: counts the booked search down, then advances every label band's
		// day.
		if (!hasMembers) {
			return;
		}		
		if (gigPending) {
			gigDaysLeft--;
			if (gigDaysLeft<=0) {
				gigPending=false;
				// Trigger creation of a candidate band!
				hireMember();
			}
		}
		for (int i=0; i<bandMembers.size; i++) {
			com.sellero.tycoon.Band b=bandMembers.get(i);
			b.dailyUpdate(game);
		}
	}
	
	public void hireMember() {
		// Offers a free band for gigVenue when a slot is left; with none, gigPending stays as it
		// was.
		if (!hasMembers) {
			return;
		}		
		if (bandMembers.size<getMaxMembers()) {
			game.popupLayer.show(new BandFoundEvent(game.bandRoster.findFreeTile(gigVenue)));
			gigPending=false;
		}
	}

	public boolean hasSlotFree() {
		// The slot rule canBook also applies: four bands, or getMaxMembers.
		if (bandMembers.size==4) {
			return false;
		}
		if (bandMembers.size>=getMaxMembers()) {
			return false;
		}
		return true;
	}

	public int getHireCost() {
		// Energy per search: 3 plus one per band, so with two bands it costs 5.
		return bandMembers.size+3;
	}

	public int getMaxMembers() {
		return baseSlots+game.genreManager.extraSlots;
	}

	/** Hiring is open while fewer artists than maxMembers play. */
	public boolean isAvailable() {
		return artists.size<maxMembers;
	}

	/** The index-th artist available for a place (the line-up's candidates), null past the end. */
	public BandMember getMember(int slot, int index) {
		// The index is checked against the place's hire list size, so a bad index gives null.
		return index>=0 && index<getCount(slot) ? getPool(slot).get(index) : null;
	}

	public BandMember getUnitType(int index) {
		return index<artists.size ? artists.get(index) : null;
	}

	/** The singer, or else the first artist; null with no artists. */
	public BandMember getActiveMember() {
		BandMember member=getMember(0);
		// getMember(0) is the singer's place; the first artist is the fallback.
		if (member==null && artists.size>0) {
			member=artists.get(0);
		}
		return member;
	}

	public int countMembersWithJob(int job) {
		int count=0;
		for (int i=0; i<artists.size; i++) {
			if (artists.get(i).jobType==job) {
				count++;
			}
		}
		return count;
	}

	public void logMemberEvent(String message, BandMember member) {
		addMessage(message, member);
	}

	/** The label has room for another band: the first free slot offers the search. */
	public boolean hasQueued() {
		return hasSlotFree();
	}

	public int queuedCount() {
		return getMaxMembers();
	}

	/** Label bands' fees (HelpOptionsEvent, ReadyToRecordEvent) are paid in development points. */
	public int getAvailableSlots() {
		return devPoints;
	}

	/** Hires the candidate band the recruit menu offered. */
	public void confirmRecruit() {
		hireMember();
	}

	/** Recomputes bandLevel as the sum of the artists' levels. */
	public void recalculateTotal() {
		int total=0;
		for (int i=0; i<artists.size; i++) {
			total+=artists.get(i).getLevel();
		}
		bandLevel=total;
	}

	/** A random artist gets full energy. */
	public void applyRandomBoost() {
		// Any artist can be picked, busy ones included, unlike boostAllArtists.
		if (artists.size>0) {
			BandMember b=artists.get(game.random.range(0, artists.size-1));
			b.setEnergy(1000.0f);
			b.playEffect(0.0f);
		}
	}

	/** A random artist gets full practice progress. */
	public void applyRandomEffect() {
		if (artists.size>0) {
			BandMember b=artists.get(game.random.range(0, artists.size-1));
			b.setPracticeProgress(1000.0f);
			b.playEffect(0.0f);
		}
	}

	public void resetArtistList() {
		resetArtists();
	}

	public boolean canFight() {
		return artists.size>0 && !isTouring();
	}

	public boolean isActive() {
		return artists.size>0;
	}

	public boolean hasActiveCareer() {
		// Example: steps bought totalling 3 put the year at 2013; the career runs while that is
		// before getCareerEndYear.
		return getYear()<getCareerEndYear();
	}

	public boolean egoEnabled() {
		return artists.size>1;
	}

	public boolean canAcceptSpecialEvent() {
		return artists.size>0 && showActive && !isTouring();
	}

	/** The segments a show needs are the vote target of resolveShow. */
	public int getSegmentsRequired() {
		return getTourCapacity();
	}

	public void setCompletedActs(int count) {
		// The count is the vote total resolveShow compares with getTourCapacity.
		completedActs=count;
		resolveShow(count);
	}

	public void addBattleRecord(int result) {
		// A result of 0 clears both flags.
		battleRecord+=result;
		wonLastBattle=result>0;
		lostLastBattle=result<0;
	}

	/** Respect also charges the special move, up to 500. */
	public void addRespect(int amount) {
		respect+=amount;
		// Example: 3 respect adds 300 charge; 6 would reach the 500 cap.
		specialCharge+=amount*100;
		if (specialCharge>500) {
			specialCharge=500;
		}
	}

	public void useSpecial() {
		specialCharge-=500;
		if (specialCharge<0) {
			specialCharge=0;
		}
	}

	public void addLosses(int hits, boolean notify) {
		losses+=hits;
	}

	public void addCoins(int coins, boolean themeActive) {
		// Coins go to skillpoints through the int/boolean addMoney, with genre progress when
		// themeActive.
		addMoney(coins, themeActive);
	}

	public void addMembers(int fans, boolean notify) {
		addFans((float) fans);
	}

	public int getTokens() {
		return tokens;
	}

	public void addTokens(int amount) {
		tokens+=amount;
	}

	/** Each potion bought the same way costs more than the last. */
	public int getLifePotionCost() {
		// Example: the third money potion costs 300,000; skill and token prices rise by 10 and 5
		// per purchase.
		return 100000*(lifePotionsBought+1);
	}

	public int getSkillCost() {
		return 10*(skillsBought+1);
	}

	public int getTokenCost() {
		return 5*(tokensBought+1);
	}

	public int getFixCount() {
		return fixCount;
	}

	public void addFixCount(int amount) {
		fixCount+=amount;
	}

	public void addFulfilledContracts(int amount) {
		fulfilledContracts+=amount;
	}

	public void addYearEndPoints(int amount) {
		yearEndPoints+=amount;
		unspentPoints+=amount;
	}

	/** A genre level up raises the band's level. */
	public void addProgress(int amount) {
		level+=amount;
	}

	public void countAwardCeremony(int amount) {
		awardCeremonies+=amount;
	}

	/** The pending action's days start as the bonus days of the increased stats (status 15). */
	public void applyPendingAction() {
		// The pending days move into bonusDays and the pending count is cleared.
		bonusDays=pendingAction;
		pendingAction=0;
	}

	public void prepareTour() {
		tourCondition=maxTourCondition;
	}

	/** The perks' bonuses by index: apparel, household, toys, vice, media. */
	public int getPerkBonus(int index) {
		// The array is rebuilt on each call; index must be 0..4.
		int[] bonuses={game.perks.apparelBonus, game.perks.householdBonus, game.perks.toyBonus, game.perks.viceBonus, game.perks.mediaBonus};
		return bonuses[index];
	}

	public int getPerkPercent(int index) {
		return getPerkBonus(index);
	}

	public boolean hasUpgrade(int id) {
		com.a.a.upgrade.Upgrade u=game.settingsState.findById(id);
		return u!=null && u.count>0;
	}

	public boolean hasFlag(int id) {
		return hasUpgrade(id);
	}

	public boolean hasStatus(int id) {
		return hasUpgrade(id);
	}

	/** A studio level bought: each level adds 15% to home-studio recordings. */
	public void updateStudio() {
		studioCount++;
		// Example: three studio levels give 45%.
		homeStudioBonus=studioCount*15;
	}

	public void setVolumeLevel(int level) {
		volumeLevel=level;
		// Example: level 4 gives liveFactor 1.2.
		liveFactor=1.0f+level*0.05f;
	}

	public void setGenreState(int state) {
		genreState=state;
	}

	public void setStudioLimit(int limit, boolean notify) {
		studioLimit=limit;
	}

	/** The writer's block days come in steps of 150 (Album's review): level 1 or 2. */
	public int getWriterBlockLevel() {
		// Integer division: 300 days give level 2, 149 give 0.
		return writerBlockDays/150;
	}

	public int getWriterBlockPenalty() {
		// One penalty point per 10 writer's block days: 150 days give 15.
		return writerBlockDays/10;
	}

	public int getBasePromotion() {
		return getStartingPublicity();
	}

	public void stopAlbumPromotion() {
		promotingAlbum=false;
		promotionWeek=0;
		campaign=null;
	}

	/** Daily: the album promotion's week turns and its campaign counts down, the contract cooldown runs out, and the band level is recomputed. */
	public void updateSchedule() {
		if (promotingAlbum) {
			// promotionWeek returns to 0 every seventh call, which is when weeksLeft drops: two
			// weeks left end after 14 calls.
			promotionWeek=(promotionWeek+1)%7;
			if (promotionWeek==0 && campaign!=null) {
				campaign.weeksLeft--;
				if (campaign.weeksLeft<=0) {
					stopAlbumPromotion();
				}
			}
		}
		// The composition ends after 100 calls.
		if (composition.active && ++composition.progress>=100) {
			composition.active=false;
		}
		if (contractCooldown>0) {
			contractCooldown--;
		}
		recalculateTotal();
	}

	public void triggerSeasonalEvent() {
		rollRandomEvent();
	}

	public void resetEvents() {
		eventCount=0;
		lastEventId=-1;
	}

	/** The ROCK letters are what a guideline costs. */
	public boolean hasFreeSlot() {
		return hasAllLetters();
	}

	public void commit() {
		resetLetters();
	}

	/** The label's quick slot: opens the own record label. */
	public void openLabel() {
		// labelValue records how many bands the label had when it was opened.
		labelValue=bandMembers.size;
		hireMember();
	}

	public String getReputationText() {
		String txt = "";
		// Levels 0..18 with 9 neutral; each level away from 9 is 10%: level 6 reads 30% more with
		// aggressive genres and 30% less with emotional ones.
		int rep=this.getReputationLevel();
		if (rep==9) {
			txt+="You are known to be totally neutral, not particularly good or bad. Reputation doesn't affect your public image in any way.";
		} else if (rep<9) {
			int stuff1 = (9-rep)*10;
			txt+="People say that you are "+game.strings.reputationNames[rep];
			txt+=". You will get "+Integer.toString(stuff1)+"% more fans and popularity when your genre is aggressive, but also "+Integer.toString(stuff1)+"% less fans and popularity when your genre is emotional.";
			
		} else {
			int stuff1=(rep-9)*10;
			txt+="People say that you are "+game.strings.reputationNames[rep];
			txt+=". You will get "+Integer.toString(stuff1)+"% more fans and popularity when your genre is emotional, but also "+Integer.toString(stuff1)+"% less fans and popularity when your genre is aggressive.";
			
		}
		// The larger of merch incomes 3 and 2 is quoted.
		int mv=Math.max(game.albums.merchIncome(3), game.albums.merchIncome(2));
		if (mv>0) {
			if (rep==9) {
				txt+=" However, you will receive "+GameUtil.addThousandsSeparatorsInt(mv)+"$ each day from merchandize sales.";
			} else {
				txt+=" You will receive "+GameUtil.addThousandsSeparatorsInt(mv)+"$ each day from merchandize sales.";
			}
		}
		return txt;
	}

	public int getReputationLevel() {
		int rep=getReputation();
		return this.getReputationLevelOf(rep);
	}
	
	public int getReputation() {
		// The ceiling of |tilt|/maxTilt×100 with the sign kept, so any non-zero tilt reads at
		// least ±1: tilt 100 gives 67, tilt -1 gives -1.
		int level=0;
		if (tilt>0) {
			float val=tilt/maxTilt;
			val*=100.0f;
			level= (int)Math.ceil(val);
		} else if (tilt<0) {
			float val=-tilt/maxTilt;
			val*=100.0f;
			level= -(int)Math.ceil(val);
		}

		if (level>100) {
			level=100;
		}
		if (level<-100) {
			level=-100;
		}
		return level;
	}

	public void assignQuestion() {
		// The first random idle artist is the one asked; if he is inactive he refuses and no one
		// else is tried. Only without an idle artist is an active one in workState 1 taken.
		BandMember bm=null;
		shuffleArtists();
		for (com.sellero.tycoon.BandMember b : this.shuffledArtists) {
			if (b.getWorkState()==0) {
				bm=b;
				if (!b.isActive) {
					bm.showSpeechDelayed("Not for me", 0.0f);
					return;
				}
				break;
			}
		}
		if (bm==null) {	
			// Fall back to an artist in the next work state
			for (com.sellero.tycoon.BandMember b : this.shuffledArtists) {
				if (b.getWorkState()==1 && b.isActive) {
					bm=b;
					break;
				}
			}
		}
		if (bm!=null) {
			bm.showSpeechDelayed(game.strings.getQuestionLine(), 0.0f);
		}
	}
	
	public void boostAllArtists() {
		// Active artists with workState below 2 get full energy.
		for (int i=0; i<artists.size; i++) {
			com.sellero.tycoon.BandMember b = artists.get(i);
			if (!b.isActive) {
				continue;
			}
			if (b.workState>=2) {
				continue;
			}
			b.setEnergy(1000.0f);
			b.playEffect(0.0f);
		}
	}
	
	public void reduceAllArtists() {
		// Active artists with workState below 2 get full practice progress.
		for (int i=0; i<artists.size; i++) {
			com.sellero.tycoon.BandMember b = artists.get(i);
			if (!b.isActive) {
				continue;
			}
			if (b.workState>=2) {
				continue;
			}
			b.setPracticeProgress(1000.0f);
			b.playEffect(0.0f);
		}
	}
	
	public boolean canTakeAction() {
		if (game.songState.recording) {
			return false;
		}
		return true;
	}
	
	public void backupTraits() {
		// Pairs with restoreTraits: the copy and devPoints are taken, and traitsChanged marks any
		// upgradeTrait after.
		traitsChanged=false;
		for (int i=0; i<this.traitLevels.length; i++) {
			savedTraits[i]=traitLevels[i];   
		}
		savedPoints=devPoints;
	}
	
	
	public void restoreTraits() {
		// Only upgradeTrait sets traitsChanged; incrementTrait does not, so its raises are not
		// undone here.
		if (traitsChanged) {
			for (int i=0; i<traitLevels.length; i++) {
				traitLevels[i]=savedTraits[i];
			}
			recalcMultipliers();
			traitsChanged=false;
			devPoints=savedPoints;
		}
	}
	
	public int getLastSkillStep() {
		// 15000 − 12300 = 2700, the step used from level 10 on.
		int step=levelThresholds[levelThresholds.length-1]-levelThresholds[levelThresholds.length-2];
		return step;
	}
	
	public int getFameStep() {
		if (fameLevel>=10) {
			return getLastSkillStep();
		}
		// Example: level 3 needs 1500 − 770 = 730 more for level 4.
		int step=levelThresholds[fameLevel+1]-levelThresholds[fameLevel];
		return step;
	}
	
	public int getFansStep() {
		if (fansLevel>=10) {
			return getLastSkillStep();
		}
		int step=levelThresholds[fansLevel+1]-levelThresholds[fansLevel];
		return step;
	}
	
	public void updateArtistPlays() {
		for (int i=0; i<artists.size; i++) {
			BandMember bm = artists.get(i);
			
			// Chance = artist skill + question bonus + genre interview bonus − penalty level 6,
			// then ±15 by mood state, clamped 1..100. Example: skill 40 on question 2 with mood
			// state 2 gives 40 + 20 + 15 = 75. questionNo must be at least 1, so setInterviewTopic
			// runs first.
			int val=bm.getSkill()+moodBonuses[questionNo-1]+game.genreManager.interviewBonus-game.penalties.levelOf(6);
			if ((bm.getMoodState()==1 || bm.getMoodState()==3)) {
				val-=15;
			} else if ((bm.getMoodState()==2 || bm.getMoodState()==4)) {
				val+=15;
			}
			
			if (val<1) {
				val=1;
			} else if (val>100) {
				val=100;
			}
			successChance[i]=val;
		}
	}
	
	public void nextQuestion() {
		// One question per artist: with three artists the interview ends after question 3.
		if (questionNo==artists.size) {
			endInterview(true);
		} else {
			questionNo++;
			game.sounds.play(18);
			updateQuestionText();
			updateArtistPlays();
			game.interviewScreen.refreshQuestion();
		}
	}
	
	public void updateQuestionText() {
		// startInterview counts the interview first, so the fourth, eighth … 28th use the special
		// sets; others draw questions 1..5 from the string pools.
		if (interviewCount==4) {
			questionText=game.strings.questionsAt4[questionNo-1];
		} else if (interviewCount==8) {
			questionText=game.strings.questionsAt8[questionNo-1];
		} else if (interviewCount==12) {
			questionText=game.strings.questionsAt12[questionNo-1];
		} else if (interviewCount==16) {
			questionText=game.strings.questionsAt16[questionNo-1];
		} else if (interviewCount==20) {
			questionText=game.strings.questionsAt20[questionNo-1];
		} else if (interviewCount==24) {
			questionText=game.strings.questionsAt24[questionNo-1];
		} else if (interviewCount==28) {
			questionText=game.strings.questionsAt28[questionNo-1];
		} else {
			switch (questionNo) {
				case 1:
					questionText=game.strings.getQuestion1();
					break;
				case 2:
					questionText=game.strings.getQuestion2();
					break;
				case 3:
					questionText=game.strings.getQuestion3();
					break;
				case 4:
					questionText=game.strings.getQuestion4();
					break;
				case 5:
					questionText=game.strings.getQuestion5();
					break;
				default:
					break;
			}
		}
		
		switch (questionNo) {
			case 1:
				difficultyText="Difficulty: EASY";
				break;
			case 2:
				difficultyText="Difficulty: QUITE EASY";
				break;
			case 3:
				difficultyText="Difficulty: CHALLENGING";
				break;
			case 4:
				difficultyText="Difficulty: TOUGH";
				break;
			case 5:
				difficultyText="Difficulty: VERY HARD";
				break;
			default:
				break;
		}
	}
	
	public void startSponsor() {
		sponsorActive=true;
		game.notices.addSlot(12, null);
	}

	public void endTimedDeal() {
		timedDealActive=false;
		timedDealDays=0;
	}

	public void endSponsor() {
		sponsorActive=false;
		game.notices.removeSlot(12, null);
		game.popupLayer.show(new MessageEvent("Your sponsorship deal with "+sponsorName+" has ended.", "SPONSORSHIP ENDS"));
	}

	public void updateMilestones() {
		// Example: fame level 2 and fans level 4 raise slot 8. The early return skips the fame
		// check, but while fans are that far ahead fame cannot be twice the fans, and the call
		// that set fansAheadOfFame already cleared fameAheadOfFans.
		if (this.fansLevel>1 && fansLevel>=(fameLevel*2)) {
			if (fansAheadOfFame) {
				return;
			}
			fansAheadOfFame=true;
			game.notices.addSlot(8, null);
		} else {
			if (fansAheadOfFame) {
				fansAheadOfFame=false;
				game.notices.removeSlot(8, null);
			}
		}

		if (this.fameLevel>1 && fameLevel>=(fansLevel*2)) {
			if (!fameAheadOfFans) {
				fameAheadOfFans=true;
				game.notices.addSlot(9, null);
			}
		} else {
			if (fameAheadOfFans) {
				fameAheadOfFans=false;
				game.notices.removeSlot(9, null);
			}
		}
	}
	
	public int getEnergy() {
		return energy;
	}
	
	public void showSponsorOffer() {
		game.popupLayer.show(new SponsorNotice(sponsorName, sponsorPay, sponsorDays));
	}

	public void offerSponsorDeal() {
		// No offer during a deal. adjust is reputation/10 truncated, so reputation −9..9 gives no
		// offer and ±100 is clamped to ±9.
		if (sponsorActive) {
			return;
		}
		int rep=getReputation();
		int adjust=rep/10;
		if (adjust!=0) {
			if (adjust>=10) {
				adjust=9;
			} else if (adjust<=-10) {
				adjust=-9;
			}
			sponsorIndex=game.sponsors.pickSponsor(adjust);
			sponsorName=game.sponsors.getName(sponsorIndex);
			sponsorPay=game.sponsors.getPay(sponsorIndex);
			// Pay steps: genre bonus percent, difficulty (×2 easy, ×0.75 hard with int
			// truncation), then rounded down to hundreds. Example: 12345 with a 20% bonus is
			// 14814, and 14800 at normal difficulty.
			if (game.genreManager.sponsorBonusPercent>0) {
				sponsorPay*=game.genreManager.sponsorBonusPercent+100;
				sponsorPay/=100;
			}
			if (game.difficulty==0) {
				sponsorPay*=2;
			} else if (game.difficulty==2) {
				sponsorPay*=0.75f;
			}
			sponsorPay/=100;
			sponsorPay*=100;
			
			// 12..24 months of 30 days; the offer shows the month count.
			int rng2=game.random.range(12, 24);
			sponsorDays=rng2*30;
			game.popupLayer.show(new SponsorshipOffer(sponsorName, sponsorPay, rng2));
		}
	}
	
	public int getTourBonus() {
		// Per tick of a running tour: condition × 10, 8 or 6 by difficulty; condition 20 at normal
		// gives 160.
		int pay=0;
		switch (game.difficulty) {
			case 0:
				pay=tourCondition*10;
				break;
			case 1:
				pay=tourCondition*8;
				break;
			case 2:
				pay=tourCondition*6;
				break;
			default:
				pay=tourCondition*10;
				break;
		}
		return pay;
	}
	
	public int getTourPay() {
		// Example: maximum 20 at condition 12 costs 8000, or 24000 when broken.
		int pay=(maxTourCondition-tourCondition)*1000;
		if (tourBroken) {
			pay*=3;
		}
		return pay;
	}
	
	public boolean canStartTour() {
		if (!onTour) {
			return false;
		}
		if (tourBroken) {
			return false;
		}
		if (tourPaused) {
			return false;
		}
		return true;
	}
	
	public void resetTour() {
		tourBroken=false;
		tourPaused=false;
		tourCondition=maxTourCondition;
		tourWarned=false;
	}

	public void tickTour() {
		if (!onTour) {
			return;
		}
		
		// A pause counts down and then restores the tour fully with the repaired notice, whether
		// or not it is running.
		if (tourPaused) {
			tourPauseTicks--;
			if (tourPauseTicks<=0) {
				tourBroken=false;
				tourPaused=false;
				tourCondition=maxTourCondition;
				tourWarned=false;
				
				game.popupLayer.show(new StudioRepairedNotice());
			}
			return;
		}
		if (!tourRunning || tourBroken) {
			return;
		}
		// No wear or earnings on screen 12 while the song state's genreIndex is 4.
		if (game.screenId==12 && game.songState.genreIndex==4) {
			return;
		}
		// Earnings go to addStat type 1, so they count as album sales and money.
		addStat((long)getTourBonus(), 1);
		tourTimer++;
		int limit=12;
		if (game.difficulty==0) {
			limit=12;
		} else if (game.difficulty==1) {
			limit=10;
		} else if (game.difficulty==2) {
			limit=8;
		}
		// The condition drops once per 12, 10 or 8 ticks by difficulty. At half the maximum or
		// below, the first drop shows the warning offer and each later drop has a 5% chance (roll
		// 0..4 of 0..99) to break the tour. Example: maximum 20 warns when it reaches 10.
		if (tourTimer>=limit) {
			tourTimer=0;
			tourCondition--;
			if (tourCondition<0) {
				tourCondition=0;
			}
			if (tourCondition<=maxTourCondition/2) {
				if (!tourWarned) {
					game.popupLayer.show(new StudioDamagedOffer(false, game));
					tourWarned=true;
				} else {
					int damAvoid=game.random.range(0, 99);
					int damPct=5;
					if (damAvoid<damPct) {
						tourBroken=true;
						tourRunning=false;
						game.popupLayer.show(new StudioDamagedOffer(true, game));
					}
				}
			}
		}
	}

	public String getFanLevelText(boolean changed, boolean positive) {
		String newFansText = "";
		
		if (changed) {
			if (positive) {
				newFansText+="Your fans level has increased to "+getFansLevel()+". ";
			} else {
				newFansText+="Your fans level has decreased to "+getFansLevel()+". ";
			}
		} else {
			newFansText+="Your fans level is "+getFansLevel()+". ";
		}
		if (fansLevel==0) {
			newFansText+="You won't get any bonuses";
			if (changed) {
				newFansText+=" anymore.";
			} else {
				newFansText+=".";
			}
		} else {
			newFansText+="This amount of fans will have ";
			switch (fansLevel) {
				case 1:
					newFansText+="a tiny";
					break;
				case 2:
					newFansText+="a small";
					break;
				case 3:
					newFansText+="a decent";
					break;
				case 4:
					newFansText+="a noticeable";
					break;
				case 5:
					newFansText+="a considerable";
					break;
				case 6:
					newFansText+="a good";
					break;
				case 7:
					newFansText+="a big";
					break;
				case 8:
					newFansText+="a very big";
					break;
				case 9:
					newFansText+="a huge";
					break;
				case 10:
					newFansText+="a gigantic";
					break;
				default:
					break;
			}
			
			newFansText+=" effect on your future record sales.";
			int mvAlb=game.albums.merchIncome(0);
			if (mvAlb>0) {
				newFansText+=" You will also receive "+GameUtil.addThousandsSeparatorsInt(mvAlb)+"$ each day during tours from merchandize sales. ";
			}
		}
		return newFansText;
	}
	
	public void tickDay() {
		// Milestones pay only when enabled; progress of 500 resets and gives one reward, a concert
		// boost on screen 20 or a song effort boost on screen 12.
		if (!milestoneEnabled) {
			return;
		}
		if (milestoneProgress>=500) {
			milestoneProgress=0;
			milestoneCount++;
			
			if (game.screenId==20) {
				game.concertState.addQuarterHappiness();
				game.concertView.updateMeter();
			} else if (game.screenId==12) {
				game.songState.boostEffort();
				game.songView.showBanner();
			}
			game.sounds.playReward();
		}
	}

	public void addFame(float f) {
		// Gains: damping 0.85 per step, salesMult, genre bonus percent, fameMultiplier, ×0.65
		// under guideline 2, the fame member bonus, (1 + genre popularity/100) and difficulty.
		// Example: 100 with two damping steps is 72.25, salesMult 1.2 makes 86.7, popularity 20
		// makes 104.04. Losses scale by penalty factor 8 and by 0.6 when protected.
		int oldFameLevel=getFameLevel();
		float points=1.0f;
		int genreIndex=game.genreManager.getPopularity(game.genreManager.getCurrentGenre());

		if (f>0) {
			for (int a=0; a<dampingSteps; a++) {
				f*=0.85f;
			}
			f = salesMult*f;
			if (game.genreManager.bonusFame > 0) {
				f*=(game.genreManager.bonusFame+100.0f)/100.0f;
			}
			
			f*=game.genreManager.fameMultiplier;
			if (this.isGuidelineActive(2)) {
				f*=0.65f;
			}

			// Musicians with fame bonus help get fame
			f=f*(getMemberBonus(4)+100.0f)/100.0f*(genreIndex/100.0f+1.0f);
			
			if (game.difficulty==0) {
				f*=1.5f;
			} else if (game.difficulty==2) {
				f*=0.8f;
			}
			points*=f;
		} else {
			points=f;
			points*=game.penalties.getFactor(8, true);
			if (fameLossProtected) {
				points*=0.6f;
			}
		}
		points*=1.0f;
		// Clamped to 0..15000; a level change shows the label and a popup, and level 10 unlocks
		// the achievement on each call there.
		fame+=points;
		if (fame<0) {
			fame=0;
		} else if (fame>getMaxLevel()) {
			fame=getMaxLevel();
		}
		
		boolean fl=false;
		updateFameLevel();
		if (fameLevel!=oldFameLevel) {
			if (fameLevel>oldFameLevel) {
				game.effects.showLabel("FAME LEVEL UP", 1, game.assets.positiveColor, 0.0f, 10);
				fl=true;
			} else {
				game.effects.showLabel("FAME LEVEL DOWN", 6, game.assets.negativeColor, 0.0f, 87);
			}
			String levelTxt=getFameLevelText(true, fl);
			String title2="FAME LEVEL DOWN";
			if (fl) {
				title2="FAME LEVEL UP";
			}
			game.popupLayer.show(new MessageEvent(levelTxt, title2, 7));
		}
		if (getFameLevel()==10) {
			//achievement!
			game.achievements.unlock(8);
		}
	}
	
	public void setInterviewTopic(int index) {
		// Starts the first question: topic, question 1, its text and chances, with answering
		// cleared.
		interviewChoice=index;
		
		questionNo=1;

		updateQuestionText();
		updateArtistPlays();
		animTimer = 0.0f;
		answering = false;
		game.sounds.play(18);
		game.interviewScreen.refreshQuestion();
	}

	public void notifyReputationChange(int rep1, int rep2) {
		// A popup appears only when the level (0..18) changes, not on every shift.
		int l1=getReputationLevelOf(rep1), l2=getReputationLevelOf(rep2);
		if (l1!=l2) {
			String amsg = "";
			String title2="REPUTATION DOWN";
			if (l2>l1) {
				title2="REPUTATION UP";
				amsg+="Your reputation has taken a big step towards ";
				amsg+="good.";
			} else {
				amsg+="Your reputation has taken a big step towards ";
				amsg+="evil.";
			}
			amsg+=" ";
			amsg+=getReputationText();
			game.popupLayer.show(new MessageEvent(amsg, title2, 8));
		}
	}

	public void addMoney(int amount, boolean themeActive) {
		// Skillpoints, not money: kept within 0..9999, with genre progress added when themeActive
		// and a subgenre exists. Example: 9990 plus 20 stays 9999.
		if (themeActive && game.genreManager.hasSubgenre()) {
			game.genreManager.addProgress(amount);
		}
		bandPoints += amount;
		if (bandPoints>9999) {
			bandPoints=9999;
		}
		if (bandPoints<0) {
			bandPoints=0;
		}
	}

	public void addMember(Band member) {
		// No size or duplicate check here; the genre is marked hired.
		this.bandMembers.add(member);
		this.bandHired[member.genre]=true;
	}

	public void removeArtist(BandMember artistObj) {
		// Removes by identity; the artist does not return to a hire list here (hireCurrent does
		// that itself).
		if (artistObj!=null) {
			artists.removeValue(artistObj, true);
		}
	}

	/**
	 * While an album's songs are written the spend goes to the song. During a challenge it is
	 * banked. Otherwise the call only reports false. Earnings are tracked before any of this,
	 * whatever the result.
	 */
	public boolean trySpend(int free, int scrap, boolean subtract) {
		boolean res=true;
		// res starts true: the album path returns the song's result, the transition path true
		// after banking free, and otherwise false. scrap is used only on the album path.
		if (subtract && game.genreManager.hasSubgenre()) {
			game.genreManager.addProgress(free);
		}
		if (game.songState.albumInProgress) {
			res=game.songState.addSkillPoints(free, scrap);
		} else {
			if (game.genreManager.isTransitioning()) {
				energyBank+=free;
			} else {
				res=false;
			}
		}
		return res;
	}

	public String getFameLevelText(boolean changed, boolean positive) {
		String newFansText = "";
		
		if (changed) {
			if (positive) {
				newFansText+="Your fame level has increased to "+getFameLevel()+". ";
			} else {
				newFansText+="Your fame level has decreased to "+getFameLevel()+". ";
			}
		} else {
			newFansText+="Your fame level is "+getFameLevel()+". ";
		}
		if (fameLevel==0) {
			newFansText+="You won't get any bonuses";
			if (changed) {
				newFansText+=" anymore.";
			} else {
				newFansText+=".";
			}
		} else {
			newFansText+="The starting publicity of your albums is ";
			newFansText+=getStartingPublicity()+"%. ";
			newFansText+="This ";
			switch (fameLevel) {
				case 1:
					newFansText+="tiny";
					break;
				case 2:
					newFansText+="small";
					break;
				case 3:
					newFansText+="decent";
					break;
				case 4:
					newFansText+="noticeable";
					break;
				case 5:
					newFansText+="considerable";
					break;
				case 6:
					newFansText+="good";
					break;
				case 7:
					newFansText+="big";
					break;
				case 8:
					newFansText+="very big";
					break;
				case 9:
					newFansText+="huge";
					break;
				case 10:
					newFansText+="gigantic";
					break;
				default:
					break;
			}
			newFansText+=" amount of fame will also make it ";
			switch (fameLevel) {
				case 1:
					newFansText+="a tiny bit easier";
					break;
				case 2:
					newFansText+="a little bit easier";
					break;
				case 3:
					newFansText+="somewhat easier";
					break;
				case 4:
					newFansText+="less painful";
					break;
				case 5:
					newFansText+="quite easy";
					break;
				case 6:
					newFansText+="much easier";
					break;
				case 7:
					newFansText+="much faster";
					break;
				case 8:
					newFansText+="very much easier";
					break;
				case 9:
					newFansText+="a great deal easier";
					break;
				case 10:
					newFansText+="really easy";
					break;
				default:
					break;
			}
			newFansText+=" to get more popularity after concert tours and record releases.";

			int mvAlb=game.albums.merchIncome(1);
			if (mvAlb>0) {
				newFansText+=" You will also receive "+GameUtil.addThousandsSeparatorsInt(mvAlb)+"$ each day from merchandize sales. ";
			}
		}
		return newFansText;
	}

	/**
	 * Back to the start: tour stage 0, mood 3, 5000 money, no fame or fans, multipliers rebuilt.
	 */
	public void resetState() {
		// reset game state
		setTourStage(0);
		setMoodLevel(3);
		setMoney(5000);
		setFame(0);
		setFans(0);
		startCounter=0;
		
		recalcMultipliers();
	}

	public void addFans(float points) {
		// Gains: techBonus × points × (2 − genre popularity/100), damping, genre bonus percent,
		// fanMultiplier, the fans member bonus, (1 − (fameLevel−1)/10), artists' skill, reputation
		// and difficulty. Example: 100 points at popularity 50 give 150; fame level 5 makes 90, a
		// summed skill of 100 makes 99. Losses scale by penalty factor 9 and by 0.7 when
		// protected.
		float f;
		if (points>0) {
			int genreIndex = game.genreManager.getPopularity(game.genreManager.getCurrentGenre());
			f=techBonus*points*(2.0f-genreIndex/100.0f);
			for (int a=0; a<dampingSteps; a++) {
				f*=0.85f;
			}
			if (game.genreManager.bonusFans>0) {
				f*=(game.genreManager.bonusFans+100.0f)/100.0f;
			}
				
			// Very high fame reduces the gain
			f=game.genreManager.fanMultiplier*f*(getBandMemberBonus5()+100.0f)/100.0f*(1.0f-(fameLevel-1.0f)/10.0f);
			
			float bonus=0.0f;
			for (int i=0; i<artists.size; i++) {
				BandMember b=artists.get(i);
				bonus+=(float)b.getSkill();
			}
			bonus/=1000.f;
			f*= (1.0f+bonus);
			
			float repPct0to1=1.0f;	// Style 0: reputation not used
			
			// Points depend on the current reputation
			int musicGenreInt=game.genreManager.getCurrentGenre().type;
			if (musicGenreInt==1) {
				repPct0to1=1.0f-getReputation()*game.genreManager.reputationInfluence/100.f;
			} else if (musicGenreInt==2) {
				repPct0to1=1.0f+getReputation()*game.genreManager.reputationInfluence/100.f;
			}
			if (repPct0to1<0) {
				repPct0to1=0;
			}
			f*=repPct0to1;
			if (game.difficulty==0) {
				f*=1.5f;
			} else if (game.difficulty==2) {
				f*=0.8f;
			}
		} else {
			f=game.penalties.getFactor(9, true)*points;
			if (fansLossProtected) {
				f*=0.7f;
			}
		}
		f*=1.0f;
		
		fans+=f;
		if (fans<0) {
			fans=0;
		} else if (fans > getMaxLevel()) {
			fans=getMaxLevel();
		}
		
		boolean fl=false;
		// The old level is read before updateFansLevel: fans have already changed but the level
		// has not.
		int oldFansLevel=getFansLevel();
		updateFansLevel();
		if (fansLevel!=oldFansLevel) {
			if (fansLevel>oldFansLevel) {
				game.effects.showLabel("FANS LEVEL UP", 1, game.assets.positiveColor, 0.0f, 10);
				fl=true;
			} else {
				game.effects.showLabel("FANS LEVEL DOWN", 6, game.assets.negativeColor, 0.0f, 87);
			}
			String levelTxt=getFanLevelText(true, fl);
			String title2="FANS LEVEL DOWN";
			if (fl) {
				title2="FANS LEVEL UP";
			}
			game.popupLayer.show(new MessageEvent(levelTxt, title2, 7));
		}
		
		if (getFansLevel()==10) {
			//achievement!
			game.achievements.unlock(9);
		}
	}

	private int getBandMemberBonus5() {
		return getMemberBonus(5);
	}
	
	public void addArtist(BandMember artistObj) {
		// A null artist is ignored; the new one is inserted in band index order.
		if (artistObj!=null) {
			// A member is no longer listed for hire.
			getPool(artistObj.bandIndex).removeValue(artistObj, true);
			artists.add(artistObj);
			sortMembers();
		}
	}
	
	// A guideline can be activated when neither it nor another one of its group of three is running
	public boolean canActivateGuideline(int index) {
		int start = index/3*3;
		// Group start: index 7 belongs to 6..8. The guideline itself must be at 0 (not running, no
		// cooldown); another member of the group cooling down does not block.
		if (guidelineTimers[index]==0) {
			for (int i=0; i<3; i++) {
				if (guidelineTimers[i+start]>0) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public int getMonthCost() {
		// Example: monthStep 2 costs 500.
		int price=300+(monthStep*100);
		return price;
	}

	public void updateInterviewTimer(float dt) {
		// With 0.5 s frames the result shows on the fourth frame (2.0 > 1.5) and the next question
		// starts on the sixth (3.0 > 2.5). The answered slot becomes not ready when the result
		// shows.
		if (!answering) {
			return;
		}
		animTimer+=dt;
		if (animTimer>timerThreshold && !resultShown) {
			resultShown = true;
			game.interviewScreen.showAnswerResult(lastAnswerCorrect, answeringIndex);
			if (lastAnswerCorrect) {
				game.sounds.play(10);
			} else {
				game.sounds.play(11);
			}

			questionReady[answeringIndex] = false;
			game.interviewScreen.refreshQuestion();
		}
		if (animTimer>animDuration) {
			answering = false;
			nextQuestion();
		}
	}

	public void resolveShow(int total_votes) {
		// A show is won when the votes reach getTourCapacity; amountOver is the surplus.
		showsPlayed++;
		int failVal=1;
		if (total_votes>=getTourCapacity()) {
			// won
			addArtistDrain(3.0f);
			game.genreManager.addExperience(game.genreManager.getCurrentGenre(), 40.0f);
			speak(game.strings.getShowSuccessLine());
			failVal=0;
			game.sounds.play(6);
		} else {
			// fail
			addArtistDrain(-3.0f);
			speak(game.strings.getShowFailLine());
			failVal=1;
			game.sounds.play(1);
		}
		if (failVal==0) {
			// Win: band mood +1, payout through addStat type 4. Kind 0 adds amountOver×10 plus
			// 10..20 to the album on the market; kind 1 adds fame quality×over and fans half that:
			// quality 30 with 2 over gives 60 and 30.
			int amountOver=total_votes-getTourCapacity();
			showsWon++;
			changeMood(1);
			addStat((long)showPayout, 4);
			if (showKind==0) {
				// Album sales
				if (game.albums.isAlbumOnMarket()) {
					if (game.albums.album!=null) {
						int amount=amountOver*10+game.random.range(10,20);
						game.albums.album.progress+=amount;
					}
				}
				game.popupLayer.show(new MessageEvent("That was a good show! Your album has gained a publicity boost.", "SUCCESS"));
			} else if (showKind==1) {
				int addFame =showQuality*amountOver;
				int addFans =showQuality*amountOver/2;
				if (amountOver>0) {
					game.popupLayer.show(new MessageEvent("That was a good show! You got "+GameUtil.addThousandsSeparatorsInt(showPayout)+"$ and also some fame and fans, thanks to your extra good performance.", "SUCCESS"));
				} else {
					game.popupLayer.show(new MessageEvent("That was a good show! You got "+GameUtil.addThousandsSeparatorsInt(showPayout)+"$.", "SUCCESS"));
				}
				addFame((float)addFame);
				addFans((float)addFans);
			}
		} else {
			
			// Loss: band mood −1 and 25 fans per fans level removed through addFans' loss path.
			changeMood(-1);
			game.band.addFans((float)(-game.band.getFansLevel()*25));
			game.popupLayer.show(new MessageEvent("That wasn't good enough! Your band's mood has deteriorated and you have lost some fans.", "FAILURE"));
		}
		game.setPendingBack(true);
	}
	
	public boolean containsArtist(BandMember bmember) {
		// Identity comparison, not equals.
		boolean result= false;
		for (int i=0; i<this.artists.size; i++) {
			if (this.artists.get(i)==bmember) {
				result= true;
				break;
			}
		}
		return result;
	}

	public int getYearCost() {
		// Example: yearStep 1 costs 400,000.
		int price=200000+(yearStep*200000);
		return price;
	}
	
	public void addArtistDrain(float f) {
		for (int i=0; i<this.artists.size; i++) {
			artists.get(i).changeMood(f);
		}
	}

	public void addDevPoints(int i) {
		devPoints+=i;
	}
	
	public int getWeekCost() {
		// Example: weekStep 3 costs 8.
		int price=5+(weekStep*minStep);
		return price;
	}
	

	public boolean isGuidelineActive(int index) {
		if (guidelineTimers[index]>0) {
			return true;
		}
		return false;
	}
	
	/**
	 * The member playing the given band index (0 singer, 1 rhythm guitar, 2 lead guitar, 3 bass, 4
	 * drums), or null when that place is empty.
	 */
	public BandMember getMember(int bandIndex) {
		for (int i=0; i<artists.size; i++) {
			// The first artist at that band index.
			BandMember bm=artists.get(i);
			if (bm.getBandIndex()==bandIndex) {
				return bm;
			}
		}
		return null;
	}

	public BandMember getMemberAt(int bandIndex) {
		return getMember(bandIndex);
	}

	public BandMember findArtistById(int uid) {
		// Compares bandIndex, so it returns what getMember(uid) returns.
		for (int i=0; i<this.artists.size; i++) {
			BandMember b=artists.get(i);
			if (b.bandIndex==uid) {
				return b;
			}
		}
		return null;
	}

	/**
	 * The band member of that memberType (the id saves store for a member), or null when no
	 * member of the band has it.
	 */
	public BandMember findMember(int memberType) {
		for (int i=0; i<artists.size; i++) {
			BandMember b=artists.get(i);
			if (b.memberType==memberType) {
				return b;
			}
		}
		return null;
	}

	public BandMember getFan(int memberType) {
		return findMember(memberType);
	}

	// The BAND screen's selection: the band index (0 singer .. 4 drums) of the chosen slot and the
	// member playing it, null while that place is empty. select keeps them in step.
	public int selectedIndex;
	/**
	 * activeMember and selectedArtist, with the training member, are refreshed by syncSelection.
	 */
	public BandMember activeMember, selectedArtist;

	public void select(int index) {
		// No bounds check; selectNext and selectPrevious keep the index within 0..4.
		selectedIndex=index;
		syncSelection();
		// The hiring list starts again at the first artist available for this place.
		hireIndex=0;
		currentArtist=getCount(index)>0 ? getPool(index).get(0) : null;
		checkRefusal();
	}

	// Hires and departures change who plays the selected place, so the member is read again.
	private void syncSelection() {
		// The training member follows the selection, and the training locks are refreshed with it.
		activeMember=getMember(selectedIndex);
		selectedArtist=activeMember;
		member=activeMember;
		updateTrainingLocks();
	}

	public void selectNext() {
		if (selectedIndex<4) {
			select(selectedIndex+1);
		}
	}

	public void selectPrevious() {
		if (selectedIndex>0) {
			select(selectedIndex-1);
		}
	}

	// One page of the BAND screen per band index. The screen asks for it on every refresh, before
	// it reads activeMember, so the selection is brought up to date here.
	public int currentPage() {
		syncSelection();
		return selectedIndex;
	}

	public int getSelectedId() {
		return selectedIndex;
	}

	public BandMember getSelected() {
		return getMember(selectedIndex);
	}

	public BandMember getCurrent() {
		return getMember(selectedIndex);
	}

	// The member whose accessory slots the BAND screen edits.
	public BandMember getActiveSlot() {
		return getMember(selectedIndex);
	}

	// The member a power (PowerItem) is given to.
	public BandMember currentSong() {
		return getMember(selectedIndex);
	}

	/**
	 * Skill points a level up costs, indexed by the member's current level (1 to 4 can rise).
	 */
	public final int[] levelCosts={100, 100, 300, 600, 1000};

	/**
	 * Level 5 is the top. Level 2 needs the second rehearsal room level and level 4 the third
	 * before the next level up; a busy member (workState above 1) cannot level up either.
	 */
	public boolean canLevelUp() {
		// Example: a level 3 member needs 600 skillpoints; a level 2 member also needs rehearsal
		// room level 1.
		if (activeMember==null || activeMember.workState>1) {
			return false;
		}
		int level=activeMember.getLevel();
		if (level>=5) {
			return false;
		}
		if (level==2 && rehearsalRoomLevel<1 || level==4 && rehearsalRoomLevel<2) {
			return false;
		}
		return getSkillpoints()>=levelCosts[level];
	}

	// The BAND screen's level up button: pays the skill points and raises the selected member.
	public void dismissActive() {
		if (canLevelUp()) {
			// The cost is taken before improveAbilities raises the level, so it is priced at the
			// current level.
			spendSkillpoints(levelCosts[activeMember.getLevel()]);
			game.popupLayer.show(new MessageEvent(activeMember.improveAbilities(), "LEVEL UP"));
		}
	}

	/**
	 * Artists who can be hired, one list per band index: those the band lets go go back to the
	 * list of their place.
	 */
	private Array<Array<BandMember>> candidates;

	private Array<BandMember> getPool(int bandIndex) {
		// Five lists, one per band index, created on first use.
		if (candidates==null) {
			candidates=new Array<Array<BandMember>>();
			for (int i=0; i<5; i++) {
				candidates.add(new Array<BandMember>());
			}
		}
		return candidates.get(bandIndex);
	}

	public int getCount(int bandIndex) {
		return getPool(bandIndex).size;
	}

	/**
	 * The artist of that id (ArtistRoster) becomes available and is listed for his place; the NEW
	 * ARTIST AVAILABLE events call this when their dialog closes.
	 */
	public void addMember(int id) {
		addMember(game.members.findById(id));
	}

	// Marks an artist available (the line-up offers only these) and lists him for his place, once.
	public void addMember(BandMember artist) {
		if (artist!=null && !artist.isLeader) {
			// isLeader marks an artist already listed, so a second call does not list him twice.
			artist.isLeader=true;
			getPool(artist.bandIndex).add(artist);
		}
	}

	// An artist whose level is above the band's fame level plus one will not join it yet.
	private void checkRefusal() {
		if (currentArtist!=null) {
			// Example: at fame level 2 an artist of level 4 refuses and one of level 3 joins.
			currentArtist.refusesToJoin=currentArtist.getLevel()>fameLevel+1;
		}
	}

	// The hiring screen browses the artists available for the selected place.
	private int hireIndex;
	public BandMember currentArtist;

	public void showNext() {
		int count=getCount(selectedIndex);
		if (count>0) {
			// Wraps around: at index 2 of 3 the next is 0; showPrevious goes from 0 to 2.
			hireIndex=(hireIndex+1)%count;
			currentArtist=getPool(selectedIndex).get(hireIndex);
		}
		checkRefusal();
	}

	public void showPrevious() {
		int count=getCount(selectedIndex);
		if (count>0) {
			hireIndex=(hireIndex+count-1)%count;
			currentArtist=getPool(selectedIndex).get(hireIndex);
		}
		checkRefusal();
	}

	public boolean canHire() {
		// Needs an artist shown, not refusing, and money for his cost.
		return currentArtist!=null && !currentArtist.refusesToJoin && getMoney()>=currentArtist.getHiringCost();
	}

	// Set by a hire for the welcome screen: the new member, and his memberType for findMember.
	public BandMember currentMember;
	public int memberIndex=-1;

	/**
	 * Pays the artist's hiring cost and puts him in the selected place; the member he replaces
	 * goes back to the list of artists for hire.
	 */
	public void hireCurrent() {
		if (!canHire()) {
			// Order: pay, take the hire out of the list, send the member he replaces back to that
			// list, add the hire, then select to refresh the page. addArtist's own pool removal
			// finds nothing by then.
			return;
		}
		BandMember hired=currentArtist;
		// Type 8 also adds the negative cost to the merchSales counter, as addStat does for every
		// type.
		addMoney(-(long)hired.getHiringCost(), 8);
		getPool(selectedIndex).removeValue(hired, true);
		BandMember old=getMember(selectedIndex);
		if (old!=null) {
			removeArtist(old);
			game.crowdState.closeMemberRecord(old);
			getPool(selectedIndex).add(old);
		}
		hired.wasRecruited=true;
		addArtist(hired);
		game.crowdState.addMemberRecord(hired);
		currentMember=hired;
		memberIndex=hired.memberType;
		select(selectedIndex);
		game.showWelcome();
	}

	// The welcome screen has been shown: the hire is done.
	public void advance() {
		// Clears the welcome-screen data of the last hire.
		currentMember=null;
		memberIndex=-1;
	}

	public void resetCounters() {
		albumSales=0;
		singlesSold=0;
		concertCount=0;
		tourCount=0;
		tourStops=0;
		mediaAppearances=0;
		radioPlays=0;
		fansGained=0;
		merchSales=0;
		chartRank=0;
		bonusIncome=0;
	}

	public int getYear() {
		// 2010 plus every time step bought.
		int thisyear=2010+(yearStep+monthStep+weekStep);
		return thisyear;
	}

	public boolean canUpgradeTrait(int index) {
		// Costs 1 point for levels 0..2, 2 for 3..6, 3 for 7..9: raising one trait from 0 to 10
		// costs 20.
		if (traitLevels[index]>=10) {
			return false;
		}
		if (traitLevels[index]<3) {
			if (devPoints>=1) {
				return true;
			}
		} else if (traitLevels[index]<7) {
			if (devPoints>=2) {
				return true;
			}
		} else if (traitLevels[index]<10) {
			if (devPoints>=3) {
				return true;
			}
		}
		return false;
	}
	
	public void tickEventTimer() {
		// Counts down by one, not below minTimer.
		if (eventTimer>minTimer) {
			eventTimer--;
			if (eventTimer<minTimer) {
				eventTimer=minTimer;
			}
		}
	}
	
	public void upgradeTrait(int index) {
		if (canUpgradeTrait(index)) {
			game.sounds.play(4);
			// The same cost bands as canUpgradeTrait.
			if (traitLevels[index]<3) {
				devPoints-=1;
			} else if (traitLevels[index]<7) {
				devPoints-=2;
			} else if (traitLevels[index]<10) {
				devPoints-=3;
			}
			// The perks screen sparks the new piece: its column is the level before the increment.
			game.traitTracker.onCellClick(index, traitLevels[index]);
			traitLevels[index]++;
			traitsChanged=true;
			recalcMultipliers();
		}
	}
	
	public void tickGuidelines() {
		// Guideline 1 moves each artist's mood 0.06 per call toward his baseline.
		if (isGuidelineActive(1)) {
			// Pull each artist's mood toward its baseline
			for (int a=0; a<artists.size; a++) {
				BandMember b=artists.get(a);
				if (b.egoCurrent>b.egoBaseline) {
					b.changeMood(-0.06f);
				} else if (b.egoCurrent<b.egoBaseline) {
					b.changeMood(0.06f);
				}
			}
		}
		
		// Running timers count down and, on expiry, show a popup and start a 365-day cooldown that
		// counts back up to 0.
		for (int i=0; i<guidelineTimers.length; i++) {
			if (guidelineTimers[i]>0) {
				guidelineTimers[i]--;
				if (guidelineTimers[i]<=0) {
					String entry=game.guidelines.getName(i);
					game.popupLayer.show(new MessageEvent("Guideline \""+entry+"\" is no longer active.", "Band guideline has expired", 12));
					guidelineTimers[i]=-365;
				}
			} else if (guidelineTimers[i]<0) {
				guidelineTimers[i]++;
			}
		}
		
	}
	
	public void incrementTrait(int index) {
		// A free raise up to 10, without devPoints or traitsChanged.
		if (traitLevels[index]<10) {
			traitLevels[index]++;
			recalcMultipliers();
		}
	}

	public void startInterview() {
		// The interview counter rises before any question is picked, so the first interview is
		// count 1.
		game.popupLayer.show(new InterviewStart(game));
		interviewCount++;
		game.tutorial.onInterviewStarted(artists.size);

		// Five slots: each present artist's energy is set to 0, his work finished and his slot
		// made ready; slots past the artists are not ready.
		for (int i=0; i<questionReady.length; i++) {
			BandMember b=null;
			if (i<artists.size) {
				b=artists.get(i);
			}
			if (b!=null) {
				b.setEnergy(0.0f);
				b.finishWork();
				questionReady[i]=true;
			} else {
				questionReady[i]=false;
			}
		}

		questionNo=0;
		correctAnswers=0;
		
		game.interviewScreen.refreshQuestion();
	}

	public void setTourStage(int stage) {
		tourStage=stage;
	}

	
	public void rollRandomEvent() {
		// Example: the timer starts at −15 and reads 5 after one call; the next call fires on a
		// roll of 0..4 (5%). Firing needs no queued type 5 event, schedules the event at
		// calendar.dateAfter(0, 0, 2) and resets the timer, which then gains 20 anyway.
		if (game.genreManager.eventsDisabled) {
			return;
		}
		int rnd = game.random.range(0, 99);
		if (eventTimer>rnd && !game.calendar.hasEventWithType(5)) {
			Placement cd = game.calendar.dateAfter(0, 0, 2);
			game.calendar.addEvent(new AddictionEvent(game, cd.x, cd.y, cd.layer));
			
			eventTimer=minTimer;
		}
		eventTimer+=20;
	}
	
	public void raiseTourStage(int amount) {
		// Only raises the stage.
		if (tourStage<amount) {
			tourStage=amount;
		}
	}

	public int getHypeLevel() {
		// Example: 151 gives 2, 1..150 give 1, 0 or less give 0; getHypeBonus is 25 per level.
		int level=0;
		if (hypeLevel>150) {
			level=2;
		} else if (hypeLevel>0) {
			level=1;
		}
		return level;
	}
	
	public void setEnergyBank(int amount) {
		energyBank=amount;
	}
	
	public boolean hasHomeStudio() {
		return studioCount>0;
	}

	public void addHype(float amount) {
		// The float is added to an int, so fractions are dropped.
		hypeLevel+=amount;
	}

	public int getHypeBonus() {
		int level=getHypeLevel();
		int extra=25*level;
		return extra;
	}
	
	public void spendBandPoints(int amount) {
		// No floor here.
		bandPoints-=amount;
	}

	// The names the callers use for the points above: bandPoints are the band's skillpoints.
	/**
	 * Perk points are counted apart from skillpoints: abilities and achievements add one each, and
	 * GenreManager takes its genre price from them.
	 */
	public void addPerkPoints(int amount) {
		perkPoints+=amount;
	}

	public int getSkillpoints() {
		return bandPoints;
	}

	public void spendSkillpoints(int amount) {
		spendBandPoints(amount);
	}

	public void removeSkillpoints(int amount) {
		spendBandPoints(amount);
	}

	public int getDevPoints() {
		return devPoints;
	}

	public int getDevelopmentPoints() {
		return devPoints;
	}

	public void addDevelopmentPoints(int amount) {
		addDevPoints(amount);
	}

	public void adjustDevPoints(int amount) {
		addDevPoints(amount);
	}
	
	public int getTraitLevel(int index) {
		return traitLevels[index];
	}

	public boolean hasTrait(int index) {
		return traitLevels[index] > 0;
	}

	public com.sellero.tycoon.BandMember findFreeArtist() {
		// Random order; skips artists in workState 0 and 5, returning one in any other state, or
		// null.
		shuffleArtists();
		com.sellero.tycoon.BandMember bm=null;
		for (com.sellero.tycoon.BandMember bm2 : this.shuffledArtists) {
			if (bm2.workState==5) {
				continue;
			}
			if (bm2.workState==0) {
				continue;
			}
				
			bm=bm2;
			break;
		}
		return bm;
	}

	public void resetArtists() {
		// Artists with workState below 2 get full practice progress, active or not.
		for (int i=0; i<artists.size; i++) {
			com.sellero.tycoon.BandMember b = artists.get(i);
			if (b.workState>=2) {
				continue;
			}
			b.setPracticeProgress(1000.0f);
			b.playEffect(0.0f);
		}
	}
	
	public void setFame(int amount) {
		// Writes fame unclamped and refreshes its level, with no level popup.
		fame=amount;
		updateFameLevel();
	}
	
	public int getTourCapacity() {
		// Votes needed: 7, 8 or 9 by difficulty, less the genre's reduction: hard with a reduction
		// of 2 needs 7.
		int total=9;
		if (game.difficulty==0) {
			total=7;
		} else if (game.difficulty==1) {
			total=8;
		}
		total-=game.genreManager.showTargetReduction;
		return total;
	}
	
	public void setMoodLevel(int i) {
		// The stored level is clamped to 1..5; a request below 1 or above 5 raises the low or high
		// warning. Warnings clear once the request is 3 or more (low) or below 5 (high).
		moodLevel=i;
		if (moodLevel<1) {
			moodLevel=1;
		} else if (moodLevel>5) {
			moodLevel=5;
		}
		
		if (i<1) {
			bd();
			i=1;
		} else if (i>5) {
			be();
			i = 5;
		}
		if (i>=3 && lowMoodWarned) {
			lowMoodWarned=false;
			game.notices.removeSlot(3, null);
		}
		if (i<5 && highMoodWarned) {
			highMoodWarned=false;
			game.notices.removeSlot(4, null);
		}
	}

	private void bd() {
		// Raises the low mood warning and notice slot 3.
		lowMoodWarned=true;
		game.notices.addSlot(3, null);
	}

	private void be() {
		// Raises the high mood warning and notice slot 4.
		highMoodWarned=true;
		game.notices.addSlot(4, null);
	}

	public void startConcert() {
		// Busy checks: a concert past 25% progress, an album mix past 25, or a recording with
		// under 2 left postpone the offer by 10 days.
		boolean valid=true;
		if (game.concertState.active && game.concertState.getProgress()>0.25f) {
			valid=false;
		} else if (game.songState.albumInProgress && game.songState.getMixProgress()>25) {
			valid=false;
		} else if (game.songState.recording && game.songState.getRemainingRecordingTime()<2) {
			valid=false;
		}
		if (valid==false) {
			showDelay=10;
		} else {
			// Half the offers try kind 0, which needs an album on the market; the rest are paid
			// shows.
			int rnd=game.random.range(0, 1);
			showKind=1;
			if (rnd==0) {
				if (game.albums.isAlbumOnMarket()) {
					showKind=0;
				}
			}
			// The next delay counts only after this offer closes, since dailyUpdate counts
			// showDelay only with no offer open.
			showDelay=game.random.range(0, 150)+530;
			// Quality: (fame + fans level) × 5.5, plus 0..10, minus 5, clamped 1..100; levels 4
			// and 6 give 50..60.
			showQuality=(int)((game.band.getFameLevel()+game.band.getFansLevel())*5.5);
			showQuality+=game.random.range(0, 10);
			showQuality-=5;
			if (showQuality<1) {
				showQuality=1;
			}
			if (showQuality>100) {
				showQuality=100;
			}
			showActive=true;
			showLength=60;
			if (showKind==1) {
				// Example: quality 55 pays 55,000 plus 2 × 100,000 = 255,000.
				showPayout=showQuality*1000+(showQuality/25)*100000;
				showVenueIndex=game.random.range(0, game.strings.venueNames.length-1);
			} else {
				showPayout=0;
			}
			
			game.popupLayer.show(new SpecialEventOffer(game, false));
			game.notices.addSlot(20, null);
		}
	}	
	
	public void changeMood(int change) {
		// Calendar fields are reset by direction and progress lowered by 150, not below 0. Unlike
		// setMoodLevel, a warning comes only when the change goes past 1 or 5: from mood 2, −1
		// gives 1 with no warning, −2 warns.
		if (change>0) {
			game.calendar.moodTicks=0.0f;
		} else if (change<0) {
			game.calendar.progress=0.0f;
		}
		game.calendar.progress-=150.0f;
		if (game.calendar.progress<0.0f) {
			game.calendar.progress=0.0f;
		}
		moodLevel+=change;
		if (moodLevel<1) {
			moodLevel=1;
			lowMoodWarned=true;
			game.notices.addSlot(3, null);
		} else if (moodLevel>5) {
			moodLevel=5;
			highMoodWarned=true;
			game.notices.addSlot(4, null);
		}
		
		if (moodLevel>=3 && lowMoodWarned) {
			lowMoodWarned=false;
			game.notices.removeSlot(3, null);
		}
		if (moodLevel<5 && highMoodWarned) {
			highMoodWarned=false;
			game.notices.removeSlot(4, null);
		}
	}	
		
	public void endConcert() {
		showActive=false;
		game.notices.removeSlot(20, null);
	}
	
	public void upgradeSkillBoost(int index) {
		// One boost per call, capped at PowerItem.getCost for level 5.
		if (index>=0 && index<skillLevels.length) {
			skillBoosts[index]++;
			if (skillBoosts[index]>PowerItem.getCost(index, 5)) {
				skillBoosts[index]=PowerItem.getCost(index, 5);
			}
		}
	}

	public int getSkillRemaining(int index) {
		if (index>=0 && index<skillLevels.length) {
			// Cost of the next level minus the boosts paid; 0 for an index outside the six skills.
			int cost = PowerItem.getCost(index, getSkillLevel(index)+1);
			int remain=cost-skillBoosts[index];
			return remain;
		}
		
		
		return 0;
	}
	
	public void endConcertAndShow() {
		// Closes the offer and opens screen 33.
		showActive=false;
		game.notices.removeSlot(20, null);
		game.showScreen(33, true);
	}

	public int getSkillBoost(int index) {
		if (index>=0 && index<skillBoosts.length) {
			return skillBoosts[index];
		}
		
		return 0;
	}

	public void updateArtistsTick() {
		for (int i=0; i<artists.size; i++) {
			BandMember bm = artists.get(i);
			bm.updateMood();
		}
	}
	
	public int getSkillLevel(int index) {
		if (index>=0 && index<skillLevels.length) {
			return skillLevels[index];
		}
		return 0;
	}

	public void updateNotifications() {
		// Three season and genre pairs: season 2 with genre type 0 (slot 18), season 1 with type 2
		// (slot 16), season 0 with type 1 (slot 17); each slot is removed whenever its pair does
		// not hold or its warning flag is off.
		if (game.genreManager.warnNeutralGenre && game.calendar.getSeasonType()==2) {
			int musicGenreInt=game.genreManager.getCurrentGenre().type;
			if (musicGenreInt==0) {
				game.notices.addSlot(18, null);
			} else {
				game.notices.removeSlot(18, null);
			}
		} else {
			game.notices.removeSlot(18, null);
		}

		if (game.genreManager.warnEmotionalGenre && game.calendar.getSeasonType()==1) {
			int musicGenreInt=game.genreManager.getCurrentGenre().type;
			if (musicGenreInt==2) {
				game.notices.addSlot(16, null);
			} else {
				game.notices.removeSlot(16, null);
			}
		} else {
			game.notices.removeSlot(16, null);
		}

		if (game.genreManager.warnAggressiveGenre && game.calendar.getSeasonType()==0) {
			int musicGenreInt=game.genreManager.getCurrentGenre().type;
			if (musicGenreInt==1) {
				game.notices.addSlot(17, null);
			} else {
				game.notices.removeSlot(17, null);
			}
		} else {
			game.notices.removeSlot(17, null);
		}
	}
	
	public String getBandName() {
		return bandName;
	}
	
	public void setFans(int amount) {
		fans=amount;
		updateFansLevel();
	}
	
	public int getReputationLevelOf(int rep) {
		// Integer division truncates toward zero, so reputation −9..9 all give level 9: 35 gives
		// 12 and −35 gives 6. The ends are special: −100/10+9 would be −1 and 100/10+9 would be
		// 19, so they are set to 0 and 18.
		int level=0;
		if (rep==100) {
			level=18;
		} else if (rep==-100) {
			level=0;
		} else {
			level = rep/10+9;
		}
		return level;
	}
	
	public void shuffleArtists() {
		// Each artist is inserted at a random position 0..size of the list so far, which shuffles
		// the whole line-up.
		this.shuffledArtists.clear();
		for (int i=0; i<this.artists.size; i++) {
			int j=game.random.range(0, this.shuffledArtists.size);
			this.shuffledArtists.insert(j, artists.get(i));
		}
	}
	
	public void updateArtistsMoney() {
		for (BandMember bm : this.artists) {
			bm.recalculateStats();
		}
	}
	
	
	public void updateSkillTier(int index) {
		// Same scan as the fame level, on the truncated points; the remainder is the part above
		// the tier's threshold.
		int newTierLevel=0;
		for (int i=10; i>=0; i--) {
			if (levelThresholds[i]<=getSkillPoints(index)) {
				newTierLevel=i;
				break;
			}
		}
		skillRemainder[index]=getSkillPoints(index)-levelThresholds[newTierLevel];
		skillTiers[index]=newTierLevel;
	}
	
	public int getSkillStep(int index) {
		// Points from this tier to the next; tier 10 and above use the last step (2700).
		int step=0;
		int val=skillTiers[index];
		if (val<0) {
			val=0;
		}
		if (val>=levelThresholds.length-1) {
			step=getLastSkillStep();
		} else {
			step= levelThresholds[skillTiers[index]+1]-levelThresholds[skillTiers[index]];
		}
		return step;
	}
	
	public boolean allArtistsFree() {
		// True with no artists.
		boolean allFree=true;
		for (int i=0; i<artists.size; i++) {
			BandMember bm = artists.get(i);
			if (bm.getWorkState()>=2) {
				allFree=false;
				break;
			}
		}
		return allFree;
	}

	// The names other callers use for the members above.
	// Per frame: the artists advance and a running interview answer plays out. The calendar moves
	// on a day each game.tickInterval seconds, at half that pace while Child in Time slows time
	// (the artists keep their speed). Each day at home writes on the album's songs; each day in
	// the studio records.
	public void update(float dt) {
		// The day timer keeps the remainder past tickInterval, and at most one day passes per
		// frame even when dt covers several.
		advanceArtists(dt);
		updateInterviewTimer(dt);
		dayTimer+=game.calendar.slowMotion ? dt/2.0f : dt;
		if (dayTimer>=game.tickInterval) {
			dayTimer-=game.tickInterval;
			game.calendar.processDay();
			// A day on the skill being learned (its HUD counts to timerLimit) and on used skills' recharge.
			game.soundPlayer.tick();
			game.soundPlayer.tickProgress();
			if (game.screenId==5 && game.songState.albumInProgress) {
				game.songState.writingTick();
			} else if (game.screenId==12) {
				game.songState.updateRecording();
			}
		}
	}

	public int getRetireYear() {
		return getCareerEndYear();
	}

	// The special event offer (SpecialEventOffer): accepting plays the show, declining drops it.
	public void acceptSpecialEvent() {
		endConcertAndShow();
	}

	public void declineSpecialEvent() {
		endConcert();
	}

	public void setRehearsalRoomLevel(int level) {
		rehearsalRoomLevel=level;
	}

	public int getSkillPoints() {
		return getSkillpoints();
	}

	public void spendSkillPoints(int amount) {
		spendSkillpoints(amount);
	}

	public void addCash(int amount, int type) {
		addMoney((long)amount, type);
	}

	public int getCash() {
		return getMoney();
	}

	public int getFunds() {
		return getMoney();
	}

	public void changeMoney(int amount, int type) {
		addMoney((long)amount, type);
	}

	public int getFanProgress() {
		return getFansProgress();
	}

	public String describeFame(boolean changed, boolean positive) {
		return getFameLevelText(changed, positive);
	}

	public String describeFans(boolean changed, boolean positive) {
		return getFanLevelText(changed, positive);
	}

	public String describeReputation() {
		return getReputationText();
	}

	public BandMember getRandomMember(boolean avoidPlaying, boolean canInterview) {
		return findArtist(avoidPlaying, canInterview);
	}

	public BandMember pickRandomMember(boolean avoidPlaying, boolean canInterview) {
		return findArtist(avoidPlaying, canInterview);
	}

	// Another artist comments on what happened to the given one.
	public void addMessage(String message, BandMember source) {
		speak(message, source);
	}

	public void setMood(int level) {
		setMoodLevel(level);
	}

	public void changeDevelopmentPoints(int amount) {
		adjustDevPoints(amount);
	}

	public void changeFans(float points) {
		addFans(points);
	}

	public void addFanPoints(float points) {
		addFans(points);
	}

	public void changeReputation(int amount, boolean entering) {
		addReputation(amount, entering);
	}

	// A guideline can be chosen when canActivateGuideline allows it.
	public boolean isAvailable(int index) {
		return canActivateGuideline(index);
	}

	// Blocked: another guideline of its group of three is running.
	public boolean isBlocked(int index) {
		// Example: index 4 is checked against 3 and 5, itself excluded; cooldowns do not block.
		int start = index/3*3;
		for (int i=0; i<3; i++) {
			if (i+start!=index && guidelineTimers[i+start]>0) {
				return true;
			}
		}
		return false;
	}
	
}
