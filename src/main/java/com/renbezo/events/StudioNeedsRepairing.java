/*
 * Warns that the studio needs repair, with a harsher topic and text when critical is true, and
 * offers a paid 30-day repair. The repair option is blocked while the band has less money than the
 * repair cost. Choosing it starts the repair timer and deducts the cost.
 */
package com.renbezo.events;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class StudioNeedsRepairing extends Event
{
	private static final long serialVersionUID = 1L;

	public StudioNeedsRepairing(boolean critical, GameThread gT)
	{
		if(critical)
			topic = "STUDIO DAMAGED";
			
		else
			topic = "STUDIO NEEDS REPAIRING";
		
		showtopic = true;
		showmessage = true;
		
		if(critical)
			text = "Bad news! Some broken equipment has caused a fire at your studio! It will be expensive to repair it, but it must be done before you can use or rent your studio again. Repairing will take 30 days. Shall it be done now?";
		else
			text = "Your studio has suffered substantial damage, and it's getting hazardous to work there. It would be wise to repair the studio before something bad happens and increases the cost to repair it. Repairing will take 30 days. Shall it be done now?";
		
		answers = new Vector<>();
		// The cost shown on the button is read once, at construction; canAnswer and answer read
		// getStudioRepairCost again when they run.
		answers.add("Repair (pay " + G.numFormatterForMoney(gT.band.getStudioRepairCost()) + " $)");
		answers.add("Not yet");
	}
	
	@Override
	public boolean canHappen(GameThread gT) 
	{
		return true;
	}
	
	// Overrided because otherwise player can still select repair if doesn't have money
	@Override
	public boolean canAnswer(int n, GameThread gT)
	{
		if(n == 0)
		{
			// Equal money is enough: with 2000 $ and a cost of 2000, repair stays selectable.
			if(gT.band.getMoney() < gT.band.getStudioRepairCost())
				return false;
		}
		
		return true;
	}
	
	@Override
	public void answer(int answer, GameThread gT)
	{
		if(answer == 0) // repair
		{
			gT.band.studio_repairing = true;
			// This 30 matches the 30 days promised in the text, so changing one means changing the
			// other.
			gT.band.studio_repair_time_left = 30;
			gT.band.addMoney(-gT.band.getStudioRepairCost());
		}
	}
	
	@Override
	public void onHappen(GameThread gT) 
	{
	}
}
