/*
 * Holds one rival band member's combat state: six base stats, matching temporary bonuses and their
 * turn counters, stun and injury counters, morale and a display status. The stat getters add the
 * current bonus to each base value. adjustMorale keeps morale within 0 and maxMorale, and
 * resetStats clears only the stun and injury counters.
 */
package com.alremex;

public class RivalMember 
{
	public int index;
	public String name;
	
	public int vocals;
	public int guitar;
	
	/**
	 * This is the upper clamp in adjustMorale; the constructor also starts morale at 1000, so a
	 * new member begins at the maximum.
	 */
	public int maxMorale = 1000;
	
	public int drums;
	public int bass;
	public int showmanship;
	public int songwriting;
	public int popularity;
	
	public int rating;

	public int stunTurns;
	public int injuryTurns;
	
	// The icon TourMemberRow shows: 0 healthy, 1 waiting, 2 poached, 3 retired, 4 refused.
	public int status;
	
	
	public int morale;
	
	public int vocalsBonusTurns;
	public int guitarBonusTurns;
	public int drumsBonusTurns;
	public int bassBonusTurns;
	public int showBonusTurns;
	public int songBonusTurns;
	
	// bonuses for stats
	public int vocalsBonus;
	public int guitarBonus;
	public int drumsBonus;
	public int bassBonus;
	public int showBonus;
	public int songBonus;
	
	
	/**
	 * The parameters map vox, axe, beat, pump, show and words onto vocals, guitar, drums, bass,
	 * showmanship and songwriting, and position onto index. popularity, rating and status are not
	 * set here and stay 0.
	 */
	public RivalMember(String nam, int vox, int axe, int beat, int pump, int show, int words, int position)
	{
		name = nam;
		index = position;
		vocals = vox;
		guitar = axe;
		drums = beat;
		bass = pump;
		
		showmanship = show;
		
		songwriting = words;
		
		stunTurns = 0;
		injuryTurns = 0;
		morale = 1000;
		
		vocalsBonusTurns = 0;
		guitarBonusTurns = 0;
		drumsBonusTurns = 0;
		bassBonusTurns = 0;
		showBonusTurns = 0;
		songBonusTurns = 0;
		
		vocalsBonus = 0;
		guitarBonus = 0;
		drumsBonus = 0;
		bassBonus = 0;
		showBonus = 0;
		songBonus = 0;
	}
	
	/**
	 * Adds the change first and then clamps. For example, 950 with +100 becomes 1000, and 30 with
	 * -50 becomes 0.
	 */
	public void adjustMorale(int moraleChange)
	{
		morale += moraleChange;
		
		if(morale < 0)
		{
			morale = 0;
		}
		
		if(morale > maxMorale)
		{
			morale = maxMorale;
		}
	}
	
	/**
	 * Depends only on injuryTurns; stunTurns has no effect here.
	 */
	public boolean isParalyzed() 
	{
		if(injuryTurns > 0)
		{
			return true;
		}
		
		return false;
	}
	
	// The two battle statuses the contract panel shows: U paralysed, V stunned (stats halved).
	public boolean hasStatusU()
	{
		return isParalyzed();
	}
	
	public boolean hasStatusV()
	{
		return isStunned();
	}
	
	public boolean isStunned()
	{
		if(stunTurns > 0)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Each getter returns the base stat plus its bonus and never reads the BonusTurns counters, so
	 * a bonus applies until something else resets it.
	 */
	public int getVocals()
	{
		return vocals + vocalsBonus;
	}

	public int getGuitar()
	{
		return guitar + guitarBonus;
	}

	public int getDrums()
	{
		return drums + drumsBonus;
	}

	public int getBass()
	{
		return bass + bassBonus;
	}

	public int getShowmanship()
	{
		return showmanship + showBonus;
	}

	public int getSongwriting()
	{
		return songwriting + songBonus;
	}
	
	/**
	 * Clears the stun and injury counters only; morale, bonuses and their turn counters keep their
	 * values.
	 */
	public void resetStats()
	{
		stunTurns = 0;
		injuryTurns = 0;
	}
}
