/*
 * Offers to extend a rented studio booking at a cost fixed at construction. canAnswer refuses
 * "Yes" when the band's money is below cost. Otherwise answer deducts cost and adds 10 recording
 * days, while "No" ends the recording. The stored cost is both shown on the button and charged, so
 * the two always match.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class MoreTimeForStudio extends Event{
	private static final long serialVersionUID = 1L;
	int cost;
	public MoreTimeForStudio(int cost) {
		this.cost=cost;
		text="Your time in the studio is up, but the recordings for the album are still unfinished. Do you want to rent the studio fo 10 extra days?";
		showtopic=true;
		showmessage=true;
		answers=new Vector<String>();
		// The button label shows the cost formatted as money.
		answers.add("Yes (Pay "+G.numFormatterForMoney(cost)+" $)");
		answers.add("No");
		topic="MORE STUDIO TIME";
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public boolean canAnswer(int selection, GameThread gameThread) {
		boolean can=true;
		if(selection==0){
			// Example: with cost 5000, money of 4999 refuses selection 0, and exactly 5000 allows
			// it and leaves 0.
			if(gameThread.band.getMoney()<cost)can=false;
		}
		return can;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		if(selection==0){
			gameThread.band.addMoney(-cost);
			gameThread.songSystem.addRecordingTime(10);
		}
		else if(selection==1){
			gameThread.songSystem.endRecording();
		}
	}

	@Override
	public void onHappen(GameThread gameThread) {
	
	}
}
