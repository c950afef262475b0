/*
 * Shows one band member as a tappable on-screen figure. It sizes and places the member's sprite,
 * shadow and a small gauge bar, runs a frame-based animation state machine, spawns particles from
 * the member's flags, and passes effect requests to an EffectManager. Layout runs only once place
 * has given a position and box and setType has given a member, and it reruns whenever either is
 * called again. update takes the elapsed time, moves state from the member's work state and
 * energy, refreshes gauges and icons, and advances frameIndex; updateFrame then picks the sprite
 * that draw renders.
 */
package com.a.a.widget;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.effect.TextPopup;

public class Unit extends Widget {
	public boolean active;
	public com.badlogic.gdx.graphics.g2d.Sprite frame;
	public BandMember member;
	public TextPopup popup;
	public boolean showShadow, inverted, hasSprites, injured;
	public float anchorX, anchorY, angle;
	public BarGauge gaugeMain, gaugeBack;
	public ImageWidget typeIcon;
	public ComposedWidget topBar;
	public int mode;
	/**
	 * state picks the animation: 2 is a strike that hands over to 3 after frame 7, 3 and 4 are
	 * repeating loops, 5 is the hurt loop used by stun and zero energy, and 1 is an eight-frame
	 * loop. sizeClass sets the length of the state 3 loop.
	 */
	int state, sizeClass, labelId, frameIndex;
	/**
	 * width2 and maxHeight are the box given to place. drawX, drawY, drawWidth and drawHeight are
	 * the sprite rectangle, and extentX and extentY are the member-scaled body extents that the
	 * hitbox, gauges and particles use.
	 */
	public float posX, posY, drawX, drawY, drawWidth, drawHeight, extentY, extentX, maxHeight, width2;
	float bodyWidth, bodyHeight;
	/**
	 * When set, the next time a state 1, 2 or 5 animation shows frame 0 or 1, the unit drops back
	 * to state 0.
	 */
	boolean animReset;
	Game game;
	/**
	 * stunTimer counts down in update and blocks setState while it is positive. cooldown paces the
	 * 0.1 s particle bursts, spawnTimer the 0.3 s hit effect, and flameTimer the 0.35 s pulse
	 * pair. drawAlpha is the parent alpha applied to the sprite and shadow.
	 */
	float shadowX, shadowY, shadowWidth, shadowHeight, frameTime, spawnTimer, cooldown, flameTimer, stunTimer, bodyX, bodyY, drawAlpha = 1.0f;
	ComposedWidget bottomBar;
	ImageWidget rankBar, glowBar;

	/**
	 * Set by place; layout is skipped until both this flag and member are set.
	 */
	boolean placed;
	// Set by the screens while the unit acts; effects tied to the unit keep running while it is set.
	public boolean attacking;
	// Half the hitbox width, the drawn height and the top of the figure, from the last layout.
	public float radius, size, headY;

	/**
	 * The gauge, icon and bar widgets are built only when sprites is true. flip and updateAngle
	 * use gaugeMain without checking, so they need a unit built with sprites.
	 */
	public Unit(Game g, boolean sprites) {
		game = g;
		active = true;
		frame = g.assets.blankSprite;
		showShadow = true;
		active = true;
		hasSprites = sprites;
		
		if (hasSprites) {
			gaugeMain = new BarGauge(g.assets.gaugeFill, g.assets.white, g.assets.black, g.assets.black, true, g);
			gaugeBack = new BarGauge(g.assets.gaugeBackFill, g.assets.white, g.assets.black, g.assets.black, true, g);
	
			typeIcon = new ImageWidget(g, g.assets.blankSprite, g.assets.white);
	
			topBar = new ComposedWidget(19, g);
			topBar.setColor(g.assets.panelColor);
	
			bottomBar = new ComposedWidget(19, g);
			bottomBar.setColor(g.assets.black);
	
			rankBar = new ImageWidget(g, g.assets.blankSprite, g.assets.white);
			rankBar.setRegion(g.assets.rankIcon0);
	
			glowBar = new ImageWidget(g, g.assets.glowSprite, g.assets.black);
			glowBar.setAlpha(0.6f);
		}
	}

	@Override public void needsRedraw() {}

