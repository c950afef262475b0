/*
 * Supplies one text-only tutorial panel announcing world tours, placed as the only entry of the
 * inherited instructions list.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsWorldTour extends Instructions {

	private static final long serialVersionUID = 1L;

	public InstructionsWorldTour() {

		instructions = new Vector<Instruction>();
		
		instructions.add(new InstructionOnlyText(119, 135, "You can now make world tours.", "Slide left or right here to", "change to world map",""));

	}

}
