/*
 * Holds every piece of text the game displays, as final fields and string tables that are all
 * built when a Strings object is created. Lookup methods turn the game's numeric ids (genre, slot,
 * stance, trait, tour option and so on) into entries of these tables by direct indexing, so an id
 * outside a table's range throws ArrayIndexOutOfBoundsException. The random lines all go through
 * pick, which draws a uniform index with libGDX's MathUtils. The only changing state is the critic
 * order: shuffleReviewers reorders the reviewers array in place and rewinds nextReviewer, and
 * getRatingText then reads that order and advances the counter.
 */
package com.sellero.tycoon;

import java.text.DecimalFormat;

import com.badlogic.gdx.math.MathUtils;

/**
 * The texts the libGDX game shows. The game object holds one instance under two names,
 * game.strings and game.texts; the static members are the start values of fields that are
 * filled in later. Methods without a fixed answer pick one line at random.
 */
public class Strings {

	// Start values of text fields that are set later.
	public static final String DEFAULT = "";
	/**
	 * These are static, so other code can read them without a Strings instance, unlike every field
	 * below.
	 */
	public static final String DEFAULT_TEXT = "";
	public static final String DEFAULT_TITLE = "";
	public static final String defaultLabel = "";
	public static final String defaultName = "";
	public static final String defaultText = "";

	/**
	 * From here on the fields are instance finals; they never change after construction, but each
	 * Strings object carries its own copies.
	 */
	public final String ERROR = "ERROR";
	public final String YES = "Yes";
	public final String NO = "No";
	public final String CONFIRM = "CONFIRM";
	public final String COST = "COST";
	public final String DELETE_OLD_SAVES = "Saving here will replace the game that is saved in this slot. Do you want to continue?";

	// Save files; a slot file is savePrefix + slot + "A.sav" or "M.sav".
	public final String savePrefix = "save";
	/**
	 * Fixed names with no slot number in them, unlike the slot files built from savePrefix.
	 */
	public final String backupFileName = "achievements.sav";
	public final String logFileName = "log.txt";

	// Title screen.
	public final String buildVersion = "Version 1.0";
	public final String newGame = "NEW GAME";
	public final String loadGame = "LOAD GAME";
	// The social links open these addresses; they are placeholders to be set per release.
	public final String facebookUrl = "https://example.org/band/facebook";
	public final String twitterUrl = "https://example.org/band/twitter";
	public final String soundcloudUrl = "https://example.org/band/soundcloud";

	// Settings and hall of fame.
	public final String qualityMaxLabel = "MAX";
	public final String qualityOffLabel = "OFF";
	public final String creditsMenuTitle = "HALL OF FAME";
	public final String setTime = "LONGEST CAREERS";
	public final String setSpeed = "FASTEST REVENGES";
	public final String difficultyNormal = "NORMAL";
	public final String difficultyHard = "HARD";
	public final String difficultyInsane = "INSANE";
	/**
	 * Built from the three public fields, so difficulty 0 is normal, 1 hard and 2 insane;
	 * difficultyName reads this array and throws for any other value.
	 */
	private final String[] difficultyNames = {difficultyNormal, difficultyHard, difficultyInsane};

	// Training.
	public final String CHARISMA = "CHARISMA";
	public final String CREATIVITY = "CREATIVITY";
	public final String SONGWRITING = "SONGWRITING";
	public final String LIVE = "LIVE";
	public final String STAMINA = "STAMINA";
	public final String PLAYING = "PLAYING";
	public final String SINGING = "SINGING";
	public final String STYLE_CONSULT = "STYLE CONSULT";
	public final String VACATION = "VACATION";
	public final String MUSIC_THEORY = "MUSIC THEORY";
	public final String DRAMA_SCHOOL = "DRAMA SCHOOL";
	public final String GYM = "GYM";
	public final String PRIVATE_TUTOR = "PRIVATE TUTOR";
	public final String BIONIC_IMPLANTS = "BIONIC IMPLANTS";
	public final String START_TRAINING = "START TRAINING";
	public final String SELECT_TRAINING_OPTION = "Select a training option";
	public final String ENOUGH_IS_ENOUGH = "Enough is enough! This artist needs a rest.";
	public final String BUY_BETTER_INSTRUMENTS_TO_INCREASE_THE_CAP = "Buy better instruments to increase the cap.";

	// Song skills, shown as labels and as info cards.
	public final String lyrics = "LYRICS";
	public final String melody = "MELODY";
	public final String rhythm = "RHYTHM";
	public final String technicality = "TECHNICALITY";
	public final String aggressivity = "AGGRESSIVITY";
	public final String emotion = "EMOTION";
	public final String sound = "SOUND";
	public final String show = "SHOW";
	public final String image = "IMAGE";
	public final String originality = "ORIGINALITY";
	public final String fighting = "FIGHTING";
	public final String lyricsDesc = "How well the words of your songs are written. Good lyrics make critics and fans listen closer.";
	public final String melodyDesc = "How catchy the tunes of your songs are. Catchy melodies sell more singles.";
	public final String rhythmDesc = "How tight and groovy your songs are. A strong rhythm gets the crowd moving.";
	public final String technicalityDesc = "How demanding your songs are to play. Fans of technical genres value this most.";
	public final String aggressivityDesc = "How hard and fast your songs hit. Fans of aggressive genres value this most.";
	public final String emotionDesc = "How much feeling your songs carry. Fans of emotional genres value this most.";
	public final String soundDesc = "How good your band sounds on records and on stage.";
	public final String showDesc = "How entertaining your live shows are.";
	public final String imageDesc = "How your band looks and how the media sees it.";
	public final String originalityDesc = "How new and different your music is compared with other bands.";
	public final String fightingDesc = "How well your artists hold their own in battles against rival bands.";
	public final String unusedPoints = "UNUSED POINTS";
	public final String undo = "UNDO";
	public final String addPerkPoints = "Gives you one more perk point to spend.";

