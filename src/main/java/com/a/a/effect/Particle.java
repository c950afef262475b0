/*
 * Animates one sprite particle whose size, color, timing and motion are picked by an integer type
 * code. reset starts a free-standing particle at a point. attachTo binds it to a Unit, and
 * setupByType then seeds it from the unit's position and radius; the fields only hold a real setup
 * after one of these runs. update moves the particle, raises progress to peak, holds it there,
 * lowers it back to 0, and then either re-seeds it or sets finished. drawOverlay draws the
 * particle sprite, with an optional glow, centred on posX/posY, passing progress to drawSprite
 * along with color.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.widget.Unit;

public class Particle extends Effect {
    float height;
    public int type;
    Game context;
    /**
     * Centre of the particle; drawOverlay subtracts the sprite origin from these so the sprite is
     * centred here.
     */
    float posX, posY;
    float velocityX;
    float velocityY;
    /**
     * Per-second rate at which progress rises toward peak, and later the rate at which it falls
     * back to 0.
     */
    float growthRate;
    float width;
    /**
     * Seconds that progress stays at peak before falling; counted down only once growing has
     * ended.
     */
    float holdTime;
    /**
     * Current value between 0 and peak; it is handed to drawSprite each frame, and reaching 0 ends
     * a cycle.
     */
    float progress;
    float peak;
    /**
     * Per-second drop of color[1] during the fall phase; 0 keeps the color fixed.
     */
    float fadeRate;
    boolean growing;
    /**
     * Four-entry color passed to drawSprite; index 1 is the only entry update changes.
     */
    float[] color;
    /**
     * Seconds before the particle moves or draws; update counts it down by delta.
     */
    float startDelay;
    float sizeRate;
    /**
     * Unit the particle is attached to; null for particles started by reset, which makes them
     * finish after one cycle.
     */
    public Unit owner;
    float baseScale = 0.5f;
    /**
     * Added to velocityY per second; a negative value slows a positive velocityY and then reverses
     * it.
     */
    float gravity;
    boolean hasGlow;

    /**
     * Keeps the shared Game for its random source and assets; color is allocated once and
     * overwritten in place by every setup.
     */
    public Particle(Game gameUtil) {
        context = gameUtil;
        color = new float[4];
    }

    /**
     * Seeds the types that can restart themselves: 0 and 14 from the owner's position and radius,
     * 7 and 8 from random positions. Any other type falls through unchanged, so calling this for
     * it leaves the previous state as it was.
     */
    private void setupByType() {

        if (type == 0) {
            // Starts at the owner's centre as a square one diameter wide; radius 20 gives width
            // and height 40, and velocityY from 10 to 20 as the draw goes from 0 to 1.
            posX = owner.posX;
            posY = owner.posY;
            width = (owner.radius * 2.0f);
            height = width;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = 1.0f;
            // A draw of 0.5 makes color[1] 0.75, so fadeRate starts at four times that, 3.0.
            color[1] = 0.5f + (context.random.nextFloat() * 0.5f);
            color[2] = 0f;
            color[3] = 1.0f;
            fadeRate = color[1] * 4.0f;
            // Jitters fadeRate by a quarter of itself times a signed draw: 3.0 with a draw of 0.5
            // becomes 3.375, and with -0.5 it becomes 2.625.
            fadeRate += fadeRate * context.random.nextSignedFloat() * 0.25f;
            holdTime = 0.15f + (0.25f * context.random.nextFloat());
            peak = 1.0f;
            progress = 0f;
            growthRate = 1.0f + (1.0f * context.random.nextFloat());
            sizeRate = 2.0f + (2.0f * context.random.nextFloat());

            gravity = 0f;
            velocityX = 0;
            velocityY = (owner.radius*0.5f) + (owner.radius * 0.5f * context.random.nextFloat());

        }
        else if (type == 14) {
            // Same as type 0 except the first two channels swap roles, so color[1] is fixed at 1
            // and fadeRate is 4 before jitter.
            posX = owner.posX;
            posY = owner.posY;
            width = (owner.radius * 2.0f);
            height = width;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = 0.5f + (context.random.nextFloat() * 0.5f);
            color[1] = 1.0f;
            color[2] = 0f;
            color[3] = 1.0f;
            fadeRate = color[1] * 4.0f;
            fadeRate += fadeRate * context.random.nextSignedFloat() * 0.25f;
            holdTime = 0.15f + (0.25f * context.random.nextFloat());
            peak = 1.0f;
            progress = 0f;
            growthRate = 1.0f + (1.0f * context.random.nextFloat());
            sizeRate = 2.0f + (2.0f * context.random.nextFloat());

            gravity = 0f;
            velocityX = 0;
            velocityY = (owner.radius * 0.5f) + (owner.radius * 0.5f * context.random.nextFloat());

        }
        else if(type==7)
        {
            // Fixed 100-unit square with a slow fade (fadeRate equals color[1], 0.25 to 0.5 before
            // jitter) and a longer hold; its position is drawn again on every restart, so it
            // reappears elsewhere.
            width =100;
            height = width;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = 1.0f;
            color[1] = 0.25f + (context.random.nextFloat() * 0.25f);
            color[2] = 0f;
            color[3] = 1.0f;
            fadeRate = color[1] * 1.0f;
            fadeRate += fadeRate * context.random.nextSignedFloat() * 0.25f;
            holdTime = 0.55f + (1.25f * context.random.nextFloat());
            peak = 1.0f;
            progress = 0f;
            growthRate = 1.0f + (1.0f * context.random.nextFloat());
            sizeRate = 0.5f + (0.5f * context.random.nextFloat());

            // Both velocities use unsigned draws, so this type only drifts toward increasing x and
            // y.
            velocityX = 50 * context.random.nextFloat();
            velocityY = 50 * context.random.nextFloat();

            // x is drawn across GameUtil.sizeScale and y across 0 to 100.
            posX = GameUtil.sizeScale * context.random.nextFloat();
            posY = 100 * context.random.nextFloat();
        }
        else if(type ==8)
        {
            // Tall narrow shape: a height draw of 0.5 gives 150, and a width draw of 0.5 then
            // gives 150 × 0.375 = 56.25.
            height =100 + (100*context.random.nextFloat());
            width = height * (0.25f + (context.random.nextFloat() * 0.25f));
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = 1.0f;
            color[1] = 0.25f + (context.random.nextFloat() * 0.25f);
            color[2] = 0f;
            color[3] = 1.0f;
            fadeRate = color[1] * 1.0f;
            fadeRate += fadeRate * context.random.nextSignedFloat() * 0.25f;
            holdTime = 0.55f + (1.25f * context.random.nextFloat());
            // Unlike type 7, peak is drawn here, so growth stops somewhere between half and full
            // progress.
            peak = 0.5f + (context.random.nextFloat() * 0.5f);
            progress = 0f;
            growthRate = 1.0f + (1.0f * context.random.nextFloat());
            sizeRate = 0.5f + (0.5f * context.random.nextFloat());

            velocityX = 0;
            // The multiplication binds before the addition, so this is 50 plus half of 100 × draw:
            // a draw of 0.4 gives 70.
            velocityY = 50 + (100 * context.random.nextFloat()) * 0.5f;

            posX = GameUtil.sizeScale * context.random.nextFloat();
            // Puts the centre half a height below 0, so the sprite's top edge starts at y = 0.
            posY = -height/2;

        }



    }

    @Override
    public void update(float delta) {
        // Nothing moves or changes while startDelay is positive; the frame that takes it to 0 or
        // below still does no other work, so motion starts on the next frame.
        if (startDelay > 0f) {
            startDelay -= delta;
        } else {

            // Gravity is applied before the position step, so this frame's move already uses the
            // new velocity; with gravity -50 and velocityY 60, velocityY reaches 0 after 1.2
            // seconds.
            velocityY += gravity * delta;

            posX += velocityX * delta;
            posY += velocityY * delta;

            // Growth phase: progress rises at growthRate and is clamped to peak; growthRate 1.5
            // with peak 1 takes about 0.67 seconds.
            if (growing) {
                progress += (growthRate * delta);

                if (progress >= peak) {
                    progress = peak;
                    growing = false;
                }
            } else {


                // Hold phase first uses up holdTime; only then does progress fall, at the same
                // growthRate it rose with.
                if (holdTime > 0f) {
                    holdTime -= delta;
                } else {
                    progress -= (growthRate * delta);
                    // color[1] falls by fadeRate per second and is clamped at 0; once it is 0 the
                    // subtraction is skipped.
                    if (color[1] > 0) {
                        color[1] -= fadeRate * delta;
                        if (color[1] < 0) color[1] = 0;
                    }

                    // End of a cycle. Types 7 and 8 always re-seed, so they never finish on their
                    // own. Other types re-seed only while the owner is resting with sprites, or is
                    // active and attacking without sprites; in every other case, including a null
                    // owner after reset, finished is set.
                    if (progress <= 0) {
                        if (type != 7 && type != 8) {
                            if (owner != null && owner.member.isResting && owner.hasSprites) {
                                setupByType();
                            } else if (owner != null && owner.attacking && !owner.hasSprites && owner.active) {
                                setupByType();
                            } else {
                                finished = true;
                            }
                        }
                        else
                        {
                            setupByType();
                        }


                    }

                }
            }
        }

    }

    /**
     * Maps posX from a width of f to a width of t, keeping its offset from the centre
     * proportional: f 800, t 400 and posX 600 give an offset of 200, halved to 100, around the new
     * centre 200, so posX becomes 300. posY is left as is.
     */
    @Override
    public void rescale(float f, float t) {
        float center = f / 2f;
        float fromCenter = posX - center;
        float scaleRatio = t / f;
        fromCenter *= scaleRatio;
        center = t / 2f;
        posX = (center + fromCenter);
    }

    /**
     * Starts a free-standing particle at (x, y) after startDelay seconds. Owner, glow, gravity and
     * growing are cleared first. Types not listed below keep their earlier size, color, rates and
     * progress, and start with growing false, so they go straight to the hold and fall phases.
     */
    public void reset(float x, float y, float startDelay, int type) {

        this.hasGlow = false;

        this.finished = false;
        this.startDelay = startDelay;
        this.growing = false;
        this.owner = null;
        this.type = type;
        gravity = 0;
        posX = x;
        posY = y;
        // fadeRate is 8 × color[1], the fastest fade here: color[1] of 0.4 gives 3.2 before
        // jitter, which empties the channel in about 0.125 seconds of falling.
        if (type == 1) {
            width = 100f;
            height = width;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = 1.0f;
            color[1] = 0.25f + (context.random.nextFloat() * 0.25f);
            color[2] = 0f;
            color[3] = 1.0f;
            fadeRate = color[1] * 8.0f;
            fadeRate += fadeRate * context.random.nextSignedFloat() * 0.25f;
            holdTime = 0.15f + (0.25f * context.random.nextFloat());
            peak = 1.0f;
            progress = 0f;
            growthRate = 1.0f + (1.0f * context.random.nextFloat());
            sizeRate = 2.0f + (2.0f * context.random.nextFloat());

            velocityX = 0;
            // Constant velocityY of 160 with no gravity.
            velocityY = 160;

        } else if (type == 7 || type == 8) {


            // setupByType seeds these two types and replaces x and y with random positions.
            setupByType();

        } else if (type == 16) {
            // Stationary 40-unit particle; color[1] is fixed at 1, so fadeRate is 4 before jitter.
            posX = x;
            posY = y;
            width = 40;
            height = width;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = 0.5f + (context.random.nextFloat() * 0.5f);
            color[1] = 1;
            color[2] = 0;
            color[3] = 1.0f;
            fadeRate = color[1] * 4.0f;
            fadeRate += fadeRate * context.random.nextSignedFloat() * 0.25f;
            holdTime = 0.15f + (0.25f * context.random.nextFloat());
            peak = 1.0f;
            progress = 0f;
            growthRate = 1.0f + (1.0f * context.random.nextFloat());
            sizeRate = 2.0f + (2.0f * context.random.nextFloat());

            gravity = 0;
            velocityX = 0;
            velocityY = 0;
        } else if (type == 13) {
            // 125 plus 50 times a signed draw; a draw of -0.5 gives 100.
            width = 125+(context.random.nextSignedFloat()*50);
            height = width;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            // Only branch 0 fades; the other branches copy a theme color or white with fadeRate 0.
            int colorSelect = context.random.nextInt(0,3);

            if(colorSelect==0) {
                color[0] = 1.0f;
                color[1] = 0.25f + (context.random.nextFloat() * 0.25f);
                color[2] = 0f;
                color[3] = 1.0f;
                fadeRate = color[1] * 8.0f;
                fadeRate += fadeRate * context.random.nextSignedFloat() * 0.25f;
            }
            else if(colorSelect==1)
            {

                // The channels are copied into this particle's own array, so update's writes to
                // color[1] never touch the assets arrays.
                color[0] =   context.assets.mainColor[0];
                color[1] = context.assets.mainColor[1];
                color[2] = context.assets.mainColor[2];
                color[3] = 1;
                fadeRate = 0;

            }
            else if(colorSelect==2)
            {

                color[0] =   context.assets.highlightColor[0];
                color[1] = context.assets.highlightColor[1];
                color[2] = context.assets.highlightColor[2];
                color[3] = 1;
                fadeRate = 0;

            }
            else
            {
                color[0] = 1;
                color[1] = 1;
                color[2] = 1;
                color[3] = 1;
                fadeRate = 0;
            }
            holdTime = 0.55f + (1.25f * context.random.nextFloat());
            peak = 1.0f;
            progress = 0f;
            // growthRate of 2 to 2.5 reaches peak 1 in 0.4 to 0.5 seconds.
            growthRate = 2f + (0.5f * context.random.nextFloat());
            sizeRate = 2f + (0.5f * context.random.nextFloat());

            // velocityX can go either way, while velocityY uses an unsigned draw.
            velocityX = 15 * context.random.nextSignedFloat();
            velocityY = 20 * context.random.nextFloat();
        } else if (type == 12) {
            // 150-unit particle; the tinted branch scales each tintColor channel to between half
            // and all of its value: a channel of 0.8 with a draw of 0.5 becomes 0.6.
            width = 150f;
            height = width;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            int colorSele = context.random.nextInt(0, 1);
            if (colorSele == 0) {
                color[0] = (context.assets.tintColor[0]*0.5f)+(context.assets.tintColor[0]*0.5f*context.random.nextFloat());
                color[1] = (context.assets.tintColor[1]*0.5f)+(context.assets.tintColor[1]*0.5f*context.random.nextFloat());
                color[2] = (context.assets.tintColor[2]*0.5f)+(context.assets.tintColor[2]*0.5f*context.random.nextFloat());
                color[3] = 1;
            } else {
                color[0] = 1;
                color[1] = 1;
                color[2] = 1;
                color[3] = 1;
            }
            // fadeRate follows color[1], so the white branch starts at 1 before jitter.
            fadeRate = color[1] * 1.0f;
            fadeRate += fadeRate * context.random.nextSignedFloat() * 0.25f;
            holdTime = 0.55f + (1.25f * context.random.nextFloat());
            peak = 1.0f;
            progress = 0f;
            growthRate = 0.5f + (0.5f * context.random.nextFloat());
            sizeRate = 0.5f + (0.5f * context.random.nextFloat());

            velocityX = 50 * context.random.nextSignedFloat();
            velocityY = 50 * context.random.nextSignedFloat();
        } else if (type == 2) {
            // Quick stationary white flash with no fade and a 0.15-second hold; at growthRate 8 it
            // reaches full progress in 0.125 seconds.
            width = 125;
            height = 125;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = 1.0f;
            color[1] = 1.0f;
            color[2] = 1.0f;
            color[3] = 1.0f;
            fadeRate = 0f;
            holdTime = 0.15f;
            peak = 1.0f;
            progress = 0f;
            growthRate = 6f + (3f * context.random.nextFloat());
            sizeRate = 6f + (3f * context.random.nextFloat());

            velocityX = 0;
            velocityY = 0;
        } else if (type == 3) {
            // Types 3 and 10 set identical values: a 50-unit glowColor particle drifting
            // vertically at 50 times a signed draw.
            width = 50;
            height = 50f;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = context.assets.glowColor[0];
            color[1] = context.assets.glowColor[1];
            color[2] = context.assets.glowColor[2];
            color[3] = 1.0f;
            fadeRate = 0f;
            holdTime = 0.15f;
            peak = 1.0f;
            progress = 0f;
            growthRate = 2f + (2f * context.random.nextFloat());
            sizeRate = 2f + (2f * context.random.nextFloat());

            velocityX = 0;
            velocityY = 50 * context.random.nextSignedFloat();
        } else if (type == 11) {
            // Same as type 2 except that it takes sparkColor.
            width = 125;
            height = 125;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = context.assets.sparkColor[0];
            color[1] = context.assets.sparkColor[1];
            color[2] = context.assets.sparkColor[2];
            color[3] = 1.0f;
            fadeRate = 0f;
            holdTime = 0.15f;
            peak = 1.0f;
            progress = 0f;
            growthRate = 6f + (3f * context.random.nextFloat());
            sizeRate = 6f + (3f * context.random.nextFloat());

            velocityX = 0;
            velocityY = 0;
        } else if (type == 18) {
            // Same as type 9 except for the size, 35 instead of 125; setPosition also moves this
            // type.
            width = 35;
            height = 35;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = context.assets.mainColor[0];
            color[1] = context.assets.mainColor[1];
            color[2] = context.assets.mainColor[2];
            color[3] = 1.0f;
            fadeRate = 0f;
            holdTime = 0.15f;
            peak = 1.0f;
            progress = 0f;
            growthRate = 1f + (1f * context.random.nextFloat());
            sizeRate = 6f + (3f * context.random.nextFloat());

            velocityX = 0;
            velocityY = 0;
        } else if (type == 19) {
            // Smallest of the fixed-size types, 20 units, in accentColor; setPosition moves it
            // too.
            width = 20;
            height = 20;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = context.assets.accentColor[0];
            color[1] = context.assets.accentColor[1];
            color[2] = context.assets.accentColor[2];
            color[3] = 1.0f;
            fadeRate = 0f;
            holdTime = 0.15f;
            peak = 1.0f;
            progress = 0f;
            growthRate = 2f + (2f * context.random.nextFloat());
            sizeRate = 2f + (2f * context.random.nextFloat());

            velocityX = 0;
            velocityY = 50 * context.random.nextSignedFloat();
        } else if (type == 9) {
            width = 125;
            height = 125;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = context.assets.mainColor[0];
            color[1] = context.assets.mainColor[1];
            color[2] = context.assets.mainColor[2];
            color[3] = 1.0f;
            fadeRate = 0f;
            holdTime = 0.15f;
            peak = 1.0f;
            progress = 0f;
            growthRate = 1f + (1f * context.random.nextFloat());
            sizeRate = 6f + (3f * context.random.nextFloat());

            velocityX = 0;
            velocityY = 0;
        } else if (type == 10) {
            width = 50;
            height = 50;
            progress = 0f;
            peak = 1.0f;
            growing = true;
            color[0] = context.assets.glowColor[0];
            color[1] = context.assets.glowColor[1];
            color[2] = context.assets.glowColor[2];
            color[3] = 1.0f;
            fadeRate = 0f;
            holdTime = 0.15f;
            peak = 1.0f;
            progress = 0f;
            growthRate = 2f + (2f * context.random.nextFloat());
            sizeRate = 2f + (2f * context.random.nextFloat());

            velocityX = 0;
            velocityY = 50 * context.random.nextSignedFloat();
        } else if (type == 20) {
            // Small spark: size 5 plus 10 times a draw, with a random peak and negative gravity.
            // The local int named color shadows the field, so the array is written through
            // this.color.
            width = 5 + (context.random.nextFloat() * 10);
            height = width;
            progress = 0f;
            growing = true;
            int color = context.random.nextInt(0, 1);
            if (color == 0) {
                this.color[0] = context.assets.glowColor[0];
                this.color[1] = context.assets.glowColor[1];
                this.color[2] = context.assets.glowColor[2];
                this.color[3] = 1.0f;
            } else {
                this.color[0] = context.assets.mainColor[0];
                this.color[1] = context.assets.mainColor[1];
                this.color[2] = context.assets.mainColor[2];
                this.color[3] = 1.0f;
            }

            // The gentlest nonzero fade among the spark types.
            this.fadeRate = 0.5f;
            this.holdTime = 0.5f + (context.random.nextFloat() * 0.5f);
            // A draw of 0.5 gives peak 0.625, so progress tops out below 1 and the fall takes
            // 0.625 / growthRate seconds.
            this.peak = 0.25f + (context.random.nextFloat() * 0.75f);
            this.progress = 0f;
            this.growthRate = 2f + (2f * context.random.nextFloat());
            this.sizeRate = 2f + (2f * context.random.nextFloat());
            this.velocityX = 100 * context.random.nextSignedFloat();
            this.velocityY = 100 * context.random.nextFloat();
            this.gravity = -50;


        } else if (type == 4) {
            // Like type 20, but with a white alternative color, no fade and velocityX from 50
            // times a signed draw.
            width = 5 + (context.random.nextFloat() * 10);
            height = width;
            progress = 0f;
            growing = true;
            int color = context.random.nextInt(0, 1);
            if (color == 0) {
                this.color[0] = context.assets.glowColor[0];
                this.color[1] = context.assets.glowColor[1];
                this.color[2] = context.assets.glowColor[2];
                this.color[3] = 1.0f;
            } else {
                this.color[0] = 1;
                this.color[1] = 1;
                this.color[2] = 1;
                this.color[3] = 1.0f;
            }

            this.fadeRate = 0f;
            this.holdTime = 0.5f + (context.random.nextFloat() * 0.5f);
            this.peak = 0.25f + (context.random.nextFloat() * 0.75f);
            this.progress = 0f;
            this.growthRate = 2f + (2f * context.random.nextFloat());
            this.sizeRate = 2f + (2f * context.random.nextFloat());
            this.velocityX = 50 * context.random.nextSignedFloat();
            this.velocityY = 100 * context.random.nextFloat();
            this.gravity = -50;
        } else if (type == 15) {
            // Weaker gravity (-30) and lower speeds than types 4 and 20.
            width = 5 + (context.random.nextFloat() * 10);
            height = width;
            progress = 0f;
            growing = true;
            int color = context.random.nextInt(0, 1);
            if (color == 0) {
                this.color[0] = context.assets.mainColor[0];
                this.color[1] = context.assets.mainColor[1];
                this.color[2] = context.assets.mainColor[2];
                this.color[3] = 1.0f;
            } else {
                this.color[0] = 1;
                this.color[1] = 1;
                this.color[2] = 1;
                this.color[3] = 1.0f;
            }

            this.fadeRate = 0f;
            this.holdTime = 0.5f + (context.random.nextFloat() * 0.5f);
            this.peak = 0.25f + (context.random.nextFloat() * 0.75f);
            this.progress = 0f;
            this.growthRate = 2f + (2f * context.random.nextFloat());
            this.sizeRate = 1f + (1f * context.random.nextFloat());
            this.velocityX = 20 * context.random.nextSignedFloat();
            this.velocityY = 30 * context.random.nextFloat();
            this.gravity = -30;
        } else if (type == 17) {
            // Fades at 1 per second and is shifted by setPosition.
            width = 5 + (context.random.nextFloat() * 10);
            height = width;
            progress = 0f;
            growing = true;
            int color = context.random.nextInt(0, 1);
            if (color == 0) {
                this.color[0] = context.assets.mainColor[0];
                this.color[1] = context.assets.mainColor[1];
                this.color[2] = context.assets.mainColor[2];
                this.color[3] = 1.0f;
            } else {
                this.color[0] = context.assets.accentColor[0];
                this.color[1] = context.assets.accentColor[1];
                this.color[2] = context.assets.accentColor[2];
                this.color[3] = 1.0f;
            }

            this.fadeRate = 1f;
            this.holdTime = 0.5f + (context.random.nextFloat() * 0.5f);
            this.peak = 0.25f + (context.random.nextFloat() * 0.75f);
            this.progress = 0f;
            this.growthRate = 2f + (2f * context.random.nextFloat());
            this.sizeRate = 1f + (1f * context.random.nextFloat());
            this.velocityX = 30 * context.random.nextSignedFloat();
            this.velocityY = 30 * context.random.nextFloat();
            this.gravity = -50;
        } else if (type == 21) {
            // Three-way color choice: tint and highlight fade at 1 per second, and white does not
            // fade.
            width = 5 + (context.random.nextFloat() * 10);
            height = width;
            progress = 0f;
            growing = true;
            int color = context.random.nextInt(0, 2);
            if (color == 0) {
                this.color[0] = context.assets.tintColor[0];
                this.color[1] = context.assets.tintColor[1];
                this.color[2] = context.assets.tintColor[2];
                this.color[3] = 1.0f;

                this.fadeRate = 1F;
            } else
                if (color == 1) {
                this.color[0] = 1;
                this.color[1] = 1;
                this.color[2] = 1;
                this.color[3] = 1.0f;
                this.fadeRate = 0f;
            }
                else
                {
                    this.color[0] = context.assets.highlightColor[0];
                    this.color[1] = context.assets.highlightColor[1];
                    this.color[2] = context.assets.highlightColor[2];
                    this.color[3] = 1.0f;

                    this.fadeRate = 1F;
                }



            this.holdTime = 0.5f + (context.random.nextFloat() * 0.5f);
            this.peak = 0.25f + (context.random.nextFloat() * 0.75f);
            this.progress = 0f;
            this.growthRate = 2f + (2f * context.random.nextFloat());
            this.sizeRate = 1f + (1f * context.random.nextFloat());
            this.velocityX = 20 * context.random.nextSignedFloat();
            // velocityY is 30 plus 60 times a draw, so it starts at 30 or more before gravity
            // slows it.
            this.velocityY = 30 + (60 * context.random.nextFloat());
            this.gravity = -50;
        } else if (type == 5) {
            width = 5 + (context.random.nextFloat() * 10);
            height = width;
            progress = 0f;

            // hasGlow comes from context.random.chance(4); drawOverlay then adds a glow sprite
            // under this particle.
            hasGlow = context.random.chance(4);

            growing = true;
            int color = context.random.nextInt(0, 1);
            if (color == 0) {
                this.color[0] = context.assets.mainColor[0];
                this.color[1] = context.assets.mainColor[1];
                this.color[2] = context.assets.mainColor[2];
                this.color[3] = 1.0f;
            } else {
                this.color[0] = 1;
                this.color[1] = 1;
                this.color[2] = 1;
                this.color[3] = 1.0f;
            }

            this.fadeRate = 0f;
            this.holdTime = 0.5f + (context.random.nextFloat() * 0.5f);
            this.peak = 0.25f + (context.random.nextFloat() * 0.75f);
            this.progress = 0f;
            this.growthRate = 2f + (2f * context.random.nextFloat());
            this.sizeRate = 1f + (1f * context.random.nextFloat());
            this.velocityX = 20 * context.random.nextSignedFloat();
            this.velocityY = 20 * context.random.nextFloat();
            this.gravity = -50;
        } else if (type == 6) {
            // Tiniest type, 2 plus 4 times a draw, with no gravity and only vertical drift.
            width = 2 + (context.random.nextFloat() * 4);
            height = width;
            progress = 0f;
            growing = true;
            this.color[0] = context.assets.glowColor[0];
            this.color[1] = context.assets.glowColor[1];
            this.color[2] = context.assets.glowColor[2];
            this.color[3] = 1.0f;
            this.fadeRate = 0f;
            this.holdTime = 0.5f + (context.random.nextFloat() * 0.5f);
            this.peak = 0.25f + (context.random.nextFloat() * 0.75f);
            this.progress = 0f;
            this.growthRate = 2f + (2f * context.random.nextFloat());
            this.sizeRate = 2f + (2f * context.random.nextFloat());
            this.velocityX = 0;
            this.velocityY = 20 * context.random.nextFloat();
            this.gravity = 0;
        }
    }

    /**
     * Binds the particle to u and seeds it through setupByType. Only types 0, 14, 7 and 8 get
     * values there, so any other type keeps whatever state the particle already had. The owner
     * stays set so that update can check it when deciding whether to restart.
     */
    public void attachTo(Unit u, float delay, int type) {

        this.growing = false;
        this.owner = u;
        this.finished = false;
        this.startDelay = delay;
        this.type = type;
        this.hasGlow = false;
        setupByType();
    }

    /**
     * Draws nothing; all rendering happens in drawOverlay.
     */
    @Override
    public void draw(SpriteBatch sb) {

    }

    @Override
    public void drawOverlay(SpriteBatch sb) {

        // Hidden during startDelay, the same window in which update does nothing.
        if (!(startDelay > 0f)) {

            // Glow of the same size and centre, in haloColor at half the particle's progress; only
            // type 5 can set hasGlow, because reset and attachTo both clear it first.
            if (hasGlow) {
                context.assets.glowSprite.setOrigin(width / 2f, height / 2f);
                context.assets.glowSprite.setScale(1f);
                context.assets.glowSprite.setSize(width, height);
                context.assets.glowSprite.setRotation(0f);

                context.assets.drawSprite(context.assets.glowSprite, sb, posX - context.assets.glowSprite.getOriginX(), posY - context.assets.glowSprite.getOriginY(), 0.5f * progress, context.assets.haloColor, false);
            }

            // Setting the origin to half the size and subtracting it from the position centres the
            // sprite on posX/posY. Scale and rotation are set on every call because the sprite
            // comes from the shared assets object, and each particle sets its own size on it.
            context.assets.particleSprite.setOrigin(width / 2f, height / 2f);
            context.assets.particleSprite.setScale(1f);
            context.assets.particleSprite.setSize(width, height);
            context.assets.particleSprite.setRotation(0f);

            context.assets.drawSprite(context.assets.particleSprite, sb, posX - context.assets.particleSprite.getOriginX(), posY - context.assets.particleSprite.getOriginY(), progress, color, false);
        }
    }

    /**
     * Despite the name, applies (nx, ny) as an offset: types 17, 18 and 19 shift fully, type 0
     * shifts horizontally by half of nx, and every other type ignores the call.
     */
    @Override
    public void setPosition(float nx, float ny) {
        if (type == 17 || type == 18 || type == 19) {
            posX += nx;
            posY += ny;
        } else if (type == 0) {

            this.posX += nx * 0.5f;

        }
    }
}
