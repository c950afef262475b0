/*
 * Passes each value from the scroll bar to MessagePanel.setScrollOffset as the new scroll offset.
 */
package com.a.a.ui;

import com.a.a.widget.ValueListener;

class ScrollListener2 implements ValueListener {

	final MessagePanel panel;
	
	ScrollListener2( MessagePanel g )
	{
		panel = g;
	}
	
	@Override
	public void onValueChange(float value) {
		panel.setScrollOffset(value );
	}

}
