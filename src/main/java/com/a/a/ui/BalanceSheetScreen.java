/*
 * Shows a scrollable balance sheet of yearly running costs and the year's income by category,
 * using a fixed pool of twelve EarningsRow widgets beside a vertical scroll bar inside a header
 * panel. The scroll bar reports positions through BalanceSheetListener to scrollTo, which stores
 * the offset and rewrites the rows without changing the bar. layoutChildren rewrites the rows and
 * also resets the bar's range. Each rewrite walks the same ordered list of entries twice, once to
 * count them and once to write them, and skips entries whose feature is absent. Placement and
 * content are separate: refresh only positions the widgets, while updateRows only changes what
 * they show.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;

/**
 * Owns the header panel, the scroll bar and the row pool; parent supplies the game state, the
 * spacing, and the shading and index fields that fillRows writes.
 */
class BalanceSheetScreen extends Group {

	final StudioSelectPanel parent;
	ComposedWidget headerPanel;
	ScrollBar scrollPane;
	/**
	 * Holds exactly rowCount EarningsRow widgets, created once in the constructor; fillRows reuses
	 * them and never adds or removes any.
	 */
	Array rows;
	/**
	 * Number of leading entries skipped when rows are written; scrollTo sets it and needsRedraw
	 * resets it to 0.
	 */
	int scrollPos;

	int rowCount;

	public BalanceSheetScreen(StudioSelectPanel parent_) {
		parent = parent_;
		// Also serves as the visible row count passed to the scroll bar.
		rowCount = 12;
		addCaptionOfType(parent.game, parent.spacing);
		
		caption.setText("BALANCE SHEET");		
		headerPanel = new ComposedWidget(11, parent.game);
		scrollPane = new ScrollBar(false, parent.game.scrollBarSkin, parent.game);
		// The listener routes every scroll-bar action back into scrollTo on this screen.
		scrollPane.setListener(new BalanceSheetListener(this));
		scrollPane.setContent(headerPanel, parent.game);

		drawables.add(headerPanel);
		drawables.add(scrollPane);
		// Only the scroll bar goes into widgets as well as drawables; the header panel and the
		// rows are only drawn.
		widgets.add(scrollPane);
		
		rows = new Array();		
		for (int i = 0; i < rowCount; i++) {
			EarningsRow row = new EarningsRow(parent);
			rows.add(row);
			drawables.add(row);
		}
	}

	/**
	 * Does not call setScrollState, so the bar keeps the range computed by the last
	 * layoutChildren.
	 */
	void scrollTo(int scrollPos_) {
		scrollPos = scrollPos_;
		updateRows(false);
	}

