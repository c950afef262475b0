/*
 * Keeps a free list of reusable effect objects for each effect class, so the game can recycle
 * instances instead of allocating new ones. Each obtain method takes the oldest released instance
 * from the front of its list, or builds a fresh one with the shared Game when the list is empty.
 * Each release overload appends an instance to the list for its parameter type, and releaseAny
 * picks the overload from the object's exact runtime class. An obtain method and its release
 * overload share one list, which is how an instance comes back to the game. Instances are handed
 * out exactly as they were released, with no reset done here.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;
import com.game.app.effect.Studio;
import com.a.a.effect.Beam;
import com.a.a.effect.Bubble;
import com.a.a.effect.Burst;
import com.a.a.effect.CoinFlight;
import com.a.a.effect.ComboBanner;
import com.a.a.effect.DamageNumber;
import com.a.a.effect.DelayedAction;
import com.a.a.effect.Debris;
import com.a.a.effect.Dust;
import com.a.a.effect.Effect;
import com.a.a.effect.Enemy;
import com.a.a.effect.FadingEffect;
import com.a.a.effect.FadingLabel;
import com.a.a.effect.FrameAnimation;
import com.a.a.effect.Flash;
import com.a.a.effect.Glow;
import com.a.a.effect.GaugeEffect;
import com.a.a.effect.Particle;
import com.a.a.effect.PulseIcon;
import com.a.a.effect.Pulsar;
import com.a.a.effect.Ring;
import com.a.a.effect.ScorePopup;
import com.a.a.effect.ScrollingSprite;
import com.a.a.effect.SkillEffect;
import com.a.a.effect.Spark;
import com.a.a.effect.Splash;
import com.a.a.effect.Sparkle;
import com.a.a.effect.SpinningSprite;
import com.a.a.effect.TextEffect;
import com.a.a.effect.TextPopup;
import com.a.a.effect.WobblingSprite;

/**
 * The lists have no size cap. Each grows by one on every release and shrinks by one on every
 * obtain that finds it non-empty, so it holds as many instances as were released and not yet
 * obtained again.
 */
public class ActionPools {
		/**
		Pools of reusable effect instances, one pool per effect class.
			Released effects are kept and handed out again by the obtain methods;
			a new instance is only created when the matching pool is empty.
		* */
		private Array delayPool = new Array();
		private Array translatePool = new Array();
		private Array zoomPool = new Array();
		private Array movePool = new Array();
		private Array resizePool = new Array();
		private Array repeatPool = new Array();
		private Array hidePool = new Array();
		private Array loopPool = new Array();
		private Array pausePool = new Array();
		private Array soundPool = new Array();
		private Array timelinePool = new Array();
		private Array sequencePool = new Array();
		private Array chainPool = new Array();
		private Array waitPool = new Array();
		private Array scalePool = new Array();
		private Array rotatePool = new Array();
		private Array alphaPool = new Array();
		private Array showPool = new Array();
		private Array parallelPool = new Array();
		private Array cyclePool = new Array();
		private Array shakePool = new Array();
		private Array bouncePool = new Array();
		private Array skewPool = new Array();
		private Array animatePool = new Array();
		private Array removePool = new Array();
		private Array tintPool = new Array();
		private Array resetPool = new Array();
		private Array blinkPool = new Array();
		private Array flipPool = new Array();
		private Array togglePool = new Array();
		private Array callbackPool = new Array();
		
		/**
		 * Passed to the constructor of every effect that an obtain method creates when its list is
		 * empty.
		 */
		Game engine;
		
		/**
		 * The engine is stored as given. A null here would be handed to each newly constructed
		 * effect.
		 */
		public ActionPools(Game e)
		{
			engine = e;
		}
		
