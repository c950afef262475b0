/*
 * Labels the skill and item shop buttons and the usable item and skill slots. The slot labels have
 * two rows and point up to y 44, above their text; the thread parameter is unused.
 */
package com.renbezo.instructions;

import com.renbezo.GameThread;

import java.util.Vector;

public class InstructionsForHomeOtherActions extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsForHomeOtherActions(GameThread thread) {
		instructions = new Vector<Instruction>();
		
		instructions.add(new Instruction(131, 253, 208, 325, "Get new skills"));
		instructions.add(new Instruction(34, 294, 148, 325, "Buy items"));
		instructions.add(new Instruction(5, 80, 46, 44, "Useable items", "(tap to use)"));
		instructions.add(new Instruction(120, 80, 172, 44, "Useable skills", "(tap to use)"));
	}
}
