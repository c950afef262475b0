/*
 * An overlay label with text and no pointer line. It sets only the text position and one to four
 * rows. Instructions.draw recognises it by its type and draws it with the centred text paints
 * instead of a line.
 */
package com.renbezo.instructions;

import java.util.Vector;

public class InstructionOnlyText extends Instruction {
	private static final long serialVersionUID = 1L;

	//constructor: 1 line
	public InstructionOnlyText(int text_x, int text_y, String text) {
		this.text_x = text_x;
		this.text_y = text_y;
		texts = new Vector<String>();
		texts.add(text);
	}

	//constructor: 2 lines
	public InstructionOnlyText(int text_x, int text_y, String text1, String text2) {
		this.text_x = text_x;
		this.text_y = text_y;
		texts = new Vector<String>();
		texts.add(text1);
		texts.add(text2);
	}
	
	//constructor: 3 lines
	public InstructionOnlyText(int text_x, int text_y, String text1, String text2,
			String text3) {
		this.text_x = text_x;
		this.text_y = text_y;
		texts = new Vector<String>();
		texts.add(text1);
		texts.add(text2);
		texts.add(text3);
	}
	
	//constructor: 4 lines
	public InstructionOnlyText(int text_x, int text_y, String text1, String text2,
			String text3, String text4) {
		this.text_x = text_x;
		this.text_y = text_y;
		texts = new Vector<String>();
		texts.add(text1);
		texts.add(text2);
		texts.add(text3);
		texts.add(text4);
	}
}
