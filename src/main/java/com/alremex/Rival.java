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
	
	// What TourPanel tells of the rival it is doing (0: nothing, else a Strings.actionText index). Nothing in
	// the tree sets it yet.
	public int actionId;
	
	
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
