package com.a.a.widget;

/**
 * Ignores the action index; every action calls owner.adjustEgo.
 */
class StatsIndexListener implements ActionListener {
	final ArtistPanel owner;

	StatsIndexListener(ArtistPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int index) {
		owner.adjustEgo();
	}
}
