/*
 * Stimulant usable at gigs, at home and in the studio: using it plays sound 70, calls the band's
 * restoreManaAllStimulant and may add a talk bubble, and each purchase raises the next price.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

public class Whiskey extends Item{

	private static final long serialVersionUID = 1L;

	public Whiskey(){
		amount_in_shop = 2;
		name = "Whiskey";
		description1 = "Restores artist powers";
		description2 = "";
		description2_in_italic = true;
		requiredMoney = 125;
		unlimited_buys = true;
		unlimited_uses = false;
		storable = true;
		
		stimulant = true;
		usable_on_song = false;
		cloth = false;
		usable_in_gig = true;
		usable_in_home = true;
		usable_in_studio = true;
		
		setCostString();
	}

	@Override
	public void onBuy(GameThread g) {
		// On difficulty 0 the price steps by 125 up to 1000, by 250 up to 5000, then by 500 with
		// no limit; otherwise it doubles through 125, 250, 500 and 1000, then rises by 1000 per
		// buy until 1000000.
		if (g.v.difficulty_level == 0){
			if (requiredMoney < 1000){
				requiredMoney += 125;
			}else if (requiredMoney < 5000){
				requiredMoney += 250;
			}else{
				requiredMoney += 500;
			}
		}else{
			if (requiredMoney < 1000){
				requiredMoney *= 2;
			}else if (requiredMoney < 1000000){
				requiredMoney += 1000;
			}
		}
		
		setCostString();
		
	}

	@Override
	public void onUse(GameThread g) {
		g.putSoundToBuffer(70);
		
		g.band.restoreManaAllStimulant();
		//50/50 chance for a talk bubble
		int random = H.getRandomInt(0, 1);
		if (random == 0){
			g.band.addStimulantTalkBubble();
		}
	
	}

	@Override
	public void loadIcon() {
		icon = G.item_ico_whiskey;
		
	}

}
