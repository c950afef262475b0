/*
 * Runs the training screen, where the current band member's six abilities are shown and a paid
 * training session is chosen and started. The constructor builds and styles every widget once,
 * pointerMoved sizes them from the screen dimensions, and drawChildren paints them. Game state
 * lives in game.fanState. The option cards and swipes call selectTrainingOption, and the start
 * button calls beginTraining; both change fanState and then call dismissIfAllowed, which re-reads
 * fanState and rewrites every text, card state and visibility. Each update advances fanState and
 * cross-fades between the option controls and a progress gauge while a session runs.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarGauge;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Unit;
import com.badlogic.gdx.utils.Array;

/**
 * Fields used here but not declared, such as game, effects, active, inputListeners, fade,
 * fadingIn, fadingOut and dismissable, are inherited from FadingScreen.
 */
public class TrainingScreen extends FadingScreen{
	ComposedWidget mainPanel;
	ComposedWidget borderPanel;
	public ImageWidget skillPanel;
	public BarWidget charismaBar;
	public BarWidget creativityBar;
	public BarWidget songwritingBar;
	public BarWidget liveBar;
	public BarWidget staminaBar;
	/**
	 * Its title and help text are set in dismissIfAllowed rather than the constructor, because it
	 * reads singing when the member's bandIndex is 0 and playing otherwise.
	 */
	public BarWidget playingBar;
	/**
	 * Seven cards; the list index is the option index passed to fanState.selectOption and used in
	 * optionLocked.
	 */
	private Array trainingButtons;
	/**
	 * Six icons, one per ability bar in the same order as the STAT_ indices in pointerMoved; an
	 * icon is drawn only while the matching fanState flag equals 1.
	 */
	private Array skillIcons;
	/**
	 * A BarWidget used as a two-part label, with "Cost:" on the secondary side and the formatted
	 * price of the selected option on the primary side.
	 */
	BarWidget costLabel;
	Card startTrainingButton;
	ComposedWidget optionsPanel;
	/**
	 * Progress gauge of the running session, filled toward fanState.trainingTime with a maximum of
	 * 1.8.
	 */
	BarGauge portraitView;
	/**
	 * Cross-fade from 0 to 1: at 0 the option controls are fully visible, and at 1 the progress
	 * panel, gauge and title are. It moves 4 per unit of delta, so at 1/60 per frame a full swing
	 * takes 15 frames.
	 */
	float fadeProgress;
	ScrollingLabel titleLabel;
	/**
	 * Shares the cost label's slot and is shown instead of it when no option is selected or the
	 * member is exhausted.
	 */
	ScrollingLabel messageLabel;
	

	
	/**
	 * Member figure drawn over the skill panel; reset puts it in state 0 and beginTraining
	 * switches it to state 1.
	 */
	Unit backdrop;
	
	/**
	 * Shows the cap from bandState.getPayRate in the strip above the bars, with a hint line added
	 * when the cap is below 100.
	 */
	ScrollingLabel abilityCapLabel;
	
