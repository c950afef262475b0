/*
 * Forwards any action, whatever its identifier, to SkillPanel.toggleSkill with the row index fixed
 * when the listener was built.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SkillToggleListener implements ActionListener {

	final SkillPanel owner;		
	
	private final int index;
	
	SkillToggleListener( final SkillPanel owner, final int index ) {
		this.owner = owner;
		
		this.index = index;
	}
	
	@Override
	public void onAction(int identifier) {
		owner.toggleSkill(index);
	}

}
