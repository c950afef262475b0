/*
 * Builds a one-week hospital message for a band member, with the cause drawn from the setting of
 * the injury. All the work happens in the constructor, which assembles the text and picks one
 * random cause from the list for the type. It also puts the artist away for 7 days at once, so the
 * effect applies when the event is created, not when it is shown. The event has no condition and
 * no answer effect.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class Accident extends Event{
	private static final long serialVersionUID = 1L;
	
	String[] accident_types_home = {" had picked a fight at a local bar and got beaten up. ", " was hurt in a street-racing accident. "};
	String[] accident_types_gig = {" was hurt when falling down from the upper bunk of the tour bus. ", " was injured after trying a crowd diving which went horribly wrong. ", " was injured after trying to perform a somersault at the stage. "};
	String[] accident_types_studio = {" got electrified after messing up with some broken power cables at the studio. ", " was injured when falling down at the studio's slippery floor. "};
	
	public Accident (Artist target, int type){
		super();
		
		topic = "ACCIDENT";
		showtopic = true;
		showmessage = true;
		text = "Bad news! ";
		text = text.concat(target.getName());
		text = text.concat(" has had an accident! ");
		
		if (target.male)
			text = text.concat("He");
		else
			text = text.concat("She");
			
		// Type 0 uses the home list and 1 the gig list; any other value uses the studio list. The
		// random index is bounded by 0 and the list's last index.
		if (type==0){
			int rand = H.getRandomInt(0, accident_types_home.length-1);
			text = text.concat(accident_types_home[rand]);
		}
		else if (type==1){
			int rand = H.getRandomInt(0, accident_types_gig.length-1);
			text = text.concat(accident_types_gig[rand]);
		}
		else{
			int rand = H.getRandomInt(0, accident_types_studio.length-1);
			text = text.concat(accident_types_studio[rand]);
		}
		
		if (target.male)
			text = text.concat("He");
		else
			text = text.concat("She");
		text = text.concat(" must stay in a hospital for one week.");
		target.putAway(7,1);
		
		answers = new Vector<String>();
		answers.add("OK");
	}

	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int i, GameThread gameThread) {}

	@Override
	public void onHappen(GameThread gameThread) {}

}
