/*
 * Ties hover events to a fixed index on the owner screen: onHoverEnter calls selectByIndex(param,
 * true) and onHoverChange calls it with false, whatever the flag. Activate and deactivate do
 * nothing.
 */
package com.a.a.ui;

import com.a.a.widget.ClickListener;

class ParamToggleListener implements ClickListener {
	final GameScreen3 owner;
	private final int param;
	ParamToggleListener(GameScreen3 screen, int value) {
		this.owner = screen;
		this.param = value;
	}
	@Override
	public void onActivate() {
	}
	@Override
	public void onHoverChange(boolean flag) {
		owner.selectByIndex(param, false);
	}
	@Override
	public void onDeactivate() {
	}
	@Override
	public void onHoverEnter() {
		owner.selectByIndex(param, true);
	}
}
