/*
 * Runs an action bar of eight slot cards in two groups of four, plus a center card for the special
 * and a ribbon image that fades in, holds and fades out. Positions are set only by layout, so it
 * must run before draw, focusSlot, unfocusSlot or getBarTop use them. update advances the fade and
 * the ability timers, then calls refreshSlots each frame. refreshSlots reads game state to set
 * each card's touchability and the visibility of its lock, label, badge and overlay. Card
 * listeners and pressHotkey both lead to useSlot or onMainClick, which act only when that state
 * allows.
 */
package com.a.a.widget;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.skills.Ability;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

/**
 * Eight slot cards in two bars of four, plus a center card. Slots 0-3 show settingsState slots
 * and slots 4-7 show soundPlayer abilities, each at its own index.
 */
public class ActionBar extends Widget {

    /**
     * Height given to every countLabels entry and to badgeLabel, 0.3 of the bar height; set only
     * by layout.
     */
    public float iconHeight;
    public ComposedWidget leftBar;
    public ComposedWidget rightBar;
    /**
     * Fade state used by update: fadingIn is set by startFade, fadeProgress is the ribbon alpha
     * kept in 0..1, and holdTimer counts the seconds left at full alpha.
     */
    boolean fadingIn;
    float fadeProgress;
    float holdTimer;
    final float fadeInSpeed = 2.0f;
    final float fadeOutSpeed = 2.0f;
    ImageWidget ribbonStage5, ribbonStage12, ribbonStage20;
    /**
     * Last number written to each slot's label, one entry per card; starting at -1 means the first
     * refresh never matches a real count.
     */
    int[] lastValues;
    /**
     * children holds the center card first and then the eight slot buttons in slot order, and that
     * order decides which widget wins a hit test; every other array holds one widget per slot at
     * the slot's own index.
     */
    Array children, slotButtons, slotHighlights, slotIcons, slotLabels,
         countLabels, slotLocks, slotCheckmarks, slotBadges, slotDisabled;
    ComposedWidget centerPanel;
    ImageWidget centerIcon;
    Card centerSlot;
    ScrollingLabel badgeLabel;
    /**
     * y of slot 0's label strip after the last layout, returned by getBarTop.
     */
    float barTop;

