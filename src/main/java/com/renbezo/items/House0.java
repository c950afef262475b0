/*
 * Free base training house whose purchase and use do nothing; House1 and House2 keep a reference
 * to it and overwrite its texts when an upgrade is bought.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class House0 extends Item {

	private static final long serialVersionUID = 1L;

	public House0() {

		name = "Training house lvl 1";
		description1 = "Enables level 2 artists";
		description2 = "Yearly cost: 1,000 $";
		requiredMoney = 0;

		setCostString();
	}

	@Override
	public void onBuy(GameThread p) {
		
	}

	@Override
	public void onUse(GameThread p) {

	}

	@Override
	public void loadIcon()
	{
		icon = G.item_ico_house;
	}
	
}