	// Instruments and jobs, indexed by the member's band slot (0 vocals, 1 rhythm guitar,
	// 2 lead guitar, 3 bass, 4 drums); skill 5 is the band's manager.
	private final String[] instrumentNames = {"VOCALS", "RHYTHM GUITAR", "LEAD GUITAR", "BASS", "DRUMS"};
	/**
	 * roleNames and jobNames have the same five slots in two forms. The constructor puts
	 * roleNames, upper-cased, into achievement titles and jobNames into the lower-case description
	 * sentences.
	 */
	private final String[] roleNames = {"Vocalist", "Rhythm Guitarist", "Lead Guitarist", "Bassist", "Drummer"};
	private final String[] jobNames = {"vocalist", "rhythm guitarist", "lead guitarist", "bassist", "drummer"};
	/**
	 * Has six entries, one more than the slot tables, so skill 5 is valid here but slot 5 is not
	 * valid in getRoleName or getJobName.
	 */
	private final String[] skillNames = {"Vocals", "Rhythm guitar", "Lead guitar", "Bass", "Drums", "Manager"};
	/**
	 * The same seven words, in the same order, as the training constants CHARISMA through SINGING.
	 * They are a separate array, so changing an element here does not change those fields.
	 */
	public final String[] abilityNames = {"CHARISMA", "CREATIVITY", "SONGWRITING", "LIVE", "STAMINA", "PLAYING", "SINGING"};
	public final String emptySlot = "EMPTY SLOT";

	// Genres, indexed by genre type 0..17 (in the order they appear in history), and their types.
	public final String[] genreNames = {
		"Pop Rock", "Blues Rock", "Rock and Roll", "Hard Rock", "Progressive Rock", "Glam Rock",
		"Punk Rock", "Gothic Rock", "Power Metal", "Thrash Metal", "Glam Metal", "Death Metal",
		"Progressive Metal", "Groove Metal", "Grunge", "Nu Metal", "Industrial Metal", "Symphonic Metal"};
	/**
	 * Index 0 technical, 1 aggressive, 2 emotional; genreTypeName takes only 0..2.
	 */
	private final String[] genreTypeNames = {"TECHNICAL", "AGGRESSIVE", "EMOTIONAL"};
	public final String genreTip = "Drag the list to see all genres";

	// Subgenres 0..39 and their effects, which are looked up by icon id 1..40.
	private final String[] subgenreNames = {
		"Festival Rock", "Studio Pop", "Soft Rock", "Melodic Rock", "Power Pop", "Arena Rock",
		"Folk Rock", "Doom Metal", "Psychedelic Rock", "Post-Punk", "Synth Pop", "Stoner Rock",
		"Jazz Fusion", "Sludge Metal", "Garage Rock", "Alternative Rock", "Southern Rock", "Indie Rock",
		"Blues", "Art Rock", "Funk Metal", "Shoegaze", "Math Rock", "Space Rock",
		"Surf Rock", "Noise Rock", "Country Rock", "Straight Edge", "Britpop", "Rockabilly",
		"Hardcore Punk", "Skate Punk", "Ska Punk", "Speed Metal", "Black Metal", "Viking Metal",
		"Emo", "Metalcore", "Post-Rock", "Crossover Thrash"};
	/**
	 * Has 41 entries against 40 subgenre names, with an empty entry at index 0. Ids 1..40
	 * therefore each reach a real effect line: subgenreDescription(1) gives the mastering line and
	 * subgenreDescription(40) the festival pay line. An id of 0 returns the empty entry and 41 or
	 * more throws.
	 */
	private final String[] subgenreDescriptions = {
		"",
		"Album mastering is 20% better.",
		"Your studio can take up to 10 more days of work.",
		"Recording at your own studio is free.",
		"The press writes about you more often.",
		"Your genre perks get a fifth level.",
		"Your perks count three levels higher.",
		"Up to 50 more fans can join you after each show.",
		"Your albums are also pressed on vinyl, which sells to collectors.",
		"Your merchandise stand has 10 more slots.",
		"Venues have room for 25 more people.",
		"You gain 50 more fans from every album release.",
		"You gain 15 more fame from every album release.",
		"Your record label supports you with promotion.",
		"A manager takes care of the small things for you.",
		"Your albums can have one more song.",
		"A sponsor pays part of your expenses.",
		"Your singles climb the charts more easily.",
		"You get access to the big festivals.",
		"A booking agent finds you better gigs.",
		"Your artists gain 15% more experience.",
		"Radio stations play your songs more often.",
		"Your artists get an extra rehearsal every week.",
		"You can record live albums on any tour.",
		"You can make one more tour each year.",
		"A film crew makes a documentary about your band.",
		"You can shoot music videos for your singles.",
		"Your tours get support from the local promoters.",
		"Critics like your albums more.",
		"Your artists leave drugs and alcohol behind for good, and no one in the band is addicted any more.",
		"Your album budget grows by 50%.",
		"Touring costs are lower.",
		"You earn 50% more money from shows.",
		"Your albums sell twice as well.",
		"Critics rate your albums 5% higher for each genre you have upgraded.",
		"Your fans stay 5% more loyal for each genre you have upgraded.",
		"Your songs are streamed 50% more.",
		"Instruments and gear cost 25% less.",
		"Merchandise sells 25% better.",
		"Promotion works 25% better.",
		"Festivals pay 25% more."};

	// Reputation from pure evil (0) through neutral (9) to saintly (18).
	public final String[] reputationNames = {
		"pure evil", "wicked", "villainous", "nasty", "troublemakers", "rebels", "rude", "rough",
		"a bit rough", "neutral", "a bit nice", "nice", "friendly", "kind", "good role models",
		"generous", "noble", "heroes", "saints"};

