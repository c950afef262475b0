/*
 * Adds three centred swipe hints, one for each recording option row, at y 161, 241 and 310; each
 * hint has two rows.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsForStartRecording extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsForStartRecording() {
		instructions = new Vector<Instruction>();
		
		instructions.add(new InstructionOnlyText(119, 161,
				"Slide left or right here", "to change studio"));
		
		instructions.add(new InstructionOnlyText(119, 241,
				"Slide left or right here", "to change type of advertising"));
		
		instructions.add(new InstructionOnlyText(119, 310,
				"Slide left or right here", "to change recording company"));
	}
}
