/*
 * Forwards the start button's action to the board, which starts a round.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class StartListener2 implements ActionListener {
	final BoardScreen board;
	
	StartListener2(BoardScreen board) {
		this.board=board;
	}

	@Override
	public void onAction(int ignore) {
		board.startRound();
	}
}
