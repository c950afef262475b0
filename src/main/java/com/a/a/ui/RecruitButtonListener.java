/*
 * Forwards a tap on the hire panel's member button to its CareerPanel's startCareer, ignoring the
 * event argument.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class RecruitButtonListener implements ActionListener {
    final HirePanel owner;

    RecruitButtonListener(HirePanel hirePanel) {
        this.owner = hirePanel;
    }

    @Override // com.a.a.widget.ActionListener
    public void onAction(int i) {
        this.owner.screen.startCareer();
    }
}
