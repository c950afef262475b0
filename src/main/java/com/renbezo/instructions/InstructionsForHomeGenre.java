/*
 * Labels the genre, genre level and genre experience on the home screen with three fixed pointer
 * lines; the thread parameter is not read.
 */
package com.renbezo.instructions;

import com.renbezo.GameThread;

import java.util.Vector;

public class InstructionsForHomeGenre extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsForHomeGenre(GameThread thread) {
		instructions = new Vector<Instruction>();
		
		instructions.add(new Instruction(80, 294, 110, 349, "Genre"));
		instructions.add(new Instruction(141, 322, 120, 366, "Genre level"));
		instructions.add(new Instruction(20, 273, 78, 364, "Genre experience"));
	}
}
