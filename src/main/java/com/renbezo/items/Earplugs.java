/*
 * Accessory with no stat bonuses whose effect is described as taunt immunity; it repeats
 * Accessory's wear logic and replaces the generated bonus text with its fixed description1.
 */
package com.renbezo.items;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;

public class Earplugs extends Accessory {

	private static final long serialVersionUID = 1L;

	public Earplugs() {

		amount_in_shop = 1;
		name = "Earplugs";
		description1 = "Makes immune to taunts in battle";
		description2_in_italic = true;
		description2 = "";
		requiredMoney = 36000;

		setCostString();
	}

	@Override
	public void takeOff()
	{
		user = null;
	}
	
	@Override
	public void onUse(Artist artist)
	{
		// The item leaves any previous wearer before being put on the new one.
		if (user != null)
		{
			user.takeOffAccessory();
		}
		user = artist;
		artist.putOn(this);
	}
	

	// Fixed text instead of the stat bonus list built by Accessory
	@Override
	public String getDescription1(GameThread p)
	{
		
		return description1;
	}
	
	
	@Override
	public void loadIcon()
	{
		icon = G.item_ico_earplugs;
		
	}

}
