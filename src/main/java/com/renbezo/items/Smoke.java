/*
 * Tour prop item: buying it calls the gig system's smoke setter, and using it does nothing, so its
 * whole effect comes from the purchase.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class Smoke extends Item{
	private static final long serialVersionUID = 1L;

	public Smoke(){
		name = "Smoke machine";
		description1 = "Tour happiness +5%";
		description2 = "Hides your mistakes";
		requiredMoney = 20000;
		description2_in_italic = true;
		tourprop = true;
		
		setCostString();
	}

	@Override
	public void loadIcon() {
		icon = G.item_ico_smoke;
	}

	@Override
	public void onBuy(GameThread g) {
		g.gigSystem.setSmoke();		
	}

	@Override
	public void onUse(GameThread g) {
	}
}
