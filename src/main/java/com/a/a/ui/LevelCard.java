/*
 * Shows one tour city as a card: a play button background, a colored side square with the skill
 * tier number, a lock and unlock hint while the city is locked, and otherwise a name, progress
 * gauge, badge, medal and two value bars. The constructor builds every widget once from the band,
 * rival and asset data for levelIndex. setLayout positions them all from one rectangle, and
 * mirrored swaps the side the square sits on. refresh copies the current band and venue state into
 * the texts, gauge, tints and flags; until it runs, unlocked and available stay false, so the card
 * draws as locked.
 */
package com.a.a.ui;

import com.a.a.widget.BarGauge;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.ProgressColor;
import com.sellero.tycoon.Trait;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alremex.Rival;

/**
 * Represents a level entry within the tour panel.
 */
public class LevelCard extends Widget {

    // Properties

    /** Parent controller */
    final TourScreen owner;
    /** Card progress color */
    ProgressColor timer;

    // Widgets

    /** Badge icon */
    public ImageWidget badge;
    /** Progress gauge */
    public BarGauge progressBar;
    /** Lock sprite when level is locked */
    ImageWidget lockSprite;
    /** Main level selection button */
    Card playButton;
    /** Colored side area behind the level number */
    ComposedWidget starRating;
    /** Represents the level number */
    public ScrollingLabel levelNumber;
    /** Level hint label for locked levels */
    ScrollingLabel unlockHint;
    public BarWidget leftIcon;
    public BarWidget rightIcon;
    ScrollingLabel levelName;
    ImageWidget medal;

    // Settings

    /** Index of the represented level */
    int levelIndex;
    /** Whether the level has been unlocked */
    boolean unlocked;
    /** Whether the play button is enabled */
    boolean available;
    boolean mirrored;

    public LevelCard(TourScreen owner, int levelIndex, boolean mirrored) {
        this.owner = owner;
        this.levelIndex = levelIndex;
        this.mirrored = mirrored;
        timer = new ProgressColor(0, 0, 10);

        lockSprite = new ImageWidget(owner.game, owner.game.assets.lockRegion,
                owner.game.assets.whiteTint);
        // Card 13 is the background and the only widget given a listener here; LevelClickListener
        // passes levelIndex to the owner's chooseBonus.
        playButton = new Card(13, owner.game.audioMixer, owner.game);
        playButton.setActionListener(new LevelClickListener(this));
        playButton.setSelectedTexture();
        playButton.setTouchable(true);
        levelName = new ScrollingLabel(owner.game, owner.game.fonts.smallFont,
                owner.game.assets.whiteTint, 0, 0.5f, 1, 0);
        levelNumber = new ScrollingLabel(owner.game, owner.game.fonts.largeFont,
                owner.game.assets.whiteTint, 0, 0.65f, 1, 0);
        starRating = new ComposedWidget(35, owner.game);
        starRating.setTint(timer.getColor());
        starRating.setBackground(true, true, false, 0.35f, owner.game.assets.grayTint);
        unlockHint = new ScrollingLabel(owner.game, owner.game.fonts.largeFont,
                owner.game.assets.grayTint, 0, 0.25f, 1, 0);
        unlockHint.setAlpha(0.5f);
        // Every rival whose rivalId equals this card's index sets the hint, so the last match
        // wins; with no match the hint text is never set here.
        for (Rival rival : (Iterable<Rival>) owner.game.rivalData.challenges) {
            if (rival.rivalId == levelIndex) {
                unlockHint.setText(String.format("DEFEAT %s TO UNLOCK", rival.rivalName));
            }
        }
        badge = new ImageWidget(owner.game, owner.game.assets.placeholderRegion,
                owner.game.assets.whiteTint);
        progressBar = new BarGauge(owner.game.assets.gaugeRegion,
                owner.game.assets.whiteTint, owner.game.assets.whiteTint,
                owner.game.assets.grayTint, true, owner.game);
        // The gauge is flipped in the unmirrored layout, where it sits left of the badge, and left
        // as is when mirrored.
        if (!mirrored) {
            progressBar.flip();
        }
        leftIcon = new BarWidget(owner.game, 6);
        rightIcon = new BarWidget(owner.game, 6);
        leftIcon.overlayIcon.setScale(0.5f);
        rightIcon.overlayIcon.setScale(0.5f);
        leftIcon.setIconRegion(owner.game.assets.leftBarIconRegion);
        rightIcon.setIconRegion(owner.game.assets.rightBarIconRegion);
        leftIcon.setTextColors(owner.game.assets.grayTint);
        rightIcon.setTextColors(owner.game.assets.grayTint);
        // levelIndex indexes cityRegion and cityNames directly, so it must lie within both arrays.
        badge.setRegion(Trait.getIconRegion(owner.game, owner.game.bandState.cityRegion[levelIndex]));
        levelName.setText(owner.game.bandState.cityNames[levelIndex]);
        medal = new ImageWidget(owner.game, owner.game.assets.placeholderRegion,
                owner.game.assets.whiteTint);
        medal.setAlpha(0.85f);
        int traitType = owner.game.bandState.cityRegion[levelIndex];
        if (traitType == 1) {
            medal.setTint(owner.game.assets.traitTintA);
        } else if (traitType == 2) {
            medal.setTint(owner.game.assets.traitTintB);
        } else if (traitType == 0) {
            medal.setTint(owner.game.assets.traitTintC);
        }
        medal.setTint(Trait.getPositionArray(traitType, owner.game));
    }

