/*
 * Groups tutorial overlay labels and paints them on a canvas. Each subclass fills the instructions
 * vector in its constructor. draw() then paints in two passes, and clear() empties the vector. It
 * extends Event but canHappen always returns false, and its answer and onHappen hooks do nothing.
 */
package com.renbezo.instructions;

import android.graphics.Canvas;

import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.events.Event;

import java.util.Vector;

public class Instructions extends Event {
	private static final long serialVersionUID = 1L;

	/**
	 * Must be set, normally by a subclass constructor, before draw or clear is called; both would
	 * throw on null.
	 */
	public Vector<Instruction> instructions;
	
	/**
	 * begin_x shifts only x positions. For example, with begin_x 240, a label at text_x 17 is
	 * drawn at x 257, at the same y.
	 */
	public void draw(Canvas canvas, int begin_x) {
		// First pass: backgrounds and lines for every label. The second pass then paints white
		// text over all of them, so no line can cover another label's text.
		for (int i = 0; i < instructions.size(); i++) {
			Instruction instruction = instructions.elementAt(i);
			if (instruction instanceof InstructionOnlyText) {//text only
				for (int j = 0; j < instruction.texts.size(); j++)
					canvas.drawText(instruction.texts.elementAt(j), instruction.text_x + begin_x,
						instruction.text_y + (j*12), G.textpaintMediumBlackCenterBoldBackgroundBig);
			}
			else {//line + text
				// The line starts 3 right of and 3 above the text origin. For "Attack" (17, 316)
				// with begin_x 0, it runs from (20, 313) to (32, 377). It is drawn twice, first
				// with the background paint and then with the line paint on top.
				canvas.drawLine(instruction.text_x + 3 + begin_x, instruction.text_y - 3, instruction.line_end_x + begin_x,
						instruction.line_end_y, G.paintLineBackground);
				canvas.drawLine(instruction.text_x + 3 + begin_x, instruction.text_y - 3, instruction.line_end_x + begin_x,
						instruction.line_end_y, G.paintLine);
				for (int j = 0; j < instruction.texts.size(); j++)
					canvas.drawText(instruction.texts.elementAt(j), instruction.text_x + begin_x,
						instruction.text_y + (j*12), G.textpaintMediumBlackLeftBoldBackgroundBig);
			}
		}
		for (int i = 0; i < instructions.size(); i++) {
			Instruction instruction = instructions.elementAt(i);
			if (instruction instanceof InstructionOnlyText) {//text only
				for (int j = 0; j < instruction.texts.size(); j++)
					canvas.drawText(instruction.texts.elementAt(j), instruction.text_x + begin_x,
						instruction.text_y + (j*12), G.textpaintMediumWhiteCenterBold);
			}
			else {//line + text
				for (int j = 0; j < instruction.texts.size(); j++)
					canvas.drawText(instruction.texts.elementAt(j), instruction.text_x + begin_x,
						instruction.text_y + (j*12), G.textpaintMediumWhiteLeftBold);
			}
		}
	}

	@Override
	public void clear() {
		// Overrides Event.clear to empty the label list; a later draw then paints nothing.
		instructions.clear();
	}

	@Override
	public boolean canHappen(GameThread thread) {
		return false;
	}

	@Override
	public void answer(int selected_answer, GameThread thread) {}

	@Override
	public void onHappen(GameThread thread) {}
}
