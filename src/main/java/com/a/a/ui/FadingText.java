/*
 * A single value, progress, is both the fade state and the label's alpha. show starts a cycle,
 * update advances it from the frame delta, and draw shows the label only while it is visible and
 * no delay remains.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.a.a.widget.ScrollingLabel;

/**
 * A label that waits for a delay, fades in, has the battle screen refresh its controls, then fades
 * back out and hides.
 */
class FadingText
{
    final GameScreen3 screen;
    ScrollingLabel label;
    boolean fadingIn;
    float delay;
    float progress;
    boolean visible;
    float speed;

    public FadingText(final GameScreen3 screen) {
        this.screen = screen;
        // At 0.75 per second, each fade takes 1/0.75, about 1.33 seconds.
        this.speed = 0.75f;
        this.label = new ScrollingLabel(screen.game, screen.game.fonts.smallFont, screen.game.theme.baseColor, 0, 1.0f, 1, 0);
        this.reset();
    }

    public void reset() {
        this.visible = false;
        this.fadingIn = false;
        this.label.setAlpha(0.0f);
        this.progress = 0.0f;
        this.delay = 0.0f;
    }

    public void update(final float delta) {
        // The delay is counted down first; the time that takes it below zero is not carried into
        // the fade.
        if (this.delay > 0.0f) {
            this.delay -= delta;
        }
        else if (this.fadingIn) {
            this.progress += this.speed * delta;
            if (this.progress >= 1.0f) {
                this.progress = 1.0f;
                this.fadingIn = false;
                // Runs once per cycle, on the frame progress reaches 1; since fadingIn is now
                // false, the following frames fade out.
                this.screen.refreshControls();
            }
            this.label.setAlpha(this.progress);
        }
        else if (this.progress > 0.0f) {
            this.progress -= this.speed * delta;
            if (this.progress <= 0.0f) {
                this.progress = 0.0f;
                this.visible = false;
            }
            this.label.setAlpha(this.progress);
        }
    }

    public void draw(final SpriteBatch batch) {
        if (this.visible && !(this.delay > 0.0f)) {
            this.label.draw(batch);
        }
    }

    /**
     * progress is not reset, so calling show during a fade-out resumes fading in from the current
     * alpha.
     */
    public void show(final String text, final float delay) {
        this.delay = delay;
        this.label.setText(text);
        this.fadingIn = true;
        this.visible = true;
    }
}