	// Album types: 0 EP, 1 full-length, 2 concept, 3 double, 4 live, 5 best of.
	public final String[] ud = {"EP", "FULL-LENGTH", "CONCEPT", "DOUBLE", "LIVE", "BEST OF"};
	/**
	 * ud, ug and ue are parallel: all three have six entries indexed by the same album type, and
	 * ug holds the longer form of the ud word at each index (1 is "FULL-LENGTH" in ud and
	 * "FULL-LENGTH ALBUM" in ug).
	 */
	public final String[] ug = {"EP", "FULL-LENGTH ALBUM", "CONCEPT ALBUM", "DOUBLE ALBUM", "LIVE ALBUM", "BEST OF ALBUM"};
	public final String[] ue = {"5", "10", "10", "20", "LIVE SET", "HITS"};

	// Record labels (the last one is the band's own), studios (the last one is the home studio)
	// and promotion levels. The record contract is with one of the labels.
	public final String[] labelNames = {"Garage Records", "Indie Sound", "Loud Noise Records",
		"Silver Disc", "Big Star Music", "Global Music Group", "YOUR OWN LABEL"};
	public final String[] studioNames = {"Rehearsal Room", "Small Studio", "City Studio", "Top Studio", "HOME STUDIO"};
	public final String[] promotionNames = {"NO ADVERTISING", "LOCAL ADS", "RADIO ADS", "TV ADS", "WORLDWIDE CAMPAIGN"};
	/**
	 * These aliases all point to the three arrays above rather than copies. Changing an element
	 * through any of these names changes what every other name shows, and each alias has exactly
	 * the same length and order as its source.
	 */
	public final String[] artistNames = labelNames;
	public final String[] dp = labelNames;
	public final String[] dq = studioNames;
	public final String[] dr = promotionNames;
	public final String[] captions = labelNames;
	public final String[] subheadings = studioNames;
	public final String[] headlines = promotionNames;

	// Album style rows, each with seven levels from -3 to 3.
	public final String[] styleNames = {"TEMPO", "MOOD", "SONG LENGTH", "VOCALS", "GUITARS", "PRODUCTION", "COMPLEXITY", "EXPERIMENTS"};
	/**
	 * Eight rows in the order of styleNames, seven words each, with "BALANCED" at index 3. A level
	 * from -3 to 3 is therefore read at level + 3; for example, TEMPO (row 0) at level 2 is
	 * styleLevels[0][5], "FAST".
	 */
	public final String[][] styleLevels = {
		{"VERY SLOW", "SLOW", "A BIT SLOW", "BALANCED", "A BIT FAST", "FAST", "VERY FAST"},
		{"VERY DARK", "DARK", "A BIT DARK", "BALANCED", "A BIT BRIGHT", "BRIGHT", "VERY BRIGHT"},
		{"VERY SHORT", "SHORT", "A BIT SHORT", "BALANCED", "A BIT LONG", "LONG", "VERY LONG"},
		{"VERY CLEAN", "CLEAN", "MOSTLY CLEAN", "BALANCED", "MOSTLY HARSH", "HARSH", "VERY HARSH"},
		{"VERY SOFT", "SOFT", "A BIT SOFT", "BALANCED", "A BIT HEAVY", "HEAVY", "VERY HEAVY"},
		{"VERY RAW", "RAW", "A BIT RAW", "BALANCED", "A BIT POLISHED", "POLISHED", "VERY POLISHED"},
		{"VERY SIMPLE", "SIMPLE", "A BIT SIMPLE", "BALANCED", "A BIT COMPLEX", "COMPLEX", "VERY COMPLEX"},
		{"VERY TRADITIONAL", "TRADITIONAL", "A BIT TRADITIONAL", "BALANCED", "A BIT EXPERIMENTAL", "EXPERIMENTAL", "VERY EXPERIMENTAL"}};

	// Album on the market.
	public final String currentAlbumOnTheMarketStr = "CURRENT ALBUM ON THE MARKET";
	public final String noAlbumOnTheMarketStr = "NO ALBUM ON THE MARKET";
	public final String newAlbumButtonStr = "NEW ALBUM";
	public final String newSingleButtonStr = "NEW SINGLE";
	public final String singlesButtonStr = "SINGLES";
	public final String singlesInfoTitleStr = "SINGLES";
	public final String singlesInfoTextStr = "Releasing singles from your album raises its publicity and sales. The number of singles depends on the album type, and each new single needs more album sales than the last.";
	public final String singlesReleasedStr = "SINGLES RELEASED";
	public final String albumPublicityInfoTitleStr = "PUBLICITY";
	public final String albumPublicityInfoTextStr = "The more known your album is, the better it sells. Publicity fades over time; singles, tours, PR actions and awards raise it again.";
	public final String albumTourInfoTitleStr = "ALBUM TOUR";
	public final String albumTourInfoTextStr = "A successful album tour gives the album a boost in sales and publicity. EPs and live albums have no album tour.";
	public final String publicityLabelStr = "PUBLICITY";
	public final String album_averageScoreRowText = "AVERAGE SCORE";
	public final String salesLabelStr = "SALES";
	public final String chartDebutLabelStr = "CHART DEBUT";
	public final String albumTourLabelStr = "ALBUM TOUR";
	public final String releaseDateLabelStr = "RELEASED";
	public final String notApplicableStr = "N/A";
	public final String noDebutStr = "NONE";
	public final String successLabelStr = "SUCCESS";
	public final String failLabelStr = "FAILED";
	public final String notMadeLabelStr = "NOT MADE";
	public final String unavailableForEpStr = "NO SINGLES FOR AN EP";
	public final String unavailableForLiveStr = "NO SINGLES FOR A LIVE ALBUM";
	public final String unavailableForBestOfStr = "NO SINGLES FOR A BEST OF ALBUM";
	public final String maxSinglesReleasedStr = "ALL SINGLES RELEASED";
	/**
	 * The %s marker is meant for String.format, which puts the needed sales count at that spot.
	 */
	public final String numSalesNeededStr = "NEXT SINGLE AT %s SALES";
	/**
	 * numberFormat always shows exactly one decimal (2.36 becomes "2.4" and 3 becomes "3.0"). d
	 * shows one or two decimals as needed (2.36 stays "2.36" and 2.0 becomes "2.0").
	 */
	public final DecimalFormat numberFormat = new DecimalFormat("0.0");
	public final DecimalFormat d = new DecimalFormat("0.0#");