	/**
	 * Builds and styles each widget once; positions are only set later by pointerMoved. Widgets
	 * added to inputListeners are the ones registered for input, while panels, icons and labels
	 * are only drawn.
	 */
	public TrainingScreen(Game game) {
		this.game = game;
		effects = new EffectManager(game);
		active = true;

		mainPanel = new ComposedWidget(10, game);
		
		borderPanel = new ComposedWidget(19, game);
		borderPanel.setTint(game.assets.colorBase);
		borderPanel.applyFlags(true, false);
		
		skillPanel = new ImageWidget(game, game.assets.flipRegion, game.assets.colorText);
		
		charismaBar = new BarWidget(game, 10);
		creativityBar = new BarWidget(game, 10);
		songwritingBar = new BarWidget(game, 10);
		liveBar = new BarWidget(game, 10);
		staminaBar = new BarWidget(game, 10);
		playingBar = new BarWidget(game, 10);
		
		inputListeners.add(charismaBar);
		inputListeners.add(creativityBar);
		inputListeners.add(songwritingBar);
		inputListeners.add(liveBar);
		inputListeners.add(staminaBar);
		inputListeners.add(playingBar);
		
		// Only five bars get init here; playingBar is initialised in dismissIfAllowed because its
		// title depends on the member.
		charismaBar.init(game.strings.CHARISMA,
						"Charismatic artists boost your band's public image, thus making it easier to gain fame, fans and popularity. Charisma also determines how well artists cope at interviews. In battles, charisma increases chances to sucessfully use taunts and to defend against them.",
						game, false, true);
		creativityBar.init(game.strings.CREATIVITY,
						"Creativity determines how fast artist can produce skillpoints. Skillpoints can be used for example to unlock new skills and discover new genres.",
						game, false, true);
		songwritingBar.init(game.strings.SONGWRITING,
						"Songwriting determines how fast artist can produce notes. The more notes your artists can collect, the better songs they will make.",
						game, false, true);
		liveBar.init(game.strings.LIVE,
				"Live ability determines how fast artist can create happiness during gigs. Happiness is required for successful tours. Live also determines who makes the first move in battle.",
				game, false, true);
		staminaBar.init(game.strings.STAMINA,
						"Stamina determines how long artist can work before getting tired. It also decreases the damage taken from enemy attacks in battle.",
						game, false, true);
		
		
		float[] overLayColor = game.assets.colorText;

		charismaBar.setSecondaryColor(overLayColor);
		creativityBar.setSecondaryColor(overLayColor);
		songwritingBar.setSecondaryColor(overLayColor);
		liveBar.setSecondaryColor(overLayColor);
		staminaBar.setSecondaryColor(overLayColor);
		playingBar.setSecondaryColor(overLayColor);

		
		charismaBar.setOverlayAlpha(0.35f);
		creativityBar.setOverlayAlpha(0.35f);
		songwritingBar.setOverlayAlpha(0.35f);
		liveBar.setOverlayAlpha(0.35f);
		staminaBar.setOverlayAlpha(0.35f);
		playingBar.setOverlayAlpha(0.35f);
        
		charismaBar.setTextColors(game.assets.colorBase);
		creativityBar.setTextColors(game.assets.colorBase);
		songwritingBar.setTextColors(game.assets.colorBase);
		liveBar.setTextColors(game.assets.colorBase);
		staminaBar.setTextColors(game.assets.colorBase);
		playingBar.setTextColors(game.assets.colorBase);
		
		charismaBar.secondary.setSizeRatio(0.5f);
		creativityBar.secondary.setSizeRatio(0.5f);
		songwritingBar.secondary.setSizeRatio(0.5f);
		liveBar.secondary.setSizeRatio(0.5f);
		staminaBar.secondary.setSizeRatio(0.5f);
		playingBar.secondary.setSizeRatio(0.5f);
		
		charismaBar.primary.setSizeRatio(0.6f);
		creativityBar.primary.setSizeRatio(0.6f);
		songwritingBar.primary.setSizeRatio(0.6f);
		liveBar.primary.setSizeRatio(0.6f);
		staminaBar.primary.setSizeRatio(0.6f);
		playingBar.primary.setSizeRatio(0.6f);
		
		trainingButtons = new Array();
		
		// Card i gets a TrainingOptionListener carrying i, so its index in trainingButtons is the
		// option index passed on; the labels set below follow the same order.
		for(int i = 0; i < 7; i++){
			Card cardOption = new Card(13, game.audioMixer, game);
			cardOption.setActionListener(new TrainingOptionListener(this, i));
			inputListeners.add(cardOption);
			trainingButtons.add(cardOption);
		}

		// icons for training-tags
		skillIcons = new Array();
		
		for(int i = 0; i < 6; i++){
        	skillIcons.add(new ImageWidget(game, game.assets.iconRegion, game.assets.colorText));
        }
		
		((Card)trainingButtons.get(0)).setLabel(game.strings.STYLE_CONSULT);
		((Card)trainingButtons.get(1)).setLabel(game.strings.VACATION);
		((Card)trainingButtons.get(2)).setLabel(game.strings.MUSIC_THEORY);
		((Card)trainingButtons.get(3)).setLabel(game.strings.DRAMA_SCHOOL);
		((Card)trainingButtons.get(4)).setLabel(game.strings.GYM);
		((Card)trainingButtons.get(5)).setLabel(game.strings.PRIVATE_TUTOR);
		((Card)trainingButtons.get(6)).setLabel(game.strings.BIONIC_IMPLANTS);
		
		// The split ratio gives the "Cost:" text and the price half the width each.
		costLabel = new BarWidget(game, 8);
		costLabel.overlayIcon.setTint(game.assets.colorBase);
		costLabel.setTextColors(game.assets.colorText);
		costLabel.setSecondaryText(game.strings.COST + ":");
		costLabel.setSplitRatio(0.5f);
		
		// Routed through StartTrainingListener to beginTraining; whether it can be touched is
		// decided by fanState.canTrain in dismissIfAllowed.
		startTrainingButton = new Card(1, game.audioMixer, game );
		startTrainingButton.setLabel(game.strings.START_TRAINING);
		startTrainingButton.label.setFont(game.fontCache.smallFont);
		inputListeners.add(startTrainingButton);
		startTrainingButton.setActionListener(new StartTrainingListener(this));
		
		optionsPanel = new ComposedWidget(19, game);
		optionsPanel.setTint(game.assets.shadowTint);
		
		portraitView = new BarGauge(game.assets.sliderRegion, 
				game.assets.colorText, game.assets.shadowTint,
				game.assets.fillTint, true, game);
		portraitView.setMargin(0.03f, 0.03f);
		// The gauge starts empty and is cleared again each time a session begins.
		portraitView.clear();
		titleLabel = new ScrollingLabel(game, game.fontCache.smallFont, game.assets.colorText,
				0, 0.5f, 1, 0);
		titleLabel.setText("T R A I N I N G");
		
		messageLabel = new ScrollingLabel(game, game.fontCache.largeFont, game.assets.colorMuted,
				0, 0.5f, 1, 0);
		// Placeholder text; dismissIfAllowed replaces it and chooses whether this label or the
		// cost label is drawn.
		messageLabel.setText(game.strings.ENOUGH_IS_ENOUGH);

		backdrop = new Unit(game,false);
		
		abilityCapLabel = new ScrollingLabel(game, game.fontCache.largeFont, game.assets.colorBase,
                0, 0.45f, 1, 0);
		abilityCapLabel.setAlpha(0.5f);
		setFrame(true);
	}
	
