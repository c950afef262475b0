/*
 * Builds and lays out a panel showing one BandMember: a portrait, six stat bars, a name header
 * and, when the panel is both editable and interactive, a vertical ego gauge with a FIX button.
 * The constructor creates every widget once, and the layers argument decides whether the extra
 * instrument, traits, level, salary and age widgets exist at all. setArtist copies the member's
 * values into those widgets and switches each one's drawn flag on or off. drawPanel then positions
 * them inside the given rectangle. draw paints them in a fixed back-to-front order, and the input
 * methods forward events only to the widgets collected in children8. adjustEgo spends one band fix
 * to move the selected artist's ego toward its baseline, then refreshes the panel through
 * setArtist.
 */
package com.game.core.widget;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.StatsIndexListener;
import com.a.a.widget.Widget;

/**
 * Panel for one BandMember: portrait, six stat bars, a header with the name, an ego gauge with a
 * fix button when editable and interactive, and in layout mode 0 instrument, traits, level, salary
 * and age.
 */
public class Achievement extends Widget {
	/**
	 * Widgets that receive input and enableDrawing/canExit calls, in the order they were added.
	 * The portrait, header, ego bars and level icon are not in it, so they never see pointer
	 * events.
	 */
	Array children8;
	/**
	 * Primary asset color, used as the stat text color and as the icon color when a stat equals
	 * its comparison value.
	 */
	private float[] defaultColor;
	BandMember artist;
	private BarWidget charismaStat, creativityStat, songwritingStat, liveStat, staminaStat;
	public BarWidget playingStat;
	private ScrollingLabel headerLabel;
	private ComposedWidget headerBar;
	/**
	 * 0 selects the wide layout with the extra instrument, traits, level, salary and age widgets.
	 * Any other value lays out only the portrait, stats and header.
	 */
	int layoutMode;
	public ImageWidget portrait;
	private ImageWidget portraitShadow;

	/**
	 * Scratch Margins handed to GameUtil.layoutGridInto on every drawPanel call. The grid result
	 * is read from it and partly overwritten during the same call.
	 */
	Margins layout;
	private ScrollingLabel instrumentLabel;
	private BarWidget salaryStat;
	private ScrollingLabel traitsLabel, traitFirstLabel, traitSecondLabel;
	private ScrollingLabel levelLabel, levelValue;
	private ImageWidget levelIcon;
	private BarWidget ageStat;

	/**
	 * Clickable container for the FIX badge, frame and label. Its action listener is a
	 * StatsIndexListener bound to this panel.
	 */
	Card skillList;
	ImageWidget fixFrame;
	ComposedWidget fixBadge;
	ScrollingLabel fixLabel;
	
	ScrollingLabel egoLabel;
	private ComposedWidget egoBar, egoPanel;
	public ComposedWidget egoBackground;
	private ComposedWidget egoLowMarker, egoHighMarker;
	private ImageWidget egoIndicator;
	/**
	 * Ego values copied from the member in setArtist and read by layoutEgoBars. Both ranges start
	 * at 10 so the markers have a size before any artist is set.
	 */
	private float egoPosition, egoTarget, egoRangeLow = 10, egoRangeHigh = 10;

	/**
	 * Must be set before setArtist and drawPanel, because both check editable && interactive to
	 * decide whether the ego gauge and FIX button are shown and laid out.
	 */
	public boolean interactive;
	private boolean editable;
	
