/*
 * Forwards an action from the MERCH card to its CareerScreen; the integer argument is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class MerchClickListener implements ActionListener {
	final CareerScreen screen;

	MerchClickListener(CareerScreen careerScreen) {
		super();
		this.screen = careerScreen;
	}

	@Override
	public void onAction(int i) {
		this.screen.openMerch();
	}
}