	/**
	 * Plays a sound, stores the choice in fanState and then refreshes the whole screen, so the
	 * highlighted card, cost and message follow the new selection at once.
	 */
	void selectTrainingOption(int index) {
		game.audioMixer.playKnackGuarded();
		game.fanState.selectOption(index);
		dismissIfAllowed();
	}
	
	/**
	 * A session starts only when fanState.canTrain allows it, which clears the gauge and switches
	 * the backdrop to state 1. The refresh runs in both cases, so the cards and start button
	 * follow whatever fanState now holds.
	 */
	final void beginTraining() {
		if(game.fanState.canTrain()) {
			game.fanState.startTraining();
			portraitView.clear();
			backdrop.setState(1);
		} 
		dismissIfAllowed();
	}
	

	@Override
	public void keyTyped(char character) {}

	@Override
	public void update(float delta) {
		super.update(delta);
		
		effects.updateBackLayer(delta);
		backdrop.update(delta);
		// Training is read before fanState advances, so a session ending during this frame shows
		// as a change from true to false.
		boolean wasTraining = game.fanState.training;
		game.fanState.advance(delta);
		// A session just ended: the bars show the raised abilities and the screen can be left again.
		if(wasTraining && !game.fanState.training)
			dismissIfAllowed();
		
		// The option-side widgets fade out as fadeProgress rises. The start button's alpha is set
		// here only while the screen itself is neither fading in nor out.
		for(ImageWidget w : (Iterable<ImageWidget>) skillIcons)
			w.setAlpha(1.0f - fadeProgress);
		if(!fadingIn && !fadingOut)
			startTrainingButton.setParentAlpha(1.0f - fadeProgress);
		costLabel.setGlobalAlpha(1.0f - fadeProgress);
		
		// The progress-side widgets use the opposite value, so at fadeProgress 0.5 both sides show
		// at half strength.
		optionsPanel.setAlpha(fadeProgress);
		portraitView.setAlpha(fadeProgress);
		titleLabel.setAlpha(fadeProgress);
		
		// While training, the gauge tracks trainingTime capped at 1.8; for example, trainingTime
		// 0.9 shows half full, and from 1.8 on fill() is called.
		if(game.fanState.training){
			portraitView.setMax(1.8f);
			portraitView.setValue(Math.min(game.fanState.trainingTime,1.8f));
			portraitView.advance(delta);
			
			if(game.fanState.trainingTime >= 1.8f){
				portraitView.fill();
			}
			
			// Ramps toward 1 and clamps, so 0.98 plus a step of 0.0667 stops at exactly 1.
			if(fadeProgress < 1.0f){
				fadeProgress += 4.0f * delta;
				if(fadeProgress > 1.0f)
					fadeProgress = 1.0f;
			}
		}else{
			// Ramps back to 0 at the same rate once no session is running.
			if(fadeProgress > 0.0f){
				fadeProgress -= 4.0f * delta;
				if(fadeProgress < 0.0f)
					fadeProgress = 0.0f;
			}
		}
	}

