/*
 * Forwards any action from the license button to its LicensePanel's openLicenseScreen, ignoring
 * the action type.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class LicenseListener implements ActionListener {
    private final LicensePanel owner;

    LicenseListener(LicensePanel owner) {
        this.owner=owner;
    }

    @Override
    public void onAction(int actionType) {
        owner.openLicenseScreen();
    }
    
}
