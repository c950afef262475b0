/*
 * Lays out, animates, draws and routes input for the band's performance view, which has three
 * stage layouts chosen by mode (0, 1 or 2). reset picks the mode from venueState through setMode.
 * setMode sets visibility from the venue flags and calls pointerMoved, the layout pass that places
 * the widgets, builds the crowd and skill bars and ends by assigning band members to cards. update
 * then runs per-frame timers for the lights, pyro, bubbles and crowd, while drawOver, drawSelf,
 * drawChildren and drawForeground paint the frame buffer, background, scene and overlay layers.
 * Whenever dragController holds children the screen is in drag mode: input goes to it, a shade
 * fades in and the timed texts wait.
 */
package com.a.a.ui;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Reel;
import com.a.a.widget.BarGauge;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.FadingSpinner;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.RepeatedImage;
import com.a.a.widget.ScrollingLabel;
import com.a.a.widget.Unit;
import com.a.a.widget.WidgetGroup;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class GameScreen
  extends Widget {
  /**
   * Current on or off phase of the type 1 tile strobe; it flips each time waveTimer runs out while
   * swapping is set.
   */
  boolean flipped;
  /**
   * True while the type 1 tiles strobe; update starts or stops it at random whenever those tiles
   * stop moving.
   */
  boolean swapping;
  /**
   * Seconds until the next intro text, counted down with the scene delta outside drag mode;
   * resetTimer refills it, and so does every shown floating text.
   */
  float timer;
  /**
   * Set once the intro countdown has run out; the countdown then stays stopped until a reset that
   * rebuilds the scene clears it.
   */
  boolean finished;
  /**
   * Bottom edge and height of the band between the lower footer panel and the crowd top, set in
   * pointerMoved and used by applyChoice as the area to clear or fill.
   */
  float bannerY;
  float bannerH;
  /**
   * Grid values from GameUtil.layoutGrid in pointerMoved; layoutRows reads them, so it only places
   * bars correctly after that layout has run. cellGap is the stride minus the cell width.
   */
  float gridTop;
  float gridLeft;
  float cellWidth;
  float cellHeight;
  float cellGap;
  /**
   * False until the first reset builds the scene; dispose sets it back so that the next reset
   * rebuilds.
   */
  boolean loaded;
  /**
   * Drag state of the previous frame, used to spot the first frame after a drag ends.
   */
  boolean wasActive;
  /**
   * Horizontal step between cards, set by the mode 0 and mode 1 layouts and reused for prop
   * offsets, panel widths and announceCard.
   */
  float cardSpacing;
  /**
   * Seconds until the next mode 2 bubble pattern.
   */
  float spawnTimer;
  /**
   * Shade strength from 0 to 1; setLevel turns it into an alpha of half that value.
   */
  float fadeLevel;
  /**
   * Bursts of pyro shots left in the current pattern; stepCount counts the shots within a burst.
   */
  int burstCount;
  /**
   * Upper bound on visible crowd sparks, recomputed from venue progress on every layout.
   */
  int maxCount;
  /**
   * Bottom left of the stage area; originY is also the footer height and the y the spotlights aim
   * at.
   */
  float originX;
  public float originY;
  /**
   * Width and height of the stage area between the footer and stagePanel.y.
   */
  float laneWidth;
  float areaHeight;
  /**
   * Countdown for the spotlight cycle of type 0 tiles; shuffleTimer and waveTimer do the same for
   * the laser cycle and the strobe of type 1 tiles.
   */
  float flipTimer;
  float shuffleTimer;
  float waveTimer;
  /**
   * Bubble levels per side in mode 2, and also the group size the bubble patterns in update step
   * through.
   */
  int columns = 3;
  int mode = 0;
  final float fastStepTime = 0.075f;
  final float slowStepTime = 0.35f;
  /**
   * Shade fade rate per second: at 3 a full fade in or out takes about a third of a second.
   */
  float fadeSpeed = 3.0f;
  /**
   * Pyro countdown and shots left in the current burst; reset sets the first countdown to one
   * second.
   */
  float stepTimer = 0.0f;
  int stepCount = 0;
  /**
   * While this group has any child the screen is in drag mode (isDragging), and update, the input
   * methods and drawForeground all switch on that.
   */
  WidgetGroup dragController;
  FadingSpinner hud;
  ScrollingLabel titleBar;
  BarWidget footer;
  ImageWidget cornerTopLeft;
  ImageWidget cornerTopRight;
  ImageWidget cornerBottomLeft;
  ImageWidget cornerBottomRight;
  /**
   * Pool of 100 bubbles built once; activeBubbles holds the ones the mode 2 layout placed, in
   * placement order.
   */
  Array bubbles;
  Array activeBubbles;
  RepeatedImage panelA;
  RepeatedImage ballRow;
  ImageWidget shade;
  /**
   * Ten dot images scattered along the top of the wide reel in mode 1.
   */
  Array slots;
  ImageWidget labelLeft;
  ImageWidget labelRight;
  ImageWidget boxLeft;
  ImageWidget boxMiddle;
  ImageWidget boxRight;
  ImageWidget highlight;
  RepeatedImage stripLeft;
  RepeatedImage stripRight;
  ImageWidget barLeft;
  ImageWidget barRight;
  ImageWidget sideIconLeftTop;
  ImageWidget sideIconRightTop;
  ImageWidget chipLeftTop;
  ImageWidget chipRightTop;
  ImageWidget lowerIconLeft;
  ImageWidget lowerIconRight;
  ImageWidget sideIconLeftBottom;
  ImageWidget sideIconRightBottom;
  ImageWidget chipLeft;
  ImageWidget chipRight;
  ImageWidget backPanel;
  RepeatedImage gauge;
  /**
   * Ten knob images for the mode 0 gauge; the layout shows only as many as the gauge has columns
   * plus one.
   */
  Array gaugeSlots;
  InfoPanel pausePanel;
  StickFigure effects2;
  ImageWidget topIcon;
  ImageWidget edgeIconLeft;
  ImageWidget edgeIconRight;
  ImageWidget propRight;
  ImageWidget propLeft;
  RepeatedImage sliderA;
  RepeatedImage sliderB;
  RepeatedImage sliderC;
  RepeatedImage sliderD;
  ImageWidget ribbon;
  RepeatedImage tray;
  /**
   * Scratch list of crowd thresholds that the layout deals out at random.
   */
  Array orderValues;
  /**
   * Pool of 100 crowd sparks; activeSparks is the placed and thinned subset that is updated and
   * drawn.
   */
  Array sparks;
  Array activeSparks;
  ImageWidget dialLeft;
  ImageWidget dialA;
  ImageWidget dialB;
  ImageWidget label;
  /**
   * The five skill bars; layoutRows places as many as the venue's slot count.
   */
  Array skillBars;
  ComposedWidget panelTop;
  ComposedWidget panelBottom;
  /**
   * The eleven light tiles; type 0 follows the spotlight flag and type 1 the laser flag.
   */
  Array tiles;
  ImageWidget backdrop;
  public Array cards;
  /**
   * One reel per layout: stageReel for mode 0, wideReel for mode 1, and three stacked reels for
   * mode 2.
   */
  Reel stageReel;
  Reel wideReel;
  Reel arenaReel;
  Reel arenaMiddleReel;
  Reel arenaTopReel;
  ImageWidget padLeft;
  ImageWidget padRight;
  BarGauge meterLeft;
  BarGauge meterRight;
  Card indicatorLeft;
  Card indicatorRight;
  /**
   * Number of type 0 tiles, counted in the constructor; with eleven tiles it ends at 5 and is used
   * to centre the spotlight fan.
   */
  int extraCount;
  
  /**
   * Builds every widget once; sizes stay unset until reset runs setMode and so pointerMoved. The
   * pools of bubbles, slots, gauge knobs, sparks, skill bars, tiles and cards are sized here and
   * are not grown anywhere in this class.
   */
  public GameScreen(Game game)
  {
    this.game = game;
    this.active = true;
    this.ready = true;
    this.dragController = new WidgetGroup(game);
    this.focused = true;
    this.hud = new FadingSpinner(game);
    
    this.titleBar = new ScrollingLabel(game, game.fontCache.defaultFont, game.assets.blank, 19, 0.75f, 1, 0);
    this.titleBar.frame.setColor(game.assets.lightTint);
    this.titleBar.frame.setOpacity(0.65f);
    this.titleBar.setText("EXTRA");
    
    this.footer = new BarWidget(game, 6);
    this.footer.setIcon(game.assets.starIcon);
    this.footer.setTextColor(game.assets.lightTint);
    this.footer.overlayIcon.setColor(game.assets.blank);
    this.footer.overlayIcon.setOpacity(0.65f);
    
    this.cornerTopLeft = new ImageWidget(game, game.assets.knob, game.assets.blank);
    this.cornerTopRight = new ImageWidget(game, game.assets.knob, game.assets.blank);
    this.cornerBottomLeft = new ImageWidget(game, game.assets.knob, game.assets.blank);
    this.cornerBottomRight = new ImageWidget(game, game.assets.knob, game.assets.blank);
    this.bubbles = new Array();
    this.activeBubbles = new Array();
    // One hundred bubbles, although the mode 2 layout places 30 of them (five columns, two sides,
    // three levels).
    for (int i = 0; i < 100; i++) {
      this.bubbles.add(new PulseIcon(this));
    }
    this.panelA = new RepeatedImage(game, game.assets.rollerA, game.assets.blank, true);
    this.ballRow = new RepeatedImage(game, game.assets.rollerB, game.assets.blank, true);
    this.shade = new ImageWidget(game, game.assets.shadow, game.assets.lightTint);
    this.slots = new Array();
    // Ten dot images; after this loop slots 1, 4, 7 and 8 get the selected dot region, and slots
    // 2, 4, 6 and 8 are mirrored horizontally.
    for (int i = 0; i < 10; i++) {
      this.slots.add(new ImageWidget(game, game.assets.dotIcon, game.assets.blank));
    }
    ((ImageWidget)this.slots.get(1)).region = game.assets.dotSelected;
    ((ImageWidget)this.slots.get(4)).region = game.assets.dotSelected;
    ((ImageWidget)this.slots.get(7)).region = game.assets.dotSelected;
    ((ImageWidget)this.slots.get(8)).region = game.assets.dotSelected;
    
    ((ImageWidget)this.slots.get(2)).setFlip(true, false);
    ((ImageWidget)this.slots.get(4)).setFlip(true, false);
    ((ImageWidget)this.slots.get(8)).setFlip(true, false);
    ((ImageWidget)this.slots.get(6)).setFlip(true, false);
    
    this.labelLeft = new ImageWidget(game, game.assets.labelPlate, game.assets.blank);
    this.labelRight = new ImageWidget(game, game.assets.labelPlate, game.assets.blank);
    this.boxLeft = new ImageWidget(game, game.assets.shadow, game.assets.dark);
    this.boxMiddle = new ImageWidget(game, game.assets.shadow, game.assets.dark);
    this.boxRight = new ImageWidget(game, game.assets.shadow, game.assets.dark);
    this.highlight = new ImageWidget(game, game.assets.barPlate, game.assets.blank);
    this.highlight.setVisible(true);
    this.stripLeft = new RepeatedImage(game, game.assets.stripPlate, game.assets.blank, true);
    this.stripRight = new RepeatedImage(game, game.assets.stripAlt, game.assets.blank, true);
    this.barLeft = new ImageWidget(game, game.assets.shadow, game.assets.midTint);
    this.barRight = new ImageWidget(game, game.assets.shadow, game.assets.midTint);
    this.sideIconLeftTop = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.sideIconRightTop = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.chipLeftTop = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.chipRightTop = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.lowerIconLeft = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.lowerIconRight = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.sideIconLeftBottom = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.sideIconRightBottom = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.chipLeft = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.chipRight = new ImageWidget(game, game.assets.smallIcon, game.assets.blank);
    this.backPanel = new ImageWidget(game, game.assets.backPanel, game.assets.blank);
    this.gauge = new RepeatedImage(game, game.assets.gaugeTrack, game.assets.blank, true);
    
    this.gaugeSlots = new Array();
    // Ten gauge knobs, the most the mode 0 layout can show.
    for (int i = 0; i < 10; i++) {
      this.gaugeSlots.add(new ImageWidget(game, game.assets.sliderKnob, game.assets.blank));
    }
    this.pausePanel = new InfoPanel(this);
    this.effects2 = new StickFigure(this);
    this.topIcon = new ImageWidget(game, game.assets.topIcon, game.assets.blank);
    this.edgeIconLeft = new ImageWidget(game, game.assets.sideIcon, game.assets.blank);
    this.edgeIconRight = new ImageWidget(game, game.assets.sideIcon, game.assets.blank);
    this.propRight = new ImageWidget(game, game.assets.wideIcon, game.assets.blank);
    this.propLeft = new ImageWidget(game, game.assets.standIcon, game.assets.blank);
    this.sliderA = new RepeatedImage(game, game.assets.slotA, game.assets.blank, true);
    this.sliderB = new RepeatedImage(game, game.assets.slotA, game.assets.blank, true);
    this.sliderC = new RepeatedImage(game, game.assets.slotB, game.assets.blank, false);
    this.sliderD = new RepeatedImage(game, game.assets.slotB, game.assets.blank, false);
    this.ribbon = new ImageWidget(game, game.assets.shadow, game.assets.lightTint);
    this.tray = new RepeatedImage(game, game.assets.ruleLine, game.assets.blank, true);
    this.orderValues = new Array();
    this.sparks = new Array();
    this.activeSparks = new Array();
    // Each spark is given its pool index.
    for (int i = 0; i < 100; i++) {
      this.sparks.add(new ShiftLabel(this, i));
    }
    this.dialLeft = new ImageWidget(game, game.assets.jackIcon, game.assets.blank);
    this.dialA = new ImageWidget(game, game.assets.dialIcon, game.assets.blank);
    this.dialB = new ImageWidget(game, game.assets.dialIcon, game.assets.blank);
    this.dialB.setFlip(true, false);
    this.label = new ImageWidget(game, game.assets.barPlate, game.assets.blank);
    
    this.skillBars = new Array();
    for (int i = 0; i < 5; i++) {
      this.skillBars.add(new SkillBar(this, i));
    }
    this.panelTop = new ComposedWidget(11, game);
    this.panelBottom = new ComposedWidget(11, game);
    this.tiles = new Array();
    // Tile i becomes type 0 for i = 1, 3, 5, 7 and 9, giving five type 0 and six type 1 tiles; the
    // last constructor argument is true for tiles 0 to 4 only.
    for (int i = 0; i < 11; i++) {
      int t = 1;
      // odd tiles except the last one are type 0
      if ((i % 2 == 1) && (i < 10)) {
        t = 0;
        this.extraCount += 1;
      }
      ChargeBar c = new ChargeBar(this, i, t, i < 5);
      this.tiles.add(c);
    }
    this.renderSelf = true;
    this.renderBackground = true;
    this.backdrop = new ImageWidget(game, game.assets.bannerTexture, game.assets.blank);
    this.cards = new Array();
    // Five cards, each registered as an input listener, with the quick slots added after them.
    for (int i = 0; i < 5; i++) {
      this.cards.add(new Unit(game, true));
    }
    for (Unit card : (Iterable<Unit>) this.cards) {
      this.inputListeners.add(card);
    }
    this.inputListeners.add(game.quickslots);
    this.stageReel = new Reel(true, 0, game);
    this.wideReel = new Reel(true, 1, game);
    this.arenaReel = new Reel(false, 2, game);
    this.arenaMiddleReel = new Reel(true, 2, game);
    this.arenaTopReel = new Reel(true, 2, game);
    
    this.padLeft = new ImageWidget(game, game.assets.starIcon, game.assets.blank);
    this.padRight = new ImageWidget(game, game.assets.stage, game.assets.blank);
    // Both meters share the mask and are flipped vertically; update feeds them happiness and tour
    // progress every frame.
    this.meterLeft = new BarGauge(game.assets.meterBack, game.assets.blank, game.assets.lightTint, game.assets.meterMask, true, game);
    this.meterRight = new BarGauge(game.assets.meterFront, game.assets.blank, game.assets.lightTint, game.assets.meterMask, true, game);
    this.meterLeft.setBackground(game.assets.blank, false);
    this.meterRight.setBackground(game.assets.blank, false);
    this.meterLeft.setFlip(false, true);
    this.meterRight.setFlip(false, true);
    // Frames drawn around the two meter rows, both built on game.crowdMeter.
    this.indicatorLeft = new Card(7, game.crowdMeter, game);
    this.indicatorRight = new Card(7, game.crowdMeter, game);
  }
  
  /**
   * Returns the card whose member is this exact object, compared by reference, or null for a null
   * member or one that no card holds.
   */
  private Unit findCard(BandMember member)
  {
    if (member != null)
    {
      Iterator iterator = this.cards.iterator();
      while (iterator.hasNext())
      {
        Unit card = (Unit)iterator.next();
        if (card.member == member) {
          return card;
        }
      }
    }
    return null;
  }
  
  /**
   * Stores the level and sets the shade alpha to half of it, so level 1 gives alpha 0.5 and level
   * 0 gives alpha 0.
   */
  private void setLevel(float level)
  {
    this.fadeLevel = level;
    this.shade.setAlpha(this.fadeLevel * 0.5f);
  }
  
  /**
   * Gives the member to the lowest-index card that has none; a null member or five occupied cards
   * leave every card unchanged.
   */
  private void assignFirstEmpty(BandMember member)
  {
    if (member != null) {
      for (Unit card : (Iterable<Unit>) this.cards) {
        if (card.member == null)
        {
          card.setMember(member);
          return;
        }
      }
    }
  }
  
  /**
   * Applies a layout mode: venue flags decide which dancer, props, dials, corner knobs and tile
   * types are shown, the pause panel is hidden in mode 2, and tile stances refresh. It ends with a
   * full layout, which also reassigns the cards, so a mode change takes effect at once.
   */
  private void setMode(int newMode)
  {
    this.mode = newMode;
    this.pausePanel.refresh();
    this.pausePanel.visible = ((this.game.venueState.showsPanel) && (newMode != 2));
    this.effects2.visible = this.game.venueState.hasDancer;
    this.dialLeft.visible = this.game.venueState.hasCenterProp;
    this.dialA.visible = this.game.venueState.hasPyro;
    this.dialB.visible = this.game.venueState.hasPyro;
    this.cornerTopLeft.visible = this.game.venueState.hasCornerLights;
    this.cornerTopRight.visible = this.game.venueState.hasCornerLights;
    this.cornerBottomLeft.visible = this.game.venueState.hasCornerLights;
    this.cornerBottomRight.visible = this.game.venueState.hasCornerLights;
    for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles)
    {
      tile.updateStance();
      if (tile.type == 0) {
        tile.enabled = this.game.venueState.hasSpotlights;
      } else if (tile.type == 1) {
        tile.enabled = this.game.venueState.hasLasers;
      }
    }
    // pointerMoved is the layout pass; here the screen is laid out in a virtual space sizeScale
    // wide and 100 high.
    pointerMoved(GameUtil.sizeScale, 100.0f);
  }
  
  /**
   * Changes the venue option, then refreshes the crowd panel, skill bars and meters to match it.
   */
  final void applyOption(int option)
  {
    this.game.venueState.setOption(option);
    refreshButtons();
  }
  
  /**
   * Picks the next intro countdown as 3 seconds plus up to 60 more scaled by the random value; 0.5
   * gives 33 seconds.
   */
  private void resetTimer()
  {
    this.timer = (3.0f + this.game.random.randomFloat() * 60.0f);
  }
  
  /**
   * Crowd meter base is a quarter plus three quarters of progress, capped at 1; progress 0.5 gives
   * 0.625.
   */
  private void updateBar()
  {
    this.game.crowdMeter.setBaseLevel(Math.min(1.0f, 0.25f + 0.75f * this.game.venueState.getProgress()));
  }
  
  private void clearHints() {}
  
  @Override
  public void keyTyped(char character) {}
  
  /**
   * Per-frame step. In drag mode the drag group updates and the shade fades in; outside it the
   * shade fades out, a tip may show and delta2 may be halved. Then meters, the intro countdown,
   * bubbles (mode 2), lasers, spotlights, pyro and the dancer run on delta2, and band state,
   * cards, crowd sparks and panels close the frame.
   */
  @Override
  public void update(float delta)
  {
    float fill = 0.0f;
    // A drag group whose children have all finished is emptied here, so isDragging below is
    // already false in the same frame.
    if ((this.dragController.size() > 0) && (this.dragController.allFinished())) {
      this.dragController.removeAll();
    }
    float delta2;
    if (isDragging())
    {
      this.dragController.update(delta);
      this.wasActive = true;
      // Fade in: at fadeSpeed 3 and a delta of 0.1 the level rises by 0.3, clamped at 1.
      if (this.fadeLevel < 1.0f)
      {
        this.fadeLevel = (this.fadeLevel + this.fadeSpeed * delta);
        if (this.fadeLevel > 1.0f) {
          this.fadeLevel = 1.0f;
        }
        setLevel(this.fadeLevel);
      }
      delta2 = delta;
    }
    else
    {
      // On the first frame after a drag ends, a roll below 20 shows a random tip through a crowd
      // spark.
      if ((this.wasActive) && (this.game.random.nextInt(0, 99) < 20)) {
        showFloatingText(this.game.strings.randomTip());
      }
      this.wasActive = false;
      delta2 = delta;
      // delta2 drives the scene animations and is halved when slowMotion is set. bandState, the
      // cards and the hud keep the full delta.
      if (this.game.gameState.slowMotion) {
        delta2 = delta / 2.0f;
      }
      // Fade out mirrors the fade in, using the full delta and clamping at 0.
      if (this.fadeLevel > 0.0f)
      {
        this.fadeLevel -= this.fadeSpeed * delta;
        if (this.fadeLevel < 0.0f) {
          this.fadeLevel = 0.0f;
        }
        setLevel(this.fadeLevel);
      }
    }
    // Meter maxima and values are pushed every frame, so venue changes show without a refresh
    // call.
    this.hud.advance(delta);
    this.meterLeft.setMaximum(this.game.venueState.targetHappiness);
    this.meterRight.setMaximum(this.game.venueState.tourLength);
    this.meterLeft.setValue(this.game.venueState.happiness);
    this.meterRight.setValue(this.game.venueState.tourTick);
    // The intro countdown pauses in drag mode. The timer is checked before it is decremented, so
    // the text comes one frame after it drops below zero, and finished is set even if
    // showFloatingText finds no active spark.
    if ((!this.finished) && (!isDragging()))
    {
      if (this.timer < 0.0f)
      {
        this.finished = true;
        showFloatingText(this.game.strings.randomIntro());
      }
      this.timer -= delta2;
    }

    // onResize here only ticks the hud panel and both meters with the scene delta.
    onResize(delta2);
    // Mode 2 bubble show: each time spawnTimer runs out a roll picks a pattern over groups of
    // three consecutive active bubbles. Under 30, groups start 0.2 s apart from the first; under
    // 60, from the last; under 80, all start at once; otherwise each bubble starts 0.05 s after
    // the previous one. With 30 bubbles that is ten groups, so group patterns span 1.8 s and the
    // cascade 1.45 s.
    if (this.mode == 2)
    {
      if (this.spawnTimer > 0.0f) {
        this.spawnTimer -= delta2;
      }
      if (this.spawnTimer <= 0.0f)
      {
        int roll = this.game.random.nextInt(0, 100);
        if (roll < 30)
        {
          int index = 0;
          for (int row = 0; row < this.activeBubbles.size / this.columns; row++) {
            for (int col = 0; col < this.columns; col++)
            {
              ((PulseIcon)this.activeBubbles.get(index)).start(row * 0.2f);
              index++;
            }
          }
          this.spawnTimer = 3.0f;
        }
        else if (roll < 60)
        {
          int index = 0;
          for (int row = this.activeBubbles.size / this.columns - 1; row >= 0; row--)
          {
            for (int col = 0; col < this.columns; col++)
            {
              ((PulseIcon)this.activeBubbles.get(index)).start(row * 0.2f);
              index++;
            }
          }
          this.spawnTimer = 3.0f;
        }
        else if (roll < 80)
        {
          for (int i = 0; i < this.activeBubbles.size; i++) {
            ((PulseIcon)this.activeBubbles.get(i)).start(0.0f);
          }
          this.spawnTimer = 3.0f;
        }
        else
        {
          for (int i = 0; i < this.activeBubbles.size; i++) {
            ((PulseIcon)this.activeBubbles.get(i)).start(i * 0.05f);
          }
          this.spawnTimer = 4.0f;
        }
      }
      // All 100 pooled bubbles are updated, including ones not placed by this layout.
      for (PulseIcon bubble : (Iterable<PulseIcon>) this.bubbles) {
        bubble.update(delta2);
      }
    }
    // type 1 tiles
    if (this.game.venueState.hasLasers)
    {
      // Laser cycle for type 1 tiles: animate until none moves, start or stop the strobe and wait
      // shuffleTimer, pick new target angles, then animate again.
      if (this.swapping)
      {
        this.waveTimer -= delta2;
        // While swapping, type 1 tiles toggle charged every 0.05 s, so one on/off cycle takes 0.1 s.
        if (this.waveTimer < 0.0f)
        {
          this.flipped = (!this.flipped);
          this.waveTimer = 0.05f;
          for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles)
          {
            if (tile.type == 1)
            {
              tile.charged = this.flipped;
              tile.randomizeColors();
            }
          }
        }
      }
      // This branch animates every tile of both types but only checks whether type 1 tiles still
      // move.
      if (!(this.shuffleTimer > 0.0f))
      {
        boolean anyMoving = false;
        for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles)
        {
          if ((tile.type == 1) && (tile.moving)) {
            anyMoving = true;
          }
          tile.animate(delta2);
        }
        // Once all type 1 tiles have stopped, a wait of 0.5 s plus up to 0.5 s more is set before
        // new angles are picked.
        if (!anyMoving)
        {
          // Roughly three times in four the strobe stops. charged is assigned from swapping before
          // swapping is cleared, so a running strobe ends dark and an idle one turns charged.
          // Otherwise the strobe starts.
          if (this.game.random.nextInt(0, 100) >= 25)
          {
            for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles)
            {
              if (tile.type == 1) {
                tile.charged = (!this.swapping);
              }
            }
            this.swapping = false;
          }
          else
          {
            this.swapping = true;
          }
          this.shuffleTimer = (0.5f + this.game.random.randomFloat() * 0.5f);
        }
      }
      else
      {
        this.shuffleTimer -= delta2;
        if (this.shuffleTimer <= 0.0f)
        {
          // Under 30 every laser turns to 45 degrees and under 60 to -45, with mirrored tiles
          // taking the opposite sign; otherwise each laser gets its own random angle between -45
          // and 45. Each turn is given 1 s.
          int roll = this.game.random.nextInt(0, 100);
          boolean randomAngles;
          float angle;
          if (roll < 30)
          {
            randomAngles = false;
            angle = 45.0f;
          }
          else if (roll < 60)
          {
            randomAngles = false;
            angle = -45.0f;
          }
          else
          {
            randomAngles = true;
            angle = 0.0f;
          }
          for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles)
          {
            if (tile.type == 1) {
              if (randomAngles)
              {
                tile.setTargetAngle(this.game.random.nextInt(-45, 45), 1.0f);
              }
              else if (tile.mirrored)
              {
                tile.setTargetAngle(-angle, 1.0f);
              }
              else
              {
                tile.setTargetAngle(angle, 1.0f);
              }
            }
          }
        }
      }
    }
    // type 0 tiles
    if (this.game.venueState.hasSpotlights)
    {
      // Spotlight cycle for type 0 tiles with the same shape: animate until none moves, wait 1 s
      // plus up to 1 s more, then pick a new aim.
      if (!(this.flipTimer > 0.0f))
      {
        boolean anyMoving = false;
        for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles)
        {
          if ((tile.type == 0) && (tile.moving)) {
            anyMoving = true;
          }
          tile.animate(delta2);
        }
        if (!anyMoving) {
          this.flipTimer = (this.game.random.randomFloat() * 1.0f + 1.0f);
        }
      }
      else
      {
        this.flipTimer -= delta2;
        if (this.flipTimer <= 0.0f)
        {
          // Half the time every spotlight aims at one random x across the lane at originY, the
          // bottom of the stage area, over 2 s.
          if (this.game.random.nextInt(0, 100) < 50)
          {
            float roll = this.game.random.randomFloat();
            float offset = this.laneWidth * roll;
            float y = this.originY;
            for (ChargeBar bar : (Iterable<ChargeBar>) this.tiles)
            {
              if (bar.type == 0) {
                bar.aimAt(offset, y, 2.0f);
              }
            }
          }
          else
          {
            // Otherwise they fan out evenly around 0 degrees: a step of 10 with five spotlights
            // gives a start of -20 and angles -20, -10, 0, 10 and 20.
            float step = this.game.random.nextInt(10, 20);
            float start = 0.0f - (this.extraCount - 1) * step / 2.0f;
            int index = 0;
            for (ChargeBar bar : (Iterable<ChargeBar>) this.tiles)
            {
              if (bar.type == 0)
              {
                bar.setTargetAngle(index * step + start, 2.0f);
                index++;
              }
            }
          }
        }
      }
    }
    // Pyro from both dials. Each shot decrements stepCount; shots in a burst come 0.075 s apart
    // and bursts 0.35 s apart, then 1.5 to 2.5 s pass before a new pattern: at 35 percent one
    // burst of 25 shots, else nextInt(1, 3) bursts of 5. On a new screen stepCount starts at 0, so
    // the first shot is a lone one followed by the long pause.
    if (this.game.venueState.hasPyro)
    {
      this.stepTimer -= delta2;
      if (this.stepTimer <= 0.0f)
      {
        this.stepCount -= 1;
        // Pop size scales with the dial: five dial widths.
        float pop = this.dialA.width * 5.0f;
        this.game.effectsState.spawnPop(this.dialA.centerX(), this.dialA.top(), pop);
        this.game.effectsState.spawnPop(this.dialB.centerX(), this.dialB.top(), pop);
        this.game.effectsState.spawnSpark(this.dialA.centerX(), this.dialA.top(), 0.0f, 1, 0);
        this.game.effectsState.spawnSpark(this.dialB.centerX(), this.dialB.top(), 0.0f, 1, 0);
        if (this.stepCount > 0)
        {
          this.stepTimer = 0.075f;
        }
        else if (this.burstCount > 1)
        {
          this.burstCount -= 1;
          this.stepTimer = 0.35f;
          this.stepCount = 5;
        }
        else
        {
          this.stepTimer = (1.5f + this.game.random.randomFloat() * 1.0f);
          if (this.game.random.nextInt(0, 100) < 35)
          {
            this.burstCount = 1;
            this.stepCount = 25;
          }
          else
          {
            this.burstCount = this.game.random.nextInt(1, 3);
            this.stepCount = 5;
          }
        }
      }
    }
    if (this.game.venueState.hasDancer) {
      this.effects2.update(delta2);
    }
    // Band state and cards run on the full delta, so slow motion affects only the scene
    // animations.
    this.game.bandState.update(delta);
    this.game.effectsState.update(delta2);
    for (Unit card : (Iterable<Unit>) this.cards) {
      card.update(delta);
    }
    // fill is happiness over target and stays 0 when the target is 0; 30 of 120 gives 0.25 and a
    // crowd level of 0.25 + 0.75 * 0.25 = 0.4375.
    if (this.game.venueState.targetHappiness > 0) {
      fill = (float) this.game.venueState.happiness / this.game.venueState.targetHappiness;
    }
    for (ShiftLabel spark : (Iterable<ShiftLabel>) this.activeSparks) {
      spark.update(delta2, fill);
    }
    this.game.crowdMeter.setLevel(Math.min(1.0f, 0.25f + 0.75f * fill));
    this.game.crowdPanel.update(delta2);
    this.game.quickslots.update(delta2);
  }
  
  /**
   * Layout pass for the given width and height; setMode calls it with sizeScale by 100. Footer
   * panels take the bottom 30 percent and the stage area runs from there to stagePanel.y. The
   * current mode places its reels, props, cards and dials, then the crowd, skill bars, meters and
   * counters are placed the same way for every mode.
   */
  @Override
  public void pointerMoved(float width, float height)
  {
    // Gap and corner radius scale with height: 0.5 and 3.5 at height 100.
    float gap = height * 0.005f;
    float corner = height * 0.035f;
    this.shade.place(0.0f, 0.0f, width, height, width, height, 0.0f);
    float footerHeight = height * 0.3f;
    this.originX = 0.0f;
    // originY equals the footer height, so at height 100 the stage area starts at y 30.
    this.originY = footerHeight;
    this.areaHeight = (this.game.stagePanel.y - this.originY);
    boolean hideHud = GameUtil.hideHud;
    // The quick bar stands under the status bar, as HOME lays it out.
    float quickBarHeight = height * 0.09f;
    // With hideHud the quick bar spans the width less 2.5 bar heights; otherwise it is 9.5 times 8
    // percent of the height, 76 at height 100.
    float quickBarWidth = hideHud ? width - quickBarHeight * 2.5f : height * 0.08f * 9.5f;
    this.game.quickslots.setBounds(width / 2.0f - quickBarWidth / 2.0f, this.game.stagePanel.y - gap - quickBarHeight, quickBarWidth, quickBarHeight, width, height, height * 0.015f);
    this.laneWidth = width;
    this.hud.place(this.originX + this.laneWidth * 0.5f, this.originY + this.areaHeight * 0.5f, this.areaHeight, width, height);
    this.backdrop.place(0.0f, this.originY, width, this.areaHeight, this.laneWidth, height, 0.0f);
    float halfArea = this.areaHeight * 0.5f;
    float areaBottom = this.originY + this.areaHeight * 0.0f;
    float crowdTop = this.originY + this.areaHeight * 0.07f;
    float crowdHeight = this.areaHeight * 0.57f;
    // The crowd band reaches from half a crowd height below originY up to 7 percent into the stage
    // area; with areaHeight 50 and originY 30 that is 15.75 to 33.5, a span of 17.75.
    float crowdBase = this.originY - 0.5f * crowdHeight;
    float crowdSpan = crowdTop - crowdBase;
    float barHeight = this.areaHeight * 0.05f;
    float barY = this.originY + this.areaHeight * 0.95f;
    this.label.place(0.0f, barY - barHeight / 2.0f, width, barHeight, width, height, corner);
    this.sliderA.place(0.0f, barY - barHeight / 2.0f, width, barHeight, width, height, corner);
    // Eleven tiles share the lane equally, each centred in its cell: at lane width 110 the centres
    // are 5, 15 and so on up to 105, all at barY.
    float tileStep = this.laneWidth / this.tiles.size;
    float tileSize = this.label.height * 2.0f;
    for (int i = 0; i < this.tiles.size; i++) {
      ((ChargeBar)this.tiles.get(i)).layout(tileStep / 2.0f + i * tileStep, barY, tileSize, width, height);
    }
    float wideCardHeight = this.areaHeight * 0.45f;
    float cardAreaWidth = this.laneWidth;
    float cardHeight = this.areaHeight * 0.55f;
    
    // Mode 0: one stage reel with a tray behind it, a panel below, edge icons, side props, a gauge
    // with knobs and four corner knobs.
    if (this.mode == 0)
    {
      float baseHeight = this.areaHeight * 0.18f * 0.35f;
      float reelDepth = this.areaHeight * 0.14f;
      this.stageReel.layout(0.0f, this.originY + this.areaHeight * 0.1f, width, reelDepth, baseHeight, width);
      this.tray.place(this.originX, this.stageReel.backY() - this.stageReel.depth, this.laneWidth, this.areaHeight - this.stageReel.depth - this.stageReel.baseHeight, width, height, 0.0f);
      float panelHeight = this.tray.y - this.originY;
      this.panelA.place(this.originX, this.originY, this.laneWidth, panelHeight, width, height, 0.0f);
      this.topIcon.place(this.originX, this.label.y, this.laneWidth, this.originY + this.areaHeight - this.label.y, width, height, 0.0f);
      float edgeWidth = this.stageReel.baseHeight * 1.5f;
      this.edgeIconLeft.place(0.0f, this.tray.y, edgeWidth, this.tray.height, width, height, 0.0f);
      this.edgeIconRight.place(this.laneWidth - edgeWidth, this.tray.y, edgeWidth, this.tray.height, width, height, 0.0f);
      // Spacing is the card height or a fifth of the reel width, whichever is smaller, and the row
      // is centred on the band size: four members at spacing 20 put the first card at width / 2 -
      // 30 and the fifth card past the last member.
      this.cardSpacing = Math.min(1.0f * cardHeight, this.stageReel.width / this.cards.size);
      float firstCardX = width / 2.0f - (this.game.bandState.members.size - 1) * this.cardSpacing / 2.0f;
      for (int i = 0; i < this.cards.size; i++) {
        ((Unit)this.cards.get(i)).place(this.cardSpacing * i + firstCardX, this.stageReel.frontY(), cardAreaWidth, cardHeight);
      }
      float iconHeight = this.areaHeight * 0.2f;
      float iconWidth = GameUtil.widthForHeight(this.game.assets.smallIcon, iconHeight);
      float iconY = this.stageReel.backY() - this.stageReel.baseHeight * 0.2f;
      float iconX = this.stageReel.centerX() - this.cardSpacing * 0.55f;
      // The clamp keeps the side icons inside the reel's inset; the right icon mirrors the left
      // one about the screen width.
      if (iconX < this.stageReel.left + this.stageReel.inset) {
        iconX = this.stageReel.left + this.stageReel.inset;
      }
      this.sideIconLeftTop.place(iconX - iconWidth / 2.0f, iconY, iconWidth, iconHeight, width, height, 0.0f);
      this.sideIconRightTop.place(width - iconX - iconWidth / 2.0f, iconY, iconWidth, iconHeight, width, height, 0.0f);
      float lowerHeight = this.areaHeight * 0.12f;
      float lowerWidth = GameUtil.widthForHeight(this.game.assets.smallIcon, lowerHeight);
      float lowerY = this.label.y - 0.9f * lowerHeight;
      // Lower icons sit 3.5 tile steps either side of centre, just below the label strip.
      float lowerOffset = tileStep * 3.5f;
      this.lowerIconLeft.place(width / 2.0f - lowerOffset - lowerWidth / 2.0f, lowerY, lowerWidth, lowerHeight, width, height, 0.0f);
      this.lowerIconRight.place(width / 2.0f + lowerOffset - lowerWidth / 2.0f, lowerY, lowerWidth, lowerHeight, width, height, 0.0f);
      float panelH = this.areaHeight * 0.4f;
      float panelW = this.cardSpacing * 2.0f;
      this.pausePanel.layout(width / 2.0f - panelW / 2.0f, this.originY + this.areaHeight * 0.65f - panelH / 2.0f, panelW, panelH, width, height);
      float dialHeight = this.areaHeight * 0.1f;
      float dialY = this.stageReel.backY() - this.stageReel.depth - 0.25f * dialHeight;
      float dialWidth = GameUtil.widthForHeight(this.game.assets.dialIcon, dialHeight);
      this.dialA.place(0.0f, dialY, dialWidth, dialHeight, width, height, 0.0f);
      this.dialB.place(width - dialWidth, dialY, dialWidth, dialHeight, width, height, 0.0f);
      float propHeight = this.areaHeight * 0.2f;
      float propWidth = GameUtil.widthForHeight(this.game.assets.standIcon, propHeight);
      this.propLeft.place(this.stageReel.centerX() - this.cardSpacing * 1.45f - propWidth / 2.0f, this.originY + this.areaHeight * 0.7f - propHeight / 2.0f, propWidth, propHeight, width, height, 0.0f);
      float wideHeight = this.areaHeight * 0.15f;
      float wideWidth = GameUtil.widthForHeight(this.game.assets.wideIcon, wideHeight);
      this.propRight.place(this.stageReel.centerX() + this.cardSpacing * 2.45f - wideWidth / 2.0f, this.originY + this.areaHeight * 0.7f - wideHeight / 2.0f, wideWidth, wideHeight, width, height, 0.0f);
      this.effects2.place(this.stageReel.centerX() + this.cardSpacing * 1.5f, this.stageReel.base + this.stageReel.baseHeight * 0.5f, cardHeight * 1.1f, width, height);
      float jackHeight = cardHeight * 0.65f;
      float jackWidth = GameUtil.widthForHeight(this.game.assets.jackIcon, jackHeight);
      this.dialLeft.place(this.stageReel.centerX() - this.cardSpacing * 1.5f - jackWidth / 2.0f, this.stageReel.base + this.stageReel.baseHeight * 0.1f, jackWidth, jackHeight, width, height, 0.0f);
      float slotHeight = this.areaHeight * 0.25f;
      float slotWidth = GameUtil.widthForHeight(this.game.assets.sliderKnob, slotHeight);
      float slotY = this.stageReel.top + this.stageReel.depth * 0.5f;
      float gaugeWidth = width * 0.4f;
      this.gauge.place(width / 2.0f - gaugeWidth / 2.0f, slotY + slotHeight - 1.1f * slotWidth, gaugeWidth, slotWidth, width, height, 0.0f);
      // All gauge knobs are hidden first, then one is shown at each gauge tile edge, gauge.columns
      // + 1 of them but at most ten.
      Iterator iterator = this.gaugeSlots.iterator();
      while (iterator.hasNext()) {
        ((ImageWidget)iterator.next()).visible = false;
      }
      for (int i = 0; (i < this.gauge.columns + 1) && (i < this.gaugeSlots.size); i++)
      {
        ((ImageWidget)this.gaugeSlots.get(i)).place(this.gauge.startX + i * this.gauge.tileWidth - slotWidth / 2.0f, slotY, slotWidth, slotHeight, width, height, 0.0f);
        ((ImageWidget)this.gaugeSlots.get(i)).visible = true;
      }
      float knobOffset = this.cardSpacing / 2.0f * 0.5f;
      float knobHeight = this.areaHeight * 0.07f;
      float knobWidth = GameUtil.widthForHeight(this.game.assets.knob, knobHeight);
      float knobBase = this.stageReel.base;
      float knobY = this.stageReel.baseHeight * 0.1f + knobBase;
      // The inner corner knobs stay at least one knob width from centre; the outer pair is clamped
      // inside the reel.
      if (knobOffset < knobWidth) {
        knobOffset = knobWidth;
      }
      this.cornerTopLeft.place(width / 2.0f - knobOffset - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      this.cornerTopRight.place(width / 2.0f + knobOffset - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      float outerX = width / 2.0f - this.cardSpacing * 2.3f;
      if (outerX < this.stageReel.left + this.stageReel.inset * 0.6f) {
        outerX = this.stageReel.left + this.stageReel.inset * 0.6f;
      }
      this.cornerBottomLeft.place(outerX - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      this.cornerBottomRight.place(width - outerX - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
    }
    else if (this.mode == 1)
    {
      float pad = this.areaHeight * 0.05f;
      float tallDepth = this.areaHeight * 0.25f + pad;
      float depth = this.areaHeight * 0.18f + pad;
      float baseHeight = 0.35f * depth + pad;
      // Reel width leaves one depth of margin, or half a depth with hideHud.
      float reelWidth = width - depth;
      if (GameUtil.hideHud) {
        reelWidth = width - depth / 2.0f;
      }
      this.wideReel.layout(width / 2.0f - reelWidth / 2.0f, this.originY + this.areaHeight * 0.08f - pad, reelWidth, depth, baseHeight, width);
      this.sliderA.place(width / 2.0f - reelWidth / 2.0f, barY - barHeight / 2.0f, reelWidth, barHeight, width, height, 0.0f);
      // Each box frames its slider with a border of 10 percent of the top slider's height on every
      // side.
      float border = this.sliderA.height * 0.1f;
      this.boxLeft.place(this.sliderA.startX - border, this.sliderA.startY - border, this.sliderA.innerWidth() + 2.0f * border, this.sliderA.height + 2.0f * border, width, height, 0.0f);
      this.backPanel.place(0.0f, this.wideReel.top, width, height - this.wideReel.top, width, height, 0.0f);
      float backHeight = this.backPanel.y - this.originY;
      this.stripLeft.place(0.0f, this.originY, width, backHeight + 0.1f * backHeight, width, height, 0.0f);
      this.sliderC.place(this.sliderA.x - barHeight / 2.0f, this.wideReel.top, barHeight, this.sliderA.y - this.wideReel.top, width, height, 0.0f);
      this.sliderD.place(this.sliderA.right() - barHeight, this.sliderC.y, this.sliderC.width, this.sliderC.height, width, height, 0.0f);
      this.boxMiddle.place(this.sliderC.startX - border, this.sliderC.startY - border, this.sliderC.innerWidth() + 2.0f * border, this.sliderC.innerHeight() + 2.0f * border, width, height, 0.0f);
      this.boxRight.place(this.sliderD.startX - border, this.sliderD.startY - border, this.sliderD.innerWidth() + 2.0f * border, this.sliderD.innerHeight() + 2.0f * border, width, height, 0.0f);
      float plateHeight = this.sliderC.innerHeight() * 0.4f;
      float plateWidth = GameUtil.widthForHeight(this.game.assets.labelPlate, plateHeight);
      float plateY = this.originY + backHeight;
      this.labelLeft.place(this.boxMiddle.x / 2.0f - plateWidth / 2.0f, plateY, plateWidth, plateHeight, width, height, 0.0f);
      this.labelRight.place((this.boxRight.right() + width) / 2.0f - plateWidth / 2.0f, plateY, plateWidth, plateHeight, width, height, 0.0f);
      float dotHeight = 0.5f * this.wideReel.depth;
      float reelTop = this.wideReel.top;
      // The ten dots below get heights from half to all of dotHeight and fixed x fractions of the
      // width, all at dotY, 5 percent of the reel depth past its top.
      float dotY = this.wideReel.depth * 0.05f + reelTop;
      ((ImageWidget)this.slots.get(0)).scaleToHeight(width, 0.8f * dotHeight);
      ((ImageWidget)this.slots.get(1)).scaleToHeight(width, 0.5f * dotHeight);
      ((ImageWidget)this.slots.get(2)).scaleToHeight(width, 0.6f * dotHeight);
      ((ImageWidget)this.slots.get(3)).scaleToHeight(width, 0.8f * dotHeight);
      ((ImageWidget)this.slots.get(4)).scaleToHeight(width, 0.9f * dotHeight);
      ((ImageWidget)this.slots.get(5)).scaleToHeight(width, 0.8f * dotHeight);
      ((ImageWidget)this.slots.get(6)).scaleToHeight(width, 1.0f * dotHeight);
      ((ImageWidget)this.slots.get(7)).scaleToHeight(width, 0.8f * dotHeight);
      ((ImageWidget)this.slots.get(8)).scaleToHeight(width, 0.5f * dotHeight);
      ((ImageWidget)this.slots.get(9)).scaleToHeight(width, dotHeight * 0.7f);
      ((ImageWidget)this.slots.get(0)).moveTo(0.1f * width, dotY);
      ((ImageWidget)this.slots.get(1)).moveTo(0.15f * width, dotY);
      ((ImageWidget)this.slots.get(2)).moveTo(0.27f * width, dotY);
      ((ImageWidget)this.slots.get(3)).moveTo(0.37f * width, dotY);
      ((ImageWidget)this.slots.get(4)).moveTo(0.45f * width, dotY);
      ((ImageWidget)this.slots.get(5)).moveTo(0.52f * width, dotY);
      ((ImageWidget)this.slots.get(6)).moveTo(0.63f * width, dotY);
      ((ImageWidget)this.slots.get(7)).moveTo(0.68f * width, dotY);
      ((ImageWidget)this.slots.get(8)).moveTo(0.78f * width, dotY);
      ((ImageWidget)this.slots.get(9)).moveTo(0.92f * width, dotY);
      // Wing bars span from the reel top to the top box at the reel's wing width; the highlight
      // and the right strip fill the space between them.
      float wing = this.wideReel.wingWidth();
      this.barLeft.place(this.sliderC.x, this.wideReel.top, wing, this.boxLeft.y - this.wideReel.top, width, height, 0.0f);
      this.barRight.place(this.sliderA.right() - wing, this.wideReel.top, wing, this.boxLeft.y - this.wideReel.top, width, height, 0.0f);
      float highlightHeight = this.wideReel.baseHeight * 0.15f;
      this.highlight.place(this.barLeft.right(), this.wideReel.backY(), this.barRight.x - this.barLeft.right(), highlightHeight, width, height, 0.0f);
      float stripY = this.wideReel.backY() - this.wideReel.depth;
      this.stripRight.place(this.barLeft.right(), stripY, this.barRight.x - this.barLeft.right(), this.boxLeft.y - stripY, width, height, 0.0f);
      // Same spacing and centring rule as mode 0, applied to the wide reel.
      this.cardSpacing = Math.min(1.0f * cardHeight, this.wideReel.width / this.cards.size);
      float firstCardX = width / 2.0f - (this.game.bandState.members.size - 1) * this.cardSpacing / 2.0f;
      for (int i = 0; i < this.cards.size; i++) {
        ((Unit)this.cards.get(i)).place(this.cardSpacing * i + firstCardX, this.wideReel.frontY(), cardAreaWidth, cardHeight);
      }
      float iconHeight = this.areaHeight * 0.2f;
      float iconWidth = GameUtil.widthForHeight(this.game.assets.smallIcon, iconHeight);
      float iconY = this.wideReel.backY() - this.wideReel.baseHeight * 0.2f;
      this.sideIconLeftTop.place(this.barLeft.right(), iconY, iconWidth, iconHeight, width, height, 0.0f);
      this.sideIconRightTop.place(this.barRight.x - iconWidth, iconY, iconWidth, iconHeight, width, height, 0.0f);
      float panelH = this.areaHeight * 0.4f;
      float panelW = this.cardSpacing * 2.0f;
      this.pausePanel.layout(width / 2.0f - panelW / 2.0f, this.originY + this.areaHeight * 0.65f - panelH / 2.0f, panelW, panelH, width, height);
      float dialHeight = this.areaHeight * 0.1f;
      float dialY = this.wideReel.backY() - this.wideReel.baseHeight * 0.95f;
      float dialWidth = GameUtil.widthForHeight(this.game.assets.dialIcon, dialHeight);
      // With four members the dials sit one spacing either side of the reel centre, otherwise half
      // a spacing.
      if (this.game.bandState.members.size == 4)
      {
        this.dialA.place(this.wideReel.centerX() - this.cardSpacing - dialWidth / 2.0f, dialY, dialWidth, dialHeight, width, height, 0.0f);
        this.dialB.place(this.wideReel.centerX() + this.cardSpacing - dialWidth / 2.0f, dialY, dialWidth, dialHeight, width, height, 0.0f);
      }
      else
      {
        this.dialA.place(this.wideReel.centerX() - this.cardSpacing * 0.5f - dialWidth / 2.0f, dialY, dialWidth, dialHeight, width, height, 0.0f);
        this.dialB.place(this.wideReel.centerX() + this.cardSpacing * 0.5f - dialWidth / 2.0f, dialY, dialWidth, dialHeight, width, height, 0.0f);
      }

      float smallHeight = this.areaHeight * 0.12f;
      float smallWidth = GameUtil.widthForHeight(this.game.assets.smallIcon, smallHeight);
      float smallY = this.sliderA.y - smallHeight;
      this.sideIconLeftBottom.place(this.sliderC.x + this.sliderC.width, smallY, smallWidth, smallHeight, width, height, 0.0f);
      this.sideIconRightBottom.place(this.sliderD.x - smallWidth, smallY, smallWidth, smallHeight, width, height, 0.0f);
      this.chipLeft.place(this.sliderC.x + this.sliderC.width / 2.0f - smallWidth / 2.0f, smallY - 1.5f * smallHeight, smallWidth, smallHeight, width, height, 0.0f);
      this.chipRight.place(this.sliderD.x + this.sliderD.width / 2.0f - smallWidth / 2.0f, smallY - 1.5f * smallHeight, smallWidth, smallHeight, width, height, 0.0f);
      this.lowerIconLeft.place(this.chipLeft.x, this.chipLeft.y - smallHeight, smallWidth, smallHeight, width, height, 0.0f);
      this.lowerIconRight.place(this.chipRight.x, this.chipLeft.y - smallHeight, smallWidth, smallHeight, width, height, 0.0f);
      float figureSize = cardHeight * 1.1f;
      // The dancer moves out to two spacings from centre with four members, otherwise one and a
      // half.
      if (this.game.bandState.members.size == 4) {
        this.effects2.place(this.wideReel.centerX() + this.cardSpacing * 2.0f, this.wideReel.base + this.wideReel.baseHeight * 0.5f, figureSize, width, height);
      } else {
        this.effects2.place(this.wideReel.centerX() + this.cardSpacing * 1.5f, this.wideReel.base + this.wideReel.baseHeight * 0.5f, figureSize, width, height);
      }
      float jackHeight = cardHeight * 0.65f;
      float jackWidth = GameUtil.widthForHeight(this.game.assets.jackIcon, jackHeight);
      this.dialLeft.place(this.wideReel.centerX() - this.cardSpacing * 1.5f - jackWidth / 2.0f, this.wideReel.base + this.wideReel.baseHeight * 0.1f, jackWidth, jackHeight, width, height, 0.0f);
      // Inner corner knobs line up with dialA's right edge, kept at least half a knob width from
      // centre.
      float knobOffset = width / 2.0f - this.dialA.right();
      float knobHeight = this.areaHeight * 0.07f;
      float knobWidth = GameUtil.widthForHeight(this.game.assets.knob, knobHeight);
      float knobBase = this.wideReel.base;
      float knobY = this.wideReel.baseHeight * 0.1f + knobBase;
      if (knobOffset < 0.5f * knobWidth) {
        knobOffset = 0.5f * knobWidth;
      }
      this.cornerTopLeft.place(width / 2.0f - knobOffset - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      this.cornerTopRight.place(width / 2.0f + knobOffset - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      float outerX = width / 2.0f - this.cardSpacing * 2.0f;
      if (outerX < this.wideReel.left + this.wideReel.inset * 0.6f) {
        outerX = this.wideReel.left + this.wideReel.inset * 0.6f;
      }
      this.cornerBottomLeft.place(outerX - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      this.cornerBottomRight.place(width - outerX - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
    }
    else if (this.mode == 2)
    {
      float arenaCardHeight = this.areaHeight * 0.48f;
      // crowdHeight is overwritten after crowdBase and crowdSpan were taken from the 0.57 value,
      // so in mode 2 only spark spacing and spark height use 0.54.
      crowdHeight = this.areaHeight * 0.54f;
      float spareHeight = this.areaHeight * 0.15f;
      float depth = this.areaHeight * 0.25f;
      float topWidth = 0.25f * this.laneWidth;
      float middleWidth = 0.9f * this.laneWidth;
      float baseHeight = depth * 0.5f;
      float middleDepth = depth * 0.3f;
      float middleBase = middleDepth * 0.3f;
      float topDepth = depth * 0.25f;
      float topBase = topDepth * 0.4f;
      // hideHud lowers the arena by 0.3 of its depth instead of 0.1.
      float lift = GameUtil.hideHud ? 0.3f * depth : 0.1f * depth;
      this.arenaReel.layout(0.0f, this.originY + this.areaHeight * 0.1f - lift, width, depth, baseHeight, width);
      this.arenaMiddleReel.layout(width / 2.0f - middleWidth / 2.0f, this.arenaReel.backY() - middleDepth + middleBase, middleWidth, middleDepth, middleBase, width);
      this.arenaTopReel.layout(width / 2.0f - topWidth / 2.0f, this.arenaReel.backY() - topDepth + middleBase + topBase, topWidth, topDepth, topBase, width);
      // one row of six tiles filling the space above the arena
      this.ballRow.startY = this.arenaReel.backY();
      this.ballRow.y = this.ballRow.startY;
      this.ballRow.tileHeight = (height - this.arenaReel.backY());
      this.ballRow.height = this.ballRow.tileHeight;
      this.ballRow.rows = 1;
      this.ballRow.columns = 6;
      this.ballRow.tileWidth = (width / this.ballRow.columns);
      // Six tiles of width / 6 fill the width exactly, so rowStart is 0.
      float rowStart = width / 2.0f - this.ballRow.columns * this.ballRow.tileWidth / 2.0f;
      this.ballRow.startX = rowStart;
      float bubbleSize = this.ballRow.tileWidth * 0.1f;
      // Bubbles sit in pairs around the five inner tile edges, 0.17 of a tile before and 0.16
      // after each edge, on three levels at 15, 40 and 65 percent of the row height. That gives 30
      // bubbles, and each group of three is one side's three levels, which the patterns in update
      // step through.
      this.activeBubbles.clear();
      int index = 0;
      for (int column = 1; column < this.ballRow.columns; column++) {
        for (int side = 0; side < 2; side++) {
          for (int level = 1; level < this.columns + 1; level++) {
            if (index < this.bubbles.size)
            {
              PulseIcon bubble = (PulseIcon)this.bubbles.get(index);
              bubble.place(bubbleSize, this.ballRow.startX + this.ballRow.tileWidth * column + this.ballRow.tileWidth * side * 0.33f - this.ballRow.tileWidth * 0.17f,
                      this.ballRow.y - this.ballRow.height * 0.1f + this.ballRow.tileHeight * 0.25f * level);
              this.activeBubbles.add(bubble);
              index++;
            }
          }
        }
      }
      // Side icons sit half a base height in from the middle reel's left edge, mirrored on the
      // right, and their chips stack directly on top of them.
      float iconX = this.arenaMiddleReel.left + this.arenaMiddleReel.baseHeight * 0.5f;
      float iconY = this.arenaMiddleReel.base + this.arenaMiddleReel.baseHeight * 0.35f;
      float iconWidth = this.ballRow.tileWidth * 0.5f;
      float iconHeight = GameUtil.heightForWidth(this.game.assets.smallIcon, iconWidth);
      this.sideIconLeftTop.place(iconX - iconWidth, iconY, iconWidth, iconHeight, width, height, 0.0f);
      this.sideIconRightTop.place(width - iconX, iconY, iconWidth, iconHeight, width, height, 0.0f);
      this.chipLeftTop.place(this.sideIconLeftTop.x, this.sideIconLeftTop.top(), this.sideIconLeftTop.width, this.sideIconLeftTop.height, width, height, 0.0f);
      this.chipRightTop.place(this.sideIconRightTop.x, this.sideIconRightTop.top(), this.sideIconRightTop.width, this.sideIconRightTop.height, width, height, 0.0f);
      ((Unit)this.cards.get(1)).place((this.arenaMiddleReel.left + this.arenaTopReel.left) / 2.0f, this.arenaMiddleReel.frontY() - this.arenaMiddleReel.baseHeight * 0.2f, cardAreaWidth, arenaCardHeight);
      ((Unit)this.cards.get(3)).place((this.arenaMiddleReel.right() + this.arenaTopReel.right()) / 2.0f, this.arenaMiddleReel.frontY() - this.arenaMiddleReel.baseHeight * 0.2f, cardAreaWidth, arenaCardHeight);
      ((Unit)this.cards.get(4)).place(this.arenaTopReel.centerX(), this.arenaTopReel.backY() - this.arenaTopReel.baseHeight * 0.1f, cardAreaWidth, arenaCardHeight);
      // Cards 1 and 3 were placed midway between the middle and top reel edges and card 4 on the
      // top reel. spread is half of card 1's distance from centre, and cards 0 and 2 stand that
      // far either side, between the arena base and the middle reel top.
      float spread = Math.abs(((Unit)this.cards.get(1)).posX - width / 2.0f) / 2.0f;
      float frontY = (this.arenaReel.base + this.arenaMiddleReel.top) / 2.0f;
      ((Unit)this.cards.get(0)).place(width / 2.0f - spread, frontY, cardAreaWidth, arenaCardHeight);
      ((Unit)this.cards.get(2)).place(width / 2.0f + spread, frontY, cardAreaWidth, arenaCardHeight);
      this.effects2.place((((Unit)this.cards.get(3)).posX + width) / 2.0f, this.arenaReel.base + this.arenaReel.baseHeight * 0.2f, arenaCardHeight * 1.1f, width, height);
      float dialY = this.arenaReel.base + this.arenaReel.baseHeight * 0.25f;
      float dialHeight = this.areaHeight * 0.1f;
      float dialWidth = GameUtil.widthForHeight(this.game.assets.dialIcon, dialHeight);
      this.dialA.place(0.0f, dialY, dialWidth, dialHeight, width, height, 0.0f);
      this.dialB.place(width - dialWidth, dialY, dialWidth, dialHeight, width, height, 0.0f);
      float knobOffset = 0.5f * spread;
      float knobHeight = this.areaHeight * 0.07f;
      float knobWidth = GameUtil.widthForHeight(this.game.assets.knob, knobHeight);
      float knobY = this.arenaReel.base + this.arenaReel.baseHeight * 0.1f;
      this.cornerTopLeft.place(width / 2.0f - knobOffset - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      this.cornerTopRight.place(knobOffset + width / 2.0f - 0.5f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      // The outer knobs stand at card 3's distance from centre; the 0.9 and 0.1 offsets put both
      // of them mostly outside that distance.
      float outerOffset = Math.abs(((Unit)this.cards.get(3)).posX - width / 2.0f);
      this.cornerBottomLeft.place(width / 2.0f - outerOffset - 0.9f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      this.cornerBottomRight.place(outerOffset + width / 2.0f - 0.1f * knobWidth, knobY, knobWidth, knobHeight, width, height, 0.0f);
      float jackHeight = arenaCardHeight * 0.5f;
      float jackWidth = GameUtil.widthForHeight(this.game.assets.jackIcon, jackHeight);
      ImageWidget jack = this.dialLeft;
      float cornerX = this.cornerBottomLeft.centerX();
      // The jack stands midway between card 0 and the left outer knob.
      jack.place((((Unit)this.cards.get(0)).posX + cornerX) / 2.0f - jackWidth / 2.0f, this.arenaReel.base + this.arenaReel.baseHeight * 0.07f, jackWidth, jackHeight, width, height, 0.0f);
      this.sliderB.place(0.0f, barY - barHeight / 2.0f, width, barHeight, width, height, 0.0f);
      float panelH = this.areaHeight * 0.45f;
      float panelW = this.ballRow.tileWidth * 1.45f;
      this.pausePanel.layout(width / 2.0f - panelW / 2.0f, this.arenaMiddleReel.backY(), panelW, panelH, width, height);
    }
    // crowd: three staggered rows, thinned out by progress
    float sparkSpacing = 0.35f * crowdHeight;
    // Sparks per row is the lane width over 35 percent of the crowd height: lane 160 and crowd
    // height 28.5 give 16 per row and a column width of 10.
    int perRow = (int)(this.laneWidth / sparkSpacing);
    float columnWidth = this.laneWidth / perRow;
    float rowHeight = crowdSpan / 3;
    // Visible sparks grow with progress from 5 towards all three rows: 16 per row and progress 0.5
    // give (48 - 5) * 0.5 + 5 = 26.5, truncated to 26.
    this.maxCount = (int)((3 * perRow - 5) * this.game.venueState.getProgress() + 5);
    float jitterX = columnWidth * 0.35f;
    float jitterY = rowHeight * 0.35f;
    this.activeSparks.clear();
    int sparkIndex = 0;
    // The back row is placed first, so later rows draw over it; rows 0 and 2 shift by half a
    // column, and positions get random jitter scaled by 35 percent of a column and a row.
    for (int row = 2; row >= 0; row--) {
      for (int col = 0; col < perRow; col++)
      {
        float offset = 0.0f;
        if (row % 2 == 0) {
          offset = columnWidth / 2.0f;
        }
        float sparkX = offset + col * columnWidth;
        if (sparkIndex < this.sparks.size)
        {
          ShiftLabel spark = (ShiftLabel)this.sparks.get(sparkIndex);
          // The first argument is true when the spark lies left of a jittered centre line.
          spark.place(sparkX < width / 2.0f + this.game.random.randomSigned() * jitterX, sparkX, row * rowHeight + crowdBase + this.game.random.randomSigned() * jitterY, crowdHeight, width, height);
          this.activeSparks.add(spark);
          sparkIndex++;
        }
      }
    }
    // Random sparks are dropped until maxCount remain, never going below five.
    for (int extra = this.activeSparks.size - this.maxCount; (extra > 0) && (this.activeSparks.size > 5); extra--) {
      this.activeSparks.removeIndex(this.game.random.nextInt(0, this.activeSparks.size - 1));
    }
    // Thresholds are spread evenly from 1 / maxCount up to 1 and dealt out at random without
    // repeats: maxCount 4 gives 0.25, 0.5, 0.75 and 1 in shuffled order. The loop stops when the
    // values run out.
    float share = 1.0f / this.maxCount;
    this.orderValues.clear();
    for (int i = 0; i < this.maxCount; i++) {
      this.orderValues.add(new Float(i * share + share));
    }
    for (int i = 0; (i < this.activeSparks.size) && (this.orderValues.size != 0); i++)
    {
      int pick = this.game.random.nextInt(0, this.orderValues.size - 1);
      ((ShiftLabel)this.activeSparks.get(i)).threshold = (Float)this.orderValues.get(pick);
      this.orderValues.removeIndex(pick);
    }
    // Footer split: the top panel takes 45 percent and the bottom panel the rest less the gap; at
    // height 100 that is 13.5 and 16.
    float topPanelHeight = footerHeight * 0.45f;
    float bottomPanelHeight = footerHeight - topPanelHeight - gap;
    this.panelTop.place(0.0f, 0.0f, width, topPanelHeight, width, height, corner);
    this.panelBottom.place(0.0f, this.panelTop.top() + gap, width, bottomPanelHeight, width, height, corner);
    this.ribbon.place(0.0f, 0.0f, this.panelBottom.width, this.panelBottom.top(), width, height, 0.0f);
    float cellPad = this.panelTop.height * 0.05f;
    float cellSpacing = this.panelTop.height * 0.2f;
    // One row of five cells across the top panel, with 5 percent padding and 20 percent spacing of
    // its height; the stored start, size and gap drive layoutRows, which is why it is called right
    // after.
    Margins grid = GameUtil.layoutGrid(this.panelTop.width, this.panelTop.height, this.panelTop.x, this.panelTop.y, this.skillBars.size, 1, cellPad, cellSpacing, cellSpacing, 2.25f, true, true, 0.0f, 0.0f);
    this.gridTop = grid.startY;
    this.gridLeft = grid.startX;
    this.cellWidth = grid.cellWidth;
    this.cellHeight = grid.cellHeight;
    this.cellGap = (grid.stride - grid.cellWidth);
    layoutRows();
    float meterHeight = this.panelBottom.height * 0.4f;
    float iconSize = this.panelBottom.height * 0.45f;
    float iconGap = 0.35f * iconSize;
    float edge = 0.4f * iconSize;
    float meterWidth = this.panelBottom.width - iconSize - 2.0f * edge - iconGap;
    // Two meter rows at 75 and 25 percent of the bottom panel, each an icon followed by a meter
    // filling the rest of the width.
    float yTop = this.panelBottom.y + this.panelBottom.height * 0.75f;
    float yBot = this.panelBottom.y + this.panelBottom.height * 0.25f;
    this.padLeft.place(this.panelBottom.x + edge, yTop - iconSize / 2.0f, iconSize, iconSize, width, height, 0.0f);
    this.padRight.place(this.panelBottom.x + edge, yBot - iconSize / 2.0f, iconSize, iconSize, width, height, 0.0f);
    this.meterLeft.place(this.padLeft.right() + iconGap, yTop - meterHeight / 2.0f, meterWidth, meterHeight, width, height, 0.0f);
    this.meterRight.place(this.padRight.right() + iconGap, yBot - meterHeight / 2.0f, meterWidth, meterHeight, width, height, 0.0f);
    float frameMargin = this.panelBottom.height * 0.035f;
    float frameWidth = this.meterLeft.right() - this.padLeft.x + 2.0f * iconGap;
    this.indicatorLeft.place(this.padLeft.x - iconGap, this.meterLeft.y - frameMargin, frameWidth, meterHeight + 2.0f * frameMargin, width, height, meterHeight * 0.4f);
    this.indicatorRight.place(this.padLeft.x - iconGap, this.meterRight.y - frameMargin, frameWidth, meterHeight + 2.0f * frameMargin, width, height, meterHeight * 0.4f);
    // The banner area for applyChoice spans from the lower panel's top to the crowd top.
    this.bannerY = this.panelBottom.top();
    this.bannerH = crowdTop - this.bannerY;
    float labelHeight = this.game.hudPanel.height * 0.4f;
    float counterHeight = this.game.hudPanel.height * 0.6f;
    float counterCorner = topPanelHeight * 0.1f;
    // The counter is four times as wide as it is high and sits at the right edge above the ribbon,
    // with the title bar stacked on it.
    float counterWidth = counterHeight * 4.0f;
    float counterMargin = counterHeight * 0.1f;
    this.footer.place(width - counterWidth - counterMargin, counterMargin + this.ribbon.top(), counterWidth, counterHeight, width, height, counterCorner);
    this.titleBar.place(this.footer.x, this.footer.top(), counterWidth, labelHeight, width, height, counterCorner);
    // Cards are assigned last because the mode 1 depth stagger reads the x positions placed above.
    assignCards();
    // Layer 0 covers the stage area from originY to stagePanel.y at the full virtual width.
    getLayer(0).set(0.0f, this.originY, GameUtil.sizeScale, this.game.stagePanel.y);
  }
    
  /**
   * In drag mode touches go to the drag group only.
   */
  @Override
  public void touchDown(float x, float y, int pointer, float pressure)
  {
    if (isDragging()) {
      this.dragController.touchDown(x, y, pointer, pressure);
    } else {
      super.touchDown(x, y, pointer, pressure);
    }
  }
    
  /**
   * In drag mode a cancelled touch calls the drag group's canExit, and any other release is
   * forwarded to it as not cancelled; neither reaches the base class.
   */
  @Override
  public void touchUp(float x, float y, boolean cancelled)
  {
    if (isDragging())
    {
      if (cancelled)
      {
        this.dragController.canExit();
        return;
      }
      this.dragController.touchUp(x, y, false);
      return;
    }
    super.touchUp(x, y, cancelled);
  }
    
  @Override
  public void keyDown(int keyCode) {}
    
  @Override
  public void touchDragged(int pointer, float x, float y) {}
    
  /**
   * Draws the scene layer. Each mode has its own order of tile bases, dancer, effects, hud and
   * cards, and mode 2 first draws its bubbles and their glow. After that every mode draws the
   * crowd, the base class children, additive tile glow, front effects, card overlays, then the
   * HUD, panels, skill bars, meters and counters, which cover the scene.
   */
  @Override
  public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
  {
    // Blend factors are saved so each additive pass can restore them.
    int src = batch.getBlendSrcFunc();
    int dest = batch.getBlendDstFunc();
    if (this.mode == 0)
    {
      for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles) {
        tile.drawBase(batch);
      }
      // In modes 0 and 1 the dancer is drawn before the cards; mode 2 draws it after them.
      this.effects2.draw(batch);
      this.game.effectsState.drawBehind(batch);
      this.hud.draw(batch);
      for (Unit card : (Iterable<Unit>) this.cards) {
        card.draw(batch);
      }
      this.dialLeft.draw(batch);
      this.game.effectsState.drawMiddle(batch);
      this.cornerTopLeft.draw(batch);
      this.cornerTopRight.draw(batch);
      this.cornerBottomLeft.draw(batch);
      this.cornerBottomRight.draw(batch);
    }
    else if (this.mode == 1)
    {
      for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles) {
        tile.drawBase(batch);
      }
      this.effects2.draw(batch);
      this.game.effectsState.drawBehind(batch);
      this.hud.draw(batch);
      for (Unit card : (Iterable<Unit>) this.cards) {
        card.draw(batch);
      }
      this.dialLeft.draw(batch);
      this.dialA.draw(batch);
      this.dialB.draw(batch);
      this.lowerIconLeft.draw(batch);
      this.lowerIconRight.draw(batch);
      this.sideIconLeftBottom.draw(batch);
      this.sideIconRightBottom.draw(batch);
      this.chipLeft.draw(batch);
      this.chipRight.draw(batch);
      this.game.effectsState.drawMiddle(batch);
      this.cornerTopLeft.draw(batch);
      this.cornerTopRight.draw(batch);
      this.cornerBottomLeft.draw(batch);
      this.cornerBottomRight.draw(batch);
    }
    else if (this.mode == 2)
    {
      for (PulseIcon pulseIcon : (Iterable<PulseIcon>) this.activeBubbles) {
        pulseIcon.draw(batch);
      }
      // additive blending for the glow pass
      batch.setBlendFunction(770, 1);
      for (PulseIcon pulseIcon : (Iterable<PulseIcon>) this.activeBubbles) {
        pulseIcon.drawGlow(batch);
      }
      batch.setBlendFunction(src, dest);
      this.dialA.draw(batch);
      this.dialB.draw(batch);
      this.sliderB.draw(batch);
      for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles) {
        tile.drawBase(batch);
      }
      this.game.effectsState.drawBehind(batch);
      this.hud.draw(batch);
      for (Unit card : (Iterable<Unit>) this.cards) {
        card.draw(batch);
      }
      this.effects2.draw(batch);
      this.dialLeft.draw(batch);
      this.game.effectsState.drawMiddle(batch);
      this.cornerTopLeft.draw(batch);
      this.cornerTopRight.draw(batch);
      this.cornerBottomLeft.draw(batch);
      this.cornerBottomRight.draw(batch);
    }

    for (ShiftLabel spark : (Iterable<ShiftLabel>) this.activeSparks) {
      spark.draw(batch);
    }
    super.drawChildren(batch);
    batch.setBlendFunction(770, 1);
    for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles) {
      tile.drawGlow(batch);
    }
    batch.setBlendFunction(src, dest);
    this.game.effectsState.drawFront(batch);
    for (Unit card : (Iterable<Unit>) this.cards) {
      card.drawOverlay(batch);
    }
    this.game.hudPanel.draw(batch);
    this.game.quickslots.draw(batch);
    this.ribbon.draw(batch);
    this.panelTop.draw(batch);
    this.panelBottom.draw(batch);
    for (SkillBar bar : (Iterable<SkillBar>) this.skillBars)
    {
      bar.draw(batch);
    }
    this.indicatorLeft.draw(batch);
    this.indicatorRight.draw(batch);
    this.padLeft.draw(batch);
    this.padRight.draw(batch);
    this.meterLeft.draw(batch);
    this.meterRight.draw(batch);
    this.titleBar.draw(batch);
    this.footer.draw(batch);
  }
    
  /**
   * Shows a message as a popup near a random active crowd spark, 70 percent up its body, and
   * restarts the intro countdown; nothing happens with no active spark or in drag mode.
   */
  public void showFloatingText(String message)
  {
    if ((this.activeSparks.size > 0) && (!isDragging()))
    {
      resetTimer();
      int index = this.game.random.nextInt(0, this.activeSparks.size - 1);
      ShiftLabel spark = (ShiftLabel)this.activeSparks.get(index);
      float baseX = spark.body.x;
      float baseY = spark.body.y;
      float textY = spark.body.height * 0.7f + baseY;
      boolean facingLeft;
      // The text faces the screen centre: a spark on the left half puts it 13 percent of its width
      // to the right, otherwise 13 percent to the left.
      if (spark.body.x < GameUtil.sizeScale / 2.0f) {
        facingLeft = false;
      } else {
        facingLeft = true;
      }
      float textX = facingLeft ? spark.body.x - spark.body.width * 0.13f : spark.body.x + spark.body.width * 0.13f;
      this.game.effectsState.addPopup(textX, textY, 15.000001F, message, facingLeft, false, true, 0.0f);
    }
  }
    
  /**
   * mouseDown follows the same drag routing as touchDown.
   */
  @Override
  public void mouseDown(float x, float y)
  {
    if (isDragging()) {
      this.dragController.mouseDown(x, y);
    } else {
      super.mouseDown(x, y);
    }
  }
    
  @Override
  public void keyUp(int keyCode) {}
    
  /**
   * Renders the light layer into game.frameBuffer with its own batch begin and end, so it must be
   * called while the batch is not drawing. Mode 0 clears to a darker grey (0.35 against 0.5) and
   * draws the backdrop before the tile highlights.
   */
  @Override
  public void drawOver(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
  {
    float gray = 0.5f;
    this.game.frameBuffer.begin();
    if (this.mode == 0) {
      gray = 0.35f;
    }
    com.badlogic.gdx.Gdx.gl.glClearColor(gray, gray, gray, 1.0f);
    com.badlogic.gdx.Gdx.gl.glClear(16640);
        
    batch.setProjectionMatrix(this.game.gameCamera.combined);
    batch.begin();
    int src = batch.getBlendSrcFunc();
    int dest = batch.getBlendDstFunc();
    if (this.mode == 0) {
      this.backdrop.draw(batch);
    }
    for (ChargeBar tile : (Iterable<ChargeBar>) this.tiles) {
      tile.drawHighlight(batch);
    }
    batch.setBlendFunction(src, dest);
    batch.end();
    this.game.frameBuffer.end();
  }
    
  /**
   * Only clears loaded, which makes the next reset rebuild the scene.
   */
  @Override
  public void dispose()
  {
    this.loaded = false;
  }
    
  /**
   * Taps are dropped in drag mode.
   */
  @Override
  public void tapAt(float x, float y)
  {
    if (!isDragging()) {
      super.tapAt(x, y);
    }
  }
    
  /**
   * Flashes the chosen skill bar's toggle; the index must lie within the five skill bars.
   */
  public void applyChoice(int index)
  {
    SkillBar bar = (SkillBar)this.skillBars.get(index);
    this.game.effectsState.highlightArea(bar.toggle.x, bar.toggle.y, bar.toggle.width, bar.toggle.height);
    // With none of the tour bonus options 1, 2 and 3 chosen (selectedFlag), the banner area is cleared. Otherwise the choice, its
    // hint and the tutorial step are shown.
    if (this.game.venueState.selectedFlag != 3 && this.game.venueState.selectedFlag != 1 && this.game.venueState.selectedFlag != 2)
    {
      this.game.effectsState.clearArea(0.0F, this.bannerY, GameUtil.sizeScale, this.bannerH);
    }
    else
    {
      this.game.effectsState.populateBurst(index, 0.0F, this.bannerY, GameUtil.sizeScale, this.bannerH, this.dragController.children);
      this.game.effectsState.showHint(this.game.strings.choiceText, this.ribbon.centerX(), this.ribbon.centerY(), this.ribbon.width, this.ribbon.height, 5, this.game.assets.choiceIcon, 0.0F, -1);
      this.game.tutorialState.advance();
    }
  }
    
  /**
   * Draws the background layer for the current mode before drawChildren adds the scene; each mode
   * draws only its own reels and props.
   */
  @Override
  public void drawSelf(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
  {
    batch.getBlendSrcFunc();
    batch.getBlendDstFunc();
    if (this.mode == 0)
    {
      this.tray.draw(batch);
      this.edgeIconLeft.draw(batch);
      this.edgeIconRight.draw(batch);
      this.panelA.draw(batch);
      this.dialA.draw(batch);
      this.dialB.draw(batch);
      this.stageReel.draw(batch);
      this.gauge.draw(batch);
      for (ImageWidget knob : (Iterable<ImageWidget>) this.gaugeSlots) {
        knob.draw(batch);
      }
      this.propLeft.draw(batch);
      this.propRight.draw(batch);
      this.pausePanel.draw(batch);
      this.sideIconLeftTop.draw(batch);
      this.sideIconRightTop.draw(batch);
      this.topIcon.draw(batch);
      this.label.draw(batch);
      this.lowerIconLeft.draw(batch);
      this.lowerIconRight.draw(batch);
    }
    else if (this.mode == 1)
    {
      this.backPanel.draw(batch);
      this.labelRight.draw(batch);
      this.labelLeft.draw(batch);
      this.stripRight.draw(batch);
      this.barLeft.draw(batch);
      this.barRight.draw(batch);
      this.boxLeft.draw(batch);
      this.wideReel.draw(batch);
      this.boxMiddle.draw(batch);
      this.boxRight.draw(batch);
      this.highlight.draw(batch);
      this.sliderC.draw(batch);
      this.sliderD.draw(batch);
      this.stripLeft.draw(batch);
      for (ImageWidget slot : (Iterable<ImageWidget>) this.slots) {
        slot.draw(batch);
      }
      this.pausePanel.draw(batch);
      this.sideIconLeftTop.draw(batch);
      this.sideIconRightTop.draw(batch);
      this.sliderA.draw(batch);
    }
    else if (this.mode == 2)
    {
      this.ballRow.draw(batch);
      this.arenaReel.draw(batch);
      this.sideIconLeftTop.draw(batch);
      this.sideIconRightTop.draw(batch);
      this.chipLeftTop.draw(batch);
      this.chipRightTop.draw(batch);
      this.arenaMiddleReel.draw(batch);
      this.pausePanel.draw(batch);
      this.arenaTopReel.draw(batch);
    }
  }
    
  /**
   * Mouse releases are dropped in drag mode.
   */
  @Override
  public void mouseUp(float x, float y)
  {
    if (!isDragging()) {
      super.mouseUp(x, y);
    }
  }
    
  /**
   * Per-frame tick despite its name: update calls it every frame with the scene delta.
   */
  @Override
  public void onResize(float delta)
  {
    this.game.hudPanel.update(delta);
    this.meterRight.update(delta);
    this.meterLeft.update(delta);
  }
    
  /**
   * Pointer motion goes to the drag group in drag mode.
   */
  @Override
  public void hover(float x, float y)
  {
    if (isDragging()) {
      this.dragController.pointerMoved(x, y);
    } else {
      super.hover(x, y);
    }
  }
    
  /**
   * Top layer: the shade while it has any strength, then the drag group above it.
   */
  @Override
  public void drawForeground(com.badlogic.gdx.graphics.g2d.SpriteBatch batch)
  {
    if (this.fadeLevel > 0.0f) {
      this.shade.draw(batch);
    }
    this.dragController.draw(batch);
  }
    
  @Override
  public void reset()
  {
    super.reset();
    setLevel(0.0F);
    this.wasActive = false;
    this.game.hudPanel.reset();
    this.hud.reset();
    this.dragController.removeAll();
    // Only the first reset after construction or dispose rebuilds the scene. Later resets only
    // clear the fade, hud and drag state. tier 2 wins over venue 1 when picking the mode.
    if (!this.loaded)
    {
      // The rebuild refreshes the bonus counter, picks the mode (which lays out the screen),
      // resets the stage panel and buttons, snaps the meters to their values, switches the lasers
      // off and restarts the light, pyro, crowd and intro timers.
      updateMeter();
      this.finished = false;
      this.spawnTimer = 1.0f;
      if (this.game.venueState.tier == 2) {
        setMode(1);
      } else if (this.game.venueState.venue == 1) {
        setMode(2);
      } else {
        setMode(0);
      }
      this.game.stagePanel.reset();
      refreshButtons();
      this.meterLeft.snap();
      this.meterRight.snap();
      // Lasers start uncharged; the first laser cycle starts after 0.5 s and the first pyro shot
      // comes after 1 s.
      for (ChargeBar bar : (Iterable<ChargeBar>) this.tiles) {
        if (bar.type == 1) {
          bar.charged = false;
        }
      }
      this.stepTimer = 1.0f;
      this.shuffleTimer = 0.5f;
      // Effects are bounded horizontally from half a lane left of originX to a lane right of it,
      // and vertically to the stage area.
      if (this.game.venueState.hasEffectsArea) {
        this.game.effectsState.setBounds(this.originX - this.laneWidth * 0.5F, this.originX + this.laneWidth, this.originY, this.originY + this.areaHeight);
      }
      layoutRows();
      clearHints();
      updateBar();
      resetTimer();
      for (ShiftLabel spark : (Iterable<ShiftLabel>) this.sparks) {
        spark.reset();
      }
      this.loaded = true;
    }
  }
    
  @Override
  public void load() {}
    
  /**
   * Empties the drag group, which ends drag mode; update then fades the shade out.
   */
  public void cancelDrag()
  {
    this.dragController.removeAll();
  }
    
  /**
   * Drag mode depends only on whether the drag group has children.
   */
  public boolean isDragging()
  {
    return this.dragController.size() > 0;
  }
    
  /**
   * Shows the bonus count, and shows the counter and title bar only when there is a bonus or
   * happiness has reached its target.
   */
  public void updateMeter()
  {
    this.footer.setText("" + this.game.venueState.bonusHappiness);
    this.footer.visible = ((this.game.venueState.bonusHappiness > 0) || (this.game.venueState.happiness >= this.game.venueState.targetHappiness));
    this.titleBar.visible = this.footer.visible;
  }
    
  /**
   * Refreshes the crowd panel and skill bars, then pushes meter maxima and values the same way
   * update does.
   */
  public void refreshButtons()
  {
    this.game.crowdPanel.refresh();
    for (SkillBar bar : (Iterable<SkillBar>) this.skillBars) {
      bar.refresh();
    }
    this.meterLeft.setMaximum(this.game.venueState.targetHappiness);
    this.meterRight.setMaximum(this.game.venueState.tourLength);
    this.meterLeft.setValue(this.game.venueState.happiness);
    this.meterRight.setValue(this.game.venueState.tourTick);
  }
    
  public void layoutRows()
  {
    // Centres getSlotCount bars. For example, width 10, gap 2 and 4 bars gives a total of 46,
    // starting at sizeScale / 2 - 23. Bars past the slot count keep their old place. The size must
    // not exceed the five pooled bars.
    int total = this.game.venueState.getSlotCount();
    float totalW = this.cellWidth * total + this.cellGap * (total - 1);
    float offset = GameUtil.sizeScale / 2.0F - totalW / 2.0F;
    for (int i = 0; i < total; i++) {
      ((SkillBar)this.skillBars.get(i)).layout((this.cellWidth + this.cellGap) * i + offset, this.gridTop, this.cellWidth, this.cellHeight, GameUtil.sizeScale, 100.0F, this.cellHeight * 0.25F);
    }
  }
    
  /**
   * Clears every card first. In mode 2 card i gets member i; otherwise member 4 goes to the middle
   * card (card 1 for a band of three, card 2 for any other size) and members 2, 0, 1 and 3 fill
   * the lowest free cards in that order. For example members 0, 1, 2 and 4 put member 4 on card 2,
   * member 2 on card 0, member 0 on card 1 and member 1 on card 3.
   */
  public void assignCards()
  {
    BandMember vox = this.game.bandState.getMember(4);
    BandMember gtr = this.game.bandState.getMember(0);
    BandMember dr = this.game.bandState.getMember(2);
    BandMember tb = this.game.bandState.getMember(1);
    BandMember key = this.game.bandState.getMember(3);
    for (int i = 0; i < this.cards.size; i++) {
      ((Unit)this.cards.get(i)).setMember(null);
    }
    if (this.mode == 2)
    {
      for (int i = 0; i < this.cards.size; i++) {
        ((Unit)this.cards.get(i)).setMember(this.game.bandState.getMember(i));
      }
    }
    else
    {
      if (this.game.bandState.members.size == 3)
      {
        if (vox != null) {
          ((Unit)this.cards.get(1)).setMember(vox);
        }
      }
      else if (vox != null) {
        ((Unit)this.cards.get(2)).setMember(vox);
      }
      assignFirstEmpty(dr);
      assignFirstEmpty(gtr);
      assignFirstEmpty(tb);
      assignFirstEmpty(key);
    }
    // Mode 1 keeps each card's x and staggers depth by member: member 4 sits 0.2 base heights off
    // the reel's back edge, members 0 and 2 sit 0.65 off it, and members 1 and 3 sit 0.1 off the
    // front edge.
    if (this.mode == 1)
    {
      Unit voxCard = findCard(vox);
      Unit gtrCard = findCard(gtr);
      Unit tbCard = findCard(tb);
      Unit drCard = findCard(dr);
      Unit keyCard = findCard(key);
      if (voxCard != null) {
        voxCard.place(voxCard.posX, this.wideReel.backY() - this.wideReel.baseHeight * 0.2F, voxCard.width2, voxCard.maxHeight);
      }
      if (gtrCard != null) {
        gtrCard.place(gtrCard.posX, this.wideReel.backY() - this.wideReel.baseHeight * 0.65F, gtrCard.width2, gtrCard.maxHeight);
      }
      if (tbCard != null) {
        tbCard.place(tbCard.posX, this.wideReel.frontY() - this.wideReel.baseHeight * 0.1F, tbCard.width2, tbCard.maxHeight);
      }
      if (drCard != null) {
        drCard.place(drCard.posX, this.wideReel.backY() - this.wideReel.baseHeight * 0.65F, drCard.width2, drCard.maxHeight);
      }
      if (keyCard != null) {
        keyCard.place(keyCard.posX, this.wideReel.frontY() - this.wideReel.baseHeight * 0.1F, keyCard.width2, keyCard.maxHeight);
      }
    }
    // When screenId is 20, each member is linked to the card that shows it as its main view.
    if (this.game.screenId == 20) {
      for (int i = 0; i < this.game.bandState.members.size; i++) {
        BandMember member = this.game.bandState.members.get(i);
        if (member != null) {
          for (Unit card : (Iterable<Unit>) this.cards) {
            if (card.member == member)
            {
              member.setMainView(card);
              break;
            }
          }
        }
      }
    }
  }
    
  /**
   * Spawns a note among the cards. index is random up to members.size - 2 and at most 3; mode 2
   * puts the note half a spacing from that card towards centre, the other modes midway between
   * cards index and index + 1, so cards at 60 and 80 give 70. Its y is 15 percent into the current
   * reel's base.
   */
  public void announceCard()
  {
    int index = this.game.random.nextInt(0, this.game.bandState.members.size - 2);
    if (index > 3) {
      index = 3;
    }
    float y = this.originY + this.areaHeight * 0.22F;
    if (this.mode == 0) {
      y = this.stageReel.base + this.stageReel.baseHeight * 0.15F;
    } else if (this.mode == 1) {
      y = this.wideReel.base + this.wideReel.baseHeight * 0.15F;
    } else if (this.mode == 2) {
      y = this.arenaReel.base + this.arenaReel.baseHeight * 0.15F;
    }
    float center;
    if (this.mode == 2)
    {
      center = ((Unit)this.cards.get(index)).posX;
      if (center < GameUtil.sizeScale / 2.0F) {
        center += this.cardSpacing / 2.0F;
      } else {
        center -= this.cardSpacing / 2.0F;
      }
    }
    else
    {
      float cardX = ((Unit)this.cards.get(index)).posX;
      index++;
      center = (((Unit)this.cards.get(index)).posX + cardX) / 2.0f;
    }
    this.game.effectsState.spawnNote(center, y, ((Unit)this.cards.get(0)).maxHeight, this.game.random.randomFloat() * 0.5F);
  }
    
  /**
   * Leaving the screen is refused while dragging.
   */
  @Override
  public boolean canExit()
  {
    return !isDragging();
  }
}
