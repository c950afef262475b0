/*
 * Renders a pulsing backdrop: a spotlight scaled by pulseScale and tinted by frames, 32 particle
 * sprites, two counter-rotating rings drawn additively, and an EffectManager's three layers.
 * update moves progress up quickly and down slowly, and maps it to a step that chooses the tint
 * pair. pointerMoved lays everything out from the two values it receives. drawChildren draws
 * spotlight, particles, rings and effect layers in that order.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.game.render.SpriteDrawable;
import com.a.a.widget.ImageWidget;

public class SpinnerEffect extends Widget {
	/**
	 * frames tints the spotlight and activeFrames the particles; the two differ only at step 3.
	 */
	float[] frames;
	float[] activeFrames;
	ImageWidget outerRing;
	ImageWidget innerRing;
	ImageWidget backdrop;
	float pulseScale;
	float originX;
	float originY;
	float spacing;
	boolean flash;
	Array<SpriteDrawable> particles;
	int lastStep;
	float lastProgress;
	
	public SpinnerEffect(Game game) {
		this.game = game;
		frames = game.assets.tintBase;
		activeFrames = game.assets.tintBase;
		effects = new EffectManager(game);
		outerRing = new ImageWidget(game,
				game.assets.regionRing,
				game.assets.tintDefault);
		innerRing = new ImageWidget(game,
				game.assets.regionRing,
				game.assets.tintDefault);
		outerRing.setOpacity(0.5f);
		innerRing.setOpacity(0.75f);
		backdrop = new ImageWidget(game,
				game.assets.regionSolid,
				game.assets.tintDefault);
		pulseScale = 1f;
		particles = new Array<SpriteDrawable>();
		for (int i = 0; i < 32; i++)
			particles.add(new SpriteDrawable(0, game));
	}

	@Override public void keyDown(int keycode) {

	}

	@Override public void keyUp(int keycode) {

	}

	@Override public void keyTyped(char character) {

	}

	final float outerSpinSpeed = 10f;
	final float innerSpinSpeed = -5f;
	final float maxScale = 1.25f;
	final float minScale = 0.8f;
	float zoomX = 1f;
	float zoomY = 1f;
	float progress;
	float riseSpeed = 1.7f;
	float fallSpeed = 0.15f;
	boolean rising;
	
	@Override public void update(float delta) {
		effects.updateBackLayer(delta);
		// progress rises at 1.7 per second and falls at 0.15, so about 0.6 s up and 6.7 s down.
		// flash turns on past 0.6 while rising and off again at the bottom.
		if (rising) {
			progress += riseSpeed * delta;
			if (!flash && progress > 0.6f)
				flash = true;
			if (progress >= 1f) {
				progress = 1f;
				rising = false;
			}
		} else {
			progress -= fallSpeed * delta;
			if (progress <= 0f) {
				progress = 0f;
				rising = true;
				flash = false;
			}
		}
		// Rising uses six steps and falling four. step takes the index mod 4, so rising steps 4
		// and 5 reuse the tints of steps 0 and 1.
		int steps = 4;
		if (rising)
			steps = 6;
		int selectedStep = 0;
		final float stepPortion = 1f / (float) steps;
		int step = 0;
		float blend = 0f;
		// pick the first step whose upper bound the progress has not reached yet
		for (int i = 0; i < steps; i++) {
			final float stepProgress = (i + 1) * stepPortion;
			if (i != steps - 1) {
				if (progress < stepProgress) {
					selectedStep = i;
					// blend works out to (progress - step start) / stepPortion, e.g. progress 0.1 with 4 steps
					// gives step 0 and blend 0.4. If no step breaks, the last one is kept.
					final float rawBlend = (stepProgress - progress) / stepPortion;
					blend = 1f - rawBlend;
					break;
				}
			} else selectedStep = i;
		}
		step = selectedStep % 4;
		if (step == 0) {
			activeFrames = game.assets.tintStart;
			frames = game.assets.tintStart;
		} else if (step == 1) {
			activeFrames = game.assets.tintInactive;
			frames = game.assets.tintInactive;
		} else if (step == 2) {
			activeFrames = game.assets.tintDefeat;
			frames = game.assets.tintDefeat;
		} else {
			activeFrames = game.assets.tintHighlight;
			frames = game.assets.tintBase;
		}
		// pulseScale spans 0.8 to 1.25 with progress, plus a quarter of that range times blend.
		// Progress 0.5 with blend 0.4 gives 0.8 + 0.225 + 0.045 = 1.07.
		pulseScale = minScale + (maxScale - minScale) * progress +
				(maxScale - minScale) * blend * 0.25f;
		// Outer ring turns +10 and inner ring -5 degrees per second, each kept in range by
		// normalizeAngle.
		outerRing.rotation = GameUtil.normalizeAngle(outerRing.rotation +
				outerSpinSpeed * delta);
		innerRing.rotation = GameUtil.normalizeAngle(innerRing.rotation +
				innerSpinSpeed * delta);
		lastProgress = progress;
		// Colours and rotations (145 to 215 degrees) are redrawn only on a step change. Only particles whose
		// index mod 4 equals step are given a visible alpha.
		if (lastStep != selectedStep) {
			lastStep = selectedStep;
			int index = 0;
			for (SpriteDrawable drawable : particles) {
				drawable.setColors(activeFrames);
				final int speed = game.random.nextInt(145, 215);
				drawable.setRotation(speed);
				if (index % 4 == step)
					drawable.setAlpha((progress * 0.2f) + 0.2f + 0.5f * blend);
				else drawable.setAlpha(0f);
				index++;
			}
		}
	}

	/**
	 * x and y act as the area's width and height. The backdrop fills it, the rings and spotlight
	 * centre at 50% across and 35% up, and the spotlight's side is 1.3 times the width.
	 */
	@Override public void pointerMoved(float x, float y) {
		backdrop.layout(0f, 0f, x, y, x, y, 0f);
		spacing = x * 1.3f;
		originX = x * 0.5f;
		originY = y * 0.35f;
		outerRing.width = x * 0.9f;
		outerRing.height = x * 0.9f;
		outerRing.x = originX;
		outerRing.y = originY;
		outerRing.setOffset(outerRing.width / 2f, outerRing.height / 2f);
		innerRing.width = x * 0.7f;
		innerRing.height = x * 0.7f;
		innerRing.x = originX;
		innerRing.y = originY;
		innerRing.setOffset(innerRing.width / 2f, innerRing.height / 2f);
		final float height = y * 0.05f;
		final float baseY = y * (1f + 0.025f);
		// Particles are evenly spaced and centred. With x = 320 the gap is 10 and centeredX is 160
		// - 155 = 5, so they run from 5 to 315.
		final float leaveMargin = x / particles.size;
		final float centeredX = (x * 0.5f) -
				((((particles.size - 1f) * leaveMargin)) / 2f);
		int offsetIndex = 0;
		for (int i = 0; i < particles.size; i++) {
			final SpriteDrawable drawable = particles.get(i);
			final float drawX = offsetIndex * leaveMargin + centeredX;
			drawable.setBounds(drawX,
					baseY,
					height,
					x);
			drawable.setColors(game.assets.tintHighlight);
			drawable.setOrigin(offsetIndex * 0 + 130 + 70,
					0F);
			offsetIndex++;
		}
	}

	@Override public void touchDragged(int pointer, float x, float y) {

	}

	/**
	 * The spotlight is sized to spacing, scaled by pulseScale and drawn so its centre lands on
	 * (originX, originY).
	 */
	@Override public void drawChildren(SpriteBatch batch) {
		game.assets.spotlight.setSize(spacing, spacing);
		game.assets.spotlight.setScale(pulseScale);
		game.assets.spotlight.setOrigin(game.assets.spotlight.getWidth() / 2f,
				game.assets.spotlight.getHeight() / 2f);
		game.assets.drawTinted(game.assets.spotlight,
				batch,
				originX - game.assets.spotlight.getOriginX(),
				originY - game.assets.spotlight.getOriginY(),
				1f,
				frames,
				false);
		for (SpriteDrawable drawable : particles) {
			drawable.draw(batch);
		}
		// rings are drawn additively, then the previous blend function is restored
		final int oldSrc = batch.getBlendSrcFunc();
		final int oldDst = batch.getBlendDstFunc();
		batch.setBlendFunction(770, 1);
		outerRing.draw(batch);
		innerRing.draw(batch);
		batch.setBlendFunction(oldSrc, oldDst);
		// Effect layers are drawn back to front, over the rings.
		effects.renderBackLayer(batch);
		effects.renderMidLayer(batch);
		effects.renderFrontLayer(batch);
	}

	@Override public void reset() {
		super.reset();
	}

	@Override public void dispose() {
	}

	@Override public void load() {
	}
}
