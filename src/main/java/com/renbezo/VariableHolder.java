package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.StaticLayout;
import android.view.KeyEvent;

import java.io.Serializable;
import java.util.Vector;

/**
 * The whole instance is saved with Java serialization. Loading a saved instance does not run the
 * constructor below, so fields missing from older save data come back as false, 0 or null rather
 * than these defaults.
 */
public class VariableHolder implements Serializable{
	/**
	 * Kept fixed so older saves still load after fields are added or removed. An incompatible
	 * change to a field's type makes old saves fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	public G.SCREEN ach_accessed_from; //Screen from which the achievements were accessed

	public boolean game_is_applicable_for_achievements, //Can achievements be earned in this game?
			backPressed, //Has the back button been pressed?
			keyPressed, //Has some hardware key been pressed?
			music_on, sounds_on,
			pause,
			running,
			show_record_sales, //Are the record sales shown?
			start_screen_colors_alpha_growing,
			start_screen_hands_y_growing;

	public float offset_x; //How much has the game screen been moved from the left of the screen?
	public float offset_y; //How much has the game screen been moved from the top?
	public float scaling_factor; //How much bigger is the game screen compared to the original pixel size?
	public float start_light_deg; //Where is the start light beam head directed? [degrees]
	public float start_screen_hands_y;

	public int current_genre_exp_home_draw, //Which genre's experience will be drawn on the home screen?
		difficulty_level, //Difficulty level of the game
		fading_alpha,
		happiness_sound_counter,
		lastKeyCode, //Which hardware key button was pressed?
		place_to_draw_rect_x, //Where rect_to_draw will be drawn
		place_to_draw_rect_y,
		speed_selection, //User selected game speed
		start_screen_anim_frame, //Animation frame of the start screen
		start_screen_colors_alpha,
		timeSinceUpdate, //How much time (ms) has passed since last update was drawn
		update_period; //How much time (ms) has to pass so an update can be drawn
	
	public G.SCREEN next_screen, //Which screen are we going to after fading?
		screen, //Which screen we have now
		screen_load_accessed_from, //Screen from which the load game screen was accessed
		screen_menu_accessed_from; //Screen from which the in game menu was accessed
	
	public boolean
		autosave, //Is it ok to make autosaves?
		fading, //Are we currently fading from some screen to other?
		fading_out, fade_in, //Are we currently making a fading out / in?
		game_started, //Has a new game been started, so that game days can run?
		fading_once_more,
		help, //Are we in "help screen"?
		loading, //Are we currently loading something?
		loading_screen_has_been_drawn,
		loading_screen_should_be_drawn,
		loadgame, //Are we loading a game?
		rect_should_be_drawn,
		should_be_saved, //Is the game progress saved since last menu visit?
		skill_played, //Has the skill sound been been played during this session?
		skip_drawing_when_slowtime, //Should next frame be drawn when slowtime is active?
		start_light_dir_right, //Is the start light beam head moving to right?
		start_light_show, //Is start light active?
		version1_1,
		touchable; //Does touching the screen currently have any effect?
	
	boolean happiness_played,
		powerload_played,
		skillpoint_played; //Has the 'new skillpoint' sound been played during this session?
			
	/**
	 * These transient Android objects are not saved. After loading they are null until the drawing
	 * and input code assigns them again.
	 */
	public transient Canvas canvas; //Canvas to draw on
	public transient KeyEvent lastKeyEvent;
	public transient StaticLayout end_text_layout;
	public transient Bitmap rect_to_draw;
	public int rect_draw_counter,
		album_sales_blink_anim_frame_i;
	int z_counter;
	/**
	 * These are final but not transient, so loading restores them from the save data rather than
	 * from the constructor.
	 */
	public final int MIN_SCREEN_WIDTH, //Minimum screen width we want to support
		TOUCH_BUFFER_MAX; //How many finger touches does screen remember?
	
	boolean z_played, zstop_played, artist_returns_played; //Has the related sound been played? Useful for playing it just once
	/**
	 * Vector locks each single call. A sequence such as check-then-remove still needs an outer
	 * lock if more than one thread uses the vector.
	 */
	public Vector<Touch> touches;
	public Vector<G.SCREEN> fading_screen_buffer;

	public VariableHolder() {
		super();
		MIN_SCREEN_WIDTH = 240;
		running = false;
		timeSinceUpdate = 0;
		TOUCH_BUFFER_MAX = 3;
		
		game_is_applicable_for_achievements = false;
		loadgame = false;
		autosave = false;
		loading_screen_should_be_drawn = false;
		loading_screen_has_been_drawn = false;
		loading = false;
		should_be_saved = false;
		happiness_sound_counter = 0;
		version1_1 = true;
		difficulty_level = 1;
		start_light_show = true;
		start_light_deg = 0;
		start_light_dir_right = true;
		help = false;
		fading = false;
		fading_alpha = 0;
		fading_once_more = false;
		fading_out = false;
		fade_in = false;
		skill_played = false;
		skillpoint_played = false;
		start_screen_anim_frame = 0;
		start_screen_colors_alpha = 0;
		start_screen_hands_y = 0;
		
		rect_draw_counter = 0;
		rect_should_be_drawn = false;
		current_genre_exp_home_draw = 0;
		skip_drawing_when_slowtime = true;
		touchable = true;
		touches = new Vector<Touch>();
		album_sales_blink_anim_frame_i = 0;
		
		artist_returns_played = false;
		zstop_played = false;
		happiness_played = false;
		z_played = false;
		z_counter = 0;
		powerload_played = false;
		
		fading_screen_buffer = new Vector<G.SCREEN>();
		artist_returns_played = false;
		zstop_played = false;
		happiness_played = false;
		z_played = false;
		z_counter = 0;
	}
	
	/**
	 * Only the once-only sound flags and z_counter are cleared here. skill_played,
	 * skillpoint_played and powerload_played keep their values.
	 */
	public void restart(){
		//Resets the played-sound flags
		artist_returns_played = false;
		zstop_played = false;
		happiness_played = false;
		z_played = false;
		z_counter = 0;
	}
}
