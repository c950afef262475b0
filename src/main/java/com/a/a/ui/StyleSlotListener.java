/*
 * Minus-button action for one style row: onAction calls selectSlot with the row index fixed at
 * construction and false.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StyleSlotListener implements ActionListener {
	final AlbumStudioScreen panel;
	private final int slot;

	StyleSlotListener(AlbumStudioScreen panel, int slot) {
		super();
		this.panel = panel;
		this.slot = slot;
	}

	@Override
	public void onAction(int button) {
		panel.game.selectSlot(slot, false);
	}

}
