/*
 * Shows one band member and one rival contract in a panel, each with an icon, a gauge and small
 * status icons. setSong and setContract pick the icon and run update(0), which is also the
 * per-frame step that shows or hides widgets and copies health or morale into the gauges. layout
 * must run before drawing so every widget is positioned. draw paints everything and records the
 * gauge values, after which drawLabels repaints only the gauges that changed.
 */
package com.sellero.tycoon;

import com.alremex.RivalMember;
import com.a.a.widget.BarGauge;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.badlogic.gdx.utils.Array;

public class ContractPanel {

	private BandMember song;					// non-null if showing a song
	private RivalMember contract;
	
	// Sub-widgets
	public ComposedWidget topBar;
	ComposedWidget bottomBar;
	ImageWidget songIcon;
	ImageWidget contractIcon;
	public BarGauge songLabel;
	public BarGauge contractLabel;
	/**
	 * Laid out as a 2x2 grid over the portrait; update fills these slots starting at index 0.
	 */
	Array<ImageWidget> songIcons;
	Array<ImageWidget> contractIcons;
	
	// Label states at the last full draw
	float lastPosX;
	/**
	 * Despite the names, lastPosX and this field hold the song and contract gauges' shownValue,
	 * not positions.
	 */
	float lastPosY;
	
	// References
	Game game;
	int index;
	
	
	public ContractPanel(Game game, int index) {
		
		this.game = game;
		this.index = index;
		
		// Composed elements
		topBar = new ComposedWidget(10, game);
		bottomBar = new ComposedWidget(19, game);
		bottomBar.setTint(game.assets.panelTint);
		bottomBar.setAlpha(0.5f);
		
		// Song
		songIcon = new ImageWidget(game, game.assets.uiSkin, game.assets.blank);
		songLabel = new BarGauge(game.assets.uiSkin, game.assets.blank, game.assets.gaugeStyle, game.assets.gaugeStyle, true, game);
		songLabel.setup();
		songLabel.setOptions(true, true);
		
		// Contract
		contractIcon = new ImageWidget(game, game.assets.uiSkin, game.assets.contractRegion);
		contractLabel = new BarGauge(game.assets.uiSkin, game.assets.blank, game.assets.gaugeStyle, game.assets.gaugeStyle, true, game);
		contractLabel.setup();
		contractLabel.setOptions(true, true);
		
		songIcons = new Array<ImageWidget>();
		for (int i=0; i<4; i++) songIcons.add(new ImageWidget(game, game.assets.uiSkin, game.assets.blank));
		
		contractIcons = new Array<ImageWidget>();
		for (int i=0; i<2; i++) contractIcons.add(new ImageWidget(game, game.assets.uiSkin, game.assets.blank));
	}
	
	
	public BandMember getSong() {
		return song;
	}
	
	
	/**
	 * Visibility is rebuilt on each call. All status icons are hidden first, then each side is
	 * shown only if its target is non-null, and its icons are packed from slot 0 in a fixed
	 * priority order.
	 */
	public void update(float dt) {
		
		// Hide everything first
		for (ImageWidget i : songIcons) i.drawn = false;
		for (ImageWidget i : contractIcons) i.drawn = false;
		
		// Deal with contract
		if (contract != null) {
			contractIcon.drawn = true;
			contractLabel.drawn = true;
			contractLabel.setValue(contract.morale);
			contractLabel.setSecondaryValue(contract.maxMorale);
			contractLabel.update(dt);
				
			// Get icons
			int icons = 0;
			// The counter packs icons to the left, so with only status V set, V lands in slot 0.
			if (contract.hasStatusU()) {
				contractIcons.get(0).drawn = true;
				contractIcons.get(0).setRegion(game.assets.statusIconU);
				icons++;
			}
			if (contract.hasStatusV()) {
				contractIcons.get(icons).drawn = true;
				contractIcons.get(icons).setRegion(game.assets.statusIconV);
				icons++;
			}
		} else {
			contractLabel.drawn = false;
			contractIcon.drawn = false;
		}
		
		// Deal with band member
		if (song != null) {
			songIcon.drawn = true;
			songLabel.drawn = true;
			songLabel.setValue(song.health);
			songLabel.setSecondaryValue(song.maxHealth);
			songLabel.update(dt);
						
			// Get icons
			int icons = 0;
			// The first two checks need no bound because at most one icon comes before each of
			// them. The rest are capped at four slots, so with paralyzed, confused, effect 9 and
			// T2 all set, the R and S icons are dropped.
			if (song.paralyzed) {
				songIcons.get(0).drawn = true;
				songIcons.get(0).setRegion(game.assets.statusIconU);
				icons++;
			}
			if (song.confused) {
				songIcons.get(icons).drawn = true;
				songIcons.get(icons).setRegion(game.assets.statusIconV);
				icons++;
			}
			if (song.hasEffectWithId(9) && icons < songIcons.size) {
				songIcons.get(icons).drawn = true;
				songIcons.get(icons).setRegion(game.assets.effectIcon);
				icons++;
			}
			if (song.statusFlagT2 && icons < songIcons.size) {
				songIcons.get(icons).drawn = true;
				songIcons.get(icons).setRegion(game.assets.statusIconT);
				icons++;
			}
			if (song.hasSecondImmunity && icons < songIcons.size) {
				songIcons.get(icons).drawn = true;
				songIcons.get(icons).setRegion(game.assets.statusIconR);
				icons++;
			}
			if (song.statusFlagS2 && icons < songIcons.size) {
				songIcons.get(icons).drawn = true;
				songIcons.get(icons).setRegion(game.assets.statusIconS);
				icons++;
			}
		} else {
			songLabel.drawn = false;
			songIcon.drawn = false;
		}
	}
	
	
	/**
	 * topBar is laid out first because later lines read its edges, and each portrait and icon row
	 * reads its gauge's position, so the order of these calls matters.
	 */
	public void layout(float x, float y, float w, float h, float scaleX, float scaleY) {

		// Composed elements
		topBar.setLayout(x, y, w, h, scaleX, scaleY, h * 0.1f);
		bottomBar.setLayout(x, y, w, h, scaleX, scaleY, h * 0.1f);
		
		// Song
		float margin = h * 0.025f;
		float elementWidth = w - margin * 2f;
		// y1 is the gauge height left once two square portraits and five margins are taken. For
		// example, w=100 and h=400 give margin 10, elementWidth 80 and y1 = (400 - 160 - 50) / 2 =
		// 95.
		float y1 = (h - elementWidth * 2f - margin * 5f) / 2.0f;
		
		songLabel.setLayout(x + margin, topBar.getTop() - margin - y1, elementWidth, y1, scaleX, scaleY, 0.0f);
		contractLabel.setLayout(x + margin, topBar.y + margin, elementWidth, y1, scaleX, scaleY, 0.0f);
		songIcon.setLayout(x + w / 2.0f - elementWidth / 2.0f, songLabel.y - margin - elementWidth, elementWidth, elementWidth, scaleX, scaleY, 0.0f);
		contractIcon.setLayout(x + w / 2.0f - elementWidth / 2.0f, contractLabel.getTop() + margin, elementWidth, elementWidth, scaleX, scaleY, 0.0f);
		
		float iconSize = w * 0.4f;
		float iconSpacing = iconSize * 0.02f;
		// offX is the gap between the two icon columns; the second song row drops by the same gap.
		float offX = songIcon.width - iconSize * 2.0f - iconSpacing * 2f;
		
		for (int i=0; i<2; i++) songIcons.get(i).setLayout(songIcon.x + iconSpacing + (offX + iconSize) * i, songLabel.y - iconSpacing - iconSize, iconSize, iconSize, scaleX, scaleY, 0.0f);
		for (int i=0; i<2; i++) songIcons.get(i + 2).setLayout(songIcon.x + iconSpacing + (offX + iconSize) * i, songLabel.y - iconSpacing - iconSize * 2.0f - offX, iconSize, iconSize, scaleX, scaleY, 0.0f);
		for (int i=0; i<contractIcons.size; i++) contractIcons.get(i).setLayout(contractIcon.x + iconSpacing + (offX + iconSize) * i, contractLabel.getTop() + iconSpacing, iconSize, iconSize, scaleX, scaleY, 0.0f);
		
	}
	
