/*
 * Builds a list of +1 improvements for the ten strengths flagged by the constructor's booleans,
 * skipping any already at 10. answer_options maps each shown answer back to its strength index.
 * When nothing qualifies, allfull is set and a single Ok answer replaces the list.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class ChooseSongpropImprovement extends Event{

	private static final long serialVersionUID = 1L;
	
	boolean allfull;
	Vector <Integer> answer_options;
	
	public ChooseSongpropImprovement(boolean lyrics, boolean melody, boolean rhythm, boolean technicality, boolean aggressivity, boolean emotion, 
			boolean sound, boolean show, boolean image, boolean originality, String topic_, GameThread game){
		
		// The order must match the band strength indices 0 to 9 and G.strengthnames, since index i
		// is used for both.
		boolean[] strengths_to_improve={lyrics, melody, rhythm, technicality, aggressivity, emotion, 
				sound, show, image, originality};
		allfull=false;
		showmessage=true;
		showtopic=true;
		topic=topic_;
		text="Choose improvement:";
		answers=new Vector<String>();
		answer_options=new Vector<Integer>();
		for(int i=0;i<10;i++){
			if(strengths_to_improve[i]){
				// 10 is the cap; for example, a strength at 7 gives the label "+1 to <name> (7)".
				if(game.band.getStrength(i)<10){
					String answer="+1 to ";
					answer=answer.concat(G.strengthnames[i]).concat(" (");
					answer=answer.concat(Integer.toString(game.band.getStrength(i))).concat(")");
					answers.add(answer);
					// Example: if only strengths 1 and 6 qualify, answers 0 and 1 map to 1 and 6.
					answer_options.add(i);
				}
			}
		}
		// No entry is added to answer_options for Ok, so answer_options is empty exactly when
		// allfull is true.
		if(answers.size()==0){
			allfull=true;
			text="All available strenghts are already at maximum.";
			answers.add("Ok");
		}
	}
	
	public boolean canHappen(GameThread game) {
		return true;
	}

	public void answer(int a, GameThread game) {
	}

	public void onHappen(GameThread game) {
	}
}
