package com.a.a.ui;

import com.a.a.widget.ClickListener;

/**
 * All four click events call updateRosterButton, so activation, deactivation, hover entry and
 * hover change all share one update path.
 */
class RosterButtonListener implements ClickListener {
    final RosterScreen owner;

    RosterButtonListener(RosterScreen rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ClickListener
    public void onActivate() {
        this.owner.updateRosterButton();
    }

    @Override // com.a.a.widget.ClickListener
    public void onHoverChange(boolean hovered) {
        this.owner.updateRosterButton();
    }

    @Override // com.a.a.widget.ClickListener
    public void onDeactivate() {
        this.owner.updateRosterButton();
    }

    @Override // com.a.a.widget.ClickListener
    public void onHoverEnter() {
        this.owner.updateRosterButton();
    }
}
