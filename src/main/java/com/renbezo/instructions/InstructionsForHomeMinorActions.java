/*
 * Labels the genre, style and image actions on the home screen; the three pointer lines all end at
 * y 295, and the thread parameter is unused.
 */
package com.renbezo.instructions;

import com.renbezo.GameThread;

import java.util.Vector;

public class InstructionsForHomeMinorActions extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsForHomeMinorActions(GameThread thread) {
		instructions = new Vector<Instruction>();
		
		instructions.add(new Instruction(12, 270, 86, 295, "Change genre"));
		instructions.add(new Instruction(80, 219, 135, 295, "Modify style"));
		instructions.add(new Instruction(128, 248, 209, 295, "Enhance image"));
	}
}
