/*
 * Shows one combatant on the battle screen, a BandMember or a RivalMember, as a box with a name, a
 * health or morale bar, six stat rows in a 2 by 3 grid, five status slots and a stance badge made
 * of errorBox and statusLabel. The constructor builds the widgets and registers the rows and badge
 * as screen input listeners, and layout then places them, with mirrored swapping sides.
 * setCharacter or setEnemy fills texts, colors and slots and pushes bar values through setFade. If
 * both sources are set, the badge follows the character and the bar follows the enemy.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.GameUtil;
import com.alremex.RivalMember;
import com.a.a.widget.BarGauge;
import com.a.a.widget.BarWidget;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import java.util.Iterator;

class CharacterPanel
{
    /**
     * Owning battle screen, which supplies the theme, fonts, strings, battle state and input
     * listener list.
     */
    final GameScreen3 screen;
    /**
     * Icon drawn centered on errorBox; updateSource sets its region and tint from the chosen
     * stance.
     */
    ImageWidget statusLabel;
    /**
     * Square stance badge outside the panel; it shows placeholder "ERROR" text until updateSource
     * gives it a stance title and description.
     */
    ComposedWidget errorBox;
    ComposedWidget titleBox;
    ScrollingLabel nameLabel;
    BarGauge healthBar;
    /**
     * Box holding the six stat rows, 60% of the panel width, on the left unless mirrored.
     */
    ComposedWidget infoBox;
    BarWidget charismaRow;
    BarWidget creativityRow;
    BarWidget songwritingRow;
    BarWidget liveRow;
    BarWidget staminaRow;
    BarWidget singingRow;
    /**
     * Set by setCharacter and setEnemy; neither setter clears the other field, so both can be
     * non-null at once.
     */
    BandMember character;
    RivalMember enemy;
    /**
     * Four-element color array given to the health bar when it is built.
     */
    float[] tint;
    /**
     * Five status slots, filled from index 0 upward by the setters and laid out two per row.
     */
    Array<StatusEffectPanel> icons;
    /**
     * Holds whether the argument of the last setCharacter or setEnemy call was non-null; both draw
     * methods draw nothing while it is false.
     */
    boolean visible;
    /**
     * When true, the info box sits on the right, the icons on the left, the badge at the left
     * edge, and the stance icon is flipped.
     */
    boolean mirrored;

    public CharacterPanel(final GameScreen3 gameScreen3, final boolean mirrored) {
        this.screen = gameScreen3;
        this.mirrored = mirrored;
        this.icons = new Array<StatusEffectPanel>();
        // layout derives the icon grid's row count from icons.size, so changing this count reflows
        // the grid.
        for (int i = 0; i < 5; ++i) {
            this.icons.add(new StatusEffectPanel(gameScreen3));
        }
        this.titleBox = new ComposedWidget(21, gameScreen3.game);
        this.titleBox.setIcon(gameScreen3.game.theme.icon);
        this.titleBox.setTint(gameScreen3.game.theme.shadeColor);
        this.nameLabel = new ScrollingLabel(gameScreen3.game, gameScreen3.game.fonts.bodyFont, gameScreen3.game.theme.baseColor, 0, 0.5f, 1, 0);
        this.tint = new float[4];
        this.healthBar = new BarGauge(gameScreen3.game.theme.barTexture, this.tint, gameScreen3.game.theme.shadeColor, gameScreen3.game.theme.baseColor, true, gameScreen3.game);
        this.healthBar.setOptions(true, true);
        this.healthBar.setColor(gameScreen3.game.theme.baseColor, true);
        this.healthBar.reset();
        this.infoBox = new ComposedWidget(19, gameScreen3.game);
        this.infoBox.setTint(gameScreen3.game.theme.accentTint);
        this.charismaRow = new BarWidget(gameScreen3.game, 11);
        this.creativityRow = new BarWidget(gameScreen3.game, 11);
        this.songwritingRow = new BarWidget(gameScreen3.game, 11);
        this.liveRow = new BarWidget(gameScreen3.game, 11);
        this.staminaRow = new BarWidget(gameScreen3.game, 11);
        this.singingRow = new BarWidget(gameScreen3.game, 11);
        final BarWidget charismaRow = this.charismaRow;
        gameScreen3.game.strings.getClass();
        // Short codes for five rows; singingRow gets its code later from configureSingingRow,
        // because its label depends on the source.
        charismaRow.setSecondaryText("CHA");
        final BarWidget creativityRow = this.creativityRow;
        gameScreen3.game.strings.getClass();
        creativityRow.setSecondaryText("CRE");
        final BarWidget songwritingRow = this.songwritingRow;
        gameScreen3.game.strings.getClass();
        songwritingRow.setSecondaryText("SNG");
        final BarWidget liveRow = this.liveRow;
        gameScreen3.game.strings.getClass();
        liveRow.setSecondaryText("LIV");
        final BarWidget staminaRow = this.staminaRow;
        gameScreen3.game.strings.getClass();
        staminaRow.setSecondaryText("STA");
        this.charismaRow.secondary.setAlpha(0.5f);
        this.creativityRow.secondary.setAlpha(0.5f);
        this.songwritingRow.secondary.setAlpha(0.5f);
        this.liveRow.secondary.setAlpha(0.5f);
        this.staminaRow.secondary.setAlpha(0.5f);
        this.singingRow.secondary.setAlpha(0.5f);
        final float[] baseColor = gameScreen3.game.theme.baseColor;
        this.charismaRow.setTextColors(baseColor);
        this.creativityRow.setTextColors(baseColor);
        this.songwritingRow.setTextColors(baseColor);
        this.liveRow.setTextColors(baseColor);
        this.staminaRow.setTextColors(baseColor);
        this.singingRow.setTextColors(baseColor);
        this.charismaRow.setSplitRatio(0.5f);
        this.creativityRow.setSplitRatio(0.5f);
        this.songwritingRow.setSplitRatio(0.5f);
        this.liveRow.setSplitRatio(0.5f);
        this.staminaRow.setSplitRatio(0.5f);
        this.singingRow.setSplitRatio(0.5f);
        final BarWidget charismaRow2 = this.charismaRow;
        gameScreen3.game.strings.getClass();
        final String charismaTitle = "CHARISMA";
        gameScreen3.game.strings.getClass();
        // Titles and descriptions for five rows; singingRow is initialized by configureSingingRow
        // once a source is set.
        charismaRow2.init(charismaTitle, "Charisma increases the chance of making successful taunts and defending against enemy taunts.", gameScreen3.game, false, true);
        final BarWidget creativityRow2 = this.creativityRow;
        gameScreen3.game.strings.getClass();
        final String creativityTitle = "CREATIVITY";
        gameScreen3.game.strings.getClass();
        creativityRow2.init(creativityTitle, "Creativity increases the number of skillpoints gained by jamming.", gameScreen3.game, false, true);
        final BarWidget songwritingRow2 = this.songwritingRow;
        gameScreen3.game.strings.getClass();
        final String songwritingTitle = "SONGWRITING";
        gameScreen3.game.strings.getClass();
        songwritingRow2.init(songwritingTitle, "Songwriting increases the number of notes gained by jamming.", gameScreen3.game, false, true);
        final BarWidget liveRow2 = this.liveRow;
        gameScreen3.game.strings.getClass();
        final String liveTitle = "LIVE";
        gameScreen3.game.strings.getClass();
        liveRow2.init(liveTitle, "Live ability determines who has the initiative when turn begins; the one with higher live gets to move first.", gameScreen3.game, false, true);
        final BarWidget staminaRow2 = this.staminaRow;
        gameScreen3.game.strings.getClass();
        final String staminaTitle = "STAMINA";
        gameScreen3.game.strings.getClass();
        staminaRow2.init(staminaTitle, "Stamina reduces the damage taken from enemy attacks.", gameScreen3.game, false, true);
        // With hideHud the rows are finished and their inner parts drawn at half alpha; layout
        // also tightens padding and gaps under the same flag.
        if (GameUtil.hideHud) {
            this.charismaRow.finish();
            this.creativityRow.finish();
            this.songwritingRow.finish();
            this.liveRow.finish();
            this.staminaRow.finish();
            this.singingRow.finish();
            this.charismaRow.setInnerAlpha(0.5f);
            this.creativityRow.setInnerAlpha(0.5f);
            this.songwritingRow.setInnerAlpha(0.5f);
            this.liveRow.setInnerAlpha(0.5f);
            this.staminaRow.setInnerAlpha(0.5f);
            this.singingRow.setInnerAlpha(0.5f);
        }
        // Adding the six rows and, at the end, errorBox to the screen's input listeners lets them
        // receive input.
        gameScreen3.inputListeners.add(this.singingRow);
        gameScreen3.inputListeners.add(this.creativityRow);
        gameScreen3.inputListeners.add(this.charismaRow);
        gameScreen3.inputListeners.add(this.songwritingRow);
        gameScreen3.inputListeners.add(this.liveRow);
        gameScreen3.inputListeners.add(this.staminaRow);
        this.statusLabel = new ImageWidget(gameScreen3.game, gameScreen3.game.theme.iconRegion, gameScreen3.game.theme.baseColor);
        // A mirrored panel faces the other way, so the stance icon is flipped on the x axis only.
        if (mirrored) {
            this.statusLabel.setFlip(true, false);
        }
        this.errorBox = new ComposedWidget(35, gameScreen3.game);
        final ComposedWidget errorBox = this.errorBox;
        gameScreen3.game.strings.getClass();
        final String errorTitle = "ERROR";
        gameScreen3.game.strings.getClass();
        errorBox.init(errorTitle, "ERROR", gameScreen3.game, false, true);
        this.errorBox.setTint(gameScreen3.game.theme.accentTint);
        gameScreen3.inputListeners.add(this.errorBox);
    }

    /**
     * Picks a stance index, using jobCount from the character if one is set and otherwise rating
     * from the enemy, and looks up the badge tint, icon, title and description from it. For
     * example, with a character whose jobCount is 2 and an enemy whose rating is 4, index 2 is
     * used. With no source, both badge widgets are made inactive.
     */
    private void updateSource() {
        if (this.character != null || this.enemy != null) {
            this.statusLabel.active = true;
            this.errorBox.active = true;
            int jobCount = 0;
            if (this.character != null) {
                jobCount = this.character.jobCount;
            }
            else if (this.enemy != null) {
                jobCount = this.enemy.rating;
            }
            this.errorBox.setTint(this.screen.game.battleState.getStanceColor(jobCount));
            this.statusLabel.setRegion(this.screen.game.battleState.getStanceIcon(jobCount));
            this.statusLabel.setTint(this.screen.game.theme.shadeColor);
            this.errorBox.init(this.screen.game.strings.getTitle(jobCount), this.screen.game.strings.getDescription(jobCount), this.screen.game, false, true);
        }
        else {
            this.statusLabel.active = false;
            this.errorBox.active = false;
        }
    }

    /**
     * A mode of 0 labels the last row SIN and SINGING, and any other value labels it PLA and
     * PLAYING, with the same description either way. Callers pass enemy.index or
     * character.bandIndex.
     */
    private void configureSingingRow(final int mode) {
        if (mode == 0) {
            final BarWidget singingRow = this.singingRow;
            this.screen.game.strings.getClass();
            singingRow.setSecondaryText("SIN");
            final BarWidget singingRow2 = this.singingRow;
            final String title = "SINGING";
            this.screen.game.strings.getClass();
            singingRow2.init(title, "Playing/singing ability increases the amount of damage dealt by attacks.", this.screen.game, false, true);
        }
        else {
            final BarWidget singingRow3 = this.singingRow;
            this.screen.game.strings.getClass();
            singingRow3.setSecondaryText("PLA");
            final BarWidget singingRow4 = this.singingRow;
            final String title = "PLAYING";
            this.screen.game.strings.getClass();
            singingRow4.init(title, "Playing/singing ability increases the amount of damage dealt by attacks.", this.screen.game, false, true);
        }
    }

    /**
     * Fills the health bar from the enemy (morale of maxMorale) if one is set, otherwise from the
     * character (health of maxHealth). With neither, the bar keeps its previous values and is
     * still updated by value.
     */
    public void setFade(final float value) {
        if (this.enemy != null) {
            this.healthBar.setValue(this.enemy.morale);
            this.healthBar.setMaxValue(this.enemy.maxMorale);
        }
        else if (this.character != null) {
            this.healthBar.setValue(this.character.health);
            this.healthBar.setMaxValue(this.character.maxHealth);
        }
        // The value is passed on unchanged; both setters call this with 0 after filling the stats.
        this.healthBar.update(value);
    }

    /**
     * Sizes everything from the title box outward: the name near its top, the bar along its
     * bottom, the info box between them, the icons in the leftover strip and the badge outside.
     * Most sizes read titleBox.height after its own layout call, so that call must come first.
     */
    public void layout(float drawX, float drawY, float width, float height, float sizeX, float sizeY, final float cornerRadius) {
        // The title box takes the whole rectangle, with a corner radius of 10% of its height.
        this.titleBox.layout(drawX, drawY, width, height, sizeX, sizeY, height * 0.1f);
        final float nameHeight = this.titleBox.height * 0.2f;
        // The float returned by titleBox.onActivate() is the reference y; the name band sits
        // nameHeight below it and is lowered by a further 15% of nameHeight.
        float nameY = this.titleBox.onActivate() - nameHeight;
        this.nameLabel.setBounds(this.titleBox.x, nameY - 0.15f * nameHeight, this.titleBox.width, nameHeight, sizeX, sizeY, cornerRadius);
        final float barHeight = this.titleBox.height * 0.2f;
        // Example: a title box 200 high gives a name height and bar height of 40 and a padding of
        // 10, so the bar is inset 10 on each side.
        float padding = this.titleBox.height * 0.05f;
        this.healthBar.setLayout(this.titleBox.x + padding, this.titleBox.y + padding, this.titleBox.width - 2.0f * padding, barHeight, sizeX, sizeY, cornerRadius);
        // The smaller hideHud padding applies only after the bar is placed, so the bar keeps its
        // 5% inset while the info box and icons use 1.5%.
        if (GameUtil.hideHud) {
            padding = this.titleBox.height * 0.015f;
        }
        final float infoWidth = width * 0.6f;
        // Fills the vertical gap between the bar's top and nameY, minus one padding at each end.
        final float infoHeight = nameY - this.healthBar.getTop() - 2.0f * padding;
        if (!this.mirrored) {
            this.infoBox.layout(drawX + padding, this.healthBar.getTop() + padding, infoWidth, infoHeight, sizeX, sizeY, infoHeight * 0.1f);
        }
        else {
            // Mirrored, the box is right-aligned against drawX + width with the same padding.
            this.infoBox.layout(drawX + width - padding - infoWidth, this.healthBar.getTop() + padding, infoWidth, infoHeight, sizeX, sizeY, infoHeight * 0.1f);
        }
        // Gaps are 1% of the info box height, or 0.5% with hideHud.
        float gapX = this.infoBox.height * 0.01f;
        float gapY = this.infoBox.height * 0.01f;
        if (GameUtil.hideHud) {
            gapX = this.infoBox.height * 0.005f;
            gapY = this.infoBox.height * 0.005f;
        }
        // Stat rows fill a 2 x 3 grid inside the info box.
        final Margins layoutGrid = GameUtil.layoutGrid(this.infoBox.width, this.infoBox.height, this.infoBox.x, this.infoBox.y, 2, 3, gapX, gapY, gapY, 0.0f, true, false, 0.0f, 0.0f);
        // As passed here, right and top give the first cell's position, left and bottom the cell
        // size, and width and height the step to the next column and row. The left column holds
        // charisma, creativity and songwriting from the top down; the right column holds live,
        // stamina and singing.
        this.charismaRow.setLayout(layoutGrid.right, layoutGrid.top, layoutGrid.left, layoutGrid.bottom, sizeX, sizeY, cornerRadius);
        this.creativityRow.setLayout(layoutGrid.right, layoutGrid.top - layoutGrid.height, layoutGrid.left, layoutGrid.bottom, sizeX, sizeY, cornerRadius);
        this.songwritingRow.setLayout(layoutGrid.right, layoutGrid.top - layoutGrid.height * 2.0f, layoutGrid.left, layoutGrid.bottom, sizeX, sizeY, cornerRadius);
        this.liveRow.setLayout(layoutGrid.right + layoutGrid.width, layoutGrid.top, layoutGrid.left, layoutGrid.bottom, sizeX, sizeY, cornerRadius);
        this.staminaRow.setLayout(layoutGrid.right + layoutGrid.width, layoutGrid.top - layoutGrid.height, layoutGrid.left, layoutGrid.bottom, sizeX, sizeY, cornerRadius);
        this.singingRow.setLayout(layoutGrid.right + layoutGrid.width, layoutGrid.top - layoutGrid.height * 2.0f, layoutGrid.left, layoutGrid.bottom, sizeX, sizeY, cornerRadius);
        final float remainingWidth = width - infoWidth - 2.0f * padding;
        final float iconsY = this.healthBar.getTop() + padding;
        float iconsWidth;
        float iconsX;
        if (!this.mirrored) {
            // Unmirrored, the icons take the strip between the info box's right edge and the title
            // box's right edge; mirrored, the strip between the title box's left edge and the info
            // box.
            iconsWidth = this.titleBox.getRight() - this.infoBox.getRight() - 2.0f * padding;
            iconsX = this.infoBox.getRight() + padding;
        }
        else {
            iconsWidth = this.infoBox.x - this.titleBox.x - 2.0f * padding;
            iconsX = this.titleBox.x + padding;
        }
        // Status icons fill a grid two columns wide beside the info box, with enough rows for
        // every slot.
        final Margins iconGrid = GameUtil.layoutGrid(iconsWidth, infoHeight, iconsX, iconsY, 2, (this.icons.size + 1) / 2, infoHeight * 0.02f, infoHeight * 0.02f, infoHeight * 0.02f, 0.0f, false, false, 0.0f, 0.0f);
        // i walks the cells row by row: slots 0 and 1 on the first row, 2 and 3 below, and so
        // on. Corner radius is 20% of the cell height.
        int i = 0;
        for (int j = 0; i < this.icons.size; ++j) {
            for (int k = 0; k < 2 && i < this.icons.size; ++k, ++i) {
                this.icons.get(i).layoutEffect(iconGrid.right + iconGrid.width * k, iconGrid.top - iconGrid.height * j, iconGrid.left, iconGrid.bottom, sizeX, sizeY, iconGrid.bottom * 0.2f);
            }
        }
        // The badge is sized from the panel height: at height 200 it is an 80 square placed 10
        // from the edge and below drawY, with corner radius 10 and a 72-unit icon.
        final float errorMargin = 0.05f * height;
        final float errorBase = 0.2f * height;
        final float errorRadius = errorBase * 0.25f;
        final float errorSize = 0.4f * height;
        final float iconSize = errorSize * 0.9f;
        if (this.mirrored) {
            // A mirrored badge sits at x = errorMargin; otherwise it is flush with sizeX less the
            // margin.
            this.errorBox.layout(errorMargin, drawY - errorMargin - errorSize, errorSize, errorSize, sizeX, sizeY, errorRadius);
        }
        else {
            this.errorBox.layout(sizeX - errorMargin - errorSize, drawY - errorMargin - errorSize, errorSize, errorSize, sizeX, sizeY, errorRadius);
        }
        // The floats from errorBox.isFocusable() and getCenterY() serve as the center x and y, so
        // the icon is centered on the badge.
        this.statusLabel.setLayout(this.errorBox.isFocusable() - iconSize / 2.0f, this.errorBox.getCenterY() - iconSize / 2.0f, iconSize, iconSize, sizeX, sizeY, cornerRadius);
    }

    /**
     * With null the panel hides and the badge goes inactive, but the stat texts, slots and bar
     * keep their previous contents.
     */
    public void setEnemy(final RivalMember enemy) {
        // The reference is compared before assignment so that the bar is refreshed only when a
        // different enemy is shown.
        final boolean changed = this.enemy != enemy;
        this.enemy = enemy;
        this.updateSource();
        this.visible = (enemy != null);
        if (enemy != null) {
            this.nameLabel.setText(enemy.name);
            this.configureSingingRow(enemy.index);
            // Rows are filled from vocals, guitar, drums, bass, showmanship and songwriting, in
            // that order, as decimal text.
            this.charismaRow.setPrimaryText(new StringBuilder(String.valueOf(enemy.getVocals())).toString());
            this.creativityRow.setPrimaryText(new StringBuilder(String.valueOf(enemy.getGuitar())).toString());
            this.songwritingRow.setPrimaryText(new StringBuilder(String.valueOf(enemy.getDrums())).toString());
            this.liveRow.setPrimaryText(new StringBuilder(String.valueOf(enemy.getBass())).toString());
            this.staminaRow.setPrimaryText(new StringBuilder(String.valueOf(enemy.getShowmanship())).toString());
            this.singingRow.setPrimaryText(new StringBuilder(String.valueOf(enemy.getSongwriting())).toString());
            float[] color = this.screen.game.theme.baseColor;
            // Icons are highlighted when vocalsBonusTurns is positive.
            if (enemy.vocalsBonusTurns > 0) {
                color = this.screen.game.theme.highlightColor;
            }
            this.charismaRow.setIconColor(color);
            this.creativityRow.setIconColor(color);
            this.songwritingRow.setIconColor(color);
            this.liveRow.setIconColor(color);
            this.staminaRow.setIconColor(color);
            this.singingRow.setIconColor(color);
            // All slots are cleared first so that effects from the previous source do not linger;
            // filled slots are packed from index 0.
            final Iterator<StatusEffectPanel> iterator = this.icons.iterator();
            while (iterator.hasNext()) {
                iterator.next().clear();
            }
            int slot = 0;
            if (enemy.isStunned()) {
                // Stun uses the confusion icon with stunTurns, and paralysis shows injuryTurns.
                this.icons.get(slot).showConfusion(enemy.stunTurns);
                ++slot;
            }
            if (enemy.isParalyzed()) {
                this.icons.get(slot).showParalysis(enemy.injuryTurns);
                ++slot;
            }
            // Pushes morale and maxMorale to the bar.
            this.setFade(0.0f);
            if (changed) {
                this.healthBar.refresh();
            }
        }
    }

    /**
     * With null the panel hides and only the badge is updated; other widget contents stay as they
     * were.
     */
    public void setCharacter(final BandMember character) {
        final boolean changed = this.character != character;
        this.character = character;
        this.visible = (character != null);
        this.updateSource();
        if (character != null) {
            this.nameLabel.setText(character.name);
            this.configureSingingRow(character.bandIndex);
            this.charismaRow.setPrimaryText(new StringBuilder(String.valueOf(character.getCharisma())).toString());
            this.creativityRow.setPrimaryText(new StringBuilder(String.valueOf(character.getCreativity())).toString());
            this.songwritingRow.setPrimaryText(new StringBuilder(String.valueOf(character.getSongwriting())).toString());
            this.liveRow.setPrimaryText(new StringBuilder(String.valueOf(character.getLive())).toString());
            this.staminaRow.setPrimaryText(new StringBuilder(String.valueOf(character.getStamina())).toString());
            this.singingRow.setPrimaryText(new StringBuilder(String.valueOf(character.getSinging())).toString());
            // Confusion outranks a boost when picking the icon color: highlight if confused, dim
            // if boosted, base otherwise.
            float[] highlightColor = this.screen.game.theme.baseColor;
            if (character.confused) {
                highlightColor = this.screen.game.theme.highlightColor;
            }
            else if (character.boosted) {
                highlightColor = this.screen.game.theme.dimColor;
            }
            this.charismaRow.setIconColor(highlightColor);
            this.creativityRow.setIconColor(highlightColor);
            this.songwritingRow.setIconColor(highlightColor);
            this.liveRow.setIconColor(highlightColor);
            this.staminaRow.setIconColor(highlightColor);
            this.singingRow.setIconColor(highlightColor);
            final Iterator<StatusEffectPanel> iterator = this.icons.iterator();
            while (iterator.hasNext()) {
                iterator.next().clear();
            }
            // Slots are filled in priority order. The first two checks reach at most index 1,
            // while the last four stop once all five slots are used; with every flag set, six
            // effects compete and the third immunity is left out.
            int slot = 0;
            if (character.paralyzed) {
                this.icons.get(slot).showParalysis(character.paralyzedTurns);
                ++slot;
            }
            if (character.confused) {
                this.icons.get(slot).showConfusion(character.confusedTurns);
                ++slot;
            }
            // Effect id 9 is shown with the taunt immunity buff icon.
            if (character.hasEffectWithId(9) && slot < this.icons.size) {
                this.icons.get(slot).showTauntImmunityBuff();
                ++slot;
            }
            if (character.boosted && slot < this.icons.size) {
                // The boost slot displays character.rank.
                this.icons.get(slot).showAbilityBoost(character.rank);
                ++slot;
            }
            if (character.hasSecondImmunity && slot < this.icons.size) {
                this.icons.get(slot).showTauntImmunitySecond();
                ++slot;
            }
            if (character.hasThirdImmunity && slot < this.icons.size) {
                this.icons.get(slot).showTauntImmunityThird();
                ++slot;
            }
            // Pushes health and maxHealth, unless an enemy is also set, in which case setFade
            // shows its morale instead.
            this.setFade(0.0f);
            if (changed) {
                this.healthBar.refresh();
            }
        }
    }

    /**
     * Badge layer, drawn separately from drawBase so the caller controls its order.
     */
    public void drawTop(final SpriteBatch batch) {
        if (this.visible) {
            this.errorBox.draw(batch);
            this.statusLabel.draw(batch);
        }
    }

    /**
     * Later draws overlap earlier ones, so the title box goes first and the rows and status slots
     * end up on top.
     */
    public void drawBase(final SpriteBatch batch) {
        if (this.visible) {
            this.titleBox.draw(batch);
            this.nameLabel.draw(batch);
            this.healthBar.draw(batch);
            // drawTree runs after draw, so its layer is drawn over the bar itself.
            this.healthBar.drawTree(batch);
            this.infoBox.draw(batch);
            this.charismaRow.draw(batch);
            this.creativityRow.draw(batch);
            this.songwritingRow.draw(batch);
            this.liveRow.draw(batch);
            this.staminaRow.draw(batch);
            this.singingRow.draw(batch);
            final Iterator<StatusEffectPanel> iterator = this.icons.iterator();
            while (iterator.hasNext()) {
                iterator.next().draw(batch);
            }
        }
    }
}
