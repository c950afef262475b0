/*
 * Ignores the action id and passes the row index fixed at construction to the host screen's
 * chooseTeam, so each of the panel's row cards carries its own instance.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class RowSelectHandler implements ActionListener {
  final SongwriterPanel panel;

  private final int rowIndex;

  RowSelectHandler(final SongwriterPanel panel, final int rowIndex) {
    this.panel = panel;
    this.rowIndex = rowIndex;
  }

  @Override
  public void onAction(final int id) {
    this.panel.host.chooseTeam(this.rowIndex);
  }
}
