/*
 * Builds one tour option panel for a given tourType, made up of a title, a venue line, an energy
 * warning, a header with three info boxes, rows of stat icons and a banner explaining why the tour
 * is locked. The constructor creates and registers every part. refresh computes bounds from the
 * top down, starting from the group's image, and then calls layoutIcons, which needs the box sizes
 * set in that same pass. layoutChildren reads road crew, band, genre and studio state to choose
 * which parts are drawn and what the banner and venue text say.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

///////////////////TOUR MENU///////////////////////

class TourMenu extends Group
{
	final TourScreen screen;
	
	ImageWidget background;
	
	/**
	 * Passed to every roadCrew tier query here; types 1, 2 and 3 have their own banner rules, and
	 * type 2 also hides the energy and venue lines.
	 */
	int tourType;
	
	ComposedWidget encoreBox;
	ComposedWidget fameBox;
	ComposedWidget popularityBox;
	/**
	 * Each list holds five icons; layoutIcons shows the first N of a list for a count N.
	 */
	Array<ImageWidget> fameIcons;
	Array<ImageWidget> encoreIcons;
	Array<ImageWidget> popularityIcons;
	
	ScrollingLabel bannerLabel;
	ScrollingLabel tourNameLabel;
	ScrollingLabel energyLabel;
	ScrollingLabel bottomLabel;
	
	ComposedWidget headerBox;
	
	public TourMenu(TourScreen screen, int tourType)
	{
		super();
		
		this.screen = screen;
		setImage(screen.game);
		
		image.setBackground(true, true, true, 0.2f, screen.game.assets.whiteTint);
		
		background = new ImageWidget(screen.game, screen.game.assets.tourMarkerRegion, screen.game.assets.whiteTint);
		background.setAlpha(0.15f);
		
		drawables.add(background);
		
		this.tourType = tourType;
		
		headerBox = new ComposedWidget(19, screen.game);
		headerBox.setTint(screen.game.assets.backgroundTint);
		headerBox.setAlpha(0.5f);
		
		encoreBox = new ComposedWidget(19, screen.game);
		fameBox = new ComposedWidget(19, screen.game);
		popularityBox = new ComposedWidget(19, screen.game);
		
		encoreBox.setTint(screen.game.assets.backgroundTint);
		fameBox.setTint(screen.game.assets.backgroundTint);
		popularityBox.setTint(screen.game.assets.backgroundTint);
		encoreBox.setAlpha(0.1f);
		fameBox.setAlpha(0.1f);
		popularityBox.setAlpha(0.1f);
		
		// Each box gets a title and help text through init, and the boxes are added to widgets as
		// well as drawables, so they take input too.
		fameBox.init("FAME GAIN", "This tells how much fame you will gain for each selected city if the tour is successful.", screen.game, false, true);
		encoreBox.init("NUMBER OF ENCORES", "This is the number of encore chances you will have on this tour. You will gain new fans for each performed encore, but only if the tour is successful.", screen.game, false, true);
		popularityBox.init("POPULARITY GAIN", "This tells how much popularity you will gain in each selected city if the tour is successful.", screen.game, false, true);
		
		widgets.add(encoreBox);
		widgets.add(fameBox);
		widgets.add(popularityBox);
		
		drawables.add(encoreBox);
		drawables.add(fameBox);
		drawables.add(popularityBox);
		
		fameIcons = new Array<ImageWidget>();
		encoreIcons = new Array<ImageWidget>();
		popularityIcons = new Array<ImageWidget>();
		
		for(int i = 0; i < 5; i++)
		{
			fameIcons.add(new ImageWidget(screen.game, screen.game.assets.fameIconRegion, screen.game.assets.whiteTint));
			encoreIcons.add(new ImageWidget(screen.game, screen.game.assets.encoreIconRegion, screen.game.assets.whiteTint));
			popularityIcons.add(new ImageWidget(screen.game, screen.game.assets.popularityIconRegion, screen.game.assets.whiteTint));
		}
		
		// All icons start hidden until layoutIcons shows the ones a tier needs.
		for(ImageWidget icon : encoreIcons)
			icon.drawn = false;
		
		for(ImageWidget icon : fameIcons)
			icon.drawn = false;
		
		for(ImageWidget icon : popularityIcons)
			icon.drawn = false;
		
		for(ImageWidget icon : fameIcons)
			drawables.add(icon);
		
		for(ImageWidget icon : encoreIcons)
			drawables.add(icon);
		
		for(ImageWidget icon : popularityIcons)
			drawables.add(icon);
		
		bannerLabel = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont, screen.game.assets.labelColor, 0, 0.25f, 1, 0);
		tourNameLabel = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont, screen.game.assets.backgroundTint, 0, 0.8f, 1, 0);
		drawables.add(tourNameLabel);
		energyLabel = new ScrollingLabel(screen.game, screen.game.fonts.titleFont, screen.game.assets.iconTint, 0, 0.85f, 1, 0);
		drawables.add(energyLabel);
		
		// The energy text is fixed here; layoutChildren only decides whether it shows.
		energyLabel.setText("Energy drain +25%");
		
		bottomLabel = new ScrollingLabel(screen.game, screen.game.fonts.titleFont, screen.game.assets.backgroundTint, 0, 0.9f, 1, 0);
		bottomLabel.setAlpha(0.65f);
		
		drawables.add(tourNameLabel);
		
		// There is no default branch, so a tourType outside 0 to 3 leaves the title without text.
		switch(tourType)
		{
			case 0:
				tourNameLabel.setText("REGULAR TOUR");
				break;
			case 1:
				tourNameLabel.setText("ALBUM TOUR");
				break;
			case 2:
				tourNameLabel.setText("SUMMER FESTIVAL TOUR");
				break;
			case 3:
				tourNameLabel.setText("RECORD A LIVE ALBUM");
				break;
		}
		
		drawables.add(bannerLabel);
		drawables.add(bottomLabel);
	}
	
	private void layoutIcons()
	{	
		// Hiding everything first means a lower count, or a tier that becomes unavailable, leaves
		// no stale icons drawn.
		for(ImageWidget icon : encoreIcons)
			icon.drawn = false;
		
		for(ImageWidget icon : fameIcons)
			icon.drawn = false;
		
		for(ImageWidget icon : popularityIcons)
			icon.drawn = false;
		
		if(screen.game.roadCrew.isTierAvailable(tourType))
		{
			// getTierCostFor drives the fame row, getTierPointsFor the popularity row and
			// getFanCount the encore row.
			int fame = screen.game.roadCrew.getTierCostFor(tourType);
			int popularity = screen.game.roadCrew.getTierPointsFor(tourType);
			int encore = screen.game.roadCrew.getFanCount(tourType);
			
			// All three rows use the fame box's height and vertical centre, which holds because
			// refresh gives the three boxes the same height and y.
			float iconSize = fameBox.height * 0.9f;
			
			float topY = fameBox.getCenterY() - iconSize / 2;
			
			// Icons are never spaced more than 1.1 icon sizes apart; in a narrower box they
			// squeeze closer together.
			float spacingFixed = iconSize * 1.1f;
			
			if(fame > 0)
			{
				float leftX = fameBox.getCenterX(); 
				float spacing = fameBox.width / fame; 

				if(spacing > spacingFixed)
					spacing = spacingFixed;

				// Centres the row on a span of spacing*(n-1)+iconSize; for a box 100 wide centred
				// at 50, iconSize 18 and fame 3, spacing = min(33.3, 19.8) = 19.8, span 57.6,
				// leftX = 50 - 28.8 = 21.2.
				leftX -= (spacing * (fame - 1) + iconSize) / 2;
				
				for(int i = 0; i < fame; i++)
				{
					ImageWidget icon = fameIcons.get(i);
					icon.drawn = true;
					icon.setLayout(i * spacing + leftX, topY, iconSize, iconSize, GameUtil.sizeScale, 100, 0);
				}
			}
			
			if(popularity > 0)
			{
				float leftX = popularityBox.getCenterX(); 
				float spacing = popularityBox.width / popularity; 

				if(spacing > spacingFixed)
					spacing = spacingFixed;

				leftX -= (spacing * (popularity - 1) + iconSize) / 2;
				
				for(int i = 0; i < popularity; i++)
				{
					ImageWidget icon = popularityIcons.get(i);
					icon.drawn = true;
					icon.setLayout(i * spacing + leftX, topY, iconSize, iconSize, GameUtil.sizeScale, 100, 0);
				}
			}
			
			if(encore > 0)
			{
				float leftX = encoreBox.getCenterX(); 
				float spacing = encoreBox.width / encore; 

				if(spacing > spacingFixed)
					spacing = spacingFixed;

				leftX -= (spacing * (encore - 1) + iconSize) / 2;
				
				for(int i = 0; i < encore; i++)
				{
					ImageWidget icon = encoreIcons.get(i);
					icon.drawn = true;
					icon.setLayout(i * spacing + leftX, topY, iconSize, iconSize, GameUtil.sizeScale, 100, 0);
				}
			}
		}
	}
	
	@Override
	public void refresh(boolean animate)
	{
		super.refresh(animate);
	
		image.layout(image.x, image.y, image.width, image.height, textureOffsetX, textureOffsetY, image.height * 0.125f);
		
		// The title takes 20% of the height, and every text row is 95% of the width, centred.
		float height = image.height * 0.20f;
		float width = image.width * 0.95f;
		
		tourNameLabel.setBounds(image.getCenterX() - width / 2, image.getTop() - height - image.getValue() * 0.4f, width, height, textureOffsetX, textureOffsetY, height * 0.25f);
		
		float bottomHeight = image.height * 0.18f;
		
		// The rows stack downward: the venue line sits directly under the title, and the energy
		// line sits under that with a 5% pad.
		bottomLabel.setBounds(image.getCenterX() - width / 2, tourNameLabel.y - bottomHeight, width, bottomHeight, textureOffsetX, textureOffsetY, height * 0.25f);
		
		float energyHeight = image.height * 0.17f;
		
		float pad = energyHeight * 0.05f;
		
		energyLabel.setBounds(image.getCenterX() - width / 2, bottomLabel.y - energyHeight - pad, width, energyHeight, textureOffsetX, textureOffsetY, height * 0.25f);
		
		// The faded marker fills the gap between the venue line's y and the title's bottom, at the
		// midpoint between them and at the title's width.
		background.setSizeAndPosition(tourNameLabel.getCenterX(), (tourNameLabel.getBottom() + bottomLabel.y) / 2, tourNameLabel.width, tourNameLabel.getBottom() - bottomLabel.y);
		
		// The banner covers the full width from just above the image bottom up to the venue line,
		// overlapping the area the header uses when the tour is available.
		bannerLabel.setBounds(image.x, image.y + pad, image.width, bottomLabel.y - image.y, textureOffsetX, textureOffsetY, 0);
		
		// The header is 80% of the space below the energy line, centred in it, and at most ten
		// times as wide as it is tall.
		float headerHeight = (energyLabel.y - image.y) * 0.8f;
		
		float top = (energyLabel.y + image.y) / 2;
		float headerWidth = Math.min(image.width * 0.95f, headerHeight * 10);
		
		headerBox.layout(image.getCenterX() - headerWidth / 2, top - headerHeight / 2,
			headerWidth, headerHeight, textureOffsetX, textureOffsetY, width);
		
		float boxPad = headerHeight * 0.10f;
		
		float boxHeight = headerHeight - 2 * boxPad;
		// Three boxes and four pads fill the header; a 300x40 header gives pad 4, box height 32
		// and box width (300 - 16) / 3 ≈ 94.67.
		float boxWidth = (headerWidth - 4 * boxPad) / 3;
		float alphaRadius = boxHeight * 0.5f;

		// The boxes run left to right as fame, encore and popularity, all at fameBox.y.
		fameBox.layout(headerBox.x + boxPad, headerBox.y + boxPad, boxWidth, boxHeight, 
			this.width, this.height, alphaRadius);
		
		encoreBox.layout(fameBox.getRight() + boxPad, fameBox.y, boxWidth, boxHeight, 
			this.width, this.height, alphaRadius);
		
		popularityBox.layout(encoreBox.getRight() + boxPad, fameBox.y, boxWidth, boxHeight, 
			this.width, this.height, alphaRadius);
		
		// Icons are placed last because they read the box sizes set just above.
		layoutIcons();
	}
	
	@Override
	public void layoutChildren()
	{
		// Icon visibility is recomputed from the current tier state, then all three boxes are
		// hidden before the checks below decide whether to show them.
		layoutIcons();
		
		fameBox.drawn = false;
		encoreBox.drawn = false;
		popularityBox.drawn = false;
	
		// For an available tier, the boxes and header show and the banner is hidden; the energy
		// warning shows only for venue 1.
		if(screen.game.roadCrew.isTierAvailable(tourType))
		{
			bannerLabel.drawn = false;
			fameBox.drawn = true;
			encoreBox.drawn = true;
			popularityBox.drawn = true;
			
			headerBox.drawn = true;
			
			if(screen.game.roadCrew.venue == 1)
				energyLabel.drawn = true;
			
			else 
				energyLabel.drawn = false;
			
			if(tourType == 2)
			{
				energyLabel.drawn = false;
				bottomLabel.drawn = false;
			}
		}
		
		else
		{
			energyLabel.drawn = false;
			
			bannerLabel.drawn = true;
			
			// Lock reasons are tested in priority order and the first match wins: ban, busy
			// members, genre change, then type and venue requirements, with a generic fallback.
			if(screen.game.roadCrew.tourBanDays > 0)
				bannerLabel.setText("YOU ARE BANNED FROM TOURING");

			else if(!screen.game.band.allArtistsFree())
				bannerLabel.setText("SOME MEMBERS ARE UNAVAILABLE");

			else if(screen.game.genres.isTransitioning())
				bannerLabel.setText("CHANGING GENRE");
			
			else if(tourType == 2)
			{
				if(screen.game.roadCrew.reputation < 2)
					bannerLabel.setText(String.format("REQUIRES ROAD CREW LVL %d", 2));
				
				else
					bannerLabel.setText("AVAILABLE DURING JUNE ONLY");
			}
			
			else if(screen.game.roadCrew.venue == 1 && screen.game.roadCrew.reputation < 4)
				bannerLabel.setText(String.format("REQUIRES ROAD CREW LVL %d", 4));
			
			else if(tourType == 3)
			{
				if(screen.game.studio.albumInProgress)
					bannerLabel.setText("ALREADY MAKING AN ALBUM");
				
				else
					bannerLabel.setText(String.format("YOU NEED %d MORE STUDIO ALBUM(S)", 5 - screen.game.studio.releaseCount));
			}
				
			else if(tourType == 1)
			{
				if(screen.game.roadCrew.reputation < 1)
					bannerLabel.setText(String.format("REQUIRES ROAD CREW LVL %d", 1));
				
				else if(screen.game.roadCrew.isAlbumTourDone())
					bannerLabel.setText("ALREADY MADE FOR CURRENT ALBUM");
				
				else
					bannerLabel.setText("A NON-EP STUDIO ALBUM IS REQUIRED");
			}
	
			else
				bannerLabel.setText("YOU CAN'T GO TOURING NOW");
				
			// The header is hidden whenever the banner shows, since both occupy the space below
			// the energy line.
			headerBox.drawn = false;
		}
		
		// Any venue other than 0 is labelled as stadiums, while the energy label appears only
		// for venue 1.
		if(screen.game.roadCrew.venue == 0)
			bottomLabel.setText("BARS AND CLUBS");
		
		else
			bottomLabel.setText("STADIUMS");
		
		// This runs after both branches, so the summer tour (type 2) always hides the venue and
		// energy lines whatever the tier state.
		if(tourType == 2)
		{
			energyLabel.drawn = false;
			bottomLabel.drawn = false;
		}
		
		else	
			bottomLabel.drawn = true;
	}
}
