/*
 * Forwards a card's action to its ReleaseScreen by calling finish, whichever finger triggered it.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StateListener implements ActionListener
{
	final ReleaseScreen owner;
	StateListener(ReleaseScreen releaseScreen) {
		owner = releaseScreen;
	}
	
	@Override
	public void onAction(int fingerId) {
		owner.finish();
	}
	
}
