/*
 * Announces that a singer's girlfriend changed the latest song. The constructor itself escalates
 * the singer's girlfriend state and adds the talk bubble, so creating the event has effects before
 * it is shown. canHappen limits display to the home screen.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class GirlfriendMessesUpSong extends Event {

	
	private static final long serialVersionUID = 1L;
	public Artist target;
	
	public GirlfriendMessesUpSong(Artist singer, GameThread g){
		this.target=singer;
		// The guard keeps a singer already at status 2 or above from activating problem 1 again.
		if(singer.girlfriend_status<2){
			g.problemSystem.activateProblem(1, singer);
			singer.girlfriend_status=2;
		}
		this.topic="SONG MESSED UP";
		this.showtopic=true;
		this.showmessage=true;
		this.text = singer.getName();
		this.text+="'s girlfriend didn't like the latest song, and she has "+
				"convinced him to make some changes to it. Because of this, " +
				"the song has become some kind of bizarre folk song, " +
				"and half of the song's stars are now gone.";
		this.answers=new Vector<String>();
		this.answers.add("OK");
		singer.addTalkBubble("She's so wise");
	}
	
	public boolean canHappen(GameThread g){
		return g.v.screen==G.SCREEN.HOME;
	}
	
	public void answer(int n, GameThread g){
		
	}

	public void onHappen(GameThread g) {
		
	}

}
