package com.renbezo;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * A queue of text lines shown one at a time. Each fades in, stays until its age reaches
 * messageTime, then fades out, and only the head is drawn.
 */
public class MessageSystem {

	private Vector<String> messages;
	private int messageAge;
	private boolean hasMessage;
	private int buffer_size = 3; // Messages buffered before the current one is hurried
	private Paint textPaint;
	private int messageTime = 50; // Each message stays on screen for a time
	private int x;
	private int y;
	private int alpha;

	public MessageSystem(int x, int y, int width) {
		messages = new Vector<String>();
		this.x = x;
		this.y = y;
		hasMessage = false;
		alpha = 255;
		textPaint = new Paint();
		textPaint.setARGB(255, 255, 255, 255);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setTextSize(10);
	}

	public void addMessage(String message) {
		if (messages.size() == 0) { // There were no messages, add and start showing this from beginning
			messages.add(message);
			messageAge = 0;
			alpha = 0;
		}
		else if (messages.size() < buffer_size) { // There is still room in the buffer
			messages.add(message);

		} else {
			// The buffer is full so just put this one to the end of the line
			// If the current message is finishing its roll, then fasten it a bit
			if (messageAge < messageTime - 5) {
				// Jumping to age 45 leaves only the fade-out ticks, so a full queue moves faster.
				// A message already past that age keeps it.
				messageAge = messageTime - 5;
			}
			messages.add(message);
		}
		hasMessage = true;
	}

	public void addFastMessage(String message) {

		// If there is no messages at all, then start this bright and on-going amessage
		if (messages.size() == 0) {
			messages.add(message);
			// Age 5 at full alpha skips the fade-in.
			messageAge = messageTime - 45;
			alpha = 255;
		}
		// There is an on-going message so replace it and show this one at full brightness
		else {
			// A fast message replaces the head instead of queueing behind it.
			messages.removeElementAt(0);
			messages.add(0, message);
			messageAge = messageTime - 45;
			alpha = 255;
		}
		textPaint.setAlpha(alpha);
		hasMessage = true;

	}

	public void clear() {
		hasMessage = false;
		messages.clear();
	}

	public void draw(Canvas canvas) {
		if (hasMessage) {
			canvas.drawText(messages.elementAt(0), x, y, textPaint);
		}
	}

	public void update() {
		if (hasMessage) {

			// Fading runs at ages 46 to 49, so alpha drops from 255 to 55 before the message is
			// removed at 50.
			if (messageTime - messageAge < 5) { // About to fade out
				alpha -= 50;
				if (alpha < 0) alpha = 0;
			}
			else if (alpha < 255) { // Fading in to put this message on
				// A new head starts at alpha 0 and reaches 255 in six updates.
				alpha += 50;
				if (alpha > 255) alpha = 255;
			}
			textPaint.setAlpha(alpha);
			messageAge++;
			if (messageAge == messageTime) { // This message has fade out. Take next from the buffer
				messages.remove(0);
				alpha = 0;
				if (messages.size() == 0) { // There are no more messages in buffer, so clear the system
					hasMessage = false;
				}
				else { // There are more messages
					messageAge = 0;
				}
			}
		}
	}
}
