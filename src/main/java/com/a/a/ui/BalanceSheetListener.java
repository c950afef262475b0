/*
 * Passes every scroll-bar action value on to the balance sheet screen's scrollTo, which rewrites
 * its rows.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class BalanceSheetListener implements ActionListener {

	final BalanceSheetScreen owner;

	BalanceSheetListener(BalanceSheetScreen owner_) { owner = owner_; }

	@Override
	public void onAction(int scroll_) { owner.scrollTo(scroll_); }

}
