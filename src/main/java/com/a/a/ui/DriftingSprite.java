/*
 * Moves a sprite leftward across the main frame at a random speed. Once it has fully left on the
 * left, it restarts just past the right edge with a new random image, size and height. reset
 * scatters the first start across the width, update moves it each frame, and draw renders it.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

class DriftingSprite
{
    final GameScreen3 screen;
    ImageWidget sprite;
    /**
     * Horizontal speed in units per second; it is negative, so x decreases.
     */
    float velocity;

    public DriftingSprite(final GameScreen3 screen) {
        this.screen = screen;
        this.sprite = new ImageWidget(screen.game, screen.game.theme.driftRegion, screen.game.theme.baseColor);
    }

    /**
     * Re-rolls image, speed, size and height, and sets x to the right edge.
     */
    private void randomizePosition() {
        final int randomInt = this.screen.game.random.randomInt(0, 3);
        if (randomInt == 0) {
            this.sprite.setRegion(this.screen.game.theme.spriteA);
        }
        else if (randomInt == 1) {
            this.sprite.setRegion(this.screen.game.theme.spriteB);
        }
        else if (randomInt == 2) {
            this.sprite.setRegion(this.screen.game.theme.spriteC);
        }
        else if (randomInt == 3) {
            this.sprite.setRegion(this.screen.game.theme.spriteD);
        }
        // If randomFloat returns 0 to 1, the speed lies between -150 and -450.
        this.velocity = -150.0f - this.screen.game.random.randomFloat() * 3.0f * 100.0f;
        // Height is 2.5% to 7.5% of the main frame's height, and width is 25% to 100% of its
        // width.
        final float height = this.screen.mainFrame.height * 0.025f + this.screen.game.random.randomFloat() * 0.05f * this.screen.mainFrame.height;
        final float width = this.screen.mainFrame.width * 0.25f + this.screen.game.random.randomFloat() * 0.75f * this.screen.mainFrame.width;
        final float sizeScale = GameUtil.sizeScale;
        // Simplifies to mainFrame.y + (mainFrame.height − height) × r. With mainFrame height 400 and sprite
        // height 20, y lies between mainFrame.y and mainFrame.y + 380, so the sprite stays inside it.
        final float y = this.screen.mainFrame.y + height / 2.0f + (this.screen.mainFrame.height - height) * this.screen.game.random.randomFloat() - height / 2.0f;
        // Start just past the right edge.
        this.sprite.x = sizeScale;
        this.sprite.y = y;
        this.sprite.width = width;
        this.sprite.height = height;
    }

    public void reset() {
        this.randomizePosition();
        // Overrides the right-edge start with a random x between -width and sizeScale, so sprites
        // do not all enter together.
        this.sprite.x = -this.sprite.width + (this.sprite.width + GameUtil.sizeScale) * this.screen.game.random.randomFloat();
    }

    public void update(final float delta) {
        this.sprite.x += this.velocity * delta;
        // Re-rolls only once the right edge has passed x = 0, meaning the sprite is fully
        // off-screen.
        if (this.sprite.x < -this.sprite.width) {
            this.randomizePosition();
        }
    }

    public void draw(final SpriteBatch batch) {
        this.sprite.draw(batch);
    }
}
