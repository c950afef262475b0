/*
 * Runs one game screen: the constructor builds image widgets, four fill bars and four empty pools
 * of PulseArrows, and pointerMoved lays everything out in proportion to the screen size. Layout
 * also grows each pool to one entry per tile column of its pair of repeated bar images. Each
 * frame, update advances the shared crowd state first, then copies its values (pig frame,
 * progress, round, round time) into the widgets and animates the pooled arrows. drawOver renders
 * the background and fill-bar overlays into the game's overlay frame buffer, and drawChildren
 * draws everything else back to front. Pools hold nothing until pointerMoved has run once.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Card;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.RepeatedImage;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class GameScreen2 extends Widget {
	ImageWidget pigSprite;
	RepeatedImage leftBarLow;
	RepeatedImage rightBarMid;
	RepeatedImage leftBarHigh;
	RepeatedImage rightBarHigh;
	RepeatedImage rightBarLow;
	RepeatedImage leftBarMid;
	RepeatedImage rightBarTop;
	RepeatedImage leftBarTop;
	ImageWidget leftIcon;
	ImageWidget rightIcon;
	ImageWidget scoreLabel;
	ImageWidget meterFrame;
	ImageWidget meterLeft;
	ImageWidget meterTop;
	ImageWidget meterDot;
	ImageWidget meterRight;
	Array<ImageWidget> ticks;
	ImageWidget hudLeft;
	ImageWidget hudRight;
	RepeatedImage timerBar;
	ImageWidget roofSprite;
	ImageWidget floorSprite;
	ImageWidget bannerSprite;
	ImageWidget backgroundSprite;
	ScrollingLabel pauseBar;
	
	/**
	 * Kept between 0 and 1 by the clamps in update and passed to every FillBar each frame; reset
	 * sets it back to 0.
	 */
	float fadeLevel;
	/**
	 * Units per second, so a full swing between 0 and 1 takes 2 seconds.
	 */
	float fadeSpeed = 0.5f;
	boolean flashing;
	
	/**
	 * Layout fills each pool from two bars: coinPool from leftBarHigh and leftBarLow, dropPool
	 * from rightBarHigh and rightBarLow, sparkPool from leftBarMid and rightBarMid, puffPool from
	 * leftBarTop and rightBarTop.
	 */
	Array<PulseArrows> coinPool;
	Array<PulseArrows> dropPool;
	Array<PulseArrows> sparkPool;
	Array<PulseArrows> puffPool;
	
	RepeatedImage progressBar;
	/**
	 * Two flags control the card: update sets drawn from the round, while updateHighlight, restart
	 * and reset set its visibility.
	 */
	Card stage;
	
	/**
	 * Only the crowd state and the card are touched here; fade level and pooled arrows keep their
	 * current values.
	 */
	final void restart()
	{
		game.crowdState.restart();
		stage.setVisible(false);
	}
	
	@Override
	public void keyTyped(char key) {
		
	}

	@Override
	public void update(float deltaTime) {
		game.crowdState.update(deltaTime);
		pigSprite.setTexture(game.assets.pigFrames[game.crowdState.pigFrame]);
		
		pauseBar.setProgress(game.crowdState.progress); 
		
		for(PulseArrows proxy : coinPool)
			proxy.update(deltaTime);
		for(PulseArrows proxy : dropPool)
			proxy.update(deltaTime);
		for(PulseArrows proxy : sparkPool)
			proxy.update(deltaTime);
		for(PulseArrows proxy : puffPool)
			proxy.update(deltaTime);
		
		// bars fade out only in a running even round that has lasted long enough
		if(game.crowdState.round == 0 || (game.crowdState.round % 2 == 1) || game.crowdState.roundTime < 30)
		{
			// For example, with deltaTime 0.1 the level rises by 0.05, and it stops at 1.
			fadeLevel += fadeSpeed * deltaTime;
			if(fadeLevel >= 1)
				fadeLevel = 1;
		}
		else
		{
			fadeLevel -= fadeSpeed * deltaTime;
			if(fadeLevel <= 0)
				fadeLevel = 0;
		}
		// True only in even rounds after round 0 whose roundTime is past 15, so it switches on
		// earlier than the fade, which waits for 30.
		if(game.crowdState.round % 2 == 0 && game.crowdState.round > 0 && game.crowdState.roundTime > 15)
			flashing = true;
		else
			flashing = false;
		
		for(FillBar fillBar : columns)
			fillBar.setValue(fadeLevel);
		// Once the card is drawn, its alpha follows crowd progress each frame.
		if(game.crowdState.round >= 11)
		{
			stage.drawn = true;
			stage.setAlpha(game.crowdState.progress);
		}
		else
			stage.drawn = false;
		
	}

	/**
	 * Four bars; indexes 0 and 1 get the range 0 to 30 and indexes 2 and 3 the mirrored range 0 to
	 * -30.
	 */
	Array<FillBar> columns;
	
	/**
	 * Needs game.assets, fontCache and audioMixer already set, because widgets read their
	 * textures, font and colors here.
	 */
	public GameScreen2(Game game) {
		this.game = game;
		shadowEnabled = true;
		
		pigSprite = new ImageWidget(game, game.assets.pigFrames[0], game.assets.defaultColor);
		backgroundSprite = new ImageWidget(game, game.assets.backgroundImage, game.assets.backgroundColor);
		
		columns = new Array<FillBar>();
		
		for(int i=0;i<4;i++)
		{
			columns.add(new FillBar(this));
		}
		coinPool = new Array<PulseArrows>();
		dropPool = new Array<PulseArrows>();
		sparkPool = new Array<PulseArrows>();
		puffPool = new Array<PulseArrows>();

		columns.get(0).setRange(-0f, 30f);
		columns.get(1).setRange(-0f, 30f);
		columns.get(2).setRange(0f, -30f);
		columns.get(3).setRange(0f, -30f);
		leftBarLow = new RepeatedImage(game, game.assets.barImage, game.assets.defaultColor, true);
		leftBarHigh = new RepeatedImage(game, game.assets.barImage, game.assets.defaultColor, true);
		rightBarLow = new RepeatedImage(game, game.assets.barImage, game.assets.defaultColor, true);
		rightBarHigh = new RepeatedImage(game, game.assets.barImage, game.assets.defaultColor, true);
		rightBarMid = new RepeatedImage(game, game.assets.barImage, game.assets.defaultColor, true);
		leftBarMid = new RepeatedImage(game, game.assets.barImage, game.assets.defaultColor, true);
		rightBarTop = new RepeatedImage(game, game.assets.barImage, game.assets.defaultColor, true);
		leftBarTop = new RepeatedImage(game, game.assets.barImage, game.assets.defaultColor, true);
		
		leftBarLow.setFilter(8);
		rightBarLow.setFilter(8);
		rightBarMid.setFilter(8);
		rightBarTop.setFilter(8);
		
		leftBarHigh.setFilter(16);
		rightBarHigh.setFilter(16);
		leftBarMid.setFilter(16);
		leftBarTop.setFilter(16);
		
		
		
		hudLeft = new ImageWidget(game, game.assets.hudImage, game.assets.defaultColor);
		hudRight = new ImageWidget(game, game.assets.hudImage, game.assets.defaultColor);
		scoreLabel = new ImageWidget(game, game.assets.scoreImage, game.assets.defaultColor);
		floorSprite = new ImageWidget(game, game.assets.stripImage, game.assets.defaultColor);
		roofSprite = new ImageWidget(game, game.assets.roofImage, game.assets.defaultColor);
		bannerSprite = new ImageWidget(game, game.assets.bannerImage, game.assets.defaultColor);
		meterFrame = new ImageWidget(game, game.assets.meterSideImage, game.assets.defaultColor);
		meterLeft = new ImageWidget(game, game.assets.meterSideImage, game.assets.defaultColor);
		meterLeft.setFlip(true, false);
		meterTop = new ImageWidget(game, game.assets.stripImage, game.assets.defaultColor);
		meterDot = new ImageWidget(game, game.assets.meterCornerImage, game.assets.defaultColor);
		meterRight = new ImageWidget(game, game.assets.meterCornerImage, game.assets.defaultColor);
		meterRight.setFlip(true, false);
		leftIcon = new ImageWidget(game, game.assets.leftIconImage, game.assets.defaultColor);
		rightIcon = new ImageWidget(game, game.assets.rightIconImage, game.assets.defaultColor);
		ticks = new Array<ImageWidget>();
		// Builds 5*2-1 = 9 ticks; pointerMoved places indexes 0 to 8 one by one, so a different
		// count needs matching layout lines.
		for(int j=0;j<5*2-1;j++)
		{
			ticks.add((new ImageWidget(game, game.assets.tickImage, game.assets.defaultColor)));
		}
		timerBar = new RepeatedImage(game, game.assets.timerBarImage, game.assets.defaultColor, true);
		progressBar = new RepeatedImage(game, game.assets.progressBarImage, game.assets.defaultColor, true);
		
		pauseBar = new ScrollingLabel(game, this.game.fontCache.labelFont, this.game.assets.backgroundColor, 0, 0.4f, 1, 0);
		
		stage = new Card(1, game.audioMixer, game);
		stage.setImage(game.assets.stageImage, 0.8f, 0.8f, false, false, game.assets.defaultColor);
		stage.setActionListener(new ShowListener2(this));
		// Registering the card in inputListeners lets it take its own taps. mouseDown relies on this and
		// ignores touches inside it.
		inputListeners.add(stage);
		
	}
	
	@Override
	public void pointerMoved(float screenWidth, float screenHeight) {
		backgroundSprite.setBounds(0, 0, screenWidth, screenHeight, screenWidth, screenHeight, 0);
		
		// The progress bar takes the top 13% of the screen; at 1000 high it sits at y 870 with
		// height 130.
		float top = 0.13f * screenHeight;
		progressBar.setBounds(00, screenHeight - top, screenWidth, top, screenWidth, screenHeight, 0);
		
		// Continuing that example, columns sit at y 879.75 with size 65.
		float barY = progressBar.y + 0.075f*top;
		float side = top * 0.5f;
		float interval = screenWidth * 0.2f;
		
		// columns are centered horizontally, one interval apart
		float startX = screenWidth / 2f - (interval * (columns.size-1) / 2f);
		for(int i=0;i<columns.size;i++)
		{
			columns.get(i).layoutBar(startX + i*interval, barY, side, screenWidth, screenHeight, 0);
		}
		
		
		float padding = 0.03f * screenHeight;
		float pad = 0.005f * screenHeight;
		// top is reused here as the icon height, 60% of the screen height.
		top = 0.6f * screenHeight;
		float leftIconWidth = GameUtil.widthForHeight(game.assets.leftIconImage, top);
		float rightIconWidth = GameUtil.widthForHeight(game.assets.rightIconImage, top);
		// The left icon is inset from the left edge by 3% of the width plus padding and pad; the
		// right icon mirrors it from the right edge at the same y.
		leftIcon.setBounds(0.03f * screenWidth + padding + pad, progressBar.y - padding - pad - top, leftIconWidth, top, screenWidth, screenHeight, 0);
		rightIcon.setBounds(screenWidth - rightIconWidth - (0.03f * screenWidth + padding + pad), leftIcon.y, rightIconWidth, top, screenWidth, screenHeight, 0);
		
		// thickPadding is the gap between the two icons, and meterWidth the span from the left
		// icon's left edge to the right icon's right edge.
		float thickPadding = (rightIcon.x - leftIcon.getRight());
		float meterWidth = (rightIcon.getRight() - leftIcon.x);
		side = 0.20f * top;
		float tickWidth = GameUtil.widthForHeight(game.assets.tickImage, side);
		float tickY = progressBar.y - padding - pad - side;
		// The nine ticks are spread evenly around the screen centre: index 8 in the middle, and
		// each pair of indexes at plus and minus 1 to 4 steps of div.
		float div = (thickPadding + 1f*rightIconWidth) / ticks.size;
		ticks.get(0).setBounds(screenWidth/2f - tickWidth/2f - 4*div, tickY, tickWidth, side, screenWidth, screenHeight, 0);
		ticks.get(1).setBounds(screenWidth/2f - tickWidth/2f + 4*div, tickY, tickWidth, side, screenWidth, screenHeight, 0);
		ticks.get(2).setBounds(screenWidth/2f - tickWidth/2f - 3*div, tickY, tickWidth, side, screenWidth, screenHeight, 0);
		ticks.get(3).setBounds(screenWidth/2f - tickWidth/2f + 3*div, tickY, tickWidth, side, screenWidth, screenHeight, 0);
		ticks.get(4).setBounds(screenWidth/2f - tickWidth/2f - 2*div, tickY, tickWidth, side, screenWidth, screenHeight, 0);
		ticks.get(5).setBounds(screenWidth/2f - tickWidth/2f + 2*div, tickY, tickWidth, side, screenWidth, screenHeight, 0);
		ticks.get(6).setBounds(screenWidth/2f - tickWidth/2f - 1*div, tickY, tickWidth, side, screenWidth, screenHeight, 0);
		ticks.get(7).setBounds(screenWidth/2f - tickWidth/2f + 1*div, tickY, tickWidth, side, screenWidth, screenHeight, 0);
		ticks.get(8).setBounds(screenWidth/2f - tickWidth/2f         , tickY, tickWidth, side, screenWidth, screenHeight, 0);


		// increasedHeight is the icon height plus the margin above it, so the frame pieces and HUD
		// panels reach up to just under the progress bar.
		float increasedHeight = 1f * top + padding + pad;
		meterFrame.setBounds(leftIcon.x - pad - padding, leftIcon.y, padding, increasedHeight-padding, screenWidth, screenHeight, 0);
		
		meterDot.setBounds(meterFrame.x, meterFrame.getTop(), padding, padding, screenWidth, screenHeight, 0);
		
		// The width reduces to meterWidth + 2*pad, matching the icon span plus the small insets.
		meterTop.setBounds(meterDot.getRight(), meterDot.y, 2f*padding + meterWidth + 2f*pad - 2f*padding , padding, screenWidth, screenHeight, 0);
		
		meterRight.setBounds(meterTop.getRight(), meterTop.y, padding, padding, screenWidth, screenHeight, 0);
		meterLeft.setBounds(meterRight.x, meterFrame.y, padding, (meterFrame.height), screenWidth, screenHeight, 0);
		
		
		// hudLeft fills from x 0 up to the left frame piece; hudRight starts at the right edge of
		// meterLeft and gets the same width.
		hudLeft.setBounds(0, meterFrame.y, meterFrame.x, increasedHeight, screenWidth, screenHeight, 0);
		hudRight.setBounds(meterLeft.getRight(), meterFrame.y, meterFrame.x, increasedHeight, screenWidth, screenHeight, 0);
		
		
		float yPadding = leftIcon.height * 0.05f;
		side = 0.2f * top;
		float barWidth = thickPadding + 0.5f * leftIconWidth;
		
		timerBar.setBounds( screenWidth /2f - barWidth/2f, leftIcon.y + yPadding, barWidth, side, screenWidth, screenHeight, 0);
		
		// The roof is 5% of the timer-bar height, that is 1% of the icon height.
		side = side * 0.05f;
		roofSprite.setBounds( leftIcon.x, leftIcon.y + yPadding, meterWidth, side, screenWidth, screenHeight, 0);
		

		
		
		
		barWidth = thickPadding + 0.75f * leftIconWidth;
		scoreLabel.setBounds( screenWidth /2f - barWidth/2f, timerBar.getTop() , barWidth, top * 0.65f, screenWidth, screenHeight, 0);


		float cX = scoreLabel.getCenterX();
		float cY = scoreLabel.getCenterY();
		float w = scoreLabel.width*0.9f;
		float h = scoreLabel.height*0.7f;

		this.pauseBar.setBounds(cX - w/2f , cY - h/2f, w, h, screenWidth, screenHeight, h * 0.25f);
		
		// the banner may not be shorter than the space below the timer bar
		barWidth = timerBar.width*0.6f;
		float barHeight = GameUtil.heightForWidth(game.assets.bannerImage, barWidth);
		if(barHeight < timerBar.y)
		{
			barHeight = timerBar.y;
			// The width is recomputed from the image aspect ratio, so when the height is raised to
			// timerBar.y the banner's bottom edge lands at y 0.
			barWidth = GameUtil.widthForHeight(game.assets.bannerImage, barHeight);
		}
		bannerSprite.setBounds(screenWidth / 2f - barWidth/2f, timerBar.y - barHeight, barWidth, barHeight, screenWidth, screenHeight, 0);
		
		
		side = timerBar.y * 0.15f;
		floorSprite.setBounds(0, roofSprite.y - side, screenWidth, side, screenWidth, screenHeight, 0);
		
		// Each side strip runs from a screen edge to the banner's edge.
		side = screenWidth / 2f - 0.5f*barWidth;
		
		// This pair spans from -0.5 to 1.0 times timerBar.y, so it starts below the screen and its
		// top meets the timer bar.
		float y = 1.5f * timerBar.y;
		float yTop = -0.5f * timerBar.y;
		leftBarHigh.setBounds(0, yTop, side, y, screenWidth, screenHeight, 0);
		leftBarLow.setBounds(screenWidth - side, yTop, side, y, screenWidth, screenHeight, 0);
		
		// One index runs through both bars of a pair; every entry is hidden first, so entries left
		// from a layout with more tile columns stay hidden.
		int x = 0;
		for(Iterator<PulseArrows> it = coinPool.iterator();it.hasNext();)
		{
			it.next().visible = false;
		}

		for(int i=0;i<leftBarHigh.columns;i++)
		{
			if(x >= coinPool.size)
				coinPool.add(new PulseArrows(this));
			PulseArrows pA = coinPool.get(x);
			pA.visible = true;
			// Each arrow covers one tile of the bar's first row, at startX + i*tileWidth.
			pA.setBounds(leftBarHigh.startX + i * leftBarHigh.tileWidth, leftBarHigh.startY, leftBarHigh.tileWidth, leftBarHigh.tileHeight, screenWidth, screenHeight, 0);
			x++;
		}
		
		for(int i=0;i<leftBarLow.columns;i++)
		{
			if(x >= coinPool.size)
				coinPool.add(new PulseArrows(this));
			PulseArrows pA = coinPool.get(x);
			pA.visible = true;
			pA.setBounds(leftBarLow.startX + i * leftBarLow.tileWidth, leftBarLow.startY, leftBarLow.tileWidth, leftBarLow.tileHeight, screenWidth, screenHeight, 0);
			x++;
		}
		
		
		// Each later pair is inset less (0.4, then 0.3, then 0.23 of the banner width) and starts
		// higher (0, 0.25 and 0.5 of timerBar.y), so higher layers reach further towards the
		// centre while all four tops stay at timerBar.y.
		side = (screenWidth / 2f - 0.4f*barWidth);
		y = 1f * timerBar.y;
		yTop = 0.0f * timerBar.y;
		rightBarHigh.setBounds(0, yTop, side, y, screenWidth, screenHeight, 0);
		rightBarLow.setBounds(screenWidth - side, yTop, side, y, screenWidth, screenHeight, 0);
		
		x = 0;
		for(Iterator<PulseArrows> it = dropPool.iterator();it.hasNext();)
			it.next().visible = false;
		
		for(int i=0;i<rightBarHigh.columns;i++)
		{
			if(x >= dropPool.size)
				dropPool.add(new PulseArrows(this));
			PulseArrows pA = dropPool.get(x);
			pA.visible = true;
			pA.setBounds(rightBarHigh.startX + i * rightBarHigh.tileWidth, rightBarHigh.startY, rightBarHigh.tileWidth, rightBarHigh.tileHeight, screenWidth, screenHeight, 0);
			x++;
		}
		
		for(int i=0;i<rightBarLow.columns;i++)
		{
			if(x >= dropPool.size)
				dropPool.add(new PulseArrows(this));
			PulseArrows pA = dropPool.get(x);
			pA.visible = true;
			pA.setBounds(rightBarLow.startX + i * rightBarLow.tileWidth, rightBarLow.startY, rightBarLow.tileWidth, rightBarLow.tileHeight, screenWidth, screenHeight, 0);
			x++;
		}
		
		side = screenWidth / 2f - 0.3f*barWidth;
		y = 0.75f * timerBar.y;
		yTop = 0.25f * timerBar.y;
		leftBarMid.setBounds(0, yTop, side, y, screenWidth, screenHeight, 0);
		rightBarMid.setBounds(screenWidth - side, yTop, side, y, screenWidth, screenHeight, 0);

		x = 0;
		for(Iterator<PulseArrows> it = sparkPool.iterator();it.hasNext();)
		{
			it.next().visible = false;
		}
		for(int i=0;i<leftBarMid.columns;i++)
		{
			if(x >= sparkPool.size)
				sparkPool.add(new PulseArrows(this));
			PulseArrows pA = sparkPool.get(x);
			pA.visible = true;
			pA.setBounds(leftBarMid.startX + i * leftBarMid.tileWidth, leftBarMid.startY, leftBarMid.tileWidth, leftBarMid.tileHeight, screenWidth, screenHeight, 0);
			x++;
		}
		for(int i=0;i<rightBarMid.columns;i++)
		{
			if(x >= sparkPool.size)
				sparkPool.add(new PulseArrows(this));
			PulseArrows pA = sparkPool.get(x);
			pA.visible = true;
			pA.setBounds(rightBarMid.startX + i * rightBarMid.tileWidth, rightBarMid.startY, rightBarMid.tileWidth, rightBarMid.tileHeight, screenWidth, screenHeight, 0);
			x++;
		}
		

		side = screenWidth / 2f - 0.23f*barWidth;
		y = 0.5f * timerBar.y;
		yTop = 0.5f * timerBar.y;
		leftBarTop.setBounds(0, yTop, side, y, screenWidth, screenHeight, 0);
		rightBarTop.setBounds(screenWidth - side, yTop, side, y, screenWidth, screenHeight, 0);

		x = 0;
		for(Iterator<PulseArrows> it = puffPool.iterator();it.hasNext();)
			it.next().visible = false;

		for(int i=0;i<leftBarTop.columns;i++)
		{
			if(x >= puffPool.size)
				puffPool.add(new PulseArrows(this));
			PulseArrows pA = puffPool.get(x);
			pA.visible = true;
			pA.setBounds(leftBarTop.startX + i * leftBarTop.tileWidth, leftBarTop.startY, leftBarTop.tileWidth, leftBarTop.tileHeight, screenWidth, screenHeight, 0);
			x++;
		}
		for(int i=0;i<rightBarTop.columns;i++)
		{
			if(x >= puffPool.size)
				puffPool.add(new PulseArrows(this));
			PulseArrows pA = puffPool.get(x);
			pA.visible = true;
			pA.setBounds(rightBarTop.startX + i * rightBarTop.tileWidth, rightBarTop.startY, rightBarTop.tileWidth, rightBarTop.tileHeight, screenWidth, screenHeight, 0);
			x++;
		}
		
		
		// // // PIG SPRITE
		float hs = 0.4f * leftIcon.height;
		// The pig is 40% of the icon height, sized by the frame's aspect ratio and centered on the
		// roof.
		float ws = GameUtil.widthForHeight(game.assets.pigFrames[0], hs);
		pigSprite.setBounds(roofSprite.getCenterX() - ws/2f, roofSprite.y, ws, hs, screenWidth, screenHeight, 0);
		
		// The card is a square 12.5% of the screen height, centered horizontally and raised by 20%
		// of its side.
		side = screenHeight * 0.125f;
		stage.setBounds(screenWidth/2f-side/2f, side * 0.2f, side, side, screenWidth, screenHeight, side * 0.25f);

	}
	@Override
	public void keyDown(int key) {
		
	}
	@Override
	public void touchDragged(int pointer, float x, float y) {
		
	}
	@Override
	public void load() {
		
	}
	
	@Override
	public void mouseDown(float x, float y) {
		if(!stage.contains(x, y))
		{
			game.crowdState.onTap();
		}
	}
	@Override
	public void keyUp(int key) {
	}

	@Override
	public void drawOver(SpriteBatch batch) {
		game.overlayBuffer.begin();
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1);
		// color and depth buffer bits
		Gdx.gl.glClear(16640);
		batch.setProjectionMatrix(game.camera.combined);
		batch.begin();
		
		
		int w, h;
		w = batch.getBlendSrcFunc();
		h = batch.getBlendDstFunc();
		
		backgroundSprite.draw(batch);
		for(FillBar fillBar : columns)
			fillBar.drawOverlay(batch);
		
		// restore the blend function read before drawing
		batch.setBlendFunction(w,h);
		batch.end();
		game.overlayBuffer.end();
	}
	
	@Override
	public void drawChildren(SpriteBatch batch) {
		timerBar.draw(batch);
		roofSprite.draw(batch);
		floorSprite.draw(batch);
		scoreLabel.draw(batch);
		
		
		leftIcon.draw(batch);
		rightIcon.draw(batch);
		
		
		for(Iterator<ImageWidget> it=ticks.iterator(); it.hasNext();)
		{
			it.next().draw(batch);
		}
		
		
		hudLeft.draw(batch);
		hudRight.draw(batch);
		meterFrame.draw(batch);
		meterLeft.draw(batch);
		meterTop.draw(batch);
		meterDot.draw(batch);
		meterRight.draw(batch);
	

		bannerSprite.draw(batch);
		

		progressBar.draw(batch);
		
		for(PulseArrows proxy : puffPool)
			proxy.draw(batch);
		rightBarTop.draw(batch);
		leftBarTop.draw(batch);
		
		for(PulseArrows proxy : sparkPool)
			proxy.draw(batch);
		rightBarMid.draw(batch);
		leftBarMid.draw(batch);
		
		for(PulseArrows proxy : dropPool)
			proxy.draw(batch);
		rightBarLow.draw(batch);
		rightBarHigh.draw(batch);
		
		for(PulseArrows proxy : coinPool)
			proxy.draw(batch);
		leftBarLow.draw(batch);
		leftBarHigh.draw(batch);
		
		for(FillBar fillBar : columns)
		{
			fillBar.drawBar(batch);
		}
		
		// The pause label, pig and card are drawn after the shadow, so they appear on top of it.
		drawShadow(batch);
		
		pauseBar.draw(batch);
		pigSprite.draw(batch);
		stage.draw(batch);

	}
	@Override
	public void dispose() {
	}
	@Override
	public void reset() {
		super.reset();
		fadeLevel = 0f;
		flashing = false;
		
		for(PulseArrows proxy : coinPool)
		{
			proxy.reset();
		}
		for(PulseArrows proxy : dropPool)
		{
			proxy.reset();
		}
		for(PulseArrows proxy : sparkPool)
		{
			proxy.reset();
		}
		for(PulseArrows proxy : puffPool)
		{
			proxy.reset();
		}
		
		pauseBar.setProgress(0f);
		stage.setVisible(false);
		// update(0) below sets drawn back to true if the round is already 11 or more.
		stage.drawn = false;

		update(0f);
		
	}

	/**
	 * Applies visibility only, separately from the drawn flag set in update.
	 */
	public void updateHighlight() {
		// The card is shown from round 11 on, the same threshold that update uses for drawn.
		stage.setVisible(game.crowdState.round >= 11); 
	}
	public void updateTimer() {
		// Shows the crowd timer until the next update, which sets the label from progress again.
		pauseBar.setProgress(game.crowdState.timer);
	}
	

		
}
