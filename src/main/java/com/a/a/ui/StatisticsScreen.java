/*
 * Shows twelve career statistics, such as album sales, best chart results and tour, trivia and
 * interview ratios, as a scrollable list in a fixed pool of twelve BarWidget rows beside a
 * vertical scroll bar. refreshRows sets a cursor to the scroll offset, and each fillRow call shows
 * one entry and advances the cursor. Rows therefore show the entries from the offset onward, and
 * rows past the last entry stay hidden. The cursor and the alternating shade are both fields
 * carried from one fillRow call to the next, so rows must be filled in index order right after
 * refreshRows resets them. StatisticsListener feeds scroll positions to scrollTo, layoutChildren
 * also sets the bar's range, and refresh only positions the widgets.
 */
package com.a.a.ui;

import com.a.a.widget.BarWidget;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Character;
import com.sellero.tycoon.GameUtil;

class StatisticsScreen extends Group {

	final StudioSelectPanel parent;
	ComposedWidget headerPanel;
	ScrollBar scrollPane;
	Array rows;
	int scrollPos;

	int rowCount, visibleRows;
	/**
	 * Index of the next statistic entry to show; refreshRows sets it to scrollPos and each fillRow
	 * advances it by one.
	 */
	int currentRow;
	/**
	 * Shade of the row filled last; true selects altRowRegion.
	 */
	boolean alternate;

	public StatisticsScreen(StudioSelectPanel parent_) {
		parent = parent_;
		rowCount = 12;
		visibleRows = 12;
		addCaptionOfType(parent.game, parent.spacing);
		
		caption.setText("STATISTICS");		
		headerPanel = new ComposedWidget(11, parent.game);
		scrollPane = new ScrollBar(false, parent.game.scrollBarSkin, parent.game);
		scrollPane.setListener(new StatisticsListener(this));
		scrollPane.setContent(headerPanel, parent.game);

		drawables.add(headerPanel);
		drawables.add(scrollPane);
		widgets.add(scrollPane);

		rows = new Array();
		for (int i = 0; i < rowCount; i++) {
			BarWidget row = new BarWidget(parent.game, 8);
			// Each row starts with rowRegion as its overlay, and every fillRow replaces it with
			// one of the two shade regions.
			row.setInnerAlpha(0.5f);
			row.setIconRegion(parent.game.assets.rowIcon);
			row.overlayIcon.setRegion(parent.game.assets.rowRegion);
			rows.add(row);
			
			drawables.add(row);
		}
	}

	void scrollTo(int scrollPos_) {
		scrollPos = scrollPos_;
		refreshRows(false);
	}

