/*
 * Runs a band-member solo. soloScreenStart stores the origin screen and skill, then draw shows
 * that screen under a "SELECT TARGET" prompt. click picks an eligible band member and asks the
 * game thread for the solo screen. Once started, update spawns particles by chance each frame and
 * counts them in the two counters, then fades out for 40 frames. After that it credits the
 * counters to the band or gig and returns to the origin screen. gameThread and the icon are
 * transient, so after deserialization setGameThread must restore the thread before any other call.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renbezo.skills.Skill;

import java.io.Serializable;

public class SoloSystem implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Not serialized, so it is null after deserialization until setGameThread is called.
	 */
	transient GameThread gameThread;
	private Skill soloskill;
	public boolean solo_doesnt_drain_energy = false;
	
	/**
	 * Per-frame spawn threshold: update compares chance + 1 (+5 for a great soloist) against a
	 * random number from H.getRandomInt.
	 */
	public int chance = 1;
	
	int time=0;
	/**
	 * Length of the particle phase in frames; update then runs 40 more frames of fade-out before
	 * ending the solo.
	 */
	int duration_in_draw_updates=200;
	boolean started;
	/**
	 * Blink counter for the fade phase: it cycles through 0..3, and the indicators are drawn only
	 * while it is below 2.
	 */
	int flasher;

	boolean collecting_notes;
	
	int alpha=255;
	
	/**
	 * Parallel to speed_lines_dx and speed_lines_x; every loop assumes exactly 10 entries.
	 */
	int[] speed_lines_y = { 135, 145, 156, 172, 181, 198, 211, 221, 240, 256 };

	int[] speed_lines_dx = { -20, -15, -17, -8, -15, -11, -13, -9, -16, -14 };

	int speed_line_background_x = 0;
	int speed_line_background_y = 134;
	int speed_line_background_dx = -1;
	
	int artist_x = 120;
	int artist_y = 245;
	int artist_dx = -1;
	
	int particle_x = 111;
	int particle_y = 135;
	int[] speed_lines_x = new int[10];
	
	/**
	 * Transient, so draw lazily re-picks the icon from accessed_from_screen when it is null after
	 * deserialization.
	 */
	private transient Bitmap resource1_ico;
	
	G.SCREEN accessed_from_screen;

	/**
	 * A speed line that moves left past this x jumps back to speed_lines_start_x, so the ten lines
	 * loop endlessly.
	 */
	int speed_lines_limit_x = -214;
	int speed_lines_start_x = 241;

	private Artist soloist;

	/**
	 * Counter 1 holds the screen's main resource (notes, record points or happiness); counter 2
	 * holds skill points.
	 */
	int resource_counter1;
	int resource_counter2;

	public SoloSystem(GameThread gameThread) {

		this.gameThread=gameThread;
	}

	public void draw(Canvas canvas) {
 
		if (started) {

			G.drawTransparent(G.speed_lines,
					canvas, speed_line_background_x, speed_line_background_y,
					alpha);

			// draw indicators
			if (flasher < 2
					&& !(accessed_from_screen == G.SCREEN.HOME && !collecting_notes)) {
				canvas.drawText(Integer.toString(resource_counter1), 100,
						80, G.textpaintBigWhiteRight);
				if (resource1_ico == null)
					resource1_ico = accessed_from_screen == G.SCREEN.HOME ? G.note
							: accessed_from_screen == G.SCREEN.RECORDING_STARTED ? G.recordpoint
							: accessed_from_screen == G.SCREEN.GIG_STARTED ? G.happiness : null;
				G.draw(resource1_ico, canvas, 102, 65);
			}

			if (flasher < 2) {
				// When the main indicator is hidden, the skill-point indicator shifts 20 px left
				// (to x 120) to take its place.
				if (accessed_from_screen == G.SCREEN.HOME && !collecting_notes) {

					canvas.drawText(Integer.toString(resource_counter2), 120,
							80, G.textpaintBigWhiteRight);
					G.draw(G.skillpoint, canvas, 122,
							65);
					
				} else {
					canvas.drawText(Integer.toString(resource_counter2), 140,
						80, G.textpaintBigWhiteRight);
				G.draw(G.skillpoint, canvas, 142,
						65);
				
				}
			}
			
			// draw speed lines
			for (int i = 0; i < 10; i++) {
				G.drawTransparent(
						G.speed_line1, canvas,
						speed_lines_x[i], speed_lines_y[i], alpha);
			}

			// draw the artist
			soloist.drawSolo(artist_x, artist_y, canvas);

		} else {
			
			// Before the solo starts, the origin screen is drawn behind the target prompt.
			switch (accessed_from_screen) {
				case HOME:
					gameThread.drawHomeScreen(canvas);
					break;
				case RECORDING_STARTED:
					gameThread.drawRecordingStartedScreen(canvas);
					break;
				case GIG_STARTED:
					gameThread.drawGigStartedScreen(canvas);
					break;
				default:
					break;
			}
			
			// Drawn twice at the same spot, background paint first, so the foreground text sits on
			// its backing.
			canvas.drawText("SELECT TARGET", 120, 70, G.textpaintSelectTargetBackground);
			canvas.drawText("SELECT TARGET", 120, 70, G.textpaintSelectTarget);

			
		}
		
	}

	public void update() {
		if (started) {
			
			// Frames 0 to duration-1 spawn particles, the next 40 fade out, and the frame after
			// that ends the solo.
			if (time < duration_in_draw_updates + 40) {
				
				if (time < duration_in_draw_updates) {
					// add particles
					int bonus=0;
					
					if(soloist.great_soloist) bonus=5;
					
					// Example: chance 1 and no great soloist gives a threshold of 2, so only very
					// low rolls spawn a particle.
					if((chance+1+bonus) > H.getRandomInt(0,100)){
						 
						switch (accessed_from_screen) {
						case HOME:
							if(collecting_notes){
								gameThread.particleSystem.addNote(particle_x, particle_y, 1, soloist, false);
								resource_counter1++;
							}
							else {
								// On HOME without note collection, a hit yields a skill point only
								// on a coin flip.
								if(H.getRandomInt(1, 100)>=50){
									gameThread.particleSystem.addSkillpoint(particle_x, particle_y, 1, soloist, false);
									resource_counter2++;
								}
							}
							
							break;
						case RECORDING_STARTED:
							gameThread.particleSystem.addRecord(particle_x, particle_y, 1, soloist, false);
							resource_counter1++;
							break;
						case GIG_STARTED:
							gameThread.particleSystem.addHappiness(particle_x, particle_y, 1, soloist, false);
							resource_counter1++;
							break;
						default:
							break;
						}//switch
						
					}else if((chance+1+bonus)>H.getRandomInt(0,150)){
						if(accessed_from_screen != G.SCREEN.HOME || collecting_notes){
							if(H.getRandomInt(1, 100)>=50){
							resource_counter2++;
							gameThread.particleSystem.addSkillpoint(particle_x, particle_y, 1, soloist, false);
							}
						}
					}
						
				} else {
					// Blinking speeds up in the last 20 fade frames: the counter steps by 2
					// instead of 1 and wraps to 0 above 3.
					if(time>duration_in_draw_updates+20){
						flasher = flasher + 2;
					}else{
					flasher++;}
					if (flasher > 3)
						flasher = 0;

					// fade out
					alpha = alpha - 13;
					if (alpha < 0)
						alpha = 0;
				}

				// scroll the background
				speed_line_background_x = speed_line_background_x + speed_line_background_dx;

				// move the speed lines
				for (int i = 0; i < 10; i++) {
					speed_lines_x[i] = speed_lines_x[i] + speed_lines_dx[i];

					// Wraps each line independently, because each moves at its own speed.
					if (speed_lines_x[i] < speed_lines_limit_x)
						speed_lines_x[i] = speed_lines_start_x;
				}

				time++;
				
			} else {
				// end of solo

				//remove speedlines from memory
				G.unloadSpeedlines();
				
				gameThread.stopMusic();
				
				
				switch (accessed_from_screen) {
					case HOME:
						if(collecting_notes){
							// Notes only count on HOME when collecting; skill points are credited
							// regardless.
							gameThread.band.addSongpoint(resource_counter1, soloist.song_note_production_mode);
							soloist.resources_collected_this_year += resource_counter1;
						}
						gameThread.band.addSkillpoint(resource_counter2);
						gameThread.goToHomeScreen();
						break;
					case RECORDING_STARTED:
						gameThread.band.addRecPoints(soloist.getInstrument(), resource_counter1);
						gameThread.band.addSkillpoint(resource_counter2);
						gameThread.goToRecordingStartedScreen();
						soloist.resources_collected_this_year += resource_counter1;
						break;
					case GIG_STARTED:
						gameThread.gigSystem.addHappiness(resource_counter1);
						gameThread.band.addSkillpoint(resource_counter2);
						gameThread.goToGigStartedScreen();
						soloist.resources_collected_this_year += resource_counter1;
						gameThread.gigSystem.setStuffAfterSolo();
						break;
					default:
						break;
				}
				
				gameThread.gameView.gam.stopMusicTrack();
				gameThread.continueMusic(accessed_from_screen);
				
				// Unless a skill set this flag, the solo leaves the soloist with no energy and
				// asleep.
				if(!solo_doesnt_drain_energy){
					soloist.setEnergy(0);
					soloist.putToSleep();
				}
			}
		}

	}

	/**
	 * Each call charges the skill's cost and applies its effect, then resets all animation state
	 * and sets started. soloScreenStart must have set the skill and screen first, and click the
	 * soloist.
	 */
	public void startSolo() {

		//load speedlines
		G.loadSpeedlines();
		
		//start solo music
		gameThread.playMusic(3);
		
		switch (accessed_from_screen) {
			case HOME:
				resource1_ico = G.note;
				
				// Notes are collected on HOME only while a genre change or song making is in
				// progress.
				if(gameThread.genreSystem.changingGenre()){
					collecting_notes=true;
				} else if(gameThread.songSystem.making_songs){
					collecting_notes=true;
				} else {
				collecting_notes = false;}
				
				break;
			case RECORDING_STARTED:
				resource1_ico = G.recordpoint;
				break;
			case GIG_STARTED:
				resource1_ico = G.happiness;
				break;
			default:
				break;
		}
		//reduce band's skillpoint supply by the use cost of the skill
		gameThread.band.removeSkillpoints(gameThread.skillSystem.getEffectiveUseCostSkill(soloskill));
		//use the skill
		soloskill.onUse(gameThread, accessed_from_screen);
		
		
		for (int i = 0; i < 10; i++) {
			speed_lines_x[i] = speed_lines_start_x;
		}
		flasher = 0;

		artist_x = 120;
		artist_y = 245;

		speed_line_background_x = 0;

		time = 0;
		resource_counter1 = 0;
		resource_counter2 = 0;

		alpha = 255;

		started = true;
	}

	/**
	 * Enters the target-selection phase: with started false, draw shows the prompt and update does
	 * nothing.
	 */
	public void soloScreenStart(G.SCREEN accessed_from_screen, Skill soloskill) {
		G.loadScreen(accessed_from_screen);
		this.soloskill = soloskill;
		started = false;
		this.accessed_from_screen = accessed_from_screen;
	}

	/**
	 * Checks the first five band members; the first one under the tap in mode 0 or 1 becomes the
	 * soloist. A tap that hits no one does nothing.
	 */
	public void click(int x, int y) {
		boolean solo = false;
		for (int i = 0; i < 5; i++) {
			Artist artist = gameThread.band.getMember(i);
			if (artist.contains(x, y) && (artist.mode == 0 || artist.mode == 1)) {
				soloist = artist;
				solo = true;
				break;
			}
		}
		if (solo) {
			gameThread.goToSoloScreen(true);
		}
	}

	public void setDuration(int dr) {
		duration_in_draw_updates = dr;
	}

	public void setChance(int i) {
		chance = i;
	}
	
	/**
	 * Restores the transient thread reference, for example after deserialization.
	 */
	public void setGameThread(GameThread gt) {
		this.gameThread = gt;
	}

	/**
	 * Returns to the origin screen without charging the skill or starting a solo.
	 */
	public void cancel() {
		switch (accessed_from_screen) {
			case HOME:
				gameThread.goToHomeScreen();
				break;
			case RECORDING_STARTED:
				gameThread.goToRecordingStartedScreen();
				break;
			case GIG_STARTED:
				gameThread.goToGigStartedScreen();
				break;
			default:
				break;
		}
	}

}
