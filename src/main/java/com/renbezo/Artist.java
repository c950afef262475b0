/*
 * Keeps one band member's base abilities, trait flags, energy, mana, mode and screen anchors, and
 * turns them into points for the shared Band each game tick. Each tick, one of updateHome,
 * updateRecording or updateGig runs, depending on the current screen. Then updateGraphics advances
 * the animation counters that draw, drawBars and the battle drawing methods read. The mode field
 * links everything: 0 works, 1 sleeps, 2 trains and 3 is away. Produced points roll against the
 * _eff abilities, so calcEffectiveAbilities must run after any change to base abilities,
 * accessory, confusion or pills. GameThread and the bitmaps are transient, so after
 * deserialization setGameThread and loadImages must run before any update or draw. setLocation
 * must run before particles or sprites are placed.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.renbezo.events.AlcoholProblemGig;
import com.renbezo.events.AlcoholProblemHome;
import com.renbezo.events.AlcoholProblemStudio;
import com.renbezo.events.BasicText;
import com.renbezo.events.Birthday27;
import com.renbezo.items.Accessory;
import com.renbezo.skills.PowerSkill;

import java.io.Serializable;

/**
 * The Artist class is a member of Band. A Band always has five Artists, which
 * all store their own values, such as instrument, abilities etc. The Artist
 * class has functions for everything that can be done with an Artist and for
 * everything that must be done with an Artist every update or every draw.
 */
