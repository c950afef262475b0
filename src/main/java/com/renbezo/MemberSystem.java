/*
 * Keeps the pool of artists who are not in the band and drives the screens for inspecting,
 * training, levelling up and replacing band members. Five vectors indexed by instrument 0 to 4
 * hold the unrecruited artists, while the band's own members live in gameThread.band and are
 * reached through the selected member and its slot index. Training runs as goToTrainScreen, then
 * selectTraining, then startTraining, after which drawTrainScreen advances the animation each
 * frame and applies the gains through endTraining. Recruiting runs as goToNewMemberScreen, then
 * clickedOnRecruitSelectedArtist, then two calls to clickWhileChangingMember, the second of which
 * calls recruit to swap the two artists between band and pool. Because gameThread is transient,
 * setGameThread and loadStuffAfterLoad rebuild the links and images after deserialization.
 */
package com.renbezo;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;

import com.renbezo.events.AlcoholProblemBegins;
import com.renbezo.events.BasicText;
import com.renbezo.events.GirlfriendProblemBegins;
import com.renbezo.events.OriginalMemberReturns;
import com.renbezo.events.OriginalMemberWantsBack;
import com.renbezo.events.RecruitNewMember;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable so the artist pools, the selection and the training state can be saved; the game
 * thread and the text layout are transient and are rebuilt after loading.
 */
