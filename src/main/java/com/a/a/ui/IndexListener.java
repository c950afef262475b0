package com.a.a.ui;

import com.a.a.widget.PageListener;

/**
 * Passes the new page index unchanged to CareerPanel.selectRow.
 */
class IndexListener implements PageListener {
    final CareerPanel owner;

    IndexListener(CareerPanel careerPanel) {
        owner = careerPanel;
    }

    @Override
    public void onPageChanged(int index) {
        owner.selectRow(index);
    }
}
