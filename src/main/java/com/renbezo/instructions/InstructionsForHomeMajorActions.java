/*
 * Labels the three main home actions (album, battle and tour) with fixed pointer lines; the thread
 * parameter is taken but never used.
 */
package com.renbezo.instructions;

import com.renbezo.GameThread;

import java.util.Vector;

public class InstructionsForHomeMajorActions extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsForHomeMajorActions(GameThread thread) {
		instructions = new Vector<Instruction>();
		
		instructions.add(new Instruction(20, 216, 28, 326, "Make an album"));
		instructions.add(new Instruction(69, 243, 42, 355, "Fight against other bands"));
		instructions.add(new Instruction(135, 275, 89, 324, "Start a tour"));
	}
}
