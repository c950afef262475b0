/*
 * Refreshable that forwards refresh to its OverviewPanel's updateRunningCosts.
 */
package com.a.a.widget;

class RunningCostsAction implements Refreshable {
	final OverviewPanel owner;

	RunningCostsAction(OverviewPanel owner) {
		this.owner = owner;
	}

	@Override
	public void refresh() {
		owner.updateRunningCosts();
	}
}
