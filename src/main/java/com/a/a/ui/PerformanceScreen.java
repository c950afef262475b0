/*
 * Runs a ten-act concert minigame. reset builds acts with random kinds and hit-point budgets
 * scaled by band level, then enters the showtime intro. update then drives a timed phase machine
 * for each act (preparation, reaction, performance, result) until advanceAct or the failure limit
 * calls endShow. Taps, revive, perform, skip, finish and handleEvent change the score, member tour
 * slots and the current act's hit points, and each ends in refreshButtons or refreshPerformers so
 * the HUD follows phase and score. pointerMoved lays out every widget and must run before
 * layoutPerformers, because it writes the stage measurements that method reads. drawOver paints
 * the stage lights into the game's frame buffer, while drawChildren stacks backdrop, effects,
 * performers, HUD and messages from back to front.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Reel;
import com.a.a.widget.BarGauge;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.FadingText;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Unit;

import java.util.Iterator;

// Phases: 0 preparation, 1 result, 2 performance, 3 reaction, 4 showtime intro.
// Act kinds: 0 live, 3 charm, 4 play. Act states: 2 completed, 3 failed.
public class PerformanceScreen extends Widget {
    /**
     * audienceY, audienceWidth and stageHeight are written near the end of pointerMoved and read
     * by layoutPerformers to size and centre the performer row.
     */
    float audienceY;
    float audienceWidth;
    float stageHeight;
    /**
     * Holds one of the phase values listed above the class; isWaitingPhase, refreshButtons,
     * payoutAmount and the input methods all branch on it.
     */
    public int phase;
    /**
     * Seconds left in the current phase. update counts it down, except during a preparation that
     * waits for the play button, and switches phase when it reaches zero.
     */
    float phaseTimer;
    /**
     * Earned from kind-2 events in handleEvent and spent by tryRevive and tryPerform; setScore
     * keeps the score bar and button states in step with it.
     */
    int score;
    /**
     * Countdown to the next performance segment tick; it is refilled by adding segmentInterval, so
     * time left over from a late frame carries into the next interval.
     */
    float segmentTimer;
    /**
     * Revives bought this show; each one raises reviveCost by 20.
     */
    int reviveCount;
    /**
     * Acts cleared early through tryPerform; each one adds another multiple of targetHp to the
     * next payout.
     */
    int comboCount;
    /**
     * Index of the act being performed. reset sets it to -1, so nextAct points at act 0 and
     * currentAct is null until beginPerformance increments it.
     */
    int actIndex;
    /**
     * Set true by reset and false by endShow, dispose and load; endShow's guard reads it.
     */
    public boolean running;
    public boolean lastAttemptPassed;
    /**
     * pulse sweeps between pulseMin and pulseMax at pulseSpeed per second and is the alpha of the
     * backdrop overlay; at 0.25 per second each sweep from 0.25 to 1 takes 3 seconds.
     */
    float pulse;
    boolean pulseRising;
    float pulseMin = 0.25F;
    float pulseMax = 1.0F;
    float pulseSpeed = 0.25F;
    /**
     * Eases toward 0 in waiting phases and toward 1 otherwise, at fadeSpeed per second; timeScale
     * is derived from it each frame.
     */
    float alpha = 0.5F;
    float minTimeScale = 0.35F;
    float fadeSpeed = 1.0F;
    /**
     * Recomputed as minTimeScale + (1 - minTimeScale) * alpha, so confetti and the light effect
     * run at 0.35 of real time when alpha is 0, 0.675 at alpha 0.5, and full speed at 1.
     */
    float timeScale = 0.35F;
    float prepTime = 6.0F;
    /**
     * Rises toward spotDimMax during preparation and falls toward spotDimMin otherwise; drawOver
     * turns it into the clear shade of the light buffer.
     */
    float spotDim = 0.5F;
    float spotDimSpeed = 2.0F;
    float spotDimMax = 1.0F;
    float spotDimMin = 0.25F;
    /**
     * When true, preparation waits for the play button instead of counting down, and the get-ready
     * label and timer gauge stay hidden.
     */
    boolean prepEnabled = true;
    float resultTime = 2.0F;
    float reactionTime = 2.0F;
    /**
     * reset overwrites this with performTime / maxSegments, 15 / 20 = 0.75 seconds, so the
     * twentieth tick falls as the performance timer runs out.
     */
    public float segmentInterval = 0.5F;
    float performTime = 15.0F;
    /**
     * A performance cannot resolve by timeout until segmentsDone reaches maxSegments; update waits
     * at zero time until then.
     */
    int maxSegments = 20;
    int segmentsDone = 0;
    int extraCount = 0;
    /**
     * actCosts holds each act's hit-point budget and actSlots its kind. reset builds both,
     * shuffles the kinds into slotOrder, and uses availableActs as scratch space while spreading
     * the budget.
     */
    int[] actCosts;
    int[] actSlots;
    Array slotOrder;
    Array availableActs;
    ScrollingLabel scoreLabel;
    /**
     * Grows in pointerMoved as the width allows and never shrinks; entries beyond the current
     * count are hidden, not removed.
     */
    Array sparkles;
    BarWidget scoreBar;
    ImageWidget leftCurtain;
    ImageWidget rightCurtain;
    /**
     * Nine seat images across the audience row; the constructor hides the five at even indices,
     * which still serve as anchors for the five lights.
     */
    Array seats;
    FadingText audienceMessage;
    Array confetti;
    BarGauge timerGauge;
    ScrollingLabel getReadyLabel;
    FadingText startMessage;
    FadingText goalMessage;
    Reel spotlight;
    Card prepButton;
    Card playButton;
    Card finishButton;
    ScrollingLabel finishLabel;
    BarWidget finishCounter;
    Card reviveButton;
    ScrollingLabel reviveLabel;
    BarWidget reviveCounter;
    ComposedWidget topPanel;
    ComposedWidget bottomPanel;
    ComposedWidget backdrop;
    ComposedWidget footerPanel;
    /**
     * One HpPanel per act in play order, laid out as a single row in the top panel.
     */
    Array acts;
    /**
     * currentColor eases toward targetColor at colorSpeeds per second; only the three RGB channels
     * move, and alpha stays at 1.
     */
    float[] currentColor;
    float[] targetColor;
    float[] colorSpeeds;
    int actCount;
    /**
     * Five Unit slots; layoutPerformers fills the first slots with band members. labels and
     * subLabels share their indices, while lights are reached through mapFrame.
     */
    public Array performers;
    Array lights;
    public Array subLabels;
    public Array labels;

    /**
     * Builds every widget once, independent of the band's current members; reset and pointerMoved
     * later reinitialise and position them.
     */
    public PerformanceScreen(Game game) {
        this.game = game;
        focused = false;
        shadowEnabled = true;
        actCosts = new int[10];
        actSlots = new int[10];
        slotOrder = new Array();
        availableActs = new Array();
        effects = new EffectManager(game);
        scoreLabel = new ScrollingLabel(game, game.fontCache.bodyFont, game.assets.textColor, 19, 0.75F, 1, 0);
        scoreLabel.frame.setTint(game.assets.panelTint);
        scoreLabel.frame.setAlpha(0.5F);
        sparkles = new Array();
        scoreBar = new BarWidget(game, 6);
        scoreBar.overlayIcon.setTint(game.assets.panelTint);
        scoreBar.overlayIcon.setAlpha(0.5F);
        scoreBar.setIconRegion(game.assets.iconRegion);
        scoreBar.primary.setFont(game.fontCache.titleFont);
        leftCurtain = new ImageWidget(game, game.assets.curtainRegion, game.assets.panelTint);
        leftCurtain.setFlip(true, false);
        rightCurtain = new ImageWidget(game, game.assets.curtainRegion, game.assets.panelTint);
        seats = new Array();

        // From index 4 on the seats are mirrored, and even indices 0, 2, 4, 6 and 8 are not drawn
        // but are still laid out, because pointerMoved places the lights at their centres.
        for (int i = 0; i < 9; i++) {
            ImageWidget seat = new ImageWidget(game, game.assets.seatRegion, game.assets.panelTint);
            if (i >= 4) {
                seat.setFlip(true, false);
            }

            seats.add(seat);
            if (i % 2 == 0) {
                seat.drawn = false;
            }
        }

        audienceMessage = new FadingText(game);
        confetti = new Array();
        timerGauge = new BarGauge(game.assets.timerRegion, game.assets.timerFrameRegion, game.assets.accentColor, game.assets.panelTint, true, game);
        timerGauge.refresh();
        getReadyLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.textColor, 0, 0.4F, 1, 0);
        getReadyLabel.setText("GET READY");
        startMessage = new FadingText(game);
        goalMessage = new FadingText(game);
        startMessage.setColor(game.assets.greenColor);
        goalMessage.setColor(game.assets.redColor);
        spotlight = new Reel(false, 3, game);

        // Fifty confetti drops, each built with a reference back to this screen.
        for (int i = 0; i < 50; i++) {
            confetti.add(new RainDrop(this));
        }

        // Buttons join inputListeners here; whether they respond is controlled later through
        // setTouchable in the phase methods.
        prepButton = new Card(0, game.audioMixer, game);
        prepButton.setActionType(-1);
        prepButton.setActionListener(new PrepButtonListener(this));
        inputListeners.add(prepButton);
        playButton = new Card(1, game.audioMixer, game);
        playButton.setActionListener(new PlayButtonListener(this));
        playButton.setLabel("START");
        inputListeners.add(playButton);
        finishButton = new Card(1, game.audioMixer, game);
        finishButton.setActionListener(new FinishButtonListener(this));
        inputListeners.add(finishButton);
        finishLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.panelTint, 0, 0.75F, 1, 0);
        finishLabel.setText("FINISH");
        finishCounter = new BarWidget(game, 7);
        finishCounter.setIconRegion(game.assets.iconRegion);
        finishCounter.setTextColors(game.assets.panelTint);
        reviveButton = new Card(1, game.audioMixer, game);
        reviveButton.setActionListener(new ReviveButtonListener(this));
        inputListeners.add(reviveButton);
        reviveLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.panelTint, 0, 0.75F, 1, 0);
        reviveLabel.setText("REVIVE");
        reviveCounter = new BarWidget(game, 7);
        reviveCounter.setIconRegion(game.assets.iconRegion);
        reviveCounter.setTextColors(game.assets.panelTint);
        topPanel = new ComposedWidget(11, game);
        bottomPanel = new ComposedWidget(19, game);
        bottomPanel.setTint(game.assets.panelTint);
        bottomPanel.body.setStage(4);
        bottomPanel.body.setStage(5);
        backdrop = new ComposedWidget(11, game);
        footerPanel = new ComposedWidget(19, game);
        footerPanel.setTint(game.assets.panelTint);
        footerPanel.body.setStage(6);
        footerPanel.body.setStage(7);
        acts = new Array();
        currentColor = new float[4];
        targetColor = new float[4];
        colorSpeeds = new float[3];
        targetColor[3] = 1.0F;
        currentColor[3] = 1.0F;
        actCount = 10;

        // One panel per act, each given its position index.
        for (int i = 0; i < 10; i++) {
            HpPanel act = new HpPanel(this, i);
            acts.add(act);
        }

        active = false;
        visible = false;
        paused = false;
        performers = new Array();
        lights = new Array();
        subLabels = new Array();
        labels = new Array();

        // Five slots, the most that layoutPerformers and the light table in mapFrame handle; each
        // slot gets a light, a stat value label and a stat caption label.
        for (int i = 0; i < 5; i++) {
            new ImageWidget(game, game.assets.dotRegion, game.assets.textColor).setAlpha(0.5F);
            lights.add(new AimArrow(this));
            Unit unit = new Unit(game, true);
            performers.add(unit);
            unit.flip();
            ScrollingLabel label = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.textColor, 21, 0.75F, 1, 0);
            label.frame.setTint(game.assets.panelTint);
            label.frame.setOutlineTint(game.assets.highlightColor);
            labels.add(label);
            ScrollingLabel subLabel = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.subTextColor, 21, 0.5F, 1, 0);
            subLabel.frame.setTint(game.assets.panelTint);
            subLabel.frame.setOutlineTint(game.assets.accentColor);
            subLabels.add(subLabel);
        }

        for (Unit unit : (Iterable<Unit>) performers) {
            inputListeners.add(unit);
        }
    }

    /**
     * Writes the completed-act count to the band state, copies each on-stage member's
     * recordingProgress back into its energy and displayed happiness, then starts transition 5.
     */
    private void endShow() {
        // The screen still updates while it fades out: the show ends once.
        if (!running) return;
        int completed = countCompletedActs();
        game.bandState.setCompletedActs(completed);
        running = false;

        // Only units holding a member are touched, so members without a stage slot keep their
        // energy.
        for (Unit unit : (Iterable<Unit>) performers) {
            if (unit.member != null) {
                unit.member.setEnergy(unit.member.recordingProgress);
                unit.member.displayedHappiness = unit.member.getEnergy();
                if (unit.member.visibleView != null) {
                    unit.member.visibleView.update(0.0F);
                }
            }
        }

        game.startTransition(5, true);
    }

    /**
     * Runs after the intro, through finishShow, and after each result; it either opens preparation
     * for the next act or ends the show. actIndex is not moved here; beginPerformance does that.
     */
    private void advanceAct() {
        startMessage.setHidden(false);
        goalMessage.setHidden(false);
        lastAttemptPassed = false;
        prepButton.setTouchable(false);
        // Another act remains only while actIndex is below actCount - 1; with actIndex 9 after the
        // tenth performance, the show ends.
        if (actIndex < actCount - 1) {
            int failed = 0;
            for (HpPanel act : (Iterable<HpPanel>) acts) {
                if (act.state == 3) {
                    failed++;
                }
            }

            // Ends early once the target is out of reach: with 10 acts and 6 required, 10 - 6 = 4
            // failures are allowed and the fifth ends the show.
            if (failed > 10 - game.bandState.getSegmentsRequired()) {
                endShow();
                return;
            }

            phase = 0;
            // With prepEnabled the play button is shown and the countdown hidden; without it, the
            // get-ready label and gauge show a prepTime countdown that update runs down.
            playButton.setTouchable(prepEnabled);
            playButton.drawn = prepEnabled;
            refreshButtons();
            getReadyLabel.drawn = !prepEnabled;
            phaseTimer = prepTime;
            timerGauge.setValue(phaseTimer);
            timerGauge.shown = !prepEnabled;
            timerGauge.ticking = false;
            audienceMessage.setRevealed(false);

            // All act frames are hidden here, then announceAct shows only the upcoming act's
            // frame.
            for (HpPanel act : (Iterable<HpPanel>) acts) {
                act.setFrameVisible(false);
            }

            Iterator iterator = labels.iterator();
            while (iterator.hasNext()) {
                ((ScrollingLabel) iterator.next()).drawn = false;
            }

            iterator = subLabels.iterator();
            while (iterator.hasNext()) {
                ((ScrollingLabel) iterator.next()).drawn = false;
            }

            // announceAct switches the stat labels on before updatePerformerDim, so benched
            // members' labels get their dimmed alpha in the same step.
            announceAct();
            updatePerformerDim();
            game.updateCursorState();
            game.tutorialState.onSegmentsChanged(game.bandState.getSegmentsRequired());
            return;
        }

        endShow();
    }

    /**
     * Previews act actIndex + 1. The audience message and colour follow its kind, and each
     * occupied slot shows the matching stat: index 3 for live, 0 for charm, 5 for play. A kind
     * other than 0, 3 or 4 leaves the message and labels as they were.
     */
    private void announceAct() {
        HpPanel next = nextAct();
        if (next != null) {
            next.setFrameVisible(true);
            int kind = next.kind;
            if (kind == 0) {
                audienceMessage.setText(String.format("Use your live skills!", Integer.valueOf(next.targetHp)));
                audienceMessage.animateIn(false);
                audienceMessage.setColor(game.assets.neutralColor);
            } else if (kind == 3) {
                audienceMessage.setText(String.format("Charm the audience!", Integer.valueOf(next.targetHp)));
                audienceMessage.animateIn(false);
                audienceMessage.setColor(game.assets.charmColor);
            } else if (kind == 4) {
                audienceMessage.setText(String.format("Show your playing skills!", Integer.valueOf(next.targetHp)));
                audienceMessage.animateIn(false);
                audienceMessage.setColor(game.assets.playColor);
            }

            // Slots without a member keep the drawn state their caller set; every caller either
            // hides all labels first or runs in preparation, where they are already shown.
            for (int i = 0; i < performers.size; i++) {
                Unit unit = (Unit) performers.get(i);
                ScrollingLabel label = (ScrollingLabel) labels.get(i);
                ScrollingLabel subLabel = (ScrollingLabel) subLabels.get(i);
                if (unit.member != null) {
                    label.drawn = true;
                    subLabel.drawn = true;
                    if (kind == 0) {
                        subLabel.setText("LIV");
                        int baseStat = unit.member.getBaseStat(3);
                        int stat = unit.member.getStat(3);
                        label.setText(new StringBuilder(String.valueOf(stat)).toString());
                        // The value turns to the fail colour only when the current stat is below
                        // the base stat; for example, base 12 with current 9 shows "9" in that
                        // colour.
                        if (stat < baseStat) {
                            label.setColor(game.assets.failColor);
                        } else {
                            label.setColor(game.assets.textColor);
                        }
                    } else if (kind == 3) {
                        subLabel.setText("CHA");
                        int baseStat = unit.member.getBaseStat(0);
                        int stat = unit.member.getStat(0);
                        label.setText(new StringBuilder(String.valueOf(stat)).toString());
                        if (stat < baseStat) {
                            label.setColor(game.assets.failColor);
                        } else {
                            label.setColor(game.assets.textColor);
                        }
                    } else if (kind == 4) {
                        subLabel.setText("PLA");
                        int baseStat = unit.member.getBaseStat(5);
                        int stat = unit.member.getStat(5);
                        label.setText(new StringBuilder(String.valueOf(stat)).toString());
                        if (stat < baseStat) {
                            label.setColor(game.assets.failColor);
                        } else {
                            label.setColor(game.assets.textColor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Text is completed acts over required segments, for example "3/6".
     */
    private void updateScoreLabel() {
        scoreLabel.setText(new StringBuilder(String.valueOf(countCompletedActs())).append("/").append(game.bandState.getSegmentsRequired()).toString());
    }

    /**
     * Enters result phase 1 for resultTime seconds, after which update calls advanceAct. It is
     * reached when all segments have ticked after the timer expires, or from tryPerform.
     */
    final void resolveAct() {
        prepButton.setTouchable(false);
        phase = 1;
        getReadyLabel.drawn = false;
        playButton.setTouchable(false);
        playButton.drawn = false;
        refreshButtons();
        phaseTimer = resultTime;
        timerGauge.shown = false;
        HpPanel act = currentAct();
        // The comment roll is made before the outcome is known, so a pass and a fail have the same
        // chance of a spoken line from the active member.
        boolean withComment = game.random.nextInt(0, 100) < 35;

        if (act != null) {
            act.effect.updateAngle(act.effect.frame);
            // checkDead decides the outcome. A pass sets lastAttemptPassed and fades the backdrop
            // to green; a fail fades it to red.
            if (act.checkDead()) {
                lastAttemptPassed = true;
                effects.showLabel(game.strings.getWinText(), 3, game.assets.winColor, 0.0F, 125);
                setTargetColor(game.assets.greenColor);
                if (withComment) {
                    showMessage(game.strings.getBonusWinText());
                }

                game.audioMixer.playSfx(6);
            } else {
                lastAttemptPassed = false;
                effects.showLabel(game.strings.getFailText(), 3, game.assets.failColor, 0.0F, 87);
                setTargetColor(game.assets.redColor);
                game.audioMixer.playSfx(1);
                if (withComment) {
                    showMessage(game.strings.getBonusFailText());
                }
            }
        }

        updateScoreLabel();

        // Members still in tour slot 2 when the act resolves are released and set back to slot 1,
        // so slot 2 never carries into the next act.
        for (BandMember member : (Iterable<BandMember>) game.bandState.members) {
            if (member.tourSlot == 2) {
                onItemReleased(member);
                member.setTourSlot(1);
            }
        }

        refreshPerformers();
        game.updateCursorState();
    }

    /**
     * Phase 3 lasts reactionTime seconds before update calls beginPerformance. It is reached when
     * the preparation timer runs out or through skipToReaction, and it hides the stat labels and
     * timer gauge.
     */
    private void beginReaction() {
        prepButton.setTouchable(false);
        audienceMessage.setHidden(false);
        phase = 3;
        phaseTimer = reactionTime;
        effects.showLabel(game.strings.getReactionText(), 1, game.assets.charmColor, 0.0F, 90);
        getReadyLabel.drawn = false;
        playButton.drawn = false;
        playButton.setTouchable(false);
        refreshButtons();
        timerGauge.shown = false;

        Iterator iterator = labels.iterator();
        while (iterator.hasNext()) {
            ((ScrollingLabel) iterator.next()).drawn = false;
        }

        iterator = subLabels.iterator();
        while (iterator.hasNext()) {
            ((ScrollingLabel) iterator.next()).drawn = false;
        }

        game.updateCursorState();
    }

    /**
     * Increments actIndex here, so currentAct now returns the act that announceAct previewed. The
     * segment state is reset so the first tick comes one full interval after the start.
     */
    private void beginPerformance() {
        lastAttemptPassed = false;
        prepButton.setTouchable(false);
        phase = 2;
        getReadyLabel.drawn = false;
        timerGauge.shown = true;
        playButton.setTouchable(false);
        playButton.drawn = false;
        refreshButtons();
        audienceMessage.setHidden(false);
        audienceMessage.resetAnimation();
        actIndex++;
        phaseTimer = performTime;
        timerGauge.setValue(phaseTimer);
        segmentsDone = 0;
        segmentTimer = segmentInterval;

        Iterator iterator = labels.iterator();
        while (iterator.hasNext()) {
            ((ScrollingLabel) iterator.next()).drawn = false;
        }

        iterator = subLabels.iterator();
        while (iterator.hasNext()) {
            ((ScrollingLabel) iterator.next()).drawn = false;
        }

        // During a performance only the current act's frame is visible.
        for (HpPanel act : (Iterable<HpPanel>) acts) {
            act.setFrameVisible(false);
        }

        HpPanel act = currentAct();
        if (act != null) {
            act.setFrameVisible(true);
        }

        // Starts a one-second fade from the previous result colour back to idle.
        setTargetColor(game.assets.idleColor);
        refreshButtons();
        game.updateCursorState();
        game.tutorialState.onBeginShow();
    }

    /**
     * Hides both buttons and their captions, then shows at most one: finish during performance,
     * revive during preparation. In other phases neither is shown. The last four lines make each
     * counter and label follow its button's drawn flag.
     */
    private void refreshButtons() {
        finishButton.drawn = false;
        finishButton.setTouchable(false);
        finishCounter.drawn = false;
        finishLabel.drawn = false;
        reviveButton.drawn = false;
        reviveButton.setTouchable(false);
        reviveCounter.drawn = false;
        reviveLabel.drawn = false;
        if (phase == 2) {
            finishButton.drawn = true;
            // The finish button is drawn for every performance but only touchable when affordable;
            // a payout of 24 with a score of 20 leaves it visible but inert.
            finishButton.setTouchable(score >= payoutAmount());
            finishLabel.setText("FINISH");
            finishCounter.setPrimaryText(new StringBuilder(String.valueOf(payoutAmount())).toString());
        } else if (phase == 0) {
            reviveButton.drawn = true;
            // Revive is offered only while some member's recordingProgress is below the full 1000.
            boolean anyDown = false;
            for (BandMember member : (Iterable<BandMember>) game.bandState.members) {
                if (member.recordingProgress < 1000.0F) {
                    anyDown = true;
                }
            }

            reviveButton.setTouchable(anyDown && score >= reviveCost());
            reviveLabel.setText("REVIVE");
            reviveCounter.setPrimaryText(new StringBuilder(String.valueOf(reviveCost())).toString());
        }

        reviveCounter.drawn = reviveButton.drawn;
        reviveLabel.drawn = reviveButton.drawn;
        finishCounter.drawn = finishButton.drawn;
        finishLabel.drawn = finishButton.drawn;
    }

    /**
     * Returns null before the first performance (actIndex -1) or past the last act; nextAct below
     * returns null once actIndex reaches the last act.
     */
    private HpPanel currentAct() {
        return actIndex >= 0 && actIndex < acts.size ? (HpPanel) acts.get(actIndex) : null;
    }

    private HpPanel nextAct() {
        int index = actIndex + 1;
        return index >= 0 && index < acts.size ? (HpPanel) acts.get(index) : null;
    }

    /**
     * Labels of members in tour slot 0 drop to 40% alpha; slots without a member are left
     * unchanged.
     */
    private void updatePerformerDim() {
        for (int i = 0; i < performers.size; i++) {
            Unit unit = (Unit) performers.get(i);
            ScrollingLabel label = (ScrollingLabel) labels.get(i);
            ScrollingLabel subLabel = (ScrollingLabel) subLabels.get(i);
            if (unit.member != null) {
                if (unit.member.tourSlot == 0) {
                    label.setAlpha(0.4F);
                    subLabel.setAlpha(0.4F);
                } else {
                    label.setAlpha(1.0F);
                    subLabel.setAlpha(1.0F);
                }
            }
        }
    }

    /**
     * Shows the line on the active member's picture view; nothing happens without an active member
     * or a view.
     */
    private void showMessage(String message) {
        BandMember member = game.bandState.getActiveMember();
        if (member != null && member.pictureView != null) {
            member.pictureView.showLabel(message, 0.0F, effects);
        }
    }

    /**
     * Speeds are set so every RGB channel reaches the target in one second; going from 0.2 to 0.8
     * gives 0.6 per second. The passed array itself becomes targetColor, replacing the one
     * allocated in the constructor.
     */
    private void setTargetColor(float[] color) {
        targetColor = color;

        for (int i = 0; i < 3; i++) {
            colorSpeeds[i] = Math.abs((targetColor[i] - currentColor[i]) / 1.0F);
        }
    }

    // Maps a performer slot to the index of the light drawn for it.
    private int mapFrame(int index) {
        // With five members the slot index is the light index. With three, slots 0 to 4 map to
        // lights 1, 2, 3, 0, 4; with any other count they map to 0, 1, 3, 4, 2, and indices
        // outside 0 to 4 map to 0.
        int memberCount = game.bandState.members.size;
        if (memberCount != 5) {
            if (memberCount == 3) {
                if (index == 0) {
                    return 1;
                }

                if (index == 1) {
                    return 2;
                }

                if (index == 2) {
                    return 3;
                }

                if (index == 3) {
                    return 0;
                }

                if (index == 4) {
                    return 4;
                }
            }

            if (index == 0) {
                return 0;
            } else if (index == 1) {
                return 1;
            } else if (index == 2) {
                return 3;
            } else if (index == 3) {
                return 4;
            } else {
                return index == 4 ? 2 : 0;
            }
        }

        return index;
    }

    private void addScore(int amount) {
        setScore(score + amount);
    }

    /**
     * refreshButtons runs on every score change, because both buttons' touchable state depends on
     * the score.
     */
    private void setScore(int value) {
        score = value;
        scoreBar.setPrimaryText(new StringBuilder(String.valueOf(score)).toString());
        refreshButtons();
    }

    /**
     * Base price 20, 30 or 40 by band level, plus 20 per earlier revive; at level 60 after one
     * revive, 1 * 20 + 30 = 50.
     */
    private int reviveCost() {
        if (game.bandState.bandLevel < 50) {
            return reviveCount * 20 + 20;
        } else if (game.bandState.bandLevel < 75) {
            return reviveCount * 20 + 30;
        } else {
            return reviveCount * 20 + 40;
        }
    }

    /**
     * Nonzero only during performance: the current act's targetHp times (1 + comboCount); with
     * targetHp 8 and comboCount 2, 8 + 2 * 8 = 24.
     */
    private int payoutAmount() {
        int amount = 0;
        if (phase == 2) {
            HpPanel act = currentAct();
            if (act != null) {
                amount = act.targetHp;
            }
        }

        return amount + comboCount * amount;
    }

    /**
     * Acts only in preparation and only when some member is below 1000. The cost is taken before
     * reviveCount rises, so the player pays the price shown. Every band member, not just those on
     * stage, is refilled, the units snap to 1000, and announceAct rebuilds the preview labels.
     */
    final void tryRevive() {
        if (phase == 0 && score >= reviveCost()) {
            boolean anyDown = false;
            for (BandMember member : (Iterable<BandMember>) game.bandState.members) {
                if (member.recordingProgress < 1000.0F) {
                    anyDown = true;
                }
            }

            if (anyDown) {
                addScore(-reviveCost());
                Iterator iterator = game.bandState.members.iterator();
                while (iterator.hasNext()) {
                    ((BandMember) iterator.next()).recordingProgress = 1000.0F;
                }

                for (Unit unit : (Iterable<Unit>) performers) {
                    unit.angle = 1000.0F;
                    unit.update(0.0F);
                }

                reviveCount++;
                game.audioMixer.playSfx(14);
                announceAct();
            }
        }

        refreshButtons();
    }

    /**
     * Pays to clear the current act. The payout is subtracted before resolveAct, because
     * payoutAmount returns 0 once the phase leaves 2. targetHp is zeroed before the act is judged,
     * and comboCount rises afterwards, so the next act costs one more multiple.
     */
    final void tryPerform() {
        if (phase == 2 && score >= payoutAmount()) {
            HpPanel act = currentAct();
            if (act != null) {
                effects.addSparkRing(act.frame.getCenterX(), act.frame.getCenterY());
                addScore(-payoutAmount());
                act.targetHp = 0;
                resolveAct();
                comboCount++;
            }
        }

        refreshButtons();
    }

    /**
     * Has effect only in the showtime intro: it puts every member into slot 1 and opens the first
     * preparation through advanceAct.
     */
    final void finishShow() {
        if (phase == 4) {
            for (BandMember member : (Iterable<BandMember>) game.bandState.members) {
                member.setTourSlot(1);
            }

            advanceAct();
            refreshPerformers();
        }
    }

    final void skipToReaction() {
        if (phase == 0) {
            beginReaction();
        }
    }

    /**
     * Intro phase 4, entered from reset; within this class the prep button becomes touchable only
     * here, and every later phase method disables it again. phaseTimer is not set, so update has
     * no timed exit from this phase. Members start in slot 0, with recordingProgress seeded from
     * energy and mirrored onto their unit's angle.
     */
    private void beginShowtime() {
        phase = 4;
        updateScoreLabel();
        playButton.drawn = false;
        playButton.setTouchable(false);
        prepButton.setTouchable(true);
        audienceMessage.setHidden(true);
        startMessage.setHidden(true);
        startMessage.setText("IT's SHOWTIME!");
        startMessage.animateIn(false);
        startMessage.setRevealed(false);
        goalMessage.setHidden(true);
        goalMessage.setText(String.format("Complete at least %d segments", Integer.valueOf(game.bandState.getSegmentsRequired())));
        goalMessage.animateIn(false);
        goalMessage.setRevealed(false);
        refreshButtons();
        getReadyLabel.drawn = false;
        timerGauge.shown = false;
        timerGauge.ticking = false;

        Iterator iterator = labels.iterator();
        while (iterator.hasNext()) {
            ((ScrollingLabel) iterator.next()).drawn = false;
        }

        iterator = subLabels.iterator();
        while (iterator.hasNext()) {
            ((ScrollingLabel) iterator.next()).drawn = false;
        }

        for (HpPanel act : (Iterable<HpPanel>) acts) {
            act.setFrameVisible(false);
        }

        for (int i = 0; i < game.bandState.members.size; i++) {
            BandMember member = game.bandState.members.get(i);
            member.setTourSlot(0);
            member.recordingProgress = member.getEnergy();
            Unit unit = findPerformer(member);
            unit.angle = member.recordingProgress;
            unit.update(0.0F);
        }

        refreshPerformers();
        game.updateCursorState();
    }

    /**
     * Counts panels whose state is 2.
     */
    private int countCompletedActs() {
        int completed = 0;
        for (HpPanel act : (Iterable<HpPanel>) acts) {
            if (act.state == 2) {
                completed++;
            }
        }

        return completed;
    }

    /**
     * Matches by identity; returns null when no unit holds the member.
     */
    public Unit findPerformer(BandMember member) {
        for (int i = 0; i < performers.size; i++) {
            Unit unit = (Unit) performers.get(i);
            if (unit.member == member) {
                return unit;
            }
        }

        return null;
    }

    @Override
    public void keyTyped(char character) {
    }

    /**
     * Per frame: advance messages, fade alpha and derive timeScale, move act effects, colours,
     * confetti and pulse, dim the spotlight, tick segments, run the phase timer and its
     * transitions, then update the gauge and units.
     */
    @Override
    public void update(float delta) {
        for (OscillatingWings sparkle : (Iterable<OscillatingWings>) sparkles) {
            sparkle.update(delta);
        }

        startMessage.update(delta);
        goalMessage.update(delta);
        audienceMessage.update(delta);
        // With fadeSpeed 1 a full fade in either direction takes one second, clamped at 0 and 1.
        if (isWaitingPhase()) {
            if (alpha > 0.0F) {
                alpha -= fadeSpeed * delta;
                if (alpha < 0.0F) {
                    alpha = 0.0F;
                }
            }
        } else if (alpha < 1.0F) {
            alpha += fadeSpeed * delta;
            if (alpha > 1.0F) {
                alpha = 1.0F;
            }
        }

        timeScale = minTimeScale + (1.0F - minTimeScale) * alpha;
        game.lightEffect.setBrightness(timeScale * delta);
        if (phase == 2) {
            HpPanel act = currentAct();
            if (act != null) {
                // The current act's effect follows elapsed performance time, performTime -
                // phaseTimer; for example 15 - 9 = 6 seconds in.
                act.effect.updateAngle(performTime - phaseTimer);
            }
        }

        for (HpPanel act : (Iterable<HpPanel>) acts) {
            act.update(delta);
        }

        // Each channel is clamped when it passes the target, so it lands exactly on the target
        // instead of overshooting back and forth.
        for (int i = 0; i < 3; i++) {
            if (currentColor[i] < targetColor[i]) {
                currentColor[i] += colorSpeeds[i] * delta;
                if (currentColor[i] > targetColor[i]) {
                    currentColor[i] = targetColor[i];
                }
            } else if (currentColor[i] > targetColor[i]) {
                currentColor[i] -= colorSpeeds[i] * delta;
                if (currentColor[i] < targetColor[i]) {
                    currentColor[i] = targetColor[i];
                }
            }
        }

        for (RainDrop drop : (Iterable<RainDrop>) confetti) {
            drop.update(timeScale * delta);
        }

        effects.updateBackLayer(delta);
        if (pulseRising) {
            pulse += pulseSpeed * delta;
            if (pulse >= pulseMax) {
                pulse = pulseMax;
                pulseRising = false;
            }
        } else {
            pulse -= pulseSpeed * delta;
            if (pulse <= pulseMin) {
                pulse = pulseMin;
                pulseRising = true;
            }
        }

        if (phase == 0) {
            if (spotDim < spotDimMax) {
                spotDim += spotDimSpeed * delta;
                if (spotDim > spotDimMax) {
                    spotDim = spotDimMax;
                }
            }
        } else if (spotDim > spotDimMin) {
            spotDim -= spotDimSpeed * delta;
            if (spotDim < spotDimMin) {
                spotDim = spotDimMin;
            }
        }

        // At most one tick per frame, even if delta exceeds the interval. Each tick runs every
        // member's updateTourEvents, then refreshes lights and buttons.
        if (phase == 2 && segmentsDone < maxSegments) {
            segmentTimer -= delta;
            if (segmentTimer <= 0.0F) {
                segmentTimer += segmentInterval;

                for (int i = 0; i < game.bandState.members.size; i++) {
                    game.bandState.members.get(i).updateTourEvents();
                }

                segmentsDone++;
                refreshPerformers();
            }
        }

        // With prepEnabled the preparation timer is frozen, so only the play button or
        // skipToReaction ends that phase.
        if (phase != 0 || !prepEnabled) {
            phaseTimer -= delta;
        }

        // At zero: preparation goes to reaction, reaction to performance, and result to
        // advanceAct. A performance holds at zero until all segments have ticked, then resolves,
        // and the intro has no branch.
        if (phaseTimer <= 0.0F) {
            phaseTimer = 0.0F;
            if (phase == 0) {
                beginReaction();
            } else if (phase == 3) {
                beginPerformance();
            } else if (phase == 2) {
                if (segmentsDone >= maxSegments) {
                    resolveAct();
                }
            } else if (phase == 1) {
                advanceAct();
            }
        }

        // The gauge shows elapsed time: prepTime - phaseTimer in preparation, performTime -
        // phaseTimer otherwise.
        if (phase == 0) {
            timerGauge.setCurrent(prepTime - phaseTimer);
            timerGauge.advance(delta);
        } else {
            timerGauge.setCurrent(performTime - phaseTimer);
            timerGauge.advance(delta);
        }

        // Units run their full update only during performance, while updateAngle runs for every
        // unit each frame.
        if (phase == 2) {
            for (Unit unit : (Iterable<Unit>) performers) {
                unit.update(delta);
            }
        }

        for (Unit unit : (Iterable<Unit>) performers) {
            unit.updateAngle(delta);
        }
    }

    /**
     * Positions everything from the given size; reset passes GameUtil.sizeScale by 100. The main
     * proportions are a margin of 0.5% of height, a top panel of 15% and a footer of 10%.
     */
    @Override
    public void pointerMoved(float width, float height) {
        prepButton.layout(0.0F, 0.0F, width, height, width, height, 0.0F);
        float margin = height * 0.005F;
        float corner = height * 0.035F;
        float topHeight = height * 0.15F;
        topPanel.layout(margin, height - margin - topHeight, width - 2.0F * margin, topHeight, width, height, corner);
        // Divides the top panel into actCount cells in one row. Each act uses right + width * i as
        // x, top as y, left as width and bottom as height.
        Margins grid = GameUtil.layoutGrid(topPanel.width, topPanel.height, topPanel.x, topPanel.y, actCount, 1, topPanel.height * 0.05F,
                topPanel.height * 0.025F, 0.0F, 0.0F, true, true, 0.0F, 0.0F);

        for (int i = 0; i < actCount; i++) {
            ((HpPanel) acts.get(i)).layout(grid.right + grid.width * i, grid.top, grid.left, grid.bottom, width, height, grid.bottom * 0.2F);
        }

        // bottomPanel spans the full width just below the top panel and frames the act row.
        bottomPanel.layout(0.0F, topPanel.y - margin, width, topHeight + 2.0F * margin, width, height, corner * 0.75F);
        float footerHeight = height * 0.1F;
        backdrop.layout(margin, margin, width - 2.0F * margin, footerHeight, width, height, corner);
        footerPanel.layout(0.0F, 0.0F, width, footerHeight + 2.0F * margin, width, height, corner * 0.75F);
        float messageHeight = height * 0.2F;
        // Both messages span the full width from x 0; the start message is centred at half height
        // and the goal message at a quarter.
        startMessage.setBounds(width / 2.0F - width / 2.0F, 0.5F * height - messageHeight / 2.0F, width, messageHeight, width, height, messageHeight * 0.1F);
        goalMessage.setBounds(width / 2.0F - width / 2.0F, 0.25F * height - messageHeight / 2.0F, width, messageHeight, width, height, messageHeight * 0.1F);
        float playHeight = backdrop.height * 0.9F;
        // Play and side buttons are five times as wide as they are high, or four times with
        // GameUtil.hideHud.
        float playWidth = playHeight * 5.0F;
        if (GameUtil.hideHud) {
            playWidth = playHeight * 4.0F;
        }

        playButton.layout(width / 2.0F - playWidth / 2.0F, footerPanel.getCenterY() - playHeight / 2.0F, playWidth, playHeight, width, height, playHeight * 0.2F);
        float padding = 0.1F * footerHeight;
        float buttonHeight = backdrop.height * 0.9F;
        float buttonWidth = buttonHeight * 5.0F;
        if (GameUtil.hideHud) {
            buttonWidth = playHeight * 4.0F;
        }

        float inset = (backdrop.height - buttonHeight) / 2.0F;
        // Finish and revive share one slot at the right of the footer; refreshButtons draws at
        // most one of them.
        finishButton.layout(backdrop.getRight() - buttonWidth - padding, playButton.y, buttonWidth, buttonHeight, width, height, buttonHeight * 0.2F);
        float captionHeight = buttonHeight * 0.7F;
        float gap = 0.1F * buttonHeight;
        // Caption and counter split the button into two columns of (width - 3 gaps) / 2, with gaps
        // of 10% of the height; a 9 by 45 button gives gaps of 0.9 and columns of 21.15.
        float captionWidth = (buttonWidth - 3.0F * gap) / 2.0F;
        finishLabel.layout(finishButton.x + gap, finishButton.getCenterY() - captionHeight / 2.0F, captionWidth, captionHeight, width, height, 0.0F);
        finishCounter.layout(finishLabel.getRight() + gap, finishButton.getCenterY() - captionHeight / 2.0F, captionWidth, captionHeight, width, height, 0.0F);
        reviveButton.layout(backdrop.getRight() - buttonWidth - padding, playButton.y, buttonWidth, buttonHeight, width, height, buttonHeight * 0.2F);
        reviveLabel.layout(reviveButton.x + gap, reviveButton.getCenterY() - captionHeight / 2.0F, captionWidth, captionHeight, width, height, 0.0F);
        reviveCounter.layout(reviveLabel.getRight() + gap, reviveButton.getCenterY() - captionHeight / 2.0F, captionWidth, captionHeight, width, height, 0.0F);
        float scoreHeight = height * 0.07F;
        float scoreWidth = scoreHeight * 4.0F;
        scoreBar.layout(finishButton.getRight() - scoreWidth, footerPanel.getTop() + inset, scoreWidth, scoreHeight, width, height, scoreHeight * 0.2F);
        // scoreLabel's x mirrors scoreBar's right edge across the screen: if the bar ends 5 units
        // from the right, the label starts 5 units from the left.
        scoreLabel.layout(width - scoreBar.getRight(), footerPanel.getTop() + inset, scoreWidth, scoreHeight, width, height, scoreHeight * 0.2F);
        timerGauge.layout(backdrop.x + padding, backdrop.y + padding, finishButton.x - backdrop.x - 2.0F * padding, backdrop.height - padding * 2.0F, width, height, 0.0F);
        getReadyLabel.layout(backdrop.x, backdrop.y, backdrop.width, backdrop.height, width, height, 0.0F);
        float bannerHeight = height * 0.1F;
        audienceMessage.setBounds(0.0F, bottomPanel.y - bannerHeight - inset, width, bannerHeight, width, height, bannerHeight * 0.2F);
        // The stage floor sits 0.6 corner radii below the footer top, and the stage span runs from
        // there up to bottomPanel.
        float stageBottom = footerPanel.getTop() - 0.6F * corner;
        float stageSpan = bottomPanel.y - stageBottom;
        float spotlightHeight = height * 0.18F;
        spotlight.layout(width / 2.0F - width / 2.0F, stageBottom, width, spotlightHeight, spotlightHeight * 0.3F, width);
        float curtainHeight = stageSpan * 0.75F;
        float curtainWidth = GameUtil.widthForHeight(game.assets.curtainRegion, curtainHeight);
        // Each curtain is pushed 40% of its width off-screen, or 60% with hideHud.
        float curtainOverlap = 0.4F * curtainWidth;
        if (GameUtil.hideHud) {
            curtainOverlap = 0.6F * curtainWidth;
        }

        leftCurtain.layout(-curtainOverlap, stageBottom, curtainWidth, curtainHeight, width, height, 0.0F);
        rightCurtain.layout(width - curtainWidth + curtainOverlap, stageBottom, curtainWidth, curtainHeight, width, height, 0.0F);
        float seatHeight = stageSpan * 0.22F;
        float seatWidth = GameUtil.widthForHeight(game.assets.seatRegion, seatHeight);
        // Seat centres fall at (i + 0.5) * width / 9.
        float seatSpacing = width / seats.size;

        for (int i = 0; i < seats.size; i++) {
            ((ImageWidget) seats.get(i)).layout(seatSpacing / 2.0F + i * seatSpacing - seatWidth / 2.0F, bottomPanel.y - seatHeight, seatWidth, seatHeight, width, height, 0.0F);
        }

        float lightHeight = bottomPanel.y - footerPanel.getTop();
        float lightWidth = width * 0.3F;
        // The five lights stand on the tops of the hidden even-index seats, one light per seat.
        float lightY = ((ImageWidget) seats.get(0)).getTop();
        ((AimArrow) lights.get(0)).setPosition(((ImageWidget) seats.get(0)).getCenterX(), lightY, lightWidth, lightHeight);
        ((AimArrow) lights.get(1)).setPosition(((ImageWidget) seats.get(2)).getCenterX(), lightY, lightWidth, lightHeight);
        ((AimArrow) lights.get(2)).setPosition(((ImageWidget) seats.get(4)).getCenterX(), lightY, lightWidth, lightHeight);
        ((AimArrow) lights.get(3)).setPosition(((ImageWidget) seats.get(6)).getCenterX(), lightY, lightWidth, lightHeight);
        ((AimArrow) lights.get(4)).setPosition(((ImageWidget) seats.get(8)).getCenterX(), lightY, lightWidth, lightHeight);
        stageHeight = height - topHeight;
        // Audience width is the gap between the curtains plus half a curtain width.
        audienceWidth = rightCurtain.x - leftCurtain.getRight() + 0.5F * curtainWidth;
        audienceY = topPanel.y / 2.0F - stageHeight / 2.0F;

        Iterator iterator = sparkles.iterator();
        while (iterator.hasNext()) {
            ((OscillatingWings) iterator.next()).visible = false;
        }

        // Sparkles are 1.4 sizes apart and as many as fit whole in the width, centred; width 140
        // with size 20 gives spacing 28, five sparkles, and a start of 70 - 56 - 10 = 4.
        float sparkleSize = backdrop.height * 2.0F;
        float sparkleY = backdrop.height - 0.5F * sparkleSize;
        float sparkleSpacing = sparkleSize * 1.4F;
        int sparkleCount = (int) (width / sparkleSpacing);
        float sparkleStart = width / 2.0F - (sparkleCount - 1) * sparkleSpacing / 2.0F - sparkleSize / 2.0F;

        for (int i = 0; i < sparkleCount; i++) {
            if (i >= sparkles.size) {
                sparkles.add(new OscillatingWings(this));
            }

            OscillatingWings sparkle = (OscillatingWings) sparkles.get(i);
            sparkle.visible = true;
            sparkle.place(i * sparkleSpacing + sparkleStart, sparkleY, sparkleSize, sparkleSize, width, height, 0.0F);
        }

        // Must come last, since it reads stageHeight, audienceWidth and audienceY set just above.
        layoutPerformers();
    }

    @Override
    public void keyDown(int keycode) {
    }

    @Override
    public void touchDragged(int pointer, float x, float y) {
    }

    /**
     * Kind 2 always adds the amount to the score and still damages the current act if one exists.
     * Other kinds land only on a current act of the same kind whose targetHp is above 0.
     */
    public void handleEvent(int kind, int amount) {
        if (canTrigger(kind)) {
            if (kind == 2) {
                addScore(amount);
            }

            HpPanel act = currentAct();
            if (act != null) {
                act.takeDamage(kind, amount);
            }
        }
    }

    /**
     * Draws from back to front: light effect, backdrop washes, confetti, effect layers,
     * performers, curtains and seats, then the top panels, act row, labels and footer HUD, with
     * messages and front effects last.
     */
    @Override
    public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        game.lightEffect.apply(batch);
        // At difficulty 0 neither the colour wash nor the pulsing backdrop is drawn; the wash uses
        // 1 - alpha, so it is strongest in waiting phases.
        if (game.difficultyLevel != 0) {
            if (alpha < 1.0F) {
                game.assets.timerRegion.setSize(GameUtil.sizeScale, 100.0F);
                game.assets.drawRegion(game.assets.timerRegion, batch, 0.0F, 0.0F, 1.0F - alpha, currentColor, false);
            }

            game.assets.backdropRegion.setSize(GameUtil.sizeScale, 100.0F);
            game.assets.drawRegion(game.assets.backdropRegion, batch, 0.0F, 0.0F, pulse, game.assets.textColor, false);
        }

        for (RainDrop drop : (Iterable<RainDrop>) confetti) {
            drop.render(batch);
        }

        effects.renderTopLayer(batch);
        spotlight.draw(batch);
        drawShadow(batch);
        effects.renderBackLayer(batch);

        // Units draw in two passes: the sprite here, behind seats and panels, and the body later,
        // above the stat labels.
        for (Unit unit : (Iterable<Unit>) performers) {
            unit.drawSprite(batch);
        }

        effects.renderMidLayer(batch);
        // Curtains are drawn only at difficulty 2.
        if (game.difficultyLevel == 2) {
            leftCurtain.draw(batch);
            rightCurtain.draw(batch);
        }

        for (ImageWidget seat : (Iterable<ImageWidget>) seats) {
            seat.draw(batch);
        }

        for (OscillatingWings sparkle : (Iterable<OscillatingWings>) sparkles) {
            sparkle.render(batch);
        }

        draw(batch);
        bottomPanel.draw(batch);
        topPanel.draw(batch);

        for (int i = 0; i < actCount; i++) {
            ((HpPanel) acts.get(i)).render(batch);
        }

        for (ScrollingLabel label : (Iterable<ScrollingLabel>) labels) {
            label.draw(batch);
        }

        for (ScrollingLabel subLabel : (Iterable<ScrollingLabel>) subLabels) {
            subLabel.draw(batch);
        }

        for (Unit unit : (Iterable<Unit>) performers) {
            unit.drawBody(batch);
        }

        footerPanel.draw(batch);
        backdrop.draw(batch);
        playButton.draw(batch);
        timerGauge.draw(batch);
        getReadyLabel.draw(batch);
        finishButton.draw(batch);
        finishCounter.draw(batch);
        finishLabel.draw(batch);
        reviveButton.draw(batch);
        reviveCounter.draw(batch);
        reviveLabel.draw(batch);
        scoreLabel.draw(batch);
        scoreBar.draw(batch);
        audienceMessage.draw(batch);
        startMessage.draw(batch);
        goalMessage.draw(batch);
        effects.renderFrontLayer(batch);
    }

    @Override
    public void keyUp(int keycode) {
    }

    /**
     * In preparation a tap toggles the member between slots 0 and 1 and redims the labels. In
     * performance it moves 0 to 1, 1 to 2 (only with recordingProgress above 0) and 2 back to 1;
     * any other case plays sfx 15. Other phases change nothing, but lights and buttons still
     * refresh.
     */
    public void onItemTapped(BandMember member) {
        if (phase == 0) {
            if (member.tourSlot == 0) {
                member.setTourSlot(1);
            } else {
                member.setTourSlot(0);
            }

            game.audioMixer.playClick();
            updatePerformerDim();
        } else if (phase == 2) {
            if (member.tourSlot == 0) {
                member.setTourSlot(1);
                game.audioMixer.playClick();
                if (member.pictureView != null) {
                    effects.addSparkRing(member.pictureView.posX, member.pictureView.posY + member.pictureView.extentY * 0.4F);
                }
            } else if (member.tourSlot == 1 && member.recordingProgress > 0.0F) {
                member.setTourSlot(2);
                effects.addDeathBurst(findPerformer(member), false);
                game.audioMixer.playSfx(60);
            } else if (member.tourSlot == 2) {
                member.setTourSlot(1);
                onItemReleased(member);
                effects.addAuraRings(member.pictureView, 0.0F);
                game.audioMixer.playSfx(88);
            } else {
                game.audioMixer.playSfx(15);
            }
        }

        refreshPerformers();
    }

    /**
     * Renders the lights into game.frameBuffer with the game camera. The clear shade is 0.5 -
     * spotDim * 0.4, giving 0.1 at full dim and 0.4 at 0.25. The batch's blend functions are read
     * before the lights draw and restored afterwards.
     */
    @Override
    public void drawOver(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        game.frameBuffer.begin();
        float shade = 0.5F - spotDim * 0.4F;
        com.badlogic.gdx.Gdx.gl.glClearColor(shade, shade, shade, 1.0F);
        batch.setProjectionMatrix(game.gameCamera.combined);
        batch.begin();
        com.badlogic.gdx.Gdx.gl.glClear(16640);
        int blendSrc = batch.getBlendSrcFunc();
        int blendDst = batch.getBlendDstFunc();

        for (AimArrow light : (Iterable<AimArrow>) lights) {
            light.render(batch);
        }

        batch.setBlendFunction(blendSrc, blendDst);
        batch.end();
        game.frameBuffer.end();
    }

    @Override
    public void dispose() {
        running = false;
    }

    public void onItemReleased(BandMember member) {
    }

    /**
     * Kind 2 is always allowed; any other kind needs a current act of that kind whose targetHp is
     * still above 0.
     */
    public boolean canTrigger(int kind) {
        boolean allowed = true;
        if (kind != 2) {
            HpPanel act = currentAct();
            if (act == null) {
                allowed = false;
            } else if (act.kind != kind) {
                allowed = false;
            } else if (act.targetHp <= 0) {
                allowed = false;
            }
        }

        return allowed;
    }

    /**
     * Starts a show: resets effects and visuals, lays out at the logical size, builds the ten
     * acts, then enters the showtime intro. Units are cleared before pointerMoved because its
     * layoutPerformers call reassigns members to them.
     */
    @Override
    public void reset() {
        super.reset();
        lastAttemptPassed = false;

        for (OscillatingWings sparkle : (Iterable<OscillatingWings>) sparkles) {
            sparkle.reset();
        }

        timeScale = minTimeScale;

        for (Unit unit : (Iterable<Unit>) performers) {
            unit.setType((BandMember) null);
        }

        running = true;
        pointerMoved(GameUtil.sizeScale, 100.0F);
        pulse = pulseMin;
        pulseRising = true;

        for (int i = 0; i < 3; i++) {
            currentColor[i] = game.assets.idleColor[i];
        }

        for (int i = 0; i < 25; i++) {
            effects.addPulse(0.0F, 0.0F, 0.0F, 8, 3);
        }

        effects.updateSteps(10.0F);
        setScore(0);

        for (RainDrop drop : (Iterable<RainDrop>) confetti) {
            drop.reset();
        }

        segmentTimer = 0.0F;
        segmentsDone = 0;
        phaseTimer = 0.0F;
        // With actIndex -1, announceAct previews act 0 and currentAct stays null until the first
        // performance.
        actIndex = -1;
        actCount = 10;
        segmentInterval = performTime / maxSegments;

        for (HpPanel act : (Iterable<HpPanel>) acts) {
            act.reset();
        }

        // Example for level 45: 45 * 1.8 = 81, doubled to 162. The floor of 20 covers low levels:
        // level 5 gives 6 * 2 = 12, raised to 20.
        int totalHp;
        if (game.bandState.bandLevel < 30) {
            totalHp = (int) (game.bandState.bandLevel * 1.25F);
        } else if (game.bandState.bandLevel < 40) {
            totalHp = (int) (game.bandState.bandLevel * 1.4F);
        } else if (game.bandState.bandLevel < 50) {
            totalHp = (int) (game.bandState.bandLevel * 1.8F);
        } else if (game.bandState.bandLevel < 60) {
            totalHp = (int) (game.bandState.bandLevel * 2.4F);
        } else if (game.bandState.bandLevel < 70) {
            totalHp = (int) (game.bandState.bandLevel * 3.0F);
        } else if (game.bandState.bandLevel < 80) {
            totalHp = (int) (game.bandState.bandLevel * 4.0F);
        } else if (game.bandState.bandLevel < 90) {
            totalHp = (int) (game.bandState.bandLevel * 4.5F);
        } else {
            totalHp = (int) (game.bandState.bandLevel * 5.0F);
        }

        totalHp *= 2;
        if (totalHp < 20) {
            totalHp = 20;
        }

        for (int i = 0; i < actCosts.length; i++) {
            actCosts[i] = 1;
        }

        // The per-act cap is 30% of the budget; for 162 that is 48. The 10 points already given,
        // one per act, come off the remaining 152.
        int maxCost = (int) (totalHp * 0.3F);
        totalHp -= 10;

        // Spread the remaining points randomly over the acts, capping each act at maxCost.
        while (totalHp > 0) {
            // The step is 10% of what remains, at least 1, and is cut to fit under the cap. With
            // 152 left the step is 15, so an act at 1 becomes 16. The ten caps always total more
            // than 3 * budget - 10, which is at least the budget from 20 up, so availableActs is
            // never empty while points remain.
            int step = (int) (totalHp * 0.1F);
            if (step < 1) {
                step = 1;
            }

            availableActs.clear();

            for (int i = 0; i < actCosts.length; i++) {
                if (actCosts[i] < maxCost) {
                    availableActs.add(Integer.valueOf(i));
                }
            }

            int index = (Integer) availableActs.get(game.random.nextInt(0, availableActs.size - 1));
            if (actCosts[index] + step > maxCost) {
                step = maxCost - actCosts[index];
            }

            totalHp -= step;
            actCosts[index] += step;
        }

        // Six kinds are fixed (two each of live, charm and play), and the other four come from a
        // roll that maps 0 to live, 1 to charm and anything else to play.
        slotOrder.clear();
        actSlots[0] = 0;
        actSlots[1] = 0;
        actSlots[2] = 3;
        actSlots[3] = 3;
        actSlots[4] = 4;
        actSlots[5] = 4;

        for (int i = 6; i < 10; i++) {
            int roll = game.random.nextInt(0, 2);
            actSlots[i] = roll == 0 ? 0 : roll == 1 ? 3 : 4;
        }

        for (int i = 0; i < 10; i++) {
            // Inserting each kind at a random position of the growing list shuffles their order;
            // the first insert goes to position 0 of the empty list.
            slotOrder.insert(game.random.nextInt(0, slotOrder.size), Integer.valueOf(actSlots[i]));
        }

        // Act i gets the i-th shuffled kind and the i-th cost from the spread.
        for (int i = 0; i < 10; i++) {
            ((HpPanel) acts.get(i)).setHp(((Integer) slotOrder.get(i)).intValue(), actCosts[i]);
        }

        reviveCount = 0;
        comboCount = 0;
        refreshPerformers();
        beginShowtime();
        setTargetColor(game.assets.idleColor);
        // A zero-delta update applies the new state to gauge, colours and units without moving any
        // timer.
        update(0.0F);
    }

    @Override
    public void load() {
        running = false;
    }

    /**
     * Each slot's light, found through mapFrame, is visible when the slot holds a member outside
     * tour slot 0; buttons are refreshed afterwards.
     */
    public void refreshPerformers() {
        for (int i = 0; i < 5; i++) {
            BandMember member = ((Unit) performers.get(i)).member;
            AimArrow light = (AimArrow) lights.get(mapFrame(i));
            if (member == null) {
                light.setVisible(false);
            } else {
                light.setVisible(member.tourSlot != 0);
            }
        }

        refreshButtons();
    }

    /**
     * Example: audienceWidth 120 and stageHeight 85 give unitHeight 42.5. With three members,
     * spacing is min(40, 85) = 40 and unitWidth min(80, 85) = 80, and the row is centred, starting
     * at sizeScale / 2 - 40.
     */
    public void layoutPerformers() {
        int memberCount = game.bandState.members.size;
        float unitHeight = stageHeight * 0.5F;
        float spacing = Math.min(audienceWidth / memberCount, unitHeight * 2.0F);
        float unitWidth = Math.min(audienceWidth * 2.0F / memberCount, unitHeight * 2.0F);
        float centerX = GameUtil.sizeScale / 2.0F;
        float baseY = audienceY;
        float unitY = stageHeight * 0.25F + baseY;
        float startX = centerX - (memberCount - 1) * spacing / 2.0F;

        for (int i = 0; i < performers.size; i++) {
            ((Unit) performers.get(i)).place(i * spacing + startX, unitY, unitWidth, unitHeight);
        }

        for (Unit unit : (Iterable<Unit>) performers) {
            unit.setType((BandMember) null);
        }

        // Band positions are filled into consecutive slots in the order 3, 0, 4, 2, 1, skipping
        // empty positions.
        int slot;
        BandMember member = game.bandState.getMemberAt(3);
        if (member != null) {
            ((Unit) performers.get(0)).setType(member);
            slot = 1;
        } else {
            slot = 0;
        }

        member = game.bandState.getMemberAt(0);
        if (member != null) {
            ((Unit) performers.get(slot)).setType(member);
            slot++;
        }

        member = game.bandState.getMemberAt(4);
        if (member != null) {
            ((Unit) performers.get(slot)).setType(member);
            slot++;
        }

        member = game.bandState.getMemberAt(2);
        if (member != null) {
            ((Unit) performers.get(slot)).setType(member);
            slot++;
        }

        member = game.bandState.getMemberAt(1);
        if (member != null) {
            ((Unit) performers.get(slot)).setType(member);
            slot++;
        }

        // Each member's picture view is pointed at its unit, which showMessage and onItemTapped
        // then use for effects.
        for (int i = 0; i < game.bandState.members.size; i++) {
            BandMember bandMember = game.bandState.members.get(i);
            if (bandMember != null) {
                for (Unit unit : (Iterable<Unit>) performers) {
                    if (unit.member == bandMember) {
                        bandMember.setPictureView(unit);
                        break;
                    }
                }
            }
        }

        float labelHeight = unitHeight * 0.15F;
        float labelWidth = labelHeight * 3.0F;

        // Only the first memberCount slots get labels, placed above the score bar with the caption
        // stacked on the value; each slot's light is then aimed at its unit through mapFrame.
        for (int i = 0; i < 5; i++) {
            Unit unit = (Unit) performers.get(i);
            ScrollingLabel label = (ScrollingLabel) labels.get(i);
            ScrollingLabel subLabel = (ScrollingLabel) subLabels.get(i);
            if (i < memberCount) {
                label.layout(unit.posX - labelWidth / 2.0F, scoreBar.getTop() + labelHeight * 0.25F, labelWidth, labelHeight, GameUtil.sizeScale, 100.0F, labelHeight * 0.45F);
                subLabel.layout(unit.posX - labelWidth / 2.0F, label.getTop(), labelWidth, labelHeight, GameUtil.sizeScale, 100.0F, labelHeight * 0.45F);
                ((AimArrow) lights.get(mapFrame(i))).aimAt(unit.posX, unit.posY);
            }
        }
    }

    /**
     * Intro, preparation and result count as waiting; update fades alpha, and so the time scale,
     * down during them.
     */
    public boolean isWaitingPhase() {
        return phase == 4 || phase == 0 || phase == 1;
    }
}
