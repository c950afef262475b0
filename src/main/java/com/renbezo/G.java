/*
 * Holds the game's bitmaps, touch rects, layout coordinates, paints and texts as static fields
 * that the other classes read directly, plus helpers that load and draw them. init has to run
 * first: it stores the Resources every load call decodes from and builds the paints. loadImages
 * then decodes the bitmaps kept for the whole run, and defineUI fills every rect and coordinate.
 * The other load methods decode bitmaps on demand, and the unload methods only set those fields
 * back to null. Bars scale a rect's width by value over max, and the text tables and image tables
 * are read by position, so their order must match the enums and codes used to index them.
 */
package com.renbezo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.Locale;
import java.util.Vector;

/**
 * The game's graphics, layout and paints, shared by every system through static members. The
 * layout is on the logical canvas, 240 px wide and 400 px tall; GameThread scales it to the screen.
 * Bitmaps come from res/drawable-nodpi. G.screen is the background of the current screen and is
 * replaced by loadScreen.
 */
public class G {

	/**
	 * Each ordinal indexes SCREEN_IMAGES, so a new screen must go into both lists at the same
	 * position. ACH is ordinal 0, where SCREEN_IMAGES holds a 0 that loadScreen never decodes
	 * because ACH takes its own branch.
	 */
	public enum SCREEN {
		ACH, INTRO, INTERVIEW, END, IMAGE_ACTIONS, MENU, HOME, BAND, AWARDS, ALBUM, SONGS, SKILLS, GENRES, STYLE,
		START_RECORDING, RECORDING_STARTED, SALES, DISCOGRAPHY, PAST_MEMBERS, WON_AWARDS, GENRE, FAME, START_GIG,
		GIG_STARTED, TRAIN, NEWMEMBER, ITEMS, REVIEW, SOLO, START_SOLO, BATTLE, START_BATTLE, START, SELECT_MEMBERS,
		SELECT_GENRE, INPUT_NAME, LOAD, START_MAKING_SONGS, START_MAKING_SONGS0, START_MAKING_SONGS2, CHANGING_MEMBER,
		LABEL
	}

	/**
	 * Fourteen genres. Position in this list is the code, so reordering them shifts every table
	 * read by getCode, such as genrenames and the 14 rows of buttons_genre_choose.
	 */
	public enum GENRE {
		ROCK, PROGRESSIVE, HEAVY, PUNK, GLAM, THRASH, ALTERNATIVE, POWER, DEATH, GRUNGE, GROOVE, INDUSTRIAL, NU, MATH;

		// The code is the genre's index in genrenames and in the per-genre arrays of the systems.
		public static GENRE get(int code) {
			// values() returns a fresh copy of the constants on each call, so every lookup
			// allocates. A code outside 0..13 throws ArrayIndexOutOfBoundsException rather than
			// returning null.
			return values()[code];
		}

		/**
		 * The inverse of get: GENRE.get(g.getCode()) returns g for every genre, because both use
		 * the declaration position.
		 */
		public int getCode() {
			return ordinal();
		}
	}

	// VOCAL..DRUMS are the band slots 0..4.
	public enum INSTRUMENT {
		/**
		 * ANY has ordinal 5, one past the five rows of BASIC_PICS and PORTRAITS, whose indexes
		 * stop at 4.
		 */
		VOCAL, RGUITAR, LGUITAR, BASS, DRUMS, ANY
	}

	/**
	 * A public mutable flag that starts false. No method in this class reads it.
	 */
	public static boolean TESTMODE = false;

	/**
	 * Set by init and passed to every BitmapFactory.decodeResource call, so init must run before
	 * loadImages or any other load method.
	 */
	private static Resources res;
	/**
	 * gameView is stored by init and gameThread by setGameThread. No method in this class reads
	 * either field.
	 */
	private static GameView gameView;
	private static GameThread gameThread;

	// Background of the current screen.
	public static Bitmap screen;
	/**
	 * load_screen is read only by drawLoadScreen. ach_background reaches other code only by being
	 * copied into screen by loadScreen(ACH), so loadAchImages must run before the achievements
	 * screen is loaded, or screen ends up null.
	 */
	private static Bitmap load_screen, ach_background;

	/**
	 * Each bitmap field stays null until loadImages, loadStartScreen or one of the on-demand
	 * loaders assigns it. Drawing a field before its loader has run hands a null bitmap to the
	 * draw helpers.
	 */
	public static Bitmap album_direction_selector_center, album_direction_selector_left, album_direction_selector_right, album_sales, arrow_down, arrow_up;
	public static Bitmap artist_bar_background, artist_bar_selected, artist_icons_for_select_members, artist_portrait, basist_fire_01, basist_fire_02;
	/**
	 * The artist frame fields such as basist_normal_02 are filled only by loadArtistImages for the
	 * instrument in question. Each kind has no _01 normal frame, and the sleeping, jamming and
	 * fire fields have three names per kind.
	 */
	public static Bitmap basist_fire_03, basist_jamming_01, basist_jamming_02, basist_jamming_03, basist_normal_02, basist_normal_03;
	public static Bitmap basist_sleeping_01, basist_sleeping_02, basist_sleeping_03, battle_1, battle_2, battle_3;
	public static Bitmap battle_ability_selection, battle_bandslot, battle_bandslot_highlight, battle_buttons_overlay, battle_fight, battle_instrument_failed;
	public static Bitmap battle_instrument_selection, battle_instrument_success, battle_red, battle_silhuet_bass, battle_silhuet_drum, battle_silhuet_lguitar;
	public static Bitmap battle_silhuet_rguitar, battle_silhuet_vocal, battle_switching_selection, battle_up_bars, big_star, bluestar;
	public static Bitmap bus, button_2_highlight, button_3_highlight, button_3_unable, button_ach_selected, button_band_selected;
	public static Bitmap button_band_unable, button_battle, button_battle_highlight, button_battle_unable, button_new_single, button_new_single_highlight;
	public static Bitmap button_new_single_unable, button_option, button_option_selected, button_option_unable, button_r_highlight, button_song_useitem_available;
	public static Bitmap button_song_useitem_highlight, button_song_useitem_unavailable, button_start_fb_bmp, button_word_ok, button_word_ok_highlight, card_back_01;
	/**
	 * The four card_lose and card_win fields, like the card_back ones, come from a single resource
	 * per kind. loadImages decodes that resource once per field.
	 */
	public static Bitmap card_back_02, card_back_03, card_back_04, card_lose_01, card_lose_02, card_lose_03;
	public static Bitmap card_lose_04, card_side, card_win_01, card_win_02, card_win_03, card_win_04;
	public static Bitmap city_pop_slot, city_pop_slot_fame2, city_selector, city_slot, city_slot_selected, city_unselector;
	public static Bitmap clock, clock_small, discography_slot, drummer_fire_01, drummer_fire_02, drummer_fire_03;
	public static Bitmap drummer_jamming_01, drummer_jamming_02, drummer_jamming_03, drummer_normal_02, drummer_normal_03, drummer_sleeping_01;
	public static Bitmap drummer_sleeping_02, drummer_sleeping_03, flame, flame_lineout, genre_arrow_down, genre_arrow_up;
	public static Bitmap genre_icon_aggressive, genre_icon_emotional, genre_icon_technical, genre_pop_slot, genre_selection_box, genre_slot;
	public static Bitmap gig_bonus_slot, gig_bonus_slot_unavailable, gig_map_usa, gig_map_world, happiness, heart;
	public static Bitmap help_button, help_button_highlight, help_button_smaller, help_button_smaller_highlight, home, home_01_light;
	public static Bitmap home_button_highlight, home_button_unable, home_front, icon_no, icon_yes, image_action_buttons_overlay;
	public static Bitmap image_action_current_fame, image_action_current_fans, image_action_current_publicity, image_action_current_reputation, image_action_slot_selected, image_action_slot_unable;
	public static Bitmap instr_ico_bass, instr_ico_drums, instr_ico_lguitar, instr_ico_rguitar, instr_ico_vocal, instr_selection_box;
	/**
	 * intro_black1..6 are filled only by loadIntroImages and cleared by unloadIntroImages.
	 * interview_pogressbar is loaded with the permanent images.
	 */
	public static Bitmap interview_pogressbar, intro_black1, intro_black2, intro_black3, intro_black4, intro_black5;
	public static Bitmap intro_black6, inventory_button, inventory_button_blank, inventory_button_blank_highlight, inventory_button_highlight, inventory_button_shop_or_owned;
	public static Bitmap inventory_page, inventory_page_selected, inventory_quickbar, inventory_quickbar_slot_activated, inventory_quickbar_slot_not_available, inventory_quickbar_slot_not_owned;
	public static Bitmap inventory_slot, item_ico_autotune, item_ico_beard, item_ico_bongodrums, item_ico_coffee, item_ico_computer;
	public static Bitmap item_ico_confidencebottle, item_ico_cure, item_ico_drummachine, item_ico_earplugs, item_ico_epicstories, item_ico_fanclub;
	public static Bitmap item_ico_flames, item_ico_gauntlets, item_ico_glasses, item_ico_hat01, item_ico_bat, item_ico_house, item_ico_ironcross;
	public static Bitmap item_ico_jacket, item_ico_label, item_ico_lights, item_ico_luxury, item_ico_mascot, item_ico_mask;
	public static Bitmap item_ico_moodup, item_ico_motorcycle, item_ico_painkillers, item_ico_piano, item_ico_prmanager, item_ico_roadcrew;
	public static Bitmap item_ico_savegame, item_ico_schooluniform, item_ico_smoke, item_ico_stonehenge, item_ico_studio, item_ico_switch;
	public static Bitmap item_ico_symphonicchoir, item_ico_synth, item_ico_talisman, item_ico_tape, item_ico_whiskey, keyboard_highlight_backspace;
	public static Bitmap keyboard_highlight_basic, keyboard_highlight_shift, keyboard_highlight_space, label_button_highlight, label_button_unable, label_slot;
	public static Bitmap label_slot_albumready, learning_bar, leveluppoint, lguitarist_fire_01, lguitarist_fire_02, lguitarist_fire_03;
	public static Bitmap lguitarist_jamming_01, lguitarist_jamming_02, lguitarist_jamming_03, lguitarist_normal_02, lguitarist_normal_03, lguitarist_sleeping_01;
	public static Bitmap lguitarist_sleeping_02, lguitarist_sleeping_03, lightning_01, lightning_02, lower_screen_button, lower_screen_button_selected;
	public static Bitmap menu_button, menu_button_highlight, money, mood_1, mood_2, mood_3;
	public static Bitmap mood_4, mood_5, note, note_black_1, note_black_2, particle_text_background;
	public static Bitmap power_allforone_ico, power_energydrainer_ico, power_energytoresources_ico, power_flames_ico, power_gambler_ico, power_ico_unable;
	public static Bitmap problem_alcohol, problem_badconfidence, problem_badteamspirit, problem_contract, problem_fatique, problem_girlfriend;
	public static Bitmap problem_goldenage, problem_goodconfidence, problem_goodteamspirit, problem_label, problem_lackofinspiration, problem_mainstream;
	public static Bitmap problem_sponsor, problem_studio, problem_ug, questionbox, questionmark_artist_selection, recbar_back;
	public static Bitmap recbar_front, recording_screen_iconbar, recordpoint, reputation_block, rguitarist_fire_01, rguitarist_fire_02;
	public static Bitmap rguitarist_fire_03, rguitarist_jamming_01, rguitarist_jamming_02, rguitarist_jamming_03, rguitarist_normal_02, rguitarist_normal_03;
	public static Bitmap rguitarist_sleeping_01, rguitarist_sleeping_02, rguitarist_sleeping_03, saveinfobox, saveinfobox_highlight, saveinfobox_unable;
	public static Bitmap selection_home_button, selector, selector_slot, selector_slot2, shadow, shadow_big;
	public static Bitmap singer_fire_01, singer_fire_02, singer_fire_03, singer_jamming_01, singer_jamming_02, singer_jamming_03;
	public static Bitmap singer_normal_02, singer_normal_03, singer_sleeping_01, singer_sleeping_02, singer_sleeping_03, single_slot;
	public static Bitmap skill_ico_acoustic, skill_ico_allforone, skill_ico_badmouth, skill_ico_blastbeat, skill_ico_energydrainer, skill_ico_energytoresources;
	public static Bitmap skill_ico_gambler, skill_ico_growling, skill_ico_guitarsolo, skill_ico_hitsongchance, skill_ico_inflames, skill_ico_instrumental;
	public static Bitmap skill_ico_moneymaker, skill_ico_poem, skill_ico_polyrhythmic, skill_ico_rapping, skill_ico_singlematerial, skill_ico_solo;
	public static Bitmap skill_ico_songgenrechanger, skill_ico_timeshifter, skill_ico_timeslower, skill_ico_tourplanner, skill_ico_trendsniffer, skill_ico_xpup, skillpoint;
	public static Bitmap skillpoint_small, smoke_puff, song_ico_lyrics, song_ico_melody, song_ico_rhythm, song_selection_button_highlight;
	public static Bitmap song_selection_texts, songlist_slot, songlist_slot_highlight, songmaking_faster, songmaking_faster_highlight, songmaking_readybox10;
	public static Bitmap songmaking_readybox10_highlight, songmaking_readybox20, songmaking_readybox20_highlight, songmaking_readybox5, songmaking_readybox5_highlight, songmakingartistselection;
	public static Bitmap songmakingbars, songmakingbars10, songmakingbars20, songmakingbars5, songpropertypoint, songstar;
	/**
	 * speed_line1 and speed_lines are filled by loadSpeedlines. The stage images on this line are
	 * permanent.
	 */
	public static Bitmap speed_line1, speed_lines, stage_crowd1, stage_crowd2, stage_crowd3, stage_flame1;
	public static Bitmap stage_flame2, stage_lights, stage_lights2, stage_mascot, stage_mascot_head, stage_mascot_lhand;
	/**
	 * The start_* layers and start_button_highlight are filled by loadStartScreen, which
	 * loadImages also calls. No unload method clears them.
	 */
	public static Bitmap stage_mascot_rhand, stage_stonehenge, star, start_battle_guys, start_bottom, start_button_highlight;
	public static Bitmap start_colors, start_guys_1, start_guys_2, start_guys_3, start_hands, start_menu_button_unable;
	public static Bitmap start_no, start_topic, stat_slot, stat_slot_past, stats_buttons_overlay, style_overlay;
	public static Bitmap style_point_plus, style_point_plus_highlight, style_reset_button, style_reset_button_highlight, style_selector, talkbubble;
	public static Bitmap talkbubble_big, train_plus, training_slot, training_slot_selected, training_slot_unable, unopened;
	public static Bitmap upinfo_bar, video_selection_box, video_selection_box_highlight, video_selection_box_unable, word_slot, word_slot_selection;
	public static Bitmap word_slot_used, z;
	/**
	 * Five standing pictures per instrument, filled by loadAll from the matching row of
	 * BASIC_PICS. Index i is the artist_i that loadArtistImages takes for the same instrument.
	 */
	public static Bitmap[] singer_basic_pics, rguitarist_basic_pics, lguitarist_basic_pics, basist_basic_pics, drummer_basic_pics;
	/**
	 * fire_animation holds 7 references to one decoded bitmap and awards_guy holds 5. rev_grades
	 * has 11 entries, as many as the grades 0..10 of getStringReview, and skill_ico_attacks has 6,
	 * as many as attack_selection_rects.
	 */
	public static Bitmap[] fire_animation, awards_guy, rev_grades, skill_ico_attacks;

	/**
	 * Touch and drawing rects on the 240 x 400 logical canvas. They stay null until defineUI runs,
	 * so any hit test or draw before that reads null.
	 */
	public static Rect autosavebox, battle_button1_rect, battle_button2_rect, battle_button3_rect, battle_button4_rect;
	public static Rect battle_challenge_button_rect, battle_hp_enemy_rect, battle_hp_own_rect, battle_screen_rect, battle_switching_ok_rect;
	public static Rect button_close_end, button_close_rect, button_genre_change, button_genre_change_or_develop, button_gig_start;
	public static Rect button_gig_type_next, button_gig_type_prev, button_image_action, button_image_choose_action, button_make_new_album;
	public static Rect button_r, button_recording_start, button_start_fb, button_start_making_songs2_lyrics, button_start_making_songs2_melody;
	public static Rect button_start_making_songs2_ok, button_start_making_songs2_rhythm, button_start_making_songs_theme_choose, button_start_music, button_start_recording_rect;
	public static Rect button_start_sound, button_word_ok_rect, full_screen_rect, gig_happiness_rect, gig_time_rect;
	public static Rect help_album_publicity, help_album_singles, help_band_charisma, help_band_creativity, help_band_level;
	public static Rect help_band_live, help_band_perk1, help_band_perk2, help_band_playing, help_band_songwriting;
	public static Rect help_band_stamina, help_fame_fame, help_fame_fans, help_fame_popularity, help_fame_reputation;
	public static Rect help_genre_group, help_genre_level, help_genre_popularity, help_newmember_charisma, help_newmember_creativity;
	public static Rect help_newmember_live, help_newmember_perk1, help_newmember_perk2, help_newmember_playing, help_newmember_songwriting;
	public static Rect help_newmember_stamina, help_select_genre_genre_groups, help_select_genre_genre_popularity, help_select_genre_reputation, help_select_members_charisma;
	public static Rect help_select_members_creativity, help_select_members_live, help_select_members_perk1, help_select_members_perk2, help_select_members_playing;
	public static Rect help_select_members_songwriting, help_select_members_stamina, home_button_band_rect, home_button_fame_rect, home_button_gig_rect;
	public static Rect home_button_goals_rect, home_button_items_rect, home_button_market_rect, home_button_skills_rect, home_button_songs_rect;
	public static Rect home_button_special_rect, home_button_style_rect, home_genrebar, home_screen_rect, image_action_fame_bar;
	public static Rect image_fame_bar, image_fans_bar, input_a, input_b, input_back;
	public static Rect input_c, input_d, input_e, input_f, input_g;
	public static Rect input_h, input_heittomerkki, input_i, input_j, input_k;
	public static Rect input_l, input_m, input_n, input_name_ready, input_o;
	public static Rect input_p, input_q, input_r, input_s, input_shift;
	public static Rect input_space, input_t, input_u, input_v, input_w;
	public static Rect input_x, input_y, input_z, interview_cancel, interview_progress_bar;
	public static Rect interview_select_member1, interview_select_member2, interview_select_member3, interview_select_member4, interview_select_member5;
	public static Rect intro_skip, inventory_quickbar_rect, label_screen_help, label_screen_lower_button, manualsavebox;
	public static Rect member_screen_items, member_screen_levelup, member_screen_newartist, member_screen_powers, member_screen_train;
	public static Rect menu_ach_rect, menu_help_rect, menu_load_rect, menu_music_rect, menu_quit_rect;
	public static Rect menu_sounds_rect, menu_start_rect, newmember_screen_recruit, problem_slot_page_changer_rect, recording_ads_selector;
	public static Rect recording_distributor_selector, recording_studio_selector, recording_words_arrow_left, recording_words_arrow_right, select_members_ready_rect;
	public static Rect songmaking_duration_rect, songmaking_faster_button, start_making_songs_direction_help, start_making_songs_genre_help, start_making_songs_theme_help;
	public static Rect start_screen_ach_button, start_screen_load_game_rec, start_screen_new_game_rec, style_reset_button_rect, train_start;
	public static Rect training_progress_rect;
	/**
	 * Array rects are indexed by slot or row number. defineUI fixes their lengths, and callers
	 * must keep their indexes inside those lengths.
	 */
	public static Rect[] album_type_rects, attack_selection_rects, battle_band_slots, battle_up_bar_enemy, battle_up_bar_own;
	public static Rect[] bonus_slot_rects, button_new_single_rects, buttons_genre_choose, buttons_song_prop_right, genre_choose_screen_select_boxes;
	public static Rect[] gig_map_city_bar_rects, gig_map_city_rects, image_action_slots, image_city_bars, image_city_slots;
	public static Rect[] inventory_buttons_use_or_buy, inventory_quickslot_loads, inventory_quickslot_loads2, inventory_quickslot_rects, inventory_show_buttons;
	public static Rect[] inventory_slot_locations, label_screen_abilityhelps, label_screen_album_rects, label_screen_boxes, problem_slots;
	public static Rect[] song_slot_locations, songlist_buttons_item, songlist_buttons_skill, stats_buttons, style_selectors;
	public static Rect[] train_choises, video_selection_rects, word_list_squares;
	/**
	 * An 8 x 7 grid, style_rects[row][column], built by a nested loop in defineUI.
	 */
	public static Rect[][] style_rects;

