/*
 * Labels an artist's bar on the home screen, plus a link to the profile. The first five pointer
 * lines end at offsets from member 1's bar_x and bar_y, read once here, so they point at where
 * that bar is when the object is built.
 */
package com.renbezo.instructions;

import com.renbezo.GameThread;

import java.util.Vector;

public class InstructionsForHomeArtist extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsForHomeArtist(GameThread thread) {
		instructions = new Vector<Instruction>();
		
		// For example, with bar_x 100 and bar_y 200, this line ends at (113, 198).
		instructions.add(new Instruction(50, 95, thread.band.getMember(1).bar_x + 13,
				thread.band.getMember(1).bar_y - 2, "Reload bar for power"));
		instructions.add(new Instruction(70, 120, thread.band.getMember(1).bar_x + 35,
				thread.band.getMember(1).bar_y, "Current power"));
		instructions.add(new Instruction(60, 145, thread.band.getMember(1).bar_x + 15,
				thread.band.getMember(1).bar_y + 2, "Energy"));
		instructions.add(new Instruction(75, 175, thread.band.getMember(1).bar_x + 15,
				thread.band.getMember(1).bar_y + 40, "Tap to activate power"));
		instructions.add(new Instruction(65, 200, thread.band.getMember(1).bar_x + 15,
				thread.band.getMember(1).bar_y + 50, "Push long to see profile"));
		
		// This label uses fixed screen coordinates, not the member's bar.
		instructions.add(new Instruction(67, 274, 30, 295, "Profile can also be", "accessed from here"));
	}
}
