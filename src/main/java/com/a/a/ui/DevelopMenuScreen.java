/*
 * Shows a panel of five ProductCategoryView rows under four column headers, with an info line at
 * the bottom saying why development is blocked. pointerMoved lays out the panel and shadow, then
 * the rows through GameUtil.layoutGrid, and then places the headers over the cells of the first
 * row, so the rows must be laid out before the headers. updateActors pushes the shared fade value
 * into every widget. reset refreshes the row labels and the info text through dismissIfAllowed.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class DevelopMenuScreen extends FadingScreen {
	ComposedWidget panel;
	ComposedWidget shadow;
	Array<ProductCategoryView> tiers;
	ComposedWidget rowPanel;
	ScrollingLabel infoLabel;
	ScrollingLabel categoryLabel;
	ScrollingLabel tier1Label;
	ScrollingLabel tier2Label;
	ScrollingLabel tier3Label;

	public DevelopMenuScreen(final Game game_) {
		game = game_;
		active = true;
		enabled = false;
		panel = new ComposedWidget(10, game);
		shadow = new ComposedWidget(19, game);
		shadow.setTint(game.assets.shadowColor);
		shadow.applyFlags(true, false);
		tiers = new Array<ProductCategoryView>();

		// Each view gets its position, 0 to 4, as its index argument. Later code reads view 0 as
		// the top row, and this count fixes how many grid rows there are.
		for (int i = 0; i < 5; ++i) {
			tiers.add(new ProductCategoryView(this, i));
		}

		rowPanel = new ComposedWidget(10, game);
		infoLabel = new ScrollingLabel(game, game.fontCache.menuFont, game.assets.infoTextColor, 0, 0.5f, 1, 0);
		categoryLabel = new ScrollingLabel(game, game.fontCache.headerFont, game.assets.defaultColor, 19, 0.4f, 1, 0);
		tier1Label = new ScrollingLabel(game, game.fontCache.headerFont, game.assets.defaultColor, 19, 0.4f, 1, 0);
		tier2Label = new ScrollingLabel(game, game.fontCache.headerFont, game.assets.defaultColor, 19, 0.4f, 1, 0);
		tier3Label = new ScrollingLabel(game, game.fontCache.headerFont, game.assets.defaultColor, 19, 0.4f, 1, 0);
		categoryLabel.frame.applyFlags(true, false);
		tier1Label.frame.applyFlags(true, false);
		tier2Label.frame.applyFlags(true, false);
		tier3Label.frame.applyFlags(true, false);
		categoryLabel.frame.setAlpha(1.0F);
		tier1Label.frame.setAlpha(1.0F);
		tier2Label.frame.setAlpha(1.0F);
		tier3Label.frame.setAlpha(1.0F);
		// The four header frames and the panel shadow are all tinted from the same
		// game.assets.shadowColor array.
		final float[] frameTint = game.assets.shadowColor;
		categoryLabel.frame.setTint(frameTint);
		tier1Label.frame.setTint(frameTint);
		tier2Label.frame.setTint(frameTint);
		tier3Label.frame.setTint(frameTint);
		categoryLabel.setText("CATEGORY");
		tier1Label.setText("TIER 1");
		tier2Label.setText("TIER 2");
		tier3Label.setText("TIER 3");
		setFrame(true);
	}

	@Override
	public void keyTyped(final char c0) {
	}

	@Override
	public void update(final float delta) {
		super.update(delta);
	}

	@Override
	public void keyUp(final int keycode) {
	}

	@Override
	public void pointerMoved(final float screenWidth, final float screenHeight) {
		// The panel is 95% of the viewport height and at most 1.4 times that wide, also capped at
		// 98% of the screen width. With a 1920-wide screen and a 1080-high viewport, h is 1026 and
		// w is min(1881.6, 1436.4) = 1436.4, centred on both axes.
		final float h = game.viewport.height * 0.95f;
		float w = Math.min(screenWidth * 0.98f, h * 1.4f);
		float r = screenHeight * 0.035f;
		panel.layout(screenWidth / 2.0f - w / 2.0f, game.viewport.height / 2.0f - h / 2.0f, w, h, screenWidth, screenHeight, r);
		float pad = 0.01f * screenHeight;
		final float labelPad = h * 0.015f;
		shadow.layout(panel.x - pad, panel.y - pad, w + pad * 2.0f, h + pad * 2.0f, screenWidth, screenHeight, r);
		// header is the top strip (9% of panel height) kept for the column labels. width, despite
		// its name, is the bottom strip (10% of h) used by infoLabel. rowPanel fills the space
		// between them, inset by labelPad on each side.
		final float header = panel.height * 0.09f;
		final float width = h * 0.1f;
		pad = panel.height * 0.01f;
		infoLabel.layout(panel.x, panel.y + pad, panel.width, width - pad, screenWidth, screenHeight, r);
		rowPanel.layout(panel.x + labelPad, panel.y + width, panel.width - labelPad * 2.0f, panel.height - width - header, screenWidth, screenHeight, panel.height * 0.1f);
		// One column of tiers.size cells. View k is placed k row steps below margins.startY.
		final Margins margins = GameUtil.layoutGrid(rowPanel.width, rowPanel.height, rowPanel.x, rowPanel.y, 1, tiers.size, 0.0f, 0.0f, labelPad, 0.0f, false, false, 0.0f, 0.0f);

		for (int k = 0; k < tiers.size; ++k) {
			final ProductCategoryView product = tiers.get(k);
			product.layout(margins.startX, margins.startY - margins.rowStep * k, margins.cellWidth, margins.cellHeight, screenWidth, screenHeight);
		}

		// Column headers sit above the first row, centred on its cells.
		final float advance = header * 0.7f;
		pad = header * 0.1f;
		// Centres a label of height advance inside the header strip. With header 90, advance is 63
		// and y is top minus 76.5, so the label spans from 76.5 to 13.5 below the top, centred 45
		// below it.
		float y = panel.getTop() - header / 2.0f - advance * 0.5f;
		// The headers take their positions from view 0's laid-out widgets, so this needs the row
		// loop above to have run and view 0 to have at least three rows.
		final ProductCategoryView categoryDetails = tiers.get(0);
		r = advance * 0.35f;
		w = categoryDetails.developButton.width - pad * 2.0f;
		categoryLabel.layout(categoryDetails.developButton.getCenterX() - w / 2.0f, y, w, advance, screenWidth, screenHeight, r);
		// tier2Label and tier3Label reuse row 0's width, so they line up with their cells only
		// while all three slot panels share one width.
		w = categoryDetails.rows.get(0).panel.width - pad * 2.0f;
		tier1Label.layout(categoryDetails.rows.get(0).panel.getCenterX() - w / 2.0f, y, w, advance, screenWidth, screenHeight, r);
		tier2Label.layout(categoryDetails.rows.get(1).panel.getCenterX() - w / 2.0f, y, w, advance, screenWidth, screenHeight, r);
		tier3Label.layout(categoryDetails.rows.get(2).panel.getCenterX() - w / 2.0f, y, w, advance, screenWidth, screenHeight, r);
		layoutBorders(panel, screenWidth, screenHeight);
	}

	@Override
	public void touchDragged(final int screenX, final float screenY, final float pressure) {
	}

	@Override
	public void drawChildren(final SpriteBatch batch) {
		shadow.draw(batch);
		panel.draw(batch);

		for (final ProductCategoryView category : tiers) {
			category.draw(batch);
		}

		categoryLabel.draw(batch);
		tier1Label.draw(batch);
		tier2Label.draw(batch);
		tier3Label.draw(batch);
		infoLabel.draw(batch);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void reset() {
		super.reset();
		dismissIfAllowed();
	}

	@Override
	public void load() {
		super.load();
	}

	@Override
	public void updateActors() {
		// advance is called on every updateActors pass while fade is at least 1, not only on the
		// first one.
		if (fade >= 1.0f) {
			game.tutorialState.advance();
		}

		panel.setParentAlpha(fade);
		shadow.setParentAlpha(fade);

		for (final ProductCategoryView category : tiers) {
			category.setAlpha(fade);
		}

		categoryLabel.setParentAlpha(fade);
		tier1Label.setParentAlpha(fade);
		tier2Label.setParentAlpha(fade);
		tier3Label.setParentAlpha(fade);
		infoLabel.setParentAlpha(fade);
	}

	/**
	 * Refreshes every category's labels, then shows at most one blocking message. The checks run
	 * in order: a product already in development, then rehearsalRoomLevel below 2, then no
	 * hasMembers. With 3 days left, the first message ends "It will be ready in 3 day(s)."
	 */
	public void dismissIfAllowed() {
		for (final ProductCategoryView category : tiers) {
			category.refreshLabels();
		}

		// The label is hidden by default, so it stays hidden when none of the three conditions
		// holds.
		infoLabel.visible = false;

		if (game.crowdState.merchInDevelopment) {
			infoLabel.visible = true;
			infoLabel.setText(String.format("A new product is under development.\r\nIt will be ready in %d day(s).",
					Integer.valueOf(game.crowdState.merchDevDaysLeft)));
		} else if (game.bandState.rehearsalRoomLevel < 2) {
			infoLabel.visible = true;
			infoLabel.setText("You need to own a lvl 3 rehearsal room to develop tier 2 products");
		} else if (!game.bandState.hasMembers) {
			infoLabel.visible = true;
			infoLabel.setText("You need to own a record label to develop tier 3 products");
		}
	}
}
