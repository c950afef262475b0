/*
 * Supplies three tutorial hints for the tour bonus screen as Instruction objects added to the
 * inherited list in order: fan bonus, cost, then encore.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsTourBonus extends Instructions {

	private static final long serialVersionUID = 1L;

	public InstructionsTourBonus() {

		instructions = new Vector<Instruction>();
		instructions.add(new Instruction(100, 360, 68, 365, "Fan bonus"));
		instructions.add(new Instruction(110, 380, 68, 384, "Cost"));
		instructions.add(new Instruction(20, 280, 30, 365, "Tap to make an encore"));
	}

}
