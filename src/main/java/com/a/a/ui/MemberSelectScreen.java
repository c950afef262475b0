/*
 * Runs the band lineup picker. It shows five member slots in a row on a roster panel, a header
 * that holds either a hint or a ready button, and a footer showing the selected member through
 * backMenu or a NO ARTIST label. Each per-slot widget lives in parallel arrays indexed 0 to 4,
 * matching game.lineup.slots, where -1 marks an empty slot. Taps, drags and removals change
 * game.lineup and then call refreshSlots, which recomputes visibility, highlight alpha, member
 * panels and lineup validity. drawChildren and drawOver read the lineup on every draw.
 */
package com.a.a.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.game.event.ConfirmReleaseEvent;
import com.game.core.widget.Achievement;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.NinePatchFrame;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Unit;

public class MemberSelectScreen
extends FadingScreen {
    Array<ImageWidget> memberStatusA;
    float labelHeight;
    Array<NinePatchFrame> memberIcons;
    Array<Card> memberSelectButtons;
    ImageWidget bandLogo;
    Array<ImageWidget> memberNameWidgets;
    /**
     * One Unit per slot, drawing that slot's member; refreshSlots sets its type and state.
     */
    Array<Unit> memberPanels;
    Card readyButton;
    /**
     * Footer widget: refreshSlots gives it the selected member and pointerMoved gives it its
     * bounds.
     */
    public Achievement backMenu;
    ScrollingLabel artistLabel;
    Array<ImageWidget> memberStatusB;
    Array<ImageWidget> memberPortraits;
    ScrollingLabel hintLabel;
    Array<ImageWidget> memberDisabled;
    Array<ScrollingLabel> instrumentLabels;
    ComposedWidget rosterPanel;
    ComposedWidget footerPanel;
    float labelWidth;
    ComposedWidget headerPanel;
    Array<Card> memberSlots;

    /**
     * Empties the slot in the lineup, then refreshes so visibility, member panels and the ready
     * button follow the change.
     */
    final void removeMember(int n) {
        this.game.lineup.clearSlot(n);
        this.refreshSlots();
    }

    final void updateSlot(int n) {
    }

    /**
     * Tapping the already selected slot calls clearSelection. Tapping another slot selects it; if
     * that slot is empty, clearSelection runs at once, otherwise only a refresh.
     */
    final void onMemberSlotClicked(int n) {
        if (this.game.lineup.selectedSlot == n) {
            this.clearSelection();
        } else {
            this.game.lineup.selectSlot(n);
            if (this.game.lineup.slots[n] == -1) {
                this.clearSelection();
            } else {
                this.refreshSlots();
            }
        }
    }

    /**
     * Steps the lineup selection with advanceSlot and resets the shared input state before
     * refreshing.
     */
    private void clearSelection() {
        this.game.lineup.advanceSlot();
        this.game.uiInput.resetState();
        this.refreshSlots();
    }

    /**
     * Same steps as clearSelection, but moves with retreatSlot.
     */
    private void clearAllSelections() {
        this.game.lineup.retreatSlot();
        this.game.uiInput.resetState();
        this.refreshSlots();
    }

    /**
     * Pushes the confirmation popup only when isLineupValid holds; otherwise it does nothing.
     */
    final void confirmStart() {
        if (this.isLineupValid()) {
            this.game.popupLayer.pushLayer(new ConfirmReleaseEvent());
        }
    }

    @Override
    public void keyTyped(char c) {
    }

    @Override
    public void update(float f) {
        // Passes the frame delta to each slot's Unit.
        for (Unit unit : this.memberPanels) {
            unit.update(f);
        }
    }

    /**
     * Lays out the whole screen from f (width) and f2 (height). The header takes 10% of the
     * height, the roster 40%, the outer margin and the gaps 0.5% each, and the footer the rest.
     * For f2 = 1000: margin 5, header 100 at y 5, roster 400 at y 110, footer 1000 - 10 - 10 - 400
     * - 100 = 480 at y 515.
     */
    @Override
    public void pointerMoved(float f, float f2) {
        float f3 = f2 * 0.4f;
        float f4 = f2 * 0.1f;
        float f5 = f2 * 0.035f;
        float f6 = f2 * 0.005f;
        float f7 = f2 * 0.005f;
        float f8 = f2 - 2.0f * f6 - 2.0f * f7 - f3 - f4;
        float f9 = f - 2.0f * f6;
        this.headerPanel.layout(f6, f6, f9, f4, f, f2, f5);
        this.rosterPanel.layout(f6, this.headerPanel.getTop() + f7, f9, f3, f, f2, f5);
        this.footerPanel.layout(f6, this.rosterPanel.getTop() + f7, f9, f8, f, f2, f5);
        this.bandLogo.setSizeAndPosition(this.headerPanel.getCenterX(), this.headerPanel.getCenterY(), this.headerPanel.width, this.headerPanel.height);
        this.artistLabel.layout(this.footerPanel.x, this.footerPanel.y, this.footerPanel.width, this.footerPanel.height, f, f2, 0.0f);
        float f10 = f3 * 0.05f;
        // layoutGrid spreads memberSlots.size cells in one row over the roster panel with 5%
        // spacing. The loop reads margins.right plus i times margins.width as each cell's x,
        // margins.top as its y, margins.left as its width and margins.bottom as its height.
        Margins margins = GameUtil.layoutGrid(this.rosterPanel.width, this.rosterPanel.height, this.rosterPanel.x, this.rosterPanel.y, this.memberSlots.size, 1, f10, f10, f10, 0.0f, true, true, f3 * 1.0f, 0.0f);
        float f11 = margins.bottom * 0.3f;
        // Portraits are 30% of a cell's height tall, with the width the fourth slot icon gives at
        // that height, so all five share one size.
        float f12 = GameUtil.widthForHeight(this.game.assets.fourthSlotIcon, f11);
        for (int i = 0; i < this.memberSlots.size; ++i) {
            Card card = this.memberSlots.get(i);
            card.layout(margins.right + margins.width * (float)i, margins.top, margins.left, margins.bottom, f, f2, margins.bottom * 0.12f);
            this.instrumentLabels.get(i).layout(card.x, card.y, card.width, card.height, f, f2, margins.bottom * 0.07f);
            float f13 = card.height * 0.03f;
            // The selection frame extends past each card edge by 3% of the card height.
            this.memberIcons.get(i).setBounds(card.x - f13, card.y - f13, card.width + 2.0f * f13, card.height + f13 * 2.0f, f, f2, margins.bottom * 0.12f);
            // The member panel is anchored at the card's centre x, 13% of the card height up from
            // its bottom, with 85% of the card's height.
            this.memberPanels.get(i).place(card.getCenterX(), card.y + card.height * 0.13f, card.width, card.height * 0.85f);
            this.memberPortraits.get(i).layout(card.getCenterX() - f12 / 2.0f, card.y, f12, f11, f, f2, margins.bottom * 0.15f);
            this.memberNameWidgets.get(i).layout(card.getCenterX() - f12 / 2.0f, card.y, f12, f11, f, f2, margins.bottom * 0.15f);
            this.memberDisabled.get(i).layout(card.x, card.y, card.width, card.height, f, f2, margins.bottom * 0.15f);
            this.memberStatusA.get(i).layout(card.x, card.y, card.width, card.height, f, f2, margins.bottom * 0.15f);
            float f14 = card.height * 0.01f;
            // The outline is larger than the shade it frames by 1% of the card height on each
            // side.
            this.memberStatusB.get(i).layout(card.x - f14, card.y - f14, card.width + f14 * 2.0f, card.height + f14 * 2.0f, f, f2, margins.bottom * 0.15f);
            // The remove button is a square of portrait height, centred at the bottom of the slot.
            this.memberSelectButtons.get(i).layout(card.getCenterX() - f11 / 2.0f, card.y, f11, f11, f, f2, f11 * 0.2f);
        }
        // Sized from slot 0's portrait, so memberPortraits must already hold at least one widget.
        this.labelWidth = this.memberPortraits.get(0).width * 1.2f;
        this.labelHeight = GameUtil.aspectAdjust(this.game.assets.nameTag, this.labelWidth);
        float f15 = this.headerPanel.height * 0.8f;
        float f16 = this.headerPanel.width * 0.8f;
        // The hint and the ready button are both centred in the header. refreshSlots shows the
        // hint exactly when the ready button is hidden, so the two never show together.
        this.hintLabel.layout(this.headerPanel.x + this.headerPanel.width / 2.0f - f16 / 2.0f, this.headerPanel.y + this.headerPanel.height / 2.0f - f15 / 2.0f, f16, f15, f, f2, f15 * 0.25f);
        float f17 = this.headerPanel.height * 0.9f;
        // The ready button is four times as wide as it is tall; a header of 100 gives a button of
        // 90 by 360.
        float f18 = f17 * 4.0f;
        this.readyButton.layout(this.headerPanel.x + this.headerPanel.width / 2.0f - f18 / 2.0f, this.headerPanel.y + this.headerPanel.height / 2.0f - f17 / 2.0f, f18, f17, f, f2, f2 * 0.025f);
        float f19 = f8 * 0.03f;
        // backMenu fills the footer, inset on each side by 3% of the footer height.
        this.backMenu.drawPanel(this.footerPanel.x + f19, this.footerPanel.y + f19, this.footerPanel.width - 2.0f * f19, this.footerPanel.height - f19 * 2.0f, f, f2, 0.0f);
    }

    @Override
    public void keyDown(int n) {
    }

    /**
     * A drag over a slot selects it if it is not already selected. After the scan, a positive n
     * calls clearSelection and otherwise clearAllSelections, so one selection step runs on every
     * call, even when no slot was hit.
     */
    @Override
    public void touchDragged(int n, float f, float f2) {
        for (int i = 0; i < this.memberSlots.size; ++i) {
            if (!this.memberSlots.get(i).tapAt(f, f2)) continue;
            if (this.game.lineup.selectedSlot != i) {
                this.game.lineup.selectSlot(i);
                break;
            }
            break;
        }
        if (n > 0) {
            this.clearSelection();
        } else {
            this.clearAllSelections();
        }
    }

    /**
     * Builds five of each per-slot widget in the same order, so index i in every array belongs to
     * slot i; each of the five portraits has its own slot icon.
     */
    public MemberSelectScreen(Game mainGame) {
        this.game = mainGame;
        this.shadowEnabled = true;
        this.memberPanels = new Array<Unit>();
        this.bandLogo = new ImageWidget(mainGame, mainGame.assets.bandLogo, mainGame.assets.primaryColor);
        this.bandLogo.setAlpha(0.25f);
        for (int i = 0; i < 5; ++i) {
            this.memberPanels.add(new Unit(mainGame, false));
        }
        this.headerPanel = new ComposedWidget(11, mainGame);
        this.rosterPanel = new ComposedWidget(11, mainGame);
        this.footerPanel = new ComposedWidget(10, mainGame);
        this.readyButton = new Card(1, mainGame.uiInput, mainGame);
        this.readyButton.setActionListener(new ReadyListener(this));
        this.readyButton.setLabel("READY");
        this.inputListeners.add(this.readyButton);
        this.instrumentLabels = new Array<ScrollingLabel>();
        this.artistLabel = new ScrollingLabel(mainGame, mainGame.fontCache.labelFont, mainGame.assets.secondaryColor, 0, 0.2f, 1, 0);
        this.artistLabel.setText("NO ARTIST");
        this.artistLabel.setAlpha(0.35f);
        this.artistLabel.setMaxLines(1);
        this.memberPortraits = new Array<ImageWidget>();
        this.memberSlots = new Array<Card>();
        this.memberNameWidgets = new Array<ImageWidget>();
        this.memberStatusA = new Array<ImageWidget>();
        this.memberStatusB = new Array<ImageWidget>();
        this.memberIcons = new Array<NinePatchFrame>();
        this.memberDisabled = new Array<ImageWidget>();
        this.memberPortraits.add(new ImageWidget(mainGame, mainGame.assets.firstSlotIcon, mainGame.assets.primaryColor));
        this.memberPortraits.add(new ImageWidget(mainGame, mainGame.assets.secondSlotIcon, mainGame.assets.primaryColor));
        this.memberPortraits.add(new ImageWidget(mainGame, mainGame.assets.thirdSlotIcon, mainGame.assets.primaryColor));
        this.memberPortraits.add(new ImageWidget(mainGame, mainGame.assets.fourthSlotIcon, mainGame.assets.primaryColor));
        this.memberPortraits.add(new ImageWidget(mainGame, mainGame.assets.fifthSlotIcon, mainGame.assets.primaryColor));
        this.memberSelectButtons = new Array<Card>();
        for (int i = 0; i < 5; ++i) {
            this.memberDisabled.add(new ImageWidget(mainGame, mainGame.assets.slotBackground, mainGame.assets.primaryColor));
            this.memberStatusA.add(new ImageWidget(mainGame, mainGame.assets.slotShade, mainGame.assets.primaryColor));
            this.memberStatusB.add(new ImageWidget(mainGame, mainGame.assets.slotOutline, mainGame.assets.secondaryColor));
            NinePatchFrame ninePatchFrame = new NinePatchFrame(mainGame, mainGame.assets.highlightCorner, mainGame.assets.highlightEdge, mainGame.assets.highlightFill, mainGame.assets.highlightTint, mainGame.assets.highlightGlow);
            this.memberIcons.add(ninePatchFrame);
            this.memberNameWidgets.add(new ImageWidget(mainGame, mainGame.assets.emptySlotBackdrop, mainGame.assets.primaryColor));
            ScrollingLabel scrollingLabel = new ScrollingLabel(mainGame, mainGame.fontCache.labelFont, mainGame.assets.primaryColor, 0, 0.15f, 1, 0);
            scrollingLabel.setText(mainGame.strings.emptySlot);
            scrollingLabel.setAlpha(0.5f);
            scrollingLabel.setMaxLines(1);
            this.instrumentLabels.add(scrollingLabel);
            // Each slot card gets two objects holding its index: MemberSlotListener as its action
            // listener and ButtonHandler through setListener.
            final Card card = new Card(5, mainGame.uiInput, mainGame);
            card.setActionType(-1);
            this.memberSlots.add(card);
            card.setTouchable(true);
            card.setActionListener(new MemberSlotListener(this, i));
            card.setListener(new ButtonHandler(this, i));
            // Remove button for the slot; refreshSlots shows it only while the slot is filled.
            Card card2 = new Card(13, mainGame.uiInput, mainGame);
            card2.setActionListener(new IndexHandler(this, i));
            card2.setFrontTexture(mainGame.assets.removeIcon, 0.8f, 0.8f, false, false, mainGame.assets.primaryColor);
            card2.setTouchable(true);
            this.memberSelectButtons.add(card2);
        }
        this.hintLabel = new ScrollingLabel(mainGame, mainGame.fontCache.mainFont, mainGame.assets.hintColor, 0, 0.65f, 1, 0);
        this.backMenu = new Achievement(mainGame, 0, false);
        // Input listeners are added in this order: ready button, remove buttons, slot cards,
        // backMenu.
        for (Card object : this.memberSelectButtons) {
            this.inputListeners.add(object);
        }
        for (Card object : this.memberSlots) {
            this.inputListeners.add(object);
        }
        this.inputListeners.add(this.backMenu);
    }

    @Override
    public void keyUp(int n) {
    }

    /**
     * The draw order is the stacking order. Panels and backMenu come first, then backgrounds of
     * filled slots and the artist label, then each slot's card with its empty text or member
     * panel. drawShadow follows, and after it the selection frame, empty-slot art, remove buttons,
     * ready button and hint.
     */
    @Override
    public void drawChildren(SpriteBatch spriteBatch) {
        this.headerPanel.draw(spriteBatch);
        this.bandLogo.draw(spriteBatch);
        this.footerPanel.draw(spriteBatch);
        this.rosterPanel.draw(spriteBatch);
        this.backMenu.draw(spriteBatch);
        for (int i = 0; i < 5; ++i) {
            if (this.game.lineup.slots[i] == -1) continue;
            this.memberDisabled.get(i).draw(spriteBatch);
        }
        // artistLabel shows only when there is no member to display: either nothing is selected or
        // the selected slot is empty.
        if (this.game.lineup.selectedSlot != -1) {
            if (this.game.lineup.slots[this.game.lineup.selectedSlot] == -1) {
                this.artistLabel.draw(spriteBatch);
            }
        } else {
            this.artistLabel.draw(spriteBatch);
        }
        for (int i = 0; i < 5; ++i) {
            if (this.game.lineup.slots[i] == -1) {
                this.instrumentLabels.get(i).draw(spriteBatch);
            }
            this.memberSlots.get(i).draw(spriteBatch);
            if (this.game.lineup.slots[i] == -1) continue;
            this.memberPanels.get(i).draw(spriteBatch);
        }
        this.drawShadow(spriteBatch);
        if (this.game.lineup.selectedSlot != -1) {
            this.memberIcons.get(this.game.lineup.selectedSlot).draw(spriteBatch);
        }
        for (ImageWidget imageWidget : this.memberNameWidgets) {
            imageWidget.draw(spriteBatch);
        }
        for (ImageWidget imageWidget : this.memberPortraits) {
            imageWidget.draw(spriteBatch);
        }
        for (Card card : this.memberSelectButtons) {
            card.draw(spriteBatch);
        }
        this.readyButton.draw(spriteBatch);
        this.hintLabel.draw(spriteBatch);
    }

    @Override
    public void dispose() {
    }

    /**
     * Sets the hint from the difficulty and the required count, for example "Select 4 members.
     * Must have a singer" at difficulty 1, then refreshes assets and slots.
     */
    @Override
    public void reset() {
        super.reset();
        if (this.game.difficulty == 0) {
            this.hintLabel.setText(String.format("Select %d members", this.getRequiredMembers()));
        } else {
            this.hintLabel.setText(String.format("Select %d members. Must have a singer", this.getRequiredMembers()));
        }
        this.game.assets.refresh();
        this.refreshSlots();
    }

    // Renders the occupied slot backgrounds into the offscreen buffer.
    @Override
    public void drawOver(SpriteBatch spriteBatch) {
        this.game.offscreen.begin();
        // Clears the offscreen target to mid-grey, so only the filled slots' outline and shade,
        // drawn in that order, end up on it.
        Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        Gdx.gl.glClear(16640);
        spriteBatch.setProjectionMatrix(this.game.gameCamera.combined);
        spriteBatch.begin();
        for (int i = 0; i < 5; ++i) {
            if (this.game.lineup.slots[i] == -1) continue;
            this.memberStatusB.get(i).draw(spriteBatch);
            this.memberStatusA.get(i).draw(spriteBatch);
        }
        spriteBatch.end();
        this.game.offscreen.end();
    }

    @Override
    public void load() {
    }

    /**
     * Difficulty 2 needs 3 members, difficulty 1 needs 4, and any other value needs 5.
     */
    public int getRequiredMembers() {
        if (this.game.difficulty == 2) {
            return 3;
        }
        if (this.game.difficulty == 1) {
            return 4;
        }
        return 5;
    }

    // The first slot must be filled and the number of filled slots must match the requirement.
    public boolean isLineupValid() {
        boolean bl = true;
        int singer = 0;
        int count = 0;
        for (int i = 0; i < 5; ++i) {
            // Slot 0 counts as the singer position at every difficulty. With 4 required, slots {3,
            // -1, 7, 2, 5} pass, while {-1, 1, 2, 3, 4} fail because slot 0 is empty.
            if (i == 0 && this.game.lineup.slots[i] != -1) {
                singer = 1;
            }
            if (this.game.lineup.slots[i] == -1) continue;
            ++count;
        }
        if (singer == 0) {
            bl = false;
        } else if (count != this.getRequiredMembers()) {
            bl = false;
        }
        return bl;
    }

    /**
     * Recomputes each slot from game.lineup. The remove button shows for filled slots and the
     * portrait and backdrop for empty ones; the shade alpha is 0.5 for the selected slot and 0.25
     * elsewhere.
     */
    public void refreshSlots() {
        boolean bl = false;
        int n = this.game.lineup.selectedSlot;
        BandMember bandMember = this.game.lineup.getSelectedSong();
        for (int i = 0; i < this.memberPanels.size; ++i) {
            Unit unit = this.memberPanels.get(i);
            ImageWidget imageWidget = this.memberStatusA.get(i);
            this.memberSelectButtons.get(i).visible = this.game.lineup.slots[i] != -1;
            this.memberPortraits.get(i).visible = this.game.lineup.slots[i] == -1;
            this.memberNameWidgets.get(i).visible = this.game.lineup.slots[i] == -1;
            // The member is looked up by slot index and stored id. Empty slots give null, which is
            // still passed to setType to clear the panel.
            BandMember bandMember2 = this.game.lineup.slots[i] != -1 ? this.game.memberPool.getMember(i, this.game.lineup.slots[i]) : null;
            if (i == n) {
                imageWidget.setAlpha(0.5f);
            } else {
                imageWidget.setAlpha(0.25f);
            }
            unit.setType(bandMember2);
            unit.updateFrame();
            if (bandMember2 == null) continue;
            // Only the selected filled slot gets reloadIfNotLoaded and state 3; other filled slots
            // go to state 0.
            if (n == i) {
                bandMember2.reloadIfNotLoaded();
                unit.setState(3);
                unit.updateFrame();
                continue;
            }
            unit.setState(0);
            unit.updateFrame();
        }
        // backMenu receives the getSelectedSong result read before the loop.
        this.backMenu.setArtist(bandMember);
        // The ready button is touchable and visible only for a valid lineup.
        this.readyButton.setTouchable(this.isLineupValid());
        this.readyButton.visible = this.readyButton.touchable;
        this.hintLabel.visible = !this.readyButton.visible ? true : bl;
    }

}
