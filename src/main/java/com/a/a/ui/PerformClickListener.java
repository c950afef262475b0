/*
 * Forwards every action from the perform button to the screen; the action code is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class PerformClickListener implements ActionListener {
    final AlbumActionScreen screen;

	PerformClickListener(AlbumActionScreen albumActionScreen) {
        screen = albumActionScreen;
    }

	@Override
	public void onAction(int action) {
		screen.performAction();
	}
}
