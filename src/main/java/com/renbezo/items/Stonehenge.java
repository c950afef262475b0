/*
 * Tour prop item priced at 5000: buying it calls the gig system's Stonehenge setter, and using it
 * does nothing, so the purchase alone carries its effect.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Stonehenge extends Item{
	private static final long serialVersionUID = 1L;

	public Stonehenge(){
		name = "Stonehenge";
		description1 = "Tour happiness +5%";
		description2 = "Make sure it's 18 feet tall";
		requiredMoney = 5000;
		description2_in_italic = true;
		tourprop = true;
		
		setCostString();
	}

	@Override
	public void loadIcon() {
		icon = G.item_ico_stonehenge;
	}

	@Override
	public void onBuy(GameThread g) {
		g.gigSystem.setStonehenge();	
		
	}

	@Override
	public void onUse(GameThread g) {
	}
}
