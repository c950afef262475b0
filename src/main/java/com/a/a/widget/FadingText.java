/*
 * Lays out a string as a row of BlinkingLabel letters and draws it. layoutLetters does nothing
 * until layout has set the bounds, so calling setText before layout only stores the text. Each
 * layout pass reuses labels from letterPool, keeps only letters whose sprite is drawn, shrinks the
 * candidate height by 5% until the row is narrower than the widget, then centres the row. update
 * advances every letter and moves alpha4 toward 1 or 0 while a fade flag is set, and draw shows
 * nothing while alpha4 is 0 or less.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class FadingText extends Widget {
	Game game;
	Array<BlinkingLabel> letters;
	/**
	 * Only grows; the character at text index i always reuses the pooled label at index i.
	 */
	Array<BlinkingLabel> letterPool;
	String text;
	float[] color;
	float alpha4;
	boolean laidOut;
	boolean animating;
	boolean revealing;
	boolean hiding;
	/**
	 * Change in alpha4 per unit of delta: at 2.0 a full fade between 0 and 1 takes 0.5.
	 */
	float fadeRate = 2.0f;
	boolean visible = true;
	
	@Override
	public void needsRedraw() {
	}

	public FadingText(Game game) {
		this.game = game;
		letters = new Array<BlinkingLabel>();
		letterPool = new Array<BlinkingLabel>();
		text = "ERROR";
		color = game.assets.defaultTint;
		drawn = true;
		alpha4 = 1.0f;
	}
	
	public void update(float delta) {
		for(BlinkingLabel letter : letters) {
			letter.update(delta);
		}
		// The fade only moves while alpha4 has room to move; with delta 0.1 and fadeRate 2, a
		// value of 0.9 becomes 1.1, is clamped to 1, and revealing is cleared.
		if(revealing) {
			if(alpha4 < 1.0f) {
				alpha4 += delta * fadeRate;
				if(alpha4 >= 1.0f) {
					revealing = false;
					alpha4 = 1.0f;
				}
			}
		}
		else if(hiding) {
			if(alpha4 > 0.0f) {
				alpha4 -= delta * fadeRate;
				if(alpha4 <= 0.0f) {
					hiding = false;
					alpha4 = 0.0f;
				}
			}
		}
	}
	
	public void layout(float x, float y, float width, float height, float pxlDistortionAmount, float pxlDistortionRate, float distortionInc) {
		laidOut = true;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		layoutLetters();
	}
	
	public void setText(String text) {
		this.text = text;
		layoutLetters();
	}
	
	public void setHidden(boolean hidden) {
		// Hiding at once clears both fade flags, so a later update cannot move alpha4 back up.
		if(hidden) {
			hiding = false;
			revealing = false;
			alpha4 = 0.0f;
		}
		else {
			hiding = true;
			revealing = false;
		}
	}
	
	public void setColor(float[] color) {
		this.color = color;
		for(BlinkingLabel letter : letters) {
			letter.sprite.setColor(this.color);
		}
	}
	
	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}
	
	public void setRevealed(boolean revealed) {
		// Showing at once also clears both flags, which keeps alpha4 fixed at 1.
		if(revealed) {
			hiding = false;
			revealing = false;
			alpha4 = 1.0f;
		}
		else {
			hiding = false;
			revealing = true;
		}
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	public void animateIn(boolean visible) {
		// Runs only once until resetAnimation clears animating; each letter starts 0.06 after the
		// one before, so the fifth letter (index 4) waits 0.24.
		if(!animating) {
			animating = true;
			this.visible = visible;
			int index = 0;
			for(BlinkingLabel letter : letters) {
				letter.refresh();
				letter.setDelay(index * 0.06f);
				index++;
			}
		}
	}
	
	public void layoutLetters() {
		if(!laidOut) {
			return;
		}
		// letters is rebuilt on every pass, while pooled labels beyond the text length stay
		// unused.
		letters.clear();
		String[] t = text.split("");
		for(int i = 0; i < t.length; i++) {
			if(letterPool.size <= i) {
				letterPool.add(new BlinkingLabel(this));
			}
			BlinkingLabel n = letterPool.get(i);
			n.setText(t[i], color);
			// Characters whose sprite is not drawn after setText take up no space.
			if(n.sprite.drawn) {
				letters.add(n);
			}
		}
		// shrink the letter height until the whole text fits the width
		float y = height;
		float w = 0.0f;
		int tries = 0;
		final int maxTries = 10000;
		// With height 100 the candidate heights are 95, then 90.25 and so on; after 10000 tries
		// the loop stops at whatever width it reached.
		while(tries < maxTries) {
			w = 0.0f;
			for(int i = 0; i < letters.size; i++) {
				BlinkingLabel n = letters.get(i);
				n.setPosition(width, y);
				w += n.getWidth();
			}
			if(w < width) {
				break;
			}
			tries++;
			y *= 0.95f;
		}
		// w is the last measured total, so starting half of it left of the value isFocusable()
		// returns centres the row on that value; each origin is placed at its letter's centre.
		float x = isFocusable() - w / 2.0f;
		for(int i = 0; i < letters.size; i++) {
			BlinkingLabel n = letters.get(i);
			n.setOrigin(x + n.getWidth() / 2.0f, getCenterY());
			x += n.getWidth();
		}
		for(BlinkingLabel n : letters) {
			n.refresh();	
		}
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		if(!drawn) {
			return;
		}
		if(alpha4 <= 0.0f) {
			return;
		}
		for(BlinkingLabel n : letters) {
			n.draw(batch);
		}
	}
	
	public void resetAnimation() {
		if(animating) {
			animating = false;
			for(BlinkingLabel n : letters) {
				n.reset();
			}
		}
	}
}