	/**
	 * Derives every drawn rectangle from the anchor posX/posY, the place box and the member's
	 * scale and offset fields, then writes the hitbox into the inherited x, y, width and height
	 * that tapAt tests.
	 */
	private void updateLayout() {
		if (placed && member != null) {
	    // Size from width, preserving aspect ratio
		drawWidth = width2;
		// With width2 78 the height is 78 / 0.7878788 = 99. If maxHeight is 80, the height is
		// clamped to 80 and the width shrinks to about 63, so the ratio holds.
		drawHeight = drawWidth / 0.7878788f;
	    if (drawHeight > maxHeight) {
	      drawHeight = maxHeight;
	      drawWidth = drawHeight * 0.7878788f;
	    }
	    // Captured before member.scaleFactor is applied, so the gauge bar keeps the same size for every
	    // member scale.
	    final float baseH = drawHeight;

	    // Apply the member's scale
	    drawWidth *= member.scaleFactor;
	    drawHeight *= member.scaleFactor;

	    // Sprite position, shifted by the member's offsets
	    drawX = posX + member.posX * drawWidth;
	    drawY = posY + member.posY * drawHeight;
	    
	    // The shadow ellipse is member.posZ of the sprite width and is centred on the anchor
	    // point.
	    bodyWidth = drawWidth * member.posZ;
	    bodyHeight = GameUtil.heightForWidth(game.assets.shadowSprite, bodyWidth);
	    bodyX = posX - (bodyWidth / 2);
	    bodyY = posY - (bodyHeight / 2);
	    
	    anchorX = posX;
	    extentY = drawHeight * member.posW;
	    extentX = drawWidth * member.posZ;
	    anchorY = posY + extentY * 0.5f;
	    radius = extentX * 0.5f;
	    size = drawHeight;
	    headY = drawY + extentY;

  		// lay out gauges
  		if (hasSprites) {
	  		// With baseH 100 the bar is 10 thick and 40 wide, centred on anchorX, and starts 5
	  		// above the top of the body.
	  		final float thickness = baseH * 0.1f;
	  		final float barW = thickness * 4;
	  		final float yPos = baseH * 0.05f + (drawY + extentY);
	  		final float roundness = thickness * 0.5f;
			topBar.layout(anchorX - (barW / 2.0f), yPos, barW, thickness, GameUtil.screenWidth, 100, roundness);
			
	  		// set size for gauge children
			float gPad = thickness * 0.06f;
			float pad = thickness * 0.16f;
			// Two gauges are stacked in the bar with three gaps between and around them. If the
			// bar keeps a height of 10, gPad is 0.6 and each gauge is (10 - 1.8) / 2 = 4.1 high.
			float gaugeH = (topBar.height - (gPad * 3)) / 2;

			float inset = thickness * 0.1f;
			// strikeWidth is the square slot for the type icon: the bar height plus an inset on
			// each side, 12 for a 10-high bar. The gauges then get 40 - 12 - 0.6 - 1.6 + 1 = 26.8
			// of width.
			float strikeWidth = topBar.height + inset * 2;
			float gaugeOX = topBar.x + pad, gaugeY = topBar.y + gPad;
			float gaugeW = barW - strikeWidth - gPad - pad + inset;

	      	gaugeBack.layout(gaugeOX, gaugeY, gaugeW, gaugeH, GameUtil.screenWidth, 100, 0);
			// Inverted units use one main gauge that fills the bar. With thickness 10 it is 8 high
			// and 36 wide and starts 2 in, and bottomBar frames the bar by an inset on every side.
			if (inverted) {
				gPad = thickness * 0.1f;
				gaugeMain.setMargins(0.1f, 0);
				gaugeY = topBar.y + gPad;
				gaugeH = topBar.height - (gPad * 2);
				gaugeOX = topBar.x + (gPad * 2);
				gaugeW = barW - (gPad * 4);
				gaugeMain.layout(gaugeOX, gaugeY, gaugeW, gaugeH, GameUtil.screenWidth, 100, 0);

				bottomBar.layout(topBar.x - inset, topBar.y - inset,
					topBar.width + inset * 2, topBar.height + inset * 2, width, height, roundness * 2);
			} else {
				// Here the main gauge sits just above the back gauge. bottomBar is widened by only
				// one inset, so its right edge lines up with topBar's right edge.
				gaugeOX = topBar.x + pad;
				gaugeY = gaugeBack.getTop() + gPad;

		        gaugeMain.layout(gaugeOX, gaugeY, gaugeW, gaugeH, GameUtil.screenWidth, 100, 0);
		        bottomBar.layout(topBar.x - inset, topBar.y - inset,
		        	topBar.width + inset, topBar.height + inset * 2, width, height, roundness * 2);
			}
			
	  		float sz = strikeWidth;
			// The icon square overhangs topBar's right end by one inset and is centred on the bar
			// vertically.
			typeIcon.layout(topBar.getRight() - sz + inset, topBar.getCenterY() - sz / 2, sz, sz,
				width, height, 0);

	  		// The rank icon sits left of bottomBar, with a gap of gPad, on the icon's row. glowBar
	  		// is drawn over the type icon's rectangle.
	  		rankBar.layout(bottomBar.x - strikeWidth - gPad, typeIcon.y, strikeWidth, strikeWidth,
				width, height, 0);

			glowBar.layout(typeIcon.x, typeIcon.y, typeIcon.width, typeIcon.height, GameUtil.screenWidth, 100, 0);
		}
		
	    // Hitbox
	    width = extentX;
	    x = anchorX - (width / 2);
	    y = (bodyY + posY) / 2;
	    height = extentY;
			
		// The press and hover highlight is centred halfway up the body and is twice the body
		// extents.
		shadowX = anchorX;
	    shadowY = drawY + extentY / 2;
		shadowWidth = extentX * 2.0f;
		shadowHeight = extentY * 2.0f;
		}
	}
	
