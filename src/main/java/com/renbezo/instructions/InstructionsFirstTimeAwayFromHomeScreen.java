/*
 * Holds one centred text-only hint telling the player how to return to the previous screen; its
 * four rows are drawn from y 200 down to y 236.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsFirstTimeAwayFromHomeScreen extends Instructions {
	private static final long serialVersionUID = 1L;
	
	public InstructionsFirstTimeAwayFromHomeScreen() {
		instructions = new Vector<Instruction>();
		
		instructions.add(new InstructionOnlyText(119, 200,
				"To return to the previous screen", "slide up or down anywhere on",
				"the screen, or push the BACK", "-button of your phone"));
	}
	
	

}