    @Override
    public void setLayout(float x, float y, float width, float height, float xWeight, float yWeight, float spacing, boolean resize) {
        // The card keeps its own rectangle, and each child is placed from it or from a sibling
        // placed earlier, so the order of the calls below matters.
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        // Background widget
        playButton.setLayout(x, y, width, height, xWeight, yWeight, spacing);

        // Side colored area
        float innerHeight = height;
        // With the HUD hidden the side square keeps its full width but only half the height, moved
        // to the end away from y: for height 40, innerHeight is 20 and innerY is y + 20.
        if (GameUtil.hideHud) {
            innerHeight = innerHeight * 0.5f;
        }
        float innerY = y + height - innerHeight;
        // Mirrored puts the side square flush with the play button's right edge, otherwise with
        // its left edge.
        if (mirrored) {
            starRating.setLayout(playButton.getRight() - height, innerY, height, innerHeight, xWeight, yWeight, spacing);
        } else {
            starRating.setLayout(playButton.x, innerY, height, innerHeight, xWeight, yWeight, spacing);
        }

        // Level number over the side area
        levelNumber.setLayout(starRating.x, starRating.y, starRating.width, starRating.height, xWeight, yWeight, spacing, resize);

        // Lock sprite
        lockSprite.setMaxSize(height, height);
        // The lock is limited to a height-by-height box, then centered horizontally on the side
        // square and vertically on the card.
        lockSprite.setLayout(starRating.getCenterX() - (lockSprite.width / 2.0f),y + (height / 2.0f) - (lockSprite.height / 2.0f),
                lockSprite.width, lockSprite.height, xWeight, yWeight, spacing);

        // Unlock hint
        float hintLeft = (starRating.width - lockSprite.width) / 2.0f;
        // hintLeft is half the gap between the side square and the lock, 0 when the lock fills the
        // square. hintWidth is the span from the level number to the far edge of the play button,
        // which the value bars use below when the HUD is shown.
        float hintWidth = 0;
        if (mirrored) {
            unlockHint.setLayout(hintLeft + x, y, width - starRating.width, height,
                    xWeight, yWeight, spacing, resize);
            hintWidth = levelNumber.x - playButton.x;
        } else {
            unlockHint.setLayout(starRating.getRight() - hintLeft, y, width - starRating.width,
                    height, xWeight, yWeight, spacing, resize);
            hintWidth = playButton.getRight() - levelNumber.getRight();
        }

        // Sizes
        float innerMargin = height * 0.1f;
        // Worked sizes for width 400 and height 40: margin 4, iconHeight 20, iconWidth 16, iconY
        // at y + 30, and a gauge 400 - 12 - 16 - 40 = 332 wide and 16 high. The gauge width leaves
        // room for the side square, the badge and three margins.
        float iconHeight = height / 2.0f;
        float iconWidth = iconHeight * 0.8f;
        float iconY = y + height - (iconHeight / 2.0f);
        float gaugeWidth = width - (innerMargin * 3) - iconWidth - height;
        float gaugeHeight = iconHeight * 0.8f;

        // Level icon and progress gauge
        if (mirrored) {
            // Mirrored, the badge sits at the left margin and the gauge starts one margin after
            // it, leaving the side square on the right.
            badge.setLayout(x + innerMargin, iconY - (iconWidth / 2.0f), iconWidth, iconWidth,
                    xWeight, yWeight, spacing);
            progressBar.setLayout(badge.getRight() + innerMargin, iconY - (gaugeHeight / 2.0f),
                    gaugeWidth, gaugeHeight, xWeight, yWeight, spacing);
        } else {
            // Unmirrored, with the example sizes and playButton.x equal to x, the gauge spans x +
            // 44 to x + 376 and the badge x + 380 to x + 396, leaving the last margin of 4. The
            // badge is placed after the gauge because it reads the gauge's right edge.
            progressBar.setLayout(starRating.getRight() + innerMargin, iconY - (gaugeHeight / 2.0f),
                    gaugeWidth, gaugeHeight, xWeight, yWeight, spacing);
            badge.setLayout(progressBar.getRight() + innerMargin, iconY - (iconWidth / 2.0f),
                    iconWidth, iconWidth, xWeight, yWeight, spacing);
        }
        // Medal sprite
        float medalSize = badge.height * 1.25f;
        // The medal is 1.25 times the badge height and centered on the badge; draw paints it
        // before the badge, so it sits behind it.
        medal.setLayout(badge.getCenterX() - (medalSize / 2.0f), badge.getCenterY() - (medalSize / 2.0f),
                medalSize, medalSize, xWeight, yWeight, 0);
        // The name label shares the gauge's rectangle and is drawn after the gauge, so it sits
        // over it.
        levelName.setLayout(progressBar.x, progressBar.y, progressBar.width, progressBar.height,
                xWeight, yWeight, iconHeight * 0.15f, resize);

        // With the HUD hidden the bars span the whole card width, otherwise only hintWidth.
        float barWidth = 0;
        if (GameUtil.hideHud) {
            barWidth = width;
        } else {
            barWidth = hintWidth;
        }
        float barY = y + (iconHeight / 2.0f);
        float iconWidthB = iconHeight * 0.7f;
        // bar1 is capped at half the available width or four icon widths (3.2 with the HUD
        // hidden), and bar2 takes what is left after three margins. With barWidth 360 and height
        // 40: iconWidthB 14, bar1 min(180, 56) = 56, bar2 360 - 12 - 56 = 292.
        float bar1BaseWidth = Math.min(barWidth * 0.5f, iconWidthB * 4.0f);
        if (GameUtil.hideHud) {
            bar1BaseWidth = Math.min(barWidth * 0.5f, iconWidthB * 3.2f);
        }
        float bar2Width = barWidth - (innerMargin * 3.0f) - bar1BaseWidth;
        // Left and right icon bars
        float textOffset = iconWidthB * 0.15f;
        float charDistance = iconWidthB * 0.35f;
        // Both bars are centered on barY, shifted by textOffset and spaced by charDistance.
        // Mirrored lays out the short left bar first. Unmirrored lays out the long right bar first
        // and then places the left bar after its right edge, so rightIcon must be laid out before
        // leftIcon.
        if (mirrored) {
            leftIcon.setLayout(x + innerMargin, barY - (iconWidthB / 2.0f) + textOffset,
                    bar1BaseWidth, iconWidthB,
                    xWeight, yWeight, charDistance, resize);
            rightIcon.setLayout(leftIcon.getRight() + innerMargin, barY - (iconWidthB / 2.0f) + textOffset,
                    bar2Width, iconWidthB,
                    xWeight, yWeight, charDistance, resize);
        } else {
            // With the HUD hidden the right bar starts at the card's left margin instead of after
            // the side square.
            if (GameUtil.hideHud) {
                rightIcon.setLayout(x + innerMargin, barY - (iconWidthB / 2.0f) + textOffset,
                        bar2Width, iconWidthB,
                        xWeight, yWeight, charDistance, resize);
            } else {
                rightIcon.setLayout(starRating.getRight() + innerMargin, barY - (iconWidthB / 2.0f) + textOffset,
                        bar2Width, iconWidthB,
                        xWeight, yWeight, charDistance, resize);
            }
            leftIcon.setLayout(rightIcon.getRight() + innerMargin, barY - (iconWidthB / 2.0f) + textOffset,
                    bar1BaseWidth, iconWidthB,
                    xWeight, yWeight, charDistance, resize);
        }
    }

