package com.a.a.ui;

import com.a.a.widget.PageListener;

/**
 * Passes the new page index unchanged to the screen's runMenuAction.
 */
class IndexActionHandler implements PageListener {
  final NewGameScreen host;

  IndexActionHandler(final NewGameScreen host) {
    this.host = host;
  }

  @Override
  public void onPageChanged(final int id) {
    this.host.runMenuAction(id);
  }
}
