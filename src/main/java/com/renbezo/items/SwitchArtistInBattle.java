/*
 * Battle stimulant with unlimited buys whose use calls the battle system's switch action, and each
 * purchase raises the price of the next one.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class SwitchArtistInBattle extends Item {
	private static final long serialVersionUID = 1L;

	public SwitchArtistInBattle() {
		amount_in_shop = 2;
		name = "Switch";
		description1 = "Changes artist's place in battle";
		description2 = "";
		description2_in_italic = true;
		battle_stimulant = true;
		
		requiredMoney = 500;
		unlimited_buys = true;
		unlimited_uses = false;
		storable = true;
		
		
		stimulant = true;
		usable_on_song = false;
		cloth = false;
		usable_in_gig = false;
		usable_in_home = false;
		usable_in_studio = false;
		
		setCostString();
	}

	@Override
	public void onBuy(GameThread g) {
		//after it costs 10k we increase by 1000 then
		if (requiredMoney < 10000){
			requiredMoney += 500;
		}else if (requiredMoney < 1000000){
			requiredMoney += 1000;
		}
		
		
		
		
		
		setCostString();
		
	}

	@Override
	public void onUse(GameThread g) {
		
		g.battleSystem.useSwitch();
		
	}

	@Override
	public void loadIcon() {
		icon = G.item_ico_switch;
		
	}

}
