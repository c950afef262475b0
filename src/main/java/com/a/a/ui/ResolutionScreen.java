/*
 * Lists the selectable screen modes ten rows at a time and applies the chosen one through libGDX's
 * Gdx.graphics. reset calls reloadResolutions, which builds resolutions from the game's display
 * modes. refreshRows copies entries offset to offset+9 into the rows, and the scroll bar, drags
 * and applyResolution all go through it. pointerMoved lays out the panel, title, back icon, scroll
 * bar and row grid from the window size.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Screen;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class ResolutionScreen extends FadingScreen {
	Array<ResolutionRow> rows;
	ComposedWidget background, frame, listArea;
	com.a.a.widget.ScrollBar optionList;
	ScrollingLabel title;
	ImageWidget backButton;
	Array<Screen> resolutions;
	int offset;

	public ResolutionScreen(Game game) {
		this.game = game;
		initialized = true;
		listArea = new ComposedWidget(32, game);
		resolutions = new Array<Screen>();
		active = false;
		background = new ComposedWidget(10, game);
		frame = new ComposedWidget(19, game);
		frame.setTint(game.assets.defaultColor);
		frame.applyFlags(true, false);
		rows = new Array<ResolutionRow>();

		for (int i = 0; i < 10; i++) {
			ResolutionRow row = new ResolutionRow(this);
			rows.add(row);
		}

		optionList = new ScrollBar(false, game.audioMixer, game);
		optionList.setListener(new ResolutionListener(this));

		inputListeners.add(optionList);

		title = new ScrollingLabel(game, game.fontCache.titleFont, game.assets.defaultColor, 0, .43f, 8, 0);
		title.setText(": OPTIMAL SCREEN SIZE");
		title.setAlpha(0.5f);
		backButton = new ImageWidget(game, game.assets.iconRegion, game.assets.whiteTint);
		setFrame(true);
	}

	void setOffset(int offset) {
		this.offset = offset;
		// Called from the scroll bar, so the bar's own scroll state is not sent back to it.
		refreshRows(false);
	}

	private void refreshRows(boolean fade) {
		for (ResolutionRow r : rows) {
			r.deactivate();
		}

		// Example: 12 entries at offset 4 fill rows 0–7 with entries 4–11; rows 8 and 9 stay
		// deactivated and are not drawn.
		for (int i = 0; i < rows.size; i++) {
			if (offset + i < resolutions.size) {
				Screen resolution = resolutions.get(offset + i);
				rows.get(i).setResolution(resolution.width, resolution.height, resolution.fullscreen,
						resolution.letterbox);
			}
		}

		if (fade) {
			optionList.setScrollState(resolutions.size, rows.size, offset);
		}
	}

	@Override
	public void keyTyped(char character) {
	}

	@Override
	public void update(float delta) {
		super.update(delta);
	}

	@Override
	public void pointerMoved(float width, float height) {
		// Example at 1920×1080: the panel is 1166.4×972, because 1.2× its height is less than 90%
		// of 1920. The title area is 933.12×97.2 and the back icon is 68.04 px.
		float mainAreaHeight = 0.9f * height;
		float mainAreaWidth = Math.min(0.9f * width, 1.2f * mainAreaHeight);
		float margin = height * 0.035f;

		background.layout(width / 2f - mainAreaWidth / 2f, height / 2f - mainAreaHeight / 2f, mainAreaWidth,
				mainAreaHeight, width, height, margin);

		float frameSize = 0.01f * height;

		frame.layout(background.x - frameSize, background.y - frameSize, mainAreaWidth + frameSize * 2f,
				mainAreaHeight + frameSize * 2f, width, height, margin);

		float titleWidth = mainAreaWidth * 0.8f;
		float titleHeight = mainAreaHeight * 0.1f;
		float backButtonSize = titleHeight * 0.7f;

		// The back icon sits at the left of the centred title area and the title starts at its
		// right edge, so the two share titleWidth.
		backButton.setLayout(background.x + background.width / 2f - titleWidth / 2f,
				background.y + background.height - titleHeight * 0.6f - backButtonSize / 2f, backButtonSize,
				backButtonSize, width, height, margin);
		title.setBounds(backButton.getRight(), background.y + background.height - titleHeight * 1.2f,
				titleWidth - backButtonSize, titleHeight, width, height, margin);

		float scrollPadding = background.height * 0.02f;
		// The scroll bar spans the panel height below the title, minus padding at the top and
		// bottom; its width is a tenth of that height.
		float scrollbarHeight = background.height - titleHeight - scrollPadding * 2f;
		float scrollbarWidth = scrollbarHeight * 0.1f;
		optionList.layout(background.getRight() - scrollbarWidth - scrollPadding, background.y + scrollPadding,
				scrollbarWidth, scrollbarHeight, width, height, margin);
		listArea.layout(background.x + scrollPadding, background.y + scrollPadding,
				optionList.x - background.x - scrollPadding * 2f, scrollbarHeight, width, height, margin);

		float paddingX = listArea.height * 0.025f;
		float paddingY = listArea.height * 0.01f;

		Margins grid = GameUtil.layoutGrid(listArea.width, listArea.height, listArea.x, listArea.y, 1, rows.size,
				paddingX, paddingY, paddingY, 0, true, false, 0, 0);

		for (int i = 0; i < rows.size; i++) {
			ResolutionRow row = rows.get(i);

			// The arguments read grid.right as x, grid.left as width and grid.bottom as height;
			// each row steps down by grid.height.
			row.layout(grid.right, grid.top - grid.height * i, grid.left, grid.bottom, width, height,
					grid.bottom * 0.25f);
		}

		layoutBorders(background, width, height);
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
		// A negative pointer scrolls back and any other value scrolls forward; offset stays within
		// 0 to resolutions.size − 10.
		if (pointer < 0) {
			if (offset > 0) {
				offset--;
			}
			refreshRows(true);
		} else {
			if (resolutions.size - rows.size > offset) {
				offset++;
			}
			refreshRows(true);
		}
	}

	public void applyResolution(int width, int height, boolean fitToScreen, boolean letterbox) {
		// Fullscreen switches to the display mode from game.getScreenSize(), so width and height
		// are only stored; windowed mode uses them directly.
		game.tutorialPending = letterbox;

		if (fitToScreen) {
			Gdx.graphics.setFullscreenMode(game.getScreenSize());
		} else {
			Gdx.graphics.setWindowedMode(width, height);
		}

		// ResolutionRow compares these fields to find the current entry, so they are set before
		// refreshRows locks that row.
		game.fitToScreen = fitToScreen;
		game.windowWidth = width;
		game.windowHeight = height;

		game.screenManager.refreshLayout();
		refreshRows(true);
	}

	@Override
	public void drawChildren(SpriteBatch batch) {
		frame.draw(batch);
		background.draw(batch);
		title.draw(batch);
		backButton.draw(batch);
		listArea.draw(batch);

		for (ResolutionRow r : rows) {
			r.draw(batch);
		}

		optionList.draw(batch);
	}

	/**
	 * Matches on width and height only, so display modes that differ in other fields, such as
	 * refresh rate, are counted once.
	 */
	public boolean containsResolution(int width, int height) {
		boolean found = false;

		for (int i = 0; i < resolutions.size; i++) {
			Screen r = resolutions.get(i);

			if (r.width == width && r.height == height) {
				found = true;
				break;
			}
		}

		return found;
	}

	@Override
	public void keyUp(int keycode) {
	}

	@Override
	public void dispose() {

	}

	@Override
	public void reset() {
		super.reset();
		reloadResolutions();
	}

	@Override
	public void load() {
		super.load();
	}

	@Override
	public void updateActors() {
		listArea.setParentAlpha(fade);
		optionList.setParentAlpha(fade);
		background.setParentAlpha(fade);
		frame.setParentAlpha(fade);
		title.setParentAlpha(fade);
		backButton.setParentAlpha(fade);

		for (ResolutionRow row : rows) {
			row.fade(fade);
		}
	}

	public void reloadResolutions() {
		offset = 0;
		resolutions.clear();
		// Builds the windowed entries from every display mode except the current screen size, with
		// each size appearing once.
		Graphics.DisplayMode[] sizes = game.getScreenSizes();
		Graphics.DisplayMode currentSize = game.getScreenSize();

		for (int i = 0; i < sizes.length; i++) {
			Graphics.DisplayMode size = sizes[i];
			boolean insertAsc = false;

			if ((currentSize.width != size.width || currentSize.height != size.height)
					&& !containsResolution(size.width, size.height)) {
				Screen r = new Screen(size.width, size.height, false, false);

				// Keep the list ordered by height, then width, largest first
				for (int j = 0; j < resolutions.size; j++) {
					Screen entry = resolutions.get(j);

					// Example: with 1920×1080 and 1280×720 already listed, 1600×900 fails this
					// test at index 0 and is inserted at index 1, before 1280×720.
					if (r.height > entry.height) {
						resolutions.insert(j, r);
						insertAsc = true;
						break;
					}

					if (r.height == entry.height && r.width > entry.width) {
						resolutions.insert(j, r);
						insertAsc = true;
						break;
					}
				}

				// No smaller entry was found, so the size goes at the end.
				if (!insertAsc) {
					resolutions.add(r);
				}
			}
		}

		boolean addLetterbox = true;
		Graphics.DisplayMode windowSize = game.getScreenSize();

		// 1920×1080 gives 1.78 and gets no letterbox entry; 1920×1200 gives 1.6 and gets one.
		float aspectRatio = (float) windowSize.width / windowSize.height;

		// No letterbox entry when the screen already has the target aspect ratio
		if (aspectRatio < 1.80f && aspectRatio > 1.75f) {
			addLetterbox = false;
		}

		if (addLetterbox) {
			resolutions.insert(0, new Screen(currentSize.width, currentSize.height, true, true));
		}

		Screen r = new Screen(currentSize.width, currentSize.height, true, false);

		// This entry is inserted at index 0 after the letterbox entry, so the final order is
		// current-size fullscreen, then letterbox if added, then windowed sizes from largest to
		// smallest.
		resolutions.insert(0, r);
		refreshRows(true);
	}
}
