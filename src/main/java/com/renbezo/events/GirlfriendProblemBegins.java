/*
 * Starts the girlfriend storyline on a scheduled date. The constructor only records the start
 * fields; the chosen member, text and answers are all set in onHappen, which waits for the home
 * screen and room in problemSystem.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class GirlfriendProblemBegins extends Event{

	
	private static final long serialVersionUID = 1L;

	public GirlfriendProblemBegins(GameThread g, int year, int month, int day){
		
		this.start_year=year;
		this.start_month=month;
		this.start_day=day;

	}
	
	public boolean canHappen(GameThread g){
		return !g.problemSystem.isFull() && g.v.screen==G.SCREEN.HOME;
	}
	
	
	public void answer(int n, GameThread g) {
		
	}
	public void onHappen(GameThread g) {
		Artist target=null;
		// The walk starts at a random member and wraps around; a start of 3 visits 3, 4, 0, 1, 2.
		// If nobody is male, the last member visited is used.
		int index=H.getRandomInt(0, 4);
		for(int a=0; a<5; a++){
			target=g.band.getMember(index);
			if(target.male)
				break;
			index++;
			if(index>4)
				index=0;
		}
			
		// Status 1 sits between the 0 that a bribe restores and the 2 that GirlfriendMessesUpSong
		// sets.
		target.girlfriend_status=1;
		
		this.topic="INTERVENING GIRLFRIEND";
		this.showtopic=true;
		this.showmessage=true;
		this.text = target.getName();
		this.text+=" has a Japanese girlfriend, who has "+
				"started to intervene with the band's business. " +
				"She stays often at the training house, " +
				"giving suggestions of how the band's music " +
				"and image should be changed.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
		
		target.addTalkBubble("She's so cute.");
		
	}
}