	/**
	 * Lays out every widget from the given screen size, with all sizes taken as fractions of it.
	 * At 1000 by 600, marginVertical is 60, mainWidth is 900 and mainHeight is 540, which is 80%
	 * of the height plus the top margin. The main panel is centred vertically on
	 * game.viewport.height rather than on screenHeight.
	 */
	@Override
	public void pointerMoved(float screenWidth, float screenHeight) {
		
		float marginVertical = screenHeight * 0.10f;
		float mainWidth = screenWidth * 0.90f;
		float mainHeight = screenHeight * 0.80f + marginVertical;
		float rDepth = screenHeight * 0.035f;
		float borderWidth = screenHeight * 0.010f;
		
		// Main Panel -- 
		mainPanel.layout( (screenWidth / 2 - mainWidth / 2)  , game.viewport.height / 2 - mainHeight / 2   , mainWidth, mainHeight, screenWidth, screenHeight, rDepth);
		// The border panel sticks out by borderWidth, 1% of the height (6 at a height of 600), on
		// every side of the main panel.
		borderPanel.layout(
				mainPanel.x - borderWidth, 
				mainPanel.y - borderWidth, 
				mainWidth + borderWidth*2, 
				mainHeight+ borderWidth*2, screenWidth, screenHeight, rDepth);
		
		// The cap label fills 80% of the top margin strip, 48 of 60 at a height of 600.
		abilityCapLabel.setBounds(mainPanel.x, 
										mainPanel.getTop() - marginVertical, 
										mainWidth,
										marginVertical*0.80f,
										screenWidth, screenHeight, marginVertical*0.08f);
		
		// The skill panel is half the main height and 0.65 times as wide, 270 by 175.5 in the 1000
		// by 600 example, centred horizontally below the top margin and a 5% gap (27).
		float skillPanelHeight = mainHeight*0.5f;
		float skillPanelWidth = skillPanelHeight*0.65f;
		float marginThesePanels = mainHeight * 0.05f;
		
		skillPanel.setLayout(
				( mainPanel.getCenterX() - skillPanelWidth/2) , 
				mainPanel.getTop() - marginVertical - marginThesePanels - skillPanelHeight, 
				skillPanelWidth, 
				skillPanelHeight, 
				screenWidth, screenHeight, skillPanelWidth*0.1f);
		
		// Bars start one gap in from the main panel's left edge and end one gap before the skill
		// panel. In the example the bars run from 77 to 385.25, with the skill panel starting at
		// 412.25.
		float barX = skillPanel.x - mainPanel.x - marginThesePanels*2;
		float caseGap = skillPanel.height * 0.02f;
		// Six bars and five gaps exactly fill the skill panel's height: a gap of 5.4 and bars of
		// (270 - 27) / 6 = 40.5.
		float barHeight = (skillPanel.height - caseGap * 5) / 6;
		float barY = mainPanel.getTop() - marginVertical - marginThesePanels - barHeight;
		float barRadius = barHeight * 0.25f;
		float barLeft = mainPanel.x + marginThesePanels;
		
		// These indices give each bar's vertical slot and are also the skillIcons indices,
		// matching the flag order in dismissIfAllowed.
		int STAT_CHARISMA = 0;
		int STAT_CREATIVITY = 1;
		int STAT_SONGWRITING = 2;
		int STAT_LIVE = 3;
		int STAT_STAMINA = 4;
		int STAT_PLAYING = 5;
		
		// Bar k sits k times (gap + height) below the top bar; for example, stamina at k = 4 sits
		// 4 × 45.9 = 183.6 below charisma.
		charismaBar.setLayout(barLeft, barY - caseGap*STAT_CHARISMA - barHeight*STAT_CHARISMA, barX, barHeight, screenWidth, screenHeight, barRadius);
		creativityBar.setLayout(barLeft, barY - caseGap*STAT_CREATIVITY - barHeight*STAT_CREATIVITY, barX, barHeight, screenWidth, screenHeight, barRadius);
		songwritingBar.setLayout(barLeft, barY - caseGap*STAT_SONGWRITING - barHeight*STAT_SONGWRITING, barX, barHeight,screenWidth, screenHeight, barRadius);
		liveBar.setLayout(barLeft, barY - caseGap*STAT_LIVE - barHeight*STAT_LIVE, barX, barHeight, screenWidth, screenHeight, barRadius);
		staminaBar.setLayout(barLeft, barY - caseGap*STAT_STAMINA - barHeight*STAT_STAMINA, barX, barHeight, screenWidth, screenHeight, barRadius);
		playingBar.setLayout(barLeft, barY - caseGap*STAT_PLAYING - barHeight*STAT_PLAYING, barX, barHeight, screenWidth, screenHeight, barRadius);
		
		
		// Icons are squares one bar high, centred vertically on their bar and shifted a quarter
		// bar left of the bars' left edge.
		float iconX = charismaBar.getLeft()-barHeight*0.25f;
		((ImageWidget)skillIcons.get(STAT_CHARISMA)).setLayout(iconX, charismaBar.getCenterY() - barHeight/2, barHeight, barHeight, screenWidth, screenHeight, 0);
		((ImageWidget)skillIcons.get(STAT_CREATIVITY)).setLayout(iconX, creativityBar.getCenterY() - barHeight/2, barHeight, barHeight, screenWidth, screenHeight, 0);
		((ImageWidget)skillIcons.get(STAT_SONGWRITING)).setLayout(iconX, songwritingBar.getCenterY() - barHeight/2, barHeight, barHeight, screenWidth, screenHeight, 0);
		((ImageWidget)skillIcons.get(STAT_LIVE)).setLayout(iconX, liveBar.getCenterY() - barHeight/2, barHeight, barHeight, screenWidth, screenHeight, 0);
		((ImageWidget)skillIcons.get(STAT_STAMINA)).setLayout(iconX, staminaBar.getCenterY() - barHeight/2, barHeight, barHeight, screenWidth, screenHeight, 0);
		((ImageWidget)skillIcons.get(STAT_PLAYING)).setLayout(iconX, playingBar.getCenterY() - barHeight/2, barHeight, barHeight, screenWidth, screenHeight, 0);
		 
		//START Training options
		
		float trainingAreaWidth = skillPanel.x - mainPanel.x - marginThesePanels*2;
		// Seven cards and six gaps fill the skill panel's height, mirroring the bars on its right
		// side with the same width; in the example the gap is 2.7 and each card is about 36.26
		// high.
		float buttonGap = skillPanel.height * 0.01f;
		float buttonHeight = (skillPanel.height - buttonGap * 6) / 7;
		float buttonY = skillPanel.getTop()- buttonHeight;
		float buttonRadius = buttonHeight * 0.30f;
		float buttonLeft = skillPanel.getRight() + marginThesePanels;
		
		// Card 0 sits at the top, and each later card moves down by one gap plus one card height.
		for(int i = 0; i < trainingButtons.size; i++){
			((Card)trainingButtons.get(i)).layout(buttonLeft, buttonY - (buttonGap+buttonHeight)*i, trainingAreaWidth, buttonHeight, screenWidth, screenHeight, buttonRadius);
		}

		
		// START Bottom part
		float startBarWidth = mainWidth * 0.55f;
		
		
		
		// startY is the height of the strip between the main panel's bottom and the skill panel,
		// and it holds the start button, cost label and progress panel.
		float startY = skillPanel.y - mainPanel.y;
		float startCenterY = mainPanel.y + startY/2; // this is a center-point
		
		
		
		

		float startButtonHeight = startY*0.40f;
		// The button takes 40% of the strip and the cost 25%, and the rest is split into three
		// gaps. For a strip of 183 that gives 73.2, 45.75 and gaps of 21.35. The width is capped
		// at 8 times the height, here 585.6 rather than 810.
		float startButtonWidth = Math.min(mainWidth*0.90f,startButtonHeight*8);

		float costHeight = startY * 0.25f;
		float startGap = (startY - startButtonHeight - costHeight) / 3;

		float startButtonRadius = startButtonHeight*0.20f;
		
		// The stack from the bottom is gap, button, gap, cost label and gap.
		float startButtonY = mainPanel.y + startGap;
		
		startTrainingButton.layout(mainPanel.getCenterX() - startButtonWidth/2, startButtonY, startButtonWidth, startButtonHeight, screenWidth, screenHeight, startButtonRadius);
		costLabel.setLayout(mainPanel.getCenterX() - startBarWidth/2, startTrainingButton.getTop()+startGap, startBarWidth, costHeight, screenWidth, screenHeight, costHeight*0.3f);
		
		// The message label covers the cost label's slot, 90% of the main width wide;
		// dismissIfAllowed draws only one of the two.
		messageLabel.setBounds(mainPanel.getCenterX() - mainWidth*0.9f/2, 
											costLabel.getCenterY()-costHeight/2, 
											mainWidth*0.9f,
											costHeight,
											screenWidth, screenHeight, costHeight*0.3f);
		
		
		// The progress panel is centred on the same strip at 80% of its height, which is why
		// update cross-fades it against the start button and cost label. The gauge is inset by 15%
		// of the panel height on each side, and the title by 10% of the gauge height inside it.
		float optionPanelHeight = startY*0.8f;
		float optionPanelWidth = mainWidth*0.8f;
		optionsPanel.layout(mainPanel.getCenterX() - optionPanelWidth/2, startCenterY - optionPanelHeight/2, optionPanelWidth, optionPanelHeight, screenWidth, screenHeight, optionPanelHeight*0.4f);
		portraitView.layout(optionsPanel.x+optionPanelHeight*0.15f, optionsPanel.y+optionPanelHeight*0.15f, optionsPanel.width-optionPanelHeight*0.3f, optionsPanel.height-optionPanelHeight*0.3f, screenWidth, screenHeight, 0.0f);
		
		backdrop.place(skillPanel.getCenterX(), skillPanel.y + skillPanel.height*0.13f, skillPanel.width*0.9f, skillPanel.height * 0.9f);

		float titleMargin = portraitView.height*0.10f;
		titleLabel.setBounds(portraitView.x + titleMargin, portraitView.y + titleMargin, portraitView.width - 2*titleMargin, portraitView.height - 2*titleMargin, screenWidth, screenHeight, 0.0f);
		
		layoutBorders(mainPanel,screenWidth,screenHeight);
	}