    public ActionBar(Game game) {
        context = game;
        countLabels = new Array();
        centerIcon = new ImageWidget(game, game.assets.actionIcon, game.assets.defaultColor);
        centerSlot = new Card(5, game.audioMixer, game);
        centerSlot.setActionListener(new ActionBarMainListener(this));
        centerPanel = new ComposedWidget(20, game);
        centerPanel.setTint(game.assets.panelColor);
        centerPanel.setOutlineTint(game.assets.outlineColor);
        centerPanel.applyFlags(true, true);
        centerPanel.applyFlags(false, true);
        ribbonStage5 = new ImageWidget(game, game.assets.ribbonRegion, game.assets.defaultColor);
        ribbonStage20 = new ImageWidget(game, game.assets.ribbonRegion, game.assets.defaultColor);
        ribbonStage12 = new ImageWidget(game, game.assets.ribbonRegion, game.assets.defaultColor);
        children = new Array();
        slotButtons = new Array();
        slotHighlights = new Array();
        slotIcons = new Array();
        slotLabels = new Array();
        slotBadges = new Array();
        slotLocks = new Array();
        slotCheckmarks = new Array();
        slotDisabled = new Array();
        // Added first, so mouseUp, hover and onTouch test the center card before any slot button.
        children.add(centerSlot);
        leftBar = new ComposedWidget(20, game);
        leftBar.setTint(game.assets.panelColor);
        leftBar.setOutlineTint(game.assets.outlineColor);
        rightBar = new ComposedWidget(20, game);
        rightBar.setTint(game.assets.panelColor);
        rightBar.setOutlineTint(game.assets.outlineColor);
        leftBar.applyFlags(true, true);
        leftBar.applyFlags(false, true);
        rightBar.applyFlags(true, true);
        rightBar.applyFlags(false, true);
        lastValues = new int[8];
        // Shows "9", the key that pressHotkey sends to onMainClick; refreshSlots always ends with
        // it hidden.
        badgeLabel = new ScrollingLabel(game, game.fontCache.mainFont,
                game.assets.defaultColor, 11, 0.8f, 1, 0);
        badgeLabel.setText("9");
        badgeLabel.alpha = 0.425f;
        badgeLabel.drawn = false;

        // Each pass adds exactly one entry to every per-slot array, so index slot names the same
        // card in all of them.
        for (int slot = 0; slot < 8; slot++) {
            lastValues[slot] = -1;

            ImageWidget check = new ImageWidget(game, game.assets.checkmarkRegion,
                    game.assets.defaultColor);
            slotCheckmarks.add(check);
            check.drawn = false;

            BarGauge badge = new BarGauge(game.assets.slotIconRegion,
                    game.assets.defaultColor, game.assets.defaultColor,
                    game.assets.panelColor, true, game);
            badge.drawn = false;
            slotBadges.add(badge);

            ScrollingLabel slotLabel = new ScrollingLabel(game,
                    game.fontCache.mainFont, game.assets.defaultColor, 20, 0.8f, 1, 0);
            slotLabels.add(slotLabel);
            slotLabel.drawn = false;
            slotLabel.frame.setTint(game.assets.panelColor);
            slotLabel.frame.setOutlineTint(game.assets.outlineColor);

            ScrollingLabel countLabel = new ScrollingLabel(game,
                    game.fontCache.mainFont, game.assets.defaultColor, 11, 0.8f, 1, 0);
            countLabels.add(countLabel);
            countLabel.alpha = 0.425f;
            // Shows 1 to 8, matching pressHotkey, which sends key k to slot k - 1.
            countLabel.setText(new StringBuilder(String.valueOf(slot + 1)).toString());
            countLabel.drawn = false;

            slotHighlights.add(new ImageWidget(game, game.assets.highlightRegion,
                    game.assets.defaultColor));
            ((ImageWidget) slotHighlights.get(slot)).drawn = false;

            slotIcons.add(new ImageWidget(game, game.assets.slotIconRegion,
                    game.assets.defaultColor));

            slotLocks.add(new ImageWidget(game, game.assets.lockRegion,
                    game.assets.defaultColor));

            Card slotButton = new Card(5, game.audioMixer, game);
            slotButtons.add(slotButton);
            children.add(slotButton);
            // Each listener keeps its own slot index, so a card always reports the slot it was
            // built for.
            slotButton.setActionListener(new ActionBarSlotListener(this, slot));

            ImageWidget disabled = new ImageWidget(game, game.assets.disabledRegion,
                    game.assets.defaultColor);
            slotDisabled.add(disabled);
        }

        ((ImageWidget) slotIcons.get(0)).setRegion(game.assets.slotOneIcon);
        ((ImageWidget) slotIcons.get(1)).setRegion(game.assets.slotTwoIcon);
        ((ImageWidget) slotIcons.get(2)).setRegion(game.assets.slotThreeIcon);
        ((ImageWidget) slotIcons.get(3)).setRegion(game.assets.slotFourIcon);
        ((ImageWidget) slotIcons.get(4)).setRegion(game.assets.slotFiveIcon);
        ((ImageWidget) slotIcons.get(5)).setRegion(game.assets.slotSixIcon);
        ((ImageWidget) slotIcons.get(6)).setRegion(game.assets.slotSevenIcon);
        ((ImageWidget) slotIcons.get(7)).setRegion(game.assets.slotEightIcon);
    }

    /**
     * The special needs to be unlocked and at least 500 charge, is never available on screen 5,
     * and on screens 12 and 20 also needs unfinished recording or remaining venue time.
     */
    private boolean canOpen() {
        return context.bandState.specialUnlocked && context.bandState.specialCharge >= 500
                && context.screenId != 5
                && (context.screenId != 12 || context.songState.isNotFinishedRecording())
                && (context.screenId != 20 || context.venueState.hasTimeLeft());
    }

    /**
     * Rechecks canOpen, so a hotkey press is held to the same rule as the center card's
     * touchability.
     */
    final void onMainClick() {
        if (canOpen()) {
            context.bandState.useSpecial();
            context.effectsState.playBurst(centerSlot.isFocusable(), centerSlot.getCenterY());
        }
    }

