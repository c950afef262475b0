/*
 * Presents a contract offer dated by the given Date and passes Accept or Reject on to the
 * contract. canHappen holds the offer back while the band already has a contract, while recording
 * has started, or while the album count is zero.
 */
package com.renbezo.events;

import com.renbezo.Contract;
import com.renbezo.Date;
import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class ContractProposition extends Event {
	
	private static final long serialVersionUID = 1L;
	
	Contract contract;
	
	public ContractProposition(Contract contract_, Date date_) {
		
		showtopic=true;
		// The start date is copied field by field from the Date.
		start_day=date_.day;
		start_month=date_.month;
		start_year=date_.year;
		topic="CONTRACT OFFER";
		contract=contract_;
		showmessage=true;
		text=contract.getPropositionText();
		// Unlike the default false in Event, this offer is marked for destruction when it cannot
		// happen.
		should_be_destroyed_if_cant_happen=true;
		answers=new Vector<String>();
		answers.add("Accept");
		answers.add("Reject");
	}
	
	public boolean canHappen(GameThread game) {
		if(game.band.contract!=null) return false;
		if(game.v.screen==G.SCREEN.RECORDING_STARTED) return false;
		// An n_albums of 0 means no album yet.
		if(game.songSystem.n_albums==0) return false;
		return true;
	}

	public void answer(int a, GameThread game) {
		switch(a){
			case 0:
				contract.accept(game);
			break;
			case 1:
				contract.reject(game);
			break;
		}
	}

	public void onHappen(GameThread game) {
	}
}