	/**
	 * Writes state directly because setState refuses every change while stunTimer is positive.
	 * Once the timer runs out, update moves the unit out of state 5 unless its energy is zero.
	 */
	public void stun(float time) {
		stunTimer = time;
		state = 5;
		frameIndex = 0;
		frameTime = 0;
	}

	/**
	 * x and y are the anchor that the sprite, shadow and hitbox are placed from. w is the
	 * preferred sprite width and h caps its height.
	 */
	public void place(float x, float y, float w, float h) {
		placed = true;
		posX = x; posY = y;
		width2 = w;
		maxHeight = h;
		updateLayout();
	}

	/**
	 * This method and the other accept methods forward to the EffectManager with this unit as the
	 * target, and they do nothing while no member is set.
	 */
	public void acceptTimed(float f, EffectManager effectManager) {
		if (member != null) effectManager.addSmokeRings(this, f);
	}

	public void setMode(int i) {
		mode = i;
	}

	public void acceptEvent(int id, boolean flip, int strength, EffectManager effectManager, boolean inCorrectPeriod) {
		if (member != null) effectManager.emitDust(id, strength, this, flip, inCorrectPeriod);
	}

	public void acceptVisit(EffectManager effectManager) {
		if (member != null) effectManager.addStarField(this);
	}

	/**
	 * sizeClass defaults to 6, a ten-frame state 3 loop. Member types 1, 11, 31 and 43 get 13
	 * frames, and types 2 and 10 get 31. A null member is stored, keeps class 6 and skips layout.
	 */
	public void setType(final BandMember p) {
		member = p;
		sizeClass = 6;
		if (member != null) {
			switch (member.memberType) {
			case 1: sizeClass = 8; break;
			case 2: sizeClass = 7; break;
			case 10: sizeClass = 7; break;
			case 11: sizeClass = 8; break;
			case 31: sizeClass = 8; break;
			case 43: sizeClass = 8; break;
			default: break;
			}
		}
		updateLayout();
	}

	public void setMember(final BandMember p) {
		setType(p);
	}

	/**
	 * Cancels any earlier popup first, then shifts the new one a quarter of the sprite width
	 * toward the horizontal centre of the screen. For a unit at x 100 on an 800-wide screen, it
	 * lands at 100 + drawWidth / 4 with leftB false.
	 */
	public void showLabel(String string, float f, EffectManager effectManager) {
		if (member != null) {
			releaseLabel();
			boolean leftB;
			float positionX = posX;
			final float positionY = posY + extentY * 0.65f - 15.000001f;
			if (posX < GameUtil.screenWidth / 2) {
				positionX += drawWidth * 0.25f; leftB = false;
			} else {
				positionX -= drawWidth * 0.25f; leftB = true;
			}
			popup = effectManager.addPopup(positionX, positionY, 15.000001f, string, leftB, true, true, f);
			// The id is kept so releaseLabel can cancel this popup.
			labelId = popup.id;
		}
	}

	public void acceptLabel(String string, EffectManager effectManager) {
		if (member != null) effectManager.showNameFor(string, this);
	}

	/**
	 * The gauge widgets are built only by the constructor, so this flag must not be turned on for
	 * a unit constructed without sprites.
	 */
	public void setHasSprites(boolean hasSprites2) {
		hasSprites = hasSprites2;
	}

	public void acceptFlag(boolean flag, EffectManager effectManager) {
		if (member != null) effectManager.addQuickFlash(this);
	}

