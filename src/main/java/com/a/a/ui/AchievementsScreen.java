/*
 * Shows a fixed window of achievement rows over the game's achievement strings, icons and unlocked
 * flags, with a header, a scroll bar, a back button and a summary line. reset sets the offset to
 * zero, builds the summary text and calls refresh, which refills the rows starting at
 * scrollOffset. Drag input and the scroll bar listener both move that offset. pointerMoved derives
 * every bound from the screen size, and updateActors pushes the inherited fade into each widget.
 */
package com.a.a.ui;

import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

public class AchievementsScreen extends FadingScreen {

	// Controls
	ScrollBar scrollBar;
	Card backButton;

	ComposedWidget listPanel;
	ComposedWidget footerPanel;
	ScrollingLabel headerLabel;
	ScrollingLabel summaryLabel;

	Array<AchievementRow> rows;
	/**
	 * Sets how many rows exist and are shown. The rows array is built with this many entries, and
	 * refresh and pointerMoved index rows up to it.
	 */
	int rowCount = 5;

	// Parameters
	int scrollOffset = 0;

	/**
	 * A screen listing all the achievements in the game.
	 * 
	 * @param owner
	 */
	public AchievementsScreen(Game owner) {
		enabled = false;
		initialized = true;
		game = owner;
		enabled2 = true;
		dismissable = true;

		summaryLabel = new ScrollingLabel(game, game.fontCache.regularFont, owner.assets.defaultTint, 1, 0.45f, 1, 0);
		headerLabel = new ScrollingLabel(game, game.fontCache.regularFont, owner.assets.defaultTint, 11, 0.5f, 1, 0);
		listPanel = new ComposedWidget(10, owner);
		footerPanel = new ComposedWidget(11, owner);

		// Initialize the fixed labels
		headerLabel.setText("ACHIEVEMENTS");
		headerLabel.initScrollBar();

		// Instantiate the achievement items
		rows = new Array<AchievementRow>();
		for (int i = 0; i < rowCount; i++) {
			rows.add(new AchievementRow(this));
		}

		// Create the scroll bar
		scrollBar = new ScrollBar(false, game.audioMixer, game);
		scrollBar.setContent(listPanel, owner);
		// The scroll bar and back button join inputListeners so they receive input. The bar
		// reports its chosen row through AchievementScrollListener.
		scrollBar.setListener(new AchievementScrollListener(this));
		inputListeners.add(scrollBar);

		// Create other buttons
		backButton = new Card(3, game.audioMixer, owner);
		backButton.setTouchable(true);
		backButton.setFrontTexture(owner.assets.backIcon, 0.9f, 0.9f, false, false, owner.assets.defaultTint);
		backButton.setActionListener(new AchievementBackListener(this));
		inputListeners.add(backButton);
		backButton.drawn = false;

		setFrame(true);
	}

	/**
	 * Hides every row first so rows past the end of the list stay blank, then fills row i with
	 * achievement i + scrollOffset. With 7 achievements and offset 3, rows 0 to 3 show items 3 to
	 * 6 and row 4 stays hidden. The icon, title and unlocked arrays are indexed like the
	 * descriptions, so they must be at least as long. Scroll bar state is pushed only when
	 * updateScroll is set, and scrollTo, driven by the bar itself, passes false.
	 */
	private void refresh(boolean updateScroll) {
		// Hide all the rows, then fill the ones that have an achievement
		for (AchievementRow row : rows) {
			row.hide();
		}
		for (int i = 0; i < rowCount; i++) {
			int index = i + scrollOffset;
			if (index >= game.strings.achievementDescriptions.length)
				break;
			rows.get(i).populate(game.assets.achievementIcons[index], game.strings.achievementTitles[index],
					game.strings.achievementDescriptions[index], game.achievements.achievementUnlocked[index]);

		}
		if (updateScroll) {
			scrollBar.setScrollState(game.strings.achievementDescriptions.length, rowCount, scrollOffset);
		}
	}

