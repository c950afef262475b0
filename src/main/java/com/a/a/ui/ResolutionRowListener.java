/*
 * On any action, applies the row's stored size and mode flags through its owning ResolutionScreen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class ResolutionRowListener implements ActionListener {
final ResolutionRow row;
ResolutionRowListener(ResolutionRow row) {
this.row = row;
}

	@Override
	public void onAction(int id) {
		row.owner.applyResolution(row.width, row.height, row.fullscreen, row.letterbox);
	}
}
