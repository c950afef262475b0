package com.renbezo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * The start of the game: fits the game's canvas on the screen, creates GameView, and keeps what
 * outlives one game (settings, unlocked difficulty levels, achievements). It also plays all
 * sounds and music for the game.
 */
public class game extends Activity {

	// GameThread draws on a canvas of 240 x 400 game pixels (VariableHolder.MIN_SCREEN_WIDTH).
	static final int GAME_WIDTH = 240;
	static final int GAME_HEIGHT = 400;
	// Every id passed to playSound; id n plays res/raw/s<n>.
	static final int[] SOUND_IDS = {1, 2, 4, 5, 6, 10, 11, 12, 13, 14, 15, 16, 17, 18, 28, 29,
		51, 52, 53, 54, 55, 56, 57, 59, 60, 63, 64, 65, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78,
		80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111,
		112, 113, 114, 115, 116, 117, 118, 124, 125, 126};
	// playArtistSound's sound per instrument (VOCAL, RGUITAR, LGUITAR, BASS, DRUMS); a female
	// vocalist has her own.
	static final int[] ARTIST_SOUNDS = {R.raw.vocal_male, R.raw.rguitar, R.raw.lguitar, R.raw.bass, R.raw.drums};

	public boolean hard_unlocked;
	public boolean insane_unlocked;
	// GameThread.unlockAchievement ids: 0..24 for deeds, 25..49 for a member with every ability at
	// 100, five per instrument (MemberSystem.goToBandScreen).
	public boolean[] achievements_done = new boolean[50];

	private GameView gameView;
	private boolean game_view_ready = false;
	private boolean paused_by_activity = false;
	private SharedPreferences prefs;
	private boolean play_music;
	private boolean play_sounds;
	private SoundPool soundPool;
	private int[] sounds = new int[127];
	private int[] artist_sounds = new int[ARTIST_SOUNDS.length];
	private int sound_vocal_female, sound_back, sound_button1, sound_button2, sound_click, sound_knack;
	private int sound_crowd, sound_bus, sound_learning;
	private int crowd_stream, bus_stream, learning_stream;
	private MediaPlayer music;
	private float music_volume = 1;
	private String ach_topic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		prefs = getPreferences(MODE_PRIVATE);
		play_music = prefs.getBoolean("music", true);
		play_sounds = prefs.getBoolean("sounds", true);
		hard_unlocked = prefs.getBoolean("hard_unlocked", false);
		insane_unlocked = prefs.getBoolean("insane_unlocked", false);
		for (int i = 0; i < achievements_done.length; i++) {
			achievements_done[i] = prefs.getBoolean("achievement" + i, false);
		}
		loadSounds();

		// The game canvas is scaled as large as the screen allows and centred; the bars left over
		// on two sides stay empty. Example: 480 x 854 gives scale 2, offsets 0 and 27.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float scale = Math.min((float)dm.widthPixels / GAME_WIDTH, (float)dm.heightPixels / GAME_HEIGHT);
		float offset_x = (dm.widthPixels - GAME_WIDTH * scale) / 2;
		float offset_y = (dm.heightPixels - GAME_HEIGHT * scale) / 2;

