/*
 * Lets a widget start training: each action calls the training screen's beginTraining, whatever
 * the action type it receives.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StartTrainingListener implements ActionListener{
	final TrainingScreen screen;
	StartTrainingListener(TrainingScreen screen){
		this.screen = screen;
	}
	@Override
	public void onAction(int actionType) {
		screen.beginTraining();
	}
}
