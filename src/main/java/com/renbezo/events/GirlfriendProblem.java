/*
 * Lets the player answer a member's intervening girlfriend by bribing, firing or doing nothing,
 * only on the home screen. Bribing pays 50,000, resets girlfriend_status to 0, deactivates problem
 * 1 for that member and schedules a new GirlfriendProblemBegins. Firing selects the member's
 * instrument slot and opens the new-member screen. Every answer then closes the current problem.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class GirlfriendProblem extends Event{

	
	private static final long serialVersionUID = 1L;
	public Artist target;
	
	public GirlfriendProblem(Artist a){
		
		this.target=a;
		
		this.topic="INTERVENING GIRLFRIEND";
		this.showtopic=true;
		this.showmessage=true;
		this.text = a.getName();
		this.text+=" has a Japanese girlfriend, who has "+
				"started to change band's musical style. " +
				a.getName()+" "+
				"is too in love to say anything against her. " +
				"You can either bribe her to leave him, " +
				"or kick him out of the band.";
		this.answers=new Vector<String>();
		this.answers.add("Bribe (Pay 50,000 $)");
		this.answers.add("Fire him");
		this.answers.add("Do nothing");
	}

	
	public boolean canHappen(GameThread g){
		return g.v.screen==G.SCREEN.HOME;
	}
	
	
	public void answer(int n, GameThread g) {
		if(n==0){
			g.band.addMoney(-50000);
			target.girlfriend_status=0;
			target.addTalkBubble("Why did she leave me?");
			g.problemSystem.deactivateProblem(1, target);
			// The new start is month 3, day 5 of the current year plus H.getRandomInt(6, 10); with
			// a current year Y and a draw of 7, that is Y+7.
			g.calendar.addEvent(new GirlfriendProblemBegins(g, g.calendar.getYearInt()+
					H.getRandomInt(6, 10), 3, 5));
		}else if(n==1){
			g.memberSystem.selectMember(target.instrument);
			g.goToNewMemberScreen(true);
		}
		
		g.problemSystem.closeProblem();
	}

	public boolean canAnswer(int n, GameThread g){
		// Disables only the bribe, and only when money is below 50,000; exactly 50,000 is allowed.
		return !(n==0 && g.band.getMoney()<50000);
	}

	public void onHappen(GameThread g) {
		
	}

}