	/**
	 * Indexes 0 to 4 pick a contract-type icon, and any other index keeps the previous one.
	 * update(0) refreshes visibility and gauge values without advancing time, and invalidate
	 * forces the gauge to repaint.
	 */
	public void setContract(RivalMember c) {
		contract = c;
		if (contract != null) {
			if (contract.index == 3) {
				contractIcon.setRegion(game.assets.contractTypeRegion3);
			} else if (contract.index == 0) {
				contractIcon.setRegion(game.assets.contractTypeRegion0);
			} else if (contract.index == 1) {
				contractIcon.setRegion(game.assets.contractTypeRegion1);
			} else if (contract.index == 2) {
				contractIcon.setRegion(game.assets.contractTypeRegion2);
			} else if (contract.index == 4) {
				contractIcon.setRegion(game.assets.contractTypeRegion4);
			}
		}
		update(0);
		contractLabel.invalidate();
	}
	
	/**
	 * With null, the portrait region is left as is, and update hides it along with the gauge.
	 */
	public void setSong(BandMember s) {
		song = s;
		if (song != null) {
			songIcon.setRegion(song.portrait);
		}
		update(0);
		songLabel.invalidate();
	}
	
	/**
	 * A gauge repaints when it is dirty or when its shown value differs from the one stored by the
	 * last draw.
	 */
	public void drawLabels(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Redraw a gauge that changed since the last full draw
		if (songLabel.isDirty() || lastPosX != songLabel.shownValue) songLabel.draw(batch);
		if (contractLabel.isDirty() || lastPosY != contractLabel.shownValue) contractLabel.draw(batch);
	}
	
	
	public void setBarVisible(boolean visible) {
		bottomBar.drawn = visible;
	}
	
	public RivalMember getContract() {
		return contract;
	}
	
	
	/**
	 * Paint order layers the bars first, then the portraits and gauges, with the status icons on
	 * top.
	 */
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		
		// Composed elements
		topBar.draw(batch);
		bottomBar.draw(batch);
		
		// Image elements
		songIcon.draw(batch);
		contractIcon.draw(batch);
		
		// Labels
		contractLabel.draw(batch);
		songLabel.draw(batch);
		
		for (ImageWidget i : songIcons) i.draw(batch);
		for (ImageWidget i : contractIcons) i.draw(batch);
		
		// Remember the label states for the redraw check
		lastPosX = songLabel.shownValue;
		lastPosY = contractLabel.shownValue;
	}
	
	
	public void clear() {
		setSong(null);
		setContract(null);
	}
}
