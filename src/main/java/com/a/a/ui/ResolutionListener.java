/*
 * Passes the scroll bar's action id to ResolutionScreen.setOffset, which shows entries starting
 * from that index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ResolutionListener implements ActionListener {
final ResolutionScreen owner;
ResolutionListener(ResolutionScreen owner) {
this.owner = owner;
}

	@Override
	public void onAction(int id) {
		owner.setOffset(id);
	}
}
