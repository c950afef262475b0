/*
 * Battle stimulant that calls the battle system's useCure when used; its price rises with each
 * purchase and is capped at difficulty 0.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Cure extends Item {

	private static final long serialVersionUID = 1L;
	
	public Cure()
	{
		amount_in_shop = 2;
		name = "Cure";
		description1 = "Removes all taunt effects from";
		description2 = "all artists in battle (uses turn)";
		description2_in_italic = false;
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
	public void onBuy(GameThread p)
	{
		
		if (p.v.difficulty_level == 0)
		{
			// At difficulty 0 the price grows by 500 from 1000, and the cap then holds it: 5000 +
			// 500 is cut back to 5000.
			if (requiredMoney < 10000) requiredMoney = requiredMoney + 500;
			if (requiredMoney > 5000) requiredMoney = 5000;
		}
		else
		{
			// Otherwise +1000 up to 10000, then +2000 until 1000000.
			if (requiredMoney < 10000)
			{
			requiredMoney = requiredMoney + 1000;
			}
			else if (requiredMoney < 1000000)
			{
				requiredMoney = requiredMoney + 2000;
			}
		}		
		
		setCostString();
		
	}
	
	


	@Override
	public void onUse(GameThread p) {
		
		p.battleSystem.useCure();
		
	}
	
	
	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_cure;
	}

}
