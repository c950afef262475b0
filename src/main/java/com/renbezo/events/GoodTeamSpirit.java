/*
 * Shows the good team spirit notice without changing band state. canHappen lets it appear on any
 * screen.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class GoodTeamSpirit extends Event{

	
	private static final long serialVersionUID = 1L;

	public GoodTeamSpirit(){
		this.showmessage = true;
		this.showtopic = true;
		this.topic= "GOOD TEAM SPIRIT";
		this.text = "Many consecutive successes have increased " +
				"your band's mood and created a good atmosphere at the training house. " +
				"Your artists' power reload speed is +50% as long as the mood stays at this stage.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	
	public void answer(int n, GameThread g) {
		// Closes the current problem for any n, since OK is the only answer offered.
		g.problemSystem.closeProblem();
	}

	public void onHappen(GameThread g) {
		
	}

}
