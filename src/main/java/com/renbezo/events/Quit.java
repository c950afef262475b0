package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class Quit extends Event{
	private static final long serialVersionUID = 1L;

	public Quit(){
		text="Are you sure you want to exit the game?";
		showtopic=true;
		showmessage=true;
		answers=new Vector<String>();
		answers.add("Yes, I want out!");
		answers.add("No, the show must go on.");
		topic="CONFIRM";
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	/**
	 * Only selection 0 exits. "No" just closes the dialog.
	 */
	@Override
	public void answer(int selection, GameThread gameThread) {
		if(selection==0){
			gameThread.gameView.gam.exit();
		}
	}

	@Override
	public void onHappen(GameThread gameThread) {		
	}

}
