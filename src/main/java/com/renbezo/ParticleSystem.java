/*
 * Keeps the game's short-lived visual effects in three lists and drives them once per frame. The
 * add methods build particles and insert each at index 0, so the newest sits at the front and the
 * oldest at the end. Only the particles list is capped, by trimming its oldest entries through
 * makeRoomFor. update advances every list and drops finished entries, while draw renders the main
 * list and drawFront renders talk bubbles and then front particles over them. The GameThread
 * reference supplies the update period used to stagger particles created in bursts.
 */
package com.renbezo;

import android.graphics.Canvas;

import java.util.Vector;

public class ParticleSystem
{
	/**
	 * Main effect list, newest at index 0; it is the only list makeRoomFor trims, and draw renders
	 * it.
	 */
	Vector<Particle> particles;
	/**
	 * Overlay effects, with no size limit applied; drawFront paints them after the bubbles, so
	 * they appear on top.
	 */
	Vector<Particle> front_particles;
	/**
	 * Talk bubbles, with no size limit applied; drawFront paints them first, beneath
	 * front_particles.
	 */
	Vector<Particle> bubbles;
	/**
	 * Limit that makeRoomFor and addZ check against the main list only.
	 */
	private final int MAX_PARTICLES = 100;
	GameThread gameThread;
	
	// removes the oldest particles when there is no room for n more
	public void makeRoomFor(int n)
	{
		// Nothing is removed while there is room: with 90 particles and n = 5, 95 is below 100 and
		// the method returns at once.
		if (particles.size() + n >= MAX_PARTICLES)
		{
			// Walking from the last index removes the oldest entries first, because every add
			// inserts at index 0.
			for (int i=particles.size()-1; i>=0; i--)
			{
				particles.removeElementAt(i);
				// Trimming stops as soon as the size is at most 100, not when n slots are free:
				// with 99 particles and n = 5 one entry is removed, leaving 98.
				if (particles.size() <= MAX_PARTICLES)
				{
					return;
				}
			}	
		}
	}

	
	public ParticleSystem(GameThread gameThread)
	{
		this.gameThread = gameThread;
		particles = new Vector<Particle>();
		front_particles = new Vector<Particle>();
		bubbles = new Vector<Particle>();
	}
	
	/**
	 * With group set, one Particle2 carries the whole count n; otherwise n separate particles are
	 * created, each delayed one step of r_delay more than the last. With n = 0 and group unset,
	 * the loop adds nothing.
	 */
	public void addNote(int x, int y, int n, Artist target, boolean group)
	{
		if (group)
		{
			makeRoomFor(1);
			Particle particle = new Particle2(1, G.note, x + 3, y, 0, -2, 14, this, target, n);
			particles.add(0, particle);
		}
		else
		{
			makeRoomFor(n);
			// The update period is divided by 50 and by n, then truncated. If it were 1000, n = 4
			// would give 5, so the delays would be 0, 5, 10 and 15.
			int r_delay = (int) (gameThread.getUpdatePeriod()/50.d/n);
			for (int i=0; i<n; i++)
			{
				Particle particle = new Particle2(1, G.note, x + 3, y, 0, -2, 14, this, r_delay*i, target);
				particles.add(0, particle);
			}
		}
	}
	
	public void addSkillpoint(int x, int y, int n, Artist target, boolean group)
	{
		if (group)
		{
			makeRoomFor(1);
			Particle particle = new Particle2(0, G.skillpoint, x, y, 0, -3, 14, this, target, n);
			particles.add(0, particle);
		}
		else
		{
			makeRoomFor(n);
			int r_delay = (int) (gameThread.getUpdatePeriod()/50.d/n);
			for (int i=0; i<n; i++)
			{
				Particle particle = new Particle2(0, G.skillpoint, x, y, 0, -3, 14, this, r_delay*i, target);
				particles.add(0, particle);
			}
		}
	}
	
	public void addZ(int x, int y)
	{
		makeRoomFor(1);
		// After trimming, the list can still hold exactly 100 entries if it started above 101; in
		// that case no Z is added.
		if (particles.size() != MAX_PARTICLES)
		{
			Particle particle = new Particle(false, G.z, x, y, 0, -2, 14, this, 0);
			particles.add(0, particle); 
		}
	}
	
	public void addText(int x, int y, String text)
	{
		makeRoomFor(1);
		Particle particle = new TextParticle(text, x, y, this);
		particles.add(0, particle);
	}
	
	public void addHappiness(int x, int y, int n, Artist target, boolean group)
	{
		if (group)
		{
			makeRoomFor(1);
			Particle particle = new Particle2(2, G.happiness, x, y, 0, -2, 14, this, target, n);
			particles.add(0, particle);
		}
		else
		{
			makeRoomFor(n);
			int r_delay = (int) (gameThread.getUpdatePeriod()/50.d/n);
			for (int i=0; i<n; i++)
			{
				Particle particle = new Particle2(2, G.happiness, x, y, 0, -2, 14, this, r_delay*i, target);
				particles.add(0, particle);
			}
		}
	}
	