	// Music video options for a single, one per price tier.
	public final String[] videoOptionNames = {"HOME-MADE VIDEO", "LOW-BUDGET VIDEO", "STANDARD VIDEO", "BIG-BUDGET VIDEO", "BLOCKBUSTER VIDEO"};
	// PR actions; the last one needs an album on the market.
	public final String[] optionNames = {"CHARITY CONCERT", "TV INTERVIEW", "PHOTO SHOOT", "FAN MEETING", "ALBUM SIGNING"};

	// Instructions.
	public final String controlsTab2 = "CONTROLS";
	public final String artistsTab = "ARTISTS";
	public final String resourcesTab = "RESOURCES";
	public final String publicImageTab = "IMAGE";
	public final String genresTab = "GENRES";
	public final String songsTab = "SONGS";
	public final String recordingTab = "RECORDING";
	public final String touringTab = "TOURING";
	public final String battleTab = "BATTLE";
	public final String albumsTab = "ALBUMS";
	public final String specialEventsTab = "EVENTS";
	public final String controls = "Controls";
	public final String artists = "Artists";
	public final String resources = "Resources";
	public final String publicImage = "Public image";
	public final String genres = "Genres";
	public final String songs = "Songs";
	public final String recording = "Recording";
	public final String touring = "Touring";
	public final String battle = "Battle";
	public final String albums = "Albums";
	public final String specialEvents = "Special events";
	public final String charismaAbility = "Charisma";
	public final String creativityAbility = "Creativity";
	public final String songwritingAbility = "Songwriting";
	public final String liveAbility = "Live";
	public final String staminaAbility = "Stamina";
	public final String playingAbility = "Playing";
	public final String singingAbility = "Singing";
	public final String specialEventsTip = "Tip: let your tired artists rest during the easy segments, so that they have energy left for the hard ones.";

	// Battle status effects.
	public final String paralysisStr = "Paralysed: this artist can't act for the shown number of turns.";
	public final String tauntImmunityInfoStr = "Immune to taunts: this artist can't be taunted.";
	public final String confusionInfoStr = "Confused: this artist may attack the wrong target for the shown number of turns.";
	public final String abilityBoostInfoStr = "Ability boost: this artist's abilities are raised for the shown number of turns.";

	// Achievements, indexed 0..49. 25..49 are for maxing out every ability of one artist
	// (band slot times five plus portrait).
	public final String[] achievementTitles = new String[50];
	/**
	 * Both arrays have 50 slots but no initializer text; the constructor fills every slot, the
	 * first 25 from fixed lists and 25..49 from a formula.
	 */
	public final String[] achievementDescriptions = new String[50];
	// The same titles, quoted, for the "You have unlocked an achievement" message.
	public final String[] pendingRects = new String[50];

	// Story intro captions, one array per picture.
	public final String[] firstIntroLines = {
		"It all started with a dream.",
		"Five friends wanted to play rock music.",
		"But they had nothing."};
	/**
	 * The five caption arrays have 3, 3, 6, 6 and 6 lines; each array is one picture, so the
	 * picture's caption count follows the array length.
	 */
	public final String[] secondIntroLines = {
		"No money for instruments.",
		"No place to practise.",
		"And nobody believed in them."};
	public final String[] thirdIntroLines = {
		"Their families got tired of the noise.",
		"The garage was no longer theirs.",
		"They were out on the street.",
		"But they did not give up.",
		"They needed money for gear,",
		"so they gathered everything they owned."};
	public final String[] fourthIntroLines = {
		"Everything went to the pawn shop.",
		"Most of it was worth next to nothing.",
		"Still, it was a start.",
		"They bought old, battered instruments",
		"and practised day and night,",
		"until they started to sound like a band."};
	public final String[] fifthIntroLines = {
		"Now they need someone to lead them.",
		"Someone to book the gigs and sign the deals.",
		"Someone like you.",
		"Make them the biggest band in the world.",
		"Record albums, tour the world, win the fans.",
		"The story begins now."};
	// Story ending; on a missed goal the third line is replaced by the final score.
	public final String[] goalReachedLines = {"YOU DID IT!", "YOUR BAND IS THE BIGGEST", "IN THE WORLD.", "YOU ARE A LEGEND."};
	public final String[] goalMissedLines = {"TIME IS UP.", "YOUR FINAL SCORE:", "", "BETTER LUCK NEXT TIME."};

	// Names of the other bands, one table per genre.
	public final String[] bandNamesGenre0 = {"The Sunny Days", "Sugar Rush", "The Happy Hearts", "Candy Cloud", "The Daydreamers", "Bright Side"};
	public final String[] bandNamesGenre1 = {"Muddy Crossroads", "The Slow Trains", "Blue Whiskey", "The Midnight Shuffle", "Howling Porch", "Rusty Strings"};
	public final String[] bandNamesGenre2 = {"The Jukebox Kings", "Hot Rod Heroes", "The Rollers", "Leather Jackets", "The Twisters", "Greased Lightning"};
	public final String[] bandNamesGenre3 = {"Iron Thunder", "Stone Fist", "The Loud Ones", "Heavy Cargo", "Rock Avalanche", "Steel Boots"};
	public final String[] bandNamesGenre4 = {"Seventh Dimension", "The Long Suite", "Clockwork Garden", "Odd Meters", "The Labyrinth", "Crystal Prism"};
	public final String[] bandNamesGenre5 = {"Glitter Storm", "The Sparkles", "Platform Heels", "Star Dust Parade", "Velvet Glam", "The Shiny Boys"};
	public final String[] bandNamesGenre6 = {"The Safety Pins", "No Future Kids", "Broken Bottles", "The Rejects", "Spit and Noise", "Riot Squad"};

