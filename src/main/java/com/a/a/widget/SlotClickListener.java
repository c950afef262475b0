/*
 * Sends a tab card's click to MainMenuPanel.runAction, using the tab index fixed at construction
 * and ignoring the action code.
 */
package com.a.a.widget;

class SlotClickListener implements ActionListener {
	private final int index;
	final MainMenuPanel panel;
	
	SlotClickListener(MainMenuPanel panel, int index) {
		this.panel = panel;
		this.index = index;
	}
	
	@Override
	public void onAction(int action) {
		panel.runAction(index);
	}
}
