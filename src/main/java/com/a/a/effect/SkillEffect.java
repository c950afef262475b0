/*
 * Turns a button into a tappable bonus that appears after a delay, moves, and grants a reward when
 * clicked. init selects texture, colours and motion by type and rebuilds every field, so one
 * instance can be reused. update runs the delay, fade-in, movement, sine wobble, pulse and
 * shrink-out. onClick dispatches the reward for the type, and contains is the hit test. The effect
 * accepts hits only after the delay, while enabled and not decaying.
 */
package com.a.a.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.EffectManager;
import com.sellero.tycoon.GameUtil;

public class SkillEffect extends Button
{
	public int type; // selects textures, colors and click behaviour
	
	// main stats
	float x;
	float y;
	float delay;
	/**
	 * Starts at 0.8 of the base size, becomes the drawn width after the clamp in init, and sets
	 * the off-screen margins; drawSize is the drawn height.
	 */
	float size;
	float drawSize;
	/**
	 * Hit radius, half the size passed to init.
	 */
	float radius;
	float baseY;
	float fadeIn;
	float baseSize;
	com.badlogic.gdx.graphics.g2d.Sprite shadowTexture;
	
	float velocityY;
	float velocityX;
	
	// pulse effect
	float pulseMax = 1;
	/**
	 * pulseScale swings between these bounds and is drawn as the pulse alpha.
	 */
	float pulseMin = 0.5f;
	
	boolean decaying;
	
	float pulseSize;
	
	float pulseSpeed = 2.0f;
	float pulseScale;
	boolean pulseUp;
	boolean pulsing;
	
	com.badlogic.gdx.graphics.g2d.Sprite pulseTexture;
	
	Game game;
	
	float scale;
	
	boolean growing;
	boolean wobbling;
	/**
	 * Total horizontal travel, the input to the wobble sine.
	 */
	float distance;
	
	float period;
	
	float amplitude;
	
	float decayRate;
	
	com.badlogic.gdx.graphics.g2d.Sprite mainTexture;
	float[] colorFrames;
	
	float[] frames;
	
	EffectManager owner;
	
	public SkillEffect(Game g)
	{
		game = g;
		mainTexture = game.assets.skillSprite;
		shadowTexture = game.assets.skillShadowSprite;
		clickOnDown = true;
		
		pulseScale = pulseMin;
	}

	/**
	 * Disables clicks and starts the shrink-out, so update lowers scale until it reaches 0 and
	 * finishes.
	 */
	@Override
	public void reset() 
	{
		enabled = false;
		decaying = true;
	}

	@Override
	public void update(float delta) 
	{
		if(delay > 0)
		{
			delay -= delta;
			// Clicks become possible on the same update that the delay runs out.
			if(delay <= 0)
				enabled = true;
		}
		else
		{
			if(wobbling)
			{
				// y swings amplitude above and below baseY, half a cycle per period of travel;
				// e.g. distance of half the period gives sin(pi/2) = 1, the full amplitude above
				// baseY.
				float newAmp = (float) Math.sin((float) ((Math.PI * distance) / period));
				
				y = newAmp * amplitude + baseY;
			}
			
			if(decaying)
			{
				// decay, decrease scale
				scale -= decayRate * delta;
				if(scale <= 0)
				{
					scale = 0;
					finished = true;
				}
			}
			else 
			{
				if(growing)
				{
					// fade in to the max
					fadeIn += 2.0f * delta;
					if(fadeIn >= 1)
					{
						growing = false;
						fadeIn = 1;
					}
				}
				x += velocityX * delta;
				
				// The absolute value keeps the wobble advancing for leftward motion, since type 3
				// has a negative velocityX.
				distance += Math.abs(velocityX * delta);
				y += velocityY * delta;
				
				// check if off the screen
				if(y > (100+(size/2)))
					finished = true;
				
				// The effect finishes once its centre is half a size above y 100 or half a size
				// left of x 0.
				if(x < (0-(size/2)))
					finished = true;
			}
			
			// At pulseSpeed 2 each half swing between 0.5 and 1 takes 0.25 s.
			if(pulsing)
			{
				if(pulseUp)
				{
					pulseScale += pulseSpeed * delta;
					if(pulseScale >= pulseMax)
					{
						pulseScale = pulseMax;
						pulseUp = false;
					}
				}
				else
				{
					pulseScale -= pulseSpeed * delta;
					if(pulseScale <= pulseMin)
					{
						pulseScale = pulseMin;
						pulseUp = true;
					}
				}
			}
		}
	}