	public void addRecord(int x, int y, int n, Artist target, boolean group)
	{
		if (group)
		{
			makeRoomFor(1);
			Particle particle = new Particle2(1, G.recordpoint, x, y, 0, -2, 14, this, target, n);
			particles.add(0, particle);
		}
		else
		{
			makeRoomFor(n);
			int r_delay = (int) (gameThread.getUpdatePeriod()/50.d/n);
			for (int i=0; i<n; i++)
			{
				Particle particle = new Particle2(1, G.recordpoint, x, y, 0, -2, 14, this, r_delay*i, target);
				particles.add(0, particle);
			}
		}
	}
	
	/**
	 * Five puffs are placed at fixed offsets around (x, y), and each gets a different last
	 * argument: 0, 1, 2, 4 and 6.
	 */
	public void addSmokepuffs(int x, int y)
	{
		makeRoomFor(5);
		
		Particle particle = new SmokePuffParticle(x-10, y-10, this, 0);
		particles.add(0, particle);
		Particle particle2 = new SmokePuffParticle(x, y, this, 1);
		particles.add(0, particle2);
		Particle particle3 = new SmokePuffParticle(x+20, y-15, this, 2);
		particles.add(0, particle3);
		Particle particle4 = new SmokePuffParticle(x-15, y+20, this, 4);
		particles.add(0, particle4);
		Particle particle5 = new SmokePuffParticle(x+15, y+25, this, 6);
		particles.add(0, particle5);
		
	}
	
	public void addSingleSmokeGig(int x, int y)
	{
		makeRoomFor(1);
		Particle particle = new SmokePuffParticleGig(x, y, this, 0);
		particles.add(0, particle);
	}
	
	public void addSingleSmokeBus(int x, int y)
	{
		makeRoomFor(1);
		Particle particle = new SmokePuffParticleBus(x, y, this, 0);
		particles.add(0, particle);
	}
	
	public void addSingleFlameGig(int x, int y)
	{
		makeRoomFor(1);
		Particle particle = new FlameParticleGig(x, y, this, 0);
		particles.add(0, particle);
	}
	
	
	public void addSmallStars(int x, int y)
	{
		makeRoomFor(5);
		
		Particle particle = new SmallStarParticle(x-5, y-5, this, 0);
		particles.add(0, particle);
		Particle particle2 = new SmallStarParticle(x, y, this, 1);
		particles.add(0, particle2);
		Particle particle3 = new SmallStarParticle(x+15, y-10, this, 2);
		particles.add(0, particle3);
		Particle particle4 = new SmallStarParticle(x-10, y+15, this, 4);
		particles.add(0, particle4);
		Particle particle5 = new SmallStarParticle(x+10, y+20, this, 6);
		particles.add(0, particle5);
	}
	
	public void addBigStar(int x, int y)
	{
		makeRoomFor(1);
		
		Particle particle = new BigStarParticle(x, y, this);
		particles.add(0, particle);
	}
	
	public void addArrow(int x, int y, boolean progress)
	{
		makeRoomFor(1);
		
		Particle particle = new ArrowParticle(x, y, progress);
		particles.add(0, particle);			
	}
	
	public void addLightning(int x, int y)
	{
		makeRoomFor(1);
		
		Particle particle = new LightningParticle(x, y, this);
		particles.add(0, particle);
	}
	
	public void addCard(int x, int y, boolean loop)
	{
		makeRoomFor(1);
		
		Particle particle = new CardParticle(x, y, this, loop);
		particles.add(0, particle);
	}
	
	/**
	 * Bubbles go straight into their own list without makeRoomFor, so they never count toward the
	 * main limit.
	 */
	public void addTalkBubble(int x, int y, String line, boolean mirror, int timed_start, boolean group)
	{
		Particle particle = new TalkBubble(x, y, this, line, mirror, group, this.gameThread);
		bubbles.add(0, particle);
	}
	
	public void addTalkBubbleWithDelay(int x, int y, String line, boolean mirror, int input, int delay, boolean group)
	{
		Particle particle = new TalkBubble(x, y, this, line, mirror, delay, this.gameThread, group);
		bubbles.add(0, particle);
	}
	
