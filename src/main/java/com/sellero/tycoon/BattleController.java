/*
 * Runs turn-based battles between the band and a rival, and tracks which of ten rival challenges
 * are unlocked or beaten. Five ContractPanel slots each pair one band member with one rival
 * member. tryStartChallenge leads to startBattle, which sets the turn budget and resets both
 * sides. beginTurn picks who acts first, and advanceTurnPhase steps through the player and enemy
 * halves before moving to the next filled slot. Player actions (useSkill and the support actions)
 * and performEnemyAction spend the shared morale/energy pool and turnsLeft, and set animation
 * flags that the battle screen reads. When isBattleFinished holds, resolveBattle pays out the win
 * or loss.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;
import com.game.event.BasicAttackWarningEvent;
import com.game.event.MessageEvent;
import com.game.event.SimpleMessageEvent;
import com.alremex.ArtistRival;
import com.alremex.AwardRival;
import com.alremex.ChartRival;
import com.alremex.FameRival;
import com.alremex.GenreRival;
import com.alremex.PlatinumRival;
import com.alremex.RecordLabelRival;
import com.alremex.ReputationRival;
import com.alremex.ReviewRival;
import com.alremex.Rival;
import com.alremex.RivalMember;
import com.alremex.SalesRival;

public class BattleController 
{
	/**
	 * Set by boostNextAttack and addNotesAndSkill unless the tour allows extra actions.
	 * onSecondDelayDone then advances the phase instead of reopening the player menu. beginTurn
	 * clears it.
	 */
	public boolean exitPending;
	
	/**
	 * Rival of the current battle. startBattle sets it, and so does tryStartChallenge before its
	 * warning. resolveBattle reads its members, reward and rivalId.
	 */
	public Rival opponent;
	/**
	 * Ten rivals in a fixed order. The constructor gives higher indexes a higher reward and rank.
	 */
	public Array challenges;
	// The rivals under the name the rival lists use (the same array).
	public Array<Rival> rivals;
	
	// Animation and effect flags, cleared at every turn phase
	public boolean idleAnim, idleEffect, tauntAnim, turnAnim, attackAnim, enemyAttackAnim, gainAnim, gainEffect, tauntEffect, turnEffect, enemyAttackEffect, attackEffect;
	/**
	 * Lets the style-change roll in performEnemyAction happen once per enemy turn. The repeat call
	 * after a style change therefore goes straight to the attack. beginTurn, startEnemyTurn,
	 * startBattle and selectNextSlotOrEnd reset it.
	 */
	public boolean actionBusy;
	
	/**
	 * Result of the last status taunt, stored by announceAttackResult and consumed by
	 * applyParalysis. True picks paralysis over confusion.
	 */
	public boolean paralyzing;
	/**
	 * True when the last taunt aimed at the rival rather than the band member.
	 */
	public boolean rivalTargeted;
	/**
	 * True when the last taunt landed, whichever side it hit.
	 */
	public boolean paralyzed;
	
	/**
	 * Five slots. getSong gives a slot's band member and getContract its rival member. A knockout
	 * nulls the matching side. Both names refer to the same array.
	 */
	public Array members, panels;
	/**
	 * Index into members of the pair now fighting. selectSlot sets it without bounds checks.
	 */
	public int activeSlot;
	/**
	 * Action budget for the whole battle. Most player actions subtract one. At zero or below,
	 * isBattleFinished ends the battle as out of time.
	 */
	public int turnsLeft;
	/**
	 * Set to 90 by a lost battle. While it is positive, canChallenge refuses every rival.
	 */
	public int challengeCooldown;

	/**
	 * 0 at the start of a round, 1 and 2 for the two halves. Reaching 3 hands over to
	 * selectNextSlotOrEnd.
	 */
	public int phase;
	// True when the band member acts before the rival in the current round
	boolean swapOrder;
	public boolean battleRunning;

	Game game;
	
	/**
	 * tryEscape grants its boost only while this is positive.
	 */
	public int escapeCharges;
	
	/**
	 * Shared battle pool paid for skills through skillMoraleCosts. Gains are capped at 999.
	 */
	public int morale;
	/**
	 * Shared battle pool paid for skills through skillCosts. Gains are capped at 999.
	 */
	public int energy;
	public int bonusPercent;
	
	/**
	 * One flag per skill index, in the same order as skillNames. The constructor unlocks only
	 * skill 0.
	 */
	public boolean[] skillUnlocked;

	public String[] skillNames = 
    	{
    		"Display of Power",
    		"Wall of Sound",
    		"Confusing Taunt",
    		"Ear Breaker",
    		"Paralyzing Taunt",
    		"Megadeath"
    	};

	public String[] skillDescriptions = 
    	{
    		"0-200 damage",
    		"100-400 damage",
    		"Abilities -50% for 3 turns",
    		"200-600 damage",
    		"Paralyzes enemy for 2 turns",
    		"666 damage + confuse chance"
    	};
    
    /**
     * Morale each skill index takes from the shared pool. useSkill refuses a skill when its cost
     * exceeds the pool.
     */
    public int[] skillMoraleCosts = {0,5,0,20,15,66};
    /**
     * Energy each skill index takes. For example, skill 5 needs 66 energy and 66 morale.
     */
    public int[] skillCosts = {0,5,10,20,0,66};
    // The skill arrays under the names the skill unlocks and the attack screen use (the same arrays).
    public String[] attackNames = skillNames, labels = skillNames, names = skillNames;
    public String[] descriptions = skillDescriptions;
    /**
     * Assigned in the constructor to the same array as skillUnlocked, so unlocking through any
     * name unlocks for all.
     */
    public boolean[] attackUnlocked, unlocked, available;

	/**
	 * Builds the five panels and the ten rivals, then sets reward and rank by index. Rank is later
	 * the number of hit rolls in each enemy attack, from 250 for index 0 to 700 for index 9.
	 */
	public BattleController(Game game)
	{
		skillUnlocked = new boolean[6];
		skillUnlocked[0] = true;
		attackUnlocked = unlocked = available = skillUnlocked;
		
		this.game = game;
		
		challengeCooldown = 0;
		
		members = new Array();
		for(int i = 0; i < 5; i++)
		{
			members.add(new ContractPanel(game, i));
		}
		panels = members;

        challenges = new Array();
        rivals = challenges;

    	challenges.add(new RecordLabelRival(game));
    	challenges.add(new FameRival(game));
    	challenges.add(new ArtistRival(game));
    	challenges.add(new PlatinumRival(game));
    	
    	challenges.add(new GenreRival(game));
    	challenges.add(new ReputationRival(game));
    	challenges.add(new ReviewRival(game));
    	challenges.add(new AwardRival(game));
    	challenges.add(new ChartRival(game));
    	challenges.add(new SalesRival(game));
    	
    	((Rival)challenges.get(9)).reward = 800;
    	((Rival)challenges.get(8)).reward = 700;
    	((Rival)challenges.get(7)).reward = 600;
    	((Rival)challenges.get(6)).reward = 500;
    	((Rival)challenges.get(5)).reward = 400;
    	((Rival)challenges.get(4)).reward = 300;
    	((Rival)challenges.get(3)).reward = 200;
    	((Rival)challenges.get(2)).reward = 150;
    	((Rival)challenges.get(1)).reward = 100;
    	((Rival)challenges.get(0)).reward = 50;
    	((Rival)challenges.get(9)).rank = 700;
    	((Rival)challenges.get(8)).rank = 650;
    	((Rival)challenges.get(7)).rank = 600;
    	((Rival)challenges.get(6)).rank = 550;
    	((Rival)challenges.get(5)).rank = 500;
    	((Rival)challenges.get(4)).rank = 450;
    	((Rival)challenges.get(3)).rank = 400;
    	((Rival)challenges.get(2)).rank = 350;
    	((Rival)challenges.get(1)).rank = 300;
    	((Rival)challenges.get(0)).rank = 250;

    	// Each of the ten rivals builds its members once here, after its reward and rank are in
    	// place.
    	for(int i = 0; i < 10; i++)
    	{
    		((Rival)challenges.get(i)).createMembers();
    	}
	}
    
    public void announceFight()
    {
    	// Starts with the first slot that holds a band member, so the first pair shown can fight.
    	selectFirstAvailable();
    	game.effectsState.showLabel("FIGHT!", 1, game.assets.colorRed, 0, 89);
    	game.battleScreen.beginFight();
    }
    
    /**
     * Changes the active member's stance only when it differs, so reselecting the current stance
     * costs nothing. A real change costs one turn and ends the battle if that was the last turn.
     */
    public void setStance(int i)
    {
    	BandMember member = getActiveMember();
    	if(member != null)
    	{
    		if(member.jobCount != i)
    		{
    			member.jobCount = i;
    			setTargetStyle(member, i);
    			turnsLeft--;
				game.battleScreen.refreshTurns();
				if(isBattleFinished())
				{
					requestTurnEnd();
				}
    		}
    	}
    }
    
    public void continueBattle()
    {
    	// Starts a new round with turn order chosen again.
    	beginTurn();
    }
    
    public void resumeBattle()
	{
		// Same as continueBattle: a fresh round through beginTurn.
		beginTurn();
	}
    
    public void playEnemyTurn()
    {
		performEnemyAction();
    }
    
    public void announcePrepare()
	{
		game.battleScreen.setupView(true, true);
		game.battleScreen.showFighters(getActiveMember(), getActiveRival(), true);
		game.effectsState.showLabel("PREPARE!", 1, game.assets.colorRed, 0, 86);
	}
    
    /**
     * Expects a band member in the active slot.
     */
    public int getStance()
	{
		BandMember member = getActiveMember();
		return member.jobCount;
	}
    
    /**
     * Unlocks each locked, unbeaten rival whose requirement the game now meets, and announces it.
     * The rival's taunt is sent by a medium picked from the calendar year.
     */
    public void triggerChallenges()
	{
    	for(int i = 0; i < challenges.size; i++)
    	{
    		Rival rival = ((Rival)challenges.get(i));
    		if(!rival.unlocked)
    		{
    			if(rival.defeated == false && rival.meetsRequirement(game))
    			{
    				if(!rival.unlocked)
    				{
	    				rival.unlocked = true;
	    				
	    				String str = "You have received ";
	    				int year = game.calendar.getYear();
	    				
	        			// Year bands: before 1977 a letter, 1977–1992 a fax, 1993–1999 a text
	        			// message, 2000–2009 an e-mail, later a chat message. For example, 1995
	        			// gives "a text message".
	        			if(year < 1977)
	            		{
	            			str += "a letter";
	            		}
	        			else if(year < 1993)
	            		{
	            			str += "a fax";	
	            		}
	        			else if(year < 2000)
	            		{
	            			str += "a text message";	
	            		}
	        			else if(year < 2010)
	            		{
	            			str += "an e-mail";	
	            		}
	        			else
	            		{
	            			str += "a chat message";	
	            		}
	        			
	        			// The taunt follows on its own paragraph, in quotes.
	        			str += " from " + rival.rivalName + ". " + "It says: \r\n\r\n\"" + rival.getTaunt(game) + "\"";
	    				
	    				game.popupLayer.show(new MessageEvent(str,"CHALLENGE" ));
    				}
    			}
    			else
    			{
    				rival.unlocked = false;
    			}
    		}
    	}
	}
    
    /**
     * The third argument is stored as paralyzed and, when true, means the taunt landed. The label
     * over the target then reads PARALYZED or CONFUSED, otherwise FAILED. The confuse argument
     * replaces the reply with a fixed line; the enemy uses it when the member has effect 9. The
     * taunt and reply swap sides with target, so the attacker taunts and the target answers.
     */
    public void announceAttackResult(boolean paralyze, boolean target, boolean fail, boolean confuse)
	{
		game.sound.play(84);
				
		paralyzing = paralyze;
		rivalTargeted = target;
		paralyzed = fail;
		
		if(paralyzed)
		{
			if(paralyze)
			{
				game.battleScreen.showStatusLabel(target, "PARALYZED");
			}
			else
			{
				game.battleScreen.showStatusLabel(target, "CONFUSED");
			}
		}
		else
		{
			game.battleScreen.showStatusLabel(target, "FAILED");
		}
		
		String taunt = game.strings.tauntLine();
		String str;
		
		if(confuse)
		{
			str = "I can't hear you!";
		}
		else if(fail)
		{
			str = game.strings.tauntSucceededLine();
		}
		else
		{
			str = game.strings.tauntFailedLine();
		}
		
		if(target)
		{
			game.battleScreen.showSpeech(taunt, true, 0);
			game.battleScreen.showSpeech(str, false, 1);
		}
		else
		{
			game.battleScreen.showSpeech(taunt, false, 0);
			game.battleScreen.showSpeech(str, true, 1);
		}
	}
    
    /**
     * Refuses during the loss cooldown, for null, and for beaten rivals. Otherwise it follows the
     * unlock flag.
     */
    public boolean canChallenge(Rival n)
	{
		if(challengeCooldown > 0)
		{
			return false;
		}
		
		if(n == null)
		{
			return false;
		}
		
		if(n.defeated == true)
		{
			return false;
		}
		
		return n.unlocked;
	}
    
    /**
     * Carries out the taunt recorded by announceAttackResult. A miss only plays a sound and
     * returns before refreshStatus. On the rival, paralysis sets injuryTurns to 2. Confusion sets
     * each of six stats' bonus to minus half the stat for 3 turns and stuns for 3. For example,
     * vocals 75 gives vocalsBonus -37 by integer division. An empty target slot returns early.
     */
    public void applyParalysis()
    {
    	if(!paralyzed)
    	{
    		game.sound.play(85);
    		return;
    	}
    	else
    	{
    		game.sound.play(81);
    		if(rivalTargeted)
	    	{
	    		RivalMember member = getActiveRival();
	    		
	    		if(member == null)
	    		{
	    			return;
	    		}
	    		
	    		if(paralyzing)
	        	{
	    			member.injuryTurns = 2;
	        	}
	    		else
	    		{
	    			member.vocalsBonus = -member.vocals/2;
	    			member.vocalsBonusTurns = 3;
	    			member.drumsBonus = -member.drums/2;
	    			member.drumsBonusTurns = 3;
	    			member.bassBonus = -member.bass/2;
	    			member.bassBonusTurns = 3;
	    			member.songBonus = -member.songwriting/2;
	    			member.songBonusTurns = 3;
	    			member.showBonus = -member.showmanship/2;
	    			member.showBonusTurns = 3;
	    			member.guitarBonus = -member.guitar/2;
	    			member.guitarBonusTurns = 3;
	    			member.stunTurns = 3;
	    		}
	    	}
	    	else
	    	{
	    		BandMember member = getActiveMember();

	    		if(member == null)
	    		{
	    			return;
	    		}
	    		
	    		// A landed taunt on the band member also wipes the next-attack boost, the shield
	    		// and any running boost.
	    		member.statusFlagS2 = false;
	    		member.shielded = false;
	    		member.boosted = false;
	    		member.boostTurns = 0;
	    		
	    		if(paralyzing)
	    		{
	    			member.paralyzedTurns = 2;
	    			member.paralyzed = true;
	    			member.recalculateStats();
	    		}
	    		else
	    		{
	    			member.confusedTurns = 3;
	    			member.confused = true;
	    			member.recalculateStats();
	    		}
	    		
	    		game.battleScreen.refreshMember();
	    	}	
    	}
    	
    	game.battleScreen.refreshStatus();
    }
    
    /**
     * Rolls 50 times per stat against a random value. Each roll the stat beats adds one point, and
     * at least one point is awarded. A stat of 55 lands on roughly half of the rolls. The statA
     * result goes to morale and the defense result to energy, both capped at 999. Costs one turn.
     */
    public void gainFans()
	{
		game.battleScreen.hideMenus();
		game.battleScreen.setDelay(2);
		
		gainAnim = true;
		gainEffect = true;
		
		BandMember member = getActiveMember();
		
		// Defense stat drives energy gain; statA drives morale gain.
		int fan = member.getDefenseStat();
		int fame = member.getStatA();
		
		game.arena.playGainAnimation();

		int fanDiff = 0;
		int fameDiff = 0;
		
		for(int i = 0; i < 50; i++)
		{
			if(fan > game.random.nextInt(0,110))
			{
				fanDiff++;
			}
			if(fame > game.random.nextInt(0,110))
			{
				fameDiff++;
			}
		}
		
		// A very low stat still yields one point.
		if(fameDiff < 1)
		{
			fameDiff = 1;
		}
		if(fanDiff < 1)
		{
			fanDiff = 1;
		}
		
		// The arc uses the final clamped amounts, so it matches what is added below.
		game.effectsState.addArc(1, fameDiff, fanDiff, game.battleScreen.getStatusPanel());
		
		morale += fameDiff;
		energy += fanDiff;
		
		if(morale > 999)
		{
			morale = 999;
		}
		if(energy > 999)
		{
			energy = 999;
		}

		if(game.battleScreen.getStatusPanel() != null)
		{
			game.battleScreen.getStatusPanel().acceptAlt4(fameDiff, true, 0, game.effectsState, false);	
		}
		if(game.battleScreen.getStatusPanel() != null)
		{
			game.battleScreen.getStatusPanel().acceptAlt2(fanDiff, true, 0, game.effectsState, false);	
		}
		
		turnsLeft--;
		game.battleScreen.refreshTurns();
	}
    
    /**
     * Refills only the active member's health, not the others. Costs one turn.
     */
    public void healMembers()
	{
		game.battleScreen.hideMenus();
		game.battleScreen.setDelay(1.5f);
		
    	game.settingsState.changed = true;

    	BandMember member = getActiveMember();
    	member.health = member.maxHealth;
    	
		if(game.battleScreen.getStatusPanel() != null)
		{
			game.battleScreen.getStatusPanel().acceptTimed(0f, game.effectsState);
		}
		game.battleScreen.showSpeech(game.strings.actionLine(),true,0);
		turnsLeft--;
		game.battleScreen.refreshTurns();
		game.battleScreen.refreshStatus();
	}
    
    /**
     * Lifts paralysis and confusion from every assigned member still standing. Their turn counters
     * stay as they are, but tickMemberStatus only counts down while a flag is set. Costs one turn.
     */
    public void removeTaunts()
	{
		game.battleScreen.hideMenus();
		game.battleScreen.setDelay(1.5f);

    	game.settingsState.changed = true;

		if(game.battleScreen.getStatusPanel() != null)
		{
			game.battleScreen.getStatusPanel().acceptTimed(0f, game.effectsState);
		}
		game.battleScreen.showSpeech(game.strings.actionLine(),true,0);
		
		BandMember member;
        for(ContractPanel n:(Iterable<ContractPanel>)members)
        {
        	member = n.getSong();
        	if(member != null && member.health > 0)
        	{
        		member.paralyzed = false;
        		member.confused = false;
        		member.recalculateStats();
        	}
        }

		turnsLeft--;
		game.battleScreen.refreshTurns();
		game.battleScreen.refreshStatus();
	}
    
    /**
     * Shields the active member. countHitRolls consumes the shield, making the next enemy attack
     * land zero hits. Costs one turn.
     */
    public void anesthetize()
	{
		game.battleScreen.hideMenus();
		game.battleScreen.setDelay(1.5f);
		
    	game.settingsState.changed = true;
    	
    	getActiveMember().shielded = true;

		game.battleScreen.showSpeech(game.strings.actionLine(),true,0);

		game.battleScreen.refreshStatus();
		
		turnsLeft--;
		game.battleScreen.refreshTurns();
		game.battleScreen.refreshStatus();
	}
    
    /**
     * Sets statusFlagS2. With it, the next taunt lands for sure and damage skills use their top
     * hit count. useSkill clears it afterwards. Costs no turn.
     */
    public void boostNextAttack()
	{
		game.settingsState.changed = true;
		getActiveMember().statusFlagS2 = true;
		game.battleScreen.showSpeech(game.strings.actionLine(),true,0);
		
		game.battleScreen.refreshStatus();
		game.battleScreen.finishAction();
		if(game.tour.extraActions)	
		{
		}
		else
		{
			// Without extra actions, the delay that follows ends the player's half instead of
			// reopening the menu.
			exitPending = true;	
		}
		game.battleScreen.continueAfterAction();
	}
    
    /**
     * Ends the battle early. resolveBattle then judges the result by whether any rival member is
     * still in a panel.
     */
    public void retreat()
	{
		requestTurnEnd();
	}
    
    /**
     * Adds 20 to both pools without spending a turn. For example, morale 990 becomes 999 after the
     * cap.
     */
    public void addNotesAndSkill()
	{
		game.settingsState.changed = true;
		
		morale += 20;
		energy += 20;
		
		if(morale > 999)
		{
			morale = 999;
		}
		if(energy > 999)
		{
			energy = 999;
		}
		
		game.battleScreen.refreshTurns();
		game.battleScreen.showSpeech(game.strings.actionLine(),true,0);
		
		game.battleScreen.refreshStatus();
		if(game.tour.extraActions)	
		{
		}
		else
		{
			exitPending = true;	
		}
		game.battleScreen.continueAfterAction();
	}
    
    /**
     * Opposed roll for the enemy's paralysis taunt. Each side adds a random 0–100 roll, plus 25
     * when its style is 3. The rival wins only if strictly higher, so ties go to the band member.
     */
    private boolean isEnemyStronger(RivalMember n, BandMember member)
	{
		return (member.jobCount == 3 ? 25 : 0) + member.getStatA() + game.random.nextInt(0,100)
					< (n.rating == 3 ? 25 : 0) + n.getVocals() + game.random.nextInt(0,100);
	}
    
    /**
     * Decides the player's taunts. Either side missing means failure. statusFlagS2 or statusFlagI
     * means success. Otherwise the member's statA roll must strictly beat the rival's vocals roll.
     * The cheat argument drops both style-3 bonuses; skill 5 passes it.
     */
    private boolean attackSucceeds(BandMember member, RivalMember n, boolean cheat)
	{
		if(member == null)
		{
			return false;
		}
		
		if(n == null)
		{
			return false;
		}
		
		if(member.statusFlagS2 || member.statusFlagI)
		{
			return true;
		}
		
		return n.getVocals() + game.random.nextInt(0,100) + (!cheat ? (n.rating == 3 ? 25 : 0) : 0) 
					< member.getStatA() + game.random.nextInt(0,100) + (!cheat ? (member.jobCount == 3 ? 25 : 0) : 0);
	}
    
    /**
     * Silent form of triggerChallenges: unlocks rivals whose requirement is met, without a
     * message, and never locks one.
     */
    public void refreshChallenges() 
    {
    	Rival rival;
    	
    	for(int i = 0; i < challenges.size; i++)
    	{
    		rival = ((Rival)challenges.get(i));
    		if(!rival.defeated && !rival.unlocked)
    		{
    			rival.unlocked = rival.meetsRequirement(game);
    		}
    	}
	}
    
    /**
     * True when every band member sits in some panel. An empty band counts as assigned.
     */
    public boolean allMembersAssigned()
	{
		boolean ok;
    	for(BandMember member:(Iterable<BandMember>)game.bandState.members)
    	{
    		 ok = false;
    		 for(ContractPanel n:(Iterable<ContractPanel>)members)
    		 {
    			 if(n.getSong() == member)
    			 {
    				 ok=true;
    				 break;
    			 }
    		 }
    		 
    		 if(!ok)
    		 {
    			 return false;
    		 }
    	}
    	
    	return true;
	}
    
    /**
     * Clears battle statuses on both sides, then judges the fight. The band wins when no panel
     * still holds a rival member. A win pays the rival's reward, beats the rival and may end the
     * game once all ten are beaten. A loss costs fans and mood and starts the challenge cooldown.
     * Members left at zero health are then set to state 7 with no energy.
     */
    public void resolveBattle()
	{
		battleRunning = false;
		game.resetCamera();
		
		BandMember member;
		RivalMember n;
        for(int i = 0; i < game.bandState.members.size; i++)
        {
        	member = game.bandState.members.get(i);
        	member.confused = false;
        	member.paralyzed = false;
        	member.statusFlagS2 = false;
        	member.shielded = false;
        	member.boosted = false;
        	member.recalculateStats();
        }

        for(int i = 0; i < opponent.members.length; i++)
        {
        	n = opponent.getMember(i);
        	// Rival members go back to full morale of 1000 and lose every timed effect, ready for
        	// a rematch.
        	n.morale = 1000;
        	n.stunTurns = 0;
    		n.injuryTurns = 0;
    		
    		n.vocalsBonusTurns = 0;
    		n.drumsBonusTurns = 0;
    		n.guitarBonusTurns = 0;
    		n.songBonusTurns = 0;
    		
    		n.bassBonusTurns = 0;
    		n.showBonusTurns = 0;
    		
    		n.vocalsBonus = 0;
    		n.drumsBonus = 0;
    		n.guitarBonus = 0;
    		n.songBonus = 0;
    		n.bassBonus = 0;
    		n.showBonus = 0;
        }
        
        boolean won = true;
        for(ContractPanel n2:(Iterable<ContractPanel>)members)
        {
        	if(n2.getContract() != null)
        	{
        		won = false;
        	}
        }
        
        boolean finished = false;
        
        if(won)	
        {
        	game.bandState.changeMood(3);

        	// Counted before this rival is marked beaten, so the skill popups below fire only on
        	// the win that reaches the count.
        	int before = countChallengesDone();

        	if(game.tour.tutorialActive)
	    	{
	    		game.tutorialState.step = 14;
	    		game.effectIcons.addSlot(15, null);
	        	game.setPendingBack(true);
	    	}

	    	game.sound.play(6);
	    	game.bandState.speak(game.strings.victoryNews());
	    	String song;
	    	
	    	// A rivalId of -1 unlocks no city, and the report sentence that would name it is
	    	// skipped.
	    	if(opponent.rivalId != -1)
	    	{
	    		song = game.bandState.cityNames[opponent.rivalId];
	    		game.bandState.cityAvailable[opponent.rivalId] = true;
	    	}
	    	else
	    	{
	    		song = "error";
	    	}
	    	
	    	int r = opponent.reward;

	    	// Each panel still holding a member adds 5% to the reward. For example, 400 with three
	    	// members left gives about 460, truncated to an int.
	    	float modifier = 1;
	    	
	        for(ContractPanel n2 : (Iterable<ContractPanel>)members)
	        {
	    		if(n2.getSong() != null)
	            {
	    	        modifier += 0.05f;
	            }
	        }
	        
	        r = (int)(r * modifier);

    		game.bandState.addDevelopmentPoints(1);
	    	game.bandState.addBattleRecord(1);
	        opponent.defeated = true;
        	game.bandState.lostLastBattle = false;

        	game.effectIcons.removeSlot(5, null);

        	game.bandState.wonLastBattle = true;
        	game.effectIcons.addSlot(6, null);
	        
	    	game.bandState.confidenceDays = 180;
	    	
	        String battleResult;
	        
	    	// Beating the last of the challenges skips the report and goes to the game-over screen
	    	// instead of the results.
	    	if(countChallengesDone() < challenges.size)
	    	{
	    		battleResult = "You won the battle! By showing your superiority, you've become more famous, gained some new fans and improved you band's mood. ";
	    		if(opponent.rivalId != -1)
				{
	    			battleResult += song + " has now been unlocked. ";
				}
	    		battleResult += "You've also earned a development point.";
	    		game.popupLayer.show(new SimpleMessageEvent(battleResult, "BATTLE REPORT"));
	    	}
	    	else
	    	{
	    		finished = true;
	    	}
	    	
	    	game.bandState.addFans(r);
	    	game.bandState.addFame(r);
	    	
	    	int after = countChallengesDone();
	    	
        	// On difficulty 2 the first win offers the fourth-member skill. On difficulty 1 or 2
        	// the second win offers the fifth.
        	if (game.difficulty == 2 && before < 1 && after == 1)
        	{
        		game.popupLayer.show(new MessageEvent("You can now learn the skill " + "Master of Puppets lvl 1" + ", which whill allow you to hire a fourth member to your band.","NEW SKILL AVAILABLE"));
        	}
        	if (game.difficulty > 0 && before < 2 && after == 2)
        	{
        		game.popupLayer.show(new MessageEvent("You can now learn the skill " + "Master of Puppets lvl 2" + ", which whill allow you to hire a fifth member to your band.","NEW SKILL AVAILABLE"));
        	}

        	countChallengesDone();
        }
        else
        {
        	game.bandState.changeMood(-5);
			game.sound.play(1);
        	game.bandState.speak(game.strings.defeatNews());
        	game.popupLayer.show(new SimpleMessageEvent("You lost the battle! Because of this, you have lost the respect and support of some of your fans. This humiliation has also weakened your band's mood.","BATTLE"));
        	game.bandState.addBattleRecord(-1);
        	// The loss scales with the fan level: level 3 removes 150 fans.
        	game.bandState.addFans((-50) * game.bandState.getFanLevel());
        	challengeCooldown = 90;
        	
        	game.bandState.wonLastBattle = false;
        	game.effectIcons.removeSlot(6, null);
        	
        	game.bandState.lostLastBattle = true;
        	game.effectIcons.addSlot(5, null);
        	
	    	game.bandState.confidenceDays = 180;
        }

        BandMember m;
        
        for(int i = 0; i < game.bandState.members.size; i++)
		{
			m = game.bandState.members.get(i);
			
			// Knocked-out members leave the battle unable to act, with energy at zero.
			if(m.health <= 0)
			{
				m.setEnergy(0.0F);
				m.setWorkState(7, 1);
			}
		}

    	game.setPendingBack(true);
        
        if(finished)
        {
        	game.openGameOver();
        }
        else
        {
        	game.openResults();
        }
	}
    
    /**
     * Runs in two stages. On the first call of an enemy turn, the rival may switch style, which
     * spends its action. Otherwise it taunts or attacks according to its style and a 1–100 roll.
     */
    public void performEnemyAction()
    {
    	RivalMember rivalMember = getActiveRival();
    	BandMember member = getActiveMember();

		if(!actionBusy)
		{
			actionBusy = true;
			
			// Chance in percent: popularity starts at 3 (75%). Each kept style adds one, so at 4
			// the chance is 100 and a re-roll is certain, though it may land on the same style.
			int chance = rivalMember.popularity * 25;
			
			int action = rivalMember.rating;
			
			if(chance > game.random.nextInt(0,99))
			{
				action = game.random.nextInt(0,3);
			}
			
			BandMember n2 = getActiveMember();
			
			// Style 3 is refused while the active member has effect 9, keeping the current style.
			if(action == 3 && n2.hasEffectWithId(9))
        	{
        		action = rivalMember.rating;
        	}
			
			if(action != rivalMember.rating)
			{
				rivalMember.popularity = 0;
				setRivalStyle(rivalMember, action);
				game.battleScreen.startEnemyAction();
				game.battleScreen.actionDelay = 1.25f;
				game.battleScreen.showStyleChange(action);
				return;
			}
			else
			{
				rivalMember.popularity++;
			}
		}
    	
    	int action = game.random.nextInt(1,100);
        
    	// Style 3 taunts every time the member is free: half paralysis, half confusion. Style 2
    	// always attacks. Any other case paralyzes on 1–10, confuses on 11–25 and attacks on
    	// 26–100.
    	if (rivalMember.rating == 3 && !member.paralyzed && !member.confused)
    	{
            if (action <= 50)
                {action = 0;}
            else
            	{action = 1;}
    	}
        else if (rivalMember.rating == 2)
        {
        	action = 2;
        }
        else if (action <= 10)
        	action = 0;
        else if (action <= 25)
        	action = 1;
        else
        	action = 2;

        if (action == 0)
    	{
            tauntAnim = true;
            tauntEffect = true;

        	boolean armor = member.hasEffectWithId(9);
            boolean succeeds = isEnemyStronger(rivalMember, member);

            // Against opponent difficulty 4 the taunt always lands unless effect 9 blocks it. A
            // block also makes the member answer with the fixed confuse line.
            if (opponent.difficulty == 4)
            {
            	succeeds = true;
            }

            announceAttackResult(true, false, armor ? false : succeeds, armor);
            game.battleScreen.playSkillAnimation(4, false);
            return;
    	}
        else if (action == 1)
        {
            tauntAnim = true;
            tauntEffect = true;
            
            boolean armor = member.hasEffectWithId(9);
            boolean succeeds = member.getStatA() + game.random.nextInt(0, 100) < rivalMember.getVocals() + game.random.nextInt(0,100);

            if (opponent.difficulty == 4)
            {
            	succeeds = true;
            }

            announceAttackResult(false, false, armor ? false : succeeds, armor);
            game.battleScreen.playSkillAnimation(2, false);
            return;
        }
        
        enemyAttackAnim = true;
        enemyAttackEffect = true;
        
    	// Rank is the number of hit rolls. Difficulty 0 scales it by 0.75 and difficulty 2 by
    	// 1.25, truncated back to int: rank 400 gives 300 or 500.
    	int amount = opponent.rank;
    	
    	if(game.difficulty == 0)
    	{
    		amount *= 0.75;
    	}
    	else if(game.difficulty == 2)
    	{
    		amount *= 1.25;
    	}
    	
        int hits = countHitRolls(amount, rivalMember, member);

        // Band member's stance picks the base power and the rival's style adjusts it.
        int damage = calculateSkillPower(hits, member.jobCount, rivalMember.rating);
        applyDamage(false, damage);
    	game.sound.playAttackSound(rivalMember.index, true);
    }
    
    public BandMember getActiveMember()
    {
    	// Band member in the active slot, or null after a knockout.
    	return getActivePanel().getSong();
    }
	
    // The names the assignment screen uses for the members above.
    public BandMember getMember()
    {
    	return getActiveMember();
    }

    public RivalMember getRival()
    {
    	return getActiveRival();
    }

    public void assign(int target, int slot)
    {
    	assignMember(target, slot);
    }

    public void select(int slot)
    {
    	selectSlot(slot);
    }

    public boolean isFull()
    {
    	return allMembersAssigned();
    }

    // The items button of the battle: the owned battle items (mode 24, this screen's) as a list.
    public void clearSlots()
    {
    	game.startRecording(true);
    }

	public RivalMember getActiveRival()
    {
    	// Rival member in the active slot, or null after a knockout.
    	return getActivePanel().getContract();
    }
    
    public ContractPanel getActivePanel()
    {
    	return (ContractPanel)members.get(activeSlot);
    }

	public com.badlogic.gdx.graphics.g2d.Sprite getStanceIcon(int skill)
	{
		// Same style-to-colour mapping as getStanceColor: 0 green, 1 cyan, 2 red, 3 yellow,
		// anything else gray.
		return skill == 2 ? game.assets.textureRed
	                : skill == 1 ? game.assets.textureCyan
	                : skill == 0 ? game.assets.textureGreen
	                : skill == 3 ? game.assets.textureYellow
	                : game.assets.textureGray;
	}

	// An attack can be chosen once unlocked and affordable, as useSkill requires.
	public boolean isSelectable(int skill)
	{
		return skillUnlocked[skill] && canAffordSkill(skill);
	}

	public boolean canAffordSkill(int skill)
	{
		// Both pools must cover the cost. Equal is enough.
		return skillCosts[skill] <= energy && skillMoraleCosts[skill] <= morale;
	}

	public boolean hasFighter()
    {
		return getActiveRival() != null;
	}
	
    public void requestTurnEnd()
	{
    	// The battle screen acts on endRequested; this only hides the menus and raises the flag.
    	game.battleScreen.hideMenus();
    	game.battleScreen.endRequested = true;
	}
    
    public int countChallengesDone()
	{
		int val = 0;
		for(Rival n:(Iterable<Rival>)challenges)
        {
			if(n.defeated)
			{
				val++;
			}
        }
		
		return val;
	}
    
    /**
     * Gives the active member a 5-turn boost when charges remain and the member is neither
     * confused nor paralyzed. Whether or not that applies, every call hides the menus and ends the
     * player's half.
     */
    public void tryEscape()
	{
		if(escapeCharges > 0)
		{
			BandMember member = getActiveMember();
			if(member!=null)
			{
				if(!member.confused && !member.paralyzed)
				{
					member.boosted = true;
					member.boostTurns = 5;
					game.battleScreen.refreshStatus();
				}
			}
		}
		
		game.battleScreen.hideMenus();
		advanceTurnPhase();
	}
    
    public void checkPauseKey()
	{
    	// Pauses only while mode 24, the battle screen, can be activated.
    	if (game.settingsState.isActivatable(24))
            {game.pause(true);}
	}
    
    public void performFanAction()
	{
		gainFans();
	}

	private void showStatusText(int i) 
	{
		// Shows the style name in that style's colour.
		game.effectsState.showLabel(game.strings.styleName(i), 1, getStanceColor(i), 0, 89);
	}
	
	private void notifyTargetChanged(boolean b, int i) 
	{

	}
	
	public void onDelayDone()
	{
		advanceTurnPhase();
	}
	
	/**
	 * After a support action, either ends the player's half or returns to the menu for another
	 * action, depending on exitPending.
	 */
	public void onSecondDelayDone()
	{
		if(exitPending)
		{
			advanceTurnPhase();
		}
		else
		{
			game.battleScreen.showPlayerMenu();
		}
	}
	
	/**
	 * First ticks the status of whoever just acted. In phase 1 that is the member when swapOrder
	 * is set, else the rival; phase 2 is the reverse. It then clears every animation flag and
	 * moves to the next phase. For example, with swapOrder set, phase 1 is the player's, phase 2
	 * the enemy's, and phase 3 moves on to the next slot.
	 */
	public void advanceTurnPhase() 
	{
		if(phase == 1)
		{
			if(swapOrder)
			{
				tickMemberStatus(getActiveMember());
			}
			else
			{
				tickRivalStatus(getActiveRival());
			}
		}
		else if(phase == 2)
		{
			if(swapOrder)
			{
				tickRivalStatus(getActiveRival());
			}
			else
			{
				tickMemberStatus(getActiveMember());
			}
		}
		
		idleAnim = false;
		idleEffect = false;
		tauntAnim = false;
		turnAnim = false;
		attackAnim = false;
		enemyAttackAnim = false;
		gainAnim = false;
		gainEffect = false;
		tauntEffect = false;
		turnEffect = false;
		enemyAttackEffect = false;
		attackEffect = false;
		
		phase++;
		
		if(phase == 1)
		{
			if(swapOrder)
			{
				startPlayerTurn();
			}
			else
			{
				startEnemyTurn();
			}
		}
		else if(phase == 2)
		{
			if(swapOrder)
			{
				startEnemyTurn();
			}
			else
			{
				startPlayerTurn();
			}
		}
		else
		{
			selectNextSlotOrEnd();
		}
	}
    
    /**
     * Each counter counts down only while its flag is set. Stats are recalculated when a flag
     * drops at zero. A null member only refreshes the status display.
     */
    public void tickMemberStatus(BandMember member) 
    {
    	if(member != null)
    	{
    		if(member.confused)
    		{
    			member.confusedTurns--;
    			if(member.confusedTurns <= 0)
    			{
    				member.confused = false;
    				member.recalculateStats();
    			}
    		}
    		if(member.paralyzed)
    		{
    			member.paralyzedTurns--;
    			if(member.paralyzedTurns <= 0)
    			{
    				member.paralyzed = false;
    				member.recalculateStats();
    			}
    		}
    		if(member.boosted)
    		{
    			member.boostTurns--;
    			if(member.boostTurns <= 0)
    			{
    				member.boosted = false;
    				member.recalculateStats();
    			}
    		}
    	}
    	
    	game.battleScreen.refreshStatus();
	}

	public void setRivalStyle(RivalMember n, int i) 
	{
		// A null rival member is ignored.
		if(n != null)
		{
			n.rating = i;
			showStatusText(i);
			game.battleScreen.refreshStatus();
			notifyTargetChanged(false, i);
		}
	}

	/**
	 * Starts a round. Opponent difficulty 1 regenerates rivals first, then the phase resets. An
	 * empty rival slot lets the player go first. Opponent difficulty 3 always lets the rival go
	 * first. Otherwise the member goes first when speed is at least the rival's bass, so ties
	 * favour the member. A band member must be present when a rival is.
	 */
	public void beginTurn() 
	{
		actionBusy = false;
		regenerateRivals();
		exitPending = false;
		phase = 0;
		
		BandMember member = getActiveMember();
		RivalMember n = getActiveRival();
		
		if(n == null)
		{
			swapOrder = true;
		}
		else if(opponent.difficulty == 3)
		{
			turnAnim = true;
			turnEffect = true;
			swapOrder = false;
		}
		else if(member.getSpeedStat() >= n.getBass())
		{
			turnAnim = true;
			turnEffect = true;
			swapOrder = true;
			game.arena.showInitiative(false);
		}
		else
		{
			turnAnim = true;
			turnEffect = true;
			swapOrder = false;
			game.arena.showInitiative(true);
		}
		
		advanceTurnPhase();
	}

	/**
	 * player true means the band member dealt the damage to the rival. A knockout empties that
	 * side of the active panel. That drives isBattleFinished and the win check, and removes a
	 * fallen member from the reward multiplier.
	 */
	public void applyDamage(boolean player, int damage) 
	{
		game.battleScreen.showDamage(player, damage);
		if(!game.arena.skipHitAnimation)
		{
			game.battleScreen.playHitAnimation(player);
		}
		
		if(player)
		{
			RivalMember n = getActiveRival();
			if(n != null)
			{
				n.adjustMorale(-damage);
				if(n.morale <= 0)
				{
					BandMember member = getActiveMember();
					if(member != null)
					{
						member.changeMood(3);
					}
					n.morale = 0;
					getActivePanel().setContract(null);
					game.battleScreen.showKnockout(false);
					game.effectsState.showLabel("KNOCKOUT!", 1, game.assets.colorRed, 2, 90);
				}
			}
		}
		else
		{
			BandMember member = getActiveMember();
			if(member != null)
			{
				member.health -= damage;
				if(member.health <= 0)
				{
					member.health = 0;
					if(member != null)
					{
						member.changeMood(-5);
					}
					game.battleScreen.showKnockout(true);
					game.effectsState.showLabel("KNOCKOUT!", 1, game.assets.colorRed, 2, 85);
					getActivePanel().setSong(null);
				}
			}
		}
	}

	/**
	 * A shield is spent here and blocks all hits. Otherwise each roll lands when the rival's
	 * songwriting roll strictly beats the member's defense roll. With equal stats, 300 rolls land
	 * about 150 hits.
	 */
	public int countHitRolls(int hits, RivalMember n, BandMember member) 
	{
		int count;
		if(member.shielded)
		{
			member.shielded = false;
			count = 0;
		}
		else
		{
			count = 0;
			for(int i = 0; i < hits; i++)
			{
				if(member.getDefenseStat() + game.random.nextInt(0,100) < n.getSongwriting() + game.random.nextInt(0,100))
				{
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Counts the player's landed rolls: each lands when the member's attack roll, plus 20 if
	 * amplified, strictly beats the rival's showmanship roll.
	 */
	public int countEvadeRolls(int i, BandMember member, RivalMember n) 
	{
		int bonus = member.amplified ? 20 : 0;
		int count = 0;
		for(int j = 0; j < i; j++)
		{
			if(n.getShowmanship() + game.random.nextInt(0,100) < member.getAttackStat() + game.random.nextInt(0,100) + bonus)
			{
				count++;
			}
		}
		return count;
	}

    /**
     * Prepares both sides and opens the battle screen. Turns are 50, 40 or 30 for difficulty 0, 1
     * or 2, plus the band's bonus, minus 10 against opponent difficulty 2. For example, difficulty
     * 1 with bonus 5 against opponent difficulty 2 gives 35.
     */
    public void startBattle(Rival opp)
    {
    	actionBusy = false;
    	game.battleScreen.hideMenus();
    	opponent = opp;
    	battleRunning = true;
    	
    	switch(game.difficulty)
    	{
    		case 0:
    			turnsLeft = 50;
    			break;
    		case 1:
    			turnsLeft = 40;
    			break;
    		case 2:
    			turnsLeft = 30;
    			break;
    		default:
    			break;
    	}
    	
    	turnsLeft += game.bandState.battleTurnBonus;
    	if(opponent.difficulty == 2)
    	{
    		turnsLeft -= 10;
    	}
    	
    	for(ContractPanel panel : (Iterable<ContractPanel>)members)
    	{
    		panel.clear();
    	}
    	
    	idleAnim = false;
		idleEffect = false;
		tauntAnim = false;
		turnAnim = false;
		attackAnim = false;
		enemyAttackAnim = false;
		gainAnim = false;
		gainEffect = false;
		tauntEffect = false;
		turnEffect = false;
		enemyAttackEffect = false;
		attackEffect = false;
		swapOrder = false;
    	
    	for(int i = 0; i < game.bandState.members.size; i++)
    	{
    		BandMember member = game.bandState.members.get(i);
    		member.jobCount = 0;
    		// Tough members get 1250 health and fragile ones 750; a member with neither trait gets
    		// 1000.
    		if(member.tough)
    		{
    			member.maxHealth = 1250;
    		}
    		else if(member.fragile)
    		{
    			member.maxHealth = 750;
    		}
    		else
    		{
    			member.maxHealth = 1000;
    		}
    		member.health = member.maxHealth;
    		member.battleCounter = 0;
    		member.statusFlagS2 = false;
    		member.shielded = false;
    		member.boosted = false;
    		member.confused = false;
    		member.paralyzed = false;
    		// Opponent difficulty 4 starts every member confused unless effect 9 protects them.
    		if(opponent.difficulty == 4 && !member.hasEffectWithId(9))
    		{
    			member.confusedTurns = 3;
    			member.confused = true;
    		}
    		member.recalculateStats();
    	}
    	
    	// Rival member i goes into panel i, so a rival may have at most five members.
    	for(int i = 0; i < opponent.members.length; i++)
    	{
    		RivalMember n = opponent.getMember(i);
    		n.rating = 0;
    		n.popularity = 3;
    		n.resetStats();
    		n.maxMorale = 1000;
    		if(opponent.difficulty == 5)
    		{
    			n.maxMorale += 250;
    		}
    		// Skill bonus 6 is a percentage cut of starting morale. For example, bonus 10 with
    		// 1000 max gives 900.
    		n.morale = n.maxMorale * (100 - game.bandState.getSkillBonus(6)) / 100;
    		n.stunTurns = 0;
    		n.injuryTurns = 0;
    		
    		n.vocalsBonusTurns = 0;
    		n.drumsBonusTurns = 0;
    		n.guitarBonusTurns = 0;
    		n.songBonusTurns = 0;
    		n.bassBonusTurns = 0;
    		n.showBonusTurns = 0;
    		
    		n.vocalsBonus = 0;
    		n.drumsBonus = 0;
    		n.guitarBonus = 0;
    		n.songBonus = 0;
    		n.bassBonus = 0;
    		n.showBonus = 0;
    		
    		((ContractPanel)members.get(i)).setContract(n);
    	}
    	
    	morale = 0;
    	energy = 0;
    	// Both pools start from the tour's start points plus the band's battle bonus.
    	morale += game.tour.startPoints;
    	energy += game.tour.startPoints;
    	morale += game.bandState.battlePointBonus;
    	energy += game.bandState.battlePointBonus;
    	
    	game.battleScreen.refreshTurns();
    	game.openScreen(24, true);
    }

	/**
	 * Stores each rival's defeat under its rivalId and its unlock under rivalId + 100. rivalIds
	 * must stay below 100 for the two ranges to stay apart. readChallengeText reads the same keys.
	 */
	public String buildChallengeText(int id) 
	{
		game.prefs.beginWrite(id);
		for(Rival rival : (Iterable<Rival>)challenges)
		{
			game.prefs.putBoolean(rival.rivalId, rival.defeated);
		}
		for(Rival rival : (Iterable<Rival>)challenges)
		{
			game.prefs.putBoolean(rival.rivalId + 100, rival.unlocked);
		}
		return game.prefs.finishWrite();
	}

	public void setTargetStyle(BandMember member, int i) 
	{
		// A negative style or null member is ignored.
		if(member != null && i >= 0)
		{
			member.jobCount = i;
			showStatusText(i);
			game.battleScreen.refreshStatus();
			notifyTargetChanged(true, i);
		}
	}

	/**
	 * Moves the member from any other panel into this one, so a member sits in at most one slot.
	 * Reassigning to the same slot does nothing.
	 */
	public void assignMember(int target, int slot) 
	{
		ContractPanel panel = (ContractPanel)members.get(slot);
		BandMember member = game.bandState.members.get(target);
		if(panel.getSong() != member)
		{
			for(ContractPanel other : (Iterable<ContractPanel>)members)
			{
				if(other.getSong() == member)
				{
					other.setSong(null);
				}
			}
			panel.setSong(member);
			game.battleScreen.refreshTurns();
		}
	}

	public void readChallengeText(String s, int raw) 
	{
		game.prefs.beginRead(s, raw);
		for(Rival rival : (Iterable<Rival>)challenges)
		{
			// Keys absent from the stored text read as false: not beaten, not unlocked.
			rival.defeated = game.prefs.getBoolean(rival.rivalId, false);
		}
		for(Rival rival : (Iterable<Rival>)challenges)
		{
			rival.unlocked = game.prefs.getBoolean(rival.rivalId + 100, false);
		}
		game.prefs.finishRead();
	}

	public float[] getStanceColor(int skillId) 
	{
		return skillId == 2 ? game.assets.colorRed
					: skillId == 1 ? game.assets.colorCyan
					: skillId == 0 ? game.assets.colorGreen
					: skillId == 3 ? game.assets.colorYellow
					: game.assets.colorGray;
	}

	/**
	 * Does nothing, and costs no turn, unless the skill is unlocked and affordable. Needs both
	 * fighters present. Damage skills roll hits, add a floor, then scale by styles and clamp.
	 * Skill 1 with 180 landed rolls gives 280; with the rival in style 2 and the member in style
	 * 0, that becomes 125 × 280 / 100 = 350. After any skill, the boost is cleared, the costs are
	 * paid and one turn is spent.
	 */
	public void useSkill(int skillId) 
	{
		if(skillUnlocked[skillId] && canAffordSkill(skillId))
		{
			BandMember member = getActiveMember();
			RivalMember n = getActiveRival();
			
			switch(skillId)
			{
				case 0:
				{
					int rolled = countEvadeRolls(200, member, n);
					// The boost skips the roll and takes the top of the range.
					int damage = calculateSkillPower(member.statusFlagS2 ? 200 : rolled, n.rating, member.jobCount);
					if(damage > 200)
					{
						damage = 200;
					}
					if(damage < 0)
					{
						damage = 0;
					}
					game.sound.playAttackSound(member.bandIndex, member.isMale);
					attackAnim = true;
					attackEffect = true;
					game.battleScreen.playSkillAnimation(0, true);
					applyDamage(true, damage);
					break;
				}
				case 1:
				{
					int rolled = countEvadeRolls(300, member, n) + 100;
					int damage = calculateSkillPower(member.statusFlagS2 ? 400 : rolled, n.rating, member.jobCount);
					if(damage > 400)
					{
						damage = 400;
					}
					if(damage < 100)
					{
						damage = 100;
					}
					attackAnim = true;
					attackEffect = true;
					game.sound.playAttackSound(member.bandIndex, member.isMale);
					game.battleScreen.playSkillAnimation(1, true);
					applyDamage(true, damage);
					break;
				}
				case 2:
					tauntAnim = true;
					tauntEffect = true;
					announceAttackResult(false, true, attackSucceeds(member, n, false), false);
					game.battleScreen.playSkillAnimation(2, true);
					break;
				case 3:
				{
					int rolled = countEvadeRolls(400, member, n) + 200;
					int damage = calculateSkillPower(member.statusFlagS2 ? 600 : rolled, n.rating, member.jobCount);
					if(damage > 600)
					{
						damage = 600;
					}
					if(damage < 200)
					{
						damage = 200;
					}
					attackAnim = true;
					attackEffect = true;
					game.sound.playAttackSound(member.bandIndex, member.isMale);
					game.battleScreen.playSkillAnimation(3, true);
					applyDamage(true, damage);
					break;
				}
				case 4:
					tauntAnim = true;
					tauntEffect = true;
					announceAttackResult(true, true, attackSucceeds(member, n, false), false);
					game.battleScreen.playSkillAnimation(4, true);
					break;
				case 5:
					game.sound.playAttackSound(member.bandIndex, member.isMale);
					attackAnim = true;
					attackEffect = true;
					game.battleScreen.playSkillAnimation(5, true);
					// The fixed 666 damage lands before the confusion attempt. If it knocks the
					// rival out, applyParalysis finds an empty slot and returns.
					applyDamage(true, 666);
					game.battleScreen.setShake(0.5f);
					paralyzed = attackSucceeds(member, n, true);
					rivalTargeted = true;
					paralyzing = false;
					applyParalysis();
					break;
				default:
					break;
			}
			
			game.battleScreen.releaseUnit();
			member.statusFlagS2 = false;
			game.battleScreen.hideMenus();
			morale -= skillMoraleCosts[skillId];
			energy -= skillCosts[skillId];
			turnsLeft--;
			game.battleScreen.refreshTurns();
		}
	}

	private void regenerateRivals() 
	{
		// Only opponent difficulty 1 regenerates, and it does so for every standing member. A
		// member must be below max and neither stunned nor paralyzed, and gains 20 morale.
		if(opponent != null && opponent.difficulty == 1)
		{
			for(RivalMember n : opponent.members)
			{
				if(n.morale > 0 && n.morale < n.maxMorale && !n.isStunned() && !n.isParalyzed())
				{
					n.adjustMorale(20);
				}
			}
		}
	}

	private void startPlayerTurn() 
	{
		// An empty or paralyzed member skips straight to the next phase.
		BandMember member = getActiveMember();
		if(member == null)
		{
			advanceTurnPhase();
		}
		else if(member.paralyzed)
		{
			advanceTurnPhase();
		}
		else
		{
			// Resets the per-turn item allowance before the menu opens.
			game.settingsState.itemUsed = false;
			game.battleScreen.showPlayerMenu();
			game.arena.showPlayerTurn();
		}
	}

	private void startEnemyTurn() 
	{
		// An empty slot or paralyzed rival skips straight to the next phase.
		RivalMember n = getActiveRival();
		actionBusy = false;
		if(n == null)
		{
			advanceTurnPhase();
		}
		else if(n.isParalyzed())
		{
			advanceTurnPhase();
		}
		else
		{
			game.battleScreen.startEnemyAction();
		}
	}

	/**
	 * Finished when no panel holds a band member, when none holds a rival member, or when turns
	 * have run out. Each out-of-time call shows the label.
	 */
	public boolean isBattleFinished() 
	{
		boolean finished = true;
		boolean noRivals = true;
		boolean noMembers = true;
		
		for(int i = 0; i < members.size; i++)
		{
			ContractPanel panel = (ContractPanel)members.get(i);
			if(panel.getSong() != null)
			{
				noMembers = false;
			}
			if(panel.getContract() != null)
			{
				noRivals = false;
			}
		}
		
		if(!noRivals && !noMembers)
		{
			if(turnsLeft <= 0)
			{
				game.effectsState.showLabel("OUT OF TIME!", 1, game.assets.colorRed, 0, 85);
			}
			else
			{
				finished = false;
			}
		}

		return finished;
	}

	// Scales the amount by the target's style and adjusts it by the attacker's style
	public int calculateSkillPower(int hits, int jobCount, int rating) 
	{
		// Base power by the first style argument: 1 gives 75, 2 or 3 gives 125, others 100. The
		// second argument adds 25 for style 2 and removes 25 for styles 1 and 3. For example,
		// styles 1 and 2 on 300 hits give 100 × 300 / 100 = 300.
		int power = 125;
		if(jobCount != 2)
		{
			if(jobCount == 1)
			{
				power = 75;
			}
			else if(jobCount != 3)
			{
				power = 100;
			}
		}
		
		if(rating == 2)
		{
			power += 25;
		}
		else if(rating == 1)
		{
			power -= 25;
		}
		else if(rating == 3)
		{
			power -= 25;
		}

		return power * hits / 100;
	}

	public void tryStartChallenge(Rival opp) 
	{
		if(canChallenge(opp))
		{
			boolean hasSkill = false;
			// Skill 0 does not count; a battle with only it unlocked needs confirmation.
			for(int i = 1; i < 6; i++)
			{
				if(skillUnlocked[i])
				{
					hasSkill = true;
					break;
				}
			}
			
			if(hasSkill)
			{
				startBattle(opp);
				return;
			}
			
			// The warning's "Challenge anyway" starts the battle against the stored opponent.
			opponent = opp;
			game.popupLayer.show(new BasicAttackWarningEvent());
		}
	}

	/**
	 * Exchanges members between the chosen panel and the active one, then makes the chosen slot
	 * active and spends a turn. Resetting phase and swapOrder makes the next phase the rival's.
	 */
	public void swapMember(int orderId) 
	{
		ContractPanel target = (ContractPanel)members.get(orderId);
		ContractPanel current = getActivePanel();
		BandMember member = target.getSong();
		target.setSong(current.getSong());
		current.setSong(member);
		selectSlot(orderId);
		turnsLeft--;
		game.battleScreen.refreshTurns();
		phase = 0;
		swapOrder = false;
	}

	/**
	 * Scans from slot 0 for the first filled slot. With none filled, the loop ends on the last
	 * slot.
	 */
	public void selectFirstAvailable() 
	{
		int slot = -1;
		for(int i = 0; i < members.size; i++)
		{
			slot++;
			if(slot >= members.size)
			{
				slot = 0;
			}
			if(((ContractPanel)members.get(slot)).getSong() != null)
			{
				break;
			}
		}
		
		selectSlot(slot);
		game.battleScreen.activeMember = null;
		game.battleScreen.activeRival = null;
		game.battleScreen.showFighters(getActiveMember(), getActiveRival(), true);
	}

	/**
	 * Scans onward from the active slot, wrapping around, for the next filled slot. If one is
	 * found, it becomes active and the method returns. Only when the scan comes back to the
	 * current slot does a new round begin. For example, active 1 with slot 3 filled moves to 3.
	 */
	public void selectNextSlotOrEnd() 
	{
		actionBusy = false;
		if(!isBattleFinished())
		{
			int slot = activeSlot;
			for(int i = 0; i < members.size; i++)
			{
				slot++;
				if(slot >= members.size)
				{
					slot = 0;
				}
				if(((ContractPanel)members.get(slot)).getSong() != null)
				{
					break;
				}
			}
			
			if(slot != activeSlot)
			{
				selectSlot(slot);
				game.sound.play(80);
				game.battleScreen.showFighters(getActiveMember(), getActiveRival(), false);
				return;
			}
			
			beginTurn();
			return;
		}
		
		requestTurnEnd();
	}

	/**
	 * Each timed bonus counts down while positive and is zeroed when its count reaches zero.
	 * Injury and stun counters count down the same way.
	 */
	public void tickRivalStatus(RivalMember n) 
	{
		if(n != null)
		{
			if(n.vocalsBonusTurns > 0)
			{
				n.vocalsBonusTurns--;
				if(n.vocalsBonusTurns <= 0)
				{
					n.vocalsBonus = 0;
				}
			}
			if(n.drumsBonusTurns > 0)
			{
				n.drumsBonusTurns--;
				if(n.drumsBonusTurns <= 0)
				{
					n.drumsBonus = 0;
				}
			}
			if(n.bassBonusTurns > 0)
			{
				n.bassBonusTurns--;
				if(n.bassBonusTurns <= 0)
				{
					n.bassBonus = 0;
				}
			}
			if(n.guitarBonusTurns > 0)
			{
				n.guitarBonusTurns--;
				if(n.guitarBonusTurns <= 0)
				{
					n.guitarBonus = 0;
				}
			}
			if(n.songBonusTurns > 0)
			{
				n.songBonusTurns--;
				if(n.songBonusTurns <= 0)
				{
					n.songBonus = 0;
				}
			}
			if(n.showBonusTurns > 0)
			{
				n.showBonusTurns--;
				if(n.showBonusTurns <= 0)
				{
					n.showBonus = 0;
				}
			}
			if(n.injuryTurns > 0)
			{
				n.injuryTurns--;
			}
			if(n.stunTurns > 0)
			{
				n.stunTurns--;
			}
		}
		
		game.battleScreen.refreshStatus();
	}

	/**
	 * Shows the selection bar only on the newly active slot.
	 */
	public void selectSlot(int slot) 
	{
		activeSlot = slot;
		for(int i = 0; i < members.size; i++)
		{
			((ContractPanel)members.get(i)).setBarVisible(i == activeSlot);
		}
	}
}
