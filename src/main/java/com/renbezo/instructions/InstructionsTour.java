/*
 * Fills the inherited instructions list with four tutorial hints for the tour screen, each an
 * Instruction built from four integers and one or two text lines, kept in insertion order.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsTour extends Instructions {

	private static final long serialVersionUID = 1L;

	public InstructionsTour() {

		instructions = new Vector<Instruction>();
		instructions.add(new Instruction(80, 247, 128, 281, "Slide left or right here", "to change tour type"));
		instructions.add(new Instruction(20, 150, 130, 145, "Tap a city to", "add it to tour"));
		instructions.add(new Instruction(92, 330, 68, 328, "Happiness required for", "a successful tour"));
		instructions.add(new Instruction(108, 358, 68, 352, "Duration of tour"));

	}

}