	/**
	 * Scrolls the list to the given row.
	 * 
	 * @param item
	 */
	void scrollTo(int item) {
		// The offset is stored with no range check; refresh stops filling rows once the index
		// passes the end of the list.
		scrollOffset = item;
		refresh(false);
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void update(float delta) {
		super.update(delta);
	}

	@Override
	public void pointerMoved(float screenWidth, float screenHeight) {
		float headerHeight = screenHeight * 0.1f;
		float footerHeight = screenHeight * 0.1f;
		float corner = screenHeight * 0.035f;
		float padding = 0.005f * screenHeight;
		float spacing = 0.005f * screenHeight;
		float contentWidth = screenWidth - 2 * padding;

		// Layout the controls
		headerLabel.setBounds(padding, screenHeight - headerHeight - padding, contentWidth, headerHeight, screenWidth, screenHeight, corner);
		footerPanel.layout(padding, padding, contentWidth, footerHeight, screenWidth, screenHeight, corner);
		// The header and footer each take 10% of the height, and the list fills what remains after
		// two paddings and two spacings. A height of 1000 gives 1000 - 100 - 100 - 10 - 10 = 780.
		listPanel.layout(padding, footerPanel.y + footerPanel.height + spacing, contentWidth, screenHeight - headerHeight - footerHeight - 2
				* padding - 2 * spacing, screenWidth, screenHeight, corner);
		float rowPadding = listPanel.height * 0.025f;
		float scrollWidth = screenHeight * 0.08f;
		// The scroll bar hugs the list's right edge, inset by rowPadding on the right, top and
		// bottom.
		scrollBar.layout(listPanel.getRight() - rowPadding - scrollWidth, listPanel.y + rowPadding, scrollWidth, listPanel.height - 2
				* rowPadding, screenWidth, screenHeight, corner);
		// Layout the rows
		float rowWidth = scrollBar.x - listPanel.x - 2 * rowPadding;
		float rowHeight = listPanel.height * 0.01f;
		// A grid of one column and rowCount cells fills the list area left of the scroll bar. Its
		// result supplies each row's x (right), width (left) and height (bottom), and row i sits
		// mr.height * i below mr.top.
		Margins mr = GameUtil.layoutGrid(rowWidth, listPanel.height - 2 * rowPadding, listPanel.x + rowPadding, listPanel.y + rowPadding, 1,
				rowCount, 0, rowHeight, rowHeight, 0, true, false, 0, 0);

		for (int i = rowCount - 1; i >= 0; i--) {
			AchievementRow dr = rows.get(i);
			dr.layout(mr.right, mr.top - mr.height * i, mr.left, mr.bottom);
		}

		// Back button
		float backWidth = footerPanel.height * 0.8f;
		float padding2 = (footerPanel.height - backWidth) / 2;

		// The back button is twice as wide as it is tall and is centred vertically in the footer
		// by padding2.
		backButton.layout(footerPanel.x + padding2, footerPanel.y + padding2, backWidth * 2, backWidth, screenWidth, screenHeight, backWidth * 0.25f);

		// The summary is centred on the footer, which is centred on the screen, and its half-width
		// is the gap to the screen centre. Its left edge therefore lands padding2 to the right of
		// the back button.
		float summaryWidth = (screenWidth / 2 - backButton.getRight() - padding2) * 2;
		float summaryHeight = footerPanel.height * 0.9f;
		summaryLabel.setBounds(footerPanel.x + footerPanel.width / 2 - summaryWidth / 2, footerPanel.y + footerPanel.height / 2 - summaryHeight
				/ 2, summaryWidth, summaryHeight, screenWidth, screenHeight, 0);
		// Layout the borders
		layoutBorders(null, screenWidth, screenHeight);
	}

	@Override
	public void keyDown(int keycode) {
	}

	@Override
	public void touchDragged(int character, float x, float y) {
		// Negative values move the list up one row and all others move it down one. The offset
		// stays within 0 to titles minus rows, so 12 titles and 5 rows allow 0 to 7. refresh(true)
		// keeps the scroll bar in step.
		if (character < 0) {
			if (scrollOffset > 0)
				scrollOffset -= 1;
			refresh(true);
		} else {
			if (scrollOffset < game.strings.achievementTitles.length - rows.size)
				scrollOffset += 1;
			refresh(true);
		}

	}

	@Override
	public void drawChildren(SpriteBatch ba) {
		listPanel.draw(ba);
		footerPanel.draw(ba);
		headerLabel.draw(ba);
		scrollBar.draw(ba);
		summaryLabel.draw(ba);
		for (AchievementRow row : rows) {
			row.draw(ba);
		}
		backButton.draw(ba);
	}

	@Override
	public void keyUp(int arg0) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void reset() {
		super.reset();
		// Reopening the screen always starts the list at the first achievement.
		scrollOffset = 0;
		// Every argument is passed as a string. %% prints a literal percent sign, and \r\n splits
		// the summary into two lines.
		String s = String.format("%s%% of achievements unlocked\r\n%s/%s of extra perk points gained",
				game.achievements.getCompletionPercent() + "", game.achievements.getUnlockedCount() + "",
				game.strings.achievementDescriptions.length + "");
		summaryLabel.setText(s);
		refresh(true);

	}

	@Override
	public void load() {
		super.load();
	}

	@Override
	public void updateActors() {
		// Every child takes the screen's current fade, so the whole screen fades as one.
		listPanel.setParentAlpha(fade);
		footerPanel.setParentAlpha(fade);
		headerLabel.setParentAlpha(fade);
		scrollBar.setParentAlpha(fade);
		summaryLabel.setParentAlpha(fade);
		for (AchievementRow ar : rows) {
			ar.update(fade);
		}
		backButton.setParentAlpha(fade);
	}
}
