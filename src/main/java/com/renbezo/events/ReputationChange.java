/*
 * Builds a tabloid story about one artist: praise when positive is true, scandal otherwise. The
 * constructor picks one of several random sentences and ends with a line saying reputation rose or
 * fell. It also gives the artist a matching random talk bubble when getMode() is below 2.
 * canHappen, answer and onHappen have no effect, so the text and the bubble are everything this
 * code produces.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class ReputationChange extends Event{
	private static final long serialVersionUID = 1L;

	public ReputationChange(Artist target, GameThread gameThread, boolean positive) {
		// Both pronouns are fixed up front from male, so every random branch can use them.
		String he_or_she;
		if(target.male)he_or_she="he";
		else he_or_she="she";
		String his_or_her;
		if(target.male)his_or_her="his";
		else his_or_her="her";
		
		showtopic=true;
		showmessage=true;
		if(positive){
			topic="REPUTATION UP";
			text="Some tabloid magazine has published a praising story about ";
			text=text.concat(target.getName());
			text=text.concat(". ");
			
			// The switch handles results 0 to 2; any other value adds no middle sentence before
			// the closing line.
			int rand=H.getRandomInt(0, 2);
			switch(rand){
			case 0:
				text=text.concat("They say that ");
				text=text.concat(he_or_she);
				text=text.concat(" was seen helping an old lady cross the street.");
				break;
			case 1:
				text=text.concat("Allegedly ");
				text=text.concat(he_or_she);
				text=text.concat(" has made a major donation to charity.");
				break;
			case 2:
				text=text.concat("In an interview, ");
				text=text.concat(he_or_she);
				text=text.concat(" was trying to raise awareness for third world problems.");
				break;
			}
			
			// Only modes below 2, such as 0 or 1, get the bubble.
			if(target.getMode()<2)target.addTalkBubble(G.getRandomStringRepUp());
			
			// The closing line is appended whatever the random pick was.
			text=text.concat(" Your reputation has increased.");
		}
		else{
			topic="REPUTATION DOWN";
			text="Some tabloid magazine has published a scandalous story about ";
			text=text.concat(target.getName());
			text=text.concat(". ");
			
			// Negative stories handle results 0 to 3, one more than the positive set; his_or_her
			// is used only in case 3.
			int rand=H.getRandomInt(0, 3);
			switch(rand){
			case 0:
				text=text.concat("Allegedly ");
				text=text.concat(he_or_she);
				text=text.concat(" was in a gang fight.");
				break;
			case 1:
				text=text.concat("They say that ");
				text=text.concat(he_or_she);
				text=text.concat(" was seen drinking heavily and dancing naked in a bar.");
				break;
			case 2:
				text=text.concat("Apparently ");
				text=text.concat(he_or_she);
				text=text.concat(" came to an interview totally wasted, cursed everyone " +
						"and tried to pick a fight with the interviewer.");
				break;
			case 3:
				text=text.concat("Allegedly ");
				text=text.concat(he_or_she);
				text=text.concat(" has poisoned ");
				text=text.concat(his_or_her);
				text=text.concat(" neighbour's cat.");
				break;
			}
			// Same mode rule as for praise, but with a negative bubble string.
			if(target.getMode()<2)target.addTalkBubble(G.getRandomStringRepDown());
			
			text=text.concat(" Your reputation has decreased.");
		}
		answers=new Vector<String>();
		answers.add("OK");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
