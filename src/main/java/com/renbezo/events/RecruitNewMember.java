/*
 * Confirms replacing one band member with another, naming both in the text. "Yes" (selection 0)
 * fades to the member-change screen, and any other selection does nothing. The names only shape
 * the message; the swap itself is not made here.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class RecruitNewMember extends Event{
	private static final long serialVersionUID = 1L;

	public RecruitNewMember(String old_name, String new_name) {
		showtopic=true;
		topic="CONFIRM ORDER";
		showmessage=true;
		text="Are you sure you want to replace ";
		text=text.concat(old_name);
		text=text.concat(" with ");
		text=text.concat(new_name);
		text=text.concat("? Kicking a member out might have an undesired effect on your image, if he/she was popular among your fans. " +
				"The fired member will also be upset, and you might never be able to hire him/her back.");
		answers=new Vector<String>();
		answers.add("Yes");
		answers.add("No");
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
		switch(selection){
		case 0:
			// Only the confirmation leads to the CHANGING_MEMBER screen.
			gameThread.fadeOut(G.SCREEN.CHANGING_MEMBER,true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onHappen(GameThread gameThread) {
	}

}
