/*
 * Binds one training option index, fixed at construction, to a widget, so that each action on it
 * selects that index on the training screen.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class TrainingOptionListener implements ActionListener{
	final TrainingScreen screen;
	private final int optionIndex;
	TrainingOptionListener(TrainingScreen screen, int index){
		this.screen = screen;
		this.optionIndex = index;
	}
	@Override
	public void onAction(int actionType) {
		screen.selectTrainingOption(optionIndex);
	}
}