	/**
	 * Walks entry indices 0 to 29 in a fixed order, but only 0 to 20 have a branch. It returns how
	 * many entries apply to the current game state. Entries 0, 1, 7, 8, 9 to 15, 19 and 20 always
	 * count, so the result is 13 plus one for each of the eight conditional entries present, which
	 * gives 13 to 21.
	 */
	private int fillRows(boolean countOnly_) {
		for (EarningsRow row : (Iterable<EarningsRow>) rows) {
			// Every row is hidden first, so rows not rewritten in this pass stay hidden instead of
			// showing stale text.
			row.hide();
		}

		// Shading starts at true and each cost line flips it, so the first cost line sees false;
		// the caption and the totals leave it unchanged.
		parent.alternateShade = true;
		parent.dragIndex = 0;
		int rowsUsed = 0;

		// The loop also stops once parent.dragIndex reaches rows.size.
		for (int i = 0; i < 30 && parent.dragIndex < rows.size; i++) {
			EarningsRow row = (EarningsRow) rows.get(parent.dragIndex);
			// An entry is written only on the real pass, and only once rowsUsed has reached
			// scrollPos. With scrollPos 2, the cost caption and artist salaries are counted but
			// not written, and writing starts at the next present entry.
			boolean visible = !countOnly_ && rowsUsed >= scrollPos;
			
			if (i == 0) {
				if (visible) {
					row.setMessage("RUNNING COSTS / YEAR (DUE ON 15.2.)");
				}
				rowsUsed++;
			} else if (i == 1) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("ARTIST SALARIES", -parent.game.bandStats.memberExpenses, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 2 && parent.game.bandStats.tierExpense > 0) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("REHEARSAL ROOM", -parent.game.bandStats.tierExpense, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 3 && parent.game.bandStats.hqExpense > 0) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("ROAD CREW", -parent.game.bandStats.hqExpense, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 4 && parent.game.bandState.hasFanclub) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("FAN CLUB", -parent.game.bandStats.managerExpense, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 5 && parent.game.bandState.hasPrManager) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("PR MANAGER", -parent.game.bandStats.publicistExpense, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 6 && parent.game.bandState.officialWebsite) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("WEBSITE", -parent.game.bandStats.accountantExpense, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 7) {
				if (visible) {
					row.setEntry("TOTAL", -parent.game.bandStats.totalExpenses, true);
					row.highlight();
				}
				rowsUsed++;
			} else if (i == 8) {
				if (visible) {
					row.setMessage("INCOME & OUTCOME THIS YEAR");
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 9) {
				// The income section restarts shading from false instead of continuing from the
				// cost rows. The year's amounts are Band3's addMoney tallies (Band3.addStat) by
				// category: 5 album sales, 4 tours, 9 recording, 10 merchandise, 6 items, 7 training,
				// 8 hiring, 3 sponsor, 1 studio, 2 label, 0 misc.
				parent.alternateShade = false;
				if (visible) {
					row.setEntry("ALBUM SALES & ROYALTIES", parent.game.bandState.mediaAppearances, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 10) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("TOURS", parent.game.bandState.tourStops, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 11) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("RECORDING, MARKETING ETC.", parent.game.bandState.chartRank, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 12) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("MERCHANDIZE", parent.game.bandState.bonusIncome, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 13) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("BOUGHT ITEMS", parent.game.bandState.radioPlays, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 14) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("ARTIST TRAINING", parent.game.bandState.fansGained, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 15) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("HIRING COSTS", parent.game.bandState.merchSales, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 16 && (parent.game.bandState.tourCount > 0 || parent.game.bandState.sponsorActive)) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("SPONSOR", parent.game.bandState.tourCount, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 17 && parent.game.bandState.hasHomeStudio()) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("STUDIO", parent.game.bandState.albumSales, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 18 && parent.game.progress.hasLabel) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("LABEL", parent.game.bandState.concertCount, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 19) {
				parent.alternateShade = !parent.alternateShade;
				if (visible) {
					row.setEntry("MISC.", parent.game.bandState.singlesSold, false);
					row.applyState();
				}
				rowsUsed++;
			} else if (i == 20) {
				if (visible) {
					// Adds all eleven income fields shown in this section, including the sponsor,
					// studio and label amounts even when their rows are skipped; the sum is
					// computed only when the row is visible.
					int income = parent.game.bandState.mediaAppearances + parent.game.bandState.tourStops + parent.game.bandState.chartRank
							+ parent.game.bandState.radioPlays + parent.game.bandState.fansGained + parent.game.bandState.merchSales
							+ parent.game.bandState.tourCount + parent.game.bandState.albumSales + parent.game.bandState.concertCount
							+ parent.game.bandState.singlesSold + parent.game.bandState.bonusIncome;
					row.setEntry("TOTAL", income, true);
					row.highlight();
				}
				rowsUsed++;
			}
		}

		// With scrollPos 0 and no optional entry this returns 13, which is more than the 12 rows
		// in the pool.
		return rowsUsed;
	}

	/**
	 * Both passes hide and rewrite the rows, so what is visible comes from the second pass; the
	 * first pass's count reaches the scroll bar only when setupScroll_ is true.
	 */
	private void updateRows(boolean setupScroll_) {
		// the first pass only counts the rows for the scroll bar
		int rowsUsed = fillRows(true);
		fillRows(false);
		if (setupScroll_) {
			// Passes the total entry count, the twelve-row window and the current offset, so the
			// bar's range follows which optional entries exist.
			scrollPane.setScrollState(rowsUsed, rowCount, scrollPos);
		}
	}

	@Override
	public void needsRedraw() {
		// Only resets the offset; the rows change on the next layoutChildren or scrollTo.
		scrollPos = 0;
	}

	@Override
	public void touchDragged(int counter_, float x_, float y_) {
		// Steps the bar only when headerPanel.tapAt accepts the point; a positive counter steps
		// forward, and zero or a negative counter steps back.
		if (headerPanel.tapAt(x_, y_)) {
			if (counter_ > 0) {
				scrollPane.stepForward();
			} else {
				scrollPane.stepBack();
			}
		}
	}

	@Override
	public void refresh(boolean fadeIn_) {
		super.refresh(fadeIn_);
		// All sizes scale with the image height; for a 400-unit image, spacing is 10 and the
		// header's last layout argument is 20.
		float spacing = image.height * 0.025f;
		// The header is inset by spacing on the left, right and bottom, and its top ends at
		// caption.y, because its y plus its height equals caption.y.
		headerPanel.layout(image.x + spacing, image.y + spacing, image.width - spacing * 2,
				caption.y - image.y - spacing, textureOffsetX, textureOffsetY, image.height * 0.05f);
		// For a 400-unit header, margin is 8, margin2 is 4 and the bar width is 40, so the bar
		// sits 48 units left of the header's right edge and is inset 8 at the top and bottom.
		float margin = headerPanel.height * 0.02f;
		float margin2 = headerPanel.height * 0.01f;
		float barWidth = headerPanel.height * 0.1f;
		scrollPane.layout(headerPanel.getRight() - margin - barWidth, headerPanel.y + margin, barWidth,
				headerPanel.height - margin * 2, textureOffsetX, textureOffsetY, barWidth * 0.2f);

		// The row area runs from the header's left margin to margin2 short of the scroll bar.
		float rowAreaWidth = scrollPane.x - headerPanel.x - margin - margin2;
		// Lays out one column of rows.size cells inside the vertical margins.
		Margins grid = GameUtil.layoutGrid(rowAreaWidth, headerPanel.height - margin * 2,
				headerPanel.x + margin, headerPanel.y + margin, 1, rows.size,
				0, margin2, margin2, 0, true, false, 0, 0);
		// Rows stack downward from grid.top, each grid.height below the one before, and all share
		// the other grid values.
		for (int i = 0; i < rows.size; i++) {
			((EarningsRow)rows.get(i)).layout(
					grid.right,
					grid.top - grid.height * i,
					grid.left,
					grid.bottom,
					textureOffsetX, textureOffsetY,
					grid.bottom * 0.2f);
		}
	}

	@Override
	public void layoutChildren() {
		// Recounts the entries as well as rewriting the rows, so the scroll range is refreshed
		// here and not in scrollTo.
		updateRows(true);
	}
	
}
