/*
 * Animates a decorative scene: a scaled, tinted ring sprite, a row of 32 particle sprites, two
 * counter-rotating glow images, five flip-book pieces and three effect layers, drawn in a fixed
 * stacking order. pointerMoved sets every child's size and position, and until it runs bodyWidth
 * and the margins stay 0. Each update advances the piece frame cycle and moves progress quickly up
 * and slowly down between 0 and 1. It maps progress to a step, and that step picks the colour
 * arrays and the ring scale, plus particle colours and alphas whenever the step changes.
 * drawChildren only reads the state that update and pointerMoved leave behind.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.game.render.SpriteDrawable;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.RepeatedImage;

import java.util.Iterator;

public class WaveWidget extends Widget {
    /**
     * Side of the square ring sprite, set to 1.3 × width in pointerMoved.
     */
    float bodyWidth;
    ImageWidget glowOuter;
    ImageWidget glowInner;
    ImageWidget backdrop;
    ImageWidget border;
    /**
     * Scale applied to the ring sprite in drawChildren; recomputed on every update from progress
     * and the step fraction.
     */
    float currentScale;
    /**
     * Colour array for the ring sprite. It matches frameColorsB except at colour index 3, where it
     * falls back to defaultColors.
     */
    float[] frameColorsA;
    /**
     * Colour array handed to every particle whenever the step changes.
     */
    float[] frameColorsB;
    /**
     * Fixed pool of 32 sprites that pointerMoved lays out in one row; on a step change only every
     * fourth one gets a non-zero alpha.
     */
    Array<SpriteDrawable> particles;
    ImageWidget pieceA;
    ImageWidget pieceB;
    ImageWidget pieceC;
    ImageWidget pieceD;
    ImageWidget pieceE;
    RepeatedImage rectangle;
    /**
     * Animation position in [0, 1]; it rises at riseSpeed per second and falls at fallSpeed per
     * second, clamped at both ends.
     */
    float progress = 0.0f;
    float lastProgress;
    /**
     * Step seen at the last particle recolour. Because it starts at 0, no recolour happens until
     * the step first differs from 0, and the particles keep the colours set in pointerMoved.
     */
    int lastMask = 0;
    /**
     * False at construction, so the first update falls, clamps at 0 and turns to rising.
     */
    boolean rising;
    /**
     * Set once rising progress passes 0.6 and cleared when the fall reaches 0.
     */
    boolean peaked = false;
    final float speedUp = 10.0f;
    final float speedDown = -5.0f;
    final float maxScale = 1.25f;
    final float baseScale = 0.8f;
    float scale = 1.0f;
    float alphaLevel = 1.0f;
    /**
     * At 1.7 per second a rise from 0 to 1 takes about 0.59 s; at 0.15 per second the fall takes
     * about 6.7 s.
     */
    float riseSpeed = 1.7f;
    float fallSpeed = 0.15f;
    /**
     * Seconds each piece frame stays on screen; frameDelay counts down to 0 and is refilled with
     * this value.
     */
    float frameSpeed = 0.15f;
    float frameDelay = 0.0f;
    int frameMarker = 0;
    float marginX = 0.0f;
    float marginY = 0.0f;

    /**
     * Gives the widget its own EffectManager and builds every child once. Both colour arrays start
     * as defaultColors and the pieces start on frame 0; sizes and positions wait for pointerMoved.
     */
    public WaveWidget(Game game) {
        this.game = game;
        EffectManager effectManager = new EffectManager(game);
        this.effects = effectManager;
        this.frameColorsA = this.game.assets.defaultColors;
        this.frameColorsB = this.game.assets.defaultColors;
        this.glowOuter = new ImageWidget(game, game.assets.sideRegion, game.assets.tint);
        this.glowInner = new ImageWidget(game, game.assets.sideRegion, game.assets.tint);
        // The outer glow is drawn at half alpha and the inner at three quarters, under the
        // additive blend set in drawChildren.
        this.glowOuter.setAlpha(0.5f);
        this.glowInner.setAlpha(0.75f);
        this.rectangle = new RepeatedImage(game, game.assets.tileRegion, game.assets.tintColor, true);
        this.backdrop = new ImageWidget(game, game.assets.panelRegion, game.assets.tint);
        this.border = new ImageWidget(game, game.assets.panelRegion, game.assets.tintColor);
        this.currentScale = 1.0f;
        this.particles = new Array<>();
        // The pool size also sets particle spacing in pointerMoved, which is width / 32.
        for (int i = 0; i < 32; i++) {
            this.particles.add(new SpriteDrawable(0, game));
        }
        this.pieceA = new ImageWidget(game, game.assets.pieceFrameA0, game.assets.pieceTint);
        this.pieceB = new ImageWidget(game, game.assets.pieceFrameB0, game.assets.pieceTint);
        this.pieceC = new ImageWidget(game, game.assets.pieceFrameC0, game.assets.pieceTint);
        this.pieceD = new ImageWidget(game, game.assets.pieceFrameD0, game.assets.pieceTint);
        this.pieceE = new ImageWidget(game, game.assets.pieceFrameE0, game.assets.pieceTint);
    }

    @Override 
    public void keyTyped(char c) {
    }

    @Override 
    public void update(float delta) {
        // frameDelay starts at 0, so the very first update already moves the frame marker to 1.
        float remaining = this.frameDelay - delta;
        this.frameDelay = remaining;
        if (remaining <= 0.0f) {
            this.frameDelay = this.frameSpeed;
            int nextMarker = this.frameMarker + 1;
            this.frameMarker = nextMarker;
            // The marker cycles 0, 1, 2, 3 and marker 3 reuses frame 1, so the pieces play frames
            // 0, 1, 2, 1 back and forth, one every 0.15 s.
            if (nextMarker > 3) {
                this.frameMarker = 0;
            }
            if (this.frameMarker == 0) {
                this.pieceB.setRegion(this.game.assets.pieceFrameB0);
                this.pieceA.setRegion(this.game.assets.pieceFrameA0);
                this.pieceC.setRegion(this.game.assets.pieceFrameC0);
                this.pieceD.setRegion(this.game.assets.pieceFrameD0);
                this.pieceE.setRegion(this.game.assets.pieceFrameE0);
            } else if (this.frameMarker == 1) {
                this.pieceB.setRegion(this.game.assets.pieceFrameB1);
                this.pieceA.setRegion(this.game.assets.pieceFrameA1);
                this.pieceC.setRegion(this.game.assets.pieceFrameC1);
                this.pieceD.setRegion(this.game.assets.pieceFrameD1);
                this.pieceE.setRegion(this.game.assets.pieceFrameE1);
            } else if (this.frameMarker == 2) {
                this.pieceB.setRegion(this.game.assets.pieceFrameB2);
                this.pieceA.setRegion(this.game.assets.pieceFrameA2);
                this.pieceC.setRegion(this.game.assets.pieceFrameC2);
                this.pieceD.setRegion(this.game.assets.pieceFrameD2);
                this.pieceE.setRegion(this.game.assets.pieceFrameE2);
            } else if (this.frameMarker == 3) {
                this.pieceB.setRegion(this.game.assets.pieceFrameB1);
                this.pieceA.setRegion(this.game.assets.pieceFrameA1);
                this.pieceC.setRegion(this.game.assets.pieceFrameC1);
                this.pieceD.setRegion(this.game.assets.pieceFrameD1);
                this.pieceE.setRegion(this.game.assets.pieceFrameE1);
            }
        }
        // Back-layer effects are stepped before the progress logic; this is the only effect-layer
        // update called here.
        this.effects.updateBackLayer(delta);
        if (this.rising) {
            // Example: rising from 0.5 with delta 0.1 gives 0.67, which passes the 0.6 mark and
            // sets peaked.
            float newProgress = this.progress + (this.riseSpeed * delta);
            this.progress = newProgress;
            if (!this.peaked && newProgress > 0.6f) {
                this.peaked = true;
            }
            // Overshoot is dropped: progress is clamped to 1 and the next update starts falling.
            if (this.progress >= 1.0f) {
                this.progress = 1.0f;
                this.rising = false;
            }
        } else {
            float newProgress = this.progress - (this.fallSpeed * delta);
            this.progress = newProgress;
            if (newProgress <= 0.0f) {
                this.progress = 0.0f;
                this.rising = true;
                this.peaked = false;
            }
        }
        // Rising splits [0, 1] into 6 steps and falling into 4, so the same progress can land on
        // different steps in each direction.
        int stepCount = 4;
        if (this.rising) {
            stepCount = 6;
        }
        float stepSize = 1.0f / stepCount;
        int step = 0;
        int lastStep = 0;
        float stepFraction;
        // Find the step the progress falls into and how far into it
        while (true) {
            // Reached only after visiting the last step, which never breaks, so the last step is
            // always taken with a fraction of 0 whatever the progress.
            if (step >= stepCount) {
                step = lastStep;
                stepFraction = 0.0f;
                break;
            }
            float stepEnd = (step + 1) * stepSize;
            if (step == stepCount - 1) {
                lastStep = step;
            } else if (this.progress < stepEnd) {
                // This is measured from the step start, so it stays within [0, 1). Falling at 0.6
                // gives step 2 and (0.6 - 0.5) / 0.25 = 0.4.
                stepFraction = 1.0f - ((stepEnd - this.progress) / stepSize);
                break;
            }
            step++;
        }
        // Rising steps 4 and 5 wrap to colour indices 0 and 1.
        int colorIndex = step % 4;
        if (colorIndex == 0) {
            this.frameColorsB = this.game.assets.frameColorsA;
            this.frameColorsA = this.game.assets.frameColorsA;
        } else if (colorIndex == 1) {
            this.frameColorsB = this.game.assets.frameColorsB;
            this.frameColorsA = this.game.assets.frameColorsB;
        } else if (colorIndex == 2) {
            this.frameColorsB = this.game.assets.frameColorsC;
            this.frameColorsA = this.game.assets.frameColorsC;
        } else {
            this.frameColorsB = this.game.assets.frameColorsD;
            this.frameColorsA = this.game.assets.defaultColors;
        }
        // The scale is 0.8 + 0.45·progress + 0.1125·stepFraction. At progress 0 this is 0.8, and
        // at 1 (last step, fraction 0) it is 1.25. Falling at 0.6 gives 0.8 + 0.27 + 0.045 = 1.115.
        this.currentScale = 0.8f + (this.progress * 0.45f) + (0.45f * stepFraction * 0.25f);
        // The glows turn at 10 and −5 units per second in opposite directions, and
        // GameUtil.normalizeAngle wraps each angle.
        this.glowOuter.rotation = GameUtil.normalizeAngle(this.glowOuter.rotation + (10.0f * delta));
        this.glowInner.rotation = GameUtil.normalizeAngle(this.glowInner.rotation + (-5.0f * delta));
        this.lastProgress = this.progress;
        // Particles are recolored only when the step changes
        if (this.lastMask != step) {
            this.lastMask = step;
            int index = 0;
            Iterator<SpriteDrawable> it = this.particles.iterator();
            while (it.hasNext()) {
                SpriteDrawable next = it.next();
                next.setColors(this.frameColorsB);
                // Each recolour also gives every particle a new random rotation from
                // game.random.range(145, 215).
                next.setRotation(this.game.random.range(145, 215));
                if (index % 4 == colorIndex) {
                    // Only particles whose index mod 4 equals the colour index are shown, 8 of 32.
                    // Falling into step 2 just under 0.75 gives a fraction near 1 and an alpha of
                    // about 0.15 + 0.2 + 0.5 = 0.85 for particles 2, 6, …, 30. Rising into step 1
                    // just over 1/6 gives about 0.03 + 0.2 = 0.23 for particles 1, 5, …, 29. The
                    // alpha then holds until the next step change.
                    next.setAlpha(this.progress * 0.2f + 0.2f + 0.5f * stepFraction);
                } else {
                    next.setAlpha(0.0f);
                }
                index++;
            }
        }
    }

    /**
     * Lays out every child for a width and height: a bottom border strip 0.1·height tall, a
     * repeated band 0.3·height tall above it, and a centre point at (0.5·width, 0.25·height) for
     * the ring and both glows.
     */
    @Override 
    public void pointerMoved(float width, float height) {
        this.backdrop.setLayout(0.0f, 0.0f, width, height, width, height, 0.0f);
        float bandHeight = 0.3f * height;
        float borderHeight = 0.1f * height;
        this.rectangle.setBounds(0.0f, borderHeight, width, bandHeight, width, height, 0.0f);
        this.border.setLayout(0.0f, 0.0f, width, borderHeight, width, height, 0.0f);
        this.bodyWidth = width * 1.3f;
        this.marginX = 0.5f * width;
        this.marginY = 0.25f * height;
        float outerSize = 0.9f * width;
        this.glowOuter.width = outerSize;
        this.glowOuter.height = outerSize;
        this.glowOuter.x = this.marginX;
        this.glowOuter.y = this.marginY;
        this.glowOuter.setOffset(this.glowOuter.width / 2.0f, this.glowOuter.height / 2.0f);
        float innerSize = width * 0.7f;
        this.glowInner.width = innerSize;
        this.glowInner.height = innerSize;
        this.glowInner.x = this.marginX;
        this.glowInner.y = this.marginY;
        this.glowInner.setOffset(this.glowInner.width / 2.0f, this.glowInner.height / 2.0f);
        float particleWidth = 0.05f * height;
        float particleY = 1.025f * height;
        // Particles share the width evenly and the row is centred. With width 640, spacing is 20
        // and particleStart is 320 − 31·20/2 = 10, so x positions run from 10 to 630. particleY of
        // 1.025·height puts the row just above the top edge.
        float particleSpacing = width / this.particles.size;
        float particleStart = (0.5f * width) - (((this.particles.size - 1) * particleSpacing) / 2.0f);
        Iterator<SpriteDrawable> it = this.particles.iterator();
        int i = 0;
        while (it.hasNext()) {
            SpriteDrawable next = it.next();
            next.setBounds((i * particleSpacing) + particleStart, particleY, particleWidth, width);
            next.setColors(this.game.assets.frameColorsD);
            // The i * 0 term adds nothing, so every particle gets origin (200, 0).
            next.setOrigin((i * 0) + 130 + 70, 0.0f);
            i++;
        }
        float pieceSize = 0.35f * height;
        // With height 480, pieceSize is 168 and pieceY is 48 + 144·0.2 = 76.8; pieceC sits 0.3 of
        // the band lower, at 33.6.
        float pieceY = borderHeight + (bandHeight * 0.2f);
        // Pieces are centred at 0.1, 0.3, 0.5, 0.7 and 0.9 of the width (A, B, E, D, C). Each
        // height comes from GameUtil.aspectAdjust on that piece's frame-0 region.
        this.pieceA.setLayout((width * 0.1f) - (pieceSize / 2.0f), pieceY, pieceSize, GameUtil.aspectAdjust(this.game.assets.pieceFrameA0, pieceSize), width, height, 0.0f);
        this.pieceC.setLayout((width * 0.9f) - (pieceSize / 2.0f), pieceY - (bandHeight * 0.3f), pieceSize, GameUtil.aspectAdjust(this.game.assets.pieceFrameC0, pieceSize), width, height, 0.0f);
        this.pieceB.setLayout((width * 0.3f) - (pieceSize / 2.0f), pieceY, pieceSize, GameUtil.aspectAdjust(this.game.assets.pieceFrameB0, pieceSize), width, height, 0.0f);
        this.pieceE.setLayout((width * 0.5f) - (pieceSize / 2.0f), pieceY, pieceSize, GameUtil.aspectAdjust(this.game.assets.pieceFrameE0, pieceSize), width, height, 0.0f);
        this.pieceD.setLayout((width * 0.7f) - (pieceSize / 2.0f), pieceY, pieceSize, GameUtil.aspectAdjust(this.game.assets.pieceFrameD0, pieceSize), width, height, 0.0f);
    }

    @Override 
    public void keyDown(int keycode) {
    }

    @Override 
    public void touchDragged(int pointer, float x, float y) {
    }

    @Override 
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch) {
        // The ring is sized, scaled and given a centre origin at draw time, so its centre lands on
        // (marginX, marginY) whatever currentScale is. These settings stay on
        // game.assets.ringSprite after the call.
        this.game.assets.ringSprite.setSize(this.bodyWidth, this.bodyWidth);
        this.game.assets.ringSprite.setScale(this.currentScale);
        this.game.assets.ringSprite.setOrigin(this.game.assets.ringSprite.getWidth() / 2.0f, this.game.assets.ringSprite.getHeight() / 2.0f);
        this.game.assets.drawSprite(this.game.assets.ringSprite, spriteBatch, this.marginX - this.game.assets.ringSprite.getOriginX(), this.marginY - this.game.assets.ringSprite.getOriginY(), 1.0f, this.frameColorsA, false);
        Iterator<SpriteDrawable> it = this.particles.iterator();
        while (it.hasNext()) {
            it.next().draw(spriteBatch);
        }
        // 770 and 1 are GL_SRC_ALPHA and GL_ONE, an additive blend for the glows. The batch's
        // previous functions are saved first and restored right after, so later draws use the
        // earlier blending.
        int srcFunc = spriteBatch.getBlendSrcFunc();
        int dstFunc = spriteBatch.getBlendDstFunc();
        spriteBatch.setBlendFunction(770, 1);
        this.glowOuter.draw(spriteBatch);
        this.glowInner.draw(spriteBatch);
        spriteBatch.setBlendFunction(srcFunc, dstFunc);
        // Draw order sets the stacking: ring, particles, glows, back effects, pieces, mid effects,
        // border, band, front effects. The base drawChildren is not called, so drawListeners are
        // not drawn here.
        this.effects.renderBackLayer(spriteBatch);
        this.pieceA.draw(spriteBatch);
        this.pieceB.draw(spriteBatch);
        this.pieceC.draw(spriteBatch);
        this.pieceD.draw(spriteBatch);
        this.pieceE.draw(spriteBatch);
        this.effects.renderMidLayer(spriteBatch);
        this.border.draw(spriteBatch);
        this.rectangle.draw(spriteBatch);
        this.effects.renderFrontLayer(spriteBatch);
    }

    @Override 
    public void keyUp(int keycode) {
    }

    @Override 
    public void dispose() {
    }

    @Override 
    public void reset() {
        // super.reset first calls needsRedraw on the input and overlay children. The effects then
        // get a warmup and 30 pulses at (0, 0), from two loops of 15.
        super.reset();
        this.effects.addWarmup();
        for (int i = 0; i < 15; i++) {
            this.effects.addPulse(0.0f, 0.0f, 0.0f, 7, 0);
        }
        for (int j = 0; j < 15; j++) {
            this.effects.addPulse(0.0f, 0.0f, 0.0f, 7, 0);
        }
    }

    @Override 
    public void load() {
    }
}