	// Interviews: questions numbered 1..5, fixed sets for interviews 4, 8, ..., 28.
	public final String[] questionsAt4 = {
		"How did your band get started?",
		"Who writes your songs?",
		"What does your band name mean?",
		"Which band inspired you the most?",
		"What are your plans for next year?"};
	public final String[] questionsAt8 = {
		"How has success changed you?",
		"What was your worst gig ever?",
		"Do you still practise every day?",
		"What do you think of the critics?",
		"Where do you see the band in five years?"};
	public final String[] questionsAt12 = {
		"Is it true that the band is fighting all the time?",
		"What is your favourite song to play live?",
		"How do you handle life on the road?",
		"What would you do without music?",
		"What is the secret of your sound?"};
	public final String[] questionsAt16 = {
		"Are you worried about the new bands coming up?",
		"Which of your albums are you proudest of?",
		"How do you keep your fans interested?",
		"Have you ever thought of quitting?",
		"What do you do on your days off?"};
	public final String[] questionsAt20 = {
		"How has the music business changed since you started?",
		"Do you read what people write about you?",
		"Who is the real leader of the band?",
		"What was the best moment of your career?",
		"What advice do you have for young bands?"};
	public final String[] questionsAt24 = {
		"Are you still hungry for success?",
		"What keeps the band together?",
		"How do you write songs after all these years?",
		"What is the craziest thing a fan has done?",
		"Will there ever be a farewell tour?"};
	public final String[] questionsAt28 = {
		"How would you like to be remembered?",
		"Which song would you play one last time?",
		"Do you have any regrets?",
		"What is left for you to achieve?",
		"What would you say to your younger self?"};
	/**
	 * Five private pools of three questions each, one pool per question number. getQuestion1
	 * through getQuestion5 each draw a random line from their own pool.
	 */
	private final String[] generalQuestions1 = {"What is your new album about?", "How was the last tour?", "How are you doing these days?"};
	private final String[] generalQuestions2 = {"Who came up with the idea for your latest song?", "How do you pick the songs for an album?", "How long does it take you to write a song?"};
	private final String[] generalQuestions3 = {"What do you think of your rivals?", "Which city has the best fans?", "What is the hardest part of being in a band?"};
	private final String[] generalQuestions4 = {"What gear do you use on stage?", "Do you get nervous before shows?", "How do you relax after a gig?"};
	private final String[] generalQuestions5 = {"What should your fans expect next?", "Anything you want to say to your fans?", "When will we see you live again?"};

	// Special event venues.
	public final String[] eventVenues = {"the Summer Rock Festival", "the City Arena", "the National Music Awards", "a charity gala", "the Harbour Open Air", "the New Year's Eve party in the capital"};
	/**
	 * Points to the eventVenues array itself, so both names read and change the same six entries.
	 */
	public final String[] venueNames = eventVenues;

	// Messages and the sender of each message type.
	public final String welcomeBackMessage = "Welcome back! The whole band is together again.";
	public final String revengeList = "REVENGE LIST";
	public final String choiceText = "CHOOSE A BONUS";
	public final String promptTextA = "Pick the tiles you saw";
	public final String promptTextB = "Press START for the next round";
	public final String labelPrefix = "Genres define the sound of your band. ";
	public final String labelSuffix = "Develop a genre to raise its level, or learn a subgenre for a lasting bonus.";

	// Reviews.
	private final String[] reviewers = {"Rock Weekly", "Sound Magazine", "Loud Times", "The Music Review"};
	/**
	 * Counts the reviews given since the last shuffle; getRatingText reads the critic at this
	 * count modulo four.
	 */
	private int nextReviewer;

	/**
	 * Java runs all field initializers, including the tables declared further down, before this
	 * body. That means roleNames and jobNames are already filled when the loops below read them.
	 */
	public Strings() {
		// The first 25 achievements: the titles and descriptions are paired by index, so an entry
		// in one list must keep its position in the other.
		String[] titles = {
			"SECRET", "SECRET", "SECRET", "SECRET", "SECRET",
			"SORE LOSER", "VICTORY", "SECRET", "SUPERSTARS", "FAN FAVOURITES",
			"SAINTS", "PURE EVIL", "MAXED OUT", "FULLY EQUIPPED", "SKILLED",
			"PERFECTIONISTS", "SECRET", "SECRET", "AWARD WINNERS", "FESTIVAL HEROES",
			"WORLD TOUR", "MEDIA DARLINGS", "FIFTY MILLION", "THEME MASTERS", "SECRET"};
		String[] descriptions = {
			"Unlocked by a special feat in your career.",
			"Unlocked by a special feat in your career.",
			"Unlocked by a special feat in your career.",
			"Unlocked by a special feat in your career.",
			"Unlocked by a special feat in your career.",
			"Lose a battle against a rival band.",
			"Win a battle against a rival band.",
			"Unlocked by a special feat in your career.",
			"Reach fame level 10.",
			"Reach fans level 10.",
			"Raise your reputation to 90 or more.",
			"Drop your reputation to -90 or less.",
			"Raise nine of your band's skills to the top level.",
			"Own every upgrade.",
			"Unlock every ability.",
			"Make a perfect studio album.",
			"Unlocked by a special feat in your career.",
			"Unlocked by a special feat in your career.",
			"Win three or more awards in one ceremony.",
			"Perform three or more encores on a successful summer festival tour.",
			"Finish a successful tour that visits 18 cities.",
			"Answer every question right in an interview.",
			"Sell 50 million albums in total.",
			"Match both album themes with your genre ten times.",
			"Unlocked by a special feat in your career."};
		// The bound is titles.length (25); descriptions must have at least as many entries or
		// descriptions[i] throws.
		for (int i = 0; i < titles.length; i++) {
			achievementTitles[i] = titles[i];
			achievementDescriptions[i] = descriptions[i];
		}
		// Fills achievements 25..49, five slots times five portraits. For example, slot 2,
		// portrait 3 gives i = 25 + 10 + 3 = 38, titled "PERFECT LEAD GUITARIST 4" and described
		// as raising every ability of lead guitarist number 4 to 100.
		for (int slot = 0; slot < 5; slot++) {
			for (int portrait = 0; portrait < 5; portrait++) {
				int i = 25 + slot * 5 + portrait;
				achievementTitles[i] = "PERFECT " + roleNames[slot].toUpperCase() + " " + (portrait + 1);
				achievementDescriptions[i] = "Raise every ability of " + jobNames[slot] + " number " + (portrait + 1) + " to 100.";
			}
		}
		// This step must follow both filling loops. Run earlier, it would quote entries that are
		// still null and produce the text "null" inside quotes.
		for (int i = 0; i < pendingRects.length; i++) {
			pendingRects[i] = "\"" + achievementTitles[i] + "\"";
		}
	}

