/*
 * A short-lived pulsing sprite: spawn sets its start point, size and delay and rolls its rise
 * speed, hold time and flicker rate. Once the delay has run out, update swings scaleX between 0
 * and 1, ramps intensity to 1 in 0.5 s, holds it for the 1 to 2 s timer, then lowers it to 0 in
 * 0.5 s and marks it finished, while moving it up in y at a constant speed. draw renders
 * pulseRegion as a centred square of side scaleBase, squeezed on x by scaleX, with intensity as
 * alpha.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;

public class Pulsar extends Effect {


    float timer;
    float scaleBase;
    boolean growing;
    float scaleX;
    /**
     * When true scaleX is climbing to 1; when false it is falling to 0, at the rate held in speed.
     */
    boolean shrinking;
    float speed;
    private float intensity;
    private Sprite region;
    private float posX;
    private float posY;
    private float velX;
    private float velY;
    private float delay;

    Game game;

    public Pulsar(Game game) {
        this.game = game;
    }


    @Override
    public void rescale(float oldWidth, float newWidth) {
        posX = (posX - (oldWidth / 2)) * (newWidth / oldWidth) + (newWidth / 2);
    }

    public void spawn(float startX, float startY, float startScale, float startDelay) {
        intensity = 0;
        region = game.assets.pulseRegion;
        posX = startX;
        posY = startY;
        velX = 0;
        delay = startDelay;
        scaleBase = startScale;
        finished = false;
        growing = true;
        // Rise speed is 2 to 4 × startScale per second, and the flicker rate is 0 to 2 per second.
        velY = startScale * 2 + game.random.nextFloat() * startScale * 2;
        shrinking = false;
        timer = 1 + game.random.nextFloat() * 1;
        scaleX = game.random.nextFloat();
        speed = game.random.nextFloat() * 2;
        intensity = 0;
    }

    @Override
    public void update(float dt) {
        if (delay > 0) {
            delay -= dt;
            return;
        }

        if (shrinking) {
            scaleX += speed * dt;
            if (scaleX >= 1) {
                shrinking = false;
                scaleX = 1;
            }
        } else {
            scaleX -= speed * dt;
            if (scaleX <= 0) {
                shrinking = true;
                scaleX = 0;
            }
        }

        if (growing) {
            intensity += 2 * dt;
            if (intensity >= 1) {
                growing = false;
                intensity = 1;
            }
        } else if (timer > 0) {
            timer -= dt;
        } else if (intensity > 0) {
            intensity -= 2 * dt;
            if (intensity < 0) {
                intensity = 0;
                finished = true;
            }
        }
        posX += velX * dt;
        posY += velY * dt;
    }

    @Override
    public void draw(SpriteBatch batch) {
        if (delay > 0) {
            return;
        }

        region.setSize(scaleBase, scaleBase);
        region.setOrigin(region.getWidth() / 2, region.getHeight() / 2);
        region.setScale(scaleX, 1);
        region.setRotation(0);

        game.assets.drawRegion(region, batch,
                posX - region.getOriginX(),
                posY - region.getOriginY(),
                intensity, game.assets.defaultColors, false
        );
    }
}