	@Override
	public void rescale(float old, float cur) 
	{
		// calculate new position
		x = ((x - (old / 2)) * (cur / old)) + (cur / 2);
	}

	public void init(int t, float s, float px, float py, float d, EffectManager ow)
	{
		// initialize
		owner = ow;
		type = t;
		x = px;
		y = py;
		delay = d;
		fadeIn = 0;
		// Every type stays locked except type 1, which clears it below.
		locked = true;
		wobbling = false;
		colorFrames = game.assets.defaultColor;
		
		velocityX = 0;
		distance = 0;
		
		pulseTexture = game.assets.pulseSprite;

		pressed = false;
		hovered = false;
		// With a positive delay the effect starts disabled, and update enables it.
		enabled = (d <= 0);
		finished = false;
		
		growing = true;
		
		baseSize = s;
		size = s * 0.8f;
		radius = s / 2;
		
		// Rise speed is baseSize plus a random share of it, e.g. baseSize 10 and a draw of 0.5
		// give 15 units per second.
		velocityY = (baseSize * 1.0f) + (game.random.nextFloat() * baseSize * 1.0f);
		
		pulsing = false;
		scale = 1;
		decayRate = 4.0f;
		decaying = false;
		
		frames = game.assets.defaultColor;
		if(type == 0)
		{
			mainTexture = game.assets.moneySprite;
			frames = game.assets.moneyColor;
		}
		else if(type == 1)
		{
			locked = false;
			mainTexture = game.assets.boosterSprite;
			frames = game.assets.boosterColor;
		}
		// pulsing, drifts sideways on a sine wave
		else if(type == 3)
		{
			// Type 3 has no vertical speed; its height comes only from the wobble around baseY.
			velocityY = 0;
			mainTexture = game.assets.coinSprite;
			frames = game.assets.coinColor;
			pulsing = true;
			pulseSize = 5 * baseSize;
			pulseUp = true;
			pulseScale = pulseMin;
			colorFrames = game.assets.coinColor;
			
			wobbling = true;

			// Higher average performance raises both speed and wobble, e.g. baseSize 10, level 0.5
			// and all draws 0.5 give 10 * (2 + 2 + 1 + 2) = 70 units per second leftward.
			float level = game.venueState.getAveragePerformance();
			
			velocityX = -baseSize * (2.0f + game.random.nextFloat() * 4.0f + (4 * level * game.random.nextFloat()) + (4 * level));
			
			float play = 0.2f + (2.0f * game.random.nextFloat());
			
			amplitude = play + (1 * level * game.random.nextFloat());
			amplitude *= baseSize;
			period = (5.0f + (20.0f * game.random.nextFloat())) * baseSize;	
		}
		// pulsing, rises
		else if(type == 2)
		{
			velocityY = baseSize;
			mainTexture = game.assets.doublerSprite;
			frames = game.assets.doublerColor;
			pulsing = true;
			pulseSize = 5 * baseSize;
			pulseUp = true;
			pulseScale = pulseMin;
			colorFrames = game.assets.doublerColor;
		}
		else if(type == 5)
		{
			mainTexture = game.assets.dollarSprite;
			frames = game.assets.dollarColor;
		}
		else if(type == 4)
		{
			mainTexture = game.assets.coinSprite;
			frames = game.assets.coinColor;
		}

		// If the height from aspectAdjust exceeds 0.8 of baseSize, the height is capped there and
		// the width is recomputed from it with widthForHeight.
		drawSize = GameUtil.aspectAdjust(mainTexture, size);
		if(drawSize > baseSize * 0.8f)
		{
			drawSize = baseSize * 0.8f;
			size = GameUtil.widthForHeight(mainTexture, drawSize);
		}
		
		// set baseY
		baseY = y;
	}
	
	@Override
	public void draw(SpriteBatch batch)
	{
		if(delay > 0)
			return;
		
		// set dims of shadow
		shadowTexture.setSize(baseSize, baseSize);
		// scale it, animation
		shadowTexture.setScale(scale, 1);
		shadowTexture.setOrigin(shadowTexture.getWidth() / 2, shadowTexture.getHeight() / 2);
		shadowTexture.setRotation(0);
		// The shadow is tinted with the type's colour set and the main sprite uses the default
		// colour, both at the fadeIn alpha.
		game.assets.drawSprite(shadowTexture, batch, x - shadowTexture.getOriginX(), y - shadowTexture.getOriginY(), fadeIn, frames, false);

		// set dims of image
		mainTexture.setSize(size, drawSize);
		// Only x is scaled, so the shrink-out narrows the sprite while its height stays.
		mainTexture.setScale(scale, 1);
		mainTexture.setOrigin(mainTexture.getWidth() / 2, mainTexture.getHeight() / 2);
		mainTexture.setRotation(0);
		game.assets.drawSprite(mainTexture, batch, x - mainTexture.getOriginX(), y - mainTexture.getOriginY(), fadeIn, game.assets.defaultColor, false);
		
		// A pressed or hovered state adds a second shadow pass at 60% or 50% of the fadeIn alpha.
		if(pressed)
			game.assets.drawSprite(shadowTexture, batch, x - shadowTexture.getOriginX(), y - shadowTexture.getOriginY(), 0.6f * fadeIn, game.assets.defaultColor, false);
		else if(hovered)
			game.assets.drawSprite(shadowTexture, batch, x - shadowTexture.getOriginX(), y - shadowTexture.getOriginY(), 0.5f * fadeIn, game.assets.defaultColor, false);
	}

