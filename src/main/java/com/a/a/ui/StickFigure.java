/*
 * Animates a figure built from six image widgets: head, body, two arms and two legs. place sizes
 * and positions every part from a head position. It also sets swing, which rotateLimbs uses to
 * hang each arm off its leg, so place should run before update. update turns each limb toward a
 * random target angle, moves the arms after the legs and rocks the body back and forth. Nothing is
 * drawn while visible is false, which is its initial value.
 */
package com.a.a.ui;

import com.a.a.widget.ImageWidget;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Represents a stick figure that dances around.
 */
class StickFigure {

    final GameScreen owner;

    // Widgets
    ImageWidget head;
    ImageWidget body;
    ImageWidget leftArm;
    ImageWidget rightArm;
    ImageWidget leftLeg;
    ImageWidget rightLeg;
    boolean visible;
    float swing;
    final float width;
    final float height;
    /**
     * Two-element scratch buffer for an x, y pair, reused for both arms.
     */
    float[] angles;
    private float leftLegTarget;
    private float rightLegTarget;
    private float leftArmTarget;
    private float rightArmTarget;
    private boolean growing;
    /**
     * Body rotation, moved by 20 per second back and forth between about -10 and 10.
     */
    private float bobOffset;

    public StickFigure(GameScreen owner) {
        this.owner = owner;
        width = 20.0f;
        height = 20.0f;
        growing = true;
        bobOffset = 0;
        angles = new float[2];
        head = new ImageWidget(owner.game, owner.game.assets.headRegion,
                owner.game.assets.whiteTint);
        body = new ImageWidget(owner.game, owner.game.assets.bodyRegion,
                owner.game.assets.whiteTint);
        leftArm = new ImageWidget(owner.game, owner.game.assets.leftArmRegion,
                owner.game.assets.whiteTint);
        rightArm = new ImageWidget(owner.game, owner.game.assets.rightArmRegion,
                owner.game.assets.whiteTint);
        leftLeg = new ImageWidget(owner.game, owner.game.assets.legRegion,
                owner.game.assets.whiteTint);
        rightLeg = new ImageWidget(owner.game, owner.game.assets.legRegion,
                owner.game.assets.whiteTint);
        // The right leg uses the same region as the left, flipped horizontally.
        rightLeg.setFlip(true, false);
    }

    /**
     * Places the arms at an offset from the legs along their rotation.
     */
    private void rotateLimbs() {
        // Left arm follows the end of the left leg
        angles[0] = leftLeg.x;
        angles[1] = leftLeg.y;
        // The arm is placed swing units from the leg's position, pointing opposite the leg's
        // rotation. place sets swing to 80% of the leg height.
        GameUtil.offsetByAngle(angles, angles, swing, leftLeg.rotation + 180.0f);
        leftArm.x = angles[0];
        leftArm.y = angles[1];

        // Right arm follows the end of the right leg
        angles[0] = rightLeg.x;
        angles[1] = rightLeg.y;
        GameUtil.offsetByAngle(angles, angles, swing, rightLeg.rotation + 180.0f);
        rightArm.x = angles[0];
        rightArm.y = angles[1];
    }

    /**
     * Animates the dancing figure.
     */
    public void update(float delta) {
        // Each limb turns toward its target at speed 20. A new random target from nextInt(0, 180)
        // is drawn only on a frame where the rotation already equals the target exactly.
        if (leftLeg.rotation != leftLegTarget) {
            leftLeg.rotation = GameUtil.approachAngle(leftLeg.rotation, leftLegTarget, 20.0f, delta);
        } else {
            leftLegTarget = owner.game.random.nextInt(0, 180);
        }
        if (rightLeg.rotation != rightLegTarget) {
            rightLeg.rotation = GameUtil.approachAngle(rightLeg.rotation, rightLegTarget, 20.0f, delta);
        } else {
            // The right leg's target is negated, so it swings on the opposite side from the left
            // leg.
            rightLegTarget = -owner.game.random.nextInt(0, 180);
        }
        if (leftArm.rotation != leftArmTarget) {
            leftArm.rotation = GameUtil.approachAngle(leftArm.rotation, leftArmTarget, 20.0f, delta);
        } else {
            leftArmTarget = owner.game.random.nextInt(0, 180);
        }
        if (rightArm.rotation != rightArmTarget) {
            rightArm.rotation = GameUtil.approachAngle(rightArm.rotation, rightArmTarget, 20.0f, delta);
        } else {
            rightArmTarget = owner.game.random.nextInt(0, 180);
        }
        // The arms are repositioned after the legs turn, so they follow this frame's leg rotation.
        rotateLimbs();
        if (growing) {
            // The direction flips only once the offset passes 10 or -10, so it can overshoot by up
            // to one step: with delta 0.1 the step is 2, and 9 becomes 11 before turning back.
            bobOffset = bobOffset + (20.0f * delta);
            if (bobOffset > 10.0f) {
                growing = false;
            }
        } else {
            bobOffset = bobOffset - (20.0f * delta);
            if (bobOffset < -10.0f) {
                growing = true;
            }
        }
        body.setRotation(bobOffset);
    }

    /**
     * Lays out the figure widgets.
     */
    public void place(float x, float y, float height, float width, float swing) {
        // With height 100, arms and legs are capped at 30 high and the body at 40; each offset
        // below is computed from the sizes setMaxSize leaves.
        float armWidth = height * 0.3f;
        float legHeight = height * 0.3f;

        head.setMaxSize(width, height);
        body.setMaxSize(width, height * 0.4f);
        leftArm.setMaxSize(width, armWidth);
        rightArm.setMaxSize(width, armWidth);
        leftLeg.setMaxSize(width, legHeight);
        rightLeg.setMaxSize(width, legHeight);
        // A head offset of half its width makes head.x the head's horizontal center, from which
        // the body and legs are placed.
        head.setOffset(head.width / 2.0f, 0);
        head.x = x;
        head.y = y;
        body.setOffset(body.width / 2.0f, body.height * 0.3f);
        body.x = head.x;
        body.y = head.y + (head.height * 0.95f);
        rightArm.setOffset(rightArm.width * 0.5f, rightArm.height * 0.9f);
        leftArm.setOffset(leftArm.width * 0.3f, leftArm.height * 0.9f);
        rightLeg.setOffset(rightLeg.width * 0.5f, rightLeg.height * 0.9f);
        leftLeg.setOffset(leftLeg.width * 0.5f, leftLeg.height * 0.9f);

        // Position legs relative to the head
        this.swing = rightLeg.height * 0.8f;
        // The left leg sits 0.27 head widths right of that center and the right leg 0.25 left of
        // it, at 0.9 and 0.92 of the head height from head.y; for a 20-wide head that is head.x +
        // 5.4 and head.x - 5.
        leftLeg.x = head.x + (head.width * 0.27f);
        leftLeg.y = head.y + (head.height * 0.9f);
        rightLeg.x = head.x - (head.width * 0.25f);
        rightLeg.y = head.y + (head.height * 0.92f);

        // Calling rotateLimbs here places the arms even before the first update.
        rotateLimbs();
    }

    /**
     * Draws the stick figure.
     */
    public void draw(SpriteBatch batch) {
        if (visible) {
            // Draw back first
            rightLeg.draw(batch);
            leftLeg.draw(batch);

            // Draw the rest of the figure
            head.draw(batch);
            body.draw(batch);
            leftArm.draw(batch);
            rightArm.draw(batch);
        }
    }
}
