/*
 * Stimulant bought without limit and usable at gigs, at home and in the studio; each purchase
 * raises the next price and each use restores the band's energy.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

public class Coffee extends Item {

	private static final long serialVersionUID = 1L;
	
	public Coffee()
	{
		amount_in_shop = 2;
		name = "Coffee";
		description1 = "Restores energies";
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
	public void onBuy(GameThread p)
	{
		// At difficulty 0 the price grows in steps: 125 reaches 1000 after seven buys, then +250
		// up to 5000, then +500 with no upper bound.
		if (p.v.difficulty_level == 0)
		{
			if (requiredMoney < 1000)
			{
			requiredMoney = requiredMoney + 125;
			}
			else if (requiredMoney < 5000)
			{
				requiredMoney = requiredMoney + 250;
			}
			else requiredMoney = requiredMoney + 500;
		}
		else
		{
			// Otherwise it doubles below 1000 (125, 250, 500, 1000), then adds 1000 until it
			// reaches 1000000, where it stops growing.
			if (requiredMoney < 1000)
			{
			requiredMoney = requiredMoney * 2;
			}
			else if (requiredMoney < 1000000)
			{
				requiredMoney = requiredMoney + 1000;
			}
		}
		
		setCostString();
	}
	
	@Override
	public void onUse(GameThread p)
	{
		p.band.restoreEnergyAllStimulant();
		
		p.putSoundToBuffer(70);
		
		// The talk bubble is added only when H.getRandomInt(0,1) returns 0.
		if (H.getRandomInt(0,1) == 0) p.band.addStimulantTalkBubble();
			
		
	}
	
	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_coffee;
	}

}
