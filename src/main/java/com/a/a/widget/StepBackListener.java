/*
 * Passes every action it hears to its scroll bar's stepBack, whatever the command value.
 */
package com.a.a.widget;

class StepBackListener implements ActionListener {
	final ScrollBar2 scrollBar;
	StepBackListener(ScrollBar2 scrollBar) {
		this.scrollBar = scrollBar;
	}
	@Override
	public void onAction(int command) {
		scrollBar.stepBack();
	}

}
