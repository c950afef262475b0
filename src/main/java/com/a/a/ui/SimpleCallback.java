/*
 * Listener that opens the owning CareerPanel's settings on any action, ignoring the position.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class SimpleCallback implements ActionListener {
    final CareerPanel owner;

    SimpleCallback(CareerPanel careerPanel) {
        this.owner = careerPanel;
    }

    @Override
    public void onAction(int position) {
        this.owner.openSettings();
    }
}
