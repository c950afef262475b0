/*
 * Offers a critic bribe of a given cost. Accepting pays the cost and sets songSystem.bribe, and
 * the Yes answer is refused while the band holds less than the cost.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class Bribe extends Event{

	/**
	 * Set after the text is built; the text uses cost_ and the answer label uses this field, with
	 * the same value.
	 */
	int cost;
	
	public Bribe(int cost_){
		text="A music critic from Kerrang magazine has approached you with a shady suggestion: he will give your upcoming album better ratings " +
			"if you give him a \"donation\" of "+G.numFormatterForMoney(cost_)+" $. What do you say?";
		cost=cost_;
		showtopic=true;
		showmessage=true;
		answers=new Vector<String>();
		answers.add("Yes (Pay "+G.numFormatterForMoney(cost)+" $)");
		answers.add("No");
		topic="BRIBE SUGGESTION";
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}
	
	public boolean canAnswer(int a, GameThread game){
		if(a==0) if (game.band.getMoney()<cost) return false;
		return true;
	}

	public void answer(int a, GameThread game) {
		if(a==0){
			game.band.addMoney(-cost);
			// Only the flag is raised here; answering No leaves it unchanged.
			game.songSystem.bribe=true;
		}
	}

	public void onHappen(GameThread game) {
	}
}
