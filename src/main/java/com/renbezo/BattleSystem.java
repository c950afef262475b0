/*
 * Runs the rock-band battle mode. It first shows a list of rival bands, then plays a turn-based
 * duel in which each of the player's five slots faces the rival member in the same slot. The list
 * screen is handled by clickedOnBand, drawStartBattle and challengeButtonClicked, and startBattle
 * resets all per-battle state. After that, update() runs once per frame: it moves the animations
 * and counts time_to_wait down, and when it reaches zero it calls newTurn. newTurn either hands
 * input to the player (touchable) or calls enemyMove, and after each pair of moves it rotates to
 * the next slot with nextInstrument. instrument_modes is shared by almost every method and holds 0
 * for undecided, 1 for won and -1 for lost; end() totals these values to decide victory.
 */
package com.renbezo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import battlebands.ACDCB;
import battlebands.BadReligionB;
import battlebands.BattleBand;
import battlebands.DeathB;
import battlebands.DeepPurpleB;
import battlebands.EnemyArtist;
import battlebands.GunsNRosesB;
import battlebands.IronMaidenB;
import battlebands.JudasPriestB;
import battlebands.KissB;
import battlebands.RadioheadB;
import battlebands.TwistedSisterB;

import com.renbezo.events.BasicText;
import com.renbezo.events.BattleReport;
import com.renbezo.events.ChallengeWithoutAttacks;
import com.renbezo.items.Earplugs;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable game state; the transient paints, layout and gameThread are null after
 * deserialization until loadStuffAfterLoad and setGameThread are called again.
 */
