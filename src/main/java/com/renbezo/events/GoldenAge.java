/*
 * Shows the golden age explanation without changing band state, and its single answer closes the
 * current problem. Unlike GoldenAgeStarts, building it neither sets goldenage nor activates
 * problem 2, so showing it does not start a golden age.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class GoldenAge extends Event{

	
	private static final long serialVersionUID = 1L;

	public GoldenAge(){
		this.showmessage = true;
		this.showtopic = true;
		this.topic= "GOLDEN AGE";
		this.text = "Golden age signifies the period during " +
				"which band's creative power is at the highest. " +
				"It's the time when bands make their most memorable albums. " +
				"During golden age you gain +50% more experience. " +
				"Golden age ends if you make a studio album which is not better than the previous one.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	
	public void answer(int n, GameThread g) {
		g.problemSystem.closeProblem();
	}

	public void onHappen(GameThread g) {
		
	}

}
