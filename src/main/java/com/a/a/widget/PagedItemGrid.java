/*
 * Shows the inventory one row at a time, using 30 slot Cards with icons and count labels plus
 * previous and next page buttons. layout fits as many cells into the panel width as it can, gives
 * the last two to the page buttons, and stores the remainder in columns, so it must run before
 * pageCount or refreshPage. refreshPage maps on-page slot i of page p to inventory index
 * p*columns+i and hides every slot outside the row. Slot clicks reach selectSlot through
 * GridSlotListener, and page clicks reach nextPage or previousPage, which call refreshPage after
 * changing the page.
 */
package com.a.a.widget;

import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class PagedItemGrid extends Widget {
	/**
	 * Zero-based; refreshPage pulls it back when the inventory shrinks.
	 */
	int page;
	/**
	 * Item slots per page, which is the fitted cell count minus the two page-button cells.
	 */
	int columns;
	public Array<Card> slots;
	/**
	 * Holds the two page buttons first and then all 30 slots, which sets the order in which input
	 * is tried.
	 */
	Array<Widget> children3;
	ImageWidget frame;
	Array<ImageWidget> slotIcons;
	Array<ScrollingLabel> slotLabels;
	ComposedWidget panel;
	Card nextButton;
	Card prevButton;
	void selectSlot(int i) {
		// On page 2 with 6 columns, on-page slot 1 maps to inventory index 13; empty slots are
		// ignored.
		int slot = page * columns + i;
		if(context.inventory.isSlotUsed(slot)) {
			context.inventory.activate(slot);
		}
	}

	@Override
	public void needsRedraw() {
	}

	public PagedItemGrid(Game context) {
		drawn = true;
		touchable = true;
		this.context = context;
		this.frame = new ImageWidget(context, context.assets.panelTexture, context.assets.highlightColor);
		this.children3 = new Array<Widget>();
		this.slots = new Array<Card>();
		this.slotIcons = new Array<ImageWidget>();
		this.slotLabels = new Array<ScrollingLabel>();
		nextButton = new Card(13, context.audioMixer, context);
		prevButton = new Card(13, context.audioMixer, context);
		nextButton.setFrontTexture(context.assets.upTexture, 0.9f, 0.9f, false, false, context.assets.defaultColor);
		prevButton.setFrontTexture(context.assets.downTexture, 0.9f, 0.9f, false, false, context.assets.defaultColor);
		nextButton.setActionListener(new NextPageListener(this));
		prevButton.setActionListener(new PrevPageListener(this));
		children3.add(nextButton);
		children3.add(prevButton);
		panel = new ComposedWidget(11, context);
		// Fixed at 30 slots, which matches the bound of 30 that refreshPage checks.
		for(int i = 0; i < 30; i++) {
			Card d = new Card(5, context.audioMixer, context);
			d.setActionListener(new GridSlotListener(this, i));
			slots.add(d);
			children3.add(d);
			ImageWidget icon = new ImageWidget(context, context.assets.panelTexture, context.assets.defaultColor);
			slotIcons.add(icon);
			ScrollingLabel n = new ScrollingLabel(context, context.fontCache.defaultFont, context.assets.defaultColor, 19, 0.7f, 1, 0);
			n.frame.setTint(context.assets.highlightColor);
			slotLabels.add(n);
			n.frame.setAlpha(0.5f);
		}
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public boolean touchUp(float x, float y, boolean longTouch) {
		if(longTouch) {
			resetTouch();
			longTouch = false;
		}
		else {
			// once a child has taken the touch, the remaining children get it as a long touch
			for(Widget w : children3) {
				if(w.touchUp(x, y, longTouch)) {
					longTouch = true;
				}
			}
		}
		return longTouch;
	}

	public void previousPage() {
		// Stops at page 0.
		if(page > 0) {
			page--;
			refreshPage();
		}
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		frame.draw(batch);
		panel.draw(batch);
		for(ImageWidget icon : slotIcons) {
			icon.draw(batch);
		}
		for(Card slot : slots) {
			slot.draw(batch);
		}
		for(ScrollingLabel slotLabel : slotLabels) {
			slotLabel.draw(batch);
		}
		nextButton.draw(batch);
		prevButton.draw(batch);
	}
	
	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	@Override
	public boolean mouseUp(float x, float y) {
		for(Widget w : children3) {
			if(w.mouseUp(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hover(float x, float y) {
		for(Widget w : children3) {
			if(w.hover(x, y)) {
				return true;
			}
		}
		return false;
	}
	
	public void nextPage() {
		int max = pageCount();
		// Advances only while pageCount shows another page after the current one.
		if(max > page + 1) {
			page++;
			refreshPage();
		}
	}

	@Override
	public boolean onTouch(float x, float y) {
		for(Widget w : children3) {
			if(w.onTouch(x, y)) {
				return true;
			}
		}
		return false;
	}
	
	public void resetTouch() {
		for(Widget w : children3) {
			 w.hovered = false;
			 w.pressed = false;
		}
	}

	public void layout(float x, float y, float width, float height, float pxlDistortionAmount, float pxlDistortionRate, float distortionInc) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		panel.layout(x, y, width, height, pxlDistortionAmount, pxlDistortionRate, distortionInc);
		frame.setLayout(0, 0, width, y + height - 0, pxlDistortionAmount, pxlDistortionRate, distortionInc);
		float margins = 0.2f * height;
		float slotHeight = 0.8f * panel.height;
		float horizontalSpacing = 0.2f * slotHeight;
		if(GameUtil.hideHud) {
			horizontalSpacing = 0.1f * slotHeight;
		}
		float pageW = (panel.width - margins * 2);
		// A pageW of 700 with a slotHeight of 80 and spacing of 16 gives 700/96, about 7.29,
		// truncated to 7 cells, which leaves 5 item columns.
		int columns = (int)(pageW / (slotHeight + horizontalSpacing));
		Margins gridMargins = GameUtil.layoutGrid(pageW, panel.height, panel.x + margins, panel.y, columns, 1, 0, horizontalSpacing, 0, 1, false, true, 0, slotHeight);
		final float slotPadding = 0.15f * gridMargins.bottom;
		final float slotLabelHeight = 0.4f * gridMargins.bottom;
		final float slotLabelWidth = 1.0f * gridMargins.left;
		// the last two cells of the row hold the page buttons
		this.columns = columns - 2;
		// All 30 slots are placed along the row at the stride, even beyond the visible cells;
		// refreshPage hides the extra ones.
		for(int i = 0; i < slots.size; i++) {
			Card button = slots.get(i);
			button.layout(gridMargins.right + gridMargins.width * i, gridMargins.top, gridMargins.left, gridMargins.bottom, pxlDistortionAmount, pxlDistortionRate, slotPadding);
			slotIcons.get(i).setLayout(button.x, button.y, button.width, button.height, pxlDistortionAmount, pxlDistortionRate, distortionInc);
			slotLabels.get(i).setBounds(button.isFocusable() - slotLabelWidth / 2.0f, button.y, slotLabelWidth, slotLabelHeight, pxlDistortionAmount, pxlDistortionRate, distortionInc);
		}
		float nextX = gridMargins.right + gridMargins.width * this.columns;
		// The prev and next buttons split the space from the first reserved cell to the right
		// margin, less one gap, into two equal halves; next sits one gap to the right of prev.
		float nextWidth = ((panel.x + panel.width - margins) - nextX - horizontalSpacing) / 2.0f;
		prevButton.layout(nextX, gridMargins.top, nextWidth, gridMargins.bottom, pxlDistortionAmount, pxlDistortionRate, slotPadding);
		nextButton.layout(prevButton.getRight() + horizontalSpacing, gridMargins.top, nextWidth, gridMargins.bottom, pxlDistortionAmount, pxlDistortionRate, slotPadding);
	}
	
	/**
	 * Always returns at least 1, so an empty inventory still has page 0. Float division lets ceil
	 * round up: a last used slot at index 16 with 8 per page gives 3.
	 */
	public int pageCount() {
		float byItem = 0;
		// byItem ends at one past the last used slot, and empty slots before it still count toward
		// the pages.
		for(int i = 0; i < slots.size; i++) {
			if(context.inventory.slotUsed[i]) {
				byItem = i + 1;
			}
		}
		if(byItem == 0) {
			return 1;
		}
		return (int)(Math.ceil(byItem / columns));
	}
	
	public void refreshPage() {
		int max = pageCount();
		// If the inventory shrinks so that page 2 exists but only 2 pages remain, page drops to 1.
		if(page >= max) {
			page = max - 1;
		}
		// The page buttons show only when there is more than one page, and each is touchable only
		// when a page exists in its direction.
		prevButton.drawn = max > 1;
		nextButton.drawn = max > 1;
		prevButton.setTouchable(page > 0);
		nextButton.setTouchable(page + 1 < max);
		for(int i = 0; i < slots.size; i++) {
			Card slot = slots.get(i);
			ImageWidget slotIcon = slotIcons.get(i);
			ScrollingLabel slotLabel = slotLabels.get(i);
			int itemIndex = page * columns + i;
			if(i < columns && itemIndex < 30) {
				if(context.inventory.slotUsed[itemIndex]) {
					slotIcon.drawn = true;
					slot.drawn = true;
					slot.setTouchable(true);
					slotIcon.setRegion(context.inventory.getIcon(context.inventory.slotIds[itemIndex]));
					int count = context.inventory.getActionValue(context.inventory.slotIds[itemIndex]);
					// The count label shows only when getActionValue returns a positive value.
					if(count > 0) {
						slotLabel.drawn = true;
						slotLabel.setText(count + "");
					}
					else {
						slotLabel.drawn = false;
					}
				}
				else {
					slot.setTouchable(false);
					slotLabel.drawn = false;
					slotIcon.drawn = false;
					slot.drawn = false;
				}
			}
			else {
				// Slots past the columns of the current row, or past index 29, are hidden and
				// untouchable.
				slot.setTouchable(false);
				slotLabel.drawn = false;
				slotIcon.drawn = false;
				slot.drawn = false;
			}
		}
	}
}
