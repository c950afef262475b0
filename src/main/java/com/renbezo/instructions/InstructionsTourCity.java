/*
 * Supplies five tutorial hints for a city on the tour screen; each Instruction takes four integers
 * followed by up to three text lines, and all are stored in the inherited list in the order added.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsTourCity extends Instructions {

	private static final long serialVersionUID = 1L;

	public InstructionsTourCity() {

		instructions = new Vector<Instruction>();
		instructions.add(new Instruction(15, 100, 110, 130, "Your band's level", "of popularity", "in this city"));
		instructions.add(new Instruction(20, 160, 110, 144, "Favourite", "genre type", "in this city"));
		instructions.add(new Instruction(140, 100, 135, 128, "Experience for", "next level"));
		instructions.add(new Instruction(170, 140, 155, 142, "Required", "happiness"));
		instructions.add(new Instruction(163, 175, 155, 160, "Reward for", "success"));

	}

}
