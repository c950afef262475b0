/*
 * Runs a turn-based battle screen, plus a phase before the fight for placing band members into
 * contract panels, drawn with a libGDX SpriteBatch. The budget state drives the battle by calling
 * the public show/start methods here. update() reports back through budget-state callbacks
 * (onDelayDone, onSecondDelayDone, playEnemyTurn, continueBattle, resolveBattle) as each timer or
 * slide finishes, and most of these waits sit in one else-if chain, so at most one of them
 * advances per frame. showFighters and applyPanels choose which of the five units and five rival
 * images are shown, either snapped into place or slid out and back in over 0.8 s. setAssignMode
 * switches the controls between the fight menu, the panel view and the roster for starting
 * positions, and reset() must run before a battle to clear state, lay out the widgets and then ask
 * the budget state to announce the preparation phase.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.ContractPanel;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.game.event.ConfirmGiveUpEvent;
import com.a.a.effect.Bullet;
import com.a.a.effect.TextPopup;
import com.alremex.RivalMember;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Unit;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

public class GameScreen3 extends Widget {
	/**
	 * Alpha of the tinted copy of the rival portrait drawn in drawChildren; showStyleChange sets
	 * fadingIn, update raises it to 1 at fadeSpeed and then lowers it back to 0 at the same speed.
	 */
	float fadeLevel;
	boolean fadingIn;
	float labelRightX;
	float labelRightY;
	float labelRightSize;
	float labelLeftX;
	float labelLeftY;
	float labelLeftSize;
	float bannerWidth;
	float bannerHeight;
	/**
	 * Resting x of the active unit in the same fractional units as bannerX, which
	 * updateDragPositions multiplies by GameUtil.sizeScale; pointerMoved sets it to 0.25.
	 */
	float slideTarget;
	float bannerY;
	/**
	 * Unit x in fractional units. The unit counts as off the left edge below -extentX / 2 /
	 * sizeScale, and an incoming unit starts at drawWidth / 2 / sizeScale + 1.
	 */
	float bannerX;
	/**
	 * Rival portrait centre x in fractional units; it rests at panelTarget (0.75) and is converted
	 * to screen x in updateDragPositions.
	 */
	float panelX;
	float panelWidth;
	float panelTarget;
	float panelY;
	/**
	 * Set while an animated swap from showFighters runs; update's closing branch moves both sides
	 * and clears it only on a frame where neither side moved.
	 */
	boolean closing;
	/**
	 * closingBanner and closingPanel slide the old unit and portrait out to the left;
	 * bannerReturning and panelReturning then slide the new ones left from past the right edge to
	 * their resting x.
	 */
	boolean bannerReturning;
	boolean panelReturning;
	boolean closingBanner;
	boolean closingPanel;
	/**
	 * bannerRetreating moves the unit out to the left before focusBand switches the member;
	 * bannerAdvancing then brings the new unit in from the left up to slideTarget.
	 */
	boolean bannerRetreating;
	boolean bannerAdvancing;
	/**
	 * One of units, chosen by activeMember.bandIndex; null when no member is active.
	 */
	Unit activeUnit;
	/**
	 * The reel sprite of activeRival, made visible by applyPanels; null when there is no rival, or
	 * after popupCollapsing has slid it past the right edge.
	 */
	ImageWidget dragImage;
	public BandMember activeMember;
	public RivalMember activeRival;
	/**
	 * startPending's flag picks which budget-state callback fires when the 0.25 s pendingTimer
	 * runs out.
	 */
	boolean pendingFlag;
	boolean pendingTimerActive;
	float pendingTimer;
	/**
	 * delayTimerB, delayTimer and actionDelay are countdowns checked in update's chain (delayTimer
	 * first); each fires onSecondDelayDone, onDelayDone or playEnemyTurn once when it reaches 0.
	 */
	public float delayTimerB;
	float delayTimer;
	/**
	 * Counts down the 1.5 s from startExitTimer; resolveBattle runs once as it crosses 0.
	 */
	float exitTimer;
	/**
	 * True while starting positions are chosen (setAssignMode's away argument). It decides the
	 * action button's label in selectIndex and whether panel navigation runs settleEffects.
	 */
	public boolean assignMode;
	/**
	 * While set, nothing else in update's chain runs, and the home button is shown on every frame
	 * that has no active effects.
	 */
	public boolean finishing;
	/**
	 * Consumed by update only once every earlier timer and slide in the chain is idle; it then
	 * starts the exit timer.
	 */
	public boolean endRequested;
	public float actionDelay;
	/**
	 * Seconds of camera shake left; update recentres the camera and adds jitter while it is
	 * positive.
	 */
	float shakeTimer;
	public boolean skipHitAnimation;
	/**
	 * Set by showKnockout(false). Once the damage banner ends, update plays the sound and starts
	 * popupCollapsing to slide the rival out.
	 */
	boolean soundPending;
	boolean popupCollapsing;
	/**
	 * Portrait recoil driven by showDamage: slideProgress goes from 0 to 1 and back at 1.5 per
	 * second while slideActive, moving panelX left by up to slideDistance.
	 */
	float slideProgress;
	float slideDistance;
	boolean slideActive;
	boolean slideRising;
	/**
	 * Seconds left of the 0.8 s swap. Each closing step moves by the remaining distance divided by
	 * snapTimer, so both sides land as it reaches 0; once it is 0, the whole remaining distance is
	 * covered in one frame.
	 */
	float snapTimer;
	final float duration = 0.8f;
	/**
	 * showFighters switches these bullets to fast for an animated swap, and update switches them
	 * back when the swap is done.
	 */
	public Array bullets = new Array();
	final float slowSpeed = 0.5f;
	final float fastSpeed = 1.5f;
	final float settleSpeed = 0.75f;
	float fadeSpeed = 2.0f;
	float pulseSpeed = 1.0f;
	float overlaySpeed = 1.0f;
	float pulseRange;
	/**
	 * The marker above the selected panel bobs between pulseBase and pulseBase - pulseRange as
	 * pulseLevel swings between 0 and 1.
	 */
	float pulseBase;
	float overlayAlpha;
	float pulseLevel;
	boolean pulseUp;
	boolean overlayFading;
	/**
	 * Health bar values at the last drawSelf, which drawChildren compares against to decide
	 * whether the bars need drawing again.
	 */
	float lastRightX;
	float lastLeftX;
	/**
	 * Speech popups from showSpeech: popupB is the top label, popupA the lower one. The ids
	 * recorded at creation are passed back to cancel when a popup is replaced or the fighters
	 * change.
	 */
	TextPopup popupA;
	TextPopup popupB;
	int popupBId;
	int popupAId;
	/**
	 * Index into budgetState.panels of the panel being viewed; selectPrevious and selectNext wrap
	 * it around both ends.
	 */
	int selectedIndex;
	/**
	 * True while the panel view is open (setAssignMode's visible argument); it enables swiping,
	 * the bobbing marker and the tap-to-cancel in tapAt.
	 */
	boolean panelVisible;
	/**
	 * Set by showDamage; while set, update's chain stays in the recoil branch until both the slide
	 * and slideBanner have finished.
	 */
	boolean slideMode;
	final float[] colorA;
	final float[] colorB;
	/**
	 * Colour of the tinted rival overlay, replaced by showStyleChange with the budget state's
	 * stance colour.
	 */
	float[] panelTint;
	/**
	 * Touch targets laid over the contract panels in pointerMoved; hovering over or pressing one
	 * previews that panel's pair in refreshStatus.
	 */
	Array slotCards;
	/**
	 * In assign mode, one card per band member; cards beyond the roster size are hidden and take
	 * no taps.
	 */
	Array rosterCards;
	ComposedWidget rosterPanel;
	public Card autoFillButton;
	public Card removeAllButton;
	public ScrollingLabel scoreLabel;
	ImageWidget portraitImage;
	ComposedWidget bottomBar;
	ComposedWidget cardContainer;
	BarWidget topGauge;
	BarWidget bottomGauge;
	FadingText titleText;
	SlideBanner slideBanner;
	CharacterPanel leftPanel;
	CharacterPanel rightPanel;
	public ImageWidget mainFrame;
	ImageWidget backdropFrame;
	ImageWidget textFrame;
	ImageWidget overlayFrame;
	ComposedWidget headerArea;
	public Card cardOne;
	public Card cardTwo;
	public Card cardThree;
	public Card cardFour;
	public Card cardFive;
	public Card cardSix;
	public Card cardSeven;
	Card actionButton;
	public Card cardEight;
	public Card cardNine;
	/**
	 * 50 decorative sprites, updated and drawn behind the fighters.
	 */
	Array drifters;
	/**
	 * Five units indexed by a member's bandIndex, which must lie in 0..4.
	 */
	Array units;
	/**
	 * Five rival images indexed by RivalMember.index, which must lie in 0..4.
	 */
	Array reelSprites;
	ScrollingLabel headerLabel;
	/**
	 * Builds every widget once; per-battle state is cleared later by reset(). Widgets added to
	 * inputListeners are also drawn through drawTree in drawChildren.
	 */
	public GameScreen3(Game g) {
		game = g;
		colorA = g.assets.highlightColor;
		colorB = g.assets.accentColor;
		panelTint = g.assets.buttonTint;
		enabled = true;
		ready = true;
		dirty = true;
		shadowEnabled = true;
		slotCards = new Array();
		// Five slot cards, one per contract panel. pointerMoved and refreshStatus index slotCards
		// by panel index, so the budget state must hold at most five panels.
		for (int i = 0; i < 5; i++) {
			Card c = new Card(5, g.audioMixer, g);
			c.setListener(new RosterButtonListener(this));
			c.setTouchable(true);
			slotCards.add(c);
			inputListeners.add(c);
		}
		rosterCards = new Array();
		rosterPanel = new ComposedWidget(32, g);
		// Each roster card hands its own index i to both of its listeners; assignAt and
		// selectByIndex treat such an index as a band member index.
		for (int i = 0; i < 5; i++) {
			Card c = new Card(13, g.audioMixer, g);
			c.setActionListener(new ParamClickListener(this, i));
			rosterCards.add(c);
			inputListeners.add(c);
			c.setListener(new ParamToggleListener(this, i));
		}
		autoFillButton = new Card(1, g.audioMixer, g);
		autoFillButton.setActionListener(new AutoFillClickListener(this));
		autoFillButton.setLabel("AUTOFILL");
		removeAllButton = new Card(17, g.audioMixer, g);
		removeAllButton.setActionListener(new RemoveAllClickListener(this));
		removeAllButton.setLabel("REMOVE ALL");
		scoreLabel = new ScrollingLabel(g, g.fontCache.buttonFont, g.assets.lightColor, 27, 0.5f, 1, 0);
		scoreLabel.frame.setColor(g.assets.frameColor);
		scoreLabel.setMaxLines(1);
		portraitImage = new ImageWidget(g, g.assets.arrowRegion, g.assets.accentColor);
		bottomBar = new ComposedWidget(11, g);
		cardContainer = new ComposedWidget(11, g);
		topGauge = new BarWidget(g, 6);
		bottomGauge = new BarWidget(g, 6);
		topGauge.forceComplete();
		bottomGauge.forceComplete();
		// In the compact layout, the gauges' inner parts are drawn at 60% alpha.
		if (GameUtil.compactLayout) {
			topGauge.setInnerAlpha(0.6f);
			bottomGauge.setInnerAlpha(0.6f);
		}
		topGauge.background.setColor(g.assets.frameColor);
		bottomGauge.background.setColor(g.assets.frameColor);
		topGauge.setTextColors(g.assets.lightColor);
		bottomGauge.setTextColors(g.assets.lightColor);
		topGauge.setIconRegion(g.assets.topGaugeIcon);
		bottomGauge.setIconRegion(g.assets.bottomGaugeIcon);
		titleText = new FadingText(this);
		slideBanner = new SlideBanner(this);
		leftPanel = new CharacterPanel(this, true);
		rightPanel = new CharacterPanel(this, false);
		mainFrame = new ImageWidget(g, g.assets.blankRegion, g.assets.stageColor);
		backdropFrame = new ImageWidget(g, g.assets.blankRegion, g.assets.stageColor);
		textFrame = new ImageWidget(g, g.assets.blankRegion, g.assets.lightColor);
		overlayFrame = new ImageWidget(g, g.assets.blankRegion, g.assets.highlightColor);
		headerArea = new ComposedWidget(31, g);
		cardOne = new Card(1, g.audioMixer, g);
		cardTwo = new Card(1, g.audioMixer, g);
		cardThree = new Card(1, g.audioMixer, g);
		cardFour = new Card(1, g.audioMixer, g);
		cardFive = new Card(1, g.audioMixer, g);
		cardSix = new Card(1, g.audioMixer, g);
		cardSeven = new Card(1, g.audioMixer, g);
		actionButton = new Card(1, g.audioMixer, g);
		cardEight = new Card(17, g.audioMixer, g);
		cardNine = new Card(1, g.audioMixer, g);
		cardOne.setActionListener(new CardOneClickListener(this));
		cardTwo.setActionListener(new CardTwoClickListener(this));
		cardThree.setActionListener(new CardThreeClickListener(this));
		cardFour.setActionListener(new CardFourClickListener(this));
		cardFive.setActionListener(new FirstActionListener(this));
		cardSix.setActionListener(new SecondActionListener(this));
		cardSeven.setActionListener(new ThirdActionListener(this));
		actionButton.setActionListener(new FourthActionListener(this));
		cardEight.setActionListener(new ProceedClickListener(this));
		cardNine.setActionListener(new CancelClickListener(this));
		cardOne.setFrontTexture(g.assets.cardOneIcon, 0.75f, 0.75f, false, false, g.assets.buttonTint);
		cardFour.setFrontTexture(g.assets.cardFourIcon, 0.75f, 0.75f, false, false, g.assets.buttonTint);
		cardTwo.setFrontTexture(g.assets.cardTwoIcon, 0.75f, 0.75f, false, false, g.assets.buttonTint);
		cardThree.setFrontTexture(g.assets.cardThreeIcon, 0.75f, 0.75f, false, false, g.assets.buttonTint);
		cardFive.setFrontTexture(g.assets.cardFiveIcon, 0.75f, 0.75f, false, false, g.assets.buttonTint);
		cardEight.setFrontTexture(g.assets.cardEightIcon, 0.75f, 0.75f, false, false, g.assets.buttonTint);
		cardNine.setFrontTexture(g.assets.cardNineIcon, 0.75f, 0.75f, false, false, g.assets.lightColor);
		cardFive.setTouchable(true);
		cardEight.setTouchable(true);
		cardSix.setFrontTexture(g.assets.previousIcon, 0.75f, 0.75f, false, false, g.assets.buttonTint);
		cardSeven.setFrontTexture(g.assets.nextIcon, 0.75f, 0.75f, false, false, g.assets.buttonTint);
		inputListeners.add(cardOne);
		inputListeners.add(cardTwo);
		inputListeners.add(cardThree);
		inputListeners.add(cardFour);
		inputListeners.add(cardFive);
		inputListeners.add(cardSix);
		inputListeners.add(cardSeven);
		inputListeners.add(actionButton);
		inputListeners.add(cardEight);
		inputListeners.add(autoFillButton);
		inputListeners.add(removeAllButton);
		inputListeners.add(cardNine);
		// Placeholder text; selectIndex replaces it with READY, CANCEL or MOVE.
		actionButton.setLabel("ERROR");
		actionButton.label.setFont(g.fontCache.buttonFont);
		drifters = new Array();
		for (int i = 0; i < 50; i++) {
			drifters.add(new DriftingSprite(this));
		}
		units = new Array();
		for (int i = 0; i < 5; i++) {
			Unit u = new Unit(g, false);
			u.showShadow = false;
			u.setMode(1);
			units.add(u);
		}
		reelSprites = new Array();
		reelSprites.add(new ImageWidget(g, g.assets.rivalRegion0, g.assets.lightColor));
		reelSprites.add(new ImageWidget(g, g.assets.rivalRegion1, g.assets.lightColor));
		reelSprites.add(new ImageWidget(g, g.assets.rivalRegion2, g.assets.lightColor));
		reelSprites.add(new ImageWidget(g, g.assets.rivalRegion3, g.assets.lightColor));
		reelSprites.add(new ImageWidget(g, g.assets.rivalRegion4, g.assets.lightColor));
		headerLabel = new ScrollingLabel(g, g.fontCache.titleFont, g.assets.buttonTint, 19, 0.5f, 1, 0);
		headerLabel.frame.setColor(g.assets.lightColor);
		headerLabel.frame.setAlpha(0.5f);
		headerLabel.setText("CHOOSE STARTING POSITIONS");
		headerLabel.setMultiline(true);
		active = false;
		paused = false;
		// Turns on drawing for every registered input widget except the two character panels'
		// error boxes.
		for (com.a.a.widget.Widget w : (Iterable<com.a.a.widget.Widget>) inputListeners) {
			if (w != rightPanel.errorBox && w != leftPanel.errorBox) {
				w.enableDrawing();
			}
		}
	}
	/**
	 * Empties every panel, then shows the selected panel's rival with no member and refreshes the
	 * counters and buttons; selectedIndex must be a valid panel index.
	 */
	final void resetAssignments() {
		for (int i = 0; i < game.budgetState.panels.size; i++) {
			((ContractPanel) game.budgetState.panels.get(i)).setSong((BandMember) null);
		}
		showFighters((BandMember) null, ((ContractPanel) game.budgetState.panels.get(selectedIndex)).getContract(), true);
		refreshTurns();
		refreshControls();
		completeLayer();
	}
	/**
	 * Places each band member who is in no panel into the first empty panel, in roster order; once
	 * no panel is empty, the rest stay out. Example: members A, B, C with panels [B, empty, empty]
	 * put A in panel 1 and C in panel 2.
	 */
	final void autoAssign() {
		for (int i = 0; i < game.bandState.members.size; i++) {
			BandMember m = game.bandState.members.get(i);
			boolean alreadyAssigned = false;
			for (int j = 0; j < game.budgetState.panels.size; j++) {
				if (((ContractPanel) game.budgetState.panels.get(j)).getSong() == m) {
					alreadyAssigned = true;
					break;
				}
			}
			if (!alreadyAssigned) {
				for (int j = 0; j < game.budgetState.panels.size; j++) {
					if (((ContractPanel) game.budgetState.panels.get(j)).getSong() == null) {
						// assignMember takes the member index first and the panel index second, as
						// in assignAt.
						game.budgetState.assignMember(i, j);
						break;
					}
				}
			}
		}
		refreshControls();
		// Shows the selected panel's pair again, since that panel may have just been filled.
		showFighters(((ContractPanel) game.budgetState.panels.get(selectedIndex)).getSong(), ((ContractPanel) game.budgetState.panels.get(selectedIndex)).getContract(), true);
		completeLayer();
	}
	final void selectPrevious() {
		// Below 0, the index wraps to the last panel; with three panels, 0 goes to 2.
		selectedIndex--;
		if (selectedIndex < 0) {
			selectedIndex = game.budgetState.panels.size - 1;
		}
		selectIndex(selectedIndex);
		if (!assignMode) {
			settleEffects();
		}
	}
	// Fast-forwards the unit and effects by five seconds in small fixed steps.
	private void settleEffects() {
		// 5.0 / 0.05 gives 100 steps of 0.05 s each.
		int steps = (int) (5.0f / 0.05f);
		for (int i = 0; i < steps; i++) {
			if (activeUnit != null) {
				activeUnit.update(0.05f);
			}
			game.effectsState.update(0.05f);
		}
	}
	final void selectNext() {
		selectedIndex++;
		// Past the last panel, the index wraps back to 0; with three panels, 2 goes to 0.
		if (selectedIndex > game.budgetState.panels.size - 1) {
			selectedIndex = 0;
		}
		selectIndex(selectedIndex);
		if (!assignMode) {
			settleEffects();
		}
	}
	final void commitSelection() {
		game.budgetState.tryEscape();
	}
	final void openConfirm() {
		game.showConfirm();
	}
	final void openEventPopup() {
		game.popupLayer.show(new ConfirmGiveUpEvent());
	}
	final void openWarning() {
		game.showWarning();
	}
	final void clearSlots() {
		game.budgetState.clearSlots();
	}
	final void resetToDefault() {
		// The hidden menu cards under the panel view's buttons take no taps meanwhile.
		hideMenus();
		// Opens the panel view in fight mode (visible, not assign) and selects the slot now
		// fighting, so the action button reads CANCEL.
		setAssignMode(true, false);
		selectIndex(game.budgetState.activeSlot);
	}
	void refreshControls() {
		// In assign mode, a roster card dims to half alpha once its member sits in any panel;
		// outside assign mode, the cards keep their alpha.
		for (int i = 0; i < rosterCards.size; i++) {
			if (assignMode && i < game.bandState.members.size) {
				BandMember m = game.bandState.members.get(i);
				boolean assigned = false;
				for (ContractPanel cp : (Iterable<ContractPanel>) game.budgetState.panels) {
					if (cp.getSong() == m) {
						assigned = true;
						break;
					}
				}
				if (!assigned) {
					((Card) rosterCards.get(i)).topGraphic.setAlpha(1.0f);
				} else {
					((Card) rosterCards.get(i)).topGraphic.setAlpha(0.5f);
				}
			}
		}
		// REMOVE ALL takes taps only if some panel holds a member, AUTOFILL only while someone is
		// unplaced, and the action button only once everyone is placed.
		boolean hasAssigned = false;
		for (ContractPanel cp : (Iterable<ContractPanel>) game.budgetState.panels) {
			if (cp.getSong() != null) {
				hasAssigned = true;
				break;
			}
		}
		removeAllButton.setTouchable(hasAssigned);
		autoFillButton.setTouchable(!game.budgetState.allMembersAssigned());
		actionButton.setTouchable(game.budgetState.allMembersAssigned());
	}
	/**
	 * Called once the old unit has left to the left. The active member switches to the selected
	 * panel (an action), and its unit is placed just off the left edge, ready to advance to
	 * slideTarget.
	 */
	private void focusBand() {
		game.audioMixer.play(124);
		bannerRetreating = false;
		// The budget state moves the fight to the selected panel before the new active member is
		// read back from it.
		game.budgetState.swapMember(selectedIndex);
		activeMember = game.budgetState.getActiveMember();
		activeUnit = null;
		for (Unit u : (Iterable<Unit>) units) {
			u.active = false;
		}
		if (activeMember != null) {
			bannerAdvancing = true;
			activeUnit = (Unit) units.get(activeMember.bandIndex);
			activeUnit.active = true;
			// Starts the unit half its extent past the left edge; update's bannerAdvancing branch
			// moves it right at 0.75 per second until it reaches slideTarget.
			bannerX = -activeUnit.extentX / 2.0f / GameUtil.sizeScale;
			activeUnit.posX = bannerX * GameUtil.sizeScale;
			// A boosted member's unit goes back to attacking and has its effect attached again,
			// matching the detach of boosted units in selectIndex.
			if (activeUnit.member.boosted) {
				activeUnit.attacking = true;
				game.effectsState.attach(activeUnit, true);
			}
			boolean reverse = activeUnit.inverted;
		}
		// Shows the new pair in the character panels unless a slot card is hovered or pressed.
		refreshStatus();
	}
	private void updatePortrait() {
		// The marker takes the selected panel's top bar width, and pulseRange is half the marker's
		// height. Example: a height of 20 makes it move between topBar.y and topBar.y - 10.
		if (panelVisible) {
			ContractPanel cp = (ContractPanel) game.budgetState.panels.get(selectedIndex);
			float bw = cp.topBar.width;
			float bh = GameUtil.aspectAdjust(portraitImage.region, bw);
			portraitImage.width = bw;
			portraitImage.height = bh;
			portraitImage.setOffset(bw / 2.0f, bh);
			portraitImage.x = cp.topBar.isFocusable();
			pulseRange = 0.5f * bh;
			pulseBase = cp.topBar.y;
			updatePortraitY();
		}
	}
	private void updatePortraitY() {
		portraitImage.y = pulseBase - pulseLevel * pulseRange;
	}
	/**
	 * Has an effect only outside assign mode. It shows the budget state's current member and rival
	 * at once, closes the panel view and gives the player's menu back.
	 */
	private void confirmDrop() {
		if (!assignMode) {
			showFighters(game.budgetState.getActiveMember(), game.budgetState.getActiveRival(), true);
			showPlayerMenu();
		}
	}
	final void toggleAssign() {
		// In assign mode, READY closes the view and announces the fight. Outside it, choosing a
		// different panel starts the unit's retreat, and focusBand swaps the member in once the
		// unit is off-screen. Choosing the panel already fighting just closes the view through
		// confirmDrop.
		if (assignMode) {
			hideMenus();
			setAssignMode(false, false);
			game.budgetState.announceFight();
		} else if (selectedIndex != game.budgetState.activeSlot) {
			game.audioMixer.play(124);
			bannerRetreating = true;
			hideMenus();
			setAssignMode(false, false);
		} else {
			confirmDrop();
		}
	}
	final void clearPending() {
		game.budgetState.performFanAction();
	}
	/**
	 * Converts the fractional x values to screen x with GameUtil.sizeScale, centring the portrait
	 * on panelX. Example: panelX 0.75, sizeScale 200 and a 40-wide image give a left edge of 130.
	 */
	private void updateDragPositions() {
		if (activeUnit != null) {
			activeUnit.place(bannerX * GameUtil.sizeScale, bannerY, bannerWidth, bannerHeight);
		}
		if (dragImage != null) {
			dragImage.layout(
				panelX * GameUtil.sizeScale - dragImage.width / 2.0f,
				panelY,
				dragImage.width,
				dragImage.height,
				0.0f, 0.0f, 0.0f
			);
		}
	}
	final void selectByIndex(int idx, boolean fromCard) {
		// Without fromCard, a hovered roster card previews its member in the left panel, and with
		// none hovered the panels fall back to refreshStatus. With fromCard, an idx past the
		// roster shows no member.
		if (!fromCard) {
			for (int i = 0; i < rosterCards.size; i++) {
				Card c = (Card) rosterCards.get(i);
				if (c.hovered) {
					BandMember m = game.bandState.members.get(i);
					leftPanel.setCharacter(m);
					return;
				}
			}
			refreshStatus();
		} else {
			BandMember m = idx < game.bandState.members.size ? game.bandState.members.get(idx) : null;
			leftPanel.setCharacter(m);
		}
	}
	/**
	 * enemySide true sets up the band unit, false the rival portrait. instant puts the chosen side
	 * at its resting x; otherwise it is placed past the right edge for update's returning slide.
	 */
	private void applyPanels(boolean enemySide, boolean instant) {
		refreshStatus();
		if (enemySide) {
			// Every unit is deactivated first, so only the one for activeMember stays active.
			activeUnit = null;
			for (Unit u : (Iterable<Unit>) units) {
				u.active = false;
			}
			if (activeMember != null) {
				activeUnit = (Unit) units.get(activeMember.bandIndex);
				activeUnit.active = true;
				if (activeUnit.member.boosted) {
					activeUnit.attacking = true;
					game.effectsState.attach(activeUnit, true);
				}
				boolean reverse = activeUnit.inverted;
			}
			if (instant) {
				closingBanner = false;
				bannerReturning = false;
				if (activeUnit != null) {
					bannerX = slideTarget;
				}
			} else {
				closingBanner = false;
				bannerReturning = true;
				if (activeUnit != null) {
					// One stage width plus half the unit to the right, so the slide starts fully
					// off-screen. Example: drawWidth 80 and sizeScale 200 give 1.2.
					bannerX = activeUnit.drawWidth / 2.0f / GameUtil.sizeScale + 1.0f;
				}
			}
		} else {
			dragImage = null;
			// Every rival image is hidden first, and then only the current rival's image is shown.
			for (ImageWidget img : (Iterable<ImageWidget>) reelSprites) {
				img.visible = false;
			}
			if (activeRival != null) {
				dragImage = (ImageWidget) reelSprites.get(activeRival.index);
				dragImage.visible = true;
			}
			if (instant) {
				closingPanel = false;
				panelReturning = false;
				if (dragImage != null) {
					panelX = panelTarget;
				}
			} else {
				closingPanel = false;
				panelReturning = true;
				if (dragImage != null) {
					// Uses panelWidth, the widest rival image, so any portrait starts fully
					// off-screen.
					panelX = panelWidth / 2.0f / GameUtil.sizeScale + 1.0f;
				}
			}
		}
		// Applies the new x values to the unit and the portrait at once.
		updateDragPositions();
	}
	final void assignAt(int slot) {
		// slot is a band member index, placed into the panel being viewed.
		game.budgetState.assignMember(slot, selectedIndex);
		showFighters(
			((ContractPanel) game.budgetState.panels.get(selectedIndex)).getSong(),
			((ContractPanel) game.budgetState.panels.get(selectedIndex)).getContract(),
			true
		);
		// Moves on to the next panel only if the next one is still empty and this one got filled.
		// selectedIndex < panels.size - 1 keeps selectedIndex + 1 inside the panels.
		if (!game.budgetState.allMembersAssigned() && selectedIndex < game.budgetState.panels.size - 1) {
			if (((ContractPanel) game.budgetState.panels.get(selectedIndex + 1)).getSong() == null
				&& ((ContractPanel) game.budgetState.panels.get(selectedIndex)).getSong() != null) {
				selectNext();
			}
		}
		actionButton.setTouchable(game.budgetState.allMembersAssigned());
		refreshControls();
	}
	private void selectIndex(int idx) {
		selectedIndex = idx;
		// Label rules: READY while assigning; CANCEL in the disabled style when the viewed panel
		// is the one fighting; MOVE for any other panel.
		if (assignMode) {
			actionButton.setLabel("READY");
			actionButton.setEnabledStyle();
			actionButton.setTint(game.assets.lightColor);
		} else if (selectedIndex == game.budgetState.activeSlot) {
			actionButton.setDisabledStyle();
			actionButton.setLabel("CANCEL");
			actionButton.setTint(game.assets.buttonTint);
		} else {
			actionButton.setEnabledStyle();
			actionButton.setLabel("MOVE");
			actionButton.setTint(game.assets.lightColor);
		}
		// A kept effect is detached from the old unit before showFighters can replace activeUnit.
		if (activeUnit != null && activeUnit.member.boosted) {
			game.effectsState.detach(activeUnit);
		}
		showFighters(
			((ContractPanel) game.budgetState.panels.get(selectedIndex)).getSong(),
			((ContractPanel) game.budgetState.panels.get(selectedIndex)).getContract(),
			true
		);
		updatePortrait();
		// showFighters resets the left panel to the active member through refreshStatus, so a
		// hovered roster card's member is shown again here.
		if (assignMode) {
			for (int i = 0; i < rosterCards.size; i++) {
				Card c = (Card) rosterCards.get(i);
				if (c.hovered) {
					selectByIndex(i, true);
					break;
				}
			}
		}
		completeLayer();
	}
	@Override
	public void keyTyped(char key) { }
	/**
	 * Fades and the pending timer run side by side. After them, one else-if chain advances at most
	 * one battle step per frame, and effects, the unit, panels and texts update on every frame.
	 */
	@Override
	public void update(float delta) {
		// Example: with fadeSpeed 2, a style change fades the overlay in over 0.5 s and out over
		// another 0.5 s.
		if (fadingIn) {
			fadeLevel += fadeSpeed * delta;
			if (fadeLevel >= 1.0f) {
				fadeLevel = 1.0f;
				fadingIn = false;
			}
		} else if (fadeLevel > 0.0f) {
			fadeLevel -= fadeSpeed * delta;
			if (fadeLevel < 0.0f) fadeLevel = 0.0f;
		}
		if (pendingTimerActive) {
			pendingTimer -= delta;
			if (pendingTimer <= 0.0f) {
				pendingTimerActive = false;
				// Like the screen's other delays, the pending one lets the battle go on: without
				// the flag given to startPending the next turn phase, with it the player's menu.
				if (!pendingFlag) game.budgetState.onDelayDone(); else game.budgetState.onSecondDelayDone();
			}
		}
		// Same pattern for the bright overlay that skill type 5 starts, at overlaySpeed.
		if (overlayFading) {
			overlayAlpha += overlaySpeed * delta;
			if (overlayAlpha >= 1.0f) {
				overlayAlpha = 1.0f;
				overlayFading = false;
			}
		} else if (overlayAlpha > 0.0f) {
			overlayAlpha -= overlaySpeed * delta;
			if (overlayAlpha < 0.0f) overlayAlpha = 0.0f;
		}
		if (panelVisible) {
			// Swings between 0 and 1 at pulseSpeed; at 1 per second, one full bob takes 2 s.
			if (pulseUp) {
				pulseLevel += pulseSpeed * delta;
				if (pulseLevel >= 1.0f) {
					pulseLevel = 1.0f;
					pulseUp = false;
				}
			} else {
				pulseLevel -= pulseSpeed * delta;
				if (pulseLevel <= 0.0f) {
					pulseLevel = 0.0f;
					pulseUp = true;
				}
			}
			updatePortraitY();
		}
		for (ContractPanel cp : (Iterable<ContractPanel>) game.budgetState.panels) {
			cp.update(delta);
		}
		// Only the first pending item in this chain advances on a frame, so a later timer waits
		// until every earlier one is done.
		if (finishing) {
			if (game.effectsState.activeCount() == 0) {
				game.showHomeButton();
			}
		} else if (exitTimer > 0.0f) {
			exitTimer -= delta;
			if (exitTimer <= 0.0f) {
				game.budgetState.resolveBattle();
			}
		} else if (bannerRetreating) {
			if (activeUnit != null) {
				float adv = -0.75f * delta;
				// Effects are shifted in screen units, hence sizeScale times the fractional step.
				shiftEffects(GameUtil.sizeScale * adv);
				bannerX += adv;
				if (bannerX < -activeUnit.extentX / 2.0f / GameUtil.sizeScale) {
					focusBand();
				}
			} else {
				focusBand();
			}
		} else if (bannerAdvancing) {
			float adv = 0.75f * delta;
			if (activeUnit != null) {
				bannerX += adv;
				if (bannerX >= slideTarget) {
					bannerX = slideTarget;
					bannerAdvancing = false;
					setDelay(0.5f);
					if (game.budgetState.getActiveRival() != null) {
						showSpeech(game.strings.getIntroText(), true, 0.0f);
					}
				}
			} else {
				setDelay(0.5f);
				bannerAdvancing = false;
			}
		} else if (!titleText.visible) {
			if (slideMode) {
				// Recoil sets panelX to panelTarget - slideDistance * slideProgress. Example: with
				// 0.75 and 0.15, the portrait reaches 0.60 after about 0.67 s at 1.5 per second
				// and is back at 0.75 after as long again.
				if (slideActive) {
					if (slideRising) {
						slideProgress += 1.5f * delta;
						if (slideProgress >= 1.0f) {
							slideProgress = 1.0f;
							slideRising = false;
						}
						panelX = panelTarget - slideDistance * slideProgress;
					} else if (slideProgress > 0.0f) {
						slideProgress -= 1.5f * delta;
						if (slideProgress <= 0.0f) {
							slideProgress = 0.0f;
						}
						panelX = panelTarget - slideDistance * slideProgress;
					} else if (!slideBanner.active) {
						slideMode = false;
					}
				} else if (!slideBanner.active) {
					slideMode = false;
					if (activeUnit != null) {
						activeUnit.setState(3);
					}
					if (soundPending) {
						game.audioMixer.play(87);
						soundPending = false;
						popupCollapsing = true;
					}
				}
			} else if (popupCollapsing) {
				// Slides the rival right at 0.5 per second until it is past the right edge by half
				// its width, then drops it.
				if (dragImage != null) {
					panelX += 0.5f * delta;
					if (panelX > dragImage.width / 2.0f / GameUtil.sizeScale + 1.0f) {
						dragImage = null;
						popupCollapsing = false;
					}
				} else {
					popupCollapsing = false;
				}
			} else if (closing) {
				snapTimer -= delta;
				if (snapTimer < 0.0f) snapTimer = 0.0f;
				// Finished only on a frame where neither side is still moving.
				boolean done = true;
				if (closingBanner) {
					// overlap is the rest of both legs: out to -drawWidth / 2 / sizeScale, then in
					// from drawWidth / 2 / sizeScale + 1 down to slideTarget, so dividing by
					// snapTimer makes both legs end together. Example: bannerX 0.25, drawWidth /
					// sizeScale 0.2 and slideTarget 0.25 give 1.2, so with 0.8 s left the unit
					// moves 1.5 per second.
					float overlap = activeUnit == null ? 0.0f : bannerX - (-activeUnit.drawWidth / 2.0f / GameUtil.sizeScale)
						+ (activeUnit.drawWidth / 2.0f / GameUtil.sizeScale + 1.0f) - slideTarget;
					float adv = -overlap;
					if (snapTimer > 0.0f) {
						adv = (-overlap / snapTimer) * delta;
					}
					shiftEffects(GameUtil.sizeScale * adv);
					// With no old unit the out leg is skipped: applyPanels switches straight to
					// the returning leg.
					if (activeUnit == null) {
						applyPanels(true, false);
						done = false;
					} else {
						bannerX += adv;
						if (bannerX <= -activeUnit.drawWidth / 2.0f / GameUtil.sizeScale) {
							applyPanels(true, false);
							done = false;
						} else {
							done = false;
						}
					}
				} else if (bannerReturning) {
					// Only the in leg remains, so overlap is the distance left to slideTarget.
					float overlap = bannerX - slideTarget;
					float adv = -overlap;
					if (snapTimer > 0.0f) {
						adv = (-overlap / snapTimer) * delta;
					}
					shiftEffects(GameUtil.sizeScale * adv);
					if (activeUnit != null) {
						bannerX += adv;
						if (bannerX <= slideTarget) {
							bannerReturning = false;
							bannerX = slideTarget;
							done = false;
						} else {
							done = false;
						}
					} else {
						bannerReturning = false;
						done = false;
					}
				}
				if (closingPanel) {
					// Same pacing for the portrait: its out leg ends at -panelWidth / sizeScale
					// and its in leg starts at panelWidth / 2 / sizeScale + 1. Effects are not
					// shifted for the portrait.
					float overlap = panelX - (-panelWidth / GameUtil.sizeScale)
						+ (panelWidth / 2.0f / GameUtil.sizeScale + 1.0f) - panelTarget;
					float adv = -overlap;
					if (snapTimer > 0.0f) {
						adv = (-overlap / snapTimer) * delta;
					}
					if (dragImage == null) {
						applyPanels(false, false);
						done = false;
					} else {
						panelX += adv;
						if (panelX <= -panelWidth / GameUtil.sizeScale) {
							applyPanels(false, false);
							done = false;
						} else {
							done = false;
						}
					}
				} else if (panelReturning) {
					float overlap = panelX - panelTarget;
					float adv = -overlap;
					if (snapTimer > 0.0f) {
						adv = (-overlap / snapTimer) * delta;
					}
					if (dragImage != null) {
						panelX += adv;
						if (panelX <= panelTarget) {
							panelX = panelTarget;
							panelReturning = false;
							done = false;
						} else {
							done = false;
						}
					} else {
						panelReturning = false;
						done = false;
					}
				}
				if (done) {
					// Returns bullets to normal speed now that both sides have settled. They were
					// sped up when the swap began in showFighters.
					for (Bullet b : (Iterable<Bullet>) bullets) {
						b.setFast(false);
					}
					closing = false;
					game.budgetState.continueBattle();
				}
			} else if (delayTimer > 0.0f) {
				// Each countdown clamps to 0 and fires its budget-state callback once.
				delayTimer -= delta;
				if (delayTimer <= 0.0f) {
					delayTimer = 0.0f;
					game.budgetState.onDelayDone();
				}
			} else if (delayTimerB > 0.0f) {
				delayTimerB -= delta;
				if (delayTimerB <= 0.0f) {
					delayTimerB = 0.0f;
					game.budgetState.onSecondDelayDone();
				}
			} else if (actionDelay > 0.0f) {
				actionDelay -= delta;
				if (actionDelay <= 0.0f) {
					actionDelay = 0.0f;
					game.budgetState.playEnemyTurn();
				}
			} else if (endRequested) {
				// endRequested feeds exitTimer, which the top of this chain handles on later
				// frames.
				endRequested = false;
				startExitTimer();
			}
		}
		if (shakeTimer > 0.0f) {
			// The camera jitters up to 1% of the height around its centre until the time runs out.
			shakeTimer -= delta;
			// Recentring every frame keeps the offsets from adding up, and the last frame leaves
			// the camera centred.
			game.camera.position.x = game.camera.viewportWidth / 2.0f;
			game.camera.position.y = game.camera.viewportHeight / 2.0f;
			if (shakeTimer > 0.0f) {
				game.camera.position.x += (game.random.nextFloat() - 0.5f) * 2.0f;
				game.camera.position.y += (game.random.nextFloat() - 0.5f) * 2.0f;
			}
			game.camera.update();
		}
		// Effects, the unit, the character panels, drifters and texts update every frame,
		// whichever branch ran above.
		game.effectsState.update(delta);
		if (activeUnit != null) {
			activeUnit.update(delta);
		}
		rightPanel.setFade(delta);
		leftPanel.setFade(delta);
		for (DriftingSprite d : (Iterable<DriftingSprite>) drifters) {
			d.update(delta);
		}
		updateDragPositions();
		titleText.update(delta);
		slideBanner.update(delta);
	}
	/**
	 * Lays out every widget for a stage sw wide and sh tall; reset passes GameUtil.sizeScale and
	 * 100. It also sets the resting positions and sizes the slides use, so it must run before
	 * units are placed.
	 */
	@Override
	public void pointerMoved(float sw, float sh) {
		float pad = sh * 0.005f;
		float headerPad = sh * 0.035f;
		float headerHeight = sh * 0.15f;
		headerArea.layout(pad, pad, sw - 2.0f * pad, headerHeight, sw, sh, headerHeight * 0.1f);
		// The header is a row of 9 cells: cell 0 holds the two gauges, cells 1 to 7 the fight menu
		// cards, and cell 8 the turn counter.
		Margins hm = GameUtil.layoutGrid(headerArea.width, headerArea.height, headerArea.x, headerArea.y, 9, 1, headerArea.height * 0.1f, headerArea.height * 0.05f, 0.0f, 0.0f, true, true, 0.0f, 0.0f);
		float headerInset = hm.cellHeight * 0.2f;
		cardThree.layout(hm.originX + hm.step * 1.0f, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		cardTwo.layout(hm.originX + hm.step * 2.0f, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		cardOne.layout(hm.originX + hm.step * 3.0f, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		cardFour.layout(hm.originX + hm.step * 4.0f, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		cardNine.layout(hm.originX + hm.step * 5.0f, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		cardFive.layout(hm.originX + hm.step * 6.0f, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		cardEight.layout(hm.originX + hm.step * 7.0f, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		cardContainer.layout(hm.originX, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		float barVPad = cardContainer.height * 0.05f;
		float barHPad = cardContainer.height * 0.05f;
		// The two gauges are stacked with three gaps of 5% of the container height. Example: a
		// 20-tall container gives gaps of 1 and bars of 8.5.
		float barHeight = (cardContainer.height - 3.0f * barVPad) / 2.0f;
		float barWidth = cardContainer.width - 2.0f * barHPad;
		float barInset = barHeight * 0.2f;
		topGauge.setLayout(cardContainer.x + barHPad, cardContainer.y + barVPad, barWidth, barHeight, sw, sh, barInset);
		bottomGauge.setLayout(cardContainer.x + barHPad, cardContainer.onActivate() - barVPad - barHeight, barWidth, barHeight, sw, sh, barInset);
		float labelSize = Math.min(hm.cellWidth, hm.cellHeight);
		scoreLabel.setBounds(hm.originX + hm.step * 8.0f + hm.cellWidth / 2.0f - labelSize / 2.0f, hm.originY + hm.cellHeight / 2.0f - labelSize / 2.0f, labelSize, labelSize, sw, sh, headerInset);
		float btnWidth = hm.cellWidth * 2.0f;
		// The action button is two cells wide and centred, with cardSix and cardSeven one step to
		// either side. They share the header row with the fight cards, which setAssignMode hides
		// while these show.
		actionButton.layout(sw / 2.0f - btnWidth / 2.0f, hm.originY, btnWidth, hm.cellHeight, sw, sh, headerInset);
		cardSix.layout(actionButton.x - hm.step, hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		cardSeven.layout(actionButton.getRight() + (hm.step - hm.cellWidth), hm.originY, hm.cellWidth, hm.cellHeight, sw, sh, headerInset);
		// The bottom bar is a quarter of sh tall and twice as wide, with one grid cell per
		// contract panel; each panel's slot card lies on the same cell.
		float barContainerHeight = sh * 0.25f;
		float barContainerWidth = barContainerHeight * 2.0f;
		bottomBar.layout(sw / 2.0f - barContainerWidth / 2.0f, sh - barContainerHeight - pad, barContainerWidth, barContainerHeight, sw, sh, barContainerHeight * 0.1f);
		float bvPad = barContainerHeight * 0.02f;
		Margins bb = GameUtil.layoutGrid(bottomBar.width, bottomBar.height, bottomBar.x, bottomBar.y, game.budgetState.panels.size, 1, barContainerHeight * 0.02f, bvPad, bvPad, 0.4f, true, true, 0.0f, 0.0f);
		for (int i = 0; i < game.budgetState.panels.size; i++) {
			((ContractPanel) game.budgetState.panels.get(i)).layout(bb.originX + bb.step * i, bb.originY, bb.cellWidth, bb.cellHeight, sw, sh);
			((Card) slotCards.get(i)).layout(bb.originX + bb.step * i, bb.originY, bb.cellWidth, bb.cellHeight, sw, sh, bb.cellHeight * 0.1f);
		}
		// The side panels split what is left of the width. Example: sw 200, pad 0.5 and a 25-tall
		// bar give (200 - 2 - 50) / 2 = 74.
		float panelMargin = (sw - 4.0f * pad - barContainerWidth) / 2.0f;
		leftPanel.layout(pad, sh - pad - barContainerHeight, panelMargin, barContainerHeight, sw, sh, headerPad);
		rightPanel.layout(sw - panelMargin - pad, sh - pad - barContainerHeight, panelMargin, barContainerHeight, sw, sh, headerPad);
		mainFrame.layout(0.0f, headerArea.onActivate(), sw, sh - barContainerHeight - headerHeight - pad * 3.0f, sw, sh, 0.0f);
		backdropFrame.layout(mainFrame.x, 0.0f, mainFrame.width, mainFrame.y, sw, sh, 0.0f);
		textFrame.layout(mainFrame.x, 0.0f, sw, mainFrame.onActivate(), sw, sh, headerPad);
		overlayFrame.layout(mainFrame.x, 0.0f, sw, mainFrame.onActivate(), sw, sh, headerPad);
		float textHeight = mainFrame.height * 0.4f;
		float textY = mainFrame.y - 0.17f * textHeight;
		titleText.label.layout(mainFrame.x, textY, mainFrame.width, textHeight, sw, sh, 0.0f);
		slideBanner.label.layout(mainFrame.x, textY, mainFrame.width, textHeight, sw, sh, 0.0f);
		// Resting fractions: the portrait sits at 0.75 of the width and the unit at 0.25;
		// slideDistance is the depth of the recoil.
		panelTarget = 0.75f;
		panelY = mainFrame.y;
		slideDistance = 0.15f;
		// panelWidth becomes the widest rival image after fitting to mainFrame, so the off-screen
		// limits clear every portrait.
		panelWidth = 0.0f;
		for (ImageWidget img : (Iterable<ImageWidget>) reelSprites) {
			img.setMaxSize(mainFrame.width, mainFrame.height);
			if (img.width > panelWidth) {
				panelWidth = img.width;
			}
		}
		bannerHeight = mainFrame.height * 0.9f;
		bannerWidth = sw;
		bannerY = mainFrame.y + mainFrame.height * 0.5f - bannerHeight / 2.0f;
		slideTarget = 0.25f;
		// The top speech label sits to the right of the unit's resting x, and the lower one to the
		// left of the portrait's resting x.
		labelRightSize = mainFrame.height * 0.3f;
		labelRightY = mainFrame.onActivate() - labelRightSize;
		labelRightX = slideTarget * sw + mainFrame.height * 0.3f;
		labelLeftSize = mainFrame.height * 0.5f;
		labelLeftY = mainFrame.y + mainFrame.height * 0.27f;
		labelLeftX = 0.75f * sw - mainFrame.height * 0.3f;
		float rosterHeight = mainFrame.height * 0.3f;
		// The roster row is 4.8 times as wide as it is tall and split into five cells.
		float rosterWidth = rosterHeight * 4.8f;
		rosterPanel.layout(sw / 2.0f - rosterWidth / 2.0f, mainFrame.y + 0.0f * rosterHeight, rosterWidth, rosterHeight, sw, sh, rosterHeight * 0.2f);
		Margins rm = GameUtil.layoutGrid(rosterPanel.width, rosterPanel.height, rosterPanel.x, rosterPanel.y, 5, 1, rosterPanel.height * 0.05f, rosterPanel.height * 0.05f, 0.0f, 1.0f, true, true, 0.0f, 0.0f);
		for (int i = 0; i < rosterCards.size; i++) {
			((Card) rosterCards.get(i)).layout(rm.originX + rm.step * i, rm.originY, rm.cellWidth, rm.cellHeight, sw, sh, rm.cellHeight * 0.15f);
		}
		float labelHeight = rosterPanel.height * 0.5f;
		headerLabel.setBounds(rosterPanel.x, sh / 2.0f - labelHeight / 2.0f, rosterPanel.width, labelHeight, sw, sh, labelHeight * 0.2f);
		// The two tool buttons take 70% of the gap between the roster panel and the header label.
		float btnPad = (headerLabel.y - rosterPanel.onActivate()) * 0.7f;
		float btnGap = btnPad * 0.3f;
		float btnRowWidth = (rosterPanel.width - btnGap) / 2.0f;
		autoFillButton.layout(rosterPanel.x, rosterPanel.onActivate(), btnRowWidth, btnPad, sw, sh, btnPad * 0.28f);
		removeAllButton.layout(autoFillButton.getRight() + btnGap, rosterPanel.onActivate(), btnRowWidth, btnPad, sw, sh, btnPad * 0.28f);
		updatePortrait();
		updateDragPositions();
		getLayer(0).set(0.0f, mainFrame.onActivate(), GameUtil.sizeScale, 100.0f);
	}
	@Override
	public void keyDown(int key) { }
	@Override
	public void touchDragged(int direction, float x, float y) {
		if (panelVisible) {
			if (direction > 0) {
				selectNext();
			} else {
				selectPrevious();
			}
		}
	}
	public void playSkillAnimation(int type, boolean flag) {
		// Types 1 to 5 each spawn their own effects; types 3 and 5 need an active unit, and any
		// other type does nothing.
		if (type == 1) {
			for (int i = 0; i < 20; i++) {
				// 20 particles start a quarter of the frame height to the left of the frame, at
				// random heights, sized 15–20% of the height.
				float startX = mainFrame.x - mainFrame.height * 0.25f;
				float startY = mainFrame.y + mainFrame.height * game.random.nextFloat();
				float size = mainFrame.height * 0.15f + game.random.nextFloat() * mainFrame.height * 0.05f;
				float speed = game.random.nextFloat();
				game.effectsState.addParticle(9, startX, startY, size, speed, 1);
			}
			game.audioMixer.play(133);
		} else if (type == 2) {
			for (int i = 0; i < 5; i++) {
				float bx = mainFrame.x + mainFrame.width * game.random.nextFloat();
				float by = mainFrame.y + mainFrame.height * game.random.nextFloat();
				game.effectsState.spawnBurst(bx, by, i * 0.025f, 12, 0);
			}
			for (int i = 0; i < 15; i++) {
				float bx = mainFrame.x + mainFrame.width * game.random.nextFloat();
				float by = mainFrame.y + mainFrame.height * game.random.nextFloat();
				float angle = mainFrame.height * 0.2f + game.random.nextFloat() * mainFrame.height * 0.2f;
				float speed = game.random.nextFloat() * 1.0f;
				game.effectsState.addParticle(12, bx, by, angle, speed, 1);
			}
		} else if (type == 3 && activeUnit != null) {
			float cy = activeUnit.posY + activeUnit.extentY / 2.0f;
			int rings = 8;
			// Eight rings 45 degrees apart around the unit's centre, after which the unit
			// explodes.
			float angleStep = 360.0f / rings;
			float curAngle = 0.0f;
			for (int i = 0; i < rings; i++) {
				game.effectsState.spawnRing(1, activeUnit.getCenterX(), cy, curAngle, activeUnit.extentY * 0.35f, 0, 0.0f);
				curAngle += angleStep;
			}
			game.audioMixer.play(132);
			game.effectsState.explode(activeUnit);
		} else if (type == 4) {
			float ex = 0.0f;
			float ey = 0.0f;
			// flag true aims the bursts at the unit, false at the portrait's resting point.
			if (flag) {
				if (activeUnit != null) {
					ex = activeUnit.posX;
					ey = activeUnit.posY + activeUnit.extentY / 2.0f;
				}
			} else {
				ex = panelTarget * GameUtil.sizeScale;
				ey = mainFrame.getCenterY();
			}
			for (int i = 0; i < 5; i++) {
				game.effectsState.spawnBurst(ex, ey, i * 0.05f, 12, 0);
			}
			for (int i = 0; i < 5; i++) {
				game.effectsState.addParticle(13, ex, ey, mainFrame.height * 1.0f, i * 0.25f, 0);
			}
		} else if (type == 5 && activeUnit != null) {
			game.effectsState.flash(activeUnit.posX, activeUnit.posY + activeUnit.extentY * 0.3f, mainFrame.height);
			// The overlay brightens at overlaySpeed and fades back in update.
			overlayFading = true;
			game.audioMixer.play(131);
		}
	}
	public void showFighters(BandMember member, RivalMember rival, boolean instant) {
		// Both speech popups are cancelled first, whether or not the pair changes.
		if (popupA != null) {
			popupA.cancel(popupAId);
		}
		if (popupB != null) {
			popupB.cancel(popupBId);
		}
		// Re-applies when the pair changed or either view is open. An unchanged pair outside those
		// views needs no swap, so the budget state resumes the battle at once.
		if (activeRival != rival || activeMember != member || panelVisible || assignMode) {
			activeMember = member;
			activeRival = rival;
			// Animated: both sides go through update's closing branch over 0.8 s, and bullets run
			// fast until it is done.
			if (!instant) {
				snapTimer = 0.8f;
				for (Bullet b : (Iterable<Bullet>) bullets) {
					b.setFast(true);
				}
				closing = true;
				closingBanner = true;
				closingPanel = true;
				bannerReturning = false;
				panelReturning = false;
			} else {
				closing = false;
				closingBanner = false;
				closingPanel = false;
				bannerReturning = false;
				panelReturning = false;
				// Instant: the unit and the portrait snap to rest at once.
				applyPanels(true, true);
				applyPanels(false, true);
			}
			completeLayer();
		} else {
			game.budgetState.resumeBattle();
		}
	}
	@Override
	public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Drawn back to front: frames and overlays, drifters, back effects, shadow, units and
		// portraits, front effects, texts, then controls and top effects.
		backdropFrame.draw(batch);
		mainFrame.draw(batch);
		if (titleText.visible) {
			textFrame.setAlpha(titleText.progress);
			textFrame.draw(batch);
		}
		if (overlayAlpha > 0.0f) {
			overlayFrame.setAlpha(overlayAlpha);
			overlayFrame.draw(batch);
		}
		for (DriftingSprite d : (Iterable<DriftingSprite>) drifters) {
			d.draw(batch);
		}
		game.effectsState.drawBack(batch);
		drawShadow(batch);
		// Resets the portrait to plain and opaque before the rival image pass, since the overlay
		// pass below last left it tinted and faded.
		if (dragImage != null) {
			dragImage.setColor(game.assets.lightColor);
			dragImage.setAlpha(1.0f);
		}
		for (Unit u : (Iterable<Unit>) units) {
			u.draw(batch);
		}
		for (ImageWidget img : (Iterable<ImageWidget>) reelSprites) {
			img.draw(batch);
		}
		// tinted copy of the rival portrait fades over the plain one
		if (dragImage != null && fadeLevel > 0.0f) {
			dragImage.setColor(panelTint);
			dragImage.setAlpha(fadeLevel);
			dragImage.draw(batch);
		}
		game.effectsState.drawFront(batch);
		titleText.draw(batch);
		slideBanner.draw(batch);
		super.drawChildren(batch);
		// The health bars are drawn over the cached layer only while moving or after their value
		// has changed since renderCached.
		if (GameUtil.redrawPanels) {
			if (rightPanel.healthBar.shownValue != rightPanel.healthBar.getFraction() || lastRightX != rightPanel.healthBar.shownValue) {
				rightPanel.healthBar.draw(batch);
			}
			if (leftPanel.healthBar.shownValue != leftPanel.healthBar.getFraction() || lastLeftX != leftPanel.healthBar.shownValue) {
				leftPanel.healthBar.draw(batch);
			}
			for (ContractPanel cp : (Iterable<ContractPanel>) game.budgetState.panels) {
				cp.drawLabels(batch);
			}
		}
		headerArea.draw(batch);
		cardNine.draw(batch);
		cardOne.draw(batch);
		cardTwo.draw(batch);
		cardThree.draw(batch);
		cardFour.draw(batch);
		cardFive.draw(batch);
		actionButton.draw(batch);
		cardEight.draw(batch);
		cardSix.draw(batch);
		cardSeven.draw(batch);
		scoreLabel.draw(batch);
		topGauge.draw(batch);
		bottomGauge.draw(batch);
		for (com.a.a.widget.Widget w : (Iterable<com.a.a.widget.Widget>) inputListeners) {
			w.drawTree(batch);
		}
		leftPanel.drawTop(batch);
		rightPanel.drawTop(batch);
		portraitImage.draw(batch);
		headerLabel.draw(batch);
		rosterPanel.draw(batch);
		for (Card c : (Iterable<Card>) rosterCards) {
			c.draw(batch);
		}
		autoFillButton.draw(batch);
		removeAllButton.draw(batch);
		game.effectsState.drawTop(batch);
	}
	public void showSpeech(String text, boolean isTop, float delay) {
		// isTop uses the top label beside the unit's resting x, otherwise the lower one beside the
		// portrait. The previous popup on that side is cancelled, so each side shows at most one.
		if (isTop) {
			if (popupB != null) {
				popupB.cancel(popupBId);
			}
			popupB = game.effectsState.addPopup(labelRightX, labelRightY, labelRightSize, text, false, false, true, delay);
			popupBId = popupB.id;
		} else {
			if (popupA != null) {
				popupA.cancel(popupAId);
			}
			popupA = game.effectsState.addPopup(labelLeftX, labelLeftY, labelLeftSize, text, true, true, true, delay);
			popupAId = popupA.id;
		}
	}
	public void showKnockout(boolean pending) {
		// Adds rather than sets, so it extends a running delay. pending true puts the active unit
		// in state 4 at once; false queues the rival's exit for update.
		delayTimer += 0.5f;
		if (pending) {
			Unit u = getActiveUnit();
			if (u != null) {
				u.acceptScale(0.0f, game.effectsState);
				u.setState(4);
			}
		} else {
			soundPending = true;
		}
	}
	public void showDamage(boolean rising, int type) {
		// delayTimer's 0.5 s waits until the slide and banner are done. rising true puts the unit
		// in state 5 with no recoil; false starts the portrait recoil.
		slideMode = true;
		delayTimer = 0.5f;
		slideBanner.show(type, rising);
		if (rising) {
			slideActive = false;
			if (activeUnit != null) {
				activeUnit.setState(5);
			}
		} else {
			slideRising = true;
			slideProgress = 0.0f;
			slideActive = true;
		}
	}
	public void showStatusLabel(boolean flag, String text) {
		// The taunt result stored by announceAttackResult takes effect as its label shows.
		game.battle.applyParalysis();
		// The label holds update's chain while it is visible; afterwards, delayTimer's 0.5 s leads
		// to onDelayDone.
		titleText.show(text, 1.0f);
		delayTimer = 0.5f;
	}
	/**
	 * visible opens the panel view in place of the fight menu; away also shows the roster for
	 * choosing starting positions. Every call rebuilds the layer.
	 */
	public void setAssignMode(boolean visible, boolean away) {
		assignMode = away;
		panelVisible = visible;
		actionButton.setTouchable(visible);
		actionButton.visible = visible;
		cardSix.setTouchable(visible);
		cardSeven.setTouchable(visible);
		cardSix.visible = visible;
		cardSeven.visible = visible;
		portraitImage.visible = visible;
		cardNine.visible = !visible;
		cardOne.visible = !visible;
		cardThree.visible = !visible;
		cardTwo.visible = !visible;
		cardFour.visible = !visible;
		cardFive.visible = !visible;
		cardEight.visible = !visible;
		if (away && panelVisible) {
			headerLabel.visible = true;
			autoFillButton.visible = true;
			autoFillButton.setTouchable(true);
			removeAllButton.visible = true;
			// Starts untouchable; refreshControls below enables it if any panel already holds a
			// member.
			removeAllButton.setTouchable(false);
			actionButton.setTouchable(game.budgetState.allMembersAssigned());
			for (int i = 0; i < rosterCards.size; i++) {
				Card c = (Card) rosterCards.get(i);
				// Roster cards up to the band size show their member's image and take taps.
				if (i < game.bandState.members.size) {
					BandMember m = game.bandState.members.get(i);
					c.setTouchable(true);
					c.visible = true;
					c.setFrontTexture(m.animHigh, 0.9f, 0.9f, false, false, game.assets.buttonTint);
				} else {
					c.setTouchable(false);
					c.visible = false;
				}
			}
			rosterPanel.visible = true;
			// The view opens on the first panel.
			selectIndex(0);
			refreshControls();
		} else {
			// Hidden like the roster cards, the two tools take no taps in the fight either.
			removeAllButton.setTouchable(false);
			autoFillButton.setTouchable(false);
			removeAllButton.visible = false;
			autoFillButton.visible = false;
			headerLabel.visible = false;
			for (Card c : (Iterable<Card>) rosterCards) {
				c.setTouchable(false);
				c.visible = false;
			}
			rosterPanel.visible = false;
		}
		if (visible && away) {
			game.tutorial.onPositionsOpened();
		}
		completeLayer();
	}
	public void setDelay(float t) {
		delayTimer = t;
	}
	public void setupView(boolean visible, boolean away) {
		setAssignMode(visible, away);
	}
	/**
	 * The pair is already shown (selectFirstAvailable); the menus close and the first turn begins.
	 */
	public void beginFight() {
		hideMenus();
		game.budgetState.continueBattle();
	}
	public void refreshMember() {
		leftPanel.setCharacter(activeMember);
		completeLayer();
	}
	/**
	 * The rival acts once actionDelay has run out (update calls playEnemyTurn).
	 */
	public void startEnemyAction() {
		hideMenus();
		actionDelay = 0.5f;
	}
	/**
	 * rivalFirst puts the word on the rival's (right-hand) label, otherwise on the unit's.
	 */
	public void showInitiative(boolean rivalFirst) {
		showSpeech("FIRST!", rivalFirst, 0.0f);
	}
	public void showPlayerTurn() {
		titleText.show("YOUR TURN", 1.0f);
	}
	/**
	 * player true means the band member hit the rival, so the bursts land on the rival portrait;
	 * otherwise on the unit.
	 */
	public void playHitAnimation(boolean player) {
		float ex = panelTarget * GameUtil.sizeScale;
		float ey = mainFrame.getCenterY();
		if (!player) {
			if (activeUnit == null) return;
			ex = activeUnit.getCenterX();
			ey = activeUnit.posY + activeUnit.extentY / 2.0f;
		}
		for (int i = 0; i < 3; i++) {
			game.effectsState.spawnBurst(ex, ey, i * 0.05f, 12, 0);
		}
	}
	/**
	 * Bursts over the unit while the band gains notes and skill points.
	 */
	public void playGainAnimation() {
		if (activeUnit != null) {
			float ex = activeUnit.getCenterX();
			float ey = activeUnit.posY + activeUnit.extentY / 2.0f;
			for (int i = 0; i < 3; i++) {
				game.effectsState.spawnBurst(ex, ey, i * 0.05f, 12, 0);
			}
		}
	}
	public void setShake(float t) {
		shakeTimer = t;
	}
	@Override
	public void keyUp(int key) { }
	@Override
	public void drawOver(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Clears the background buffer to mid grey; the batch is opened and closed with its blend
		// function unchanged, so nothing else is drawn into the buffer.
		game.backgroundBuffer.begin();
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
		Gdx.gl.glClear(16640);
		batch.setProjectionMatrix(game.screenCamera.projection);
		batch.begin();
		batch.setBlendFunction(batch.getBlendSrcFunc(), batch.getBlendDstFunc());
		batch.end();
		game.backgroundBuffer.end();
	}
	public void startPending(boolean flag) {
		// A new call replaces any pending wait rather than adding to it.
		pendingFlag = flag;
		pendingTimerActive = true;
		pendingTimer = 0.25f;
	}
	@Override
	public void dispose() {
		// Clears animation, timer and fighter state and empties both character panels; reset()
		// calls it before each battle.
		fadeLevel = 0.0f;
		fadingIn = false;
		overlayFading = false;
		overlayAlpha = 0.0f;
		finishing = false;
		slideMode = false;
		soundPending = false;
		popupCollapsing = false;
		delayTimer = 0.0f;
		delayTimerB = 0.0f;
		actionDelay = 0.0f;
		endRequested = false;
		shakeTimer = 0.0f;
		panelVisible = false;
		slideProgress = 0.0f;
		slideActive = false;
		slideRising = false;
		activeMember = null;
		activeRival = null;
		activeUnit = null;
		dragImage = null;
		bannerReturning = false;
		panelReturning = false;
		closingBanner = false;
		closingPanel = false;
		closing = false;
		titleText.reset();
		slideBanner.stop();
		bannerRetreating = false;
		bannerAdvancing = false;
		rightPanel.setEnemy((RivalMember) null);
		leftPanel.setCharacter((BandMember) null);
	}
	public void shiftEffects(float adv) {
		// Moves the effects by adv along x so they travel with a sliding unit.
		game.effectsState.shift(adv, 0.0f);
	}
	@Override
	public void tapAt(float x, float y) {
		// Tapping anywhere with the panel view open in fight mode closes the view, as confirmDrop
		// does.
		if (panelVisible && !assignMode) {
			confirmDrop();
		}
	}
	public void showStyleChange(int slot) {
		// The overlay fades in with the new stance colour for the given slot.
		fadingIn = true;
		panelTint = game.budgetState.getStanceColor(slot);
	}
	@Override
	public void drawSelf(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Draws the base layer: the character panel backgrounds, the bottom bar, the contract
		// panels and the slot cards.
		leftPanel.drawBase(batch);
		rightPanel.drawBase(batch);
		bottomBar.draw(batch);
		for (int i = 0; i < game.budgetState.panels.size; i++) {
			ContractPanel cp = (ContractPanel) game.budgetState.panels.get(i);
			cp.draw(batch);
		}
		for (Card c : (Iterable<Card>) slotCards) {
			c.draw(batch);
		}
		// remembered so render() only repaints the health bars once they move
		lastRightX = rightPanel.healthBar.shownValue;
		lastLeftX = leftPanel.healthBar.shownValue;
	}
	public void addDelay(float t) {
		delayTimer += t;
	}
	@Override
	public void onLayer(int event) {
		// Event 3 moves to the next panel and event 1 to the previous one; other events are
		// ignored.
		if (event == 3) {
			touchDragged(1, 0.0f, 0.0f);
		} else if (event == 1) {
			touchDragged(-1, 0.0f, 0.0f);
		}
	}
	@Override
	public void reset() {
		super.reset();
		dispose();
		// Layout runs first, because the units below are placed with the bannerWidth and
		// bannerHeight it sets.
		pointerMoved(GameUtil.sizeScale, 100.0f);
		for (DriftingSprite d : (Iterable<DriftingSprite>) drifters) {
			d.reset();
		}
		for (int i = 0; i < units.size; i++) {
			Unit u = (Unit) units.get(i);
			u.setType(game.bandState.getUnitType(i));
			u.setState(3);
			u.place(0.0f, 0.0f, bannerWidth, bannerHeight);
			u.updateFrame();
			u.update(0.0f);
		}
		// The budget state announces the preparation only after the screen is reset and laid out.
		game.budgetState.announcePrepare();
	}
	@Override
	public void load() {
	}
	public void refreshStatus() {
		// A hovered or pressed slot card previews its panel's member and contract; with none, the
		// active pair is shown.
		boolean found = false;
		for (int i = 0; i < slotCards.size; i++) {
			Card c = (Card) slotCards.get(i);
			if (c.hovered || c.pressed) {
				ContractPanel cp = (ContractPanel) game.budgetState.panels.get(i);
				rightPanel.setEnemy(cp.getContract());
				leftPanel.setCharacter(cp.getSong());
				found = true;
				break;
			}
		}
		if (!found) {
			rightPanel.setEnemy(activeRival);
			leftPanel.setCharacter(activeMember);
		}
		completeLayer();
	}
	public void continueAfterAction() {
		delayTimerB = 0.5f;
	}
	public void startExitTimer() {
		exitTimer = 1.5f;
	}
	public void releaseUnit() {
		// Boosted units keep their effect attached here.
		if (activeUnit != null && !activeUnit.member.boosted) {
			game.effectsState.detach(activeUnit);
		}
	}
	public void refreshTurns() {
		// The top gauge shows morale, the bottom gauge energy, and the label the turns left.
		topGauge.setPrimaryText(new StringBuilder(String.valueOf(game.budgetState.morale)).toString());
		bottomGauge.setPrimaryText(new StringBuilder(String.valueOf(game.budgetState.energy)).toString());
		scoreLabel.setText(new StringBuilder(String.valueOf(game.budgetState.turnsLeft)).toString());
		completeLayer();
	}
	public void showPlayerMenu() {
		// Enables the fight menu, with cardOne only when the budget state has a fighter and
		// cardTwo through updateAction, then closes the panel view.
		cardNine.setTouchable(true);
		cardOne.setTouchable(game.budgetState.hasFighter());
		cardThree.setTouchable(true);
		updateAction();
		cardFour.setTouchable(true);
		cardFive.setTouchable(true);
		cardEight.setTouchable(true);
		setAssignMode(false, false);
		game.camera.update();
		completeLayer();
	}
	public void updateAction() {
		// Rechecked on each showPlayerMenu, so cardTwo stops taking taps once the item is used.
		cardTwo.setTouchable(game.settingsState.isActivatable(24) && !game.settingsState.itemUsed);
	}
	public void hideMenus() {
		// The fight cards stay visible (setAssignMode shows them) but take no taps, and the panel
		// view closes.
		cardNine.setTouchable(false);
		cardOne.setTouchable(false);
		cardThree.setTouchable(false);
		cardTwo.setTouchable(false);
		cardFour.setTouchable(false);
		cardFive.setTouchable(false);
		cardEight.setTouchable(false);
		setAssignMode(false, false);
		game.camera.update();
		completeLayer();
	}
	/**
	 * The unit keeps its effect attached while its next attack is boosted; releaseUnit detaches it.
	 */
	public void finishAction() {
		if (activeUnit != null) {
			activeUnit.attacking = true;
			game.effectsState.attach(activeUnit, false);
		}
	}
	public void clearUnitStates() {
		// Clears every unit's attacking state, boosted ones included.
		for (Unit u : (Iterable<Unit>) units) {
			u.attacking = false;
		}
	}
	// The unit the battle's point gains and heals are shown on.
	public Unit getStatusPanel() {
		return activeUnit;
	}
	public Unit getActiveUnit() {
		return activeUnit;
	}
}