	/**
	 * Creates every child widget up front. The mode-0 widgets exist only when layers is 0, so
	 * switching setLayoutMode to 0 later on a panel built with another value would reach widgets
	 * that were never created.
	 */
	public Achievement(Game context, int layers, boolean editable) {
		this.editable = editable;
		
		this.context = context;
		setLayoutMode(layers);
		layout = new Margins();
		children8 = new Array();
		
		egoLabel = new ScrollingLabel(context, context.fontCache.normal, 
				context.assets.colorNegative, 5, 0.6f, 1, 0);
		egoLabel.frame.setTint(context.assets.colorPrimary);
		egoLabel.frame.setAlpha(0.5f);
		// The text and tooltip set here are overwritten in setArtist whenever the member's mood
		// state is not 0.
		egoLabel.init("ERROR", "ERROR", context, false, true);
		children8.add(egoLabel);
		
		defaultColor = context.assets.colorPrimary;
		
		// The ego panel is hidden but takes part in input through children8. It is given the EGO
		// tooltip text and is later laid out over the whole ego background.
		egoPanel = new ComposedWidget(5, context);
		egoPanel.hide();
		egoHighMarker = new ComposedWidget(5, context);
		egoBackground = new ComposedWidget(5, context);
		egoBar = new ComposedWidget(5, context);
		egoLowMarker = new ComposedWidget(5, context);
		egoIndicator = new ImageWidget(context, context.assets.egoMarkerRegion, context.assets.colorPrimary);
		
		children8.add(egoPanel);
		egoPanel.init("EGO",
				"Various personal successes and failures rise and lower ego respectively. These include for example use of powers, solos, accidents, awards, interviews and battles. Band's overall performance will also affect ego. Optimal range of ego is marked with green. If ego goes beyond this area, bad things will start to happen.",
				context, false, true);
		egoHighMarker.setTint(context.assets.colorWarning);
		egoBackground.setTint(context.assets.colorPrimary);
		egoBar.setTint(context.assets.colorDanger);
		egoLowMarker.setTint(context.assets.colorOptimal);
		
		portraitShadow = new ImageWidget(context, context.assets.portraitPlaceholder, context.assets.colorSecondary);
		portrait = new ImageWidget(context, context.assets.portraitPlaceholder, context.assets.colorSecondary);
		
		charismaStat = new BarWidget(context, 8);
		creativityStat = new BarWidget(context, 8);
		songwritingStat = new BarWidget(context, 8);
		liveStat = new BarWidget(context, 8);
		staminaStat = new BarWidget(context, 8);
		playingStat = new BarWidget(context, 8);
		
		charismaStat.primary.setFont(context.fontCache.numeric);
		creativityStat.primary.setFont(context.fontCache.numeric);
		songwritingStat.primary.setFont(context.fontCache.numeric);
		liveStat.primary.setFont(context.fontCache.numeric);
		staminaStat.primary.setFont(context.fontCache.numeric);
		playingStat.primary.setFont(context.fontCache.numeric);
		
		children8.add(charismaStat);
		children8.add(creativityStat);
		children8.add(songwritingStat);
		children8.add(liveStat);
		children8.add(staminaStat);
		children8.add(playingStat);
		
		charismaStat.init("CHARISMA",
				"Charismatic artists boost your band's public image, thus making it easier to gain fame, fans and popularity. Charisma also determines how well artists cope at interviews. In battles, charisma increases chances to sucessfully use taunts and to defend against them.",
				context, false, true);
		creativityStat.init("CREATIVITY",
				"Creativity determines how fast artist can produce skillpoints. Skillpoints can be used for example to unlock new skills and discover new genres.",
				context, false, true);
		songwritingStat.init("SONGWRITING",
				"Songwriting determines how fast artist can produce notes. The more notes your artists can collect, the better songs they will make.",
				context, false, true);
		liveStat.init("LIVE",
				"Live ability determines how fast artist can create happiness during gigs. Happiness is required for successful tours. Live also determines who makes the first move in battle.",
				context, false, true);
		staminaStat.init("STAMINA",
				"Stamina determines how long artist can work before getting tired. It also decreases the damage taken from enemy attacks in battle.",
				context, false, true);
		// artist is still null at this point, so this call changes nothing. The secondary texts
		// are actually set once setArtist or drawPanel runs with an artist.
		refreshStatLabels();
		
		float[] secondaryColor = context.assets.colorSecondary;
		charismaStat.setSecondaryColor(secondaryColor);
		creativityStat.setSecondaryColor(secondaryColor);
		songwritingStat.setSecondaryColor(secondaryColor);
		liveStat.setSecondaryColor(secondaryColor);
		staminaStat.setSecondaryColor(secondaryColor);
		playingStat.setSecondaryColor(secondaryColor);
		
		charismaStat.setOverlayAlpha(0.35f);
		creativityStat.setOverlayAlpha(0.35f);
		songwritingStat.setOverlayAlpha(0.35f);
		liveStat.setOverlayAlpha(0.35f);
		staminaStat.setOverlayAlpha(0.35f);
		playingStat.setOverlayAlpha(0.35f);

		charismaStat.setTextColors(defaultColor);
		creativityStat.setTextColors(defaultColor);
		songwritingStat.setTextColors(defaultColor);
		liveStat.setTextColors(defaultColor);
		staminaStat.setTextColors(defaultColor);
		playingStat.setTextColors(defaultColor);
		
		// playingStat gets no init here because its title (PLAYING or SINGING) depends on the
		// member's bandIndex, which is only known in setArtist.
		headerLabel = new ScrollingLabel(context, context.fontCache.normal, context.assets.colorSecondary, 0, 0.85f, 8, 0);
		headerBar = new ComposedWidget(19, context);
		headerBar.setTint(context.assets.colorPrimary);
		headerBar.applyFlags(true, false);
		
		// layout mode 0 also shows instrument, traits, level, salary and age
		if (layers == 0) {
			// Multiline so a long instrument name can wrap inside the 40% of the header width it
			// is given in drawPanel.
			instrumentLabel = new ScrollingLabel(context, context.fontCache.normal, 
					context.assets.colorSecondary, 0, 
					0.75f, 16, 0);
			instrumentLabel.init("Instrument type",
					"Artist's instrument type doesn't affect his/her performance. However, some of the skills require having an artist with certain instrument and high enough level.",
					context, false, true);
			children8.add(instrumentLabel);
			instrumentLabel.setMultiline(true);
			
			salaryStat = new BarWidget(context, 8);
			salaryStat.setTextColors(context.assets.colorSecondary);
			salaryStat.setSecondaryColor(context.assets.colorPrimary);
			salaryStat.setOverlayAlpha(0.6f);
			salaryStat.setSecondaryText("SALARY");
			// Salary and age bars split their width evenly between the secondary text and the
			// value.
			salaryStat.setSplitRatio(0.5f);
			salaryStat.init("SALARY", "Artists will demand more money as their abilities and level increase.", context, false, true);
			children8.add(salaryStat);
			
			traitsLabel = new ScrollingLabel(context, context.fontCache.normal,
					context.assets.colorSecondary, 19,
					0.65f, 8, 0);
			traitsLabel.frame.setAlpha(0.6f);
			traitsLabel.frame.setTint(context.assets.colorPrimary);
			traitsLabel.setText("TRAITS");
			traitsLabel.setMaxLines(1);
			
			traitFirstLabel = new ScrollingLabel(context, context.fontCache.normal, context.assets.colorPrimary,
					19,
					0.5f, 8, 0);
			traitSecondLabel = new ScrollingLabel(context, context.fontCache.normal, context.assets.colorPrimary,
					19,
					0.5f, 8, 0);
			traitFirstLabel.setMaxLines(1);
			traitSecondLabel.setMaxLines(1);
			traitFirstLabel.frame.setAlpha(0.35f);
			traitSecondLabel.frame.setAlpha(0.35f);
			children8.add(traitFirstLabel);
			children8.add(traitSecondLabel);
			
			levelLabel = new ScrollingLabel(context, context.fontCache.normal,
					context.assets.colorSecondary, 19,
					0.65f, 1, 0);
			levelLabel.setText("LEVEL");
			levelLabel.init("LEVEL",
					"You can level up artists by using development points. Leveling up improves abilities and unlocks new skills and album themes. It also makes the artist require more salary. You must upgrade your rehearsal room to reach levels above two. Maximum level is 5.",
					context, false, true);
			children8.add(levelLabel);
			levelLabel.frame.setTint(context.assets.colorPrimary);
			levelLabel.setMaxLines(1);
			
			levelValue = new ScrollingLabel(context, context.fontCache.numeric,
					context.assets.colorSecondary, 0, 0.95f, 1, 0);
			levelValue.setMaxLines(1);
			levelIcon = new ImageWidget(context, context.assets.levelRegion, context.assets.colorPrimary);
			
			ageStat = new BarWidget(context, 8);
			ageStat.setSecondaryText("AGE");
			ageStat.setTextColors(context.assets.colorSecondary);
			ageStat.setSecondaryColor(context.assets.colorPrimary);
			ageStat.setOverlayAlpha(0.6f);
			ageStat.setSplitRatio(0.5f);
			ageStat.init("AGE", "In this game, age is nothing but a number and doesn't affect your band members' abilities.",
					context, false, true);
			children8.add(ageStat);
		}
		
		// The fix badge, frame and label are added as children of skillList. They are also
		// positioned and drawn directly by this panel.
		skillList = new Card(13, context.audioMixer, context);
		fixFrame = new ImageWidget(context, context.assets.fixRegion, context.assets.colorSecondary);
		fixBadge = new ComposedWidget(32, context);
		fixLabel = new ScrollingLabel(context, context.fontCache.normal, context.assets.colorPrimary,
				0, 0.7f, 1, 0);
		fixLabel.setMaxLines(1);
		fixLabel.setText("FIX");
		children8.add(skillList);
		skillList.setActionListener(new StatsIndexListener(this));
		skillList.addChild(fixBadge);
		skillList.addChild(fixFrame);
		skillList.addChild(fixLabel);
	}
	
