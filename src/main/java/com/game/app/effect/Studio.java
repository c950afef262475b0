/*
 * Animates a sprite that launches from a unit's anchor, spins and arcs under gravity while its
 * width pulses and its tint cycles, and can be caught to grant an item. start must run before
 * update or draw, since it sets the sprite, the unit and all motion state. After the optional
 * delay, the first update calls beginStrike on the unit and plays one sound. catchArtist switches
 * to a grow-and-fade phase that ends when alpha reaches zero; otherwise the effect ends when its
 * lifetime runs out or it falls below the screen. draw renders the sprite, and drawOverlay draws
 * the shared frame sprite behind it.
 */
package com.game.app.effect;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.effect.Effect;
import com.a.a.widget.Unit;

public class Studio extends Effect{

	String name;
	
	private  float lifetime, delay;
	private float speedX, speedY, scaleSpeed = 3f, gravity, fadeIn = 2f;
	float fadeOutSpeed = 1f, growSpeed = 1;
	private Sprite region;
	private boolean startPending, growing;
	private float scale, fadeAlpha;
	private Unit unit; // unit the effect starts from
	private boolean initialized;
	
	public float x, y, originX, height;
	float angle, spin, baseScale, maxPhase = 1, minPhase = 0.5f, phaseSpeed = 2;
	
	Sprite frame;
	boolean flipped, finished2, reverse, flippedX;
	float pulse, pulseSpeed;
	boolean pulseUp;
	
	Game game;
	/**
	 * channels tints the sprite and colors tints the frame. Index 3 is fixed at 1 and only the
	 * first three are animated.
	 */
	float[] colors, channels, channelSpeed, channelMax, channelMin;
	boolean[] channelDir;
	
	float colorPhase;
	
	public Studio(Game game) {
		this.game = game;
		
		persistent = true;
		
		colors = new float[4];
		channels = new float[4];
		channelSpeed = new float[3];
		channelDir = new boolean[3];
		
		channelMax = new float[3];
		channelMin = new float[3];
		// colorPhase swings between minPhase and maxPhase, 0.5 to 1, and serves as the frame's
		// alpha.
		colorPhase = minPhase;
		channels[3] = 1;
		colors[3] = 1;
	
		// Channel bounds default to 0 to 1, the range the tint values bounce within.
		for (int k = 0; k < channelMax.length; k++) channelMax[k] = 1;
	}
	
	@Override
	public void update(float deltaTime) {
		
		if (delay > 0) {
			delay -= deltaTime;
			return;
		}
		
		// Runs once per start, after the delay, so the unit's strike begins when the effect
		// actually appears.
		if (!initialized) {
			unit.beginStrike();
			initialized = true;
		}
		
		// Caught phase: the sprite keeps growing and fades at fadeOutSpeed, 1 per second, so it
		// ends about a second after alpha was 1.
		if (finished2) {
			scale += growSpeed * deltaTime;
			fadeAlpha -= fadeOutSpeed * deltaTime;
			if (fadeAlpha <= 0) finished = true;
			return;
		}
		
		if (startPending) {
			game.audioMixer.playBonusParticle();
			startPending = false;
		}
		
		if (reverse) {
			colorPhase += phaseSpeed * deltaTime; 
			if (colorPhase >= maxPhase) {
				colorPhase = maxPhase;
				reverse = false;
			}
		} else {
			colorPhase -= phaseSpeed * deltaTime; 
			if (colorPhase <= minPhase) {
				colorPhase = minPhase;
				reverse = true;
			}
		}
		
		// Each channel bounces between its min and max at its own random speed.
		for (int k = 0; k < 3; k++) {
			
			if (channelDir[k]) {
				channels[k] += channelSpeed[k] * deltaTime;
				if (channels[k] >= channelMax[k]) {
					channels[k] = channelMax[k];
					channelDir[k] = false;
				}
			} else {
				channels[k] -= channelSpeed[k] * deltaTime;
				if (channels[k] <= channelMin[k]) {
					channels[k] = channelMin[k];
					channelDir[k] = true;
				}
			}
			colors[k] = channels[k];
		}
		
		// The width factor runs from 1 down to 0.05 and back. flipped toggles at the narrowest
		// point, so the mirrored side shows on the way back.
		if (pulseUp) {
			pulse -= pulseSpeed * deltaTime;
			if (pulse <= 0.05f) {
				pulse = 0.05f;
				pulseUp = false;
				flipped = !flipped;
			}
		} else {
			pulse += pulseSpeed * deltaTime;
			if (pulse >= 1) {
				pulse = 1;
				pulseUp = true;
			}
		}
		
		if (scale >= 2) {
			fadeAlpha -= fadeIn * deltaTime;
			if (fadeAlpha < 0) {
				fadeAlpha = 0;
				finished = true;
			}
		} else {
			if (fadeAlpha < 1) {
				// Fades in at 1.5 per second, reaching full alpha about 0.67 seconds after a start
				// at 0.
				fadeAlpha += 1.5f * deltaTime;
				if (fadeAlpha > 1) fadeAlpha = 1;
			}
		}
		
		angle = GameUtil.normalizeAngle(angle + spin * deltaTime);
		
		// Example with height 20: gravity is -120, so a launch speedY of 80 to 180 peaks after
		// about 0.67 to 1.5 seconds. The sprite then falls until y drops below -20 or lifetime
		// reaches zero.
		x += speedX * deltaTime;
		y += speedY * deltaTime;
		speedY += gravity * deltaTime;
		
		lifetime -= deltaTime;
		
		if (y < -height) finished = true;
		
		if (lifetime < 0) finished = true;
		
		if (growing) {
			scale += scaleSpeed * deltaTime;
		}
	}
	
