/*
 * Shows a string as a row of animated Glyphs. layout splits the text, reuses pooled glyphs, drops
 * characters with no glyph, shrinks the row to fit the given width, clamps it within
 * GameUtil.sizeScale and, for some styles, slants the row upward. update waits out the start
 * delay, plays the sound one frame later, advances every glyph, and sets finished once all of them
 * are done. setDelay and setLifetime affect only the glyphs of the current layout, so call them
 * after layout.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class TextEffect extends Effect
{
	Game       game;
	Array<Glyph> glyphs;
	float charSpeed = 4, spacingFactor = 1.1f;
	float speedScale = 1;
	boolean fastForward;
	float delay;
	/**
	 * The pool only grows. Entry i is reused for letter i of every layout.
	 */
	Array<Glyph> glyphPool;
	int style;
	boolean started;
	int soundId;

	public TextEffect(Game game)
	{
		this.game = game;
		persistent = true;
		glyphs = new Array<Glyph>();
		glyphPool = new Array<Glyph>();
	}

	/**
	 * Glyphs stay in the list and fade out; they are replaced only by the next layout.
	 */
	@Override
	public void reset()
	{
		for (Glyph glyph : glyphs)
			glyph.deactivate();

		delay = 0;
	}

	@Override
	public void update(float elapsed)
	{
		if (delay > 0)
		{
			delay -= elapsed;
			return;
		}
		// the sound is played one frame after the text starts
		if (soundId != -1)
		{
			if (started)
			{
				game.audioMixer.play(soundId);
				soundId = -1;
			}
			else
				started = true;
		}

		// An empty glyph list leaves allDone true, so the effect finishes on the first update
		// after its delay.
		boolean allDone = true;

		for (Glyph glyph : glyphs)
		{
			glyph.update(elapsed);

			if (!glyph.done)
				allDone = false;
		}
		finished = allDone;
	}

	@Override
	public void rescale(float was, float now)
	{
		for (Glyph glyph : glyphs)
			glyph.rescale(was, now);
	}

	@Override
	public void draw(SpriteBatch batch)
	{
		if (delay > 0)
			return;
		for (Glyph glyph : glyphs)
			glyph.draw(batch);
	}

	public void layout(String text, float xx, float yy, float width, float height, int style, float[] color, float delay,
			int soundId)
	{
		this.started = false;
		this.soundId = soundId;
		this.delay = delay;
		this.style = style;
		glyphs.clear();
		fastForward = false;
		finished = false;
		// Each character becomes its own string. An empty text yields one empty entry, which
		// matches no glyph and is dropped.
		String[] letters = text.split("");
		float spread = 0.8f;
		if (style == 1)
			spread = 0.5f;
		else if (style == 8 || style == 9 || style == 10)
			spread = 0.5f;
		else if (style == 6 || style == 7)
			spread = 0.5f;
		if (style == 7)
			yy -= height * 0.25f;

		if (style == 5)
			spread = 0.1f;

		// spread becomes the wait step per letter. With 0.8 over 4 letters, letter i waits 0.2 * i
		// seconds. Dropped characters still count toward the division.
		spread /= letters.length;

		for (int i = 0; i < letters.length; i++)
		{
			if (glyphPool.size <= i)
				glyphPool.add(new Glyph(this));
			Glyph glyph = glyphPool.get(i);

			glyph.setCharacter(letters[i], i * spread, color, i);
			if (glyph.sprite.drawn)
				glyphs.add(glyph);

		}
		// shrink the letters until the text fits the given width
		float totalWidth = 0;
		// Each pass resizes every glyph and shrinks the height by 5 percent until the row is
		// narrower than width, for at most 10000 passes.
		for (int attempt = 0; attempt < 10000; attempt++)
		{
			totalWidth = 0;
			for (int i = 0; i < glyphs.size; i++)
			{
				Glyph glyph = glyphs.get(i);
				glyph.setSize(width, height);
				totalWidth += glyph.getWidth();
			}

			if (totalWidth < width)
				break;
			height *= 0.95f;
		}
		// Keeps the row within 0 and sizeScale horizontally. If the row is wider than that range,
		// the left edge wins.
		if (xx - totalWidth / 2f < 0)
			xx = totalWidth / 2f;
		else if (xx + totalWidth / 2f > GameUtil.sizeScale)
			xx = GameUtil.sizeScale - totalWidth / 2f;

		float topY;
		if (style == 1 || style == 6 || style == 7 || style == 8)
		{
			topY = yy + height * 0.5f;
			yy -= height * 0.5f;
		}
		else if (style == 9)
		{
			topY = yy + height * 0.25f;
			yy -= height * 0.25f;
		}
		else if (style == 10)
		{
			topY = yy + height * 0.35f;
			yy -= height * 0.35f;
		}
		else
		{
			topY = yy;
		}
		float leftX = xx - totalWidth / 2f;
		// Letter i sits i steps up from yy. For style 1 with height 10 and 5 letters, the row
		// rises from yy - 5 by 2 per letter.
		float heightSpread = (topY - yy) / glyphs.size;
		for (int i = 0; i < glyphs.size; i++)
		{
			Glyph glyph = glyphs.get(i);
			glyph.setPosition(leftX + glyph.getWidth() / 2f, yy + ((i) * heightSpread));
			leftX += glyph.getWidth();
		}
	}

	// -1 keeps the glyphs on screen until they are reset
	public void setDelay(float delay)
	{
		// A value of -1 sets fastForward and a hold of 1. Because Glyph.update stops counting down
		// while fastForward is set, that hold never ends.
		if (delay == -1)
		{
			fastForward = true;
			delay = 1;
		}
		for (Glyph glyph : glyphs)
			glyph.delay = delay;
	}

	// How long the glyphs hold once grown, as setDelay.
	public void setLifetime(float lifetime)
	{
		setDelay(lifetime);
	}
}
