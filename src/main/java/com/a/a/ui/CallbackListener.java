/*
 * Forwards every action to the owning AlbumMarketScreen's openReleasePlanner, ignoring the action
 * id.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class CallbackListener implements ActionListener {
	final AlbumMarketScreen owner2;

	CallbackListener(AlbumMarketScreen albumMarketScreen) {
		this.owner2 = albumMarketScreen;
	}

	@Override
	public void onAction(int id) {
		this.owner2.openReleasePlanner();
	}
}
