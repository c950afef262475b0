/*
 * A pooled, kind-driven sprite effect: init(kind, …) resets most per-run state and then picks the
 * sprite, palette, motion and lifetime rules for one integer kind, after which update advances it
 * each frame and draw renders it. update moves it by velocity, gravity, optional acceleration and
 * spin, then follows one of three paths: the pulsing homing branch (kinds 0 and 20), a fade-out
 * while exiting, or the charging and opacity rules followed by per-kind edge checks that wrap,
 * respawn or finish it. The respawn helpers roll a size inside a range and derive speed, opacity
 * and an exit threshold from where that size falls in the range. draw turns phase, pulse, width,
 * scale, angle and opacity times fade into settings on a Sprite held in game.assets, which other
 * effects may also hold. A positive delay holds both update and draw until it runs out, and the
 * finished flag marks the end of a run.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ImageWidget;

public class Enemy extends Effect {

    /**
     * Integer kind chosen in init; update, init and setPosition branch on it, and 19 is the only
     * kind setPosition moves.
     */
    int kind;
    /**
     * Sprite rotation in degrees as handed to Sprite.setRotation; setVelocity sets it to the
     * motion angle and spin turns it each frame through GameUtil.normalizeAngle.
     */
    float angle;
    float spin;
    /**
     * Y value below which kinds 6, 8, 10 and 11 respawn or finish; the respawn helpers set it
     * higher for smaller pieces, so those are recycled sooner.
     */
    float threshold;
    /**
     * Drawn width, while scale below is the drawn height; phase and pulse multiply both in draw,
     * and the edge checks use one or the other depending on kind.
     */
    float width;
    float scale;
    boolean homing;
    /**
     * Horizontal squeeze for homing kinds, moving between 0.05 and 1; draw multiplies phase by it
     * on x only, and every other kind keeps the 1 set by init.
     */
    float pulse;
    /**
     * When true pulse is falling toward 0.05; when false it is climbing back to 1.
     */
    boolean rising;
    float pulseSpeed;
    boolean flipX;
    boolean flipY;
    /**
     * Tint palette passed to drawRegion; homing kinds swap between hotColors and defaultColors
     * each time pulse bottoms out.
     */
    float[] colors;
    boolean hidden;
    /**
     * Kinds 2, 4 and 5 set this; they finish once their centre leaves x from -scale to sizeScale +
     * scale or y from -scale to scale + 100.
     */
    boolean tracking;
    /**
     * Charging kinds grow phase at phaseSpeed and only start losing opacity once phase passes
     * limit.
     */
    boolean charging;
    float limit;
    /**
     * Second alpha factor multiplied with opacity in draw; exiting drives it to 0, otherwise it
     * climbs to 1 at fadeInSpeed.
     */
    float fade;
    /**
     * Per-second fade rates; only kinds 6, 7 and 8 assign them, from settings.speedFactor, and
     * init does not restore them, so a pooled instance keeps the last values.
     */
    private float fadeOutSpeed = 2;
    private float fadeInSpeed = 1.5f;
    private Sprite region;
    private float posX;
    private float posY;
    private float velX;
    private float velY;
    private float gravity;
    // Speed gained per second along the direction of motion (setAcceleration); init clears it.
    private float acceleration;
    private float opacity;
    /**
     * Seconds left for homing kinds before they finish; init leaves it at 5.
     */
    private float timer;
    /**
     * Seconds to wait before update moves the effect or draw shows it.
     */
    private float delay;
    private boolean grows;
    /**
     * Uniform scale factor on both axes in draw, and the clock for the charging and homing
     * lifecycles.
     */
    private float phase;
    /**
     * Per-second rates: shrinkSpeed lowers opacity, growSpeed raises it, phaseSpeed grows phase.
     */
    private float shrinkSpeed = 2;
    private float growSpeed = 1.5f;
    private float phaseSpeed = 3;
    /**
     * Passed to init; when set, respawnSlow and respawnFast pick from the lower half of their size
     * range instead of the upper half.
     */
    private boolean randomized;

    Game game;

    /**
     * True while fade is being driven to 0 before finishing; the constructor and reset set it,
     * init clears it.
     */
    boolean exiting;


    /**
     * Starts exiting, so an instance updated before any init fades its zero fade and finishes on
     * the first frame.
     */
    public Enemy(Game game) {
        this.game = game;
        exiting = true;
    }

    /**
     * Re-rolls a slow piece: x from 0 to sizeScale + 90, y fixed at 102, size 1.5 to 3. With s =
     * (scale - 1.5) / 1.5, speed is 25 + 25s, opacity 0.25 + 0.75s and threshold 5 - scale/2 +
     * 40(1 - s). Scale 3 gives s = 1, speed 50, opacity 1, threshold 3.5; scale 1.5 gives s = 0,
     * speed 25, opacity 0.25, threshold 44.25.
     */
    private void respawnSlow() {
        posX = game.random.nextFloat() * (GameUtil.sizeScale + 90);

        posY = 71 + 31;
        float minSize = 1.5f;
        float maxSize = 3;
        if (!randomized) {
            // Default takes the upper half of the range, 1.5 + 1.5 × (0.5 to 1) = 2.25 to 3;
            // randomized takes 1.5 to 2.25.
            scale = (maxSize - minSize) * (0.5f + 0.5f * game.random.nextFloat()) + minSize;
        } else {
            scale = (maxSize - minSize) * game.random.nextFloat() * 0.5f + minSize;
        }
        width = scale;
        float s = (scale - minSize) / (maxSize - minSize);
        setVelocity(230, 25 + 100 * (0.25f * s));
        // Overrides the angle setVelocity just stored, so the sprite is drawn at -50 degrees
        // regardless of heading.
        angle = -230 + 180;
        opacity = 0.25f + 0.75f * s;
        // With growSpeed 0 the non-charging branch of update leaves opacity at its size-based
        // value instead of raising it to 1.
        growSpeed = 0;
        threshold = (5 - (scale / 2)) + (1 - s) * 100 * 0.4f;
    }

    /**
     * Same roll as respawnSlow with sizes 2.5 to 5, width 0.458 × scale, speed 90 + 90s and
     * threshold 1 - scale/2 + 40(1 - s). Scale 3.75 gives s = 0.5, speed 135, opacity 0.625, width
     * about 1.72 and threshold about 19.1.
     */
    private void respawnFast() {
        posX = game.random.nextFloat() * (GameUtil.sizeScale + 90);
        posY = 71 + 31;
        float minSize = 2.5f;
        float maxSize = 5;
        if (!randomized) {
            scale = (maxSize - minSize) * (0.5f + 0.5f * game.random.nextFloat()) + minSize;
        } else {
            scale = (maxSize - minSize) * game.random.nextFloat() * 0.5f + minSize;
        }
        width = scale * 0.458f;
        float s = (scale - minSize) / (maxSize - minSize);
        setVelocity(230, 90 + 100 * (0.9f * s));
        angle = -230 + 180;
        opacity = 0.25f + 0.75f * s;
        threshold = (1 - (scale / 2)) + (1 - s) * 100 * 0.4f;
        growSpeed = 0;
    }

    /**
     * Places the piece on the top of songLayer.centerPanel, x from its left edge to a quarter
     * width past its right edge, size 2% to 4% of its height. Speed is height × (0.25 + 0.25s);
     * threshold is anchor.y - scale/2 + 40% × (1 - s) × height. A 100-high panel at y 0 with scale
     * 3 gives s = 0.5, speed 37.5, threshold 18.5.
     */
    private void respawnDrop() {
        float minSize;
        float maxSize;

        ImageWidget anchor = game.songLayer.centerPanel;
        posX = anchor.x + anchor.width * game.random.nextFloat() * 1.25f;
        posY = anchor.getTop();
        minSize = anchor.height * 0.02f;
        maxSize = anchor.height * 0.04f;
        scale = (maxSize - minSize) * game.random.nextFloat() + minSize;
        width = scale;
        float s = (scale - minSize) / (maxSize - minSize);
        setVelocity(200, anchor.height * 0.25f + (anchor.height) * (0.25f * s));
        angle = -200 + 180;
        opacity = 0.25f + 0.75f * s;
        growSpeed = 0;
        threshold = (anchor.y - (scale / 2)) + anchor.height * (1 - s) * 0.4f;
    }

    /**
     * Like respawnDrop with sizes 4% to 8% of the panel height, width 0.458 × scale and speed
     * height × 0.9 × (1 + s); a 100-high panel with scale 6 gives s = 0.5 and speed 135.
     */
    private void respawnDropFast() {
        float minSize;
        float maxSize;

        ImageWidget anchor = game.songLayer.centerPanel;
        posX = anchor.x + anchor.width * game.random.nextFloat() * 1.25f;
        posY = anchor.getTop();
        minSize = anchor.height * 0.04f;
        maxSize = anchor.height * 0.08f;
        scale = (maxSize - minSize) * game.random.nextFloat() + minSize;
        width = scale * 0.458f;
        float s = (scale - minSize) / (maxSize - minSize);
        setVelocity(200, anchor.height * 0.9f + (anchor.height) * (0.9f * s));
        angle = -200 + 180;
        opacity = 0.25f + 0.75f * s;
        threshold = (anchor.y - (scale / 2)) + anchor.height * (1 - s) * 0.4f;
        growSpeed = 0;
    }

    /**
     * Puts a rising piece back at a random x across sizeScale with its centre half a height below
     * zero, keeping its size, velocity and spin.
     */
    private void respawnBelow() {
        posX = game.random.nextFloat() * GameUtil.sizeScale;
        posY = -scale / 2;
    }

    @Override
    public void reset() {
        delay = 0;
        exiting = true;
    }

    @Override
    public void rescale(float oldWidth, float newWidth) {
        posX = (posX - (oldWidth / 2)) * (newWidth / oldWidth) + (newWidth / 2);
    }

    @Override
    public void update(float dt) {
        // While delayed nothing moves, and the rest of the dt in the frame that ends the delay is
        // dropped.
        if (delay > 0) {
            delay -= dt;
            return;
        }

        // Position advances with the velocity from before this frame's gravity and acceleration
        // are applied.
        posX += velX * dt;
        posY += velY * dt;
        velY += gravity * dt;
        // Changes speed along the current heading by scaling both components: speed 10,
        // acceleration 5, dt 0.1 give factor 1.05. Zero speed is skipped to avoid dividing by
        // zero, and a factor below zero reverses the heading.
        if (acceleration != 0) {
            float speed = (float) Math.sqrt(velX * velX + velY * velY);
            if (speed > 0) {
                float factor = (speed + acceleration * dt) / speed;
                velX *= factor;
                velY *= factor;
            }
        }
        angle = GameUtil.normalizeAngle(angle + spin * dt);

        // Homing kinds run only this branch and return, so exiting, charging and the edge checks
        // never apply to them.
        if (homing) {
            // At each narrowest point flipY and the palette switch, so the change happens while
            // the sprite is thinnest.
            if (rising) {
                pulse -= pulseSpeed * dt;
                if (pulse <= 0.05f) {
                    pulse = 0.05f;
                    rising = false;
                    flipY = !flipY;
                    if (flipY) {
                        colors = game.assets.hotColors;
                    } else {
                        colors = game.assets.defaultColors;
                    }
                }
            } else {
                pulse += pulseSpeed * dt;
                if (pulse >= 1) {
                    pulse = 1;
                    rising = true;
                }
            }
            // For kind 0, phase goes from 0.2 to 2 in 1.8 s at phaseSpeed 1, then opacity 1 drains
            // in 0.5 s at shrinkSpeed 2, ending near 2.3 s unless the effect drops below -scale or
            // the timer runs out first.
            if (phase >= 2) {
                opacity -= shrinkSpeed * dt;
                if (opacity < 0) {
                    opacity = 0;
                    finished = true;
                }
            } else {
                if (opacity < 1) {
                    opacity += growSpeed * dt;
                    if (opacity > 1) {
                        opacity = 1;
                    }
                }
            }
            timer -= dt;
            if (posY < -scale) {
                finished = true;
            }
            if (timer < 0) {
                finished = true;
            }
            if (grows) {
                phase += phaseSpeed * dt;
            }
            return;
        }

        // An exiting effect keeps moving but only fades; wrapping, respawning and opacity rules
        // wait until it finishes.
        if (exiting) {
            fade -= fadeOutSpeed * dt;
            if (fade <= 0) {
                fade = 0;
                finished = true;
            }
            return;
        }

        // Kind 14 grows phase from 0.4 to 1 in 0.3 s at phaseSpeed 2, then loses opacity 1 in one
        // more second at shrinkSpeed 1 while still growing.
        if (charging) {
            phase += phaseSpeed * dt;
            if (phase > limit) {
                opacity -= shrinkSpeed * dt;
                if (opacity <= 0) {
                    opacity = 0;
                    finished = true;
                }
            }
        } else {
            // Respawned pieces have growSpeed 0 here and keep the opacity their helper set.
            if (opacity < 1) {
                opacity += growSpeed * dt;
                if (opacity > 1) {
                    opacity = 1;
                }
            }
        }

        // Kinds 6, 7 and 8 start from fade 0, so this makes them appear gradually.
        if (fade < 1) {
            fade += fadeInSpeed * dt;
            if (fade > 1) {
                fade = 1;
            }
        }

        // Kinds 1 and 25 move up in y and wrap to the bottom once the centre passes half a height
        // above 100.
        if (kind == 1) {
            if (posY > ((scale / 2) + 100)) {
                respawnBelow();
            }
        } else if (kind == 25) {
            if (posY > ((scale / 2) + 100)) {
                respawnBelow();
            }
        } else if (kind == 9) {
            // Ends after the whole width has passed sizeScale.
            if (posX > (GameUtil.sizeScale + (width / 2))) {
                finished = true;
            }
        } else if (kind == 7) {
            // Wraps to 1.5 × sizeScale once the sprite is fully past the left edge.
            if (posX < -width / 2) {
                posX = GameUtil.sizeScale * 1.5f;
            }
        } else if (kind == 6 || kind == 8) {
            // Re-rolls as a fast (6) or slow (8) piece once below threshold or a full width off
            // the left.
            if ((posY < threshold) || (posX < -width)) {
                if (kind == 6) {
                    respawnFast();
                } else {
                    respawnSlow();
                }
            }
        } else if (kind == 10) {
            // Streak pieces fall again while the season lasts; otherwise the piece ends.
            if (posY < threshold) {
                if (game.gameState.isAprilOrSeptember()) {
                    respawnDropFast();
                } else {
                    finished = true;
                }
            }
        } else if (kind == 11) {
            if (posY < threshold) {
                if (game.gameState.isDecemberOrJanuary()) {
                    respawnDrop();
                } else {
                    finished = true;
                }
            }
        } else if (tracking) {
            if (posY > scale + 100) {
                finished = true;
            } else if (posX > GameUtil.sizeScale + scale) {
                finished = true;
            } else if (posX < -scale) {
                finished = true;
            } else if (posY < -scale) {
                finished = true;
            }
        }


    }


    /**
     * Shortcut for init with randomized false, so respawns take the upper half of their size
     * range.
     */
    public void spawn(int kind, float x, float y, float start, float delay) {
        init(kind, x, y, start, delay, false);
    }

    /**
     * Resets the run (not exiting or finished, full fade and opacity, 5 s timer, no velocity,
     * spin, gravity or acceleration, phase 1) and then configures one kind; start becomes scale,
     * the drawn height. Kinds without a branch keep those defaults and whatever region was held
     * before.
     */
    public void init(int kind, float x, float y, float start, float delay, boolean randomized) {
        // set when the kind has already chosen its own width
        boolean circular = false;
        this.randomized = randomized;
        fade = 1;
        exiting = false;
        hidden = false;
        finished = false;
        this.kind = kind;
        opacity = 1;
        this.delay = delay;
        grows = true;
        timer = 1.5f;
        velX = 0;
        velY = 0;
        growSpeed = 1.5f;
        homing = false;
        phaseSpeed = 0;
        timer = 5;
        spin = 0;
        gravity = 0;
        pulseSpeed = 0;
        velX = 0;
        velY = 0;
        shrinkSpeed = 0;
        charging = false;
        pulse = 1;
        rising = false;
        flipX = false;
        flipY = false;
        colors = game.assets.defaultColors;
        phase = 1;
        angle = 0;
        posX = x;
        posY = y;
        tracking = false;
        acceleration = 0;
        scale = start;
        // Kind 0 bursts out with random sideways speed, upward speed of 2 to 6 × scale, gravity of
        // -12 × scale against it and random spin; the earlier 3.5 × scale velY is overwritten.
        if (kind == 0) {
            velY = 3.5f * scale;
            region = game.assets.orbRegion;
            opacity = 0;
            homing = true;
            phaseSpeed = 1;
            timer = 5;
            spin = game.random.nextSigned() * 150;
            gravity = -3 * 4 * scale;
            pulseSpeed = 0.5f + game.random.nextFloat() * 2;
            velX = game.random.nextSigned() * scale * 4;
            velY = 2 * scale + game.random.nextFloat() * scale * 4;
            shrinkSpeed = 2;
            width = GameUtil.widthForHeight(region, scale);
            pulse = 1;
            rising = true;
            flipX = game.random.nextInt(0, 1) == 0;
            flipY = true;
            colors = game.assets.hotColors;
            phase = 0.2f;
        } else if (kind == 20) {
            // Kind 20 picks one of two spark sprites and throws wider and higher than kind 0:
            // sideways factor 20 instead of 4, upward speed 6 to 10 × scale.
            velY = 3.5f * scale;
            region = game.assets.sparkRegionA;
            if (game.random.nextInt(0, 1) == 0) {
                region = game.assets.sparkRegionB;
            }
            opacity = 0;
            homing = true;
            phaseSpeed = 1;
            timer = 5;
            spin = game.random.nextSigned() * 150;
            gravity = -3 * 4 * scale;
            pulseSpeed = 0.5f + game.random.nextFloat() * 2;
            velX = game.random.nextSigned() * scale * 20;
            velY = 6 * scale + game.random.nextFloat() * scale * 4;
            shrinkSpeed = 2;
            width = GameUtil.widthForHeight(region, scale);
            pulse = 1;
            rising = true;
            flipX = game.random.nextInt(0, 1) == 0;
            flipY = true;
            colors = game.assets.hotColors;
            phase = 0.2f;
        } else if (kind == 14) {
            region = game.assets.bigStarRegion;
            phase = 0.4f;
            spin = 0;
            phaseSpeed = 2;
            limit = 1;
            colors = game.assets.defaultColors;
            shrinkSpeed = 1;
            charging = true;
        } else if (kind == 12) {
            region = game.assets.dartRegion;
            phase = 0.1f;
            spin = game.random.nextSigned() * 150;
            phaseSpeed = 2;
            limit = 1;
            colors = game.assets.goldColors;
            shrinkSpeed = 1;
            charging = true;
        } else if (kind == 22) {
            region = game.assets.dashRegion;
            phase = 0.1f;
            phaseSpeed = 2;
            limit = 0.5f;
            colors = game.assets.coolColors;
            shrinkSpeed = 1;
            charging = true;
            width = scale;
            circular = true;
        } else if (kind == 23) {
            region = game.assets.ringRegion;
            phase = 0.1f;
            phaseSpeed = 4;
            // Phase 0.1 growing at 4 passes 0.35 after 0.0625 s, then opacity drains in 0.5 s at
            // shrinkSpeed 2.
            limit = 0.35f;
            colors = game.assets.pinkColors;
            shrinkSpeed = 2;
            charging = true;
            width = scale;
            circular = true;
        } else if (kind == 24) {
            region = game.assets.ringRegion;
            phase = 0.1f;
            phaseSpeed = 4;
            limit = 0.35f;
            colors = game.assets.coolColors;
            shrinkSpeed = 2;
            charging = true;
            width = scale;
            circular = true;
        } else if (kind == 15) {
            region = game.assets.dashRegion;
            phase = 0.1f;
            phaseSpeed = 2;
            limit = 1;
            colors = game.assets.coolColors;
            shrinkSpeed = 1;
            charging = true;
            width = scale;
            circular = true;
        } else if (kind == 16) {
            region = game.assets.flareRegion;
            phase = 0.25f;
            phaseSpeed = 1.5f;
            limit = 1.5f;
            colors = game.assets.sparkColors;
            shrinkSpeed = 1;
            width = scale;
            // Each velocity component is nextSigned × 0.3 × width per second.
            velX = game.random.nextSigned() * width * 0.3f;
            velY = game.random.nextSigned() * width * 0.3f;
            charging = true;
            opacity = 1;
            circular = true;
        } else if (kind == 13) {
            region = game.assets.dashRegion;
            phase = 0.1f;
            phaseSpeed = 2;
            limit = 1;
            colors = game.assets.goldColors;
            shrinkSpeed = 1;
            charging = true;
            width = scale;
            circular = true;
        } else if (kind == 25) {
            region = game.assets.bubbleRegion;
            // Kinds 25 and 1 rise at 0.25 to 0.5 × scale per second and are wrapped by
            // respawnBelow in update.
            velY = 0.25f * scale + game.random.nextFloat() * scale * 0.25f;
            spin = game.random.nextSigned() * 50;
        } else if (kind == 1) {
            region = game.assets.shardRegions[game.random.nextInt(0, game.assets.shardRegions.length - 1)];
            velY = 0.25f * scale + game.random.nextFloat() * scale * 0.25f;
            spin = game.random.nextSigned() * 50;
        } else if (kind == 9) {
            region = game.assets.shieldRegion;
            // Crosses toward +x at 0.65 to 0.75 × sizeScale per second.
            velX = GameUtil.sizeScale * 0.65f + game.random.nextFloat() * GameUtil.sizeScale * 0.1f;
            spin = game.random.nextSigned() * 150;
        } else if (kind == 2) {
            region = game.assets.pulseRegion;
            // Kinds 2, 4 and 5 start still; their motion comes from setVelocity, setMotion,
            // setAcceleration or setVelX after init.
            tracking = true;
            spin = game.random.nextSigned() * 50;
        } else if (kind == 4) {
            region = game.assets.noteRegion;
            tracking = true;
            spin = game.random.nextSigned() * 50;
        } else if (kind == 5) {
            region = game.assets.orbRegion;
            tracking = true;
            spin = game.random.nextSigned() * 50;
        } else if (kind == 10) {
            region = game.assets.leftCometRegion;
            // The respawn helper below replaces this opacity with its size-based value.
            opacity = 1;
            respawnDropFast();
        } else if (kind == 11) {
            region = game.assets.rightCometRegion;
            opacity = 1;
            respawnDrop();
        } else if (kind == 6) {
            region = game.assets.leftCometRegion;
            // respawnFast sets size, velocity, opacity and threshold; then posX and posY go back
            // to the caller's point, so only later laps start at random spots.
            respawnFast();
            fade = 0;
            fadeInSpeed = game.settings.speedFactor;
            fadeOutSpeed = game.settings.speedFactor;
            posX = x;
            posY = y;
            circular = true;
        } else if (kind == 8) {
            region = game.assets.rightCometRegion;
            respawnSlow();
            fade = 0;
            fadeInSpeed = game.settings.speedFactor;
            fadeOutSpeed = game.settings.speedFactor;
            posX = x;
            posY = y;
            circular = true;
        } else if (kind == 19) {
            // Kinds 19, 21 and 18 drift up at 1.3 to 2.6 × scale per second (21 at 1.7 to 3.4)
            // with growth rate 0.25 to 0.75 and limit 0.6 to 1, so each fades on its own schedule.
            region = game.assets.starRegion;
            phase = 0.5f;
            phaseSpeed = 0.25f + game.random.nextFloat() * 0.5f;
            limit = 0.6f + 0.4f * game.random.nextFloat();
            colors = game.assets.defaultColors;
            shrinkSpeed = 1;
            width = scale;
            velY = 1.3f * scale + game.random.nextFloat() * scale * 1.3f;
            charging = true;
            opacity = 1;
        } else if (kind == 21) {
            region = game.assets.gemRegion;
            phase = 0.5f;
            phaseSpeed = 0.25f + game.random.nextFloat() * 0.5f;
            limit = 0.6f + 0.4f * game.random.nextFloat();
            colors = game.assets.coolColors;
            shrinkSpeed = 1;
            width = scale;
            velY = 1.7f * scale + game.random.nextFloat() * scale * 1.7f;
            charging = true;
            opacity = 0.75f;
        } else if (kind == 18) {
            region = game.assets.gemRegion;
            phase = 0.5f;
            phaseSpeed = 0.25f + game.random.nextFloat() * 0.5f;
            limit = 0.6f + 0.4f * game.random.nextFloat();
            colors = game.assets.defaultColors;
            shrinkSpeed = 1;
            width = scale;
            velY = 1.3f * scale + game.random.nextFloat() * scale * 1.3f;
            charging = true;
            opacity = 1;
        } else if (kind == 7) {
            // Chooses the left or right coin sprite and fades in at settings.speedFactor; init
            // gives it no velocity.
            if (game.random.nextInt(0, 1) == 0) {
                region = game.assets.leftCoinRegion;
            } else {
                region = game.assets.rightCoinRegion;
            }
            fade = 0;
            fadeInSpeed = game.settings.speedFactor;
            fadeOutSpeed = game.settings.speedFactor;
        }

        // The width comes from GameUtil.widthForHeight for the region at height start, replacing
        // any width set above.
        if (!circular) {
            width = GameUtil.widthForHeight(region, start);
        }

    }


    @Override
    public void draw(SpriteBatch batch) {
        if (delay > 0) {
            return;
        }

        // The Sprite may be held by other effects through game.assets, so flip, scale, rotation,
        // size and origin are all set again before every draw.
        if (flipX) {
            GameUtil.setFlipXY(region, false, flipY);
        } else {
            GameUtil.setFlipXY(region, flipY, false);
        }
        // Phase scales both axes; pulse narrows only x, which is how the homing flip shows.
        region.setScale(phase * pulse, phase);
        region.setRotation(angle);
        region.setSize(width, scale);
        // A centred origin makes scale and rotation pivot there, and subtracting it below makes
        // posX, posY the sprite's centre.
        region.setOrigin(region.getWidth() / 2, region.getHeight() / 2);
        // Final alpha is opacity × fade, for example 0.625 × 0.5 = 0.3125 halfway through a
        // fade-in.
        game.assets.drawRegion(region, batch,
                posX - region.getOriginX(),
                posY - region.getOriginY(),
                opacity * fade, colors, false
        );
        // Scale goes back to 1 so later users of the same Sprite do not inherit this effect's
        // scale.
        region.setScale(1);
    }

    @Override
    public void setAlpha(float alpha) {
        // Sets opacity only; fade still multiplies it, and update may move it again at growSpeed
        // or shrinkSpeed.
        opacity = alpha;
    }

    @Override
    public void setPosition(float x, float y) {
        // Adds an offset rather than placing the effect, and only for kind 19.
        if (kind == 19) {
            posX += x;
            posY += y;
        }
    }

    public void setVelX(float velX) {
        this.velX = velX;
    }

    public void setVelocity(float angle, float speed) {
        // Converts speed and angle into velX and velY through GameUtil.polarToVector and turns the
        // sprite to the same angle.
        float[] v = GameUtil.polarToVector(speed, angle);
        velX = v[0];
        velY = v[1];
        this.angle = angle;
    }

    public void setMotion(float angle, float speed) {
        setVelocity(angle, speed);
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public void setSpin(float spin) {
        this.spin = spin;
    }
}
