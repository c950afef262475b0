package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Opens the chart view of the album market screen.
 */
class ExitListener implements ActionListener {

    final AlbumMarketScreen controller;

    ExitListener(AlbumMarketScreen controller) {
        this.controller = controller;
    }

    @Override
    public void onAction(int actionId) {
        // Any action opens the chart view, whatever the actionId.
        controller.openChartView();
    }
}
