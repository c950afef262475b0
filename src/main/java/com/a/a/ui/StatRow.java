/*
 * One panel of the stats screen: a tinted background with a title, a badge icon, a name label, a
 * rank icon with its number, a medal and a SCORE caption. The index given at construction (0 to 3)
 * fixes the title, tint and badge. setEntry later fills in the name and rank, and fade sets the
 * alpha of the rank and text parts. layout derives every position from the row's own box and
 * places later parts relative to ones already placed, so its order matters.
 */
package com.a.a.ui;

import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class StatRow 
{
	ComposedWidget background;
	ScrollingLabel titleLabel, nameLabel, countLabel, scoreLabel;
	ImageWidget icon, rankIcon, medal, frame;

	final StatsScreen screen;

	public StatRow(StatsScreen screen, int index)
	{
		this.screen = screen;

		background = new ComposedWidget(20, screen.game);
		background.setOutlineTint(screen.game.assets.defaultTint);
		background.secondaryPart.setAlpha(0.5f);

		frame = new ImageWidget(screen.game, screen.game.assets.slotFrame, screen.game.assets.defaultTint);
		frame.setAlpha(0.35f);

		titleLabel = new ScrollingLabel(screen.game, screen.game.fontCache.mainFont, screen.game.assets.defaultTint, 
				19, 0.6f, 1, 0);
		titleLabel.setMaxLines(1);
		titleLabel.frame.setTint(screen.game.assets.lightTint);

		icon = new ImageWidget(screen.game, screen.game.assets.plainTexture, screen.game.assets.defaultTint);

		// An index outside 0 to 3 leaves the title text unset and keeps the background's and
		// icon's construction tint and texture.
		switch (index)
		{
			case 0:
				background.setTint(screen.game.assets.karrengTint);

				titleLabel.setText("KARRENG!");
				icon.setRegion(screen.game.assets.karrengBadge);
				break;
			case 1:
				background.setTint(screen.game.assets.basicRockTint);

				titleLabel.setText("BASIC ROCK");
				icon.setRegion(screen.game.assets.basicRockBadge);
				break;
			case 2:
				background.setTint(screen.game.assets.stoneTint);

				titleLabel.setText("STONE IN MOTION");
				icon.setRegion(screen.game.assets.stoneBadge);
				break;
			case 3:
				background.setTint(screen.game.assets.magazineTint);

				titleLabel.setText("HIT MAGAZINE");
				icon.setRegion(screen.game.assets.magazineBadge);
				break;
		}

		nameLabel = new ScrollingLabel(screen.game, screen.game.fontCache.mainFont, screen.game.assets.lightTint,
				36, 0.13f, 1, 0);
		nameLabel.frame.setTint(screen.game.assets.defaultTint);
		nameLabel.frame.setOutlineTint(screen.game.assets.lightTint);
		nameLabel.setAutoFit(true);

		countLabel = new ScrollingLabel(screen.game, screen.game.fontCache.numberFont, screen.game.assets.lightTint,
				0, 0.6f, 1, 0);
		countLabel.setMaxLines(1);

		rankIcon = new ImageWidget(screen.game, screen.game.assets.rankFrame, screen.game.assets.defaultTint);
		medal = new ImageWidget(screen.game, screen.game.assets.medalTexture, screen.game.assets.lightTint);

		scoreLabel = new ScrollingLabel(screen.game, screen.game.fontCache.mainFont, screen.game.assets.defaultTint,
				19, 0.6f, 1, 0);
		scoreLabel.frame.setTint(screen.game.assets.lightTint);

		scoreLabel.setText("SCORE:");
		scoreLabel.setMaxLines(1);
	}

	/**
	 * Only the reveal parts take this alpha; the background, frame, title and icon keep their own,
	 * so at alpha 0 the row shows just its tinted panel and badge.
	 */
	public void fade(float someAlpha)
	{
		rankIcon.setAlpha(someAlpha);
		scoreLabel.setAlpha(someAlpha);
		countLabel.setAlpha(someAlpha);
		nameLabel.setAlpha(someAlpha);
		medal.setAlpha(someAlpha);
	}

	public void layout(float x, float y, float width, float height, float viewWidth, float viewHeight, float arc)
	{
		// For a 200-high row: padding is 20, the header band 30 and the label gap about 6.6, with
		// the title pinned to the top of the box.
		float padding = height * 0.1f;
		background.layout(x, y, width, height, viewWidth, viewHeight, padding);
		frame.setLayout(x, y, width, height, viewWidth, viewHeight, 0f);

		float headerHeight = height * 0.15f;
		float labelPad = padding * 0.33f;
		titleLabel.setBounds(x + labelPad, y + height - headerHeight - labelPad, width - labelPad * 2f, headerHeight, viewWidth, viewHeight, padding);

		float iconPad = height * 0.05f;
		float namesHeight = height - headerHeight;
		// The icon box is 80% of the area below the header and is centred iconSize/2 in from the
		// left edge; a 200-high row gets a 136 icon inside a 170 area.
		float iconSize = namesHeight * 0.8f;

		icon.setMaxSize(iconSize, namesHeight);
		icon.setCenter(x + iconSize / 2f, y + namesHeight / 2f);

		// The name label takes the width left over after 70% of the icon and two gaps, is anchored
		// bottom-right and is 40% of the row height.
		float nameLabelWidth = width - iconPad * 2f - iconSize * 0.7f;
		float nameLabelHeight = height * 0.4f;
		float fitPadding = nameLabelHeight * 0.1f;

		nameLabel.setBounds(x + width - iconPad - nameLabelWidth, y + iconPad, nameLabelWidth, nameLabelHeight, viewWidth, viewHeight, fitPadding);

		float rankPadding = height * 0.03f;
		// The rank square fills the gap between the name label's top and the title's bottom, minus
		// two gaps, so the title and name label must be placed first; the 200-high example gives
		// 163.4 - 90 - 12 = 61.4.
		float rankHeight = titleLabel.y - nameLabel.getTop() - rankPadding * 2f;

		rankIcon.setLayout(x + width - rankPadding - rankHeight - iconPad, nameLabel.getTop() + rankPadding, rankHeight, rankHeight, viewWidth, viewHeight, arc);
		// The number is laid out in the same square as the rank icon and is drawn over it.
		countLabel.setBounds(rankIcon.x, rankIcon.y, rankHeight, rankHeight, viewWidth, viewHeight, arc);

		// The medal is slightly larger than the rank square and centred on it, so its edge shows
		// around the rank icon drawn on top.
		float medalSize = rankIcon.height + rankPadding + iconPad;
		medal.setLayout(rankIcon.getCenterX() - medalSize / 2f, rankIcon.getCenterY() - medalSize / 2f, medalSize, medalSize, viewWidth, viewHeight, fitPadding);

		float scoreLabelWidth = (nameLabelWidth - rankHeight - rankPadding * 2f) * 0.7f;
		float scoreLabelHeight = rankHeight * 0.5f;
		// The SCORE caption is half the rank size tall and 2.8 times that wide, vertically centred
		// on the count and one rank gap to its left.
		scoreLabelWidth = scoreLabelHeight * 2.8f;

		scoreLabel.setBounds(countLabel.x - rankPadding - scoreLabelWidth, countLabel.getCenterY() - scoreLabelHeight / 2f, scoreLabelWidth, scoreLabelHeight, viewWidth, viewHeight, scoreLabelHeight * 0.25f);
	}

	/**
	 * The draw order sets the layering: background and frame first, then the medal under the title
	 * and rank icon, with the count on top of the rank icon.
	 */
	public void drawRow(SpriteBatch batch)
	{
		background.draw(batch);
		frame.draw(batch);

		medal.draw(batch);
		titleLabel.draw(batch);
		icon.draw(batch);
		nameLabel.draw(batch);
		rankIcon.draw(batch);
		countLabel.draw(batch);
		scoreLabel.draw(batch);
	}

	/**
	 * The rank is shown as text and, for 0 to 10, also as a matching rank texture; any other value
	 * keeps whichever texture was set before.
	 */
	public void setEntry(String song, int rank)
	{
		nameLabel.setText(song);
		countLabel.setText("" + rank);

		switch (rank)
		{
			case 0:
				rankIcon.setRegion(screen.game.assets.rankTexture0);
				break;
			case 1:
				rankIcon.setRegion(screen.game.assets.rankTexture1);
				break;
			case 2:
				rankIcon.setRegion(screen.game.assets.rankTexture2);
				break;
			case 3:
				rankIcon.setRegion(screen.game.assets.rankTexture3);
				break;
			case 4:
				rankIcon.setRegion(screen.game.assets.rankTexture4);
				break;
			case 5:
				rankIcon.setRegion(screen.game.assets.rankTexture5);
				break;
			case 6:
				rankIcon.setRegion(screen.game.assets.rankTexture6);
				break;
			case 7:
				rankIcon.setRegion(screen.game.assets.rankTexture7);
				break;
			case 8:
				rankIcon.setRegion(screen.game.assets.rankTexture8);
				break;
			case 9:
				rankIcon.setRegion(screen.game.assets.rankTexture9);
				break;
			case 10:
				rankIcon.setRegion(screen.game.assets.rankTexture10);
				break;
		}
	}
}
