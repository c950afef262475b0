/*
 * Sets up a three-choice grant quiz and rewards or consoles the player depending on the pick.
 * Callers fill it with setQuestion, then setAnswers (which fixes the right index), and optionally
 * setFirst and setDate. On a correct pick, answer() grants one random item and puts a result
 * message at the front of the question box; on a wrong pick it puts a consolation message there
 * instead. onHappen counts every time the quiz is asked.
 */
package com.renbezo.events;

import com.renbezo.GameThread;
import com.renbezo.H;

import java.util.Vector;

public class Trivia extends Event {
	private static final long serialVersionUID = 1L;

	/**
	 * Kept so that setFirst can rebuild the intro text around the same question.
	 */
	String question;
	/**
	 * Index into answers, so 0 to 2 for the three answers set by setAnswers.
	 */
	int right_answer;
	boolean first = false;
	
	public Trivia() {
		this.showmessage = true;
		this.showtopic = true;
		this.topic = "CHANCE FOR GRANT";
	}
	
	public void setDate(int start_year, int start_month, int start_day) {
		this.start_year = start_year;
		this.start_month = start_month;
		this.start_day = start_day;
	}
	
	//marks this as the first trivia question and sets its introduction text
	public void setFirst() {
		this.first = true;
		this.text = "You have been contacted by The Anonymous Music Grant" +
				" Association. They can help your band, but only if you can prove that you've" +
				" earned the help by answering correctly this question: ";
		this.text = text.concat(question);
	}
	
	public void setQuestion(String question) {
		this.text = "You have been contacted again by The Anonymous Music Grant" +
				" Association. They will help you if you can answer right the following question: ";
		this.text = text.concat(question);
		this.question = question;
	}
	
	public void setAnswers(String answer1, String answer2, String answer3, int right_answer) {
		this.right_answer = right_answer;
		this.answers = new Vector<String>();
		this.answers.add(answer1);
		this.answers.add(answer2);
		this.answers.add(answer3);
	}
	
	@Override
	public boolean canHappen(GameThread thread) {
		return true;
	}

	@Override
	public void answer(int selected_answer, GameThread thread) {
		//check if the answer is right
		if (selected_answer == this.right_answer) {
			thread.band.trivia_answered_correctly++;
			thread.playSoundNow(10);
			//choose randomly an item
			String text = "Well done! You have chosen the right answer! Because of this, The Anonymous Music Grant" +
					" Association has given you one ";
			// Each case from 0 to 3 adds a different item and names it; for example, r = 2 gives a
			// mood item that is shown as "Mystery Pill.".
			int r = H.getRandomInt(0, 3);
			switch (r) {
			case 0: thread.itemSystem.addCoffee(); text = text.concat("Coffee."); break;
			case 1: thread.itemSystem.addWhiskey(); text = text.concat("Whiskey."); break;
			case 2: thread.itemSystem.addMoodUp(); text = text.concat("Mystery Pill."); break;
			case 3: thread.itemSystem.addSave(); text = text.concat("Save Game."); break;
			}
			// addEventToFirst puts the result in front of any events already waiting, so it
			// appears straight after the question closes.
			thread.questionBox.addEventToFirst(new BasicText(text, "CORRECT ANSWER"));
		}
		else {//it wasn't
			thread.questionBox.addEventToFirst(new BasicText("Unfortunately your answer was incorrect, and" +
					" therefore you won't get any rewards this time. But don't worry, you will have another chance next year.", "WRONG ANSWER"));
			thread.playSoundNow(11);
		}
	}

	@Override
	public void onHappen(GameThread thread) {
		// Counted when the event fires, whatever the answer, whereas trivia_answered_correctly
		// only goes up on a right answer.
		thread.band.trivia_asked++;
	}

}
