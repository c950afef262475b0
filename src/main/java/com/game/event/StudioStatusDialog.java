/*
 * Shows the studio's status and offers only the actions valid in its current state: under repair,
 * seriously damaged, or usable and either rented or vacant. Because the option list varies, the
 * constructor records an action code for each shown option in actions. canChoose and onChoice look
 * up that code instead of using the raw option index.
 */
package com.game.event;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class StudioStatusDialog extends Event {
	/**
	 * Action codes by option index are 1 close, 2 stop renting, 3 start renting and 4 repair. At
	 * most three options are ever added, which matches the array length.
	 */
	int actions[];
	
	public StudioStatusDialog(Game game) {
		this.eventType = 96;
		actions = new int[3];
		
		modal = true;
		closable = true;
		int n = 0;
		String rent = GameUtil.addThousandsSeparatorsInt( game.bandState.getTourBonus() );
		String price = GameUtil.addThousandsSeparatorsInt( game.bandState.getTourPay() );
		
		options = new Array();
		title = "STUDIO";
		if (game.bandState.tourPaused) {
			text = "Status: under repair (" + game.bandState.tourPauseTicks + " days left)";
			options.add("Close");
			actions[n] = 1;
			n++;
		} else {
			if (!game.bandState.tourBroken) {
				if (game.bandState.tourRunning) {
					text = "Status: rented (+" + rent + "$/day)\r\n\r\nRecording bonus: +" + game.bandState.tourCondition + "%";
					text = text + "\r\n\r\nWhile being rented, your studio will receive small damage over time, thus reducing its recording bonus and rent cost.";
					options.add("Stop renting");
					actions[n] = 2;
					n++;
				} else {
					text = "Status: vacant\r\nRecording bonus: +" + game.bandState.tourCondition + "%\r\n";
					options.add("Start renting");
					actions[n] = 3;
					n++;
				}
				// For a rented, damaged studio the options are Stop renting, Repair and Close, so
				// actions becomes {2, 4, 1}.
				if (game.bandState.tourCondition < game.bandState.maxTourCondition) {
					text = text + " Your studio has taken some damage. Repairing it will take 30 days.";
					options.add("Repair (pay " + price + "$)");
					actions[n] = 4;
					n++;
				}
				
				options.add("Close");
				actions[n] = 1;
				n++;
			} else {
				text = "Your studio has taken some serious damage, and cannot be used until it's repaired. Repairing it will take 30 days.";
				options.add("Repair (pay " + price + "$)");
				options.add("Close");
				actions[n] = 4;
				n++;
				actions[n] = 1;
				n++;
			}
		}
	}

	@Override
	public boolean canChoose(int option, Game game) {
		switch (actions[option]) {
			case 4:
				// Repair is enabled only when money covers getTourPay, the same amount that
				// onChoice deducts.
				return game.bandState.getMoney() >= game.bandState.getTourPay();
		}
		return true;
	}
	
	@Override
	public void onChoice(int option, Game game) {
		switch (actions[option]) {
			case 2:
				game.bandState.tourRunning = false;
			break;
			case 3:
				game.bandState.tourRunning = true;
			break;
			case 4:
				// Repair puts the studio into the paused state for 30 ticks, which the constructor
				// then shows as under repair with only a Close option.
				game.bandState.tourPaused = true;
				game.bandState.tourPauseTicks = 30;
				game.bandState.addMoney(-game.bandState.getTourPay(), 1);
			break;
		}
		game.screenManager.refresh();
	}

	@Override
	public void onClose(Game game) {
		// Do nothing
	}

	@Override
	public boolean canTrigger(Game game) {
		return true;
	}
	
}
