/*
 * Lists items from game.settingsState when category is 0, or from game.soundPlayer otherwise, in
 * five reused ItemDetailPanel rows windowed by scrollOffset, next to two mode cards and five
 * filter cards. With shopMode false the tab panel and cards are shown and touchable; with shopMode
 * true only a centred framed list is drawn, and a tap outside the frame or Escape/Back calls
 * game.pushLayer. Every card handler and setMode follow one sequence: change the source's state,
 * set the offset, call refreshItems to refill rows and sync the scroll bar, then refreshTabs to
 * lock the matching cards. pointerMoved derives all geometry from width and height, and reset
 * restores the per-tabType offset that saveScrollOffset stored.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class ShopScreen extends Widget {
	/**
	 * Picks the saved-offset slot used by saveScrollOffset and reset; values 2, 3 and 4 have
	 * slots, any other value restores 0.
	 */
	public int tabType;
	/**
	 * True for the framed picker with all cards hidden and untouchable; false shows the tab panel.
	 * Set by setMode.
	 */
	boolean shopMode;
	/**
	 * 0 reads items, filter and tab state from game.settingsState; any other value reads them from
	 * game.soundPlayer.
	 */
	public int category;
	/**
	 * Index of the backing item shown in the top row; row i shows item scrollOffset + i.
	 */
	int scrollOffset;
	/**
	 * Offsets remembered for tabType 4, 2 and 3 by saveScrollOffset; dispose sets all three back
	 * to 0.
	 */
	int savedOffset4;
	int savedOffset2;
	int savedOffset3;
	float cellWidthRatio = 0.25f;
	float cellHeightRatio = 0.25f;
	/**
	 * Frame drawn around listPanel in shop mode; its bounds decide whether a touch closes the
	 * picker.
	 */
	ComposedWidget ownedPanel;
	/**
	 * Background of the tab area; touchDragged also uses its bounds to step the filter instead of
	 * scrolling.
	 */
	ComposedWidget leftPanel;
	ComposedWidget listPanel;
	ScrollBar scrollPane;
	ComposedWidget detailPanel;
	/**
	 * Empty-list notice, drawn only in shop mode and only when the current source has no visible
	 * items.
	 */
	ScrollingLabel messageLabel;
	/**
	 * Row widgets reused for whichever window of items scrollOffset selects; they never hold more
	 * than cells.size items at once.
	 */
	Array cells;
	/**
	 * The two mode cards go to toggleEquip; tabSlot1 to tabSlot5 go to selectOption1 to
	 * selectOption5.
	 */
	Card shopTab;
	Card ownedTab;
	Card tabSlot1;
	Card tabSlot2;
	Card tabSlot3;
	Card tabSlot4;
	Card tabSlot5;

	/**
	 * Builds and wires every child; positions are set later by pointerMoved, which reset calls.
	 */
	public ShopScreen(Game game) {
		this.enabled = false;
		this.game = game;
		this.ownedPanel = new ComposedWidget(19, game);
		this.ownedPanel.setTint(game.assets.tint);
		this.active = true;
		this.visible = true;
		this.leftPanel = new ComposedWidget(11, game);
		this.listPanel = new ComposedWidget(10, game);
		this.scrollPane = new ScrollBar(false, game.audioMixer, game);
		this.scrollPane.setListener(new ScrollListener(this));
		this.scrollPane.setContent(this.listPanel, game);
		this.detailPanel = new ComposedWidget(41, game);
		this.messageLabel = new ScrollingLabel(game, game.fontCache.font, game.assets.tint, 0, 0.05f, 1, 0);
		String label = "YOU DON'T HAVE ITEMS TO USE HERE";
		this.messageLabel.setText(label);
		this.messageLabel.setAlpha(0.4f);
		// Adding a widget to inputListeners lets it receive input; the seven cards are added
		// further down.
		this.inputListeners.add(this.scrollPane);
		this.cells = new Array();
		// The literal 5 here matches the 5 in touchDragged's last-page test, so a change to the
		// row count must change both.
		for (int i = 0; i < 5; ++i) {
			this.cells.add(new ItemDetailPanel(this));
		}
		this.shopTab = new Card(13, game.audioMixer, game);
		this.ownedTab = new Card(13, game.audioMixer, game);
		this.tabSlot1 = new Card(14, game.audioMixer, game);
		this.tabSlot2 = new Card(14, game.audioMixer, game);
		this.tabSlot3 = new Card(14, game.audioMixer, game);
		this.tabSlot4 = new Card(14, game.audioMixer, game);
		this.tabSlot5 = new Card(14, game.audioMixer, game);
		this.shopTab.setActionListener(new ModeOnListener(this));
		this.ownedTab.setActionListener(new ModeOffListener(this));
		this.tabSlot1.setActionListener(new SelectOption1Listener(this));
		this.tabSlot2.setActionListener(new SelectOption2Listener(this));
		this.tabSlot3.setActionListener(new SelectOption3Listener(this));
		this.tabSlot4.setActionListener(new SelectOption4Listener(this));
		this.tabSlot5.setActionListener(new SelectOption5Listener(this));
		// Filter cards get sizeType 2 only in the vertical tab column layout, which is used when
		// hideHud is false.
		if (!GameUtil.hideHud) {
			this.tabSlot1.sizeType = 2;
			this.tabSlot2.sizeType = 2;
			this.tabSlot3.sizeType = 2;
			this.tabSlot4.sizeType = 2;
			this.tabSlot5.sizeType = 2;
		}
		this.tabSlot1.setTextScale(0.3f);
		this.tabSlot2.setTextScale(0.3f);
		this.tabSlot3.setTextScale(0.3f);
		this.tabSlot4.setTextScale(0.3f);
		this.tabSlot5.setTextScale(0.3f);
		Card card = this.shopTab;
		String string = "SHOP";
		card.setLabel(string);
		card = this.ownedTab;
		string = "OWNED";
		card.setLabel(string);
		// Slots 1, 2 and 4 keep ERROR until setMode runs with shopMode false; slots 3 and 5 are
		// overwritten at the end of this constructor.
		card = this.tabSlot1;
		string = "ERROR";
		card.setLabel(string);
		card = this.tabSlot2;
		string = "ERROR";
		card.setLabel(string);
		card = this.tabSlot3;
		string = "ERROR";
		card.setLabel(string);
		card = this.tabSlot4;
		string = "ERROR";
		card.setLabel(string);
		card = this.tabSlot5;
		string = "ERROR";
		card.setLabel(string);
		this.shopTab.setActionType(-1);
		this.ownedTab.setActionType(-1);
		this.tabSlot1.setActionType(-1);
		this.tabSlot2.setActionType(-1);
		this.tabSlot3.setActionType(-1);
		this.tabSlot4.setActionType(-1);
		this.tabSlot5.setActionType(-1);
		this.inputListeners.add(this.shopTab);
		this.inputListeners.add(this.ownedTab);
		this.inputListeners.add(this.tabSlot1);
		this.inputListeners.add(this.tabSlot2);
		this.inputListeners.add(this.tabSlot3);
		this.inputListeners.add(this.tabSlot4);
		this.inputListeners.add(this.tabSlot5);
		// These two labels stay the same for both categories, because setMode relabels only slots
		// 1, 2 and 4.
		this.tabSlot5.setLabel("OTHER");
		this.tabSlot3.setLabel("SONG++");
	}

	/**
	 * Flips the current source's state, settingsState.toggleAutoBuy for category 0 and
	 * soundPlayer.toggleMode otherwise, then rebuilds the rows, scroll bar and locks.
	 */
	void toggleEquip(final boolean equip) {
		this.game.audioMixer.playClick();
		if (this.category == 0) {
			if (!equip) {
				this.game.settingsState.toggleAutoBuy();
			} else {
				this.game.settingsState.toggleAutoBuy();
			}
		} else if (!equip) {
			this.game.soundPlayer.toggleMode();
		} else {
			this.game.soundPlayer.toggleMode();
		}
		// The list contents change with the new state, so the window goes back to the first item
		// before the refill.
		this.scrollOffset = 0;
		this.refreshItems(true);
		this.refreshTabs();
	}

	/**
	 * Clears every row, then fills row i from the source's visible list at scrollOffset + i. With
	 * b true it also sends the bar the total count, the page size and the offset. For example,
	 * offset 3 with 10 items fills rows with items 3 to 7 and sends (10, 5, 3).
	 */
	void refreshItems(final boolean b) {
		for (final ItemDetailPanel next : (Iterable<ItemDetailPanel>) this.cells) {
			next.clear();
		}
		int i = 0;
		int attr = 0;
		// Category 0 rows get a child widget from settingsState through addChild; other categories
		// get a module from soundPlayer through setModule.
		if (this.category == 0) {
			while (i < this.cells.size) {
				((ItemDetailPanel) this.cells.get(i)).addChild(this.game.settingsState.getVisible(this.scrollOffset + i));
				++i;
			}
		} else {
			while (attr < this.cells.size) {
				((ItemDetailPanel) this.cells.get(attr)).setModule(this.game.soundPlayer.getVisible(this.scrollOffset + attr));
				++attr;
			}
		}
		// The tabbed view never shows the notice, even when the list is empty.
		if (this.shopMode && this.getItemCount() == 0) {
			this.messageLabel.drawn = true;
		} else {
			this.messageLabel.drawn = false;
		}
		// setScrollOffset passes false because the offset came from the bar itself, so only the
		// rows are rebuilt.
		if (b) {
			this.scrollPane.setScrollState(this.getItemCount(), this.cells.size, this.scrollOffset);
		}
	}

	/**
	 * Called by ScrollListener; the value is used as given, with no clamping here.
	 */
	void setScrollOffset(final int scrollOffset) {
		this.scrollOffset = scrollOffset;
		this.refreshItems(false);
	}

	/**
	 * Unlocks all cards and sets touchability from shopMode. It then locks the filter card whose
	 * number equals the source's filter or mode (a value outside 1 to 5 locks none), locks one of
	 * shop and owned, and reapplies the font to the filter labels.
	 */
	private void refreshTabs() {
		this.shopTab.setLocked(false);
		this.ownedTab.setLocked(false);
		this.tabSlot1.setLocked(false);
		this.tabSlot2.setLocked(false);
		this.tabSlot3.setLocked(false);
		this.tabSlot4.setLocked(false);
		this.tabSlot5.setLocked(false);
		if (!this.shopMode) {
			this.shopTab.setTouchable(true);
			this.ownedTab.setTouchable(true);
			this.tabSlot1.setTouchable(true);
			this.tabSlot2.setTouchable(true);
			this.tabSlot3.setTouchable(true);
			this.tabSlot4.setTouchable(true);
			this.tabSlot5.setTouchable(true);
		} else {
			this.shopTab.setLocked(false);
			this.ownedTab.setLocked(false);
			this.tabSlot1.setTouchable(false);
			this.tabSlot2.setTouchable(false);
			this.tabSlot3.setTouchable(false);
			this.tabSlot4.setTouchable(false);
			this.tabSlot5.setTouchable(false);
		}
		// For example, filter 3 with tab 0 locks tabSlot3 and shopTab and leaves ownedTab
		// unlocked; any nonzero tab locks ownedTab instead.
		if (this.category == 0) {
			switch (this.game.settingsState.filter) {
				case 1: {
					this.tabSlot1.setLocked(true);
					break;
				}
				case 2: {
					this.tabSlot2.setLocked(true);
					break;
				}
				case 3: {
					this.tabSlot3.setLocked(true);
					break;
				}
				case 4: {
					this.tabSlot4.setLocked(true);
					break;
				}
				case 5: {
					this.tabSlot5.setLocked(true);
					break;
				}
			}
			this.shopTab.setLocked(this.game.settingsState.tab == 0);
			final Card ownedTab = this.ownedTab;
			boolean locked = false;
			if (this.game.settingsState.tab != 0) {
				locked = true;
			}
			ownedTab.setLocked(locked);
		} else {
			switch (this.game.soundPlayer.mode) {
				case 1: {
					this.tabSlot1.setLocked(true);
					break;
				}
				case 2: {
					this.tabSlot2.setLocked(true);
					break;
				}
				case 3: {
					this.tabSlot3.setLocked(true);
					break;
				}
				case 4: {
					this.tabSlot4.setLocked(true);
					break;
				}
				case 5: {
					this.tabSlot5.setLocked(true);
					break;
				}
			}
			this.shopTab.setLocked(this.game.soundPlayer.state == 0);
			final Card ownedTab2 = this.ownedTab;
			boolean locked2 = false;
			if (this.game.soundPlayer.state != 0) {
				locked2 = true;
			}
			ownedTab2.setLocked(locked2);
		}
		// Each refresh reapplies whatever game.fontCache.font holds at that moment.
		this.tabSlot1.label.setFont(this.game.fontCache.font);
		this.tabSlot2.label.setFont(this.game.fontCache.font);
		this.tabSlot3.label.setFont(this.game.fontCache.font);
		this.tabSlot4.label.setFont(this.game.fontCache.font);
		this.tabSlot5.label.setFont(this.game.fontCache.font);
	}

	/**
	 * The filter handlers share one pattern: click sound, switch the source to the fifth filter or
	 * tier, go back to the first item, then refresh rows, bar and locks. touchDragged calls these
	 * handlers too, so a drag over the tab panel acts like tapping the neighbouring card.
	 */
	final void selectOption5() {
		this.game.audioMixer.playClick();
		if (this.category == 0) {
			this.game.settingsState.showMode5();
		} else {
			this.game.soundPlayer.unlockFifthTier();
		}
		this.scrollOffset = 0;
		this.refreshItems(true);
		this.refreshTabs();
	}

	/**
	 * Same sequence as selectOption5, using the fourth filter or tier.
	 */
	final void selectOption4() {
		this.game.audioMixer.playClick();
		if (this.category == 0) {
			this.game.settingsState.showMode4();
		} else {
			this.game.soundPlayer.unlockFourthTier();
		}
		this.scrollOffset = 0;
		this.refreshItems(true);
		this.refreshTabs();
	}

	/**
	 * Same sequence as selectOption5, using the third filter or tier.
	 */
	final void selectOption3() {
		this.game.audioMixer.playClick();
		if (this.category == 0) {
			this.game.settingsState.showMode3();
		} else {
			this.game.soundPlayer.unlockThirdTier();
		}
		this.scrollOffset = 0;
		this.refreshItems(true);
		this.refreshTabs();
	}

	/**
	 * Same sequence as selectOption5, using the second filter or tier.
	 */
	final void selectOption2() {
		this.game.audioMixer.playClick();
		if (this.category == 0) {
			this.game.settingsState.showMode2();
		} else {
			this.game.soundPlayer.unlockSecondTier();
		}
		this.scrollOffset = 0;
		this.refreshItems(true);
		this.refreshTabs();
	}

	/**
	 * Same sequence as selectOption5, using the first filter or tier.
	 */
	final void selectOption1() {
		this.game.audioMixer.playClick();
		if (this.category == 0) {
			this.game.settingsState.showMode1();
		} else {
			this.game.soundPlayer.unlockFirstTier();
		}
		this.scrollOffset = 0;
		this.refreshItems(true);
		this.refreshTabs();
	}

	/**
	 * Size of the source's whole visible list, not just the rows on screen. It drives the scroll
	 * bar, the empty notice and the drag bound.
	 */
	private int getItemCount() {
		int n;
		if (this.category == 0) {
			n = this.game.settingsState.visibleList.size;
		} else {
			n = this.game.soundPlayer.visible.size;
		}
		return n;
	}

	@Override
	public void keyTyped(final char c) {
	}

	@Override
	public void update(final float n) {
	}

	/**
	 * Sets every child's bounds from width and height, in dependency order. Panels come first,
	 * then the scroll bar and label inside listPanel, then the rows in the label's area, then the
	 * cards inside leftPanel, and last the bar's content is rebound. Moving a step earlier would
	 * make it read bounds that are not yet updated.
	 */
	@Override
	public void pointerMoved(float width, float height) {
		// Passed as the last layout argument to each panel; at height 100 it is 3.5.
		final float v = 0.035f * height;
		if (this.shopMode) {
			// Centered list with a frame around it
			final float panelHeight = height * 0.8f;
			// Width is capped at 1.5 times the panel height. For example, width 200 and height 100
			// give panelHeight 80 and panelWidth min(190, 120) = 120, placed at x 40, y 10.
			final float panelWidth = Math.min(0.95f * width, 1.5f * panelHeight);
			this.listPanel.layout(width / 2.0f - panelWidth / 2.0f, height / 2.0f - panelHeight / 2.0f, panelWidth, panelHeight, width, height, v);
			final float border = 0.01f * height;
			// The frame extends the list by one border on every side; at height 100 the border is
			// 1, so a 120 by 80 list gets a 122 by 82 frame.
			this.ownedPanel.layout(this.listPanel.x - border, this.listPanel.y - border, this.listPanel.width + 2.0f * border, border * 2.0f + this.listPanel.height, width, height, v);
		} else {
			final float gap = 0.005f * height;
			final float margin = 0.005f * height;
			if (GameUtil.hideHud) {
				// Tab bar above the list
				final float top = this.game.header.getTop() + gap;
				// Space between the header top plus one gap and the footer's y minus one gap; the
				// bar takes 10% of the height and the list takes the rest minus one gap.
				final float available = this.game.footer.y - gap - top;
				final float tabsHeight = height * 0.1f;
				final float innerWidth = width - 2.0f * margin;
				this.leftPanel.layout(margin, top, innerWidth, tabsHeight, width, height, v);
				// listPanel starts one gap past leftPanel's top edge and has the same inner width.
				this.listPanel.layout(margin, this.leftPanel.getTop() + gap, innerWidth, available - tabsHeight - gap, width, height, v);
			} else {
				// Tab column left of the list
				final float top = this.game.header.getTop() + gap;
				final float available = this.game.footer.y - gap - top;
				// The column takes a quarter of the width and the list takes the rest after two
				// margins and one gap. For example, width 200 and height 100 give a 50-wide column
				// and a 200 - 50 - 1 - 0.5 = 148.5-wide list.
				final float sideWidth = width * 0.25f;
				this.leftPanel.layout(margin, top, sideWidth, available, width, height, v);
				this.listPanel.layout(this.leftPanel.getRight() + gap, this.leftPanel.y, width - sideWidth - 2.0f * margin - gap, this.leftPanel.height, width, height, v);
			}
		}
		// The bar is inset from listPanel's right edge by 2% of the list height and is 10% of it
		// wide; a list height of 80 gives an inset of 1.6 and a width of 8.
		final float scrollGap = this.listPanel.height * 0.02f;
		final float scrollWidth = this.listPanel.height * 0.1f;
		this.scrollPane.layout(this.listPanel.getRight() - scrollGap - scrollWidth, this.listPanel.y + scrollGap, scrollWidth, this.listPanel.height - 2.0f * scrollGap, width, height, v);
		// The label fills the list area left of the bar, and the same rectangle is used as the
		// grid for the rows.
		final float labelX = this.listPanel.x + scrollGap;
		final float labelY = this.scrollPane.y;
		final float labelWidth = this.scrollPane.x - labelX - scrollGap;
		final float labelHeight = this.scrollPane.height;
		this.messageLabel.layout(labelX, labelY, labelWidth, labelHeight, width, height, v);
		final float cellGap = 0.007f * labelHeight;
		// A 1 by 5 grid; row i sits i rowSteps below cellGrid.y, so row 0 is the highest.
		final Margins cellGrid = GameUtil.gridLayout(labelWidth, labelHeight, labelX, labelY, 1, 5, 0.0f, cellGap, cellGap, 0.0f, true, false, 0.0f, 0.0f);
		for (int i = 0; i < this.cells.size; ++i) {
			((ItemDetailPanel) this.cells.get(i)).layout(cellGrid.x, cellGrid.y - cellGrid.rowStep * i, cellGrid.width, cellGrid.height, width, height, cellGrid.height * 0.25f);
		}
		// Horizontal bar: detailPanel is a 1.5:1 box at the left and the five filter cards share
		// the remaining width side by side. Shop and owned are stacked inside detailPanel.
		if (GameUtil.hideHud) {
			final float inset = this.leftPanel.height * 0.015f;
			final float detailHeight = this.leftPanel.height - 2.0f * inset;
			// For example, a leftPanel height of 10 gives an inset of 0.15 and a detailPanel 9.7
			// high and 14.55 wide.
			this.detailPanel.layout(this.leftPanel.x + inset, inset + this.leftPanel.y, detailHeight * 1.5f, detailHeight, width, height, detailHeight * 0.25f);
			final float slotGap = this.leftPanel.height * 0.015f;
			final Margins slotGrid = GameUtil.gridLayout(this.leftPanel.width - this.detailPanel.width, this.leftPanel.height, this.detailPanel.getRight(), this.leftPanel.y, 5, 1, slotGap, 0.0f, 0.0f, 0.0f, true, false, 0.0f, 0.0f);
			this.tabSlot1.layout(0 * slotGrid.columnStep + slotGrid.x, slotGrid.y, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			this.tabSlot2.layout(1 * slotGrid.columnStep + slotGrid.x, slotGrid.y, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			this.tabSlot3.layout(2 * slotGrid.columnStep + slotGrid.x, slotGrid.y, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			this.tabSlot4.layout(3 * slotGrid.columnStep + slotGrid.x, slotGrid.y, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			this.tabSlot5.layout(4 * slotGrid.columnStep + slotGrid.x, slotGrid.y, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			final Margins modeGrid = GameUtil.gridLayout(this.detailPanel.width, this.detailPanel.height, this.detailPanel.x, this.detailPanel.y, 1, 2, this.detailPanel.height * 0.05f, this.detailPanel.height * 0.025f, this.detailPanel.height * 0.025f, 0.0f, true, false, 0.0f, 0.0f);
			this.shopTab.layout(modeGrid.x, modeGrid.y, modeGrid.cellWidth, modeGrid.cellHeight, width, height, modeGrid.cellHeight * 0.25f);
			this.ownedTab.layout(modeGrid.x, modeGrid.y - modeGrid.rowStep * 1.0f, modeGrid.cellWidth, modeGrid.cellHeight, width, height, modeGrid.cellHeight * 0.25f);
		} else {
			// Vertical column: detailPanel is a strip 10% of the column high at its top, and the
			// five filter cards are stacked below it. Shop and owned sit side by side inside the
			// strip.
			final float inset = this.leftPanel.height * 0.015f;
			final float detailHeight = this.leftPanel.height * 0.1f;
			this.detailPanel.layout(this.leftPanel.x + inset, this.leftPanel.getTop() - inset - detailHeight, this.leftPanel.width - 2.0f * inset, detailHeight, width, height, detailHeight * 0.25f);
			final float slotGap = this.leftPanel.height * 0.015f;
			// The grid height runs from the column's bottom up to detailPanel's y, plus 0.8 of an
			// inset.
			final Margins slotGrid = GameUtil.gridLayout(this.leftPanel.width, this.detailPanel.y - this.leftPanel.y + 0.8f * inset, this.leftPanel.x, this.leftPanel.y, 1, 5, slotGap, 0.0f, 0.0f, 0.0f, true, false, 0.0f, 0.0f);
			this.tabSlot1.layout(slotGrid.x, slotGrid.y - 0 * slotGrid.rowStep, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			this.tabSlot2.layout(slotGrid.x, slotGrid.y - 1 * slotGrid.rowStep, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			this.tabSlot3.layout(slotGrid.x, slotGrid.y - 2 * slotGrid.rowStep, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			this.tabSlot4.layout(slotGrid.x, slotGrid.y - 3 * slotGrid.rowStep, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			this.tabSlot5.layout(slotGrid.x, slotGrid.y - 4 * slotGrid.rowStep, slotGrid.cellWidth, slotGrid.cellHeight, width, height, slotGrid.cellHeight * 0.25f);
			final Margins modeGrid = GameUtil.gridLayout(this.detailPanel.width, this.detailPanel.height, this.detailPanel.x, this.detailPanel.y, 2, 1, this.detailPanel.height * 0.1f, this.detailPanel.height * 0.1f, this.detailPanel.height * 0.1f, 0.0f, true, false, 0.0f, 0.0f);
			this.shopTab.layout(modeGrid.x + modeGrid.columnStep * 0.0f, modeGrid.y, modeGrid.cellWidth, modeGrid.cellHeight, width, height, modeGrid.cellHeight * 0.25f);
			this.ownedTab.layout(modeGrid.x + modeGrid.columnStep * 1.0f, modeGrid.y, modeGrid.cellWidth, modeGrid.cellHeight, width, height, modeGrid.cellHeight * 0.25f);
		}
		// Called again now that listPanel has its final bounds; the constructor's call ran before
		// any layout.
		this.scrollPane.setContent(this.listPanel, this.game);
	}

	/**
	 * Other keys, and any key in the tabbed view, are ignored.
	 */
	@Override
	public void keyDown(final int n) {
		// Escape or Back closes the picker (shop mode), as a tap beside its list does.
		if (this.shopMode && (n == com.badlogic.gdx.Input.Keys.ESCAPE || n == com.badlogic.gdx.Input.Keys.BACK)) {
			this.game.pushLayer(this);
		}
	}

	// A tap beside the picker's framed list closes it.
	@Override
	public void touchDown(final float x, final float y, final int pointer, final float amount) {
		// The base Widget handling runs on every touch, before the close test.
		super.touchDown(x, y, pointer, amount);
		if (this.shopMode && !this.ownedPanel.contains(x, y)) {
			this.game.pushLayer(this);
		}
	}

	// Scrolls the item list, or steps to the neighbouring tab when over the tab panel
	@Override
	public void touchDragged(final int amount, final float x, final float y) {
		// A negative amount moves up one item and any other amount moves down one. The downward
		// step stops once the last five items are showing; for example, with 12 items the offset
		// can reach 7, showing items 7 to 11.
		if (this.listPanel.tapAt(x, y)) {
			if (amount < 0) {
				if (this.scrollOffset > 0) {
					--this.scrollOffset;
				}
				// The refresh runs even when the offset is already at a limit, so the bar is
				// resynced either way.
				this.refreshItems(true);
			} else {
				if (this.getItemCount() - 5 > this.scrollOffset) {
					++this.scrollOffset;
				}
				this.refreshItems(true);
			}
		} else if (this.leftPanel.tapAt(x, y)) {
			// Over the tab panel a drag steps the filter by one slot: a negative amount goes to
			// the previous slot and any other amount to the next. The end slots have no case in
			// that direction, so nothing happens there. For example, filter 3 with a positive
			// amount calls selectOption4.
			if (this.category == 0) {
				if (amount < 0) {
					switch (this.game.settingsState.filter) {
						case 2: {
							this.selectOption1();
							break;
						}
						case 3: {
							this.selectOption2();
							break;
						}
						case 4: {
							this.selectOption3();
							break;
						}
						case 5: {
							this.selectOption4();
							break;
						}
					}
				} else {
					switch (this.game.settingsState.filter) {
						case 1: {
							this.selectOption2();
							break;
						}
						case 2: {
							this.selectOption3();
							break;
						}
						case 3: {
							this.selectOption4();
							break;
						}
						case 4: {
							this.selectOption5();
							break;
						}
					}
				}
			} else if (amount < 0) {
				// Same stepping for other categories, driven by soundPlayer.mode.
				switch (this.game.soundPlayer.mode) {
					case 2: {
						this.selectOption1();
						break;
					}
					case 3: {
						this.selectOption2();
						break;
					}
					case 4: {
						this.selectOption3();
						break;
					}
					case 5: {
						this.selectOption4();
						break;
					}
				}
			} else {
				switch (this.game.soundPlayer.mode) {
					case 1: {
						this.selectOption2();
						break;
					}
					case 2: {
						this.selectOption3();
						break;
					}
					case 3: {
						this.selectOption4();
						break;
					}
					case 4: {
						this.selectOption5();
						break;
					}
				}
			}
		}
	}

	/**
	 * Switches the source and the presentation, then refreshes. The scroll offset is not reset
	 * here, so refreshItems uses whatever offset is current.
	 */
	public void setMode(final int category, final boolean shopMode) {
		this.category = category;
		this.shopMode = shopMode;
		// Hidden first; refreshItems at the end shows it again if shop mode has no items.
		this.messageLabel.drawn = false;
		if (!shopMode) {
			this.detailPanel.drawn = true;
			this.shopTab.setTouchable(true);
			this.ownedTab.setTouchable(true);
			this.tabSlot1.setTouchable(true);
			this.tabSlot2.setTouchable(true);
			this.tabSlot3.setTouchable(true);
			this.tabSlot4.setTouchable(true);
			this.tabSlot5.setTouchable(true);
			this.shopTab.drawn = true;
			this.ownedTab.drawn = true;
			this.tabSlot1.drawn = true;
			this.tabSlot2.drawn = true;
			this.tabSlot3.drawn = true;
			this.tabSlot4.drawn = true;
			this.tabSlot5.drawn = true;
			// Only slots 1, 2 and 4 change with the category; slots 3 and 5 keep their constructor
			// labels.
			if (category == 0) {
				this.tabSlot4.setLabel("ACCESSORIES");
				this.tabSlot1.setLabel("STIMS");
				this.tabSlot2.setLabel("TOUR STUFF");
			} else {
				this.tabSlot4.setLabel("ATTACKS");
				this.tabSlot1.setLabel("POWERS");
				this.tabSlot2.setLabel("TECHS");
			}
		} else {
			// Shop mode hides and disables the detail panel and every card, leaving the framed
			// list and the scroll bar.
			this.detailPanel.drawn = false;
			this.ownedTab.setTouchable(false);
			this.shopTab.setTouchable(false);
			this.tabSlot1.setTouchable(false);
			this.tabSlot2.setTouchable(false);
			this.tabSlot3.setTouchable(false);
			this.tabSlot4.setTouchable(false);
			this.tabSlot5.setTouchable(false);
			this.ownedTab.drawn = false;
			this.shopTab.drawn = false;
			this.tabSlot1.drawn = false;
			this.tabSlot2.drawn = false;
			this.tabSlot3.drawn = false;
			this.tabSlot4.drawn = false;
			this.tabSlot5.drawn = false;
		}
		this.refreshItems(true);
		this.refreshTabs();
	}

	/**
	 * The panels are drawn before the list, then the notice and bar, with the rows last, so later
	 * calls paint over earlier ones.
	 */
	@Override
	public void drawChildren(final SpriteBatch batch) {
		if (!this.shopMode) {
			this.leftPanel.draw(batch);
			this.detailPanel.draw(batch);
			this.shopTab.draw(batch);
			this.ownedTab.draw(batch);
			this.tabSlot1.draw(batch);
			this.tabSlot2.draw(batch);
			this.tabSlot3.draw(batch);
			this.tabSlot4.draw(batch);
			this.tabSlot5.draw(batch);
		} else {
			this.ownedPanel.draw(batch);
		}
		this.listPanel.draw(batch);
		if (this.shopMode) {
			this.messageLabel.draw(batch);
		}
		this.scrollPane.draw(batch);
		for (final ItemDetailPanel cell : (Iterable<ItemDetailPanel>) this.cells) {
			cell.draw(batch);
		}
	}

	/**
	 * Applied to every child whatever the current mode; the rows take it through setAlpha rather
	 * than setParentAlpha.
	 */
	public void update2(final float parentAlpha) {
		this.ownedPanel.setParentAlpha(parentAlpha);
		this.listPanel.setParentAlpha(parentAlpha);
		this.leftPanel.setParentAlpha(parentAlpha);
		for (final ItemDetailPanel cell : (Iterable<ItemDetailPanel>) this.cells) {
			cell.setAlpha(parentAlpha);
		}
		this.scrollPane.setParentAlpha(parentAlpha);
		this.messageLabel.setParentAlpha(parentAlpha);
		this.shopTab.setParentAlpha(parentAlpha);
		this.ownedTab.setParentAlpha(parentAlpha);
		this.detailPanel.setParentAlpha(parentAlpha);
		this.tabSlot1.setParentAlpha(parentAlpha);
		this.tabSlot2.setParentAlpha(parentAlpha);
		this.tabSlot3.setParentAlpha(parentAlpha);
		this.tabSlot4.setParentAlpha(parentAlpha);
		this.tabSlot5.setParentAlpha(parentAlpha);
	}

	@Override
	public void keyUp(final int n) {
	}

	/**
	 * Returns false in shop mode and true in the tabbed view.
	 */
	@Override
	public boolean canScroll() {
		return !this.shopMode;
	}

	@Override
	public void dispose() {
		// Clears the remembered offsets, so the next reset starts every tabType at item 0.
		this.savedOffset4 = 0;
		this.savedOffset2 = 0;
		this.savedOffset3 = 0;
	}

	/**
	 * Restores the saved offset for tabType 2, 3 or 4 (0 otherwise) and redoes the layout with
	 * GameUtil.sizeScale as the width and 100 as the height. It then rebuilds the rows, bar and
	 * locks. With height 100 each height factor reads as a unit count, so the picker list is 80
	 * high.
	 */
	@Override
	public void reset() {
		super.reset();
		this.scrollOffset = 0;
		if (this.tabType == 4) {
			this.scrollOffset = this.savedOffset4;
		} else if (this.tabType == 2) {
			this.scrollOffset = this.savedOffset2;
		} else if (this.tabType == 3) {
			this.scrollOffset = this.savedOffset3;
		}
		this.pointerMoved(GameUtil.sizeScale, 100.0f);
		this.refreshItems(true);
		this.refreshTabs();
	}

	@Override
	public void load() {
	}

	/**
	 * Stores the current offset in the slot for tabType 2, 3 or 4; any other tabType stores
	 * nothing, so reset starts it at 0.
	 */
	public void saveScrollOffset() {
		if (this.tabType == 4) {
			this.savedOffset4 = this.scrollOffset;
		} else if (this.tabType == 2) {
			this.savedOffset2 = this.scrollOffset;
		} else if (this.tabType == 3) {
			this.savedOffset3 = this.scrollOffset;
		}
	}
}
