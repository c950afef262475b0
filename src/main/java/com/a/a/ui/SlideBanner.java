/*
 * Slides a number across the screen once. show sets the text, alignment and start edge; update
 * moves it by speed × GameUtil.sizeScale per second and hides it once the text has fully passed
 * the far edge; stop ends the run early. draw renders only while visible.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ScrollingLabel;

class SlideBanner
{
    final GameScreen3 screen;
    ScrollingLabel label;
    boolean active;
    float speed;
    boolean visible;
    boolean slidingIn;
    float margin;

    public SlideBanner(final GameScreen3 screen) {
        this.screen = screen;
        this.speed = 0.75f;
        this.label = new ScrollingLabel(screen.game, screen.game.fonts.smallFont, screen.game.theme.baseColor, 0, 1.0f, 1, 0);
    }

    public void stop() {
        this.active = false;
        this.visible = false;
    }

    public void update(final float delta) {
        if (this.active) {
            if (this.slidingIn) {
                final ScrollingLabel label = this.label;
                // The rightward run ends at sizeScale plus margin, so all of the text has left
                // first. Example: with sizeScale 800 and margin 100 it moves 600 per second and
                // ends after 900 units, which is 1.5 seconds.
                label.drawX += this.speed * GameUtil.sizeScale * delta;
                if (this.label.drawX > GameUtil.sizeScale + this.margin) {
                    this.active = false;
                    this.visible = false;
                }
            }
            else {
                final ScrollingLabel label2 = this.label;
                // The leftward run starts at sizeScale and ends once drawX falls below -margin.
                label2.drawX -= this.speed * GameUtil.sizeScale * delta;
                if (this.label.drawX < -this.margin) {
                    this.active = false;
                    this.visible = false;
                }
            }
            // Applied after each move so that the label's drawn position follows drawX.
            this.label.applyLayout(false);
        }
    }

    public void show(final int value, final boolean slidingIn) {
        this.visible = true;
        if (!slidingIn) {
            // alignX is 8 for the leftward run and 16 for the rightward run.
            this.label.alignX = 8;
        }
        else {
            this.label.alignX = 16;
        }
        this.label.setText(new StringBuilder(String.valueOf(value)).toString());
        // Measured after setText so that the margin matches the new text.
        this.margin = this.label.measureTextWidth();
        this.active = true;
        if (!slidingIn) {
            this.slidingIn = false;
            this.label.drawX = GameUtil.sizeScale;
        }
        else {
            this.slidingIn = true;
            this.label.drawX = 0.0f;
        }
        this.label.applyLayout(false);
    }

    public void draw(final SpriteBatch batch) {
        if (this.visible) {
            this.label.draw(batch);
        }
    }
}
