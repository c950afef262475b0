/*
 * A stat bonus item. Subclasses set the six stat fields, and this constructor marks the item
 * instant, non-trainer, money-based and non-repeatable. Purchase and apply do nothing here. The
 * bonus takes effect when setBand moves the item onto a band member, and getDescription builds its
 * shop text from the positive stats.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;

// Stat bonus equipped on a band member.
public abstract class StatUpgrade extends Upgrade{
	/**
	 * The member currently holding this bonus. It is null until setBand runs, and clearBand drops
	 * it without calling removeEffect.
	 */
	BandMember band;
	public int charisma = 0;
	public int playing = 0;
	public int stamina = 0;
	public int songwriting = 0;
	public int creativity = 0;
	public int live = 0;
	
	public StatUpgrade(){
		super();
		name = "";
		description = "";
		price = 0;
		repeatable = false;
		needsMoney = true;
		visible = true;
		isTrainer = false;
		isInstant = true;
		isHidden = false;
		active = false;
		hasBonus = false;
	}
	
	@Override
	public void onPurchase(Game main){
	}

	@Override
	public void onApply(Game main, boolean reload){
	}
	
	public void clearBand(){
		band = null;
	}
	
	/**
	 * The previous holder's effect is removed before switching, so the item gives its bonus to one
	 * member at a time. idleTicks is passed to both calls.
	 */
	public void setBand(BandMember ownerBand, int idleTicks){
		// Remove old upgrade effect
		if(band != null){
			band.removeEffect(idleTicks);
		}

		band = ownerBand;
		band.setEffect(this, idleTicks);
	}
	
	@Override
	public BandMember getBand(){
		return band;
	}
	
	/**
	 * Rebuilds and stores description on every call, listing positive stats in a fixed order, each
	 * scaled by bonusScale and truncated to int. With creativity 10, songwriting 5 and a scale of
	 * 1.5, the short form gives "CREATIVITY +15, SONGWRITING +7". The long form ends each entry
	 * with a line break instead of a comma.
	 */
	@Override
	public String getDescription(Game main, boolean shortDescription){
		boolean containsStat = false;
		description = "";
		
		if(charisma > 0){
			// Charisma: +x
			description = description + "CHARISMA" + " +" + Integer.toString((int)(charisma*main.settings.bonusScale));
			if(!shortDescription){
				description = description + "\r\n";
			}
			containsStat = true;
		}
		if(creativity > 0){
			if(containsStat && shortDescription){
				description = description + ", ";
			}
			// Creativity: +x
			description = description + "CREATIVITY" + " +" + Integer.toString((int)(creativity*main.settings.bonusScale));
			if(!shortDescription){
				description = description + "\r\n";
			}
			containsStat = true;
		}
		if(songwriting > 0){
			if(containsStat && shortDescription){
				description = description + ", ";
			}
			// Songwriting: +x
			description = description + "SONGWRITING" + " +" + Integer.toString((int)(songwriting*main.settings.bonusScale));
			if(!shortDescription){
				description = description + "\r\n";
			}
			containsStat = true;
		}
		if(live > 0){
			if(containsStat && shortDescription){
				description = description + ", ";
			}
			description = description + "LIVE" + " +" + Integer.toString((int)(live*main.settings.bonusScale));
			if(!shortDescription){
				description = description + "\r\n";
			}
			containsStat = true;
		}
		if(stamina > 0){
			if(containsStat && shortDescription){
				description = description + ", ";
			}
			description = description + "STAMINA" + " +" + Integer.toString((int)(stamina*main.settings.bonusScale));
			if(!shortDescription){
				description = description + "\r\n";
			}
			containsStat = true;
		}
		if(playing > 0){
			if(containsStat && shortDescription){
				description = description + ", ";
			}
			description = description + "PLAYING" + " +" + Integer.toString((int)(playing*main.settings.bonusScale));
			if(!shortDescription){
				description = description + "\r\n";
			}
		}
		
		return description;
	}
	
	@Override
	public void applyIcon(Game main){
		icon = main.assets.iconStatUpgrade;
	}
}