		// GameView's constructor runs G.init, which SplashView needs for the start screen.
		gameView = new GameView(this, scale, offset_x, offset_y, this);
		setContentView(new SplashView(this, scale, offset_x, offset_y));
		// A runnable posted to the window before it is shown runs right after its first frame, so
		// the splash stays on screen while initGameView loads the images. The game view, whose
		// surface starts GameThread, is shown only after initGameView.
		getWindow().getDecorView().post(new Runnable() {
			public void run() {
				gameView.initGameView();
				setContentView(gameView);
				gameView.requestFocus();
				game_view_ready = true;
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Game time stops while the game is not in front, unless a screen has stopped it already.
		// Music and GameThread stop with the surface (GameView.surfaceDestroyed).
		if (game_view_ready && !gameView.thread.v.pause) {
			gameView.pause(true);
			paused_by_activity = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused_by_activity) {
			gameView.pause(false);
			paused_by_activity = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopMusic();
		soundPool.release();
	}

	// GameView takes every key while it has the focus. Keys that reach the activity instead (back,
	// volume, and MENU, the only way to the settings screen) are passed on to it.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (game_view_ready) {
			return gameView.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void exit() {
		finish();
	}

	public void goToFacebook() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page))));
	}

	public void showKeyboard() {
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(gameView, InputMethodManager.SHOW_FORCED);
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(gameView.getWindowToken(), 0);
	}

	// Settings and unlocks ---------------------------------------------------------------------

	public boolean isPlayingMusic() {
		return play_music;
	}

	public void setPlayMusic(boolean value) {
		play_music = value;
		prefs.edit().putBoolean("music", value).commit();
	}

	public boolean isPlayingSounds() {
		return play_sounds;
	}

	public void setPlaySounds(boolean value) {
		play_sounds = value;
		prefs.edit().putBoolean("sounds", value).commit();
	}

	public void unlockHard() {
		hard_unlocked = true;
		prefs.edit().putBoolean("hard_unlocked", true).commit();
	}

	public void unlockInsane() {
		insane_unlocked = true;
		prefs.edit().putBoolean("insane_unlocked", true).commit();
	}

	public void setAchievementDone(int i) {
		achievements_done[i] = true;
		prefs.edit().putBoolean("achievement" + i, true).commit();
	}

	public int getAchievementPercentage() {
		return 100 * getStrengthPointBonus() / achievements_done.length;
	}

	// A new game starts with one free style point per achievement done.
	public int getStrengthPointBonus() {
		int n = 0;
		for (int i = 0; i < achievements_done.length; i++) {
			if (achievements_done[i]) {
				n++;
			}
		}
		return n;
	}

	// Achievements screen: GameThread draws the background, this draws the list ------------------

	public void goToAchScreen() {
		ach_topic = "ACHIEVEMENTS: " + getAchievementPercentage() + " %";
	}

	public void drawAchScreen(Canvas canvas) {
		canvas.drawText(ach_topic, 120, 22, G.textpaintBigWhiteCenterBold);
		// The deeds, one to a line.
		for (int i = 0; i < 25; i++) {
			drawAchievement(canvas, i, G.achievement_names[i], 8, 40 + i * 11);
		}
		// The members' ones are named "<instrument> I" to "<instrument> V": one line for each
		// instrument, then its five grades.
		for (int row = 0; row < 5; row++) {
			int first = 25 + 5 * row;
			int y = 326 + row * 13;
			canvas.drawText(G.achievement_names[first].substring(0, G.achievement_names[first].lastIndexOf(' ')), 8, y, G.textpaintMediumWhiteLeftBold);
			for (int i = first; i < first + 5; i++) {
				drawAchievement(canvas, i, G.achievement_names[i].substring(G.achievement_names[i].lastIndexOf(' ') + 1), 152 + (i - first) * 17, y);
			}
		}
	}

	// Green when the achievement is done, red while it is not.
	private void drawAchievement(Canvas canvas, int i, String text, int x, int y) {
		if (achievements_done[i]) {
			canvas.drawText(text, x, y, G.textpaintMediumGreenLeftBold);
		}
		else {
			canvas.drawText(text, x, y, G.textpaintMediumRedLeft);
		}
	}

	// Sounds -----------------------------------------------------------------------------------

	private void loadSounds() {
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		for (int id : SOUND_IDS) {
			sounds[id] = soundPool.load(this, getResources().getIdentifier("s" + id, "raw", getPackageName()), 1);
		}
		for (int i = 0; i < ARTIST_SOUNDS.length; i++) {
			artist_sounds[i] = soundPool.load(this, ARTIST_SOUNDS[i], 1);
		}
		sound_vocal_female = soundPool.load(this, R.raw.vocal_female, 1);
		sound_back = soundPool.load(this, R.raw.back, 1);
		sound_button1 = soundPool.load(this, R.raw.button1, 1);
		sound_button2 = soundPool.load(this, R.raw.button2, 1);
		sound_click = soundPool.load(this, R.raw.click, 1);
		sound_knack = soundPool.load(this, R.raw.knack, 1);
		sound_crowd = soundPool.load(this, R.raw.crowd, 1);
		sound_bus = soundPool.load(this, R.raw.bus, 1);
		sound_learning = soundPool.load(this, R.raw.learning, 1);
	}

	// Plays a loaded sound once, or over and over when loop is set, and returns its stream (0 when
	// sounds are off).
	private int play(int sound, boolean loop) {
		if (!play_sounds) {
			return 0;
		}
		return soundPool.play(sound, 1, 1, 1, loop ? -1 : 0, 1);
	}

	public void playSound(int id, boolean loop) {
		play(sounds[id], loop);
	}

	public void playArtistSound(int instrument, boolean male) {
		if (instrument == G.INSTRUMENT.VOCAL.ordinal() && !male) {
			play(sound_vocal_female, false);
		}
		else {
			play(artist_sounds[instrument], false);
		}
	}

	public void playBack() {
		play(sound_back, false);
	}

	public void playButton1() {
		play(sound_button1, false);
	}

	public void playButton2() {
		play(sound_button2, false);
	}

	public void playClick() {
		play(sound_click, false);
	}

	public void playKnack() {
		play(sound_knack, false);
	}

	// The crowd, the tour bus and learning a skill loop until they are stopped.
	public void playCrowd() {
		crowd_stream = play(sound_crowd, true);
	}

	public void stopCrowd() {
		soundPool.stop(crowd_stream);
	}

	public void playBus() {
		bus_stream = play(sound_bus, true);
	}

	public void stopBus() {
		soundPool.stop(bus_stream);
	}

	public void playLearning() {
		learning_stream = play(sound_learning, true);
	}

	public void stopLearning() {
		soundPool.stop(learning_stream);
	}

	public void stopLoopingSounds() {
		stopCrowd();
		stopBus();
		stopLearning();
	}

	public void volUp() {
		((AudioManager)getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
	}

	public void volDown() {
		((AudioManager)getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	}

	// Music: one looping track at a time, res/raw/m<id>. GameThread calls these from its own
	// thread and the view from the main thread, hence synchronized. ------------------------------

	// Starts the track from its beginning at full volume; nothing plays while music is off.
	public synchronized void playMusic(int id) {
		stopMusic();
		music_volume = 1;
		if (!play_music) {
			return;
		}
		music = MediaPlayer.create(this, getResources().getIdentifier("m" + id, "raw", getPackageName()));
		// create returns null when the track cannot be played.
		if (music != null) {
			music.setLooping(true);
			music.start();
		}
	}

	public synchronized void stopMusic() {
		if (music != null) {
			music.release();
			music = null;
		}
	}

	public void stopMusicTrack() {
		stopMusic();
	}

	public synchronized void pauseMusic() {
		if (music != null && music.isPlaying()) {
			music.pause();
		}
	}

	public synchronized void resumeMusic() {
		if (music != null && play_music && !music.isPlaying()) {
			music.start();
		}
	}

	// On a tour the music fades a little every frame and each cheer raises it again.
	public synchronized void changeMusicVolume(float delta) {
		music_volume = Math.max(0, Math.min(1, music_volume + delta));
	}

	public synchronized void updateMusicVolume() {
		if (music != null) {
			music.setVolume(music_volume, music_volume);
		}
	}
}
