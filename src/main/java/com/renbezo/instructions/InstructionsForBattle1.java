/*
 * Labels four battle controls with pointer lines, one label per control. Each line ends at y 377
 * and runs from near its label down to the control.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsForBattle1 extends Instructions{
	private static final long serialVersionUID = 1L;

	public InstructionsForBattle1() {
		instructions = new Vector<Instruction>();
		
		instructions.add(new Instruction(17, 316, 32, 377, "Attack"));
		instructions.add(new Instruction(40, 340, 80, 377, "Use item"));
		// The two strings form two rows, at y 296 and y 308.
		instructions.add(new Instruction(100, 296, 150, 377, "Jam: produces notes",
				"& skillpoints"));
		instructions.add(new Instruction(157, 339, 194, 377, "Switch place"));
	}
}
