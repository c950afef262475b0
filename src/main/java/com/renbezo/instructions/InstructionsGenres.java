/*
 * Builds the genre screen labels, some of which depend on game state. The closed-genre and
 * developing-price labels are added only while PUNK is not public. The changing-price line ends at
 * y 56 instead of y 74 when the current genre is HEAVY. The result is four labels, or six with the
 * closed-genre pair.
 */
package com.renbezo.instructions;

import com.renbezo.G;
import com.renbezo.GameThread;

import java.util.Vector;

public class InstructionsGenres extends Instructions {
	private static final long serialVersionUID = 1L;

	//constructor
	public InstructionsGenres(GameThread thread) {
		instructions = new Vector<Instruction>();
		
		//closed genre
		if (!thread.genreSystem.genreIsPublic(G.GENRE.PUNK)) {
			instructions.add(new Instruction(13, 125, 29, 96, "Closed", "genre"));
			instructions.add(new Instruction(170, 150, 213, 96, "Developing", "price"));
		}
		
		//open genre, level
		instructions.add(new Instruction(82, 146, 70, 74, "Open", "genre"));
		instructions.add(new Instruction(125, 50, 163, 74, "Level"));
		
		//changing price
		if (thread.genreSystem.getCurrentGenre() != G.GENRE.HEAVY)
			instructions.add(new Instruction(130, 120, 211, 74, "Changing", "price"));
		else
			instructions.add(new Instruction(130, 120, 211, 56, "Changing", "price"));

		//info
		instructions.add(new Instruction(82, 285, 102, 336, "Genre's effects"));
	}
}
