/*
 * Animates one popping icon that flies up from a unit, tumbles with a squash-and-flip wobble and
 * fades out, and fires the unit's strike hook and audio once when it begins. start() must be
 * called before update() or draw(), because it stores the target, picks sprite and motion from
 * type and kind, and arms the one-shot flags. update() counts down the delay, then on the first
 * live tick calls beginStrike() and makes the audio choice, after which physics and fading run
 * each frame until finished is set. draw() shows nothing until that first live tick.
 */
package com.a.a.effect;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Unit;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class DamageNumber extends Effect {
	private float delay, alpha, popScale, velocityX, velocityY, gravity, life,
			popRate, fadeRate;
	private boolean popping, started, pendingStart, showText;
	private com.badlogic.gdx.graphics.g2d.Sprite sprite;
	public float posX, posY, size, scale;
	float rotation, spin, squash, squashSpeed;
	int kind, type;
	float colors[];
	boolean rising, flipX, flipY, squashUp;
	Game game;

	private Unit target;

	private String text;

	public DamageNumber(Game game2) {
		this.game = game2;
		fadeRate = 2;
		popRate = 3;
	}

	@Override
	public void update(float delta) {
		if (delay > 0) {
			delay -= delta;
		} else {
			// started makes beginStrike() run once per start(); draw() also checks it, so nothing
			// appears before the strike begins.
			if (!started) {
				target.beginStrike();
				started = true;
			}

			// One-shot audio: type 2 always stops all sound. Otherwise kind 1 turns looping on and
			// plays the owner's cue as a loop, kind 2 only turns looping off, and other kinds turn
			// looping off for type 3 or play the cue once. Kind 3 never reaches this step because
			// start() clears pendingStart.
			if (pendingStart) {
				if (this.kind == 2) {
					if (type == 2) {
						game.audioMixer.stopAll();
					} else {
						game.audioMixer.setLoop(false);
					}
				} else if (this.kind == 1) {
					if (type == 2) {
						game.audioMixer.stopAll();
					} else {
						game.audioMixer.setLoop(true);
						game.audioMixer.playCue(target.owner, true);
					}
				} else {
					if (type == 2) {
						game.audioMixer.stopAll();
					} else if (type == 3) {
						game.audioMixer.setLoop(false);
					} else {
						game.audioMixer.playCue(target.owner, false);
					}
				}
				pendingStart = false;
			}
			if (rising) {
				// squash runs from 1 down to 0.05 and back at squashSpeed per second. Each time it
				// bottoms out, flipY toggles and the colour set swaps with it, so the icon appears
				// to turn over. With squashSpeed 1.5, one half swing takes about 0.63 s.
				if (squashUp) {
					squash -= squashSpeed * delta;
					if (squash <= 0.05f) {
						squash = 0.05f;
						squashUp = false;
						flipY = !flipY ? true : false;
						if (flipY)
							colors = game.assets.colorsAlt;
						else
							colors = game.assets.colors;
					}
				} else {
					squash += squashSpeed * delta;
					if (squash >= 1) {
						squash = 1;
						squashUp = true;
					}
				}
				// popping is never cleared in this branch, so popScale keeps growing from 0.2 at
				// popRate. With popRate 1 it passes 2 after 1.8 s, and then alpha falls at
				// fadeRate, taking 0.5 s from 1 at rate 2. With fadeRate 0 (kind 1) the icon ends
				// only when life runs out or it falls below -scale.
				if (popScale >= 2) {
					alpha -= fadeRate * delta;
					if (alpha < 0) {
						alpha = 0;
						finished = true;
					}
				} else {
					if (alpha < 1) {
						alpha += 1.5f * delta;
						if (alpha > 1) {
							alpha = 1;
						}
					}
				}
				rotation = GameUtil.normalizeAngle(rotation
						+ (spin * delta));
				posX += velocityX * delta;
				posY += velocityY * delta;
				// Gravity is negative, so velocityY turns downward over time. For drawHeight 50,
				// scale is 10 and gravity is −60 per second squared.
				velocityY += gravity * delta;
				life -= delta;
				if (posY < -scale) {
					finished = true;
				}
				if (life < 0) {
					finished = true;
				}
				if (popping) {
					popScale += popRate * delta;
				}
			} else {
				// In the non-rising path the icon fades in, drifts only while life is above 0.75,
				// pops up to 2 and settles back to 1, and ends when life runs out.
				if (life < 0.3f) {
					alpha -= fadeRate * delta;
					if (alpha < 0)
						alpha = 0;
				} else {
					if (alpha < 1) {
						alpha += 1.5f * delta;
						if (alpha > 1) {
							alpha = 1;
						}
					}
				}
				if (life > 0.75f) {
					posX += velocityX * delta;
					posY += velocityY * delta;
				}
				if (popping) {
					popScale += popRate * delta;
					if (popScale >= 2) {
						popScale = 2;
						popping = false;
					}
				} else if (popScale > 1) {
					popScale -= 2 * delta;
					if (popScale < 1) {
						popScale = 1;
					}
				}
				life -= delta;
				if (life < 0) {
					finished = true;
				}
			}
		}
	}

	@Override
	public void rescale(float oldScale, float newScale) {
		posX = ((posX - oldScale / 2) * (newScale / oldScale)) + newScale / 2;
	}

	public void start(int type, int kind, Unit target2, float delay2,
			int amount, boolean showText) {
		this.kind = kind;
		finished = false;
		this.type = type;
		this.pendingStart = true;
		this.started = false;
		this.alpha = 0;
		this.delay = delay2;
		this.target = target2;
		this.popping = true;
		this.life = 1.5f;
		this.velocityX = 0;
		// Kind 3 skips the audio step but still triggers beginStrike().
		if (kind == 3) {
			pendingStart = false;
		}
		posX = target2.anchorX;
		posY = target2.anchorY;
		scale = target2.drawHeight * 0.2f;
		// Type picks the sprite and a base upward speed; kinds 0, 1 and 3 overwrite velocityY
		// below, so only other kinds keep these values.
		if (type == 3) {
			velocityY = scale * 2.5f;
			sprite = game.assets.icon3;
		} else if (type == 4) {
			velocityY = scale * 2.5f;
			sprite = game.assets.ringTexture;
		} else if (type == 0) {
			velocityY = scale * 2.5f;
			sprite = game.assets.starTexture;
		} else if (type == 1) {
			velocityY = scale * 2.5f;
			sprite = game.assets.flashTexture;
		} else if (type == 2) {
			velocityY = scale * 3.5f;
			sprite = game.assets.sparkTexture;
		}
		rising = true;
		popRate = 1;
		// Every start gives life 5 seconds and popRate 1.
		life = 5;
		spin = game.random.randomSigned() * 150;
		gravity = -6 * scale;
		squashSpeed = 0.5f + (game.random.randomFloat() * 2);
		// Kinds 0 and 3 scatter sideways by up to 2 × scale and rise at 2 to 4 × scale. Kind 1
		// throws five times wider and higher, never fades, and doubles gravity, wobble speed and
		// spin.
		if (kind == 0 || kind == 3) {
			velocityX = game.random.randomSigned() * (scale * 2);
			velocityY = scale * 2
					+ (game.random.randomFloat() * (scale * 2));
			fadeRate = 2;
		} else if (kind == 1) {
			velocityX = game.random.randomSigned() * scale * 10;
			velocityY = scale * 2
					+ (game.random.randomFloat() * scale * 10);
			fadeRate = 0;
			gravity *= 2;
			squashSpeed *= 2;
			spin *= 2;
		}
		size = GameUtil.widthForHeight(sprite, scale);
		squash = 1;
		squashUp = true;
		flipX = game.random.randomInt(0, 1) == 0 ? true : false;
		flipY = true;
		colors = game.assets.colorsAlt;
		popScale = 0.2F;
		rotation = 0;
		this.showText = showText;
		// Positive amounts gain a plus sign: 5 gives "+5", −3 gives "-3" and 0 gives "0".
		if (this.showText) {
			if (amount > 0)
				text = "+";
			else
				text = "";
			text = text.concat(Integer.toString(amount));
			posX += 10;
		}

	}

	@Override
	public void draw(SpriteBatch batch) {
		if (delay > 0) {
		} else {
			if (started) {
				// When flipX is set the flip state goes onto the vertical axis, otherwise onto the
				// horizontal one. The width scale includes squash, while the height uses popScale
				// alone.
				if (flipX)
					GameUtil.setFlipXY(sprite, false, flipY);
				else
					GameUtil.setFlipXY(sprite, flipY, false);
				this.sprite.setScale(popScale * squash, popScale);
				this.sprite.setRotation(rotation);
				sprite.setSize(size, scale);
				sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
				game.assets.drawSprite(sprite, batch,
						posX - sprite.getOriginX(), posY - sprite.getOriginY(), alpha,
						colors, false);
			}
		}
	}

	public void setPosition2(float x, float y) {
		this.posX = x;
		this.posY = y;
	}
}
