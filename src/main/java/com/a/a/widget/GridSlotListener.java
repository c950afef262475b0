/*
 * Sends a click on a grid slot card to PagedItemGrid.selectSlot, using the on-page position fixed
 * at construction.
 */
package com.a.a.widget;

class GridSlotListener implements ActionListener {
	private final int slotIndex;
	final PagedItemGrid grid;
	
	GridSlotListener(PagedItemGrid grid, int index) {
		this.grid = grid;
		this.slotIndex = index;
	}
	
	@Override
	public void onAction(int action) {
		grid.selectSlot(slotIndex);
	}
}