	@Override
	public void rescale(float fromSize, float toSize) {
		// Keeps x at the same scaled offset from the centre: going from width 100 to 200, x 30
		// becomes 60.
		x = (x - fromSize / 2) * (toSize / fromSize) + toSize / 2;
	}

	@Override
	public void draw(SpriteBatch batch) {
		
		if (delay > 0) return;
		
		if (!initialized) return;
		
		if (flippedX) {
			GameUtil.setFlipXY(region, false, flipped);
		} else	GameUtil.setFlipXY(region, flipped, false);
		
		// Only the horizontal scale follows pulse, which gives the squeeze. The origin is
		// re-centred after sizing so that x and y stay the sprite's centre.
		region.setScale(scale * pulse, scale);
		region.setRotation(angle);
		region.setSize(originX, height);
		region.setOrigin(region.getWidth() / 2f, region.getHeight() / 2);
		
		game.assets.drawTinted(region, batch,
				x - region.getOriginX(), y - region.getOriginY(), fadeAlpha, channels, false);
	}
	public void start(String imageId, Unit unit, float delay) {
		if (imageId == null) return;
		frame = game.assets.effectFrame;
		finished2 = false;
		name = imageId;
		finished = false;
		startPending = true;
		initialized = false;
		fadeAlpha = 0;
		this.delay = delay;
		this.unit = unit;
		growing = true;
		lifetime = 1.5f;
		speedX = 0;
		x = unit.anchorX;
		y = unit.anchorY;
		height = this.unit.size * 0.2f;
		baseScale = height * 5;
		speedY = height * 3.5f;
		region = game.assets.getSprite(imageId);
		scaleSpeed = 1f;
		lifetime = 5f;
		spin = game.random.nextSignedFloat() * 150;
		gravity = -6f * height;
		pulseSpeed = 0.5f + game.random.nextFloat() * 2;
		
		// A unit left of 45% of the width sends the item right, one right of 55% sends it left,
		// and a central unit sends it either way, so launches aim toward the middle.
		if (unit.posX < GameUtil.sizeScale * 0.45f) 
			speedX = game.random.nextFloat() * height * 4;
		else if (unit.posX > GameUtil.sizeScale * 0.55f)
			speedX = -game.random.nextFloat() * height * 4;
		else 
			speedX = game.random.nextSignedFloat() * height * 4;
		
		speedY = height * 4 + game.random.nextFloat()* height * 5;
		
		fadeIn = 0;
		
		// originX holds the width that keeps the sprite's aspect ratio at this height, and draw
		// passes it to setSize.
		originX = GameUtil.widthForHeight(region, height);
		pulse = 1;
		pulseUp = true;
		flippedX = game.random.nextInt(0, 1) == 0;
		flipped = true;
		scale = 0.2f;
		angle = 0;
		for (int k = 0; k < 3; k++) {
			channels[k] = game.random.nextFloat();
			colors[k] = channels[k];
			channelDir[k] = game.random.nextInt(0, 99) < 50;
			channelSpeed[k] = game.random.nextFloat() * 2;
		}
	}
	// Catches the item when its bounds overlap the area near the bottom of the screen
	public boolean catchArtist(BandMember member) {
		if (finished || finished2) return false;
		// Bounds are a square of side height times scale around x and y. The item is caught when
		// that square overlaps the screen width and the band from 0 to 100 in y. Example: x 500, y
		// 60, height 20 and scale 1 give 490 to 510 by 50 to 70, which counts as caught.
		float left = x - height * scale * 0.5f;
		float right = x + height * scale * 0.5f;
		float top = y + height * scale * 0.5f;
		float bottom = y - height * scale * 0.5f;
		if (left < GameUtil.sizeScale && right > 0 
				&& bottom < 100f && top > 0) {
			// Switches update into the grow-and-fade path. name is the item id passed to collectLetter.
			finished2 = true;
			flipped = false;
			pulse = 1;
			angle = 0;
			game.bandState.collectLetter(member, name);
			return true;
		}
		return false;
	}
	@Override
	public void drawOverlay(SpriteBatch batch) {
		
		if (delay > 0 || !initialized) return;
		
		// The frame's width factor ranges from half the scale at the narrowest pulse to the full
		// scale at pulse 1.
		frame.setScale(scale * 0.5f + scale * 0.5f * pulse, scale);
		frame.setRotation(angle);
		frame.setSize(baseScale, baseScale);
		frame.setOrigin(frame.getWidth() / 2f, frame.getHeight() / 2);
		
		game.assets.drawTinted(frame, batch,
				x - frame.getOriginX(), y - frame.getOriginY(), colorPhase, colors, false);
	}
}
