/*
 * Shows a modal panel for developing the next tier of one merchandise category. The panel shows a
 * title with the tier's name and a goal text with the per-unit income. Under those it shows either
 * a warning or four requirement boxes with a DEVELOP button. selectProduct fills the widgets for a
 * category, pointerMoved lays everything out from the screen size, drawChildren paints it, and
 * updateActors applies the FadingScreen fade to every widget. Pressing DEVELOP goes through
 * DevelopButtonListener to dismissIfAllowed, which starts development in crowdState for the
 * category stored by selectProduct and queues a confirmation message.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.game.event.MessageEvent;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ProductDevelopPanel extends FadingScreen
{
    /**
     * Set by selectProduct and read by dismissIfAllowed and the touchability check, so
     * selectProduct must run before the button can be pressed.
     */
    int productType;
    ComposedWidget backdrop;
    ComposedWidget frame;
    ScrollingLabel goalLabel;
    ScrollingLabel valueLabel;
    ImageWidget progressBar;
    ScrollingLabel costHeader;
    ComposedWidget costPanel;
    /**
     * The four boxes show, in this order, getCostRequirement, nextDevelopmentDays,
     * nextCreativityCost and nextDevPointCost for the next tier.
     */
    BarWidget costBox;
    BarWidget timeBox;
    BarWidget fanBox;
    BarWidget fameBox;
    Card developButton;
    ComposedWidget detailPanel;
    ScrollingLabel warningLabel;

    public ProductDevelopPanel(final Game game) {
        this.game = game;
        super.active = true;
        super.enabled = false;

        this.backdrop = new ComposedWidget(10, game);
        this.frame = new ComposedWidget(19, game);
        this.frame.setTint(game.assets.primaryColor);
        this.frame.applyFlags(true, false);
        this.goalLabel = new ScrollingLabel(game, game.fontCache.defaultFont, game.assets.primaryColor, 0x10 | 0x4, 0.12f, 1, 0);
        this.goalLabel.setAlpha(1.0f);
        this.goalLabel.frame.setTint(game.assets.secondaryColor);
        this.goalLabel.frame.setOutlineTint(game.assets.outlineColor);
        this.goalLabel.frame.setAlpha(0.6f);
        this.valueLabel = new ScrollingLabel(game, game.fontCache.headerFont, game.assets.secondaryColor, 0x10 | 0x3, 0.65f, 1, 0);
        this.valueLabel.setAlpha(1.0f);
        this.valueLabel.frame.setTint(game.assets.primaryColor);
        this.valueLabel.frame.applyFlags(true, false);
        this.progressBar = new ImageWidget(game, game.assets.lockedRegion, game.assets.secondaryColor);
        (this.costHeader = new ScrollingLabel(game, this.game.fontCache.defaultFont, this.game.assets.secondaryColor, 0x10 | 0x3, 0.75f, 1, 0)).setText("DEVELOPMENT COST & TIME:");
        this.costHeader.frame.setTint(this.game.assets.primaryColor);
        this.costPanel = new ComposedWidget(32, game);
        this.costBox = new BarWidget(game, 6);
        this.timeBox = new BarWidget(game, 6);
        this.fanBox = new BarWidget(game, 6);
        this.fameBox = new BarWidget(game, 6);
        this.costBox.setIconRegion(game.assets.costIcon);
        this.timeBox.setIconRegion(game.assets.timeIcon);
        this.fanBox.setIconRegion(game.assets.fanIcon);
        this.fameBox.setIconRegion(game.assets.fameIcon);
        // All four requirement icons share the primary tint and half alpha, so they read as muted
        // overlays behind the values.
        final float[] primaryColor = game.assets.primaryColor;
        this.costBox.overlayIcon.setTint(primaryColor);
        this.timeBox.overlayIcon.setTint(primaryColor);
        this.fanBox.overlayIcon.setTint(primaryColor);
        this.fameBox.overlayIcon.setTint(primaryColor);
        this.costBox.overlayIcon.setAlpha(0.5f);
        this.timeBox.overlayIcon.setAlpha(0.5f);
        this.fanBox.overlayIcon.setAlpha(0.5f);
        this.fameBox.overlayIcon.setAlpha(0.5f);
        this.developButton = new Card(13, game.audioMixer, game);
        this.developButton.setActionListener(new DevelopButtonListener(this));
        // The DEVELOP button is the only widget this class adds to inputListeners; whether it
        // reacts also depends on the touchability and visibility set in selectProduct.
        this.inputListeners.add(this.developButton);
        this.developButton.setLabel("DEVELOP");
        this.detailPanel = new ComposedWidget(19, game);
        this.detailPanel.setTint(game.assets.primaryColor);
        this.detailPanel.setAlpha(0.5f);
        this.warningLabel = new ScrollingLabel(this.game, this.game.fontCache.headerFont, this.game.assets.secondaryColor, 0, 0.1f, 1, 0);
        this.warningLabel.setAlpha(1.0f);
        this.setFrame(true);
    }

    /**
     * The steps run in this order: start development for the stored productType, refresh the HUD
     * so it reflects the new state, push this layer on the game, then queue the message event. The
     * method makes no check of its own; selectProduct makes the button touchable only when
     * canDevelopMerch holds for the same productType.
     */
    final void dismissIfAllowed() {
        this.game.crowdState.startMerchDevelopment(this.productType);
        this.game.hud.refresh();
        this.game.pushLayer(this);
        this.game.popupLayer.add(new MessageEvent("This product is now under development. You will be informed when it's ready.", "DEVELOPMENT"));
    }

    /**
     * The keyboard, drag and dispose hooks do nothing here, and update, reset and load only defer
     * to FadingScreen.
     */
    @Override
    public void keyTyped(final char c) {
    }

    @Override
    public void update(final float delta) {
        super.update(delta);
    }

    /**
     * Worked example for a 1920x1080 screen: panelHeight is 756 and panelWidth is min(1824, 945) =
     * 945, centred on the screen, with a radius of 37.8. The frame extends 10.8 past the backdrop
     * on every side. The title is 75.6 tall at the top, the goal text is 226.8 tall below it, and
     * the cost panel fills the rest down to 18.9 above the backdrop's bottom edge.
     */
    @Override
    public void pointerMoved(final float screenWidth, final float screenHeight) {
        final float panelHeight = screenHeight * 0.7f;
        final float panelWidth = Math.min(0.95f * screenWidth, 1.25f * panelHeight);
        final float radius = screenHeight * 0.035f;
        this.backdrop.layout(screenWidth / 2.0f - panelWidth / 2.0f, screenHeight / 2.0f - panelHeight / 2.0f, panelWidth, panelHeight, screenWidth, screenHeight, radius);
        final float margin = panelHeight * 0.025f;
        final float frameInset = 0.01f * screenHeight;
        this.frame.layout(this.backdrop.x - frameInset, this.backdrop.y - frameInset, panelWidth + 2.0f * frameInset, panelHeight + frameInset * 2.0f, screenWidth, screenHeight, radius);
        final float titleMargin = 0.02f * panelHeight;
        final float titleWidth = panelWidth - 2.0f * titleMargin;
        final float titleHeight = panelHeight * 0.1f;
        this.valueLabel.setBounds(this.backdrop.x + this.backdrop.width / 2.0f - titleWidth / 2.0f, this.backdrop.getTop() - titleHeight - titleMargin, titleWidth, titleHeight, screenWidth, screenHeight, radius * 0.35f);
        final float goalWidth = panelWidth - 2.0f * margin;
        final float goalHeight = panelHeight * 0.3f;
        this.goalLabel.setBounds(this.backdrop.x + this.backdrop.width / 2.0f - goalWidth / 2.0f, this.valueLabel.y - goalHeight - margin, goalWidth, goalHeight, screenWidth, screenHeight, radius * 0.5f);
        final float costWidth = this.backdrop.width - 2.0f * margin;
        final float costHeight = this.goalLabel.y - this.backdrop.y - 2.0f * margin;
        this.costPanel.layout(this.backdrop.getCenterX() - costWidth / 2.0f, margin + this.backdrop.y, costWidth, costHeight, screenWidth, screenHeight, radius);
        final float imageHeight = costHeight * 0.9f;
        final float imageWidth = costWidth * 0.9f;
        this.progressBar.layout(this.costPanel.getCenterX() - imageWidth / 2.0f, this.costPanel.getCenterY() - imageHeight / 2.0f, imageWidth, imageHeight, screenWidth, screenHeight, radius);
        // Inside the cost panel, the button takes 20% of the height at the bottom, with its width
        // capped at 7 button heights or 90% of the panel. The header takes 15% at the top, and the
        // warning label covers the whole panel.
        final float buttonGap = this.costPanel.height * 0.03f;
        final float smallRadius = this.costPanel.height * 0.05f;
        final float buttonHeight = this.costPanel.height * 0.2f;
        final float buttonWidth = Math.min(7.0f * buttonHeight, this.costPanel.width * 0.9f);
        this.developButton.layout(this.costPanel.getCenterX() - buttonWidth / 2.0f, this.costPanel.y + buttonGap, buttonWidth, buttonHeight, screenWidth, screenHeight, buttonHeight * 0.2f);
        this.warningLabel.setBounds(this.costPanel.x, this.costPanel.y, this.costPanel.width, this.costPanel.height, screenWidth, screenHeight, radius);
        final float headerMargin = this.costPanel.height * 0.03f;
        final float headerHeight = this.costPanel.height * 0.15f;
        final float headerWidth = this.costPanel.width - 2.0f * headerMargin;
        this.costHeader.setBounds(this.costPanel.getCenterX() - headerWidth / 2.0f, this.costPanel.getTop() - headerHeight - headerMargin, headerWidth, headerHeight, screenWidth, screenHeight, smallRadius);
        // The detail panel fills the gap between the header and the button minus two button gaps,
        // and its width is capped at five times that height.
        final float detailWidth = Math.min((this.costHeader.y - this.developButton.getTop() - 2.0f * buttonGap) * 5.0f, this.costPanel.width * 0.95f);
        final float detailHeight = this.costHeader.y - this.developButton.getTop() - 2.0f * buttonGap;
        this.detailPanel.layout(this.costPanel.getCenterX() - detailWidth / 2.0f, this.developButton.getTop() + buttonGap, detailWidth, detailHeight, screenWidth, screenHeight, smallRadius);
        // The detail panel holds two rows of boxes separated by three gaps. The wide fan box is
        // centred on the top row. The time, cost and fame boxes split the bottom row left to
        // right, each (width - 4 gaps) / 3 wide.
        final float boxGap = this.detailPanel.height * 0.1f;
        final float boxHeight = (this.detailPanel.height - 3.0f * boxGap) / 2.0f;
        final float wideBoxWidth = Math.min(this.detailPanel.width - 2.0f * boxGap, 7.0f * boxHeight);
        final float boxWidth = (this.detailPanel.width - 4.0f * boxGap) / 3.0f;
        final float boxX = this.detailPanel.x + boxGap;
        this.fanBox.setLayout(this.detailPanel.getCenterX() - wideBoxWidth / 2.0f, this.detailPanel.getTop() - boxGap - boxHeight, wideBoxWidth, boxHeight, screenWidth, screenHeight, smallRadius);
        this.timeBox.setLayout(boxX, this.detailPanel.y + boxGap, boxWidth, boxHeight, screenWidth, screenHeight, smallRadius);
        this.costBox.setLayout(this.timeBox.getRight() + boxGap, this.detailPanel.y + boxGap, boxWidth, boxHeight, screenWidth, screenHeight, smallRadius);
        this.fameBox.setLayout(this.costBox.getRight() + boxGap, this.detailPanel.y + boxGap, boxWidth, boxHeight, screenWidth, screenHeight, smallRadius);
        // Borders are laid out last, once the backdrop has its final bounds.
        this.layoutBorders(this.backdrop, screenWidth, screenHeight);
    }

    @Override
    public void touchDragged(final int pointer, final float x, final float y) {
    }

    @Override
    public void drawChildren(final SpriteBatch batch) {
        // The frame is drawn before the slightly smaller backdrop, so only its rim shows around
        // the panel. The warning label and header are drawn after the widgets they overlap.
        this.frame.draw(batch);
        this.backdrop.draw(batch);
        this.goalLabel.draw(batch);
        this.valueLabel.draw(batch);
        this.costPanel.draw(batch);
        this.progressBar.draw(batch);
        this.detailPanel.draw(batch);
        this.costBox.draw(batch);
        this.timeBox.draw(batch);
        this.fanBox.draw(batch);
        this.fameBox.draw(batch);
        this.developButton.draw(batch);
        this.warningLabel.draw(batch);
        this.costHeader.draw(batch);
    }

    @Override
    public void keyUp(final int keycode) {
    }

    @Override
    public void dispose() {
    }

    /**
     * The texts describe the next tier, using level + 1: at level 0 the name and income come from
     * tier 1. Every optional widget is hidden first, and the if-chain then reveals one set, so
     * nothing from a previously selected category stays visible.
     */
    public void selectProduct(final int productType) {
        this.productType = productType;
        // level is the category's current merch level. It decides which tier's name and income are
        // shown and which tier gate in the chain below applies.
        final int level = this.game.crowdState.merchLevel(productType);
        final String perUnit = GameUtil.addThousandsSeparatorsInt(this.game.crowdState.unitIncome(productType, level + 1));
        String s = "Develop this product to ";
        // Each category gets its own sentence naming the stat its income scales with, along with
        // that stat's current value. An index outside 0 to 4 leaves only the opening words.
        if (productType == 4) {
            s = String.valueOf(s) + String.format("earn %s$/day for each genre you've founded\r\n(currently: %d)", perUnit, this.game.genreRegistry.getFoundedGenreCount());
        } else if (productType == 0) {
            s = String.valueOf(s) + String.format("earn %s$/day for each fan level When you are on a tour\r\n(current fan level: %d)", perUnit, this.game.bandState.getFanLevel());
        } else if (productType == 2) {
            s = String.valueOf(s) + String.format("earn %s$/day for each positive reputation point\r\n(current reputation: %d)", perUnit, this.game.bandState.getReputation());
        } else if (productType == 3) {
            s = String.valueOf(s) + String.format("earn %s$/day for each negative reputation point\r\n(current reputation: %d)", perUnit, this.game.bandState.getReputation());
        } else if (productType == 1) {
            s = String.valueOf(s) + String.format("earn %s$/day for each fame level\r\n(current fame level: %d)", perUnit, this.game.bandState.getFameLevel());
        }
        this.valueLabel.setText(this.game.crowdState.merchName(productType, level + 1));
        this.goalLabel.setText(s);
        this.costBox.visible = false;
        this.timeBox.visible = false;
        this.fanBox.visible = false;
        this.fameBox.visible = false;
        this.developButton.visible = false;
        this.detailPanel.visible = false;
        this.warningLabel.visible = false;
        this.costHeader.visible = false;
        this.progressBar.visible = false;
        // Touchability follows canDevelopMerch regardless of which branch makes the button visible.
        this.developButton.setTouchable(this.game.crowdState.canDevelopMerch(this.productType));
        // Either explain why the product can't be developed or show its requirements
        if (productType == 4 && this.game.career.albumCount < 10) {
            // The progress bar image shows for every blocked case except the one where this
            // product is being developed and the one where it is developed to maximum.
            this.progressBar.visible = true;
            this.warningLabel.visible = true;
            this.warningLabel.setText(String.format("You need to release at least %d albums to develop this product", 10));
        }
        else if (level == 1 && this.game.bandState.rehearsalRoomLevel < 2) {
            this.warningLabel.visible = true;
            this.warningLabel.setText("You need to own a lvl 3 rehearsal room to develop tier 2 products");
            this.progressBar.visible = true;
        }
        else if (level == 2 && !this.game.bandState.hasMembers) {
            this.warningLabel.visible = true;
            this.warningLabel.setText("You need to own a record label to develop tier 3 products");
            this.progressBar.visible = true;
        }
        else if (this.game.crowdState.merchInDevelopment) {
            this.warningLabel.visible = true;
            if (this.game.crowdState.merchInDevelopmentCategory == productType) {
                this.warningLabel.setText("You are developing this product");
            }
            else {
                this.progressBar.visible = true;
                this.warningLabel.setText("Can't develop two products at the same time");
            }
        }
        else if (level >= 3) {
            this.warningLabel.visible = true;
            this.warningLabel.setText("Developed to maximum");
        }
        else {
            // Only when no check blocks does the requirements set become visible: the header, the
            // four boxes, their panel and the button.
            this.costHeader.visible = true;
            this.costBox.visible = true;
            this.timeBox.visible = true;
            this.fanBox.visible = true;
            this.fameBox.visible = true;
            this.developButton.visible = true;
            this.detailPanel.visible = true;
            // The cost, time and dev-point values are shown as plain decimal strings; only the fan
            // box value gets thousands separators.
            this.costBox.setPrimaryText(new StringBuilder(String.valueOf(this.game.crowdState.getCostRequirement(productType))).toString());
            this.timeBox.setPrimaryText(new StringBuilder(String.valueOf(this.game.crowdState.nextDevelopmentDays(productType))).toString());
            this.fanBox.setPrimaryText(GameUtil.addThousandsSeparatorsInt(this.game.crowdState.nextCreativityCost(productType)));
            this.fameBox.setPrimaryText(new StringBuilder(String.valueOf(this.game.crowdState.nextDevPointCost(productType))).toString());
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    public void updateActors() {
        // Every widget gets the same screen fade. A widget added to drawChildren also needs adding
        // here and in pointerMoved, or it will not fade and will have no bounds.
        this.valueLabel.setParentAlpha(super.fade);
        this.progressBar.setParentAlpha(super.fade);
        this.costHeader.setParentAlpha(super.fade);
        this.warningLabel.setParentAlpha(super.fade);
        this.backdrop.setParentAlpha(super.fade);
        this.frame.setParentAlpha(super.fade);
        this.goalLabel.setParentAlpha(super.fade);
        this.developButton.setParentAlpha(super.fade);
        this.detailPanel.setParentAlpha(super.fade);
        this.costPanel.setParentAlpha(super.fade);
        this.costBox.setParentAlpha(super.fade);
        this.timeBox.setParentAlpha(super.fade);
        this.fanBox.setParentAlpha(super.fade);
        this.fameBox.setParentAlpha(super.fade);
    }
}
