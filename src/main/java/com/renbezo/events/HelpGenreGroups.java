/*
 * Explains genre types over three pages. The constructor holds page 1, and answering queues pages
 * 2 and 3 as BasicText events on questionBox; canHappen allows any screen.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class HelpGenreGroups extends Event{

	
	private static final long serialVersionUID = 1L;

	public HelpGenreGroups(){
		
		this.showtopic=true;
		this.topic="GENRE TYPE (1/3)";
		this.showmessage=true;
		this.text = "There are three types of genres: " +
				"emotional (HEART), technical (COG) and aggressive (SKULL). " +
				"They all have different styles: Emotional genres are happy, " +
				"joyful, bright or sentimental. Technical genres " +
				"are abstract and scientific. Aggressive genres " +
				"are violent, scary and dark.";
		
		this.answers=new Vector<String>();
		this.answers.add("OK");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	/**
	 * Both pages are queued for any n, since OK is the only answer. The two addEvent calls are
	 * made in page order, 2/3 before 3/3; swapping them would swap the order in which questionBox
	 * receives them.
	 */
	public void answer(int n, GameThread g){
		g.questionBox.addEvent(new 
				BasicText("You should keep these differences in mind " +
				"when making an album. You can get fans easier if you have " +
				"a right kind of reputation: bad reputation if your genre is aggressive," +
				" and good reputation if your genre is emotional.","GENRE TYPE (2/3)"));
		
		g.questionBox.addEvent(new 
				BasicText("But this works also the other way: if you have " +
						"a wrong kind of reputation, fans will start to avoid you. " +
						"Technical genres are an expection, since their fans don't care about reputation. ",
						"GENRE TYPE (3/3)"));
	}
	
	public void onHappen(GameThread g) {
	
	}

}
