/*
 * A dated notice that a former member wants to rejoin, worded with the member's name and pronoun.
 * When the event fires, onHappen clears that member's angry flag. The Artist reference is held
 * from construction until then.
 */
package com.renbezo.events;

import com.renbezo.Artist;
import com.renbezo.Date;
import com.renbezo.GameThread;

import java.util.Vector;

public class OriginalMemberWantsBack extends Event{
	private static final long serialVersionUID = 1L;
	Artist member;
	public OriginalMemberWantsBack(Artist member, Date d) {
		start_year=d.year;
		start_month=d.month;
		start_day=d.day;
		this.member=member;
		topic="OLD MEMBER WANTS BACK";
		showtopic=true;
		String she_or_he;
		// male picks "he", and anything else gives "she"; the pronoun appears twice in the
		// sentence.
		if(member.male)she_or_he="he";
		else she_or_he="she";
		showmessage=true;
		text=member.getName();
		text=text.concat(" says that "+she_or_he+" has been missing the old times, and that "+she_or_he+" wants to rejoin your band. "
				+ "You should consider this, because comeback of an original member would surely make your old fans happy.");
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
		// Acts on the stored Artist object, so the flag change is seen by anyone holding that same
		// reference.
		member.angry=false;
	}

}