		/**
		 * Trace: release(a) then release(b) on an empty flipPool gives [a, b]. The first
		 * obtainFlip returns a, leaving [b]. The second returns b, and a third call finds size 0
		 * and returns a new ComboBanner(engine).
		 */
		public ComboBanner obtainFlip()
		{
			if (flipPool.size == 0) {
				return new ComboBanner(engine);			
			} 
			// On an ordered Array, removeIndex(0) returns the element it removes and shifts the
			// rest down one slot. The next call therefore again finds the oldest remaining
			// instance at index 0. Taking from the front makes each list first-in, first-out.
			ComboBanner action = (ComboBanner) flipPool.get(0);
			action = (ComboBanner)flipPool.removeIndex(0);
			return action;
		}		
		
		public SkillEffect obtainBlink()
		{
			if (blinkPool.size == 0) {
				return new SkillEffect(engine);			
			} 
			// The cast cannot fail for instances added by release(SkillEffect), because that
			// overload only accepts SkillEffect or its subclasses.
			SkillEffect action = (SkillEffect) blinkPool.get(0);
			action = (SkillEffect)blinkPool.removeIndex(0);
			return action;
		}
		
		public Studio obtainReset()
		{
			if (resetPool.size == 0) {
				return new Studio(engine);			
			} 
			Studio action = (Studio) resetPool.get(0);
			action = (Studio) resetPool.removeIndex(0);
			return action;
		}
		
		public FadingEffect obtainWait()
		{
			if (waitPool.size == 0) {
				return new FadingEffect(engine);			
			} 
			FadingEffect action = (FadingEffect) waitPool.get(0);
			action = (FadingEffect)waitPool.removeIndex(0);
			return action;
		}
		
		public Splash obtainShow()
		{
			if (showPool.size == 0) {
				return new Splash(engine);			
			} 
			Splash action = (Splash) showPool.get(0);
			action = (Splash)showPool.removeIndex(0);
			return action;
		}
		
		public TextEffect obtainParallel()
		{
			if (parallelPool.size == 0) {
				return new TextEffect(engine);			
			} 
			TextEffect action = (TextEffect) parallelPool.get(0);
			action = (TextEffect)parallelPool.removeIndex(0);
			return action;
		}
		
		public Beam obtainShake()
		{
			if (shakePool.size == 0) {
				return new Beam(engine);			
			} 
			Beam action = (Beam) shakePool.get(0);
			action = (Beam)shakePool.removeIndex(0);
			return action;
		}		
		
		public CoinFlight obtainBounce()
		{
			if (bouncePool.size == 0) {
				return new CoinFlight(engine);			
			} 
			CoinFlight action = (CoinFlight) bouncePool.get(0);
			action = (CoinFlight)bouncePool.removeIndex(0);
			return action;
		}
		
		/**
		 * Enemy instances share this pattern with the visual effects. A recycled Enemy keeps
		 * whatever state it had when release(Enemy) was called, since nothing here changes it.
		 */
		public Enemy obtainCycle()
		{
			if (cyclePool.size == 0) {
				return new Enemy(engine);			
			} 
			Enemy action = (Enemy) cyclePool.get(0);
			action = (Enemy)cyclePool.removeIndex(0);
			return action;
		}
		
		/**
		 * this.tintPool is the same field as tintPool. It is filled only by release(GaugeEffect),
		 * so GaugeEffect instances released elsewhere come back through this method.
		 */
		public GaugeEffect obtainTint()
		{
			if (this.tintPool.size == 0) {
				return new GaugeEffect(engine);			
			} 
			GaugeEffect action = (GaugeEffect) tintPool.get(0);
			action = (GaugeEffect)tintPool.removeIndex(0);
			return action;
		}
		
		public ScrollingSprite obtainRemove()
		{
			if (removePool.size == 0) {
				return new ScrollingSprite(engine);			
			} 
			ScrollingSprite action = (ScrollingSprite) removePool.get(0);
			action = (ScrollingSprite)removePool.removeIndex(0);
			return action;
		}
		
		public DelayedAction obtainAnimate()
		{
			if (animatePool.size == 0) {
				return new DelayedAction(engine);			
			} 
			DelayedAction action = (DelayedAction) animatePool.get(0);
			action = (DelayedAction)animatePool.removeIndex(0);
			return action;
		}
		
