/*
 * Confirms giving up a battle. The first answer calls battleSystem.giveUp; the second answer, or
 * any other index, does nothing and leaves the battle running.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class GiveUpBattle extends Event{

	
	private static final long serialVersionUID = 1L;

	public GiveUpBattle(){
		
		this.showtopic=true;
		this.topic="CONFIRM ORDER";
		this.showmessage=true;
		this.text = "Do you want to give up?";
		
		this.answers=new Vector<String>();
		this.answers.add("Yes");
		this.answers.add("No");
	}
	
	public boolean canHappen(GameThread g){
		return true;
	}
	
	public void answer(int n, GameThread g){
		switch(n){
		case 0:
			g.battleSystem.giveUp();
			break;
		}
	}

	public void onHappen(GameThread g) {
	
	}
}
