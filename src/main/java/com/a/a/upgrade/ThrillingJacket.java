/*
 * Stat item with id 20, priced at 125000, that adds 25 stamina and shows band member reactions
 * when bought.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class ThrillingJacket extends StatUpgrade {

	public ThrillingJacket() {
		super();
		name = "Thrilling jacket";
		id = 20;
		stamina = 25;
		showsMessage = true;
		flavorText = "Beware of zombies!";
	}

	@Override
	public void applyIcon(Game main) {
		icon = main.assets.iconThrillingJacket;
	}
	
	@Override
	public void updatePrice(Game main){
		price = 125000;
	}
}