    private void applyFade() {
        ribbonStage5.setAlpha(fadeProgress);
        ribbonStage12.setAlpha(fadeProgress);
        ribbonStage20.setAlpha(fadeProgress);
    }

    /**
     * Stops any fade-in and zeroes fadeProgress, so draw skips the ribbon from the next frame.
     */
    @Override
    public void needsRedraw() {
        fadingIn = false;
        fadeProgress = 0.0f;
    }

    /**
     * At 2.0 per second the fade-in takes 0.5 s, the hold 2 s and the fade-out 0.5 s; with dt =
     * 0.1 progress goes 0.2, 0.4 and so on up to 1.0 after five frames, where it is clamped and
     * the hold starts.
     */
    public void update(float dt) {
        // fade the ribbon in, hold it for two seconds, then fade it out
        if (fadingIn) {
            fadeProgress += 2.0f * dt;
            if (fadeProgress >= 1.0f) {
                fadeProgress = 1.0f;
                fadingIn = false;
                holdTimer = 2.0f;
            }
            applyFade();
        } else if (holdTimer > 0.0f) {
            holdTimer -= dt;
            applyFade();
        } else if (fadeProgress > 0.0f) {
            fadeProgress -= 2.0f * dt;
            if (fadeProgress < 0.0f) {
                fadeProgress = 0.0f;
            }
            applyFade();
        }
        // Only abilities from index 4 up are ticked, the same indexes the right bar shows.
        for (int i = 4; i < context.soundPlayer.slots.length; i++) {
            context.soundPlayer.slots[i].update(dt);
        }
        // Runs every frame, so touchability and labels follow game state without any other
        // trigger.
        refreshSlots();
    }

