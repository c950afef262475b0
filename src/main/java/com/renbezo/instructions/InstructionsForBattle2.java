/*
 * Labels the battle statistics and the notes/skillpoints counters with pointer lines. The
 * constructor adds seven labels; most have two rows, and the charisma and counter labels have
 * three, so they take up 24 pixels below their text_y.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionsForBattle2 extends Instructions {
	private static final long serialVersionUID = 1L;
	//constructor
	public InstructionsForBattle2() {
		instructions = new Vector<Instruction>();
		
		// Each string here is one texts entry, so draw() places it on a row of its own, 12 below the last.
		instructions.add(new Instruction(138, 208, 93, 301, "The one with higher", "live moves first"));
		instructions.add(new Instruction(140, 360, 123, 344, "Playing determines the", "damage of attacks"));
		instructions.add(new Instruction(138, 270, 104, 319, "Stamina determines defence",
				"against attacks"));
		instructions.add(new Instruction(8, 227, 100, 300, "Charisma determines the",
				"propability of a", "succesfull taunt"));
		instructions.add(new Instruction(79, 263, 23, 321, "Creativity increases number of", "skillpoints gained from jam"));
		instructions.add(new Instruction(10, 366, 39, 344, "Songwriting increases number of", "notes gained from jam"));
		instructions.add(new Instruction(157, 339, 194, 377, "Collected notes and skillpoints.", "They are needed to perform",
				"advanced attacks"));
	}
}
