/*
 * Builds and runs a skill screen of eleven rows, each a toggle card holding a name label and an
 * icon, a bar, a buy button, and a row of pieces drawn once per trait level. The constructor
 * creates every widget and registers the cards in inputListeners. pointerMoved computes the whole
 * layout and fills cellSize, cellSpacing, gridX and cellY, which drawSelf and onCellClick read.
 * Buying or undoing changes game.bandState, and updateView then refreshes the point count and the
 * buy and undo buttons. The same row index selects a widget in every per-row array and a trait in
 * bandState.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

public class SkillPanel extends Widget {

	ImageWidget headerIcon;
	ComposedWidget headerPanel;
	ComposedWidget headerInner;
	
	//UPPER PART
	ImageWidget leftDivider;
	ImageWidget rightDivider;
    /**
     * Three counters above the bars, one per section between the dividers.
     */
    ScrollingLabel leftCounter;
	ScrollingLabel middleCounter;	
	ScrollingLabel rightCounter;
	
	ScrollingLabel unusedPointsLabel;
	ScrollingLabel unusedPointsValue;
	Card undoButton;
	
	/**
	 * Per-row arrays, each filled with 11 entries in row order, so index i always names the same
	 * skill and matches the trait index passed to bandState.
	 */
	Array skillLabels;
	Array skillButtons;
	Array skillBars;
	Array skillIcons;
	Array skillToggles;
	
	/**
	 * Grid geometry written by pointerMoved and read by drawSelf and onCellClick; all zero until
	 * the first layout.
	 */
	float cellSize;
	float cellSpacing;
	float gridX;              // x where grid starts
	/**
	 * Bottom y of each row's pieces, one entry per row.
	 */
	float[] cellY;

	ComposedWidget background;
	
	public SkillPanel(final Game game) {
		this.game = game;		
		
		enabled = false;
		ready = true;

		effects = new EffectManager(game);
		active = true;
		visible = true;
		
		headerIcon = new ImageWidget(game, game.assets.headerIconRegion, game.assets.lightColor);
				
		headerPanel = new ComposedWidget(20, game);
		headerPanel.setTint(game.assets.panelTint);
		headerPanel.secondaryPart.setColor(game.assets.accentColor);		

	 	headerInner = new ComposedWidget(20, game);
	 	headerInner.setTint(game.assets.innerTint);
	 	headerInner.secondaryPart.setColor(game.assets.darkColor);	

		headerInner.setAlpha(0.5f);
	 	
	 	leftDivider = new ImageWidget(game, game.assets.placeholderRegion, game.assets.lightColor);
	 	rightDivider = new ImageWidget(game, game.assets.placeholderRegion, game.assets.lightColor);
	 	
	 	leftCounter = new ScrollingLabel(game, game.fontCache.mainFont, game.assets.darkColor, 21, 0.85f, 1, 0);
	 	middleCounter = new ScrollingLabel(game, game.fontCache.mainFont, game.assets.darkColor, 21, 0.85f, 1, 0); 
		rightCounter = new ScrollingLabel(game, game.fontCache.mainFont, game.assets.darkColor, 21, 0.85f, 1, 0);			

		leftCounter.frame.applyFlags(true, false);
		middleCounter.frame.applyFlags(true, false);
		rightCounter.frame.applyFlags(true, false);
		
		leftCounter.frame.setTint(game.assets.lightColor);
		middleCounter.frame.setTint(game.assets.lightColor);
		rightCounter.frame.setTint(game.assets.lightColor);
		
		leftCounter.frame.secondaryPart.setColor(game.assets.accentColor);
		middleCounter.frame.secondaryPart.setColor(game.assets.accentColor);
		rightCounter.frame.secondaryPart.setColor(game.assets.accentColor);
		
		leftCounter.setText("-1");
		middleCounter.setText("-2");
		rightCounter.setText("-3");
		
		unusedPointsLabel = new ScrollingLabel(game, game.fontCache.mainFont, game.assets.darkColor, 19, 0.6f, 1, 0);
		unusedPointsLabel.setText(game.strings.unusedPoints);
		unusedPointsLabel.frame.setTint(game.assets.lightColor);
		
		unusedPointsValue = new ScrollingLabel(game, game.fontCache.mainFont, game.assets.lightColor, 20, 0.75f, 1, 0);
		unusedPointsValue.frame.setTint(game.assets.highlightTint);
		unusedPointsValue.frame.setOutlineTint(game.assets.accentColor);

		undoButton = new Card(1, game.audioMixer, game);
		undoButton.setLabel(game.strings.undo);	
		
		// The undo button is registered with inputListeners, so drawChildren draws its tree and it
		// is enabled for drawing below.
		undoButton.setActionListener(new UndoListener(this));
		inputListeners.add(undoButton);
		
		skillLabels = new Array();
		skillButtons = new Array();
		skillBars = new Array();
		skillIcons = new Array();
		skillToggles = new Array();
		
		// one row per skill
		for ( int i = 0; i < 11; i++ ) {
			// Each listener captures the loop index, so the toggle and buy button of row i report
			// i back to this panel.
			Card toggle = new Card(13, game.audioMixer, game);
			
			skillToggles.add(toggle);
			toggle.sizeType = 1;
			toggle.setActionListener(new SkillToggleListener(this, i));			
			toggle.setTouchable(true);
			inputListeners.add(toggle);
											
			ScrollingLabel name = new ScrollingLabel(game, game.fontCache.mainFont,
					 game.assets.lightColor, 0, 0.5f, 8, 0);
			skillLabels.add(name);
			
			Card buyButton = new Card(3, game.audioMixer, game);
			buyButton.setFrontTexture(game.assets.buyIconRegion, 0.6f, 0.6f, false, false, game.assets.lightColor);
			buyButton.setActionListener(new SkillBuyListener(this, i));
			buyButton.sizeType = 1;
			
			inputListeners.add(buyButton);
			
			skillButtons.add(buyButton);
						
			ImageWidget icon = new ImageWidget(game, game.assets.placeholderRegion, game.assets.darkColor);
			skillIcons.add(icon);
			
			ComposedWidget bar = new ComposedWidget(21, game);

			bar.setTint(game.assets.highlightTint);
			bar.setOutlineTint(game.assets.accentColor);
			
			skillBars.add(bar);
			
			bar.applyFlags(false, false);
		}
		
		// Sized to the 11 rows; onCellClick bounds the row by this length.
		cellY = new float[11];
						
		background = new ComposedWidget(10, game);
		
		((ScrollingLabel)skillLabels.get(0)).setText(game.strings.lyrics);
		((ScrollingLabel)skillLabels.get(1)).setText(game.strings.melody);
		((ScrollingLabel)skillLabels.get(2)).setText(game.strings.rhythm);
		((ScrollingLabel)skillLabels.get(3)).setText(game.strings.technicality);
		((ScrollingLabel)skillLabels.get(4)).setText(game.strings.aggressivity);
		((ScrollingLabel)skillLabels.get(5)).setText(game.strings.emotion);
		((ScrollingLabel)skillLabels.get(6)).setText(game.strings.sound);
		((ScrollingLabel)skillLabels.get(7)).setText(game.strings.show);
		((ScrollingLabel)skillLabels.get(8)).setText(game.strings.image);
		((ScrollingLabel)skillLabels.get(9)).setText(game.strings.originality);
		((ScrollingLabel)skillLabels.get(10)).setText(game.strings.fighting);
		
		((ImageWidget)skillIcons.get(0)).setRegion(game.assets.lyricsIcon);
		((ImageWidget)skillIcons.get(1)).setRegion(game.assets.melodyIcon);
		((ImageWidget)skillIcons.get(2)).setRegion(game.assets.rhythmIcon);
		((ImageWidget)skillIcons.get(3)).setRegion(game.assets.technicalityIcon);
		((ImageWidget)skillIcons.get(4)).setRegion(game.assets.aggressivityIcon);
		((ImageWidget)skillIcons.get(5)).setRegion(game.assets.emotionIcon);
		((ImageWidget)skillIcons.get(6)).setRegion(game.assets.soundIcon);
		((ImageWidget)skillIcons.get(7)).setRegion(game.assets.showIcon);
		((ImageWidget)skillIcons.get(8)).setRegion(game.assets.imageIcon);
		((ImageWidget)skillIcons.get(9)).setRegion(game.assets.originalityIcon);
		((ImageWidget)skillIcons.get(10)).setRegion(game.assets.fightingIcon);
		
		((Card)skillToggles.get(0)).init(game.strings.lyrics, game.strings.lyricsDesc, game, false, true);
		((Card)skillToggles.get(1)).init(game.strings.melody, game.strings.melodyDesc, game, false, true);
		((Card)skillToggles.get(2)).init(game.strings.rhythm, game.strings.rhythmDesc, game, false, true);
		((Card)skillToggles.get(3)).init(game.strings.technicality, game.strings.technicalityDesc, game, false, true);
		((Card)skillToggles.get(4)).init(game.strings.aggressivity, game.strings.aggressivityDesc, game, false, true);
		((Card)skillToggles.get(5)).init(game.strings.emotion, game.strings.emotionDesc, game, false, true);
		((Card)skillToggles.get(6)).init(game.strings.sound, game.strings.soundDesc, game, false, true);
		((Card)skillToggles.get(7)).init(game.strings.show, game.strings.showDesc, game, false, true);
		((Card)skillToggles.get(8)).init(game.strings.image, game.strings.imageDesc, game, false, true);
		((Card)skillToggles.get(9)).init(game.strings.originality, game.strings.originalityDesc, game, false, true);
		((Card)skillToggles.get(10)).init(game.strings.fighting, game.strings.fightingDesc, game, false, true);

		// Puts each row's label and icon under that row's toggle card.
		for ( int i = 0; i < skillToggles.size; i++ ) {
			((Card)skillToggles.get(i)).addChild((com.a.a.widget.Widget)skillLabels.get(i));
			((Card)skillToggles.get(i)).addChild((com.a.a.widget.Widget)skillIcons.get(i));			
		}

		// Enables drawing for every widget added to inputListeners here: the undo button and each
		// row's toggle and buy button.
		for ( com.a.a.widget.Widget w: (Iterable<com.a.a.widget.Widget>) inputListeners ) {
			w.enableDrawing();
		}
		
	}

	/**
	 * Fires the toggle card of the given row; the index must lie in 0..10.
	 */
	void toggleSkill( int skill ) {
		((Card)skillToggles.get(skill)).fire(true);
	}
	
	/**
	 * Lets bandState apply the upgrade, then refreshes the points and button states to match.
	 */
	void buySkill( int skill ) {
		game.bandState.upgradeTrait(skill);
		
		updateView();
	}
	
	/**
	 * Lets bandState restore the traits, then refreshes the view in the same way as a purchase.
	 */
	final void undo() {
		game.bandState.restoreTraits();
		updateView();
	}
	
	/**
	 * Reads bandState and updates the unused-point text, each row's buy button and the undo
	 * button, then calls completeLayer.
	 */
	private void updateView() {
		// Turns the point count into text, so 3 points show as "3".
		unusedPointsValue.setText(new StringBuilder().append(game.bandState.devPoints).toString());

		for ( int i = 0; i < skillButtons.size; i++ ) {
			Card card = (Card)skillButtons.get(i);
			
			// skill already at its highest level
			if (game.bandState.traitLevels[i] >= 10) {
				card.drawn = false;
				card.setTouchable(false);
			}
			else {
				// Below the cap drawn is always true and only touchability follows
				// isSkillEnabled, so a disabled skill looks active but ignores touches.
				if (game.bandState.canUpgradeTrait(i)) {
					card.setTouchable(true);
					card.drawn = true;
				}
				else {
					card.drawn = true;
					card.setTouchable(false);						
				}
			}
		}

		// Undo accepts touches only while bandState reports changed traits.
		undoButton.setTouchable(game.bandState.traitsChanged);
					
		completeLayer();
	}

	@Override
	public void update(float dt) {
		// Only the back effect layer advances with time.
		effects.updateBackLayer(dt);
	}

	@Override
	public void drawSelf(SpriteBatch batch) {
		// Draws back to front: background, header, rows, dividers, pieces, then the point display,
		// the undo button and the counters.
		background.draw(batch);

		headerIcon.draw(batch);
		
		headerPanel.draw(batch);
		headerInner.draw(batch);
		
		for ( Card c: (Iterable<Card>) skillToggles ) {
			c.draw(batch);
		}
		
		for ( ImageWidget i : (Iterable<ImageWidget>) skillIcons ) {
			i.draw(batch);
		}
		
		for ( ScrollingLabel s: (Iterable<ScrollingLabel>) skillLabels ) {
			s.draw(batch);
		}
		
		for ( final ComposedWidget b: (Iterable<ComposedWidget>) skillBars ) {
			b.draw(batch);
		}

		for ( final Card b: (Iterable<Card>) skillButtons ) {
			b.draw(batch);
		}
	
		leftDivider.draw(batch);
		rightDivider.draw(batch);
		
        float iconSize = cellSize;
        // Each piece is sized to one grid cell.
        game.assets.pieceRegion.setSize(iconSize, iconSize );

        for (int row = 0; row <  cellY.length; row++) {
            // Draws one piece per trait level, left to right from gridX in steps of cellSize +
            // cellSpacing; level 3 fills columns 0, 1 and 2.
            for (int i = 0; i < game.bandState.getTraitLevel(row); i++) {
                game.assets.drawRegion(game.assets.pieceRegion, batch,
                        gridX + i * (cellSpacing + cellSize),
                        cellY[row], 1f, game.assets.darkColor, false);
            }
        }
		
		unusedPointsLabel.draw(batch);
		unusedPointsValue.draw(batch);
 		undoButton.draw(batch);
 		
 		leftCounter.draw(batch);
 		middleCounter.draw(batch);
 		rightCounter.draw(batch);
	}

	@Override
	public void drawChildren(SpriteBatch batch) {
		// Draws each input widget's tree first, then every effect layer, so effects appear over
		// those widgets.
		for ( com.a.a.widget.Widget w: (Iterable<com.a.a.widget.Widget>) inputListeners ) {
			w.drawTree(batch);
		}

		effects.renderAllLayers(batch);
	}

	/**
	 * Computes the whole layout, using x as the available width and y as the available height.
	 * Each step reads values and widgets set by earlier steps, so the order must stay. The local
	 * variables are reused with new meanings along the way.
	 */
	@Override
	public void pointerMoved(float x, float y) {
		// Margin is 0.5% and padding 3.5% of the height: for y = 1000 that gives 5 and 35.
		float xOffset = y * 0.005f;
		float pad = y * 0.035f;
		// The panel begins one margin above the top bar and stops one margin short of the screen
		// height: with a top bar of 100 and a screen 1000 high, it starts at 105 and is 890 tall.
		float panelY =  game.topBar.height + xOffset;
		float height = game.screenInfo.height - xOffset - panelY;
		
		background.layout( xOffset, panelY, x - 2 * xOffset, height, x, y, pad);

				
		// The header icon is 2.5 times the background height and is centred on the background.
		float iconSize = background.height * 2.5f;
		
		headerIcon.setLayout(background.getCenterX() - iconSize / 2, background.getCenterY() - iconSize / 2,
				iconSize, iconSize, x, y, pad);
		
		xOffset = background.height * 0.02f;

		iconSize = background.height - xOffset * 2;
		// Header width is 1.55 times its height, capped by the background width minus both
		// margins; a background 890 high gives a 17.8 margin, a height of 854.4 and a width near
		// 1324 if the background is wider than that.
		float headerWidth = Math.min(iconSize * 1.55f, background.width - xOffset * 2);		
		pad = iconSize * 0.05f;
		
		headerPanel.layout(background.getCenterX() - headerWidth / 2, background.y + xOffset, headerWidth, iconSize, x, y, pad);		
		
		// The inner panel is inset by 35% of the pad on every side.
		float offset = pad * 0.35f;
		
		headerInner.layout(headerPanel.x + offset, headerPanel.y + offset,
				headerPanel.width - (2 * offset), headerPanel.height - offset * 2, x, y, pad * 0.6f);
		
		xOffset = headerPanel.height * 0.025f;
		pad = headerPanel.height * 0.007f;		
		height = headerPanel.height;		
		panelY = height * 0.100f;
		float spaceNeededBelowOrbit = height * 0.120f;
		
		// Row height splits what remains of the header after a 10% top band, a 12% bottom band and
		// nine pad gaps: a height of 800 gives (800 - 80 - 96 - 50.4) / 11 ≈ 52.1, so cellSize ≈
		// 46.9 and cellSpacing ≈ 4.7.
		float panHeight = (height - panelY - spaceNeededBelowOrbit - pad * 9) / skillToggles.size;
		cellSize = panHeight * 0.9f;
		cellSpacing = cellSize * 0.1f;        

		// Room for ten cells and eleven spacings, matching the level cap of 10 in updateView.
		float panWidth = cellSize * 10 + cellSpacing * 11;
		float buttonWidth = (panHeight + pad * 0.5f) * 1.50f;
		float skillNameWidth = 0.3f * headerPanel.width;
		// Total row width: name column, bar, one gap and the buy button.
		float rawWidth = skillNameWidth + panWidth + xOffset + buttonWidth;
		// not enough room: narrower gaps and name column
		if ( rawWidth > headerPanel.width ) {
			// The name column is rebuilt from headerPanel.width, and it
			// never drops below 5% of x.
			xOffset = xOffset / 4;
			skillNameWidth = headerPanel.width - panWidth - buttonWidth -  2 * xOffset;
			if ( skillNameWidth < x * 0.05f) {
				skillNameWidth = x * 0.05f;
			}
			rawWidth = skillNameWidth + panWidth + 2 * xOffset + buttonWidth;
		}
		
		// Centres the rows horizontally in the header.
		float startX = headerPanel.getCenterX() - rawWidth / 2;
		float icoSize = panHeight * 0.90f;
		offset = panHeight * 0.20f;
				
		// The first row's bottom sits the top band plus one row height below the header top; each
		// later row steps down by panHeight + pad.
		float startY = headerPanel.getTop() - panelY - panHeight;
		float icoOffset = icoSize * 0.25f;
		// Label text width is the name column minus the icon and the two gaps around it.
		float skillNameTextWidth = skillNameWidth - icoSize - 2 * icoOffset;
		
		for ( int i = 0; i < skillToggles.size; i++ ) {
			((Card)skillToggles.get(i)).layout(startX, startY - i * (panHeight + pad),
					skillNameWidth, panHeight, x, y, panHeight * 0.25f);
						
			ImageWidget icon = ((ImageWidget)skillIcons.get(i));
			icon.setLayout(((Card)skillToggles.get(i)).x + icoOffset, 
					((Card)skillToggles.get(i)).getCenterY() - icoSize / 2,
					icoSize, icoSize, x, y, offset);

			((ScrollingLabel)skillLabels.get(i)).setBounds(icon.getRight() + icoOffset, ((Card)skillToggles.get(i)).y, 
					skillNameTextWidth, ((Card)skillToggles.get(i)).height, x, y, offset);
			
			((ComposedWidget)skillBars.get(i)).layout(((Card)skillToggles.get(i)).getRight() + xOffset, ((Card)skillToggles.get(i)).y, 
					panWidth, ((Card)skillToggles.get(i)).height, x, y, 
					((Card)skillToggles.get(i)).height * 0.40f);
			
			((Card)skillButtons.get(i)).layout( ((ComposedWidget)skillBars.get(i)).getRight() + xOffset,
					((Card)skillToggles.get(i)).getCenterY() - (panHeight + pad * 0.5f) / 2,
					buttonWidth, panHeight + pad * 0.5f, x, y, (panHeight + pad * 0.5f) * 0.30f);
			
			// Centres the grid pieces vertically in the row.
			cellY[i] = ((Card)skillToggles.get(i)).getCenterY() - cellSize / 2;
		}

		// Dividers split the bar width at 30% and 70%, measured on the first row's bar.
		float leftDividerX = ((ComposedWidget)skillBars.get(0)).x + panWidth * 0.3f;
		float rightDividerX = ((ComposedWidget)skillBars.get(0)).x + panWidth * 0.7f;
		
		iconSize = panWidth * 0.015f;

		panHeight = panelY  * 0.7f;
		// xOffset now holds the divider height: from the bottom row's bar to the top row's bar
		// top, plus 70% of the top band.
		xOffset = ((ComposedWidget)skillBars.get(0)).getTop() - ((ComposedWidget)skillBars.get(skillBars.size - 1)).y + panHeight;
		
		leftDivider.setLayout(leftDividerX - iconSize / 2, ((ComposedWidget)skillBars.get(skillBars.size - 1)).y,  iconSize, xOffset, x, y, offset);
		rightDivider.setLayout(rightDividerX - iconSize / 2, ((ComposedWidget)skillBars.get(skillBars.size - 1)).y,  iconSize, xOffset, x, y, offset);

		// Side counters are 85% of an outer section and the middle counter 85% of the middle one;
		// each is centred in its section with its top at the divider top.
		skillNameTextWidth = (leftDividerX - ((ComposedWidget)skillBars.get(0)).x) * 0.85f;
		skillNameWidth = (rightDividerX - leftDividerX) * 0.85f;
		icoSize = panHeight * 0.9f;
		offset = icoSize * 0.45f;
		
		leftCounter.setBounds((((ComposedWidget)skillBars.get(0)).x + leftDividerX) / 2 - skillNameTextWidth / 2,
				((ComposedWidget)skillBars.get(skillBars.size - 1)).y + xOffset - icoSize, skillNameTextWidth, icoSize,x, y, offset);		
		middleCounter.setBounds((rightDividerX + leftDividerX) / 2 - skillNameWidth / 2,
				((ComposedWidget)skillBars.get(skillBars.size - 1)).y + xOffset - icoSize, skillNameWidth, icoSize, x, y, offset);
		rightCounter.setBounds((((ComposedWidget)skillBars.get(0)).getRight() + rightDividerX) / 2 - skillNameTextWidth / 2,
				((ComposedWidget)skillBars.get(skillBars.size - 1)).y + xOffset - icoSize, skillNameTextWidth, icoSize, x, y, offset);
		
		// The first piece starts one spacing in from the bar's left edge.
		gridX = ((ComposedWidget)skillBars.get(0)).x + cellSpacing;
		
		skillNameTextWidth = spaceNeededBelowOrbit * 0.6f;
		skillNameWidth = panelY * 0.8f;
		// The point label, the point value and the undo button share this vertical centre, halfway
		// up the bottom band.
		float generalVertPos = headerPanel.y + 0.5f * spaceNeededBelowOrbit;
		unusedPointsLabel.setBounds(headerPanel.x + headerPanel.width * 0.25f, generalVertPos - skillNameTextWidth / 2,
				panWidth * 0.8f, skillNameTextWidth, x, y, skillNameTextWidth * 0.35f);
		unusedPointsValue.setBounds(unusedPointsLabel.getRight() + skillNameTextWidth * 0.2f, generalVertPos - skillNameTextWidth / 2,
				skillNameTextWidth * 3.5f, skillNameTextWidth, x, y, skillNameTextWidth * 0.35f);		

		undoButton.layout(unusedPointsValue.getRight() + skillNameTextWidth * 0.55f, generalVertPos - skillNameWidth / 2,
				skillNameWidth * 4, skillNameWidth, x, y, skillNameWidth * 0.35f);		
		

		getLayer(0).setFrom(background);		
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {}
	@Override
	public void keyDown(int keycode) {}
	@Override
	public void keyUp(int keycode) {}
	@Override
	public void keyTyped(char character) {}
	@Override
	public void dispose() {}
	@Override
	public void load() {}

	public void onCellClick(int row, int col) {		
	    // Row indices outside 0..10 are ignored; col is used as given.
	    if (row < 0 || row >= cellY.length) return;

		// Centre of the clicked cell: with gridX 100, cellSize 40 and cellSpacing 4, column 2
		// gives 100 + 2 * 44 + 20 = 208.
		float cx = gridX + col * (cellSpacing + cellSize) + cellSize / 2;
		float cy = cellY[row] + cellSize / 2;

		// Spark ring at that centre, rendered later by drawChildren.
		effects.addSparkRing(cx, cy);
		
        game.audioMixer.playSound(14);
	}
	
	@Override
	public boolean canScroll() {
		return true;
	}
	
	@Override
	public void reset() {
		// After the base reset, reloads the displayed state from bandState.
		super.reset();
		updateView();
	}
	
}
