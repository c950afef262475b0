package com.alremex;

import com.sellero.tycoon.Game;

public abstract class Rival 
{
	public String rivalName;
	public int rivalId;
	public String requirementText;
	public int difficulty;
	public boolean unlocked;
	public boolean defeated;
	
	public int order;
	
	public RivalMember[] members;
	
	public int reward;
	public int rank;
	
	
	public abstract void createMembers();
	
	/**
	 * Requires createMembers to have run first, and memberId must be a valid index into members.
	 */
	public RivalMember getMember(int memberId)
	{
		return members[memberId];
	}
	
	public abstract boolean meetsRequirement(Game game);
	
	public abstract String getTaunt(Game game);
}
