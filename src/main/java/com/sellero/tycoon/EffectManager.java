/*
 * Holds the game's visual effects in six arrays and takes them through creation, fixed-step
 * updating, drawing and release. Creation methods take an effect from game.effectFactory (or build
 * a Bullet), set it up and pass it to addEffect, which picks an array through layerFor and puts
 * the effect at the front or the back. Popups and labels have their own arrays, and each label is
 * also kept in frontLayer. updateSteps turns frame time into 0.05 s steps; each step updates the
 * arrays, returns finished effects to the factory and removes them. Each render method draws an
 * additive overlay pass and then a normal pass, and the many short public methods forward to these
 * under the names other callers use.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.game.app.effect.Studio;
import com.a.a.effect.Beam;
import com.a.a.effect.Bullet;
import com.a.a.effect.ComboBanner;
import com.a.a.effect.CoinFlight;
import com.a.a.effect.DamageNumber;
import com.a.a.effect.Debris;
import com.a.a.effect.DelayedAction;
import com.a.a.effect.Dust;
import com.a.a.effect.Effect;
import com.a.a.effect.Enemy;
import com.a.a.effect.FadingEffect;
import com.a.a.effect.FadingLabel;
import com.a.a.effect.Flash;
import com.a.a.effect.FrameAnimation;
import com.a.a.effect.GaugeEffect;
import com.a.a.effect.Glow;
import com.a.a.effect.Particle;
import com.a.a.effect.Pulsar;
import com.a.a.effect.PulseIcon;
import com.a.a.effect.Ring;
import com.a.a.effect.ScorePopup;
import com.a.a.effect.ScrollingSprite;
import com.a.a.effect.SkillEffect;
import com.a.a.effect.Spark;
import com.a.a.effect.Sparkle;
import com.a.a.effect.Splash;
import com.a.a.effect.SpinningSprite;
import com.a.a.effect.TextEffect;
import com.a.a.effect.TextPopup;
import com.a.a.effect.WobblingSprite;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Unit;

public class EffectManager
{
    /**
     * Read at call time for the effect factory, random numbers, timing values, difficulty, band
     * and venue state and colours; this class only stores the reference.
     */
    public Game game;
    /**
     * Selector 0 in layerFor. It holds bursts, hit sprites, coin flights and the sparks that
     * cancelEffectsFor searches.
     */
    Array layer0;
    /**
     * Selector 1 in layerFor. updateBackLayer updates it first in each step.
     */
    public Array midLayer;
    /**
     * Selector 2 in layerFor. It holds labels, score popups and the Studio sprites that
     * tryHitTarget and hasLinkEffects search for.
     */
    Array frontLayer;
    /**
     * Only addPopup writes here, inserting at index 0 without going through addEffect's size
     * limit. renderFrontLayer draws it after frontLayer, with no additive pass.
     */
    Array popupLayer;
    /**
     * Holds the labels from showLabel and showLabelWide, which are the same objects already placed
     * in frontLayer. They are released only through frontLayer, and updateBackLayer removes them
     * from here when that happens.
     */
    Array labelLayer;
    /**
     * Selector 3 in layerFor. updateTopLayer and advanceLayer step it; renderAllLayers draws it
     * first, so the other layers cover it.
     */
    Array topLayer;
    /**
     * Seconds left over after whole 0.05 s steps, carried from one updateSteps call to the next.
     */
    private float stepRemainder;

    public EffectManager(Game game)
    {
        // Only stores the game; effectFactory and the other game parts are read when effects are
        // created, not here.
        this.game = game;
        layer0 = new Array();
        midLayer = new Array();
        frontLayer = new Array();
        popupLayer = new Array();
        labelLayer = new Array();
        topLayer = new Array();
    }

    /**
     * Queues spawnCount DamageNumbers on the unit in midLayer, spread out in time; a null unit or
     * a count of zero or less does nothing. deltaType is the number style and countForDelta the
     * mode. With asEnergyRing, each number also gets a trail of 15 CoinFlights in layer0.
     */
    private void spawnBurst(int deltaType, int countForDelta, int spawnCount, Unit stack, boolean updateStats, boolean asEnergyRing)
    {
        if (stack != null && spawnCount > 0)
        {
            // Each number starts timing × i after the call. For example, if tickInterval were 1.0
            // and spawnCount 4, the numbers would start at 0, 0.25, 0.5 and 0.75, so the whole
            // burst fits into one tick.
            float timing = game.tickInterval / spawnCount;
            if (countForDelta == 2)
            {
                // Mode 2 (the performance's numbers) spreads them over one of its segments
                // instead of one tick.
                timing = game.tempoState.segmentInterval / spawnCount;
            }
            for (int i = 0; i < spawnCount; i++)
            {
                DamageNumber text = game.effectFactory.obtainMove();
                text.start(deltaType, countForDelta, stack, timing * (float)i, 1, false);
                addEffect(text, 1, false);
                // The 15 coins per number are launched at a/15 s, from 0 to 14/15, so they follow
                // the number as a trail. One call with 25 numbers and asEnergyRing adds 25 + 375
                // effects.
                if (asEnergyRing)
                {
                    float frameStep = 1f / 15f;
                    for (int a = 0; ((float)(a) < 15f); a++)
                    {
                        CoinFlight dmg = game.effectFactory.obtainBounce();
                        dmg.launch(text, (float)(a) * frameStep);
                        addEffect(dmg, 0, false);
                    }
                }
            }
        }
    }

    /**
     * Every effect from the creation methods passes through here, except popups, labelLayer
     * entries and the status returned by populateBurst. layer must be 0 to 3, because layerFor
     * returns null for any other value.
     */
    private void addEffect(Effect effect, int layer, boolean showOnTop)
    {
        Array target = layerFor(layer);
        // A layer already over effectLimit still takes the effect, but it is marked finished at
        // once, so the next update pass releases it without it ever running. Effects with
        // persistent set are never cut this way. At difficulty 0, a layer at 400 entries admits
        // one more live effect (size 400 is not over 400); from 401 onward, new ones are cut.
        if (target.size > effectLimit() && !effect.persistent)
        {
            effect.finished = true;
        }
        // The render loops run from the last index down to 0, so an effect inserted at index 0 is
        // drawn last in its pass and appears over the others in the same layer.
        if (showOnTop)
        {
            target.insert(0, effect);
        }
        else
        {
            target.add(effect);
        }
    }

    /**
     * Maps selectors 0 to 3 to layer0, midLayer, frontLayer and topLayer. popupLayer and
     * labelLayer have no selector; any other value gives null.
     */
    private Array layerFor(int selector)
    {
        if (selector == 0)
        {
            return layer0;
        }
        if (selector == 1)
        {
            return midLayer;
        }
        if (selector == 2)
        {
            return frontLayer;
        }
        if (selector == 3)
        {
            return topLayer;
        }
        return null;
    }

    /**
     * Per-layer size cap used by addEffect: 400 entries at difficultyLevel 0, 1000 at any other
     * level.
     */
    private int effectLimit()
    {
        if (game.difficultyLevel == 0)
        {
            return 400;
        }
        return 1000;
    }

    /**
     * Caps how many DamageNumbers one emit call may queue: 15 at difficultyLevel 0, otherwise 25.
     */
    private int countLimit()
    {
        if (game.difficultyLevel == 0)
        {
            return 15;
        }
        return 25;
    }

    /**
     * Counts the labels in labelLayer that are not yet finished. Labels that were finished but not
     * yet removed by an update pass are left out.
     */
    public int countActiveLabels()
    {
        int total = 0;
        for (int i = 0; i < labelLayer.size; i++)
        {
            if (!((TextEffect)labelLayer.get(i)).finished)
            {
                total++;
            }
        }
        return total;
    }

    /**
     * Pooled TextPopup placed at the head of popupLayer, so the newest popup is drawn last. No
     * size limit applies, and the caller gets the popup to adjust it further.
     */
    public TextPopup addPopup(float deltaCount, float startX, float startY, String text, boolean second, boolean tempoCentered, boolean shortHold, float locationDx)
    {
        TextPopup o = game.effectFactory.obtainPause();
        o.init(game, deltaCount, startX, startY, text, second, tempoCentered, shortHold, locationDx);
        popupLayer.insert(0, o);
        return o;
    }

    /**
     * The Bullet is built with new rather than taken from the factory, but it is still handed to
     * releaseAny when it finishes, like every other effect. pushImmediate puts it in layer0;
     * otherwise it goes to midLayer, at the front in both cases.
     */
    public Bullet addRing(float locationX, int patternSeed, boolean pushImmediate)
    {
        Bullet factor = new Bullet(game, locationX, patternSeed);
        if (pushImmediate)
        {
            addEffect(factor, 0, true);
        }
        else
        {
            addEffect(factor, 1, true);
        }
        return factor;
    }

    /**
     * Puts the label at the front of frontLayer. This method does not add it to labelLayer, so it
     * is not finished by a later showLabel call and is not counted by countActiveLabels.
     */
    public TextEffect addLabel(String text, float second, float startY, float dx, float dy, int shortHold, float[] color, float timing, int posY)
    {
        TextEffect twoStepMult = game.effectFactory.obtainParallel();
        twoStepMult.layout(text, second, startY, dx, dy, shortHold, color, timing, posY);
        addEffect(twoStepMult, 2, true);
        return twoStepMult;
    }

    // The intro scenes' name for addLabel.
    public TextEffect showCaption(String text, float x, float y, float width, float height, int style, float[] color, float delay, int soundId)
    {
        return addLabel(text, x, y, width, height, style, color, delay, soundId);
    }

    /**
     * second is the layer selector (0 to 3); the other values go to Enemy.spawn.
     */
    public Enemy addParticle(int deltaCount, float locationX, float seed, float locationY, float posX, int second)
    {
        Enemy direct = game.effectFactory.obtainCycle();
        direct.spawn(deltaCount, locationX, seed, locationY, posX);
        addEffect(direct, second, false);
        return direct;
    }

    /**
     * Same as addParticle, except the Enemy is set up through init, which also takes the count
     * flag.
     */
    public Enemy addParticleFlagged(int deltaCount, float locationX, float seed, float locationY, float posX, int second, boolean count)
    {
        Enemy direct = game.effectFactory.obtainCycle();
        direct.init(deltaCount, locationX, seed, locationY, posX, count);
        addEffect(direct, second, false);
        return direct;
    }

    /**
     * locationDy is the layer selector. The beam is added before configure runs, and the caller
     * gets it to set follow or aim.
     */
    public Beam addBeam(int deltaType, float locationDx, float second, float dy, float beatCount, int locationDy, float count)
    {
        Beam beam = game.effectFactory.obtainShake();
        addEffect(beam, locationDy, false);
        beam.configure(deltaType, locationDx, second, dy, beatCount, count);
        return beam;
    }

    /**
     * Calls setAlpha(dt) on every effect in all six arrays, finished or not. Labels are reached
     * through both frontLayer and labelLayer.
     */
    public void updateAll(float dt)
    {
        int i;
        for (i = 0; i < layer0.size; i++)
        {
            Effect current = (Effect)layer0.get(i);
            current.setAlpha(dt);
        }
        for (i = 0; i < midLayer.size; i++)
        {
            Effect current = (Effect)midLayer.get(i);
            current.setAlpha(dt);
        }
        for (i = 0; i < frontLayer.size; i++)
        {
            Effect current = (Effect)frontLayer.get(i);
            current.setAlpha(dt);
        }
        for (i = 0; i < popupLayer.size; i++)
        {
            Effect current = (Effect)popupLayer.get(i);
            current.setAlpha(dt);
        }
        for (i = 0; i < labelLayer.size; i++)
        {
            TextEffect current = (TextEffect)labelLayer.get(i);
            current.setAlpha(dt);
        }
        for (i = 0; i < topLayer.size; i++)
        {
            Effect current = (Effect)topLayer.get(i);
            current.setAlpha(dt);
        }
    }

    /**
     * Calls rescale(spriteY, posY) on every effect in all six arrays, with labels reached through
     * both frontLayer and labelLayer.
     */
    public void renderAll(float spriteY, float posY)
    {
        int i;
        for (i = 0; i < layer0.size; i++)
        {
            Effect current = (Effect)layer0.get(i);
            current.rescale(spriteY, posY);
        }
        for (i = 0; i < midLayer.size; i++)
        {
            Effect current = (Effect)midLayer.get(i);
            current.rescale(spriteY, posY);
        }
        for (i = 0; i < frontLayer.size; i++)
        {
            Effect current = (Effect)frontLayer.get(i);
            current.rescale(spriteY, posY);
        }
        for (i = 0; i < popupLayer.size; i++)
        {
            Effect current = (Effect)popupLayer.get(i);
            current.rescale(spriteY, posY);
        }
        for (i = 0; i < labelLayer.size; i++)
        {
            TextEffect current = (TextEffect)labelLayer.get(i);
            current.rescale(spriteY, posY);
        }
        for (i = 0; i < topLayer.size; i++)
        {
            Effect current = (Effect)topLayer.get(i);
            current.rescale(spriteY, posY);
        }
    }

    /**
     * A Sparkle at the front of layer0, with its third reset value fixed at 0.
     */
    public void addFlash(float locationX, float second, float locationY)
    {
        Sparkle particle = game.effectFactory.obtainLoop();
        particle.reset(locationX, second, 0f, locationY);
        addEffect(particle, 0, true);
    }

    /**
     * Builds a blast made of several parts: a GaugeEffect, eleven beams, five frame animations,
     * forty Enemy particles and twenty delayed statuses. All timings count from handleX, and sizes
     * scale with handleOffset.
     */
    public void addExplosion(float centerX, float centerY, float handleOffset, float handleX)
    {
        GaugeEffect opponentEffect = game.effectFactory.obtainTint();
        opponentEffect.reset(false, centerX, centerY, handleX, handleOffset);
        addEffect(opponentEffect, 3, true);
        
        // 8 beams spread evenly over 360 degrees, following the gauge
        int beamCount = 8;
        float angleStep = 360f / (float)beamCount;
        float angle = 0f;
        for (int i = 0; i < beamCount; i++)
        {
            // These eight beams start 0.45 × handleOffset above the centre, at angles 0, 45, …
            // 315, and go to layer0. Setting follow to the gauge makes each one track the gauge
            // effect created above.
            Beam beam = addBeam(2, centerX, (centerY + (handleOffset * 0.45f)), angle, 4f, 0, handleX);
            angle += angleStep;
            beam.follow = opponentEffect.gauge;
        }
        
        // Central beam
        addBeam(3, centerX, (centerY + (0f * handleOffset)), 90f, 12f, 0, handleX);
        
        // Horizontal beams
        float horizontalOffset = 0.1f * handleOffset;
        // Two beams of type 5 in topLayer, one each side of the centre, facing 0 and 180 degrees.
        // With handleOffset 100 they sit 10 units left and right of centreX.
        addBeam(5, (centerX - horizontalOffset), (centerY + (0f * handleOffset)), 0f, 3f, 3, handleX);
        addBeam(5, (centerX + horizontalOffset), (centerY + (0f * handleOffset)), 180f, 3f, 3, handleX);
        
        // Frame animations
        for (int i = 0; i < 5; i++)
        {
            FrameAnimation frame = game.effectFactory.obtainSound();
            // Five frame animations in topLayer, starting 0.25 s apart from handleX, each sized at
            // half of handleOffset.
            frame.init(0, centerX, centerY, (float)(i) * 0.25f + handleX, handleOffset * 0.5f);
            addEffect(frame, 3, true);
        }
        
        // Particle burst
        for (int i = 0; i < 40; i++)
        {
            Enemy p = game.effectFactory.obtainCycle();
            // The forty particles start 0.1 s apart, so the last one starts 3.9 s after handleX.
            float offset = handleX + (float)(i) * 0.1f;
            p.spawn(20, centerX, (centerY + (handleOffset * 0.45f)), handleOffset * 0.2f, offset);
            addEffect(p, 3, true);
            // Only even indices queue a status, which makes 20 statuses. Each uses the start
            // offset of its own particle, so the status fires with that particle.
            if (i % 2 == 0)
            {
                int status = game.random.nextInt(0, 7) + 71;
                addStatus(status, offset);
            }
        }
    }

    /**
     * count is the layer selector (0 to 3); offsetX, offsetY, offsetStep and spacing go to
     * Particle.reset unchanged.
     */
    public void addPulse(float offsetX, float offsetY, float offsetStep, int spacing, int count)
    {
        Particle particle = game.effectFactory.obtainHide();
        particle.reset(offsetX, offsetY, offsetStep, spacing);
        addEffect(particle, count, false);
    }

    /**
     * A FadingLabel at the front of frontLayer.
     */
    public void addFloatingText(float x, float y, String text, float rise, int r)
    {
        FadingLabel obj = game.effectFactory.obtainZoom();
        obj.start(text, x, y, rise, r);
        addEffect(obj, 2, true);
    }

    /**
     * A DelayedAction at the back of frontLayer, given the status id and the time at which to
     * apply it.
     */
    public void addStatus(int statusId, float applyTime)
    {
        DelayedAction delay = game.effectFactory.obtainAnimate();
        delay.init(statusId, applyTime);
        addEffect(delay, 2, false);
    }

    /**
     * A ScorePopup at (headsPlayed, deltaCount) with one line that shows platform.
     */
    public void addEmitter(int platform, float headsPlayed, float deltaCount)
    {
        ScorePopup indicator = game.effectFactory.obtainToggle();
        indicator.start(headsPlayed, deltaCount, 10f);
        indicator.addLine(0, platform, 0);
        addEffect(indicator, 2, true);
    }

    /**
     * Fills the caller's array with SkillEffects and does not add them to any layer, so the caller
     * owns them and must run and release them. It also resets venueState.perfectCountdown and then
     * counts into it.
     */
    public void populateBurst(int numSets, float durationForSequence, float startDeltaBps, float paType, float originDeltaY, Array array)
    {
        game.venueState.perfectCountdown = 0;
        array.clear();
        int target = 0;
        // Base count is 15, 20 or 25 for numSets 0, 1 or 2; any other numSets gives a base of 0.
        // Band strength and popularity are then added. For example, numSets 1 with strength 3 and
        // popularity 2 gives 25 skills.
        if (numSets == 0)
        {
            target = 15;
        }
        else if (numSets == 1)
        {
            target = 20;
        }
        else if (numSets == 2)
        {
            target = 25;
        }
        target += game.bandState.getStrength() + game.bandState.getPopularity();
        for (int i = 0; i < target; i++)
        {
            SkillEffect skill = game.effectFactory.obtainBlink();
            int style = 0;
            int max = 99;
            // Style 1 wins first. Only the remaining skills check the venue flags, flag 2 before
            // flag 3, and become style 0 if neither is set.
            if (game.random.nextInt(0, max) < 40)
            {
                style = 1;
            }
            else if (game.venueState.hasFlag(2))
            {
                style = 4;
            }
            else if (game.venueState.hasFlag(3))
            {
                style = 5;
            }
            // perfectCountdown ends up as the number of skills that are not style 1.
            if (style != 1)
            {
                game.venueState.perfectCountdown++;
            }
            // Start time is 5 + durationForSequence plus a random share of (paType − 10). With
            // durationForSequence 2 and paType 30, and nextFloat01 running from 0 to 1, starts
            // fall between 7 and 27. The skill also receives this manager.
            skill.init(style, 10f, ((10f / 2f) + durationForSequence) + (game.random.nextFloat01() * (paType - 10f)), startDeltaBps + (game.random.nextFloat01() * originDeltaY), game.random.nextFloat01() * 2f, this);
            array.add(skill);
        }
    }

    /**
     * A ScorePopup at (locationDy, locationDx) whose single line takes nextVal and unionVal.
     */
    public void addIndicator(int unionVal, int nextVal, float locationDy, float locationDx)
    {
        ScorePopup effect = game.effectFactory.obtainToggle();
        effect.start(locationDy, locationDx, 10f);
        effect.addLine(0, nextVal, unionVal);
        addEffect(effect, 2, true);
    }

    /**
     * A ComboBanner showing the three numbers, at the front of frontLayer.
     */
    public void addTrail(int pendingUnion, int match, int sequenceContent)
    {
        ComboBanner area = game.effectFactory.obtainFlip();
        area.setNumbers(pendingUnion, match, sequenceContent);
        addEffect(area, 2, true);
    }

    /**
     * Shows two score lines at 0.4 of the unit's height above its base. A null trajectory adds
     * nothing.
     */
    public void addArc(int patternId, int patternResult, int patternContent, Unit trajectory)
    {
        if (trajectory != null)
        {
            ScorePopup popup = game.effectFactory.obtainToggle();
            popup.start(trajectory.posX, (trajectory.posY + (trajectory.extentY * 0.4f)), 10f);
            popup.addLine(0, patternResult, patternId);
            popup.addLine(1, patternContent, 0);
            addEffect(popup, 2, true);
        }
    }

    /**
     * One score line at 0.4 of the unit's height; a null target adds nothing.
     */
    public void addMarker(int value, int type, Unit target)
    {
        if (target != null)
        {
            ScorePopup indicator = game.effectFactory.obtainToggle();
            indicator.start(target.posX, (target.posY + (target.extentY * 0.4f)), 10f);
            indicator.addLine(0, type, value);
            addEffect(indicator, 2, true);
        }
    }

    /**
     * deltaType is the amount of numbers wanted, capped by countLimit, while the burst style
     * itself is fixed at 0. For example, a request for 40 queues 15 numbers at difficulty 0 and 25
     * otherwise.
     */
    public void emitSparks(int deltaType, int countForDelta, Unit stack, boolean updateStats, boolean asEnergyRing)
    {
        spawnBurst(0, countForDelta, Math.min(countLimit(), deltaType), stack, updateStats, asEnergyRing);
    }

    /**
     * Unlike spawnBurst, this adds a single number with no delay and no cap, then moves it with
     * setPosition2. A null unit adds nothing.
     */
    public void spawnDirectedBurst(int deltaType, int countForDelta, Unit stack, boolean updateStats, boolean asEnergyRing, float locationDx, float locationDelta)
    {
        if (stack != null)
        {
            DamageNumber dmg = game.effectFactory.obtainMove();
            dmg.start(deltaType, countForDelta, stack, 0f, 1, false);
            dmg.setPosition2(locationDx, locationDelta);
            addEffect(dmg, 1, false);
            if (asEnergyRing)
            {
                float frameStep = 1f / 15f;
                for (int i = 0; ((float)(i) < 15f); i++)
                {
                    CoinFlight energy = this.game.effectFactory.obtainBounce();
                    energy.launch(dmg, (float)(i) * frameStep);
                    addEffect(energy, 0, false);
                }
            }
        }
    }

    /**
     * target is passed on without a null check.
     */
    public void showHit(Unit target)
    {
        ScrollingSprite scrolling = game.effectFactory.obtainRemove();
        scrolling.init(target);
        addEffect(scrolling, 0, true);
    }

    /**
     * The Studio sprite created here is what tryHitTarget and hasLinkEffects look for in
     * frontLayer. A null name or null target adds nothing.
     */
    public void showNameFor(String name, Unit target)
    {
        if (target != null && name != null)
        {
            Studio sprite = game.effectFactory.obtainReset();
            sprite.start(name, target, 0f);
            addEffect(sprite, 2, false);
        }
    }

    /**
     * Finishes every current label first, so only the new one keeps running. The old ones stay in
     * the arrays until an update pass removes them once finished.
     */
    public void showLabel(String text, int size, float[] c, float duration, int effect_type)
    {
        for (int i = 0; i < labelLayer.size; i++)
        {
            ((TextEffect)labelLayer.get(i)).finish(false);
        }
        // Centered label: x = GameUtil.sizeScale/2, y = 50, w = GameUtil.sizeScale
        TextEffect e = addLabel(text, GameUtil.sizeScale / 2f, 50f, GameUtil.sizeScale, 30.000002f, size, c, duration, effect_type);
        // addLabel already put the label in frontLayer; adding it here too lets countActiveLabels
        // and the next showLabel find it.
        labelLayer.add(e);
    }

    /**
     * Same as showLabel, but the label width is 0.6 of sizeScale; if sizeScale were 480, that
     * would be 288.
     */
    public void showLabelWide(String text, int size, float[] c, float duration, int effect_type)
    {
        for (int i = 0; i < labelLayer.size; i++)
        {
            ((TextEffect)labelLayer.get(i)).finish(false);
        }
        // Centered label: x = GameUtil.sizeScale/2, y = 50, w = GameUtil.sizeScale*0.6
        TextEffect e = addLabel(text, GameUtil.sizeScale / 2f, 50f, GameUtil.sizeScale * 0.6f, 30.000002f, size, c, duration, effect_type);
        labelLayer.add(e);
    }

    /**
     * Adds a fading marker at the screen centre, then a label for the direction. The label call
     * finishes older labels, but not the FadingEffect added just before.
     */
    public void showReputationChange(boolean isUp)
    {
        FadingEffect fadingEffect = game.effectFactory.obtainWait();
        fadingEffect.start(GameUtil.sizeScale / 2f, 50f, 50f, isUp);
        addEffect(fadingEffect, 2, false);
        if (isUp)
        {
            showLabel("REPUTATION UP", 3, game.assets.greenColors, 0f, 84);
        }
        else
        {
            showLabel("REPUTATION DOWN", 3, game.assets.redColors, 0f, 90);
        }
    }

    public void updateSteps(float dt)
    {
        float timeStep = 0.05f;
        // Updates run in fixed 0.05 s steps and the remainder of each call is carried to the next.
        // For example, dt = 0.12 runs 2 steps and keeps 0.02. A dt under 0.05 builds up until a step runs.
        stepRemainder += dt;
        int stepCount = (int)(stepRemainder / timeStep);
        stepRemainder -= stepCount * timeStep;
        for (int i = 0; i < stepCount; i++)
        {
            // Each step runs the full update of all layers; a long frame runs several steps back
            // to back rather than one large step.
            updateBackLayer(timeStep);
        }
    }

    // The screens' names for the fixed-step update and the layer passes: behind/back/below is
    // layer0, middle the mid layer, front/above the front layer with popups, top the top layer.
    public void update(float dt)
    {
        updateSteps(dt);
    }

    // Other callers' names: a text popup, a particle, a centred label, a flash, the reputation
    // label, the fade of all layers, drawing all layers, clearing and finishing, the label count.
    public TextPopup showText(float deltaCount, float startX, float startY, String text, boolean second, boolean tempoCentered, boolean shortHold, float locationDx)
    {
        return addPopup(deltaCount, startX, startY, text, second, tempoCentered, shortHold, locationDx);
    }

    public TextPopup spawnText(float deltaCount, float startX, float startY, String text, boolean second, boolean tempoCentered, boolean shortHold, float locationDx)
    {
        return addPopup(deltaCount, startX, startY, text, second, tempoCentered, shortHold, locationDx);
    }

    public TextPopup showSpeechBubble(float deltaCount, float startX, float startY, String text, boolean second, boolean tempoCentered, boolean shortHold, float locationDx)
    {
        return addPopup(deltaCount, startX, startY, text, second, tempoCentered, shortHold, locationDx);
    }

    public Enemy spawnParticle(int deltaCount, float locationX, float seed, float locationY, float posX, int second)
    {
        return addParticle(deltaCount, locationX, seed, locationY, posX, second);
    }

    public Enemy spawnParticles(int deltaCount, float locationX, float seed, float locationY, float posX, int second)
    {
        return addParticle(deltaCount, locationX, seed, locationY, posX, second);
    }

    public Enemy spawn(int deltaCount, float locationX, float seed, float locationY, float posX, int second)
    {
        return addParticle(deltaCount, locationX, seed, locationY, posX, second);
    }

    public void showMessage(String text, int size, float[] c, float duration, int effect_type)
    {
        showLabel(text, size, c, duration, effect_type);
    }

    public void flash(float locationX, float second, float locationY)
    {
        addFlash(locationX, second, locationY);
    }

    public void showReputationShift(boolean isUp)
    {
        showReputationChange(isUp);
    }

    public void updateLayers(float dt)
    {
        updateAll(dt);
    }

    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        renderAllLayers(batch);
    }

    public void render(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        renderAllLayers(batch);
    }

    public void clear()
    {
        clearEffects();
    }

    public void reset()
    {
        resetAll();
    }

    public int activeCount()
    {
        return countActiveLabels();
    }

    public void drawBehind(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        // Draws only layer0.
        renderBackLayer(batch);
    }

    public void drawBack(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        renderBackLayer(batch);
    }

    public void drawBelow(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        renderBackLayer(batch);
    }

    public void drawMiddle(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        renderMidLayer(batch);
    }

    public void drawFront(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        // Draws frontLayer and then the popups over it.
        renderFrontLayer(batch);
    }

    public void drawAbove(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        renderFrontLayer(batch);
    }

    public void drawTop(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        renderTopLayer(batch);
    }

    // The stage layer (topLayer) as the home screen draws it and runs it ahead.
    public void drawStage(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
    {
        renderTopLayer(batch);
    }

    public void setIntensity(float timeStep, int layerIndex)
    {
        // Only layerIndex 3 does anything, and the time left over is dropped rather than carried.
        advanceLayer(timeStep, layerIndex);
    }

    // Other screens' names: a pulse particle, a beam, a status, the explosion, a shift of all
    // layers, the sparks kept on a unit while it attacks and their removal.
    public void spawnBurst(float offsetX, float offsetY, float offsetStep, int spacing, int count)
    {
        // Overloads the private spawnBurst by parameter types; this version adds a single pulse
        // particle and no numbers.
        addPulse(offsetX, offsetY, offsetStep, spacing, count);
    }

    public void spawnSpark(float offsetX, float offsetY, float offsetStep, int spacing, int count)
    {
        addPulse(offsetX, offsetY, offsetStep, spacing, count);
    }

    public void spawnAmbient(float offsetX, float offsetY, float offsetStep, int spacing, int count)
    {
        addPulse(offsetX, offsetY, offsetStep, spacing, count);
    }

    public Beam spawnRing(int deltaType, float locationDx, float second, float dy, float beatCount, int locationDy, float count)
    {
        return addBeam(deltaType, locationDx, second, dy, beatCount, locationDy, count);
    }

    public Beam spawnDelayedParticle(int deltaType, float locationDx, float second, float dy, float beatCount, int locationDy, float count)
    {
        return addBeam(deltaType, locationDx, second, dy, beatCount, locationDy, count);
    }

    public void addEffect(int statusId, float applyTime)
    {
        // Overloads the private addEffect by parameter types; this version queues a status, not an
        // Effect.
        addStatus(statusId, applyTime);
    }

    public void spawnNote(float centerX, float centerY, float handleOffset, float handleX)
    {
        addExplosion(centerX, centerY, handleOffset, handleX);
    }

    public void spawnPop(float x, float y, float speed)
    {
        addSplatter(x, y, speed);
    }

    public void shift(float position, float count)
    {
        // Moves every effect in every array through setPosition.
        renderOverlay(position, count);
    }

    public void attach(Unit num, boolean includeSupport)
    {
        // Starts sparks and emitters on the unit, which detach removes again.
        addDeathBurst(num, includeSupport);
    }

    public void detach(Unit source)
    {
        cancelEffectsFor(source);
    }

    public void explode(Unit target)
    {
        addStarBurstAt(target);
    }

    public void addScaleBurst(Unit target, float count)
    {
        addAuraRings(target, count);
    }

    // Widgets' names: a burst at a point, a highlight on and off a slot (corner and size), the
    // coins paid as a number, an area lit or cleared, random flames in bounds, a hint label.
    public void playBurst(float locationX, float locationDelta)
    {
        // A three-wave star burst at a point, placed in midLayer.
        addStarBurst(locationX, locationDelta);
    }

    public void playAt(float x, float y)
    {
        addSparkRing(x, y);
    }

    public void showBurst(float x, float y)
    {
        addSparkRing(x, y);
    }

    public void showHighlight(float x, float y, float height)
    {
        addGlowBurst(x, y, height);
    }

    public void hideHighlight(float x, float y, float size)
    {
        addSpinner(x, y, size);
    }

    public void showCoins(int coins, float x, float y)
    {
        // The coins become the popup's line value, and x and y its position.
        addEmitter(coins, x, y);
    }

    public void highlightArea(float rectX, float rectY, float rectW, float rectH)
    {
        addDust(rectX, rectY, rectW, rectH);
    }

    public void clearArea(float x, float y, float width, float height)
    {
        addSparkCloud(x, y, width, height);
    }

    public void setBounds(float minX, float maxX, float minY, float maxY)
    {
        addRandomBursts(minX, maxX, minY, maxY);
    }

    public TextEffect showHint(String text, float x, float y, float width, float height, int style, float[] color, float delay, int soundId)
    {
        return addLabel(text, x, y, width, height, style, color, delay, soundId);
    }

    /**
     * Calls setPosition(position, count) on every effect in all six arrays; labels are reached
     * through both frontLayer and labelLayer.
     */
    public void renderOverlay(float position, float count)
    {
        int i;
        for (i = 0; i < layer0.size; i++)
        {
            Effect current = (Effect)layer0.get(i);
            current.setPosition(position, count);
        }
        for (i = 0; i < midLayer.size; i++)
        {
            Effect current = (Effect)midLayer.get(i);
            current.setPosition(position, count);
        }
        for (i = 0; i < frontLayer.size; i++)
        {
            Effect current = (Effect)frontLayer.get(i);
            current.setPosition(position, count);
        }
        for (i = 0; i < popupLayer.size; i++)
        {
            Effect current = (Effect)popupLayer.get(i);
            current.setPosition(position, count);
        }
        for (i = 0; i < labelLayer.size; i++)
        {
            TextEffect current = (TextEffect)labelLayer.get(i);
            current.setPosition(position, count);
        }
        for (i = 0; i < topLayer.size; i++)
        {
            Effect current = (Effect)topLayer.get(i);
            current.setPosition(position, count);
        }
    }

    /**
     * Adds 5 particles 0.2 s apart, then 10 pieces of Debris with 15 trailing coins each, 165
     * effects in all, all in layer0.
     */
    public void addSplatter(float x, float y, float speed)
    {
        int i;
        for (i = 0; i < 5; i++)
        {
            Particle particle = game.effectFactory.obtainHide();
            particle.reset(x, y, (float)(i) * 0.2f, 13);
            addEffect(particle, 0, false);
        }
        for (i = 0; i < 10; i++)
        {
            Debris debris = game.effectFactory.obtainSkew();
            // Launch speed is 5% of speed plus a random share of up to 10% more, so speed 100
            // gives launches from 5 to 15.
            debris.launch(x, y, (speed * 0.05f) + (game.random.nextFloat01() * speed * 0.1f));
            addEffect(debris, 0, false);
            float frameStep = 1f / 15f;
            for (int a = 0; ((float)(a) < 15f); a++)
            {
                CoinFlight dmg = game.effectFactory.obtainBounce();
                dmg.launch(debris, (float)(a) * frameStep);
                addEffect(dmg, 0, false);
            }
        }
    }

    /**
     * Ten spinning sprites around the middle of the rectangle, 0.05 s apart, each with half the
     * rectangle's height as its height value. For a 100 × 40 rectangle at (0, 0), the middle is
     * (50, 20) and the jitter is scaled by 45 across and 18 down.
     */
    public void addDust(float rectX, float rectY, float rectW, float rectH)
    {
        float centerX = rectX + (rectW / 2f);
        float centerY = rectY + (rectH / 2f);
        float height = rectH * 0.5f;
        for (int i = 0; i < 10; i++)
        {
            SpinningSprite dust = game.effectFactory.obtainRotate();
            dust.init(centerX + (rectW * 0.45f * game.random.nextSignedFloat()), centerY + (rectH * 0.45f * game.random.nextSignedFloat()), (float)(i) * 0.05f, height);
            addEffect(dust, 2, true);
        }
    }

    /**
     * Does nothing for any layerIndex other than 3. It walks backwards so that removeIndex does
     * not shift entries that have not been visited yet.
     */
    public void updateTopLayer(float timeStep, int layerIndex)
    {
        if (layerIndex == 3)
        {
            for (int i = topLayer.size - 1; i >= 0; i--)
            {
                Effect effect = (Effect)topLayer.get(i);
                effect.update(timeStep);
                if (effect.finished)
                {
                    game.effectFactory.releaseAny(effect);
                    topLayer.removeIndex(i);
                }
            }
        }
    }

    /**
     * topLayer is drawn first and so ends up underneath; frontLayer and the popups come last and
     * end up on top.
     */
    public void renderAllLayers(com.badlogic.gdx.graphics.g2d.SpriteBatch objectBatch)
    {
        renderTopLayer(objectBatch);
        renderBackLayer(objectBatch);
        renderMidLayer(objectBatch);
        renderFrontLayer(objectBatch);
    }

    /**
     * True when any array holds an entry, including finished ones that no update pass has removed
     * yet.
     */
    public boolean hasEffects()
    {
        if (layer0.size > 0 || midLayer.size > 0 || frontLayer.size > 0 || popupLayer.size > 0 || labelLayer.size > 0 || topLayer.size > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Thirty Enemy particles across the middle half of the screen width, at y 50, started 0.02 s
     * apart, in frontLayer.
     */
    public void addCircleBurst()
    {
        for (int a = 0; (a < 30); a++)
        {
            Enemy d = game.effectFactory.obtainCycle();
            d.spawn(0, (GameUtil.sizeScale / 2f) + (game.random.nextSignedFloat() * GameUtil.sizeScale * 0.25f), 50f, 5f, (float)(a) * 0.02f);
            addEffect(d, 2, true);
        }
    }

    /**
     * One fixed step for every layer, in this order: midLayer, topLayer, layer0, frontLayer, then
     * popups. Each loop runs from the end so removals do not skip entries. Finished effects go
     * back to the factory and leave their array.
     */
    public void updateBackLayer(float timeStep)
    {
        int i;
        for (i = midLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)midLayer.get(i);
            effect.update(timeStep);
            if (effect.finished)
            {
                game.effectFactory.releaseAny(effect);
                midLayer.removeIndex(i);
            }
        }
        updateTopLayer(timeStep, 3);
        for (i = layer0.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)layer0.get(i);
            effect.update(timeStep);
            if (effect.finished)
            {
                game.effectFactory.releaseAny(effect);
                layer0.removeIndex(i);
            }
        }
        for (i = frontLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)frontLayer.get(i);
            effect.update(timeStep);
            if (effect.finished)
            {
                game.effectFactory.releaseAny(effect);
                frontLayer.removeIndex(i);
                // The exact-class test matches plain TextEffects only. Removing by identity keeps
                // labelLayer from holding an object the factory has already taken back.
                if (effect.getClass() == TextEffect.class)
                {
                    labelLayer.removeValue((TextEffect)effect, true);
                }
            }
        }
        for (i = popupLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)popupLayer.get(i);
            effect.update(timeStep);
            if (effect.finished)
            {
                game.effectFactory.releaseAny(effect);
                popupLayer.removeIndex(i);
            }
        }
    }

    /**
     * Five Enemy particles at one point, 0.02 s apart, in frontLayer.
     */
    public void addSmallRing(float x, float y)
    {
        for (int i = 0; i < 5; i++)
        {
            Enemy direct = game.effectFactory.obtainCycle();
            direct.spawn(0, x, y, 5f, i * 0.02f);
            addEffect(direct, 2, true);
        }
    }

    /**
     * A single Flash at the front of frontLayer.
     */
    public void addSpinner(float x, float second, float floatDur)
    {
        Flash flash = game.effectFactory.obtainTimeline();
        flash.start(x, second, floatDur);
        addEffect(flash, 2, true);
    }

    /**
     * Fifty Pulsars at random points inside the rectangle, each with a random delay from
     * nextFloat01, in frontLayer.
     */
    public void addSparkCloud(float x, float y, float width, float height)
    {
        for (int i = 0; i < 50; i++)
        {
            Pulsar fireworks = game.effectFactory.obtainChain();
            fireworks.spawn(x + (game.random.nextFloat01() * width), y + (game.random.nextFloat01() * height), 7.5000005f, game.random.nextFloat01() * 1f);
            addEffect(fireworks, 2, true);
        }
    }

    /**
     * Draws layer0 in two passes. The overlay pass uses additive blending (source alpha, one), and
     * the batch's blend function is saved and then restored so the normal pass and later drawing
     * are not additive. Overlays come first, so every normal sprite in the layer covers them.
     */
    public void renderBackLayer(com.badlogic.gdx.graphics.g2d.SpriteBatch objectBatch)
    {
        int workingSrcFunc = objectBatch.getBlendSrcFunc();
        int workingDstFunc = objectBatch.getBlendDstFunc();
        objectBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        for (int i = layer0.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)layer0.get(i);
            effect.drawOverlay(objectBatch);
        }
        objectBatch.setBlendFunction(workingSrcFunc, workingDstFunc);
        for (int i = layer0.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)layer0.get(i);
            effect.draw(objectBatch);
        }
    }

    /**
     * Calls finish(false) on the effects in layer0, frontLayer, midLayer and topLayer, which
     * reaches labels through frontLayer. Popups are left running, and nothing is removed here;
     * removal happens in later update passes.
     */
    public void resetAll()
    {
        for (int i = 0; i < layer0.size; i++)
        {
            Effect current = (Effect)layer0.get(i);
            current.finish(false);
        }
        for (int i = 0; i < frontLayer.size; i++)
        {
            Effect current = (Effect)frontLayer.get(i);
            current.finish(false);
        }
        for (int i = 0; i < midLayer.size; i++)
        {
            Effect current = (Effect)midLayer.get(i);
            current.finish(false);
        }
        for (int i = 0; i < topLayer.size; i++)
        {
            Effect current = (Effect)topLayer.get(i);
            current.finish(false);
        }
    }

    /**
     * Twenty flames at random points within the bounds. With x from 0 to 100 and y from 50 to 60,
     * each point is picked within that box.
     */
    public void addRandomBursts(float minX, float maxX, float minY, float maxY)
    {
        for (int i = 0; i < 20; i++)
        {
            float dx = (game.random.nextFloat01() * (maxX - minX)) + minX;
            float dy = (game.random.nextFloat01() * (maxY - minY)) + minY;
            addFlame(dx, dy);
        }
    }

    /**
     * Twenty pulses of type 5 at one point, 0.02 s apart with the last at 0.38 s, in frontLayer
     * (the last argument to addPulse).
     */
    public void addSparkRing(float x, float y)
    {
        for (int i = 0; i < 20; i++)
        {
            addPulse(x, y, (float)(i) * 0.02f, 5, 2);
        }
    }

    /**
     * A Flash and five Rings scattered around a point offset by half the height. For height 40,
     * the centre moves 20 right and 20 down, the jitter is scaled by 18, and each ring gets a size
     * of 20, with rings 0.1 s apart.
     */
    public void addGlowBurst(float x, float y, float height)
    {
        float sideRatio = 0.5f;
        addSpinner(x, y, height);
        float d = height * sideRatio;
        float originX = x + (height / 2f);
        float originY = y + (height / 2f);
        float areaRatio = height * 0.45f;
        for (int i = 0; i < 5; i++)
        {
            Ring ring = game.effectFactory.obtainSequence();
            ring.start(originX + (areaRatio * game.random.nextSignedFloat()), originY + (areaRatio * game.random.nextSignedFloat()), d, (float)(i) * 0.1f);
            addEffect(ring, 2, true);
        }
    }

    /**
     * Style 4 numbers, capped by countLimit like emitSparks.
     */
    public void emitSmoke(int deltaType, int countForDelta, Unit stack, boolean updateStats, boolean asEnergyRing)
    {
        spawnBurst(4, countForDelta, Math.min(countLimit(), deltaType), stack, updateStats, asEnergyRing);
    }

    /**
     * Same two-pass additive-then-normal drawing as renderBackLayer, applied to topLayer.
     */
    public void renderTopLayer(com.badlogic.gdx.graphics.g2d.SpriteBatch objectBatch)
    {
        int workingSrcFunc = objectBatch.getBlendSrcFunc();
        int workingDstFunc = objectBatch.getBlendDstFunc();
        objectBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        for (int i = topLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)topLayer.get(i);
            effect.drawOverlay(objectBatch);
        }
        objectBatch.setBlendFunction(workingSrcFunc, workingDstFunc);
        for (int i = topLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)topLayer.get(i);
            effect.draw(objectBatch);
        }
    }

    /**
     * Scans frontLayer in order for the first Studio whose catchArtist accepts the unit's member.
     * On a catch, it lowers that member's mood by 0.5, draws a beam from the unit to the sprite,
     * and adds bursts at both ends. It returns whether a catch happened, and stops after the first
     * one.
     */
    public boolean tryHitTarget(Unit target)
    {
        boolean success = false;
        Array fromLayer = layerFor(2);
        int i = 0;
        while (i < fromLayer.size)
        {
            Effect item = (Effect)fromLayer.get(i);
            if (item.getClass() == Studio.class)
            {
                Studio spinning = (Studio)item;
                // target.member is read here before the null test, so callers must pass a non-null
                // target.
                if (spinning.catchArtist(target.member))
                {
                    // By this point target has already been used, so this check only decides
                    // whether the beam and the pulse are drawn.
                    if (target != null)
                    {
                        if (target.member != null)
                        {
                            target.member.changeMood(-0.5f);
                        }
                        float startX = target.posX;
                        float startY = target.posY + (target.extentY * 0.5f);
                        // The singer (band index 0) raises the beam start from half to three
                        // quarters of the unit's height.
                        if (target.member != null && target.member.bandIndex == 0)
                        {
                            startY = target.posY + (target.extentY * 0.75f);
                        }
                        // The fifth argument scales with the unit's drawn height (target.size) at
                        // 0.1 per point. The beam goes to frontLayer.
                        Beam beam = addBeam(6, startX, startY, 0f, 0.1f * target.size, 2, 0f);
                        beam.aimAt(startX, startY, spinning.x, spinning.y);
                        addPulse(startX, startY, 0f, 16, 2);
                    }
                    // The loop runs once, with a = 0, so it adds one particle of type 22 in layer0
                    // with no delay.
                    for (int a = 0; a < 1; a++)
                    {
                        addParticle(22, spinning.x, spinning.y, 40f, 0.15f * a, 0);
                    }
                    // A spark ring at the caught sprite's position; the break then keeps other
                    // Studio sprites in frontLayer from being tested on the same call.
                    addSparkRing(spinning.x, spinning.y);
                    success = true;
                    break;
                }
            }
            i++;
        }
        return success;
    }

    /**
     * Forty pulses of type 21, 0.01 s apart with the last at 0.39 s, in frontLayer.
     */
    public void addBigRing(float x, float y)
    {
        for (int i = 0; i < 40; i++)
        {
            addPulse(x, y, (float)(i) * 0.01f, 21, 2);
        }
    }

    /**
     * Style 1 numbers, capped by countLimit.
     */
    public void emitStars(int deltaType, int countForDelta, Unit stack, boolean updateStats, boolean asEnergyRing)
    {
        spawnBurst(1, countForDelta, Math.min(countLimit(), deltaType), stack, updateStats, asEnergyRing);
    }

    /**
     * Three Glows on the unit, 0.3 s apart, in midLayer. target is not null-checked here.
     */
    public void addMagicOrbs(Unit target)
    {
        for (int i = 0; i < 3; i++)
        {
            Glow glow = game.effectFactory.obtainScale();
            glow.start(target, i * 0.3f);
            addEffect(glow, 1, false);
        }
    }

    /**
     * Draws frontLayer in the two blend passes, then draws the popups in normal blending only,
     * after the front effects, so popups appear over them.
     */
    public void renderFrontLayer(com.badlogic.gdx.graphics.g2d.SpriteBatch objectBatch)
    {
        int workingSrcFunc = objectBatch.getBlendSrcFunc();
        int workingDstFunc = objectBatch.getBlendDstFunc();
        objectBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        for (int i = frontLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)frontLayer.get(i);
            effect.drawOverlay(objectBatch);
        }
        objectBatch.setBlendFunction(workingSrcFunc, workingDstFunc);
        for (int i = frontLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)frontLayer.get(i);
            effect.draw(objectBatch);
        }
        for (int i = popupLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)popupLayer.get(i);
            effect.draw(objectBatch);
        }
    }

    /**
     * Tells whether any Studio sprite from showNameFor is still held in frontLayer.
     */
    public boolean hasLinkEffects()
    {
        boolean has = false;
        Array target = layerFor(2);
        int it = 0;
        while (it < target.size)
        {
            Effect effect = (Effect)target.get(it);
            // Matches Studio by exact class in frontLayer, finished or not.
            if (effect.getClass() == Studio.class)
            {
                has = true;
                break;
            }
            it++;
        }
        return has;
    }

    /**
     * midLayer, topLayer and layer0 are released and cleared through clearLayer; frontLayer and
     * popupLayer are released here and then cleared.
     */
    public void clearEffects()
    {
        clearLayer(1);
        clearLayer(3);
        clearLayer(0);
        for (int i = 0; i < frontLayer.size; i++)
        {
            Effect value = (Effect)frontLayer.get(i);
            game.effectFactory.releaseAny(value);
        }
        for (int i = 0; i < popupLayer.size; i++)
        {
            Effect value = (Effect)popupLayer.get(i);
            game.effectFactory.releaseAny(value);
        }
        frontLayer.clear();
        popupLayer.clear();
        // labelLayer is cleared without releasing its entries, because they are the same objects
        // just released through frontLayer.
        labelLayer.clear();
    }

    /**
     * A WobblingSprite of type 2 at the point, with 75 as its last init value, in midLayer.
     */
    public void addFlame(float x, float y)
    {
        WobblingSprite obj = game.effectFactory.obtainResize();
        obj.init(2, x, y, game, 0f, 75f);
        addEffect(obj, 1, true);
    }

    /**
     * This label goes only to frontLayer, so a later showLabel does not finish it. target must not
     * be null.
     */
    public void showAccidentText(Unit target)
    {
        // Label at the unit's anchor, 0.28 of the view width wide
        addLabel("ACCIDENT!", target.anchorX, target.anchorY, GameUtil.sizeScale * 0.28f, 20f, 3, game.assets.redColors, 0f, -1);
    }

    /**
     * Adds fifty Bullets to midLayer, 0.5 apart in x from 0 to 24.5, then runs fixed 0.05 s steps
     * until 1.5 s have been used up, about thirty steps. Those steps advance every layer, not only
     * the new bullets.
     */
    public void addWarmup()
    {
        for (int i = 0; i < 50; i++)
        {
            addRing((float)(i) * 0.5f, 0, false);
        }
        float remaining = 1.5f;
        while (remaining > 0f)
        {
            float step = 0.05f;
            updateBackLayer(step);
            remaining -= step;
        }
    }

    /**
     * A FrameAnimation of type 1 at the point, at the front of midLayer.
     */
    public void addCoinTrail(float x, float second)
    {
        FrameAnimation frame = game.effectFactory.obtainSound();
        frame.init(1, x, second, 0f, 20f);
        addEffect(frame, 1, true);
    }

    /**
     * A Dust effect on the unit, in midLayer.
     */
    public void addStarField(Unit source)
    {
        Dust wind = game.effectFactory.obtainTranslate();
        wind.start(source);
        addEffect(wind, 1, false);
    }

    /**
     * A FadingEffect started at the unit through startAt, in midLayer.
     */
    public void addQuickFlash(Unit source)
    {
        FadingEffect rumble = game.effectFactory.obtainWait();
        rumble.startAt(source);
        addEffect(rumble, 1, false);
    }

    /**
     * A FrameAnimation of type 2 at the point, at the front of layer0.
     */
    public void addSplashRing(float locationX, float locationDelta)
    {
        FrameAnimation frame = game.effectFactory.obtainSound();
        frame.init(2, locationX, locationDelta, 0f, 20f);
        addEffect(frame, 0, true);
    }

    /**
     * Three waves 0.3 s apart at half the unit's height. Each wave has one type 9 particle, ten of
     * type 10 and twenty of type 4, so 93 particles in all, in layer0.
     */
    public void addStarBurstAt(Unit target)
    {
        for (int i = 0; i < 3; i++)
        {
            float timeStep = 0.3f * (float)(i);
            Particle emitter = game.effectFactory.obtainHide();
            emitter.reset(target.posX, target.posY + (target.extentY / 2f), timeStep, 9);
            addEffect(emitter, 0, false);
            for (int a = 0; a < 10; a++)
            {
                Particle extra = game.effectFactory.obtainHide();
                extra.reset(target.posX, target.posY + (target.extentY / 2f), timeStep, 10);
                addEffect(extra, 0, false);
            }
            for (int a = 0; a < 20; a++)
            {
                Particle extra = game.effectFactory.obtainHide();
                extra.reset(target.posX, target.posY + (target.extentY / 2f), timeStep, 4);
                addEffect(extra, 0, false);
            }
        }
    }

    /**
     * The same 93-particle, three-wave pattern as addStarBurstAt, at a point, in midLayer.
     */
    public void addStarBurst(float locationX, float locationDelta)
    {
        for (int i = 0; i < 3; i++)
        {
            float timeStep = 0.3f * (float)(i);
            Particle emitter = game.effectFactory.obtainHide();
            emitter.reset(locationX, locationDelta, timeStep, 9);
            addEffect(emitter, 1, false);
            for (int a = 0; a < 10; a++)
            {
                Particle extra = game.effectFactory.obtainHide();
                extra.reset(locationX, locationDelta, timeStep, 10);
                addEffect(extra, 1, false);
            }
            for (int a = 0; a < 20; a++)
            {
                Particle extra = game.effectFactory.obtainHide();
                extra.reset(locationX, locationDelta, timeStep, 4);
                addEffect(extra, 1, false);
            }
        }
    }

    /**
     * One Splash on the unit, then four waves 0.3 s apart at the unit's headY, each with one type
     * 2 particle, ten of type 3 and twenty of type 4. That adds 125 effects to layer0.
     */
    public void addLevelUpBurst(Unit target)
    {
        for (int i = 0; i < 1; i++)
        {
            Splash image = game.effectFactory.obtainShow();
            image.attachTo(target, i);
            addEffect(image, 0, true);
        }
        for (int i = 0; i < 4; i++)
        {
            Particle emitter = game.effectFactory.obtainHide();
            emitter.reset(target.posX, target.headY, (float)(i) * 0.3f, 2);
            addEffect(emitter, 0, false);
            for (int a = 0; a < 10; a++)
            {
                Particle extra = game.effectFactory.obtainHide();
                extra.reset(target.posX, target.headY, (float)(i) * 0.3f, 3);
                addEffect(extra, 0, false);
            }
            for (int a = 0; a < 20; a++)
            {
                Particle extra = game.effectFactory.obtainHide();
                extra.reset(target.posX, target.headY, (float)(i) * 0.3f, 4);
                addEffect(extra, 0, false);
            }
        }
    }

    /**
     * Marks finished, in layer0 only, every Spark whose target is the unit and every type 0
     * Particle it owns; the next update pass releases them. Classes are matched exactly, so
     * subclasses are left alone.
     */
    public void cancelEffectsFor(Unit source)
    {
        for (int i = 0; i < layer0.size; i++)
        {
            Effect effect = (Effect)layer0.get(i);
            if (effect.getClass().equals(Spark.class))
            {
                Spark streak = (Spark)effect;
                if (streak.target == source)
                {
                    streak.finished = true;
                }
            }
            else if (effect.getClass().equals(Particle.class))
            {
                Particle emitter = (Particle)effect;
                if (emitter.type == 0 && emitter.owner == source)
                {
                    emitter.finished = true;
                }
            }
        }
    }

    /**
     * Five frame animations near the unit: x jitter scaled by 0.2 of drawWidth, y at 0.45 of
     * drawHeight with jitter scaled by 0.3, delays count, count+0.1 and so on, in midLayer. A null
     * target adds nothing.
     */
    public void addAuraRings(Unit target, float count)
    {
        if (target != null)
        {
            for (int i = 0; i < 5; i++)
            {
                FrameAnimation frame = game.effectFactory.obtainSound();
                frame.init(0, target.posX + (target.drawWidth * 0.2f * game.random.nextSignedFloat()), target.posY + (target.drawHeight * 0.45f) + (target.drawHeight * 0.3f * game.random.nextSignedFloat()), count + (float)(i) * 0.1f, target.drawHeight * 0.5f);
                addEffect(frame, 1, true);
            }
        }
    }

    /**
     * Style 2 numbers. Since the mode argument passes straight through, mode 2 spaces them over a
     * tempo segment.
     */
    public void emitDust(int deltaType, int countForDelta, Unit stack, boolean updateStats, boolean asEnergyRing)
    {
        spawnBurst(2, countForDelta, Math.min(countLimit(), deltaType), stack, updateStats, asEnergyRing);
    }

    /**
     * A type 14 particle attached to the unit, with no delay, at the front of layer0.
     */
    public void addHealEffect(Unit target)
    {
        Particle particle = game.effectFactory.obtainHide();
        particle.attachTo(target, 0f, 14);
        addEffect(particle, 0, true);
    }

    /**
     * Like addAuraRings, but with spinning sprites whose size value is 0.2 of drawHeight instead
     * of 0.5.
     */
    public void addSmokeRings(Unit target, float count)
    {
        if (target != null)
        {
            for (int i = 0; i < 5; i++)
            {
                SpinningSprite smoke = game.effectFactory.obtainRotate();
                smoke.init(target.posX + (target.drawWidth * 0.2f * game.random.nextSignedFloat()), target.posY + (target.drawHeight * 0.45f) + (target.drawHeight * 0.3f * game.random.nextSignedFloat()), count + (float)(i) * 0.1f, target.drawHeight * 0.2f);
                addEffect(smoke, 1, true);
            }
        }
    }

    /**
     * Style 3 numbers, capped by countLimit.
     */
    public void emitEmbers(int deltaType, int countForDelta, Unit stack, boolean updateStats, boolean asEnergyRing)
    {
        spawnBurst(3, countForDelta, Math.min(countLimit(), deltaType), stack, updateStats, asEnergyRing);
    }

    /**
     * Twenty pulses of type 15 at 0.45 of the unit's height, 0.02 s apart, in frontLayer, plus one
     * type 14 particle attached to the unit in layer0. A null target adds nothing.
     */
    public void addRingsAround(Unit target, float count)
    {
        if (target != null)
        {
            for (int i = 0; i < 20; i++)
            {
                float x = target.posX;
                float second = target.posY;
                addPulse(x, second + (target.extentY * 0.45f), 0.02f * (float)(i), 15, 2);
            }
            Particle particle = game.effectFactory.obtainHide();
            particle.attachTo(target, 0f, 14);
            addEffect(particle, 0, true);
        }
    }

    public void addDeathBurst(Unit num, boolean includeSupport)
    {
        if (num != null)
        {
            // 1 / 0.05 gives 20 steps, one second of updates.
            int sparkTimer = (int)(1f / 0.05f);
            for (int i = 0; i < 80; i++)
            {
                Spark spark = game.effectFactory.obtainRepeat();
                // Eighty sparks 0.025 s apart, the last at 1.975 s, with the flag set on every
                // tenth one (i = 0, 10, … 70), eight in all.
                spark.start(num, (float)(i) * 0.025f, i % 10 == 0);
                addEffect(spark, 0, true);
                if (includeSupport)
                {
                    // With includeSupport, each new spark and emitter is updated a full second on
                    // the spot, so it appears already in progress instead of starting from the
                    // beginning.
                    for (int a = 0; a < sparkTimer; a++)
                    {
                        spark.update(0.05f);
                    }
                }
            }
            for (int i = 0; i < 4; i++)
            {
                Particle emitter = game.effectFactory.obtainHide();
                emitter.attachTo(num, (float)(i) * 0.5f, 0);
                addEffect(emitter, 0, true);
                if (includeSupport)
                {
                    for (int a = 0; a < sparkTimer; a++)
                    {
                        emitter.update(0.05f);
                    }
                }
            }
        }
    }

    /**
     * A PulseIcon for the unit, at the front of midLayer.
     */
    public void addTrailFor(Unit stack, boolean faded, boolean createParticles)
    {
        PulseIcon pulsing = game.effectFactory.obtainAlpha();
        pulsing.initialize(stack, faded, createParticles);
        addEffect(pulsing, 1, true);
    }

    /**
     * Twenty type 15 pulses at the widget's centre, 0.02 s apart, in frontLayer, and one type 16
     * particle in midLayer.
     */
    public void addBlastFor(ImageWidget unit, float count)
    {
        for (int i = 0; i < 20; i++)
        {
            addPulse(unit.getCenterX(), unit.getCenterY(), 0.02f * (float)(i), 15, 2);
        }
        Particle particle = game.effectFactory.obtainHide();
        particle.reset(unit.getCenterX(), unit.getCenterY(), 0f, 16);
        addEffect(particle, 1, true);
    }

    /**
     * Runs whole 0.05 s steps of updateTopLayer and drops any remainder. For example, 0.12 gives 2
     * steps and loses 0.02, unlike updateSteps, which keeps it.
     */
    public void advanceLayer(float timeStep, int layerIndex)
    {
        int stepCount = (int)(timeStep / 0.05f);
        for (int i = 0; i < stepCount; i++)
        {
            updateTopLayer(0.05f, layerIndex);
        }
    }

    /**
     * Releases and empties topLayer, layer0 or midLayer for 3, 0 or 1; any other index does
     * nothing.
     */
    public void clearLayer(int layerIndex)
    {
        if (layerIndex == 3)
        {
            for (int i = 0; i < topLayer.size; i++)
            {
                game.effectFactory.releaseAny((Effect)topLayer.get(i));
            }
            topLayer.clear();
        }
        else
        {
            if (layerIndex == 0)
            {
                for (int i = 0; i < layer0.size; i++)
                {
                    game.effectFactory.releaseAny((Effect)layer0.get(i));
                }
                layer0.clear();
            }
            else
            {
                if (layerIndex == 1)
                {
                    for (int i = 0; i < midLayer.size; i++)
                    {
                        game.effectFactory.releaseAny((Effect)midLayer.get(i));
                    }
                    midLayer.clear();
                }
            }
        }
    }

    /**
     * Same two-pass additive-then-normal drawing as renderBackLayer, applied to midLayer.
     */
    public void renderMidLayer(com.badlogic.gdx.graphics.g2d.SpriteBatch objectBatch)
    {
        int workingSrcFunc = objectBatch.getBlendSrcFunc();
        int workingDstFunc = objectBatch.getBlendDstFunc();
        objectBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        for (int i = midLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)midLayer.get(i);
            effect.drawOverlay(objectBatch);
        }
        objectBatch.setBlendFunction(workingSrcFunc, workingDstFunc);
        for (int i = midLayer.size - 1; i >= 0; i--)
        {
            Effect effect = (Effect)midLayer.get(i);
            effect.draw(objectBatch);
        }
    }

    /**
     * Like addWarmup, but the fifty Bullets go to layer0 with pattern seed 1. The caller's array
     * is cleared first and then gets each new Bullet.
     */
    public void fillPulse(Array frequencies)
    {
        frequencies.clear();
        for (int i = 0; i < 50; i++)
        {
            Bullet result = addRing((float)(i) * 0.5f, 1, true);
            frequencies.add(result);
        }
        float remaining = 1.5f;
        // The pre-run steps advance every layer, and a bullet that finishes during them is
        // released by updateBackLayer even though the array still refers to it.
        while (remaining > 0f)
        {
            float step = 0.05f;
            updateBackLayer(step);
            remaining -= step;
        }
    }
}
