/*
 * Builds a menu group of crew level cards, matching member icons, a central crew bar image and a
 * lock label, then lays them out and updates their visibility from the shared road crew state. The
 * constructor creates one card and one icon for each index below half of roadCrew.selected.length.
 * It registers each card and icon as drawable and each card's play button as a widget. refresh
 * places the bar in the middle, four cards in a left column and five in a right one, and pins the
 * icons to fixed spots on the bar. layoutChildren then refreshes the cards and shows each icon
 * only where its shifted selected slot is true.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;

///////////////////CREW MENU///////////////////////

class RoadCrewMenu extends Group
{
	/**
	 * Owning screen; it supplies game assets and receives the layout values this menu writes
	 * (panelWidth, maxWidth, scrollOffset) and, without a road crew, the gameScreen card.
	 */
	final TourScreen screen;
	
	/**
	 * Margins object passed into each GameUtil.layoutGridInto call in refresh.
	 */
	Margins panel;
	
	/**
	 * Parallel with memberBars: icon i and card i are built in the same loop step, so both refer
	 * to slot i + crewOffset.
	 */
	Array<ImageWidget> crewIcons;
	Array<LevelCard> memberBars;
	
	ImageWidget crewBar;
	ScrollingLabel crewLabel;
	
	/**
	 * Selects the alternate bar region, the nonzero crewOffset, the icon spot table used in
	 * refresh, and whether the lock label can show.
	 */
	boolean hasRoadCrew;
	int crewOffset;
	
	public RoadCrewMenu(TourScreen screen, boolean hasRoadCrew)
	{
		super();
		
		this.screen = screen;
		setImage(screen.game);
		
		image.setBackground(true, true, false, 0.2f, screen.game.assets.backgroundTint);
		panel = new Margins();
		this.hasRoadCrew = hasRoadCrew;
	
		crewOffset = 0;
		
		// Card and availability indices are shifted by this offset. For example, 18 cities give
		// an offset of 9, so the cards cover slots 9 to 17.
		if(hasRoadCrew)
			crewOffset = screen.game.roadCrew.selected.length / 2;
		
		crewIcons = new Array<ImageWidget>();
		memberBars = new Array<LevelCard>();
		
		// Starts with the default bar region and is switched to the alternate region when
		// hasRoadCrew is set, so the two modes show different bar art.
		crewBar = new ImageWidget(screen.game, screen.game.assets.crewBarRegion, screen.game.assets.whiteTint);
			
		if(hasRoadCrew)
			crewBar.setRegion(screen.game.assets.crewBarAltRegion);
		
		drawables.add(crewBar);
		
		// refresh reaches cards and icons 0 to 8 by index, so selected.length / 2 must be at least
		// 9 or Array.get throws.
		for(int i = 0; i < screen.game.roadCrew.selected.length / 2; i++)
		{
			// Cards 0 to 3 get true as the third argument and the rest get false.
			LevelCard newCard = new LevelCard(screen, i + crewOffset, i < 4);
			
			memberBars.add(newCard);
			
			ImageWidget icon = new ImageWidget(screen.game, screen.game.assets.memberIconRegion, screen.game.assets.iconTint);	
			crewIcons.add(icon);
			
			// Without a road crew, the first card is handed to the screen as its gameScreen.
			if(!hasRoadCrew && i == 0)
				screen.gameScreen = newCard;
		}
		
		for(ImageWidget icon : crewIcons)
			drawables.add(icon);
		
		// Only the cards contribute a widget (their play button); the icons and the bar are added
		// as drawables only.
		for(LevelCard card : memberBars)
		{
			drawables.add(card);
			widgets.add(card.playButton);
		}
		
		crewLabel = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont, screen.game.assets.labelColor, 0, 0.1f, 1, 0);
		drawables.add(crewLabel);
		
		// The label text is set once here; layoutChildren only toggles whether it is drawn.
		crewLabel.setText(String.format("REQUIRES ROAD CREW LVL %d", 3));
	}
	
	@Override
	public void refresh(boolean animate)
	{
		super.refresh(animate);
		
		// The bar and the label share this height, 70% of the group's image height.
		float labelHeight = image.height * 0.7f;
		
		// The centre panel is a third of the width, capped at 1.5 times the height; a 900x400
		// image gives min(297, 600) = 297.
		screen.panelWidth = Math.min(image.width * 0.33f, image.height * 1.5f);
		
		crewBar.setMaxSize(screen.panelWidth, labelHeight);
		
		//center the crew bar in the panel
		crewBar.setLayout(image.x + image.width / 2f - crewBar.width / 2f, image.y + image.height / 2f - crewBar.height / 2f, crewBar.width, crewBar.height, textureOffsetX, textureOffsetY, 0);	
		
		// The label spans panelWidth and is centred on the image, the same way as the bar.
		crewLabel.setLayout(image.getCenterX() - screen.panelWidth / 2f, image.getCenterY() - labelHeight / 2f, screen.panelWidth, labelHeight, textureOffsetX, textureOffsetY, 0.05f * image.height, animate);
		
		//pad grid cell dimensions
		float pad = image.height * 0.025f;
		float padX2 = image.height * 0.025f;
		
		// Each side column gets half of what remains after the centre panel and two pads; for
		// 900x400 with panelWidth 297 and pad 10, that is (900 - 297 - 20) / 2 = 291.5.
		float gridWidth = (image.width - screen.panelWidth - 2 * pad) / 2f;
		
		// Left grid is 1 column by 5 rows from the image origin; its right, top, height, left and
		// bottom fields are fed to each card's setLayout below.
		Margins grid = GameUtil.layoutGridInto(panel, gridWidth, image.height, image.x, image.y, 1, 5, pad, padX2, padX2, 0, true, false, 0, 0);
		
		//left side
		int bar = 0;
		
		// Because i starts at 1, the four left cards sit one to four row heights below grid.top.
		for(int i = 1; i < 5; i++, bar++)
		{
			memberBars.get(bar).setLayout(grid.right, grid.top - grid.height * i, grid.left, grid.bottom, textureOffsetX, textureOffsetY, grid.bottom * 0.2f, animate);
		}
		
		// Hands the left grid's measurements to the screen before grid is replaced by the
		// right-column result.
		screen.maxWidth = grid.left;
		screen.scrollOffset = grid.right - image.x;
		
		// The right grid starts gridWidth in from the image's right edge and receives the left
		// grid's left/bottom ratio as an argument.
		grid = GameUtil.layoutGridInto(panel, gridWidth, image.height, image.getRight() - gridWidth, image.y, 1, 5, pad, padX2, padX2, grid.left / grid.bottom, true, true, 0, 0);
		
		for(int i = 0; i < 5; i++, bar++)
		{	
			// Adding four row heights moves the stack up, so i = 0 sits at top + 4h and i = 4 at
			// top, giving five cards.
			memberBars.get(bar).setLayout(grid.right, grid.top - grid.height * i + grid.height * 4, grid.left, grid.bottom, textureOffsetX, textureOffsetY, grid.bottom * 0.2f, animate);
		}
		
		// Icons are square, a tenth of the bar height; each spot below subtracts half of that
		// size, so the fraction marks the icon's centre.
		float iconSize = crewBar.height * 0.1f;
		
		//place the member icons at fixed spots on the crew bar
		if(hasRoadCrew)
		{
			crewIcons.get(0).setLayout(crewBar.x + crewBar.width * 0.4989339f - iconSize / 2, crewBar.y + crewBar.height * 0.6846154f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(1).setLayout(crewBar.x + crewBar.width * 0.52665246f - iconSize / 2, crewBar.y + crewBar.height * 0.13846153f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(2).setLayout(crewBar.x + crewBar.width * 0.45415777f - iconSize / 2, crewBar.y + crewBar.height * 0.71153843f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(3).setLayout(crewBar.x + crewBar.width * 0.25799572f - iconSize / 2, crewBar.y + crewBar.height * 0.65f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(4).setLayout(crewBar.x + crewBar.width * 0.58635396f - iconSize / 2, crewBar.y + crewBar.height * 0.7307692f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(5).setLayout(crewBar.x + crewBar.width * 0.32409382f - iconSize / 2, crewBar.y + crewBar.height * 0.21923077f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(6).setLayout(crewBar.x + crewBar.width * 0.5074627f - iconSize / 2, crewBar.y + crewBar.height * 0.75769234f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(7).setLayout(crewBar.x + crewBar.width * 0.8848614f - iconSize / 2, crewBar.y + crewBar.height * 0.14615387f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(8).setLayout(crewBar.x + crewBar.width * 0.85927504f - iconSize / 2, crewBar.y + crewBar.height * 0.59615386f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
		}
		
		else
		{
			crewIcons.get(0).setLayout(crewBar.x + crewBar.width * 0.47881356f - iconSize / 2, crewBar.y + crewBar.height * 0.17785233f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(1).setLayout(crewBar.x + crewBar.width * 0.35381356f - iconSize / 2, crewBar.y + crewBar.height * 0.5771812f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(2).setLayout(crewBar.x + crewBar.width * 0.7309322f - iconSize / 2, crewBar.y + crewBar.height * 0.6610738f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(3).setLayout(crewBar.x + crewBar.width * 0.042372882f - iconSize / 2, crewBar.y + crewBar.height * 0.44630873f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(4).setLayout(crewBar.x + crewBar.width * 0.6970339f - iconSize / 2, crewBar.y + crewBar.height * 0.45637584f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(5).setLayout(crewBar.x + crewBar.width * 0.6461864f - iconSize / 2, crewBar.y + crewBar.height * 0.16778523f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(6).setLayout(crewBar.x + crewBar.width * 0.9088983f - iconSize / 2, crewBar.y + crewBar.height * 0.6677852f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(7).setLayout(crewBar.x + crewBar.width * 0.019067796f - iconSize / 2, crewBar.y + crewBar.height * 0.60402685f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
			crewIcons.get(8).setLayout(crewBar.x + crewBar.width * 0.086864404f - iconSize / 2, crewBar.y + crewBar.height * 0.9496644f - iconSize / 2, iconSize, iconSize, textureOffsetX, textureOffsetY, 0);
		}
	}
	
	@Override
	public void layoutChildren()
	{
		for(LevelCard card : memberBars)
		{
			card.refresh();
		}
	
		// Icon i mirrors availability slot i + crewOffset; with an offset of 9, icon 0 reads
		// selected[9].
		for(int i = 0; i < crewIcons.size; i++)
		{
			crewIcons.get(i).drawn = screen.game.roadCrew.selected[i + crewOffset];
		}
		
		// The lock applies only with a road crew: low reputation shows the label and dims the bar
		// with the background tint, otherwise the label is hidden and the bar is white-tinted.
		if(!screen.game.roadCrew.hasHighReputation() && hasRoadCrew)
		{
			crewLabel.drawn = true;
			crewBar.setTint(screen.game.assets.backgroundTint);
		}		
		
		else
		{
			crewLabel.drawn = false;
			crewBar.setTint(screen.game.assets.whiteTint);
		}
	}
	
	@Override
	public void onShow()
	{
		super.onShow();
		
		// Drawing is enabled on every card each time the menu is shown, after the base onShow
		// runs.
		for(LevelCard card : memberBars)
		{
			card.enableDrawing();
		}
	}
}