	public void acceptPair(boolean first, boolean second, EffectManager effectManager) {
		if (member != null) effectManager.addTrailFor(this, first, second);
	}

	@Override public boolean pointerMoved(float x, float y) { return false; }

	/**
	 * Handles hover only. A drag clears hovered. A tap on the hitbox sets hovered and reports the
	 * event as handled. A tap elsewhere clears hovered without consuming the event.
	 */
	@Override public boolean touchUp(float x, float y, boolean moved) {
		boolean clearPending = false;
		if (moved) {
			hovered = false;
		} else if (tapAt(x, y)) {
			if (!hovered) {
				hovered = true;
			}
			clearPending = true;
		} else if (hovered) {
			hovered = false;
		}
		return clearPending;
	}

	/**
	 * Switches to the inverted look that updateAngle drives. It does not redo layout, so the
	 * single-gauge geometry appears only after the next place or setType.
	 */
	public void flip() {
		inverted = true;
        gaugeMain.setBarColor(game.assets.gaugeColor);
        gaugeMain.setBackColor(game.assets.gaugeColor);
        gaugeMain.setBarRegion(game.assets.gaugeFillInverted);
	}

	@Override public void setParentAlpha(float alpha) {
		drawAlpha = alpha;
	}

	public void acceptScale(float f, EffectManager effectManager) {
		if (member != null) effectManager.addScaleBurst(this, f);
	}

	public void drawBody(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		if (member != null) {
			game.assets.shadowSprite.setSize(bodyWidth , bodyHeight);
			game.assets.drawSprite(game.assets.shadowSprite, batch, bodyX, bodyY, drawAlpha * 0.50f, game.assets.white, false);
		}
	}

	@Override public boolean mouseDown(float x, float y) {
		return false;
	}

	/**
	 * Each accepted change restarts the new animation at frame 0 with animReset cleared.
	 */
	public void setState(int n) {
		if (stunTimer > 0) return;
		if (member == null) return;
		// Asking for the current state again is ignored. A strike (2) is the exception: it may
		// restart once it has reached frame 4, so setState(2) at frame 5 restarts it, while at
		// frame 2 it does nothing.
		if (state == n && (n != 2 || frameIndex < 4)) return;
		if (state == 5 && n == 2) return;

		state = n;
		animReset = false;
		frameIndex = 0;
		frameTime = 0;
		// update(0) advances no frame but may call setState itself, so the requested state can be
		// replaced at once. For a sprite unit that is not inverted, asking for 3 while
		// member.workState is 1 ends in state 4.
		update(0);
	}

	public void acceptAlt(int id, boolean flip, int strength, EffectManager effectManager, boolean inCorrectPeriod) {
		if (member != null) effectManager.emitEmbers(id, strength, this, flip, inCorrectPeriod);
	}

	public void acceptOther(EffectManager effectManager) {
		if (member != null) effectManager.addLevelUpBurst(this);
	}

	public void beginStrike() {
		if (member != null) setState(2);
	}

	/**
	 * Only the inverted gauge uses this. angle moves toward member.recordingProgress by easeStep
	 * of the remaining gap times delta, and it is clamped so it never passes the target.
	 */
	public void updateAngle(float delta) {
		if (member == null) return;
		
		if (inverted) {
			if (angle < member.recordingProgress) {
				angle += GameUtil.easeStep(member.recordingProgress - angle) * delta;
				if (angle > member.recordingProgress) angle = member.recordingProgress;
			} else if (angle > member.recordingProgress) {
				angle -= GameUtil.easeStep(angle - member.recordingProgress) * delta;
				if (angle < member.recordingProgress) angle = member.recordingProgress;
			}
			gaugeMain.setValue(angle);
			// tourSlot 0 greys out both the bar and its back.
			if (member.tourSlot == 0) {
				gaugeMain.setBarColor(game.assets.disabledColor);
				gaugeMain.setBackColor(game.assets.disabledColor);
			} else {
				gaugeMain.setBackColor(game.assets.gaugeColor);
				// With the maximum of 1000 that update sets, a value of 500 or below (half the
				// gauge) turns the bar to the warning colour.
				if (angle <= 500) {
					gaugeMain.setBarColor(game.assets.warningColor);
				} else {
					gaugeMain.setBarColor(game.assets.gaugeColor);
				}
			}
		}
	}

	public void acceptAlt2(int id, boolean flip, int strength, EffectManager effectManager, boolean inCorrectPeriod) {
		if (member != null) effectManager.emitSmoke(id, strength, this, flip, inCorrectPeriod);
	}

