/*
 * Plays an animated scene in which a player sprite bobs up and down while moving right across the
 * view. Two layers of ground strips scroll left and wrap around behind it, and hands, sticks,
 * footer, shadow, gauge and mark are laid out relative to the player each frame. pointerMoved
 * sizes every piece from the view size, and reset reads those sizes, so it places things correctly
 * only after a resize has run. reset picks textures by season type, seeds particles, spreads out
 * the strips and parks the player off the left edge. update scrolls, bobs and moves the player,
 * then relayouts. When the player passes 1.15 times sizeScale, update reloads the screen and
 * starts the tour.
 */
package com.a.a.ui;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.a.a.effect.SkillEffect;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Unit;
import com.a.a.widget.WidgetGroup;

public class RunnerScreen extends FadingScreen {

	/**
	 * Direction of the bob: true while bobPhase climbs toward 1, false while it falls toward -1.
	 */
	boolean rising;
	float hitHeight;
	float width;
	float shadowOffset;
	float shadowSpread;
	float secondStripWidth;
	float firstStripWidth;
	int level;

	float spawnTimer;
	float baseY;
	float bobAmplitude;
	/**
	 * Oscillates between -1 and 1; it drives the player's vertical offset and the shadow height.
	 */
	float bobPhase;

	final float farStripSpeed = -150;
	final float nearStripSpeed = -70;

	/**
	 * Player speed as a fraction of GameUtil.sizeScale per second; setLevel sets it.
	 */
	float scrollFactor = 0.5f;
	final float initialScale = 0.5f;
	final float minScale = 0.25f;

	final float cloudSpeed = -660;

	float pieceOffsetA = 0.3f;
	float pieceOffsetB = 0.863f;
	float bobSpeed = 4;
	
	/**
	 * Fractions of the player's width and height at which the gauge is placed.
	 */
	float anchorX = 0.66f;
	float anchorY = 0.1f;

	Unit gauge;

	public WidgetGroup background;

	ImageWidget footer;
	ImageWidget player;

	ImageWidget handLeft;
	ImageWidget handRight;

	ImageWidget stickLeft;
	ImageWidget stickRight;
	ImageWidget shadow;
	ImageWidget ground;

	/**
	 * frontStrips and backBand are in creation order, matching stripHeights and backHeights by
	 * index. activeStrips and backStrips hold the same widgets in a mixed order, used for drawing
	 * and scrolling.
	 */
	Array<ImageWidget> frontStrips;
	Array<ImageWidget> activeStrips;
	Array<ImageWidget> backStrips;
	Array<ImageWidget> backBand;
	
	float[] stripHeights;
	float[] backHeights;
	ImageWidget mark;