	/**
	 * Picks the short three-letter captions when GameUtil.hideHud is set and the full words
	 * otherwise. The last bar reads SIN/SINGING for bandIndex 0 and PLA/PLAYING for any other
	 * index. Does nothing while no artist is set.
	 */
	private void refreshStatLabels() {
		if (artist != null) {
			if (GameUtil.hideHud) {
				charismaStat.setSecondaryText("CHA");
				creativityStat.setSecondaryText("CRE");
				songwritingStat.setSecondaryText("SNG");
				liveStat.setSecondaryText("LIV");
				staminaStat.setSecondaryText("STA");
				if (artist.bandIndex != 0) {
					playingStat.setSecondaryText("PLA");
				} else {
					playingStat.setSecondaryText("SIN");
				}
			} else {
				charismaStat.setSecondaryText("CHARISMA");
				creativityStat.setSecondaryText("CREATIVITY");
				songwritingStat.setSecondaryText("SONGWRITING");
				liveStat.setSecondaryText("LIVE");
				staminaStat.setSecondaryText("STAMINA");
				if (artist.bandIndex != 0) {
					playingStat.setSecondaryText("PLAYING");
				} else {
					playingStat.setSecondaryText("SINGING");
				}
			}
		}
	}

	/**
	 * Acts only when at least one fix is available and an artist is selected in fanState. The
	 * artist comes from fanState, not from this panel's artist field. Nothing is spent when ego
	 * already equals its baseline.
	 */
	public final void adjustEgo() {
		if (context.bandState.getFixCount() > 0 && context.fanState.selectedArtist != null) {
			BandMember member = context.fanState.selectedArtist;
			if (member.egoCurrent != member.egoBaseline) {
				if (member.egoCurrent < member.egoBaseline) {
					// Ego below baseline is raised with a +16 mood step and ego above it is
					// lowered with -16. When the step overshoots, egoCurrent is pinned back to the
					// baseline: a call that leaves 46 against a baseline of 40 ends at 40.
					member.adjustMood(16.0f, true);
					if (member.egoCurrent > member.egoBaseline) {
						member.egoCurrent = member.egoBaseline;
					}
				} else {
					member.adjustMood(-16.0f, true);
					if (member.egoCurrent < member.egoBaseline) {
						member.egoCurrent = member.egoBaseline;
					}
				}
				// Exactly one fix is consumed per call. setArtist then rebuilds the gauge, the
				// warning label and the FIX button's touchable state from the new values.
				context.bandState.addFixCount(-1);
				context.audioMixer.playSound(59);
				this.setArtist(member);
				context.hud.update(true);
			}
		}
	}
	