		public Debris obtainSkew()
		{
			if (skewPool.size == 0) {
				return new Debris(engine);			
			} 
			Debris action = (Debris) skewPool.get(0);
			action = (Debris)skewPool.removeIndex(0);
			return action;
		}
		
		/**
		 * sequencePool holds Ring instances. Whether this returns a recycled or a new object
		 * depends only on whether release(Ring) has run more times than obtainSequence since
		 * construction.
		 */
		public Ring obtainSequence()
		{
			if (sequencePool.size == 0) {
				return new Ring(engine);			
			} 
			Ring action = (Ring) sequencePool.get(0);
			action = (Ring)sequencePool.removeIndex(0);
			return action;
		}
		
		public Flash obtainTimeline()
		{
			if (timelinePool.size == 0) {
				return new Flash(engine);			
			} 
			Flash action = (Flash) timelinePool.get(0);
			action = (Flash)timelinePool.removeIndex(0);
			return action;
		}

		public SpinningSprite obtainRotate()
		{
			if (rotatePool.size == 0) {
				return new SpinningSprite(engine);			
			} 
			SpinningSprite action = (SpinningSprite) rotatePool.get(0);
			action = (SpinningSprite)rotatePool.removeIndex(0);
			return action;
		}
		
		/**
		 * Same pattern as above, with the local declared before the size check. The early return
		 * skips it entirely when the list is empty.
		 */
		public FadingLabel obtainZoom()
		{
			FadingLabel action;
			if (zoomPool.size == 0) {
				return new FadingLabel(engine);			
			} 
			action = (FadingLabel) zoomPool.get(0);
			action = (FadingLabel)zoomPool.removeIndex(0);
			return action;
		}
		
		/**
		 * From here on the obtain methods write the recycle path in an explicit else branch. The
		 * result is the same as the early-return form above.
		 */
		public DamageNumber obtainMove()
		{
			DamageNumber action;
			if (movePool.size == 0) {
				return new DamageNumber(engine);			
			} else {
				action = (DamageNumber) movePool.get(0);
				action = (DamageNumber)movePool.removeIndex(0);
				return action;
			}
		}
		
		public FrameAnimation obtainSound()
		{
			FrameAnimation action;
			if (soundPool.size == 0) {
				return new FrameAnimation(engine);			
			} else {
				action = (FrameAnimation) soundPool.get(0);
				action = (FrameAnimation)soundPool.removeIndex(0);
				return action;
			}
		}
		
		public TextPopup obtainPause()
		{
			TextPopup action;
			if (pausePool.size == 0) {
				return new TextPopup(engine);			
			} else {
				action = (TextPopup) pausePool.get(0);
				action = (TextPopup)pausePool.removeIndex(0);
				return action;
			}
		}
		
		public Sparkle obtainLoop()
		{
			Sparkle action;
			if (loopPool.size == 0) {
				return new Sparkle(engine);			
			} else {
				action = (Sparkle) loopPool.get(0);
				action = (Sparkle)loopPool.removeIndex(0);
				return action;
			}
		}
		
		public PulseIcon obtainAlpha()
		{
			PulseIcon action;
			if (alphaPool.size == 0) {
				return new PulseIcon(engine);			
			} else {
				action = (PulseIcon) alphaPool.get(0);
				action = (PulseIcon)alphaPool.removeIndex(0);
				return action;
			}
		}
		
		public Particle obtainHide()
		{
			Particle action;
			if (hidePool.size == 0) {
				return new Particle(engine);			
			} else {
				action = (Particle) hidePool.get(0);
				action = (Particle)hidePool.removeIndex(0);
				return action;
			}
		}
		
		public Spark obtainRepeat()
		{
			Spark action;
			if (repeatPool.size == 0) {
				return new Spark(engine);			
			} else {
				action = (Spark) repeatPool.get(0);
				action = (Spark)repeatPool.removeIndex(0);
				return action;
			}
		}
		
