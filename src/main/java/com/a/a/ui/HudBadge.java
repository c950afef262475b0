/*
 * A badge of two layered images belonging to a BonusScreen, sized from the owner's contentHeight
 * rather than from layout's width and height; visible gates both draw methods.
 */
package com.a.a.ui;

import com.a.a.widget.ImageWidget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class HudBadge
{
	ImageWidget front, back;
	boolean visible;

	final BonusScreen owner;

	public HudBadge(BonusScreen owner)
	{
		this.owner = owner;

		front = new ImageWidget(owner.game, owner.game.assets.frontBadgeTexture, owner.game.assets.defaultTint);
		back = new ImageWidget(owner.game, owner.game.assets.backBadgeTexture, owner.game.assets.defaultTint);

		back.setAlpha(0.85f);
	}

	public void layout(float x, float y, float width, float height)
	{
		// The back image is 95% of contentHeight tall and 95% of that wide, offset so that (x, y)
		// lands near its bottom centre; contentHeight 100 gives 95 by 90.25.
		back.height = owner.contentHeight * 0.95f;
		back.width = back.height * 0.95f;
		back.setOffset(back.width / 2f, back.height * 0.96f);
		back.x = x;
		back.y = y;

		front.setMaxSize(owner.contentHeight, owner.contentHeight * 0.025f);
		front.setCenter(x, y);
	}

	public void drawFront(SpriteBatch batch)
	{
		if (visible)
			back.draw(batch);
	}

	public void drawBack(SpriteBatch batch)
	{
		if (visible)
			front.draw(batch);
	}
}
