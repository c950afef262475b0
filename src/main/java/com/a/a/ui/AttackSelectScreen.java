/*
 * Lists one AttackRow per entry of the budget state's skillUnlocked array inside a centred, framed
 * panel under a title. reset reloads each row's name, description and icon, then refreshes its
 * availability through dismissIfAllowed. pointerMoved sizes the panel and stacks the rows in the
 * space below the title. drawChildren draws the frame, panel, title and rows in that order.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

/**
 * The menu where the player picks an attack.
 * 
 */
public class AttackSelectScreen extends FadingScreen {

	// Controls
	ComposedWidget panel;
	/**
	 * Drawn before the panel and laid out framePadding larger on every side, so it shows as a
	 * border behind it.
	 */
	ComposedWidget frame;
	ScrollingLabel titleLabel;
	Array<AttackRow> rows;

	/**
	 * Creates one row for every attack slot.
	 * 
	 * @param owner
	 */
	public AttackSelectScreen(Game owner) {
		game = owner;
		active = false;
		enabled = false;

		panel = new ComposedWidget(10, owner);
		frame = new ComposedWidget(19, owner);
		frame.setTint(owner.assets.secondaryTint);
		frame.applyFlags(true, false);

		// Initialize rows
		rows = new Array<AttackRow>();
		// The row count is fixed by skillUnlocked's length when the screen is built.
		for (int i = 0; i < game.budgetState.skillUnlocked.length; i++) {
			rows.add(new AttackRow(this, i));
		}

		// Control initialization
		titleLabel = new ScrollingLabel(owner, owner.fontCache.titleFont, owner.assets.secondaryTint, 0, 0.5f, 1, 0);
		titleLabel.setText("SELECT ATTACK");
		titleLabel.setAlpha(0.5f);

		setFrame(true);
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

		float panelHeight = screenHeight * 0.9f;
		// The panel is 90% of the screen height and at most 1.2 times as wide as it is tall. A
		// 1000 × 800 screen gives height 720 and width min(900, 864) = 864.
		float panelWidth = Math.min(screenWidth * 0.9f, panelHeight * 1.2f);

		float corner = screenHeight * 0.035f;
		panel.layout(screenWidth / 2 - panelWidth / 2, screenHeight / 2 - panelHeight / 2, panelWidth, panelHeight, screenWidth, screenHeight, corner);
		float framePadding = screenHeight * 0.01f;
		frame.layout(panel.x - framePadding, panel.y - framePadding, panelWidth + 2 * framePadding, panelHeight + framePadding * 2, screenWidth,
				screenHeight, corner);
		float labelWidth = panelWidth * 0.9f;
		float labelHeight = panelHeight * 0.1f;

		titleLabel.setBounds(panel.x + panel.width / 2 - labelWidth / 2, panel.y + panel.height - labelHeight * 1.2f, labelWidth, labelHeight,
				screenWidth, screenHeight, corner);

		// Layout the grid
		float padding = panel.height * 0.025f;
		float rowHeight = panel.height * 0.01f;
		float itemWidth = panel.width;
		float itemHeight = panel.height - labelHeight;
		// One column of rows.size cells fills the panel height minus the title band. Row i is
		// placed mr.height * i below mr.top, and its corner radius is 18% of the height passed to
		// it.
		Margins mr = GameUtil.layoutGrid(itemWidth, itemHeight, panel.x, panel.y, 1, rows.size, padding, rowHeight, rowHeight, 8, true, false, 0, 0);
		for (int i = 0; i < rows.size; i++) {
			AttackRow dr = rows.get(i);
			dr.layout(mr.right, mr.top - mr.height * i, mr.left, mr.bottom, screenWidth, screenHeight, mr.bottom * 0.18f);
		}
		// Layout the borders
		layoutBorders(panel, screenWidth, screenHeight);
	}

	@Override
	public void touchDragged(int arg0, float arg1, float arg2) {
	}

	@Override
	public void drawChildren(SpriteBatch ba) {
		frame.draw(ba);
		panel.draw(ba);
		titleLabel.draw(ba);
		for (AttackRow ad : rows) {
			ad.draw(ba);
		}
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
		// Update the state of the attack cards
		for (AttackRow ad : rows) {
			ad.loadStats();
		}
		// Runs after loadStats so each row's lock state, affordability and costs are refreshed
		// too.
		dismissIfAllowed();

	}

	@Override
	public void load() {
		super.load();
	}

	@Override
	public void updateActors() {
		panel.setParentAlpha(fade);
		frame.setParentAlpha(fade);
		titleLabel.setParentAlpha(fade);
		for (AttackRow ar : rows) {
			ar.update(fade);
		}
	}

	/**
	 * Refreshes the availability state of every row.
	 */
	public void dismissIfAllowed() {
		for (AttackRow row : rows) {
			row.refresh();
		}
	}
}