	public void acceptCheck(EffectManager effectManager) {
		if (member != null) effectManager.showAccidentText(this);
	}

	public void drawOverlay(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		drawGauges(batch);
	}

	public void drawSprite(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		draw(batch);
	}

	public void drawGauges(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Gauges are drawn only for members with work state 0 or 1. The frames go first, so the
		// gauges sit on top of them.
		if (member != null && hasSprites && member.getWorkState() < 2) {
			if (inverted && game.controller.phase != 0) {
				int slot = member.tourSlot;
			}

			bottomBar.draw(batch);
			topBar.draw(batch);

			gaugeMain.draw(batch);
			// Inverted units show only the main gauge. The rank icon appears only while an album
			// is in progress on screen 5.
			if (!inverted) {
				gaugeBack.draw(batch);
				typeIcon.draw(batch);
				glowBar.draw(batch);
				if (game.songState.albumInProgress && game.screenId == 5) {
					rankBar.draw(batch);
				}
			}
		}
	}

	/**
	 * Inverted units ignore taps during controller phases 1, 3 and 4. The hit test uses the hitbox
	 * from updateLayout, with inclusive edges.
	 */
	@Override public boolean tapAt(float x, float y) {
		boolean clearPending = false;
		if (member != null) {
			if (inverted) {
				if (game.controller.phase == 4
					|| game.controller.phase == 3
					|| game.controller.phase == 1) return clearPending;
				int phase = game.controller.phase;
			}

			if ((x >= this.x && x <= this.x + width) &&
				(y >= this.y && y <= this.y + height)) {
				clearPending = true;
			}
		}
		return clearPending;
	}