	/**
	 * MathUtils.random(int) returns a value from 0 up to and including its argument, so passing
	 * length - 1 covers every index exactly once. The array must not be empty.
	 */
	private static String pick(String[] lines) {
		return lines[MathUtils.random(lines.length - 1)];
	}

	// Words for the player's action; the desktop game is played with a mouse.
	public String getActionName() {
		return "Click";
	}

	public String getAltActionName() {
		return "clicking";
	}

	public String activateWord() {
		return "clicking";
	}

	public String pickWord() {
		return "Click";
	}

	public String getTapVerb() {
		return "Click";
	}

	public String selectVerb() {
		return "Click";
	}

	public String getClickWord() {
		return "Click";
	}

	/**
	 * This lookup and those down to skillName index their table directly, with no range check; the
	 * valid ranges follow from each table's length (3 difficulties, 18 genres, 3 genre types, 40
	 * subgenres, 5 slots, 6 skills).
	 */
	public String difficultyName(int difficulty) {
		return difficultyNames[difficulty];
	}

	public String genreName(int genre) {
		return genreNames[genre];
	}

	/**
	 * Gives exactly the same result as genreName; both read genreNames.
	 */
	public String getGenreName(int genre) {
		return genreNames[genre];
	}

	public String genreTypeName(int type) {
		return genreTypeNames[type];
	}

	public String subgenreName(int index) {
		return subgenreNames[index];
	}

	public String subgenreDescription(int iconId) {
		return subgenreDescriptions[iconId];
	}

	public String getInstrumentName(int slot) {
		return instrumentNames[slot];
	}

	public String getRoleName(int slot) {
		return roleNames[slot];
	}

	public String getJobName(int slot) {
		return jobNames[slot];
	}

	public String skillName(int skill) {
		return skillNames[skill];
	}

	// Battle stances: 0 balanced, 1 defensive, 2 aggressive, 3 focused.
	private final String[] stanceNames = {"BALANCED", "DEFENSIVE", "AGGRESSIVE", "FOCUSED"};
	private final String[] stanceDescriptions = {
		"No bonuses or penalties.",
		"Deal 25% less damage, but take 25% less damage.",
		"Deal 25% more damage, but take 25% more damage.",
		"Deal 25% more damage, take 25% less damage, and hit and dodge more often."};

	public String getStanceName(int stance) {
		return stanceNames[stance];
	}

	public String getStanceDescription(int stance) {
		return stanceDescriptions[stance];
	}

	/**
	 * styleName and getTitle return the same stance names as getStanceName, and getDescription the
	 * same descriptions as getStanceDescription. Only the method names differ.
	 */
	public String styleName(int stance) {
		return stanceNames[stance];
	}

	public String getTitle(int stance) {
		return stanceNames[stance];
	}

	public String getDescription(int stance) {
		return stanceDescriptions[stance];
	}

	// Member traits 0..29: the name that applyStatus stores and the description shown with it.
	private final String[] traitNames = {
		"Perfectionist", "Clean living", "Stubborn", "Night owl", "Early bird",
		"Clumsy", "Careful", "Cheerful", "Modest", "Greedy",
		"Quick recovery", "Fast learner", "Show-off", "Crowd pleaser", "Sharpshooter",
		"Lucky", "Loyal", "Tireless", "Charmer", "Hard worker",
		"Rock star", "Joker", "Dreamer", "Wild", "Calm",
		"Inventive", "Quick reload", "Sensitive", "Moody", "Dedicated"};
	private final String[] traitDescriptions = {
		"Never satisfied until everything is just right.",
		"Never gets addicted to drugs or alcohol.",
		"Refuses to use some of the gear you buy.",
		"At their best late at night.",
		"At their best early in the morning.",
		"Three times as likely to have an accident.",
		"Never has accidents.",
		"Keeps the band in a good mood.",
		"Asks for 35% less salary.",
		"Asks for 35% more salary.",
		"Recovers energy twice as fast.",
		"Charges their power 50% faster.",
		"Loves to be the centre of attention on stage.",
		"Crowds love this artist.",
		"Never misses in a battle.",
		"Things tend to go well around this artist.",
		"Will not leave the band easily.",
		"Doesn't lose energy except when recording.",
		"Easily wins people over.",
		"Earns the band an extra point at the end of each year.",
		"Loves the stage, the crowd and the fight.",
		"Always ready with a joke.",
		"Full of ideas, not all of them useful.",
		"Lives fast and plays loud.",
		"Stays calm whatever happens.",
		"Always finds a new angle.",
		"Keeps half of their power charge after using it.",
		"Takes criticism to heart.",
		"Their ego swings 50% more.",
		"Gives twice the skill boost when using their power."};

	public String eventMessage(int trait) {
		return traitNames[trait];
	}

	public String getTraitDescription(int trait) {
		return traitDescriptions[trait];
	}

	public String getBonusName() {
		return "heart";
	}

	// Tour bonus options 1..5; 0 means no bonus.
	private final String[] tourTitles = {"", "PYROTECHNICS", "LIGHT SHOW", "MERCH STAND", "GUEST STAR", "FREE TICKETS"};
	private final String[] tourSubtitles = {"", "Fire and smoke on stage", "Lasers and lights", "More shirts for the fans", "A famous friend joins the show", "Some tickets given away to fans"};

