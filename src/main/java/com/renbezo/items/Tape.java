/*
 * Battle stimulant whose use calls the battle system's tape action, and buying it raises the next
 * price by a rule that depends on the difficulty level.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Tape extends Item {
	private static final long serialVersionUID = 1L;

	public Tape() {
		amount_in_shop = 2;
		name = "Playback tape";
		description1 = "Gives 20 notes and 20 skillpoints";
		description2 = "in battle";
		battle_stimulant = true;
		
		
		requiredMoney = 1000;
		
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
		// On difficulty 0 the price rises 1000 per buy up to 10000 and then stays; otherwise it
		// rises 10000 per buy above 10000 until it reaches 1000000.
		if (g.v.difficulty_level == 0){
			if (requiredMoney < 10000){
				requiredMoney += 1000;
			}
		}else{
			if (requiredMoney < 10000){
				requiredMoney += 1000;
			}else if (requiredMoney < 1000000){
				requiredMoney += 10000;
			}
		}
		setCostString();
		
	}

	@Override
	public void onUse(GameThread g) {
		
		g.battleSystem.useTape();
		
	}

	@Override
	public void loadIcon() {
		icon = G.item_ico_tape;
		
	}

}