	@Override
	public void onClick() 
	{
		// Marks the effect finished at once and starts decay; fadeIn is forced to 1 for any draws
		// that remain.
		finished = true;
		fadeIn = 1;
		decaying = true;
		// Each type grants a different reward; types 0, 4 and 5 also call countdownPerfect.
		if(type == 0)
		{
			game.effectsState.addParticle(23, x, y, baseSize, 0, 2);
			game.audioMixer.playBonusParticleCollect();
			game.venueState.collectMoney();
			game.effectsState.addLabel("" + game.venueState.payout, x, y, 3 * baseSize, 0.85f * baseSize, 5, game.assets.labelColor, delay, -1);
			game.effectsState.addSparkRing(x, y);
			game.venueState.countdownPerfect();
		}
		else if(type == 5)
		{
			game.effectsState.addParticle(23, x, y, baseSize, 0, 2);
			game.audioMixer.playBonusParticleCollect();
			game.effectsState.addSparkRing(x, y);
			int apple = game.venueState.rollMerchSales();
			game.bandState.addCash(apple, 4);
			game.effectsState.addIndicator(4, apple, x, y);
			game.effectsState.addSmallRing(x, y);
			game.audioMixer.play(57);
			game.venueState.countdownPerfect();
		}
		else if(type == 4)
		{
			game.effectsState.addParticle(23, x, y, baseSize, 0, 2);
			game.audioMixer.playBonusParticleCollect();
			int bb = game.venueState.rollBonusFans();
			game.bandState.addMembers(bb, false);
			game.effectsState.addSparkRing(x, y);
			game.effectsState.addEmitter(bb, x, y);
			game.venueState.countdownPerfect();
		}
		else if(type == 1)
		{
			game.effectsState.addParticle(24, x, y, baseSize, 0, 2);
			game.audioMixer.play(85);
			game.effectsState.addParticle(14, x, y, 10, 0, 2);
			for(int i = 0; i < 3; i++)
				game.effectsState.addParticle(16, x, y, 20, 0, 2);
			game.venueState.applyBooster();
		}
		else if(type == 2)
		{
			game.audioMixer.play(92);
			game.songLayer.submit();
		}
		else if(type == 3)
		{
			game.audioMixer.play(125);
			// calculate number of new band members
			int diff = game.random.range(1, 2);
			
			// figure out if 2x
			if(game.bandState.hasTrait(0))
				diff *= 2;
			
			if(owner != null)
			{
				owner.addParticle(23, x, y, baseSize * 3, 0, 2);
				owner.addSparkRing(x, y);
				owner.addEmitter(diff, x, y);
			}
			
			game.bandState.addMembers(diff, false);
		}
	}

	@Override
	public void drawOverlay(SpriteBatch batch) 
	{
		// The pulse is drawn only after the delay, with pulseScale as its alpha, so it swings
		// between half and full opacity.
		if(pulsing && delay <= 0)
		{
			// pulse from pulseMin to pulseMax
			pulseTexture.setScale(1, 1);
			pulseTexture.setSize(pulseSize, pulseSize);
			pulseTexture.setOrigin(pulseTexture.getWidth() / 2, pulseTexture.getHeight() / 2);
			game.assets.drawSprite(pulseTexture, batch, x - pulseTexture.getOriginX(), y - pulseTexture.getOriginY(), pulseScale, colorFrames, false);
		}
	}
	
	/**
	 * A hit needs the delay over, the effect enabled and not decaying, and the point within radius
	 * of the centre.
	 */
	@Override
	public boolean contains(float curX, float curY)
	{
		// return whether the point is inside the radius
		return ((delay <= 0) && enabled && !decaying) && (GameUtil.distance(curX, curY, x, y) <= radius);
	}
}