		/**
		 * translatePool holds Dust. Because removal is from index 0, a pool of n instances costs a
		 * shift of n - 1 references on each obtain.
		 */
		public Dust obtainTranslate()
		{
			Dust action;
			if (translatePool.size == 0) {
				return new Dust(engine);			
			} else {
				action = (Dust) translatePool.get(0);
				action = (Dust)translatePool.removeIndex(0);
				return action;
			}
		}
		
		public WobblingSprite obtainResize()
		{
			WobblingSprite action;
			if (resizePool.size == 0) {
				return new WobblingSprite(engine);			
			} else {
				action = (WobblingSprite) resizePool.get(0);
				action = (WobblingSprite)resizePool.removeIndex(0);
				return action;
			}
		}
		
		public Glow obtainScale()
		{
			Glow action;
			if (scalePool.size == 0) {
				return new Glow(engine);			
			} else {
				action = (Glow) scalePool.get(0);
				action = (Glow)scalePool.removeIndex(0);
				return action;
			}
		}
		
		public ScorePopup obtainToggle()
		{
			ScorePopup action;
			if (togglePool.size == 0) {
				return new ScorePopup(engine);			
			} else {
				action = (ScorePopup) togglePool.get(0);
				action = (ScorePopup)togglePool.removeIndex(0);
				return action;
			}
		}
		
		public Pulsar obtainChain()
		{
			Pulsar action;
			if (chainPool.size == 0) {
				return new Pulsar(engine);			
			} else {
				action = (Pulsar) chainPool.get(0);
				action = (Pulsar)chainPool.removeIndex(0);
				return action;
			}
		}
		
		/**
		 * Release only appends and checks nothing. An instance released twice sits in the list
		 * twice, and two later obtain calls would both return that same object. The caller is
		 * expected to stop using an instance once it is released.
		 */
		public void release(FadingEffect effect)
		{ waitPool.add(effect);  }

		public void release(SkillEffect effect)
		{ blinkPool.add(effect);  }
		
		public void release(GaugeEffect effect)
		{ tintPool.add(effect);  }
		
		public void release(ScrollingSprite effect)
		{ removePool.add(effect);  }
		
		public void release(SpinningSprite effect)
		{ rotatePool.add(effect);  }
		
		public void release(FrameAnimation effect)
		{ soundPool.add(effect);  }
		
		public void release(WobblingSprite effect)
		{ resizePool.add(effect);  }
		
		public void release(DelayedAction effect)
		{ animatePool.add(effect);  }
		
		public void release(TextPopup effect)
		{ pausePool.add(effect);  }
		
		public void release(FadingLabel effect)
		{ zoomPool.add(effect); }
		
		public void release(Spark effect)
	    { repeatPool.add(effect);   }
		
		public void release(DamageNumber effect)
	    { movePool.add(effect);   }
		
		public void release(Glow effect)
	    { scalePool.add(effect);   }
		
		public void release(Dust effect)
	    { translatePool.add(effect);   }
		
		public void release(Ring effect)
	    { sequencePool.add(effect);   }
		
		/**
		 * Bubble instances go to delayPool, and Burst instances to callbackPool further down. No
		 * obtain method shown here reads either list.
		 */
		public void release(Bubble effect)
	    { delayPool.add(effect);   }
		
		public void release(PulseIcon effect)
	    { alphaPool.add(effect);   }
		
		public void release(TextEffect effect)
	    { parallelPool.add(effect);   }
		
		public void release(Sparkle effect)
	    { loopPool.add(effect);   }
		
		public void release(Enemy effect)
	    { cyclePool.add(effect);   }
		
		public void release(Pulsar effect)
	    { chainPool.add(effect);   }
		
		public void release(Particle effect)
	    { hidePool.add(effect);   }
		
		public void release(Splash effect)
	    { showPool.add(effect);   }
		
		public void release(Debris effect)
	    { skewPool.add(effect);   }
		