	public String getTourTitle(int option) {
		return tourTitles[option];
	}

	public String getTourSubtitle(int option) {
		return tourSubtitles[option];
	}

	/**
	 * Index 0 is empty, so a real rival action starts at 1.
	 */
	private final String[] rivalActions = {"", "Is recording a new album", "Is on a world tour", "Is shooting a music video", "Is looking for a new member", "Is taking a break"};

	public String actionText(int action) {
		// Only the upper end is checked: any action of 6 or more gets the general line, while a
		// negative action throws.
		return action < rivalActions.length ? rivalActions[action] : "Is working on something new";
	}

	private final String[] senders = {"Manager", "Record label", "Press", "Fan club", "Booking agent"};

	/**
	 * Both ends are checked, so any type outside 0..4, negative ones included, falls back to "Band
	 * office"; type 2 gives "Press" and -1 gives "Band office".
	 */
	public String senderFor(int type) {
		return type >= 0 && type < senders.length ? senders[type] : "Band office";
	}

	public String pronoun(boolean male) {
		return male ? "he" : "she";
	}

	/**
	 * This method and most of the line methods below build a fresh literal array on each call and
	 * draw one entry from it through pick. Two calls can return the same line.
	 */
	public String productName() {
		return pick(new String[] {"a new toothpaste", "a family car", "a sports drink", "a mobile phone", "a fast food chain"});
	}

	public String randomTip() {
		return pick(new String[] {"Keep the crowd excited!", "Watch your artists' energy!", "Encores bring new fans!", "Use powers when they are charged!"});
	}

	public String randomIntro() {
		return pick(new String[] {"Hello, everybody!", "Are you ready to rock?", "Make some noise!", "Good evening!"});
	}

	public String randomLine() {
		return pick(new String[] {"Yeah!", "Feel the groove!", "That's the sound!", "One more time!", "Sounds great!"});
	}

	public String getIntroText() {
		return pick(new String[] {"Prepare to lose!", "You don't stand a chance!", "This stage is ours!", "Time to teach you a lesson!"});
	}

	/**
	 * This no-argument getTitle draws a random start call; it is separate from getTitle(int),
	 * which returns a stance name.
	 */
	public String getTitle() {
		return pick(new String[] {"LET'S GO!", "READY, STEADY, ROCK!", "SHOWTIME!"});
	}

	public String getWinText() {
		return pick(new String[] {"SUCCESS!", "WELL DONE!", "GREAT!"});
	}

	public String getFailText() {
		return pick(new String[] {"FAILED!", "TOO BAD!", "NOT ENOUGH!"});
	}

	public String getBonusWinText() {
		return pick(new String[] {"Nailed it!", "The crowd loves us!", "That was awesome!"});
	}

	public String getBonusFailText() {
		return pick(new String[] {"That didn't go well...", "We can do better.", "Ouch."});
	}

	public String getReactionText() {
		return pick(new String[] {"HERE WE GO!", "GET READY!", "SHOWTIME!"});
	}

	public String successHeadline() {
		return pick(new String[] {"Sold-out tour ends in triumph", "Fans cheer at every show of the tour", "Tour is a huge success"});
	}

	public String failureHeadline() {
		return pick(new String[] {"Tour ends in disappointment", "Empty seats on the tour", "Tour fails to impress"});
	}

	public String victoryNews() {
		return pick(new String[] {"Band wins the battle of the bands", "Rivals crushed on stage", "The crowd crowns a new winner"});
	}

	public String defeatNews() {
		return pick(new String[] {"Band loses the battle of the bands", "Rivals steal the show", "A bitter defeat on stage"});
	}

	public String tauntLine() {
		return pick(new String[] {"Is that all you've got?", "My grandma plays better than you!", "You call that music?"});
	}

	public String tauntSucceededLine() {
		return pick(new String[] {"That hit a nerve!", "They're losing their cool!"});
	}

	public String tauntFailedLine() {
		return pick(new String[] {"They didn't even blink.", "That didn't work."});
	}

	public String actionLine() {
		return pick(new String[] {"Take this!", "Here it comes!", "Let's do this!", "Watch this!"});
	}

	public String goodLuckSpeech() {
		return pick(new String[] {"I feel lucky today!", "Everything is going my way!"});
	}

	public String badLuckSpeech() {
		return pick(new String[] {"Why does this always happen to me?", "What a bad day..."});
	}

	public String healedSpeech() {
		return pick(new String[] {"I feel much better now!", "Thanks, I'm back on my feet!"});
	}

	public String rejectSpeech() {
		return pick(new String[] {"Not for me.", "No way.", "I'll pass."});
	}

	public String enlightenedSpeech() {
		return pick(new String[] {"I see everything clearly now.", "My mind is open!"});
	}

	public String breakdownSpeech() {
		return pick(new String[] {"I can't take this any more!", "Leave me alone!"});
	}

	public String tourBreakSpeech() {
		return pick(new String[] {"I need a break from touring.", "I miss my own bed."});
	}

	/**
	 * grown chooses between the two pools: true draws a boastful line and false a humble one.
	 */
	public String egoSpeech(boolean grown) {
		if (grown) {
			return pick(new String[] {"I'm the real star of this band!", "Without me you'd be nothing!"});
		}
		return pick(new String[] {"Maybe I'm not that great after all.", "I just want to play music."});
	}

	/**
	 * Unlike the random lines around it, this returns one fixed quote, and only the pronoun
	 * changes with male.
	 */
	public String accidentQuote(boolean male) {
		return male ? "\"He'll be fine, he's tougher than he looks.\"" : "\"She'll be fine, she's tougher than she looks.\"";
	}

	public String getPraiseQuote() {
		return pick(new String[] {"Thank you, we love you all!", "We're glad people like what we do!"});
	}

