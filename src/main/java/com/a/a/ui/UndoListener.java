/*
 * Forwards any action, whatever its identifier, to SkillPanel.undo.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class UndoListener implements ActionListener {

	final SkillPanel owner;
	
	UndoListener(final SkillPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction(int identifier) {
		owner.undo();
	}

}
