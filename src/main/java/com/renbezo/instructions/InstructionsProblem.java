/*
 * Builds the fixed tutorial steps shown when the band has an active effect: a text-only panel
 * first, then one pointed Instruction, both kept in the inherited instructions list in that order.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsProblem extends Instructions {

	private static final long serialVersionUID = 1L;

	public InstructionsProblem() {

		instructions = new Vector<Instruction>();
		instructions.add(new InstructionOnlyText(120, 95, "Your band has now an active effect.", "Effects appear as icons at the lower", "part of the screen. Tap an icon", "to see further info about it."));
		instructions.add(new Instruction(15, 347, 15, 386, "Tap here to see the effect"));

	}

}
