/*
 * Runs a two-lane catching mini-game. Tokens spawned by reset fly in from both screen edges toward
 * the centre, and a press on either half of the screen asks that side's BoardSide to catch
 * whatever overlaps its arrow. update advances effects, the board unit, clouds and tokens before
 * the lanes, so the hit flags set by tokens are fresh when lanes and drawing read them. It also
 * calls rankingState.finish when no token is active. reset must run before play so the tokens,
 * spawn order and pointerMoved layout exist.
 */
package com.a.a.ui;

import com.a.a.widget.BarWidget;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Unit;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class CardGameScreen extends Widget {
	   /**
	    * Token speed as a fraction of sizeScale per second; 0.2 means a token reaches the centre
	    * 2.5 s after its delay ends.
	    */
	   float scrollFactor;
	   /**
	    * Seconds between consecutive spawn slots; slot 10 starts after 3.5 s.
	    */
	   float spacingFactor;
	   boolean started;
	   /**
	    * Shuffled spawn slot indices, consumed from the front by spawnTokens and refilled once per
	    * side in reset.
	    */
	   Array spawnOrder;
	   BoardSide leftLane;
	   BoardSide rightLane;
	   Array activeBonuses;
	   /**
	    * Reusable Bonus objects indexed by spawnCount. The list only grows, so later rounds reuse
	    * earlier instances.
	    */
	   Array bonusPool;
	   ComposedWidget header;
	   BarWidget leftButton;
	   BarWidget rightButton;
	   public ImageWidget frame;
	   Array clouds;
	   public Unit board;
	   float scrollSpeed;
	   float labelY;
	   float laneSize;
	   /**
	    * Set by Bonus.update when a token overlaps that lane and cleared at the start of every
	    * update.
	    */
	   boolean leftHit;
	   boolean rightHit;
	   int spawnCount;
	   float centerX;
	   float midY;
	   float elapsed;
	   float width;
	   float trackHeight;

	   public CardGameScreen(Game mainGame) {
	      this.scrollFactor = 0.2F;
	      this.spacingFactor = 0.35F;
	      this.started = false;
	      this.game = mainGame;
	      this.spawnOrder = new Array();
	      this.effects = new EffectManager(this.game);
	      this.leftLane = new BoardSide(this, true);
	      this.rightLane = new BoardSide(this, false);
	      this.activeBonuses = new Array();
	      this.bonusPool = new Array();
	      this.header = new ComposedWidget(11, this.game);
	      this.leftButton = new BarWidget(this.game, 6);
	      this.rightButton = new BarWidget(this.game, 6);
	      this.leftButton.primary.setFont(this.game.fontCache.buttonFont);
	      this.rightButton.primary.setFont(this.game.fontCache.buttonFont);
	      this.leftButton.overlayIcon.setImage(this.game.assets.buttonOverlayImage);
	      this.rightButton.overlayIcon.setImage(this.game.assets.buttonOverlayImage);
	      this.leftButton.setTextColors(this.game.assets.buttonTextColors);
	      this.rightButton.setTextColors(this.game.assets.buttonTextColors);
	      this.leftButton.setIconRegion(this.game.assets.penaltyTokenRegion);
	      this.rightButton.setIconRegion(this.game.assets.rewardTokenRegion5);
	      this.frame = new ImageWidget(this.game, this.game.assets.frameTexture, this.game.assets.frameRegion);
	      this.clouds = new Array();

	      for(int i = 0; i < 50; ++i) {
	         this.clouds.add(new Cloud(this));
	      }

	      this.active = false;
	      this.paused = false;
	      this.board = new Unit(this.game, false);
	   }

	   // takes the next shuffled spawn indices and turns them into delayed tokens of one kind
	   private void spawnTokens(int kind, boolean leftSide, int count) {
	      int spawned = 0;

	      // Stops early if the order runs out, so fewer than count tokens may be made.
	      while(spawned < count && this.spawnOrder.size > 0) {
	         if (this.bonusPool.size <= this.spawnCount) {
	            this.bonusPool.add(new Bonus(this));
	         }

	         Bonus bonus = (Bonus)this.bonusPool.get(this.spawnCount);
	         // The front slot index times spacingFactor becomes the token's start delay; slot 4
	         // gives 1.4 s.
	         bonus.start(kind, leftSide ? 0 : 1, (float)(Integer)this.spawnOrder.get(0) * this.spacingFactor);
	         this.spawnOrder.removeIndex(0);
	         this.activeBonuses.add(bonus);
	         ++this.spawnCount;
	         ++spawned;
	      }

	   }

	   private void layoutBoard() {
	      this.board.place(this.centerX, this.labelY, this.width, this.trackHeight);
	   }

	   @Override
	   public void keyTyped(char charCode) {
	   }

	   @Override
	   public void load() {
	   }

	   @Override
	   public void update(float deltaTime) {
	      this.effects.updateBackLayer(deltaTime);
	      this.board.update(deltaTime);
	      Iterator iterator = this.clouds.iterator();

	      while(iterator.hasNext()) {
	         Cloud cloud = (Cloud)iterator.next();
	         cloud.update(deltaTime);
	      }

	      this.scrollSpeed = GameUtil.sizeScale * this.scrollFactor;
	      // Cleared before tokens update, so the flags reflect only overlaps found this frame.
	      this.leftHit = false;
	      this.rightHit = false;
	      boolean allDone = true;

	      int i;
	      for(i = 0; i < this.activeBonuses.size; ++i) {
	         Bonus bonus = (Bonus)this.activeBonuses.get(i);
	         bonus.update(deltaTime);
	         if (bonus.active) {
	            allDone = false;
	         }
	      }

	      this.leftLane.update(deltaTime);
	      this.rightLane.update(deltaTime);
	      // Also true for an empty token list; finish is called on every frame for as long as no
	      // token is active.
	      if (allDone) {
	         this.game.rankingState.finish();
	      }

	      // The tutorial is notified once per reset, on the first frame after 0.1 s has passed.
	      if (!this.started) {
	         this.elapsed += deltaTime;
	         if (this.elapsed > 0.1F) {
	            this.started = true;
	            this.game.tutorialState.notifyStarted();
	         }
	      }

	   }

	   @Override
	   public void pointerMoved(float width, float height) {
	      // The frame is a band half the screen height, centred vertically; with height 100, as
	      // reset passes, it is requested at y 25 with height 50.
	      float trackWidth = height * 0.5F;
	      this.frame.setLayout(0.0F, height / 2.0F - trackWidth / 2.0F, width, trackWidth, width, height, 0.0F);
	      this.width = width;
	      this.trackHeight = this.frame.height * 0.75F;
	      this.centerX = width / 2.0F;
	      this.labelY = this.frame.y + this.frame.height * 0.15F;
	      float headerHeight = height * 0.2F;
	      float headerWidth = headerHeight * 2.0F;
	      // The header is twice as wide as it is tall and is centred in the gap between the frame
	      // top and the screen top.
	      this.header.layout(width / 2.0F - headerWidth / 2.0F, (this.frame.getTop() + height) / 2.0F - headerHeight / 2.0F, headerWidth, headerHeight, width, height, headerHeight * 0.2F);
	      float padY = this.header.height * 0.05F;
	      float padX = 0.05F * this.header.height;
	      // Two stacked buttons share the header with three padding gaps (below, between and
	      // above); with a header 20 high, the pad is 1 and each button is 8.5 high.
	      float buttonHeight = (this.header.height - 3.0F * padY) / 2.0F;
	      float buttonWidth = this.header.width - 2.0F * padX;
	      float cornerSize = buttonHeight * 0.2F;
	      // The left counter takes the lower slot and the right counter the upper one.
	      this.leftButton.setLayout(this.header.x + padX, this.header.y + padY, buttonWidth, buttonHeight, width, height, cornerSize);
	      this.rightButton.setLayout(this.header.x + padX, this.header.getTop() - padY - buttonHeight, buttonWidth, buttonHeight, width, height, cornerSize);
	      this.layoutBoard();
	      float laneHeight = height * 0.15F;
	      this.midY = height / 2.0F;
	      // Lanes sit 0.3 of the height to either side of the centre and are 0.15 of the height in
	      // size, with tokens 0.6 of that; with height 100, lanes are 15 wide and 30 from centre,
	      // and tokens are 9.
	      float laneOffset = 0.3F * height;
	      this.laneSize = 0.6F * laneHeight;
	      this.leftLane.layout(width / 2.0F - laneOffset, this.midY, laneHeight);
	      this.rightLane.layout(laneOffset + width / 2.0F, this.midY, laneHeight);
	   }

	   @Override
	   public void keyDown(int keyCode) {
	   }

	   @Override
	   public void touchDragged(int pointer, float x, float y) {
	   }

	   @Override
	   public void drawChildren(SpriteBatch batch) {
	      this.frame.draw(batch);
	      Iterator iterator = this.clouds.iterator();

	      while(iterator.hasNext()) {
	         Cloud cloud = (Cloud)iterator.next();
	         cloud.draw(batch);
	      }

	      this.effects.renderBackLayer(batch);
	      iterator = this.activeBonuses.iterator();

	      while(iterator.hasNext()) {
	         Bonus bonus = (Bonus)iterator.next();
	         bonus.draw(batch);
	      }

	      this.board.draw(batch);
	      this.leftLane.draw(batch);
	      this.rightLane.draw(batch);
	      this.header.draw(batch);
	      this.leftButton.draw(batch);
	      this.rightButton.draw(batch);
	      this.effects.renderMidLayer(batch);
	      this.effects.renderFrontLayer(batch);
	   }

	   @Override
	   public void mouseDown(float x, float y) {
	      // The screen half picks the lane: a press left of the centre line goes to the left lane,
	      // anything else to the right.
	      if (x < GameUtil.sizeScale / 2.0F) {
	         this.leftLane.resolveHits();
	      } else {
	         this.rightLane.resolveHits();
	      }

	   }

	   @Override
	   public void keyUp(int keyCode) {
	   }

	   @Override
	   public void dispose() {
	      this.leftLane.reset();
	      this.rightLane.reset();
	      this.leftHit = false;
	      this.rightHit = false;
	   }

	   @Override
	   public void tapAt(float x, float y) {
	      // A tap always goes to the right lane, whatever its position.
	      this.rightLane.resolveHits();
	   }

	   /**
	    * Shows the member on the board and sets the right counter icon to the reward token for the
	    * tier; other tiers leave the icon unchanged.
	    */
	   public void showBoard(BandMember member, int tier) {
	      this.board.setType(member);
	      this.board.setState(5);
	      this.board.attacking = true;
	      this.board.showShadow = false;
	      this.effects.addDeathBurst(this.board, true);
	      switch(tier) {
	      case 12:
	         this.rightButton.setIconRegion(this.game.assets.rewardTokenRegion12);
	         break;
	      case 20:
	         this.rightButton.setIconRegion(this.game.assets.rewardTokenRegion20);
	         break;
	      case 5:
	         this.rightButton.setIconRegion(this.game.assets.rewardTokenRegion5);
	      }

	   }

	   public void setLeftText(int value) {
	      this.leftButton.setPrimaryText((new StringBuilder(String.valueOf(value))).toString());
	   }

	   @Override
	   public void reset() {
	      super.reset();
	      this.dispose();
	      this.activeBonuses.clear();
	      int maxRoll = 20;
	      int missCount = 10;
	      int buffCount;
	      // Mode 2 gives 40 kind 0, 20 kind 2 and 10 kind 1 tokens; other modes give 20, 10 and 5.
	      // A boosted selection adds 7 kind 0 and 3 kind 1.
	      if (this.game.rankingState.mode == 2) {
	         maxRoll = 40;
	         buffCount = 20;
	      } else {
	         buffCount = 10;
	         missCount = 5;
	      }

	      if (this.game.rankingState.selection != null && this.game.rankingState.selection.boosted) {
	         maxRoll += 7;
	         missCount += 3;
	      }

	      // Restarting spawnCount at 0 makes spawnTokens reuse pool entries from the start.
	      this.spawnCount = 0;
	      this.spawnOrder.clear();
	      int total = maxRoll + buffCount + missCount;

	      // inserting each index at a random position shuffles the spawn delays
	      for(int i = 0; i < total; ++i) {
	         this.spawnOrder.insert(this.game.random.nextInt(0, this.spawnOrder.size), i);
	      }

	      // The right side (false) goes first. Each side takes half of each count, rounded down,
	      // from its own shuffle, so 27 kind 0 tokens give each side 13. Slots left over are
	      // discarded.
	      this.spawnTokens(0, false, maxRoll / 2);
	      this.spawnTokens(1, false, missCount / 2);
	      this.spawnTokens(2, false, buffCount / 2);
	      this.spawnOrder.clear();

	      for(int i = 0; i < total; ++i) {
	         this.spawnOrder.insert(this.game.random.nextInt(0, this.spawnOrder.size), i);
	      }

	      this.spawnTokens(0, true, maxRoll / 2);
	      this.spawnTokens(1, true, missCount / 2);
	      this.spawnTokens(2, true, buffCount / 2);
	      // Width sizeScale with height 100 sets laneSize, midY and lane positions, which
	      // Bonus.updatePosition relies on.
	      this.pointerMoved(GameUtil.sizeScale, 100.0F);
	      Iterator iterator = this.clouds.iterator();

	      while(iterator.hasNext()) {
	         Cloud cloud = (Cloud)iterator.next();
	         cloud.resetPosition();
	      }

	      this.header.drawn = true;
	      this.leftButton.drawn = true;
	      this.elapsed = 0.0F;
	      this.started = false;
	   }

	   @Override
	   public void onTouch(float x, float y) {
	      this.mouseDown(x, y);
	   }

	   public void setRightText(int value) {
	      this.rightButton.setPrimaryText((new StringBuilder(String.valueOf(value))).toString());
	   }
	}