	/**
	 * Logical-canvas positions that read 0 until defineUI assigns them.
	 */
	public static int home_genre_level_x, home_genre_level_y, home_genre_x, home_genre_y, home_screen_front_y, intro_black1_x;
	public static int intro_black1_y, intro_black2_x, intro_black2_y, intro_black3_x, intro_black3_y, intro_black4_x;
	public static int intro_black4_y, intro_black5_x, intro_black5_y, intro_black6_x, intro_black6_y, inventory_bonus_description_y;
	public static int inventory_description_x, inventory_description_y, inventory_duration_ico_x, inventory_duration_ico_y, inventory_duration_x, inventory_duration_y;
	public static int inventory_icon_x, inventory_icon_y, inventory_name_x, inventory_name_y, inventory_price_x, inventory_price_y;
	public static int inventory_quickbar_info_y, inventory_usecost_ico_x, inventory_usecost_ico_y, inventory_usecost_x, inventory_usecost_y, label_screen_albumreadypic_x;
	public static int label_screen_albumreadypic_y, label_screen_albumreadytext_x, label_screen_albumreadytext_y, label_screen_boxes_dist, label_screen_boxes_text_x, label_screen_boxes_text_y;
	public static int label_screen_level_x, label_screen_level_y, label_screen_mood_x, label_screen_mood_y, label_screen_name_x, label_screen_name_y;
	public static int label_screen_needs_answer_x, label_screen_needs_answer_y, label_screen_needs_text_x, label_screen_needs_text_y, label_screen_profit_answer_x, label_screen_profit_answer_y;
	public static int label_screen_profit_text_x, label_screen_profit_text_y, label_screen_slot_dist, label_screen_slot_x, label_screen_slot_y, member_choose_screen_skill1_y;
	public static int member_choose_screen_skill2_y, member_choose_screen_skill3_y, member_choose_screen_skill4_y, member_choose_screen_skill5_y, member_choose_screen_skill6_y, member_choose_screen_skills_x;
	public static int member_screen_accessory_x, member_screen_accessory_y, member_screen_instrument_x, member_screen_instrument_y, member_screen_level_x, member_screen_level_y;
	public static int member_screen_lvl_up_x, member_screen_lvl_up_y, member_screen_name_x, member_screen_name_y, member_screen_personality1_y, member_screen_personality2_y;
	public static int member_screen_personality_x, member_screen_power_x, member_screen_power_y, member_screen_salary_x, member_screen_salary_y, member_screen_skill1_y;
	public static int member_screen_skill2_y, member_screen_skill3_y, member_screen_skill4_y, member_screen_skill5_y, member_screen_skill6_y, member_screen_skills_x;
	public static int message_max_width, message_x, message_y, newmember_screen_fee_x, newmember_screen_fee_y, newmember_screen_instrument_x;
	public static int newmember_screen_instrument_y, newmember_screen_level_x, newmember_screen_level_y, newmember_screen_name_x, newmember_screen_name_y, newmember_screen_pic_x;
	public static int newmember_screen_pic_y, newmember_screen_salary_x, newmember_screen_salary_y, newmember_screen_skill1_y, newmember_screen_skill2_y, newmember_screen_skill3_y;
	public static int newmember_screen_skill4_y, newmember_screen_skill5_y, newmember_screen_skill6_y, newmember_screen_skills_x, problem_slots_per_page, recording_ads_cost_x;
	public static int recording_ads_cost_y, recording_ads_x, recording_ads_y, recording_distributor_payment_x, recording_distributor_payment_y, recording_distributor_profit_x;
	public static int recording_distributor_profit_y, recording_distributor_x, recording_distributor_y, recording_screen_iconbar_x, recording_screen_iconbar_y, recording_studio_cost_x;
	public static int recording_studio_cost_y, recording_studio_quality_x, recording_studio_quality_y, recording_studio_time_x, recording_studio_time_y, recording_studio_x;
	public static int recording_studio_y, recording_total_cost_x, recording_total_cost_y, song_making_lyrics_x, song_making_lyrics_y, song_making_melody_x;
	public static int song_making_melody_y, song_making_rhythm_x, song_making_rhythm_y, songmaking_bars_x, songmaking_bars_y, songmaking_member_screen_skill1_y;
	public static int songmaking_member_screen_skill2_y, songmaking_member_screen_skill3_y, songmaking_member_screen_skill4_y, songmaking_member_screen_skill5_y, songmaking_member_screen_skill6_y, songmaking_member_screen_skills_x;
	public static int train_cha_bonus_x, train_cha_x, train_cha_y, train_cost_x, train_cost_y, train_cre_bonus_x;
	public static int train_cre_x, train_cre_y, train_liv_bonus_x, train_liv_x, train_liv_y, train_rel_bonus_x;
	public static int train_rel_x, train_rel_y, train_sng_bonus_x, train_sng_x, train_sng_y, train_sta_bonus_x;
	public static int train_sta_x, train_sta_y, upinfo_money_ico_x, upinfo_money_ico_y, upinfo_money_x, upinfo_money_y;
	public static int upinfo_mood_x, upinfo_mood_y, upinfo_record_ico_x, upinfo_record_ico_y, upinfo_record_x, upinfo_record_y;
	public static int upinfo_skillpoint_ico_x, upinfo_skillpoint_ico_y, upinfo_skillpoint_x, upinfo_skillpoint_y, upinfo_time_x, upinfo_time_y;
	/**
	 * city_selectors_x and city_selectors_y have 18 entries, one per gig map city.
	 * inventory_quickbar_info_x has 8, one per quick slot. select_artist_screen_artist_xs has 5
	 * and sponsor_moneys 10.
	 */
	public static int[] city_selectors_x, city_selectors_y, inventory_quickbar_info_x, select_artist_screen_artist_xs, sponsor_moneys;

	/**
	 * Built by definePaints during init, so they exist before any bitmap is loaded and before
	 * defineUI.
	 */
	public static Paint paintBlack, paintWhite, paintGreen, paintRed, paintBlue, paintOrange, paintBlackForFading,
			paintArtistBarBorder, paintLine, paintLineBackground, selector_text;
	public static TextPaint textpaintSmallWhiteCenter, textpaintSmallBlackLeft, textpaintSmallBlackRight,
			textpaintSmallBlackCenterBackground;
	public static TextPaint textpaintMediumBlackCenter, textpaintMediumBlackCenterBold, textpaintMediumBlackLeft,
			textpaintMediumBlackLeftBold, textpaintMediumBlackRightBold, textpaintMediumWhiteCenter,
			textpaintMediumWhiteCenterBold, textpaintMediumWhiteLeft, textpaintMediumWhiteLeftBold,
			textpaintMediumWhiteRight, textpaintMediumWhiteRightBold, textpaintMediumRedLeft, textpaintMediumRedLeftBold,
			textpaintMediumRedRight, textpaintMediumRedRightBold, textpaintMediumRedCenterBold,
			textpaintMediumGreenCenterBold, textpaintMediumGreenLeftBold, textpaintMediumDarkGreenRightBold;
	/**
	 * Names ending in Background are black stroke outlines made by outline(). Each is meant to be
	 * drawn first, with the same text and position, under a fill paint of the same size and
	 * alignment.
	 */
	public static TextPaint textpaintMediumBlackCenterBoldBackground, textpaintMediumBlackLeftBoldBackground,
			textpaintMediumBlackRightBoldBackground, textpaintMediumBlackCenterBoldBackgroundBig,
			textpaintMediumBlackLeftBoldBackgroundBig;
	public static TextPaint textpaintBigBlackCenterBold, textpaintBigBlackLeftBold, textpaintBigWhiteCenter,
			textpaintBigWhiteCenterBold, textpaintBigWhiteLeftBold, textpaintBigWhiteRight, textpaintBigWhiteRightBold,
			textpaintBigBlackCenterBoldBackground, textpaintBigBlackLeftBoldBackground,
			textpaintBigBlackRightBoldBackground;
	/**
	 * Special-purpose paints. The particle and select-target pairs again come as a fill paint plus
	 * an outline of the same size.
	 */
	public static TextPaint textpaintLowerButton, textpaintUpInfo, textpaintInventoryTopic,
			textpaintInventoryTopicUnavailable, textpaintLyricsPoints, textpaintMelodyPoints, textpaintRhythmPoints,
			textpaintReview, textpaintTalkBubbleText, textpaintCityNameFameScreen, textpaintBattleUpEffects,
			textpaintSelectTarget, textpaintSelectTargetBackground, textpaintBigTextParticle,
			textpaintBigTextParticleBackground, textpaintRepTextParticleUp, textpaintRepTextParticleDown,
			textpaintRepTextParticleBackground;

	// Text sizes on the logical canvas.
	private static final float SMALL = 8f, MEDIUM = 10f, BIG = 15f;
	/**
	 * One Paint shared by both transparent draw helpers. Each sets the alpha right before drawing,
	 * so a value left over from an earlier call never carries into the next one.
	 */
	private static final Paint transparent_paint = new Paint();

	// Backgrounds in SCREEN order; ACH has its own image, loaded by loadAchImages.
	private static final int[] SCREEN_IMAGES = {
		0, R.drawable.screen_intro, R.drawable.screen_interview, R.drawable.screen_end,
		R.drawable.screen_image_actions, R.drawable.screen_menu, R.drawable.screen_home, R.drawable.screen_band,
		R.drawable.screen_awards, R.drawable.screen_album, R.drawable.screen_songs, R.drawable.screen_skills,
		R.drawable.screen_genres, R.drawable.screen_style, R.drawable.screen_start_recording,
		R.drawable.screen_recording_started, R.drawable.screen_sales, R.drawable.screen_discography,
		R.drawable.screen_past_members, R.drawable.screen_won_awards, R.drawable.screen_genre, R.drawable.screen_fame,
		R.drawable.screen_start_gig, R.drawable.screen_gig_started, R.drawable.screen_train,
		R.drawable.screen_newmember, R.drawable.screen_items, R.drawable.screen_review, R.drawable.screen_solo,
		R.drawable.screen_start_solo, R.drawable.screen_battle, R.drawable.screen_start_battle,
		R.drawable.screen_start, R.drawable.screen_select_members, R.drawable.screen_select_genre,
		R.drawable.screen_input_name, R.drawable.screen_load, R.drawable.screen_start_making_songs,
		R.drawable.screen_start_making_songs0, R.drawable.screen_start_making_songs2,
		R.drawable.screen_changing_member, R.drawable.screen_label
	};

	// Standing pictures of the five artists of each instrument, in band slot order.
	private static final int[][] BASIC_PICS = {
		{R.drawable.singer_0, R.drawable.singer_1, R.drawable.singer_2, R.drawable.singer_3, R.drawable.singer_4},
		{R.drawable.rguitarist_0, R.drawable.rguitarist_1, R.drawable.rguitarist_2, R.drawable.rguitarist_3,
				R.drawable.rguitarist_4},
		{R.drawable.lguitarist_0, R.drawable.lguitarist_1, R.drawable.lguitarist_2, R.drawable.lguitarist_3,
				R.drawable.lguitarist_4},
		{R.drawable.basist_0, R.drawable.basist_1, R.drawable.basist_2, R.drawable.basist_3, R.drawable.basist_4},
		{R.drawable.drummer_0, R.drawable.drummer_1, R.drawable.drummer_2, R.drawable.drummer_3, R.drawable.drummer_4}
	};

	/**
	 * One portrait per instrument 0..4, read by loadArtistPortrait through Artist.instrument.
	 * Every artist on the same instrument therefore gets the same portrait.
	 */
	private static final int[] PORTRAITS = {
		R.drawable.portrait_singer, R.drawable.portrait_rguitarist, R.drawable.portrait_lguitarist,
		R.drawable.portrait_basist, R.drawable.portrait_drummer
	};

	/**
	 * Three interviewer portraits, indexes 0..2 for loadInterviewerPortrait. Any other index
	 * throws.
	 */
	private static final int[] INTERVIEWERS = {
		R.drawable.interviewer_0, R.drawable.interviewer_1, R.drawable.interviewer_2
	};

	/**
	 * Three homes, indexes 0..2 for loadHome.
	 */
	private static final int[] HOMES = {
		R.drawable.home_0, R.drawable.home_1, R.drawable.home_2
	};

	/**
	 * Eleven grade pictures, loaded in this order into rev_grades, so rev_grades[g] is the picture
	 * for grade g.
	 */
	private static final int[] REV_GRADES = {
		R.drawable.rev_grade_0, R.drawable.rev_grade_1, R.drawable.rev_grade_2, R.drawable.rev_grade_3,
		R.drawable.rev_grade_4, R.drawable.rev_grade_5, R.drawable.rev_grade_6, R.drawable.rev_grade_7,
		R.drawable.rev_grade_8, R.drawable.rev_grade_9, R.drawable.rev_grade_10
	};

	/**
	 * Six attack icons, loaded in order into skill_ico_attacks.
	 */
	private static final int[] ATTACK_ICONS = {
		R.drawable.skill_ico_attack_0, R.drawable.skill_ico_attack_1, R.drawable.skill_ico_attack_2,
		R.drawable.skill_ico_attack_3, R.drawable.skill_ico_attack_4, R.drawable.skill_ico_attack_5
	};

	/**
	 * The first call into this class. It must come before loadImages, loadScreen and every other
	 * loader, because they all decode from res.
	 */
	public static void init(GameView view, Resources resources) {
		gameView = view;
		res = resources;
		// Paints depend only on constants, so they can be built here before any resource is
		// decoded.
		definePaints();
	}

	public static void setGameThread(GameThread thread) {
		// Only stores the thread. Nothing in this class calls it.
		gameThread = thread;
	}

	private static Bitmap load(int id) {
		// decodeResource returns null when a resource cannot be decoded. The result is stored by
		// the callers unchecked, so a bad resource turns into a null field.
		return BitmapFactory.decodeResource(res, id);
	}

	private static Bitmap[] loadAll(int[] ids) {
		// Output keeps the order and length of ids, so an index into the id table is also an index
		// into the result.
		Bitmap[] bitmaps = new Bitmap[ids.length];
		for (int i = 0; i < ids.length; i++)
			bitmaps[i] = load(ids[i]);
		return bitmaps;
	}

	// Frames of one animation share one picture.
	private static Bitmap[] loadFrames(int id, int n) {
		// A single decode. The loop below stores the same reference n times, so every frame index
		// draws the same picture.
		Bitmap frame = load(id);
		Bitmap[] frames = new Bitmap[n];
		for (int i = 0; i < n; i++)
			frames[i] = frame;
		return frames;
	}