public class BattleSystem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * True while the rival info popup is open; drawStartBattle and
	 * canChallengeCurrentlySelectedBand both depend on it.
	 */
	public boolean showing_band = false;

	/**
	 * Opacity (0..255) of the scrolling speed-line background; it dips after a hit and is driven
	 * by the taunt timeline while taunt text shows.
	 */
	int alpha = 255;
	/**
	 * Set only by startBattle from bands[showing_band_i]; drawBattle and update dereference it, so
	 * they must not run before a battle has started.
	 */
	BattleBand current_enemy_band;
	public boolean alpha_decreasing;
	public boolean enemy_moving_left;
	/**
	 * While true, update slides the enemy silhouette off to the right and then marks the current
	 * slot as won.
	 */
	boolean enemy_withrawing;
	public boolean switching = false;
	public boolean draw_switch_end = false;
	/**
	 * Secondary countdown nested inside the time_to_wait countdown; when it reaches zero,
	 * doTauntResults applies the pending taunt.
	 */
	public int time_to_wait_before_doing_taunt_results;
	/**
	 * The three taunting_* flags hold the pending taunt chosen by doTauntEffects until
	 * doTauntResults applies it.
	 */
	public boolean taunting_taunter_is_own;
	public boolean taunting_success;
	public boolean taunting_paralyzed;
	/**
	 * Flying damage number: damage_text_dir_right picks the direction and the paint alignment, and
	 * updateDamageText moves it.
	 */
	String damage_text;
	boolean damage_text_moving;
	boolean damage_text_dir_right;
	String taunt_text;
	boolean taunt_text_moving;

	/**
	 * Highlight flags for the stat cells that the last move compared (enemy cells at the top, own
	 * cells at the bottom); newTurn and startBattle clear all twelve.
	 */
	public boolean show_cha_enemy;
	public boolean show_cha_own;
	public boolean show_cre_enemy;
	public boolean show_cre_own;
	public boolean show_liv_enemy;
	public boolean show_liv_own;
	public boolean show_pla_enemy;
	public boolean show_pla_own;
	public boolean show_sng_enemy;
	public boolean show_sng_own;
	public boolean show_sta_enemy;
	public boolean show_sta_own;

	public boolean fading_in;
	public boolean fading_out;

	/**
	 * Two background tiles 480 px apart scroll by speed_line_background_dx and wrap around; each
	 * of the ten single lines restarts at speed_lines_start_x once it passes speed_lines_limit_x.
	 */
	int speed_line_background_x1;
	int speed_line_background_x2;
	int speed_line_background_y;
	int speed_line_background_dx;
	int[] speed_lines_x;
	int speed_lines_limit_x;
	int speed_lines_start_x;
	
	/**
	 * Move counter for the current slot visit: afterInstrumentChange resets it to 0, newTurn
	 * raises it to 1 and 2 for the two moves, and at 3 the effects tick and play rotates to
	 * another slot.
	 */
	public int turn_i = 0;
	/**
	 * Alpha of the black overlay: startBattle sets it to 180, and drawBattle raises it by 20 per
	 * frame while fading_out.
	 */
	public int fade_alpha = 0;
	public boolean ending = false;
	/**
	 * Set to 90 after a lost battle; while it is positive no rival can be challenged, and
	 * drawStartBattle shows it as days to wait.
	 */
	public int defeat_cooldown_counter = 0;
	/**
	 * Frames left in the own artist's solo pose; damage() sets it to 30 on an own hit and update
	 * counts it down.
	 */
	public int attack_anim_counter;
	
	/**
	 * Per slot: 0 means the duel is still running, 1 means the rival withdrew (won), and -1 means
	 * the own artist dropped or the player gave up (lost).
	 */
	public int[] instrument_modes;
	/**
	 * Index into bands of the rival in the popup; end() uses it again to reset and remove the
	 * fought band, so it must not change during a battle.
	 */
	public int showing_band_i;
	/**
	 * Active slot 0..4; it indexes artist_slots, hps, instrument_modes and the rival member
	 * together, and during switching it is the cursor that switchNext and switchPrev move.
	 */
	public int current_instrument_i;
	/**
	 * Decides whether the next newTurn gives the move to the rival (true) or to the player.
	 */
	boolean enemys_turn;
	/**
	 * While changing_instrument is true, update slides the current and next slot graphics left
	 * until the next artist reaches its place.
	 */
	public boolean changing_instrument;
	public int next_instrument_i;
	int next_artist_x;
	int next_artist_y;
	/**
	 * Frame counter for the taunt text timeline in update: the background fades out during frames
	 * 11-29 and back in during frames 41-59, and the text stops after frame 60.
	 */
	public int taunt_text_alpha_time;
	
	int artist_x;
	int artist_y;
	int silhuet_x;
	int next_silhuet_x;
	int damage_text_x;
	
	int artist_place_x;
	int artist_place_y;
	/**
	 * Battle resources: jam and useTape add to them with a cap of 999, and attacks subtract
	 * attack_costs_n (notes) and attack_costs_s (skills).
	 */
	public int notepoints;
	public int skillpoints;
	int silhuet_place_x;
	int particle_x;
	int particle_y;
	int damage_text_y;
	
	/**
	 * Slot where the active artist stood when switching began; endSwitching swaps it with the
	 * cursor slot current_instrument_i.
	 */
	public int switching_i;
	
	/**
	 * Frames until update calls newTurn; each move sets it (for example 40 after an attack, 80
	 * after a taunt, 20 after a jam).
	 */
	int time_to_wait;
	/**
	 * Per-slot maximum HP from startBattle: 1250 for tough members, 750 for weak ones, otherwise
	 * 1000; endSwitching swaps it along with the artist.
	 */
	private int[] hps_max;
	/**
	 * hps is the real own HP; draw_hps is the value shown on the bars, and update eases it toward
	 * hps each frame.
	 */
	public int[] hps;
	public int[] draw_hps;
	
	public boolean first_turn;
	
	/**
	 * Indexed in parallel with bands; only entries below bands.size() are refreshed after a won
	 * band is removed and the later ones shift down.
	 */
	public boolean[] bands_that_can_be_challenged;

	/**
	 * Parallel tables indexed by attack id 0..5, which match the cases in doAttack; the text
	 * ranges follow from getDamage's roll count plus the flat bonus in doAttack.
	 */
	public String[] attack_names = new String[]{"Display of Power", "Wall of Sound", "Confusing Taunt", "Ear Breaker", "Paralyzing Taunt", "Megadeath"};
	public String[] attack_infos1 = new String[]{"0-200 damage", "100-400 damage", "Skills -50%", "200-600 damage", "Paralyzes enemy", "666 damage"};
	public String[] attack_infos2 = new String[]{"", "", "for 3 turns", "", "for 2 turns", ""};
	public int[] attack_costs_s = new int[]{0, 5, 10, 20, 0, 100};
	public int[] attack_costs_n = new int[]{0, 5, 0, 20, 15, 100};
	/**
	 * Only attack 0 starts open; challengeButtonClicked needs at least one of ids 1..5 to be open
	 * before a battle can start.
	 */
	public boolean[] attacks_open = new boolean[]{true, false, false, false, false, false};
	public boolean choosing_attack;
	/**
	 * One-shot boost: the next doAttack deals the top of its damage range or forces the taunt to
	 * succeed, then clears the flag.
	 */
	public boolean confidence_bottle = false;
	
	int req_text_x;
	int req_text_y;
	int req_text_width;
	
	/**
	 * Transient, so it is null after deserialization until setGameThread reattaches it.
	 */
	transient GameThread gameThread;
	public boolean touchable;
	
	public String band_info_band;
	public String[] band_info_names;
	public String[] band_info_abilitys;
	/**
	 * Built in clickedOnBand for the popup text; it is transient, so it only exists after a band
	 * has been clicked in this session.
	 */
	public transient StaticLayout band_info_layout;
	
	/**
	 * Remaining rivals; end() removes a beaten band, which shifts the indices of all later bands
	 * down by one.
	 */
	public Vector<BattleBand> bands;
	
	/**
	 * Own members in battle order; startBattle fills it from the band and endSwitching swaps its
	 * entries.
	 */
	public Artist[] artist_slots;
	/**
	 * Starting rows only; startBattle and update replace them with random rows between 136 and
	 * 262.
	 */
	int[] speed_lines_y = new int[]{135, 145, 156, 172, 181,
			198, 211, 221, 240, 256};
	/**
	 * Per-line speed in px per frame; the different values keep the lines out of step.
	 */
	int[] speed_lines_dx = new int[]{-40, -35, -35, -20, -34,
			-31, -33, -29, -36, -34};
	
	/**
	 * Transient paints recreated by loadStuffAfterLoad; update changes the taunt paint's alpha.
	 */
	public transient TextPaint taunt_text_paint;
	public transient TextPaint damage_text_paint_r;
	public transient TextPaint damage_text_paint_l;
	

	
	/**
	 * Builds the ten rivals with fan_prize and attacks falling from index 0 down to 9; attacks is
	 * the number of damage rolls the rival makes per hit in enemyMove.
	 */
	public BattleSystem(GameThread gams){
		band_info_names = new String[5];
		band_info_abilitys = new String[5];
		bands_that_can_be_challenged = new boolean[10];
		artist_slots = new Artist[5];
		
		// Only creates paints, so it is safe to call before gameThread is assigned.
		loadStuffAfterLoad();
		
		gameThread = gams;
		instrument_modes = new int[5];
		
		bands = new Vector<BattleBand>();
		bands.add(new ACDCB());
		bands.add(new DeepPurpleB());
		bands.add(new GunsNRosesB());
		bands.add(new IronMaidenB());
		bands.add(new KissB());
		bands.add(new JudasPriestB());
		bands.add(new TwistedSisterB());
		bands.add(new DeathB());
		bands.add(new BadReligionB());
		bands.add(new RadioheadB());
		bands.elementAt(0).fan_prize = 800;
		bands.elementAt(1).fan_prize = 700;
		bands.elementAt(2).fan_prize = 600;
		bands.elementAt(3).fan_prize = 500;
		bands.elementAt(4).fan_prize = 400;
		bands.elementAt(5).fan_prize = 300;
		bands.elementAt(6).fan_prize = 200;
		bands.elementAt(7).fan_prize = 150;
		bands.elementAt(8).fan_prize = 100;
		bands.elementAt(9).fan_prize = 50;
		
		bands.elementAt(0).attacks = 700;
		bands.elementAt(1).attacks = 650;
		bands.elementAt(2).attacks = 600;
		bands.elementAt(3).attacks = 550;
		bands.elementAt(4).attacks = 500;
		bands.elementAt(5).attacks = 450;
		bands.elementAt(6).attacks = 400;
		bands.elementAt(7).attacks = 350;
		bands.elementAt(8).attacks = 300;
		bands.elementAt(9).attacks = 250;
		
		// The count 10 must match the number of bands added above.
		for(int mi = 0; mi < 10; mi++){
			bands.elementAt(mi).constructArtists();
		}

		speed_lines_x = new int[10];
		hps_max = new int[5];
		hps = new int[5];
		draw_hps = new int[5];
		
		// Fixed screen layout: the home positions of the own artist and rival silhouette, the
		// particle origin, and the row of the flying damage text.
		speed_lines_limit_x = -300;
		speed_lines_start_x = 241;
		artist_place_x = 40;
		artist_place_y = 258;
		silhuet_place_x = 90;
		particle_x = 40;
		particle_y = 180;
		damage_text_y = 262;
		
		req_text_x = 21;
		req_text_y = 308;
		req_text_width = 200;
	}
	
	/**
	 * Sends a challenge letter only when a band changes from not challengeable to challengeable; a
	 * band that loses eligibility is reset, so a later requalification sends a new letter.
	 */
	public void checkIfCanChallengeNewBands(){
		for(int i = 0; i < bands.size(); i++){
			if(bands.elementAt(i).canBeChallenged(gameThread)){
				if(!bands_that_can_be_challenged[i]){
					bands_that_can_be_challenged[i] = true;
					String new_text = "You have received a letter from " + bands.elementAt(i).name + ". It says: \r\n" + "\"" + bands.elementAt(i).getChallengeText(gameThread) + "\".";
					gameThread.questionBox.addEvent(new BasicText(new_text, "CHALLENGE"));
				}
			}else{
				bands_that_can_be_challenged[i] = false;
			}
		}
	}
	
	/**
	 * Rebuilds the transient paints; damage text uses a right-aligned paint when it flies left and
	 * a left-aligned paint when it flies right.
	 */
	public void loadStuffAfterLoad(){
		taunt_text_paint = new TextPaint();
		taunt_text_paint.setARGB(255, 255, 255, 255);
		taunt_text_paint.setTextAlign(Paint.Align.CENTER);
		taunt_text_paint.setTextSize(45f);
		damage_text_paint_r = new TextPaint();
		damage_text_paint_r.setARGB(255, 255, 255, 255);
		damage_text_paint_r.setTextAlign(Paint.Align.RIGHT);
		damage_text_paint_r.setTextSize(50f);
		damage_text_paint_l = new TextPaint();
		damage_text_paint_l.setARGB(255, 255, 255, 255);
		damage_text_paint_l.setTextAlign(Paint.Align.LEFT);
		damage_text_paint_l.setTextSize(40f);
	}
	
	/**
	 * Ignores indices past the end of bands, so tapping an empty slot does nothing; otherwise it
	 * fills the popup fields from the rival's five members.
	 */
	public void clickedOnBand(int ind){
		if(bands.size() >= ind+1){
			gameThread.playSoundNow(51);
			
			showing_band = true;
			showing_band_i = ind;
			band_info_band = bands.elementAt(ind).name;
			
			for(int i = 0; i < 5; i++){
				EnemyArtist current_ea = bands.elementAt(ind).getMember(i);
				band_info_names[i] = current_ea.name;
				// Slot 0 is the singer, so its last stat is labelled "Sin", but it still shows the
				// playing value.
				if(i == 0){
					band_info_abilitys[i] = "Cha " + Integer.toString(current_ea.charisma) + ",Liv " + Integer.toString(current_ea.live)
							+ ",Sta " + Integer.toString(current_ea.stamina) + ",Sin " + Integer.toString(current_ea.playing) ;
				}else{
					band_info_abilitys[i] = "Cha " + Integer.toString(current_ea.charisma) + ",Liv " + Integer.toString(current_ea.live)
							+ ",Sta " + Integer.toString(current_ea.stamina) + ",Pla " + Integer.toString(current_ea.playing) ;
				}
			}
			String controls = "";
			// A city_to_open_i of -1 means the band unlocks no city and is described as the top
			// band instead.
			if(bands.elementAt(ind).city_to_open_i != -1){
				controls = bands.elementAt(ind).name + " controls " + gameThread.band.city_names[bands.elementAt(ind).city_to_open_i] + ". ";
			}else{
				controls = bands.elementAt(ind).name + " is the biggest band on Earth. ";
			}
			controls = controls.concat(bands.elementAt(ind).info);
			// The layout wraps at 160 px; drawStartBattle draws it translated to (34, 280).
			band_info_layout = new StaticLayout(controls, G.textpaintMediumBlackLeftBold, 160, 
					Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, false);
		}
	
	}
	
	/**
	 * True for any index that holds a remaining band; it does not check for negative indices.
	 */
	public boolean canClickBattleSlot(int ind){
		return ind < bands.size();
	}
	
	/**
	 * Recomputes the challenge flags like checkIfCanChallengeNewBands but without sending letters,
	 * and closes any open popup.
	 */
	public void goToStartBattleScreen(){
		showing_band = false;
		for(int i = 0; i < bands.size(); i++){
			if(bands.elementAt(i).canBeChallenged(gameThread)){
				bands_that_can_be_challenged[i] = true;
			}else{
				bands_that_can_be_challenged[i] = false;
			}
		}
	}
	
	/**
	 * Draws back to front: background, speed lines, rival silhouette, own artist, the incoming
	 * slot during a change, particles, flying texts, frame and bars, stats, fade overlay and
	 * finally the menus. It also advances the fade-out and calls end() from here, so the fade
	 * speed follows the draw rate.
	 */
	public void drawBattle(Canvas canvas){
		// The red backdrop is hidden while taunt text shows, so only the fading speed lines remain
		// behind it.
		if(!taunt_text_moving){
			G.draw(G.battle_red, canvas, 0, speed_line_background_y);
		}
		G.drawTransparent(G.speed_lines, canvas, speed_line_background_x1, speed_line_background_y, alpha);
		G.drawTransparent(G.speed_lines, canvas, speed_line_background_x2, speed_line_background_y, alpha);
		
		for(int i = 0; i < 10; i++){
			G.drawTransparent(G.speed_line1, canvas, speed_lines_x[i], speed_lines_y[i], 255);
		}
		
		// Once a slot is won (mode 1) the rival has withdrawn, so its silhouette is no longer
		// drawn.
		if(instrument_modes[current_instrument_i] != 1){
			switch(current_instrument_i){
			case 0:
				G.draw(G.battle_silhuet_vocal, canvas, silhuet_x, 134);
				break;
			case 1:
				G.draw(G.battle_silhuet_rguitar, canvas, silhuet_x, 134);
				break;
			case 2:
				G.draw(G.battle_silhuet_lguitar, canvas, silhuet_x, 134);
				break;
			case 3:
				G.draw(G.battle_silhuet_bass, canvas, silhuet_x, 134);
				break;
			case 4:
				G.draw(G.battle_silhuet_drum, canvas, silhuet_x, 134);
				break;
			}
		}
		
		// An artist at 0 HP is drawn asleep; otherwise the solo pose shows while
		// attack_anim_counter runs, with the flame behind when a confidence bottle is pending.
		if(hps[current_instrument_i] > 0){
			if(confidence_bottle){			
				artist_slots[current_instrument_i].drawFlame(canvas, artist_x, artist_y);
			}
			if(attack_anim_counter == 0){
				artist_slots[current_instrument_i].drawBattle(canvas, artist_x, artist_y);
			}else{
				artist_slots[current_instrument_i].drawSolo(artist_x, artist_y, canvas);
			}
		}else{
			artist_slots[current_instrument_i].drawSleepingBattle(canvas, artist_x, artist_y);
		}
		
		// During a slot change the next artist and silhouette are drawn as well, entering from 240
		// px to the right.
		if(changing_instrument){
			artist_slots[next_instrument_i].drawBattle(canvas, next_artist_x, artist_y);
			
			if(instrument_modes[next_instrument_i] != 1){
				switch(next_instrument_i){
				case 0:
					G.draw(G.battle_silhuet_vocal, canvas, next_silhuet_x, 134);
					break;
				case 1:
					G.draw(G.battle_silhuet_rguitar, canvas, next_silhuet_x, 134);
					break;
				case 2:
					G.draw(G.battle_silhuet_lguitar, canvas, next_silhuet_x, 134);
					break;
				case 3:
					G.draw(G.battle_silhuet_bass, canvas, next_silhuet_x, 134);
					break;
				case 4:
					G.draw(G.battle_silhuet_drum, canvas, next_silhuet_x, 134);
					break;
				}
			}
		}
		
		//draw particles
		gameThread.particleSystem.draw(canvas);
		
		if(damage_text_moving){
			if(damage_text_dir_right){
				canvas.drawText(damage_text, damage_text_x, damage_text_y, damage_text_paint_l);
			}else{
				canvas.drawText(damage_text, damage_text_x, damage_text_y, damage_text_paint_r);
			}
		}
		
		if(taunt_text_moving){
			canvas.drawText(taunt_text, 120, damage_text_y, taunt_text_paint);
		}
		
		//draw user interface
		G.draw(G.screen, canvas, 0, 0);
		
		// Top strip, one column per slot at 48 px spacing: own bars scale to hps_max, rival bars
		// to a fixed 1000, and C/P letters mark confusion and paralysis (own on the lower row,
		// rival on the upper).
		for(int i = 0; i < 5; i++){
			G.draw(G.battle_up_bars, canvas, 9+i*48, 4);
			//own bar
			if(draw_hps[i] > 0){
				G.drawBar(canvas, G.battle_up_bar_own[i], hps_max[i], draw_hps[i], null, G.paintGreen);
			}
			//enemy bar
			if(current_enemy_band.getMember(i).hp_draw > 0){
				G.drawBar(canvas, G.battle_up_bar_enemy[i], 1000, current_enemy_band.getMember(i).hp_draw, null, G.paintGreen);
			}
			if(artist_slots[i].confused){
				canvas.drawText("C", 32+i*48, 36f, G.textpaintBattleUpEffects);
			}
			if(artist_slots[i].paralyzed){
				canvas.drawText("P", 15+i*48, 36f, G.textpaintBattleUpEffects);
			}
			if(current_enemy_band.getMember(i).isParalyzed()){
				canvas.drawText("P", 15+i*48, 14f, G.textpaintBattleUpEffects);
			}
			if(current_enemy_band.getMember(i).isConfused()){
				canvas.drawText("C", 32+i*48, 14f, G.textpaintBattleUpEffects);
			}
		}
		// Frame around the active slot plus success or failed icons on decided slots.
		G.draw(G.battle_instrument_selection, canvas, 9+current_instrument_i*48, 4);
		for(int i = 0; i < 5; i++){
			if(instrument_modes[i] == 1){
				G.draw(G.battle_instrument_success, canvas, 16+i*48, 16);
			}else if(instrument_modes[i] == -1){
				G.draw(G.battle_instrument_failed, canvas, 17+i*48, 15);
			}
		}
		
		if(switching){
			G.draw(G.battle_switching_selection, canvas, 11+switching_i*48, 6);
		}
		
		// Boxes the stat cells that the last move compared, as set by enemyMove, doAttack, jam and
		// nextInstrument.
		if(show_sng_enemy){
			G.draw(G.battle_ability_selection, canvas, 97, 86);
		}
		if(show_sng_own){
			G.draw(G.battle_ability_selection, canvas, 4, 331);
		}
		if(show_cre_enemy){
			G.draw(G.battle_ability_selection, canvas, 97, 68);
		}
		if(show_cre_own){
			G.draw(G.battle_ability_selection, canvas, 4, 313);
		}
		if(show_cha_enemy){
			G.draw(G.battle_ability_selection, canvas, 97, 51);
		}
		if(show_cha_own){
			G.draw(G.battle_ability_selection, canvas, 4, 295);
		}
		if(show_liv_enemy){
			G.draw(G.battle_ability_selection, canvas, 169, 51);
		}
		if(show_liv_own){
			G.draw(G.battle_ability_selection, canvas, 76, 295);
		}
		if(show_sta_enemy){
			G.draw(G.battle_ability_selection, canvas, 169, 68);
		}
		if(show_sta_own){
			G.draw(G.battle_ability_selection, canvas, 76, 313);
		}
		if(show_pla_enemy){
			G.draw(G.battle_ability_selection, canvas, 169, 86);
		}
		if(show_pla_own){
			G.draw(G.battle_ability_selection, canvas, 76, 331);
		}

		// Rival stat labels only show while the slot is undecided; slot 0 labels the last stat SIN
		// instead of PLA.
		if(instrument_modes[current_instrument_i] != 1){
			canvas.drawText("CHA", 100f, 65f, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("CRE", 100f, 82f, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("SNG", 100f, 100f, G.textpaintMediumWhiteLeftBold);
			canvas.drawText("LIV", 175f, 65f, G.textpaintMediumWhiteLeftBold);	
			canvas.drawText("STA", 175f, 82f, G.textpaintMediumWhiteLeftBold);	
			if(current_instrument_i == 0){
				canvas.drawText("SIN", 175f, 100f, G.textpaintMediumWhiteLeftBold);
			}else{
				canvas.drawText("PLA", 175f, 100f, G.textpaintMediumWhiteLeftBold);	
			}
		}
		
		canvas.drawText("CHA", 9f, 309f, G.textpaintMediumWhiteLeftBold);
		canvas.drawText("CRE", 9f, 327f, G.textpaintMediumWhiteLeftBold);
		canvas.drawText("SNG", 9f, 345f, G.textpaintMediumWhiteLeftBold);
		canvas.drawText("LIV", 83f, 309f, G.textpaintMediumWhiteLeftBold);	
		canvas.drawText("STA", 83f, 327f, G.textpaintMediumWhiteLeftBold);	
		// The own label follows the artist's own instrument instead of the slot, because switching
		// can put a singer in any slot.
		if(artist_slots[current_instrument_i].instrument == 0){
			canvas.drawText("SIN", 83f, 345f, G.textpaintMediumWhiteLeftBold);
		}else{
			canvas.drawText("PLA", 83f, 345f, G.textpaintMediumWhiteLeftBold);	
		}
		
		canvas.drawText("HP", 9f, 277f, G.textpaintMediumWhiteCenterBold);
		canvas.drawText("HP", 9f, 133f, G.textpaintMediumWhiteCenterBold);
		canvas.drawText(Integer.toString(notepoints), 176f, 346f, G.textpaintMediumWhiteRightBold);
		canvas.drawText(Integer.toString(skillpoints), 217f, 346f, G.textpaintMediumWhiteRightBold);

		// Own stats turn red while the artist is confused.
		if(!artist_slots[current_instrument_i].confused){
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveCharisma()), 67f, 309f, G.textpaintMediumWhiteRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveCreativity()), 67f, 327f, G.textpaintMediumWhiteRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveSongwriting()), 67f, 345f, G.textpaintMediumWhiteRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveLive_skill()), 138f, 309f, G.textpaintMediumWhiteRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveStamina()), 138f, 327f, G.textpaintMediumWhiteRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectivePlaying()), 138f, 345f, G.textpaintMediumWhiteRightBold);
		}else{
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveCharisma()), 67f, 309f, G.textpaintMediumRedRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveCreativity()), 67f, 327f, G.textpaintMediumRedRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveSongwriting()), 67f, 345f, G.textpaintMediumRedRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveLive_skill()), 138f, 309f, G.textpaintMediumRedRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectiveStamina()), 138f, 327f, G.textpaintMediumRedRightBold);
			canvas.drawText(Integer.toString(artist_slots[current_instrument_i].getEffectivePlaying()), 138f, 345f, G.textpaintMediumRedRightBold);
		}
		
		// doTauntResults sets all six rival bonus timers to the same value, so the charisma timer
		// alone decides whether all of them are shown in red.
		if(instrument_modes[current_instrument_i] != 1){
			if(current_enemy_band.getMember(current_instrument_i).charisma_bonus_time > 0){
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveCharisma()), 159f, 65f, G.textpaintMediumRedRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveCreativity()), 159f, 82f, G.textpaintMediumRedRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveSongwriting()), 159f, 100f, G.textpaintMediumRedRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveLive_skill()), 231f, 65f, G.textpaintMediumRedRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveStamina()), 231f, 82f, G.textpaintMediumRedRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectivePlaying()), 231f, 100f, G.textpaintMediumRedRight);
			}else{
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveCharisma()), 159f, 65f, G.textpaintMediumWhiteRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveCreativity()), 159f, 82f, G.textpaintMediumWhiteRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveSongwriting()), 159f, 100f, G.textpaintMediumWhiteRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveLive_skill()), 231f, 65f, G.textpaintMediumWhiteRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectiveStamina()), 231f, 82f, G.textpaintMediumWhiteRightBold);
				canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).getEffectivePlaying()), 231f, 100f, G.textpaintMediumWhiteRightBold);
			}
		}

		// Rival status lines show the remaining slot visits of paralysis or confusion.
		if(instrument_modes[current_instrument_i] != 1){
		if(current_enemy_band.getMember(current_instrument_i).isParalyzed()){	
			canvas.drawText("PARALYZED" + " (" + Integer.toString(current_enemy_band.getMember(current_instrument_i).paralyzed_time) + ")", 7f, 102f, G.textpaintMediumRedLeft);
		}
		
		if(current_enemy_band.getMember(current_instrument_i).isConfused()){
			canvas.drawText("CONFUSED" + " (" + Integer.toString(current_enemy_band.getMember(current_instrument_i).confused_time) + ")", 7f, 86f, G.textpaintMediumRedLeft);
		}
		}
		
		if(artist_slots[current_instrument_i].paralyzed){	
			canvas.drawText("PARALYZED" + " (" + Integer.toString(artist_slots[current_instrument_i].paralyzed_counter) + ")", 155f, 324f, G.textpaintMediumRedLeft);
		}
		
		if(artist_slots[current_instrument_i].confused){
			canvas.drawText("CONFUSED" + " (" + Integer.toString(artist_slots[current_instrument_i].confused_counter) + ")", 155f, 308f, G.textpaintMediumRedLeft);
		}
		if(instrument_modes[current_instrument_i] != 1){
			canvas.drawText(current_enemy_band.getMember(current_instrument_i).name, 119f, 122f, G.textpaintMediumWhiteCenter);
			canvas.drawText(Integer.toString(current_enemy_band.getMember(current_instrument_i).hp_draw), 238f, 133f, G.textpaintMediumWhiteRight);
		}
		canvas.drawText(artist_slots[current_instrument_i].getName(), 119f, 286f, G.textpaintMediumWhiteCenter);
		canvas.drawText(Integer.toString(draw_hps[current_instrument_i]), 238f, 276f, G.textpaintMediumWhiteRight);
		// The large HP bars below repeat the current slot's values; own HP is scaled to its slot
		// maximum and rival HP to 1000.
		G.drawBar(canvas, G.battle_hp_enemy_rect, 1000, current_enemy_band.getMember(current_instrument_i).hp_draw, null, G.paintGreen);
		G.drawBar(canvas, G.battle_hp_own_rect, hps_max[current_instrument_i], draw_hps[current_instrument_i], null, G.paintGreen);
		
		G.paintBlackForFading.setAlpha(fade_alpha);
		canvas.drawRect(G.full_screen_rect, G.paintBlackForFading);
		// From 0, thirteen frames of +20 reach 260, which clamps to 255; end() then runs exactly
		// once because fading_out is cleared first.
		if(fading_out){
			fade_alpha += 20;
			if(fade_alpha >= 255){
				fading_out = false;
				fade_alpha = 255;
				end();
			}
		}
		// One-frame white flash after endSwitching swaps artists.
		if(draw_switch_end){
			canvas.drawRect(G.battle_screen_rect, G.paintWhite);
			draw_switch_end = false;
		}
		
		gameThread.particleSystem.drawFront(canvas);
		
		// The bottom area shows either the attack menu, the switch prompt or the four action
		// buttons, and the buttons appear only while it is the player's input turn.
		if(choosing_attack){
			drawAttackChoosing(canvas);
		}else if(switching){	
			canvas.drawText("Change place by sliding", 120f, 230f, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText("Change place by sliding", 120f, 230f, G.textpaintMediumWhiteCenterBold);
			canvas.drawText("left or right", 120f, 250f, G.textpaintMediumBlackCenterBoldBackground);
			canvas.drawText("left or right", 120f, 250f, G.textpaintMediumWhiteCenterBold);
			G.draw(G.lower_screen_button, canvas, G.battle_switching_ok_rect.left, G.battle_switching_ok_rect.top);
			gameThread.drawShowPress();
			// When the cursor is back on the start slot the button reads CANCEL, matching the
			// branch in endSwitching that only restores input.
			if(current_instrument_i == switching_i){
				canvas.drawText("CANCEL", 120f, 383f, G.textpaintLowerButton);
			}else{
				canvas.drawText("SWITCH", 120f, 383f, G.textpaintLowerButton);
			}
		}else{
			if(touchable){
				//draw buttons
				if(canAttack()){
					G.draw(G.button_battle, canvas, G.battle_button1_rect.left, G.battle_button1_rect.top);
				}else{
					G.draw(G.button_battle_unable, canvas, G.battle_button1_rect.left, G.battle_button1_rect.top);
				}
				if(gameThread.itemSystem.canBeAccessedFromScreen(G.SCREEN.BATTLE)){
					G.draw(G.button_battle, canvas, G.battle_button2_rect.left, G.battle_button2_rect.top);
				}else{
					G.draw(G.button_battle_unable, canvas, G.battle_button2_rect.left, G.battle_button2_rect.top);
				}
				G.draw(G.button_battle, canvas, G.battle_button3_rect.left, G.battle_button3_rect.top);
				G.draw(G.button_battle, canvas, G.battle_button4_rect.left, G.battle_button4_rect.top);
				gameThread.drawShowPress();
				G.draw(G.battle_buttons_overlay, canvas, 4, 359);
			}
		}
	}
	
	/**
	 * Attacks are only allowed while the current slot's duel is still undecided.
	 */
	public boolean canAttack(){
		return instrument_modes[current_instrument_i] == 0;
	}
	
	/**
	 * Each open attack gets a row 43 px below the previous one; its box is greyed out when
	 * canDoAttack says the player cannot afford it.
	 */
	public void drawAttackChoosing(Canvas canvas){
		G.draw(G.questionbox, canvas, 20, 50);
		canvas.drawText("SELECT ATTACK", 120f, 75f, G.textpaintMediumBlackCenterBold);
		for(int i = 0; i < 6; i++){
			if(attacks_open[i]){
				if(this.canDoAttack(i)){
					G.draw(G.video_selection_box, canvas, G.attack_selection_rects[i].left, G.attack_selection_rects[i].top);
				}else{
					G.draw(G.video_selection_box_unable, canvas, G.attack_selection_rects[i].left, G.attack_selection_rects[i].top);
				}
			}
		}gameThread.drawShowPress();
		
		for(int i = 0; i < 6; i++){
			if(attacks_open[i]){
				canvas.drawText(attack_names[i], 64f, 99f+i*43, G.textpaintMediumBlackLeftBold);
				canvas.drawText(attack_infos1[i], 65f, 113f+i*43, G.textpaintMediumBlackLeft);
				canvas.drawText(attack_infos2[i], 65f, 125f+i*43, G.textpaintMediumBlackLeft);
				canvas.drawText(Integer.toString(attack_costs_n[i]), 184f, 104f+i*43, G.textpaintMediumBlackRightBold);
				G.draw(G.note, canvas, 187, 90+i*43);
				canvas.drawText(Integer.toString(attack_costs_s[i]), 184f, 124f+i*43, G.textpaintMediumBlackRightBold);
				G.draw(G.skillpoint, canvas, 186, 110+i*43);
				G.draw(G.skill_ico_attacks[i], canvas, G.attack_selection_rects[i].left, G.attack_selection_rects[i].top);
			}
		}
	}

	/**
	 * Rival list with one row per remaining band, 23 px apart; the numbering follows the current
	 * order, so it shifts after a band is removed.
	 */
	public void drawStartBattle(Canvas canvas){
		if(!showing_band){
			canvas.drawText("REVENGE LIST:", 120f, 50f, G.textpaintBigBlackCenterBoldBackground);
			canvas.drawText("REVENGE LIST:", 120f, 50f, G.textpaintBigWhiteCenterBold);
		}
		
		for(int i = 0; i < bands.size(); i++){
			G.draw(G.battle_bandslot, canvas, G.battle_band_slots[i].left, G.battle_band_slots[i].top);
			if(bands_that_can_be_challenged[i]){
				G.draw(G.icon_yes, canvas, G.battle_band_slots[i].right + 6, G.battle_band_slots[i].top + 3);
			}else{
				G.draw(G.icon_no, canvas, G.battle_band_slots[i].right + 6, G.battle_band_slots[i].top + 3);
			}
		}
		
		gameThread.drawShowPress();
		
		for(int i = 0; i < bands.size(); i++){
			canvas.drawText(Integer.toString((i+1)), 41f, 86f+i*23, G.textpaintMediumBlackCenterBold);
			canvas.drawText(bands.elementAt(i).name, 71f, 86f+i*23, G.textpaintMediumBlackLeftBold);
		}
		
		if(showing_band){
			G.draw(G.questionbox, canvas, 15, 45);
			canvas.drawText(band_info_band, 120f, 71f, G.textpaintBigBlackCenterBold);
			G.draw(G.start_battle_guys, canvas, 27, 82);
			for(int i = 0; i < 5; i++){
				canvas.drawText(band_info_names[i], 52f, 96f+i*38, G.textpaintMediumBlackLeftBold);
				canvas.drawText(band_info_abilitys[i], 52f, 111f+i*38, G.textpaintMediumBlackLeft);
			}
			
			// The StaticLayout draws at the origin, so the canvas is moved to the text position
			// and moved back afterwards.
			canvas.translate(34f, 280f);
			band_info_layout.draw(canvas);
			canvas.translate(-34f, -280f);
			
			if(canChallengeCurrentlySelectedBand()){
				G.draw(G.lower_screen_button, canvas, G.battle_challenge_button_rect.left, G.battle_challenge_button_rect.top);
			}
			gameThread.drawShowPress();
			// The cooldown message takes priority; the generic refusal shows only when no cooldown
			// is running.
			if(canChallengeCurrentlySelectedBand())	{
				canvas.drawText("CHALLENGE", 120f, 387f, G.textpaintLowerButton);
			}else{
				if(defeat_cooldown_counter > 0){
					canvas.drawText("You must wait " + Integer.toString(defeat_cooldown_counter) + " days", 120f, 385f, G.textpaintMediumBlackCenterBoldBackground);
					canvas.drawText("You must wait " + Integer.toString(defeat_cooldown_counter) + " days", 120f, 385f, G.textpaintMediumWhiteCenterBold);
				}else{
					canvas.drawText("You can't challenge this band", 120f, 385f, G.textpaintMediumBlackCenterBoldBackground);
					canvas.drawText("You can't challenge this band", 120f, 385f, G.textpaintMediumWhiteCenterBold);
				}
			}
		}
	}
	
	/**
	 * A challenge needs the popup to be open, no defeat cooldown running, and the selected band to
	 * be challengeable.
	 */
	public boolean canChallengeCurrentlySelectedBand(){
		return (defeat_cooldown_counter <= 0 && showing_band && bands_that_can_be_challenged[showing_band_i]);
	}
	
	/**
	 * The loop starts at 1 because attack 0 is always open; with no other attack unlocked, a
	 * notice event is shown instead of starting the battle.
	 */
	public void challengeButtonClicked(){
		if(canChallengeCurrentlySelectedBand()){
			gameThread.gameView.gam.playButton1();
			boolean at_least_one_is_open = false;
			for(int i = 1; i < 6; i++){
				if(attacks_open[i]){
					at_least_one_is_open = true;
					break;
				}
			}
			if(at_least_one_is_open){
				startBattle();
			}else{
				gameThread.questionBox.addEvent(new ChallengeWithoutAttacks());
			}
		}
	}
	
	/**
	 * Resets all per-battle state for the band in showing_band_i and fades into the battle screen;
	 * the own HP bars start drawn at 1000 and ease to each slot's real maximum.
	 */
	public void startBattle(){
		touchable = false;
		show_sng_enemy = false;
		show_cre_enemy = false;
		show_cha_enemy = false;
		show_liv_enemy = false;
		show_sta_enemy = false;
		show_pla_enemy = false;
		show_sng_own = false;
		show_cre_own = false;
		show_cha_own = false;
		show_liv_own = false;
		show_sta_own = false;
		show_pla_own = false;
		
		fading_out = false;
		fade_alpha = 180;
		
		first_turn = true;
		enemy_withrawing = false;
		damage_text_moving = false;
		damage_text_dir_right = false;
		taunt_text_moving = false;
		attack_anim_counter = 0;
		
		G.loadSpeedlines();

		enemys_turn = false;
		time_to_wait = 0;
		current_enemy_band = bands.elementAt(showing_band_i);
		for(int i = 0; i < 5; i++){
			if(gameThread.band.getMember(i).tough){
				hps_max[i] = 1250;
			}else if(gameThread.band.getMember(i).weak){
				hps_max[i] = 750;
			}else{
				hps_max[i] = 1000;
			}
			
			artist_slots[i] = gameThread.band.getMember(i);
			hps[i] = hps_max[i];
			instrument_modes[i] = 0;
			draw_hps[i] = 1000;
			gameThread.band.getMember(i).mode = 0;
			// reset() is called and the status and bonus fields are also cleared explicitly below,
			// the same as end() does.
			current_enemy_band.getMember(i).reset();

		}
		for(int i = 0; i < 5; i++){
			gameThread.band.getMember(i).confused = false;
			gameThread.band.getMember(i).paralyzed = false;
			gameThread.band.getMember(i).calcEffectiveAbilities();
			// Label band bonus 6 lowers rival starting HP by that percentage: a bonus of 10 gives
			// (90*1000)/100 = 900, while hp_draw starts at 1000, so the bar visibly drops at the
			// start.
			current_enemy_band.getMember(i).hp = ((100 - gameThread.band.getLabelBandBonus(6)) * 1000)/100;
			current_enemy_band.getMember(i).hp_draw = 1000;
			current_enemy_band.getMember(i).confused_time = 0;
			current_enemy_band.getMember(i).paralyzed_time = 0;
			current_enemy_band.getMember(i).charisma_bonus_time = 0;
			current_enemy_band.getMember(i).creativity_bonus_time = 0;
			current_enemy_band.getMember(i).live_bonus_time = 0;
			current_enemy_band.getMember(i).playing_bonus_time = 0;
			current_enemy_band.getMember(i).songwriting_bonus_time = 0;
			current_enemy_band.getMember(i).stamina_bonus_time = 0;
			current_enemy_band.getMember(i).charisma_bonus = 0;
			current_enemy_band.getMember(i).creativity_bonus = 0;
			current_enemy_band.getMember(i).live_bonus = 0;
			current_enemy_band.getMember(i).playing_bonus = 0;
			current_enemy_band.getMember(i).songwriting_bonus = 0;
			current_enemy_band.getMember(i).stamina_bonus = 0;
		}
		current_instrument_i = 0;
		
		notepoints = 0;
		skillpoints = 0;
		
		speed_line_background_x1 = 0;
		// The tiles start 480 px apart so that one always covers the screen while the other wraps.
		speed_line_background_x2 = 480;
		speed_line_background_y = 135;
		speed_line_background_dx = -20;
		artist_x = artist_place_x;
		artist_y = artist_place_y;
		silhuet_x = silhuet_place_x;
		changing_instrument = false;
		for(int i = 0; i < 10; i++){
			speed_lines_x[i] = speed_lines_start_x;
			speed_lines_y[i] = H.getRandomInt(136, 262);
		}
		alpha = 255;
		// The taunt paint's alpha is the inverse of the background alpha, so with alpha at 255 the
		// taunt text starts invisible.
		taunt_text_paint.setAlpha(255-alpha);

		gameThread.fadeOut(G.SCREEN.BATTLE, true);
	}
	
	/**
	 * Adds the battle's particle effect when entering the battle screen.
	 */
	public void goToBattleScreen(){
		gameThread.particleSystem.addBattleTopic();
	}
	
	/**
	 * Per-frame step: particles, scrolling, HP easing, slot sliding, recoil and withdraw motion,
	 * the taunt timeline, and finally the time_to_wait countdown that drives newTurn.
	 */
	public void update(){
		gameThread.particleSystem.update();
		
		artist_slots[current_instrument_i].updateGraphics();
		
		speed_line_background_x1 += speed_line_background_dx;
		speed_line_background_x2 += speed_line_background_dx;
		int dif2;
		for(int i = 0; i < 5; i++){
			if(draw_hps[i] != hps[i]){
				dif2 = hps[i] - draw_hps[i];
				// Gaps above 20 close by a tenth per frame and smaller gaps by 1; for example,
				// 1000 to 600 moves by -40, then -36, and so on, without ever overshooting.
				if(dif2 > 20 || dif2 < -20){
					dif2 = dif2/10;
				}else if(dif2 > 0){
					dif2 = 1;
				}else{
					dif2 = -1;
				}
				draw_hps[i] += dif2;
			}
			int current_hp = current_enemy_band.getMember(i).hp;
			int current_hp_draw = current_enemy_band.getMember(i).hp_draw;
			if(current_hp_draw != current_hp){
				dif2 = current_hp - current_hp_draw;
				if(dif2 > 20 || dif2 < -20){
					dif2 = dif2/10;
				}else if(dif2 > 0){
					dif2 = 1;
				}else{
					dif2 = -1;
				}
				current_enemy_band.getMember(i).hp_draw += dif2;
			}
		}
		// With dx -20, a tile reaches -480 after 24 frames, when the other tile is at 0, and jumps
		// to 480 to follow behind it.
		if(speed_line_background_x1 <= -480){
			speed_line_background_x1 = 480;
		}
		if(speed_line_background_x2 <= -480){
			speed_line_background_x2 = 480;
		}
		
		for(int i = 0; i < 10; i++){
			speed_lines_x[i] += speed_lines_dx[i];
			if(speed_lines_x[i] < speed_lines_limit_x){
				speed_lines_y[i] = H.getRandomInt(136, 262);
				speed_lines_x[i] = speed_lines_start_x;
			}
		}
		// The outgoing artist moves 40 px and the silhouette 50 px per frame; the incoming pair
		// starts 240 px out, so it arrives after six frames, and then the slot index changes and
		// the turn order is decided.
		if(changing_instrument){
			artist_x -= 40;
			silhuet_x -= 50;
			next_artist_x -= 40;
			next_silhuet_x -= 40;
			if(next_artist_x <= artist_place_x){
				silhuet_x = silhuet_place_x;
				artist_x = artist_place_x;
				current_instrument_i = next_instrument_i;
				changing_instrument = false;
				afterInstrumentChange();
			}
		}
		updateDamageText();
		if(!taunt_text_moving){
			if(alpha_decreasing){
				alpha -= 15;
				if(alpha <= 0){
					alpha = 0;
					alpha_decreasing = false;
				}
			}else{
				alpha += 15;
				if(alpha > 255){
					alpha = 255;
				}
			}
		}
		// Recoil after a rival hit: the silhouette moves left 5 px per frame until it is 30 px
		// from home, then moves back 5 px per frame.
		if(enemy_moving_left){
			silhuet_x -= 5;
			if(silhuet_place_x-silhuet_x >= 30){
				enemy_moving_left = false;
			}
		}else{
			if(silhuet_x != silhuet_place_x){
				silhuet_x += 5;
			}
		}
		if(attack_anim_counter > 0){
			attack_anim_counter -= 1;
		}
		// At 5 px per frame the silhouette leaves the screen past x 400; the slot then counts as
		// won and newTurn continues the visit.
		if(enemy_withrawing){
			silhuet_x += 5;
			if(silhuet_x > 400){
				instrument_modes[current_instrument_i] = 1;
				enemy_withrawing = false;
				enemys_turn = true;
				newTurn();
			}
		}

		// Stepping 15 per frame for 19 frames takes alpha from 255 to 0, so the taunt text fully
		// appears, and it fades out again during frames 41-59.
		if(taunt_text_moving){
			taunt_text_alpha_time += 1;
			if(taunt_text_alpha_time < 30 && taunt_text_alpha_time > 10){
				alpha -= 15;
				if(alpha < 0){
					alpha = 0;
				}
			}else if(taunt_text_alpha_time > 40 && taunt_text_alpha_time < 60){
				alpha += 15;
				if(alpha > 255){
					alpha = 255;
				}
			}else if(taunt_text_alpha_time > 60){
				taunt_text_moving = false;
			}
			taunt_text_paint.setAlpha(255-alpha);
		}
		
		// The taunt countdown only ticks while time_to_wait is running; doTauntEffects sets 30 and
		// 80, so the effect lands at frame 30 and the next turn starts at frame 80.
		if(time_to_wait > 0){
			time_to_wait = time_to_wait - 1;
			if(time_to_wait_before_doing_taunt_results > 0){
				time_to_wait_before_doing_taunt_results = time_to_wait_before_doing_taunt_results - 1;
				if(time_to_wait_before_doing_taunt_results == 0){
					doTauntResults();
				}
			}

			if(time_to_wait <= 0){
				newTurn();
			}
		}
	}
	
	/**
	 * Moves the damage number 10 px per frame and stops showing it once it has left the screen
	 * (right of 300 or left of -120).
	 */
	public void updateDamageText(){
		if(damage_text_moving){
			if(damage_text_dir_right){
				damage_text_x += 10;
				if(damage_text_x > 300){
					damage_text_moving = false;
				}
			}else{
				damage_text_x -= 10;
				if(damage_text_x < -120){
					damage_text_moving = false;
				}
			}
			
		}
	}
	
	/**
	 * Picks the rival's move from a roll between 1 and 100: up to 10 is a paralyzing taunt, up to
	 * 25 a confusing taunt, and anything higher an attack.
	 */
	public void enemyMove(){
		EnemyArtist ea = current_enemy_band.getMember(current_instrument_i);
		Artist own_artist = artist_slots[current_instrument_i];
		/*--------- choose move ------------*/
		enemys_turn = false;
		int rand = H.getRandomInt(1, 100);
		if(rand <= 10){ //paralyzing taunt
			time_to_wait = 40;
			show_cha_enemy = true;
			show_cha_own = true;
			// The taunt lands when the rival's charisma plus a random roll beats the own charisma
			// plus a random roll; Earplugs then turn a landed taunt into a blocked one.
			if(own_artist.getEffectiveCharisma() + H.getRandomInt(0, 100) < ea.getEffectiveCharisma() + H.getRandomInt(0, 100))   {
				if(own_artist.getAccessory() != null){
					if(own_artist.getAccessory() instanceof Earplugs){
						doTauntEffects(true, false, false, true);//taunt blocked by earplugs
					}else{
						doTauntEffects(true, false, true, false);//taunt success
					}
				}else{
					doTauntEffects(true, false, true, false);//taunt success
				}
			}else{
				doTauntEffects(true, false, false, false);//taunt fail
			}
		}else if(rand <= 25){
			show_cha_enemy = true;
			show_cha_own = true;
			time_to_wait = 40;
			if(own_artist.getEffectiveCharisma() + H.getRandomInt(0, 100) < ea.getEffectiveCharisma() + H.getRandomInt(0, 100))   {
				if(own_artist.getAccessory() != null){
					if(own_artist.getAccessory() instanceof Earplugs){
						doTauntEffects(false, false, false, true);//taunt blocked by earplugs
					}else{
						doTauntEffects(false, false, true, false);//taunt success
					}
				}else{
					doTauntEffects(false, false, true, false);//taunt success
				}
			}else{
				doTauntEffects(false, false, false, false);//taunt fail
			}
			
		}else{
			show_pla_enemy = true;
			show_sta_own = true;
			//do attack
			playAttackSounds(current_instrument_i, true);
			time_to_wait = 40;
			// The rival band's attacks value is its roll count, scaled by difficulty: 700 becomes
			// 525 on level 0 and 875 on level 2.
			int plays = current_enemy_band.attacks;
			
			if(gameThread.v.difficulty_level == 0){
				plays = (int) (plays * .75);
			}else if(gameThread.v.difficulty_level == 2){
				plays = (int) (plays * 1.25);
			}
			// The argument types select the rival-attacks-own overload of getDamage, so the result
			// lies between 0 and plays.
			int damage = this.getDamage(plays, current_enemy_band.getMember(current_instrument_i), artist_slots[current_instrument_i]);
			damage(false, current_instrument_i, damage);//own artist damaged
			damage_text = Integer.toString(damage);
			damage_text_moving = true;
			damage_text_dir_right = false;
			// The rival's damage number enters from the right at x 340 and flies left.
			damage_text_x = 340;
			alpha_decreasing = true;
			enemy_moving_left = true;
		}
	}
	
	/**
	 * Applies a hit to slot enemyi: for an own hit it also starts the pause, the solo animation
	 * and the right-flying text, and clamps rival HP at 0; a rival hit only lowers hps, clamps it
	 * at 0 and puffs smoke when the artist drops.
	 */
	public void damage(boolean from_own, int enemyi, int damage){
		gameThread.tutorialSystem.showTutorialBattleAttack(!from_own);
		if(from_own){
			time_to_wait = 40;
			attack_anim_counter = 30;
			damage_text = Integer.toString(damage);
			damage_text_moving = true;
			damage_text_dir_right = true;
			touchable = false;
			damage_text_x = -100;
			alpha_decreasing = true;
			current_enemy_band.getMember(enemyi).addHp(-damage);
			if(current_enemy_band.getMember(enemyi).hp <= 0){
				current_enemy_band.getMember(enemyi).hp = 0;
			}
		}else{
			hps[enemyi] -= damage;
			if(hps[enemyi] <= 0){
				hps[enemyi] = 0;
				gameThread.particleSystem.addSmokepuffs(particle_x, particle_y + 20);
			}
		}
	}
	
	/**
	 * Only starts the fade; drawBattle calls end() once the overlay is opaque.
	 */
	public void startToEndBattle(){
		fading_out = true;
		fade_alpha = 0;
	}
	
	/**
	 * Settles the battle: gp totals instrument_modes, so 3 won and 2 lost slots give 1, and the
	 * fought band's members are reset whether the battle is won or lost.
	 */
	public void end(){
		touchable = false;
		gameThread.particleSystem.clear();
		int gp = 0;
		for(int i = 0; i < 5; i++){
			gp += instrument_modes[i];
		}
		for(int i = 0; i < 5; i++){
			gameThread.band.getMember(i).confused = false;
			gameThread.band.getMember(i).paralyzed = false;
			gameThread.band.getMember(i).calcEffectiveAbilities();
			// These resets must come before removeElementAt below, because after removal
			// showing_band_i points at a different band.
			bands.elementAt(showing_band_i).getMember(i).hp = 1000;
			bands.elementAt(showing_band_i).getMember(i).confused_time = 0;
			bands.elementAt(showing_band_i).getMember(i).paralyzed_time = 0;
			bands.elementAt(showing_band_i).getMember(i).charisma_bonus_time = 0;
			bands.elementAt(showing_band_i).getMember(i).creativity_bonus_time = 0;
			bands.elementAt(showing_band_i).getMember(i).live_bonus_time = 0;
			bands.elementAt(showing_band_i).getMember(i).playing_bonus_time = 0;
			bands.elementAt(showing_band_i).getMember(i).songwriting_bonus_time = 0;
			bands.elementAt(showing_band_i).getMember(i).stamina_bonus_time = 0;
			bands.elementAt(showing_band_i).getMember(i).charisma_bonus = 0;
			bands.elementAt(showing_band_i).getMember(i).creativity_bonus = 0;
			bands.elementAt(showing_band_i).getMember(i).live_bonus = 0;
			bands.elementAt(showing_band_i).getMember(i).playing_bonus = 0;
			bands.elementAt(showing_band_i).getMember(i).songwriting_bonus = 0;
			bands.elementAt(showing_band_i).getMember(i).stamina_bonus = 0;
		}
		// Difficulty 0 needs gp 1, difficulty 1 needs 3, and difficulty 2 needs 5, which only all
		// five slots won can reach.
		int points_needed_for_victory = 1;
		if(gameThread.v.difficulty_level == 1){
			points_needed_for_victory = 3;
		}else if(gameThread.v.difficulty_level == 2){
			points_needed_for_victory = 5;
		}
		if(gp >= points_needed_for_victory){
			gameThread.playSoundNow(6);
			gameThread.band.addTalkBubbleToRandomArtist(G.getRandomStringBattleSuccess());
			String openned_text = "error";
			if(bands.elementAt(showing_band_i).city_to_open_i != -1){
				openned_text = gameThread.band.city_names[bands.elementAt(showing_band_i).city_to_open_i];
				gameThread.band.city_open[bands.elementAt(showing_band_i).city_to_open_i] = true;
			}
			int fans = bands.elementAt(showing_band_i).fan_prize;
			// A gp of exactly 3 multiplies the prize by 1.15 and any other winning gp by 1.3; the
			// compound assignment truncates back to int, so 500 becomes 650.
			if(gp == 3){
				fans *= 1.15;
			}else{
				fans *= 1.3;
			}
			
			gameThread.band.addLeveluppoints(1);
			gameThread.band.addMood(1);
			// The beaten band leaves the list, so later bands shift down one index.
			bands.removeElementAt(showing_band_i);
			gameThread.band.bad_confidence = false;
			gameThread.problemSystem.deactivateProblem(5, null);
			gameThread.band.good_confidence = true;
			gameThread.problemSystem.activateProblem(6, null);
			gameThread.band.confidence_counter = 180;
			// When no rivals remain, the final report is shown and the year decides whether
			// difficulty unlocks and achievements are granted.
			if(bands.size() > 0){
				String b_text = "You have won the battle! By showing your superiority, you have becomed more famous, gained some new fans and improved you band's mood. ";
					b_text = b_text.concat(openned_text).concat(" has now been unlocked. You have a also gotten one development point.");
				gameThread.questionBox.addEvent(new BattleReport(b_text, "BATTLE REPORT"));
			}else{
				if(gameThread.calendar.year < 2010){
					gameThread.questionBox.addEvent(new BattleReport(
							"Congratulations! You have defeated all the bands and achieved everything that a rock band can while doing that. Your revenge is now complete! You can still keep on playing until year 2010.", 
							"BATTLE REPORT"));
					if(gameThread.v.difficulty_level == 0){
						gameThread.unlockAchievement(0);
						if(!gameThread.gameView.gam.hard_unlocked){
							gameThread.questionBox.addEvent(new BasicText("Hard difficulty level has now been unlocked!", "NEW DIFFICULTY LEVEL"));
							gameThread.gameView.gam.unlockHard();
						}
					}else if(gameThread.v.difficulty_level == 1){
						gameThread.unlockAchievement(1);
						if(!gameThread.gameView.gam.insane_unlocked){
							gameThread.questionBox.addEvent(new BasicText("Insane difficulty level has now been unlocked!", "NEW DIFFICULTY LEVEL"));
							gameThread.gameView.gam.unlockInsane();
							gameThread.gameView.gam.unlockHard();
						}
					}else{
						gameThread.unlockAchievement(2);
					}
					if(gameThread.calendar.getYearInt() < 2000){gameThread.unlockAchievement(3);}
					// These two achievements depend on flags set during the game, for example
					// useCure and similar items set player_has_used_stims.
					if(gameThread.v.game_is_applicable_for_achievements && !gameThread.memberSystem.player_has_kicked_someone_out){gameThread.unlockAchievement(4);}
					if(gameThread.v.game_is_applicable_for_achievements && !gameThread.itemSystem.player_has_used_stims){gameThread.unlockAchievement(5);}
				}else{
					gameThread.questionBox.addEvent(new BattleReport(
							"Congratulations! You have defeated all the bands and therefore your revenge is complete! However, in order to unlock new difficulty levels and achievements, you must do this before year 2010.", 
							"BATTLE REPORT"));
				}
			}
			gameThread.band.addFans(fans);
			gameThread.band.addFame(fans);
		}else{
			gameThread.playSoundNow(1);
			gameThread.band.addTalkBubbleToRandomArtist(G.getRandomStringBattleFail());
			gameThread.questionBox.addEvent(new BattleReport("You have lost the battle! Because of this, you have lost the respect and support of some of your fans. This humiliation has also weakened your band's mood.", "BATTLE"));
			gameThread.band.addMood(-1);
			gameThread.band.addFans(-gameThread.band.getFansLevel() * 50);
			defeat_cooldown_counter = 90;
			gameThread.band.good_confidence = false;
			gameThread.problemSystem.deactivateProblem(6, null);
			gameThread.band.bad_confidence = true;
			gameThread.problemSystem.activateProblem(5, null);
			gameThread.band.confidence_counter = 180;
		}
		gameThread.stopMusic();
		if(gameThread.songSystem.making_songs){
			gameThread.playMusic(4);
		}
		// Saving after every battle means the removed band and the cooldown persist.
		gameThread.startToSaveGame(true);
	}

	/**
	 * Ends the battle when no slot is undecided; otherwise it steps forward with wrap-around to
	 * the first slot that is not lost. For example, from 3 with modes [0,-1,0,0,-1] it skips 4 and
	 * picks 0, and if it comes back to the same slot it continues without the slide.
	 */
	public void nextInstrument(){
		// Live skill is highlighted because afterInstrumentChange compares it to pick who moves
		// first.
		show_liv_enemy = true;
		show_liv_own = true;
		touchable = false;
		if(this.timeToEnd()){
			startToEndBattle();
		}else{
			int old = current_instrument_i;
			next_instrument_i = current_instrument_i;
			for(int i = 0; i < 5; i++){
				next_instrument_i++;
				if(next_instrument_i > 4){
					next_instrument_i = 0;
				}
				if(instrument_modes[next_instrument_i] != -1){
					break;
				}
			}
			if(old != next_instrument_i){
				touchable = false;
				changing_instrument = true;
				next_artist_x = artist_place_x+240;
				next_silhuet_x = silhuet_place_x+240;
				gameThread.playSoundNow(80);
			}else{
				this.afterInstrumentChange();
			}
		}
	}
	
	/**
	 * The own artist moves first when its effective live skill is at least the rival's, so ties
	 * favour the player; otherwise the rival moves after 10 frames.
	 */
	public void afterInstrumentChange(){
		turn_i = 0;
		if(artist_slots[current_instrument_i].getEffectiveLive_skill() >= current_enemy_band.getMember(current_instrument_i).getEffectiveLive_skill()){
			enemys_turn = false;
			newTurn();
			gameThread.tutorialSystem.showTutorialBattleStart(false);
			gameThread.tutorialSystem.showTutorialBattleTurn();
		}else{
			enemys_turn = true;
			time_to_wait = 10;
			gameThread.tutorialSystem.showTutorialBattleStart(true);
		}
	}
	
	/**
	 * Runs each time a move's pause ends: it clears highlights, settles a knocked-out slot, and
	 * otherwise advances turn_i and hands the move to the rival or the player.
	 */
	public void newTurn(){
		show_sng_enemy = false;
		show_cre_enemy = false;
		show_cha_enemy = false;
		show_liv_enemy = false;
		show_sta_enemy = false;
		show_pla_enemy = false;
		show_sng_own = false;
		show_cre_own = false;
		show_cha_own = false;
		show_liv_own = false;
		show_sta_own = false;
		show_pla_own = false;
		// Rival HP is checked first, so if both sides are at 0 the slot is won; the withdraw
		// animation in update finishes the turn.
		if(instrument_modes[current_instrument_i] == 0){
			if(current_enemy_band.getMember(current_instrument_i).hp <= 0){
				gameThread.playSoundNow(87);
				enemy_withrawing = true;
				enemys_turn = false;
				return;
			}else if(hps[current_instrument_i] <= 0){
				instrument_modes[current_instrument_i] = -1;
				nextInstrument();
				return;
			}
		}
		turn_i++;
		if(turn_i == 3){
			updateEffects();
			if(timeToEnd()){
				startToEndBattle();
			}else{
				nextInstrument();
			}
		}else{
			// A paralyzed rival, or a slot that is no longer undecided, skips the rival move by
			// recursing with the player's turn, which still counts toward turn_i.
			if(enemys_turn){
				if(instrument_modes[current_instrument_i] == 0){
					if(current_enemy_band.getMember(current_instrument_i).paralyzed_time > 0){
						enemys_turn = false;
						newTurn();
					}else{
						enemyMove();
					}
				}else{
					enemys_turn = false;
					newTurn();
				}
			}else{
				// A paralyzed own artist loses its move: input stays locked and the rival gets the
				// turn after 5 frames.
				if(artist_slots[current_instrument_i].paralyzed){
					time_to_wait = 5;
					enemys_turn = true;
				}else{
					touchable = true;
				}
			}
		}
	}
	
	/**
	 * Returns false during the fade-out so a second fade is not started; otherwise it is true only
	 * when no slot is still undecided.
	 */
	public boolean timeToEnd(){
		if(fading_out){
			return false;
		}
		for(int i = 0; i < 5; i++){
			if(instrument_modes[i] == 0){
				return false;
			}
		}
		return true;
	}

	/**
	 * Opens the attack menu; the actual checks on which attacks can be used happen in
	 * clickWhileChoosingAttack.
	 */
	public void attackButtonClicked(){
		if(touchable && instrument_modes[current_instrument_i] != 1){
			gameThread.playSoundNow(51);
			choosing_attack = true;
		}
	}
	
	/**
	 * Runs once per slot visit and only for the current slot's pair, so effect durations count
	 * visits to that slot: a confusion set to 3 clears on the third visit end.
	 */
	public void updateEffects(){
		EnemyArtist ea = current_enemy_band.getMember(current_instrument_i);
		if(ea.charisma_bonus_time > 0){
			ea.charisma_bonus_time -= 1;
			if(ea.charisma_bonus_time <= 0){
				ea.charisma_bonus = 0;
			}
		}
		if(ea.creativity_bonus_time > 0){
			ea.creativity_bonus_time -= 1;
			if(ea.creativity_bonus_time <= 0){
				ea.creativity_bonus = 0;
			}
		}
		if(ea.songwriting_bonus_time > 0){
			ea.songwriting_bonus_time -= 1;
			if(ea.songwriting_bonus_time <= 0){
				ea.songwriting_bonus = 0;
			}
		}
		if(ea.live_bonus_time > 0){
			ea.live_bonus_time -= 1;
			if(ea.live_bonus_time <= 0){
				ea.live_bonus = 0;
			}
		}
		if(ea.playing_bonus_time > 0){
			ea.playing_bonus_time -= 1;
			if(ea.playing_bonus_time <= 0){
				ea.playing_bonus = 0;
			}
		}
		if(ea.stamina_bonus_time > 0){
			ea.stamina_bonus_time -= 1;
			if(ea.stamina_bonus_time <= 0){
				ea.stamina_bonus = 0;
			}
		}
		if(ea.paralyzed_time > 0){
			ea.paralyzed_time -= 1;
		}
		if(ea.confused_time > 0){
			ea.confused_time -= 1;
		}
		Artist aa = artist_slots[current_instrument_i];
		if(aa.confused){
			aa.confused_counter -= 1;
			if(aa.confused_counter <= 0){
				aa.confused = false;
				aa.calcEffectiveAbilities();
			}
		}
		if(aa.paralyzed){
			aa.paralyzed_counter -= 1;
			if(aa.paralyzed_counter <= 0){
				aa.paralyzed = false;
			}
		}
	}
	
	/**
	 * Handles the first attack box that contains the tap; locked or unaffordable attacks are
	 * ignored and the menu stays open, while costs are paid after doAttack runs.
	 */
	public void clickWhileChoosingAttack(int clicked_x, int clicked_y){
		for(int i = 0; i < 6; i++){
			if(G.attack_selection_rects[i].contains(clicked_x, clicked_y)){
				if(attacks_open[i]){
					if(canDoAttack(i)){
						doAttack(i);
						notepoints -= attack_costs_n[i];
						skillpoints -= attack_costs_s[i];
						choosing_attack = false;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Opens the item screen with the consumables shown; the chosen item then calls back into one
	 * of the use* methods below.
	 */
	public void itemButtonClicked(){
		if(touchable && gameThread.itemSystem.canBeAccessedFromScreen(G.SCREEN.BATTLE)){
			gameThread.playSoundNow(68);
			gameThread.goToItemsScreen();
			gameThread.itemSystem.showConsumable();
		}
	}
	
	/**
	 * Picks one of three sounds for the given slot, chosen by a roll from 0 to 2; the male flag
	 * only matters for slot 0.
	 */
	public void playAttackSounds(int pos, boolean male){
		int r = H.getRandomInt(0, 2);
		switch(pos){
		case 0:
			if(male){
				if(r == 0){
					gameThread.playSoundNow(113);
				}else if(r == 1){
					gameThread.playSoundNow(114);
				}else{
					gameThread.playSoundNow(115);
				}
			}else{
				if(r == 0){
					gameThread.playSoundNow(116);
				}else if(r == 1){
					gameThread.playSoundNow(117);
				}else{
					gameThread.playSoundNow(118);
				}
			}
			break;
		case 1:
			if(r == 0){
				gameThread.playSoundNow(110);
			}else if(r == 1){
				gameThread.playSoundNow(111);
			}else{
				gameThread.playSoundNow(112);
			}
			break;
		case 2:
			if(r == 0){
				gameThread.playSoundNow(107);
			}else if(r == 1){
				gameThread.playSoundNow(108);
			}else{
				gameThread.playSoundNow(109);
			}
			break;
		case 3:
			if(r == 0){
				gameThread.playSoundNow(101);
			}else if(r == 1){
				gameThread.playSoundNow(102);
			}else{
				gameThread.playSoundNow(103);
			}
			break;
		case 4:
			if(r == 0){
				gameThread.playSoundNow(104);
			}else if(r == 1){
				gameThread.playSoundNow(105);
			}else{
				gameThread.playSoundNow(106);
			}
			break;
		}
	}
	
	/**
	 * Applies the taunt stored by doTauntEffects and starts the taunt text timeline; a failed
	 * taunt only plays a sound.
	 */
	public void doTauntResults(){
		gameThread.tutorialSystem.showTutorialBattleTaunt(!taunting_taunter_is_own);
		taunt_text_moving = true;
		alpha = 255;
		taunt_text_alpha_time = 0;
		if(!taunting_success){
			gameThread.playSoundNow(85);
		}else{
			gameThread.playSoundNow(81);
			if(taunting_taunter_is_own){//enemy taunted
				EnemyArtist current = current_enemy_band.getMember(current_instrument_i);
				if(taunting_paralyzed){
					current.paralyzed_time = 2;
				}else{
					// Each negative bonus halves a stat with truncation toward zero, so a charisma
					// of 75 gives a bonus of -37; all six bonuses and the confusion last 3 slot
					// visits.
					int bonus = (0 - current.charisma) / 2;
					current.charisma_bonus = bonus;
					current.charisma_bonus_time = 3;
					int bonus2 = (0 - current.creativity) / 2;
					current.creativity_bonus = bonus2;
					current.creativity_bonus_time = 3;
					int bonus3 = (0 - current.songwriting) / 2;
					current.songwriting_bonus = bonus3;
					current.songwriting_bonus_time = 3;
					int bonus4 = (0 - current.playing) / 2;
					current.playing_bonus = bonus4;
					current.playing_bonus_time = 3;
					int bonus5 = (0 - current.stamina) / 2;
					current.stamina_bonus = bonus5;
					current.stamina_bonus_time = 3;
					int bonus6 = (0 - current.live) / 2;
					current.live_bonus = bonus6;
					current.live_bonus_time = 3;
					current.confused_time = 3;
				}
			}else{//own artist taunted
				Artist current = artist_slots[current_instrument_i];
				// Own effects use counters and flags instead, and the abilities are recalculated
				// right away so the shown stats change.
				if(taunting_paralyzed){
					current.paralyzed_counter = 2;
					current.paralyzed = true;
					current.calcEffectiveAbilities();
				}else{
					current.confused_counter = 3;
					current.confused = true;
					current.calcEffectiveAbilities();
				}
			}
		}
	}
	
	/**
	 * Stores the taunt outcome for doTauntResults and pauses 80 frames; the taunter's bubble
	 * appears at once and the reply 20 frames later, with an earplug reply only on a blocked
	 * taunt.
	 */
	public void doTauntEffects(boolean paralyze, boolean from_own, boolean success, boolean earplugs){
		touchable = false;
		time_to_wait = 80;
		gameThread.playSoundNow(84);
		taunting_paralyzed = paralyze;
		taunting_taunter_is_own = from_own;
		taunting_success = success;
		time_to_wait_before_doing_taunt_results = 30;
		if(success){
			if(paralyze){
				taunt_text = "PARALYZED";
			}else{
				taunt_text = "CONFUSED";
			}
		}else{
			taunt_text = "FAILED";
		}
		String speaker1 = "";
		int rand = H.getRandomInt(0, 4);
		switch(rand){
		case 0:
			speaker1 = "We will rock you!";
			break;
		case 1:
			speaker1 = "You have no chance to beat us!";
			break;
		case 2:
			speaker1 = "Your name should be The Losers!";
			break;
		case 3:
			speaker1 = "Give up while you're still alive!";
			break;
		case 4:
			speaker1 = "You will regret challenging us!";
			break;
		}
		String speaker2 = "";
		if(success){
			speaker2 = "Uh...";
		}else{
			if(earplugs){
				speaker2 = "I can't hear you!";
			}else{
				rand = H.getRandomInt(0, 4);
				switch(rand){
				case 0:
					speaker2 = "We're not afraid of you!";
					break;
				case 1:
					speaker2 = "Shut up and fight!";
					break;
				case 2:
					speaker2 = "Is that the best you've got?";
					break;
				case 3:
					speaker2 = "We'll see about that!";
					break;
				case 4:
					speaker2 = "You are badly mistaken, child.";
					break;
				}
			}
		}
		if(from_own){
			gameThread.particleSystem.addTalkBubbleWithDelay(particle_x + 30, particle_y, speaker1, false, 0, 0, false);
			gameThread.particleSystem.addTalkBubbleEnemy(120, 210, speaker2, 20);
		}else{
			gameThread.particleSystem.addTalkBubbleEnemy(120, 210, speaker1, 0);
			gameThread.particleSystem.addTalkBubbleWithDelay(particle_x + 30, particle_y, speaker2, false, 0, 20, false);
		}
	}
	
	/**
	 * An attack can be used only when both its skill cost and its note cost are covered.
	 */
	public boolean canDoAttack(int attack_i){
		return attack_costs_s[attack_i] <= skillpoints &&
				attack_costs_n[attack_i] <= notepoints;
	}
	
	/**
	 * Counts how many of plays random rolls the attacker's playing beats the defender's stamina,
	 * with an extra 20 for attacker-trait members, so the damage lies between 0 and plays.
	 */
	public int getDamage(int plays, Artist attacker, EnemyArtist defender){
		int res = 0;
		int bonus = 0;
		if(attacker.attacker){
			bonus = 20;
		}
		for(int i = 0; i < plays; i++){
			if(defender.getEffectiveStamina() + H.getRandomInt(0, 100) < attacker.getEffectivePlaying() + H.getRandomInt(0, 100) + bonus){
				res += 1;
			}
		}
		return res;
	}
	
	/**
	 * The same roll count for rival attacks, without a trait bonus.
	 */
	public int getDamage(int plays, EnemyArtist attacker, Artist defender){
		int res = 0;
		for(int i = 0; i < plays; i++){
			if(defender.getEffectiveStamina() + H.getRandomInt(0, 100) < attacker.getEffectivePlaying() + H.getRandomInt(0, 100)){
				res += 1;
			}
		}
		return res;
	}
	
	/**
	 * Every case hands the next move to the rival; damaging attacks pause 40 frames through
	 * damage() and taunts pause 80 frames through doTauntEffects.
	 */
	public void doAttack(int attack_i){
		touchable = false;
		enemys_turn = true;
		Artist own_artist = artist_slots[current_instrument_i];
		EnemyArtist ea = current_enemy_band.getMember(current_instrument_i);
		switch(attack_i){
		case 0:
			int plays = 200;
			int damage = this.getDamage(plays, own_artist, ea);
			// With a bottle, each damaging attack deals the top of its listed range: 200, 400 or
			// 600.
			if(confidence_bottle){
				damage = 200;
			}
			playAttackSounds(own_artist.getInstrument(), own_artist.male);
			show_sta_enemy = true;
			show_pla_own = true;
			this.damage(true, current_instrument_i, damage);
			break;
		case 1:
			plays = 300;
			damage = this.getDamage(plays, own_artist, ea);
			// The flat +100 here and the +200 below raise the minimum: 300 rolls plus 100 gives
			// 100..400, and 400 rolls plus 200 gives 200..600.
			damage += 100;
			if(confidence_bottle){
				damage = 400;
			}
			show_sta_enemy = true;
			show_pla_own = true;
			playAttackSounds(own_artist.getInstrument(), own_artist.male);
			this.damage(true, current_instrument_i, damage);
			break;
		case 2:
			show_cha_enemy = true;
			show_cha_own = true;
			
			// A taunt attack always lands with a bottle or a taunter-trait member; otherwise it
			// needs the own charisma roll to beat the rival's.
			if(confidence_bottle || own_artist.taunter || ea.getEffectiveCharisma() + H.getRandomInt(0, 100) < own_artist.getEffectiveCharisma() + H.getRandomInt(0, 100)){
				doTauntEffects(false, true, true, false);//taunt success
			}else{
				doTauntEffects(false, true, false, false);//taunt fail
			}
			break;
		case 3:
			plays = 400;
			damage = this.getDamage(plays, own_artist, ea);
			damage += 200;
			show_sta_enemy = true;
			show_pla_own = true;
			if(confidence_bottle){
				damage = 600;
			}
			playAttackSounds(own_artist.getInstrument(), own_artist.male);
			this.damage(true, current_instrument_i, damage);
			break;
		case 4:
			show_cha_enemy = true;
			show_cha_own = true;
			
			if(confidence_bottle || own_artist.taunter || ea.getEffectiveCharisma() + H.getRandomInt(0, 100) < own_artist.getEffectiveCharisma() + H.getRandomInt(0, 100)){
				doTauntEffects(true, true, true, false);//taunt success
			}else{
				doTauntEffects(true, true, false, false);//taunt fail
			}
			break;
		case 5:
			playAttackSounds(own_artist.getInstrument(), own_artist.male);
			show_sta_enemy = true;
			show_pla_own = true;
			// Deals a fixed 666 with no roll, so the bottle has no effect on it.
			plays = 666;
			damage = plays;
			this.damage(true, current_instrument_i, damage);
			break;
		}
		// Clears the bottle after any attack, including ones where it changed nothing.
		confidence_bottle = false;
	}
	
	public void jamButtonClicked(){
		if(touchable){
			touchable = false;
			jam();
		}
	}
	
	/**
	 * Makes 50 rolls against random values from 0 to 110 for creativity (skill points) and
	 * songwriting (note points), so a stat of 55 wins roughly half of them; the totals are capped
	 * at 999 and the rival moves after 20 frames.
	 */
	public void jam(){
		int songwritingpoints = 0;
		int creativitypoints = 0;
		show_sng_own = true;
		show_cre_own = true;
		int creativity = artist_slots[current_instrument_i].getEffectiveCreativity();
		int songwriting = artist_slots[current_instrument_i].getEffectiveSongwriting();
		gameThread.tutorialSystem.showTutorialBattleJam();
		for(int i = 0; i < 50; i++){
			if(creativity > H.getRandomInt(0, 110)){
				creativitypoints += 1;
			}
			if(songwriting > H.getRandomInt(0, 110)){
				songwritingpoints += 1;
			}
		}
		notepoints += songwritingpoints;
		skillpoints += creativitypoints;
		if(notepoints > 999){
			notepoints = 999;
		}
		if(skillpoints > 999){
			skillpoints = 999;
		}
		gameThread.particleSystem.addNote(particle_x, particle_y,
				songwritingpoints, artist_slots[current_instrument_i], true);
		gameThread.particleSystem.addSkillpoint(particle_x, particle_y,
				creativitypoints, artist_slots[current_instrument_i], true);
		time_to_wait = 20;
		artist_slots[current_instrument_i].setAnimationJam();
		enemys_turn = true;
		gameThread.playSoundNow(83);
	}
	
	/**
	 * Reattaches the transient game thread, for example after loading a saved game.
	 */
	public void setGameThread(GameThread gams){
		gameThread = gams;
	}
	/**
	 * Refills the current slot to its maximum HP, but uses up the turn: the rival moves after 50
	 * frames.
	 */
	public void usePainkillers(){
		touchable = false;
		time_to_wait = 50;
		gameThread.itemSystem.player_has_used_stims = true;
		enemys_turn = true;
		gameThread.goToBattleScreen(false);
		hps[current_instrument_i] = hps_max[current_instrument_i];
		gameThread.particleSystem.addSmallStars(particle_x, particle_y);
		gameThread.particleSystem.addTalkBubble(particle_x + 40, particle_y, G.getRandomStringStimulant(), false, 0, false);

	}
	
	/**
	 * Clears paralysis and confusion on every slot except members who refuse stimulants, and also
	 * uses up the turn.
	 */
	public void useCure(){
		touchable = false;
		time_to_wait = 50;
		gameThread.itemSystem.player_has_used_stims = true;
		enemys_turn = true;
		gameThread.goToBattleScreen(false);
		gameThread.particleSystem.addSmallStars(particle_x, particle_y);
		gameThread.particleSystem.addTalkBubble(particle_x + 40, particle_y, G.getRandomStringStimulant(), false, 0, false);
		for(int i = 0; i < 5; i++){
			if(!artist_slots[i].refuses_stimulants){
				artist_slots[i].paralyzed = false;
				artist_slots[i].confused = false;
				artist_slots[i].calcEffectiveAbilities();
			}
		}
	}
	
	/**
	 * Sets no wait and no rival turn, so the player keeps the move and the boost applies to the
	 * next attack.
	 */
	public void useConfidenceBottle(){
		gameThread.itemSystem.player_has_used_stims = true;
		gameThread.goToBattleScreen(false);
		confidence_bottle = true;
		gameThread.particleSystem.addTalkBubble(particle_x + 40, particle_y, G.getRandomStringStimulant(), false, 0, false);

	}

	/**
	 * Enters switching mode like switchButtonClicked, but without the touchable check or the
	 * sound, because it is reached from the item screen.
	 */
	public void useSwitch(){
		gameThread.goToBattleScreen(false);
		switching = true;
		switching_i = current_instrument_i;
	}
	
	/**
	 * Marks every slot as lost, so gp is -5 and end() reports a defeat on any difficulty.
	 */
	public void giveUp() {
		for(int i = 0; i < 5; i++){
			instrument_modes[i] = -1;
		}
		startToEndBattle();
	}
	
	/**
	 * Moves the active artist, with its HP and maximum, into the cursor slot, while
	 * instrument_modes and the rival stay with their slots. The switch uses up the move: a won
	 * target slot goes to turn_i 2 so the visit ends, and any other slot goes to turn_i 0 so the
	 * rival moves next.
	 */
	public void endSwitching(){
		touchable = false;
		switching = false;
		if(current_instrument_i != switching_i){
			Artist temp = artist_slots[current_instrument_i];
			artist_slots[current_instrument_i] = artist_slots[switching_i];
			artist_slots[switching_i] = temp;
			int temp2 = hps[current_instrument_i];
			hps[current_instrument_i] = hps[switching_i];
			hps[switching_i] = temp2;
			int temp3 = hps_max[current_instrument_i];
			hps_max[current_instrument_i] = hps_max[switching_i];
			hps_max[switching_i] = temp3;
			// The bars snap to the swapped values instead of easing, which would otherwise animate
			// the HP of both slots.
			for(int i = 0; i < 5; i++){
				draw_hps[i] = hps[i];
			}
			draw_switch_end = true;
			
			if(instrument_modes[current_instrument_i] == 1){
				turn_i = 2;
			}else{
				turn_i = 0;
			}
			gameThread.playSoundNow(82);
			time_to_wait = 10;
			enemys_turn = true;
		}else{
			touchable = true;
		}
	}

	/**
	 * Moves the switching cursor forward with wrap-around, skipping lost slots; if every other
	 * slot is lost it returns to where it started.
	 */
	public void switchNext() {
		for(int i = 0; i < 5; i++){
			current_instrument_i += 1;
			if(current_instrument_i > 4){
				current_instrument_i = 0;
			}
			if(instrument_modes[current_instrument_i] != -1){
				break;
			}
		}
	}

	/**
	 * The same as switchNext but moving backward, wrapping from 0 to 4.
	 */
	public void switchPrev() {
		for(int i = 0; i < 5; i++){
			current_instrument_i -= 1;
			if(current_instrument_i < 0){
				current_instrument_i = 4;
			}
			if(instrument_modes[current_instrument_i] != -1){
				break;
			}
		}
	}

	/**
	 * Adds 20 notes and 20 skill points, capped at 999, without using up the turn.
	 */
	public void useTape() {
		gameThread.itemSystem.player_has_used_stims = true;
		gameThread.goToBattleScreen(false);
		notepoints += 20;
		skillpoints += 20;
		if(notepoints > 999){
			notepoints = 999;
		}
		if(skillpoints > 999){
			skillpoints = 999;
		}
		gameThread.particleSystem.addTalkBubble(particle_x + 40, particle_y, G.getRandomStringStimulant(), false, 0, false);
	}

	/**
	 * Starts switching from the current slot; switchNext and switchPrev then move the cursor, and
	 * endSwitching commits the change.
	 */
	public void switchButtonClicked(){
		if(touchable){
			gameThread.playSoundNow(54);
			switching = true;
			switching_i = current_instrument_i;
		}
	}
}
