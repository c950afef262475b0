/*
 * A quick glow that rises and fades: reset places it with a delay and size, and once the delay
 * ends update moves it up in y at 160 units per second. The field named rotation serves as the
 * sprite scale; it grows from 0.5 at 2 per second until it reaches 1 after 0.25 s, then alpha
 * drops from 1 at 3 per second and the effect finishes after about another 0.33 s. draw renders
 * glowRegion as a centred square of side scale, times that factor.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;

public class Sparkle extends Effect {

    float scale;
    private float alpha;
    private Sprite region;
    private float posX;
    private float posY;
    private float delay;
    private boolean growing;
    private float rotation;

    Game game;

    public Sparkle(Game game) {
        this.game = game;
    }


    @Override
    public void rescale(float oldWidth, float newWidth) {
        posX = (posX - (oldWidth / 2)) * (newWidth / oldWidth) + (newWidth / 2);
    }

    public void reset(float startX, float startY, float startDelay, float startScale) {
        growing = true;
        finished = false;
        alpha = 1.0f;
        region = game.assets.glowRegion;
        posX = startX;
        posY = startY;
        delay = startDelay;
        scale = startScale;
        rotation = 0.5f;
    }

    @Override
    public void update(float dt) {
        if (delay > 0) {
            delay -= dt;
            return;
        }

        posY += 160 * dt;
        if (growing) {
            rotation += 2 * dt;
            if (rotation >= 1) {
                growing = false;
            }
        } else {
            alpha -= 3 * dt;
            if (alpha <= 0) {
                alpha = 0;
                finished = true;
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        if (delay > 0) {
            return;
        }
        region.setSize(scale, scale);
        region.setOrigin(region.getWidth() / 2, region.getHeight() / 2);
        // rotation is applied as the uniform scale, so the glow is drawn at 0.75 × scale halfway
        // through its growth.
        region.setScale(rotation);
        game.assets.drawRegion(region, batch,
                posX - region.getOriginX(),
                posY - region.getOriginY(),
                alpha, game.assets.defaultColors, false
        );
    }
}
