/*
 * One-off purchase that turns on the band's fanclub flag and adds 50000 to the sales system's
 * misc_expense; using it does nothing.
 */
package com.renbezo.items;

import com.renbezo.G;
import com.renbezo.GameThread;

public class FanClub extends Item {

	private static final long serialVersionUID = 1L;

	public FanClub() {

		name = "Fanclub";
		description1 = "Fans become more loyal";
		description2 = "Yearly cost: 50,000 $";
		requiredMoney = 300000;

		setCostString();
	}

	@Override
	public void onBuy(GameThread p) {

		p.band.fanclub = true;
		
		p.salesSystem.misc_expense += 50000;
		// The formatted text is refreshed at once so it matches the new misc_expense total.
		p.salesSystem.misc_expense_s = G.numFormatterForMoney(p.salesSystem.misc_expense);
		
	}

	@Override
	public void onUse(GameThread p) {
		
	}
	

	@Override
	public void loadIcon() {
		icon =  G.item_ico_fanclub;
	}

}
