/*
 * Holds the player's whole band as one serializable game-state object: five member slots, money,
 * fame, fans, reputation, per-city popularity, style strengths, interview, sponsor, studio and
 * record-label state. Add and set methods clamp each value, recompute its level from the shared
 * threshold table, and push notices or problem switches to the game thread's systems. Update and
 * draw methods mostly forward to each present member in slot order; the home light and interview
 * animation keep their own counters here. After loading, transient fields need setGameThread and
 * loadStuffAfterLoad, and text layouts are rebuilt when their screens open.
 */
package com.renbezo;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;

import com.renbezo.events.BasicText;
import com.renbezo.events.InterviewResults;
import com.renbezo.events.LabelBandProposition;
import com.renbezo.events.LabelBandReadyToRecord;
import com.renbezo.events.LabelBandResign;
import com.renbezo.events.SponsorInfo;
import com.renbezo.events.SponsorProposition;
import com.renbezo.events.StopInterview;
import com.renbezo.events.StudioHasBeenRepaired;
import com.renbezo.events.StudioNeedsRepairing;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serialized as a whole; fields marked transient come back null after loading and are rebuilt by
 * setGameThread, loadStuffAfterLoad or the screen entry methods.
 */
public class Band implements Serializable {
	/**
	 * Kept fixed at 1 so Java serialization matches saved bands to this class; changing it makes
	 * previously saved objects fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	public String name;
	
	public Contract contract;
	
	/**
	 * Slot index of the member currently answering an interview question, set by
	 * clickedInterviewMember.
	 */
	public int answerer;
	/**
	 * Successful answers in the current interview session; reset in goToInterviewScreen and passed
	 * to InterviewResults when the interview ends.
	 */
	public int answers_succeeded;
	/**
	 * Per-slot outcome of each member's last answer, read by the interview screen to show SUCCESS
	 * or FAIL.
	 */
	public boolean[] answerers_succeeded;
	
	int home;				// current home
	
	/**
	 * Points collected toward a genre change; addSongpoint adds here only while a change is in
	 * progress, and checkSongpoints compares them with the change price.
	 */
	int songpoints;
	int skillpoints;
	private int leveluppoints;
	/**
	 * Stored as a double so fractional amounts from addMoney(double) accumulate; getMoney
	 * truncates it to int and money_s holds its formatted text.
	 */
	private double money;
	
	/**
	 * Ten style strengths, each from 0 to 10; updateStrengthEffects turns each index into a
	 * coefficient.
	 */
	int[] strengths;
	int freestrengthpoints;
	
	/**
	 * Level runs from 1 to 10 by popularity_fame_fans_level_limits, and the residual is the amount
	 * above the lower limit of that level; both are recomputed from the raw value by
	 * checkFameLevel and checkFanLevel.
	 */
	private int fame, fame_level, fame_residual;
	private int fans, fans_level, fans_residual;
	
	public boolean[] city_names_used_in_live_albums;
	/**
	 * Eighteen entries each, indexed like city_names; popularity is kept within 0 to 9999 and its
	 * level and residual follow the same threshold table as fame.
	 */
	private int[] city_popularity;
	private int[] city_popularity_residuals;
	public int[] city_genres;							// genre group of each city
	public boolean[] city_open;
	public String[] city_names;
	
	private int reputation;
	
	public boolean fanclub;
	public boolean underground, mainstream;
	public boolean drawing_interview;
	
	public int songpoints_draw;
	public String money_s;							// money text
	public Artist[] bandmembers;
	private int mood;
	public boolean label;
	/**
	 * At most three bands are shown on the label screen; each band's bonus index is mirrored in
	 * label_band_bonuses_that_player_has.
	 */
	public Vector<LabelBand> label_bands;
	/**
	 * While searching is set, dailyUpdateLabelBands counts label_band_search_time down and at zero
	 * proposes a band of label_band_search_bonus_type.
	 */
	public boolean searching_for_label_band;
	public int label_band_search_time;
	public int label_band_search_bonus_type;
	/**
	 * Upper bound on label bands; searches and propositions stop once label_bands reaches it.
	 */
	public int label_n;
	/**
	 * Seven flags indexed by LabelBand.bonus, set by addBand and cleared by removeThisBand.
	 */
	public boolean[] label_band_bonuses_that_player_has;
	
	/**
	 * Counts interviews started; sessions 3, 6, 9, 12 and 15 use the fixed question sets in
	 * loadInterviewQuestion.
	 */
	public int interview_session_i = 0;
	/**
	 * Multipliers on positive fans and fame gains in addFans and addFame; both start at 1 and this
	 * class only reads them.
	 */
	public double fans_coefficient_time = 1;
	public double fame_coefficient_time = 1;
	
	/**
	 * Rebuilt each frame from home_01_light_degrees in updateGraphics; being transient, it must be
	 * recreated by loadStuffAfterLoad before drawing a loaded band.
	 */
	private transient Matrix home_01_light_transform_matrix;
	/**
	 * Swing angle of the home light and its per-frame step, which updateGraphics keeps within -1
	 * to 1.
	 */
	public float home_01_light_degrees;
	public float home_01_light_degrees_dx;
	public boolean home_01_light_degrees_dir_right;
	
	/**
	 * Built by clickedOnStyle for the selected style's info text and drawn only while
	 * selected_style is 0 or more.
	 */
	private transient StaticLayout style_layout;
	
	public transient GameThread gameThread;
	
	public int bestsongmade;
	
	/**
	 * interview_progress drives the sound at 30 and the end of the answer past 50, while
	 * interview_progress_draw fills the bar and stops at interview_progress_draw_max.
	 */
	public int interview_progress;
	public int interview_progress_draw;
	public boolean[] interview_artists_available;
	public String interview_question;
	public transient StaticLayout interview_question_layout;
	public int interview_question_i;
	public int interview_questions = 0;
	public int interview_correct_answers = 0;
	/**
	 * Screen the interview was opened from; endInterview switches on it to fade back and resume
	 * music, so it must be set before the interview ends.
	 */
	public G.SCREEN interview_accessed_from;
	public boolean answer_succeeds;
	/**
	 * Success chance in percent per slot, kept within 1 to 100 and recomputed for each question by
	 * calcInterviewChances.
	 */
	public int[] interview_chances;
	public String interview_difficulty_text;
	public int interview_progress_draw_max = 30;
	
	public boolean has_sponsor = false;
	public String sponsor_name = "ERROR";
	public int sponsor_money = 0;
	public int sponsor_days_left = 0;
	
	public int trivia_asked = 0;
	public int trivia_answered_correctly = 0;
	
	public int interview_text_width = 130;
	public int interview_text_x = 97;
	public int interview_text_y = 84;
	/**
	 * Added to each member's charisma, indexed by interview_question_i minus 1, so question 1 gets
	 * +40 and question 5 gets -30.
	 */
	public int[] interview_chance_offsets = {40, 20, 0, -15, -30};
	
	public boolean prmanager = false;
	public boolean studio;
	public boolean studio_renting;
	public boolean studio_repairing;
	/**
	 * While renting, addRentFromStudio earns rent from studio_bonus and wears it down; while
	 * repairing, it counts studio_repair_time_left down to a full restore.
	 */
	public int studio_repair_time_left;
	public int studio_time_since_last_damage;
	public boolean studio_too_much_damaged;
	public boolean studio_player_has_been_warned_about_damage;
	/**
	 * Current and full studio bonus; their gap sets the price in getStudioRepairCost and half the
	 * full value is the damage warning point.
	 */
	public int studio_bonus; 
	public int studio_bonus_max;
	
	/**
	 * Level per city, 1 to 10, kept in step with city_popularity by checkCityLevel.
	 */
	private int[] city_popularity_levels;
	
	/**
	 * Eleven ascending thresholds shared by fame, fans and city popularity: a value above
	 * limits[L-1] and up to limits[L] is level L, so 250 is level 1, 251 is level 2, and the 9999
	 * cap stays within level 10.
	 */
	private final int[] popularity_fame_fans_level_limits = {0, 250, 500, 1000, 2000, 3000, 4000, 5000, 6000, 8000, 10000};
	
	public boolean player_has_made_changes_to_style = false;
	/**
	 * Snapshot taken by goToStyleScreen so clickedOnResetStyle can undo the player's style
	 * changes.
	 */
	int freestrengthpoints_when_accessing_style_screen;
	int[] strengths_when_accessing_style_screen;
	public int selected_style;
	
	public boolean pills = false;
	public int pills_counter = 0;
	
	public boolean fatiqued = false;
	public int fatique_counter = 0;
	
	/**
	 * Multiplier on positive fame gains, rebuilt from strength 8 by updateStrengthEffects.
	 */
	public double fame_increase_coefficient_strength = 1;
	
	public boolean bad_confidence = false;
	public boolean good_confidence = false;
	public int confidence_counter = 0;
	
	/**
	 * Multiplier on positive fans gains, rebuilt from the genre-chosen strength by
	 * updateStrengthEffects.
	 */
	public double hcfans_increase_coefficient_strength = 1;
	
	/**
	 * Set when mood is pushed below 1 or above 5 and cleared once mood is back at 3 or more, or
	 * below 5; the flags track problems 3 and 4 in the problem system.
	 */
	public boolean bad_team_spirit = false;
	public boolean good_team_spirit = false;
	
	/**
	 * Counts updateHome calls since the last home talk bubble.
	 */
	public int time_since_last_talk_in_home_jamming = 0;
	
	/**
	 * Extra generation chances from strengths 0, 1 and 2 plus the genre-boosted strength; unlike
	 * the other coefficients their base is 0, not 1.
	 */
	public double songpoints_lyrics_generation_chance_coefficient_strength = 0;
	public double songpoints_melody_generation_chance_coefficient_strength = 0;
	public double songpoints_rhythm_generation_chance_coefficient_strength = 0;
	
	public double accessory_effect_coefficient_genre = 1;
	public double happiness_generation_chance_coefficient = 1;
	public double skillpoints_generation_chance_coefficient_genre = 1;
	public double songpoints_generation_chance_coefficient_genre = 1;
	
	public double energy_reduction_coefficient_genre = 1;

	public int onfire_duration = 5;
	public int onfire_multiplier = 2;
	
	public boolean goldenage = false;
	public boolean goldenage_done = false;
	public boolean lack_of_inspiration = false;
	public boolean lack_of_inspiration_done = false;
	
	/**
	 * gameThread is stored before the first setter because setFame and setFans reach its problem
	 * system through checkUgAndMsStatus.
	 */
	public Band(ParticleSystem p, MessageSystem m, GameThread g) {
		home_01_light_degrees = 0;
		home_01_light_degrees_dx = 0;
		home_01_light_degrees_dir_right = true;
		songpoints_draw = 0;
		
		gameThread = g;
		
		answerers_succeeded = new boolean[5];
		interview_chances = new int[5];
		interview_artists_available = new boolean[5];
		
		label_bands = new Vector<LabelBand>();
		label_band_bonuses_that_player_has = new boolean[7];
		
		// fans_level is still 0 here, so checkUgAndMsStatus sees fame level 1 >= 0 and activates
		// problem 9; the later setFans(0) lifts fans_level to 1, which deactivates it again.
		setFame(0);
		fanclub = false;
		
		city_names_used_in_live_albums = new boolean[18];
		for (int i = 0; i < 18; i++)
			city_names_used_in_live_albums[i] = false;
		
		city_popularity_residuals = new int[18];
		city_popularity = new int[18];
		
		city_popularity_levels = new int[18];
		
		city_genres = new int[18];
		city_open = new boolean[18];
		city_names = new String[18];
		
		// The arrays start at zero, so adding 0 leaves popularity at 0 and only fills levels with
		// 1 and residuals with 0 through checkCityLevel.
		for (int i = 0; i < 18; i++)
			setCityPopularity(i, 0);
		
		city_names[0] = "Austin";
		city_names[1] = "Denver";
		city_names[2] = "Detroit";
		city_names[3] = "Los Angeles";
		city_names[4] = "Nashville";
		city_names[5] = "New Orleans";
		city_names[6] = "New York";
		city_names[7] = "San Francisco";
		city_names[8] = "Seattle";
		city_names[9] = "Berlin";
		city_names[10] = "Cape Town";
		city_names[11] = "London";
		city_names[12] = "Montreal";
		city_names[13] = "Moscow";
		city_names[14] = "Rio de Janeiro";
		city_names[15] = "Stockholm";
		city_names[16] = "Sydney";
		city_names[17] = "Tokyo";
		
		// The first nine cities start open and the other nine start closed.
		city_open[0] = true;
		city_open[1] = true;
		city_open[2] = true;
		city_open[3] = true;
		city_open[4] = true;
		city_open[5] = true;
		city_open[6] = true;
		city_open[7] = true;
		city_open[8] = true;
		city_open[9] = false;
		city_open[10] = false;
		city_open[11] = false;
		city_open[12] = false;
		city_open[13] = false;
		city_open[14] = false;
		city_open[15] = false;
		city_open[16] = false;
		city_open[17] = false;
		
		// Each city belongs to genre group 0, 1 or 2, read back through getCityGenreGroup.
		city_genres[0] = 1;
		city_genres[1] = 2;
		city_genres[2] = 1;
		city_genres[3] = 1;
		city_genres[4] = 0;
		city_genres[5] = 0;
		city_genres[6] = 2;
		city_genres[7] = 2;
		city_genres[8] = 0;
		city_genres[9] = 1;
		city_genres[10] = 0;
		city_genres[11] = 2;
		city_genres[12] = 2;
		city_genres[13] = 2;
		city_genres[14] = 1;
		city_genres[15] = 1;
		city_genres[16] = 0;
		city_genres[17] = 0;
		
		setFans(0);
		
		reputation = 0;
		
		leveluppoints = 0;
		
		// Mood starts in the middle of its 1 to 5 range; no team-spirit flag is set yet, so no
		// problem is switched.
		setMood(3);
		
		setMoney(5000);
		
		freestrengthpoints = 0;
		
		strengths = new int[10];
		
		strengths_when_accessing_style_screen = new int[10];
		
		home_01_light_transform_matrix = new Matrix();
		
		setHome(0);
		
		bandmembers = new Artist[5];
		
		setSongpoints(0);
		skillpoints = 0;
		
		bestsongmade = 0;
	}
	
