/*
 * Passes every scroll-bar action value on to the statistics screen's scrollTo, which refills its
 * rows.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StatisticsListener implements ActionListener {

	final StatisticsScreen owner;

	StatisticsListener(StatisticsScreen owner_) { owner = owner_; }

	@Override
	public void onAction(int scroll_) { owner.scrollTo(scroll_); }

}