	public void update(float delta) {
		if (member == null) return;
		// Members with a work state above 1 are frozen here: no effects, no gauge refresh and no
		// animation.
		if (member.workState > 1) return;
	
		if (mode == 1) {
			// Highlighted or enlightened members emit a particle every 0.1 s, and about one in
			// five is flipped.
			if (member.isHighlighted || member.isEnlightened) {
				cooldown -= delta;
				if (cooldown <= 0) {
					cooldown = 0.1f;
				    boolean flip = false;
				    if (game.random.nextInt(0, 99) < 20) flip = true;

					// Particles are placed within the body: sideways around posX scaled by 0.4 of
					// extentX, and upward from 0.2 of extentY scaled by 0.6 of extentY.
					float posX2 = posX + game.random.nextSignedFloat() * extentX * 0.4f;
					float posY2 = posY + extentY * 0.2f + game.random.nextFloat() * extentY * 0.6f;

					game.effectsState.addParticle(19, posX2, posY2, drawHeight * 0.07f, 0, flip ? 1 : 0);
				}
			}

			// Members with addictionState above 1 get the hit effect every 0.3 s.
			if ((member.addictionState > 1)) {
				// need to decay
				spawnTimer -= delta;
				if (spawnTimer <= 0) {
					spawnTimer = 0.3f;

					game.effectsState.showHit(this);
				}
			}

			// need to draw flames
			if (member.isOnStage) {
				// This branch shares cooldown with the branch above and with the boost branch
				// below. Each branch that applies in a frame subtracts delta, so the shared 0.1 s
				// timer runs out sooner.
				cooldown -= delta;
				if (cooldown <= 0) {
					cooldown = 0.1f;
				    boolean flip = false;
				    if (game.random.nextInt(0, 99) < 20) flip = true;

				    if (member.isOnStage) {
			    		game.effectsState.addPulse(posX + game.random.nextSignedFloat() * extentX * 0.4f,
			    			posY + extentY * 0.2f + game.random.nextFloat() * extentY * 0.6f, 0, 17, flip ? 1 : 0);
				    }

				    if ((member.addictionState > 1)) {
				    	game.effectsState.addParticle(18, posX + game.random.nextSignedFloat() * extentX * 0.4f,
				    		posY + extentY * 0.2f + game.random.nextFloat() * extentY * 0.6f,
				    		drawHeight * 0.07f, 0, flip ? 1 : 0);
				    }
				}

				// While the member is on stage, two more pulses are added every 0.35 s,
				// independent of cooldown.
				flameTimer -= delta;
				if (flameTimer <= 0) {
					flameTimer = 0.35f;

		    		game.effectsState.addPulse(posX + game.random.nextSignedFloat() * extentX * 0.4f,
		    			posY + extentY * 0.2f + game.random.nextFloat() * extentY * 0.6f, 0, 18, 0);
		    		game.effectsState.addPulse(posX + game.random.nextSignedFloat() * extentX * 0.4f,
		    			posY + extentY * 0.2f + game.random.nextFloat() * extentY * 0.6f, 0, 19, 0);
				}
			}
		}

		if (hasSprites && !inverted) {
			// During a boost, members that are not shielded emit particles on the shared cooldown,
			// which drains at half speed in slow motion.
			if (game.boostState.active && !member.shielded) {
				if (game.speedState.slowMotion) cooldown -= delta / 2;
				else cooldown -= delta;
				if (cooldown <= 0) {
					cooldown = 0.1f;
				    boolean flip = false;
				    if (game.random.nextInt(0, 99) < 20) flip = true;

					game.effectsState.addParticle(18,
						posX + game.random.nextSignedFloat() * extentX * 0.4f,
						posY + extentY * 0.2f + game.random.nextFloat() * extentY * 0.6f,
						drawHeight * 0.07f, 0, flip ? 1 : 0);
				}
			}

			if (!(stunTimer > 0)) {
			    // Work state drives the loop: work state 1 selects state 4, and work state 0
			    // returns a unit from 4 to 3.
			    if (state == 4 && member.workState == 0) {
			    	setState(3);
			    } else if (state != 4 && member.workState == 1) {
			    	setState(4);
			    }
			}

			// While stunned, the timer only counts down. Afterwards, zero energy with work state 0
			// holds the hurt state 5, and positive energy moves a unit still in 5 back to 3.
			if (stunTimer > 0) {
				stunTimer -= delta;
			} else if ((member.getEnergy() <= 0.0F) && member.workState == 0) {
			    setState(5);
			} else if (state == 5) {
				setState(3);
			}

			injured = (member.getEnergy() <= 0.0F);
		}

		if (hasSprites) {
			rankBar.visible = true;
			// Rank values outside 0 to 2 leave the previous icon in place; the same holds for job
			// types outside 0 to 5 below.
			switch (member.rank) {
			case 0: rankBar.setRegion(game.assets.rankIcon0); break;
			case 1: rankBar.setRegion(game.assets.rankIcon1); break;
			case 2: rankBar.setRegion(game.assets.rankIcon2); break;
			}
			
	        // Both gauges use a 0 to 1000 scale. The main fill switches to the alternate region in
	        // work state 1.
	        gaugeMain.setMax(1000);
			if (!inverted) {
		        gaugeMain.setValue(member.displayedHappiness);
		        gaugeBack.setMax(1000);
		        gaugeBack.setValue(member.displayedEgo);

		        if (member.workState == 1) {
					gaugeMain.barRegion = game.assets.gaugeFillAlt;
		        } else {
					gaugeMain.barRegion = game.assets.gaugeFill;
		        }

				// The glow is forced on while anything blocks the member. Otherwise it shows only
				// when the charge (practiceProgress) is under 1000.
				if (member.distractionTicks > 0 || game.lockState.locked
					|| (member.jobType == 4 && !member.canTour())
					|| (member.jobType == 2 && !member.hasWorkingMember())
					|| (member.jobType == 1 && !member.canWork())) {
					glowBar.visible = true;
				} else {
					glowBar.visible = member.practiceProgress < 1000;
				}
			}

			switch (member.jobType) {
			case 0: typeIcon.setRegion(game.assets.typeIcon0); break;
			case 1: typeIcon.setRegion(game.assets.typeIcon1); break;
			case 2: typeIcon.setRegion(game.assets.typeIcon2); break;
			case 3: typeIcon.setRegion(game.assets.typeIcon3); break;
			case 4: typeIcon.setRegion(game.assets.typeIcon4); break;
			case 5: typeIcon.setRegion(game.assets.typeIcon5); break;
			}
		}

		if (state != 0) { //if member is not on idle state
			frameTime += delta;
			float idleTime = 0.05f;

			// Inverted units in tour slot 3 or 4 animate faster, at 0.0375 or 0.025 s per frame.
			if (inverted) {
				if (member.tourSlot == 3) {
					idleTime = 0.03750f;
				} else if (member.tourSlot == 4) {
					idleTime = 0.0250f;
				}
			}

			// Each update advances at most one frame and carries the remainder. At 0.05 s per
			// frame, a 0.12 s delta moves one frame and leaves 0.07 s for the next call.
			if (frameTime >= idleTime) {
				frameTime -= idleTime;
				++frameIndex;
				// State 3 runs frames 0 to 9, 0 to 12 or 0 to 30 depending on sizeClass, state 4
				// runs 0 to 27, and states 1 and 5 run 0 to 7. A strike ends after frame 7 by
				// switching to state 3.
				if (state == 3) {
					if (sizeClass == 6) {
						if (frameIndex > 9) frameIndex = 0;
					} else if (sizeClass == 8) {
						if (frameIndex > 12) frameIndex = 0;
					} else if (sizeClass == 7) {
						if (frameIndex > 30) frameIndex = 0;
					}
				} else if (state == 4) {
					if (frameIndex > 27) frameIndex = 0;
				} else if (state == 2) {
					if (frameIndex > 7) {
						frameIndex = 0;
						setState(3);
					}
				} else if (state == 5) {
					if (frameIndex > 7) frameIndex = 0;
				} else if (state == 1) {
					if (frameIndex > 7) frameIndex = 0;
				}
				// Runs after the counter is wrapped, so the sprite always matches the new
				// frameIndex.
				updateFrame();
			}
		}
	}

