package com.a.a.ui;

import com.a.a.widget.ImageWidget;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Defines a charge meter that displays part of a charge sprite and animates
 * a glow effect.
 */
class ChargeBar {

    // Type constants
    public static final int TYPE_BASIC = 0;
    public static final int TYPE_CHARGE = 1;

    final GameScreen owner;

    // Widgets
    ImageWidget rootSprite;
    ImageWidget fillSprite;
    ImageWidget flashSprite;

    // Bar state
    int type;
    boolean enabled;
    boolean visible;
    boolean active;
    boolean highlighted;
    /** Highlight widget alpha */
    float alpha;
    float targetAlpha;
    /** Current rotation of the sprites */
    float value;
    /** Charged status */
    boolean charged;
    /** Set this to modify the animation speed */
    float speed;
    float targetValue;
    boolean moving;
    /** Whether to use mirrored layout */
    boolean mirrored;

    /**
     * Defaults are set by type; any type other than TYPE_BASIC or TYPE_CHARGE leaves every flag
     * false and both alphas at 0, so nothing but the base is drawn.
     */
    public ChargeBar(GameScreen owner, final int id, int type, boolean mirrored) {
        this.owner = owner;
        this.mirrored = mirrored;
        this.enabled = true;
        this.visible = true;

        rootSprite = new ImageWidget(owner.game, owner.game.assets.chargeBaseRegion,
                owner.game.assets.whiteTint);
        fillSprite = new ImageWidget(owner.game, owner.game.assets.chargeFillRegion,
                owner.game.assets.whiteTint);
        fillSprite.setAlpha(0.85f);

        flashSprite = new ImageWidget(owner.game, owner.game.assets.chargeFlashRegion,
                owner.game.assets.whiteTint);
        flashSprite.setAlpha(0.2f);

        // Type specific defaults
        this.type = type;
        // A basic bar starts inactive but highlighted, so only drawHighlight shows its fill, at
        // alpha 0.75.
        if (type == TYPE_BASIC) {
            active = false;
            highlighted = true;
            alpha = 0.75f;
            targetAlpha = 0.25f;
        } else if (type == TYPE_CHARGE) {
            charged = true;
            active = true;
            highlighted = false;
            alpha = 0.75f;
            targetAlpha = 1.0f;
            rootSprite.setRegion(owner.game.assets.chargeGlowRegion);
            fillSprite.setRegion(owner.game.assets.chargeFillAltRegion);
            fillSprite.setFlip(false, true);
            randomizeColors();
        }
        // Brings value and the rotation of all three sprites into agreement before the first
        // animate call.
        setAngle(0);
    }

    /**
     * Alters charge bar defaults depending on the owner's mode.
     */
    public void updateStance() {
        // Only TYPE_BASIC bars change here. Mode 1 leaves active as it was, while every other mode
        // forces it false. Alpha is 1.0 in mode 1, 0.75 in mode 0 and 0.85 otherwise.
        if (owner.mode == 1) {
            if (type == TYPE_BASIC) {
                alpha = 1.0f;
                targetAlpha = 0.25f;
                highlighted = true;
            }
        } else if (owner.mode == 0) {
            if (type == TYPE_BASIC) {
                alpha = 0.75f;
                targetAlpha = 0.25f;
                active = false;
                highlighted = true;
            }
        } else {
            if (type == TYPE_BASIC) {
                alpha = 0.85f;
                targetAlpha = 0.25f;
                active = false;
                highlighted = true;
            }
        }
    }

    /**
     * Animates the charge bar angle.
     */
    public void animate(float fraction) {
        // moving clears only when value lands exactly on targetValue.
        if (moving) {
            value = GameUtil.approachAngle(value, targetValue, speed, fraction);
            setAngle(value);

            // Done animating?
            if (value == targetValue) {
                moving = false;
            }
        }
    }

    /**
     * Specifies a destination angle for the specified number of seconds.
     */
    public void setTargetAngle(float angle, float seconds) {
        // Speed is degrees per second. For example, 90 degrees over 0.5 s gives 180. If the
        // difference or seconds is not positive, targetValue still changes, but speed and moving
        // keep their previous values.
        float difference = GameUtil.angleDifference(angle, value);

        targetValue = angle;

        if (difference > 0 && seconds > 0) {
            speed = difference / seconds;
            moving = true;
        }

        // Fixed speed for the charge type
        if (type == TYPE_CHARGE) {
            speed = 40.0f;
        }
    }

