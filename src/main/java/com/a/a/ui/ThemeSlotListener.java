/*
 * Plus-button action for one style row: onAction calls selectSlot with the row index fixed at
 * construction and true.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ThemeSlotListener implements ActionListener {
	final AlbumStudioScreen panel;
	private final int slot;

	ThemeSlotListener(AlbumStudioScreen panel, int slot) {
		super();
		this.panel = panel;
		this.slot = slot;
	}

	@Override
	public void onAction(int button) {
		panel.game.selectSlot(slot, true);
	}

}