	@Override
	public void touchDragged(int pointer, float x, float y) {
		if(canExit()){
			if(pointer < 0){
				if(game.fanState.selectedOption > 0){
					selectTrainingOption(game.fanState.selectedOption-1);
				}
				
			} else {
				if(game.fanState.selectedOption < game.fanState.optionLocked.length-1){
					selectTrainingOption(game.fanState.selectedOption+1);
				}
			}
		}
	}
	
	@Override
	public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		borderPanel.draw(batch);
		mainPanel.draw(batch);
		skillPanel.draw(batch);
		
		charismaBar.draw(batch);
		creativityBar.draw(batch);
		songwritingBar.draw(batch);
		liveBar.draw(batch);
		staminaBar.draw(batch);
		playingBar.draw(batch);
		
		for(Card card : (Iterable<Card>) trainingButtons){
			card.draw(batch);
		}
		
		for(ImageWidget wdgt : (Iterable<ImageWidget>) skillIcons){
			wdgt.draw(batch);
		}
		
		startTrainingButton.draw(batch);
		costLabel.draw(batch);
		optionsPanel.draw(batch);
		portraitView.draw(batch);
		backdrop.draw(batch);
		
		messageLabel.draw(batch);
		
		titleLabel.draw(batch);
		
		abilityCapLabel.draw(batch);
		effects.renderAllLayers(batch);
	}

	@Override
	public void keyUp(int keycode) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void reset() {
		
		super.reset();
		
		if(game.fanState.selectedOption == -1){
			selectTrainingOption(0);
		}
		dismissIfAllowed();
		
		fadeProgress = 0.0f;
		backdrop.setType(game.fanState.member);
		backdrop.setState(0);
		backdrop.updateFrame();
	}
	
	@Override
	public void load() {
		super.load();
		game.touchHandler.reset();
	}
	@Override
	public boolean canExit() {
		return !game.fanState.training;
	}
	@Override
	public void updateActors() {
		// pass-down alpha-transparent value
		abilityCapLabel.setParentAlpha(fade);
		mainPanel.setParentAlpha(fade);
		costLabel.setParentAlpha(fade);
		startTrainingButton.setParentAlpha(fade);
		skillPanel.setParentAlpha(fade);
		charismaBar.setParentAlpha(fade);
		creativityBar.setParentAlpha(fade);
		songwritingBar.setParentAlpha(fade);
		liveBar.setParentAlpha(fade);
		staminaBar.setParentAlpha(fade);
		playingBar.setParentAlpha(fade);
		for(Card c : (Iterable<Card>) trainingButtons){
			c.setParentAlpha(fade);
		}
		for(ImageWidget w : (Iterable<ImageWidget>) skillIcons){
			w.setParentAlpha(fade);
		}
		optionsPanel.setParentAlpha(fade);
		portraitView.setParentAlpha(fade);
		backdrop.setParentAlpha(fade);
		messageLabel.setParentAlpha(fade);
		borderPanel.setParentAlpha(fade);
	}

	/**
	 * Re-reads fanState and the current member and rewrites everything shown: bar values and
	 * titles, cap text, card states, icons, the start button, the message or cost, and finally
	 * dismissable.
	 */
	public void dismissIfAllowed(){
		BandMember member = game.fanState.member;
		charismaBar.setPrimaryText("" + member.getCharisma());
		creativityBar.setPrimaryText("" + member.getCreativity());
		songwritingBar.setPrimaryText("" + member.getSongwriting());
		liveBar.setPrimaryText("" + member.getLive());
		staminaBar.setPrimaryText("" + member.getStamina());
		playingBar.setPrimaryText("" + member.getSinging());

		// With hideHud set, the bars use three-letter abbreviations instead of the full localized
		// names.
		if(GameUtil.hideHud){
			charismaBar.setSecondaryText("CHA");
			creativityBar.setSecondaryText("CRE");
			songwritingBar.setSecondaryText("SNG");
			liveBar.setSecondaryText("LIV");
			staminaBar.setSecondaryText("STA");
			if(member.bandIndex != 0){
				playingBar.setSecondaryText("PLA");
			} else {
				playingBar.setSecondaryText("SIN");
			}
		} else {
			charismaBar.setSecondaryText(game.strings.CHARISMA);
			creativityBar.setSecondaryText(game.strings.CREATIVITY);
			songwritingBar.setSecondaryText(game.strings.SONGWRITING);
			liveBar.setSecondaryText(game.strings.LIVE);
			staminaBar.setSecondaryText(game.strings.STAMINA);
			if(member.bandIndex != 0){
				playingBar.setSecondaryText(game.strings.PLAYING);
			} else {
				playingBar.setSecondaryText(game.strings.SINGING);
			}
		}
		
		// Members with bandIndex 0 are shown with singing and all others with playing; the help
		// text is the same in both cases.
		if(member.bandIndex != 0){
			playingBar.init(game.strings.PLAYING,
					"Playing (singing for vocalists) determines how fast an artist can produce recordpoints while in a studio. This is essential for making albums that sound good. Playing also affects the amount of damage an artist can deal when attacking in battle.",
					game, false, true);
		}else{
			playingBar.init(game.strings.SINGING,
					"Playing (singing for vocalists) determines how fast an artist can produce recordpoints while in a studio. This is essential for making albums that sound good. Playing also affects the amount of damage an artist can deal when attacking in battle.",
					game, false, true);
		}
		
		// Ability cap
		int cap = game.bandState.getPayRate(member);
		String text = "Ability cap: " + cap;
		if(cap < 100){
			text += "\r\n" + game.strings.BUY_BETTER_INSTRUMENTS_TO_INCREASE_THE_CAP;
		}
		
		abilityCapLabel.setText(text);
		
		for(int i = 0; i < trainingButtons.size; i++){
			Card card = (Card)trainingButtons.get(i);

			// During a session the cards stop taking touches but keep their visibility; otherwise
			// a card is visible unless its optionLocked entry is set.
			if(game.fanState.training){
				card.setTouchable(false);
			}else{
                card.setTouchable(true);
			    card.setVisible( !game.fanState.optionLocked[i] );
            }
			// Marks only the selected card; with selectedOption at -1, no card is marked.
			card.setLocked(i == game.fanState.selectedOption);
		}
		
		((ImageWidget)skillIcons.get(0)).drawn = game.fanState.charismaFlag == 1;
		((ImageWidget)skillIcons.get(1)).drawn = game.fanState.creativityFlag == 1;
		((ImageWidget)skillIcons.get(2)).drawn = game.fanState.songwritingFlag == 1;
		((ImageWidget)skillIcons.get(3)).drawn = game.fanState.liveFlag == 1;
		((ImageWidget)skillIcons.get(4)).drawn = game.fanState.staminaFlag == 1;
		((ImageWidget)skillIcons.get(5)).drawn = game.fanState.playingFlag == 1;
		
		startTrainingButton.setTouchable(game.fanState.canTrain());
		
		// No selection takes priority over exhaustion, and the cost label is shown only when
		// neither applies.
		if(game.fanState.selectedOption == -1){
			messageLabel.drawn = true;
			costLabel.drawn = false;
			messageLabel.setText(game.strings.SELECT_TRAINING_OPTION );
			messageLabel.setColor(game.assets.colorBase);
		} else if (game.fanState.isExhausted()) {
			messageLabel.drawn = true;
			costLabel.drawn = false;
			messageLabel.setText(game.strings.ENOUGH_IS_ENOUGH);
			messageLabel.setColor(game.assets.colorMuted);
		} else {
			messageLabel.drawn = false;
			costLabel.drawn = true;
		}
		
		// The selected option's price is shown with thousands separators and a trailing "$".
		costLabel.setPrimaryText(GameUtil.addThousandsSeparatorsInt(game.fanState.getTrainingCost()) + "$");
		
		// Kept in step with canExit, so the screen can be dismissed only when no session is
		// running.
		dismissable = canExit();
	}


    /**
     * Restarts the backdrop's animation and changes nothing else.
     */
    public void getRight(){
        backdrop.resetAnim();
    }

    public void renderOverlay(){
        // Hands the backdrop a time of 0 together with the effect manager, then adds a spark ring
        // at the skill panel's centre.
        backdrop.acceptTimed(0.0f,effects);

        effects.addSparkRing(skillPanel.getCenterX(),skillPanel.getCenterY());
    }
}
