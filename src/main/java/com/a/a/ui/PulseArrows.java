/*
 * Animates two arrow images driven by a single phase. While the owner GameScreen2 is flashing,
 * update bounces the phase between 0 and 1; otherwise it eases the phase back to 0. layout turns
 * the phase into horizontal spread and opposite tilts. setBounds supplies the base point, spread
 * and sizes that layout reads, so it needs to run before the arrows sit in place, and draw shows
 * them only while visible is set.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

// Pair of mirrored arrows that swing apart and back while the owner is flashing.
class PulseArrows
{
    // 0 - 1.
    float phase;
    /**
     * Phase change per unit of delta; the constructor sets it between 3.5 and 7, and 7 is never
     * reached.
     */
    float speed;
    /**
     * True while the phase is rising toward 1; the phase starts falling whenever the flag is
     * false.
     */
    boolean reversing;

    final GameScreen2 owner;

    boolean visible;
    ImageWidget leftArrow;
    ImageWidget rightArrow;

    float baseX;
    float baseY;
    float spread;
    float height;

    public PulseArrows (GameScreen2 owner)
    {
        this.owner = owner;
        this.leftArrow = new ImageWidget(owner.game, owner.game.assets.arrowRegion, owner.game.assets.defaultColor);
        this.rightArrow = new ImageWidget(owner.game, owner.game.assets.arrowRegion, owner.game.assets.defaultColor);
        rightArrow.setFlip (true, false);
        // The random start phase and random speed keep separate instances from moving in lockstep.
        this.phase = owner.game.random.nextFloat();
        this.speed = 3.5f + 3.5f * owner.game.random.nextFloat();
    }

    // Positions and rotates both arrows from the current phase.
    private void layout ()
    {
        // At phase 1 the arrows sit a full spread either side of baseX and tilt by 30 in opposite
        // directions; at phase 0 both sit on baseX with no tilt.
        leftArrow.x = baseX - spread * phase;
        rightArrow.x = baseX + spread * phase;

        leftArrow.y = baseY + height;
        rightArrow.y = leftArrow.y;

        leftArrow.setRotation (phase * 30);
        rightArrow.setRotation (phase * -30);
    }

    public void reset ()
    {
        phase = 0;
        layout();
    }

    public void update (float delta)
    {
        if (owner.flashing)
        {
            // Hitting either end clamps the phase and flips the direction, so each sweep stops
            // exactly at 0 or 1.
            if (reversing)
            {
                phase += speed * delta;
                if (phase >= 1)
                {
                    phase = 1;
                    reversing = false;
                }
            }
            else
            {
                phase -= speed * delta;
                if (phase <= 0)
                {
                    phase = 0;
                    reversing = true;
                }
            }
        }

        // Return to default state.
        else if (phase > 0)
        {
            phase -= speed * delta;
            if (phase <= 0) phase = 0;
        }
        layout();
    }

    // Layout within the given bounds.
    public void setBounds (float x, float y, float width, float height, float pointerX, float pointerY, float barRadius)
    {
        // Example for a 200 by 100 box: the arrows are 30 high, they sit at y plus 70, which is
        // baseY plus the 45 lift, and they are centred on x plus 100 with a spread of 80. The
        // centre offset makes the rotation pivot on each arrow's middle.
        float baseSize = 0.30f * height;
        float adjustedHeight = baseSize;
        float adjustedWidth = GameUtil.widthForHeight(owner.game.assets.arrowRegion, adjustedHeight);
        leftArrow.width = adjustedWidth;
        leftArrow.height = adjustedHeight;
        leftArrow.setOffset(adjustedWidth / 2, adjustedHeight / 2);
        rightArrow.width = adjustedWidth;
        rightArrow.height = adjustedHeight;
        rightArrow.setOffset (adjustedWidth / 2, adjustedHeight / 2);
        baseY = y + 0.25f * height;
        this.height = 0.45f * height;

        baseX = x + width / 2;
        spread = 0.40f * width;
        layout();
    }

    public void draw (SpriteBatch batch)
    {
        if (visible)
        {
            leftArrow.draw(batch);
            rightArrow.draw(batch);
        }
    }

}
