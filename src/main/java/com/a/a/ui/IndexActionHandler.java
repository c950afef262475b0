package com.a.a.ui;

import com.a.a.widget.ActionListener;

/**
 * Passes the action id unchanged as the index given to the screen's selectIndex.
 */
class IndexActionHandler implements ActionListener {
  final NewGameScreen host;

  IndexActionHandler(final NewGameScreen host) {
    this.host = host;
  }

  @Override
  public void onAction(final int id) {
    this.host.selectIndex(id);
  }
}