	/**
	 * Loads every image that stays in memory for the whole game. Screen backgrounds, artist frames,
	 * portraits, the home, the intro and the speed lines are loaded when they are needed.
	 */
	public static void loadImages() {
		// Every decode runs in turn on the calling thread, so this call takes as long as all of
		// them together and should not run inside a frame draw.
		album_direction_selector_center = load(R.drawable.album_direction_selector_center);
		album_direction_selector_left = load(R.drawable.album_direction_selector_left);
		album_direction_selector_right = load(R.drawable.album_direction_selector_right);
		album_sales = load(R.drawable.album_sales);
		arrow_down = load(R.drawable.arrow_down);
		arrow_up = load(R.drawable.arrow_up);
		artist_bar_background = load(R.drawable.artist_bar_background);
		artist_bar_selected = load(R.drawable.artist_bar_selected);
		artist_icons_for_select_members = load(R.drawable.artist_icons_for_select_members);
		battle_1 = load(R.drawable.battle_1);
		battle_2 = load(R.drawable.battle_2);
		battle_3 = load(R.drawable.battle_3);
		battle_ability_selection = load(R.drawable.battle_ability_selection);
		battle_bandslot = load(R.drawable.battle_bandslot);
		battle_bandslot_highlight = load(R.drawable.battle_bandslot_highlight);
		battle_buttons_overlay = load(R.drawable.battle_buttons_overlay);
		battle_fight = load(R.drawable.battle_fight);
		battle_instrument_failed = load(R.drawable.battle_instrument_failed);
		battle_instrument_selection = load(R.drawable.battle_instrument_selection);
		battle_instrument_success = load(R.drawable.battle_instrument_success);
		battle_red = load(R.drawable.battle_red);
		battle_silhuet_bass = load(R.drawable.battle_silhuet_bass);
		battle_silhuet_drum = load(R.drawable.battle_silhuet_drum);
		battle_silhuet_lguitar = load(R.drawable.battle_silhuet_lguitar);
		battle_silhuet_rguitar = load(R.drawable.battle_silhuet_rguitar);
		battle_silhuet_vocal = load(R.drawable.battle_silhuet_vocal);
		battle_switching_selection = load(R.drawable.battle_switching_selection);
		battle_up_bars = load(R.drawable.battle_up_bars);
		big_star = load(R.drawable.big_star);
		bluestar = load(R.drawable.bluestar);
		bus = load(R.drawable.bus);
		button_2_highlight = load(R.drawable.button_2_highlight);
		button_3_highlight = load(R.drawable.button_3_highlight);
		button_3_unable = load(R.drawable.button_3_unable);
		button_band_selected = load(R.drawable.button_band_selected);
		button_band_unable = load(R.drawable.button_band_unable);
		button_battle = load(R.drawable.button_battle);
		button_battle_highlight = load(R.drawable.button_battle_highlight);
		button_battle_unable = load(R.drawable.button_battle_unable);
		button_new_single = load(R.drawable.button_new_single);
		button_new_single_highlight = load(R.drawable.button_new_single_highlight);
		button_new_single_unable = load(R.drawable.button_new_single_unable);
		button_option = load(R.drawable.button_option);
		button_option_selected = load(R.drawable.button_option_selected);
		button_option_unable = load(R.drawable.button_option_unable);
		button_r_highlight = load(R.drawable.button_r_highlight);
		button_song_useitem_available = load(R.drawable.button_song_useitem_available);
		button_song_useitem_highlight = load(R.drawable.button_song_useitem_highlight);
		button_song_useitem_unavailable = load(R.drawable.button_song_useitem_unavailable);
		button_word_ok = load(R.drawable.button_word_ok);
		button_word_ok_highlight = load(R.drawable.button_word_ok_highlight);
		// All four back fields name the same resource, and each call decodes it again, so the four
		// fields hold separate bitmaps of one picture. card_lose_* and card_win_* below follow the
		// same pattern.
		card_back_01 = load(R.drawable.card_back);
		card_back_02 = load(R.drawable.card_back);
		card_back_03 = load(R.drawable.card_back);
		card_back_04 = load(R.drawable.card_back);
		card_lose_01 = load(R.drawable.card_lose);
		card_lose_02 = load(R.drawable.card_lose);
		card_lose_03 = load(R.drawable.card_lose);
		card_lose_04 = load(R.drawable.card_lose);
		card_side = load(R.drawable.card_side);
		card_win_01 = load(R.drawable.card_win);
		card_win_02 = load(R.drawable.card_win);
		card_win_03 = load(R.drawable.card_win);
		card_win_04 = load(R.drawable.card_win);
		city_pop_slot = load(R.drawable.city_pop_slot);
		city_pop_slot_fame2 = load(R.drawable.city_pop_slot_fame2);
		city_selector = load(R.drawable.city_selector);
		city_slot = load(R.drawable.city_slot);
		city_slot_selected = load(R.drawable.city_slot_selected);
		city_unselector = load(R.drawable.city_unselector);
		clock = load(R.drawable.clock);
		clock_small = load(R.drawable.clock_small);
		discography_slot = load(R.drawable.discography_slot);
		flame = load(R.drawable.flame);
		flame_lineout = load(R.drawable.flame_lineout);
		genre_arrow_down = load(R.drawable.genre_arrow_down);
		genre_arrow_up = load(R.drawable.genre_arrow_up);
		genre_icon_aggressive = load(R.drawable.genre_icon_aggressive);
		genre_icon_emotional = load(R.drawable.genre_icon_emotional);
		genre_icon_technical = load(R.drawable.genre_icon_technical);
		genre_pop_slot = load(R.drawable.genre_pop_slot);
		genre_selection_box = load(R.drawable.genre_selection_box);
		genre_slot = load(R.drawable.genre_slot);
		gig_bonus_slot = load(R.drawable.gig_bonus_slot);
		gig_bonus_slot_unavailable = load(R.drawable.gig_bonus_slot_unavailable);
		gig_map_usa = load(R.drawable.gig_map_usa);
		gig_map_world = load(R.drawable.gig_map_world);
		happiness = load(R.drawable.happiness);
		heart = load(R.drawable.heart);
		help_button = load(R.drawable.help_button);
		help_button_highlight = load(R.drawable.help_button_highlight);
		help_button_smaller = load(R.drawable.help_button_smaller);
		help_button_smaller_highlight = load(R.drawable.help_button_smaller_highlight);
		home_button_highlight = load(R.drawable.home_button_highlight);
		home_button_unable = load(R.drawable.home_button_unable);
		icon_no = load(R.drawable.icon_no);
		icon_yes = load(R.drawable.icon_yes);
		image_action_buttons_overlay = load(R.drawable.image_action_buttons_overlay);
		image_action_current_fame = load(R.drawable.image_action_current_fame);
		image_action_current_fans = load(R.drawable.image_action_current_fans);
		image_action_current_publicity = load(R.drawable.image_action_current_publicity);
		image_action_current_reputation = load(R.drawable.image_action_current_reputation);
		image_action_slot_selected = load(R.drawable.image_action_slot_selected);
		image_action_slot_unable = load(R.drawable.image_action_slot_unable);
		instr_ico_bass = load(R.drawable.instr_ico_bass);
		instr_ico_drums = load(R.drawable.instr_ico_drums);
		instr_ico_lguitar = load(R.drawable.instr_ico_lguitar);
		instr_ico_rguitar = load(R.drawable.instr_ico_rguitar);
		instr_ico_vocal = load(R.drawable.instr_ico_vocal);
		instr_selection_box = load(R.drawable.instr_selection_box);
		interview_pogressbar = load(R.drawable.interview_pogressbar);
		inventory_button = load(R.drawable.inventory_button);
		inventory_button_blank = load(R.drawable.inventory_button_blank);
		inventory_button_blank_highlight = load(R.drawable.inventory_button_blank_highlight);
		inventory_button_highlight = load(R.drawable.inventory_button_highlight);
		inventory_button_shop_or_owned = load(R.drawable.inventory_button_shop_or_owned);
		inventory_page = load(R.drawable.inventory_page);
		inventory_page_selected = load(R.drawable.inventory_page_selected);
		inventory_quickbar = load(R.drawable.inventory_quickbar);
		inventory_quickbar_slot_activated = load(R.drawable.inventory_quickbar_slot_activated);
		inventory_quickbar_slot_not_available = load(R.drawable.inventory_quickbar_slot_not_available);
		inventory_quickbar_slot_not_owned = load(R.drawable.inventory_quickbar_slot_not_owned);
		inventory_slot = load(R.drawable.inventory_slot);
		item_ico_autotune = load(R.drawable.item_ico_autotune);
		item_ico_beard = load(R.drawable.item_ico_beard);
		item_ico_bongodrums = load(R.drawable.item_ico_bongodrums);
		item_ico_coffee = load(R.drawable.item_ico_coffee);
		item_ico_computer = load(R.drawable.item_ico_computer);
		item_ico_confidencebottle = load(R.drawable.item_ico_confidencebottle);
		item_ico_cure = load(R.drawable.item_ico_cure);
		item_ico_drummachine = load(R.drawable.item_ico_drummachine);
		item_ico_earplugs = load(R.drawable.item_ico_earplugs);
		item_ico_epicstories = load(R.drawable.item_ico_epicstories);
		item_ico_fanclub = load(R.drawable.item_ico_fanclub);
		item_ico_flames = load(R.drawable.item_ico_flames);
		item_ico_gauntlets = load(R.drawable.item_ico_gauntlets);
		item_ico_glasses = load(R.drawable.item_ico_glasses);
		item_ico_hat01 = load(R.drawable.item_ico_hat01);
		item_ico_bat = load(R.drawable.item_ico_bat);
		item_ico_house = load(R.drawable.item_ico_house);
		item_ico_ironcross = load(R.drawable.item_ico_ironcross);
		item_ico_jacket = load(R.drawable.item_ico_jacket);
		item_ico_label = load(R.drawable.item_ico_label);
		item_ico_lights = load(R.drawable.item_ico_lights);
		item_ico_luxury = load(R.drawable.item_ico_luxury);
		item_ico_mascot = load(R.drawable.item_ico_mascot);
		item_ico_mask = load(R.drawable.item_ico_mask);
		item_ico_moodup = load(R.drawable.item_ico_moodup);
		item_ico_motorcycle = load(R.drawable.item_ico_motorcycle);
		item_ico_painkillers = load(R.drawable.item_ico_painkillers);
		item_ico_piano = load(R.drawable.item_ico_piano);
		item_ico_prmanager = load(R.drawable.item_ico_prmanager);
		item_ico_roadcrew = load(R.drawable.item_ico_roadcrew);
		item_ico_savegame = load(R.drawable.item_ico_savegame);
		item_ico_schooluniform = load(R.drawable.item_ico_schooluniform);
		item_ico_smoke = load(R.drawable.item_ico_smoke);
		item_ico_stonehenge = load(R.drawable.item_ico_stonehenge);
		item_ico_studio = load(R.drawable.item_ico_studio);
		item_ico_switch = load(R.drawable.item_ico_switch);
		item_ico_symphonicchoir = load(R.drawable.item_ico_symphonicchoir);
		item_ico_synth = load(R.drawable.item_ico_synth);
		item_ico_talisman = load(R.drawable.item_ico_talisman);
		item_ico_tape = load(R.drawable.item_ico_tape);
		item_ico_whiskey = load(R.drawable.item_ico_whiskey);
		keyboard_highlight_backspace = load(R.drawable.keyboard_highlight_backspace);
		keyboard_highlight_basic = load(R.drawable.keyboard_highlight_basic);
		keyboard_highlight_shift = load(R.drawable.keyboard_highlight_shift);
		keyboard_highlight_space = load(R.drawable.keyboard_highlight_space);
		label_button_highlight = load(R.drawable.label_button_highlight);
		label_button_unable = load(R.drawable.label_button_unable);
		label_slot = load(R.drawable.label_slot);
		label_slot_albumready = load(R.drawable.label_slot_albumready);
		learning_bar = load(R.drawable.learning_bar);
		leveluppoint = load(R.drawable.leveluppoint);
		lightning_01 = load(R.drawable.lightning_01);
		lightning_02 = load(R.drawable.lightning_02);
		lower_screen_button = load(R.drawable.lower_screen_button);
		lower_screen_button_selected = load(R.drawable.lower_screen_button_selected);
		menu_button = load(R.drawable.menu_button);
		menu_button_highlight = load(R.drawable.menu_button_highlight);
		money = load(R.drawable.money);
		mood_1 = load(R.drawable.mood_1);
		mood_2 = load(R.drawable.mood_2);
		mood_3 = load(R.drawable.mood_3);
		mood_4 = load(R.drawable.mood_4);
		mood_5 = load(R.drawable.mood_5);
		note = load(R.drawable.note);
		note_black_1 = load(R.drawable.note_black_1);
		note_black_2 = load(R.drawable.note_black_2);
		particle_text_background = load(R.drawable.particle_text_background);
		power_allforone_ico = load(R.drawable.power_allforone_ico);
		power_energydrainer_ico = load(R.drawable.power_energydrainer_ico);
		power_energytoresources_ico = load(R.drawable.power_energytoresources_ico);
		power_flames_ico = load(R.drawable.power_flames_ico);
		power_gambler_ico = load(R.drawable.power_gambler_ico);
		power_ico_unable = load(R.drawable.power_ico_unable);
		problem_alcohol = load(R.drawable.problem_alcohol);
		problem_badconfidence = load(R.drawable.problem_badconfidence);
		problem_badteamspirit = load(R.drawable.problem_badteamspirit);
		problem_contract = load(R.drawable.problem_contract);
		problem_fatique = load(R.drawable.problem_fatique);
		problem_girlfriend = load(R.drawable.problem_girlfriend);
		problem_goldenage = load(R.drawable.problem_goldenage);
		problem_goodconfidence = load(R.drawable.problem_goodconfidence);
		problem_goodteamspirit = load(R.drawable.problem_goodteamspirit);
		problem_label = load(R.drawable.problem_label);
		problem_lackofinspiration = load(R.drawable.problem_lackofinspiration);
		problem_mainstream = load(R.drawable.problem_mainstream);
		problem_sponsor = load(R.drawable.problem_sponsor);
		problem_studio = load(R.drawable.problem_studio);
		problem_ug = load(R.drawable.problem_ug);
		questionbox = load(R.drawable.questionbox);
		questionmark_artist_selection = load(R.drawable.questionmark_artist_selection);
		recbar_back = load(R.drawable.recbar_back);
		recbar_front = load(R.drawable.recbar_front);
		recording_screen_iconbar = load(R.drawable.recording_screen_iconbar);
		recordpoint = load(R.drawable.recordpoint);
		reputation_block = load(R.drawable.reputation_block);
		saveinfobox = load(R.drawable.saveinfobox);
		saveinfobox_highlight = load(R.drawable.saveinfobox_highlight);
		saveinfobox_unable = load(R.drawable.saveinfobox_unable);
		selection_home_button = load(R.drawable.selection_home_button);
		selector = load(R.drawable.selector);
		selector_slot = load(R.drawable.selector_slot);
		selector_slot2 = load(R.drawable.selector_slot2);
		shadow = load(R.drawable.shadow);
		shadow_big = load(R.drawable.shadow_big);
		single_slot = load(R.drawable.single_slot);
		skill_ico_acoustic = load(R.drawable.skill_ico_acoustic);
		skill_ico_allforone = load(R.drawable.skill_ico_allforone);
		skill_ico_badmouth = load(R.drawable.skill_ico_badmouth);
		skill_ico_blastbeat = load(R.drawable.skill_ico_blastbeat);
		skill_ico_energydrainer = load(R.drawable.skill_ico_energydrainer);
		skill_ico_energytoresources = load(R.drawable.skill_ico_energytoresources);
		skill_ico_gambler = load(R.drawable.skill_ico_gambler);
		skill_ico_growling = load(R.drawable.skill_ico_growling);
		skill_ico_guitarsolo = load(R.drawable.skill_ico_guitarsolo);
		skill_ico_hitsongchance = load(R.drawable.skill_ico_hitsongchance);
		skill_ico_inflames = load(R.drawable.skill_ico_inflames);
		skill_ico_instrumental = load(R.drawable.skill_ico_instrumental);
		skill_ico_moneymaker = load(R.drawable.skill_ico_moneymaker);
		skill_ico_poem = load(R.drawable.skill_ico_poem);
		skill_ico_polyrhythmic = load(R.drawable.skill_ico_polyrhythmic);
		skill_ico_rapping = load(R.drawable.skill_ico_rapping);
		skill_ico_singlematerial = load(R.drawable.skill_ico_singlematerial);
		skill_ico_solo = load(R.drawable.skill_ico_solo);
		skill_ico_songgenrechanger = load(R.drawable.skill_ico_songgenrechanger);
		skill_ico_timeshifter = load(R.drawable.skill_ico_timeshifter);
		skill_ico_timeslower = load(R.drawable.skill_ico_timeslower);
		skill_ico_tourplanner = load(R.drawable.skill_ico_tourplanner);
		skill_ico_trendsniffer = load(R.drawable.skill_ico_trendsniffer);
		skill_ico_xpup = load(R.drawable.skill_ico_xpup);
		skillpoint = load(R.drawable.skillpoint);
		skillpoint_small = load(R.drawable.skillpoint_small);
		smoke_puff = load(R.drawable.smoke_puff);
		song_ico_lyrics = load(R.drawable.song_ico_lyrics);
		song_ico_melody = load(R.drawable.song_ico_melody);
		song_ico_rhythm = load(R.drawable.song_ico_rhythm);
		song_selection_button_highlight = load(R.drawable.song_selection_button_highlight);
		song_selection_texts = load(R.drawable.song_selection_texts);
		songlist_slot = load(R.drawable.songlist_slot);
		songlist_slot_highlight = load(R.drawable.songlist_slot_highlight);
		songmaking_faster = load(R.drawable.songmaking_faster);
		songmaking_faster_highlight = load(R.drawable.songmaking_faster_highlight);
		songmaking_readybox10 = load(R.drawable.songmaking_readybox10);
		songmaking_readybox10_highlight = load(R.drawable.songmaking_readybox10_highlight);
		songmaking_readybox20 = load(R.drawable.songmaking_readybox20);
		songmaking_readybox20_highlight = load(R.drawable.songmaking_readybox20_highlight);
		songmaking_readybox5 = load(R.drawable.songmaking_readybox5);
		songmaking_readybox5_highlight = load(R.drawable.songmaking_readybox5_highlight);
		songmakingartistselection = load(R.drawable.songmakingartistselection);
		songmakingbars = load(R.drawable.songmakingbars);
		songmakingbars10 = load(R.drawable.songmakingbars10);
		songmakingbars20 = load(R.drawable.songmakingbars20);
		songmakingbars5 = load(R.drawable.songmakingbars5);
		songpropertypoint = load(R.drawable.songpropertypoint);
		songstar = load(R.drawable.songstar);
		stage_crowd1 = load(R.drawable.stage_crowd1);
		stage_crowd2 = load(R.drawable.stage_crowd2);
		stage_crowd3 = load(R.drawable.stage_crowd3);
		stage_flame1 = load(R.drawable.stage_flame1);
		stage_flame2 = load(R.drawable.stage_flame2);
		stage_lights = load(R.drawable.stage_lights);
		stage_lights2 = load(R.drawable.stage_lights2);
		stage_mascot = load(R.drawable.stage_mascot);
		stage_mascot_head = load(R.drawable.stage_mascot_head);
		stage_mascot_lhand = load(R.drawable.stage_mascot_lhand);
		stage_mascot_rhand = load(R.drawable.stage_mascot_rhand);
		stage_stonehenge = load(R.drawable.stage_stonehenge);
		star = load(R.drawable.star);
		start_battle_guys = load(R.drawable.start_battle_guys);
		stat_slot = load(R.drawable.stat_slot);
		stat_slot_past = load(R.drawable.stat_slot_past);
		stats_buttons_overlay = load(R.drawable.stats_buttons_overlay);
		style_overlay = load(R.drawable.style_overlay);
		style_point_plus = load(R.drawable.style_point_plus);
		style_point_plus_highlight = load(R.drawable.style_point_plus_highlight);
		style_reset_button = load(R.drawable.style_reset_button);
		style_reset_button_highlight = load(R.drawable.style_reset_button_highlight);
		style_selector = load(R.drawable.style_selector);
		talkbubble = load(R.drawable.talkbubble);
		talkbubble_big = load(R.drawable.talkbubble_big);
		train_plus = load(R.drawable.train_plus);
		training_slot = load(R.drawable.training_slot);
		training_slot_selected = load(R.drawable.training_slot_selected);
		training_slot_unable = load(R.drawable.training_slot_unable);
		unopened = load(R.drawable.unopened);
		upinfo_bar = load(R.drawable.upinfo_bar);
		video_selection_box = load(R.drawable.video_selection_box);
		video_selection_box_highlight = load(R.drawable.video_selection_box_highlight);
		video_selection_box_unable = load(R.drawable.video_selection_box_unable);
		word_slot = load(R.drawable.word_slot);
		word_slot_selection = load(R.drawable.word_slot_selection);
		word_slot_used = load(R.drawable.word_slot_used);
		z = load(R.drawable.z);

		// BASIC_PICS rows follow the slot order VOCAL, RGUITAR, LGUITAR, BASS, DRUMS. Row 3 is the
		// bass row, stored in basist_basic_pics.
		singer_basic_pics = loadAll(BASIC_PICS[0]);
		rguitarist_basic_pics = loadAll(BASIC_PICS[1]);
		lguitarist_basic_pics = loadAll(BASIC_PICS[2]);
		basist_basic_pics = loadAll(BASIC_PICS[3]);
		drummer_basic_pics = loadAll(BASIC_PICS[4]);
		// Seven frame slots for fire and five for the awards figure, each filled from one decode
		// by loadFrames.
		fire_animation = loadFrames(R.drawable.fire_animation, 7);
		awards_guy = loadFrames(R.drawable.awards_guy, 5);
		rev_grades = loadAll(REV_GRADES);
		skill_ico_attacks = loadAll(ATTACK_ICONS);
		// The title layers come last. loadStartScreen skips them when start_topic is already set,
		// so calling loadImages twice decodes everything above again but not these.
		loadStartScreen();
	}

