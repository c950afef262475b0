/*
 * Holds the tab index given at construction and selects that tab on any action, ignoring the
 * action's own index.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class TabSelectListener implements ActionListener {
    final OptionsScreen2 screen;
    private final int tabIndex;

    TabSelectListener(OptionsScreen2 optionsScreen2, int i) {
        screen = optionsScreen2;
        tabIndex = i;
    }

    @Override
    public void onAction(int i) {
        screen.selectTab(tabIndex);
    }
}
