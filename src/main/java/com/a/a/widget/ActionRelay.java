/*
 * Forwards every action event to the frame's stepForward, ignoring the integer argument.
 */
package com.a.a.widget;

class ActionRelay implements ActionListener
{
	final PagedFrame handler;

	ActionRelay(PagedFrame pagedFrame)
	{
		this.handler = pagedFrame;
	}

	@Override
	public void onAction(int i)
	{
		handler.stepForward();
	}
}