    /**
     * Aims the charge bar at the specified (x, y) position within the specified
     * number of seconds.
     */
    public void aimAt(float targetX, float targetY, float seconds) {
        // The angle is measured from the base sprite's position, so layout must run first.
        float angle = 180 - GameUtil.angleTo(rootSprite.x, rootSprite.y, targetX, targetY);

        setTargetAngle(angle, seconds);
    }

    /**
     * Specifies where the charge widgets should be drawn based on the position
     * and size of the bar.
     * Expects the position to be the center of the charge rotation.
     */
    public void layout(float x, float y, float height, float laneWidth, float areaHeight) {
        // Width follows the region's aspect for the given height. The centered offset makes the
        // base rotate about (x, y). The fill sizes below use owner.areaHeight and owner.laneWidth.
        float width = GameUtil.widthForHeight(rootSprite.region, height);
        rootSprite.width = width;
        rootSprite.height = height;
        rootSprite.setOffset(width / 2.0f, height / 2.0f);
        rootSprite.x = x;
        rootSprite.y = y;

        if (type == TYPE_BASIC) {
            fillSprite.height = owner.areaHeight * 1.2f;
            fillSprite.width = fillSprite.height * 0.45f;
            // The pivot sits beyond the fill's full height by 10% of the base height, so the fill
            // swings around (x, y) instead of its own center.
            fillSprite.setOffset(fillSprite.width / 2.0f, fillSprite.height + (rootSprite.height * 0.1f));
        } else if (type == TYPE_CHARGE) {
            // This is the diagonal of the area. Heights of 300 and 400 give 500.
            float glowHeight = (float)Math.sqrt((owner.areaHeight * owner.areaHeight) +
                    (owner.laneWidth * owner.laneWidth));

            fillSprite.height = glowHeight;
            fillSprite.width = owner.areaHeight * 0.1f;
            fillSprite.setOffset(fillSprite.width / 2.0f, fillSprite.height + (rootSprite.height * 0.3f));
            flashSprite.height = fillSprite.height;
            flashSprite.width = fillSprite.width * 3.0f;
            flashSprite.setOffset(flashSprite.width / 2.0f, flashSprite.height + (rootSprite.height * 0.3f));
            flashSprite.x = x;
            flashSprite.y = y;
        }
        // Both types place the fill at the base's pivot point.
        fillSprite.x = x;
        fillSprite.y = y;
    }

    /**
     * Draws the fill sprite with the highlight alpha.
     */
    public void drawHighlight(SpriteBatch batch) {
        if (visible && enabled && highlighted) {
            // Alpha is reapplied on every draw because drawGlow draws the same fill with
            // targetAlpha.
            fillSprite.setAlpha(alpha);
            fillSprite.draw(batch);
        }
    }

    /**
     * Draws the base.
     */
    public void drawBase(SpriteBatch batch) {
        if (visible) {
            rootSprite.draw(batch);
        }
    }

    /**
     * Draws the flash and the active fill sprite.
     */
    public void drawGlow(SpriteBatch batch) {
        if (visible) {
            if (charged) {
                // The flash still shows on a disabled bar while the owner is swapping.
                if (owner.swapping || enabled) {
                    flashSprite.draw(batch);
                }
            }
            if (enabled && active) {
                fillSprite.setAlpha(targetAlpha);
                fillSprite.draw(batch);
            }
        }
    }

    /**
     * Picks a random tint for the fill and flash sprites.
     */
    public void randomizeColors() {
        float[] mainTint = owner.game.assets.whiteTint;
        float[] altTint = null;
        int typeColor = owner.game.random.nextInt(0, 2);
        if (typeColor == 0) {
            altTint = owner.game.assets.paletteA;
        } else if (typeColor == 1) {
            altTint = owner.game.assets.paletteB;
        } else {
            altTint = owner.game.assets.paletteC;
        }
        fillSprite.setTint(altTint);
        flashSprite.setTint(altTint);
    }

    /**
     * Sets the internal angle and applies it as rotation to all sprites.
     */
    public void setAngle(float angle) {
        // Storing value here lets animate continue from an angle set directly.
        this.value = angle;
        fillSprite.setRotation(angle);
        rootSprite.setRotation(angle);
        flashSprite.setRotation(angle);
    }
}
