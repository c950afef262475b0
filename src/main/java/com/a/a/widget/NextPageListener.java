/*
 * Turns a page-button click into PagedItemGrid.nextPage, ignoring the action code.
 */
package com.a.a.widget;

class NextPageListener implements ActionListener {
	final PagedItemGrid grid;

	NextPageListener(PagedItemGrid grid) {
		this.grid = grid;
	}

	@Override
	public void onAction(int action) {
		grid.nextPage();
	}
}
