/*
 * Passes every action it hears to its scroll bar's stepForward, whatever the command value.
 */
package com.a.a.widget;

class StepForwardListener implements ActionListener {
	final ScrollBar2 scrollBar;
	StepForwardListener(ScrollBar2 scrollBar) {
		this.scrollBar = scrollBar;
	}
	@Override
	public void onAction(int command) {
		scrollBar.stepForward();
	}
}