	public void acceptAlt3(int id, boolean flip, int strength, EffectManager effectManager, boolean inCorrectPeriod) {
		if (member != null) effectManager.emitStars(id, strength, this, flip, inCorrectPeriod);
	}

	public void acceptEnd(EffectManager effectManager) {
		if (member != null) effectManager.addMagicOrbs(this);
	}

	/**
	 * Skips units that are inactive or have no member, and members with a work state above 1 once
	 * their workTimer has run out.
	 */
	@Override public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		if (!active) return;
		if (member == null) return;

		// skip rendering
		if (member.workState > 1) {
			if (member.workTimer <= 0) return;
		}
		if (frame == null) return;
	    
	    if (showShadow) drawBody(batch);
	    
	    // The highlight is drawn at 0.5 alpha while pressed and at 0.35 while only hovered,
	    // between the shadow and the figure.
	    if (pressed) {
			game.assets.highlightSprite.setSize(shadowWidth, shadowHeight);
			game.assets.highlightSprite.setScale(1.0f);
			game.assets.highlightSprite.setOrigin(game.assets.highlightSprite.getWidth() / 2.0f, game.assets.highlightSprite.getHeight() / 2.0f);

	        game.assets.drawSprite(game.assets.highlightSprite, batch, shadowX - game.assets.highlightSprite.getOriginX(), shadowY - game.assets.highlightSprite.getOriginY(), 0.5f, game.assets.white, false);
		} else if (hovered) {
			game.assets.highlightSprite.setSize(shadowWidth, shadowHeight);
			game.assets.highlightSprite.setScale(1.0f);
			game.assets.highlightSprite.setOrigin(game.assets.highlightSprite.getWidth() / 2.0f, game.assets.highlightSprite.getHeight() / 2.0f);

	        game.assets.drawSprite(game.assets.highlightSprite, batch, shadowX - game.assets.highlightSprite.getOriginX(), shadowY - game.assets.highlightSprite.getOriginY(), 0.35f, game.assets.white, false);
		}

	    frame.setSize(drawWidth, drawHeight);
		game.assets.drawSprite(frame, batch, drawX, drawY, drawAlpha, game.assets.white, false);

