/*
 * Forwards the card's action to its option's purchase, ignoring the action code.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class PurchaseListener implements ActionListener
{
	final PotionOption option;

	PurchaseListener(PotionOption option)
	{
		this.option = option;
	}

	@Override
	public void onAction(int action)
	{
		option.purchase();
	}
}
