/*
 * Passes the scroll bar's reported offset straight to ShopScreen.setScrollOffset, which rebuilds
 * the visible rows.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ScrollListener implements ActionListener {
	final ShopScreen screen;

	ScrollListener(final ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onAction(final int scrollOffset) {
		this.screen.setScrollOffset(scrollOffset);
	}
}
