/*
 * Holds one tutorial overlay label: where its text goes, where its pointer line ends, and one to
 * four text rows. Instructions.draw reads these package-private fields directly, so the class
 * exposes no getters. The empty constructor exists for InstructionOnlyText, which sets only the
 * text position.
 */
package com.renbezo.instructions;

import java.io.Serializable;
import java.util.Vector;

public class Instruction implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * These are the coordinates of the first text row; draw puts row j at text_y + 12*j.
	 */
	int text_x;//coordinates of text
	int text_y;
	/**
	 * The line is drawn from near the text to this point. InstructionOnlyText leaves both values
	 * at 0, and draw never reads them for that type.
	 */
	int line_end_x;//coordinates where line ends
	int line_end_y;
	/**
	 * Each entry becomes its own row, so the constructor chosen sets how many rows are drawn.
	 */
	Vector<String> texts;
	
	//empty
	public Instruction() {}
	
	//constructor: 1 line
	public Instruction(int text_x, int text_y, int line_end_x, int line_end_y, String text) {
		this.text_x = text_x;
		this.text_y = text_y;
		this.line_end_x = line_end_x;
		this.line_end_y = line_end_y;
		texts = new Vector<String>();
		texts.add(text);
	}
	
	//constructor: 2 lines
	public Instruction(int text_x, int text_y, int line_end_x, int line_end_y, String text1, String text2) {
		this.text_x = text_x;
		this.text_y = text_y;
		this.line_end_x = line_end_x;
		this.line_end_y = line_end_y;
		texts = new Vector<String>();
		texts.add(text1);
		texts.add(text2);
	}
	
	//constructor: 3 lines
	public Instruction(int text_x, int text_y, int line_end_x, int line_end_y, String text1, String text2,
			String text3) {
		this.text_x = text_x;
		this.text_y = text_y;
		this.line_end_x = line_end_x;
		this.line_end_y = line_end_y;
		texts = new Vector<String>();
		texts.add(text1);
		texts.add(text2);
		texts.add(text3);
	}
	
	//constructor: 4 lines
	public Instruction(int text_x, int text_y, int line_end_x, int line_end_y, String text1, String text2,
			String text3, String text4) {
		this.text_x = text_x;
		this.text_y = text_y;
		this.line_end_x = line_end_x;
		this.line_end_y = line_end_y;
		texts = new Vector<String>();
		texts.add(text1);
		texts.add(text2);
		texts.add(text3);
		texts.add(text4);
	}
}
