/*
 * Shows the studio status and builds an answer list that depends on it: under repair, usable
 * (rented or vacant), or too damaged to use. Because the shown answers vary, the constructor
 * records an action code for each position. canAnswer and answer translate the chosen index
 * through that table. Any answer closes the active problem in the problem system.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class StudioProblemInfo extends Event
{
	/**
	 * Holds the action code for each displayed answer: 1 close, 2 stop renting, 3 start renting, 4
	 * repair. At most three answers are built, which fits the array length of 3.
	 */
	int[] n_answer_types;
	
	public StudioProblemInfo(GameThread gT)
	{
		n_answer_types = new int[3];
		
		showmessage = true;
		showtopic = true;
		
		String rent = G.numFormatterForMoney(gT.band.getStudioRent());
		String repair_cost = G.numFormatterForMoney(gT.band.getStudioRepairCost());
		
		answers = new Vector<>();
		
		// Next free slot in n_answer_types; each answers.add is paired with storing a code here,
		// which keeps both lists in the same order.
		int answer_i = 0;
		
		topic = "STUDIO";
		
		if(gT.band.studio_repairing)
		{
			text = "Status: under repair (" + gT.band.studio_repair_time_left + " days left)";
			
			answers.add("Close");
			n_answer_types[answer_i] = 1; answer_i++;
		}
		
		else if(!gT.band.studio_too_much_damaged)
		{
			if(gT.band.studio_renting)
			{
				text = "Status: rented (+" + rent + " $/day)";
				text = text.concat("\r\nRecording bonus: +" + gT.band.studio_bonus + "%");
				text = text.concat("\r\nWhile being rented, your studio will receive small damage over time, thus reducing its recording bonus and rent cost.");
				
				answers.add("Stop renting");
				n_answer_types[answer_i] = 2; answer_i++;
			}
			
			else
			{
				text = "Status: vacant";
				text = text.concat("\r\nRecording bonus: +" + gT.band.studio_bonus + "%\r\n");
				
				answers.add("Start renting");
				n_answer_types[answer_i] = 3; answer_i++;
			}
			
			// Repair is offered only when the bonus is below its maximum. E.g. a vacant, damaged
			// studio gives the answers Start renting, Repair, Close and the codes [3, 4, 1], so
			// index 1 means repair.
			if(gT.band.studio_bonus < gT.band.studio_bonus_max)
			{
				text = text.concat(" Your studio has taken some damage. Repairing it will take 30 days.");
				String temp_string = "Repair (pay ";
				temp_string = temp_string.concat(repair_cost);
				temp_string = temp_string.concat(" $)");
				
				answers.add(temp_string);
				n_answer_types[answer_i] = 4; answer_i++;
			}
			
			answers.add("Close");
			n_answer_types[answer_i] = 1; answer_i++;
		}
		
		else
		{
			text = "Your studio has taken some serious damage, and cannot be used until it's repaired. Repairing it will take 30 days.";
			String temp_string = "Repair (pay ";
			temp_string = temp_string.concat(repair_cost);
			temp_string = temp_string.concat(" $)");
			
			answers.add(temp_string);
			answers.add("Close");
			
			n_answer_types[answer_i] = 4; answer_i++;
			n_answer_types[answer_i] = 1; answer_i++;
		}
	}
	
	@Override
	public boolean canHappen(GameThread gT) 
	{
		return true;
	}
	
	// Overrided because otherwise player can still select repairing studio if doesn't have money
	@Override
	public boolean canAnswer(int n, GameThread gT)
	{
		boolean can_select = true;
		
		// The index is mapped to its code first, so the money check applies to repair wherever it
		// sits in the list.
		int real_answer = n_answer_types[n];
		
		switch(real_answer)
		{
			case 4: // repair
				if(gT.band.getMoney() < gT.band.getStudioRepairCost())
					can_select = false;
			break;
		}
		
		return can_select;
	}
	
	@Override
	public void answer(int a, GameThread gT)
	{
		int real_answer = n_answer_types[a];
		
		switch(real_answer)
		{
			case 1: // close
			break;
			
			case 2: // stop renting
				gT.band.studio_renting = false;
			break;
			
			case 3: // renting
				gT.band.studio_renting = true;
			break;
			
			case 4: // repair
				gT.band.studio_repairing = true;
				gT.band.studio_repair_time_left = 30;
				gT.band.addMoney(-gT.band.getStudioRepairCost());
			break;
		}
		
		// Runs after every choice, including Close.
		gT.problemSystem.closeProblem();
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