	// ego values are scaled over a range of 200 along the bar height, relative to its centre
	private void layoutEgoBars() {
		// Example: with egoBar at y 0 and height 200 (centre 100), egoTarget 20 and egoRangeLow
		// 10, the low band runs from 115 to 125. Both bands are centred on the target. The low
		// band's half-height comes from egoRangeLow and the high band's from egoRangeHigh.
		float lowWidth = (egoRangeLow / 200f) * (egoBar.height);
		float lowCenteringOffset = (egoTarget / 200f) * (egoBar.height);
		float lowBarTop = egoBar.getCenterY() + lowCenteringOffset - (lowWidth / 2);
		float lowBarBottom = egoBar.getCenterY() + lowCenteringOffset  + (lowWidth / 2);
		
		// Clamping keeps the band inside the bar. If the target sits near an edge, the band is cut
		// short instead of spilling over.
		if (lowBarTop < egoBar.y) {
			lowBarTop = egoBar.y;
		}
		
		if (lowBarBottom > egoBar.getTop()) {
			lowBarBottom = egoBar.getTop();
		}
		
		float lowHeight = lowBarBottom - lowBarTop;
		egoLowMarker.layout(egoBar.x, lowBarTop, egoBar.width, lowHeight,
			GameUtil.sizeScale, 100, 0);
		
		float highWidth = (egoRangeHigh / 200f) * (egoBar.height);
		float highCenteringOffset = (egoTarget / 200f) * (egoBar.height);
		float highBarTop = egoBar.getCenterY() + highCenteringOffset - (highWidth / 2);
		float highBarBottom = egoBar.getCenterY() + highCenteringOffset  + (highWidth / 2);
		
		if (highBarTop < egoBar.y) {
			highBarTop = egoBar.y;
		}
		
		if (highBarBottom > egoBar.getTop()) {
			highBarBottom = egoBar.getTop();
		}
		
		float highHeight = highBarBottom - highBarTop;
		egoHighMarker.layout(egoBar.x, highBarTop, egoBar.width, highHeight,
			GameUtil.sizeScale, 100, 0);
		
		// The indicator uses egoPosition on the same 200-unit scale. With the bar above, an
		// egoPosition of -50 places its centre at y 50.
		float indicatorCenterOffset = (egoPosition / 200f) * (egoBar.height);
		float indicatorY = egoBar.getCenterY() + indicatorCenterOffset;
		// The indicator is a square half as wide as the low marker, aligned to the marker's left
		// edge and centred vertically on indicatorY.
		float iDiameter = (egoLowMarker.width) * 0.5f;
		egoIndicator.setLayout(egoLowMarker.x, indicatorY - (iDiameter / 2), iDiameter, iDiameter,
			GameUtil.sizeScale, 100, 0);
	}
	
	/**
	 * Intentionally empty override.
	 */
	@Override
	public void needsRedraw() {
	}

	/**
	 * Stores the panel rectangle, places the optional ego gauge and the portrait from the left
	 * edge, then fills the remaining width with the header and a stat grid chosen by layoutMode.
	 * It must run after the geometry changes, because layoutEgoBars and setArtist reuse the egoBar
	 * position set here.
	 */
	public void drawPanel(float x, float y, float width, float height,
			float parentWidth, float parentHeight, float sizeScaleAdjust) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// The portrait width is a fixed fraction of the panel height, so the portrait keeps the
		// same aspect ratio at any size.
		float portraitWidth = height * 0.72321427f;
		//place portrait and ego bars
		
		if (editable && interactive) {
			// Example: height 100 gives a gauge 10 wide (6 when hideHud is set). This leaves 2
			// units of padding before the portrait and a bar inset of 1, so egoBar is 8 by 98.
			float egoBarsWidth = height * 0.1f;
			if (GameUtil.hideHud) {
				egoBarsWidth = height * 0.06f;
			}
			float lePadding = egoBarsWidth * 0.2f;
			egoBackground.layout(x, y, egoBarsWidth, height, parentWidth, parentHeight, 0);
			egoPanel.layout(egoBackground.x, egoBackground.y, egoBackground.width, egoBackground.height,
				parentWidth, parentHeight, sizeScaleAdjust);
			float barInset = (egoBarsWidth * 0.1f);
			egoBar.layout(egoBackground.x + barInset, egoBackground.y + barInset, 
					egoBarsWidth - (2 * barInset), egoBackground.height - (2 * barInset), parentWidth, parentHeight, 0);
			// The markers are recomputed here because they depend on egoBar's new geometry, not
			// only on the ego values.
			layoutEgoBars();
			
			// With the gauge shown, the portrait starts after the gauge plus padding. Otherwise it
			// starts at x. The shadow always shares the portrait's rectangle.
			portrait.setLayout(egoBackground.getRight() + lePadding, y, portraitWidth, height, parentWidth, parentHeight, 0);			
			portraitShadow.setLayout(portrait.x, y, portraitWidth, height, parentWidth, parentHeight, 0);
			
			// The ego warning label spans the portrait minus a 2% inset on each side. The FIX
			// button sits against the portrait's top edge, with the same inset, at 60% of the
			// label width.
			float egoLabelPadding = height * 0.02f;
			egoLabel.setBounds(portrait.x + egoLabelPadding, portrait.y + egoLabelPadding, 
					portrait.width - (2 * egoLabelPadding), height * 0.12f,
					parentWidth, parentHeight, sizeScaleAdjust);
			
			float skillListHeight = height * 0.16f;
			float skillListWidth = egoLabel.width * 0.6f;
			skillList.layout(egoLabel.x, portrait.getTop() - egoLabelPadding - skillListHeight,
					skillListWidth, skillListHeight, parentWidth, parentHeight, sizeScaleAdjust);
			// The badge is 90% of the button height and centred half a button-height in from its
			// left. The frame is 80% of the height and centred on the badge. The FIX text fills
			// the rest of the button to the right of the badge.
			float bSize = skillList.height * 0.9f;
			float fSize = skillList.height * 0.8f;
			fixBadge.layout(skillList.x + (skillList.height * 0.5f) - (bSize / 2), skillList.getCenterY() - (bSize / 2),
					bSize, bSize, parentWidth, parentHeight, sizeScaleAdjust);
			fixFrame.setLayout(fixBadge.getCenterX() - (fSize / 2), fixBadge.getCenterY() - (fSize / 2),
					fSize, fSize, parentWidth, parentHeight, sizeScaleAdjust);
			fixLabel.setBounds(fixBadge.getRight(), skillList.y, 
					skillList.getRight() - fixBadge.getRight(), skillList.height,
					parentWidth, parentHeight, sizeScaleAdjust);
		} else {
			portrait.setLayout(x, y, portraitWidth, height, parentWidth, parentHeight, 0);			
			portraitShadow.setLayout(portrait.x, y, portraitWidth, height, parentWidth, parentHeight, 0);
		}
		
