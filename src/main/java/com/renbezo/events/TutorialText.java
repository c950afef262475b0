/*
 * Shows a tutorial as a chain of single-page events. Each event displays pages[current_page];
 * answering it queues a new event for the next page, until the last page is reached.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class TutorialText extends Event {
	private static final long serialVersionUID = 1L;
	
	//this event is used to display tutorial texts, one page at a time
	public String[] pages;
	/**
	 * Must be a valid index into pages, because the constructor reads pages[current_page] straight
	 * away.
	 */
	public int current_page;
	
	public TutorialText(String[] pages, int current_page) {
		this.showtopic = true;
		this.showmessage = true;
		this.pages = pages;
		this.current_page = current_page;
		this.text = pages[current_page];
		this.answers = new Vector<String>();
		if (pages.length > 1)
			this.topic = "TUTORIAL (" + Integer.toString(current_page + 1) + "/" +
					Integer.toString(pages.length) + ")";
		else this.topic = "TUTORIAL";
		if (pages.length > current_page + 1)
			answers.add("OK");
		else this.answers.add("OK");
	}

	@Override
	public boolean canHappen(GameThread thread) {
		return true;
	}

	@Override
	public void answer(int selected_answer, GameThread thread) {
		// On the last page, for example current_page 2 of 3, the check is 3 > 3, so nothing is
		// queued and the chain ends.
		if (pages.length > current_page + 1)
			thread.questionBox.addEvent(new TutorialText(pages, current_page + 1));
	}

	@Override
	public void onHappen(GameThread thread) {}

}
