/*
 * Plays a short splash at a unit. attachTo fixes the color, anchor and height, and setup picks one
 * of the splash sprites, a random mirror and a starting alpha. update raises alpha toward
 * fadeTarget, grows scale from 0.1 to 1, holds for lifeTimer, then calls setup again for the next
 * stage; after the stage-3 hold it sets finished. attachTo must run before update or drawOverlay,
 * because setup is what assigns texture.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.Unit;

public class Splash extends Effect {

    int variant;
    float[] colors;
    float scale;
    private int stage;
    boolean growing;
    float spriteWidth;
    float spriteHeight;
    float lifeTimer;
    private Sprite texture;
    private float posX;
    private float posY;
    private float alphaLevel;
    float fadeTarget;
    float fadeSpeed;
    boolean flipped;
    Game game;

    public Splash(Game c) {
        this.stage = 0;
        this.game = c;
        this.persistent = true;
    }

    private void setup() {



        int t = game.random.nextInt(0, 3);
        if (t == 0) texture = game.assets.splashSprite1;
        else if (t == 1) {
            texture = game.assets.splashSprite2;
        } else if (t == 2) {
            texture = game.assets.splashSprite3;
        } else {
            texture = game.assets.splashSprite4;
        }

        flipped = game.random.nextInt(0, 1) == 0;

        alphaLevel = 0.2f + (0.2f * game.random.nextFloat());
        growing = true;
        this.scale = 0.1f;
        lifeTimer = 0.15f;
        spriteWidth = GameUtil.widthForHeight(texture, spriteHeight);

    }

    @Override
    public void update(float delta) {


        if (alphaLevel < fadeTarget) {
            alphaLevel += fadeSpeed * delta;
            if (alphaLevel > fadeTarget) {
                alphaLevel = fadeTarget;
            }
        }

        if (growing) {
            // scale grows 10 per second, so it climbs from 0.1 to 1 in 0.09 seconds before the
            // 0.15-second lifeTimer hold; each stage lasts about 0.24 seconds, and four stages
            // about 0.96 seconds.
            scale += (delta * 10f);
            if (scale > 1f) {
                growing = false;
                scale = 1f;
            }
        } else {

            lifeTimer -= delta;

            if (lifeTimer <= 0f) {

                if (stage >= 3) {
                    this.finished = true;
                } else {
                    stage++;
                    setup();
                }
            }
        }

    }

    @Override
    public void drawOverlay(SpriteBatch sb) {

        texture.setSize(spriteWidth, spriteHeight);

        texture.setOrigin(texture.getWidth()/2f,texture.getHeight());

        texture.setScale(scale,scale);


        GameUtil.setFlipXY(texture, flipped, false);

        game.assets.drawSprite(texture, sb, posX - texture.getOriginX(), posY - texture.getOriginY(), alphaLevel, colors, false);

    }

    @Override
    public void rescale(float f, float t) {
        float center = f / 2f;
        float fromCenter = posX - center;
        float scaleRatio = t / f;
        fromCenter *= scaleRatio;
        center = t / 2f;
        posX = (center + fromCenter);
    }

    @Override
    public void draw(SpriteBatch sb) {

    }

    /**
     * spriteHeight is 100 minus u.posY, which puts posY at 100 for any unit. The origin is the
     * sprite's top-centre, so u.posY 30 gives height 70 spanning y 30 to 100, and scaling pivots
     * at y 100. Types other than 0 and 1 leave colors unchanged.
     */
    public void attachTo(Unit u, int type) {

        variant = type;
        if (type == 0) {
            this.colors = game.assets.sparkColor;
        } else if (type == 1) {
            this.colors = game.assets.glowColor;
        }
        this.stage = 0;
        fadeTarget = 1f;
        fadeSpeed = 2f + (2f * game.random.nextFloat());
        posX = u.posX;
        finished = false;
        spriteHeight = 100f - u.posY;
        posY = u.posY + spriteHeight;
        setup();



    }


}
