/*
 * Any action, whatever its id, asks MemberSelectScreen to remove the member at the index bound at
 * construction.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class IndexHandler implements ActionListener {
	   final MemberSelectScreen host;
	   private final int index;

	   IndexHandler(MemberSelectScreen host, int index) {
	      this.host = host;
	      this.index = index;
	   }

	   @Override
	   public void onAction(int id) {
	      this.host.removeMember(this.index);
	   }
	}