	public RunnerScreen(Game game) {
		super();
		this.game = game;
		effects = new EffectManager(game);

		fadeSpeed = 1;

		gauge = new Unit(game, false);
		gauge.setHasSprites(false);

		enabled2 = true;
		dismissable = false;

		background = new WidgetGroup(game);
		overlayListeners.add(background);

		footer = new ImageWidget(game, game.assets.panelTexture, game.assets.panelTint);

		player = new ImageWidget(game, game.assets.playerTexture, game.assets.defaultTint);

		handLeft = new ImageWidget(game, game.assets.handTexture, game.assets.defaultTint);
		handRight = new ImageWidget(game, game.assets.handTexture, game.assets.defaultTint);

		shadow = new ImageWidget(game, game.assets.panelTexture, game.assets.panelTint);
		shadow.setAlpha(0.35f);

		stickLeft = new ImageWidget(game, game.assets.stickTexture, game.assets.defaultTint);
		stickRight = new ImageWidget(game, game.assets.stickTexture, game.assets.defaultTint);

		ground = new ImageWidget(game, game.assets.groundTexture, game.assets.defaultTint);

		frontStrips = new Array<ImageWidget>();
		activeStrips = new Array<ImageWidget>();
		backStrips = new Array<ImageWidget>();
		backBand = new Array<ImageWidget>();

		stripHeights = new float[10];
		stripHeights[0] = 1f;
		stripHeights[1] = 0.6f;
		stripHeights[2] = 0.7f;
		stripHeights[3] = 0.8f;
		stripHeights[4] = 0.65f;
		stripHeights[5] = 1f;
		stripHeights[6] = 0.8f;
		stripHeights[7] = 0.6f;
		stripHeights[8] = 1f;
		stripHeights[9] = 0.75f;

		for (int i = 0; i < 10; i++) {
			frontStrips.add(new ImageWidget(game, game.assets.frontStripTexture, game.assets.defaultTint));
		}
		// The draw order differs from index order, so strips of different heights overlap
		// unevenly.
		activeStrips.add(frontStrips.get(0));
		activeStrips.add(frontStrips.get(5));
		activeStrips.add(frontStrips.get(8));
		activeStrips.add(frontStrips.get(6));
		activeStrips.add(frontStrips.get(3));
		activeStrips.add(frontStrips.get(9));
		activeStrips.add(frontStrips.get(2));
		activeStrips.add(frontStrips.get(4));
		activeStrips.add(frontStrips.get(1));
		activeStrips.add(frontStrips.get(7));

		backHeights = new float[20];
		for (int i = 0; i < 20; i++) {
			ImageWidget b = new ImageWidget(game, game.assets.backStripTexture, game.assets.defaultTint);
			backBand.add(b);
			// Heights fall with index: i = 0 gives 1.0, and i = 19 gives 0.5 + 0.05 * 0.5 = 0.525.
			backHeights[i] = 0.5f + ( (1f - (i / 20f)) * 0.5f);
			if (backStrips.size == 0) {
				backStrips.add(b);
			} else {
				// insert at a scattered index so the scrolling order is mixed
				int ind = ( ( (i % 10) * (325) / ( (i % 4) + 1))) % backStrips.size;
				// The integer division runs before the modulo. For example, i = 5 with 5 strips
				// already present gives 5 * 325 / 2 = 812, and 812 % 5 = 2.
				backStrips.insert(ind, b);
			}
		}

		mark = new ImageWidget(game, game.assets.markTexture, game.assets.markTint);
		mark.setRotation(90);
		mark.setAlpha(0.1f);
	}

	private void setLevel(int level) {
		this.level = level;
		if (this.level > 10) {
			this.level = 10;
		}
		// This uses the clamped field: level 0 gives 0.5 and level 2 gives 1.0. The field is
		// held at 10, so this tops out at 3.0.
		scrollFactor = initialScale + ( (0.25f) * this.level);
	}

	@Override
	public void keyTyped(char c) {

	}

	/**
	 * Positions every attached piece from the player's current x and y. update calls it each frame
	 * and reset calls it once. The hands sit at baseY rather than player.y, so they stay level
	 * while the player bobs.
	 */
	private void dismissIfAllowed() {

		footer.x = player.x + (player.width / 2) - (footer.width / 2);
		footer.y = player.y;

		handLeft.setCenter(player.x + (player.width * pieceOffsetA), baseY);
		handRight.setCenter(player.x + (player.width * pieceOffsetB), baseY);

		stickLeft.x = handLeft.centerX;
		stickLeft.y = handLeft.centerY;

		stickRight.x = handRight.centerX;
		stickRight.y = handRight.centerY;

		gauge.place(player.x + (player.width * anchorX), player.y + (player.height * anchorY), width, hitHeight);

		// The shadow height swings from 0.06 to 0.10 of the player height as bobPhase goes from -1
		// to 1.
		shadow.height = shadowOffset + (shadowSpread * bobPhase);
		shadow.x = player.x + (player.width / 2) - (shadow.width / 2);
		shadow.y = handLeft.y;

		mark.x = player.x + player.width;
		mark.y = player.y + (player.height * 0.05f);

		// stereo pan follows the player's horizontal position
		float pan = 1.5f;
		// On the left half, pan runs from -1 at x = 0 up to 0 at the middle. Off-screen to the
		// left it can fall lower, so it is clamped at -1.5. For example, a center at a quarter of
		// sizeScale gives -0.5, then -0.375 after scaling.
		if (player.getCenterX() < GameUtil.sizeScale / 2) {
			pan = -(1 - (player.getCenterX() / (GameUtil.sizeScale / 2)));
			if (pan < -1.5) {
				pan = -1.5f;
			}
		} else {
			float ratio = ( (player.getCenterX() - GameUtil.sizeScale / 2) / (GameUtil.sizeScale / 2));
			// Past 1.5 times the half-width, pan keeps its starting value of 1.5. After scaling by
			// 0.75, the range is -1.125 to 1.125.
			if (!(ratio > 1.5f)) {
				pan = ratio;
			}
		}
		pan = pan * 0.75f;
		game.audioMixer.setPan(pan);

	}

