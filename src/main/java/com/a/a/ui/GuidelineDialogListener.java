/*
 * Routes the select card's action to the dialog's dismissIfAllowed, ignoring the data value.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class GuidelineDialogListener implements ActionListener {

	final GuidelineDialog owner;
	
	GuidelineDialogListener (GuidelineDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction (int data) {
		owner.dismissIfAllowed();
	}
}
