/*
 * Draws a song progress HUD with two modes. Mode 0 shows a segmented progress bar, three eased
 * level readouts, retry and learn-mode buttons, and a fading "new song" message. Mode 1 shows only
 * the bar, its dividers and a learning label. start or startLearning sets the mode, the targets
 * and the segment count. layout positions everything for portrait or landscape and places the
 * segment widgets from that count, so it has to run after those calls for the segments to line up.
 * Each frame, update eases the shown values towards their targets, pulse emits effects on the
 * current highlighted segment, and draw renders the widgets the mode needs.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.skills.Ability;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class SongHud
  extends Widget
{
  /**
   * Value the progress bar actually shows. It eases up towards targetValue and drops to it at once
   * when the target is lower.
   */
  float displayedValue;
  int learnCount;
  Ability learningSong;
  /**
   * Readout levels that ease up towards limitA to limitC. A value of -1 means nothing has been
   * shown since the last reset.
   */
  public float levelA = -1.0F;
  public float levelB = -1.0F;
  public float levelC = -1.0F;
  /**
   * RGBA arrays handed to the lanes at construction. updateLevels rewrites their red and green
   * parts when a whole level changes.
   */
  float[] colorA;
  float[] colorB;
  float[] colorC;
  /**
   * Level targets copied from start; updateLevels never lets a level go past its limit.
   */
  public float limitA = -1.0F;
  public float limitB = -1.0F;
  public float limitC = -1.0F;
  ImageWidget markerA;
  ImageWidget markerB;
  ImageWidget markerC;
  ImageWidget haloA;
  ImageWidget haloB;
  ImageWidget haloC;
  /**
   * Fixed pools of 20 divider images and 20 segment blocks, reused by layout and start rather than
   * rebuilt.
   */
  Array noteList;
  Array beatList;
  BarWidget laneA;
  BarWidget laneB;
  BarWidget laneC;
  /**
   * 0 for the normal song view set by start, 1 for the learning view set by startLearning. Mode 0
   * alone runs level easing, the message fade and pulses.
   */
  int mode;
  final float minScale = 1.0F;
  final float maxScale = 2.0F;
  ComposedWidget barPanel;
  ScrollingLabel messageLabel;
  ScrollingLabel learningLabel;
  float glow;
  public Card playButton;
  public Card learnButton;
  ComposedWidget headerPanel;
  BarGauge progressBar;
  /**
   * Seconds the fully faded-in message stays visible before it starts to fade out.
   */
  float holdTimer;
  /**
   * Segment index that pulse emits effects on; start also uses it to decide whether pulsing is on.
   */
  int currentIndex;
  boolean newSong;
  boolean pulseActive;
  float pulseTimer;
  /**
   * Minimum seconds between pulse effects.
   */
  float pulseInterval = 0.025F;
  /**
   * Progress value displayedValue eases towards. start scales it by 10; startLearning does not.
   */
  float targetValue;
  /**
   * Segment count for mode 0; layout uses learnCount instead in mode 1.
   */
  int total;
  
  /**
   * Builds every child widget once and wires the two buttons to the listeners that call back into
   * this HUD.
   */
  public SongHud(Game game)
  {
    context = game;
    colorA = new float[4];
    colorB = new float[4];
    colorC = new float[4];
    
    markerA = new ImageWidget(game, game.assets.markerIconA, game.assets.defaultColor);
    markerB = new ImageWidget(game, game.assets.markerIconB, game.assets.defaultColor);
    markerC = new ImageWidget(game, game.assets.markerIconC, game.assets.defaultColor);
    haloA = new ImageWidget(game, game.assets.haloIcon, game.assets.panelColor);
    haloB = new ImageWidget(game, game.assets.haloIcon, game.assets.panelColor);
    haloC = new ImageWidget(game, game.assets.haloIcon, game.assets.panelColor);
    messageLabel = new ScrollingLabel(game, game.fonts.labelFont, game.assets.defaultColor, 0, 0.6F, 1, 0);
    
    barPanel = new ComposedWidget(19, game);
    barPanel.setTint(game.assets.panelColor);
    barPanel.setAlpha(0.8F);
    learningLabel = new ScrollingLabel(game, game.fonts.labelFont, game.assets.defaultColor, 19, 0.6F, 8, 0);
    learningLabel.frame.setTint(game.assets.panelColor);
    learningLabel.setMultiline(true);
    // In portrait the learning label uses alignment 1 from the start, matching what the portrait
    // branch of layout sets.
    if (GameUtil.portrait) {
      learningLabel.alignX = 1;
    }
    headerPanel = new ComposedWidget(19, game);
    headerPanel.setTint(game.assets.panelColor);
    progressBar = new BarGauge(game.assets.progressFrame, game.assets.defaultColor, game.assets.panelColor, game.assets.defaultColor, true, game);
    progressBar.fillColor = game.assets.progressColor;
    noteList = new Array();
    beatList = new Array();
    // Fills both pools with 20 entries, which bounds how many segments layout and start can
    // address.
    for (int i = 0; i < 20; i++)
    {
      noteList.add(new ImageWidget(game, game.assets.noteIcon, game.assets.panelColor));
      ComposedWidget beat = new ComposedWidget(26, game);
      beat.setProgress(0.2F);
      beatList.add(beat);
    }
    laneA = new BarWidget(game, 9);
    laneB = new BarWidget(game, 9);
    laneC = new BarWidget(game, 9);
    
    laneA.primary.setFont(game.fonts.valueFont);
    laneB.primary.setFont(game.fonts.valueFont);
    laneC.primary.setFont(game.fonts.valueFont);
    
    laneA.setTextColors(colorA);
    laneB.setTextColors(colorB);
    laneC.setTextColors(colorC);
    
    laneA.overlayIcon.setTint(game.assets.iconTint);
    laneB.overlayIcon.setTint(game.assets.iconTint);
    laneC.overlayIcon.setTint(game.assets.iconTint);
    
    laneA.setIconRegion(game.assets.laneIcon);
    laneB.setIconRegion(game.assets.laneIcon);
    laneC.setIconRegion(game.assets.laneIcon);
    
    laneA.setInnerAlpha(0.85F);
    laneB.setInnerAlpha(0.85F);
    laneC.setInnerAlpha(0.85F);
    
    playButton = new Card(13, game.input, game);
    
    playButton.setFrontTexture(game.assets.playIcon, 0.8F, 0.8F, false, false, game.assets.defaultColor);
    // Play calls restartSong and learn calls toggleMode through small listener classes holding
    // this HUD.
    playButton.setActionListener(new RetryListener(this));
    learnButton = new Card(13, game.input, game);
    
    learnButton.setFrontTexture(game.assets.learnIcon, 0.8F, 0.8F, false, false, game.assets.defaultColor);
    learnButton.setBackTexture(game.assets.learnOffIcon, 0.7F, 0.7F, false, false, game.assets.defaultColor);
    learnButton.setActionListener(new LearnToggleListener(this));
    learnButton.setTouchable(true);
  }
  
  // Eases the three levels towards their limits and, whenever a whole value changes,
  // updates the lane text and shifts its colour from red towards green.
  private void updateLevels(float delta)
  {
    // Whole values are captured before easing so only a change of integer part triggers a text and
    // colour update.
    int oldA = (int)levelA;
    int oldC = (int)levelC;
    int oldB = (int)levelB;
    // Levels only ever rise here. A level above its limit, for example after a lower limit
    // arrives, is snapped down by the next check rather than eased.
    if (levelA < limitA) {
      levelA += delta * GameUtil.approachRate(limitA - levelA);
    }
    if (levelA > limitA) {
      levelA = limitA;
    }
    if (levelB < limitB) {
      levelB += delta * GameUtil.approachRate(limitB - levelB);
    }
    if (levelB > limitB) {
      levelB = limitB;
    }
    if (levelC < limitC) {
      levelC += delta * GameUtil.approachRate(limitC - levelC);
    }
    if (levelC > limitC) {
      levelC = limitC;
    }
    int newA = (int)levelA;
    int newC = (int)levelC;
    int newB = (int)levelB;
    if (newA != oldA)
    {
      laneA.setPrimaryText(String.valueOf(newA));
      
      // Red falls and green rises 4 per level unit, clamped to 0..255. Level 40 gives red 95 and
      // green 160; level 64 or more gives pure green.
      int red = (int)(255.0F - levelA * 4.0F);
      int green = (int)(levelA * 4.0F);
      
      if (red < 0) {
        red = 0;
      } else if (red > 255) {
        red = 255;
      }
      if (green < 0) {
        green = 0;
      } else if (green > 255) {
        green = 255;
      }
      colorA[0] = (red / 255.0F);
      colorA[1] = (green / 255.0F);
      colorA[2] = 0.0F;
    }
    if (newC != oldC)
    {
      laneC.setPrimaryText(String.valueOf(newC));
      
      int red = (int)(255.0F - levelC * 4.0F);
      int green = (int)(levelC * 4.0F);
      
      if (red < 0) {
        red = 0;
      } else if (red > 255) {
        red = 255;
      }
      if (green < 0) {
        green = 0;
      } else if (green > 255) {
        green = 255;
      }
      colorC[0] = (red / 255.0F);
      colorC[1] = (green / 255.0F);
      colorC[2] = 0.0F;
    }
    if (newB != oldB)
    {
      laneB.setPrimaryText(String.valueOf(newB));
      
      int red = (int)(255.0F - levelB * 4.0F);
      int green = (int)(levelB * 4.0F);
      
      if (red < 0) {
        red = 0;
      } else if (red > 255) {
        red = 255;
      }
      if (green < 0) {
        green = 0;
      } else if (green > 255) {
        green = 255;
      }
      colorB[0] = (red / 255.0F);
      colorB[1] = (green / 255.0F);
      colorB[2] = 0.0F;
    }
  }
  
  final void toggleMode()
  {
    // Flips the shared setting first, so the overlay refresh reads the new value.
    context.settings.learnMode = (!context.settings.learnMode);
    refreshLearnButton();
  }
  
  private void refreshLearnButton()
  {
    // The overlay marks learn mode as off. update calls this every frame, so a setting changed
    // elsewhere still shows.
    learnButton.setOverlayVisible(!context.settings.learnMode);
  }
  
  final void restartSong()
  {
    // Turns on auto run only when retry is unlocked and auto run is not already on; otherwise the
    // press does nothing.
    if ((context.settings.retryUnlocked) && (!context.autoRun)) {
      context.setAutoRun(true);
    }
  }
  
  @Override
  public void needsRedraw()
  {
    // Resetting the levels to -1 makes the next start ease the readouts up from below zero.
    // Clearing learningSong forces startLearning to rewrite the label.
    levelA = (levelB = levelC = limitA = limitB = limitC = -1.0F);
    learningSong = null;
    newSong = false;
    glow = 0.0F;
    messageLabel.setAlpha(glow);
  }
  
  public void update(float delta)
  {
    float step;
    if (!drawn) {
      return;
    }
    refreshLearnButton();
    // Progress that goes backwards is shown at once, while progress that goes forwards is
    // animated.
    if (displayedValue > targetValue)
    {
      displayedValue = targetValue;
    }
    else if (displayedValue < targetValue)
    {
      // The overshoot check below keeps the eased value from passing the target on a large delta.
      displayedValue += delta * GameUtil.approachRate(targetValue - displayedValue);
      if (displayedValue > targetValue) {
        displayedValue = targetValue;
      }
    }
    // The bar gets the eased value each frame, including in mode 1.
    progressBar.setValue(displayedValue);
    progressBar.update(delta);
    if (mode == 0)
    {
      updateLevels(delta);
      // Message fade cycle: glow rises by 1 per second to 1, holds for 2 seconds, then falls by 1
      // per second to 0, about 4 seconds in all.
      if (newSong)
      {
        step = 1.0F * delta;
        glow += step;
        if (glow >= 1.0F)
        {
          glow = 1.0F;
          newSong = false;
          holdTimer = 2.0F;
        }
        messageLabel.setAlpha(glow);
      }
      else if (holdTimer > 0.0F)
      {
        // The hold only counts down after the fade-in finished; showNewSong during the hold
        // restarts the fade-in from the current glow.
        holdTimer -= delta;
      }
      else if (glow > 0.0F)
      {
        step = 1.0F * delta;
        glow -= step;
        if (glow < 0.0F) {
          glow = 0.0F;
        }
        messageLabel.setAlpha(glow);
      }
    }
  }
  
  public void layout(float x, float y, float width, float height, float viewWidth, float viewHeight, float textSize)
  {
    // Every size is a fraction of the given height. For height 40: lanes are 48 high and 240 wide,
    // buttons are 75, the button gap is 15, and the bar panel is 50 high.
    float inset = height * 0.15F;
    float gap = height * 0.05F;
    float laneTextSize = height * 0.35F;
    float laneHeight = height * 1.2F;
    float laneWidth = laneHeight * 5.0F;
    
    float buttonSize = 1.5F * height * 1.25F;
    float buttonGap = buttonSize * 0.2F;
    
    float playWidth = 3.0F * height;
    float barGap = height * 0.1F;
    float barHeight = height * 1.25F;
    
    float learnWidth;
    float buttonHeight;
    // In portrait the learn button is a square as tall as the bar panel, its gap and one row
    // together. For height 40 that is 94, leaving the play button 240 - 94 - 15 = 131 wide.
    if (GameUtil.portrait)
    {
      buttonHeight = learnWidth = barHeight + barGap + height;
    }
    else
    {
      learnWidth = buttonSize;
      buttonHeight = buttonSize;
    }
    float stretchedPlayWidth = laneWidth - learnWidth - buttonGap;
    if (GameUtil.portrait)
    {
      // Portrait stacks the label, the buttons and the lanes downward from the header. Lane A is
      // topmost and lanes B and C follow below it.
      headerPanel.layout(x, y, width, height, viewWidth, viewHeight, height * 0.45F);
      
      learningLabel.setBounds(x, headerPanel.y - gap - height, width, height, viewWidth, viewHeight, height * 0.35F);
      
      learningLabel.alignX = 1;
      
      learnButton.layout(x, headerPanel.getTop() - gap - buttonHeight, learnWidth, buttonHeight, viewWidth, viewHeight, height * 0.5F);
      
      playButton.layout(learnButton.getRight() + buttonGap, headerPanel.getTop() - gap - buttonHeight, stretchedPlayWidth, buttonHeight, viewWidth, viewHeight, height * 0.5F);
      
      laneA.setLayout(x + width - laneWidth, headerPanel.getTop() - gap - laneHeight, laneWidth, laneHeight, viewWidth, viewHeight, laneTextSize);
      
      laneB.setLayout(laneA.x, laneA.y - gap - laneHeight, laneWidth, laneHeight, viewWidth, viewHeight, laneTextSize);
      
      laneC.setLayout(laneA.x, laneB.y - gap - laneHeight, laneWidth, laneHeight, viewWidth, viewHeight, laneTextSize);
      
      // The bar panel fills the space between the play button and the lanes, less one button gap
      // on each side.
      barPanel.layout(playButton.getRight() + buttonGap, headerPanel.y - barGap - barHeight, laneC.x - playButton.getRight() - 2.0F * buttonGap, barHeight, viewWidth, viewHeight, barHeight * 0.5F);
      
      // Header is laid out again to the bar panel's x and width. This has to follow the bar panel
      // and come before the progress bar, which is sized from the header.
      headerPanel.layout(barPanel.x, headerPanel.y, barPanel.width, headerPanel.height, viewWidth, viewHeight, height * 0.45F);
    }
    else
    {
      // Landscape stacks the controls upward from the header top. Lanes are placed C first, then B
      // and A above, so A is again topmost.
      headerPanel.layout(x, y, width, height, viewWidth, viewHeight, height * 0.45F);
      
      learningLabel.setBounds(x, headerPanel.getTop() + gap, width * 0.5F, height, viewWidth, viewHeight, height * 0.35F);
      
      learningLabel.alignX = 8;
      
      learnButton.layout(x, headerPanel.getTop() + gap, learnWidth, buttonHeight, viewWidth, viewHeight, height * 0.5F);
      
      playButton.layout(learnButton.getRight() + buttonGap, headerPanel.getTop() + gap, playWidth, buttonHeight, viewWidth, viewHeight, height * 0.5F);
      
      laneC.setLayout(x + width - laneWidth, headerPanel.getTop() + gap, laneWidth, laneHeight, viewWidth, viewHeight, laneTextSize);
      
      laneB.setLayout(laneC.x, laneC.getTop() + gap, laneWidth, laneHeight, viewWidth, viewHeight, laneTextSize);
      
      laneA.setLayout(laneC.x, laneB.getTop() + gap, laneWidth, laneHeight, viewWidth, viewHeight, laneTextSize);
      
      barPanel.layout(playButton.getRight() + buttonGap, headerPanel.getTop() + barGap, laneC.x - playButton.getRight() - 2.0F * buttonGap, barHeight, viewWidth, viewHeight, barHeight * 0.5F);
    }
    // The progress bar sits inside the header with a 15% of height margin on every side.
    progressBar.layout(headerPanel.x + inset, headerPanel.y + inset, headerPanel.width - 2.0F * inset, height - 2.0F * inset, viewWidth, viewHeight, 0.0F);
    
    // Message text is inset by a quarter of the bar panel height on the left and right.
    float labelInset = barPanel.height * 0.25F;
    messageLabel.setBounds(barPanel.x + labelInset, barPanel.y, barPanel.width - labelInset * 2.0F, barPanel.height, viewWidth, viewHeight, barHeight * 0.5F);
    
    markerA.setLayout(laneA.x + 0.0F, laneA.y, laneHeight, laneHeight, viewWidth, viewHeight, 0.0F);
    
    markerB.setLayout(laneA.x + 0.0F, laneB.y, laneHeight, laneHeight, viewWidth, viewHeight, 0.0F);
    
    markerC.setLayout(laneA.x + 0.0F, laneC.y, laneHeight, laneHeight, viewWidth, viewHeight, 0.0F);
    
    // Halos are 10% larger than the lane-height markers and offset by half their size so they
    // surround the markers.
    float haloSize = laneHeight * 1.1F;
    haloA.setLayout(markerA.isFocusable() - haloSize / 2.0F, markerA.getCenterY() - haloSize / 2.0F, haloSize, haloSize, viewWidth, viewHeight, 0.0F);
    
    haloB.setLayout(markerB.isFocusable() - haloSize / 2.0F, markerB.getCenterY() - haloSize / 2.0F, haloSize, haloSize, viewWidth, viewHeight, 0.0F);
    
    haloC.setLayout(markerC.isFocusable() - haloSize / 2.0F, markerC.getCenterY() - haloSize / 2.0F, haloSize, haloSize, viewWidth, viewHeight, 0.0F);
    
    // All dividers are hidden first so that any left over from a larger previous count stop
    // drawing.
    for (Iterator iterator = noteList.iterator(); iterator.hasNext();) {
      ((ImageWidget)iterator.next()).drawn = false;
    }
    int count;
    // Segment count depends on the mode, so layout must follow start or startLearning to match.
    if (mode == 1) {
      count = learnCount;
    } else {
      count = total;
    }
    if (count > 0)
    {
      // Split the progress bar into equal steps: a note marker between steps, a beat block per step.
      float step = progressBar.width / count;
      float noteHeight = height - inset;
      
      float noteWidth = noteHeight * 0.3F;
      float noteY = progressBar.getCenterY() - noteHeight / 2.0F;
      // Example: bar width 300 and count 3 give step 100. Dividers go at x+100 and x+200, and
      // three blocks are centred at x+50, x+150 and x+250, each widened by half a divider so that
      // neighbours meet under it.
      float beatWidth = step + noteWidth / 2.0F;
      
      int j;
      // Only count - 1 dividers are needed, one between each pair of segments.
      for (j = 0; j < count - 1; j++)
      {
        ImageWidget note = (ImageWidget)noteList.get(j);
        note.setLayout(progressBar.x + (j + 1) * step - noteWidth / 2.0F, noteY, noteWidth, noteHeight, viewWidth, viewHeight, textSize);
        
        note.drawn = true;
      }
      // Block visibility is not set here; start decides which blocks are drawn.
      for (j = 0; j < count; j++)
      {
        ComposedWidget beat = (ComposedWidget)beatList.get(j);
        beat.layout(progressBar.x + step / 2.0F + j * step - beatWidth / 2.0F, progressBar.getCenterY() - noteHeight / 2.0F, beatWidth, noteHeight, viewWidth, viewHeight, textSize);
      }
    }
  }
  
  public void start(int parts, int partLength, int progress, int current, int highlight1, int highlight2, int highlight3, int highlight4, int targetA, int targetB, int targetC)
  {
    // Restores the buttons and mode 0 that startLearning turned off.
    playButton.drawn = true;
    mode = 0;
    learnButton.drawn = true;
    learnButton.setTouchable(true);
    total = parts;
    // The play button is locked while auto run is already on, since restartSong would do nothing
    // then.
    if (!context.autoRun)
    {
      playButton.setTouchable(true);
      playButton.setLocked(false);
    }
    else
    {
      playButton.setTouchable(false);
      playButton.setLocked(true);
    }
    // Progress is in tenths of a part-length unit. For parts 4, partLength 5 and progress 7, the
    // maximum is 200 and the target is 70.
    progressBar.setMaximum(parts * partLength * 10.0F);
    targetValue = (progress * 10.0F);
    
    pulseActive = false;
    currentIndex = current;
    
    // Blocks before current use the done colour. Blocks whose index equals one of the four
    // highlights use the highlight colour, and any other block is hidden. An index below current
    // stays done even if it is also a highlight.
    for (int index = 0; index < beatList.size; index++)
    {
      ComposedWidget beat = (ComposedWidget)beatList.get(index);
      if (index < current)
      {
        beat.cornerTint = context.assets.doneColor;
        beat.drawn = true;
      }
      else if ((index == highlight1) || (index == highlight2) || (index == highlight3) || (index == highlight4))
      {
        // Pulsing turns on only when the current segment is itself highlighted.
        if (index == currentIndex) {
          pulseActive = true;
        }
        beat.cornerTint = context.assets.highlightColor;
        beat.drawn = true;
      }
      else
      {
        beat.drawn = false;
      }
    }
    // Only the targets change here; update eases the shown levels towards them.
    limitA = targetA;
    limitB = targetB;
    limitC = targetC;
  }
  
  public void startLearning(int count, int progress, Ability ability)
  {
    // Hides both buttons and stops their touch input, since mode 1 offers neither retry nor learn
    // toggling.
    learnCount = count;
    mode = 1;
    playButton.drawn = false;
    playButton.setTouchable(false);
    learnButton.drawn = false;
    learnButton.setTouchable(false);
    // Learning progress is unscaled: the maximum is the count and the target is the raw progress.
    progressBar.setMaximum(count);
    targetValue = progress;
    
    // Compares by reference, so the label text is rebuilt only when a different ability object
    // arrives.
    if (learningSong != ability)
    {
      learningSong = ability;
      learningLabel.setText("LEARNING: " + ability.title);
    }
  }
  
  /**
   * Sets the message and starts the fade-in that update runs in mode 0.
   */
  public void showNewSong(String songName)
  {
    messageLabel.setText("NEW SONG: " + songName);
    newSong = true;
  }
  
  /**
   * Pointer movement and presses are always reported as unhandled by the HUD itself.
   */
  @Override
  public boolean pointerMoved(float pointerX, float pointerY)
  {
    return false;
  }
  
  @Override
  public boolean mouseDown(float pointerX, float pointerY)
  {
    return false;
  }
  
  /**
   * Hides the message at once and cancels a pending fade-in; the hold timer is left as it is.
   */
  public void stopHighlight()
  {
    glow = 0.0F;
    newSong = false;
    messageLabel.setAlpha(glow);
  }
  
  /**
   * Runs only while drawn, in mode 0, and when start found the current segment highlighted.
   */
  public void pulse(float delta)
  {
    if (!drawn) {
      return;
    }
    if ((mode != 0) || (!pulseActive)) {
      return;
    }
    pulseTimer += delta;
    // Resetting to 0 discards any extra time, so each call emits at most one effect, however large
    // delta is.
    if (pulseTimer > pulseInterval)
    {
      pulseTimer = 0.0F;
      // Guards the pool index, since currentIndex comes straight from start and may fall outside
      // 0..19.
      if ((currentIndex >= beatList.size) || (currentIndex < 0)) {
        return;
      }
      ComposedWidget beat = (ComposedWidget)beatList.get(currentIndex);
      
      // Spawn the effect at a random point inside the current beat.
      context.effects.addPulse(beat.x + context.random.nextFloat() * beat.width, beat.y + context.random.nextFloat() * beat.height, 0.0F, 6, 2);
    }
  }
  
  @Override
  public void draw(SpriteBatch batch)
  {
    if (!drawn) {
      return;
    }
    headerPanel.draw(batch);
    progressBar.draw(batch);
    // Later draws appear on top. In mode 0 the segment blocks cover the dividers, halos go under
    // their markers, and the buttons come last.
    if (mode == 0)
    {
      Iterator iterator = noteList.iterator();
      while (iterator.hasNext())
      {
        ImageWidget note = (ImageWidget)iterator.next();
        note.draw(batch);
      }
      iterator = beatList.iterator();
      while (iterator.hasNext())
      {
        ComposedWidget beat = (ComposedWidget)iterator.next();
        beat.draw(batch);
      }
      barPanel.draw(batch);
      messageLabel.draw(batch);
      laneA.draw(batch);
      laneB.draw(batch);
      laneC.draw(batch);
      haloA.draw(batch);
      haloB.draw(batch);
      haloC.draw(batch);
      markerA.draw(batch);
      markerB.draw(batch);
      markerC.draw(batch);
      playButton.draw(batch);
      learnButton.draw(batch);
    }
    else
    {
      // Mode 1 draws only the dividers and the learning label over the header and bar, leaving the
      // blocks, lanes and buttons hidden.
      Iterator iterator = noteList.iterator();
      while (iterator.hasNext())
      {
        ImageWidget note = (ImageWidget)iterator.next();
        note.draw(batch);
      }
      learningLabel.draw(batch);
    }
  }
}
