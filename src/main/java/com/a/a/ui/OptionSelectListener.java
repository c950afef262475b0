/*
 * Ties one option card to StudioSelectPanel: any action, whatever its click count, selects the
 * stored index with an animated page scroll.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class OptionSelectListener implements ActionListener
{
    private final int index;
    final StudioSelectPanel panel;

    OptionSelectListener (StudioSelectPanel panel, int index)
    {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void onAction (int clicks)
    {
        panel.selectIndex(index, false);
    }
}
