/*
 * Adds a centred swipe hint with three rows starting at (120, 95), and a pointer label for
 * selecting artists for each instrument; the thread parameter is unused.
 */
package com.renbezo.instructions;

import com.renbezo.GameThread;

import java.util.Vector;

public class InstructionsForSelectMembers extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsForSelectMembers(GameThread thread) {
		instructions = new Vector<Instruction>();
		
		instructions.add(new InstructionOnlyText(120, 95,
				"Slide left or right", "anywhere on the screen", "to browse through artists"));
		
		instructions.add(new Instruction(84, 284, 23, 301, "Tap to select artists for",
				"different instruments"));
	}
}
