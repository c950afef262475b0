/*
 * Explains band fatigue and offers to end it by spending a development point; the day count in the
 * text is read once, when the event is built. Choosing that option zeroes fatique_counter, clears
 * fatiqued and deactivates problem 7. Either answer then closes the current problem.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class Fatique extends Event{
	private static final long serialVersionUID = 1L;
	
	public Fatique(GameThread g){
		this.showmessage = true;
		this.showtopic = true;
		this.topic= "FATIGUE";
		this.text = "Your artists are tired because of lot of touring. They now need to sleep more often " +
				"and longer to regain energy during tours, " +
				"and they're also much more suspectible to accidents. " +
				"To remove this effect, wait "+g.band.fatique_counter+" days or use a development point to stimulate your artists.";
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
			g.band.fatique_counter=0;
			g.band.fatiqued=false;
			g.problemSystem.deactivateProblem(7, null);
		}
		g.problemSystem.closeProblem();
	}

	public boolean canAnswer(int n, GameThread g){
		// Blocks only the development-point option, and only when fewer than one point remains.
		return !(n==0 && g.band.getLeveluppoints()<1);
	}

	public void onHappen(GameThread g) {
		
	}

	
}
