/*
 * Reports the confidence bonus from a battle win and lets the player extend it. The first answer
 * spends one development point and adds 90 to confidence_counter, so 30 days left becomes 120;
 * either answer then closes the current problem. The days shown in the text are read once, at
 * construction.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class GoodConfidence extends Event{
	private static final long serialVersionUID = 1L;
	public GoodConfidence(GameThread g){
		this.showmessage = true;
		this.showtopic = true;
		this.topic= "GOOD CONFIDENCE";
		this.text = "Your victory in battle has improved your artists' confidence. " +
				"They are now +10% more effective when writing songs, recording at studio or performing on tour. " +
				"This effect lasts for "+g.band.confidence_counter+" days." +
				" You can prolong it by 90 days by spending a development point.";
		this.answers=new Vector<String>();
		this.answers.add("Use a development point");
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	
	public void answer(int n, GameThread g) {
		if(n==0){
			g.band.addLeveluppoints(-1);
			g.band.confidence_counter+=90;
		}
		g.problemSystem.closeProblem();
	}
	
	public boolean canAnswer(int n, GameThread g){
		// Disables only the first answer, and only when points are zero or below.
		return !(n==0 && g.band.getLeveluppoints()<=0);
	}

	public void onHappen(GameThread g) {
		
	}

}
