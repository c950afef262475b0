/*
 * Ends the golden age as soon as it is constructed, deactivating problem 2 and clearing goldenage,
 * then shows a one-line notice whose answer does nothing. goldenage_done is left as it was.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class GoldenAgeEnds extends Event{

	
	private static final long serialVersionUID = 1L;
	
	public GoldenAgeEnds(GameThread g){
		this.showmessage = true;
		this.showtopic = true;
		this.topic= "GOLDEN AGE ENDS";
		this.text = "Your band's Golden age has ended.";
		g.problemSystem.deactivateProblem(2, null);
		g.band.goldenage=false;
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	
	public void answer(int n, GameThread g) {
		
	}

	public void onHappen(GameThread g) {
		
	}

}
