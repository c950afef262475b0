package com.renbezo.items;

import com.renbezo.G;

/**
 * Accessory that adds live skill only. While worn on tour it can end in rabies (GigSystem).
 */
public class Bat extends Accessory {

	private static final long serialVersionUID = 1L;

	public Bat() {

		live_skill_bonus = 10;
		description2 = "Bite its head off on stage";
		description2_in_italic = true;
		amount_in_shop = 1;
		name = "Plastic bat";
		requiredMoney = 5000;
		setCostString();

	}

	@Override
	public void loadIcon()
	{
		icon =  G.item_ico_bat;
	}	
}