	/** Sets every rect, coordinate and table of the layout. */
	public static void defineUI() {
		// whole screen (fading)
		full_screen_rect = new Rect(0, 0, 240, 400);

		// title screen (START): buttons are part of start_bottom (drawn at 0,325)
		start_screen_new_game_rec = new Rect(50, 334, 190, 362);
		// Both title buttons are 140 x 28, x 50..190, stacked 32 px apart at y 334 and 366. They
		// sit inside start_bottom, which drawStartScreen draws from y 325.
		start_screen_load_game_rec = new Rect(50, 366, 190, 394);
		// Music and sound toggles share the left column, x 6..42, 36 px wide.
		// start_screen_ach_button and button_start_fb mirror them at 198..234, 6 px from the right
		// edge, on the same two rows.
		button_start_music = new Rect(6, 334, 42, 362);
		button_start_sound = new Rect(6, 366, 42, 394);
		start_screen_ach_button = new Rect(198, 334, 234, 362);
		button_start_fb = new Rect(198, 366, 234, 394);

		// top info bar (0..20)
		upinfo_time_x = 4;
		// Icon y values are 3 and text y values 14. Each text x is 16 px right of its icon: 80 to
		// 96, 122 to 138, 158 to 174.
		upinfo_time_y = 14;
		upinfo_mood_x = 62;
		upinfo_mood_y = 2;
		upinfo_skillpoint_ico_x = 80;
		upinfo_skillpoint_ico_y = 3;
		upinfo_skillpoint_x = 96;
		upinfo_skillpoint_y = 14;
		upinfo_record_ico_x = 122;
		upinfo_record_ico_y = 3;
		upinfo_record_x = 138;
		upinfo_record_y = 14;
		upinfo_money_ico_x = 158;
		upinfo_money_ico_y = 3;
		upinfo_money_x = 174;
		upinfo_money_y = 14;
		// message_x is the middle of the 240 px canvas. A 220 px maximum width leaves 10 px each
		// side when the message is centered there.
		message_x = 120;
		message_y = 100;
		message_max_width = 220;

		// home: problem slots under the info bar, scene, 4 x 3 buttons, quickbar
		problem_slots_per_page = 8;
		// Eight 24 x 24 slots with left = 3 + 26 * i, so slot 7 spans 185..209; their count
		// matches problem_slots_per_page. The page changer follows on the same row at 214..238.
		problem_slots = new Rect[] {
			new Rect(3, 24, 27, 48), new Rect(29, 24, 53, 48), new Rect(55, 24, 79, 48),
			new Rect(81, 24, 105, 48), new Rect(107, 24, 131, 48), new Rect(133, 24, 157, 48),
			new Rect(159, 24, 183, 48), new Rect(185, 24, 209, 48)
		};
		problem_slot_page_changer_rect = new Rect(214, 24, 238, 48);
		// The scene fills y 48..280: from the bottom of the problem slots to just above the first
		// button row at 281.
		home_screen_rect = new Rect(0, 48, 240, 280);
		home_screen_front_y = 250;
		// Home buttons form a grid of 58 x 28 cells, columns 60 apart from x 1 and rows 30 apart
		// from y 281. The third row fills only columns 0 and 3, which leaves x 64..176 for the
		// genre bar and its texts.
		home_button_band_rect = new Rect(1, 281, 59, 309);
		home_button_special_rect = new Rect(61, 281, 119, 309);
		home_button_style_rect = new Rect(121, 281, 179, 309);
		home_button_fame_rect = new Rect(181, 281, 239, 309);
		home_button_songs_rect = new Rect(1, 311, 59, 339);
		home_button_gig_rect = new Rect(61, 311, 119, 339);
		home_button_items_rect = new Rect(121, 311, 179, 339);
		home_button_skills_rect = new Rect(181, 311, 239, 339);
		home_button_goals_rect = new Rect(1, 341, 59, 369);
		home_button_market_rect = new Rect(181, 341, 239, 369);
		// The bar is 112 x 8. drawBar with max 100 and value 25 fills (112 * 25) / 100 = 28 px
		// from x 64.
		home_genrebar = new Rect(64, 358, 176, 366);
		// x 120 is both the canvas middle and the bar's middle, (64 + 176) / 2. The genre name
		// sits above the bar (352) and the level just below it (367).
		home_genre_x = 120;
		home_genre_y = 352;
		home_genre_level_x = 120;
		home_genre_level_y = 367;
		// The quickbar takes the bottom 29 px, 371..400, under the home buttons, which end at 369.
		inventory_quickbar_rect = new Rect(0, 371, 240, 400);
		// Eight 26 x 26 quick slots at a 28 px stride. The gap between slot 3 (87..113) and slot 4
		// (125..151) is 12 px instead of 2.
		inventory_quickslot_rects = new Rect[] {
			new Rect(3, 372, 29, 398), new Rect(31, 372, 57, 398), new Rect(59, 372, 85, 398),
			new Rect(87, 372, 113, 398), new Rect(125, 372, 151, 398), new Rect(153, 372, 179, 398),
			new Rect(181, 372, 207, 398), new Rect(209, 372, 235, 398)
		};
		// The bottom 4 px strip, 394..398, of each quick slot, index for index.
		inventory_quickslot_loads2 = new Rect[] {
			new Rect(3, 394, 29, 398), new Rect(31, 394, 57, 398), new Rect(59, 394, 85, 398),
			new Rect(87, 394, 113, 398), new Rect(125, 394, 151, 398), new Rect(153, 394, 179, 398),
			new Rect(181, 394, 207, 398), new Rect(209, 394, 235, 398)
		};
		// The loads2 strips inset by 1 px on every side (4..28 x 395..397 for slot 0), a 24 x 2
		// strip inside each 26 x 4 strip.
		inventory_quickslot_loads = new Rect[] {
			new Rect(4, 395, 28, 397), new Rect(32, 395, 56, 397), new Rect(60, 395, 84, 397),
			new Rect(88, 395, 112, 397), new Rect(126, 395, 150, 397), new Rect(154, 395, 178, 397),
			new Rect(182, 395, 206, 397), new Rect(210, 395, 234, 397)
		};
		// Each x is its slot's right edge minus 6 (29 - 6 = 23 ... 235 - 6 = 229), with eight
		// entries like the slots.
		inventory_quickbar_info_x = new int[] {23, 51, 79, 107, 145, 173, 201, 229};
		inventory_quickbar_info_y = 381;
		songmaking_bars_x = 1;
		songmaking_bars_y = 186;
		// The three note counts share y 206 and sit 70 px apart at x 60, 130 and 200.
		song_making_lyrics_x = 60;
		song_making_lyrics_y = 206;
		song_making_melody_x = 130;
		song_making_melody_y = 206;
		song_making_rhythm_x = 200;
		song_making_rhythm_y = 206;
		// The duration rect is 196 x 10. The faster button sits right of it at 206..236, a little
		// taller (250..268), around the same row.
		songmaking_duration_rect = new Rect(5, 254, 201, 264);
		songmaking_faster_button = new Rect(206, 250, 236, 268);

		// settings menu
		menu_help_rect = new Rect(40, 50, 200, 80);
		// Menu rects are 160 x 30, centered on x 120 and stacked 36 apart. The top three end at
		// 152 and the bottom four start at 220, which leaves 68 px between the groups.
		menu_music_rect = new Rect(40, 86, 200, 116);
		menu_sounds_rect = new Rect(40, 122, 200, 152);
		menu_load_rect = new Rect(40, 220, 200, 250);
		menu_start_rect = new Rect(40, 256, 200, 286);
		menu_ach_rect = new Rect(40, 292, 200, 322);
		menu_quit_rect = new Rect(40, 328, 200, 358);

		// intro, band name keyboard, founding members, starting genre, load game
		intro_skip = new Rect(2, 362, 58, 398);
		// The six intro pieces sit on a 2 x 3 grid: x 0 or 120, y 20, 140 or 260.
		intro_black1_x = 0;
		intro_black1_y = 20;
		intro_black2_x = 120;
		intro_black2_y = 20;
		intro_black3_x = 0;
		intro_black3_y = 140;
		intro_black4_x = 120;
		intro_black4_y = 140;
		intro_black5_x = 0;
		intro_black5_y = 260;
		intro_black6_x = 120;
		intro_black6_y = 260;
		// Letter keys are 20 x 30 at a 24 px stride. Rows start at y 190, 224 and 258, 34 apart.
		// Row one runs q to p from x 2.
		input_q = new Rect(2, 190, 22, 220);
		input_w = new Rect(26, 190, 46, 220);
		input_e = new Rect(50, 190, 70, 220);
		input_r = new Rect(74, 190, 94, 220);
		input_t = new Rect(98, 190, 118, 220);
		input_y = new Rect(122, 190, 142, 220);
		input_u = new Rect(146, 190, 166, 220);
		input_i = new Rect(170, 190, 190, 220);
		input_o = new Rect(194, 190, 214, 220);
		input_p = new Rect(218, 190, 238, 220);
		// Row two starts at x 2 like row one and runs a to l, then input_heittomerkki.
		input_a = new Rect(2, 224, 22, 254);
		input_s = new Rect(26, 224, 46, 254);
		input_d = new Rect(50, 224, 70, 254);
		input_f = new Rect(74, 224, 94, 254);
		input_g = new Rect(98, 224, 118, 254);
		input_h = new Rect(122, 224, 142, 254);
		input_j = new Rect(146, 224, 166, 254);
		input_k = new Rect(170, 224, 190, 254);
		input_l = new Rect(194, 224, 214, 254);
		// input_heittomerkki takes the eleventh place of row two, 218..238, directly under
		// input_p.
		input_heittomerkki = new Rect(218, 224, 238, 254);
		// Row three is shifted 12 px in, starting at x 14. Its seven letters end at 178, before
		// the 44 px wide input_back at 194..238.
		input_z = new Rect(14, 258, 34, 288);
		input_x = new Rect(38, 258, 58, 288);
		input_c = new Rect(62, 258, 82, 288);
		input_v = new Rect(86, 258, 106, 288);
		input_b = new Rect(110, 258, 130, 288);
		input_n = new Rect(134, 258, 154, 288);
		input_m = new Rect(158, 258, 178, 288);
		// Row four, 292..322, holds shift at the left (32 px wide) and the 160 px space bar
		// centered on x 120.
		input_shift = new Rect(2, 292, 34, 322);
		input_back = new Rect(194, 258, 238, 288);
		input_space = new Rect(40, 292, 200, 322);
		// This 120 x 28 rect, 60..180 x 370..398, is centered on x 120 and is repeated below as
		// the lower button of many screens. Each screen gets its own Rect object, so changing one
		// leaves the others alone.
		input_name_ready = new Rect(60, 370, 180, 398);
		select_members_ready_rect = new Rect(60, 370, 180, 398);
		// The six ability values share x 228 at rows 44 + 18 * k, for k = 0..5.
		member_choose_screen_skills_x = 228;
		member_choose_screen_skill1_y = 44;
		member_choose_screen_skill2_y = 62;
		member_choose_screen_skill3_y = 80;
		member_choose_screen_skill4_y = 98;
		member_choose_screen_skill5_y = 116;
		member_choose_screen_skill6_y = 134;
		// The six help icons are 12 x 12 at x 84..96 with tops 35 + 18 * k. Each sits 9 px above
		// the y of its ability row (35 + 9 = 44).
		help_select_members_charisma = new Rect(84, 35, 96, 47);
		help_select_members_creativity = new Rect(84, 53, 96, 65);
		help_select_members_songwriting = new Rect(84, 71, 96, 83);
		help_select_members_live = new Rect(84, 89, 96, 101);
		help_select_members_stamina = new Rect(84, 107, 96, 119);
		help_select_members_playing = new Rect(84, 125, 96, 137);
		// The two perk helps are 16 x 16, 27 px apart.
		help_select_members_perk1 = new Rect(2, 196, 18, 212);
		help_select_members_perk2 = new Rect(2, 223, 18, 239);
		// Five x values spaced 48 apart from 24, which splits the 240 px width into five 48 px
		// columns at their middles.
		select_artist_screen_artist_xs = new int[] {24, 72, 120, 168, 216};
		// Three 200 x 19 boxes, 24 px apart from y 290.
		genre_choose_screen_select_boxes = new Rect[] {
			new Rect(20, 290, 220, 309), new Rect(20, 314, 220, 333), new Rect(20, 338, 220, 357)
		};
		// The three genre help icons share x 4..16, 60 px apart.
		help_select_genre_genre_groups = new Rect(4, 60, 16, 72);
		help_select_genre_reputation = new Rect(4, 120, 16, 132);
		help_select_genre_genre_popularity = new Rect(4, 180, 16, 192);
		// Two 160 x 56 save boxes. The autosave box is above and its top is 80 px above the manual
		// one.
		autosavebox = new Rect(62, 90, 222, 146);
		manualsavebox = new Rect(62, 170, 222, 226);

		// band screen (portrait 90 x 110 at 5,49; right column buttons)
		member_screen_name_x = 150;
		member_screen_name_y = 40;
		member_screen_instrument_x = 50;
		member_screen_instrument_y = 172;
		// Skill values sit at x 200 on rows 64 + 16 * k. The help_band rects below share the 16 px
		// stride, and each value's y is 4 px above the bottom of its help rect (68 - 4 = 64).
		member_screen_skills_x = 200;
		member_screen_skill1_y = 64;
		member_screen_skill2_y = 80;
		member_screen_skill3_y = 96;
		member_screen_skill4_y = 112;
		member_screen_skill5_y = 128;
		member_screen_skill6_y = 144;
		// values sit under the labels MemberSystem.drawBandScreen writes (LEVEL, SALARY at y 244,
		// POWER at 288, ACCESSORY at 333)
		member_screen_level_x = 30;
		member_screen_level_y = 262;
		member_screen_salary_x = 120;
		member_screen_salary_y = 262;
		member_screen_personality_x = 22;
		member_screen_personality1_y = 198;
		member_screen_personality2_y = 218;
		member_screen_power_x = 35;
		member_screen_power_y = 304;
		member_screen_accessory_x = 35;
		member_screen_accessory_y = 349;
		// The level-up mark at (190, 260) falls inside member_screen_levelup, 172..238 x 232..268.
		member_screen_lvl_up_x = 190;
		member_screen_lvl_up_y = 260;
		// Right column buttons are 66 x 36 at x 172..238, with tops 188, 232, 278 and 322.
		member_screen_train = new Rect(172, 188, 238, 224);
		member_screen_levelup = new Rect(172, 232, 238, 268);
		member_screen_powers = new Rect(172, 278, 238, 314);
		member_screen_items = new Rect(172, 322, 238, 358);
		member_screen_newartist = new Rect(60, 370, 180, 398);
		// Six 16 x 16 help rects stacked with no gap, 52..148, one per ability row.
		help_band_charisma = new Rect(204, 52, 220, 68);
		help_band_creativity = new Rect(204, 68, 220, 84);
		help_band_songwriting = new Rect(204, 84, 220, 100);
		help_band_live = new Rect(204, 100, 220, 116);
		help_band_stamina = new Rect(204, 116, 220, 132);
		help_band_playing = new Rect(204, 132, 220, 148);
		// The level help is at 50..66 x 231..247, left of the level value at x 30, 262 only by its
		// row.
		help_band_level = new Rect(50, 231, 66, 247);
		help_band_perk1 = new Rect(4, 186, 20, 202);
		help_band_perk2 = new Rect(4, 206, 20, 222);

		// new member screen
		newmember_screen_pic_x = 5;
		newmember_screen_pic_y = 49;
		// the title "AVAILABLE ARTISTS:" holds the top line, so the name goes under the picture
		newmember_screen_name_x = 120;
		newmember_screen_name_y = 200;
		newmember_screen_instrument_x = 50;
		newmember_screen_instrument_y = 172;
		// The recruit screen reuses the band screen's skill column: x 200, rows 64 + 16 * k.
		newmember_screen_skills_x = 200;
		newmember_screen_skill1_y = 64;
		newmember_screen_skill2_y = 80;
		newmember_screen_skill3_y = 96;
		newmember_screen_skill4_y = 112;
		newmember_screen_skill5_y = 128;
		newmember_screen_skill6_y = 144;
		// values on the rows of the labels MemberSystem.drawNewMemberScreen writes at y 233, 253, 272
		newmember_screen_level_x = 170;
		newmember_screen_level_y = 233;
		newmember_screen_salary_x = 170;
		newmember_screen_salary_y = 253;
		newmember_screen_fee_x = 170;
		newmember_screen_fee_y = 272;
		newmember_screen_recruit = new Rect(60, 370, 180, 398);
		// The same six help positions as help_band_*, as separate Rect objects.
		help_newmember_charisma = new Rect(204, 52, 220, 68);
		help_newmember_creativity = new Rect(204, 68, 220, 84);
		help_newmember_songwriting = new Rect(204, 84, 220, 100);
		help_newmember_live = new Rect(204, 100, 220, 116);
		help_newmember_stamina = new Rect(204, 116, 220, 132);
		help_newmember_playing = new Rect(204, 132, 220, 148);
		// The recruit screen's perk helps sit at the left edge, x 0..16, 27 px apart, lower than
		// on the band screen.
		help_newmember_perk1 = new Rect(0, 310, 16, 326);
		help_newmember_perk2 = new Rect(0, 337, 16, 353);

		// train screen: abilities at rows 44..124, seven training slots below
		train_cha_y = 56;
		train_cha_x = 150;
		train_cha_bonus_x = 170;
		train_cre_y = 72;
		train_cre_x = 150;
		train_cre_bonus_x = 170;
		train_sng_y = 88;
		train_sng_x = 150;
		train_sng_bonus_x = 170;
		train_liv_y = 104;
		train_liv_x = 150;
		train_liv_bonus_x = 170;
		train_sta_y = 120;
		train_sta_x = 150;
		train_sta_bonus_x = 170;
		train_rel_y = 136;
		train_rel_x = 150;
		train_rel_bonus_x = 170;
		// Seven 200 x 19 training choices, top 214 + 21 * i. The last ends at 359, 11 px above
		// train_start.
		train_choises = new Rect[] {
			new Rect(20, 214, 220, 233), new Rect(20, 235, 220, 254), new Rect(20, 256, 220, 275),
			new Rect(20, 277, 220, 296), new Rect(20, 298, 220, 317), new Rect(20, 319, 220, 338),
			new Rect(20, 340, 220, 359)
		};
		// The progress bar is 92 x 12 at 194..206. The cost text is at y 204, on the same band, at
		// x 66.
		training_progress_rect = new Rect(144, 194, 236, 206);
		train_cost_x = 66;
		train_cost_y = 204;
		train_start = new Rect(60, 370, 180, 398);

		// style screen: ten rows of 24 px from y 44
		style_selectors = new Rect[] {
			new Rect(2, 44, 116, 66), new Rect(2, 68, 116, 90), new Rect(2, 92, 116, 114),
			new Rect(2, 116, 116, 138), new Rect(2, 140, 116, 162), new Rect(2, 164, 116, 186),
			new Rect(2, 188, 116, 210), new Rect(2, 212, 116, 234), new Rect(2, 236, 116, 258),
			new Rect(2, 260, 116, 282)
		};
		// Ten 22 x 22 plus buttons on the rows of style_selectors (top 44 + 24 * i), so index i in
		// both arrays is the same row. The ten rows match the ten entries of strengthnames.
		buttons_song_prop_right = new Rect[] {
			new Rect(186, 44, 208, 66), new Rect(186, 68, 208, 90), new Rect(186, 92, 208, 114),
			new Rect(186, 116, 208, 138), new Rect(186, 140, 208, 162), new Rect(186, 164, 208, 186),
			new Rect(186, 188, 208, 210), new Rect(186, 212, 208, 234), new Rect(186, 236, 208, 258),
			new Rect(186, 260, 208, 282)
		};
		// The reset button, 56 x 22, sits below the last row, which ends at 282.
		style_reset_button_rect = new Rect(178, 312, 234, 334);

		// genre info (GENRE) and genre list (GENRES)
		button_genre_change = new Rect(60, 370, 180, 398);
		// Three genre info helps, all 12 or 16 px squares near the screen edges.
		help_genre_popularity = new Rect(220, 132, 236, 148);
		help_genre_level = new Rect(4, 40, 16, 52);
		help_genre_group = new Rect(4, 80, 16, 92);
		// Fourteen 236 x 20 rows with top 22 + 21 * i, as many as the GENRE values. Row 13 ends at
		// 315.
		buttons_genre_choose = new Rect[] {
			new Rect(2, 22, 238, 42), new Rect(2, 43, 238, 63), new Rect(2, 64, 238, 84),
			new Rect(2, 85, 238, 105), new Rect(2, 106, 238, 126), new Rect(2, 127, 238, 147),
			new Rect(2, 148, 238, 168), new Rect(2, 169, 238, 189), new Rect(2, 190, 238, 210),
			new Rect(2, 211, 238, 231), new Rect(2, 232, 238, 252), new Rect(2, 253, 238, 273),
			new Rect(2, 274, 238, 294), new Rect(2, 295, 238, 315)
		};
		button_genre_change_or_develop = new Rect(60, 370, 180, 398);

		// album type (START_MAKING_SONGS0) and image actions
		album_type_rects = new Rect[] {
			new Rect(25, 60, 215, 82), new Rect(25, 86, 215, 108), new Rect(25, 112, 215, 134),
			new Rect(25, 138, 215, 160), new Rect(25, 164, 215, 186), new Rect(25, 190, 215, 212)
		};
		// The five image action slots repeat the first five album type rows (190 x 22, top 60 + 26
		// * i). album_type_rects has a sixth row at 190..212.
		image_action_slots = new Rect[] {
			new Rect(25, 60, 215, 82), new Rect(25, 86, 215, 108), new Rect(25, 112, 215, 134),
			new Rect(25, 138, 215, 160), new Rect(25, 164, 215, 186)
		};
		button_image_choose_action = new Rect(60, 370, 180, 398);

		// themes and directions (START_MAKING_SONGS)
		start_making_songs_genre_help = new Rect(4, 30, 20, 46);
		start_making_songs_theme_help = new Rect(4, 100, 20, 116);
		start_making_songs_direction_help = new Rect(4, 150, 20, 166);
		// The theme button, 62 x 22, sits on the right of the theme row. button_r, 22 x 18, is at
		// the right of the direction row.
		button_start_making_songs_theme_choose = new Rect(170, 112, 232, 134);
		button_r = new Rect(214, 150, 236, 168);
		// An 8 x 7 grid of 21 x 20 cells. Columns are 21 apart, so neighbours touch. Rows are 22
		// apart, which leaves 2 px between them.
		style_rects = new Rect[8][7];
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 7; j++)
				style_rects[i][j] = new Rect(89 + 21*j, 177 + 22*i, 110 + 21*j, 197 + 22*i);
		button_start_making_songs2_ok = new Rect(60, 370, 180, 398);
		// Twenty 84 x 20 word squares in two columns of ten, 22 apart from y 92. Index k is column
		// k / 10 and row k % 10: indexes 0..9 are at x 28..112 and 10..19 at 128..212.
		word_list_squares = new Rect[] {
			new Rect(28, 92, 112, 112), new Rect(28, 114, 112, 134), new Rect(28, 136, 112, 156),
			new Rect(28, 158, 112, 178), new Rect(28, 180, 112, 200), new Rect(28, 202, 112, 222),
			new Rect(28, 224, 112, 244), new Rect(28, 246, 112, 266), new Rect(28, 268, 112, 288),
			new Rect(28, 290, 112, 310), new Rect(128, 92, 212, 112), new Rect(128, 114, 212, 134),
			new Rect(128, 136, 212, 156), new Rect(128, 158, 212, 178), new Rect(128, 180, 212, 200),
			new Rect(128, 202, 212, 222), new Rect(128, 224, 212, 244), new Rect(128, 246, 212, 266),
			new Rect(128, 268, 212, 288), new Rect(128, 290, 212, 310)
		};
		// The word page arrows span the screen edges, 22 px wide and 40 tall at 180..220.
		recording_words_arrow_left = new Rect(0, 180, 22, 220);
		recording_words_arrow_right = new Rect(218, 180, 240, 220);
		button_word_ok_rect = new Rect(80, 318, 160, 342);