	/**
	 * Fills row idx_ with entry currentRow. Every branch breaks at once, so at most one entry is
	 * filled; when currentRow is 12 or more the loop does not run and the row stays hidden.
	 */
	private void fillRow(int idx_) {
		BarWidget row = (BarWidget) rows.get(idx_);
		row.visible = false;
		
		// past the last entry the row still counts for the shading; only the album title row does not
		boolean validRow = true;
		for (int i = currentRow; i < 12; i++) {
			currentRow = i;
			if (i == 0) {
				row.visible = true;
				row.setSecondaryText("ALBUMS SOLD");
				row.setPrimaryText(GameUtil.addThousandsSeparators(parent.game.bandStats.totalAlbumsSold));
				validRow = true;
				break;
			} else if (i == 1) {
				row.visible = true;
				row.setSecondaryText("SONGS MADE");
				row.setPrimaryText(GameUtil.addThousandsSeparatorsInt(parent.game.discography.writeCount));
				validRow = true;
				break;
			} else if (i == 2) {
				row.visible = true;
				row.setSecondaryText("SINGLES RELEASED");
				row.setPrimaryText(GameUtil.addThousandsSeparatorsInt(parent.game.discography.singlesReleased));
				validRow = true;
				break;
			} else if (i == 3) {
				row.visible = true;
				row.setSecondaryText("BEST CHART DEBUT");
				// A best position of zero or below means none yet and shows a dash.
				if (parent.game.bandStats.bestChartPosition > 0) {
					row.setPrimaryText(GameUtil.addThousandsSeparatorsInt(parent.game.bandStats.bestChartPosition));
					validRow = true;
					break;
				} else {
					row.setPrimaryText("-");
					validRow = true;
					break;
				}
			} else if (i == 4) {
				row.visible = true;
				row.setSecondaryText("BEST ONE-WEEK SALE");
				if (parent.game.bandStats.bestFirstWeekSales > 0) {
					row.setPrimaryText(GameUtil.addThousandsSeparatorsInt(parent.game.bandStats.bestFirstWeekSales));
					validRow = true;
					break;
				} else {
					row.setPrimaryText("-");
					validRow = true;
					break;
				}
			} else if (i == 5) {
				row.visible = true;
				row.setSecondaryText("BEST AVG. RATING");
				// A value of -1 or below shows a dash; 0 and above is formatted with the shared
				// numberFormat.
				if (parent.game.career.bestAverageRating > -1) {
					row.setPrimaryText(parent.game.texts.numberFormat.format(parent.game.career.bestAverageRating));
					validRow = true;
					break;
				} else {
					row.setPrimaryText("-");
					validRow = true;
					break;
				}
			} else if (i == 6) {
				row.visible = true;
				row.setSecondaryText("BEST SELLING ALBUM:");
				row.setPrimaryText("");
				validRow = true;
				break;
			} else if (i == 7) {
				row.visible = true;
				// Prefers the first top album, then the album still on the market, and otherwise
				// shows dashes.
				if (parent.game.bandStats.topAlbums.size > 0) {
					Character character = parent.game.bandStats.topAlbums.get(0);
					row.setSecondaryText(character.getTitle());
					row.setPrimaryText(character.getRankText());
				} else {
					if (parent.game.bandStats.hasMarketAlbum()) {
						Character character = parent.game.bandStats.album;
						row.setSecondaryText(character.getTitle());
						row.setPrimaryText(character.getRankText());
					} else {
						row.setSecondaryText("-");
						row.setPrimaryText("-");
					}
				}
				// Because validRow is false, the shade does not flip, so the title row shares the
				// shade of the heading row above it.
				validRow = false;
				break;
			} else if (i == 8) {
				// The percentage is an integer rounded down, and zero weeks gives 0% instead of a
				// division by zero; for example, 3 of 8 gives 300 / 8 = 37.
				int successPercent = 0;
				if (parent.game.touring.weeksPassed > 0) {
					successPercent = parent.game.touring.toursDone * 100 / parent.game.touring.weeksPassed;
				}
				
				row.visible = true;
				row.setSecondaryText("SUCCESSFUL TOURS");
				row.setPrimaryText(GameUtil.addThousandsSeparatorsInt(parent.game.touring.toursDone) + " / "
						+ GameUtil.addThousandsSeparatorsInt(parent.game.touring.weeksPassed) + " ("
						+ successPercent + "%)");
				validRow = true;
				break;
			} else if (i == 9) {
				row.visible = true;
				row.setSecondaryText("DAYS SPENT ON TOUR");
				row.setPrimaryText(GameUtil.addThousandsSeparatorsInt(parent.game.touring.idleTurns));
				validRow = true;
				break;
			} else if (i == 10) {
				int successPercent = 0;
				if (parent.game.progress.triviaQuestions > 0) {
					successPercent = parent.game.progress.triviaCorrect * 100 / parent.game.progress.triviaQuestions;
				}
				
				row.visible = true;
				row.setSecondaryText("CORRECT TRIVIA ANSWERS");
				row.setPrimaryText(GameUtil.addThousandsSeparatorsInt(parent.game.progress.triviaCorrect) + " / "
						+ GameUtil.addThousandsSeparatorsInt(parent.game.progress.triviaQuestions) + " ("
						+ successPercent + "%)");
				validRow = true;
				break;
			} else if (i == 11) {
				int successPercent = 0;
				if (parent.game.progress.interviewAnswers > 0) {
					successPercent = parent.game.progress.interviewSuccesses * 100 / parent.game.progress.interviewAnswers;
				}
				
				row.visible = true;
				row.setSecondaryText("SUCCESSFUL INTERVIEW ANSWERS");
				row.setPrimaryText(GameUtil.addThousandsSeparatorsInt(parent.game.progress.interviewSuccesses) + " / "
						+ GameUtil.addThousandsSeparatorsInt(parent.game.progress.interviewAnswers) + " ("
						+ successPercent + "%)");
				validRow = true;
				break;
			}
		}
		
		if (validRow) {
			// Flips alternate.
			alternate = !alternate ? true : false;
		}
		
		// With scrollPos 0, alternate starts true, so row 0 flips it to false and gets rowRegion,
		// row 1 gets altRowRegion, and rows 6 and 7 share rowRegion.
		if (alternate) {
			row.overlayIcon.setRegion(parent.game.assets.altRowRegion);
		} else {
			row.overlayIcon.setRegion(parent.game.assets.rowRegion);
		}
		// Moves past the entry just shown, so the next call picks the following entry.
		currentRow++;
	}

	/**
	 * Row i shows entry scrollPos plus i; with scrollPos 3, rows 0 to 8 show entries 3 to 11 and
	 * rows 9 to 11 are hidden.
	 */
	private void refreshRows(boolean setupScroll_) {
		alternate = true;
		currentRow = scrollPos;
		for (int i = 0; i < rows.size; i++) {
			fillRow(i);
		}

		if (setupScroll_) {
			// The total is fixed at 12 entries, since every statistic always has a row, unlike the
			// conditional count of the balance sheet.
			scrollPane.setScrollState(12, rowCount, scrollPos);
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
		// Uses the same geometry as the balance sheet: the header's top meets caption.y, and the
		// scroll bar is 10% of the header height wide, inside a 2% margin.
		float spacing = image.height * 0.025f;
		headerPanel.layout(image.x + spacing, image.y + spacing, image.width - spacing * 2,
				caption.y - image.y - spacing, textureOffsetX, textureOffsetY, image.height * 0.05f);
		float margin = headerPanel.height * 0.02f;
		float margin2 = headerPanel.height * 0.01f;
		float barWidth = headerPanel.height * 0.1f;
		scrollPane.layout(headerPanel.getRight() - margin - barWidth, headerPanel.y + margin, barWidth,
				headerPanel.height - margin * 2, textureOffsetX, textureOffsetY, barWidth * 0.2f);

		// The row area runs from the header's left margin to margin2 short of the scroll bar.
		float rowAreaWidth = scrollPane.x - headerPanel.x - margin - margin2;
		Margins grid = GameUtil.layoutGrid(rowAreaWidth, headerPanel.height - margin * 2,
				headerPanel.x + margin, headerPanel.y + margin, 1, rows.size,
				0, margin2, margin2, 0, true, false, 0, 0);
		// Rows stack downward from grid.top, each grid.height below the one before.
		for (int i = 0; i < rows.size; i++) {
			((BarWidget)rows.get(i)).layout(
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
		// Sets the scroll range as well as the rows; scrollTo skips the range.
		refreshRows(true);
	}
	
}