		// Everything right of the portrait (plus a 3% gap) belongs to the header and the grid. The
		// header takes the top 15% of the height.
		float grid_xPad = height * 0.03f;
		float grid_x = portrait.getRight() + grid_xPad;
		float grid_width = x + width - grid_x;
		float headerHeight = height * 0.15f;
		float headerY = y + height - headerHeight;

		
		if (layoutMode == 0) {
			headerBar.layout(grid_x, headerY, grid_width, headerHeight, 
					parentWidth, parentHeight, headerHeight * 0.1f);
			float labelHeight = headerHeight * 0.65f;
			// In mode 0 the header is split into two parts. The name takes the left 60% and the
			// instrument the right 40%, and both are vertically centred on the bar.
			float mrWidth = headerHeight * 0.65f;
			float typeWidth = headerBar.width * 0.4f;
			float nameWidth = headerBar.width * 0.6f;
			instrumentLabel.setBounds(headerBar.getRight() - typeWidth, headerBar.getCenterY() - (mrWidth / 2),
					typeWidth, mrWidth,
					parentWidth, parentHeight, sizeScaleAdjust);
			headerLabel.setBounds(headerBar.x, headerBar.getCenterY() - (labelHeight / 2),
					nameWidth, labelHeight, parentWidth, parentHeight, sizeScaleAdjust);
			
			// The grid gets the height left below the header minus the gap. It has two columns and
			// six rows, with a wider right padding when hideHud is off (4 gaps instead of 2.5).
			float grid_height = height - headerHeight - grid_xPad;
			float grid_yPad = grid_height * 0.025f;
			
			float grid_rightPad = grid_xPad * 2.5f;
			if (!GameUtil.hideHud) {
				grid_rightPad = grid_xPad * 4;
			}
			
			// The returned Margins is read as: right is the column x, top the base y, height the
			// row step, width the column step, left the cell width and bottom the cell height.
			Margins grid = GameUtil.layoutGridInto(layout, grid_width, grid_height, 
					grid_x, y, 
					2, 6,
					0, grid_rightPad, grid_yPad, 0,
					true, true,
					0, 0);
			// Inner padding for each cell is a quarter of the cell height.
			float innerPadding = grid.bottom * 0.25f;
			
			float columnWidth = grid.left;
			// When hideHud is set, the stat column loses a quarter of its cell width. Example: a
			// cell width of 80 leaves stats 60 wide, and the traits column starts 20 earlier and
			// grows to 100.
			float rCompression = 0;
			if (GameUtil.hideHud) {
				rCompression = grid.left * 0.25f;
				grid.left -= rCompression;
			}
			
			// Charisma takes the highest row offset (5) and each following stat steps one row
			// down, ending with playing at row 0.
			charismaStat.setLayout(grid.right, grid.top + (grid.height * 5),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			creativityStat.setLayout(grid.right, grid.top + (grid.height * 4),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			songwritingStat.setLayout(grid.right, grid.top + (grid.height * 3),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			liveStat.setLayout(grid.right, grid.top + (grid.height * 2),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			staminaStat.setLayout(grid.right, grid.top + (grid.height * 1),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			playingStat.setLayout(grid.right, grid.top + (grid.height * 0),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);

			// The second column starts one column step after the first. Traits fill its top three
			// rows and salary its bottom row.
			float traits_x = grid.right + grid.width;
			
			if (GameUtil.hideHud) {
				traits_x -= rCompression;
				grid.left = columnWidth + rCompression;
			}
			
			traitsLabel.setBounds(traits_x, grid.top + (grid.height * 5),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			traitFirstLabel.setBounds(traits_x, grid.top + (grid.height * 4),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			traitSecondLabel.setBounds(traits_x, grid.top + (grid.height * 3),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			
			salaryStat.setLayout(traits_x, grid.top + (grid.height * 0),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);

			// Age, level value, level icon and level label are centred vertically in the gap
			// between the second trait row and the top of the salary bar.
			float maidenSpaceY = traitSecondLabel.y - salaryStat.getTop();
			float iconY = salaryStat.getTop() + (maidenSpaceY / 2);
			float ageW = traitsLabel.width * 0.35f;
			ageStat.setLayout(traitsLabel.x, iconY - (grid.bottom / 2),
					ageW, grid.bottom, parentWidth, parentHeight, innerPadding);
			
			// The level value takes the right 20% of the traits column. The icon is centred on it
			// and sized to 80% of the gap height.
			float lvlW = traitsLabel.width * 0.2f;
			float lvlH = maidenSpaceY * 0.75f;
			levelValue.setBounds(traitsLabel.getRight() - lvlW, iconY - (lvlH / 2),
					lvlW, lvlH, parentWidth, parentHeight, innerPadding);
			
			float iSize = maidenSpaceY * 0.8f;
			levelIcon.setLayout(levelValue.getCenterX() - (iSize / 2), levelValue.getCenterY() - (iSize / 2),
					iSize, iSize, parentWidth, parentHeight, innerPadding);
			
			// The LEVEL caption sits left of the icon with a quarter-cell gap. Its width is the
			// smaller of 35% of the column and five cell heights.
			float lvlTextW = Math.min(traitsLabel.width * 0.35f, grid.bottom * 5);
			float lvlTextPad = 0.25f * grid.bottom;
			levelLabel.setBounds(levelIcon.x - lvlTextW - lvlTextPad, iconY - (grid.bottom / 2), 
					lvlTextW, grid.bottom, parentWidth, parentHeight, innerPadding);
		} else {
			// Other modes use one column over the full panel height. The header is then laid out
			// over the top rows and the name takes its whole width.
			Margins grid = GameUtil.layoutGridInto(layout, grid_width, height, 
				grid_x, y, 
				1, 6,
				0, grid_xPad * 4, height * 0.025f, 0,
				true, true,
				0, 0);
			float innerPadding = grid.bottom * 0.25f;
			charismaStat.setLayout(grid.right, grid.top + (grid.height * 5),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			creativityStat.setLayout(grid.right, grid.top + (grid.height * 4),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			songwritingStat.setLayout(grid.right, grid.top + (grid.height * 3),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			liveStat.setLayout(grid.right, grid.top + (grid.height * 2),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			staminaStat.setLayout(grid.right, grid.top + (grid.height * 1),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			playingStat.setLayout(grid.right, grid.top + (grid.height * 0),
					grid.left, grid.bottom, parentWidth, parentHeight, innerPadding);
			
			headerBar.layout(grid_x, headerY, grid_width, headerHeight, parentWidth, parentHeight, headerHeight * 0.2f);
			float labelHeight = headerHeight * 0.65f;
			float labelWidth = headerBar.width * 1.0f;
			headerLabel.setBounds(headerBar.x, headerBar.getCenterY() - (labelHeight / 2),
					labelWidth, labelHeight,
				parentWidth, parentHeight, sizeScaleAdjust);
		}
		// Refreshes the captions here too, so a change to GameUtil.hideHud shows up on the next
		// layout without a new setArtist.
		refreshStatLabels();
	}

	public void setLayoutMode(int mode) {
		layoutMode = mode;
	}

	/**
	 * Starts by hiding the header, ego and fix widgets, then shows only those that apply. A null
	 * member hides every widget this panel shows. Calling it again with the same member refreshes
	 * all displayed values.
	 */
	public void setArtist(BandMember member) {
		this.artist = member;
		headerLabel.drawn = false;
		headerBar.drawn = false;		
		egoLabel.drawn = false;
		egoPanel.drawn = false;
		egoBackground.drawn = false; 
		egoIndicator.drawn = false;
		egoLowMarker.drawn = false;
		egoBar.drawn = false;
		egoHighMarker.drawn = false;
		skillList.drawn = false;
		fixFrame.drawn = false;
		fixBadge.drawn = false;
		fixLabel.drawn = false;
		if (member != null) {
			member.recalculateStats();
			// The gauge values are taken from the member only when the gauge is shown. Otherwise
			// the previous egoPosition, egoTarget and ranges stay in place.
			if (editable && interactive) {
				egoPanel.drawn = true;
				egoBackground.drawn = true; 
				egoIndicator.drawn = true;
				egoLowMarker.drawn = true;
				egoBar.drawn = true;
				egoHighMarker.drawn = true;
				egoPosition = member.egoCurrent;
				egoTarget = member.egoBaseline;
				egoRangeLow = member.egoRange;
				egoRangeHigh = member.egoWindow;
				
				// 0 normal, 1 too low, 2 too high, 3 very low, 4 very high
				int moodState = member.getMoodState();
				
				// Any non-zero mood shows both the warning label and the FIX button. States 3 and
				// 4 use the danger color and states 1 and 2 the warning color.
				if (moodState != 0) {
					egoLabel.drawn = true;
					
					if (moodState == 4) {
						egoLabel.setText("EGO VERY HIGH!");
					} else if (moodState == 2) {
						egoLabel.setText("EGO TOO HIGH");
					} else if (moodState == 3) {
						egoLabel.setText("EGO VERY LOW!");
					} else if (moodState == 1) {
						egoLabel.setText("EGO TOO LOW");
					}

					if (moodState == 4 || moodState == 3) {
						egoLabel.setColor(context.assets.colorDanger);
					} else {
						egoLabel.setColor(context.assets.colorWarning);
					}
					
					// The label's tooltip takes the member's ego description, which replaces the
					// text given at construction.
					egoLabel.init("EGO", member.describeEgo(), context, false, true);
					
					if (moodState != 0) {
						skillList.drawn = true;
						fixFrame.drawn = true;
						fixBadge.drawn = true;
						fixLabel.drawn = true;
						// The button is visible in any bad mood but only accepts touches while at
						// least one fix is available.
						skillList.setTouchable(context.bandState.getFixCount() > 0);
					}
				}
				layoutEgoBars();
			}
			
			portraitShadow.drawn = true;
			// The portrait region comes from the member, and the stat values are written as plain
			// decimal strings.
			portrait.setRegion(member.animLow);	
			portrait.drawn = true;
			charismaStat.drawn = true;
			creativityStat.drawn = true;
			songwritingStat.drawn = true;
			liveStat.drawn = true;
			staminaStat.drawn = true;
			playingStat.drawn = true;
			charismaStat.setPrimaryText("" + member.getStatA());
			creativityStat.setPrimaryText("" + member.getStatE());
			songwritingStat.setPrimaryText("" + member.getStatD());
			liveStat.setPrimaryText("" + member.getStatF());
			staminaStat.setPrimaryText("" + member.getStatC());
			playingStat.setPrimaryText("" + member.getStatB());
			
			// Each bar's icon turns positive when the displayed getStat value exceeds its
			// comparison getter, negative when it is lower, and default when they are equal. The
			// pairs follow the code: charisma A, creativity E, songwriting D, live F, stamina C,
			// playing B against getSinging.
			if (member.getStatA() > member.getCharisma()) {
				charismaStat.setIconColor(context.assets.colorPositive);
			} else if (member.getStatA() < member.getCharisma()) {
				charismaStat.setIconColor(context.assets.colorNegative);
			} else {
				charismaStat.setIconColor(defaultColor);
			}
			if (member.getStatE() > member.getCreativity()) {
				creativityStat.setIconColor(context.assets.colorPositive);
			} else if (member.getStatE() < member.getCreativity()) {
				creativityStat.setIconColor(context.assets.colorNegative);
			} else {
				creativityStat.setIconColor(defaultColor);
			}
			if (member.getStatD() > member.getSongwriting()) {
				songwritingStat.setIconColor(context.assets.colorPositive);
			} else if (member.getStatD() < member.getSongwriting()) {
				songwritingStat.setIconColor(context.assets.colorNegative);
			} else {
				songwritingStat.setIconColor(defaultColor);
			}
			if (member.getStatF() > member.getLive()) {
				liveStat.setIconColor(context.assets.colorPositive);
			} else if (member.getStatF() < member.getLive()) {
				liveStat.setIconColor(context.assets.colorNegative);
			} else {
				liveStat.setIconColor(defaultColor);
			}
			if (member.getStatC() > member.getStamina()) {
				staminaStat.setIconColor(context.assets.colorPositive);
			} else if (member.getStatC() < member.getStamina()) {
				staminaStat.setIconColor(context.assets.colorNegative);
			} else {
				staminaStat.setIconColor(defaultColor);
			}
			if (member.getStatB() > member.getSinging()) {
				playingStat.setIconColor(context.assets.colorPositive);
			} else if (member.getStatB() < member.getSinging()) {
				playingStat.setIconColor(context.assets.colorNegative);
			} else {
				playingStat.setIconColor(defaultColor);
			}
			refreshStatLabels();
			// The same description text is used for both titles. Only the title changes with
			// bandIndex, matching the captions chosen in refreshStatLabels.
			if (member.bandIndex != 0) {
				playingStat.init("PLAYING",
						"Playing (singing for vocalists) determines how fast an artist can produce recordpoints while in a studio. This is essential for making albums that sound good. Playing also affects the amount of damage an artist can deal when attacking in battle.",
						context, false, true);
			} else {
				playingStat.init("SINGING",
						"Playing (singing for vocalists) determines how fast an artist can produce recordpoints while in a studio. This is essential for making albums that sound good. Playing also affects the amount of damage an artist can deal when attacking in battle.",
						context, false, true);
			}
			headerLabel.setText(member.name);
			headerBar.drawn = true;
			headerLabel.drawn = true;
			
			// The mode-0 widgets are filled only in mode 0. The instrument name is looked up by
			// bandIndex, and the age bar shows sessionTicks.
			if (layoutMode == 0) {
				instrumentLabel.drawn = true;
				instrumentLabel.setText(context.strings.getInstrumentName(member.bandIndex));
				levelValue.setText("" + member.getLevel());
				ageStat.setPrimaryText(member.sessionTicks + "");
				levelValue.drawn = true;
				levelLabel.drawn = true;
				levelIcon.drawn = true;
				ageStat.drawn = true;
				
				salaryStat.drawn = true;
				traitsLabel.drawn = true;
				// The salary bar shows getAbilityTotal with thousands separators and a trailing
				// dollar sign.
				salaryStat.setPrimaryText(
					GameUtil.addThousandsSeparatorsInt(member.getAbilityTotal()) + "$" 
				);
				traitFirstLabel.drawn = true;
				traitSecondLabel.drawn = true;
				// Both trait rows are cleared and their tooltips reset first. With an effectCount
				// of 1 only the first row is filled, and with 2 or more both are, each tooltip
				// coming from lastAbilityA or lastAbilityB.
				traitFirstLabel.setText("");
				traitSecondLabel.setText("");
				traitFirstLabel.init(null, null, context, false, true);
				traitSecondLabel.init(null, null, context, false, true);
				
				if (member.effectCount > 0) {
					traitFirstLabel.drawn = true;
					traitFirstLabel.setText(member.messageA);
					traitFirstLabel.init(member.messageA,
						context.strings.getTraitDescription(member.lastAbilityA), context, false, true);
				}
				if (member.effectCount > 1) {
					traitSecondLabel.drawn = true;
					traitSecondLabel.setText(member.messageB);
					traitSecondLabel.init(member.messageB,
						context.strings.getTraitDescription(member.lastAbilityB), context, false, true);
				}
			}	
		} else {
			// The no-artist branch hides every widget the member branch would show and also resets
			// the salary bar's colors and overlay alpha.
			portraitShadow.drawn = false;
			portrait.drawn = false;
			charismaStat.drawn = false;
			creativityStat.drawn = false;
			songwritingStat.drawn = false;
			liveStat.drawn = false;
			staminaStat.drawn = false;
			playingStat.drawn = false;
			headerBar.drawn = false;
			headerLabel.drawn = false;
			if (layoutMode == 0) {
				instrumentLabel.drawn = false;
				salaryStat.drawn = false;
				traitsLabel.drawn = false;
				traitFirstLabel.drawn = false;
				traitSecondLabel.drawn = false;
				
				salaryStat.setTextColors(context.assets.colorSecondary);
				salaryStat.setSecondaryColor(context.assets.colorPrimary);
				salaryStat.setOverlayAlpha(0.5f);
				
				levelValue.drawn = false;
				levelLabel.drawn = false;
				levelIcon.drawn = false;
				ageStat.drawn = false;
			}
		}
	}

	@Override
	public boolean pointerMoved(float pX, float pY) {
		// Pointer movement is not forwarded to children and is never claimed.
		return false;
	}

	@Override
	public boolean touchUp(float pX, float pY, boolean canOverlap) {
		// When canOverlap is true, the touch is not forwarded. Every child in children8 only has
		// its hover flag cleared, and the method returns false.
		boolean claimed = false;
		if (canOverlap) {
			for (Widget child : (Iterable<Widget>) children8) {
				child.hovered = false;
			}
			return claimed;
		}
		// Unlike mouseUp, hover and onTouch, this loop visits every child. The running claimed
		// flag is passed on as canOverlap, so children after the first claimer are told the touch
		// is already taken.
		for (Widget child : (Iterable<Widget>) children8) {
			if (child.touchUp(pX, pY, claimed)) {
				claimed = true;
			}
		}
		return claimed;
	}
	
	@Override
	public void drawTree(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Children are drawn through drawTree only when both drawChildren and GameUtil.vsync are
		// set. draw paints the full panel regardless of these flags.
		boolean recurseDraw = drawChildren;
		if (recurseDraw) {
			if (GameUtil.vsync) {
				for (Widget child : (Iterable<Widget>) children8) {
					child.drawTree(batch);
				}
			}
		}
	}

	@Override
	public void setParentAlpha(float parentAlpha) {
		// Passes the parent alpha to each widget so fades apply to the whole panel. The block
		// below runs only in mode 0.
		egoLabel.setParentAlpha(parentAlpha);
		charismaStat.setParentAlpha(parentAlpha);
		creativityStat.setParentAlpha(parentAlpha);
		songwritingStat.setParentAlpha(parentAlpha);
		liveStat.setParentAlpha(parentAlpha);
		staminaStat.setParentAlpha(parentAlpha);
		playingStat.setParentAlpha(parentAlpha);
		portrait.setParentAlpha(parentAlpha);
		portraitShadow.setParentAlpha(parentAlpha);
		skillList.setParentAlpha(parentAlpha);
		fixFrame.setParentAlpha(parentAlpha);
		fixBadge.setParentAlpha(parentAlpha);
		fixLabel.setParentAlpha(parentAlpha);
		headerLabel.setParentAlpha(parentAlpha);
		headerBar.setParentAlpha(parentAlpha);
		if (layoutMode == 0) {
			traitsLabel.setParentAlpha(parentAlpha);
			traitFirstLabel.setParentAlpha(parentAlpha);
			traitSecondLabel.setParentAlpha(parentAlpha);
			salaryStat.setParentAlpha(parentAlpha);
			instrumentLabel.setParentAlpha(parentAlpha);
			levelLabel.setParentAlpha(parentAlpha);
			levelValue.setParentAlpha(parentAlpha);
			levelIcon.setParentAlpha(parentAlpha);
			ageStat.setParentAlpha(parentAlpha);
			egoPanel.setParentAlpha(parentAlpha);
			egoHighMarker.setParentAlpha(parentAlpha);
			egoBackground.setParentAlpha(parentAlpha);
			egoBar.setParentAlpha(parentAlpha);
			egoLowMarker.setParentAlpha(parentAlpha);
			egoIndicator.setParentAlpha(parentAlpha);
		}
	}

	@Override
	public boolean mouseDown(float pX, float pY) {
		// Mouse-down is not forwarded to children and is never claimed.
		return false;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Back-to-front order: the shadow goes under the portrait, and the ego layers go from
		// background to bar, markers, panel and indicator. The FIX widgets are painted last, so
		// they appear over the portrait.
		portraitShadow.draw(batch);
		portrait.draw(batch);
		egoLabel.draw(batch);
		egoBackground.draw(batch);
		egoBar.draw(batch);
		egoHighMarker.draw(batch);
		egoLowMarker.draw(batch);
		egoPanel.draw(batch);
		egoIndicator.draw(batch);
		
		charismaStat.draw(batch);
		creativityStat.draw(batch);
		songwritingStat.draw(batch);
		liveStat.draw(batch);
		staminaStat.draw(batch);
		playingStat.draw(batch);
		headerBar.draw(batch);
		headerLabel.draw(batch);
		if (layoutMode == 0) {
			instrumentLabel.draw(batch);
			salaryStat.draw(batch);
			traitFirstLabel.draw(batch);
			traitSecondLabel.draw(batch);
			traitsLabel.draw(batch);
			levelIcon.draw(batch);
			levelLabel.draw(batch);
			levelValue.draw(batch);
			ageStat.draw(batch);
		}
		skillList.draw(batch);
		fixBadge.draw(batch);
		fixFrame.draw(batch);
		fixLabel.draw(batch);
	}


	@Override
	public boolean mouseUp(float pX, float pY) {
		// Children are tried in children8 order and the first one that claims the release stops
		// the loop. egoLabel and egoPanel come first and skillList comes last.
		boolean claimed = false;
		for (Widget child : (Iterable<Widget>) children8) {
			if (child.mouseUp(pX, pY)) {
				claimed = true;
				break;
			}
		}
		return claimed;		
	}


	@Override
	public boolean hover(float pX, float pY) {
		boolean claimed = false;
		// Same first-claimer-wins loop as mouseUp, applied to hover.
		for (Widget child : (Iterable<Widget>) children8) {
			if (child.hover(pX, pY)) {
				claimed = true;
				break;
			}
		}
		return claimed;
	}


	@Override
	public boolean onTouch(float pX, float pY) {
		boolean claimed = false;
		// Same first-claimer-wins loop, applied to touch-down.
		for (Widget child : (Iterable<Widget>) children8) {
			if (child.onTouch(pX, pY)) {
				claimed = true;
				break;
			}
		}
		return claimed;
	}
	
	@Override
	public void canExit() {
		// Each child is reset before this panel clears its own hovered and pressed flags.
		for (Widget child : (Iterable<Widget>) children8) {
			child.canExit();
		}
		hovered = false;
		pressed = false;
	}
	
	@Override
	public void enableDrawing() {
		// The superclass flag is set first, then every child in children8 is enabled. Widgets
		// outside that array keep their own drawn flags.
		super.enableDrawing();
		for (Widget child : (Iterable<Widget>) children8) {
			child.enableDrawing();
		}
	}
}
