/*
 * Stat item priced at 27000 that adds 10 creativity and 5 songwriting and shows band member
 * reactions when bought.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.Game;

public class IronCross extends StatUpgrade {
	
	public IronCross() {
		super();
		id = 19;
		name = "Iron cross";
		creativity = 10;
		songwriting = 5;
		showsMessage = true;
	}

	@Override
	public void applyIcon(Game main){
		icon = main.assets.iconIronCross;
	}
	
	@Override
	public void updatePrice(Game main){
		price = 27000;
	}
}