	/**
	 * Gives a loaded band whose label_bands came back null an empty list and a fresh seven-flag
	 * bonus array.
	 */
	public void fixOldVersionProblemsAfterLoad() {
		if (label_bands == null) {
			label_bands = new Vector<LabelBand>();
			label_band_bonuses_that_player_has = new boolean[7];
		}
	}
	
	public void loadAllArtistImages() {
		for (int i = 0; i < 5; i++) {
			if (bandmembers[i] != null)
				bandmembers[i].loadImages();
		}
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Reattaches the transient game thread to the band, each present member and the contract.
	 */
	public void setGameThread(GameThread g) {
		gameThread = g;
		
		for (int i = 0; i < 5; i++) {
			if (bandmembers[i] != null)
				bandmembers[i].setGameThread(g);
		}
		
		if (contract != null)
			contract.setGameThread(g);
	}
	
	/**
	 * Starts at a slot from getRandomInt(0,4) and walks the five slots cyclically, preferring a
	 * member in mode 0, then one in mode 1; if none qualifies the text is dropped. All five slots
	 * must be filled, as getMode is called without a null check.
	 */
	public void addTalkBubbleToRandomArtist(String s) {
		int n = H.getRandomInt(0,4);
		boolean done = false;
		for (int i = 0; i < 5; i++) {
			if (bandmembers[n].getMode() == 0) { // first try artists in mode 0
				done = true;
				break;
			}
			
			// Wraps 4 back to 0 so each slot is checked once, e.g. a start of 3 visits 3, 4, 0, 1,
			// 2.
			n++;
			if (n > 4)
				n = 0;
		}
		
		if (!done) {
			n = H.getRandomInt(0,4);
			
			for (int i = 0; i < 5; i++) {
				if (bandmembers[n].getMode() == 1) { // then artists in mode 1
					done = true;
					break;
				}
				
				n++;
				if (n > 4)
					n = 0;
			}
		}
		
		if (done) {
			bandmembers[n].addTalkBubble(s);
		}
	}
	
	/**
	 * Adds fixed fame and fans plus a getRandomInt(5, 500) popularity amount to each of the 18
	 * cities, each through the normal coefficient path.
	 */
	public void test() {
		addFame(100);
		addFans(200);
		
		for (int i = 0; i < 18; i++) {
			addCityPopularity(i, H.getRandomInt(5, 500));
		}
	}
	
	/**
	 * True only when all five slots are filled and no member is in mode 2 or 3.
	 */
	public boolean allMembersReady() {
		return (bandmembers[0] != null && bandmembers[1] != null && bandmembers[2] != null && bandmembers[3] != null && bandmembers[4] != null
				&& bandmembers[0].getMode() != 2 && bandmembers[1].getMode() != 2 && bandmembers[2].getMode() != 2 && bandmembers[3].getMode() != 2 && bandmembers[4].getMode() != 2
				&& bandmembers[0].getMode() != 3 && bandmembers[1].getMode() != 3 && bandmembers[2].getMode() != 3 && bandmembers[3].getMode() != 3 && bandmembers[4].getMode() != 3);
	}
	
	/**
	 * Blocked during a genre change or while any present member is in a mode above 1; otherwise
	 * the full-band check decides.
	 */
	public boolean canGoToRecordingScreen() {
		boolean can = false;

		if (!gameThread.genreSystem.changingGenre()) {
			can = false;
			for (int i = 0; i < 5; i++)
				if (bandmembers[i] != null && bandmembers[i].mode > 1)
					return can;
			
			can = allMembersReady();
		}
		return can;
	}
	
	public boolean canGoToGigScreen() {
		boolean can = false;
		
		if (!gameThread.genreSystem.changingGenre()) {
			for (int i = 0; i < 5; i++)	// not available while any band member is in a mode above 1
				if (bandmembers[i] != null && bandmembers[i].mode > 1)
					return can;
			
			can = allMembersReady();
		}
		return can;
	}
	
	/**
	 * Same test as the gig check but without the genre-change block.
	 */
	public boolean canGoToBattleScreen() {
		boolean can = false;
		for (int i = 0; i < 5; i++)	// not available while any band member is in a mode above 1
			if (bandmembers[i] != null && bandmembers[i].mode > 1)
				return can;
		
		can = allMembersReady();
		
		return can;
	}
	
	// helpers that let events affect the band
	
	public void addFreeSongPropertypoints(int i) {
		// Adds to the free style points spent in addStrength; no cap is applied.
		freestrengthpoints += i;
	}
	
	public void addHappiness(int i) {
		gameThread.gigSystem.addHappiness(i);
	}
	
	public void addRecPoints(int i, int j) {
		gameThread.songSystem.addRecPoints(i, j);
	}
	
	// home
	
	public void updateHome() {
		// Counts every call; the counter resets only when a bubble is actually added.
		time_since_last_talk_in_home_jamming++;
		
		if (!gameThread.songSystem.making_songs) {
			// After more than 14 calls without a bubble, each call adds one when a roll from
			// getRandomInt(1,100) is 4 or less; nothing is said while songs are being made.
			if (time_since_last_talk_in_home_jamming > 14 && H.getRandomInt(1,100) <= 4) {
				addTalkBubbleToRandomArtist(G.getRandomStringHomeJamming());
				time_since_last_talk_in_home_jamming = 0;
			}
		}
		
		for (int i = 0; i <= 4; i++) {
			if (bandmembers[i] != null) {
				bandmembers[i].updateHome();
			}
		}
		
		// Runs after the members update so a genre change becomes ready as soon as songpoints
		// reach the price.
		checkSongpoints();
	}
	
	/**
	 * Sends each present member to sleep; goToInterviewScreen does the same after draining energy.
	 */
	public void putToSleep() {
		for (int i = 0; i <= 4; i++) {
			if (bandmembers[i] != null) {
				bandmembers[i].putToSleep();
			}
		}
	}
	
	public void updateSleep() {
		for (int i = 0; i <= 4; i++) {
			if (bandmembers[i] != null) {
				bandmembers[i].updateSleep();
			}
		}
	}
	
	/**
	 * Acts only during a genre change: for a price of 300, 299 points do nothing and 300 mark the
	 * change ready in the genre system.
	 */
	public void checkSongpoints() {
		if (gameThread.genreSystem.changingGenre()) {
			if (songpoints >= gameThread.genreSystem.getGenreChangePrice(gameThread.genreSystem.getCurrentGenre())) {
				gameThread.genreSystem.genreChangeReady();
			}
		}
	}
	
	// recording
	
	public void updateRecording() {
		// Forwards one recording tick to each present member in slot order.
		for (int i = 0; i <= 4; i++) {
			if (bandmembers[i] != null) {
				bandmembers[i].updateRecording();
			}
		}
	}
	
	// gigs
	
	public void updateGig() {
		// Forwards one gig tick to each present member in slot order.
		for (int i = 0; i <= 4; i++) {
			if (bandmembers[i] != null) {
				bandmembers[i].updateGig();
			}
		}
	}
	
	/**
	 * Caps the pool at 9999; removeSkillpoints has no floor.
	 */
	public void addSkillpoint(int i) {
		skillpoints += i;
		
		if (skillpoints > 9999)
			skillpoints = 9999;
	}
	
	/**
	 * While making songs the points go to the song system and its result is returned; otherwise
	 * during a genre change they add to songpoints and true is returned; in any other state they
	 * are discarded and false is returned.
	 */
	public boolean addSongpoint(int amount, int i) {
		boolean added = false;
		if (gameThread.songSystem.making_songs) {
			added = gameThread.songSystem.addSongPoints(amount, i);
		}
		else if (gameThread.genreSystem.changingGenre()) {
			songpoints += amount;
			added = true;
		}
		
		return added;
	}
	
	/**
	 * Empty slots count as full, so two members at 1000 energy with three empty slots make the
	 * band full.
	 */
	public boolean energyFull() {
		return ((bandmembers[0] == null || bandmembers[0].getEnergy() >= 1000)
				&& (bandmembers[1] == null || bandmembers[1].getEnergy() >= 1000)
				&& (bandmembers[2] == null || bandmembers[2].getEnergy() >= 1000)
				&& (bandmembers[3] == null || bandmembers[3].getEnergy() >= 1000)
				&& (bandmembers[4] == null || bandmembers[4].getEnergy() >= 1000)
				);
	}
	
	// artist screen locations
	
	public void setLocationHome() {
		// Fixed screen positions for each slot in the home scene; empty slots are skipped.
		if (bandmembers[0] != null)
			bandmembers[0].setLocation(122, 241);
		if (bandmembers[1] != null)
			bandmembers[1].setLocation(33, 233);
		if (bandmembers[2] != null)
			bandmembers[2].setLocation(202, 223);
		if (bandmembers[3] != null)
			bandmembers[3].setLocation(80, 199);
		if (bandmembers[4] != null)
			bandmembers[4].setLocation(158, 189);
	}
	
	public void setLocationRecordingStarted() {
		if (bandmembers[0] != null)
			bandmembers[0].setLocation(22, 190);
		if (bandmembers[1] != null)
			bandmembers[1].setLocation(70, 200);
		if (bandmembers[2] != null)
			bandmembers[2].setLocation(120, 206);
		if (bandmembers[3] != null)
			bandmembers[3].setLocation(170, 200);
		if (bandmembers[4] != null)
			bandmembers[4].setLocation(215, 190);
	}
	
	/**
	 * All members share y 398 here, while the recording-started layout places the same x positions
	 * at y 190 to 206.
	 */
	public void setLocationStartRecording() {
		if (bandmembers[0] != null)
			bandmembers[0].setLocation(22, 398);
		if (bandmembers[1] != null)
			bandmembers[1].setLocation(70, 398);
		if (bandmembers[2] != null)
			bandmembers[2].setLocation(120, 398);
		if (bandmembers[3] != null)
			bandmembers[3].setLocation(170, 398);
		if (bandmembers[4] != null)
			bandmembers[4].setLocation(215, 398);
	}
	
	public void setLocationStageBig() {
		if (bandmembers[0] != null)
			bandmembers[0].setLocation(90, 233);
		if (bandmembers[1] != null)
			bandmembers[1].setLocation(28, 222);
		if (bandmembers[2] != null)
			bandmembers[2].setLocation(170, 223);
		if (bandmembers[3] != null)
			bandmembers[3].setLocation(210, 195);
		if (bandmembers[4] != null)
			bandmembers[4].setLocation(119, 173);
	}
	
	/**
	 * All members share y 210; from left to right the slots stand in order 1, 4, 0, 2, 3.
	 */
	public void setLocationBus() {
		if (bandmembers[0] != null)
			bandmembers[0].setLocation(121, 210);
		if (bandmembers[1] != null)
			bandmembers[1].setLocation(28, 210);
		if (bandmembers[2] != null)
			bandmembers[2].setLocation(160, 210);
		if (bandmembers[3] != null)
			bandmembers[3].setLocation(210, 210);
		if (bandmembers[4] != null)
			bandmembers[4].setLocation(75, 210);
	}
	
	// graphics
	
	public boolean hasAllMembers() {
		// Stops at the first empty slot.
		boolean has_all = true;
		for (int i = 0; i < 5; i++) {
			if (bandmembers[i] == null) {
				has_all = false;
				break;
			}
		}
		
		return has_all;
	}
	
	/**
	 * Layers back to front: background, members from slot 4 down to 0, the home front layer over
	 * them, the light for home 0, and last the status bars of members in modes 0 and 1.
	 */
	public void drawHome(Rect shake, Canvas c) {
		G.draw(G.home, c, G.home_screen_rect.left, G.home_screen_rect.top);	// draw home background

		if (bandmembers[4] != null) bandmembers[4].draw(c);
		if (bandmembers[3] != null) bandmembers[3].draw(c);
		if (bandmembers[2] != null) bandmembers[2].draw(c);
		if (bandmembers[1] != null) bandmembers[1].draw(c);
		if (bandmembers[0] != null) bandmembers[0].draw(c);

		G.draw(G.home_front, c, G.home_screen_rect.left, G.home_screen_front_y);	// draw home objects in front of band members
		
		if (home == 0)
			G.drawWithTransform(G.home_01_light, c, home_01_light_transform_matrix);	// draw rotating light
		
		// Bars come after the front layer so they stay visible; their order 4, 1, 3, 2, 0 differs
		// from the member draw order.
		if (bandmembers[4] != null && bandmembers[4].getMode() < 2) bandmembers[4].drawBars(c);
		if (bandmembers[1] != null && bandmembers[1].getMode() < 2) bandmembers[1].drawBars(c);
		if (bandmembers[3] != null && bandmembers[3].getMode() < 2) bandmembers[3].drawBars(c);
		if (bandmembers[2] != null && bandmembers[2].getMode() < 2) bandmembers[2].drawBars(c);
		if (bandmembers[0] != null && bandmembers[0].getMode() < 2) bandmembers[0].drawBars(c);
	}
	
	/**
	 * Counts pill effects down once per call: a member whose counter reaches 0 loses the flag and
	 * recalculates abilities, and the band-wide flag ends the same way. All five slots must be
	 * filled.
	 */
	public void updatePills() {
		for (int i = 0; i < 5; i++) {
			if (bandmembers[i].pills) {
				bandmembers[i].pills_counter--;
				if (bandmembers[i].pills_counter <= 0) {
					bandmembers[i].pills = false;
					bandmembers[i].calcEffectiveAbilities();
				}
			}
		}
		
		if (pills) {
			pills_counter--;
			if (pills_counter <= 0) {
				pills = false;
			}
		}
	}
	
	/**
	 * Same layering as the home scene without the backgrounds, drawing members in order 4, 1, 3,
	 * 2, 0.
	 */
	public void drawRecording(Canvas c) {
		if (bandmembers[4] != null) bandmembers[4].draw(c);
		if (bandmembers[1] != null) bandmembers[1].draw(c);
		if (bandmembers[3] != null) bandmembers[3].draw(c);
		if (bandmembers[2] != null) bandmembers[2].draw(c);
		if (bandmembers[0] != null) bandmembers[0].draw(c);
	
		if (bandmembers[4] != null && bandmembers[4].getMode() < 2) bandmembers[4].drawBars(c);
		if (bandmembers[1] != null && bandmembers[1].getMode() < 2) bandmembers[1].drawBars(c);
		if (bandmembers[3] != null && bandmembers[3].getMode() < 2) bandmembers[3].drawBars(c);
		if (bandmembers[2] != null && bandmembers[2].getMode() < 2) bandmembers[2].drawBars(c);
		if (bandmembers[0] != null && bandmembers[0].getMode() < 2) bandmembers[0].drawBars(c);
	}
	
	public void drawGigBig(Canvas c) {
		if (bandmembers[4] != null) bandmembers[4].draw(c);
		
		// Drawn after member 4 and before the others so the stage prop sits between them.
		if (gameThread.gigSystem.stonehenge)
			G.draw(G.stage_stonehenge, c, 104, 163);
		
		if (bandmembers[1] != null) bandmembers[1].draw(c);
		if (bandmembers[3] != null) bandmembers[3].draw(c);
		if (bandmembers[2] != null) bandmembers[2].draw(c);
		if (bandmembers[0] != null) bandmembers[0].draw(c);
		
		if (bandmembers[4] != null && bandmembers[4].getMode() < 2) bandmembers[4].drawBars(c);
		if (bandmembers[1] != null && bandmembers[1].getMode() < 2) bandmembers[1].drawBars(c);
		if (bandmembers[3] != null && bandmembers[3].getMode() < 2) bandmembers[3].drawBars(c);
		if (bandmembers[2] != null && bandmembers[2].getMode() < 2) bandmembers[2].drawBars(c);
		if (bandmembers[0] != null && bandmembers[0].getMode() < 2) bandmembers[0].drawBars(c);
	}
	
	/**
	 * Kicks the home light toward one side: instruments 2 and 4 push the angle up and any other
	 * pushes it down. Only home 0 has the light.
	 */
	public void onFire(int instrument) {
		boolean direction_right = true;
		
		switch (instrument) {
			case 2:
			case 4:
				direction_right = false;
				break;
		}
		
		if (home == 0) {
			if (direction_right) {
				// Above -5 the step is a full -1; between -5 and -8 it is (degrees + 8) / 3 - 1,
				// e.g. -1/3 at -6; at -8 or below the step is left as it was.
				if (home_01_light_degrees > -5)
					home_01_light_degrees_dx = -1;
				else if (home_01_light_degrees > -8)
					home_01_light_degrees_dx = (home_01_light_degrees + 8) / 3 - 1;
			}
			else {
				// Mirror case: below 5 the step is +1; from 5 to under 8 it is 1 - (8 - degrees) /
				// 3, e.g. 1/3 at 6.
				if (home_01_light_degrees < 5)
					home_01_light_degrees_dx = 1;
				else if (home_01_light_degrees < 8)
					home_01_light_degrees_dx = 1 - (8 - home_01_light_degrees) / 3;
			}
			
			// Stored so updateGraphics knows which way to pull the step back.
			home_01_light_degrees_dir_right = direction_right;
		}
	}
	
	/**
	 * Advances member animations first, then moves the home light when home 0 is shown.
	 */
	public void updateGraphics() {
		for (int i = 0; i < 5; i++) {
			if (bandmembers[i] != null) {
				bandmembers[i].updateGraphics();
			}
		}
		
		if (home == 0) {
			// With the flag set, a negative angle raises the step by 0.05 and an angle above 0.1
			// lowers it by 0.04; the flag flips once the step reaches 0 or more, so a step of -1
			// at a negative angle takes about 20 frames to flip.
			if (home_01_light_degrees_dir_right) {
				if (home_01_light_degrees < 0)
					home_01_light_degrees_dx += 0.05f;
				else if (home_01_light_degrees > 0.1f)
					home_01_light_degrees_dx -= 0.04f;
				
				if (home_01_light_degrees_dx >= 0)
					home_01_light_degrees_dir_right = false;
			}
			else {
				// Mirror branch: a positive angle lowers the step by 0.05, an angle below 0.1
				// raises it by 0.04, and the flag flips back once the step is 0 or less.
				if (home_01_light_degrees > 0)
					home_01_light_degrees_dx -= 0.05f;
				else if (home_01_light_degrees < 0.1f)
					home_01_light_degrees_dx += 0.04f;
				
				if (home_01_light_degrees_dx <= 0)
					home_01_light_degrees_dir_right = true;
			}
			
			if (home_01_light_degrees_dx > 1) { home_01_light_degrees_dx = 1; }
			else if (home_01_light_degrees_dx < -1) { home_01_light_degrees_dx = -1; }
			
			home_01_light_degrees += home_01_light_degrees_dx;
			
			// Reset first so rotations do not pile up; with pre-concatenation the rotation about
			// (170, 60) acts on the light image before the (-50, -20) shift.
			home_01_light_transform_matrix.reset();
			home_01_light_transform_matrix.preTranslate(-50, -20);
			home_01_light_transform_matrix.preRotate(home_01_light_degrees, 170, 60);
		}
	}
	
	// artists
	
	public Artist getMember(int i) {
		// No bounds or null check; any slot from 0 to 4 may hold null.
		return bandmembers[i];
	}
	
	// styles
	
	public boolean canAddStrength(int property) {
		// Raising a strength costs 1 point from levels 0 to 2, 2 from 3 to 6 and 3 from 7 to 9,
		// with 10 as the cap; taking one strength from 0 to 10 costs 3 + 8 + 9 = 20 points.
		boolean can = false;
		if (strengths[property] < 10) {
			if (strengths[property] < 3) {
				if (freestrengthpoints >= 1)
					can = true;
			}
			else if (strengths[property] < 7) {
				if (freestrengthpoints >= 2)
					can = true;
			}
			else if (strengths[property] < 10) {
				if (freestrengthpoints >= 3)
					can = true;
			}
		}
		
		return can;
	}
	
	/**
	 * The cost is taken for the level before the increment, so 2 to 3 costs 1 and 3 to 4 costs 2.
	 */
	public void addStrength(int property) {
		if (canAddStrength(property)) {
			gameThread.playSoundNow(4);
			
			if (strengths[property] < 3) {
				freestrengthpoints -= 1;
			}
			else if (strengths[property] < 7) {
				freestrengthpoints -= 2;
			}
			else if (strengths[property] < 10) {
				freestrengthpoints -= 3;
			}
			
			strengths[property]++;
			
			// Marks the style as changed so the reset button appears and clickedOnResetStyle acts.
			player_has_made_changes_to_style = true;
			
			updateStrengthEffects();
		}
	}
	
	/**
	 * Raises a strength without spending points or marking the style as changed; a later reset on
	 * the style screen restores the entry snapshot, which reverts this too.
	 */
	public void addStrengthForFree(int property) {
		if (strengths[property] < 10) {
			strengths[property]++;
			updateStrengthEffects();
		}
	}
	
	/**
	 * Recomputes every strength-driven coefficient from scratch, resetting each to its base before
	 * adding strength terms, so repeated calls give the same result. Indexes 0 to 2 feed lyrics,
	 * melody and rhythm chances, 6 recording quality, 7 gig popularity and happiness, 8 fame and
	 * ads, and 9 lowers use costs, research cost and reload time.
	 */
	public void updateStrengthEffects() {
		gameThread.genreSystem.genre_research_coefficient_strength = 1.0;
		
		gameThread.itemSystem.item_usecost_coefficient_strength = 1.0;
		gameThread.skillSystem.skill_usecost_coefficient_strength = 1.0;
		gameThread.songSystem.recording_quality_coefficient_strength = 1.0;
		gameThread.skillSystem.reload_time_coefficient_strength = 1.0;
		gameThread.gigSystem.popularity_reward_coefficient_strength = 1.0;
		fame_increase_coefficient_strength = 1.0;
		gameThread.songSystem.ads_increase_coefficient_strength = 1.0;
		hcfans_increase_coefficient_strength = 1.0;
		happiness_generation_chance_coefficient = 1.0;
		songpoints_lyrics_generation_chance_coefficient_strength = 0;
		songpoints_melody_generation_chance_coefficient_strength = 0;
		songpoints_rhythm_generation_chance_coefficient_strength = 0;
		
		songpoints_lyrics_generation_chance_coefficient_strength += strengths[0] * 0.1;
		songpoints_melody_generation_chance_coefficient_strength += strengths[1] * 0.1;
		songpoints_rhythm_generation_chance_coefficient_strength += strengths[2] * 0.1;
		
		// The genre-chosen strength, index 3, 4 or 5, counts only when no genre change is in
		// progress.
		if (!gameThread.genreSystem.changingGenre()) {
			G.GENRE g = gameThread.genreSystem.getCurrentGenre();
			
			int strength_index_to_boost = 5;
			
			if (g == G.GENRE.PROGRESSIVE || g == G.GENRE.MATH || g == G.GENRE.GROOVE || g == G.GENRE.ALTERNATIVE) {
				strength_index_to_boost = 3;
			}
			else if (g == G.GENRE.THRASH || g == G.GENRE.PUNK || g == G.GENRE.DEATH || g == G.GENRE.HEAVY || g == G.GENRE.NU) {
				strength_index_to_boost = 4;
			}
			else {
				strength_index_to_boost = 5;
			}
			
			// For a thrash band with strength 4 at 6, fans gains become 1 + 6 * 0.15 = 1.9 times
			// and each song point chance rises by 0.15.
			hcfans_increase_coefficient_strength += strengths[strength_index_to_boost] * 0.15;
			songpoints_lyrics_generation_chance_coefficient_strength += strengths[strength_index_to_boost] * 0.025;
			songpoints_melody_generation_chance_coefficient_strength += strengths[strength_index_to_boost] * 0.025;
			songpoints_rhythm_generation_chance_coefficient_strength += strengths[strength_index_to_boost] * 0.025;
			happiness_generation_chance_coefficient += strengths[strength_index_to_boost] * 0.025;
			gameThread.songSystem.recording_quality_coefficient_strength += strengths[strength_index_to_boost] * 0.025;
		}
		
		gameThread.songSystem.recording_quality_coefficient_strength += strengths[6] * 0.1;
		gameThread.gigSystem.popularity_reward_coefficient_strength += strengths[7] * 0.1;
		happiness_generation_chance_coefficient += strengths[7] * 0.1;
		gameThread.band.fame_increase_coefficient_strength += strengths[8] * 0.1;
		gameThread.songSystem.ads_increase_coefficient_strength += strengths[8] * 0.1;
		// Strength 9 at 10 brings the use costs and research cost to 1 - 0.75 = 0.25 and reload
		// time to 1 - 0.5 = 0.5.
		gameThread.skillSystem.skill_usecost_coefficient_strength -= strengths[9] * 0.075;
		gameThread.itemSystem.item_usecost_coefficient_strength -= strengths[9] * 0.075;
		gameThread.genreSystem.genre_research_coefficient_strength -= strengths[9] * 0.075;
		gameThread.skillSystem.reload_time_coefficient_strength -= strengths[9] * 0.05;
	}
	
	// read/write
	
	public void setHome(int home) {
		this.home = home;
		
		G.loadHome(home);
	}
	
	public int getHome() {
		return home;
	}
	
	public void setSongpoints(int songpoints) {
		this.songpoints = songpoints;
	}
	
	public int getSongpoints() {
		return songpoints;
	}
	
	public int getSkillpoints() {
		return skillpoints;
	}
	
	public int getLevel(G.INSTRUMENT instrument) {
		// For ANY the highest level among present members is returned, 0 with none; otherwise the
		// instrument's ordinal is used directly as the slot index and an empty slot gives 0.
		if (instrument == G.INSTRUMENT.ANY) {
			int l = 0;
			for (int i = 0; i < 5; i++) {
				if (bandmembers[i] != null) {
					if (bandmembers[i].getLevel() > l) {
						l = bandmembers[i].getLevel();
					}
				}
			}
			return l;
		}
		else {
			if (bandmembers[instrument.ordinal()] != null)
				return bandmembers[instrument.ordinal()].getLevel();
			else
				return 0;
		}
	}
	
	/**
	 * No floor is applied here.
	 */
	public void removeSkillpoints(int i) {
		skillpoints -= i;
	}
	
	public int getStrength(int n) {
		return strengths[n];
	}
	
	public int getFreeStrengthPoints() {
		return freestrengthpoints;
	}
	
	/**
	 * Truncates toward zero, so a balance of 12.9 reads as 12.
	 */
	public int getMoney() {
		return (int)money;
	}
	
	/**
	 * Only the upper bound of 999999999 is enforced; negative balances are kept. money_s is
	 * refreshed after each change.
	 */
	public void addMoney(int money) {
		this.money += money;
		
		if (this.money > 999999999) this.money = 999999999;
		money_s = G.numFormatterForMoney((int)this.money);
	}
	
	public void addMoney(double money) {
		this.money += money;
		
		if (this.money > 999999999) this.money = 999999999;
		money_s = G.numFormatterForMoney((int)this.money);
	}
	
	/**
	 * Sums the effective charisma of present members; empty slots add nothing.
	 */
	public int getCombinedCharisma() {
		int charisma = 0;
		for (int i = 0; i < 5; i++) {
			if (bandmembers[i] != null)
				charisma += bandmembers[i].getEffectiveCharisma();
		}
		
		return charisma;
	}
	
	/**
	 * Sets fame without coefficients or clamping and recomputes the level.
	 */
	public void setFame(int fame) {
		this.fame = fame;
		
		checkFameLevel();
	}
	
	/**
	 * Positive gains are scaled by the time and strength coefficients, the type 4 label bonus as a
	 * percentage, the genre popularity and difficulty, truncating at each int step; losses are
	 * halved with a PR manager. Example: 100 fame, coefficients 1, no bonus, genre popularity 20
	 * and difficulty 0 give 100 * 1.2 = 120, then 180.
	 */
	public void addFame(int fame) {
		int lvl_prev = fame_level;
		
		int genre_pop = gameThread.genreSystem.getGenrePopularity(gameThread.genreSystem.getCurrentGenre());
		
		if (fame > 0) {	// only positive values are increase coefficiented
			fame *= fame_coefficient_time;
			fame *= fame_increase_coefficient_strength;
			fame = (int)((getLabelBandBonus(4) + 100) * fame / 100 * (1.0 + genre_pop / 100.0));
			
			if (gameThread.v.difficulty_level == 0)
				fame *= 1.5;
			else if (gameThread.v.difficulty_level == 2)
				fame *= 0.8;
		}
		else {
			if (prmanager)
				fame *= 0.5;
		}
		
		this.fame += fame;
		
		// Clamped to 0 to 9999 before the level is recomputed.
		if (this.fame < 0)
			this.fame = 0;
		else if (this.fame > 9999)
			this.fame = 9999;
		
		checkFameLevel();
		
		// A level change either way queues one notice; from level 2 upward it quotes the starting
		// album publicity as (level - 1) * 5 percent, e.g. 20 percent at level 5.
		if (fame_level != lvl_prev) {
			String event_text = "Your fame has ";
			String event_title;
			
			if (fame_level > lvl_prev) {
				event_title = "FAME LEVEL UP";
				event_text = event_text.concat("increased");
			}
			else {
				event_title = "FAME LEVEL DOWN";
				event_text = event_text.concat("decreased");
			}
			
			event_text = event_text.concat(" to level " + Integer.toString(fame_level) + ".");
			
			if (fame_level > 1) {
				event_text = event_text.concat(" The starting publicity of your albums is now ");
				event_text = event_text.concat(Integer.toString((fame_level - 1) * 5));
				event_text = event_text.concat(" %.");
				
				event_text = event_text.concat("This ");
				switch (fame_level) {
					case 2: event_text = event_text.concat("small"); break;
					case 3: event_text = event_text.concat("decent"); break;
					case 4: event_text = event_text.concat("noticeable"); break;
					case 5: event_text = event_text.concat("considerable"); break;
					case 6: event_text = event_text.concat("good"); break;
					case 7: event_text = event_text.concat("big"); break;
					case 8: event_text = event_text.concat("very big"); break;
					case 9: event_text = event_text.concat("huge"); break;
					case 10: event_text = event_text.concat("gigantic"); break;
				}
				event_text = event_text.concat(" amount of fame will also make it ");
				switch (fame_level) {
					case 2: event_text = event_text.concat("a little bit easier"); break;
					case 3: event_text = event_text.concat("somewhat easier"); break;
					case 4: event_text = event_text.concat("less painful"); break;
					case 5: event_text = event_text.concat("quite easy"); break;
					case 6: event_text = event_text.concat("much easier"); break;
					case 7: event_text = event_text.concat("much faster"); break;
					case 8: event_text = event_text.concat("very much easier"); break;
					case 9: event_text = event_text.concat("a great deal easier"); break;
					case 10: event_text = event_text.concat("really easy"); break;
				}
				event_text = event_text.concat(" to get more popularity after concert tours and record releases.");
			}
			else {
				event_text = event_text.concat(" You won't get any bonuses anymore.");
			}
			
			gameThread.questionBox.addEvent(new BasicText(event_text,event_title));
		}
		
		// Checked on every call, so the achievement request repeats while fame stays at level 10.
		if (getFameLevel() == 10)
			gameThread.unlockAchievement(8);
	}
	
	public int getFame() {
		return fame;
	}
	
	public int getFameResidual() {
		return fame_residual;
	}
	
	public int getFameLevel() {
		return fame_level;
	}
	
	/**
	 * The stored mood is clamped to 1 to 5, while the team-spirit checks test the argument:
	 * setMood(0) stores 1, sets bad team spirit and activates problem 3, and setMood(6) stores 5
	 * and activates problem 4.
	 */
	public void setMood(int mood) {
		this.mood = mood;
		
		if (this.mood < 1) this.mood = 1;
		else if (this.mood > 5) this.mood = 5;
		
		if (mood < 1) {
			mood = 1;
			
			bad_team_spirit = true;
			gameThread.problemSystem.activateProblem(3, null);
		}
		else if (mood > 5) {
			mood = 5;
			
			good_team_spirit = true;
			gameThread.problemSystem.activateProblem(4, null);
		}
		
		// Mood at 3 or more ends bad team spirit; any mood below 5 ends good team spirit.
		if (mood >= 3 && bad_team_spirit) {
			bad_team_spirit = false;
			gameThread.problemSystem.deactivateProblem(3, null);
		}
		
		if (mood < 5 && good_team_spirit) {
			good_team_spirit = false;
			gameThread.problemSystem.deactivateProblem(4, null);
		}
	}
	
	public int getMood() {
		return mood;
	}
	
	/**
	 * Resets the calendar's time since the last mood change, then applies the delta with the same
	 * rules as setMood. From mood 2, addMood(-3) gives -1, stored as 1 with problem 3 active; a
	 * later rise to 3 deactivates it.
	 */
	public void addMood(int mood) {
		gameThread.calendar.time_since_mood_change = 0;
		
		this.mood += mood;
		
		if (this.mood < 1) {
			this.mood = 1;
			
			bad_team_spirit = true;
			gameThread.problemSystem.activateProblem(3, null);
		}
		else if (this.mood > 5) {
			this.mood = 5;
			
			good_team_spirit = true;
			gameThread.problemSystem.activateProblem(4, null);
		}
		
		if (this.mood >= 3 && bad_team_spirit) {
			bad_team_spirit = false;
			gameThread.problemSystem.deactivateProblem(3, null);
		}
		
		if (this.mood < 5 && good_team_spirit) {
			good_team_spirit = false;
			gameThread.problemSystem.deactivateProblem(4, null);
		}
	}
	
	/**
	 * Nonzero only during a genre change, where it equals the change price of the current genre.
	 */
	public int getCurrentDevelopmentCost() {
		int cost = 0;
		if (gameThread.genreSystem.changingGenre()) {
			cost = gameThread.genreSystem.getGenreChangePrice(gameThread.genreSystem.getCurrentGenre());
		}
		return cost;
	}
	
	/**
	 * Scans the limits from index 9 down and takes the first one strictly below fame: fame 0 stays
	 * level 1 with residual 0, and fame 1200 finds limits[3] = 1000, giving level 4 with residual
	 * 200.
	 */
	public void checkFameLevel() {
		int new_fame_level_calc = 1;
		for (int i = 9; i >= 0; i--) {
			if (popularity_fame_fans_level_limits[i] < fame) {
				new_fame_level_calc = i+1;
				break;
			}
		}
		
		fame_residual = fame - popularity_fame_fans_level_limits[new_fame_level_calc-1];
		fame_level = new_fame_level_calc;
		
		// Each level recount also refreshes the underground and mainstream flags, which compare
		// fame and fans levels.
		checkUgAndMsStatus();
	}
	
	/**
	 * Same strict threshold scan as checkFameLevel, applied to fans.
	 */
	public void checkFanLevel() {
		int new_fan_level_calc = 1;
		for (int i = 9; i >= 0; i--) {
			if (popularity_fame_fans_level_limits[i] < fans) {
				new_fan_level_calc = i+1;
				break;
			}
		}
		
		fans_residual = fans - popularity_fame_fans_level_limits[new_fan_level_calc-1];
		fans_level = new_fan_level_calc;
		
		checkUgAndMsStatus();
	}
	
	/**
	 * Positive gains pass through the strength coefficient, a genre factor of 2 - popularity/100,
	 * the time coefficient, the type 5 label bonus percentage, a fame factor from 1.0 at level 1
	 * to 0.1 at level 10, charisma, reputation and difficulty, truncating at each step. Losses are
	 * halved with a fan club.
	 */
	public void addFans(int fans) {
		if (fans > 0) {
			fans *= hcfans_increase_coefficient_strength;
			
			int genre_pop = gameThread.genreSystem.getGenrePopularity(gameThread.genreSystem.getCurrentGenre());
			// Example: 100 fans with strength coefficient 1 and genre popularity 50 become 150; at
			// fame level 3 the factor 0.8 gives 120, and a combined charisma of 500 raises that to
			// 180.
			fans *= (2.0 - (genre_pop / 100.0));
			
			fans *= fans_coefficient_time;
			
			fans *= (100 + getLabelBandBonus(5));
			fans /= 100;
			
			double fame_coefficient = 1.0 - ((fame_level-1) / 10.0);	// 100% -> 10%
			fans *= fame_coefficient;
			
			double charisma_sum = 0.0;
			// Reads all five slots without a null check, so the band must be complete.
			for (int i = 0; i < 5; i++)
				charisma_sum += (double)bandmembers[i].getEffectiveCharisma();
			
			charisma_sum /= 1000.0;
			charisma_sum += 1.0;
			
			fans *= charisma_sum;
			
			G.GENRE genre = gameThread.genreSystem.getCurrentGenre();
			int genre_group = gameThread.genreSystem.getGenreGroup(genre);
			
			double genre_coefficient = 1.0;
			
			// Group 0 ignores reputation; group 1 uses 1 - reputation/100, doubled for DEATH, and
			// any other group uses 1 + reputation/100. Reputation -50 gives 1.5 in group 1, 3.0
			// for DEATH, and 0.5 in group 2.
			if (genre_group != 0) {
				if (genre_group == 1) {
					genre_coefficient -= (reputation / 100.0);
					if (genre == G.GENRE.DEATH)
						genre_coefficient *= 2.0;
				}
				else {
					genre_coefficient += (reputation / 100.0);
				}
			}
			
			fans *= genre_coefficient;
			
			if (gameThread.v.difficulty_level == 0)
				fans *= 1.5;
			else if (gameThread.v.difficulty_level == 2)
				fans *= 0.8;
		}
		else {
			if (fanclub)
				fans *= 0.5;
		}
		
		this.fans += fans;
		
		// Clamped to 0 to 9999 before the level is recomputed.
		if (this.fans < 0)
			this.fans = 0;
		else if (this.fans > 9999)
			this.fans = 9999;
		
		// Read after the clamp but before checkFanLevel, so it still holds the level from before
		// this call.
		int lvl_prev = fans_level;
		
		checkFanLevel();
		
		if (fans_level != lvl_prev) {
			String event_text = "Your fanbase has ";
			String event_title;
			
			if (fans_level > lvl_prev) {
				event_title = "FANS LEVEL UP";
				event_text = event_text.concat("increased");
			}
			else {
				event_title = "FANS LEVEL DOWN";
				event_text = event_text.concat("decreased");
			}
			
			event_text = event_text.concat(" to level " + Integer.toString(fans_level) + ".");
			
			if (fans_level > 1) {
				event_text = event_text.concat(" You will now receive ");
				
				int money_add_gig = 0;
				if (fans_level > 1) {
					// The quoted tour income is fans_level * 100 per day, e.g. 700 at level 7.
					money_add_gig = fans_level * 1 * 50 * 2;
				}
				event_text = event_text.concat( Integer.toString(money_add_gig) + " $ each day during tours from t-shirt sales. " );
				
				event_text = event_text.concat("This amount of fans will also have ");
				switch (fans_level) {
					case 2: event_text = event_text.concat("a small"); break;
					case 3: event_text = event_text.concat("a decent"); break;
					case 4: event_text = event_text.concat("a noticeable"); break;
					case 5: event_text = event_text.concat("a considerable"); break;
					case 6: event_text = event_text.concat("a good"); break;
					case 7: event_text = event_text.concat("a big"); break;
					case 8: event_text = event_text.concat("a very big"); break;
					case 9: event_text = event_text.concat("a huge"); break;
					case 10: event_text = event_text.concat("a gigantic"); break;
				}
				event_text = event_text.concat(" effect on your future record sales.");
			}
			else {
				event_text = event_text.concat(" You won't get any bonuses anymore.");
			}
			
			gameThread.questionBox.addEvent(new BasicText(event_text,event_title));
		}
		
		// Checked on every call, so the achievement request repeats while fans stay at level 10.
		if (getFansLevel() == 10)
			gameThread.unlockAchievement(9);
	}
	
	public void setFans(int fans) {
		this.fans = fans;
		
		checkFanLevel();
	}
	
	public int getFans() {
		return fans;
	}
	
	public int getFansResidual() {
		return fans_residual;
	}
	
	public int getFansLevel() {
		return fans_level;
	}
	
	/**
	 * Clamps to -100 to 100 and reports a band change, without the bubble or achievement checks of
	 * addReputation.
	 */
	public void setReputation(int repu) {
		int rep_before = reputation;
		
		if (repu > 100)
			repu = 100;
		else if (repu < -100)
			repu = -100;
		reputation = repu;
		
		// notify the player if the reputation level changed
		checkReputationLevels(rep_before, repu);
	}
	
	/**
	 * Adds the delta, clamps to -100 to 100, optionally shows a plus or minus text with zero
	 * counting as minus, reports a band change, and requests achievement 11 at -90 or lower and 10
	 * at 90 or higher.
	 */
	public void addReputation(int repu, boolean show_bubble) {
		int rep_before = reputation;
		
		reputation += repu;
		
		if (reputation > 100)
			reputation = 100;
		else if (reputation < -100)
			reputation = -100;
		
		if (show_bubble) {
			if (repu > 0) {
				gameThread.particleSystem.addRepText(true);
			}
			else {
				gameThread.particleSystem.addRepText(false);
			}
		}
		
		checkReputationLevels(rep_before, reputation);
		
		if (reputation <= -90)
			gameThread.unlockAchievement(11);
		
		if (reputation >= 90)
			gameThread.unlockAchievement(10);
	}
	
	/**
	 * Maps reputation to 19 bands, 0 to 18, by integer division toward zero plus 9: 35 gives 12,
	 * -35 gives 6, every value from -9 to 9 gives the neutral band 9, and 99 and 100 both give 18.
	 * Only a band change queues a notice, quoting 10 percent per band away from 9.
	 */
	public void checkReputationLevels(int rep_before, int rep_after) {
		int rep_descr_before = -999;
		if (rep_before == 100)
			rep_descr_before = 18;
		else if (rep_before == -100)
			rep_descr_before = 0;
		else
			rep_descr_before = (rep_before / 10) + 9;
		
		int rep_descr_after = -999;
		if (rep_after == 100)
			rep_descr_after = 18;
		else if (rep_after == -100)
			rep_descr_after = 0;
		else
			rep_descr_after = (rep_after / 10) + 9;
		
		if (rep_descr_before != rep_descr_after) {
			String event_text = "Your reputation has taken a big step towards ";
			String event_title = "REPUTATION DOWN";
			
			if (rep_descr_after > rep_descr_before) {
				event_text = event_text.concat("good");
				event_title = "REPUTATION UP";
			}
			else {
				event_text = event_text.concat("evil");
			}
			
			if (rep_descr_after == 9)
				event_text = event_text.concat(". You are now known to be totally neural, not particularly good or bad. Therefore you won't get any reputation bonuses.");
			else if (rep_descr_after < 9) {
				event_text = event_text.concat(". You are now known to be as bad as a " + G.descr_reputation[rep_descr_after]);
				event_text = event_text.concat(". You will now get " + (Integer.toString((9 - rep_descr_after) * 10)) + " % more fans and popularity when your genre is aggressive, but also " + (Integer.toString((9 - rep_descr_after) * 10)) + " % less fans and popularity when your genre is emotional." );
			}
			else {
				event_text = event_text.concat(". You are now known to be as good as a " + G.descr_reputation[rep_descr_after]);
				event_text = event_text.concat(". You will now get " + (Integer.toString((rep_descr_after - 9) * 10)) + " % more fans and popularity when your genre is emotional, but also " + (Integer.toString((rep_descr_after - 9) * 10)) + " % less fans and popularity when your genre is aggressive." );
			}
			
			gameThread.questionBox.addEvent(new BasicText(event_text, event_title));
		}
	}
	
	public int getReputation() {
		return reputation;
	}
	
	/**
	 * Fills energy for all five members, so every slot must be filled.
	 */
	public void restoreEnergyAll() {
		for (int i = 0; i < 5; i++) {
			bandmembers[i].setEnergy(1000);
			bandmembers[i].addSmallStarsParticle();
		}
	}
	
	/**
	 * Works like addTalkBubbleToRandomArtist, but if the first mode-0 member found refuses
	 * stimulants they say "Not for me" and no one else speaks; the mode-1 pass skips members who
	 * refuse.
	 */
	public void addStimulantTalkBubble() {
		int n = H.getRandomInt(0,4);
		boolean done = false;
		for (int i = 0; i < 5; i++) {
			if (bandmembers[n].getMode() == 0) { // first try artists in mode 0
				done = true;
				break;
			}
			
			n++;
			if (n > 4)
				n = 0;
		}
		
		if (done && bandmembers[n].refuses_stimulants) {
			bandmembers[n].addTalkBubble("Not for me");
			return;
		}
		
		if (!done) {
			n = H.getRandomInt(0,4);
			
			for (int i = 0; i < 5; i++) {
				if (bandmembers[n].getMode() == 1 && !bandmembers[n].refuses_stimulants) { // then artists in mode 1 that accept stimulants
					done = true;
					break;
				}
				
				n++;
				if (n > 4)
					n = 0;
			}
		}
		
		if (done) {
			bandmembers[n].addTalkBubble(G.getRandomStringStimulant());
		}
	}
	
	public void restoreEnergyAllStimulant() {	// restores energy but not for artists that refuse to use stimulants
		for (int i = 0; i < 5; i++) {
			// Members in mode 3 are passed over as well as those who refuse.
			if (!bandmembers[i].refuses_stimulants && bandmembers[i].mode != 3) {
				bandmembers[i].setEnergy(1000);
				bandmembers[i].addSmallStarsParticle();
			}
		}
	}

	public void restoreManaAllStimulant() {	// restores mana but not for artists that refuse to use stimulants
		for (int i = 0; i < 5; i++) {
			if (!bandmembers[i].refuses_stimulants && bandmembers[i].mode != 3) {
				bandmembers[i].setMana(1000);
				bandmembers[i].addSmallStarsParticle();
			}
		}
	}
	
	/**
	 * Sets every member on fire regardless of stimulant refusal; startFlamesAllStimulant skips
	 * members who refuse.
	 */
	public void startFlamesAll() {
		for (int i = 0; i < 5; i++) {
			bandmembers[i].setOnFire();
		}
	}
	
	public void startFlamesAllStimulant() {
		for (int i = 0; i < 5; i++) {
			if (!bandmembers[i].refuses_stimulants)
				bandmembers[i].setOnFire();
		}
	}
	
	/**
	 * The genres screen is closed only while songs are being made.
	 */
	public boolean canGoToGenresScreen() {
		return !gameThread.songSystem.making_songs;
	}
	
	/**
	 * Recreates the transient light matrix, which is null after loading.
	 */
	public void loadStuffAfterLoad() {
		home_01_light_transform_matrix = new Matrix();
	}
	
	/**
	 * Clears the selection and snapshots strengths and free points for clickedOnResetStyle; with
	 * selected_style at -1 no info layout is drawn until clickedOnStyle builds one.
	 */
	public void goToStyleScreen() {
		selected_style = -1;
		
		player_has_made_changes_to_style = false;
		
		for (int i = 0; i < 10; i++) {
			strengths_when_accessing_style_screen[i] = strengths[i];
		}
		freestrengthpoints_when_accessing_style_screen = freestrengthpoints;
	}
	
	/**
	 * Does nothing unless the style changed since entry; otherwise restores the snapshot,
	 * recomputes the coefficients and gives back the points spent.
	 */
	public void clickedOnResetStyle() {
		if (!player_has_made_changes_to_style)
			return;
		
		gameThread.gameView.gam.playButton1();
		
		for (int i = 0; i < 10; i++) {
			strengths[i] = strengths_when_accessing_style_screen[i];
		}
		
		updateStrengthEffects();
		player_has_made_changes_to_style = false;
		
		freestrengthpoints = freestrengthpoints_when_accessing_style_screen;
	}
	
	/**
	 * Draws static labels, the selected style's info and selector, one point icon per strength
	 * level, the free point count, plus icons where canAddStrength allows, and the reset button;
	 * the overlay and strength names follow drawShowPress so they land on top.
	 */
	public void drawStyleScreen(Canvas c) {
		c.drawText("+1", 134, 38, G.textpaintMediumBlackCenterBold);
		c.drawText("+2", 172, 38, G.textpaintMediumBlackCenterBold);
		c.drawText("+3", 214, 38, G.textpaintMediumBlackCenterBold);
		
		c.drawText("FREE POINTS", 153, 302, G.textpaintMediumWhiteCenterBold);
		c.drawText("INFO", 31, 325, G.textpaintMediumWhiteCenterBold);
		
		if (selected_style >= 0) {
			// Translate, draw and undo so the layout appears at (10, 336) without shifting later
			// drawing.
			c.translate(10, 336);
			style_layout.draw(c);
			c.translate(-10, -336);
			
			G.draw(G.style_selector, c, G.style_selectors[selected_style].left, G.style_selectors[selected_style].top);
		}
		
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < getStrength(i); j++) {
				// Icons sit 11 pixels apart, so strength 3 draws them at x 119, 130 and 141.
				G.draw(G.songpropertypoint, c, 119 + 11*j, G.buttons_song_prop_right[i].top + 6);
			}
		}
		
