/*
 * Routes a guideline tile's card action to that tile's showDetails, ignoring the data value.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class GuidelineOptionListener implements ActionListener {

	final GuidelineOption owner;
	
	GuidelineOptionListener (GuidelineOption owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction (int data) {
		owner.showDetails();
	}
}
