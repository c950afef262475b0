package com.a.a.ui;

import com.a.a.widget.ClickListener;

/**
 * All four click events call refreshStatus, so activation, deactivation, hover entry and
 * hover change all share one update path.
 */
class RosterButtonListener implements ClickListener {
    final GameScreen3 owner;

    RosterButtonListener(GameScreen3 rosterScreen) {
        this.owner = rosterScreen;
    }

    @Override // com.a.a.widget.ClickListener
    public void onActivate() {
        this.owner.refreshStatus();
    }

    @Override // com.a.a.widget.ClickListener
    public void onHoverChange(boolean hovered) {
        this.owner.refreshStatus();
    }

    @Override // com.a.a.widget.ClickListener
    public void onDeactivate() {
        this.owner.refreshStatus();
    }

    @Override // com.a.a.widget.ClickListener
    public void onHoverEnter() {
        this.owner.refreshStatus();
    }
}