    /**
     * Places the two bars at the left and right ends of the given rectangle, the center card next
     * to them, and each slot's icon, lock, highlight, label strip, badge, checkmark, number and
     * overlay around its card.
     */
    public void layout(float l, float t, float w, float h,
                       float refW, float refH, float markup) {
        x = l;
        y = t;
        width = w;
        height = h;
        float ribbonSize = refH * 0.07f;
        float ribbonPadding = ribbonSize * 0.2f;

        // With the HUD hidden the three ribbons sit at fixed fractions of the reference height
        // instead of above the bar.
        if (GameUtil.hideHud) {
            ribbonStage5.setLayout(ribbonPadding, refH * 0.22f,
                    ribbonSize, ribbonSize, refW, refH, 0.0f);
            ribbonStage12.setLayout(ribbonPadding, refH * 0.28f,
                    ribbonSize, ribbonSize, refW, refH, 0.0f);
            ribbonStage20.setLayout(ribbonPadding, refH * 0.33f,
                    ribbonSize, ribbonSize, refW, refH, 0.0f);
        } else {
            // Outside hideHud all three ribbons share one spot; draw shows at most one of them,
            // chosen by screen.
            ribbonStage5.setLayout(ribbonPadding,
                    t - ribbonPadding - ribbonSize - h * 0.2f,
                    ribbonSize, ribbonSize, refW, refH, 0.0f);
            ribbonStage12.setLayout(ribbonPadding,
                    t - ribbonPadding - ribbonSize - h * 0.2f,
                    ribbonSize, ribbonSize, refW, refH, 0.0f);
            ribbonStage20.setLayout(ribbonPadding,
                    t - ribbonPadding - ribbonSize - h * 0.2f,
                    ribbonSize, ribbonSize, refW, refH, 0.0f);
        }

        // With h = 100: cards are 90 wide with 10 gaps, so each bar is 4 * 90 + 5 * 10 = 410 wide;
        // iconPadding is 20 and iconPad2 is 18.
        float cardSize = h * 0.9f;
        float cardGap = h * 0.1f;
        float barWidth = cardSize * 4.0f + cardGap * 5.0f;
        float iconPadding = h * 0.2f;
        float iconPad2 = cardSize * 0.2f;

        leftBar.layout(l, t, barWidth, h, refW, refH, markup);
        rightBar.layout(l + w - barWidth, t, barWidth, h, refW, refH, markup);

        // The center card is a square as tall as the left bar, centered on its vertical middle.
        float centerSize = leftBar.height;
        float midGap = rightBar.x - leftBar.getRight();
        // midGap is normally the space between the two bars; with the HUD hidden it is 0.125 of a
        // card, 11.25 when h = 100.
        if (GameUtil.hideHud) {
            midGap = 0.125f * cardSize;
        }
        // The center card starts one midGap to the right of the right bar's right edge.
        float centerX = rightBar.getRight() + midGap;
        centerSlot.layout(centerX, leftBar.getCenterY() - centerSize / 2,
                centerSize, centerSize, refW, refH, markup);
        centerPanel.layout(centerSlot.x, centerSlot.y,
                centerSlot.width, centerSlot.height, refW, refH, markup);

        float centerIconSize = centerSize * 0.9f;
        centerIcon.setLayout(
                centerSlot.isFocusable() - centerIconSize / 2,
                centerSlot.getCenterY() - centerIconSize / 2,
                centerIconSize, centerIconSize, refW, refH, iconPad2);

        // Card i of each bar starts one gap in and then steps by card plus gap; with h = 100, the
        // x offsets from the bar's left edge are 10, 110, 210 and 310.
        for (int i = 0; i < 4; i++) {
            ((Card) slotButtons.get(i)).layout(
                    leftBar.x + cardGap + i * (cardSize + cardGap),
                    leftBar.getCenterY() - cardSize / 2,
                    cardSize, cardSize, refW, refH, iconPad2);

            ((Card) slotButtons.get(i + 4)).layout(
                    rightBar.x + cardGap + i * (cardSize + cardGap),
                    rightBar.getCenterY() - cardSize / 2,
                    cardSize, cardSize, refW, refH, iconPad2);
        }

        // Highlights extend countGap past each card edge, 5 units when h = 100.
        float countGap = cardGap * 0.5f;
        float labelBarH = h * 0.35f;
        iconHeight = h * 0.3f;
        float labelOverlap = h * 0.0f;
        float labelWidth = 0.0f;
        for (int i = 0; i < 8; i++) {
            Card slotCard = (Card) slotButtons.get(i);

            ((ImageWidget) slotIcons.get(i)).setLayout(slotCard.x, slotCard.y,
                    slotCard.width, slotCard.height, refW, refH, iconPadding);
            ((ImageWidget) slotLocks.get(i)).setLayout(slotCard.x, slotCard.y,
                    slotCard.width, slotCard.height, refW, refH, iconPadding);
            ((ImageWidget) slotHighlights.get(i)).setLayout(
                    slotCard.x - countGap, slotCard.y - countGap,
                    slotCard.width + countGap * 2.0f,
                    slotCard.height + countGap * 2.0f, refW, refH, iconPadding);

            // This label strip, labelBarH tall, starts at card.y - labelBarH, and the badge gets
            // the same rectangle, so refreshSlots shows only one of them for ability slots.
            ScrollingLabel countLabel = (ScrollingLabel) slotLabels.get(i);
            countLabel.setBounds(slotCard.x, slotCard.y - labelBarH,
                    slotCard.width, labelBarH, refW, refH, labelBarH * 0.3f);
            ((BarGauge) slotBadges.get(i)).setBounds(slotCard.x,
                    slotCard.y - labelBarH, slotCard.width, labelBarH,
                    refW, refH, iconPadding);

            // The checkmark is 0.9 of the strip height, and starting at 0.65 of its size left of
            // the strip's right edge, 35% of it reaches past that edge.
            float checkSize = countLabel.height * 0.9f;
            ImageWidget slotLabel = (ImageWidget) slotCheckmarks.get(i);
            slotLabel.setLayout(countLabel.getRight() - checkSize * 0.65f,
                    countLabel.getCenterY() - checkSize / 2, checkSize, checkSize,
                    refW, refH, iconPad2);
            // Every card has the same width, so the labelWidth left by the last pass is also right
            // for badgeLabel.
            labelWidth = slotCard.width * 0.65f;
            ((ScrollingLabel) countLabels.get(i)).setBounds(
                    slotCard.isFocusable() - labelWidth / 2,
                    slotCard.onActivate() + labelOverlap,
                    labelWidth, iconHeight, refW, refH, iconHeight * 0.5f);
            ((ImageWidget) slotDisabled.get(i)).setLayout(
                    slotCard.x, slotCard.y, slotCard.width, slotCard.height,
                    refW, refH, iconPadding);
        }

        // Read after the loop so it reflects this layout's label positions.
        barTop = ((ScrollingLabel) slotLabels.get(0)).y;
        badgeLabel.setBounds(centerPanel.isFocusable() - labelWidth / 2,
                centerPanel.onActivate() + labelOverlap,
                labelWidth, iconHeight, refW, refH, iconHeight * 0.5f);
    }

