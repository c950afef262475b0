/*
 * Shows an icon for the current genre's type with a genre badge centered on it, drawn only while
 * visible is true. refresh pulls the band name and both icons from game state, and layout
 * positions the parts within the given rectangle.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Trait;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

class InfoPanel {
	final GameScreen owner;
	ScrollingLabel label;
	ImageWidget icon;
	ImageWidget badge;
	boolean visible;

	public InfoPanel(final GameScreen outer) {
		owner = outer;
		icon = new ImageWidget(owner.game, owner.game.assets.infoBackground, owner.game.assets.baseTint);
		label = new ScrollingLabel(owner.game,
				owner.game.fonts.largeFont, owner.game.assets.textColor,
				0, 0.5F, 1, 0);
		badge = new ImageWidget(owner.game, owner.game.assets.blankRegion, owner.game.assets.baseTint);
		label.setAlpha(0.5F);
	}

	public void refresh() {
		label.setText(owner.game.bandState.bandName);
		badge.setRegion(owner.game.genres.getIcon());
		icon.setRegion(Trait.getIconRegion(owner.game, owner.game.genres.getCurrentGenre().type));
	}

	public void layout(float x, float y, float width, float height, float ppuX, float ppuY) {
		icon.setLayout(x, y, width, height, ppuX, ppuY, 0);
		// The badge is a square 80% of the panel's smaller side, centered on the icon; a 100 by 60
		// panel gives a 48 by 48 badge.
		float iconSize = Math.min(0.8F * width, 0.8F * height);
		badge.setLayout(icon.getCenterX() - iconSize / 2, icon.getCenterY() - iconSize / 2,
				iconSize, iconSize, ppuX, ppuY, 0F);
		label.setBounds(x, y, width, height, ppuX, ppuY, 0);
	}

	public void draw(SpriteBatch batch) {
		if (visible) {
			icon.draw(batch);
			badge.draw(batch);
		}
	}
}