		// darkened overlay
	    if (inverted && (member.tourSlot == 0 || member.tourSlot == 5)) {
			game.assets.drawSprite(frame, batch, drawX, drawY, 0.75f * drawAlpha, game.assets.black, false);
	    }
	}

	/**
	 * Starts a press when the point is on the hitbox and reports it as handled. onTouch later
	 * fires trigger only if pressed is still set.
	 */
	@Override public boolean mouseUp(float x, float y) {
		boolean clearPending = true;
		if (tapAt(x, y)) {
			pressed = true;
		} else clearPending = false;

		return clearPending;
	}

	public void acceptAlt4(int id, boolean flip, int strength, EffectManager effectManager, boolean inCorrectPeriod) {
		if (member != null) effectManager.emitSparks(id, strength, this, flip, inCorrectPeriod);
	}

	/**
	 * Moving off the hitbox cancels a press. The event counts as handled when it lands on the unit
	 * or cancels a press.
	 */
	@Override public boolean hover(float x, float y) {
		boolean clearPending = true;
		if (!tapAt(x, y)) {
			if (pressed) pressed = false;
			else clearPending = false;
		}
		return clearPending;
	}

	/**
	 * Takes effect the next time a state 1, 2 or 5 animation shows frame 0 or 1.
	 */
	public void resetAnim() {
		animReset = true;
	}

	/**
	 * Completes a press: pressed must still be set and the point must be on the hitbox.
	 */
	@Override public boolean onTouch(float x, float y) {
		boolean clearPending = false;
		if (tapAt(x, y) && pressed) {
			pressed = false;
			trigger();
			clearPending = true;
		}
		return clearPending;
	}

	public void releaseLabel() {
		if (member != null && popup != null) {
			popup.cancel(labelId);
		}
	}
	
	/**
	 * Removes the name popup and shows the walk sprite until updateFrame next picks a frame.
	 */
	public void resetSprite() {
		if (member != null) {
			// remove the name tag
			releaseLabel();
			
			frame = member.animWalk;
		}
	}

	/**
	 * Inverted units always perform the job. Other units respond only when the member is idle, and
	 * open the song view instead when song selection is enabled.
	 */
	public void trigger() {
		if (member == null) {
		} else if (inverted) {
			member.performJob();
		} else if (member.isIdle()) {
		    if (game.saveManager.songSelectEnabled) {
		    	game.goToSong(member);
		    } else {
		    	member.performJob();
		    }
		}
	}

	/**
	 * For sizeClass 6 in state 3, frames 0 to 3 stand, 4 to 5 play, 6 to 7 sing, and 8 to 9 play
	 * again.
	 */
	public void updateFrame() {
		if (member == null) return;
		// pick the sprite for the current state and frame
		if (state == 0) {
			frame = member.animStand;
		} else if (state == 3) { // jumping
			if (sizeClass == 6) {
				if (frameIndex < 4) {
					frame = member.animStand;
				} else if (frameIndex < 6) {
					frame = member.animPlay;
				} else if (frameIndex < 8) {
					frame = member.animSing;
				} else {
					frame = member.animPlay;
				}
			} else if (sizeClass == 8) {
				if (frameIndex < 3) {
					frame = member.animStand;
				} else if (frameIndex < 6) {
					frame = member.animPlay;
				} else if (frameIndex < 9) {
					frame = member.animSing;
				} else {
					frame = member.animPlay;
				}
			} else if (sizeClass == 7) {
				// This is the 31-frame loop: 0 to 11 stand, 12 to 14 play, 15 to 26 sing, 27 to 30
				// play.
				if (frameIndex < 12) {
					frame = member.animStand;
				} else if (frameIndex < 15) {
					frame = member.animPlay;
				} else if (frameIndex < 27) {
					frame = member.animSing;
				} else {
					frame = member.animPlay;
				}
			}
		} else if (state == 4) { // spinning
			// Frames 0 to 7 walk, 8 to 11 bow, 12 to 23 pose, and 24 to 27 bow again.
			if (frameIndex < 8) {
				frame = member.animWalk;
			} else if (frameIndex < 12) {
				frame = member.animBow;
			} else if (frameIndex < 24) {
				frame = member.animPose;
			} else {
				frame = member.animBow;
			}
		} else if (state == 2) { // attacking
			switch (frameIndex) {
			case 0: case 1:
				frame = member.animStand;
				// Frames 0 and 1 are the only point where a pending resetAnim takes effect, so the
				// reset happens at the start of a loop rather than in the middle of a move.
				if (animReset) {
					frameTime = 0;
					setState(0);
					animReset = false;
				}
				break;
			case 2: case 3:
				frame = member.animAttack; break;
			case 4: case 5:
				frame = member.animSpecial; break;
			case 6: case 7:
				frame = member.animAttack; break;
			}
		} else if (state == 5) { // hit
			// The hurt loop keeps the hurt sprite except on frames 4 and 5, which show the death
			// sprite.
			switch (frameIndex) {
			case 0: case 1:
				frame = member.animHurt;
				if (animReset) {
					frameTime = 0;
					setState(0);
					animReset = false;
				}
				break;
			case 2: case 3:
				frame = member.animHurt; break;
			case 4: case 5:
				frame = member.animDeath; break;
			case 6: case 7:
				frame = member.animHurt; break;
			}
		} else if (state == 1) {
			switch (frameIndex) {
			case 0: case 1:
				frame = member.animStand;
				if (animReset) {
					frameTime = 0;
					setState(0);
					animReset = false;
				}
				break;
			case 2: case 3:
				frame = member.animAttack; break;
			case 4: case 5:
				frame = member.animSpecial; break;
			case 6: case 7:
				frame = member.animAttack; break;
			}
		}
	}

	public void onIdle() {
		if (member == null) return;
	}
}