		// songwriters (START_MAKING_SONGS2)
		button_start_making_songs2_lyrics = new Rect(4, 220, 80, 246);
		button_start_making_songs2_melody = new Rect(82, 220, 158, 246);
		button_start_making_songs2_rhythm = new Rect(160, 220, 236, 246);
		// On this screen the six ability values sit 24 px apart from y 78, wider than the 18 px of
		// member_choose_screen.
		songmaking_member_screen_skills_x = 228;
		songmaking_member_screen_skill1_y = 78;
		songmaking_member_screen_skill2_y = 102;
		songmaking_member_screen_skill3_y = 126;
		songmaking_member_screen_skill4_y = 150;
		songmaking_member_screen_skill5_y = 174;
		songmaking_member_screen_skill6_y = 198;

		// songs list (SONGS), singles
		song_slot_locations = new Rect[] {
			new Rect(2, 22, 238, 82), new Rect(2, 84, 238, 144), new Rect(2, 146, 238, 206),
			new Rect(2, 208, 238, 268), new Rect(2, 270, 238, 330)
		};
		// Item buttons are 100 x 20 at x 134..234, 6 px below each song slot's top (22 + 6 = 28).
		songlist_buttons_item = new Rect[] {
			new Rect(134, 28, 234, 48), new Rect(134, 90, 234, 110), new Rect(134, 152, 234, 172),
			new Rect(134, 214, 234, 234), new Rect(134, 276, 234, 296)
		};
		// Skill buttons sit 30 px below each song slot's top (22 + 30 = 52), under the item button
		// of the same slot.
		songlist_buttons_skill = new Rect[] {
			new Rect(134, 52, 234, 72), new Rect(134, 114, 234, 134), new Rect(134, 176, 234, 196),
			new Rect(134, 238, 234, 258), new Rect(134, 300, 234, 320)
		};
		// Five 180 x 40 choices with a 44 px stride from y 90.
		video_selection_rects = new Rect[] {
			new Rect(30, 90, 210, 130), new Rect(30, 134, 210, 174), new Rect(30, 178, 210, 218),
			new Rect(30, 222, 210, 262), new Rect(30, 266, 210, 306)
		};
		// This lower button is at 362..390, 8 px higher than the 370..398 buttons on other
		// screens.
		button_start_recording_rect = new Rect(60, 362, 180, 390);

		// album screen
		button_new_single_rects = new Rect[] {
			new Rect(12, 211, 228, 229), new Rect(12, 231, 228, 249), new Rect(12, 251, 228, 269),
			new Rect(12, 271, 228, 289)
		};
		// Two album help icons at the right edge, 40 px apart.
		help_album_publicity = new Rect(220, 150, 236, 166);
		help_album_singles = new Rect(220, 190, 236, 206);
		button_make_new_album = new Rect(60, 362, 180, 390);

		// studio (START_RECORDING)
		recording_studio_selector = new Rect(2, 84, 238, 120);
		// Three 236 x 36 selectors for studio, ads and distributor, at tops 84, 186 and 256.
		recording_ads_selector = new Rect(2, 186, 238, 222);
		recording_distributor_selector = new Rect(2, 256, 238, 292);
		// The studio name is at (96, 96). Cost and quality are left at x 110 on y 150 and 172, and
		// time is at x 228 on the cost row.
		recording_studio_x = 96;
		recording_studio_y = 96;
		recording_studio_cost_x = 110;
		recording_studio_cost_y = 150;
		recording_studio_quality_x = 110;
		recording_studio_quality_y = 172;
		recording_studio_time_x = 228;
		recording_studio_time_y = 150;
		recording_ads_x = 96;
		recording_ads_y = 200;
		recording_ads_cost_x = 110;
		recording_ads_cost_y = 257;
		recording_distributor_x = 96;
		recording_distributor_y = 267;
		recording_distributor_payment_x = 110;
		recording_distributor_payment_y = 323;
		recording_distributor_profit_x = 228;
		recording_distributor_profit_y = 323;
		// The total cost uses the same x 228 as time and profit, under the distributor row.
		recording_total_cost_x = 228;
		recording_total_cost_y = 352;
		button_recording_start = new Rect(60, 370, 180, 398);
		recording_screen_iconbar_x = 0;
		recording_screen_iconbar_y = 340;

		// review, awards, end
		button_close_rect = new Rect(60, 370, 180, 398);
		// The end screen's close button is at 362..390, unlike button_close_rect at 370..398.
		button_close_end = new Rect(60, 362, 180, 390);

		// fame / image actions / stats
		image_fame_bar = new Rect(90, 64, 118, 70);
		// Two 28 x 6 bars on y 64..70, 5 px apart: fame at 90..118 and fans at 123..151.
		image_fans_bar = new Rect(123, 64, 151, 70);
		// Eighteen 116 x 22 city slots in two columns of nine, stacked with no gap from y 104.
		// Indexes 0..8 are at x 2..118 and 9..17 at 122..238.
		image_city_slots = new Rect[] {
			new Rect(2, 104, 118, 126), new Rect(2, 126, 118, 148), new Rect(2, 148, 118, 170),
			new Rect(2, 170, 118, 192), new Rect(2, 192, 118, 214), new Rect(2, 214, 118, 236),
			new Rect(2, 236, 118, 258), new Rect(2, 258, 118, 280), new Rect(2, 280, 118, 302),
			new Rect(122, 104, 238, 126), new Rect(122, 126, 238, 148), new Rect(122, 148, 238, 170),
			new Rect(122, 170, 238, 192), new Rect(122, 192, 238, 214), new Rect(122, 214, 238, 236),
			new Rect(122, 236, 238, 258), new Rect(122, 258, 238, 280), new Rect(122, 280, 238, 302)
		};
		// Each 60 x 4 bar sits 30 px right and 15 px down inside the slot of the same index. Slot
		// 10, (122, 126, 238, 148), gets bar (152, 141, 212, 145).
		image_city_bars = new Rect[] {
			new Rect(32, 119, 92, 123), new Rect(32, 141, 92, 145), new Rect(32, 163, 92, 167),
			new Rect(32, 185, 92, 189), new Rect(32, 207, 92, 211), new Rect(32, 229, 92, 233),
			new Rect(32, 251, 92, 255), new Rect(32, 273, 92, 277), new Rect(32, 295, 92, 299),
			new Rect(152, 119, 212, 123), new Rect(152, 141, 212, 145), new Rect(152, 163, 212, 167),
			new Rect(152, 185, 212, 189), new Rect(152, 207, 212, 211), new Rect(152, 229, 212, 233),
			new Rect(152, 251, 212, 255), new Rect(152, 273, 212, 277), new Rect(152, 295, 212, 299)
		};
		// The image action fame bar is 160 x 8, centered on x 120.
		image_action_fame_bar = new Rect(40, 330, 200, 338);
		button_image_action = new Rect(60, 370, 180, 398);
		// Two 12 x 12 helps on the top row, next to the fame and fans bars. Two more are at the
		// left edge.
		help_fame_fame = new Rect(74, 48, 86, 60);
		help_fame_fans = new Rect(155, 48, 167, 60);
		help_fame_popularity = new Rect(4, 70, 16, 82);
		help_fame_reputation = new Rect(4, 304, 16, 316);
		// Four 57 x 30 tabs touching across 6..234.
		stats_buttons = new Rect[] {
			new Rect(6, 362, 63, 392), new Rect(63, 362, 120, 392), new Rect(120, 362, 177, 392),
			new Rect(177, 362, 234, 392)
		};

		// interview
		interview_select_member1 = new Rect(171, 174, 238, 206);
		// Member buttons are 67 x 32 at x 171..238, with tops 174 + 37 * k for k = 0..4. The fifth
		// ends at 354.
		interview_select_member2 = new Rect(171, 211, 238, 243);
		interview_select_member3 = new Rect(171, 248, 238, 280);
		interview_select_member4 = new Rect(171, 285, 238, 317);
		interview_select_member5 = new Rect(171, 322, 238, 354);
		interview_cancel = new Rect(60, 370, 180, 398);
		// The interview bar is 130 x 8 at 100..230.
		interview_progress_bar = new Rect(100, 147, 230, 155);

		// tour planning (START_GIG) and tour (GIG_STARTED)
		gig_map_city_rects = new Rect[] {
			new Rect(8, 40, 74, 94), new Rect(86, 40, 152, 94), new Rect(164, 40, 230, 94),
			new Rect(8, 116, 74, 170), new Rect(86, 116, 152, 170), new Rect(164, 116, 230, 170),
			new Rect(8, 192, 74, 246), new Rect(86, 192, 152, 246), new Rect(164, 192, 230, 246),
			new Rect(8, 40, 74, 94), new Rect(86, 40, 152, 94), new Rect(164, 40, 230, 94),
			new Rect(8, 116, 74, 170), new Rect(86, 116, 152, 170), new Rect(164, 116, 230, 170),
			new Rect(8, 192, 74, 246), new Rect(86, 192, 152, 246), new Rect(164, 192, 230, 246)
		};
		// Each 38 x 6 bar sits 19 px right and 7 px down in the city rect of the same index.
		// Entries 9..17 repeat 0..8, as in gig_map_city_rects.
		gig_map_city_bar_rects = new Rect[] {
			new Rect(27, 47, 65, 53), new Rect(105, 47, 143, 53), new Rect(183, 47, 221, 53),
			new Rect(27, 123, 65, 129), new Rect(105, 123, 143, 129), new Rect(183, 123, 221, 129),
			new Rect(27, 199, 65, 205), new Rect(105, 199, 143, 205), new Rect(183, 199, 221, 205),
			new Rect(27, 47, 65, 53), new Rect(105, 47, 143, 53), new Rect(183, 47, 221, 53),
			new Rect(27, 123, 65, 129), new Rect(105, 123, 143, 129), new Rect(183, 123, 221, 129),
			new Rect(27, 199, 65, 205), new Rect(105, 199, 143, 205), new Rect(183, 199, 221, 205)
		};
		// x is the city rect's left + 25 and y its bottom + 2. City 4, (86, 116, 152, 170), gets
		// (111, 172). Both lists repeat after nine entries.
		city_selectors_x = new int[] {33, 111, 189, 33, 111, 189, 33, 111, 189, 33, 111, 189, 33, 111, 189, 33, 111, 189};
		city_selectors_y = new int[] {96, 96, 96, 172, 172, 172, 248, 248, 248, 96, 96, 96, 172, 172, 172, 248, 248, 248};
		// Previous and next buttons are 28 x 26 on y 266..292, at x 56 and 208.
		button_gig_type_prev = new Rect(56, 266, 84, 292);
		button_gig_type_next = new Rect(208, 266, 236, 292);
		button_gig_start = new Rect(60, 370, 180, 398);
		// Happiness and time bars are 200 x 12 at x 20..220, 27 px apart.
		gig_happiness_rect = new Rect(20, 304, 220, 316);
		gig_time_rect = new Rect(20, 331, 220, 343);
		// Three 44 x 40 bonus slots, 48 px apart from x 50.
		bonus_slot_rects = new Rect[] {
			new Rect(50, 258, 94, 298), new Rect(98, 258, 142, 298), new Rect(146, 258, 190, 298)
		};

