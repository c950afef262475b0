/*
 * Turns a page-button click into PagedItemGrid.previousPage, ignoring the action code.
 */
package com.a.a.widget;

class PrevPageListener implements ActionListener {
	final PagedItemGrid grid;
	PrevPageListener(PagedItemGrid grid) {
		this.grid = grid;
	}
	
	@Override
	public void onAction(int action) {
		grid.previousPage();
	}
}