    /**
     * Sends this slot's highlight rectangle to effectsState, so layout must have run first.
     */
    public void focusSlot(int index) {
        ImageWidget highlight = (ImageWidget) slotHighlights.get(index);
        context.effectsState.showHighlight(highlight.x, highlight.y, highlight.width);
    }

    public void unfocusSlot(int index) {
        ImageWidget highlight = (ImageWidget) slotHighlights.get(index);
        context.effectsState.hideHighlight(highlight.x, highlight.y, highlight.width);
    }

    public float getBarTop() {
        return barTop;
    }

    /**
     * Key 9 goes to the special and keys 1 to 8 to slots 0 to 7; other keys index outside the
     * eight slots.
     */
    public void pressHotkey(int key) {
        if (key == 9) {
            onMainClick();
        } else {
            useSlot(key - 1);
        }
    }

    /**
     * The card's touchable flag, last set by refreshSlots, is the only gate, so hotkeys obey the
     * same disabled states as clicks.
     */
    public void useSlot(int slotIndex) {
        boolean canUse = ((Card) slotButtons.get(slotIndex)).touchable;
        if (canUse) {
            // Left-bar slots spend an item through settingsState, while right-bar slots pass their
            // full index, 4 to 7, to soundPlayer.
            if (slotIndex < 4) {
                context.settingsState.useSlot(slotIndex);
            } else {
                context.soundPlayer.activateSlot(slotIndex, context.screenId);
            }
            // Refreshes at once so counts and states update before the next frame.
            refreshSlots();
        }
    }

    /**
     * Order sets stacking: the disabled overlays come after the other slot widgets so they cover
     * them, and the center parts and ribbon follow on top.
     */
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        leftBar.draw(batch);
        rightBar.draw(batch);

        Iterator<ImageWidget> it = slotLocks.iterator();
        while (it.hasNext()) it.next().draw(batch);

        it = slotIcons.iterator();
        while (it.hasNext()) it.next().draw(batch);

        it = slotHighlights.iterator();
        while (it.hasNext()) it.next().draw(batch);

        Iterator<ScrollingLabel> it2 = slotLabels.iterator();
        while (it2.hasNext()) it2.next().draw(batch);

        it = slotCheckmarks.iterator();
        while (it.hasNext()) it.next().draw(batch);

        Iterator<BarGauge> it3 = slotBadges.iterator();
        while (it3.hasNext()) it3.next().draw(batch);

        Iterator<Card> it4 = slotButtons.iterator();
        while (it4.hasNext()) it4.next().draw(batch);

        Iterator<ScrollingLabel> it5 = countLabels.iterator();
        while (it5.hasNext()) it5.next().draw(batch);

        it = slotDisabled.iterator();
        while (it.hasNext()) it.next().draw(batch);

        centerPanel.draw(batch);
        centerIcon.draw(batch);
        centerSlot.draw(batch);

        badgeLabel.draw(batch);