    @Override
    public boolean pointerMoved(float x, float y) {
        // The card itself returns false for pointer moves and presses; the only listener it sets
        // is on playButton.
        return false;
    }

    @Override
    public void drawTree(SpriteBatch batch) {
        // Only drawn while the play button is hovered or pressed
        if (drawChildren && GameUtil.vsync) {
            // Besides the hover check, nothing is drawn unless drawChildren and GameUtil.vsync are
            // both set.
            if (playButton.hovered || playButton.pressed) {
                draw(batch);
            }
        }
    }

    @Override
    public void needsRedraw() {
    }

    @Override
    public boolean mouseDown(float x, float y) {
        return false;
    }

    @Override
    public void draw(SpriteBatch batch) {
        // Nested widgets
        playButton.draw(batch);
        // The play button is always drawn first as the background. A locked card shows only the
        // lock and hint; an unlocked one shows the rest, with the two value bars only while
        // available.
        if (!unlocked) {
            lockSprite.draw(batch);
            unlockHint.draw(batch);
        } else {
            starRating.draw(batch);
            if (available) {
                leftIcon.draw(batch);
                rightIcon.draw(batch);
            }
            levelNumber.draw(batch);
            medal.draw(batch);
            badge.draw(batch);
            progressBar.draw(batch);
            levelName.draw(batch);
        }
    }