public class Artist implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Indexed by level in updateSalary, so level must stay between 0 and 5. For example, level 2
	 * adds 5000 to the salary.
	 */
	public int[] level_costs = { 0, 1000, 5000, 10000, 20000, 40000 };

	// Personality traits that have an effect
	public boolean accident_preventer = false;
	public boolean lowers_yearly_costs = false;
	public boolean famous = false;
	public boolean multitalent = false;
	public boolean power_reload_chance = false;
	public boolean bad_interview = false;
	public boolean good_interview = false;
	public boolean weak = false;
	public boolean great_soloist = false;
	public boolean attacker = false;
	public boolean tough = false;
	public boolean fast_power_reload = false;
	public boolean sleepy = false;
	public boolean mood_up_changer = false;
	/**
	 * The final salary is multiplied by this; setPersonality sets it to 0.5 or 1.5.
	 */
	public double salary_coefficient = 1.0;
	/**
	 * setPersonality cases 5 and 6 set this to 3 or 0.
	 */
	public double accident_chance_coefficient = 1.0;
	public boolean refuses_stimulants = false;
	public boolean fast_learner = false;
	public boolean refuses_accessories = false;
	public boolean bad_manners = false;
	public boolean good_manners = false;
	public boolean taunter = false;
	public boolean doesnt_need_sleep = false;
	public boolean pills = false;
	public boolean gives_development_points = false;
	public boolean gives_experience = false;

	public int pills_counter;

	// Alcoholism
	public int alcoholism_state;
	public int alcoholism_cooldown_counter;

	/**
	 * Each update adds to this the whole quantity it produced, even when the Band refuses the
	 * points. reset zeroes it, and award compares it against a threshold.
	 */
	public int resources_collected_this_year;

	public boolean original_member;

	public int n_personalities;
	public int personality_n1;
	public int personality_n2;
	public String personality_name1;
	public String personality_name2;

	/**
	 * Values 0, 1 and 2 pick the songwriting multiplier and the song icon. The default -1 keeps
	 * the multiplier at 1 and draws no icon.
	 */
	public int song_note_production_mode = -1;

	// Constants
	private final int SLEEP_RECOVERY = 150;

	// Field variables
	public int instrument;
	int artist_i;
	String name;
	private int y;
	private int pic_x = 0;
	private int pic_y = 0;
	private int flame_anim_frame = 0;
	public int bar_x = 0;
	public int bar_y = 0;
	private int manabar_x = 0;
	private int manabar_y = 0;
	private int particle_x = 0;
	private int particle_y = 0;
	private int shadow_x = 0;
	private int shadow_y = 0;
	private int star_x = 0;
	private int star_y = 0;
	private int effect_icon_x = 0;
	private int effect_icon_y = 0;
	private int fire_x = 0;
	private int fire_y = 0;
	/**
	 * True while the short 8-frame jam animation plays instead of the idle cycle; updateGraphics
	 * clears it once jam_anim_frame passes 7.
	 */
	private boolean animation_jam = false;
	/**
	 * Base abilities. The add* methods clamp them to 0..100, but the set* methods and setAbilities
	 * store any value as given.
	 */
	int playing, stamina, songwriting, creativity, charisma, live_skill;
	/**
	 * Effective abilities are what the production rolls use; only calcEffectiveAbilities rewrites
	 * them from the base values.
	 */
	public int charisma_eff, playing_eff, stamina_eff, songwriting_eff,
			creativity_eff, live_skill_eff;
	public boolean male;
	private int salary;
	public String salary_s;
	private int pic_offset_x = 0;
	private int pic_offset_y = 0;
	private int bar_offset_x = 0;
	private int bar_offset_y = 0;
	private int manabar_offset_x = 0;
	private int manabar_offset_y = 0;
	private int fire_offset_x = 0;
	private int fire_offset_y = 0;
	/**
	 * Transient, so it is null after deserialization until setGameThread runs; almost every method
	 * dereferences it.
	 */
	private transient GameThread gameThread;
	public boolean onfire;
	private int solo_anim_frame = 0;
	private int jam_anim_frame = 0;
	private int onfire_anim_frame = 0;
	/**
	 * Counts working ticks since setOnFire; fire ends when it reaches band.onfire_duration.
	 */
	private int onfire_time;
	public int confused_counter;
	public int paralyzed_counter;
	private int sleeping_anim_frame = 0;
	private int normal_anim_frame = 0;
	public int mode;
	public boolean insured;
	public boolean angry;
	public int base_recruiting_fee;
	/**
	 * Energy ranges toward 0..1000 but can drop below 0 before the sleep check. energy_draw and
	 * mana_draw follow energy and mana gradually so the bars animate.
	 */
	private int energy;
	private int energy_draw;
	private int mana_draw;
	private int exp;
	private int level;
	private int mana;
	private int cha_bonus;
	private int rel_bonus;
	private int sta_bonus;
	private int sng_bonus;
	private int liv_bonus;
	private int cre_bonus;
	private int training_time_left;
	public int away_time;
	public int reason_for_away;
	/**
	 * putAway sets this to 3 so draw keeps showing the sleeping sprite for a few frames after the
	 * artist goes away; at 1 it plays a sound.
	 */
	int times_to_draw_before_putting_away = 0;
	public String powername;
	public int power_i;
	Accessory accessory;
	public int base_salary = 0;
	public boolean paralyzed = false;
	public boolean confused = false;
	public int girlfriend_status = 0;
	
	public int birthday_day;
	public int birthday_month;
	public int age;
	
	// Pics
	private transient Bitmap pic_sleeping_01;
	private transient Bitmap pic_sleeping_02;
	private transient Bitmap pic_sleeping_03;
	private transient Bitmap pic_normal_02;
	private transient Bitmap pic_normal_03;
	private transient Bitmap pic_jamming_01;
	private transient Bitmap pic_jamming_02;
	private transient Bitmap pic_jamming_03;
	private transient Bitmap pic_fire_01;
	private transient Bitmap pic_fire_02;
	private transient Bitmap pic_fire_03;
	private transient Bitmap basic_pic;
	private transient Bitmap shadow;
	public int head_pic_i;
	public int torso_pic_i;
	public int hair_pic_i;
	public int legs_pic_i;

	/**
	 * The constructor of an Artist. The Abilities still need to be set with
	 * methods.
	 */
	public Artist(GameThread currentgamethread, int instrument_, int artisti,
			boolean male) {
		// Starts the artist working (mode 0) with full energy and mana, level 1 and power 0.
		// Abilities stay 0 until setAbilities, and the _eff values stay 0 until
		// calcEffectiveAbilities runs.
		onfire = false;
		this.male = male;
		salary = 0;
		gameThread = currentgamethread;
		flame_anim_frame = 0;
		solo_anim_frame = 0;
		jam_anim_frame = 0;
		onfire_anim_frame = 0;
		sleeping_anim_frame = 0;
		normal_anim_frame = 0;
		mode = 0;
		energy = 1000;
		exp = 0;
		level = 1;
		mana = 1000;
		powername = "In Flames";
		power_i = 0;
		instrument = instrument_;
		artist_i = artisti;
		// Only copies references from G for this instrument and artist_i. loadImages first asks G
		// to load them.
		loadImages1();
	}

	/**
	 * Sets mode 1 with full energy. The next updateSleep therefore adds 150, reaches the 1000 cap
	 * and switches back to mode 0 at once. takeOffAccessory recalculates only when an accessory
	 * was worn, so the explicit calcEffectiveAbilities is still needed to drop a cleared pills
	 * bonus.
	 */
	public void reset() {
		resources_collected_this_year = 0;
		onfire = false;
		pills = false;
		mode = 1;
		energy = 1000;
		mana = 1000;
		animation_jam = false;
		takeOffAccessory();
		calcEffectiveAbilities();
	}

	public int getArtistI() {
		return artist_i;
	}

	/**
	 * The last argument is stored in playing. Salary is updated, but the _eff values are not;
	 * calcEffectiveAbilities must follow before the new values affect production.
	 */
	public void setAbilities(int cha, int cre, int sng, int liv, int sta, int rel) {
		charisma = cha;
		creativity = cre;
		songwriting = sng;
		live_skill = liv;
		stamina = sta;
		playing = rel;
		updateSalary();
	}

	public void loadImages() {
		G.loadArtistImages(instrument, artist_i);
		loadImages1();
	}

	public void loadImages1() {
		// The drummer (4) gets the wider shadow. Any instrument outside 0..4 leaves these fields
		// untouched, which is null on a fresh object.
		switch (instrument) {
		case 0:
			shadow = G.shadow;
			break;
		case 1:
			shadow = G.shadow;
			break;
		case 2:
			shadow = G.shadow;
			break;
		case 3:
			shadow = G.shadow;
			break;
		case 4:
			shadow = G.shadow_big;
			break;
		}
		switch (instrument) {
		case 0:
			// artist_i indexes the per-instrument arrays of basic pictures, so it must be within
			// that array's length.
			basic_pic = G.singer_basic_pics[artist_i];
			break;
		case 1:
			basic_pic = G.rguitarist_basic_pics[artist_i];
			break;
		case 2:
			basic_pic = G.lguitarist_basic_pics[artist_i];
			break;
		case 3:
			basic_pic = G.basist_basic_pics[artist_i];
			break;
		case 4:
			basic_pic = G.drummer_basic_pics[artist_i];
			break;
		}
		switch (instrument) {
		case 0:
			pic_sleeping_01 = G.singer_sleeping_01;
			pic_sleeping_02 = G.singer_sleeping_02;
			pic_sleeping_03 = G.singer_sleeping_03;
			pic_normal_02 = G.singer_normal_02;
			pic_normal_03 = G.singer_normal_03;
			pic_jamming_01 = G.singer_jamming_01;
			pic_jamming_02 = G.singer_jamming_02;
			pic_jamming_03 = G.singer_jamming_03;
			pic_fire_01 = G.singer_fire_01;
			pic_fire_02 = G.singer_fire_02;
			pic_fire_03 = G.singer_fire_03;
			break;
		case 1:
			pic_sleeping_01 = G.rguitarist_sleeping_01;
			pic_sleeping_02 = G.rguitarist_sleeping_02;
			pic_sleeping_03 = G.rguitarist_sleeping_03;
			pic_jamming_01 = G.rguitarist_jamming_01;
			pic_jamming_02 = G.rguitarist_jamming_02;
			pic_jamming_03 = G.rguitarist_jamming_03;
			pic_normal_02 = G.rguitarist_normal_02;
			pic_normal_03 = G.rguitarist_normal_03;
			pic_fire_01 = G.rguitarist_fire_01;
			pic_fire_02 = G.rguitarist_fire_02;
			pic_fire_03 = G.rguitarist_fire_03;
			break;
		case 2:
			pic_sleeping_01 = G.lguitarist_sleeping_01;
			pic_sleeping_02 = G.lguitarist_sleeping_02;
			pic_sleeping_03 = G.lguitarist_sleeping_03;
			pic_jamming_01 = G.lguitarist_jamming_01;
			pic_jamming_02 = G.lguitarist_jamming_02;
			pic_jamming_03 = G.lguitarist_jamming_03;
			pic_normal_02 = G.lguitarist_normal_02;
			pic_normal_03 = G.lguitarist_normal_03;
			pic_fire_01 = G.lguitarist_fire_01;
			pic_fire_02 = G.lguitarist_fire_02;
			pic_fire_03 = G.lguitarist_fire_03;
			break;
		case 3:
			pic_sleeping_01 = G.basist_sleeping_01;
			pic_sleeping_02 = G.basist_sleeping_02;
			pic_sleeping_03 = G.basist_sleeping_03;
			pic_jamming_01 = G.basist_jamming_01;
			pic_jamming_02 = G.basist_jamming_02;
			pic_jamming_03 = G.basist_jamming_03;
			pic_normal_02 = G.basist_normal_02;
			pic_normal_03 = G.basist_normal_03;
			pic_fire_01 = G.basist_fire_01;
			pic_fire_02 = G.basist_fire_02;
			pic_fire_03 = G.basist_fire_03;
			break;
		case 4:
			pic_sleeping_01 = G.drummer_sleeping_01;
			pic_sleeping_02 = G.drummer_sleeping_02;
			pic_sleeping_03 = G.drummer_sleeping_03;
			pic_jamming_01 = G.drummer_jamming_01;
			pic_jamming_02 = G.drummer_jamming_02;
			pic_jamming_03 = G.drummer_jamming_03;
			pic_normal_02 = G.drummer_normal_02;
			pic_normal_03 = G.drummer_normal_03;
			pic_fire_01 = G.drummer_fire_01;
			pic_fire_02 = G.drummer_fire_02;
			pic_fire_03 = G.drummer_fire_03;
			break;
		}
	}

	public void setPicOffsets(int x, int y) {
		pic_offset_x = x;
		pic_offset_y = y;
	}

	/**
	 * The mana bar shares the energy bar's x and sits 4 pixels higher.
	 */
	public void setBarOffsets(int x, int y) {
		bar_offset_x = x;
		bar_offset_y = y;
		manabar_offset_x = x;
		manabar_offset_y = y - 4;
	}

	public void setFireOffsets(int x, int y) {
		fire_offset_x = x;
		fire_offset_y = y;
	}

	public void setMana(int m) {
		mana = m;
	}

	/**
	 * The six bonuses are held until training ends and then passed to memberSystem.endTraining.
	 * Only updateHome counts training_time_left down and checks for exactly 0, so duration must be
	 * at least 1, and training progresses only on the home screen.
	 */
	public void startTraining(int duration, int str1, int str2, int str3,
			int str4, int str5, int str6) {
		cha_bonus = str1;
		rel_bonus = str2;
		sta_bonus = str3;
		sng_bonus = str4;
		liv_bonus = str5;
		cre_bonus = str6;
		training_time_left = duration;
		mode = 2; // Go to training mode
		addSmokePuffParticles();
	}

	public void addArrow(boolean up) {
		// The star anchor comes from setLocation, so these particle helpers need a prior
		// setLocation to appear in the right place.
		gameThread.particleSystem.addArrow(star_x, star_y, up);
	}

	public void addBigStarParticle() {
		gameThread.particleSystem.addBigStar(star_x, star_y);
	}

	public void addLightning() {
		// Lightning and cards use the raw y from setLocation instead of star_y, so they start at
		// the artist's base line.
		gameThread.particleSystem.addLightning(star_x, y);
	}

	public void addCard(boolean win) {
		gameThread.particleSystem.addCard(star_x, y, win);
	}

	public void addSmallStarsParticle() {
		gameThread.particleSystem.addSmallStars(star_x, star_y);
	}

	public void addSmokePuffParticles() {
		gameThread.particleSystem.addSmokepuffs(star_x, star_y);
	}

	/**
	 * Restarts the fire timer and animation and tells the band which instrument caught fire; the
	 * fire is dropped again by updateOnFire or putToSleep.
	 */
	public void setOnFire() {
		onfire = true;
		onfire_time = 0;
		onfire_anim_frame = 0;
		gameThread.band.onFire(instrument);
		gameThread.putSoundToBuffer(60);
	}

	/**
	 * Called once per working tick at the end of each update method, so the fire lasts
	 * band.onfire_duration working ticks; sleeping ticks do not count.
	 */
	public void updateOnFire() {
		onfire_time++;
		if (onfire_time >= gameThread.band.onfire_duration)
			onfire = false;
	}

	/**
	 * Computed from base abilities only, and the compound assignments truncate to int. Example:
	 * abilities summing to 300 give 9000; with base_salary 0, minus 3000 is 6000; level 1 adds
	 * 1000 for 7000; Greedy's 1.5 makes 10500. A small sum such as 50 gives 1500 - 3000 + 1000 =
	 * -500.
	 */
	public void updateSalary() {
		salary = 0;
		salary += charisma;
		salary += creativity;
		salary += songwriting;
		salary += live_skill;
		salary += stamina;
		salary += playing;
		salary *= 30;
		salary += base_salary; // <-------------------- BASE SALARY
		salary -= 3000;
		salary += level_costs[level];
		salary *= salary_coefficient;
		salary_s = G.numFormatterForMoney(salary);
	}

	public int getSalary() {
		return salary;
	}

	/**
	 * Each ability's gain is the sum of eight H.getRandomInt(0, 1) draws.
	 */
	public int calcAbilityImprovementAfterLevelup() {
		int n = 0;
		for (int i = 0; i < 8; i++)
			n += H.getRandomInt(0, 1);
		return n;
	}

	public String levelUp() {
		// Level is raised before updateSalary below, so the new level's cost is charged; a level
		// above 5 would fall outside level_costs.
		level++;
		boolean ability_improvements;
		ability_improvements = false;
		int cha_up, cre_up, sng_up, liv_up, sta_up, rel_up;
		String string;
		cha_up = calcAbilityImprovementAfterLevelup();
		cre_up = calcAbilityImprovementAfterLevelup();
		sng_up = calcAbilityImprovementAfterLevelup();
		liv_up = calcAbilityImprovementAfterLevelup();
		sta_up = calcAbilityImprovementAfterLevelup();
		rel_up = calcAbilityImprovementAfterLevelup();
		charisma += cha_up;
		creativity += cre_up;
		songwriting += sng_up;
		live_skill += liv_up;
		stamina += sta_up;
		playing += rel_up;
		// Values are clamped after the gain, but the text below still reports the full roll. For
		// example, 98 plus 4 shows "+4" while the value stops at 100.
		if (charisma > 100)
			charisma = 100;
		if (creativity > 100)
			creativity = 100;
		if (songwriting > 100)
			songwriting = 100;
		if (live_skill > 100)
			live_skill = 100;
		if (stamina > 100)
			stamina = 100;
		if (playing > 100)
			playing = 100;
		string = "Abilities improved:";

		if (cha_up > 0) {
			// Each improved ability goes on its own CRLF-separated line under the header; if
			// nothing was rolled, the whole text is replaced at the end.
			string += "\r\n";
			ability_improvements = true;
			string += "Charisma +";
			string += Integer.toString(cha_up);
		}
		if (cre_up > 0) {
			string += "\r\n";
			ability_improvements = true;
			string += "Creativity +";
			string += Integer.toString(cre_up);
		}
		if (sng_up > 0) {
			string += "\r\n";
			ability_improvements = true;
			string += "Songwriting +";
			string += Integer.toString(sng_up);
		}
		if (liv_up > 0) {
			string += "\r\n";
			ability_improvements = true;
			string += "Live +";
			string += Integer.toString(liv_up);
		}
		if (sta_up > 0) {
			string += "\r\n";
			ability_improvements = true;
			string += "Stamina +";
			string += Integer.toString(sta_up);
		}
		if (rel_up > 0) {
			string += "\r\n";
			ability_improvements = true;
			// The vocalist's playing value is reported as singing.
			if (instrument == 0)
				string += "Singing +";
			else
				string += "Playing +";
			string += Integer.toString(rel_up);
		}
		updateSalary();
		calcEffectiveAbilities();
		if (ability_improvements == false)
			string = "No ability improvements.";
		return string;
	}

	public void addTalkBubble(String s) {
		// Bubbles appear only for working or sleeping artists, not while training or away. When
		// bar_x is below 120, the bubble goes 20 pixels to the right, so bar_x 100 gives x 120;
		// otherwise it sits at bar_x and opens to the left.
		if (mode <= 1) {
			int y = bar_y;
			int x;
			boolean onleft;
			if (bar_x < 120) {
				x = bar_x + 20;
				onleft = false;
			} else {
				x = bar_x;
				onleft = true;
			}
			gameThread.particleSystem.addTalkBubble(x, y, s, onleft, instrument,
					true);
		}
	}

	/**
	 * Each point goes to a randomly picked ability that is still below max_skill; picks at the cap
	 * are retried. If all six reach max_skill while points remain, the inner loop never ends, so
	 * points must not exceed the room left under the cap. Only salary is updated; the _eff values
	 * are not.
	 */
	public void randomizeSkills(int points, int max_skill) {
		for (int i = 0; i < points; i++) {
			boolean found = false;
			while (found == false) {
				int c;
				c = H.getRandomInt(1, 6);
				switch (c) {
				case 1:
					if (charisma < max_skill) {
						found = true;
						charisma++;
					}
					break;
				case 2:
					if (playing < max_skill) {
						found = true;
						playing++;
					}
					break;
				case 3:
					if (stamina < max_skill) {
						found = true;
						stamina++;
					}
					break;
				case 4:
					if (songwriting < max_skill) {
						found = true;
						songwriting++;
					}
					break;
				case 5:
					if (creativity < max_skill) {
						found = true;
						creativity++;
					}
					break;
				case 6:
					if (live_skill < max_skill) {
						found = true;
						live_skill++;
					}
					break;
				}
			}
		}
		updateSalary();
	}

	public void drawBasicPic(int x, int y, Canvas canvas, boolean shadow,
			boolean badge_visible) {
		// Uses the same shadow offsets as setLocation: 35 pixels left for the drummer, 20 for
		// others, 7 up, at alpha 125.
		if (shadow)
			if (instrument == 4)
				G.drawTransparent(this.shadow, canvas, x - 35, y - 7,
						125);
			else
				G.drawTransparent(this.shadow, canvas, x - 20, y - 7,
						125);
		G.draw(basic_pic, canvas, pic_offset_x + x, pic_offset_y + y);
	}

	/**
	 * Advances its own counter on each call, so the fire sprites cycle 01, 02, 03, 02 with two
	 * calls per image, independent of updateGraphics.
	 */
	public void drawSolo(int x, int y, Canvas canvas) {
		// If someone is playing solo, show his picture in epic way
		switch (solo_anim_frame) {
		case 0:
		case 1:
			G.draw(pic_fire_01, canvas, pic_offset_x + x, pic_offset_y + y);
			break;
		case 2:
		case 3:
			G.draw(pic_fire_02, canvas, pic_offset_x + x, pic_offset_y + y);
			break;
		case 4:
		case 5:
			G.draw(pic_fire_03, canvas, pic_offset_x + x, pic_offset_y + y);
			break;
		case 6:
		case 7:
			G.draw(pic_fire_02, canvas, pic_offset_x + x, pic_offset_y + y);
			break;
		}
		solo_anim_frame++;
		if (solo_anim_frame > 7)
			solo_anim_frame = 0;
	}

	public void updateGraphics() {
		// Energybar
		if (energy_draw < energy) {
			int add = energy - energy_draw;
			if (add > 10)
				add /= 5;
			else
				add = 1;
			energy_draw += add;
		} else if (energy_draw > energy) {
			int add = energy - energy_draw;
			if (add < -10)
				add /= 5;
			else
				add = -1;
			energy_draw += add;
		}
		// The mana bar eases upward the same way but drops straight to the real value.
		if (mana_draw < mana) {
			int add = mana - mana_draw;
			if (add > 10)
				add /= 5;
			else
				add = 1;
			mana_draw += add;
		} else if (mana_draw > mana)
			mana_draw = mana;
		if (times_to_draw_before_putting_away > 0)
			times_to_draw_before_putting_away--;
		// Animation frames
		if (mode == 0) {
			if (onfire) {
				flame_anim_frame++;
				if (flame_anim_frame > 6)
					flame_anim_frame = 0;
				onfire_anim_frame++;
				if (onfire_anim_frame > 7)
					onfire_anim_frame = 0;
			} else {
				// The jam counter is not reset here; setAnimationJam resets it when the next jam
				// starts.
				if (animation_jam) {
					jam_anim_frame++;
					if (jam_anim_frame > 7)
						animation_jam = false;
				} else {
					normal_anim_frame++;
					if (normal_anim_frame > 9)
						normal_anim_frame = 0;
				}
			}
		} else if (mode == 1) {
			sleeping_anim_frame++;
			if (sleeping_anim_frame > 27)
				sleeping_anim_frame = 0;
		}
	}

	public void draw(Canvas canvas) {
		if (mode == 0) {
			// The flame is drawn first so the artist sprite lies over it.
			if (onfire) {
				G.draw(G.fire_animation[flame_anim_frame], canvas,
						fire_x, fire_y);
				switch (onfire_anim_frame) {
				case 0:
				case 1:
					G.draw(pic_fire_01, canvas, pic_x, pic_y);
					break;
				case 2:
				case 3:
					G.draw(pic_fire_02, canvas, pic_x, pic_y);
					break;
				case 4:
				case 5:
					G.draw(pic_fire_03, canvas, pic_x, pic_y);
					break;
				case 6:
				case 7:
					G.draw(pic_fire_02, canvas, pic_x, pic_y);
					break;
				}
			} else {
				G.drawTransparent(shadow, canvas, shadow_x, shadow_y, 125);
				if (animation_jam) {
					switch (jam_anim_frame) {
					case 0:
					case 1:
						G.draw(pic_jamming_01, canvas, pic_x, pic_y);
						break;
					case 2:
					case 3:
						G.draw(pic_jamming_02, canvas, pic_x, pic_y);
						break;
					case 4:
					case 5:
						G.draw(pic_jamming_03, canvas, pic_x, pic_y);
						break;
					case 6:
					case 7:
						G.draw(pic_jamming_02, canvas, pic_x, pic_y);
						break;
					}
				} else {
					// Idle frames 0 to 3 reuse the first jamming sprite, and there is no first
					// idle picture in this cycle.
					if (normal_anim_frame < 4)
						G.draw(pic_jamming_01, canvas, pic_x, pic_y);
					else if (normal_anim_frame < 6)
						G.draw(pic_normal_02, canvas, pic_x, pic_y);
					else if (normal_anim_frame < 8)
						G.draw(pic_normal_03, canvas, pic_x, pic_y);
					else
						G.draw(pic_normal_02, canvas, pic_x, pic_y);
				}
			}
		} else if (mode == 1 || times_to_draw_before_putting_away > 0) {
			G.drawTransparent(shadow, canvas, shadow_x, shadow_y, 125);
			if (times_to_draw_before_putting_away == 1)
				gameThread.playSoundNow(88);
			if (sleeping_anim_frame < 8)
				G.draw(pic_sleeping_01, canvas, pic_x, pic_y);
			else if (sleeping_anim_frame < 12)
				G.draw(pic_sleeping_02, canvas, pic_x, pic_y);
			else if (sleeping_anim_frame < 24)
				G.draw(pic_sleeping_03, canvas, pic_x, pic_y);
			else
				G.draw(pic_sleeping_02, canvas, pic_x, pic_y);
		} else if (mode == 2) {
		}
	}

	public void setAnimationJam() {
		// A jam is started only for a working artist who is not on fire, so fire and sleep
		// animations are never interrupted.
		if (onfire == false)
			if (mode == 0) {
				animation_jam = true;
				jam_anim_frame = 0;
			}
	}

	public void reduceEnergy() {
		if (doesnt_need_sleep == false) {
			// The drain comes from G.equationEnergyReduction with effective stamina and current
			// energy. It is then scaled by the genre coefficient and doubled while fatigued during
			// a gig, truncating to int each time. Energy may go below zero; the callers handle
			// that by putting the artist to sleep.
			int add = (int) G.equationEnergyReduction(
					getEffectiveStamina(), energy);
			add = (int) (add * gameThread.band.energy_reduction_coefficient_genre);
			if (gameThread.band.fatiqued
					&& gameThread.v.screen == G.SCREEN.GIG_STARTED)
				add = add * 2;
			energy -= add;
		}
	}

	public boolean canBeClicked() {
		// Only working or sleeping artists react to clicks.
		return (mode < 2);
	}

	public void increaseMana() {
		// Mana refills only for working or sleeping artists, starting from 30 per tick. With fast
		// reload it is 45. Good team spirit multiplies by 1.5 (45 becomes 67 after int
		// truncation), and bad team spirit by 0.5. At 30 per tick, an empty bar fills in 34 ticks.
		if (mode <= 1) {
			if (mana != 1000) {
				int quantity = 30;
				if (fast_power_reload)
					quantity += 15;
				if (gameThread.band.good_team_spirit)
					quantity *= 1.5;
				else if (gameThread.band.bad_team_spirit)
					quantity *= 0.5;
				mana += quantity;
				// The star and sound fire only on the tick the bar fills. After that the mana !=
				// 1000 guard skips the whole block.
				if (mana >= 1000) {
					mana = 1000;
					gameThread.particleSystem.addBigStar(star_x, star_y);
					gameThread.playPowerLoad();
				}
			}
		}
	}

	public void updateAlcoholism() {
		// Counts down the cooldown set when an alcohol event is queued; once it runs out, events
		// can be rolled again.
		if (alcoholism_state == 2) { // Cooldown after an alcohol problem
			alcoholism_cooldown_counter--;
			if (alcoholism_cooldown_counter <= 0) {
				alcoholism_state = 3; // Back to addiction
			}
		}
	}

	public void updateHome() {
		// Runs every home tick. Mana and alcohol are updated first; the sleep check comes before
		// the mode branch, so an exhausted artist sleeps this very tick.
		Band band = gameThread.band;
		int quantity;
		// Increasing mana.
		increaseMana();
		// Updating alcoholism (remove drinking cooldown)
		updateAlcoholism();
		// Check energy level. If zero, put to sleep,
		// unless away.
		if (energy <= 0 && mode != 3)
			putToSleep();
		// Normal updating
		if (mode == 0) {
			// If alchoholism, produce alcohol problem situations
			if (alcoholism_state == 3)
				if (H.getRandomInt(0, 99) < 4) {
					// Queues the event and blocks further rolls for 45 ticks by moving to state 2.
					gameThread.questionBox.addEvent(new AlcoholProblemHome(this,
							gameThread));
					alcoholism_cooldown_counter = 45;
					alcoholism_state = 2;
				}
			if (gameThread.songSystem.making_songs
					|| gameThread.genreSystem.changingGenre()) {
				// Energy is drained only while songs or a genre change are in production.
				reduceEnergy();
				quantity = 0;
				double multiplier = 1;
				if (song_note_production_mode == 0)
					multiplier = band.songpoints_lyrics_generation_chance_coefficient_strength;
				else if (song_note_production_mode == 1)
					multiplier = band.songpoints_melody_generation_chance_coefficient_strength;
				else if (song_note_production_mode == 2)
					multiplier = band.songpoints_rhythm_generation_chance_coefficient_strength;
				// By operator precedence, multiplier scales only the constant 50, not the
				// songwriting term. For example, songwriting 60 with genre coefficient 1.0 and
				// multiplier 1.2 gives 60 + 60 = 120, or 132 with good confidence. Each of the
				// three draws below that value adds one point.
				double chance = getEffectiveSongwriting()
						* band.songpoints_generation_chance_coefficient_genre + 50
						* multiplier;
				if (gameThread.band.bad_confidence)
					chance *= 0.9;
				else if (gameThread.band.good_confidence)
					chance *= 1.1;
				for (int i = 0; i < 3; i++)
					if (chance > H.getRandomInt(0, 150))
						quantity += 1;
				if (onfire)
					quantity *= band.onfire_multiplier;
				// Resources count even when addSongpoint returns false; in that case only the note
				// particle is skipped.
				if (quantity > 0) {
					resources_collected_this_year += quantity;
					if (band.addSongpoint(quantity, song_note_production_mode))
						gameThread.particleSystem.addNote(particle_x, particle_y,
								quantity, this, false);
					setAnimationJam();
				}
			} else { // >>> NOT MAKING SONGS!
				// An idle working artist recovers the same 150 per tick as sleeping, without
				// changing mode.
				energy += 150;
				if (energy >= 1000) {
					energy = 1000;
				}
			}
			// Skillpoints
			if (getEffectiveCreativity()
					* band.skillpoints_generation_chance_coefficient_genre > H
					.getRandomInt(0, 150)) {
				if (onfire) {
					gameThread.particleSystem.addSkillpoint(particle_x, particle_y,
							band.onfire_multiplier, this, false);
					band.addSkillpoint(band.onfire_multiplier);
				} else {
					gameThread.particleSystem.addSkillpoint(particle_x, particle_y, 1,
							this, false);
					band.addSkillpoint(1);
				}
				setAnimationJam();
			}
			// Fire time advances last, after this tick's rolls have used the fire multiplier.
			if (onfire)
				updateOnFire();
		} else if (mode == 1) {
			updateSleep();
		} else if (mode == 2) {
			training_time_left--;
			if (training_time_left == 0) {
				// Handle end of training
				mode = 0;
				this.gameThread.memberSystem.endTraining(this, this.cha_bonus,
						this.rel_bonus, this.sta_bonus, this.sng_bonus, this.liv_bonus,
						this.cre_bonus, true);
				gameThread.playArtistReturns();
				addSmokePuffParticles();
			}
		} else if (mode == 3) { // Away
			updateAway();
		}
	}

	/**
	 * Same order as updateHome, but energy is drained on every working tick whether or not points
	 * come. There is no training branch, so training_time_left does not run down on this screen.
	 */
	public void updateRecording() {
		Band band = gameThread.band;
		int quantity;
		// Increasing mana.
		increaseMana();
		// Updating alcoholism (remove drinking cooldown)
		updateAlcoholism();
		// Check energy level. If zero, put to sleep.
		if (energy <= 0)
			putToSleep();
		if (mode == 0) {
			reduceEnergy();
			// If alchoholism, produce alcohol problem situations
			if (alcoholism_state == 3)
				if (H.getRandomInt(0, 99) < 5) {
					// Alcoholism problem!
					gameThread.questionBox.addEvent(new AlcoholProblemStudio(this,
							gameThread));
					alcoholism_cooldown_counter = 45;
					alcoholism_state = 2;
				}
			// Skillpoints
			if (getEffectiveCreativity()
					* band.skillpoints_generation_chance_coefficient_genre > H
					.getRandomInt(0, 200)) {
				if (onfire) {
					gameThread.particleSystem.addSkillpoint(particle_x, particle_y,
							band.onfire_multiplier, this, false);
					band.addSkillpoint(band.onfire_multiplier);
				} else {
					gameThread.particleSystem.addSkillpoint(particle_x, particle_y, 1,
							this, false);
					band.addSkillpoint(1);
				}
				setAnimationJam();
			}
			// If playing, produce recordpoints
			quantity = 0;
			// Chance is effective playing times the studio multiplier and recording quality,
			// checked against three draws up to 200.
			double chance = getEffectivePlaying()
					* gameThread.songSystem.getStudioRecordMultiplier()
					* gameThread.songSystem.recording_quality_coefficient_strength;
			if (gameThread.band.bad_confidence)
				chance *= 0.9;
			else if (gameThread.band.good_confidence)
				chance *= 1.1;
			for (int i = 0; i < 3; i++)
				if (chance > H.getRandomInt(0, 200))
					quantity += 1;
			if (onfire)
				quantity *= band.onfire_multiplier;
			if (quantity > 0) {
				resources_collected_this_year += quantity;
				gameThread.particleSystem.addRecord(particle_x, particle_y, quantity,
						this, false);
				// Unlike song points, record points are always accepted, and they are counted per
				// instrument.
				band.addRecPoints(instrument, quantity);
				setAnimationJam();
			}
			// A second check lets energy spent this tick end work at once instead of one tick
			// later.
			if (energy <= 0)
				putToSleep();
			if (onfire)
				updateOnFire();
		} else if (mode == 1) {
			updateSleep();
		} else if (mode == 3) { // Away
			updateAway();
		}
	}

	/**
	 * Works like updateRecording, but produces gig happiness, rolls against 400 and clamps energy
	 * to 0 before sleeping. Sleep recovery therefore starts from 0 rather than from a negative
	 * carry-over.
	 */
	public void updateGig() {
		Band band = gameThread.band;
		int quantity;

		// Increasing mana.
		increaseMana();
		// Updating alcoholism (remove drinking cooldown)
		updateAlcoholism();
		// Check energy level. If zero, put to sleep.
		if (energy <= 0) {
			energy = 0;
			putToSleep();
		}
		// Normal updating
		if (mode == 0) {
			// If alchoholism, produce alcohol problem situations
			if (alcoholism_state == 3)
				if (H.getRandomInt(0, 99) < 5) {
					gameThread.questionBox.addEvent(new AlcoholProblemGig(this,
							gameThread));
					alcoholism_cooldown_counter = 45;
					alcoholism_state = 2;
				}
			// If not sleeping, reduce energy
			reduceEnergy();
			// Skillpoints
			if (getEffectiveCreativity()
					* band.skillpoints_generation_chance_coefficient_genre > H
					.getRandomInt(0, 400)) {
				if (onfire) {
					gameThread.particleSystem.addSkillpoint(particle_x, particle_y,
							band.onfire_multiplier, this, false);
					band.addSkillpoint(band.onfire_multiplier);
				} else {
					gameThread.particleSystem.addSkillpoint(particle_x, particle_y, 1,
							this, false);
					band.addSkillpoint(1);
				}
				setAnimationJam();
			}
			// Produce happiness
			quantity = 0;
			// Example: live skill 80 with both coefficients 1.0 and prop multiplier 1.5 gives 120,
			// so each of the three draws up to 400 that lands below 120 adds one point.
			double chance = getEffectiveLive_skill()
					* band.happiness_generation_chance_coefficient
					* gameThread.gigSystem.prop_multiplier;

			if (gameThread.band.bad_confidence)
				chance *= 0.9;
			else if (gameThread.band.good_confidence)
				chance *= 1.1;

			for (int i = 0; i < 3; i++)
				if (chance > H.getRandomInt(0, 400))
					quantity += 1;
			if (onfire)
				quantity *= band.onfire_multiplier;
			if (quantity > 0) {
				resources_collected_this_year += quantity;
				band.addHappiness(quantity);
				gameThread.particleSystem.addHappiness(particle_x, particle_y,
						quantity, this, false);
				setAnimationJam();
			}
			if (energy <= 0) {
				energy = 0;
				putToSleep();
			}
			if (onfire)
				updateOnFire();
		} else if (mode == 1) {
			updateSleep();
		} else if (mode == 3) { // Away
			updateAway();
		}
	}

	public void clickedOnActivatePower() {
		// Needs a full bar. Power 1 passes the mode check in every mode, including sleeping,
		// training and away.
		if (mana >= 1000 && /* Power 1 can be used while resting */(mode == 0 || power_i == 1)) {
			// Check the i of the power and activate.
			switch (power_i) {
			case 0:
				setOnFire();
				break;
			case 1:
				energyUp();
				break;
			case 2:
				oneForAll();
				break;
			case 3:
				energyToResources();
				break;
			case 4:
				gambler();
				break;
			}
			// With this trait, half the draws from 1 to 100 empty the mana. The other half keep
			// mana at 1000 and zero only the drawn bar, which updateGraphics then eases back up.
			if (power_reload_chance) {
				double chance = 50;
				if (H.getRandomInt(1, 100) <= chance)
					mana = 0;
				else
					mana_draw = 0;
			} else
				mana = 0;
		} else
			gameThread.putSoundToBuffer(15);
	}

	/**
	 * The stake is this screen's current pool: the artist's song points (or all band song points
	 * during a genre change) at home, the polishing value or instrument rec points in the studio,
	 * and gig happiness at a gig. Other screens leave it 0.
	 */
	private void gambler() {
		int quantity = 0;
		switch (gameThread.v.screen) {
		case HOME:
			if (gameThread.songSystem.making_songs)
				quantity = gameThread.songSystem.getSongPoints(this.song_note_production_mode);
			else if (gameThread.genreSystem.changingGenre())
				quantity = gameThread.band.getSongpoints();
			break;
		case RECORDING_STARTED:
			if (gameThread.songSystem.allInstrumentsReady() == true)
				quantity = gameThread.songSystem.polishing;
			else
				quantity = gameThread.songSystem.getRecPoints(instrument);
			break;
		case GIG_STARTED:
			quantity = gameThread.gigSystem.getHappiness();
			break;
		}
		boolean s = false;
		// 30 of 100 values win. A win adds twice the pool on top of it; for example, happiness 40
		// adds 80. A loss takes nothing away.
		if (H.getRandomInt(1, 100) <= 30)
			s = true;
		addCard(s);
		if (s) {
			gameThread.putSoundToBuffer(10);
			quantity *= 2;
			resources_collected_this_year += quantity;
			addSmallStarsParticle();
			setAnimationJam();
			addTalkBubble(G.getRandomStringGamblerSuccess());
			switch (gameThread.v.screen) {
			case HOME:
				// At home, a win adds song points only while songs or a genre change are in
				// production; otherwise the doubled amount is counted but given nowhere.
				if (gameThread.songSystem.making_songs
						|| gameThread.genreSystem.changingGenre())
					if (gameThread.band.addSongpoint(quantity,
							this.song_note_production_mode))
						gameThread.particleSystem.addNote(particle_x, particle_y,
								quantity, this, true);
				break;
			case RECORDING_STARTED:
				gameThread.particleSystem.addRecord(particle_x, particle_y,
						quantity, this, true);
				gameThread.band.addRecPoints(instrument, quantity);
				break;
			case GIG_STARTED:
				gameThread.band.addHappiness(quantity);
				gameThread.particleSystem.addHappiness(particle_x, particle_y,
						quantity, this, true);
				break;
			}
		} else {
			gameThread.putSoundToBuffer(11);
			addSmokePuffParticles();
			addTalkBubble(G.getRandomStringGamblerFail());
		}
	}

	private void energyToResources() {
		int quantity;
		// An idle home screen yields 5 plus H.getRandomInt(-2, 3) as skill points. Anywhere else
		// yields 15 plus H.getRandomInt(-5, 5) of that screen's resource.
		if (gameThread.v.screen == G.SCREEN.HOME
				&& !gameThread.songSystem.making_songs
				&& !gameThread.genreSystem.changingGenre())
			quantity = 5 + H.getRandomInt(-2, 3);
		else
			quantity = 15 + H.getRandomInt(-5, 5);
		resources_collected_this_year += quantity;
		// Spends all energy, so the next update's sleep check puts the artist to sleep.
		energy = 0;
		setAnimationJam();
		gameThread.putSoundToBuffer(13);
		addLightning();
		switch (gameThread.v.screen) {
		case HOME:
			if (gameThread.songSystem.making_songs
					|| gameThread.genreSystem.changingGenre()) {
				if (gameThread.band.addSongpoint(quantity, song_note_production_mode))
					gameThread.particleSystem.addNote(particle_x, particle_y,
							quantity, this, true);
			} else {
				gameThread.particleSystem.addSkillpoint(particle_x, particle_y,
						quantity, this, true);
				gameThread.band.addSkillpoint(quantity);
			}
			break;
		case RECORDING_STARTED:
			gameThread.particleSystem.addRecord(particle_x, particle_y, quantity,
					this, true);
			gameThread.band.addRecPoints(instrument, quantity);
			break;
		case GIG_STARTED:
			gameThread.band.addHappiness(quantity);
			gameThread.particleSystem.addHappiness(particle_x, particle_y,
					quantity, this, true);
			break;
		}
	}

	public void updateAway() {
		// Counted once per update tick; at or below zero the artist works again. Reason 0 also
		// shows a rehab message and a greeting bubble.
		away_time--;
		if (away_time <= 0) {
			mode = 0;
			gameThread.playArtistReturns();
			addSmokePuffParticles();
			if (reason_for_away == 0) {
				gameThread.questionBox
						.addEvent(new BasicText(
								"Thanks to rehab, " + name
										+ "'s alcohol addiction has been removed.",
								"PROBLEM SOLVED"));
				addTalkBubble("I'm back!");
			}
		}
	}

	private void oneForAll() {
		gameThread.putSoundToBuffer(16);
		// Returns every away member of the band to work at once. Their away_time is zeroed and
		// updateAway never runs for them, so the reason-0 message is not shown.
		for (int i = 0; i < 5; i++) {
			Artist artist = gameThread.band.getMember(i);
			if (artist.mode == 3) {
				artist.mode = 0;
				artist.away_time = 0;
				artist.addSmokePuffParticles();
				artist.addTalkBubble("Thanks, man!");
			}
		}
	}

	public void putToSleep() {
		// Energy is left as it is; updateSleep refills it from there.
		mode = 1;
		onfire = false;
		animation_jam = false;
	}

	public void updateSleep() {
		// Sleepy halves the recovery to 75, and fatigue at a gig halves it again to 37 by int
		// truncation. The add < 0 guard cannot trigger with these positive factors.
		if (mode == 1) {
			int add = SLEEP_RECOVERY;
			if (sleepy)
				add *= 0.5;
			if (gameThread.band.fatiqued
					&& gameThread.v.screen == G.SCREEN.GIG_STARTED)
				add *= 0.5;
			if (add < 0)
				add = 1;
			energy += add;
			// Waking needs a full 1000. Each tick short of that plays a Z sound and adds a Z
			// particle.
			if (energy >= 1000) {
				energy = 1000;
				mode = 0;
				gameThread.playZStop();
				gameThread.particleSystem.addSmallStars(star_x, star_y);
			} else {
				gameThread.playZSound();
				gameThread.particleSystem.addZ(particle_x, particle_y);
			}
		}
	}

	public void drawBars(Canvas canvas) {
		// The bar background sits 2 pixels left of and 8 pixels above the energy bar, framing both
		// bars.
		G.draw(G.artist_bar_background, canvas, bar_x - 2,
				bar_y - 8);
		drawEnergyBar(canvas);
		drawManaBar(canvas);
		drawEffectIcon(canvas);
		if (gameThread.songSystem.making_songs) {
			drawSongIcon(canvas);
		}
	}

	public void drawEffectIcon(Canvas canvas) {
		// The unavailable icon is always drawn underneath. The power icon over it is fully opaque
		// only when mana is full, otherwise half transparent.
		G.draw(G.power_ico_unable, canvas, effect_icon_x,
				effect_icon_y);
		int alpha = 255;
		if (mana < 1000)
			alpha = 125;
		switch (power_i) {
		case 0:
			G.drawTransparent(G.power_flames_ico, canvas,
					effect_icon_x, effect_icon_y, alpha);
			break;
		case 1:
			G.drawTransparent(G.power_energydrainer_ico,
					canvas, effect_icon_x, effect_icon_y, alpha);
			break;
		case 2:
			G.drawTransparent(G.power_allforone_ico, canvas,
					effect_icon_x, effect_icon_y, alpha);
			break;
		case 3:
			G.drawTransparent(
					G.power_energytoresources_ico, canvas, effect_icon_x,
					effect_icon_y, alpha);
			break;
		case 4:
			G.drawTransparent(G.power_gambler_ico, canvas,
					effect_icon_x, effect_icon_y, alpha);
			break;
		}
	}

	public void drawEnergyBar(Canvas canvas) {
		int h = 3;
		int w = 25;
		Rect rect = new Rect(bar_x - 1, bar_y - 1, bar_x + w + 1, bar_y + h + 1);
		Rect rect2 = new Rect(bar_x, bar_y, bar_x + w, bar_y + h);
		// A 25 by 3 bar inside a 1-pixel border; its fill is proportional to the drawn energy, so
		// 500 gives 12 pixels after truncation. The fill is green while working and red while
		// sleeping, and training or away artists show an empty bar.
		int energybarwidth = (int) (w * ((float) energy_draw / 1000));
		Rect newrect = new Rect(bar_x, bar_y, bar_x + energybarwidth, bar_y + h);
		canvas.drawRect(rect, G.paintArtistBarBorder);
		canvas.drawRect(rect2, G.paintBlack);
		if (energy_draw >= 0) {
			if (mode == 0)
				canvas.drawRect(newrect, G.paintGreen);
			else if (mode == 1)
				canvas.drawRect(newrect, G.paintRed);
		}
	}

	public void drawManaBar(Canvas canvas) {
		int h = 3;
		int w = 25;
		Rect rect = new Rect(manabar_x - 1, manabar_y - 1, manabar_x + w + 1,
				manabar_y + h + 1);
		Rect rect2 = new Rect(manabar_x, manabar_y, manabar_x + w, manabar_y + h);
		// Same layout as the energy bar, always blue; mana_draw 1000 fills all 25 pixels.
		int manabarwidth = (int) (w * ((float) mana_draw / 1000));
		Rect newrect = new Rect(manabar_x, manabar_y, manabar_x + manabarwidth,
				manabar_y + h);
		canvas.drawRect(rect, G.paintArtistBarBorder);
		canvas.drawRect(rect2, G.paintBlack);
		if (mana_draw >= 0)
			canvas.drawRect(newrect, G.paintBlue);
	}

	/**
	 * These setters refresh salary but not the _eff values, so the rolls do not see the change
	 * until calcEffectiveAbilities runs.
	 */
	public void setCharisma(int i) {
		charisma = i;
		updateSalary();
	}

	public int getEffectiveCharisma() {
		return charisma_eff;
	}

	public void setPlaying(int i) {
		playing = i;
		updateSalary();
	}

	public int getEffectivePlaying() {
		return playing_eff;
	}

	public void setStamina(int i) {
		stamina = i;
		updateSalary();
	}

	public int getEffectiveStamina() {
		return stamina_eff;
	}

	public void setSongwriting(int i) {
		songwriting = i;
		updateSalary();
	}

	public int getEffectiveSongwriting() {
		return songwriting_eff;
	}

	public void setLocation(int x, int y) {
		// Every screen anchor comes from one base point. For example, x 100, y 200 with bar
		// offsets (0, -40) give the bar at (97, 157), mana bar y 153, effect icon (121, 150) and
		// particles at (103, 162). Drummers get their stars 5 right and 8 lower.
		this.y = y;
		pic_x = pic_offset_x + x;
		pic_y = pic_offset_y + y;
		bar_x = bar_offset_x + x - 3;
		bar_y = bar_offset_y + y - 3;
		star_x = x;
		star_y = pic_offset_y / 2 + y;
		if (instrument == 4) {
			star_x += 5;
			star_y += 8;
		}
		manabar_x = manabar_offset_x + x - 3;
		manabar_y = manabar_offset_y + y - 3;
		effect_icon_x = bar_x + 24;
		effect_icon_y = manabar_y - 3;
		particle_x = bar_x + 6;
		particle_y = bar_y + 5;
		fire_x = fire_offset_x + x;
		fire_y = fire_offset_y + y;
		if (instrument == 4) {
			shadow_x = x - 35;
			shadow_y = y - 7;
		} else {
			shadow_x = x - 20;
			shadow_y = y - 7;
		}
	}

	public int getInstrument() {
		return instrument;
	}

	public void setCreativity(int i) {
		creativity = i;
		updateSalary();
	}

	public int getEffectiveCreativity() {
		return creativity_eff;
	}

	public void setLive_skill(int i) {
		live_skill = i;
		updateSalary();
	}

	public int getEffectiveLive_skill() {
		return live_skill_eff;
	}

	public void setExp(int i) {
		exp = i;
	}

	public int getMode() {
		return mode;
	}

	public int getExp() {
		return exp;
	}

	public void setLevel(int i) {
		level = i;
	}

	public int getLevel() {
		return level;
	}

	public void setEnergy(int i) {
		energy = i;
		// Only an exact 1000 wakes a sleeper; any lower value leaves waking to updateSleep.
		if (energy == 1000 && mode == 1)
			mode = 0;
	}

	public int getEnergy() {
		return energy;
	}

	public void setName(String s) {
		name = s;
	}

	public String getName() {
		return name;
	}

	public String getInstrumentName() {
		String s;
		switch (instrument) {
		case 0:
			s = "Vocals";
			break;
		case 1:
			s = "Rhythm guitar";
			break;
		case 2:
			s = "Lead guitar";
			break;
		case 3:
			s = "Bass";
			break;
		default:
			// Any instrument value other than 0 to 3 is reported as drums.
			s = "Drums";
			break;
		}
		return s;
	}

	public Accessory getAccessory() {
		return accessory;
	}

	/**
	 * These adders clamp to 0..100 and recalculate the _eff values, but do not call updateSalary,
	 * unlike the set* methods.
	 */
	public void addCharisma(int i) {
		charisma += i;
		if (charisma > 100)
			charisma = 100;
		else if (charisma < 0)
			charisma = 0;
		calcEffectiveAbilities();
	}

	public void addPlaying(int i) {
		playing += i;
		if (playing > 100)
			playing = 100;
		else if (playing < 0)
			playing = 0;
		calcEffectiveAbilities();
	}

	public void addStamina(int i) {
		stamina += i;
		if (stamina > 100)
			stamina = 100;
		else if (stamina < 0)
			stamina = 0;
		calcEffectiveAbilities();
	}

	public void addSongwriting(int i) {
		songwriting += i;
		if (songwriting > 100)
			songwriting = 100;
		else if (songwriting < 0)
			songwriting = 0;
		calcEffectiveAbilities();
	}

	public void addCreativity(int i) {
		creativity += i;
		if (creativity > 100)
			creativity = 100;
		else if (creativity < 0)
			creativity = 0;
		calcEffectiveAbilities();
	}

	public void addLive_skill(int i) {
		live_skill += i;
		if (live_skill > 100)
			live_skill = 100;
		else if (live_skill < 0)
			live_skill = 0;
		calcEffectiveAbilities();
	}

	public int getBasicCreativity() {
		return creativity;
	}

	public int getBasicCharisma() {
		return charisma;
	}

	public int getBasicSongwriting() {
		return songwriting;
	}

	public int getBasicLive_skill() {
		return live_skill;
	}

	public int getBasicStamina() {
		return stamina;
	}

	public int getBasicPlaying() {
		return playing;
	}

	public void setGameThread(GameThread gameThread) {
		// Must be called after deserialization, since the transient reference is null.
		this.gameThread = gameThread;
	}

	public void putAway(int time, int reason) {
		// Only the away branch of the update methods counts away_time down. The 3-frame countdown
		// keeps the sleeping sprite visible briefly.
		mode = 3;
		times_to_draw_before_putting_away = 3;
		away_time = time;
		addSmokePuffParticles();
		reason_for_away = reason;
	}

	public int getRecruitFee() {
		// Example: salary 7000 with a base fee of 2000 gives 23000.
		return salary * 3 + base_recruiting_fee;
	}

	public void takeOffAccessory() {
		// The accessory's own takeOff runs before the reference is dropped. The recalculation
		// happens only when something was worn.
		if (accessory != null) {
			accessory.takeOff();
			accessory = null;
			calcEffectiveAbilities();
		}
	}

	public void calcEffectiveAbilities() {
		// Each accessory bonus is scaled by the genre coefficient and truncated. Confusion
		// subtracts 0.5 and pills add 0.1 to a shared multiplier, so both together give 0.6. For
		// example, charisma 50 with bonus 10 at coefficient 1.5 gives 65, and 32 when confused.
		// gameThread must be set whenever an accessory is worn.
		if (accessory != null) {
			charisma_eff = charisma
					+ (int) (accessory.charisma_bonus * gameThread.band.accessory_effect_coefficient_genre);
			creativity_eff = creativity
					+ (int) (accessory.creativity_bonus * gameThread.band.accessory_effect_coefficient_genre);
			songwriting_eff = songwriting
					+ (int) (accessory.songwriting_bonus * gameThread.band.accessory_effect_coefficient_genre);
			live_skill_eff = live_skill
					+ (int) (accessory.live_skill_bonus * gameThread.band.accessory_effect_coefficient_genre);
			stamina_eff = stamina
					+ (int) (accessory.stamina_bonus * gameThread.band.accessory_effect_coefficient_genre);
			playing_eff = playing
					+ (int) (accessory.playing_bonus * gameThread.band.accessory_effect_coefficient_genre);
		} else {
			charisma_eff = charisma;
			creativity_eff = creativity;
			songwriting_eff = songwriting;
			live_skill_eff = live_skill;
			stamina_eff = stamina;
			playing_eff = playing;
		}
		double multiplier = 1.0;
		if (confused)
			multiplier -= 0.5;
		if (pills)
			multiplier += 0.1;
		charisma_eff *= multiplier;
		creativity_eff *= multiplier;
		songwriting_eff *= multiplier;
		live_skill_eff *= multiplier;
		stamina_eff *= multiplier;
		playing_eff *= multiplier;
	}

	public void putOn(Accessory accessory) {
		// Removing the old accessory first makes sure its takeOff runs before the new one is
		// stored.
		takeOffAccessory();
		this.accessory = accessory;
		calcEffectiveAbilities();
	}

	public void drawRect(Canvas canvas) {
		// Same box as contains. The base x and y from setLocation are recovered by subtracting the
		// picture offsets. The box is 34 pixels wide around x, with top at y + bar_offset_y + 10
		// and bottom at y + 2, so bar_offset_y must be below -8 for a non-empty box.
		Rect rect = new Rect(pic_x - pic_offset_x - 17, pic_y - pic_offset_y
				+ bar_offset_y + 10, pic_x - pic_offset_x + 17, pic_y- pic_offset_y + 2);
		canvas.drawRect(rect, G.paintBlack);
	}

	public boolean contains(int x, int y) {
		if (x >= pic_x - pic_offset_x - 17 && x <= pic_x - pic_offset_x + 17)
			if (y >= pic_y - pic_offset_y + bar_offset_y + 10 && y <= pic_y - pic_offset_y + 2)
				return true;
		return false;
	}

	public void drawSongIcon(Canvas canvas, int x, int y) {
		// Modes other than 0, 1 and 2 draw nothing.
		switch (song_note_production_mode) {
		case 0:
			G.draw(G.song_ico_lyrics, canvas, x, y);
			break;
		case 1:
			G.draw(G.song_ico_melody, canvas, x, y);
			break;
		case 2:
			G.draw(G.song_ico_rhythm, canvas, x, y);
			break;
		}
	}

	public void drawSongIcon(Canvas canvas) {
		Bitmap bmp;
		switch (song_note_production_mode) {
		case 0:
			bmp = G.song_ico_lyrics;
			// The song icon sits 23 pixels right of and 6 below the bar origin.
			G.draw(bmp, canvas, bar_x + 23, bar_y + 6);
			break;
		case 1:
			bmp = G.song_ico_melody;
			G.draw(bmp, canvas, bar_x + 23, bar_y + 6);
			break;
		case 2:
			bmp = G.song_ico_rhythm;
			G.draw(bmp, canvas, bar_x + 23, bar_y + 6);
			break;
		}
	}

	public boolean award() {
		boolean result = true;
		// A mainstream band needs more than 350 and more than a draw from 350 to 800; otherwise it
		// needs more than 400 and more than a draw from 400 to 1200. The empty statements keep
		// result true on success. For example, 600 collected while mainstream wins whenever the
		// draw is below 600.
		if (gameThread.band.mainstream)
			if (resources_collected_this_year > 350)
				if (resources_collected_this_year > H.getRandomInt(350,
						800))
					;
				else
					result = false;
			else
				result = false;
		else if (resources_collected_this_year > 400)
			if (resources_collected_this_year > H.getRandomInt(400, 1200))
				;
			else
				result = false;
		else
			result = false;
		return result;
	}

	public void setPower(PowerSkill power) {
		// Copies only the index and name; power_i drives both the activation switch and the icons.
		power_i = power.power_i;
		powername = power.name;
	}

	private void energyUp() {
		addArrow(true);
		addSmallStarsParticle();
		gameThread.putSoundToBuffer(14);
		// Full energy and mode 0 are set in every mode, so using this on a training or away artist
		// returns them to work without endTraining or updateAway running.
		energy = 1000;
		mode = 0;
	}
	
	public void setPersonality(int n) {
		// Only the first two calls take effect; later ones are ignored. An unknown n still counts,
		// stored under the name "ERROR". updateSalary runs so that Modest and Greedy change the
		// pay at once.
		if (n_personalities < 2) {
			String s = "ERROR";
			switch (n) {
			case 0:
				s = "Efficient learner";
				fast_learner = true;
				break;
			case 1:
				s = "Won't use stimulants";
				refuses_stimulants = true;
				break;
			case 2:
				s = "Won't use accessories";
				refuses_accessories = true;
				break;
			case 3:
				s = "Bad reputation";
				bad_manners = true;
				break;
			case 4:
				s = "Good reputation";
				good_manners = true;
				break;
			case 5:
				s = "Lives dangerously";
				accident_chance_coefficient = 3;
				break;
			case 6:
				s = "Lives safely";
				accident_chance_coefficient = 0;
				break;
			case 7:
				s = "Spreads happiness";
				mood_up_changer = true;
				break;
			case 8:
				s = "Modest";
				salary_coefficient = 0.5;
				break;
			case 9:
				s = "Greedy";
				salary_coefficient = 1.5;
				break;
			case 10:
				s = "Sleepy";
				sleepy = true;
				break;
			case 11:
				s = "Fast power reload";
				fast_power_reload = true;
				break;
			case 12:
				s = "Tough in battles";
				tough = true;
				break;
			case 13:
				s = "Efficient attacker";
				attacker = true;
				break;
			case 14:
				s = "Efficient taunter";
				taunter = true;
				break;
			case 15:
				s = "Efficient soloist";
				great_soloist = true;
				break;
			case 16:
				s = "Weak in battles";
				weak = true;
				break;
			case 17:
				s = "Doesn't need sleep";
				doesnt_need_sleep = true;
				break;
			case 18:
				s = "Gives free exp";
				gives_experience = true;
				break;
			case 19:
				s = "+1 dev point / year";
				gives_development_points = true;
				break;
			case 20:
				s = "Suberb fighter";
				tough = true;
				attacker = true;
				taunter = true;
				break;
			case 21:
				s = "Bad at interviews";
				bad_interview = true;
				break;
			case 22:
				s = "Good at interviews";
				good_interview = true;
				break;
			case 23:
				s = "Accident preventer";
				accident_preventer = true;
				break;
			case 24:
				s = "Yearly costs -20 %";
				lowers_yearly_costs = true;
				break;
			case 25:
				s = "Famous";
				famous = true;
				break;
			case 26:
				s = "Power reload chance";
				power_reload_chance = true;
				break;
			case 27:
				s = "Multitalent";
				multitalent = true;
				break;
			}
			updateSalary();
			if (n_personalities == 0) {
				personality_n1 = n;
				personality_name1 = s;
			} else if (n_personalities == 1) {
				personality_n2 = n;
				personality_name2 = s;
			}
			n_personalities++;
		}
	}

	public void drawFlame(Canvas canvas, int x, int y) {
		// Advances its own flame counter per call, wrapping after frame 6, apart from
		// updateGraphics.
		G.draw(G.fire_animation[flame_anim_frame], canvas, fire_offset_x + x, fire_offset_y + y);
		flame_anim_frame++;
		if (flame_anim_frame > 6)
			flame_anim_frame = 0;
	}

	public void drawBattle(Canvas canvas, int x, int y) {
		// Reads the jam and idle counters but does not advance them, so this animates only while
		// something else updates those frames.
		if (animation_jam) {
			switch (jam_anim_frame) {
			case 0:
			case 1:
				G.draw(pic_jamming_01, canvas, pic_offset_x + x, pic_offset_y + y);
				break;
			case 2:
			case 3:
				G.draw(pic_jamming_02, canvas, pic_offset_x + x, pic_offset_y + y);
				break;
			case 4:
			case 5:
				G.draw(pic_jamming_03, canvas, pic_offset_x + x, pic_offset_y + y);
				break;
			case 6:
			case 7:
				G.draw(pic_jamming_02, canvas, pic_offset_x + x, pic_offset_y + y);
				break;
			}
		} else {
			if (normal_anim_frame < 4)
				G.draw(pic_jamming_01, canvas, pic_offset_x + x, pic_offset_y + y);
			else if (normal_anim_frame < 6)
				G.draw(pic_normal_02, canvas, pic_offset_x + x, pic_offset_y + y);
			else if (normal_anim_frame < 8)
				G.draw(pic_normal_03, canvas, pic_offset_x + x, pic_offset_y + y);
			else
				G.draw(pic_normal_02, canvas, pic_offset_x + x, pic_offset_y + y);
		}
	}
	
	public void drawSleepingBattle(Canvas canvas, int x, int y) {
		// Unlike drawBattle, this advances its own sleep counter on each call, wrapping after 27.
		if (sleeping_anim_frame < 8)
			G.draw(pic_sleeping_01, canvas, pic_offset_x + x, pic_offset_y + y);
		else if (sleeping_anim_frame < 12)
			G.draw(pic_sleeping_02, canvas, pic_offset_x + x, pic_offset_y + y);
		else if (sleeping_anim_frame < 24)
			G.draw(pic_sleeping_03, canvas, pic_offset_x + x, pic_offset_y + y);
		else
			G.draw(pic_sleeping_02, canvas, pic_offset_x + x, pic_offset_y + y);
		sleeping_anim_frame++;
		if (sleeping_anim_frame > 27)
			sleeping_anim_frame = 0;
	}

	public void drawTraining(int x, int y, Canvas canvas) {
		// Training picture
		jam_anim_frame++;
		if (jam_anim_frame > 7)
			jam_anim_frame = 0;
		switch (jam_anim_frame) {
		case 0:
		case 1:
			G.draw(pic_jamming_01, canvas, pic_offset_x + x, pic_offset_y + y);
			break;
		case 2:
		case 3:
			G.draw(pic_jamming_02, canvas, pic_offset_x + x, pic_offset_y + y);
			break;
		case 4:
		case 5:
			G.draw(pic_jamming_03, canvas, pic_offset_x + x, pic_offset_y + y);
			break;
		case 6:
		case 7:
			G.draw(pic_jamming_02, canvas, pic_offset_x + x, pic_offset_y + y);
			break;
		}
	}

	public Bitmap getPowerIcon() {
		Bitmap ico;
		switch (power_i) {
		case 0:
			ico = G.skill_ico_inflames;
			break;
		case 1:
			ico = G.skill_ico_energydrainer;
			break;
		case 2:
			ico = G.skill_ico_allforone;
			break;
		case 3:
			ico = G.skill_ico_energytoresources;
			break;
		// Any power index above 3 shows the gambler icon.
		default:
			ico = G.skill_ico_gambler;
		}
		return ico;
	}
	
	public void checkBirthdayForBandMember() {
		// Age goes up once each time this runs on the matching day and month, so it must run once
		// per calendar day. Reaching exactly 27 queues a one-off event.
		if (birthday_day == gameThread.calendar.day)
			if (birthday_month == gameThread.calendar.month) {
				age++;
				if (age == 27)
					gameThread.questionBox.addEvent(new Birthday27(this, gameThread));
			}
	}
	
	public void checkBirthdayForNonBandMember() {
		if (birthday_day == gameThread.calendar.day)
			if (birthday_month == gameThread.calendar.month)
				age++;
	}
	
	public void setAge(int age, int day, int month) {
		this.age = age;
		birthday_day = day;
		birthday_month = month;
	}
	
	public boolean hasPerk(int n) {
		// True when at least n personalities are set, so hasPerk(0) is always true.
		boolean result = false;
		if (n_personalities >= n)
			result = true;
		return result;
	}
	
	public void showHelpForPerk(int n) {
		if (hasPerk(n)) {
			int p;
			// Only perks 1 and 2 exist; any other n returns without a message.
			if (n == 1)
				p = this.personality_n1;
			else if (n == 2)
				p = this.personality_n2;
			else
				return;
			String name = "ERROR";
			String message = "ERROR";
			switch (p) {
			case 0:
				name = "EFFICIENT LEARNER";
				message = "Before becoming a rock star, this artist was a nerd. He has a remarkable talent to learn more than the average person when trained, thus giving you more value for your money.";
				break;
			case 1:
				name = "WON'T USE STIMULANTS";
				message = "This artist is a very strange type of rock star, because he is an absolutist. He refuses to use alcohol, coffee or any other stimulants.";
				break;
			case 2:
				name = "WON'T USE ACCESSORIES";
				message = "This artist refuses to use accessories. He thinks that wearing fancy clothes in order to boost popularity is girlish.";
				break;
			case 3:
				name = "BAD REPUTATION";
				message = "This artist has a reputation of a troublemaker with big mouth and nasty habits. He may sometimes do or say things that can make your band's reputation more evil";
				break;
			case 4:
				name = "GOOD REPUTATION";
				message = "This artist has a reputation of an honest man with good behaviour and high moral values. He may sometimes do or say things that make your band's reputation more good.";
				break;
			case 5:
				name = "LIVES DANGEROUSLY";
				message = "This artist likes to live on the edge. Because of his dangerous hobbies and careless attitude, he has an increased chance to get into accidents.";
				break;
			case 6:
				name = "LIVES SAFELY";
				message = "This artist likes to live as safely as possible. He avoids dangerous situations, and therefore he never gets into accidents.";
				break;
			case 7:
				name = "SPREADS HAPPINESS";
				message = "This artist is constantly smiling and cheering up people around her. Her positive attitude sometimes improves band's mood.";
				break;
			case 8:
				name = "MODEST";
				message = "This artist is very modest. He requires less salary than others.";
				break;
			case 9:
				name = "GREEDY";
				message = "This artist is very greedy. He requires more salary than others.";
				break;
			case 10:
				name = "SLEEPY";
				message = "For some unknown reason, this artist needs to sleep unusually long to recover his energy.";
				break;
			case 11:
				name = "FAST POWER RELOAD";
				message = "The healthy habits of living allow this artist to reload his power unusually fast.";
				break;
			case 12:
				name = "TOUGH IN BATTLES";
				message = "This artist fell into a magic cauldron when he was small. Because of this, he starts battles with more health than others.";
				break;
			case 13:
				name = "EFFICIENT ATTACKER";
				message = "This artist has a questionable talent to make ear-shattering riffs. Because of this, he deals more damage in battles than others.";
				break;
			case 14:
				name = "EFFICIENT TAUNTER";
				message = "This artist really knows how to make someone feel bad. His taunts in battle will never fail.";
				break;
			case 15:
				name = "EFFICIENT SOLOIST";
				message = "This artist has very quick fingers. Her solos will produce increased amount of points.";
				break;
			case 16:
				name = "WEAK IN BATTLES";
				message = "This artist cannot withstand much damage. She starts battles with less health than others.";
				break;
			case 17:
				name = "DOESN'T NEED SLEEP";
				message = "This artist has caffeine in his veins instead of blood. Because of this, he doesn't consume any energy while working.";
				break;
			case 18:
				name = "GIVES FREE EXP";
				message = "This artist likes to experiment with new musical things. Because of this, he gives each week a little bit of free experience to the band's current genre.";
				break;
			case 19:
				name = "+1 DEV POINT / YEAR";
				message = "This artist gives one free development point each year. We don't know why, it's just the way it is.";
				break;
			case 20:
				name = "SUBERB FIGHTER";
				message = "Hard life on streets has made this artist an ultimate fighting machine! She deals exceptionally much damage, her taunts never fail, and she has more health than others.";
				break;
			case 21:
				name = "BAD AT INTERVIEWS";
				message = "This artist is socially awkward. He has a decreased chance to give correct answers during interviews.";
				break;
			case 22:
				name = "GOOD AT INTERVIEWS";
				message = "This artist is a smooth talker. He has an increased chance to give correct answers during interviews.";
				break;
			case 23:
				name = "ACCIDENT PREVENTER";
				message = "This artist is a sort of a father figure, taking care of other band members and preventing them from doing stupid things. There will be no accidents as long as he is in your band.";
				break;
			case 24:
				name = "LOWERS YEARLY COSTS";
				message = "This artist used to have a recording company of his own. If you hire him, he will help you in management business by lowering your yearly costs by 20 %.";
				break;
			case 25:
				name = "FAMOUS";
				message = "This artist is already quite famous because he was previously in a well-known and much liked rock band. When you hire him, you get a big one-time bonus of fans, fame and popularity.";
				break;
			case 26:
				name = "POWER RELOAD CHANCE";
				message = "This artist has a seemingly infinite source of inner strength, which he can use when the situation requires it. When his power is activated, there is a 50 % chance for it to be instantly reloaded.";
				break;
			case 27:
				name = "MULTITALENT";
				message = "This artist can sing and play multiple instruments. When he has recorded his own track in studio, he will help other artists with their unfinished tracks.";
				break;
			}
			gameThread.questionBox.addEvent(new BasicText(message,
					name));
		}
	}
}