		// battle
		battle_up_bar_own = new Rect[] {
			new Rect(11, 40, 51, 44), new Rect(59, 40, 99, 44), new Rect(107, 40, 147, 44),
			new Rect(155, 40, 195, 44), new Rect(203, 40, 243, 44)
		};
		// Enemy bars use the same five 40 px spans at a 48 px stride as the own bars, but on y
		// 8..12 instead of 40..44.
		battle_up_bar_enemy = new Rect[] {
			new Rect(11, 8, 51, 12), new Rect(59, 8, 99, 12), new Rect(107, 8, 147, 12),
			new Rect(155, 8, 195, 12), new Rect(203, 8, 243, 12)
		};
		// The enemy health bar is 220 x 8 above the fight area. The own bar is 170 x 8 below it.
		battle_hp_enemy_rect = new Rect(10, 104, 230, 112);
		battle_hp_own_rect = new Rect(20, 266, 190, 274);
		// The fight area spans y 114..264, from just under the enemy bar (ending 112) to just
		// above the own bar (starting 266).
		battle_screen_rect = new Rect(0, 114, 240, 264);
		// Four 56 x 36 battle buttons at a 58 px stride from x 4, on y 359..395.
		battle_button1_rect = new Rect(4, 359, 60, 395);
		battle_button2_rect = new Rect(62, 359, 118, 395);
		battle_button3_rect = new Rect(120, 359, 176, 395);
		battle_button4_rect = new Rect(178, 359, 234, 395);
		battle_switching_ok_rect = new Rect(60, 365, 180, 393);
		// Six 180 x 40 rows at a 43 px stride, as many as skill_ico_attacks.
		attack_selection_rects = new Rect[] {
			new Rect(22, 84, 202, 124), new Rect(22, 127, 202, 167), new Rect(22, 170, 202, 210),
			new Rect(22, 213, 202, 253), new Rect(22, 256, 202, 296), new Rect(22, 299, 202, 339)
		};
		// Ten 170 x 20 rows at a 23 px stride, the last ending at 299.
		battle_band_slots = new Rect[] {
			new Rect(26, 72, 196, 92), new Rect(26, 95, 196, 115), new Rect(26, 118, 196, 138),
			new Rect(26, 141, 196, 161), new Rect(26, 164, 196, 184), new Rect(26, 187, 196, 207),
			new Rect(26, 210, 196, 230), new Rect(26, 233, 196, 253), new Rect(26, 256, 196, 276),
			new Rect(26, 279, 196, 299)
		};
		battle_challenge_button_rect = new Rect(60, 370, 180, 398);

		// record label
		label_screen_slot_x = 2;
		// Label slot n starts at 40 + 108 * n: 40, 148 and 256.
		label_screen_slot_y = 40;
		label_screen_slot_dist = 108;
		// The step between the three boxes of one slot, as used in label_screen_boxes.
		label_screen_boxes_dist = 24;
		label_screen_name_x = 8;
		label_screen_name_y = 56;
		label_screen_level_x = 150;
		label_screen_level_y = 58;
		label_screen_mood_x = 166;
		label_screen_mood_y = 44;
		label_screen_albumreadypic_x = 8;
		label_screen_albumreadypic_y = 86;
		label_screen_albumreadytext_x = 30;
		label_screen_albumreadytext_y = 98;
		label_screen_needs_text_x = 8;
		label_screen_needs_text_y = 120;
		label_screen_needs_answer_x = 150;
		label_screen_needs_answer_y = 120;
		label_screen_profit_text_x = 8;
		label_screen_profit_text_y = 136;
		label_screen_profit_answer_x = 150;
		label_screen_profit_answer_y = 136;
		label_screen_boxes_text_x = 210;
		label_screen_boxes_text_y = 78;
		// Nine 56 x 22 boxes, three per label slot. The group tops 62, 170 and 278 differ by
		// label_screen_slot_dist (108), and boxes in a group are label_screen_boxes_dist (24)
		// apart, so box 4 starts at 170 + 24 = 194.
		label_screen_boxes = new Rect[] {
			new Rect(182, 62, 238, 84), new Rect(182, 86, 238, 108), new Rect(182, 110, 238, 132),
			new Rect(182, 170, 238, 192), new Rect(182, 194, 238, 216), new Rect(182, 218, 238, 240),
			new Rect(182, 278, 238, 300), new Rect(182, 302, 238, 324), new Rect(182, 326, 238, 348)
		};
		// One 140 x 6 album bar per label slot, top 102 + 108 * n.
		label_screen_album_rects = new Rect[] {
			new Rect(30, 102, 170, 108), new Rect(30, 210, 170, 216), new Rect(30, 318, 170, 324)
		};
		// One 16 x 16 ability help per label slot, top 108 + 108 * n, just under its album bar.
		label_screen_abilityhelps = new Rect[] {
			new Rect(156, 108, 172, 124), new Rect(156, 216, 172, 232), new Rect(156, 324, 172, 340)
		};
		label_screen_lower_button = new Rect(60, 370, 180, 398);
		label_screen_help = new Rect(220, 22, 236, 38);
		// Ten rising amounts, as many as the entries of strings_sponsor_names_good and
		// strings_sponsor_names_bad.
		sponsor_moneys = new int[] {500, 1000, 2000, 3500, 5000, 7500, 10000, 15000, 20000, 30000};

