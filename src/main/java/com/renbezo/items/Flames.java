/*
 * Tour prop, marked by the tourprop flag and sold for 250000; buying it calls the gig system's
 * setFlames, and using it afterwards has no effect.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Flames extends Item {

	private static final long serialVersionUID = 1L;

	public Flames() {

		name = "Flames";
		description1 = "Tour happiness +5%";
		description2 = "";
		requiredMoney = 250000;
		
		description2_in_italic = true;
		
		tourprop = true;

		setCostString();
	}

	@Override
	public void onBuy(GameThread p) {

		p.gigSystem.setFlames();
		
	}

	@Override
	public void onUse(GameThread p) {
		
	}
	

	@Override
	public void loadIcon() {
		icon = G.item_ico_flames;
		
	}

}