public class MemberSystem implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Artists not currently in the band, one vector per instrument. The switches below map index 0
	 * to vocalists, 1 to rguitarists, 2 to lguitarists, 3 to bassists and 4 to drummers. recruit
	 * appends the outgoing member to the matching vector and removes the incoming one, so an
	 * artist is in a vector or in a band slot, not both.
	 */
	private Vector<Artist> vocalists, bassists, lguitarists, rguitarists, drummers;
	/**
	 * The band member shown on the band and train screens; it is taken from gameThread.band, not
	 * from the vectors above.
	 */
	private Artist selected_member;
	/**
	 * The pool artist shown on the new-member screen, always taken from the vector that matches
	 * the selected member's instrument.
	 */
	private Artist selected_available_artist;
	/**
	 * Band slot index 0 to 4 of selected_member; selectPrevMember and selectNextMember wrap it
	 * around this range.
	 */
	private int selected_member_i;
	/**
	 * Index into the pool vector for the selected member's instrument; it wraps in both directions
	 * inside that vector's size.
	 */
	private int selected_available_artist_i;
	/**
	 * Transient, so it is null after deserialization until setGameThread puts it back.
	 */
	transient GameThread gameThread;
	
	/**
	 * Set to true by recruit; no code in this class sets it back to false.
	 */
	public boolean player_has_kicked_someone_out = false;
	/**
	 * Alpha of the training slot overlay. startTraining sets it to 220, and each animation frame
	 * shifts it by a random step from -15 to 15 and clamps it to the range 150 to 255, so the
	 * overlay flickers.
	 */
	public int training_slot_alpha = 0;
	public int fading_alpha = 0;
	/**
	 * Two-step state for the member-change screen: 0 shows the resignation text of the outgoing
	 * member, 1 shows the recruiting text of the incoming artist.
	 */
	public int changing_member_counter = 0;
	/**
	 * Starts at 0 and, after frame 38 of the training animation, rises by 20 per frame up to 255.
	 * It is the alpha both for the plus icons drawn during the animation and for the black
	 * rectangle that covers the progress bar.
	 */
	public int training_slot_hide_alpha = 0;
	/**
	 * True while the training animation runs; touch input is turned off for that whole time.
	 */
	public boolean training_anim = false;
	/**
	 * Frames drawn since training started. Gains are applied at 15, the training picture is
	 * dropped at 40, and the animation ends past 50.
	 */
	public int training_anim_counter = 0;
	/**
	 * Fill of the progress bar, rising by one per frame up to 15, which is also the bar's maximum.
	 */
	public int training_progress = 0;
	/**
	 * Labels for the seven training options. The index is the option number used by
	 * calcTrainingCost and selectTraining: 0 charisma, 1 creativity, 2 songwriting, 3 live skill,
	 * 4 stamina, 5 playing, 6 all six at once.
	 */
	public final String[] train_names = { "Style consult", "Vacation", "Music theory", "Drama school", "Gym",
			"Private tutor", "Bionic implants" };

	// Level-up points needed, indexed by the member's current level
	private int[] level_up_costs = { 0, 1, 2, 4, 7 };

	/**
	 * The ps argument is not stored. constructArtists must run before selectFirstAvailableMember,
	 * and the latter reads gameThread.band, so the band must already exist on the thread passed
	 * in.
	 */
	public MemberSystem(GameThread gt, ParticleSystem ps) {
		gameThread = gt;
		constructArtists();
		selectFirstAvailableMember();
	}

	/**
	 * Despite its name, the argument is a case number 0 to 9, not an instrument. Cases 0 to 4 add
	 * one more artist to vocalists, rguitarists, lguitarists, bassists and drummers in that order,
	 * with third constructor argument 3, and cases 5 to 9 do the same with 4. Any other number
	 * adds nothing, and calling a case twice adds a second copy of that artist.
	 */
	public void makeArtistAvailable(int instrument) {
		Artist a;
		switch (instrument) {
		case 0:
			// Each case sets name, abilities, age, fees, personality and the picture, bar and fire
			// offsets first, and calls calcEffectiveAbilities last, so the effective values are
			// computed from the final base values.
			a = new Artist(gameThread, 0, 3, true);
			a.setName("Rick Roll");
			a.setAbilities(50, 47, 61, 51, 66, 47);
			a.setAge(30, 22, 9);
			a.base_recruiting_fee = 250000;
			a.base_salary = 50000;
			a.setPersonality(19);
			a.male=true;
			a.setPicOffsets(-40, -113);
			a.setBarOffsets(-16, -97);
			a.setFireOffsets(-45, -160);
			a.calcEffectiveAbilities();
			vocalists.add(a);
			break;
		case 1:
			a = new Artist(gameThread, 1, 3, true);
			a.setName("Janice Choplin");
			a.setAge(30, 1, 8);
			a.male = false;
			a.base_recruiting_fee = 40000;
			a.base_salary = 10000;
			a.setAbilities(30, 30, 50, 33, 15, 34);
			a.setPersonality(7);
			a.setPicOffsets(-43, -115);
			a.setBarOffsets(-15, -96);
			a.setFireOffsets(-43, -158);
			a.calcEffectiveAbilities();
			rguitarists.add(a);
			break;
		case 2:
			a = new Artist(gameThread, 2, 2, true);
			a.setName("Niklas Svart");
			a.setAbilities(30, 35, 35, 33, 45, 49);
			a.male=true;
			a.setAge(30, 27, 2);
			a.base_recruiting_fee = 10000;
			a.base_salary = 2000;
			a.setPersonality(17);
			a.setPicOffsets(-36, -109);
			a.setBarOffsets(-13, -97);
			a.setFireOffsets(-40, -153);
			a.calcEffectiveAbilities();
			lguitarists.add(a);
			break;
		case 3:
			a = new Artist(gameThread,3, 3, true);
			a.setName("Pinky");
			a.setAbilities(15, 34, 22, 35, 41, 71);
			a.male = false;
			a.setAge(30, 11, 2);
			a.setPersonality(20);
			a.base_recruiting_fee = 60000;
			a.base_salary = 15000;
			a.setPicOffsets(-37, -114);
			a.setBarOffsets(-15, -95);
			a.setFireOffsets(-40, -154);
			a.calcEffectiveAbilities();
			bassists.add(a);
			break;
		case 4:
			a = new Artist(gameThread,4, 3, true);
			a.setName("Dave Lobo");
			a.setAbilities(52, 34, 45, 62, 44, 44);
			a.setAge(30, 12, 1);
			a.base_recruiting_fee = 150000;
			a.base_salary = 25000;
			a.setPersonality(18);
			a.setPicOffsets(-35, -116);
			a.setBarOffsets(-10, -85);
			a.setFireOffsets(-40, -160);
			a.calcEffectiveAbilities();
			drummers.add(a);
			break;
		case 5:
			a = new Artist(gameThread, 0, 4, true);
			a.setName("Axel Ace");
			a.setAbilities(44, 43, 41, 43, 33, 28);
			a.setAge(30, 22, 9);
			a.base_recruiting_fee = 80000;
			a.base_salary = 25000;
			a.setPersonality(23);
			a.male=true;
			a.setPicOffsets(-40, -97);
			a.setBarOffsets(-16, -104);
			a.setFireOffsets(-45, -160);
			a.calcEffectiveAbilities();
			vocalists.add(a);
			break;
		case 6:
			a = new Artist(gameThread, 1, 4, true);
			a.setName("Ice P");
			a.setAge(30, 1, 8);
			a.male = true;
			a.base_recruiting_fee = 200000;
			a.base_salary = 10000;
			a.setAbilities(40, 37, 50, 40, 61, 52);
			a.setPersonality(24);
			a.setPicOffsets(-38, -109);
			a.setBarOffsets(-15, -96);
			a.setFireOffsets(-43, -158);
			a.calcEffectiveAbilities();
			rguitarists.add(a);
			break;
		case 7:
			a = new Artist(gameThread, 2, 4, true);
			a.setName("Burt Cobalt");
			a.setAbilities(41, 41, 52, 23, 61, 39);
			a.male=true;
			a.setAge(30, 27, 2);
			a.base_recruiting_fee = 150000;
			a.base_salary = 30000;
			a.setPersonality(25);
			a.setPicOffsets(-36, -96);
			a.setBarOffsets(-13, -105);
			a.setFireOffsets(-40, -156);
			a.calcEffectiveAbilities();
			lguitarists.add(a);
			break;
		case 8:
			a = new Artist(gameThread,3, 4, true);
			a.setName("Fred Swag");
			a.setAbilities(25, 22, 45, 15, 35, 15);
			a.male = true;
			a.setAge(30, 11, 2);
			a.setPersonality(26);
			a.base_recruiting_fee = 8000;
			a.base_salary = 1500;
			a.setPicOffsets(-36, -95);
			a.setBarOffsets(-12, -100);
			a.setFireOffsets(-40, -157);
			a.calcEffectiveAbilities();
			bassists.add(a);
			break;
		case 9:
			a = new Artist(gameThread,4, 4, true);
			a.setName("Ron Raven");
			a.setAbilities(45, 37, 48, 46, 47, 49);
			a.male = true;
			a.setAge(30, 12, 1);
			a.base_recruiting_fee = 120000;
			a.base_salary = 25000;
			a.setPersonality(27);
			a.setPicOffsets(-35, -116);
			a.setBarOffsets(-10, -83);
			a.setFireOffsets(-40, -160);
			a.calcEffectiveAbilities();
			drummers.add(a);
			break;
		}
	}

	/**
	 * Replaces all five vectors with new ones, dropping any pool that existed before, and fills
	 * each with three artists whose third constructor argument is 0, 1 and 2. makeArtistAvailable
	 * later adds entries 3 and 4, which together fill the five-by-five members_have_been_in_band
	 * table.
	 */
	public void constructArtists() {
		Artist a;
		vocalists = new Vector<Artist>();
		rguitarists = new Vector<Artist>();
		lguitarists = new Vector<Artist>();
		bassists = new Vector<Artist>();
		drummers = new Vector<Artist>();

		// Some artists receive two setPersonality calls and some none; the screens show
		// personality_name1 and personality_name2 according to n_personalities.
		a = new Artist(gameThread,0, 0, true);
		a.setName("Ziggy Star");
		a.setAge(24, 15, 8);
		a.setPersonality(0);
		a.setPersonality(9);
		a.setAbilities(20, 14, 25, 24, 17, 22);
		a.setPicOffsets(-41, -116);
		a.setBarOffsets(-15, -97);
		a.setFireOffsets(-45, -159);
		// Called after every setter for each artist so the effective abilities start out from the
		// final base abilities.
		a.calcEffectiveAbilities();
		vocalists.add(a);

		a = new Artist(gameThread,0, 1, true);
		a.setName("Harry Sunshine");
		a.setAge(28, 7, 2);
		a.setAbilities(25, 4, 2, 31, 35, 27);
		a.setPersonality(22);
		a.setPersonality(10);
		a.setPicOffsets(-40, -99);
		a.setBarOffsets(-16, -100);
		a.setFireOffsets(-45, -160);
		a.calcEffectiveAbilities();
		vocalists.add(a);

		a = new Artist(gameThread,0, 2, true);
		a.setName("Foxy Brown");
		a.setAbilities(40, 6, 1, 24, 15, 21);
		a.setAge(22, 22, 9);
		a.male = false;
		a.setPicOffsets(-40, -113);
		a.setBarOffsets(-16, -97);
		a.setFireOffsets(-45, -160);
		a.calcEffectiveAbilities();
		vocalists.add(a);

		a = new Artist(gameThread,1, 0, true);
		a.setName("Johnny Jaw");
		a.setAbilities(20, 10, 31, 8, 15, 22);
		a.setPersonality(11);
		a.setPersonality(1);
		a.setAge(32, 30, 1);
		a.setPicOffsets(-38, -114);
		a.setBarOffsets(-12, -105);
		a.setFireOffsets(-43, -158);
		a.calcEffectiveAbilities();
		rguitarists.add(a);

		a = new Artist(gameThread,1, 1, true);
		a.setName("Rock Steele");
		a.setAge(26, 14, 11);
		a.setAbilities(25, 7, 15, 9, 31, 30);
		a.setPersonality(6);
		a.setPersonality(10);
		a.setPicOffsets(-38, -109);
		a.setBarOffsets(-15, -96);
		a.setFireOffsets(-43, -158);
		a.calcEffectiveAbilities();
		rguitarists.add(a);

		a = new Artist(gameThread,1, 2, true);
		a.setName("Mike Metalhead");
		a.setAge(19, 1, 8);
		a.setAbilities(10, 21, 22, 12, 21, 26);
		a.setPersonality(8);
		a.setPersonality(5);
		a.setPicOffsets(-38, -115);
		a.setBarOffsets(-15, -104);
		a.setFireOffsets(-43, -158);
		a.calcEffectiveAbilities();
		rguitarists.add(a);

		a = new Artist(gameThread,2, 0, true);
		a.setName("Blake Leather");
		a.setAbilities(19, 20, 19, 20, 13, 14);
		a.setAge(20, 25, 5);
		a.setPicOffsets(-36, -95);
		a.setBarOffsets(-12, -110);
		a.setFireOffsets(-40, -157);
		a.calcEffectiveAbilities();
		lguitarists.add(a);

		a = new Artist(gameThread,2, 1, true);
		a.setName("Jason Red");
		a.setAbilities(21, 25, 14, 22, 15, 9);
		a.setPersonality(14);
		a.setPersonality(21);
		a.setAge(18, 2, 4);
		a.setPicOffsets(-36, -89);
		a.setBarOffsets(-13, -100);
		a.setFireOffsets(-40, -153);
		a.calcEffectiveAbilities();
		lguitarists.add(a);

		a = new Artist(gameThread,2, 3, true);
		a.setName("Jessica");
		a.setAbilities(12, 28, 12, 25, 10, 32);
		a.male = false;
		a.setAge(21, 27, 12);
		a.setPersonality(15);
		a.setPersonality(16);
		a.setPicOffsets(-35, -109);
		a.setBarOffsets(-13, -97);
		a.setFireOffsets(-40, -153);
		a.calcEffectiveAbilities();
		lguitarists.add(a);

		a = new Artist(gameThread,3, 0, true);
		a.setName("Frank Killer");
		a.setAge(40, 22, 8);
		a.setAbilities(21, 20, 17, 18, 25, 22);
		a.setPersonality(13);
		a.setPersonality(2);
		a.setPicOffsets(-37, -114);
		a.setBarOffsets(-13, -102);
		a.setFireOffsets(-41, -159);
		a.calcEffectiveAbilities();
		bassists.add(a);

		a = new Artist(gameThread,3, 1, true);
		a.setName("Bassman");
		a.setAbilities(24, 23, 28, 15, 18, 19);
		a.setAge(31, 4, 10);
		a.setPicOffsets(-37, -93);
		a.setBarOffsets(-15, -100);
		a.setFireOffsets(-40, -154);
		a.calcEffectiveAbilities();
		bassists.add(a);

		a = new Artist(gameThread,3, 2, true);
		a.setName("Pete Phunk");
		a.setAbilities(22, 13, 15, 22, 27, 12);
		a.setPersonality(3);
		a.setAge(25, 11, 2);
		a.setPicOffsets(-39, -114);
		a.setBarOffsets(-15, -95);
		a.setFireOffsets(-40, -154);
		a.calcEffectiveAbilities();
		bassists.add(a);

		// This is the only artist built here with false as the fourth constructor argument.
		a = new Artist(gameThread,4, 0, false);
		a.setName("Lisa Harmony");
		a.setAbilities(22, 11, 25, 12, 7, 36);
		a.male = false;
		a.setAge(17, 1, 12);
		a.setPicOffsets(-36, -115);
		a.setBarOffsets(-10, -85);
		a.setFireOffsets(-40, -160);
		a.calcEffectiveAbilities();
		drummers.add(a);

		a = new Artist(gameThread,4, 1, true);
		a.setName("Eddie Egghead");
		a.setPersonality(12);
		a.setPersonality(10);
		a.setAge(30, 22, 1);
		a.setAbilities(12, 17, 22, 15, 52, 9);
		a.setPicOffsets(-35, -97);
		a.setBarOffsets(-6, -90);
		a.setFireOffsets(-40, -160);
		a.calcEffectiveAbilities();
		drummers.add(a);

		a = new Artist(gameThread,4, 2, true);
		a.setName("Rolf Schneider");
		a.setAbilities(12, 13, 15, 52, 24, 24);
		a.setPersonality(4);
		a.setAge(29, 12, 1);
		a.setPicOffsets(-35, -116);
		a.setBarOffsets(-10, -85);
		a.setFireOffsets(-40, -160);
		a.calcEffectiveAbilities();
		drummers.add(a);
	}

	/**
	 * Removes by position, so later artists of that instrument shift down by one. An index out of
	 * range makes Vector throw, and an instrument outside 0 to 4 is ignored.
	 */
	public void removeArtist(int instrument, int i) {
		switch (instrument) {
		case 0:
			vocalists.removeElementAt(i);
			break;
		case 1:
			rguitarists.removeElementAt(i);
			break;
		case 2:
			lguitarists.removeElementAt(i);
			break;
		case 3:
			bassists.removeElementAt(i);
			break;
		case 4:
			drummers.removeElementAt(i);
			break;
		}
	}

	/**
	 * Returns null for an instrument outside 0 to 4; an index out of range makes Vector throw
	 * instead.
	 */
	public Artist getArtist(int instrument, int i) {
		switch (instrument) {
		case 0:
			return vocalists.elementAt(i);
		case 1:
			return rguitarists.elementAt(i);
		case 2:
			return lguitarists.elementAt(i);
		case 3:
			return bassists.elementAt(i);
		case 4:
			return drummers.elementAt(i);
		}
		return null;
	}

	/**
	 * Returns 0 for an instrument outside 0 to 4, the same as for an empty pool.
	 */
	public int getNumberArtists(int instrument) {
		switch (instrument) {
		case 0:
			return vocalists.size();
		case 1:
			return rguitarists.size();
		case 2:
			return lguitarists.size();
		case 3:
			return bassists.size();
		case 4:
			return drummers.size();
		}
		return 0;
	}

	/**
	 * Unlike selectPrevMember and selectNextMember, this does not skip empty slots, so the caller
	 * has to pass a slot that holds a member.
	 */
	public void selectMember(int i) {
		selected_member_i = i;
		selected_member = gameThread.band.getMember(selected_member_i);
		G.loadArtistPortrait(selected_member);
	}

	public int selectedMember() {
		return selected_member_i;
	}
	
	/**
	 * Charges selected_training_cost without checking the balance, so callers rely on
	 * canStartTraining first. It resets the animation counters and progress and turns touch off;
	 * drawTrainScreen turns touch back on once the counter passes 50.
	 */
	public void startTraining() {
		gameThread.playSoundNow(5);
		gameThread.playNote(selected_member);
		gameThread.band.addMoney(-selected_training_cost);
		training_slot_hide_alpha = 0;
		gameThread.setTouchable(false);
		training_anim = true;
		training_anim_counter = 0;
		training_slot_alpha = 220;
		training_progress = 0;
	}
	
	/**
	 * Steps back one slot, wrapping from 0 to 4, and calls itself again for each empty slot. It
	 * therefore needs at least one filled slot. The portrait is loaded once per recursion level,
	 * but always for the final member, because each level reads the shared field after the inner
	 * call returns.
	 */
	public void selectPrevMember() {
		selected_member_i--;
		if (selected_member_i < 0)
			selected_member_i = 4;
		selected_member = gameThread.band.getMember(selected_member_i);
		if (selected_member == null)
			selectPrevMember();
		G.loadArtistPortrait(selected_member);
	}

	/**
	 * Mirror of selectPrevMember, wrapping from 4 to 0 and recursing past empty slots.
	 */
	public void selectNextMember() {
		selected_member_i++;
		if (selected_member_i > 4)
			selected_member_i = 0;
		selected_member = gameThread.band.getMember(selected_member_i);
		if (selected_member == null)
			selectNextMember();
		G.loadArtistPortrait(selected_member);
	}

	/**
	 * The first argument is not read. The price is 100 per ability point plus 500 times 1.04 to
	 * the power of the ability, truncated, plus a step fee that grows every ten points. For
	 * ability 25 this gives 2500 plus 1332.9, truncated to 3832, plus 1250, which is 5082. Ability
	 * 0 gives 500 and ability 100 gives 85252.
	 */
	public int calcCost(boolean player_member_cost, int ability_level) {
		double v = ability_level;
		int cost = (int) ((v * 100) + 500 * (Math.pow(1.04, v)));
		int temp = 0;
		if (ability_level < 20)
			temp = 0;
		else if (ability_level < 30)
			temp = 1250;
		else if (ability_level < 40)
			temp = 2500;
		else if (ability_level < 50)
			temp = 5000;
		else if (ability_level < 60)
			temp = 10000;
		else if (ability_level < 70)
			temp = 20000;
		else if (ability_level < 80)
			temp = 30000;
		else if (ability_level < 90)
			temp = 40000;
		else
			temp = 50000;
		// The step fee is 0 below 20, then 1250, 2500, 5000, 10000, 20000, 30000 and 40000 for
		// each further band of ten, and 50000 from 90 upward.
		cost += temp;
		return cost;
	}

	// ///// TRAINING ////////
	
	public double training_effectiveness_coefficient = 1;

	/**
	 * Price of the chosen option, copied from training_costs when the option is selected and again
	 * after each training.
	 */
	private int selected_training_cost;
	/**
	 * The same price formatted for display on the train screen.
	 */
	private String selected_training_cost_s;
	/**
	 * Each bonus flag below is 1 when the chosen option trains that ability and 0 otherwise. The
	 * rel flag is the playing ability: endTraining applies it through addPlaying.
	 */
	private int selected_training_cha_bonus;
	private int selected_training_sng_bonus;
	private int selected_training_rel_bonus;
	private int selected_training_liv_bonus;
	private int selected_training_sta_bonus;
	private int selected_training_cre_bonus;
	/**
	 * Chosen training option 0 to 6, or -1 when nothing is chosen; goToTrainScreen resets it to
	 * -1.
	 */
	int selected_training_i;
	/**
	 * Indexed by instrument and by the artist's artist_i. recruit marks each artist that joins,
	 * and recruit unlocks an achievement once all 25 entries are true.
	 */
	public boolean[][] members_have_been_in_band = new boolean[5][5];


	/**
	 * Price of each of the seven options for the selected member, refilled by updateTrainingCosts.
	 */
	public int[] training_costs = new int[7];
	/**
	 * True when the band can pay the matching entry of training_costs; false options are drawn
	 * with the disabled slot image.
	 */
	public boolean[] available_training_options = new boolean[7];

	/**
	 * Transient because it holds a layout object; goToChangingMemberScreen rebuilds it before
	 * drawChangingMember uses it.
	 */
	transient public StaticLayout artist_changing_text_layout;



	/**
	 * Clears any earlier choice so the screen opens with no option selected, then prices all
	 * options for the current member.
	 */
	public void goToTrainScreen() {
		selected_training_i = -1;		
		updateTrainingCosts();
	}
	
	/**
	 * Needs a non-null selected member. An option counts as affordable when money is at least its
	 * cost, so an exact balance is enough.
	 */
	public void updateTrainingCosts() {
		for (int i = 0; i < 7; i++) {
			training_costs[i] = calcTrainingCost(i);
			if (gameThread.band.getMoney() < training_costs[i])
				available_training_options[i] = false;
			else
				available_training_options[i] = true;
		}
	}


	/**
	 * Prices option i from the member's basic ability. Option 6 adds all six single prices and
	 * keeps 85 percent, truncated; with every ability at 25 that is 6 times 5082, or 30492, which
	 * becomes 25918. Any other i costs 0.
	 */
	public int calcTrainingCost(int i) {
		int cost = 0;
		switch (i) {
		case 0:
			cost = calcCost(true, selected_member.getBasicCharisma());
			break;
		case 1:
			cost = calcCost(true, selected_member.getBasicCreativity());
			break;
		case 2:
			cost = calcCost(true, selected_member.getBasicSongwriting());
			break;
		case 3:
			cost = calcCost(true, selected_member.getBasicLive_skill());
			break;
		case 4:
			cost = calcCost(true, selected_member.getBasicStamina());
			break;
		case 5:
			cost = calcCost(true, selected_member.getBasicPlaying());
			break;
		case 6:
			cost += calcCost(true, selected_member.getBasicCharisma());
			cost += calcCost(true, selected_member.getBasicCreativity());
			cost += calcCost(true, selected_member.getBasicSongwriting());
			cost += calcCost(true, selected_member.getBasicLive_skill());
			cost += calcCost(true, selected_member.getBasicStamina());
			cost += calcCost(true, selected_member.getBasicPlaying());
			cost = (int) (cost * 0.85);
			break;
		}
		return cost;
	}

	/**
	 * Also called by endTraining to refresh the price after abilities have grown, which plays the
	 * button sound again. The index must be 0 to 6, or the lookup in training_costs throws.
	 */
	public void selectTraining(int i) {
		selected_training_i = i;

		gameThread.gameView.gam.playButton2();
		
		// Taken from training_costs, so updateTrainingCosts has to run first for the current
		// member.
		selected_training_cost = training_costs[i];
		selected_training_cost_s = G.numFormatterForMoney(selected_training_cost);

		// Sets exactly one flag for options 0 to 5 and all six for option 6; an index with no case
		// keeps the flags from the previous choice.
		switch (selected_training_i) {
		case 0:
			selected_training_cha_bonus = 1;
			selected_training_sng_bonus = 0;
			selected_training_rel_bonus = 0;
			selected_training_liv_bonus = 0;
			selected_training_sta_bonus = 0;
			selected_training_cre_bonus = 0;
			break;
		case 1:
			selected_training_cha_bonus = 0;
			selected_training_sng_bonus = 0;
			selected_training_rel_bonus = 0;
			selected_training_liv_bonus = 0;
			selected_training_sta_bonus = 0;
			selected_training_cre_bonus = 1;
			break;
		case 2:
			selected_training_cha_bonus = 0;
			selected_training_sng_bonus = 1;
			selected_training_rel_bonus = 0;
			selected_training_liv_bonus = 0;
			selected_training_sta_bonus = 0;
			selected_training_cre_bonus = 0;
			break;
		case 3:
			selected_training_cha_bonus = 0;
			selected_training_sng_bonus = 0;
			selected_training_rel_bonus = 0;
			selected_training_liv_bonus = 1;
			selected_training_sta_bonus = 0;
			selected_training_cre_bonus = 0;
			break;
		case 4:
			selected_training_cha_bonus = 0;
			selected_training_sng_bonus = 0;
			selected_training_rel_bonus = 0;
			selected_training_liv_bonus = 0;
			selected_training_sta_bonus = 1;
			selected_training_cre_bonus = 0;
			break;
		case 5:
			selected_training_cha_bonus = 0;
			selected_training_sng_bonus = 0;
			selected_training_rel_bonus = 1;
			selected_training_liv_bonus = 0;
			selected_training_sta_bonus = 0;
			selected_training_cre_bonus = 0;
			break;
		case 6:
			selected_training_cha_bonus = 1;
			selected_training_sng_bonus = 1;
			selected_training_rel_bonus = 1;
			selected_training_liv_bonus = 1;
			selected_training_sta_bonus = 1;
			selected_training_cre_bonus = 1;
			break;
		}
	}

	/**
	 * Shows help only when the selected member has that perk.
	 */
	public void showSelectedArtistPerk(int perk_i) {
		if (selectedArtistHasPerk(perk_i)) {
			selected_member.showHelpForPerk(perk_i);
		}
	}

	public boolean selectedArtistHasPerk(int perk_i) {
		return selected_member.hasPerk(perk_i);
	}
	
	// //////////////////////////////////// DRAW STUFF /////////////////////////////////////////

	public void drawBandScreen(Canvas c) {
		// The background is drawn first and each later call paints over it, so the order of the
		// calls below sets which element ends up on top.
		G.draw(G.screen, c, 0, 0);
		G.draw(G.artist_portrait, c, 5, 49);
		c.drawText(selected_member.getName(), G.member_screen_name_x, G.member_screen_name_y,
				G.textpaintBigWhiteCenter);
		c.drawText(selected_member.getInstrumentName(), G.member_screen_instrument_x, G.member_screen_instrument_y,
				G.textpaintMediumWhiteCenter);

		// Ability labels come from G.artist_ability_names, except that a member with instrument 0
		// shows SINGING in place of the sixth label.
		c.drawText(G.artist_ability_names[0], 100, G.member_screen_skill1_y,
				G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[1], 100, G.member_screen_skill2_y,
				G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[2], 100, G.member_screen_skill3_y,
				G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[3], 100, G.member_screen_skill4_y,
				G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[4], 100, G.member_screen_skill5_y,
				G.textpaintMediumBlackLeftBold);
		if (selected_member.instrument == 0)
			c.drawText("SINGING", 100, G.member_screen_skill6_y, G.textpaintMediumBlackLeftBold);
		else
			c.drawText(G.artist_ability_names[5], 100, G.member_screen_skill6_y,
					G.textpaintMediumBlackLeftBold);

		// Each value uses the green paint when the effective value exceeds the stored base field,
		// which marks abilities raised above their base; otherwise it uses black.
		if (selected_member.getEffectiveCharisma() > selected_member.charisma)
			c.drawText(Integer.toString(selected_member.getEffectiveCharisma()), G.member_screen_skills_x, G.member_screen_skill1_y,
					G.textpaintMediumDarkGreenRightBold);
		else
			c.drawText(Integer.toString(selected_member.getEffectiveCharisma()), G.member_screen_skills_x, G.member_screen_skill1_y,
					G.textpaintMediumBlackRightBold);

		if (selected_member.getEffectiveCreativity() > selected_member.creativity)
			c.drawText(Integer.toString(selected_member.getEffectiveCreativity()), G.member_screen_skills_x, G.member_screen_skill2_y,
					G.textpaintMediumDarkGreenRightBold);
		else
			c.drawText(Integer.toString(selected_member.getEffectiveCreativity()), G.member_screen_skills_x, G.member_screen_skill2_y,
					G.textpaintMediumBlackRightBold);

		if (selected_member.getEffectiveSongwriting() > selected_member.songwriting)
			c.drawText(Integer.toString(selected_member.getEffectiveSongwriting()), G.member_screen_skills_x, G.member_screen_skill3_y,
					G.textpaintMediumDarkGreenRightBold);
		else
			c.drawText(Integer.toString(selected_member.getEffectiveSongwriting()), G.member_screen_skills_x, G.member_screen_skill3_y,
					G.textpaintMediumBlackRightBold);

		if (selected_member.getEffectiveLive_skill() > selected_member.live_skill)
			c.drawText(Integer.toString(selected_member.getEffectiveLive_skill()), G.member_screen_skills_x, G.member_screen_skill4_y,
					G.textpaintMediumDarkGreenRightBold);
		else
			c.drawText(Integer.toString(selected_member.getEffectiveLive_skill()), G.member_screen_skills_x, G.member_screen_skill4_y,
					G.textpaintMediumBlackRightBold);

		if (selected_member.getEffectiveStamina() > selected_member.stamina)
			c.drawText(Integer.toString(selected_member.getEffectiveStamina()), G.member_screen_skills_x, G.member_screen_skill5_y,
					G.textpaintMediumDarkGreenRightBold);
		else
			c.drawText(Integer.toString(selected_member.getEffectiveStamina()), G.member_screen_skills_x, G.member_screen_skill5_y,
					G.textpaintMediumBlackRightBold);

		if (selected_member.getEffectivePlaying() > selected_member.playing)
			c.drawText(Integer.toString(selected_member.getEffectivePlaying()), G.member_screen_skills_x, G.member_screen_skill6_y,
					G.textpaintMediumDarkGreenRightBold);
		else
			c.drawText(Integer.toString(selected_member.getEffectivePlaying()), G.member_screen_skills_x, G.member_screen_skill6_y,
					G.textpaintMediumBlackRightBold);

		c.drawText(Integer.toString(selected_member.getLevel()), G.member_screen_level_x, G.member_screen_level_y,
				G.textpaintMediumBlackLeftBold);

		// salary_s is the member's preformatted salary, with a dollar sign appended here.
		String sal = selected_member.salary_s;
		sal = sal.concat(" $");
		c.drawText(sal, G.member_screen_salary_x, G.member_screen_salary_y,
				G.textpaintMediumBlackCenterBold);
		// Up to two personality names are drawn, according to n_personalities.
		if (selected_member.n_personalities > 0)
			c.drawText(selected_member.personality_name1, G.member_screen_personality_x,
					G.member_screen_personality1_y, G.textpaintMediumBlackLeftBold);
		if (selected_member.n_personalities > 1)
			c.drawText(selected_member.personality_name2, G.member_screen_personality_x,
					G.member_screen_personality2_y, G.textpaintMediumBlackLeftBold);

		// The accessory name and icon are drawn only when the member has one.
		if (selected_member.accessory != null) {
			c.drawText(selected_member.accessory.name, G.member_screen_accessory_x, G.member_screen_accessory_y,
					G.textpaintMediumBlackLeftBold);
			G.draw(selected_member.accessory.icon, c, 2, 318);
		}
		c.drawText(selected_member.powername, G.member_screen_power_x, G.member_screen_power_y, G.textpaintMediumBlackLeftBold);
		G.draw(selected_member.getPowerIcon(), c, 2, 273);
		
		// In help mode, question buttons are placed on each ability and on level, and on each perk
		// slot only when the member has that perk.
		if (gameThread.v.help) {
			G.draw(G.help_button, c, G.help_band_charisma.left, G.help_band_charisma.top);
			G.draw(G.help_button, c, G.help_band_creativity.left, G.help_band_creativity.top);
			G.draw(G.help_button, c, G.help_band_songwriting.left, G.help_band_songwriting.top);
			G.draw(G.help_button, c, G.help_band_live.left, G.help_band_live.top);
			G.draw(G.help_button, c, G.help_band_stamina.left, G.help_band_stamina.top);
			G.draw(G.help_button, c, G.help_band_playing.left, G.help_band_playing.top);
			G.draw(G.help_button, c, G.help_band_level.left, G.help_band_level.top);

			if (selectedArtistHasPerk(1))
				G.draw(G.help_button, c, G.help_band_perk1.left, G.help_band_perk1.top);
			if (selectedArtistHasPerk(2))
				G.draw(G.help_button, c, G.help_band_perk2.left, G.help_band_perk2.top);
		}
		
		gameThread.drawShowPress();
		
		// The items and train buttons get the disabled overlay when the item system does not allow
		// access from this screen, or when the member's mode is 3.
		if (!gameThread.itemSystem.canBeAccessedFromScreen(G.SCREEN.BAND))
			G.draw(G.button_band_unable, c, G.member_screen_items.left, G.member_screen_items.top);
		
		if (selected_member.mode == 3)
			G.draw(G.button_band_unable, c, G.member_screen_train.left, G.member_screen_train.top);
		
		// Four cases for the level-up button. If canLevelUp holds, the cost is shown on an active
		// button. At level 5 or above, MAX LEVEL is shown. At the cap set by home, level 2 for
		// home 0 or level 4 for home 1, UPGR. HOUSE is shown. Otherwise the button is disabled but
		// still shows the cost. For example, home 0 at level 2 fails canLevelUp and lands in the
		// third case.
		if (canLevelUp())
		{
			c.drawText("LVL UP", 205, 246, G.textpaintLowerButton);
			// level_up_costs has five entries, so it is only read in branches where the level is
			// below 5.
			c.drawText(Integer.toString(level_up_costs[selected_member.getLevel()]), G.member_screen_lvl_up_x, G.member_screen_lvl_up_y, G.textpaintLowerButton);
			G.draw(G.leveluppoint, c, 205, 247);
		}
		else if (selected_member.getLevel() >= 5)
		{
			G.draw(G.button_band_unable, c, G.member_screen_levelup.left, G.member_screen_levelup.top);
			c.drawText("MAX", 205, 246, G.textpaintLowerButton);
			c.drawText("LEVEL", 205, 263, G.textpaintLowerButton);
		}
		else if (  (gameThread.band.home == 0 &&  selected_member.getLevel() == 2) || (gameThread.band.home == 1 &&  selected_member.getLevel() == 4))
		{
			G.draw(G.button_band_unable, c, G.member_screen_levelup.left, G.member_screen_levelup.top);
			c.drawText("UPGR.", 205, 246, G.textpaintLowerButton);
			c.drawText("HOUSE", 205, 263, G.textpaintLowerButton);
		}
		else
		{
			G.draw(G.button_band_unable, c, G.member_screen_levelup.left, G.member_screen_levelup.top);
			c.drawText("LVL UP", 205, 246, G.textpaintLowerButton);
			// This is reached only for levels below 5, because the branch above catches every
			// higher level.
			c.drawText(Integer.toString(level_up_costs[selected_member.getLevel()]), G.member_screen_lvl_up_x, G.member_screen_lvl_up_y, G.textpaintLowerButton);
			G.draw(G.leveluppoint, c, 205, 247);
		}
		
		// Fixed labels are drawn last, on top of the buttons and overlays.
		c.drawText("KICK OUT", 120, 388, G.textpaintLowerButton);
		c.drawText("POWERS", 205, 299, G.textpaintLowerButton);
		c.drawText("ITEMS", 205, 344, G.textpaintLowerButton);
		c.drawText("TRAIN", 205, 210, G.textpaintLowerButton);

		c.drawText("LEVEL", 13, 244, G.textpaintMediumWhiteLeftBold);
		c.drawText("SALARY", 100, 244, G.textpaintMediumWhiteLeftBold);
		c.drawText("POWER", 35, 288, G.textpaintMediumWhiteLeftBold);
		c.drawText("ACCESSORY", 35, 333, G.textpaintMediumWhiteLeftBold);
	}

	/**
	 * Same as showSelectedArtistPerk, but for the pool artist on the new-member screen.
	 */
	public void showSelectedNewArtistPerk(int perk_i) {
		if (selectedNewArtistHasPerk(perk_i)) {
			selected_available_artist.showHelpForPerk(perk_i);
		}
	}

	public boolean selectedNewArtistHasPerk(int perk_i) {
		return selected_available_artist.hasPerk(perk_i);
	}

	/**
	 * Unlike the band screen, this shows the basic abilities, not the effective ones, together
	 * with the recruiting fee that recruit will charge.
	 */
	public void drawNewMemberScreen(Canvas c) {		
		G.draw(G.screen, c, 0, 0);
		G.draw(G.artist_portrait, c, G.newmember_screen_pic_x, G.newmember_screen_pic_y);
		c.drawText(selected_available_artist.getName(), G.newmember_screen_name_x, G.newmember_screen_name_y,
				G.textpaintBigWhiteCenter);
		c.drawText(selected_available_artist.getInstrumentName(), G.newmember_screen_instrument_x, G.newmember_screen_instrument_y,
				G.textpaintMediumWhiteCenter);
		c.drawText(G.artist_ability_names[0], 98, G.newmember_screen_skill1_y, G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[1], 98, G.newmember_screen_skill2_y, G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[2], 98, G.newmember_screen_skill3_y, G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[3], 98, G.newmember_screen_skill4_y, G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[4], 98, G.newmember_screen_skill5_y, G.textpaintMediumBlackLeftBold);
		if (selected_available_artist.instrument == 0)
			c.drawText("SINGING", 98, G.newmember_screen_skill6_y, G.textpaintMediumBlackLeftBold);
		else
			c.drawText(G.artist_ability_names[5], 98, G.newmember_screen_skill6_y, G.textpaintMediumBlackLeftBold);
		c.drawText(Integer.toString(selected_available_artist.getBasicCharisma()), G.newmember_screen_skills_x, G.newmember_screen_skill1_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_available_artist.getBasicCreativity()), G.newmember_screen_skills_x, G.newmember_screen_skill2_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_available_artist.getBasicSongwriting()), G.newmember_screen_skills_x, G.newmember_screen_skill3_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_available_artist.getBasicLive_skill()), G.newmember_screen_skills_x, G.newmember_screen_skill4_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_available_artist.getBasicStamina()), G.newmember_screen_skills_x, G.newmember_screen_skill5_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_available_artist.getBasicPlaying()), G.newmember_screen_skills_x, G.newmember_screen_skill6_y,
				G.textpaintMediumBlackRightBold);

		c.drawText(Integer.toString(selected_available_artist.getLevel()), G.newmember_screen_level_x, G.newmember_screen_level_y,
				G.textpaintMediumBlackCenterBold);

		String salary = selected_available_artist.salary_s;
		salary = salary.concat(" $");
		c.drawText(salary, G.newmember_screen_salary_x, G.newmember_screen_salary_y,
				G.textpaintMediumBlackCenterBold);

		// getRecruitFee is formatted here on each draw, not taken from a cached string.
		String fee = G.numFormatterForMoney(selected_available_artist.getRecruitFee());
		fee = fee.concat(" $");
		c.drawText(fee, G.newmember_screen_fee_x, G.newmember_screen_fee_y,
				G.textpaintMediumBlackCenterBold);

		// Each heading and warning is drawn twice at the same point, first with a background paint
		// and then in white, so the two paints layer.
		c.drawText("AVAILABLE ARTISTS:", 120, 44, G.textpaintBigBlackCenterBoldBackground);
		c.drawText("AVAILABLE ARTISTS:", 120, 44, G.textpaintBigWhiteCenterBold);

		c.drawText("LEVEL", 15, 233, G.textpaintMediumWhiteLeftBold);
		c.drawText("SALARY", 15, 253, G.textpaintMediumWhiteLeftBold);
		c.drawText("RECRUITING FEE", 15, 272, G.textpaintMediumWhiteLeftBold);
		c.drawText("PERKS", 15, 294, G.textpaintMediumWhiteLeftBold);

		// The recruit button image appears only when canRecruitSelectedArtist holds.
		if (canRecruitSelectedArtist())
			G.draw(G.lower_screen_button, c, G.newmember_screen_recruit.left, G.newmember_screen_recruit.top);

		if (gameThread.v.help) {
			G.draw(G.help_button, c, G.help_newmember_charisma.left, G.help_newmember_charisma.top);
			G.draw(G.help_button, c, G.help_newmember_creativity.left, G.help_newmember_creativity.top);
			G.draw(G.help_button, c, G.help_newmember_songwriting.left, G.help_newmember_songwriting.top);
			G.draw(G.help_button, c, G.help_newmember_live.left, G.help_newmember_live.top);
			G.draw(G.help_button, c, G.help_newmember_stamina.left, G.help_newmember_stamina.top);
			G.draw(G.help_button, c, G.help_newmember_playing.left, G.help_newmember_playing.top);
			if (selectedNewArtistHasPerk(1))
				G.draw(G.help_button, c, G.help_newmember_perk1.left, G.help_newmember_perk1.top);
			if (selectedNewArtistHasPerk(2))
				G.draw(G.help_button, c, G.help_newmember_perk2.left, G.help_newmember_perk2.top);
		}
		
		gameThread.drawShowPress();

		// RECRUIT is shown when recruiting is possible. Otherwise an angry artist's refusal takes
		// priority over the money warning, even when the band is also short of money.
		if (canRecruitSelectedArtist())
			c.drawText("RECRUIT", 120, 388, G.textpaintLowerButton);
		else if (selected_available_artist.angry)
		{
			c.drawText("This artist refuses to join you", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
			c.drawText("This artist refuses to join you", 120, 385, G.textpaintMediumWhiteCenterBold);
		}
		else
		{
			c.drawText("You can't afford this artist", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
			c.drawText("You can't afford this artist", 120, 385, G.textpaintMediumWhiteCenterBold);
		}

		if (selected_available_artist.n_personalities > 0)
			c.drawText(selected_available_artist.personality_name1, 16, 322, G.textpaintMediumBlackLeftBold);
		if (selected_available_artist.n_personalities > 1)
			c.drawText(selected_available_artist.personality_name2, 16, 349, G.textpaintMediumBlackLeftBold);
	}

	/**
	 * Needs money at least equal to the fee and the artist not angry; recruit sets angry on each
	 * member it pushes out, so a dismissed member cannot be hired again by this path.
	 */
	public boolean canRecruitSelectedArtist() {
		return (gameThread.band.getMoney() >= selected_available_artist.getRecruitFee() && !selected_available_artist.angry);
	}

	/**
	 * Draws the train screen and, while training_anim is set, also advances the training
	 * animation, so the animation runs at the speed the screen is redrawn.
	 */
	public void drawTrainScreen(Canvas c) {
		G.draw(G.screen, c, 0, 0);

		c.drawText(G.artist_ability_names[0], 10, G.train_cha_y,
				G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[1], 10, G.train_cre_y,
				G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[2], 10, G.train_sng_y,
				G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[3], 10, G.train_liv_y,
				G.textpaintMediumBlackLeftBold);
		c.drawText(G.artist_ability_names[4], 10, G.train_sta_y,
				G.textpaintMediumBlackLeftBold);
		if (selected_member.instrument == 0)
			c.drawText("SINGING", 10, G.train_rel_y, G.textpaintMediumBlackLeftBold);
		else
			c.drawText(G.artist_ability_names[5], 10, G.train_rel_y,
					G.textpaintMediumBlackLeftBold);

		// These are basic values, the same ones calcTrainingCost prices, so a value shown here
		// matches its cost.
		c.drawText(Integer.toString(selected_member.getBasicCharisma()), G.train_cha_x, G.train_cha_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_member.getBasicSongwriting()), G.train_sng_x, G.train_sng_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_member.getBasicLive_skill()), G.train_liv_x, G.train_liv_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_member.getBasicStamina()), G.train_sta_x, G.train_sta_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_member.getBasicPlaying()), G.train_rel_x, G.train_rel_y,
				G.textpaintMediumBlackRightBold);
		c.drawText(Integer.toString(selected_member.getBasicCreativity()), G.train_cre_x, G.train_cre_y,
				G.textpaintMediumBlackRightBold);

		c.drawText("COST", 35, 187, G.textpaintMediumWhiteCenterBold);
		// Each option slot gets the disabled image if it cannot be afforded and the highlight if
		// chosen, and then its label.
		for (int i = 0; i < 7; i++)
		{
			if (!available_training_options[i])
				G.draw(G.training_slot_unable, c, G.train_choises[i].left, G.train_choises[i].top);
			if (i == selected_training_i)
				G.draw(G.training_slot_selected, c, G.train_choises[selected_training_i].left, G.train_choises[selected_training_i].top);
			c.drawText(train_names[i], G.train_choises[i].left+11, G.train_choises[i].top+15, G.textpaintMediumBlackLeftBold);
		}

		// Shifts the plus icons up and left of each ability's bonus position.
		int pic_offset = 12;
		int pic_offset2 = 3;

		// The plus icons fade in with training_slot_hide_alpha, which stays 0 until after frame
		// 38.
		if (training_anim) {

			if (selected_training_cha_bonus == 1)
				G.drawTransparent(G.train_plus, c, G.train_cha_bonus_x - pic_offset2, G.train_cha_y - pic_offset, training_slot_hide_alpha);
			if (selected_training_sng_bonus == 1)
				G.drawTransparent(G.train_plus, c, G.train_sng_bonus_x - pic_offset2, G.train_sng_y - pic_offset, training_slot_hide_alpha);
			if (selected_training_liv_bonus == 1)
				G.drawTransparent(G.train_plus, c, G.train_liv_bonus_x - pic_offset2, G.train_liv_y - pic_offset, training_slot_hide_alpha);
			if (selected_training_sta_bonus == 1)
				G.drawTransparent(G.train_plus, c, G.train_sta_bonus_x - pic_offset2, G.train_sta_y - pic_offset, training_slot_hide_alpha);
			if (selected_training_rel_bonus == 1)
				G.drawTransparent(G.train_plus, c, G.train_rel_bonus_x - pic_offset2, G.train_rel_y - pic_offset, training_slot_hide_alpha);
			if (selected_training_cre_bonus == 1)
				G.drawTransparent(G.train_plus, c, G.train_cre_bonus_x - pic_offset2, G.train_cre_y - pic_offset, training_slot_hide_alpha);

			G.drawTransparent(G.training_slot, c, G.training_progress_rect.left, G.training_progress_rect.top, training_slot_alpha);
			c.drawText("TRAINING", 192, 187, G.textpaintMediumBlackCenterBoldBackground);
			c.drawText("TRAINING", 192, 187, G.textpaintMediumWhiteCenterBold);


			// The progress bar is drawn and then covered with a black rectangle whose alpha is
			// training_slot_hide_alpha, so the bar fades out near the end. The shared black
			// paint's alpha is saved and restored, so other drawing with it is not affected.
			G.drawInvertedBar(c, G.training_progress_rect, 15, training_progress, null, G.paintBlack);
			int temp = G.paintBlack.getAlpha();
			G.paintBlack.setAlpha(training_slot_hide_alpha);
			c.drawRect(G.training_progress_rect, G.paintBlack);
			G.paintBlack.setAlpha(temp);

			// Random flicker of the slot overlay, kept between 150 and 255.
			training_slot_alpha += H.getRandomInt(-15, 15);
			if (training_slot_alpha > 255)
				training_slot_alpha = 255;
			else if (training_slot_alpha < 150)
				training_slot_alpha = 150;

			// The training picture is shown for the first 40 frames, after that the normal
			// picture.
			if (training_anim_counter < 40)
				selected_member.drawTraining(193, 150, c);
			else
				selected_member.drawBasicPic(193, 150, c, false, false);


			// The particle system is drawn and advanced here, so the gain text and stars added by
			// endTraining move only while this screen is drawn.
			gameThread.particleSystem.draw(c);
			gameThread.particleSystem.update();

			// Fills one step per frame until the bar is full at 15.
			if (training_progress < 15)
				training_progress++;


			// The fade starts after frame 38: 20 per frame reaches 255 in about 13 frames, before
			// the animation stops past 50.
			if (training_anim_counter > 38)
				training_slot_hide_alpha += 20;
			if (training_slot_hide_alpha > 255)
				training_slot_hide_alpha = 255;

			// The counter goes up before the checks, so the gains are applied on the fifteenth
			// animated frame, and the animation ends on the frame where the counter reaches 51.
			training_anim_counter++;

			// END TRAINING
			if (training_anim_counter == 15) {
				// The flags are passed in endTraining's parameter order, charisma, playing,
				// stamina, songwriting, live, creativity, which differs from the order of the
				// fields.
				endTraining(selected_member, selected_training_cha_bonus, selected_training_rel_bonus,
						selected_training_sta_bonus, selected_training_sng_bonus, selected_training_liv_bonus,
						selected_training_cre_bonus,false);
			}
			else if (training_anim_counter > 50) {
				// Ends the animation, turns touch back on and clears the remaining particles.
				training_anim = false;
				gameThread.setTouchable(true);
				gameThread.particleSystem.clear();
			}
		} else {
			// Idle state: normal picture and an empty progress bar.
			selected_member.drawBasicPic(193, 150, c, false, false);
			G.drawInvertedBar(c, G.training_progress_rect, 15, 0, null, G.paintBlack);
		}



		// Once an option is chosen, its plus icons are drawn at full opacity when no animation is
		// running, and its price is always drawn.
		if (selected_training_i != -1) {
			if (!training_anim) {
				if (selected_training_cha_bonus == 1)
					G.draw(G.train_plus, c, G.train_cha_bonus_x - pic_offset2, G.train_cha_y - pic_offset);
				if (selected_training_sng_bonus == 1)
					G.draw(G.train_plus, c, G.train_sng_bonus_x - pic_offset2, G.train_sng_y - pic_offset);
				if (selected_training_liv_bonus == 1)
					G.draw(G.train_plus, c, G.train_liv_bonus_x - pic_offset2, G.train_liv_y - pic_offset);
				if (selected_training_sta_bonus == 1)
					G.draw(G.train_plus, c, G.train_sta_bonus_x - pic_offset2, G.train_sta_y - pic_offset);
				if (selected_training_rel_bonus == 1)
					G.draw(G.train_plus, c, G.train_rel_bonus_x - pic_offset2, G.train_rel_y - pic_offset);
				if (selected_training_cre_bonus == 1)
					G.draw(G.train_plus, c, G.train_cre_bonus_x - pic_offset2, G.train_cre_y - pic_offset);
			}
			c.drawText(selected_training_cost_s, G.train_cost_x, G.train_cost_y, G.textpaintMediumBlackRightBold);
		}

		if (canStartTraining())
			G.draw(G.lower_screen_button, c, G.train_start.left, G.train_start.top);
		
		gameThread.drawShowPress();
		
		// RECRUIT-style message order: TRAIN when training is possible, a prompt when nothing is
		// chosen, and the money warning otherwise. During the animation none of the three is
		// shown.
		if (canStartTraining())
			c.drawText("TRAIN", 120, 388, G.textpaintLowerButton);
		else if (selected_training_i < 0)
		{
			c.drawText("Select training option", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
			c.drawText("Select training option", 120, 385, G.textpaintMediumWhiteCenterBold);
		}
		else if (!training_anim)
		{
			c.drawText("You can't afford this option", 120, 385, G.textpaintMediumBlackCenterBoldBackground);
			c.drawText("You can't afford this option", 120, 385, G.textpaintMediumWhiteCenterBold);
		}
	}

	/**
	 * Picks the lowest filled band slot. If all five slots are empty, the earlier selection stays
	 * as it was.
	 */
	public void selectFirstAvailableMember() {
		for (int i = 0; i < 5; i++) {
			if (gameThread.band.getMember(i) != null) {
				selected_member_i = i;
				selected_member = gameThread.band.getMember(i);
				break;
			}
		}

		if (selected_member != null)
			G.loadArtistPortrait(selected_member);
	}

	/**
	 * False with no option chosen or while the animation runs; otherwise true when money is at
	 * least the chosen price.
	 */
	public boolean canStartTraining() {
		if (selected_training_i == -1)
			return false;
		else if (training_anim)
			return false;
		else if (gameThread.band.getMoney() >= selected_training_cost)
			return true;
		else
			return false;
	}

	/**
	 * The last argument is not read. Each ability gets a random gain when its flag is nonzero and
	 * its basic value is below 100, and each gain is shown as floating text next to that ability.
	 * Salary and effective abilities are then recomputed, the prices refreshed, and the option
	 * reselected so the shown price matches the new abilities.
	 */
	public void endTraining(Artist a, int cha, int rel, int sta, int sng, int liv, int cre, boolean at_once) {
		boolean fast_learner = a.fast_learner;

		int charisma_improvement = calcAbilityImprovementAfterTraining(a.getBasicCharisma(), cha, fast_learner);
		// The gain is computed before the check, but it is applied only below 100; whether it can
		// push the value past 100 depends on the add method.
		if (charisma_improvement > 0 && a.getBasicCharisma() < 100) {
			a.addCharisma(charisma_improvement);
			String message = "+";
			message = message.concat(Integer.toString(charisma_improvement));
			gameThread.particleSystem.addText(G.train_cha_x + 5, G.train_cha_y, message);
		}
		// The rel flag feeds the playing ability.
		int playing_improvement = calcAbilityImprovementAfterTraining(a.getBasicPlaying(), rel, fast_learner);
		if (playing_improvement > 0 && a.getBasicPlaying() < 100) {
			a.addPlaying(playing_improvement);
			String message = "+";
			message = message.concat(Integer.toString(playing_improvement));
			gameThread.particleSystem.addText(G.train_rel_x + 5, G.train_rel_y, message);
		}
		int stamina_improvement = calcAbilityImprovementAfterTraining(a.getBasicStamina(), sta, fast_learner);
		if (stamina_improvement > 0 && a.getBasicStamina() < 100) {
			a.addStamina(stamina_improvement);
			String message = "+";
			message = message.concat(Integer.toString(stamina_improvement));
			gameThread.particleSystem.addText(G.train_sta_x + 5, G.train_sta_y, message);
		}
		int songwriting_improvement = calcAbilityImprovementAfterTraining(a.getBasicSongwriting(), sng,
				fast_learner);
		if (songwriting_improvement > 0 && a.getBasicSongwriting() < 100) {
			a.addSongwriting(songwriting_improvement);
			String message = "+";
			message = message.concat(Integer.toString(songwriting_improvement));
			gameThread.particleSystem.addText(G.train_sng_x + 5, G.train_sng_y, message);
		}
		int liveskill_improvement = calcAbilityImprovementAfterTraining(a.getBasicLive_skill(), liv, fast_learner);
		if (liveskill_improvement > 0 && a.getBasicLive_skill() < 100) {
			a.addLive_skill(liveskill_improvement);
			String message = "+";
			message = message.concat(Integer.toString(liveskill_improvement));
			gameThread.particleSystem.addText(G.train_liv_x + 5, G.train_liv_y, message);
		}
		int creativity_improvement = calcAbilityImprovementAfterTraining(a.getBasicCreativity(), cre, fast_learner);
		if (creativity_improvement > 0 && a.getBasicCreativity() < 100) {
			a.addCreativity(creativity_improvement);
			String message = "+";
			message = message.concat(Integer.toString(creativity_improvement));
			gameThread.particleSystem.addText(G.train_cre_x + 5, G.train_cre_y, message);
		}

		// Salary is updated before the effective abilities, both after all six gains, so each sees
		// the final basic values.
		a.updateSalary();
		a.calcEffectiveAbilities();

		gameThread.particleSystem.addSmallStars(193, 100);

		gameThread.playSoundNow(63);
		// Must come before selectTraining, which copies its price from training_costs.
		updateTrainingCosts();
		selectTraining(selected_training_i);
	}

	/**
	 * Returns 0 when the flag is 0; any other flag value trains the same amount. It sums
	 * H.getRandomInt(0, 1) ten times, or 25 times for a fast learner, then scales by
	 * training_effectiveness_coefficient and by the label bonus in percent, truncating each step.
	 * For example, a sum of 6 with coefficient 1 and bonus 20 gives 6 times 120 divided by 100,
	 * which is 7.
	 */
	public int calcAbilityImprovementAfterTraining(int current_level, int training_level, boolean fast_learner) {
		if (training_level == 0)
			return 0;
		int temp = 0;
		int temp2 = 0;
		if (fast_learner)
			temp2 = 15;
		for (int i = 0; i < 10 + temp2; i++)
			temp += H.getRandomInt(0, 1);
		
		temp = (int) (temp * training_effectiveness_coefficient);
		
		temp = temp * (gameThread.band.getLabelBandBonus(3)+100)/100;
		
		return temp;
	}

	/**
	 * Levels stop at 5, the points must cover the cost for the current level, home 0 allows
	 * levelling only from levels 0 and 1 (up to 2), and home 1 only up to level 3 (reaching 4).
	 * Any other home value adds no cap. For example, home 1 at level 3 can level up but at level 4
	 * cannot.
	 */
	public boolean canLevelUp() {
		return (selected_member.getLevel() < 5 && gameThread.band.getLeveluppoints() >= level_up_costs[selected_member.getLevel()]
				&& (gameThread.band.getHome() != 0 || selected_member.getLevel() <= 1)
				&& (gameThread.band.getHome() != 1 || selected_member.getLevel() <= 3)
				);
	}

	/**
	 * The cost is read at the current level before levelUp raises it. The level-up text is joined
	 * by two blank lines with the text returned by unlockWords and shown as a LEVEL UP event.
	 */
	public void levelUpMember() {
		if (canLevelUp()) {
			gameThread.band.addLeveluppoints(-level_up_costs[selected_member.getLevel()]);
			String string = selected_member.levelUp();
			string = string.concat("\r\n\r\n");
			
			string = string.concat(gameThread.songSystem.unlockWords(true));
			gameThread.playSoundNow(59);
			gameThread.questionBox.addEvent(new BasicText(string,"LEVEL UP"));
		}
	}

	public Artist getSelectedMember() {
		return selected_member;
	}

	/**
	 * Passes the new thread to each pooled artist; the band members are not reached through this
	 * method.
	 */
	public void setGameThread(GameThread gt) {
		gameThread = gt;
		
		for (int i = 0; i < vocalists.size(); i++)
			vocalists.elementAt(i).setGameThread(gt);
			
		for (int i = 0; i < bassists.size(); i++)
			bassists.elementAt(i).setGameThread(gt);

		for (int i = 0; i < lguitarists.size(); i++)
			lguitarists.elementAt(i).setGameThread(gt);
		
		for (int i = 0; i < rguitarists.size(); i++)
			rguitarists.elementAt(i).setGameThread(gt);
		
		for (int i = 0; i < drummers.size(); i++)
			drummers.elementAt(i).setGameThread(gt);
	}

	/**
	 * Steps back through the pool for the selected member's instrument, wrapping from 0 to the
	 * last index. An empty pool gives index -1, and elementAt then throws.
	 */
	public void selectPrevAvailableArtist() {
		Vector<Artist> vec = null;
		switch (selected_member.getInstrument()) {
		case 0:
			vec = vocalists;
			break;
		case 1:
			vec = rguitarists;
			break;
		case 2:
			vec = lguitarists;
			break;
		case 3:
			vec = bassists;
			break;
		case 4:
			vec = drummers;
			break;
		}

		selected_available_artist_i--;
		if (selected_available_artist_i < 0)
			selected_available_artist_i = vec.size() - 1;
		selected_available_artist = vec.elementAt(selected_available_artist_i);
		G.loadArtistPortrait(selected_available_artist);
	}

	/**
	 * Steps forward through the same pool, wrapping past the last index to 0.
	 */
	public void selectNextAvailableArtist() {
		Vector<Artist> vec = null;
		switch (selected_member.getInstrument()) {
		case 0:
			vec = vocalists;
			break;
		case 1:
			vec = rguitarists;
			break;
		case 2:
			vec = lguitarists;
			break;
		case 3:
			vec = bassists;
			break;
		case 4:
			vec = drummers;
			break;
		}

		selected_available_artist_i++;
		if (selected_available_artist_i > vec.size() - 1)
			selected_available_artist_i = 0;
		selected_available_artist = vec.elementAt(selected_available_artist_i);
		G.loadArtistPortrait(selected_available_artist);
	}

	/**
	 * Nothing is swapped here. It resets the change screen to its first step and queues a
	 * confirmation event; recruit runs later from clickWhileChangingMember.
	 */
	public void clickedOnRecruitSelectedArtist() {
		if (canRecruitSelectedArtist()) {
			changing_member_counter = 0;
			gameThread.questionBox.addEvent(new RecruitNewMember(selected_member.getName(),
			selected_available_artist.getName()));
		}
	}

	/**
	 * With true, the first pooled artist of the member's instrument is shown; with false, the
	 * previous index is kept. recruit adds one artist and removes one, so it leaves that vector's
	 * size unchanged.
	 */
	public void goToNewMemberScreen(boolean selected_artist) {

		if (selected_artist) {
			selected_available_artist_i = 0;
		}
		Vector<Artist> vec = null;
		switch (selected_member.getInstrument()) {
		case 0:
			vec = vocalists;
			break;
		case 1:
			vec = rguitarists;
			break;
		case 2:
			vec = lguitarists;
			break;
		case 3:
			vec = bassists;
			break;
		case 4:
			vec = drummers;
			break;
		}
		selected_available_artist = vec.elementAt(selected_available_artist_i);
		G.loadArtistPortrait(selected_available_artist);
	}

	/**
	 * Swaps the selected member with the selected pool artist of the same instrument. It notifies
	 * the problem and sales systems, schedules later events, applies the fan reaction, moves both
	 * artists, and charges the fee. The outgoing member's charisma is read after reset, so any
	 * change reset makes to it affects the reaction.
	 */
	public void recruit() {
		Vector<Artist> vec = null;
		switch (selected_member.getInstrument()) {
		case 0:
			vec = vocalists;
			break;
		case 1:
			vec = rguitarists;
			break;
		case 2:
			vec = lguitarists;
			break;
		case 3:
			vec = bassists;
			break;
		case 4:
			vec = drummers;
			break;
		}

		gameThread.problemSystem.memberLeaves(selected_member);
		gameThread.problemSystem.memberComes(selected_available_artist);

		// Recreated if null, so the marking below always has an array to write to.
		if (members_have_been_in_band == null) 
			members_have_been_in_band = new boolean[5][5];
		
		members_have_been_in_band[selected_available_artist.instrument][selected_available_artist.artist_i] = true;
		
		// While songs are being made, the newcomer takes over the outgoing member's song note
		// production mode.
		if (gameThread.songSystem.making_songs)
			selected_available_artist.song_note_production_mode = selected_member.song_note_production_mode;

		// An outgoing member with an alcohol or girlfriend problem causes a matching event to be
		// scheduled a random number of years ahead, between 5 and 10 or between 6 and 10.
		if (selected_member.alcoholism_state > 0)
			gameThread.calendar.addEvent(new AlcoholProblemBegins(gameThread, gameThread.calendar.getYearInt()+H.getRandomInt(5, 10),9,6));
	
		if (selected_member.girlfriend_status > 0)
			gameThread.calendar.addEvent(new GirlfriendProblemBegins(gameThread, gameThread.calendar.getYearInt()+H.getRandomInt(6, 10),3,5));
		
		gameThread.salesSystem.memberOut(selected_member);
		gameThread.salesSystem.memberIn(selected_available_artist);

		player_has_kicked_someone_out = true;
		
		selected_member.reset();
		selected_available_artist.reset();
		
		// Set after reset, so the member is angry no matter what reset does;
		// canRecruitSelectedArtist then refuses this artist.
		selected_member.angry = true;
		
		// An original member who is pushed out schedules a wish to return 6 to 10 units after the
		// current date, through giveDateAfter.
		if (selected_member.original_member) {
			gameThread.calendar.addEvent(new OriginalMemberWantsBack(selected_member, gameThread.calendar.giveDateAfter(H.getRandomInt(6, 10),0,0)));
		}
		
		// A returning original member gets its own event and an achievement instead of the fan
		// reaction below.
		if (selected_available_artist.original_member) {
			gameThread.questionBox.addEvent(new OriginalMemberReturns(selected_available_artist));
			gameThread.unlockAchievement(16);
		} else {
			
			String he_or_she = "he";
			if (!selected_member.male) he_or_she = "she";
			
			
			String text, topic;
			int c = selected_member.getEffectiveCharisma();
			String name = selected_member.getName();
			// The reaction depends on the outgoing member's effective charisma: below 25
			// indifferent, below 50 upset, otherwise angry.
			if (c < 25)
			{
				text = "Your fans were quite indifferent when they heard the news about " + name + " leaving your band"
						+ ". It seems that " + he_or_she + " wasn't much liked.";
				topic = "FANS INDIFFERENT";
			}
			else if (c < 50)
			{
				text = "Your fans were quite surprised and upset when they heard the news about " + name + " leaving your band"
						+ ". It seems that " + he_or_she + " was one of their favourite members.";
				topic = "FANS UPSET";
			}
			else
			{
				text = "Your fans were shocked and furious when they heard the news about " + name + " leaving your band"
					+ ". It seems that " + he_or_she + " was among the most popular members in your band.";
				topic = "FANS ANGRY";
			}
		
			gameThread.questionBox.addEvent(new BasicText(text, topic));
			
			// Hiring a famous artist adds 750 fans and 750 fame on top of the reaction.
			if (selected_available_artist.famous)
			{
				text = "Your decision to hire " + selected_available_artist.name + " has made you more famous and brought you lots of new fans.";
				topic = "MORE FAME AND NEW FANS";
				gameThread.questionBox.addEvent(new BasicText(text, topic));
				gameThread.band.addFans(750);
				gameThread.band.addFame(750);
			}

			// From charisma 25 up, the band loses eight fans per charisma point; for example, 40
			// costs 320 fans.
			if (c >= 25)
				gameThread.band.addFans(-selected_member.getEffectiveCharisma()*8);
		}
		
		// The outgoing member is appended first, so the index of the incoming artist, which is
		// below the old size, still points at that artist when it is removed.
		vec.add(selected_member);
		vec.remove(selected_available_artist_i);
		
		// The newcomer takes the band slot of its instrument and becomes the selected member.
		gameThread.band.bandmembers[selected_member.getInstrument()] = selected_available_artist;
		selected_member = selected_available_artist;
		
		// The fee is read from the newcomer after reset.
		gameThread.band.addMoney(-selected_available_artist.getRecruitFee());
		
		selected_available_artist.loadImages();
		
		// A new member clears the lack-of-inspiration flag and deactivates problem 10.
		if (gameThread.band.lack_of_inspiration) {
			gameThread.band.lack_of_inspiration = false;
			gameThread.problemSystem.deactivateProblem(10, null);
		}
		
		// Unlocks achievement 6 when none of the five members is male; this reads all five slots,
		// so each must be filled.
		if (!gameThread.band.getMember(0).male &&
			!gameThread.band.getMember(1).male &&
			!gameThread.band.getMember(2).male &&
			!gameThread.band.getMember(3).male &&
			!gameThread.band.getMember(4).male)
				gameThread.unlockAchievement(6);


		// Achievement 17 needs all 25 instrument and artist pairs to have joined the band at some
		// point.
		boolean all_members_have_been_in_band = true;
		
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) {
				if (!members_have_been_in_band[i][j])
					all_members_have_been_in_band = false;
			}
		
		if (all_members_have_been_in_band)
			gameThread.unlockAchievement(17);
				
	}


	/**
	 * Falls back to the first filled slot if nothing is selected. Each member with all six basic
	 * abilities at 100 unlocks an achievement numbered by a base per instrument plus artist_i: 25
	 * for instrument 0, 30 for 1, 35 for 2, 40 for 3 and 45 for 4. For example, artist_i 2 with
	 * instrument 3 unlocks 42. All five slots must be filled.
	 */
	public void goToBandScreen() {
		if (selected_member == null)
			selectFirstAvailableMember();

		G.loadArtistPortrait(selected_member);

		for (int i = 0; i < 5; i++) {
			boolean complete_abilities = true;
			Artist m = gameThread.band.getMember(i);
			if (m.getBasicCharisma() < 100)			complete_abilities = false;
			if (m.getBasicStamina() < 100)			complete_abilities = false;
			if (m.getBasicPlaying() < 100)			complete_abilities = false;
			if (m.getBasicSongwriting() < 100)		complete_abilities = false;
			if (m.getBasicLive_skill() < 100)		complete_abilities = false;
			if (m.getBasicCreativity() < 100)		complete_abilities = false;
			
			if (complete_abilities) { // 25-49
				int n = 0;
				
				switch (m.instrument) {
				case 0:
					n = 25;
					break;
				case 3:
					n = 40;
					break;
				case 1:
					n = 30;
					break;
				case 2:
					n = 35;
					break;
				case 4:
					n = 45;
					break;
				}
				
				n += m.artist_i;
				
				gameThread.unlockAchievement(n);
			}

		}
	}

	
	/**
	 * The canvas is shifted to the text position to draw the layout and then shifted back, so
	 * later drawing uses the normal origin.
	 */
	public void drawChangingMember(Canvas canvas) {
		G.draw(G.artist_portrait, canvas, 12, 144);
		canvas.translate(104, changing_member_text_y);
		artist_changing_text_layout.draw(canvas);
		canvas.translate(-104, -changing_member_text_y);
	}
	

	/**
	 * Top of the change-screen text, set by goToChangingMemberScreen from the layout's line count.
	 */
	public int changing_member_text_y = 0;

	/**
	 * The first click switches to the recruit step and fades to the same screen again; the second
	 * click performs recruit and fades to the band screen.
	 */
	public void clickWhileChangingMember() {
		if (changing_member_counter == 0) {
			changing_member_counter++;
			gameThread.fadeOut(G.SCREEN.CHANGING_MEMBER, true);
		} else {
			changing_member_counter = 0;
			recruit();
			gameThread.fadeOut(G.SCREEN.BAND, true);
		}
	}

	/**
	 * Step 0 shows the outgoing member with a random resignation text, and step 1 shows the
	 * newcomer with a random recruiting text, each wrapped to width 130. The text moves up 8
	 * pixels for each line past the first; for example, 4 lines start at 194 minus 24, which is
	 * 170.
	 */
	public void goToChangingMemberScreen() {
		if (changing_member_counter == 0) {
			G.loadArtistPortrait(selected_member);
			artist_changing_text_layout = new StaticLayout(
					G.getRandomStringArtistResign(), G.textpaintMediumWhiteLeft, 130,
					Layout.Alignment.ALIGN_NORMAL, 1.1f, 0f, false);
		} else {
			G.loadArtistPortrait(selected_available_artist);
			artist_changing_text_layout = new StaticLayout(G.getRandomStringArtistRecruit(),
					G.textpaintMediumWhiteLeft, 130, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0f, false);
		}
		changing_member_text_y = 194 - (artist_changing_text_layout.getLineCount()-1) * 8;
	}

    /**
     * Applies the birthday check to every pooled artist of every instrument.
     */
    public void checkBirthdaysForNonBandMembers() {
        for (int i = 0; i < vocalists.size(); i++)
        	vocalists.elementAt(i).checkBirthdayForNonBandMember();
        for (int i = 0; i < rguitarists.size(); i++)
        	rguitarists.elementAt(i).checkBirthdayForNonBandMember();
        for (int i = 0; i < lguitarists.size(); i++)
        	lguitarists.elementAt(i).checkBirthdayForNonBandMember();
        for (int i = 0; i < bassists.size(); i++)
        	bassists.elementAt(i).checkBirthdayForNonBandMember();
        for (int i = 0; i < drummers.size(); i++)
        	drummers.elementAt(i).checkBirthdayForNonBandMember();
    }

	/**
	 * Reloads the pictures of every pooled artist after loading a save, since those artists came
	 * back from deserialization.
	 */
	public void loadStuffAfterLoad() {
		for (int i = 0; i < bassists.size(); i++)
			bassists.elementAt(i).loadImages();
		
		for (int i = 0; i < vocalists.size(); i++)
			vocalists.elementAt(i).loadImages();
		
		for (int i = 0; i < lguitarists.size(); i++)
			lguitarists.elementAt(i).loadImages();
		
		for (int i = 0; i < rguitarists.size(); i++)
			rguitarists.elementAt(i).loadImages();
		
		for (int i = 0; i < drummers.size(); i++)
			drummers.elementAt(i).loadImages();
	}
	

}
