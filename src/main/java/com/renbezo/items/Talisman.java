/*
 * Accessory worn by one artist at a time: user holds the current wearer, and takeOff clears it.
 */
package com.renbezo.items;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;

public class Talisman extends Accessory {
	private static final long serialVersionUID = 1L;

	public Talisman() {
		amount_in_shop = 1;
		name = "Lucky talisman";
		description1 = "Protects against accidents";
		description2_in_italic = true;
		description2 = "";
		requiredMoney = 60000;
		setCostString();
	}

	@Override
	public void takeOff() {
		user = null;
		
	}

	@Override
	public void onUse(Artist a) {
		// The previous wearer is asked to take it off before user is switched to the new artist.
		if (user != null) user.takeOffAccessory();
		user = a;
		user.putOn(this);
		
	}
	
	@Override
	public String getDescription1(GameThread g) {
		return description1;
	}

	@Override
	public void loadIcon() {
		icon = G.item_ico_talisman;
	}	
}
