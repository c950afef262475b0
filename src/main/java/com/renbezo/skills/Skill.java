/*
 * Base class for every skill. It holds shop data, per-screen usability flags and reload state.
 * Subclasses fill these fields in their constructors and supply loadIcon, onBuy and onUse. update
 * advances the reload by one step per call, and canBeUsedFromScreen maps a screen to a single
 * flag. Instances are Serializable but icon is transient, so after deserialization loadIcon must
 * run again before icon is non-null.
 */
package com.renbezo.skills;

import android.graphics.Bitmap;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.io.Serializable;

public abstract class Skill implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean owned = false;
	public String name;
	public String description1;
	public String description2;	
	public boolean description2_in_italic = false;
	
	public boolean upgrade = false;

	public boolean powergenre = false;
	public boolean attackskill = false;
	
	public boolean sound_when_reloaded = false;
	public boolean tech = false;
	public boolean power = false;
	
	public boolean hascost;

	public int requiredLevel;
	public G.INSTRUMENT instrumentRequired;
	public transient Bitmap icon;

	public int requiredPoints;

	public boolean storable;
	public boolean usable_on_song;
	public boolean usable_in_gig;
	public boolean usable_in_home;
	public boolean usable_in_studio;
	public boolean reloadable;
	public boolean reloaded = true;
	public int duration;
	public int current_reload;
	public int reload_time;
	
	public int cost_skillpoints;
	
	public String getName() {
		return name;
	}

	public int getRequiredPoints() {
		return requiredPoints;
	}

	public void update(double reload_speed, GameThread gameThread) {

		// Skills that are already reloaded are left unchanged. Otherwise each call adds one step;
		// with reload_speed 30.9 the cast gives 30, so reloaded turns true on the 30th call after
		// a reset to 0.
		if (reloaded == false) {
			current_reload += 1;
			// compares against the passed value, not the field
			if (current_reload >= (int) (reload_speed)){
				reloaded = true;
				if (sound_when_reloaded){
					
					gameThread.playSoundNow(28);
				}
			}
		}

	}

	public boolean canBeUsedFromScreen(G.SCREEN screen) {
		boolean usable = false;

		// Screens not listed leave usable false. BAND depends on power rather than on a usable_*
		// flag.
		switch (screen) {
		case HOME:
			usable = usable_in_home;
			break;
		case BAND:
			usable = power;
			break;
		case RECORDING_STARTED:
			usable = usable_in_studio;
			break;
		case GIG_STARTED:
			usable = usable_in_gig;
			break;
		case SONGS:
			usable = usable_on_song;
			break;
		}

		return usable;
	}
	
	public abstract void loadIcon();

	public abstract void onBuy(GameThread gameThread);

	public abstract void onUse(GameThread gameThread, G.SCREEN accessed_from_screen);
	
	public String getRequirement(){
		String requirement = "Level ";
		requirement=requirement.concat(Integer.toString(requiredLevel));
		
		// For example, requiredLevel 3 with RGUITAR yields "Level 3 rhythm guitarist required". A
		// null instrumentRequired makes this switch throw NullPointerException.
		switch (instrumentRequired){
		case VOCAL:
			requirement=requirement.concat(" vocalist");
			break;
		case RGUITAR:
			requirement=requirement.concat(" rhythm guitarist");
			break;
		case LGUITAR:
			requirement=requirement.concat(" lead guitarist");
			break;
		case BASS:
			requirement=requirement.concat(" bassist");
			break;
		case DRUMS:
			requirement=requirement.concat(" drummer");
			break;
		case ANY:
			requirement=requirement.concat(" artist");
			break;
		}
		
		requirement=requirement.concat(" required");
		
		return requirement;
	}

}
