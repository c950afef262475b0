/*
 * Battle stimulant bought without limit; using it calls the battle system's useConfidenceBottle,
 * and each purchase raises its price.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class ConfidenceBottle extends Item {

	private static final long serialVersionUID = 1L;
	
	public ConfidenceBottle()
	{
		amount_in_shop = 2;
		name = "Confidence boost";
		description1 = "Next taunt or attack succeeds";
		description2 = "perfectly in battle";
		battle_stimulant = true;
		requiredMoney = 2000;
		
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
	public void onBuy(GameThread p) {
		
		// At difficulty 0 the price climbs by 1000 from 2000 and stays at 10000 after eight buys.
		if (p.v.difficulty_level == 0)
		{
			if (requiredMoney < 10000) requiredMoney = requiredMoney + 1000;
		}
		else
		{
			// Otherwise it climbs by 2000 up to 10000, then by 10000 until it reaches 1000000.
			if (requiredMoney < 10000)
			{
			requiredMoney = requiredMoney + 2000;
			}
			else if (requiredMoney < 1000000)
			{
				requiredMoney = requiredMoney + 10000;
			}
		}		
		
		setCostString();
		
	}





	@Override
	public void onUse(GameThread p) {
		
		p.battleSystem.useConfidenceBottle();
		
	}
	
	
	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_confidencebottle;
	}

}
