/*
 * Reports how many interview answers went well and turns that count into a reward. The constructor
 * builds the text from the count: singular or plural wording, then a remark for counts 1 to 5. The
 * player's choice then awards fame or fans, both scaled by the same count.
 */
package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

public class InterviewResults extends Event 
{
	private static final long serialVersionUID = 1L;
	int answers_succeeded;
	
	public InterviewResults(int amount_success)
	{
		super();
		showtopic=true;
		answers_succeeded=amount_success;
		this.topic="INTERVIEW READY";
		this.showmessage=true;
		// A count of 1 gets singular wording with "only". Every other count, including 0, uses the
		// plural form.
		if (amount_success==1)
		{
			this.text="You answered well to only "+Integer.toString(amount_success)+" question. ";
		}
		else
		{
			this.text="You answered well to "+Integer.toString(amount_success)+" questions. ";
		}
		// Counts outside 1 to 5 match no case, so no remark is appended before the closing
		// sentence.
		switch (amount_success)
		{
		case 1:
			this.text=this.text.concat("Not much reason to rejoice.");
			break;
		case 2:
			this.text=this.text.concat("It could have went better.");
			break;
		case 3:
			this.text=this.text.concat("It's quite good result.");
			break;
		case 4:
			this.text=this.text.concat("Well done!");
			break;
		case 5:
			this.text=this.text.concat("Perfect!");
			break;
		}
		this.text=this.text.concat(" You can now choose how the article will be written: to make you more famous or to give you more fans.");
		answers=new Vector<String>();
		answers.add("Add fame");
		answers.add("Add fans");
	}

	@Override
	public boolean canHappen(final GameThread thread) 
	{
		return true;
	} 

	@Override
	public void answer(int number, final GameThread thread) 
	{
		// Answer 0 adds 50 fame per good answer, for example 3 answers give 150 fame. Any other
		// answer adds 40 fans per good answer instead, so 3 answers give 120 fans.
		if (number==0)
		{
			//fame is added
			thread.band.addFame(answers_succeeded*50);
		}
		else
		{
			//fans are added
			thread.band.addFans(answers_succeeded*40);
		}
	} 

	@Override
	public void onHappen(final GameThread thread) 
	{

	}
 
}
