/*
 * Draws an icon with a ring that, after an optional delay, grows from its current scale up to 1.5
 * and then shrinks back to 0.5 before stopping. start arms the cycle and update advances it each
 * frame. place sizes the ring at five times the icon and centers both on one point. draw and
 * drawGlow are separate, so the caller can draw the ring in a different pass from the icon.
 */
package com.a.a.ui;

import com.a.a.widget.ImageWidget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Represents an icon with a pulsating ring.
 */
class PulseIcon {

    final GameScreen owner;

    // Widgets
    ImageWidget icon;
    ImageWidget ring;
    float pulseSpeed;
    float scale;
    boolean pulsing;
    boolean shrinking;
    float stunTimer;

    public PulseIcon(GameScreen owner) {
        this.owner = owner;
        pulseSpeed = 1.5f;
        icon = new ImageWidget(owner.game, owner.game.assets.placeholderRegion,
                owner.game.assets.paletteB);
        ring = new ImageWidget(owner.game, owner.game.assets.ringRegion,
                owner.game.assets.whiteTint);
        scale = 0.50f;
        ring.setScale(scale, scale);
    }

    /**
     * Starts a pulse after the specified delay in seconds.
     */
    public void start(float stunTime) {
        this.stunTimer = stunTime;
        pulsing = true;
        shrinking = false;
    }

    /**
     * Lays out the widgets.
     *
     * The size is considered to be the width for the icon.
     */
    public void place(float size, float centerX, float centerY) {
        icon.width = size;
        icon.height = size;
        icon.setCenterPosition(centerX, centerY);
        float ringSize = size * 5.0f;
        ring.width = ringSize;
        ring.height = ringSize;
        // An offset of half its size puts the ring's center at ring.x and ring.y, so scaling grows
        // it around the icon's center.
        ring.setOffset(ring.width / 2.0f, ring.height / 2.0f);
        ring.x = centerX;
        ring.y = centerY;
    }

    /**
     * Updates the pulsating effect.
     */
    public void update(float delta) {
        float minScale = 0.5f;
        float maxScale = 1.5f;

        // While stunTimer is positive, update only counts it down and leaves the ring scale alone,
        // so the frame that crosses zero spends its whole delta on the delay.
        if (stunTimer > 0) {
            stunTimer = stunTimer - delta;
        } else {
            if (pulsing) {
                // At pulseSpeed 1.5 the growth from 0.5 to 1.5 takes about 0.67 seconds and the
                // shrink takes the same; any overshoot is clamped to the limit.
                scale = scale + (pulseSpeed * delta);
                if (scale >= maxScale) {
                    scale = maxScale;
                    pulsing = false;
                    shrinking = true;
                }
            } else if (shrinking) {
                scale = scale - (pulseSpeed * delta);
                if (scale <= minScale) {
                    scale = minScale;
                    pulsing = false;
                    shrinking = false;
                }
            }
            ring.setScale(scale, scale);
        }
    }

    /**
     * Draws the icon.
     */
    public void draw(SpriteBatch batch) {
        icon.draw(batch);
    }

    /**
     * Draws the pulsing ring.
     */
    public void drawGlow(SpriteBatch batch) {
        ring.draw(batch);
    }
}