	@Override
	public void update(float delta) {
		super.update(delta);
		background.update(delta);

		effects.updateBackLayer(delta);

		gauge.update(delta);

		// Both hands spin at the same constant rate; GameUtil.normalizeAngle keeps the angle
		// wrapped.
		handLeft.rotation = GameUtil.normalizeAngle(handLeft.rotation + (cloudSpeed * delta));
		handRight.rotation = GameUtil.normalizeAngle(handRight.rotation + (cloudSpeed * delta));

		for (ImageWidget t : frontStrips) {
			t.centerX += farStripSpeed * delta;
			// Once a strip's center is half a width past the left edge, it jumps right by the view
			// width plus one strip width and re-enters from the right.
			if (t.centerX < -firstStripWidth / 2) {
				t.centerX += (GameUtil.sizeScale) + firstStripWidth;

			}
		}

		for (ImageWidget t : backStrips) {
			t.centerX += nearStripSpeed * delta;
			if (t.centerX < -secondStripWidth / 2) {
				t.centerX += (GameUtil.sizeScale) + secondStripWidth;
			}
		}

		// At bobSpeed 4, going from -1 to 1 takes 0.5 s, so a full bob lasts 1 s.
		if (rising) {
			bobPhase += bobSpeed * delta;
			if (bobPhase >= 1) {
				bobPhase = 1;
				rising = false;
			}
		} else {
			bobPhase -= bobSpeed * delta;
			if (bobPhase <= -1) {
				bobPhase = -1;
				rising = true;
			}
		}

		player.y = baseY + (bobPhase * (bobAmplitude));
		// At level 0 the player covers one sizeScale every 2 s. Starting at -0.4 times sizeScale
		// minus its width, it reaches the exit test at 1.15 times sizeScale after a little over
		// 3.1 s.
		player.x += (scrollFactor * GameUtil.sizeScale * delta);

		dismissIfAllowed();

	    // The coin trail is emitted only while x is below sizeScale, and that includes the
	    // off-screen start. Resetting the timer to zero makes the interval at least 0.1 s.
	    if(player.x < GameUtil.sizeScale){
	      spawnTimer += delta;
	      if(spawnTimer >= 0.1f){
	        spawnTimer = 0;
	        effects.addCoinTrail(player.x - (player.width * 0.02f), player.y + (player.height * 0.0f));
	      }
	    }
	    
		// If screenId is 20, nothing happens here, and the player keeps moving right with the test
		// repeating each frame.
		if (player.x > GameUtil.sizeScale * 1.15f) {
			if (game.screenId != 20) {
				this.load();
				game.venueState.startTour();
				effects.resetAll();
			}
		}

	}

	/**
	 * The player is fitted within 10w by 0.4h, and every other size is derived from its resulting
	 * width and height.
	 */
	@Override
	public void pointerMoved(float w, float h) {
		player.setMaxSize(w * 10f, h * 0.4f);
		baseY = (h * 0.5f) - (player.height / 2);
		bobAmplitude = player.height * 0.05f;
		hitHeight = player.height * 0.9f;
		width = player.width;

		mark.width = player.height * 0.6f;
		// The mark is six times as tall as it is wide. Its offset is its bottom center, and the
		// constructor rotates it 90 degrees around that point.
		mark.height = mark.width * 6;
		mark.setOffset(mark.width / 2, mark.height);

		shadow.width = player.width;
		shadowOffset = player.height * 0.08f;
		shadowSpread = player.height * 0.02f;

		float sm = player.height * 0.3f;
		float sp = player.width * 0.025f;

		stickLeft.width = sp;
		stickLeft.height = sm;

		stickRight.width = sp;
		stickRight.height = sm;

		stickLeft.setOffset(stickLeft.width / 2, 0);
		stickRight.setOffset(stickRight.width / 2, 0);

		footer.width = player.width * 0.88f;
		footer.height = player.height * 0.83f;

		float t = player.height * 0.4f;
		handLeft.width = t;
		handLeft.height = t;

		handRight.width = t;
		handRight.height = t;

		ground.setLayout(0, 0, w, h, w, h, 0);
		float fs = h * 0.31f;
		for (int i = 0; i < frontStrips.size; i++) {
			// Front strip heights are capped at stripHeights[i] times 0.31h. Only strip 0's width
			// is kept as the wrap distance.
			frontStrips.get(i).setMaxSize(w, (stripHeights[i] * fs));
		}
		firstStripWidth = frontStrips.get(0).width;

		float bs = h * 0.2f;
		for (int i = 0; i < backBand.size; i++) {
			backBand.get(i).setMaxSize(w, (backHeights[i] * bs));

		}
		secondStripWidth = backBand.get(0).width;

	}

