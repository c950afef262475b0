package com.sellero.tycoon;

import com.a.a.widget.ActionListener;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Widget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * The strip at the bottom of HOME, under the tab bar (Game.footerBar): one icon for each ongoing
 * effect that QuickSlots holds (a girlfriend, fatigue, an offer ...), in slot order. Tapping an
 * icon runs that slot's action (QuickSlots.activate). QuickSlots rebuilds it whenever its slots
 * change.
 */
public class EffectBar extends Widget {
	public ComposedWidget background;
	/** The icons of the filled slots, left to right. */
	public Array<Card> icons;
	private float padding;

	public EffectBar(Game context) {
		this.context = context;
		background = new ComposedWidget(5, context);
		background.setTint(context.assets.dark);
		icons = new Array<Card>();
	}

	/** Takes one icon per filled slot of QuickSlots. */
	public void rebuild() {
		icons.clear();
		QuickSlots quickSlots = context.notices;
		for (int i = 0; i < quickSlots.slotUsed.length; i++) {
			if (quickSlots.slotUsed[i]) {
				Card card = new Card(6, context.audioMixer, context);
				card.setIcon(quickSlots.getIcon(quickSlots.slotIds[i]), 1f, 1f, false, false, context.assets.defaultColor);
				card.setActionListener(new SlotListener(quickSlots, i));
				card.setTouchable(true);
				icons.add(card);
			}
		}
		layoutIcons();
	}

	@Override
	public void layout(float x, float y, float width, float height, float screenWidth, float screenHeight, float corner) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		padding = corner;
		background.layout(x, y, width, height, screenWidth, screenHeight, corner);
		layoutIcons();
	}

	/** Square icons, 80% of the bar high, from the left edge. */
	private void layoutIcons() {
		float size = height * 0.8f;
		float gap = height * 0.1f;
		for (int i = 0; i < icons.size; i++) {
			icons.get(i).layout(x + gap + i * (size + gap), y + gap, size, size, GameUtil.sizeScale, 100f, padding);
		}
	}

	@Override
	public void draw(SpriteBatch batch) {
		background.draw(batch);
		for (Card icon : icons) {
			icon.draw(batch);
		}
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}

	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	@Override
	public boolean mouseUp(float x, float y) {
		for (Card icon : icons) {
			if (icon.mouseUp(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hover(float x, float y) {
		for (Card icon : icons) {
			if (icon.hover(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouch(float x, float y) {
		for (Card icon : icons) {
			if (icon.onTouch(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void needsRedraw() {
	}

	/** Runs the slot's action when its icon is tapped. */
	static class SlotListener implements ActionListener {
		private final QuickSlots quickSlots;
		private final int slot;

		SlotListener(QuickSlots quickSlots, int slot) {
			this.quickSlots = quickSlots;
			this.slot = slot;
		}

		@Override
		public void onAction(int button) {
			quickSlots.activate(slot);
		}
	}
}