    public void refresh() {
        // Unlock, tier and progress are read for levelIndex from bandState on each call, so
        // refresh must run again after that state changes for the card to show it.
        unlocked = owner.game.bandState.cityAvailable[levelIndex];
        levelNumber.setText("" + owner.game.bandState.getSkillTier(levelIndex));
        progressBar.setLabel(owner.game.bandState.getSkillRemainder(levelIndex) + "/" + owner.game.bandState.getSkillStep(levelIndex));
        // The cast makes this a float division: remainder 3 of step 10 gives 0.3, not the integer
        // result 0.
        progressBar.setProgress((float) owner.game.bandState.getSkillRemainder(levelIndex) / owner.game.bandState.getSkillStep(levelIndex));

        // A tour type that is not available blocks every city. Otherwise the first half of the
        // cities is open, or all of them from road crew level 3. For example, 18 open 0 to 8.
        if (!owner.game.venueState.isCurrentTierAvailable()) {
            available = false;
        } else if (levelIndex < (owner.game.bandState.cityRegion.length / 2) ||
                owner.game.venueState.hasHighReputation()) {
            available = true;
        } else {
            available = false;
        }
        // Touchability follows available, not unlocked, so an unlocked but unavailable city cannot
        // be clicked and draw also hides its value bars.
        playButton.setTouchable(available);

        // Money is shown with thousands separators; the happiness cost is shown as a plain number.
        rightIcon.setPrimaryText(GameUtil.addThousandsSeparatorsInt(
                owner.game.venueState.moneyValue[levelIndex]));
        leftIcon.setPrimaryText("" + owner.game.venueState.happinessCost[levelIndex]);

        // The background tint shows the cities picked for the tour separately from unlock state.
        if (owner.game.venueState.selected[levelIndex]) {
            playButton.background.setTint(owner.game.assets.unlockedTint);
        } else {
            playButton.background.setTint(owner.game.assets.lockedTint);
        }

        // The progress color follows the same skill tier shown in levelNumber.
        timer.setValue(owner.game.bandState.getSkillTier(levelIndex));
    }
}