		public void release(CoinFlight effect)
	    { bouncePool.add(effect);   }
		
		public void release(Burst effect)
	    { callbackPool.add(effect);   }
		
		public void release(Flash effect)
	    { timelinePool.add(effect);   }
		
		public void release(Beam effect)
	    { shakePool.add(effect);   }
		
		public void release(ScorePopup effect)
	    { togglePool.add(effect);   }
		
		/**
		 * ComboBanner instances land in flipPool, which is the list obtainFlip draws from.
		 */
		public void release(ComboBanner effect)
        { flipPool.add(effect);   }
		
		public void release(Studio effect)
	    { resetPool.add(effect);   }
		
		/**
		 * Dispatches by exact runtime class, so a subclass of any listed effect matches no branch.
		 * An effect whose class matches nothing is left unpooled without any error. A null
		 * argument throws NullPointerException at the first getClass() call.
		 */
		public void releaseAny(Effect e)
		{
			// Comparing Class objects with == tests exact type, unlike instanceof. At most one
			// branch can match, so the order of the branches never changes which list receives the
			// effect.
			if ( e.getClass() == Bubble.class )
			{
				// The cast selects the typed release overload at compile time, and through it the
				// matching list. No release overload accepts a plain Effect.
				release((Bubble)e);
			} else if ( e.getClass() == FadingEffect.class )
			{
				release((FadingEffect)e);
			} else if ( e.getClass() == Burst.class )
			{
				// A Burst passed here goes to callbackPool, the same list that release(Burst)
				// fills.
				release((Burst)e);
			} else if ( e.getClass() == Splash.class )
			{
				release((Splash)e);
			} else if ( e.getClass() == Pulsar.class )
			{
				// Pulsar goes to chainPool, from which obtainChain later takes it.
				release((Pulsar)e);
			} else if ( e.getClass() == Beam.class )
			{ release((Beam)e); } else if ( e.getClass() == GaugeEffect.class )
			{release((GaugeEffect)e);} else if ( e.getClass() == Debris.class )
			{release((Debris)e);} else if ( e.getClass() == ScorePopup.class )
			{release((ScorePopup)e);} else if ( e.getClass() == Flash.class )
			{release((Flash)e);} else if ( e.getClass() == ScrollingSprite.class )
			{release((ScrollingSprite)e);} else if ( e.getClass() == ComboBanner.class )
			{release((ComboBanner)e);} else if ( e.getClass() == CoinFlight.class )
			{release((CoinFlight)e);} else if ( e.getClass() == PulseIcon.class )
			{release((PulseIcon)e);} else if ( e.getClass() == DelayedAction.class )
			{release((DelayedAction)e);} else if ( e.getClass() == Ring.class )
			{release((Ring)e);} else if ( e.getClass() == SpinningSprite.class )
			{	release((SpinningSprite)e);} else if ( e.getClass() == FadingLabel.class )
			{release((FadingLabel)e);} else if ( e.getClass() == Enemy.class )
			{release((Enemy)e);} else if ( e.getClass() == DamageNumber.class )
			{release((DamageNumber)e);} else if ( e.getClass() == TextEffect.class )
			{release((TextEffect)e);} else if ( e.getClass() == WobblingSprite.class )
			{release((WobblingSprite)e);} else if ( e.getClass() == TextPopup.class )
			{release((TextPopup)e);} else if ( e.getClass() == Spark.class )
			{release((Spark)e);} else if ( e.getClass() == Studio.class )
			{release((Studio)e); }else if ( e.getClass() == Particle.class )
			{release((Particle)e);} else if ( e.getClass() == FrameAnimation.class )
			{release((FrameAnimation)e);} else if ( e.getClass() == SkillEffect.class )
			{release((SkillEffect)e);} else if ( e.getClass() == Glow.class )
			{release((Glow)e);} else if ( e.getClass() == Sparkle.class )
			{release((Sparkle)e);} else if ( e.getClass() == Dust.class )
			{release((Dust)e);}	
		}
}