	@Override
	public void keyDown(int keycode) {

	}

	@Override
	public void keyUp(int keycode) {

	}

	@Override
	public void touchDragged(int pointer, float x, float y) {

	}

	/**
	 * Draws back to front: ground, back band, back effects, mark, shadow, player parts, gauge,
	 * player, mid effects, front strips, then front effects. The locals w and h hold the batch's
	 * blend factors.
	 */
	@Override
	public void drawChildren(SpriteBatch batch) {
		int w = batch.getBlendSrcFunc();
		int h = batch.getBlendDstFunc();

		ground.draw(batch);

		for (ImageWidget b : backBand) {
			b.draw(batch);
		}
		effects.renderBackLayer(batch);

		// additive blending for the mark
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		mark.draw(batch);
		// restore the previous blend function
		batch.setBlendFunction(w, h);

		// Everything after the mark uses the restored blend function, not the additive one.
		shadow.draw(batch);

		footer.draw(batch);
		stickLeft.draw(batch);
		stickRight.draw(batch);
		handRight.draw(batch);
		handLeft.draw(batch);

		gauge.draw(batch);
		player.draw(batch);

		effects.renderMidLayer(batch);

		for (ImageWidget t : activeStrips) {
			t.draw(batch);
		}

		effects.renderFrontLayer(batch);
	}

	/**
	 * Each click raises the level by one, up to 10, adding 0.25 sizeScale per second to the scroll
	 * speed. reset sets the level back to 0.
	 */
	@Override
	public void mouseDown(float x, float y) {
		setLevel(level + 1);
	}

	@Override
	public void dispose() {

	}

	@Override
	public void drawForeground(SpriteBatch batch) {
		// The background group holds the skill lines that reset adds, so they draw over everything
		// else.
		background.draw(batch);
	}

