/*
 * Binds one option card to its fixed index, so any action on that card selects the option.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class OptionClickListener implements ActionListener {
	private final int index;
    final AlbumActionScreen screen;

	OptionClickListener(AlbumActionScreen albumActionScreen, int i) {
        screen = albumActionScreen;
		index = i;
	}

	@Override
	public void onAction(int action) {
		screen.selectOption(index);
	}
}