        // Only screens 5, 12 and 20 have a ribbon; on any other screen nothing is drawn even while
        // fading.
        if (fadeProgress > 0.0f) {
            if (context.screenId == 5) {
                ribbonStage5.draw(batch);
            } else if (context.screenId == 20) {
                ribbonStage20.draw(batch);
            } else if (context.screenId == 12) {
                ribbonStage12.draw(batch);
            }
        }
    }

    @Override
    public boolean mouseDown(float x, float y) {
        return false;
    }

    /**
     * The first child that handles the release wins; later children are not asked.
     */
    @Override
    public boolean mouseUp(float x, float y) {
        Iterator<Widget> it = children.iterator();
        while (it.hasNext()) {
            if (it.next().mouseUp(x, y)) return true;
        }
        return false;
    }

    /**
     * A touch already handled elsewhere only clears hover and press state here and reports
     * unhandled.
     */
    @Override
    public boolean touchUp(float x, float y, boolean handled) {
        if (handled) {
            resetTouchState();
            return false;
        }
        // once a child has handled the touch, the following children are told so
        boolean anyHandled = false;
        // Unlike mouseUp, every child is called, so each can clear its own press even after
        // another has handled the touch.
        Iterator<Widget> it = children.iterator();
        while (it.hasNext()) {
            if (it.next().touchUp(x, y, anyHandled)) {
                anyHandled = true;
            }
        }
        return anyHandled;
    }

    @Override
    public boolean pointerMoved(float x, float y) {
        return false;
    }

    /**
     * Stops at the first child that reports hover.
     */
    @Override
    public boolean hover(float x, float y) {
        Iterator<Widget> it = children.iterator();
        while (it.hasNext()) {
            if (it.next().hover(x, y)) return true;
        }
        return false;
    }

    /**
     * update picks this up next frame and starts the fade-in.
     */
    public void startFade() {
        fadingIn = true;
    }

    /**
     * The first child to claim the touch ends the search, so the center card has priority.
     */
    @Override
    public boolean onTouch(float touchX, float touchY) {
        Iterator<Widget> it = children.iterator();
        while (it.hasNext()) {
            Widget child = it.next();
            if (child.onTouch(touchX, touchY)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds every slot's visual state and touchability from game state; highlights and disabled
     * overlays are cleared first and set again only where a rule still applies.
     */
    public void refreshSlots() {
        // Any band member with addictionState above 0 disables all left-bar slots except slot 3.
        boolean anyHungry = false;
        Iterator<BandMember> it = context.bandState.members.iterator();
        while (it.hasNext()) {
            BandMember member = it.next();
            if (member.addictionState > 0) {
                anyHungry = true;
            }
        }

        Iterator<ImageWidget> highlights = slotHighlights.iterator();
        while (highlights.hasNext()) {
            highlights.next().drawn = false;
        }
        Iterator<ImageWidget> disabledOverlays = slotDisabled.iterator();
        while (disabledOverlays.hasNext()) {
            disabledOverlays.next().drawn = false;
        }

        // The fixed highlights are slot 2 for needsAttention, slot 6 while the xp boost runs and
        // slot 7 while time is slowed.
        if (context.bandState.needsAttention) {
            ((ImageWidget) slotHighlights.get(2)).drawn = true;
        }
        if (context.gameState.boosted) {
            ((ImageWidget) slotHighlights.get(6)).drawn = true;
        }
        if (context.gameState.slowMotion) {
            ((ImageWidget) slotHighlights.get(7)).drawn = true;
        }

        // The center card is shown when the special is unlocked, except on screen 5.
        boolean centerVisible = context.bandState.specialUnlocked && context.screenId != 5;
        centerPanel.drawn = centerVisible;
        centerSlot.drawn = centerVisible;
        centerIcon.drawn = centerVisible;
        badgeLabel.drawn = centerVisible;
        badgeLabel.drawn = false;

        // When canOpen holds, the center icon gets full alpha and the panel gets the highlight
        // tint; otherwise it is half transparent on the panel tint, and the center card is made
        // touchable only in the first case.
        if (canOpen()) {
            centerIcon.setAlpha(1.0f);
            centerIcon.setVisible(false);
            centerPanel.setTint(context.assets.highlightColor);
        } else {
            centerIcon.setAlpha(0.5f);
            centerIcon.setVisible(true);
            centerPanel.setTint(context.assets.panelColor);
        }
        centerSlot.setTouchable(canOpen());

        // Item i drives slot i, by the copies held (count), which useSlot spends.
        for (int i = 0; i < context.settingsState.slots.length; i++) {
            int level = context.settingsState.slots[i].count;

            ImageWidget icon = (ImageWidget) slotIcons.get(i);
            ScrollingLabel label = (ScrollingLabel) slotLabels.get(i);

            if (level > 0) {
                icon.setAlpha(1.0f);
                ((ImageWidget) slotLocks.get(i)).drawn = false;
                label.drawn = true;

                // Off screen 20, restrictionMode 4 disables every held item except slot 3; if that
                // does not apply, a hungry member does the same.
                if (context.screenId != 20 && context.bandState.restrictionMode == 4 && i != 3) {
                    ((Card) slotButtons.get(i)).setTouchable(false);
                    ((ImageWidget) slotDisabled.get(i)).drawn = true;
                } else if (anyHungry && i != 3) {
                    ((Card) slotButtons.get(i)).setTouchable(false);
                    ((ImageWidget) slotDisabled.get(i)).drawn = true;
                } else {
                    ((Card) slotButtons.get(i)).setTouchable(true);
                }
            } else {
                // A count of 0 dims the icon to 0.35, shows the lock, hides the number and makes
                // the card untouchable.
                icon.setAlpha(0.35f);
                ((ImageWidget) slotLocks.get(i)).drawn = true;
                ((Card) slotButtons.get(i)).setTouchable(false);
                label.drawn = false;
            }

            // Text is rewritten only when the value changes. A count of 0 leaves the old text, but
            // the label is hidden.
            if (lastValues[i] != level) {
                lastValues[i] = level;
                if (level > 0) {
                    label.setText(new StringBuilder(String.valueOf(level)).toString());
                }
            }
        }

        // Abilities keep their bar index, so soundPlayer.slots[4] drives card 4 and so on; entries
        // 0 to 3 are not read here.
        for (int i = 4; i < context.soundPlayer.slots.length; i++) {
            Ability ability = context.soundPlayer.slots[i];
            ScrollingLabel label = (ScrollingLabel) slotLabels.get(i);
            ImageWidget icon = (ImageWidget) slotIcons.get(i);
            BarGauge badge = (BarGauge) slotBadges.get(i);
            badge.drawn = false;

            ImageWidget check = (ImageWidget) slotCheckmarks.get(i);
            check.drawn = false;

            // Example: a count that stays at 2 leaves the text alone, and a change to 3 rewrites
            // it once.
            int power = context.soundPlayer.getCount(ability);
            if (power != lastValues[i]) {
                lastValues[i] = power;
                label.setText(new StringBuilder(String.valueOf(power)).toString());
            }

            if (ability.unlocked) {
                ((ImageWidget) slotLocks.get(i)).drawn = false;
                label.drawn = true;
                icon.drawn = true;
                check.drawn = true;

                // An ability that is not ready or still charging shows the badge, with status text
                // and progress, in place of the number and checkmark.
                if (!ability.ready || ability.charging) {
                    badge.drawn = true;
                    label.drawn = false;
                    check.drawn = false;
                    badge.setText(context.soundPlayer.getStatusText(ability));
                    badge.setProgress(ability.progress);
                }

                // A ready ability is disabled off screen 20 under restrictionMode 3; card 5 on
                // screen 5 needs an album in progress or a ready stage; otherwise
                // soundPlayer.canUse decides.
                if (ability.ready && !ability.charging) {
                    if (context.screenId != 20 && context.bandState.restrictionMode == 3) {
                        ((Card) slotButtons.get(i)).setTouchable(false);
                        ((ImageWidget) slotDisabled.get(i)).drawn = true;
                    } else if (i == 5 && context.screenId == 5
                            && !context.songState.albumInProgress && !context.stageState.isReady()) {
                        icon.setVisible(true);
                        ((Card) slotButtons.get(i)).setTouchable(false);
                    } else if (context.soundPlayer.canUse(ability, context.screenId)) {
                        icon.setVisible(false);
                        ((Card) slotButtons.get(i)).setTouchable(true);
                    } else {
                        ((Card) slotButtons.get(i)).setTouchable(false);
                        icon.setVisible(true);
                    }
                } else {
                    ((Card) slotButtons.get(i)).setTouchable(false);
                    icon.setVisible(true);
                }
            } else {
                ((Card) slotButtons.get(i)).setTouchable(false);
                ((ImageWidget) slotLocks.get(i)).drawn = true;
                // A locked ability shows only the lock, with its number, icon and checkmark hidden
                // and its card untouchable.
                label.drawn = false;
                icon.drawn = false;
                check.drawn = false;
            }
        }
    }

    /**
     * Clears hover and press flags on the center card and all slot buttons.
     */
    public void resetTouchState() {
        Iterator<Widget> it = children.iterator();
        while (it.hasNext()) {
            Widget child = it.next();
            child.hovered = false;
            child.pressed = false;
        }
    }
}
