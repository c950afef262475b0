/*
 * Pops a backing sprite with a text label near a point, holds it and shrinks it away, with an id
 * so a caller can cut short only its own popup. show() positions and sizes everything, keeps the
 * centre inside 0 to sizeScale and returns a new id. update() waits out startDelay, grows scale to
 * 1 (optionally playing one of two sounds), holds for delayTimer, then shrinks and sets finished.
 * Scale drives the sprite size, both alphas and the label height.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextPopup extends Effect {
	private com.badlogic.gdx.graphics.g2d.Sprite font;
	private float centerX, centerY, scale;
	private boolean alignLeft, below, playSound;
	boolean fadingIn;
	private float startDelay, delayTimer;
	float anchorX, anchorY, textWidth, textHeight;
	private Game gameRef;
	ScrollingLabel label;
	Game game;

	public int id;

	public TextPopup(Game game2) {
		this.game = game2;
		label = new ScrollingLabel(game, game.fontCache.font,
				game.assets.labelStyle, 0, 0.2f, 1, 0);
		this.id = 0;
		this.persistent = true;
	}

	private void layoutLabel() {
		// The label fills 90 percent of the height left after a 20 percent pad, times scale. For
		// example, textHeight 10 at scale 1 gives a pad of 2 and a label height of 7.2, placed at
		// anchorY + 0.4 when below and at anchorY + 2.4 otherwise.
		float pad = (textHeight * 0.2f);
		float labelHeight = ((textHeight - pad) * 0.9f) * scale;
		float y;
		if (below) {
			y = anchorY + ((textHeight - pad) / 2)
					- (labelHeight / 2);
		} else {
			y = anchorY + pad + ((textHeight - pad) / 2)
					- (labelHeight / 2);
		}
		float w = textWidth * scale;
		label.setBounds(centerX - (w / 2), y, w, labelHeight,
				GameUtil.sizeScale, 100, 0);
	}

	public int show(Game _g, float x, float y, float height, String str,
			boolean alignLeft, boolean below, boolean playSound, float delay) {
		// The hold defaults to 3 s; setDelay() can change it afterwards.
		this.delayTimer = 3;
		this.alignLeft = alignLeft;
		this.below = below;
		this.gameRef = _g;
		scale = 1;
		this.font = _g.assets.fontSprite;
		this.playSound = playSound;
		fadingIn = true;
		finished = false;
		scale = 0.05F;
		textHeight = height;
		textWidth = GameUtil.widthForHeight(font, height);
		// The sprite centre sits 0.7 of its width (left aligned) or 0.3 of its width left of x,
		// plus half a width. With textWidth 20 and x 50 that gives 46 or 54.
		if (alignLeft) {
			centerX = x - (textWidth * 0.7f) + (textWidth / 2);
		} else {
			centerX = x - (textWidth * 0.3f) + (textWidth / 2);
		}
		centerY = y + (height / 2);
		label.setText(str);
		this.startDelay = delay;
		this.anchorX = x;
		this.anchorY = y;
		// The label is laid out before the clamp below; update() lays it out again when scale
		// reaches 1, which picks up the clamped centre.
		layoutLabel();
		if (centerX - (textWidth / 2) < 0) {
			centerX = (textWidth / 2);
		} else if (centerX + (textWidth / 2) > GameUtil.sizeScale) {
			centerX = GameUtil.sizeScale - (textWidth / 2);
		}
		// Each show() gets a fresh id, so calling cancel() with an older id does nothing.
		id++;
		return id;
	}

	public void init(Game _g, float x, float y, float height, String str,
			boolean alignLeft, boolean below, boolean playSound, float delay) {
		show(_g, x, y, height, str, alignLeft, below, playSound, delay);
	}

	@Override
	public void update(float delta) {
		if (startDelay > 0) {
			startDelay -= delta;
		} else {
			// Growing at 4 per second from 0.05 takes about 0.24 s, and the label keeps the bounds
			// from show() until then. The sound plays at most once per show().
			if (fadingIn) {
				scale += 4 * delta;
				if (scale >= 1) {
					scale = 1;
					fadingIn = false;
					layoutLabel();
					if (playSound) {
						if (game.random.randomInt(0, 1) == 0)
							gameRef.audioMixer.playSound(17);
						else
							gameRef.audioMixer.playSound(18);
						playSound = false;
					}
				}
			} else if (delayTimer > 0) {
				delayTimer -= delta;
			} else {
				// The label is laid out again every frame while shrinking, so it shrinks with the
				// sprite.
				scale -= 4 * delta;
				if (scale <= 0) {
					scale = 0;
					finished = true;
				}
				layoutLabel();
			}
		}
	}

	@Override
	public void rescale(float oldScale, float newScale) {
		// Centre, anchor and label all shift by the same amount, so they stay together.
		float x2 = ((anchorX - oldScale / 2) * (newScale / oldScale))
				+ newScale / 2;
		float diff = x2 - anchorX;
		anchorX = x2;
		centerX += diff;
		label.x += diff;
	}

	public void cancel(int id) {
		// Zeroing startDelay and delayTimer and ending the grow phase sends the next update
		// straight into shrinking.
		if (this.id == id) {
			this.startDelay = 0;
			this.delayTimer = 0;
			this.fadingIn = false;
		}
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (startDelay > 0f) {
		} else {
			// Scale is reused as the alpha of both sprite and label, so the popup fades as it
			// shrinks; the flips follow alignLeft and below.
			font.setSize(textWidth, textHeight);
			font.setScale(scale);
			font.setAlpha(scale);
			font.setOrigin(font.getWidth() / 2, font.getHeight() / 2);
			GameUtil.setFlipXY(font, alignLeft, below);
			game.assets.drawSprite(font, batch, centerX
					- font.getOriginX(), centerY - font.getOriginY(), scale,
					game.assets.colors, false);
			label.setAlpha(scale);
			label.draw(batch);

		}
	}

	public void setDelay(float delay) {
		this.delayTimer = delay;
	}
}
