/*
 * Builds a two-mode loadout screen. Main mode pages through 18 genre panels beside a column of 8
 * unit cards, and sub mode pages through 40 learn panels beside a column of 10 detail rows. The
 * small listener classes send page changes and scroll positions back into selectItem, selectId,
 * setTopIndex and setScrollOffset, which store the new state and call refreshPageButtons or
 * refreshSlots to rebuild the visible cards or rows from game.profile. setSubMode switches which
 * widgets are drawn and touchable, and entering sub mode first rebuilds slotOrder through
 * layoutSlots. update advances the pulse and blink ping-pong values and the page animations, and
 * pointerMoved lays out every widget from the screen size.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Trait;
import com.game.event.CancelSubgenreEvent;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.PageView;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;

public class LoadoutScreen extends Widget {
	/**
	 * Rate at which time advances per unit of delta in update; the sum is then wrapped by
	 * GameUtil.normalizeAngle.
	 */
	final float timeScale = 20F;
	/**
	 * Rate of the blink ramp in update.
	 */
	final float unitSpeed = 1F;
	/**
	 * pulse moves between pulseMin and pulseMax at pulseSpeed, so a full rise from 1 to 1.4 at
	 * 0.25 takes 1.6 units of delta; blink moves between blinkMin and blinkMax at unitSpeed.
	 */
	float pulse, blink, time;
	/**
	 * The Up flags hold each ramp's current direction; subMode is true while the SUB tab is shown.
	 */
	boolean pulseUp, blinkUp, subMode;
	float blinkMax = 0.6F;
	float blinkMin = 0F;
	float pulseSpeed = 0.25F;
	float pulseMin = 1F;
	float pulseMax = 1.4F;

	ComposedWidget mainPanel;
	
	ComposedWidget infoPanel;
	ScrollBar listPanel, subListPanel;

	Array<UnitCard> pageButtons;
	Array<LearnPanel> subSlots;
	Array<GenrePanel> mainSlots;
	Array<GenreRow> detailRows;

	public PageView mainSlotList;
	PageView subSlotList;

	ComposedWidget headerPanel;
	public ScrollingLabel titleLabel;

	Card mainTab, subTab;
	Trait selectedItem;
	/**
	 * topIndex is the profile.genres index of the first unit card; slotCount counts genres that
	 * are locked or hidden; scrollOffset is the display position of the first detail row;
	 * visibleCount is how many slotOrder entries are filled; selectedId is the selected subgenre
	 * id.
	 */
	int topIndex, slotCount, scrollOffset, visibleCount, selectedId;
	/**
	 * Subgenre ids in display order: the current subgenre first, then learned ids, then unlearned
	 * ids up to visibleCount, with -1 for unused entries.
	 */
	int[] slotOrder;

	public LoadoutScreen(final Game game) {
		this.game = game;
		enabled = false;

		// Sized to 40 to match the 40 LearnPanels and the id range 0 to 39 scanned in layoutSlots.
		slotOrder = new int[40];
		active = true;
		visible = true;

		mainPanel = new ComposedWidget(10, game);
		infoPanel = new ComposedWidget(19, game);

		listPanel = new ScrollBar(false, game.audioMixer, game);
		listPanel.setListener(new SlotScrollListener(this));
		listPanel.setContent(mainPanel, game);

		subListPanel = new ScrollBar(false, game.audioMixer, game);
		subListPanel.setListener(new OffsetListener(this));
		subListPanel.setContent(mainPanel, game);

		// Slots.
		mainSlots = new Array<GenrePanel>();
		mainSlotList = new PageView(false, game);
		mainSlotList.setPageListener(new SlotSelectListener(this));

		pageButtons = new Array<UnitCard>();

		for (int i = 0; i < 18; i++) {
			GenrePanel slot = new GenrePanel(this, i);
			mainSlots.add(slot);
			mainSlotList.addPage(slot);
		}

		subSlots = new Array<LearnPanel>();
		subSlotList = new PageView(false, game);
		subSlotList.setPageListener(new ItemSelectListener(this));

		// One LearnPanel per slotOrder entry, so layoutSlots can give panel i the id slotOrder[i].
		for (int i = 0; i < 40; i++) {
			LearnPanel slot = new LearnPanel(this, i);
			subSlots.add(slot);
			subSlotList.addPage(slot);
		}

		titleLabel = new ScrollingLabel(game, game.fontCache.font, game.assets.labelSkin, 9, 0.75F, 1, 0);
		titleLabel.init(null, game.strings.labelPrefix + game.strings.labelSuffix, game, false, true);
		inputListeners.add(titleLabel);

		headerPanel = new ComposedWidget(9, game);
		mainTab = new Card(13, game.audioMixer, game);
		subTab = new Card(13, game.audioMixer, game);
		mainTab.setLabel("MAIN");
		subTab.setLabel("SUB");
		mainTab.setTouchable(true);
		subTab.setTouchable(true);

		mainTab.setActionListener(new MainTabListener(this));
		subTab.setActionListener(new SubTabListener(this));
		inputListeners.add(mainTab);
		inputListeners.add(subTab);

		inputListeners.add(subListPanel);
		inputListeners.add(subSlotList);
		inputListeners.add(listPanel);
		inputListeners.add(mainSlotList);

		for (int i = 0; i < 8; i++) {
			pageButtons.add(new UnitCard(this));
		}

		detailRows = new Array<GenreRow>();

		for (int i = 0; i < 10; i++) {
			GenreRow r = new GenreRow(this);
			detailRows.add(r);
		}

		// Buffers are set up only after every page has been added to both page views.
		mainSlotList.initBuffers();
		subSlotList.initBuffers();
	}

	/**
	 * Stores the id, then finds the first LearnPanel showing it and scrolls there (animated) or
	 * jumps there (force). If no panel shows the id, no page changes, but the rows are still
	 * refreshed so the selected row comes into view.
	 */
	void selectId(int index, boolean force) {
		selectedId = index;

		int i = 0;
		for (LearnPanel p : subSlots) {
			if (p.selectedGenre == index) {
				if (!force) {
					subSlotList.scrollToPage(i);
				} else {
					subSlotList.jumpToPage(i);
				}
				break;
			}
			i++;
		}
		refreshSlots(true);
	}

	/**
	 * Main-mode counterpart of selectId: matches panels by Trait identity and refreshes the unit
	 * cards.
	 */
	void selectItem(Trait item, boolean force) {
		selectedItem = item;

		int i = 0;
		for (GenrePanel p : mainSlots) {
			if (p.genre == item) {
				if (!force) {
					mainSlotList.scrollToPage(i);
				} else {
					mainSlotList.jumpToPage(i);
				}
				break;
			}
			i++;
		}
		refreshPageButtons(true);
	}

	/**
	 * Passing false keeps the position the scroll bar just reported: topIndex is not pulled back
	 * to the selection, and the bar's scroll state is not rewritten.
	 */
	void setTopIndex(int topIndex) {
		this.topIndex = topIndex;
		refreshPageButtons(false);
	}

	/**
	 * As with setTopIndex, false leaves the reported offset and the scroll bar state untouched.
	 */
	final void setScrollOffset(int offset) {
		scrollOffset = offset;
		refreshSlots(false);
	}

	final void removeSelected() {
		if (game.profile.canSelect(selectedItem)) {
			game.profile.selectGenre(selectedItem);
		}
	}

	/**
	 * Display position of the "selected" header: -1 when nothing is learned, 2 when a subgenre is
	 * set (after the equipped header at 0 and its row at 1), otherwise 0.
	 */
	private int getSelectedIndex() {
		if (game.profile.countLearnedSubgenres() == 0) {
			return -1;
		}
		return game.profile.subgenre != -1 ? 2 : 0;
	}

	/**
	 * Number of header rows. One is always counted, plus one when anything is equipped, plus one
	 * when subgenre is set.
	 */
	private int getRowCount() {
		int rows = game.profile.countLearnedSubgenres() > 0 ? 2 : 1;

		if (game.profile.subgenre != -1) {
			rows++;
		}
		return rows;
	}

	/**
	 * Display row of the panel header. For example, subgenre set with 3 equipped gives 2 + 1 + 3
	 * = 6.
	 */
	private int getPanelSlots() {
		int slots = game.profile.subgenre != -1 ? 2 : 0;

		if (getSelectedIndex() != -1) {
			slots++;
			slots += game.profile.countLearnedSubgenres();
		}
		return slots;
	}

	/**
	 * The equipped header takes position 0 only when a subgenre is set.
	 */
	private int getEquippedRowIndex() {
		return game.profile.subgenre != -1 ? 0 : -1;
	}

	@Override
	public void reset() {
		super.reset();

		// Counts genres flagged locked or hidden, which are the only ones refreshPageButtons puts
		// on cards.
		slotCount = 0;

		for (Trait t : (Array<Trait>) game.profile.genres) {
			if (t.isLocked || t.isHidden) {
				slotCount++;
			}
		}
		// Reapplies the current mode so the widget flags and lists match the profile again.
		setSubMode(subMode);
		// A zero delta still clamps the ramps: pulse starts at 0, so it snaps to pulseMin 1 and
		// starts rising.
		update(0F);
	}

	@Override
	protected boolean hasExtraWork() {
		// True in main mode; in sub mode only while a subgenre is set.
		return !subMode || game.profile.subgenre != -1;
	}

	public void layoutSlots() {
		for (int i = 0; i < slotOrder.length; i++) {
			slotOrder[i] = -1;
		}

		int index = 0;

		if (game.profile.subgenre != -1) {
			slotOrder[index++] = game.profile.subgenre;
		}

		for (int i = 0; i < 40; i++) {
			if (game.profile.isLearned(i)) {
				slotOrder[index++] = i;
			}
		}
		// Two entries per learned subgenre plus six, capped at 40; for example, 3 learned gives
		// 12, so unlearned ids fill the order until it holds 12 entries.
		visibleCount = 6 + game.profile.countLearnedSubgenres() * 2;

		if (visibleCount > 40) {
			visibleCount = 40;
		}

		for (int i = 0; i < 40; i++) {
			if (!game.profile.isLearned(i) && game.profile.subgenre != i && index < visibleCount) {
				slotOrder[index++] = i;
			}
		}

		// Panels past the filled entries get -1. Pages are then disposed and their cache cleared
		// so the page view renders the new ids.
		for (int i = 0; i < subSlots.size; i++) {
			subSlots.get(i).setSelectedGenre(slotOrder[i]);
		}
		subSlotList.disposePages();
		subSlotList.clearCache();
	}

	/**
	 * Returns mainSlots.size (18) when no panel holds selectedItem.
	 */
	private int findMainIndex() {
		int index = 0;

		for (GenrePanel p : mainSlots) {
			if (p.genre == selectedItem) {
				return index;
			}
			index++;
		}
		return index;
	}
	/**
	 * Returns subSlots.size (40) when no panel shows selectedId.
	 */
	private int findSubIndex() {
		int index = 0;

		for (LearnPanel p : subSlots) {
			if (p.selectedGenre == selectedId) {
				return index;
			}
			index++;
		}
		return index;
	}

	@Override
	public void pointerMoved(float tx, float ty) {
		// Sizes come from the screen height ty; for example, ty 1000 gives a padding of 5 and a
		// header size of 35.
		float padding = ty * 0.005F;
		float headerSize = ty * 0.035F;
		float originX = padding;
		float originY = padding + game.safeArea.getTop();
		// Vertical space between the safe-area top and the top bar; it is the panel height, and
		// the list width is taken as a fraction of it.
		float panelW = game.topBar.y - padding - originY;
		float listW = panelW * 0.8F;

		if (GameUtil.hideHud) {
			listW = panelW * 0.7F;
		}
		// The page views get whatever width is left to the right of the list panel.
		float slotW = tx - listW - originX * 2F - padding;

		mainPanel.layout(originX, originY, listW, panelW, tx, ty, headerSize);
		mainSlotList.setPageSize(panelW + padding * 2F);
		mainSlotList.layout(mainPanel.getRight() + padding, originY, slotW, panelW, tx, ty, headerSize);

		float headerH = mainPanel.height * 0.1F;
		headerPanel.layout(mainPanel.x, mainPanel.getTop() - headerH, mainPanel.width, headerH, tx, ty, headerH);

		float hPad = headerPanel.height * 0.1F;
		float hPadX = headerPanel.height * 0.18F;
		float hs = headerPanel.height - hPad * 2F;
		float tw = hs * 1.5F;
		// The title label is 1.5 header-heights wide, and the two tabs split the rest of the
		// header equally.
		float slotsW = headerPanel.width - tw - hPad * 2F - hPadX * 2F;
		float slotW2 = slotsW / 2F;
		float pad = hs * 0.3F;

		titleLabel.setBounds(headerPanel.x + hPadX, headerPanel.y + hPad, tw, hs, tx, ty, pad);
		mainTab.layout(titleLabel.getRight() + hPad, headerPanel.y + hPad, slotW2, hs, tx, ty, pad);
		subTab.layout(mainTab.getRight() + hPad, headerPanel.y + hPad, slotW2, hs, tx, ty, pad);

		subSlotList.setPageSize(panelW + padding * 2F);
		subSlotList.layout(mainPanel.getRight() + padding, originY, slotW, panelW, tx, ty, headerSize);

		float scrollW = mainPanel.height * 0.01F;
		float scrollButtonSize = mainPanel.height * 0.08F;
		float scrollPad = mainPanel.height * 0.01F;
		listPanel.layout(mainPanel.x + scrollW * 2F, mainPanel.y + scrollW + scrollPad, scrollButtonSize,
				headerPanel.y - mainPanel.y - scrollW * 2F - scrollPad * 2F, tx, ty, headerSize);

		infoPanel.layout(listPanel.getRight(), listPanel.y - scrollPad, mainPanel.width - listPanel.width - scrollW * 3F,
				listPanel.height + scrollPad * 2F, tx, ty, headerSize);

		// Single-column grid of one row per card. Card i = 0 gets the largest y offset, so it sits
		// highest in libGDX's y-up coordinates.
		Margins m = GameUtil.layoutGrid(infoPanel.width, infoPanel.height, infoPanel.x, infoPanel.y, 1, pageButtons.size, scrollPad, scrollPad, scrollPad, 0F, true,
				true, 0, 0);

		for (int i = 0; i < pageButtons.size; i++) {
			pageButtons.get(i).layout(m.right, m.top + m.height * (pageButtons.size - 1 - i), m.left, m.bottom, tx, ty, headerSize);
		}

		subListPanel.layout(listPanel.x, listPanel.y, listPanel.width, listPanel.height, tx, ty, headerSize);
		// The detail rows share the same info area as the cards; setSubMode decides which set is
		// drawn.
		m = GameUtil.layoutGrid(infoPanel.width, infoPanel.height, infoPanel.x, infoPanel.y, 1, detailRows.size, scrollPad, scrollPad, scrollPad, 0F, true, true, 0, 0);

		for (int i = 0; i < detailRows.size; i++) {
			detailRows.get(i).layout(m.right, m.top + m.height * (detailRows.size - 1 - i), m.left, m.bottom, tx, ty, headerSize);
		}
	}

	@Override
	public void keyDown(int keycode) {
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void keyUp(int keycode) {
	}

	/**
	 * The pointer's sign sets the direction: a negative value moves the selection one entry back,
	 * any other value one entry forward. Sub mode is bounded by visibleCount and main mode by
	 * slotCount.
	 */
	@Override
	public void touchDragged(int pointer, float x, float y) {
		if (subMode) {
			if (pointer < 0) {
				int index = findSubIndex();

				if (index > 0) {
					selectId(subSlots.get(index - 1).selectedGenre, false);
				}
			} else {
				int index = findSubIndex();

				if (index < visibleCount - 1) {
					selectId(subSlots.get(index + 1).selectedGenre, false);
				}
			}
			refreshSlots(true);
		} else {
			if (pointer < 0) {
				int index = findMainIndex();

				if (index > 0) {
					selectItem(mainSlots.get(index - 1).genre, false);
				}
			} else {
				int index = findMainIndex();

				if (index < slotCount - 1) {
					selectItem(mainSlots.get(index + 1).genre, false);
				}
			}
			refreshPageButtons(true);
		}
	}

	/**
	 * The new subgenre moves to the front of slotOrder, so the order is rebuilt before the
	 * selection is reset to it.
	 */
	public void selectIndex(int index) {
		game.profile.startSubgenre(index);
		layoutSlots();
		resetSelection(true);
		refreshSlots(true);
	}

	// Header rows take their positions first; the remaining rows show slotOrder from the scroll offset on.
	public void refreshSlots(boolean checkPos) {
		// Worked layout with a subgenre set and 3 learned: headers sit at positions 0, 2 and 6,
		// and slotOrder entries 0 to 4 sit at positions 1, 3, 4, 5 and 7.
		int subIndex = findSubIndex();
		int panelSlots = getPanelSlots();
		int selectedIndex = getSelectedIndex();
		int equippedIndex = getEquippedRowIndex();
		int headersAbove;

		// headersAbove counts header positions before scrollOffset, so scrollOffset minus
		// headersAbove is the slotOrder index shown in the first data row; an offset of 3 in the
		// example gives 2 headers and starts at slotOrder[1].
		if (panelSlots >= 0 && panelSlots < scrollOffset) {
			headersAbove = 1;
		} else {
			headersAbove = 0;
		}
		if (selectedIndex >= 0 && selectedIndex < scrollOffset) {
			headersAbove++;
		}
		if (equippedIndex >= 0 && equippedIndex < scrollOffset) {
			headersAbove++;
		}

		int row;

		// Converts subIndex into a display position by adding one for each header at or before it;
		// subIndex 4 in the example becomes 5, then 6, then 7.
		if (equippedIndex >= 0 && equippedIndex <= subIndex) {
			row = subIndex + 1;
		} else {
			row = subIndex;
		}
		if (selectedIndex >= 0 && selectedIndex <= row) {
			row++;
		}
		if (panelSlots >= 0 && panelSlots <= row) {
			row++;
		}

		// Index 0 scrolls fully to the top so the headers above it show. Otherwise the offset
		// moves just enough to keep the row inside the 10 visible rows; for example, row 12 at
		// offset 0 gives offset 3.
		if (checkPos) {
			if (subIndex == 0) {
				scrollOffset = 0;
			} else if (row < scrollOffset) {
				scrollOffset = row;
			} else if (row > scrollOffset + detailRows.size - 1) {
				scrollOffset = row - detailRows.size + 1;
			}
		}

		// All rows are cleared first, so rows past the end of slotOrder stay empty.
		for (GenreRow r : detailRows) {
			r.button.setLocked(false);
			r.setGenre(-1);
		}

		int slot = scrollOffset - headersAbove;

		for (int i = 0; i < detailRows.size; i++) {
			GenreRow r = detailRows.get(i);
			int pos = scrollOffset + i;

			if (panelSlots == pos) {
				r.showHeader(false, false);
			} else if (selectedIndex == pos) {
				r.showHeader(true, false);
			} else if (equippedIndex == pos) {
				r.showHeader(false, true);
			} else {
				if (slot < slotOrder.length && slot >= 0) {
					int id = slotOrder[slot];
					r.setGenre(id);

					// Locking the row's button marks the selected subgenre.
					if (selectedId == id) {
						r.button.setLocked(true);
					}
				}
				slot++;
			}
		}

		if (checkPos) {
			// The scroll range covers the filled entries plus the header rows.
			subListPanel.setScrollState(visibleCount + getRowCount(), detailRows.size, scrollOffset);
		}
	}

	void refreshPageButtons(boolean checkPos) {
		if (subMode) {
			subSlotList.setPageCount(visibleCount - 1);
		} else {
			mainSlotList.setPageCount(slotCount - 1);
		}
		
		// Keeps the selected main index inside the 8-card window; for example, index 10 with
		// topIndex 0 gives topIndex 3.
		if (checkPos) {
			int index = findMainIndex();

			if (index < topIndex) {
				topIndex = index;

			} else if (index > topIndex + pageButtons.size - 1) {
				topIndex = index - pageButtons.size + 1;
			}
		}

		for (UnitCard card : pageButtons) {
			card.setUnit(null);
		}

		// Each card shows profile.genres[topIndex + i] only when that genre is locked or hidden;
		// other genres, and indexes past the end, leave the card empty.
		for (int i = 0; i < pageButtons.size; i++) {
			int index = topIndex + i;

			Trait s;

			if (index < game.profile.genres.size) {
				s = (Trait) game.profile.genres.get(index);

				if (!s.isLocked && !s.isHidden) {
					s = null;
				}
			} else {
				s = null;
			}
			UnitCard card = pageButtons.get(i);
			card.setUnit(s);

			// The button of the card holding the selected Trait is locked to mark it; every other
			// card is unlocked.
			if (selectedItem != null) {
				if (selectedItem == card.unit) {
					card.button.setLocked(true);
				} else {
					card.button.setLocked(false);
				}
			} else {
				card.button.setLocked(false);
			}
		}

		if (checkPos) {
			listPanel.setScrollState(slotCount, pageButtons.size, topIndex);
		}
	}

	@Override
	public void update(float delta) {
		for (GenrePanel panel : mainSlots) {
			panel.onScaleChange(delta);
		}

		if (pulseUp) {
			pulse += pulseSpeed * delta;

			if (pulse >= pulseMax) {
				pulse = pulseMax;
				pulseUp = false;
			}
		} else {
			pulse -= pulseSpeed * delta;

			if (pulse <= pulseMin) {
				pulse = pulseMin;
				pulseUp = true;
			}
		}

		if (blinkUp) {
			blink += unitSpeed * delta;

			if (blink >= blinkMax) {
				blink = blinkMax;
				blinkUp = false;
			}
		} else {
			blink -= unitSpeed * delta;

			if (blink <= blinkMin) {
				blink = blinkMin;
				blinkUp = true;
			}
		}

		// Wrapped on every frame so time stays in a bounded range.
		time = GameUtil.normalizeAngle(time + timeScale * delta);
		mainSlotList.animate(delta);
		subSlotList.animate(delta);
	}

	@Override
	public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Drawn back to front: panel, header, then the widgets of the active mode.
		mainPanel.draw(batch);

		headerPanel.draw(batch);
		titleLabel.draw(batch);
		mainTab.draw(batch);
		subTab.draw(batch);

		titleLabel.draw(batch);
		if (subMode) {
			for (GenreRow r : detailRows) {
				r.draw(batch);
			}
			subListPanel.draw(batch);
			subSlotList.draw(batch);
		} else {
			listPanel.draw(batch);

			// Each card layer is drawn in its own pass, so every card's content lies under every
			// icon, button and portrait.
			for (UnitCard b : pageButtons) {
				b.drawContent(batch);
			}
			for (UnitCard b : pageButtons) {
				b.drawLeftIcon(batch);
			}
			for (UnitCard b : pageButtons) {
				b.draw(batch);
			}
			for (UnitCard b : pageButtons) {
				b.drawPortrait(batch);
			}
			mainSlotList.draw(batch);
		}
	}

	@Override
	public void renderWithCamera(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.OrthographicCamera camera) {
		mainSlotList.drawPages(batch, camera);
		subSlotList.drawPages(batch, camera);
	}

	public void setSubMode(boolean subMode) {
		int pts = game.bandState.perkPoints;
		// The title shows the band's perk points.
		titleLabel.setText(pts + "");

		this.subMode = subMode;

		if (subMode) {
			// slotOrder is rebuilt before refreshSlots reads it.
			layoutSlots();
			subTab.setLocked(true);
			mainTab.setLocked(false);

			listPanel.drawn = false;
			mainSlotList.drawn = false;
			subSlotList.drawn = true;

			for (UnitCard card : pageButtons) {
				card.button.drawn = false;
				card.button.setTouchable(false);
				card.drawn = false;
			}
			subListPanel.drawn = true;

			for (GenreRow wasd : detailRows) {
				wasd.drawn = true;
				wasd.button.setTouchable(true);
			}
			refreshSlots(true);

			game.tutorialState.resetState();
			subSlotList.jumpToPage(findSubIndex());
			// false updates the page count for sub mode without moving topIndex or the main scroll
			// bar.
			refreshPageButtons(false);

		} else {
			// Cached main pages are discarded so they render again when shown.
			resetMainList();
			subTab.setLocked(false);
			mainTab.setLocked(true);

			listPanel.drawn = true;
			mainSlotList.drawn = true;
			subListPanel.drawn = false;

			for (UnitCard card : pageButtons) {
				card.drawn = true;
				card.button.drawn = true;
				card.button.setTouchable(true);
			}
			subSlotList.drawn = false;
			refreshPageButtons(true);

			for (GenreRow wasd : detailRows) {
				wasd.drawn = false;
				wasd.button.setTouchable(false);
			}
			mainSlotList.jumpToPage(findMainIndex());
		}
	}

	public void resetMainList() {
		mainSlotList.disposePages();
		mainSlotList.clearCache();
	}

	@Override
	public boolean canScroll() {
		return true;
	}

	@Override
	public void load() {
	}

	/**
	 * Selects the current subgenre if one is set, otherwise the lowest learned id, otherwise id 0;
	 * to chooses a jump instead of an animated scroll.
	 */
	public void resetSelection(boolean to) {
		scrollOffset = 0;
		selectedId = 0;

		if (game.profile.subgenre == -1) {
			for (int i = 0; i < 40; i++) {
				if (game.profile.isLearned(i)) {
					selectedId = i;
					break;
				}
			}
		} else {
			selectedId = game.profile.subgenre;
		}
		selectId(selectedId, to);
	}

	@Override
	public void onResume() {
		// Resets both selections, refreshes the genre panels and clears the page cache before
		// selecting the current genre, then always returns to the MAIN tab.
		resetSelection(true);
		topIndex = 0;

		for (GenrePanel panel : mainSlots) {
			panel.refreshGenre();
		}
		resetMainList();
		selectItem(game.profile.getCurrent(), true);
		setSubMode(false);
	}

	@Override
	public void onActivate() {
		mainSlotList.refresh();
		subSlotList.refresh();
	}

	@Override
	public void onHide() {
		// Buffers from initBuffers are released while hidden; onActivate refreshes both page
		// views.
		mainSlotList.releaseBuffers();
		subSlotList.releaseBuffers();
	}

	@Override
	public void dispose() {
	}

	public void showOverlay() {
		// Posts a CancelSubgenreEvent to the popup layer.
		game.popupLayer.post(new CancelSubgenreEvent(game));
	}
}