		// items and skills shop: filter buttons, five 62 px slots, page dots
		inventory_show_buttons = new Rect[] {
			new Rect(4, 352, 80, 375), new Rect(82, 352, 158, 375), new Rect(160, 352, 236, 375),
			new Rect(4, 377, 80, 400), new Rect(82, 377, 158, 400), new Rect(160, 377, 236, 400)
		};
		// The same five 236 x 60 slots as song_slot_locations, as separate objects.
		inventory_slot_locations = new Rect[] {
			new Rect(2, 22, 238, 82), new Rect(2, 84, 238, 144), new Rect(2, 146, 238, 206),
			new Rect(2, 208, 238, 268), new Rect(2, 270, 238, 330)
		};
		// Use or buy buttons are 52 x 28 at x 182..234, 6 px below each slot's top.
		inventory_buttons_use_or_buy = new Rect[] {
			new Rect(182, 28, 234, 56), new Rect(182, 90, 234, 118), new Rect(182, 152, 234, 180),
			new Rect(182, 214, 234, 242), new Rect(182, 276, 234, 304)
		};
		// These positions fall inside slot 0 (2..238 x 22..82): the icon is at (6, 26), 4 px in
		// from the slot corner.
		inventory_icon_x = 6;
		inventory_icon_y = 26;
		inventory_name_x = 38;
		inventory_name_y = 38;
		inventory_description_x = 8;
		inventory_description_y = 64;
		inventory_bonus_description_y = 77;
		// Each cost and duration icon is 4 px right of its text and 10 px above it (164, 34 over
		// 160, 44 and 164, 48 over 160, 58).
		inventory_price_x = 213;
		inventory_price_y = 47;
		inventory_usecost_x = 160;
		inventory_usecost_y = 44;
		inventory_usecost_ico_x = 164;
		inventory_usecost_ico_y = 34;
		inventory_duration_x = 160;
		inventory_duration_y = 58;
		inventory_duration_ico_x = 164;
		inventory_duration_ico_y = 48;
	}

	/**
	 * Every TextPaint here is anti-aliased. Only bold ones change the typeface; the others keep
	 * the paint's default.
	 */
	private static TextPaint text(int colour, float size, Paint.Align align, boolean bold) {
		TextPaint p = new TextPaint();
		p.setAntiAlias(true);
		p.setColor(colour);
		p.setTextSize(size);
		p.setTextAlign(align);
		if (bold)
			p.setTypeface(Typeface.DEFAULT_BOLD);
		return p;
	}

	// A black outline drawn under a text of the same size, so that the text reads on any background.
	private static TextPaint outline(float size, Paint.Align align, float width) {
		// Always black and bold. Paint strokes are centered on the glyph edge, so a width of 3
		// shows about 1.5 px of black outside the letters.
		TextPaint p = text(Color.BLACK, size, align, true);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(width);
		return p;
	}

	/**
	 * A plain filled Paint without anti-aliasing. Callers that draw lines or borders with it add
	 * the stroke settings themselves.
	 */
	private static Paint fill(int colour) {
		Paint p = new Paint();
		p.setColor(colour);
		p.setStyle(Paint.Style.FILL);
		return p;
	}

	/**
	 * Red and green are shared by the fill paints and the red and green text paints, so text and
	 * bars of one meaning have the same colour.
	 */
	private static void definePaints() {
		int dark_green = Color.rgb(0, 110, 0);
		int red = Color.rgb(200, 20, 20);
		int green = Color.rgb(40, 170, 40);
		Paint.Align left = Paint.Align.LEFT, center = Paint.Align.CENTER, right = Paint.Align.RIGHT;

		paintBlack = fill(Color.BLACK);
		paintWhite = fill(Color.WHITE);
		paintGreen = fill(green);
		paintRed = fill(red);
		paintBlue = fill(Color.rgb(40, 90, 220));
		paintOrange = fill(Color.rgb(240, 140, 20));
		// A Paint separate from paintBlack, so changing its alpha leaves paintBlack opaque.
		paintBlackForFading = fill(Color.BLACK);
		paintArtistBarBorder = fill(Color.WHITE);
		// STROKE overrides the FILL set by fill(). With the default width of 0 the border is a
		// hairline.
		paintArtistBarBorder.setStyle(Paint.Style.STROKE);
		paintLine = fill(Color.WHITE);
		// The white line is 1.5 wide and its black background 3.5, so drawing the background first
		// leaves (3.5 - 1.5) / 2 = 1 px of black on each side.
		paintLine.setStrokeWidth(1.5f);
		paintLine.setAntiAlias(true);
		paintLineBackground = fill(Color.BLACK);
		paintLineBackground.setStrokeWidth(3.5f);
		paintLineBackground.setAntiAlias(true);
		// Size MEDIUM + 1 = 11, white and bold, left aligned.
		selector_text = text(Color.WHITE, MEDIUM + 1, left, true);

		textpaintSmallWhiteCenter = text(Color.WHITE, SMALL, center, false);
		textpaintSmallBlackLeft = text(Color.BLACK, SMALL, left, false);
		textpaintSmallBlackRight = text(Color.BLACK, SMALL, right, false);
		// The small outline is 2 px for 8 px text. Medium outlines below use 2.5 (4 for the Big
		// variants), and big ones 3.
		textpaintSmallBlackCenterBackground = outline(SMALL, center, 2f);

		textpaintMediumBlackCenter = text(Color.BLACK, MEDIUM, center, false);
		textpaintMediumBlackCenterBold = text(Color.BLACK, MEDIUM, center, true);
		textpaintMediumBlackLeft = text(Color.BLACK, MEDIUM, left, false);
		textpaintMediumBlackLeftBold = text(Color.BLACK, MEDIUM, left, true);
		textpaintMediumBlackRightBold = text(Color.BLACK, MEDIUM, right, true);
		textpaintMediumWhiteCenter = text(Color.WHITE, MEDIUM, center, false);
		textpaintMediumWhiteCenterBold = text(Color.WHITE, MEDIUM, center, true);
		textpaintMediumWhiteLeft = text(Color.WHITE, MEDIUM, left, false);
		textpaintMediumWhiteLeftBold = text(Color.WHITE, MEDIUM, left, true);
		textpaintMediumWhiteRight = text(Color.WHITE, MEDIUM, right, false);
		textpaintMediumWhiteRightBold = text(Color.WHITE, MEDIUM, right, true);
		textpaintMediumRedLeft = text(red, MEDIUM, left, false);
		textpaintMediumRedLeftBold = text(red, MEDIUM, left, true);
		textpaintMediumRedRight = text(red, MEDIUM, right, false);
		textpaintMediumRedRightBold = text(red, MEDIUM, right, true);
		textpaintMediumRedCenterBold = text(red, MEDIUM, center, true);
		textpaintMediumGreenCenterBold = text(green, MEDIUM, center, true);
		textpaintMediumGreenLeftBold = text(green, MEDIUM, left, true);
		textpaintMediumDarkGreenRightBold = text(dark_green, MEDIUM, right, true);
		// These outline paints pair with the bold black or white medium text paints of the same
		// alignment.
		textpaintMediumBlackCenterBoldBackground = outline(MEDIUM, center, 2.5f);
		textpaintMediumBlackLeftBoldBackground = outline(MEDIUM, left, 2.5f);
		textpaintMediumBlackRightBoldBackground = outline(MEDIUM, right, 2.5f);
		textpaintMediumBlackCenterBoldBackgroundBig = outline(MEDIUM, center, 4f);
		textpaintMediumBlackLeftBoldBackgroundBig = outline(MEDIUM, left, 4f);

		textpaintBigBlackCenterBold = text(Color.BLACK, BIG, center, true);
		textpaintBigBlackLeftBold = text(Color.BLACK, BIG, left, true);
		textpaintBigWhiteCenter = text(Color.WHITE, BIG, center, false);
		textpaintBigWhiteCenterBold = text(Color.WHITE, BIG, center, true);
		textpaintBigWhiteLeftBold = text(Color.WHITE, BIG, left, true);
		textpaintBigWhiteRight = text(Color.WHITE, BIG, right, false);
		textpaintBigWhiteRightBold = text(Color.WHITE, BIG, right, true);
		textpaintBigBlackCenterBoldBackground = outline(BIG, center, 3f);
		textpaintBigBlackLeftBoldBackground = outline(BIG, left, 3f);
		textpaintBigBlackRightBoldBackground = outline(BIG, right, 3f);

		// UI-specific text paints. Sizes MEDIUM + 1 = 11, BIG + 5 = 20 and MEDIUM + 2 = 12 are
		// derived from the three base sizes.
		textpaintLowerButton = text(Color.WHITE, MEDIUM, center, true);
		textpaintUpInfo = text(Color.WHITE, MEDIUM, left, true);
		textpaintInventoryTopic = text(Color.BLACK, MEDIUM + 1, left, true);
		// Same size and alignment as textpaintInventoryTopic, in dark gray.
		textpaintInventoryTopicUnavailable = text(Color.DKGRAY, MEDIUM + 1, left, true);
		textpaintLyricsPoints = text(Color.rgb(90, 150, 255), MEDIUM, right, true);
		textpaintMelodyPoints = text(Color.rgb(90, 220, 90), MEDIUM, right, true);
		textpaintRhythmPoints = text(Color.rgb(255, 90, 90), MEDIUM, right, true);
		// Review text is the largest, 20 px, black and centered.
		textpaintReview = text(Color.BLACK, BIG + 5, center, true);
		textpaintTalkBubbleText = text(Color.BLACK, MEDIUM, left, false);
		textpaintCityNameFameScreen = text(Color.BLACK, SMALL, center, true);
		textpaintBattleUpEffects = text(Color.WHITE, SMALL, center, true);
		textpaintSelectTarget = text(Color.WHITE, BIG, center, true);
		textpaintSelectTargetBackground = outline(BIG, center, 3f);
		textpaintBigTextParticle = text(Color.WHITE, BIG + 5, center, true);
		textpaintBigTextParticleBackground = outline(BIG + 5, center, 4f);
		// Reputation particles are 12 px: green when going up, red when going down, with a 3 px
		// outline.
		textpaintRepTextParticleUp = text(green, MEDIUM + 2, center, true);
		textpaintRepTextParticleDown = text(red, MEDIUM + 2, center, true);
		textpaintRepTextParticleBackground = outline(MEDIUM + 2, center, 3f);
	}

	/** Puts the background of the given screen into G.screen. */
	public static void loadScreen(SCREEN s) {
		// ACH reuses ach_background without decoding. Every other screen decodes a new bitmap on
		// each call, even when the same screen is loaded twice in a row.
		if (s == SCREEN.ACH)
			screen = ach_background;
		else
			screen = load(SCREEN_IMAGES[s.ordinal()]);
		// START also makes sure the title layers exist. loadStartScreen returns at once when they
		// are already loaded.
		if (s == SCREEN.START)
			loadStartScreen();
	}

	/** The title screen's layers; SplashView shows them before the game starts. */
	public static void loadStartScreen() {
		// start_topic is assigned last, so once it is non-null every earlier line of this method
		// has already run.
		if (start_topic != null)
			return;
		button_ach_selected = load(R.drawable.button_ach_selected);
		button_start_fb_bmp = load(R.drawable.button_start_fb_bmp);
		start_bottom = load(R.drawable.start_bottom);
		start_button_highlight = load(R.drawable.start_button_highlight);
		start_colors = load(R.drawable.start_colors);
		start_guys_1 = load(R.drawable.start_guys_1);
		start_guys_2 = load(R.drawable.start_guys_2);
		start_guys_3 = load(R.drawable.start_guys_3);
		start_hands = load(R.drawable.start_hands);
		start_menu_button_unable = load(R.drawable.start_menu_button_unable);
		start_no = load(R.drawable.start_no);
		start_topic = load(R.drawable.start_topic);
	}

	// The title screen without its animation: the splash.
	public static void drawStartScreen(Canvas canvas) {
		// Painted back to front: black, then the colour layer, the figures at y 223, the hands at
		// 273, the title at the top and the button strip at 325. Later layers cover earlier ones.
		canvas.drawColor(Color.BLACK);
		draw(start_colors, canvas, 0, 0);
		draw(start_guys_1, canvas, 0, 223);
		draw(start_hands, canvas, 0, 273);
		draw(start_topic, canvas, 0, 0);
		draw(start_bottom, canvas, 0, 325);
	}

	public static void loadLoadScreen() {
		// Decoded at most once; no method clears it.
		if (load_screen == null)
			load_screen = load(R.drawable.load_screen);
	}

	public static void drawLoadScreen(Canvas canvas) {
		// Needs loadLoadScreen first, or a null bitmap is drawn.
		draw(load_screen, canvas, 0, 0);
	}

	public static void loadAchImages() {
		// Decodes again on every call. The result reaches the screen only through loadScreen(ACH).
		ach_background = load(R.drawable.ach_background);
	}

	public static void unloadAchImages() {
		// After this, loadScreen(ACH) sets screen to null until loadAchImages runs again.
		ach_background = null;
	}

	public static void loadIntroImages() {
		// The six pieces placed at the intro_black*_x and _y positions from defineUI.
		intro_black1 = load(R.drawable.intro_black1);
		intro_black2 = load(R.drawable.intro_black2);
		intro_black3 = load(R.drawable.intro_black3);
		intro_black4 = load(R.drawable.intro_black4);
		intro_black5 = load(R.drawable.intro_black5);
		intro_black6 = load(R.drawable.intro_black6);
	}

	public static void unloadIntroImages() {
		// Only drops the references. Any later draw of an intro piece gets null.
		intro_black1 = null;
		intro_black2 = null;
		intro_black3 = null;
		intro_black4 = null;
		intro_black5 = null;
		intro_black6 = null;
	}

	public static void loadSpeedlines() {
		// Speed line images are decoded on each call, like the intro.
		speed_line1 = load(R.drawable.speed_line1);
		speed_lines = load(R.drawable.speed_lines);
	}

	public static void unloadSpeedlines() {
		speed_line1 = null;
		speed_lines = null;
	}

	/** The band's home (0..2): the room, what stands in front of the members and the lamp of the first home. */
	public static void loadHome(int n) {
		// n must be 0..2. home_front and home_01_light are the same for every n and are decoded
		// again on each call.
		home = load(HOMES[n]);
		home_front = load(R.drawable.home_front);
		home_01_light = load(R.drawable.home_01_light);
	}

	/**
	 * The animation frames of the artist playing the given instrument (0..4). The normal frames are
	 * the artist's own standing picture; sleeping, jamming and fire frames are the instrument's.
	 */
	public static void loadArtistImages(int instrument, int artist_i) {
		// The table lookup happens here, before the switch, so an instrument outside 0..4 or an
		// artist_i outside 0..4 throws before any field changes.
		Bitmap normal = load(BASIC_PICS[instrument][artist_i]);
		switch (instrument) {
		case 0:
			singer_normal_02 = normal;
			singer_normal_03 = normal;
			// A chained assignment: the three sleeping fields, and on the next lines the jamming
			// and fire ones, all hold one bitmap each. Only the normal pair comes from the
			// artist's own picture.
			singer_sleeping_01 = singer_sleeping_02 = singer_sleeping_03 = load(R.drawable.singer_sleeping);
			singer_jamming_01 = singer_jamming_02 = singer_jamming_03 = load(R.drawable.singer_jamming);
			singer_fire_01 = singer_fire_02 = singer_fire_03 = load(R.drawable.singer_fire);
			break;
		case 1:
			rguitarist_normal_02 = normal;
			rguitarist_normal_03 = normal;
			rguitarist_sleeping_01 = rguitarist_sleeping_02 = rguitarist_sleeping_03 = load(R.drawable.rguitarist_sleeping);
			rguitarist_jamming_01 = rguitarist_jamming_02 = rguitarist_jamming_03 = load(R.drawable.rguitarist_jamming);
			rguitarist_fire_01 = rguitarist_fire_02 = rguitarist_fire_03 = load(R.drawable.rguitarist_fire);
			break;
		case 2:
			lguitarist_normal_02 = normal;
			lguitarist_normal_03 = normal;
			lguitarist_sleeping_01 = lguitarist_sleeping_02 = lguitarist_sleeping_03 = load(R.drawable.lguitarist_sleeping);
			lguitarist_jamming_01 = lguitarist_jamming_02 = lguitarist_jamming_03 = load(R.drawable.lguitarist_jamming);
			lguitarist_fire_01 = lguitarist_fire_02 = lguitarist_fire_03 = load(R.drawable.lguitarist_fire);
			break;
		case 3:
			basist_normal_02 = normal;
			basist_normal_03 = normal;
			basist_sleeping_01 = basist_sleeping_02 = basist_sleeping_03 = load(R.drawable.basist_sleeping);
			basist_jamming_01 = basist_jamming_02 = basist_jamming_03 = load(R.drawable.basist_jamming);
			basist_fire_01 = basist_fire_02 = basist_fire_03 = load(R.drawable.basist_fire);
			break;
		case 4:
			drummer_normal_02 = normal;
			drummer_normal_03 = normal;
			drummer_sleeping_01 = drummer_sleeping_02 = drummer_sleeping_03 = load(R.drawable.drummer_sleeping);
			drummer_jamming_01 = drummer_jamming_02 = drummer_jamming_03 = load(R.drawable.drummer_jamming);
			drummer_fire_01 = drummer_fire_02 = drummer_fire_03 = load(R.drawable.drummer_fire);
			break;
		}
	}

	/** The portrait shown for the given artist on the member, recruit, song making and interview screens. */
	public static void loadArtistPortrait(Artist artist) {
		// artist.instrument must be 0..4. The artist's identity plays no part, only the
		// instrument.
		artist_portrait = load(PORTRAITS[artist.instrument]);
	}

	/** An interviewer's portrait, in the place of the artist portrait. */
	public static void loadInterviewerPortrait(int n) {
		// Shares the artist_portrait field, so showing an interviewer replaces the last artist
		// portrait.
		artist_portrait = load(INTERVIEWERS[n]);
	}

	public static void draw(Bitmap bitmap, Canvas canvas, int x, int y) {
		// A null paint draws the bitmap at full opacity, with its top left corner at (x, y).
		canvas.drawBitmap(bitmap, x, y, null);
	}

	public static void drawTransparent(Bitmap bitmap, Canvas canvas, int x, int y, int alpha) {
		// alpha is 0..255, where 255 is opaque.
		transparent_paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, x, y, transparent_paint);
	}

	/**
	 * The matrix maps the bitmap's own coordinates to the canvas, so scaling, rotation and
	 * position all come from it.
	 */
	public static void drawWithTransform(Bitmap bitmap, Canvas canvas, Matrix matrix) {
		canvas.drawBitmap(bitmap, matrix, null);
	}

	public static void drawTransparentWithTransform(Bitmap bitmap, Canvas canvas, Matrix matrix, int alpha) {
		transparent_paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, matrix, transparent_paint);
	}

	/**
	 * Fills the rect with the background paint (if any), then its left part, in proportion of value
	 * to max, with the bar paint.
	 */
	public static void drawBar(Canvas canvas, Rect rect, int max, int value, Paint background, Paint bar) {
		// No offset. The bar draws exactly over rect.
		drawBar(canvas, rect, max, value, background, bar, 0, 0);
	}

	// The same bar moved by (offset_x, offset_y).
	public static void drawBar(Canvas canvas, Rect rect, int max, int value, Paint background, Paint bar,
			int offset_x, int offset_y) {
		// Offsets move the whole bar, background included, so the same rect can be drawn in
		// several places.
		int left = rect.left + offset_x;
		int top = rect.top + offset_y;
		// With a null background only the filled part is drawn, and the rest of the rect shows
		// what is already there.
		if (background != null)
			canvas.drawRect(left, top, rect.right + offset_x, rect.bottom + offset_y, background);
		// For a 112 px rect with max 1000 and value 250, this is 112 * 250 / 1000 = 28, so the
		// fill covers x left..left + 28.
		int width = barWidth(rect.width(), max, value);
		if (width > 0)
			canvas.drawRect(left, top, left + width, rect.bottom + offset_y, bar);
	}

	/** Covers the part of the rect that value has not reached yet, from the right. */
	public static void drawInvertedBar(Canvas canvas, Rect rect, int max, int value, Paint background, Paint bar) {
		// Unlike drawBar, this version takes no offsets and draws the background with the rect as
		// given.
		if (background != null)
			canvas.drawRect(rect, background);
		// For a 100 px rect with max 100 and value 30, barWidth gives 30, so the right 70 px are
		// covered.
		int width = rect.width() - barWidth(rect.width(), max, value);
		if (width > 0)
			canvas.drawRect(rect.right - width, rect.top, rect.right, rect.bottom, bar);
	}

	private static int barWidth(int full, int max, int value) {
		// A max of 0 or below counts as full instead of dividing by zero. The max check runs
		// before the value check, so a value of 0 still gives a full bar when max is 0.
		if (max <= 0)
			return full;
		if (value <= 0)
			return 0;
		if (value >= max)
			return full;
		// The product is computed in long so a large value cannot overflow int before the
		// division. The result is truncated: 200 * 2 / 3 = 133.
		return (int) ((long) full * value / max);
	}

	// ---------------------------------------------------------------------------------------
	// Texts
	// ---------------------------------------------------------------------------------------

	/**
	 * Indexed by GENRE ordinal (= getCode()), so the order follows the enum: ROCK, PROGRESSIVE,
	 * HEAVY, PUNK, GLAM, THRASH, ALTERNATIVE, POWER, DEATH, GRUNGE, GROOVE, INDUSTRIAL, NU, MATH.
	 */
	public static String[] genrenames = {
		"Rock 'n roll", "Progressive rock", "Heavy metal", "Punk", "Glam rock", "Thrash metal", "Alternative",
		"Power metal", "Death metal", "Grunge", "Groove metal", "Industrial", "Nu metal", "Math rock"
	};

	/**
	 * Indexed by the id passed to GameThread.unlockAchievement: 0..24, plus 25..49 from
	 * MemberSystem.goToBandScreen (instrument base 25/30/35/40/45 + artist_i 0..4).
	 */
	public static String[] achievement_names = {
		"Revenge Is Sweet",			// 0: all bands defeated on normal
		"Hard Revenge",				// 1: all bands defeated on hard
		"Insane Revenge",			// 2: all bands defeated on insane
		"Ahead of Time",			// 3: all bands defeated before 2000
		"Loyal to the End",			// 4: all bands defeated without kicking anyone out
		"Clean Victory",			// 5: all bands defeated without stimulants
		"Girl Power",				// 6: an all-female band
		"Genre Master",				// 7: every genre at the top level
		"Superstars",				// 8: fame level 10
		"Army of Fans",				// 9: fans level 10
		"Saints of Rock",			// 10: reputation 90 or more
		"Villains of Rock",			// 11: reputation -90 or less
		"World Famous",				// 12: 9 cities at popularity level 10
		"Shopaholic",				// 13: the shop emptied down to 8 items
		"Know-It-All",				// 14: every skill learned
		"Perfect Album",			// 15: full stars and perfect recording quality
		"Welcome Back",				// 16: an original member returns
		"Revolving Door",			// 17: every artist has been in the band
		"Award Collector",			// 18: three awards in one year
		"Encore! Encore!",			// 19: three encores on a festival tour
		"Around the World",			// 20: all 18 cities on one tour
		"Running on Empty",			// 21: a tour finished while fatigued
		"Fifty Million Sold",		// 22: 50,000,000 albums sold
		"Theme Expert",				// 23: ten albums with matching themes
		"Maxed Out Style",			// 24: one style strength at 10
		"Perfect Vocalist I", "Perfect Vocalist II", "Perfect Vocalist III", "Perfect Vocalist IV", "Perfect Vocalist V",
		"Perfect Rhythm Guitarist I", "Perfect Rhythm Guitarist II", "Perfect Rhythm Guitarist III", "Perfect Rhythm Guitarist IV", "Perfect Rhythm Guitarist V",
		"Perfect Lead Guitarist I", "Perfect Lead Guitarist II", "Perfect Lead Guitarist III", "Perfect Lead Guitarist IV", "Perfect Lead Guitarist V",
		"Perfect Basist I", "Perfect Basist II", "Perfect Basist III", "Perfect Basist IV", "Perfect Basist V",
		"Perfect Drummer I", "Perfect Drummer II", "Perfect Drummer III", "Perfect Drummer IV", "Perfect Drummer V"
	};

	/**
	 * Reputation buckets 0..18 (reputation/10 + 9; -100 gives 0 and 100 gives 18). Read after
	 * "as bad as a" (0..8) or "as good as a" (10..18), and shown after the reputation value.
	 */
	public static String[] descr_reputation = {
		"prince of darkness", "demon", "supervillain", "gangster", "pirate", "hooligan", "troublemaker", "rascal", "naughty kid",
		"regular band",
		"nice kid", "good neighbour", "boy scout", "volunteer", "charity worker", "lifeguard", "superhero", "saint", "guardian angel"
	};

	/**
	 * Style strengths 0..9, in the order of Band.strengths and ChooseSongpropImprovement.
	 */
	public static String[] strengthnames = {
		"Lyrics", "Melody", "Rhythm", "Technicality", "Aggressivity", "Emotion", "Sound", "Show", "Image", "Originality"
	};

	/**
	 * Info texts for the style strengths 0..9, after Band.updateStrengthEffects.
	 */
	public static String[] string_style_infos = {
		"LYRICS: Each point helps your band produce more lyrics notes when making songs.",
		"MELODY: Each point helps your band produce more melody notes when making songs.",
		"RHYTHM: Each point helps your band produce more rhythm notes when making songs.",
		"TECHNICALITY: Works when your genre is technical (Progressive rock, Math rock, Groove metal, Alternative). Each point gives you more loyal fans, more song notes, more happiness at gigs and better recording quality.",
		"AGGRESSIVITY: Works when your genre is aggressive (Heavy metal, Thrash metal, Punk, Death metal, Nu metal). Each point gives you more loyal fans, more song notes, more happiness at gigs and better recording quality.",
		"EMOTION: Works when your genre is emotional (Rock 'n roll, Glam rock, Power metal, Grunge, Industrial). Each point gives you more loyal fans, more song notes, more happiness at gigs and better recording quality.",
		"SOUND: Each point improves the recording quality of your albums.",
		"SHOW: Each point makes your concerts happier and gives more popularity from tours.",
		"IMAGE: Each point gives you more fame and makes your album ads work better.",
		"ORIGINALITY: Each point makes skills, items and genre research cheaper, and makes your skills reload faster."
	};

	/**
	 * Sponsors for a good reputation, by reputation level 1..9 (index 0 is never offered).
	 */
	public static String[] strings_sponsor_names_good = {
		"Granny's Cookie Jar", "Lemon Grove Juice", "Happy Paws Pet Food", "Fresh Breeze Soap", "Smile Dental Care",
		"Green Leaf Tea", "Featherlight Airways", "Goodheart Bank", "Bright Future Insurance", "Silver Wing Motors"
	};

	/**
	 * Sponsors for a bad reputation, by reputation level 1..9 (index 0 is never offered).
	 */
	public static String[] strings_sponsor_names_bad = {
		"Dirty Dan's Diner", "Rusty Nail Hardware", "Black Tar Coffee", "Gutter Rat Clothing", "Skull Smoke Lighters",
		"Bad Bone Tattoos", "Viper Spit Energy", "Hellhound Motorcycles", "Chaos Casino", "Inferno Whiskey"
	};

	/**
	 * Fixed question sets for the 3rd, 6th, 9th, 12th and 15th interview. Questions 1..5 get harder.
	 */
	public static String[] interview_specials_1 = {
		"\"Tell us about your very first gig.\"",
		"\"Who writes most of your songs?\"",
		"\"Which of you is the wildest on tour?\"",
		"\"What was the hardest moment for the band so far?\"",
		"\"Where do you see the band in ten years?\""
	};
	/**
	 * Same layout as interview_specials_1: five quoted questions at index 0..4.
	 */
	public static String[] interview_specials_2 = {
		"\"Welcome! Who leads this band?\"",
		"\"What is on your tour rider?\"",
		"\"Would you ever play a concert for free?\"",
		"\"Be honest: who is the worst musician in the band?\"",
		"\"Is rock music dead? Prove it isn't.\""
	};
	/**
	 * The third fixed set, five questions.
	 */
	public static String[] interview_specials_3 = {
		"\"What music did you listen to as a kid?\"",
		"\"How does a new song start for you?\"",
		"\"Which of your songs is the most personal?\"",
		"\"Why do you sound worse live than on record?\"",
		"\"Has the band already written its best song?\""
	};
	/**
	 * The fourth fixed set, five questions.
	 */
	public static String[] interview_specials_4 = {
		"\"How has success changed you?\"",
		"\"What is the craziest thing a fan has done for you?\"",
		"\"What was your most expensive purchase?\"",
		"\"Do you still play for the music, or for the money?\"",
		"\"Have you forgotten your old friends?\""
	};
	/**
	 * The fifth fixed set, five questions.
	 */
	public static String[] interview_specials_5 = {
		"\"What are you most proud of?\"",
		"\"Which band would you like to tour with?\"",
		"\"What would you change if you could start again?\"",
		"\"How long can this band keep going?\"",
		"\"How do you want to be remembered?\""
	};

	/**
	 * Label band abilities by LabelBand.bonus 0..6 (short names for the label screen and
	 * dialog titles).
	 */
	public static String[] label_band_ability_names = {
		"FAST ALBUMS", "GOOD MOOD", "TOUR BONUS", "TRAINING BONUS", "FAME BONUS", "FAN BONUS", "BATTLE DAMAGE"
	};

	/**
	 * Seven texts indexed like label_band_ability_names, so entry i describes the ability named at
	 * i.
	 */
	public static String[] label_band_ability_infos = {
		"This band makes albums fast. Each level makes their album making 10 % faster.",
		"This band is a happy bunch of people. They keep the bands in your record label in a better mood.",
		"This band opens your concerts. Your tours start with some happiness already collected.",
		"The members of this band are good teachers. Your band's training gives bigger improvements.",
		"This band knows how to make headlines. Your band gets more fame.",
		"This band is loyal to its fans. Your band gets more fans.",
		"This band is ferocious. Enemy bands start battles with less health."
	};

	/**
	 * Artist abilities in the order charisma, creativity, songwriting, live skill, stamina,
	 * playing (the callers show "SINGING" in place of the last one for a vocalist).
	 */
	public static String[] artist_ability_names = {
		"CHARISMA", "CREATIVITY", "SONGWRITING", "LIVE SKILL", "STAMINA", "PLAYING"
	};

	/**
	 * The eight album directions, the same axes as SalesSystem.getStyleName.
	 */
	public static String[] album_direction_names = {
		"TONE", "FORM", "SPEED", "SOUND", "FEELING", "LYRICS", "FOCUS", "LEAD"
	};

	/**
	 * For each direction, the choices for the style values -3..3 (index = value + 3).
	 */
	public static String[][] album_direction_choises = {
		{"Very light", "Light", "Bit light", "Neutral", "Bit dark", "Dark", "Very dark"},
		{"Very simple", "Simple", "Bit simple", "Neutral", "Bit complex", "Complex", "Very complex"},
		{"Very slow", "Slow", "Bit slow", "Neutral", "Bit fast", "Fast", "Very fast"},
		{"Very soft", "Soft", "Bit soft", "Neutral", "Bit heavy", "Heavy", "Very heavy"},
		{"Very classic", "Classic", "Bit classic", "Neutral", "Bit odd", "Odd", "Very odd"},
		{"Very wise", "Wise", "Bit wise", "Neutral", "Bit rude", "Rude", "Very rude"},
		{"All riffs", "Riffs", "More riffs", "Balanced", "More melody", "Melodies", "All melody"},
		{"All vocals", "Vocals", "More vocals", "Balanced", "More guitar", "Guitars", "All guitars"}
	};

	/**
	 * Tutorial pages for the starting genre screen (one page per entry).
	 */
	public static String[] tutorial_text_select_genre = {
		"Now choose the genre your band starts with. At the start only three genres are open: Rock 'n roll, Progressive rock and Heavy metal. Tap a genre to see its type, style, reputation bonus and starting popularity.",
		"Emotional genres get a bonus from a good reputation, aggressive genres get a bonus from a bad reputation, and technical genres don't care about reputation. A popular genre sells more albums and draws bigger crowds.",
		"The popularity of genres changes over the years, and new genres appear. You can change your genre later, so don't worry too much. When you have made your choice, tap READY."
	};

	// ---------------------------------------------------------------------------------------
	// Rival bands (award show texts)
	// ---------------------------------------------------------------------------------------

	public static Vector<EnemyBand> enemy_bands = new Vector<EnemyBand>();

	static {
		// The static block runs once when the class is initialized, before init. It adds fourteen
		// bands, one per GENRE in enum order from ROCK to MATH. Each gets a name, a GENRE, two int
		// arguments, four person names and an array of three titles.
		enemy_bands.add(new EnemyBand("Thunder Toaster", GENRE.ROCK, 1975, 2005,
				"Rex Holloway", "Danny Crowe", "Moe Patterson", "Lenny Sparks",
				new String[] {"Burnt Edges", "Pop Up Anthems", "Crumbs of Glory"}));
		enemy_bands.add(new EnemyBand("Granite Choir", GENRE.PROGRESSIVE, 1976, 1999,
				"Alistair Penhallow", "Quentin Marsh", "Rupert Vale", "Simon Thistle",
				new String[] {"Seven Clockwork Seasons", "The Glass Cathedral", "Tides of Ether"}));
		enemy_bands.add(new EnemyBand("Steel Lantern", GENRE.HEAVY, 1979, 2010,
				"Victor Blaze", "Gunnar Holm", "Axel Stroud", "Brock Ferris",
				new String[] {"Forged at Midnight", "Lantern of the Lost", "Anvil Sky"}));
		enemy_bands.add(new EnemyBand("The Broken Curfews", GENRE.PUNK, 1977, 1990,
				"Spike Mulligan", "Tommy Rot", "Nick Vandal", "Dez Kowalski",
				new String[] {"No Bedtime", "Kicked Out Again", "Noise Complaint"}));
		enemy_bands.add(new EnemyBand("Glitter Avalanche", GENRE.GLAM, 1981, 1991,
				"Lacey Diamond", "Rikki Sparkle", "Jett Valentine", "Stevie Glow",
				new String[] {"Hairspray Heaven", "Lipstick Riot", "Shine All Night"}));
		enemy_bands.add(new EnemyBand("Rabid Ferret", GENRE.THRASH, 1983, 2008,
				"Kurt Haddon", "Mikey Skar", "Hank Voss", "Dirk Malone",
				new String[] {"Bite the Wire", "Speed Kills Slowly", "Cage Rattler"}));
		enemy_bands.add(new EnemyBand("Static Orchard", GENRE.ALTERNATIVE, 1988, 2010,
				"Elliot Marsh", "June Calloway", "Theo Brandt", "Nora Finch",
				new String[] {"Paper Satellites", "Quiet Radio", "Hollow Apples"}));
		enemy_bands.add(new EnemyBand("Dragonwind Legion", GENRE.POWER, 1990, 2010,
				"Eric Silverhall", "Stefan Blomqvist", "Lars Eklund", "Timo Rask",
				new String[] {"Swords of Dawn", "The Emerald Oath", "Ride the Starfire"}));
		enemy_bands.add(new EnemyBand("Cryptic Mold", GENRE.DEATH, 1988, 2006,
				"Grim Thornbury", "Vlad Kessler", "Ron Gullet", "Butch Morrow",
				new String[] {"Fungal Dominion", "Spores of Decay", "Rotting Below"}));
		enemy_bands.add(new EnemyBand("Soggy Flannel", GENRE.GRUNGE, 1989, 1998,
				"Cody Rainer", "Wes Dunmore", "Jake Pilcher", "Lyle Tamarack",
				new String[] {"Wet Weekend", "Sawdust", "Gray Sky Lullabies"}));
		enemy_bands.add(new EnemyBand("Concrete Mule", GENRE.GROOVE, 1991, 2005,
				"Buck Hardesty", "Dale Pruitt", "Rusty Coates", "Wade Bristow",
				new String[] {"Stubborn", "Kick the Wall", "Heavy Load"}));
		enemy_bands.add(new EnemyBand("Voltage Factory", GENRE.INDUSTRIAL, 1987, 2010,
				"Xander Kolb", "Ivo Steck", "Mara Lindt", "Otto Drehmann",
				new String[] {"Assembly Line", "Circuit Breaker Hymns", "Rust Machine"}));
		enemy_bands.add(new EnemyBand("Lawnmower Prophets", GENRE.NU, 1996, 2010,
				"Jayden Crane", "Tyler Munoz", "Chaz Riddick", "Marcus Plunk",
				new String[] {"Yard Sale Rage", "Mow It Down", "Grass Stains"}));
		// The last of the fourteen entries. Adding a band means adding another add call here,
		// since nothing else fills the list.
		enemy_bands.add(new EnemyBand("Fractal Goat", GENRE.MATH, 2000, 2010,
				"Owen Pritchard", "Ian Hollis", "Felix Arnold", "Sam Okafor",
				new String[] {"Seven Over Eight", "Prime Numbers", "Polygon Pastures"}));
	}

	// ---------------------------------------------------------------------------------------
	// Number formatting
	// ---------------------------------------------------------------------------------------

	/**
	 * Digits grouped by thousands, e.g. 1234567 gives "1,234,567". The callers add " $" (or
	 * " pieces", "albums") themselves, so no currency sign here.
	 */
	public static String numFormatterForMoney(long n) {
		// Locale.US fixes ',' as the grouping sign whatever the device locale is. A negative
		// number keeps its sign: -1234 gives "-1,234".
		return String.format(Locale.US, "%,d", n);
	}

	/**
	 * Profit per sold record is kept in cents (SalesSystem earns n_sold * profit / 100), so 60
	 * gives "0.60" and 1000 gives "10.00". The callers add "$".
	 */
	public static String numFormatterForProfit(int profit) {
		// The sign is split off first so the cents part below is formatted from a positive number.
		String sign = "";
		if (profit < 0) {
			sign = "-";
			profit = -profit;
		}
		// The whole part goes through numFormatterForMoney and the cents keep two digits. 123456
		// gives "1,234.56", 5 gives "0.05" and -1005 gives "-10.05".
		return sign + numFormatterForMoney(profit / 100) + "." + String.format(Locale.US, "%02d", profit % 100);
	}

	/**
	 * Short price for the item slots: 950 gives "950", 2500 gives "2.5k", 8000000 gives "8M".
	 * The caller adds " $".
	 */
	public static String numShortenerForItems(int n) {
		String suffix;
		double value;
		// Values below 1000, negatives included, are returned as plain integers.
		if (n < 1000)
			return Integer.toString(n);
		else if (n < 999950) {	// 999950 and up would round to "1000.0k"
			// 12345 gives 12.345, which formats to "12.3k".
			value = n / 1000.0;
			suffix = "k";
		}
		else {
			// 1500000 gives "1.5M". 999950 gives 0.99995, which rounds to "1.0" and is trimmed to
			// "1M".
			value = n / 1000000.0;
			suffix = "M";
		}
		// Formatter rounds half up to one decimal, so 2450 gives "2.5k" and 2000 gives "2.0",
		// which is trimmed next.
		String s = String.format(Locale.US, "%.1f", value);
		// Drops a ".0" so whole amounts read "2k" or "8M".
		if (s.endsWith(".0"))
			s = s.substring(0, s.length() - 2);
		return s + suffix;
	}

	/**
	 * Energy (0..1000) an active artist loses per update. Stamina lowers the drain: stamina 0
	 * loses 100, stamina 50 loses 65, stamina 100 loses 30, and never less than 10. The drain never
	 * takes more than the energy left, so an artist runs down to exactly 0 and falls asleep.
	 */
	public static double equationEnergyReduction(int stamina, int energy) {
		// Stamina 80 gives 100 - 56 = 44.
		double reduction = 100 - 0.7 * stamina;
		// Stamina above about 128.6 would fall under 10; stamina 200 gives -40, which is raised to
		// 10 here.
		if (reduction < 10)
			reduction = 10;
		// With energy 20 and a drain of 65 the result is 20, so energy lands exactly on 0.
		if (reduction > energy)
			reduction = energy;
		// Reached only when energy is negative, because the energy cap above can then pull the
		// drain below 0.
		if (reduction < 0)
			reduction = 0;
		return reduction;
	}

	// ---------------------------------------------------------------------------------------
	// Reviews and random lines
	// ---------------------------------------------------------------------------------------

	/**
	 * Critic's line for a review grade 0..10.
	 */
	public static String getStringReview(int grade) {
		// The table is rebuilt on every call: 11 grades with two lines each. A grade outside 0..10
		// throws ArrayIndexOutOfBoundsException.
		String[][] s = {
			{"A total disaster. Avoid at all costs.", "Painful to listen to from start to end."},
			{"Almost nothing works on this album.", "Even the cover is boring."},
			{"Weak songs and a weak sound.", "A few ideas, but none of them work."},
			{"Mostly forgettable, sadly.", "The band sounds tired and lost."},
			{"Some good moments, but too few.", "Not bad, not good. Just there."},
			{"An average album with a couple of nice songs.", "Decent, but nothing new."},
			{"A solid album that fans will enjoy.", "Good songs, good sound."},
			{"Strong songs and a lot of energy.", "The band is clearly getting better."},
			{"A great album. Play it loud!", "Catchy, powerful and well made."},
			{"Excellent! One of the best albums this year.", "Brilliant from the first note to the last."},
			{"A masterpiece. Rock history in the making!", "Perfect. There is nothing to add."}
		};
		// The index comes from H.getRandomInt with bounds 0 and length - 1 (here 0 and 1). The
		// lookup stays valid as long as that call returns a value between its two bounds.
		return s[grade][H.getRandomInt(0, s[grade].length - 1)];
	}

	/**
	 * Every getRandomString method follows this pattern: a local array built on each call and an
	 * index from H.getRandomInt(0, s.length - 1). Adding a line to s needs no other change.
	 */
	public static String getRandomStringAlbumStyleCommentReallyBad() {
		String[] s = {"I want my money back.", "The worst album I have ever bought.", "Did they even try?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringAlbumStyleCommentBad() {
		String[] s = {"Not as good as I hoped.", "I expected more from this band.", "A couple of good songs, the rest is filler."};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringAlbumStyleCommentGood() {
		String[] s = {"A solid album, I play it every day.", "Good stuff, the band is doing fine.", "I like it more every time I hear it."};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringAlbumStyleCommentReallyGood() {
		String[] s = {"A masterpiece! Album of the year!", "Best album I have ever heard.", "Every song is a hit!"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * Four lines here rather than three. The index bound follows s.length, so nothing else
	 * changes.
	 */
	public static String getRandomStringAlbumStyleRandom() {
		String[] s = {"When is the next tour?", "I bought two copies, just in case.", "My neighbours hate this album. I love it.", "The cover art is awesome!"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * Three lines for a newly recruited artist, with the same index rule.
	 */
	public static String getRandomStringArtistRecruit() {
		String[] s = {"Hi everyone! I'm ready to rock!", "Thanks for the chance. You won't regret it!", "This band just got a lot better. Let's go!"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringArtistResign() {
		String[] s = {"I've had enough. I'm out of here!", "Fine, I'm leaving. Good luck without me.", "So this is how it ends? Goodbye, then."};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * Battle win and loss lines come in separate methods of three lines each. The caller picks the
	 * method by the outcome.
	 */
	public static String getRandomStringBattleSuccess() {
		String[] s = {"We crushed them!", "Victory!", "Who's the best band now?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringBattleFail() {
		String[] s = {"They were better...", "We'll get them next time.", "That hurt."};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * The gambler pair works like the battle pair: one method per outcome, three lines each.
	 */
	public static String getRandomStringGamblerSuccess() {
		String[] s = {"Jackpot!", "Double it!", "Lucky me!"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringGamblerFail() {
		String[] s = {"Lost it all...", "Bad luck!", "Never again."};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringGigSuccess() {
		String[] s = {"What a crowd!", "Best tour ever!", "They loved us!"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringGigFail() {
		String[] s = {"That was awful...", "Nobody cared.", "Let's forget this tour."};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * Four short home jamming lines.
	 */
	public static String getRandomStringHomeJamming() {
		String[] s = {"Nice riff!", "Let's jam!", "Play that again!", "Where's my pick?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * Three full sentences each for a reputation gain here and for a loss in the next method, with
	 * the same index rule.
	 */
	public static String getRandomStringImageActionReputationIncreased() {
		String[] s = {
			"Your band played a free concert at a children's hospital. The papers loved it.",
			"Your band raised money for an animal shelter. People now see you in a better light.",
			"Your band helped clean up a city park with their fans. It made the evening news."
		};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringImageActionReputationDecreased() {
		String[] s = {
			"Your band trashed a hotel lobby in front of the cameras. The papers are furious.",
			"Your band insulted the mayor live on the radio. Decent people are shocked.",
			"Your band started a food fight at a fancy award dinner. Nobody is laughing."
		};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * Fame and fans outcomes also have three sentences each.
	 */
	public static String getRandomStringImageActionFameIncreased() {
		String[] s = {
			"Your band crashed a celebrity party and made it onto every front page.",
			"Your band gave a surprise concert on a rooftop downtown. Everybody is talking about you.",
			"Your band appeared on a popular TV show. Now the whole country knows your name."
		};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringImageActionFansIncreased() {
		String[] s = {
			"You held a fan meeting with signings and photos. Everybody went home happy.",
			"You gave away free tickets and T-shirts. Lots of new people want to hear your music.",
			"You played a small secret gig for your fan club. The word spread quickly."
		};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * Questions are split into five methods by number, 1 to 5, with four questions each. The
	 * caller picks the method by question number.
	 */
	public static String getRandomStringInterviewQuestion1() {
		String[] s = {"How did you come up with the name of your band?", "What is your favourite song to play live?", "How did you all meet?", "What do you do on a day off?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringInterviewQuestion2() {
		String[] s = {"Which bands inspired you when you started?", "What is your latest album about?", "How do you get ready for a big concert?", "What is the best part of touring?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringInterviewQuestion3() {
		String[] s = {"How do you deal with the pressure of fame?", "Is it true that you fight a lot in the studio?", "How do you keep your sound fresh?", "Critics call your music uneven. What do you say?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringInterviewQuestion4() {
		String[] s = {"Do you only play for the money?", "Rivals say you can't play live. True?", "Why should anyone buy your next album?", "Do you regret anything you have said in public?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * The last question level, with four lines like the others.
	 */
	public static String getRandomStringInterviewQuestion5() {
		String[] s = {"Rumour says one of you will quit. Who?", "Are your best days already behind you?", "An old friend calls you frauds. Why?", "Why shouldn't this band split up today?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * New song reactions come in three methods, from bad to good, with three lines each.
	 */
	public static String getRandomStringNewSongBad() {
		String[] s = {"This song is weak.", "Not our best...", "Hmm, needs work."};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringNewSongOk() {
		String[] s = {"A decent song.", "Not bad at all.", "This one is OK."};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringNewSongGood() {
		String[] s = {"This is a hit!", "Great song!", "We nailed it!"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * Reputation up and down reactions, three lines each.
	 */
	public static String getRandomStringRepUp() {
		String[] s = {"Just doing my part.", "It was nothing.", "Be nice, people!"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringRepDown() {
		String[] s = {"Lies! All lies!", "No comment.", "So what?"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringStimulant() {
		String[] s = {"Ahh, much better!", "I feel alive!", "Wow, what a kick!"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * The three tour speech answer methods return short choice labels, three per method, sorted
	 * into good, neutral and bad.
	 */
	public static String getRandomStringTourSpeechAnswerGood() {
		String[] s = {"Thank the fans", "Praise the city", "Talk about charity"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	public static String getRandomStringTourSpeechAnswerNeutral() {
		String[] s = {"Introduce the next song", "Talk about the weather", "Introduce the band"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

	/**
	 * The last of the speech answer methods, with the same three-line pattern.
	 */
	public static String getRandomStringTourSpeechAnswerBad() {
		String[] s = {"Insult the city", "Tell a dirty joke", "Mock the crowd"};
		return s[H.getRandomInt(0, s.length - 1)];
	}

}
