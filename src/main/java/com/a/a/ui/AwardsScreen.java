/*
 * Shows the band's award history as a fixed set of ten AwardRow widgets, refilled from crowdState
 * for the current scroll offset. The ScrollBar reports a new position through AwardsPageListener,
 * which calls setOffset; that refills the rows without touching the scroll bar. layoutChildren
 * refills the rows and also passes the history size, page size and offset to the scroll bar.
 * refresh only positions the frame, scroll bar, empty message and rows.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Prize;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.Group;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;

// Caption screen that shows a pageable list of all awards earned by the band,
// with 10 rows per page, navigated by a scroll bar on the right side.
class AwardsScreen extends Group {
	final StudioSelectPanel screen;
	ComposedWidget frame;
	/**
	 * Number of rows built in the constructor; changing it later adds or removes no rows, because
	 * refresh2 and refresh loop over rows.size.
	 */
	int pageSize = 10;
	int offset;
	Array rows;
	ScrollBar list;
	ScrollingLabel emptyLabel;

	public AwardsScreen(StudioSelectPanel panel) {
		this.screen = panel;
		super.addCaptionOfType(panel.game,
				panel.spacing);
		this.caption.setText("AWARDS");
		this.frame = new ComposedWidget(11, panel.game);
		this.list = new ScrollBar(false, panel.game.audioMixer,
				panel.game);
		this.list.setListener(new AwardsPageListener(this));
		this.list.setContent(this.frame, panel.game);
		this.drawables.add(this.frame);
		this.drawables.add(this.list);
		this.widgets.add(this.list);
		this.emptyLabel = new ScrollingLabel(panel.game,
				panel.game.fontCache.smallFont,
				panel.game.assets.fontColor, 0, 0.05F, 1, 0);
		panel.game.strings.getClass();
		this.emptyLabel.setText("You haven't won any awards yet");
		this.emptyLabel.setAlpha(0.5F);
		this.rows = new Array();

		for (int i = 0; i < this.pageSize; ++i) {
			AwardRow awardRow = new AwardRow(panel);
			this.rows.add(awardRow);
			this.drawables.add(awardRow);
		}

		this.drawables.add(this.emptyLabel);
	}

	void setOffset(int offset) {
		this.offset = offset;
		this.refresh2(false);
	}

	private void refresh2(boolean updateScroll) {
		// With no awards the scroll bar is hidden and the empty message is shown instead.
		if (this.screen.game.crowdState.awardHistory.size == 0) {
			this.emptyLabel.drawn = true;
			this.list.drawn = false;
		} else {
			this.emptyLabel.drawn = false;
			this.list.drawn = true;
		}

		for (int i = 0; i < this.rows.size; ++i) {
			// Row i shows the award at offset + i; a row given null hides itself through
			// AwardRow.setAward.
			Prize awardEntry = this.screen.game.crowdState.getAward(this.offset
					+ i);
			((AwardRow) this.rows.get(i)).setAward(awardEntry);
		}

		if (updateScroll) {
			this.list.setScrollState(this.screen.game.crowdState.awardHistory.size,
					this.pageSize, this.offset);
		}
	}

	@Override
	public void needsRedraw() {
		// Only resets to the first page; the rows keep their content until refresh2 runs again.
		this.offset = 0;
	}

	@Override
	public void touchDragged(int amount, float x, float y) {
		if (this.frame.tapAt(x, y)) {
			// A positive amount scrolls forward, and zero or a negative amount scrolls back, but
			// only when frame.tapAt(x, y) is true.
			if (amount > 0) {
				this.list.stepForward();
			} else {
				this.list.stepBack();
			}
		}

	}

	@Override
	public void refresh(boolean changed) {
		super.refresh(changed);
		float f1 = this.height * 0.025F;
		this.frame.layout(this.image.x + f1, this.image.y + f1,
				this.image.width - 2.0F * f1, this.caption.y - this.image.y - f1,
				this.textureOffsetX, this.textureOffsetY, this.image.height * 0.05F);
		f1 = this.frame.height * 0.02F;
		float mar = this.frame.height * 0.01F;
		// For a frame 500 high the inset is 10, the row gap 5 and the scroll bar 50 wide, placed
		// 60 in from the frame's right edge and 480 tall.
		float scrollBarWidth = this.frame.height * 0.1F;
		this.list.layout(this.frame.getRight() - f1 - scrollBarWidth,
				this.frame.y + f1, scrollBarWidth, this.frame.height - 2.0F * f1,
				this.textureOffsetX, this.textureOffsetY, scrollBarWidth * 0.2F);
		Margins cell = GameUtil.layoutGrid(
				this.list.x - this.frame.x - f1 - mar,
				this.frame.height - 2.0F * f1, this.frame.x + f1,
				this.frame.y + f1, 1, this.rows.size, 0.0F, mar, mar, 0.0F, true,
				false, 0.0F, 0.0F);
		this.emptyLabel.setBounds(this.frame.x, this.frame.y, this.frame.width,
				this.frame.height, this.textureOffsetX, this.textureOffsetY, 0.0F);

		for (int i = 0; i < this.rows.size; ++i) {
			((AwardRow) this.rows.get(i)).layout(cell.right, cell.top
					- cell.height * (float) i, cell.left, cell.bottom,
					this.textureOffsetX, this.textureOffsetY, cell.bottom * 0.2F);
		}

	}

	@Override
	public void layoutChildren() {
		this.refresh2(true);
	}
}
