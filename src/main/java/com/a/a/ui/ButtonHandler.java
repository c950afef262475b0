/*
 * Forwards hover-enter on one slot to MemberSelectScreen.updateSlot with the index fixed at
 * construction; activate, deactivate and hover-change events are ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ClickListener;

class ButtonHandler implements ClickListener {
	   final MemberSelectScreen host;
	   private final int index;

	   ButtonHandler(MemberSelectScreen host, int index) {
	      this.host = host;
	      this.index = index;
	   }

	   @Override
	   public void onActivate() {
	   }

	   @Override
	   public void onHoverChange(boolean activeTab) {
	   }

	   @Override
	   public void onDeactivate() {
	   }

	   @Override
	   public void onHoverEnter() {
	      this.host.updateSlot(this.index);
	   }
	}