	public void addTalkBubbleEnemy(int x, int y, String line, int delay)
	{
		Particle particle = new TalkBubbleEnemy(x, y, this, line, delay, this.gameThread);
		bubbles.add(0, particle);
	}

	
	public void update()
	{	
		// Each list is walked backwards so that removeElementAt(i) only shifts entries that have
		// already been visited. Each particle is updated before its readyToDestroy check, so it
		// gets a final update on the frame it finishes.
		for (int i=particles.size()-1; i>=0; i--)
		{
			particles.elementAt(i).update();
			if (particles.elementAt(i).readyToDestroy())
				particles.removeElementAt(i);
		}
		
		for (int i=front_particles.size()-1; i>=0; i--)
		{
			front_particles.elementAt(i).update();
			if (front_particles.elementAt(i).readyToDestroy())
				front_particles.removeElementAt(i);
		}
		
		for (int i=bubbles.size()-1; i>=0; i--)
		{
			bubbles.elementAt(i).update();
			if (bubbles.elementAt(i).readyToDestroy())
				bubbles.removeElementAt(i);
		}
		
	}
	
	public void draw(Canvas canvas)
	{	
		// Drawing from the last index down to 0 paints the oldest first, so the newest particle
		// ends up on top.
		for (int i=particles.size()-1; i>=0; i--)
			particles.elementAt(i).draw(canvas);		
	}
	
	public void drawFront(Canvas canvas)
	{	
		// Bubbles are drawn before front particles, so front particles cover them where they
		// overlap.
		for (int i=bubbles.size()-1; i>=0; i--)
			bubbles.elementAt(i).draw(canvas);		
		
		for (int i=front_particles.size()-1; i>=0; i--)
			front_particles.elementAt(i).draw(canvas);	
	}
	
	/**
	 * Empties all three lists at once, including bubbles and front particles, which are otherwise
	 * never trimmed.
	 */
	public void clear()
	{
		particles.clear();
		front_particles.clear();
		bubbles.clear();
	}
	
	public void addStartScreenParticles()
	{
		// Fifty notes are added with no makeRoomFor call, so the main list can grow past the limit
		// this way.
		for (int i=0; i<50; i++)
		{
			addNewBlackNote();
		}
	}
	
	public void addNewBlackNote()
	{
		// The x position comes from H.getRandomInt(-150, 150) and the start y is fixed at 320; no
		// trimming is done.
		Particle particle = new BlackNoteParticle(H.getRandomInt(-150, 150), 320, this);
		particles.add(0, particle);
	}
	
	public void addNewBattleNote()
	{
		Particle particle = new BattleNoteParticle(H.getRandomInt(0, 240), H.getRandomInt(125, 270), this);
		particles.add(0, particle);
	}
	
	public void addQuickbarSlotActivation(int x, int y)
	{
		Particle particle = new QuickbarSlotActivation(x, y, this);
		front_particles.add(0, particle);	
	}
	
	/**
	 * The slot activation is joined by five blue stars at offsets inside the slot, with last
	 * arguments 0, 2, 4, 6 and 8. All six go to the uncapped front list.
	 */
	public void addQuickbarSlotReload(int x, int y)
	{
		Particle particle = new QuickbarSlotActivation(x, y, this);
		front_particles.add(0, particle);
		Particle particle1 = new BlueStarParticle(x+20, y+22, this, 0);
		front_particles.add(0, particle1);
		Particle particle2 = new BlueStarParticle(x+6, y+22, this, 2);
		front_particles.add(0, particle2);
		Particle particle3 = new BlueStarParticle(x+13, y+14, this, 4);
		front_particles.add(0, particle3);
		Particle particle4 = new BlueStarParticle(x+6, y+6, this, 6);
		front_particles.add(0, particle4);
		Particle particle5 = new BlueStarParticle(x+20, y+6, this, 8);
		front_particles.add(0, particle5);
	}
	
	public void addHeartParticlesGig()
	{
		// Room is made for 10 particles while 20 hearts are added, each with a random position and
		// a random last argument from H.getRandomInt(0, 10).
		makeRoomFor(10);
		for (int i=0; i<20; i++)
		{
			Particle particle1 = new HeartParticle(H.getRandomInt(5, 235), H.getRandomInt(239, 282), this, H.getRandomInt(0, 10));
			particles.add(0, particle1);
		}
	}
	
	public void addBattleParticles()
	{
		for (int i=0; i<15; i++)
		{
				addNewBattleNote();
		}
	}
	
	public void addGigSmokes()
	{
		for (int i=0; i<15; i++)
		{
			// Each smoke goes through addSingleSmokeGig, so each one trims the main list on its
			// own.
			addSingleSmokeGig(H.getRandomInt(0, 240), H.getRandomInt(50, 225));
		}
	}
	
	public void addRepText(boolean plus)
	{
		Particle particle = new RepTextParticle(plus, this);
		front_particles.add(0, particle);
	}
	
	public void addBigTextParticle(String text, int x, int y)
	{
		Particle particle = new BigTextParticle(text, x, y, this);
		front_particles.add(0, particle);
	}
	
	public void addBattleTopic()
	{
		Particle particle = new BattleTopicParticle(this);
		front_particles.add(0, particle);
	}

}