	public String getScandalQuote() {
		return pick(new String[] {"That's not what happened!", "No comment."});
	}

	/**
	 * The three topic methods have separate pools of three topics each, so one call to each gives
	 * three different topics.
	 */
	public String getSpeechTopicA() {
		return pick(new String[] {"Thank the fans", "Praise the city", "Talk about the new album"});
	}

	public String getSpeechTopicB() {
		return pick(new String[] {"Tell a story from the road", "Introduce the band", "Talk about the weather"});
	}

	public String getSpeechTopicC() {
		return pick(new String[] {"Complain about the venue", "Mock the other bands", "Talk about politics"});
	}

	public String getNewsLine() {
		return pick(new String[] {"Did you read the music papers today?", "I heard a new band is making waves.", "The radio played us again!", "Everyone is talking about the charts."});
	}

	public String getWordCompleteLine() {
		return pick(new String[] {"That's the whole word!", "Got it!"});
	}

	public String getLetterFoundLine() {
		return pick(new String[] {"Found one!", "That letter fits!"});
	}

	public String getLetterRepeatLine() {
		return pick(new String[] {"We already have that one.", "Not that letter again!"});
	}

	public String getQuestionLine() {
		return pick(new String[] {"Let me answer that.", "Good question!"});
	}

	public String getQuestion1() {
		return pick(generalQuestions1);
	}

	public String getQuestion2() {
		return pick(generalQuestions2);
	}

	public String getQuestion3() {
		return pick(generalQuestions3);
	}

	public String getQuestion4() {
		return pick(generalQuestions4);
	}

	public String getQuestion5() {
		return pick(generalQuestions5);
	}

	public String getShowSuccessLine() {
		return pick(new String[] {"What a show!", "They loved us!"});
	}

	public String getShowFailLine() {
		return pick(new String[] {"That could have gone better.", "Tough crowd."});
	}

	// Quotes of a newly joined or returning artist; the artist's type picks the line.
	private final String[] introQuotes = {"I'm ready to rock!", "Let's make some noise together!", "This band needs me.",
		"I've waited for this my whole life.", "Let's show them what we've got!"};
	private final String[] returnQuotes = {"Did you miss me?", "I'm back and better than ever!", "It's good to be home.",
		"Let's pick up where we left off.", "I couldn't stay away."};

	/**
	 * The remainder keeps any non-negative memberType inside the five quotes; for example, type 7
	 * gives 7 % 5 = 2, "This band needs me.". A negative type gives a negative remainder in Java
	 * and throws.
	 */
	public String introQuote(int memberType) {
		return introQuotes[memberType % introQuotes.length];
	}

	/**
	 * Uses the same modulo rule as introQuote, so one member type gets the quote at the same
	 * position in both arrays.
	 */
	public String returnQuote(int memberType) {
		return returnQuotes[memberType % returnQuotes.length];
	}

	// Texts for popups and reviews.
	public String reputationUpText() {
		// These four popup texts are fixed and contain nothing that changes with the game.
		return "Your band's reputation has grown. People see you in a better light now.";
	}

	public String reputationDownText() {
		return "Your band's reputation has dropped. People see you in a darker light now.";
	}

	public String fameUpText() {
		return "More and more people know your band.";
	}

	public String fansUpText() {
		return "Your band has gained many new fans.";
	}

	public String streetComment() {
		return pick(new String[] {"I heard them on the radio, they're pretty good.", "My kids listen to them all day."});
	}

	/**
	 * The four album comment levels each have their own pool of two lines; the caller chooses the
	 * level, and only the line within it is random.
	 */
	public String weakAlbumComment() {
		return pick(new String[] {"A weak album. Skip it.", "Not their best work."});
	}

	public String averageAlbumComment() {
		return pick(new String[] {"A decent album with a few good songs.", "Nothing special, but not bad either."});
	}

	public String goodAlbumComment() {
		return pick(new String[] {"A strong album, well worth a listen.", "Their best work so far."});
	}

	public String greatAlbumComment() {
		return pick(new String[] {"A masterpiece!", "One of the best albums of the year!"});
	}

	public String getBadSongComment() {
		return pick(new String[] {"This song isn't working.", "Let's try something else."});
	}

	public String getAverageSongComment() {
		return pick(new String[] {"It's okay, I guess.", "This song needs more work."});
	}

	public String getGoodSongComment() {
		return pick(new String[] {"This song is a hit!", "This one sounds great!"});
	}

	/**
	 * Starts a new review round with the critics in a random order; getRatingText then names them
	 * one after another.
	 */
	public void shuffleReviewers() {
		// Fisher-Yates shuffle: from the last position down, each element is swapped with one at a
		// random index from 0 to i inclusive. That inclusive range is what makes all 24 orders of
		// the four critics equally likely.
		for (int i = reviewers.length - 1; i > 0; i--) {
			int j = MathUtils.random(i);
			String r = reviewers[i];
			reviewers[i] = reviewers[j];
			reviewers[j] = r;
		}
		// Rewinding the counter makes the first review after a shuffle name the critic now at
		// index 0.
		nextReviewer = 0;
	}

	/**
	 * A critic's verdict for a score of 0 to 10.
	 */
	public String getRatingText(int score) {
		// The modulo wraps past the fourth review, so the fifth review after a shuffle names the
		// first critic again.
		String reviewer = reviewers[nextReviewer % reviewers.length];
		nextReviewer++;
		// Scores 0-2 read "awful", 3-4 "weak", 5-6 "decent", 7-8 "great" and 9 or more "a
		// masterpiece". Scores outside 0..10 still get a verdict: negative ones are "awful" and
		// values above 10 "a masterpiece".
		String verdict = score <= 2 ? "awful" : score <= 4 ? "weak" : score <= 6 ? "decent" : score <= 8 ? "great" : "a masterpiece";
		// A score of 7 therefore produces "<critic>: 7/10, great", with the critic taken from the
		// current shuffled order.
		return reviewer + ": " + score + "/10, " + verdict;
	}
}
