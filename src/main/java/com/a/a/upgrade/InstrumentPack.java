/*
 * One level of the instrument tech tree. Applying it raises bandState.difficulty to the pack
 * level. For levels above 1 it also copies its text onto the level 1 pack passed as parent, so
 * that entry shows the latest wording. A real purchase makes one artist speak a line chosen by
 * that artist's bandIndex. Levels 1 and 2 cost 120000 and higher levels cost 350000.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Band3;
import com.sellero.tycoon.Game;

public class InstrumentPack extends Upgrade {
	InstrumentPack parent;
	int packLevel;
	
	// A group of instrument purchases. Raises artist's playing ability limit.
	public InstrumentPack(int pId, int pPackLevel, InstrumentPack pParent, Game main){
		super();
		parent = pParent;
		if(pPackLevel > 1){
			isChained = true;
		}
		packLevel = pPackLevel;
		id = pId;
		
		name = "Instrument pack lvl " + pPackLevel;
		description = "Ability cap when training: " + Band3.playPercents[packLevel];
	}
	
	@Override
	public void onPurchase(Game main) {
	}

	@Override
	public void onApply(Game main, boolean reload) {
		// This only raises difficulty, so reapplying a lower pack on reload never undoes a higher
		// one.
		if(main.bandState.difficulty < packLevel){
			main.bandState.difficulty = packLevel;
		}
		
		if(isChained && parent != null){
			parent.copyFrom(this);
		}
		
		if(!reload){
			BandMember artist = main.bandState.findArtist(true, true);
			if(artist != null){
				if(artist.bandIndex == 3){
					artist.showSpeechDelayed("Happiness is a new bass!", 0);
				}
				else if(artist.bandIndex == 0){
					artist.showSpeechDelayed("This new mic is really good!", 0);
				}
				else if(artist.bandIndex == 4){
					artist.showSpeechDelayed("Wow! A new drumset!", 0);
				}
				else {
					artist.showSpeechDelayed("Thanks for the new guitars!", 0);
				}
			}
		}
	}
	
	@Override
	public void applyIcon(Game main){
		icon = main.assets.iconInstrumentPack;
	}
	
	@Override
	public void updatePrice(Game main){
		if(packLevel <= 2){
			price = 120000;
		}
		else {
			price = 350000;
		}
	}
}