	@Override
	public void reset() {
		super.reset();

		setLevel(0);

		int phase = game.gameState.getSeasonType();

		// Types 2 and 1 use the standard strip and ground textures, and any other type uses the
		// alt set. Type 2 also halves the ground alpha, and the mark is hidden only for type 1.
		if (phase == 2) {
			for (ImageWidget w : backStrips) {
				w.setRegion(game.assets.backStripTexture);
				w.setTint(game.assets.defaultTint);
			}
			for (ImageWidget w : frontStrips) {
				w.setRegion(game.assets.frontStripTexture);
				w.setTint(game.assets.defaultTint);
			}

			ground.setAlpha(0.5f);
			ground.setRegion(game.assets.groundTexture);

			if (game.gameState.isAprilOrSeptember()) {
				// Each pass adds two particles, 150 in total, spread over 1.2 times the view
				// width.
				for (int i = 0; i < 75; i++) {
					effects.addParticle(6, GameUtil.sizeScale * game.random.nextFloat() * 1.2f, 100 * game.random.nextFloat(), 2.5f + (7.5000005f * game.random.nextFloat()), 0, 2);
					effects.addParticleFlagged(6, GameUtil.sizeScale * game.random.nextFloat() * 1.2f, 100 * game.random.nextFloat(), 2.5f + (7.5000005f * game.random.nextFloat()), 0, 0, true);
				}
			}

			mark.active = true;

		} else if (phase == 1) {
			for (ImageWidget w : backStrips) {
				w.setRegion(game.assets.backStripTexture);
				w.setTint(game.assets.defaultTint);
			}
			for (ImageWidget w : frontStrips) {
				w.setRegion(game.assets.frontStripTexture);
				w.setTint(game.assets.defaultTint);
			}

			ground.setAlpha(1);
			ground.setRegion(game.assets.groundTexture);

			mark.active = false;
		} else {

			for (ImageWidget w : backStrips) {
				w.setRegion(game.assets.backStripAltTexture);
				w.setTint(game.assets.defaultTint);
			}
			for (ImageWidget w : frontStrips) {
				w.setRegion(game.assets.frontStripAltTexture);
				w.setTint(game.assets.defaultTint);
			}

			ground.setRegion(game.assets.groundAltTexture);
			ground.setAlpha(1);

			if (game.gameState.isDecemberOrJanuary()) {
				for (int i = 0; i < 75; i++) {
					effects.addParticle(8, GameUtil.sizeScale * game.random.nextFloat() * 1.2f, 100 * game.random.nextFloat(), 1.5f + (3.5f * game.random.nextFloat()), 0, 2);
					effects.addParticleFlagged(8, GameUtil.sizeScale * game.random.nextFloat() * 1.2f, 100 * game.random.nextFloat(), 1.5f + (3.5f * game.random.nextFloat()), 0, 0, true);
				}
			}
			mark.active = true;



		}
		effects.showLabel(game.strings.getTitle(), 2, game.assets.sparkColor, 2.2f, 63);

		for (int i = 0; i < 20; i++) {
			// tt runs from 0 to 0.95, giving y from 17 to 43.6, size from 4.5 down to 2.125, and
			// horizontal speed from -150 to -74.
			float tt = ((i / 20f));
			float yy = 17 + (28 * tt);
			float sss = 4.5f - ( (100 * tt) * (0.025f));
			float yyy = -150 - ( -80 * tt);
			int dd = 0;
			// Particles placed below the hands' current y get layer flag 1, and the rest get 0.
			if (yy < handLeft.y) {
				dd = 1;
			}
			effects.addParticle(7, GameUtil.sizeScale * game.random.nextFloat() * 1.5f, yy, sss, 0, dd).setVelX(yyy);
		}

		spawnTimer = 0;
		player.x = -(GameUtil.sizeScale * 0.4f) - player.width;

		dismissIfAllowed();

		// For 10 strips, d is 1.05 * sizeScale / 9 ≈ 0.117 sizeScale. Centers run from d/2 to 9.5d
		// ≈ 1.11 sizeScale, so the row overfills the view and wraps seamlessly.
		float d = 1.05f * GameUtil.sizeScale / (frontStrips.size - 1);
		for (int i = 0; i < frontStrips.size; i++) {
			frontStrips.get(i).setCenter(i * d + (d / 2), frontStrips.get(i).height * 0.4f);
		}

		d = 1.05f * GameUtil.sizeScale / (backStrips.size - 1);
		for (int i = 0; i < backStrips.size; i++) {

			backStrips.get(i).setCenter( (d / 2) + (i * d), 0);
		}

		// backBand holds the same widgets as backStrips, so this loop sets their vertical center
		// by height. A height of 1.0 gives 62, and 0.525 gives 62 - 12.35 = 49.65.
		float bs = 62;
		for (int i = 0; i < backBand.size; i++) {
			backBand.get(i).centerY = bs - ( (1 - backHeights[i]) * 100 * 0.26f);

		}

		gauge.setType(game.bandState.members.get(game.random.nextInt(0, game.bandState.members.size - 1)));
		gauge.setState(5);
		gauge.attacking = false;

		background.resetAll();

		// Usually 0 to 2 lines per game.random, replaced by 3 when the chance(10) check passes.
		int skills = game.random.nextInt(0, 2);
		if (game.random.chance(10)) {
			skills = 3;
		}

		float t = 0;
		for (int i = 0; i < skills; i++) {
			// Each line's delay adds 0.15 to 0.5 s to the previous one, so the lines appear one
			// after another.
			t += 0.15f + (game.random.nextFloat() * 0.35f);

			SkillEffect line = game.effectPool.obtainBlink();
			line.init(3, 12.5f, GameUtil.sizeScale + 12.5f, 10 + (game.random.nextFloat() * 100 * 0.6f), t, effects);
			background.addChild(line);

		}
	}

	@Override
	public void load() {
		// Clearing the background removes the previous run's skill lines; update calls this before
		// starting the tour.
		super.load();
		background.removeAll();
	}

	@Override
	public boolean canExit() {
		return true;
	}

	@Override
	public void updateActors() {
		// Propagates the screen's fade value as the parent alpha of each listed widget.
		player.setParentAlpha(fade);
		ground.setParentAlpha(fade);

		handLeft.setParentAlpha(fade);
		handRight.setParentAlpha(fade);
		for (ImageWidget t : frontStrips) {
			t.setParentAlpha(fade);
		}
		for (ImageWidget t : backStrips) {
			t.setParentAlpha(fade);
		}

		footer.setParentAlpha(fade);
		mark.setParentAlpha(fade);
	}

}
