/*
 * Labels the five top-bar readouts (mood, skillpoints, development points, money and date). Every
 * pointer line runs up from its text to y 18.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsForHomeUpBar extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsForHomeUpBar() {
		instructions = new Vector<Instruction>();
		
		instructions.add(new Instruction(5, 85, 24, 18, "Mood"));
		instructions.add(new Instruction(35, 60, 60, 18, "Skillpoints"));
		instructions.add(new Instruction(110, 80, 100, 18, "Development", "points"));
		instructions.add(new Instruction(165, 60, 170, 18, "Money"));
		instructions.add(new Instruction(206, 80, 222, 18, "Date"));
	}
}