		c.drawText(Integer.toString(getFreeStrengthPoints()), 219, 302, G.textpaintMediumBlackCenterBold);
		
		for (int i = 0; i < 10; i++) {	// plus buttons for properties that can be raised
			if (canAddStrength(i)) {
				G.draw(G.style_point_plus, c, G.buttons_song_prop_right[i].left, G.buttons_song_prop_right[i].top);
			}
		}		

		if (player_has_made_changes_to_style) {
			G.draw(G.style_reset_button, c, G.style_reset_button_rect.left, G.style_reset_button_rect.top);
		}
		
		gameThread.drawShowPress();
		
		G.draw(G.style_overlay, c, G.style_selectors[0].left, G.style_selectors[0].top);

		for (int i = 0; i < 10; i++) {
			c.drawText(G.strengthnames[i], 28, (24)*i + 60, G.textpaintMediumBlackLeftBold);
		}
		
		if (player_has_made_changes_to_style)
			c.drawText("RESET", 206, 326, G.textpaintLowerButton);
	}
	
	/**
	 * Ignores indexes outside 0 to 9, then builds a 220-pixel-wide info layout for the chosen
	 * style.
	 */
	public void clickedOnStyle(int n) {
		if (n < 0 || n > 9)
			return;
		
		gameThread.gameView.gam.playButton2();
		selected_style = n;
		style_layout = new StaticLayout(G.string_style_infos[n], G.textpaintMediumBlackLeft, 220, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
	}
	
	/**
	 * Same strict threshold scan as checkFameLevel, applied to one city's popularity.
	 */
	public void checkCityLevel(int n) {
		int new_city_level_calc = 1;
		for (int i = 9; i >= 0; i--) {
			if (popularity_fame_fans_level_limits[i] < city_popularity[n]) {
				new_city_level_calc = i+1;
				break;
			}
		}
		
		city_popularity_residuals[n] = city_popularity[n] - popularity_fame_fans_level_limits[new_city_level_calc-1];
		city_popularity_levels[n] = new_city_level_calc;
	}
	
	/**
	 * Width of the city's current level band: level 3 gives 1000 - 500 = 500 and level 10 gives
	 * 10000 - 8000 = 2000.
	 */
	public int getCityPopularityNextLimit(int n) {
		return popularity_fame_fans_level_limits[city_popularity_levels[n]] - popularity_fame_fans_level_limits[city_popularity_levels[n]-1];
	}
	
	/**
	 * Width of the current fame level band, e.g. 250 at level 1.
	 */
	public int getFameNextLimit() {
		return popularity_fame_fans_level_limits[fame_level] - popularity_fame_fans_level_limits[fame_level-1];
	}
	
	public int getFansNextLimit() {
		return popularity_fame_fans_level_limits[fans_level] - popularity_fame_fans_level_limits[fans_level-1];
	}
	
	/**
	 * Adds the value to the current popularity rather than replacing it, clamps to 0 to 9999 and
	 * recomputes the level.
	 */
	public void setCityPopularity(int n, int popularity) {
		city_popularity[n] += popularity;
		
		if (city_popularity[n] < 0)
			city_popularity[n] = 0;
		
		if (city_popularity[n] > 9999)
			city_popularity[n] = 9999;
		
		checkCityLevel(n);
	}
	
	/**
	 * Positive gains are scaled by a fame factor from 1.0 at level 1 to 1.9 at level 10, charisma
	 * 1 + sum/1000, the reputation factor used in addFans, and difficulty, truncating at each
	 * step. Example at fame level 6, charisma 250, genre group 0 and difficulty 2: 100 becomes
	 * 150, 187, then 149.
	 */
	public void addCityPopularity(int n, int popularity) {
		if (popularity > 0) {	// only positive values are increase coefficiented
			double fame_coefficient = 1.0 + ((fame_level-1) / 10.0);	// 100% -> 190%
			popularity *= fame_coefficient;
			
			double charisma_sum = 0.0;
			for (int i = 0; i < 5; i++)
				charisma_sum += (double)bandmembers[i].getEffectiveCharisma();
			
			charisma_sum /= 1000.0;
			charisma_sum += 1.0;
			
			popularity *= charisma_sum;
			
			G.GENRE genre = gameThread.genreSystem.getCurrentGenre();
			int genre_group = gameThread.genreSystem.getGenreGroup(genre);
			
			double genre_coefficient = 1.0;
			
			if (genre_group != 0) {
				if (genre_group == 1) {
					genre_coefficient -= (reputation / 100.0);
					if (genre == G.GENRE.DEATH)
						genre_coefficient *= 2.0;
				}
				else {
					genre_coefficient += (reputation / 100.0);
				}
			}
			
			popularity *= genre_coefficient;
			
			if (gameThread.v.difficulty_level == 0)
				popularity *= 1.5;
			else if (gameThread.v.difficulty_level == 2)
				popularity *= 0.8;
		}
		
		city_popularity[n] += popularity;
		
		if (city_popularity[n] < 0)
			city_popularity[n] = 0;
		
		if (city_popularity[n] > 9999)
			city_popularity[n] = 9999;
		
		checkCityLevel(n);
		
		// Requests achievement 12 whenever at least 9 of the 18 cities are at level 10.
		int cities_with_max_popularity = 0;
		for (int i = 0; i < 18; i++) {
			if (getCityPopularityLevel(i) == 10)
				cities_with_max_popularity++;
		}
		
		if (cities_with_max_popularity >= 9)
			gameThread.unlockAchievement(12);
	}
	
	public int getCityPopularity(int n) {
		return city_popularity[n];
	}
	
	public int getCityPopularityResidual(int n) {
		return city_popularity_residuals[n];
	}
	
	public int getCityPopularityLevel(int n) {
		return city_popularity_levels[n];
	}
	
	public int getCityGenreGroup(int n) {
		return city_genres[n];
	}
	
	// interviews
	
	public boolean contains(Artist artist) {
		// Compares references, so only the same Artist object in a slot counts.
		boolean contains = false;
		
		for (int i = 0; i < 5; i++) {
			if (bandmembers[i] == artist) {
				contains = true;
				break;
			}
		}
		
		return contains;
	}
	
	/**
	 * Sets the balance, capping it at 999999999 with no lower bound, and refreshes money_s.
	 */
	public void setMoney(int money) {
		this.money = money;
		
		if (this.money > 999999999) this.money = 999999999;
		money_s = G.numFormatterForMoney((int)this.money);
	}
	
	/**
	 * A member can answer only when no answer animation is running and they have not yet answered
	 * in this session.
	 */
	public boolean canClickInterviewMember(int n) {
		if (drawing_interview)
			return false;
		return interview_artists_available[n];
	}
	
	/**
	 * Records the answerer, restarts the animation counters, loads the portrait and rolls the
	 * outcome at once; the result is revealed only when updateInterviewGraphics reaches 30.
	 */
	public void clickedInterviewMember(int n) {
		if (canClickInterviewMember(n)) {
			answerer = n;
			interview_progress = 0;
			interview_progress_draw = 0;
			drawing_interview = true;
			
			G.loadArtistPortrait(bandmembers[n]);
			answerQuestion(n);
		}
	}
	
	/**
	 * Advanced once per frame by drawInterviewScreen: at 30 it plays the success or fail sound and
	 * marks the answerer as used, and past 50 it ends the animation and moves on to the next
	 * question.
	 */
	public void updateInterviewGraphics() {
		if (drawing_interview) {
			interview_progress++;
			interview_progress_draw++;
			
			if (interview_progress_draw > interview_progress_draw_max) {
				interview_progress_draw = interview_progress_draw_max;
			}
			
			if (interview_progress == 30) {
				if (answer_succeeds)
					gameThread.playSoundNow(10);
				else
					gameThread.playSoundNow(11);
				
				interview_artists_available[answerer] = false;
			}
			
			if (interview_progress > 50) {
				drawing_interview = false;
				
				setNextQuestion();
			}
		}
	}
	
	/**
	 * Ignored while an answer animation runs; otherwise a StopInterview event is queued rather
	 * than ending at once.
	 */
	public void clickedInterviewCancel() {
		if (!drawing_interview) {
			gameThread.questionBox.addEvent(new StopInterview());
		}
	}
	
	/**
	 * Shows each member's chance or answer result, the question number and text, and during an
	 * animation a bar with "Answering..." before 30 and the outcome after; the update call at the
	 * end makes drawing also advance the interview.
	 */
	public void drawInterviewScreen(Canvas c) {
		c.drawText("INTERVIEW", 120, 38, G.textpaintBigWhiteCenter);
		
		G.draw(G.artist_portrait, c, 5, 52);
		
		// band member texts
		
		for (int i = 0; i < 5; i++) {
			// getMember is read for all five slots, so the interview needs a complete band.
			c.drawText(gameThread.band.getMember(i).getName(), 13, i*37 + 188, G.textpaintMediumBlackLeftBold);
			
			if (interview_artists_available[i]) {
				c.drawText("Chance: " + interview_chances[i] + " %", 57, i*37 + 204, G.textpaintMediumBlackLeftBold);
			}
			else {
				if (answerers_succeeded[i])
					c.drawText("SUCCESS", 57, i*37 + 204, G.textpaintMediumGreenLeftBold);
				else
					c.drawText("FAIL", 57, i*37 + 204, G.textpaintMediumRedLeftBold);
				
				G.draw(G.button_3_unable, c, 171, i*37 + 174);
			}
		}
		
		gameThread.drawShowPress();
		
		c.drawText("END", 120, 388, G.textpaintLowerButton);
		
		for (int i = 0; i < 5; i++) {
			c.drawText("ANSWER", 204, i*37 + 198, G.textpaintLowerButton);
		}
		
		c.drawText("QUESTION " + Integer.toString(interview_question_i) + "/5:", 161, 74, G.textpaintBigBlackCenterBold);
		
		// Layout coordinates are relative, so the canvas is shifted to the text box and back.
		c.translate(interview_text_x, interview_text_y);
		interview_question_layout.draw(c);
		c.translate(-interview_text_x, -interview_text_y);
		
		if (drawing_interview) {
			G.draw(G.interview_pogressbar, c, 96, 143);
			
			G.drawBar(c, G.interview_progress_bar, interview_progress_draw_max, interview_progress_draw, G.paintBlack, G.paintGreen);
			
			if (interview_progress < 30) {
				c.drawText("Answering...", 162, 141, G.textpaintMediumBlackCenterBold);
			}
			else {
				if (answer_succeeds)
					c.drawText("Success!", 162, 141, G.textpaintMediumGreenCenterBold);
				else
					c.drawText("Failed!", 162, 141, G.textpaintMediumRedCenterBold);
			}
		}
		else {
			c.drawText(interview_difficulty_text, 162, 156, G.textpaintMediumBlackCenterBold);
		}
		
		updateInterviewGraphics();
	}
	
	/**
	 * Increments the session count, drains each member's energy and puts them to sleep, makes all
	 * five available, loads question 1 with its chances and layout, and picks interviewer portrait
	 * 2 for session 6, otherwise 0.
	 */
	public void goToInterviewScreen() {
		interview_session_i++;
		
		gameThread.tutorialSystem.showTutorialInterview();
		
		for (int i = 0; i < 5; i++) {
			bandmembers[i].setEnergy(0);
			bandmembers[i].putToSleep();
			interview_artists_available[i] = true;
		}
		
		answers_succeeded = 0;
		interview_question_i = 1;
		loadInterviewQuestion();
		
		calcInterviewChances();
		
		interview_question_layout = new StaticLayout(interview_question, G.textpaintMediumBlackLeftBold, interview_text_width, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
		
		if (interview_session_i == 6) {
			G.loadInterviewerPortrait(2);
		}
		else {
			G.loadInterviewerPortrait(0);
		}
		
		interview_progress = 0;
		drawing_interview = false;
		
		gameThread.playSoundNow(18);
	}
	
	/**
	 * Chance is effective charisma plus the question offset, minus 15 for a bad interview trait or
	 * plus 15 for a good one, clamped to 1 to 100; charisma 50 on question 4 with a bad trait
	 * gives 50 - 15 - 15 = 20.
	 */
	public void calcInterviewChances() {
		for (int i = 0; i < 5; i++) {
			interview_chances[i] = gameThread.band.getMember(i).getEffectiveCharisma(); 
			interview_chances[i] += interview_chance_offsets[interview_question_i-1];
			
			if (gameThread.band.getMember(i).bad_interview) {
				interview_chances[i] -= 15;
			}
			else if (gameThread.band.getMember(i).good_interview) {
				interview_chances[i] += 15;
			}
			
			if (interview_chances[i] < 1)
				interview_chances[i] = 1;
			else if (interview_chances[i] > 100)
				interview_chances[i] = 100;
		}
	}
	
	/**
	 * Succeeds when the chance is at least the roll from getRandomInt(1,100); counts the question
	 * in interview_questions and on success updates the slot flag, the session count and the
	 * overall correct total.
	 */
	public void answerQuestion(int n) {
		gameThread.playSoundNow(17);
		interview_questions++;
		if (interview_chances[n] >= H.getRandomInt(1,100)) {
			answer_succeeds = true;
			answerers_succeeded[n] = true;
			answers_succeeded++;
			interview_correct_answers++;
		}
		else {
			answer_succeeds = false;
			answerers_succeeded[n] = false;
		}
	}
	
	/**
	 * With ok and at least one success, the results event gets the success count; otherwise a
	 * notice says no article was made. Every switch branch fades to the screen stored in
	 * interview_accessed_from, whose music then resumes.
	 */
	public void endInterview(boolean ok) {
		String event_text;
		
		if (ok) {
			if (answers_succeeded > 0) {
				gameThread.questionBox.addEvent(new InterviewResults(answers_succeeded));
			}
			else {
				event_text = "You didn't answer well to any questions, and therefore the article was never made. You lost your chance to improve your band's image this time.";
				gameThread.questionBox.addEvent(new BasicText(event_text, "END OF INTERVIEW"));
			}
		}
		else {
			event_text = "You quit the interview before it was finished, and therefore the article was never made. You lost your chance to improve your band's image this time.";
			gameThread.questionBox.addEvent(new BasicText(event_text, "END OF INTERVIEW"));
		}
		
		switch (interview_accessed_from) {
			case HOME:
				gameThread.fadeOut(G.SCREEN.HOME, true);
				break;
				
			case RECORDING_STARTED:
				gameThread.fadeOut(G.SCREEN.RECORDING_STARTED, true);
				break;
				
			case GIG_STARTED:
				gameThread.fadeOut(G.SCREEN.GIG_STARTED, true);
				break;
				
			default:
				gameThread.fadeOut(interview_accessed_from, true);
				break;
		}
		
		gameThread.continueMusic(interview_accessed_from);
	}
	
	/**
	 * After question 5 the interview ends with ok and the index moves to 6; before that it
	 * advances and reloads question, chances and layout, since each question has its own offset.
	 */
	public void setNextQuestion() {
		if (interview_question_i == 5) {
			endInterview(true);
			
			interview_question_i++;
		}
		else {
			interview_question_i++;
			
			gameThread.playSoundNow(18);
			loadInterviewQuestion();
			calcInterviewChances();
			interview_question_layout = new StaticLayout(interview_question, G.textpaintMediumBlackLeftBold, interview_text_width, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
		}
	}
	
	/**
	 * Sessions 3, 6, 9, 12 and 15 take question i from a fixed set at index i - 1; other sessions
	 * take a random question for that number wrapped in quotes. The difficulty label depends only
	 * on the question number.
	 */
	public void loadInterviewQuestion() {
		if (interview_session_i == 3)
			interview_question = G.interview_specials_1[interview_question_i-1];
		else if (interview_session_i == 6)
			interview_question = G.interview_specials_2[interview_question_i-1];
		else if (interview_session_i == 9)
			interview_question = G.interview_specials_3[interview_question_i-1];
		else if (interview_session_i == 12)
			interview_question = G.interview_specials_4[interview_question_i-1];
		else if (interview_session_i == 15)
			interview_question = G.interview_specials_5[interview_question_i-1];
		else {
			switch (interview_question_i) {
				case 1: interview_question = "\""+G.getRandomStringInterviewQuestion1()+"\""; break;
				case 2: interview_question = "\""+G.getRandomStringInterviewQuestion2()+"\""; break;
				case 3: interview_question = "\""+G.getRandomStringInterviewQuestion3()+"\""; break;
				case 4: interview_question = "\""+G.getRandomStringInterviewQuestion4()+"\""; break;
				case 5: interview_question = "\""+G.getRandomStringInterviewQuestion5()+"\""; break;
			}
		}
		
		switch (interview_question_i) {
			case 1: interview_difficulty_text = "Difficulty: Easy"; break;
			case 2: interview_difficulty_text = "Difficulty: Quite easy"; break;
			case 3: interview_difficulty_text = "Difficulty: Challenging"; break;
			case 4: interview_difficulty_text = "Difficulty: Tough"; break;
			case 5: interview_difficulty_text = "Difficulty: Very hard"; break;
		}
		
		if (interview_session_i == 6)
			G.loadInterviewerPortrait(2);
		else
			G.loadInterviewerPortrait(0);
	}
	
	/**
	 * Turns on problem 12, which endSponsor turns off again.
	 */
	public void acceptSponsor() {
		has_sponsor = true;
		gameThread.problemSystem.activateProblem(12, null);
	}
	
	public void endSponsor() {
		has_sponsor = false;
		gameThread.problemSystem.deactivateProblem(12, null);
		gameThread.questionBox.addEvent(new BasicText("Your sponsorship with " + sponsor_name + " has ended.", "SPONSORSHIP ENDS"));
	}
	
	/**
	 * Underground holds while the fans level is at least twice the fame level, e.g. fans 4 with
	 * fame 2, and mainstream while fame is at least twice fans; with both levels at 1 or more they
	 * cannot hold together. Problems 8 and 9 are switched only when a flag changes.
	 */
	public void checkUgAndMsStatus() {
		if (fans_level >= fame_level * 2) {
			if (underground)
				return;
			
			underground = true;
			gameThread.problemSystem.activateProblem(8, null);
		}
		else {
			if (underground) {
				underground = false;
				gameThread.problemSystem.deactivateProblem(8, null);
			}
		}
		
		if (fame_level >= fans_level * 2) {
			if (!mainstream) {
				mainstream = true;
				gameThread.problemSystem.activateProblem(9, null);
			}
		}
		else {
			if (mainstream) {
				mainstream = false;
				gameThread.problemSystem.deactivateProblem(9, null);
			}
			
		}
		
	}
	
	/**
	 * Caps the pool at 999.
	 */
	public void addLeveluppoints(int amount) {
		leveluppoints += amount;
		if (leveluppoints > 999)
			leveluppoints = 999;
	}
	
	public int getLeveluppoints() {
		return leveluppoints;
	}
	
	public void showSponsorText() {
		gameThread.questionBox.addEvent(new SponsorInfo(sponsor_name, sponsor_money, sponsor_days_left));
	}
	
	/**
	 * Needs no current sponsor and a reputation of at least 10 either way. The index is reputation
	 * / 10 limited to 1 to 9, the sign picks a good or bad name, and the base money is scaled by
	 * an 80 to 120 roll and difficulty, then rounded down to hundreds: base 5000, roll 90,
	 * difficulty 2 give 4500, 3375, then 3300.
	 */
	public void makeNewSponsorProposition() {
		if (!has_sponsor) {
			int rep_level = reputation / 10;
			
			if (rep_level == 0) return;
			
			if (rep_level >= 10)
				rep_level = 9;
			else if (rep_level <= -10)
				rep_level = -9;
			
			if (reputation > 0)
				sponsor_name = G.strings_sponsor_names_good[rep_level];
			else {
				rep_level = -rep_level;
				sponsor_name = G.strings_sponsor_names_bad[rep_level];
			}
			
			sponsor_money = G.sponsor_moneys[rep_level];
			sponsor_money *= H.getRandomInt(80, 120);
			sponsor_money /= 100;	// 80%...120%
			
			if (gameThread.v.difficulty_level == 0) {
				sponsor_money *= 2;
			}
			else if (gameThread.v.difficulty_level == 2) {
				sponsor_money *= 0.75;
			}
			
			sponsor_money /= 100;	// round down to hundreds
			sponsor_money *= 100;
			
			// Months are counted as 30 days, so 18 months give 540 days.
			int months = H.getRandomInt(12, 24);
			sponsor_days_left = months * 30;
			
			gameThread.questionBox.addEvent(new SponsorProposition(sponsor_name, sponsor_money, months));
		}
	}
	
	public int getStudioRent() {	// rent depends on the studio bonus and the difficulty level
		int rent = 0;
		
		switch (gameThread.v.difficulty_level) {
			// Rent is studio_bonus times 10, 8 or 6 for difficulty 0, 1 or 2; a bonus of 15 pays
			// 120 at difficulty 1.
			case 0:		rent = studio_bonus * 10; break;
			case 1:		rent = studio_bonus * 8; break;
			case 2:		rent = studio_bonus * 6; break;
			default:	rent = studio_bonus * 10;
		}
		
		return rent;
	}
	
	public int getStudioRepairCost() {	// returns cost of repairing recording studio depending on its damage
		// Each missing bonus point costs 1000, tripled once the studio is too damaged: 4 missing
		// points cost 4000, or 12000.
		int damage = studio_bonus_max - studio_bonus;
		int price = damage * 1000;
		
		if (studio_too_much_damaged)
			price *= 3;
		
		return price;
	}
	
	/**
	 * Usable only when owned, not too damaged and not under repair.
	 */
	public boolean studioCanBeUsed() {
		return (studio && !studio_too_much_damaged && !studio_repairing);
	}
	
	/**
	 * Same restore as the end of a timed repair in addRentFromStudio, but at once and without a
	 * notice.
	 */
	public void repairStudioImmediately() {
		studio_too_much_damaged = false;
		studio_repairing = false;
		studio_bonus = studio_bonus_max;
		studio_player_has_been_warned_about_damage = false;
	}
	
	/**
	 * During a repair the timer counts down and at 0 restores the studio with a notice; otherwise,
	 * while renting and not too damaged, rent is paid unless recording in studio 4 is under way,
	 * and every 12, 10 or 8 paying calls, by difficulty 0, 1 or 2, the bonus drops by one.
	 */
	public void addRentFromStudio() {
		if (!studio)
			return;
		
		if (studio_repairing) {
			studio_repair_time_left--;
			if (studio_repair_time_left <= 0) {
				studio_too_much_damaged = false;
				studio_repairing = false;
				studio_bonus = studio_bonus_max;
				studio_player_has_been_warned_about_damage = false;
				gameThread.questionBox.addEvent(new StudioHasBeenRepaired());
			}
		}
		else {
			if (studio_renting && !studio_too_much_damaged) {
				if (gameThread.v.screen != G.SCREEN.RECORDING_STARTED || gameThread.songSystem.studio_i != 4) {	// no rent while recording in studio 4
					addMoney(getStudioRent());
					
					studio_time_since_last_damage++;
					int studio_time_limit = 12;
					if (gameThread.v.difficulty_level == 0)
						studio_time_limit = 12;
					else if (gameThread.v.difficulty_level == 1)
						studio_time_limit = 10;
					else if (gameThread.v.difficulty_level == 2)
						studio_time_limit = 8;
					
					if (studio_time_since_last_damage >= studio_time_limit) {
						studio_time_since_last_damage = 0;
						
						studio_bonus--;
						
						if (studio_bonus < 0)
							studio_bonus = 0;
						
						// At half the maximum bonus or less, the first drop sends a warning and
						// each later drop has a 5 in 100 chance from getRandomInt(0, 99) of severe
						// damage, which stops renting; with a maximum of 10 the warning comes when
						// the bonus falls to 5.
						if (studio_bonus <= studio_bonus_max / 2) {
							if (!studio_player_has_been_warned_about_damage) {
								gameThread.questionBox.addEvent(new StudioNeedsRepairing(false, gameThread));
								studio_player_has_been_warned_about_damage = true;
							}
							else {	// small chance of severe damage
								if (H.getRandomInt(0, 99) < 5) {
									studio_too_much_damaged = true;
									studio_renting = false;
									gameThread.questionBox.addEvent(new StudioNeedsRepairing(true, gameThread));
								}
							}
						}
					}
				}
			}
		}
	}
	
	// label bands
	
	public void clickedLabelBox(int n) {
		// Boxes come in threes per band slot: n / 3 picks the slot and n % 3 the action, 0 to
		// record if the band is neither making nor producing a record, 1 to open bonus options if
		// affordable, and 2 to resign; n = 7 opens the third band's bonus options.
		if (!canClickLabelBox(n))
			return;
		
		// three boxes per label band slot
		
		if (n >= 0 && n < 3) {
			if (label_bands.size() >= 1) {
				LabelBand temp = label_bands.elementAt(0);
				if (n == 0 && !temp.making_record && !temp.producing_record) {
					gameThread.questionBox.addEvent(new LabelBandReadyToRecord(temp, gameThread));
				}
				else if (n == 1 && temp.playerCanAffordReq(gameThread)) {
					temp.showBonusOptions(gameThread);
				}
				else if (n == 2) {
					gameThread.questionBox.addEvent(new LabelBandResign(temp));
				}
			}
		}
		else if (n >= 3 && n < 6) {
			if (label_bands.size() >= 2) {
				LabelBand temp = label_bands.elementAt(1);
				if (n == 3 && !temp.making_record && !temp.producing_record) {
					gameThread.questionBox.addEvent(new LabelBandReadyToRecord(temp, gameThread));
				}
				else if (n == 4 && temp.playerCanAffordReq(gameThread)) {
					temp.showBonusOptions(gameThread);
				}
				else if (n == 5) {
					gameThread.questionBox.addEvent(new LabelBandResign(temp));
				}
			}
		}
		else if (n >= 6 && n < 9) {
			if (label_bands.size() >= 3) {
				LabelBand temp = label_bands.elementAt(2);
				if (n == 6 && !temp.making_record && !temp.producing_record) {
					gameThread.questionBox.addEvent(new LabelBandReadyToRecord(temp, gameThread));
				}
				else if (n == 7 && temp.playerCanAffordReq(gameThread)) {
					temp.showBonusOptions(gameThread);
				}
				else if (n == 8) {
					gameThread.questionBox.addEvent(new LabelBandResign(temp));
				}
			}
		}
	}
	
	/**
	 * True when button_i is below the band count, making it a valid slot index.
	 */
	public boolean canClickLabelHelp(int button_i) {
		if (button_i <= label_bands.size() - 1)
			return true;
		else
			return false;
	}
	
	/**
	 * Shows the name and info text of the band's bonus type.
	 */
	public void clickLabelHelp(int button_i) {
		if (button_i <= label_bands.size() - 1) {
			LabelBand b = label_bands.elementAt(button_i);
			
			gameThread.questionBox.addEvent(new BasicText( G.label_band_ability_infos[b.bonus], G.label_band_ability_names[b.bonus]));
		}
	}
	
	/**
	 * Shows the search button or why searching is unavailable, then per band its slot, name,
	 * level, record status, mood icon, bonus need, daily income and box labels; slot images
	 * precede drawShowPress and texts follow it. Status lines are drawn twice at one spot, first
	 * with the background paint, then in white.
	 */
	public void drawLabelScreen(Canvas c) {
		if (canStartLabelSearch())
			G.draw(G.lower_screen_button, c, G.label_screen_lower_button.left, G.label_screen_lower_button.top);
		else {
			if (searching_for_label_band) {
				c.drawText("You are currently", 120, 378, G.textpaintMediumBlackCenterBoldBackground);
				c.drawText("searching for a band", 120, 392, G.textpaintMediumBlackCenterBoldBackground);
				c.drawText("You are currently", 120, 378, G.textpaintMediumWhiteCenterBold);
				c.drawText("searching for a band", 120, 392, G.textpaintMediumWhiteCenterBold);
			}
			else if (label_bands.size() != 3) {
				c.drawText("Upgrade your record label", 120, 378, G.textpaintMediumBlackCenterBoldBackground);
				c.drawText("to get more bands", 120, 392, G.textpaintMediumBlackCenterBoldBackground);
				c.drawText("Upgrade your record label", 120, 378, G.textpaintMediumWhiteCenterBold);
				c.drawText("to get more bands", 120, 392, G.textpaintMediumWhiteCenterBold);
			}
		}
		
		if (gameThread.v.help)
			G.draw(G.help_button, c, G.label_screen_help.left, G.label_screen_help.top);
		
		for (int i = 0; i < label_bands.size(); i++) {
			LabelBand b = label_bands.elementAt(i);
			
			G.draw(G.label_slot, c, G.label_screen_slot_x, G.label_screen_slot_y + G.label_screen_slot_dist*i);
			
			if (gameThread.v.help)
				G.draw(G.help_button, c, G.label_screen_abilityhelps[i].left, G.label_screen_abilityhelps[i].top);
		}
		
		gameThread.drawShowPress();
		
		for (int i = 0; i < label_bands.size(); i++) {
			LabelBand b = label_bands.elementAt(i);
			
			c.drawText(b.name, G.label_screen_name_x, G.label_screen_name_y + G.label_screen_slot_dist*i, G.textpaintMediumWhiteLeftBold);
			
			c.drawText(b.level + "", G.label_screen_level_x, G.label_screen_level_y + G.label_screen_slot_dist*i, G.textpaintBigBlackCenterBold);
			
			// A band making a record shows its progress bar and a disabled record box; one
			// producing shows the album picture and "In production"; otherwise the record cost is
			// shown.
			if (b.making_record) {
				G.drawBar(c, G.label_screen_album_rects[i], b.record_making_time, b.record_making_time_done, null, G.paintGreen);
				
				G.draw(G.label_button_unable, c, G.label_screen_boxes[i*3].left, G.label_screen_boxes[i*3].top);
			}
			else if (b.producing_record) {
				G.draw(G.label_slot_albumready, c, G.label_screen_albumreadypic_x, G.label_screen_albumreadypic_y + G.label_screen_slot_dist*i);
				
				G.draw(G.label_button_unable, c, G.label_screen_boxes[i*3].left, G.label_screen_boxes[i*3].top);
				
				c.drawText("In production", G.label_screen_albumreadytext_x, G.label_screen_albumreadytext_y + G.label_screen_slot_dist*i, G.textpaintMediumWhiteLeftBold);
			}
			else {
				G.draw(G.label_slot_albumready, c, G.label_screen_albumreadypic_x, G.label_screen_albumreadypic_y + G.label_screen_slot_dist*i);
				
				c.drawText(G.numFormatterForMoney(b.record_cost) + " $ needed", G.label_screen_albumreadytext_x, G.label_screen_albumreadytext_y + G.label_screen_slot_dist*i, G.textpaintMediumWhiteLeftBold);
			}
			
			// Moods 1 to 5 each have an icon; any other value draws none.
			switch (b.mood) {
				case 1: {
					G.draw(G.mood_1, c, G.label_screen_mood_x, G.label_screen_mood_y + G.label_screen_slot_dist*i);
					break;
				}
				
				case 2: {
					G.draw(G.mood_2, c, G.label_screen_mood_x, G.label_screen_mood_y + G.label_screen_slot_dist*i);
					break;
				}
				
				case 3: {
					G.draw(G.mood_3, c, G.label_screen_mood_x, G.label_screen_mood_y + G.label_screen_slot_dist*i);
					break;
				}
				
				case 4: {
					G.draw(G.mood_4, c, G.label_screen_mood_x, G.label_screen_mood_y + G.label_screen_slot_dist*i);
					break;
				}
				
				case 5: {
					G.draw(G.mood_5, c, G.label_screen_mood_x, G.label_screen_mood_y + G.label_screen_slot_dist*i);
					break;
				}
			}
			
			c.drawText(b.getBonusText(gameThread), G.label_screen_needs_text_x, G.label_screen_needs_text_y + G.label_screen_slot_dist*i, G.textpaintMediumWhiteLeftBold);
			c.drawText(b.getBonusAmount(gameThread), G.label_screen_needs_answer_x, G.label_screen_needs_answer_y + G.label_screen_slot_dist*i, G.textpaintMediumBlackRightBold);
		
			c.drawText("INCOME/DAY", G.label_screen_profit_text_x, G.label_screen_profit_text_y + G.label_screen_slot_dist*i, G.textpaintMediumWhiteLeftBold);
		
			c.drawText(G.numFormatterForMoney(b.profitperday), G.label_screen_profit_answer_x, G.label_screen_profit_answer_y + G.label_screen_slot_dist*i, G.textpaintMediumBlackRightBold);
		
			// The fund box is greyed out under the same affordability check that clickedLabelBox
			// uses.
			if (b.playerCanAffordReq(gameThread) == false)
				G.draw(G.label_button_unable, c, G.label_screen_boxes[i*3+1].left, G.label_screen_boxes[i*3+1].top);
			
			c.drawText("FUND", G.label_screen_boxes_text_x, G.label_screen_boxes_text_y + G.label_screen_slot_dist*i, G.textpaintLowerButton);
			c.drawText("HELP", G.label_screen_boxes_text_x, G.label_screen_boxes_text_y + G.label_screen_slot_dist*i + G.label_screen_boxes_dist, G.textpaintLowerButton);
			c.drawText("RESIGN", G.label_screen_boxes_text_x, G.label_screen_boxes_text_y + G.label_screen_slot_dist*i + G.label_screen_boxes_dist*2, G.textpaintLowerButton);
		}
		
		if (canStartLabelSearch())
			c.drawText("SEARCH", 120, 388, G.textpaintLowerButton);
	}
	
	/**
	 * Returns the amount of the first label band with that bonus type, or 0 with no label or no
	 * match; addFame uses type 4 and addFans type 5 as percentages.
	 */
	public int getLabelBandBonus(int bonus) {
		int amount = 0;
		
		if (label) {
			for (int i = 0; i < label_bands.size(); i++) {
				LabelBand b = label_bands.elementAt(i);
				if (b.bonus == bonus) {
					amount = b.getBonusAmountInt(gameThread);
					break;
				}
			}
		}
		
		return amount;
	}
	
	/**
	 * Clears the bonus flag and removes the band, undoing addBand.
	 */
	public void removeThisBand(LabelBand b) {
		label_band_bonuses_that_player_has[b.bonus] = false;
		label_bands.remove(b);
	}
	
	/**
	 * With a label, counts the search down and proposes a band at 0, then lets each label band
	 * advance a day.
	 */
	public void dailyUpdateLabelBands() {
		if (!label)
			return;
		
		if (searching_for_label_band) {
			label_band_search_time--;
			if (label_band_search_time <= 0) {
				searching_for_label_band = false;
				makeNewLabelBandProposition();
			}
		}
		
		for (int i = 0; i < label_bands.size(); i++) {
			LabelBand b = label_bands.elementAt(i);
			b.updateNewDay(gameThread);
		}
	}
	
	/**
	 * A proposition is made only while the band count is below label_n, and it clears the search
	 * flag.
	 */
	public void makeNewLabelBandProposition() {
		if (label) {
			if (label_bands.size() < label_n) {
				LabelBand b = gameThread.nameSystem.getLabelBand(label_band_search_bonus_type);
				gameThread.questionBox.addEvent(new LabelBandProposition(b));
				searching_for_label_band = false;
			}
		}
	}
	
	/**
	 * Boxes 0 to 8 are clickable only when their slot has a band; any other index is accepted and
	 * clickedLabelBox then does nothing with it.
	 */
	public boolean canClickLabelBox(int n) {
		boolean ok = false;
		
		if (n >= 0 && n < 3) {
			if (label_bands.size() >= 1)
				ok = true;
		}
		else if (n >= 3 && n < 6) {
			if (label_bands.size() >= 2)
				ok = true;
		}
		else if (n >= 6 && n < 9) {
			if (label_bands.size() >= 3)
				ok = true;
		}
		else {
			ok = true;
		}
		
		return ok;
	}
	
	/**
	 * A search can start only when none is running and there are fewer than three bands and fewer
	 * than label_n.
	 */
	public boolean canStartLabelSearch() {
		return (!searching_for_label_band && label_bands.size() != 3 && label_bands.size() < label_n);
	}
	
	/**
	 * Adds the band and marks its bonus type as held; the bonus index must be 0 to 6 to fit the
	 * seven flags.
	 */
	public void addBand(LabelBand band) {
		label_bands.add(band);
		label_band_bonuses_that_player_has[band.bonus] = true;
	}
	
}
