package com.a.a.ui;

import com.a.a.widget.PageListener;

/**
 * Applies the selected page as tour option.
 */
class ValueListener implements PageListener {

    final TourScreen panel;

    ValueListener(TourScreen panel) {
        this.panel = panel;
    }

    @Override
    public void onPageChanged(int index) {
        // The page index is passed directly as the tour option.
        panel.setTourOption(index);
    }
}
