/*
 * Passes every action it hears to its paged frame's stepBack, whatever the command value.
 */
package com.a.a.widget;

class BackStepListener implements ActionListener {
	final PagedFrame pagedFrame;
	BackStepListener(PagedFrame pagedFrame) {
		this.pagedFrame = pagedFrame;
	}
	@Override
	public void onAction(int command) {
		pagedFrame.stepBack();
	}
}
