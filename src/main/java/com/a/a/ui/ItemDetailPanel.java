/*
 * Detail card for one selected shop entry, filled either from an Upgrade by addChild or from an
 * Ability by setModule. Each fill method resets shared styling, hides every optional row,
 * re-enables only the rows its branch fills and decides whether useButton is touchable. When the
 * button fires, onUseClicked uses the owning ShopScreen's category to choose the action: category
 * 0 buys the Upgrade through settingsState, and any other category activates the Ability through
 * soundPlayer. layout must run before layoutBars can resize the text rows, because layout computes
 * and stores the two text widths that layoutBars picks between. clear hides the card.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.GameUtil;
import com.a.a.skills.Ability;
import com.a.a.skills.PowerItem;
import com.a.a.upgrade.Upgrade;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Widget;

// Card overlay that shows an available Upgrade or Ability.
class ItemDetailPanel extends Widget {
    /**
     * Owning screen. It supplies the game, category, shopMode, the cell ratios and the
     * inputListeners list that the constructor registers into.
     */
    final ShopScreen shopScreen;
    /**
     * Card body. layout derives most child positions from its bounds, and addChild drops its alpha
     * to 0.5 when the hint blocks an upgrade.
     */
    ComposedWidget background;
    ComposedWidget backgroundShadow;

    /**
     * Blocked-region image centred over the card. Each fill method resets it to hidden, and only
     * the addChild branch for flagged instant upgrades shows it.
     */
    ImageWidget hintLabel;
    /**
     * Action button. Each fill method recomputes its touchable flag, and that final flag also
     * picks the enabled or disabled background tint.
     */
    Card useButton;
    ImageWidget titleLabel;
    ScrollingLabel nameText;
    ScrollingLabel statusText;
    ScrollingLabel valueText;
    ScrollingLabel detailText;
    ComposedWidget separator;
    ImageWidget lowerDivider;
    BarWidget costLabel;
    /**
     * Right-column bars. When either one is drawn, layoutBars narrows the text rows to shortWidth
     * so the text leaves room for the bar.
     */
    BarWidget useCostLabel;
    BarWidget reloadLabel;

    /**
     * Set by layout. Until then layoutBars does nothing, because fullWidth and shortWidth have not
     * been computed.
     */
    boolean laidOut;
    /**
     * Last entries passed to setModule and addChild. Each fill method sets only its own field, and
     * clear resets both to null.
     */
    Ability ability;
    Upgrade item;
    /**
     * Computed in layout. fullWidth is the inner column width, and shortWidth is that width minus
     * one bar width and one margin.
     */
    float fullWidth;
    float shortWidth;

    /**
     * Builds every child widget from the game's assets, colours and fonts. Only useCostLabel and
     * useButton are added to the owner's inputListeners.
     */
    public ItemDetailPanel(ShopScreen owner) {
        this.shopScreen = owner;
        this.titleLabel = new ImageWidget(owner.game, owner.game.assets.blankRegion, owner.game.assets.primaryColor);
        this.background = new ComposedWidget(19, owner.game);
        this.background.setTint(owner.game.assets.secondaryColor);
        this.hintLabel = new ImageWidget(owner.game, owner.game.assets.blockedRegion, owner.game.assets.primaryColor);
        this.backgroundShadow = new ComposedWidget(19, owner.game);
        this.backgroundShadow.setTint(owner.game.assets.secondaryColor);
        this.useButton = new Card(8, owner.game.audioMixer, owner.game);
        this.useButton.setTint(owner.game.assets.primaryColor);
        this.nameText = new ScrollingLabel(owner.game, owner.game.fontCache.textFont, owner.game.assets.primaryColor,
                                           5, 0.4f, 8, 0);
        this.nameText.setMaxLines(1);
        this.nameText.frame.setTint(owner.game.assets.nameFrameColor);
        this.separator = new ComposedWidget(19, owner.game);
        this.separator.setTint(owner.game.assets.separatorColor);
        this.separator.setStage(4);
        this.separator.setStage(5);
        this.lowerDivider = new ImageWidget(owner.game, owner.game.assets.blankRegion, owner.game.assets.secondaryColor);
        this.lowerDivider.setAlpha(0.25f);
        this.statusText = new ScrollingLabel(owner.game, owner.game.fontCache.textFont, owner.game.assets.secondaryColor,
                                             0, 0.35f, 8, 0);
        this.statusText.setMaxLines(2);
        this.detailText = new ScrollingLabel(owner.game, owner.game.fontCache.textFont, owner.game.assets.secondaryColor,
                                             0, 0.7f, 8, 0);
        this.detailText.setMaxLines(1);
        this.valueText = new ScrollingLabel(owner.game, owner.game.fontCache.smallFont, owner.game.assets.secondaryColor,
                                            0, 0.7f, 8, 0);
        this.valueText.setMaxLines(1);
        this.valueText.setAlpha(0.5f);
        this.costLabel = new BarWidget(owner.game, 7);
        this.costLabel.setInnerAlpha(0.6f);
        this.useCostLabel = new BarWidget(owner.game, 9);
        this.useCostLabel.setTextColors(owner.game.assets.secondaryColor);
        owner.inputListeners.add(this.useCostLabel);
        this.reloadLabel = new BarWidget(owner.game, 9);
        this.reloadLabel.setTextColors(owner.game.assets.secondaryColor);
        // The same primaryColor array tints both overlay icons, which are then set to half
        // opacity.
        float[] dim = owner.game.assets.primaryColor;
        this.useCostLabel.overlayIcon.setTint(dim);
        this.reloadLabel.overlayIcon.setTint(dim);
        this.useCostLabel.overlayIcon.setOpacity(0.5f);
        this.reloadLabel.overlayIcon.setOpacity(0.5f);
        // Clicks on useButton reach onUseClicked through PanelUseListener.
        useButton.setActionListener(new PanelUseListener(this));
        owner.inputListeners.add(useButton);
    }

    /**
     * Category 0 hands item to settingsState.purchase, and any other category hands ability to
     * soundPlayer.activate, so the matching fill method must have run first. Afterwards the shop
     * always refreshes its items. In shopMode it also pushes the shop as a layer, and when
     * screenId is 6 it updates the HUD as well.
     */
    final void onUseClicked() {
        if (shopScreen.category == 0) {
            shopScreen.game.settingsState.purchase(item);
        } else {
            shopScreen.game.soundPlayer.activate(ability);
        }
        shopScreen.refreshItems(true);
        if (shopScreen.shopMode) {
            shopScreen.game.pushLayer(shopScreen);
            if (shopScreen.game.screenId == 6) {
                shopScreen.game.hud.update(true);
            }
        }
    }

    /**
     * Fills the card for an Upgrade. With a null upgrade all content is skipped and drawn keeps
     * its previous value, but the button still ends up untouchable and disabled-tinted, and
     * layoutBars still runs.
     */
    void addChild(Upgrade upgrade) {
        item = upgrade;
        useButton.setTouchable(false);
        background.alpha = 1.0F;
        hintLabel.drawn = false;
        // Restores the default name frame (cellWidthRatio with the fill tint). The locked branch
        // below switches it to cellHeightRatio.
        nameText.frame.setStyle(true, true, false, shopScreen.cellWidthRatio, shopScreen.game.assets.secondaryColor);
        nameText.frame.setTint(shopScreen.game.assets.nameFrameFillColor);
        if (upgrade != null) {
            drawn = true;
            // Hide every optional row here so that the rows of a previous entry do not linger. The
            // branches below re-enable only the rows they fill.
            nameText.drawn = true;
            costLabel.drawn = false;
            detailText.drawn = false;
            statusText.drawn = false;
            valueText.drawn = false;
            useCostLabel.drawn = false;
            reloadLabel.drawn = false;
            nameText.setColor(shopScreen.game.assets.secondaryColor);
            statusText.setColor(shopScreen.game.assets.secondaryColor);
            useButton.hideLabel();
            titleLabel.drawn = true;
            titleLabel.setRegion(upgrade.icon);
            // Id 57 stays locked until settingsState.savedFlag is set, and every other id counts
            // as unlocked. Only mode 0 reads this flag.
            boolean unlocked = upgrade.id != 57 || shopScreen.game.settingsState.savedFlag;
            // Mode 0 appends the count only for visible, consumable upgrades. Other modes
            // append it for visible upgrades that do not need money, for example "Name (3)".
            if (shopScreen.game.settingsState.mode == 0) {
                if (upgrade.visible && upgrade.isConsumable) {
                    nameText.setText(upgrade.getName() + " (" + upgrade.getCount() + ")");
                } else {
                    nameText.setText(upgrade.getName());
                }
            } else {
                if (!upgrade.needsMoney && upgrade.visible) {
                    nameText.setText(upgrade.getName() + " (" + upgrade.getCount() + ")");
                } else {
                    nameText.setText(upgrade.getName());
                }
            }

            // Mode 0 text. A locked entry replaces its name with "-", greys the icon and shows a
            // disabled status line instead of any description.
            if (shopScreen.game.settingsState.mode == 0) {
                if (!unlocked) {
                    statusText.drawn = true;
                    statusText.setText("NOT AVAILABLE YET");
                    statusText.setColor(shopScreen.game.assets.disabledColor);
                    nameText.setColor(shopScreen.game.assets.disabledColor);
                    nameText.setText("-");
                    titleLabel.setColor(shopScreen.game.assets.lockedColor);
                    nameText.frame.setStyle(true, true, false, shopScreen.cellHeightRatio, shopScreen.game.assets.secondaryColor);
                    nameText.frame.setTint(shopScreen.game.assets.secondaryColor);
                } else {
                    // Non-repeatable consumables show their stock as level/timer. For example,
                    // level 2 with getTimerValue 5 shows "2/5".
                    if (!upgrade.repeatable && upgrade.isConsumable) {
                        useCostLabel.drawn = true;
                        useCostLabel.setIconRegion(shopScreen.game.assets.stockRegion);
                        useCostLabel.setPrimaryText(upgrade.level + "/" + upgrade.getTimerValue(shopScreen.game));
                        useCostLabel.setTooltip(null, "Available to buy / Available to buy per year", shopScreen.game, false, true);
                    }
                    // With flavor text, the description goes to detailText and the flavor to
                    // valueText. Without it, the description takes statusText, which spans both
                    // rows and allows two lines.
                    if (upgrade.flavorText != null) {
                        detailText.drawn = true;
                        detailText.setText(upgrade.getDescription(shopScreen.game, true));
                        valueText.drawn = true;
                        valueText.setText(upgrade.flavorText);
                    } else {
                        statusText.drawn = true;
                        statusText.setText(upgrade.getDescription(shopScreen.game, true));
                    }
                }
            } else {
                // Outside mode 0, only instant upgrades ask for the one-line description (true).
                if (upgrade.isInstant) {
                    detailText.drawn = true;
                    detailText.setText(upgrade.getDescription(shopScreen.game, true));
                    if (upgrade.getBand() != null) {
                        valueText.drawn = true;
                        valueText.setText("Used by " + upgrade.getBand().getName());
                    }
                } else if (upgrade.flavorText != null) {
                    // A non-instant upgrade asks for the long description (false) and splits its
                    // rows the same way as in mode 0.
                    detailText.drawn = true;
                    detailText.setText(upgrade.getDescription(shopScreen.game, false));
                    valueText.drawn = true;
                    valueText.setText(upgrade.flavorText);
                } else {
                    statusText.drawn = true;
                    statusText.setText(upgrade.getDescription(shopScreen.game, false));
                }
            }

            // In mode 0, costLabel always shows, with "-" when the entry is locked or the price
            // formatted by addThousandsSeparatorsInt when it is not.
            if (shopScreen.game.settingsState.mode == 0) {
                costLabel.setIconRegion(shopScreen.game.assets.priceRegion);
                costLabel.drawn = true;
                if (!unlocked) {
                    useButton.setTouchable(false);
                    costLabel.setPrimaryText("-");
                } else {
                    costLabel.setPrimaryText(com.sellero.tycoon.GameUtil.addThousandsSeparatorsInt(upgrade.price));
                    useButton.setTouchable(false);
                    // The button is enabled only when money covers the price and the upgrade is
                    // repeatable or its level is above 0. For example, money 1000, price 800,
                    // level 0 and not repeatable leaves it disabled.
                    if (shopScreen.game.bandState.getMoney() >= upgrade.price &&
                        (upgrade.repeatable || upgrade.level > 0)) {
                        useButton.setTouchable(true);
                    }
                }
            } else {
                // Outside mode 0, an upgrade that affectsStat rejects for the current mode keeps
                // the button untouchable and shows no cost.
                if (upgrade.affectsStat(shopScreen.game.settingsState.mode)) {
                    if (upgrade.needsMoney && !upgrade.isInstant) {
                        // The cost shows whether or not it is affordable. For example, 30 band
                        // points against a costOf of 30 enables the button, while 29 does not.
                        if (shopScreen.game.bandState.getBandPoints() >= shopScreen.game.settingsState.costOf(upgrade)) {
                            useButton.setTouchable(true);
                        }
                        costLabel.setPrimaryText("" + shopScreen.game.settingsState.costOf(upgrade));
                        costLabel.setIconRegion(shopScreen.game.assets.costRegion);
                        costLabel.drawn = true;
                    } else {
                        if (!upgrade.battleItem) {
                            // An instant upgrade held by a band shows IN USE. A stubborn selected
                            // member (trait 2, statusFlagF) combined with showsMessage then overrides
                            // both cases: it shows the hint, disables the button and halves the
                            // background alpha.
                            if (upgrade.isInstant) {
                                if (upgrade.getBand() != null) {
                                    useButton.setTouchable(false);
                                    useButton.setLabel("IN USE");
                                    useButton.showLabel();
                                } else {
                                    useButton.setTouchable(true);
                                    useButton.setLabel("USE");
                                    useButton.showLabel();
                                }
                                if (shopScreen.game.fanState.getCurrent() != null &&
                                    shopScreen.game.fanState.getCurrent().statusFlagF &&
                                    upgrade.showsMessage) {
                                    hintLabel.drawn = true;
                                    useButton.setTouchable(false);
                                    background.alpha = 0.5F;
                                }
                            } else {
                                useButton.setTouchable(false);
                            }
                        } else {
                            // A battle item needs an active member. Id 6 also needs the member not
                            // resting and id 64 not training, and both need a workState below 1.
                            // Every other id needs only a non-null member.
                            BandMember member = shopScreen.game.budgetState.getActiveMember();
                            if (member != null && (upgrade.id != 6 || !member.isResting && !(member.workState == 1) && !(member.workState > 1))
                                               && (upgrade.id != 64 || !member.training && !(member.workState == 1) && !(member.workState > 1))) {
                                useButton.setTouchable(true);
                                useButton.setLabel("USE");
                                useButton.showLabel();
                            }
                        }
                    }
                }
            }

            // This runs in every mode. In mode 0 it can overwrite the stock text set above with
            // the use cost, its icon and its tooltip.
            if (upgrade.visible && upgrade.needsMoney && !upgrade.isInstant) {
                useCostLabel.drawn = true;
                useCostLabel.setIconRegion(shopScreen.game.assets.costRegion);
                useCostLabel.setPrimaryText("" + shopScreen.game.settingsState.costOf(upgrade));
                useCostLabel.setTooltip(null, "Use cost", shopScreen.game, false, true);
            }
        }

        // The tint follows the final touchable state, so every branch above must settle touchable
        // before this point.
        if (useButton.touchable) {
            useButton.background.setTint(shopScreen.game.assets.enabledColor);
        } else {
            useButton.background.setTint(shopScreen.game.assets.disabledColor);
        }

        // Runs after the rows are toggled, so the text widths match whether a bar is now showing.
        layoutBars();
    }

    /**
     * Fills the card for an Ability in the same order as addChild. The button starts from
     * isSelectable, and the later branches only ever turn it off. A null ability leaves drawn
     * unchanged and the button disabled.
     */
    void setModule(Ability ability) {
        this.ability = ability;
        background.alpha = 1.0F;
        useButton.setTouchable(false);
        nameText.frame.setStyle(true, true, false, shopScreen.cellWidthRatio, shopScreen.game.assets.secondaryColor);
        nameText.frame.setTint(shopScreen.game.assets.nameFrameFillColor);
        hintLabel.drawn = false;
        if (ability != null) {
            drawn = true;
            useButton.setTouchable(false);
            nameText.drawn = false;
            costLabel.drawn = false;
            statusText.drawn = false;
            detailText.drawn = false;
            valueText.drawn = false;
            useCostLabel.drawn = false;
            reloadLabel.drawn = false;
            nameText.setColor(shopScreen.game.assets.secondaryColor);
            statusText.setColor(shopScreen.game.assets.secondaryColor);
            useButton.hideLabel();
            titleLabel.drawn = true;
            titleLabel.setRegion(ability.icon);
            useButton.setTouchable(shopScreen.game.soundPlayer.isSelectable(ability));

            // A locked ability in the shop (state 0) shows its greyed title and the lock reason instead of the
            // description and costs.
            if (shopScreen.game.soundPlayer.state == 0 && !shopScreen.game.soundPlayer.meetsRequirements(ability)) {
                nameText.setColor(shopScreen.game.assets.disabledColor);
                nameText.setText(ability.title);
                nameText.drawn = true;
                nameText.frame.setStyle(true, true, false, shopScreen.cellHeightRatio, shopScreen.game.assets.secondaryColor);
                nameText.frame.setTint(shopScreen.game.assets.lockedFrameColor);
                statusText.drawn = true;
                statusText.setColor(shopScreen.game.assets.disabledColor);
                statusText.setText(ability.getLockedReason(shopScreen.game));
            } else {
                nameText.setText(ability.title);
                nameText.drawn = true;
                // A non-null shortName splits the text into a description row and a one-line value
                // row. Otherwise the description takes the two-line statusText.
                if (ability.shortName != null) {
                    detailText.drawn = true;
                    detailText.setText(ability.getDescription(shopScreen.game));
                    valueText.setText(ability.shortName);
                    valueText.drawn = true;
                } else {
                    statusText.drawn = true;
                    statusText.setText(ability.getDescription(shopScreen.game));
                }
                // hasCost puts getIncome in the use cost bar, and limited puts getCost in the
                // reload bar. Either bar makes layoutBars narrow the text rows.
                if (ability.hasCost) {
                    useCostLabel.drawn = true;
                    useCostLabel.setIconRegion(shopScreen.game.assets.costRegion);
                    useCostLabel.setPrimaryText("" + shopScreen.game.soundPlayer.getIncome(ability));
                    useCostLabel.setTooltip(null, "Use cost", shopScreen.game, false, true);
                }
                if (ability.limited) {
                    reloadLabel.drawn = true;
                    reloadLabel.setIconRegion(shopScreen.game.assets.reloadRegion);
                    reloadLabel.setPrimaryText("" + shopScreen.game.soundPlayer.getCost(ability));
                    reloadLabel.setTooltip(null, "Reload time", shopScreen.game, false, true);
                }
                // The shop (state 0) shows the purchase cost from getCost. Other modes show the use state
                // instead.
                if (shopScreen.game.soundPlayer.state == 0) {
                    costLabel.drawn = true;
                    costLabel.setIconRegion(shopScreen.game.assets.costRegion);
                    costLabel.setPrimaryText("" + ability.getCost());
                } else {
                    // During turn 6, song abilities get a USE label, or IN USE with the button
                    // disabled when the PowerItem's type matches the current fan entry's jobType.
                    // Otherwise an ability without affectsVocals is disabled, and one with it
                    // shows cost or reload information only when isUsable accepts the current
                    // turn.
                    if (ability.affectsSong && shopScreen.game.soundPlayer.currentTurn == 6) {
                        useButton.showLabel();
                        if (((PowerItem) ability).type == shopScreen.game.fanState.getCurrent().jobType) {
                            useButton.setLabel("IN USE");
                            useButton.setTouchable(false);
                        } else {
                            useButton.setLabel("USE");
                        }
                    } else if (!ability.affectsVocals) {
                        useButton.setTouchable(false);
                    } else if (shopScreen.game.soundPlayer.isUsable(ability, shopScreen.game.soundPlayer.currentTurn)) {
                        // A limited ability that is ready shows its income cost if hasCost, or a
                        // READY label otherwise. While it is reloading it shows counter/getCost
                        // instead. An unlimited ability always shows getIncome.
                        if (ability.limited) {
                            if (ability.ready) {
                                if (ability.hasCost) {
                                    costLabel.drawn = true;
                                    costLabel.setIconRegion(shopScreen.game.assets.costRegion);
                                    costLabel.setPrimaryText("" + shopScreen.game.soundPlayer.getIncome(ability));
                                } else {
                                    useButton.setLabel("READY");
                                    useButton.showLabel();
                                }
                            } else {
                                costLabel.drawn = true;
                                costLabel.setIconRegion(shopScreen.game.assets.reloadRegion);
                                // For example, counter 1 with getCost 3 shows "1/3" next to the
                                // reload icon.
                                costLabel.setPrimaryText(ability.counter + "/" + shopScreen.game.soundPlayer.getCost(ability));
                            }
                        } else {
                            costLabel.setIconRegion(shopScreen.game.assets.costRegion);
                            costLabel.setPrimaryText("" + shopScreen.game.soundPlayer.getIncome(ability));
                            costLabel.drawn = true;
                        }
                    }
                }
            }
        }

        // Same rule as addChild: the tint reflects whatever touchable state the branches above
        // left.
        if (useButton.touchable) {
            useButton.background.setTint(shopScreen.game.assets.enabledColor);
        } else {
            useButton.background.setTint(shopScreen.game.assets.disabledColor);
        }

        // Re-run after the rows are toggled, so the text widths follow the bars that are now
        // drawn.
        layoutBars();
    }

    // Text rows get narrower while the cost/reload bars are shown beside them.
    private void layoutBars() {
        // Skipped before the first layout call, while the widths are still unset. layout calls
        // this itself at its end.
        if (laidOut) {
            float textWidth = fullWidth;
            if (useCostLabel.drawn || reloadLabel.drawn) {
                textWidth = shortWidth;
            }
            // Only the width changes here. Position and height keep what layout assigned.
            valueText.setBounds(valueText.x, valueText.y, textWidth, valueText.height, 100.0F, GameUtil.sizeScale, 0.0F);
            detailText.setBounds(detailText.x, detailText.y, textWidth, detailText.height, 100.0F, GameUtil.sizeScale, 0.0F);
            statusText.setBounds(statusText.x, statusText.y, textWidth, statusText.height, 100.0F, GameUtil.sizeScale, 0.0F);
        }
    }

    /**
     * Hides the card and drops both entries. The child widgets keep their text until the next fill
     * call.
     */
    final void clear() {
        drawn = false;
        item = null;
        ability = null;
    }

    /**
     * Passes the same parent alpha to all fourteen child widgets, so the card fades as one piece.
     */
    public void setAlpha(float alpha) {
        titleLabel.setParentAlpha(alpha);
        background.setParentAlpha(alpha);
        useButton.setParentAlpha(alpha);
        nameText.setParentAlpha(alpha);
        statusText.setParentAlpha(alpha);
        detailText.setParentAlpha(alpha);
        valueText.setParentAlpha(alpha);
        separator.setParentAlpha(alpha);
        costLabel.setParentAlpha(alpha);
        useCostLabel.setParentAlpha(alpha);
        reloadLabel.setParentAlpha(alpha);
        backgroundShadow.setParentAlpha(alpha);
        hintLabel.setParentAlpha(alpha);
        lowerDivider.setParentAlpha(alpha);
    }

    /**
     * Sizes mostly scale with height. A top row holds the icon, name and button, and below it sits
     * a two-row text column with bars on the right. It marks laidOut, stores both text widths and
     * calls layoutBars so the widths match the current bars.
     */
    public void layout(float x, float y, float width, float height, float refSize, float scale, float cornerRadius) {
        laidOut = true;
        background.layout(x, y, width, height, refSize, scale, height * 0.1F);
        float hintHeight = background.height * 0.9F;
        // The hint is 90% of the card height tall and at most three times that wide, capped at 90%
        // of the card width, and centred on the card.
        float hintWidth = Math.min(background.width * 0.9F, 3.0F * hintHeight);
        hintLabel.setLayout(background.x + background.width / 2.0F - hintWidth / 2.0F,
                            y + height / 2.0F - hintHeight / 2.0F,
                            hintWidth, hintHeight, refSize, scale, cornerRadius);
        // The shadow extends 1.5% of the height past each side of the background.
        float shadowBlur = height * 0.015F;
        backgroundShadow.layout(background.x - shadowBlur,
                                background.y - shadowBlur,
                                background.width + 2.0F * shadowBlur,
                                shadowBlur * 2.0F + background.height,
                                refSize, scale, height * 0.1F);
        // Example with height 100: iconSize is 42, margin 4, pad 2.1, boxSize 44.1, and the button
        // is 5*44.1+2.1 = 222.6 wide.
        float iconSize = 0.42F * height;
        float margin = 0.04F * height;
        float pad = iconSize * 0.05F;
        float boxSize = iconSize + pad;
        float rowTop = background.getTop() - margin - iconSize;
        titleLabel.setLayout(background.x + margin - pad, rowTop, boxSize, boxSize, refSize, scale, 0.0F);
        // The button's right edge lands at right - margin + pad, level with the icon row.
        useButton.layout(background.getRight() - margin - (5.0F * boxSize + pad) + pad,
                         rowTop,
                         5.0F * boxSize + pad, boxSize, refSize, scale, boxSize * 0.2F);
        // costLabel is centred on the button and is 0.4*boxSize narrower and 0.8*boxSize tall.
        // With height 100 that gives about 204.96 by 35.28.
        costLabel.setLayout(useButton.getCenterX() - (5.0F * boxSize + pad - 0.4F * boxSize) / 2.0F,
                            useButton.getCenterY() - 0.4F * boxSize,
                            5.0F * boxSize + pad - 0.4F * boxSize,
                            0.4F * boxSize * 2.0F, refSize, scale, 0.0F);
        // The name fills the horizontal gap between the icon's right edge and the button.
        float nameWidth = useButton.x - titleLabel.getRight() - 2.0F * 0.0F;
        float nameHeight = useButton.height - pad;
        float namePad = nameHeight * 0.05F;
        nameText.setBounds(0.0F + titleLabel.getRight(),
                           rowTop + namePad,
                           nameWidth, nameHeight - namePad,
                           refSize, scale, nameHeight * 0.2F);
        // The separator runs from the card's inner lower-left corner up to just below the name
        // row, ending pad short of the button's right edge.
        separator.layout(background.x + margin,
                         background.y + margin,
                         useButton.getRight() - pad - (background.x + margin),
                         nameText.y - namePad - background.y - margin,
                         refSize, scale, nameHeight * 0.2F);
        // The divider is 15% of the name height, placed along the top of the name row.
        float dividerHeight = nameHeight * 0.15F;
        lowerDivider.setLayout(nameText.x, nameText.getTop() - dividerHeight, nameWidth, dividerHeight, width, height, 0.0F);
        // The text column runs from y + margin up to one margin below the name row, across the
        // inner card width.
        float top = y + margin;
        float bottom = nameText.y - margin;
        float left = background.x + margin;
        float right = background.x + background.width - margin;
        float colHeight = bottom - top;
        float colWidth = right - left;
        // Bars are 1.75 times the column height wide. For example, a column 40 tall and 200 wide
        // with margin 4 gives bars 70 wide and a shortWidth of 126.
        float barWidth = colHeight * 1.75F;
        shortWidth = colWidth - margin - barWidth;
        fullWidth = colWidth;
        // There are two equal rows. valueText takes the lower row, detailText sits directly above
        // it, and statusText spans both rows.
        float rowHeight = colHeight / 2.0F;
        valueText.setBounds(left, top, shortWidth, rowHeight, refSize, scale, 0.0F);
        detailText.setBounds(left, valueText.getTop(), shortWidth, rowHeight, refSize, scale, 0.0F);
        statusText.setBounds(valueText.x, valueText.y, valueText.width, detailText.getTop() - valueText.y, refSize, scale, 0.0F);
        // useCostLabel is right-aligned beside the lower row and reloadLabel beside the upper row,
        // both at the inner right edge.
        useCostLabel.setLayout(background.x + background.width - margin - barWidth, valueText.y, barWidth, rowHeight, refSize, scale, rowHeight * 0.25F);
        reloadLabel.setLayout(useCostLabel.x, detailText.y, barWidth, rowHeight, refSize, scale, rowHeight * 0.25F);
        layoutBars();
    }

    /**
     * Reports pointer movement as unhandled. useButton is registered separately with the owner's
     * inputListeners.
     */
    @Override
    public boolean pointerMoved(float x, float y) {
        return false;
    }

    /**
     * Reports presses as unhandled. Presses on the button are registered through inputListeners in
     * the constructor.
     */
    @Override
    public boolean mouseDown(float x, float y) {
        return false;
    }

    /**
     * Paints nothing until a fill method sets drawn. Later calls paint over earlier ones, so the
     * hint ends up over every other child.
     */
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        if (drawn) {
            background.draw(batch);
            separator.draw(batch);
            titleLabel.draw(batch);
            nameText.draw(batch);
            useButton.draw(batch);
            costLabel.draw(batch);
            detailText.draw(batch);
            statusText.draw(batch);
            valueText.draw(batch);
            useCostLabel.draw(batch);
            reloadLabel.draw(batch);
            hintLabel.draw(batch);
        }
    }

    /**
     * Empty, because this class keeps no redraw state of its own.
     */
    @Override
    public void needsRedraw() {
    }
}
