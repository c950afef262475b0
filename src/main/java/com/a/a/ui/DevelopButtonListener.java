/*
 * Relays a DEVELOP button press to its ProductDevelopPanel, which starts development; the action
 * id passed in is ignored.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class DevelopButtonListener implements ActionListener
{
    final ProductDevelopPanel screen;
    
    DevelopButtonListener(final ProductDevelopPanel screen) {
        this.screen = screen;
    }

    @Override
    public void onAction(final int id) {
        this.screen.dismissIfAllowed();
    }
}
