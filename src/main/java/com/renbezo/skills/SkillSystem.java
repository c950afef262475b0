/*
 * Tracks which skills a band owns and which are still for sale, filters them into a paged list of
 * five per page for an inventory screen, and runs the timed learning of a bought skill. A click in
 * shop mode deducts the price and starts learning; updateLearning then counts calls until
 * activateSkill moves the skill into the owned list and calls its onBuy. Owned skills are used
 * through clickSkill or the quickbar, and both check the screen, the reload state and the
 * effective skill-point cost before calling onUse. Mode and showmode decide what constructTemp
 * puts into temp, and clicks and drawing index temp as page*5 plus slot, so temp must be rebuilt
 * after mode, showmode or the skill lists change. The object is serializable but gameThread is
 * transient, so it has to be set again through setGameThread after loading.
 */
package com.renbezo.skills;

import android.graphics.Canvas;

import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.Song;

import java.io.Serializable;
import java.util.Vector;

public class SkillSystem implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Multiplies each skill's base skill-point use cost in getEffectiveUseCostSkill; a value of 1
	 * leaves costs unchanged.
	 */
	public double skill_usecost_coefficient_strength = 1;
	/**
	 * One of three factors multiplied into the effective reload time, together with the genre and
	 * general coefficients below.
	 */
	public double reload_time_coefficient_strength = 1;
	
	/**
	 * True while a bought skill is being learned; updateLearning only advances progress while it
	 * is set.
	 */
	public boolean learning_skill = false;
	public Song song_to_improve;
	/**
	 * Counts updateLearning calls since the purchase; activation happens once it exceeds
	 * learning_max, so with learning_max 10 it takes 11 calls.
	 */
	public int learning_progress;
	/**
	 * Animated bar value in tenths of a progress step, eased toward learning_progress*10 by
	 * updateLearningGraphics.
	 */
	public int learning_progress_draw;
	public int learning_max;
	public String learning_text;
	/**
	 * Skill whose purchase is in progress; activateSkill reads it, so it must be set before
	 * learning_skill becomes true.
	 */
	public Skill skill_to_be_learned;
	/**
	 * Screen the inventory was opened from; decides which owned skills count as usable and whether
	 * the category buttons are drawn.
	 */
	public G.SCREEN accessed_from_screen;
	
	public double reload_time_coefficient_genre = 1;
	public double reload_time_coefficient = 1;
	public int song_improvement_bonus_genre = 0;
	
	public boolean band_has_skills_to_use_in_screen = false;
	
	private int mode = 0; //0 = shop, 1 = bought, 2 = use
	private int page = 0;
	/**
	 * Category filter for constructTemp: 0 shows everything, 1 powergenre, 2 tech, 3
	 * usable_on_song, 4 attackskill, 5 skills with none of those flags.
	 */
	public int showmode = 1; 
	
	/**
	 * Transient, so it is null after deserialization until setGameThread supplies it again.
	 */
	public transient GameThread gameThread;
	
	public Vector<Skill> unboughtSkills = new Vector<Skill>();
	private Vector<Skill> boughtSkills = new Vector<Skill>();
	/**
	 * Filtered list currently shown; pages hold five entries each, so entry page*5+slot sits in
	 * row slot of the visible page.
	 */
	private Vector<Skill> temp = new Vector<Skill>();
	
	/**
	 * Eight slots, but only indices 4 to 7 are filled by constructSkills and read by the quickbar
	 * methods.
	 */
	private Skill quickslots[];
	
	/**
	 * Builds the starting owned and for-sale lists before loading icons, since loadIcons walks
	 * both lists.
	 */
	public SkillSystem(GameThread gt)
	{
		gameThread = gt;
		
		constructSkills();
		
		loadIcons();
	}
	
	public void loadIcons()
	{
		for(int i=0;i<boughtSkills.size();i++)
			boughtSkills.elementAt(i).loadIcon();
		
		for(int i=0;i<unboughtSkills.size();i++)
			unboughtSkills.elementAt(i).loadIcon();
			
	}
	
	/**
	 * Progress rises by one per call, and activateSkill runs when it passes learning_max; that
	 * call also clears learning_skill, so activation fires only once per purchase.
	 */
	public void updateLearning()
	{
		if(learning_skill)
		{
			learning_progress++;
			
			if(learning_progress>learning_max)
			{
				activateSkill();
			}
		}
	}
	
	/**
	 * Eases the drawn value toward learning_progress*10: a gap over 10 closes by a fifth of
	 * itself, a smaller gap by 1. Example with progress 3 and draw 0: the gap of 30 gives a step
	 * of 6, then a gap of 24 gives 4, then 20 gives 4.
	 */
	public void updateLearningGraphics()
	{
		if(learning_progress_draw<learning_progress*10)
		{
			int plus = learning_progress*10-learning_progress_draw;
			
			if(plus>10)
				plus /= 5;
			else
				plus = 1;
			
			learning_progress_draw += plus;
		}
	}
	
	public void drawLearningBar(Canvas canvas)
	{						
		G.draw(G.learning_bar, canvas, 1, 250);
		
		// The same text is drawn twice at the same position, first with one paint and then over it
		// with another.
		canvas.drawText(learning_text, 5, 247, G.textpaintMediumBlackLeftBoldBackground);
		canvas.drawText(learning_text, 5, 247, G.textpaintMediumWhiteLeftBold);
		// The bar's maximum is learning_max*10 to match the tenths scale of
		// learning_progress_draw.
		G.drawBar(canvas, G.songmaking_duration_rect, learning_max*10, learning_progress_draw, null, G.paintBlue);
	}
	
	/**
	 * Scales the base cost and truncates toward zero, so a coefficient of 1.5 on a cost of 5 gives
	 * 7; a small enough coefficient yields 0.
	 */
	public int getEffectiveUseCostSkill(Skill s)
	{
		int cost = (int)(skill_usecost_coefficient_strength*(double)s.cost_skillpoints);
		
		return cost;
	}
	
	/**
	 * Multiplies the base reload time by all three coefficients and truncates, with a floor of 1.
	 * Example: 0.5 * 1 * 0.8 * 10 = 4, while a product of 0.5 truncates to 0 and is raised to 1.
	 */
	public int getEffectiveReloadTimeSkill(Skill s)
	{
		int time = (int)(reload_time_coefficient_genre*reload_time_coefficient*reload_time_coefficient_strength*(double)s.reload_time);
		
		if(time<1)
			time = 1;
		
		return time;
	}
	
	/**
	 * Resets to the shop view on page 0, but only when the inventory was opened from the home
	 * screen; from other screens the current view is kept.
	 */
	public void showAvailable()
	{
		if(accessed_from_screen == G.SCREEN.HOME)
		{
			mode = 0;
			page = 0;
			constructTemp();
		}
	}
	
	/**
	 * Toggles between shop and owned; from mode 2 it returns to the shop, since any mode other
	 * than 0 becomes 0.
	 */
	public void showAll()
	{
		gameThread.gameView.gam.playButton2();
		
		if(mode==0)
			mode = 1;
		else
			mode = 0;
		
		page = 0;
		constructTemp();
	}
	
	public void showPowers()
	{
		// The guard skips the sound and the rebuild when this category is already selected; page
		// resets because the new list may have fewer pages.
		if(showmode!=1)
		{
		gameThread.gameView.gam.playButton2();
		showmode = 1;
		page = 0;
		constructTemp();
		}
	}
	
	public void showTechs()
	{
		if(showmode!=2)
		{
		gameThread.gameView.gam.playButton2();
		showmode = 2;
		page = 0;
		constructTemp();
		}
	}
	
	public void showSongImprovements()
	{
		if(showmode!=3)
		{
		gameThread.gameView.gam.playButton2();
		showmode = 3;
		page = 0;
		constructTemp();
		}
	}
	
	public void showAttacks()
	{
		if(showmode!=4)
		{
		gameThread.gameView.gam.playButton2();
		showmode = 4;
		page = 0;
		constructTemp();
		}
	}
	
	public void showOther()
	{
		if(showmode!=5)
		{
		gameThread.gameView.gam.playButton2();
		showmode = 5;
		page = 0;
		constructTemp();
		}
	}
	
	/**
	 * Switches to the usable-skills view, which constructTemp builds from owned skills without
	 * applying showmode.
	 */
	public void showConsumable()
	{
		mode = 2;
		page = 0;
		constructTemp();
	}
	
	/**
	 * Rebuilds temp from scratch each time. Modes 0 and 1 filter the for-sale or owned list by
	 * showmode, and a skill with several flags appears under each matching category; any other
	 * mode keeps the owned skills usable from accessed_from_screen. A showmode outside 0 to 5
	 * leaves temp empty in modes 0 and 1.
	 */
	public void constructTemp()
	{
		if(mode==0)
		{
			temp.clear();
			
			for(int i=0;i<unboughtSkills.size();i++)
			{
				Skill s = unboughtSkills.elementAt(i);
				
				switch(showmode)
				{
				case 0: 
					temp.add(s); 
					break;
				
				case 1:
					if(s.powergenre)
						temp.add(s);
					break;
					
				case 2:
					if(s.tech)
						temp.add(s);
					break;
				
				case 3:
					if(s.usable_on_song)
						temp.add(s);
					break;
					
				case 4:
					if(s.attackskill)
						temp.add(s);
					break;
				
				case 5:
					// Catch-all category: only skills with none of the four category flags.
					if(!s.powergenre && !s.tech && !s.usable_on_song && !s.attackskill)
					temp.add(s);
					break;
				}
			}
		}
		
		else if(mode==1)
		{
			temp.clear();
			
			for(int i=0;i<boughtSkills.size();i++)
			{
				Skill s = boughtSkills.elementAt(i);
				
				switch(showmode)
				{
				case 0: 
					temp.add(s); 
					break;
				
				case 1:
					if(s.powergenre)
						temp.add(s);
					break;
					
				case 2:
					if(s.tech)
						temp.add(s);
					break;
				
				case 3:
					if(s.usable_on_song)
						temp.add(s);
					break;
					
				case 4:
					if(s.attackskill)
						temp.add(s);
					break;
				
				case 5:
					if(!s.powergenre && !s.tech && !s.usable_on_song && !s.attackskill)
					temp.add(s);
					break;
				}
				
				
			}
		}
		
		else
		{
			temp.clear();

			for(int j=0;j<boughtSkills.size();j++)
			{
				if(boughtSkills.elementAt(j).canBeUsedFromScreen(accessed_from_screen))
					temp.add(boughtSkills.elementAt(j));
			}
				
		}
		
	}

	public void accessedFromScreen(G.SCREEN s)
	{
		accessed_from_screen = s;
	}
	
	/**
	 * Compares the band's level on the skill's required instrument with its required level; an
	 * equal level counts as enough.
	 */
	public boolean skillAvailable(Skill s)
	{
		if(gameThread.band.getLevel(s.instrumentRequired)>=s.requiredLevel)
			return true;
		else
			return false;
	}
	
	/**
	 * Clamps page to the last page temp fills: (size-1)/5 gives 2 for 12 entries, and for an empty
	 * list Java truncates -1/5 to 0, so page falls back to 0.
	 */
	public void checkIfPageEmpty()
	{
		if(page>0)
		if(page>(temp.size()-1)/5)
			page = (temp.size()-1)/5;
	}
	
	/**
	 * Mirrors the checks of clickSkill without acting, so the two must be kept in step. In shop
	 * mode a skill needs its level requirement and enough points for its price; otherwise it must
	 * be usable from this screen, reloaded if it reloads, and affordable if it has a use cost.
	 */
	public boolean canClickSkill(int i)
	{
		if(mode==0)
		{
			// Slot i on page p maps to entry i+5p, so slot 2 on page 1 is entry 7 and needs at
			// least 8 entries; the size check keeps the index inside temp.
			int position = i+page*5;
			
			if(position+1<=temp.size())
			{
				Skill s = temp.elementAt(position);
				
				if(skillAvailable(s))
				if(gameThread.band.getSkillpoints()>=s.requiredPoints)
					return true;
			}
		}
		else
		{
			int position = i+page*5;
		
			if(position+1<=temp.size())
			{
				Skill s = temp.elementAt(position);
				
				if(s.canBeUsedFromScreen(accessed_from_screen))
				if(!s.reloadable || s.reloaded)
				if(!s.hascost || getEffectiveUseCostSkill(s)<=gameThread.band.getSkillpoints())
					return true;
			}
			
		}
		
		return false;
	}
	
	/**
	 * Completes learning. Upgrades and SongSkillUpgrade instances are not added to the owned list,
	 * yet every learned skill gets onBuy, leaves the shop and is marked owned. onBuy runs while
	 * the skill is still in unboughtSkills, and temp is rebuilt afterwards so the shop listing
	 * drops it.
	 */
	public void activateSkill()
	{
		if(!(skill_to_be_learned instanceof SongSkillUpgrade))
		if(!skill_to_be_learned.upgrade )
		boughtSkills.add(skill_to_be_learned);
		
		gameThread.playSoundNow(125);
		
		gameThread.gameView.gam.stopLearning();
					
		skill_to_be_learned.onBuy(gameThread);
		
		unboughtSkills.remove(skill_to_be_learned);
		
		skill_to_be_learned.owned = true;
		
		learning_skill = false;
		
		constructTemp();
		
		// Fires once this purchase has emptied the shop.
		if(unboughtSkills.size()==0)
		{
			gameThread.unlockAchievement(14);
		}
	}
	
	/**
	 * In shop mode the price is paid up front, learning starts with learning_max 10 and the home
	 * screen is shown; the skill becomes owned only later through activateSkill. In any other mode
	 * the slot's skill is used after the same checks as canClickSkill.
	 */
	public void clickSkill(int i)
	{
		if(mode==0)
		{
			int position = i+page*5;
			
			if(position+1<=temp.size())
			{
				Skill s = temp.elementAt(position);
				
				if(skillAvailable(s))
				if(gameThread.band.getSkillpoints()>=s.requiredPoints)
				{	
					gameThread.playSoundNow(126);
					
					// Points are removed here at purchase time, not when learning completes.
					gameThread.band.removeSkillpoints(s.requiredPoints);
					skill_to_be_learned = s;
					learning_skill = true;
					learning_progress = 0;
					learning_progress_draw = 0;
					learning_max = 10;
					learning_text = "LEARNING: "+s.name;
					
					gameThread.goToHomeScreen();
				}
			}
		}
		
		else
		{
			int position = i+page*5;
		
			if(position+1<=temp.size())
			{
				Skill s = temp.elementAt(position);
				
				if(s.canBeUsedFromScreen(accessed_from_screen))
				if(!s.reloadable || s.reloaded)
				if(!s.hascost || getEffectiveUseCostSkill(s)<=gameThread.band.getSkillpoints())
				{
					gameThread.playSoundNow(56);
					
					// Solo1 goes to its own start screen, and power skills act on the selected
					// member before the band screen is shown; skill points are removed only in the
					// last branch.
					if(s instanceof Solo1)
						gameThread.goToSoloStartScreen(accessed_from_screen, s, true);
					else if(s.power)
					{
						PowerSkill powers= (PowerSkill)s;
						powers.onUse(gameThread, accessed_from_screen, gameThread.memberSystem.getSelectedMember());
						gameThread.goToBandScreen();
					}
					else
					{	
						if(s.hascost)
						gameThread.band.removeSkillpoints(getEffectiveUseCostSkill(s));
						
						s.onUse(gameThread, accessed_from_screen);
						
						// Same clamp as checkIfPageEmpty, keeping page inside the pages temp
						// fills.
						if(page>0)
							if(page>(temp.size()-1)/5)
								page = (temp.size()-1)/5;
					}
				}
			}
		}
	}
	
	/**
	 * True as soon as one owned skill passes skillCanBeUsed for the screen; false for an empty
	 * owned list.
	 */
	public boolean skillsToUseInScreen(G.SCREEN s)
	{
		for(int i=0;i<boughtSkills.size();i++)
		{
			if(skillCanBeUsed(boughtSkills.elementAt(i), s))
				return true;
		}
		
		return false;
	}
		
	/**
	 * Called from the constructor. The two starting skills go straight into the owned list, and
	 * InFlames1 receives the starting InFlames0 instance. The order of adds here is the shop's
	 * listing order, since constructTemp keeps list order.
	 */
	public void constructSkills()
	{
		/* general */
		InFlames0 infm0 = new InFlames0();
		boughtSkills.add(infm0);
		boughtSkills.add(new AttackSkill0());
		
		// Created before the entries below write to slots 4 to 7; slots 0 to 3 stay null.
		quickslots = new Skill[8];
		
		unboughtSkills.add(new InFlames1(infm0)); 	//0
		unboughtSkills.add(new EnergyDrainer()); 	//1
		unboughtSkills.add(new AllForOne()); 		//2
		unboughtSkills.add(new EnergyToResources()); //3
		unboughtSkills.add(new Gambler()); 			//4
		
		//song improvements
		unboughtSkills.add(new Vocal1()); 		//5
		unboughtSkills.add(new Rguitar1()); 		//6
		unboughtSkills.add(new Lguitar1()); 		//7
		unboughtSkills.add(new Bass1()); 			//8
		unboughtSkills.add(new Drums1()); 			//9
		unboughtSkills.add(new Poem());				//10
		unboughtSkills.add(new Acoustic());		//11
		unboughtSkills.add(new GuitarSolo()); 	//12
		unboughtSkills.add(new BlastBeat()); 		//13
		unboughtSkills.add(new Instrumental());	//14
		unboughtSkills.add(new Growling()); 		//15
		unboughtSkills.add(new Polyrhythmic()); 	//16
		unboughtSkills.add(new Rapping()); 		//17
		unboughtSkills.add(new SingleMaterial());		//18
	
		/* combat */
		unboughtSkills.add(new AttackSkill1());
		unboughtSkills.add(new AttackSkill2());
		unboughtSkills.add(new AttackSkill3());
		unboughtSkills.add(new AttackSkill4());
		unboughtSkills.add(new AttackSkill5());
		
		/* songs & money */
		
		unboughtSkills.add(new TrendSniffer());
		unboughtSkills.add(new HitSongChance1());
		unboughtSkills.add(new TourPlanner1());
		
		/* other */
		
		Skill ski;
		
		ski = new MoneyMaker();
		unboughtSkills.add(ski);
		// The same instance sits in the shop list and in the quickslot, so the owned flag that
		// activateSkill sets is what the quickbar reads.
		quickslots[4] = ski;
		
		ski = new Solo1();
		unboughtSkills.add(ski);
		quickslots[5] = ski;
		unboughtSkills.add(new Speech());
		unboughtSkills.add(new TimeShifter());	
		
		
		ski = new XpUp();
		unboughtSkills.add(ski);
		quickslots[6] = ski;
		ski = new TimeSlower();
		unboughtSkills.add(ski);
		quickslots[7] = ski;
	}
	
	/**
	 * Advances reload only for owned, reloadable skills that are not yet reloaded, passing the
	 * effective reload time computed at this call.
	 */
	public void updateReload()
	{
		for(int i=0;i<boughtSkills.size();i++)
		{
			Skill s = boughtSkills.elementAt(i);
			if(s.reloadable)
			{
				if(!s.reloaded)
				s.update(getEffectiveReloadTimeSkill(s), gameThread);
			}
		}
	}
	
	/**
	 * Counts two conditions, readiness and affordability, and only when the skill is usable from
	 * the screen; a skill without reload or without cost meets that condition by default. Gives
	 * the same answer as skillCanBeUsedNowFromScreen.
	 */
	public boolean skillCanBeUsed(Skill s, G.SCREEN screen)
	{
		int requirements = 0;
		
		if(s.canBeUsedFromScreen(screen))
		{
			if(s.reloadable)
			{
				if(s.reloaded)
					requirements++;
			}
			else
				requirements++;
			
			if(s.hascost)
			{
				if(gameThread.band.getSkillpoints()>=getEffectiveUseCostSkill(s))
					requirements++;
			}
			else
				requirements++;
		}
		
		if(requirements==2)
			return true;
		else
			return false;
	}
	
	/**
	 * Draws the filter buttons only when opened from home, then the page markers, then up to five
	 * rows 62 pixels apart from temp, starting at entry page*5.
	 */
	public void draw(Canvas canvas)
	{
		if(accessed_from_screen == G.SCREEN.HOME)
		{
			G.draw(G.inventory_button_shop_or_owned, canvas, G.inventory_show_buttons[0].left, G.inventory_show_buttons[0].top);
			
			// Buttons 1 to 5 match showmode values 1 to 5; button 0 is the shop or owned toggle.
			for(int i=1;i<6;i++)
			{	
				if(showmode==i)
					G.draw(G.inventory_button_highlight, canvas, G.inventory_show_buttons[i].left, G.inventory_show_buttons[i].top);
				else
					G.draw(G.inventory_button, canvas, G.inventory_show_buttons[i].left, G.inventory_show_buttons[i].top);
			}
			
			canvas.drawText("POWERS", 118, 365, G.textpaintMediumBlackCenterBold);
			canvas.drawText("TECHS", 196, 365, G.textpaintMediumBlackCenterBold);
			canvas.drawText("SONG++", 42, 391, G.textpaintMediumBlackCenterBold);
			
			canvas.drawText("ATTACKS", 118, 391, G.textpaintMediumBlackCenterBold);
			canvas.drawText("OTHER", 196, 391, G.textpaintMediumBlackCenterBold);
			if(mode==0)
				canvas.drawText("SHOP", 42, 366, G.textpaintLowerButton);
			else if(mode==1)
				canvas.drawText("OWNED", 42, 366, G.textpaintLowerButton);
		}
		
		// One marker per page, 11 pixels apart: 12 entries give (12-1)/5+1 = 3 markers, and an
		// empty list still gives one.
		for(int i=0;i<(temp.size()-1)/5+1;i++)
			G.draw(G.inventory_page, canvas, i*11+7, 335);
		
		G.draw(G.inventory_page_selected, canvas, page*11+7, 335);
		int slot = 0;
		
		if(mode==0)
		{
			if(temp!=null)
			for(int i=page*5+0;i<temp.size() && i<page*5+5;i++)
			{
				Skill s = temp.elementAt(i);
				
				G.draw(G.inventory_slot, canvas, G.inventory_slot_locations[slot].left, G.inventory_slot_locations[slot].top);
				G.draw(s.icon, canvas, G.inventory_icon_x, G.inventory_icon_y+slot*62);
				
				if(skillAvailable(s))
				{
					canvas.drawText(s.getName(), G.inventory_name_x, G.inventory_name_y+slot*62, G.textpaintInventoryTopic);
					if(s.usable_on_song)
					{
						canvas.drawText(((SongSkill)s).getDescription1(gameThread), G.inventory_description_x, G.inventory_description_y+slot*62, G.textpaintMediumBlackLeftBold);
						
						if(s.description2_in_italic)
						canvas.drawText(((SongSkill)s).getDescription2(), G.inventory_description_x, G.inventory_bonus_description_y+slot*62, G.textpaintMediumBlackLeft);
						else
						canvas.drawText(((SongSkill)s).getDescription2(), G.inventory_description_x, G.inventory_bonus_description_y+slot*62, G.textpaintMediumBlackLeftBold);

					}
					else
					{
						canvas.drawText(s.description1, G.inventory_description_x, G.inventory_description_y+slot*62, G.textpaintMediumBlackLeftBold);
						
						if(s.description2_in_italic)
						canvas.drawText(s.description2, G.inventory_description_x, G.inventory_bonus_description_y+slot*62, G.textpaintMediumBlackLeft);
						else
						canvas.drawText(s.description2, G.inventory_description_x, G.inventory_bonus_description_y+slot*62, G.textpaintMediumBlackLeftBold);

					}
					
					// Only the button image depends on affordability; drawShowPress on the next
					// line runs for every available skill.
					if(gameThread.band.getSkillpoints()>=s.requiredPoints)
					G.draw(G.inventory_button_blank, canvas, G.inventory_buttons_use_or_buy[slot].left, G.inventory_buttons_use_or_buy[slot].top);
					gameThread.drawShowPress();
					
					canvas.drawText(Integer.toString(s.getRequiredPoints()), G.inventory_price_x, G.inventory_price_y+slot*62, G.textpaintMediumWhiteRight);
					G.draw(G.skillpoint, canvas, G.inventory_price_x+2, G.inventory_price_y-13+slot*62);
					
					if(s.hascost)
					{
						canvas.drawText(Integer.toString(getEffectiveUseCostSkill(s)), G.inventory_usecost_x, G.inventory_usecost_y+slot*62, G.textpaintMediumBlackRightBold);
						G.draw(G.skillpoint_small, canvas, G.inventory_usecost_ico_x, G.inventory_usecost_ico_y+slot*62);
					}
					
					if(s.reloadable)
					{
						canvas.drawText(Integer.toString(getEffectiveReloadTimeSkill(s)), G.inventory_duration_x, G.inventory_duration_y+slot*62, G.textpaintMediumBlackRightBold);
						G.draw(G.clock_small, canvas, G.inventory_duration_ico_x, G.inventory_duration_ico_y+slot*62);
					}
					
				}
				else
				{
					// Skills whose level requirement is unmet show their name in the unavailable
					// style and the requirement instead of prices.
					canvas.drawText(s.getName(), G.inventory_name_x, G.inventory_name_y+slot*62, G.textpaintInventoryTopicUnavailable);
					canvas.drawText(s.getRequirement(), G.inventory_description_x, G.inventory_description_y+slot*62, G.textpaintMediumRedLeft);
				}
				slot++;
			}
		}
		
		else
		{
			
			if(temp!=null)
			for(int i=page*5+0;i<temp.size() && i<page*5+5;i++)
			{
				Skill s = temp.elementAt(i);
				G.draw(G.inventory_slot, canvas, G.inventory_slot_locations[slot].left, G.inventory_slot_locations[slot].top);
				canvas.drawText(s.getName(), G.inventory_name_x, G.inventory_name_y+slot*62, G.textpaintInventoryTopic);
				
				if(s.usable_on_song)
				{
					canvas.drawText(((SongSkill)s).getDescription1(gameThread), G.inventory_description_x, G.inventory_description_y+slot*62, G.textpaintMediumBlackLeftBold);
				}
				else
				{
					canvas.drawText(s.description1, G.inventory_description_x, G.inventory_description_y+slot*62, G.textpaintMediumBlackLeftBold);
				}
				
				if(s.description2_in_italic)
				canvas.drawText(s.description2, G.inventory_description_x, G.inventory_bonus_description_y+slot*62, G.textpaintMediumBlackLeft);
				else
				canvas.drawText(s.description2, G.inventory_description_x, G.inventory_bonus_description_y+slot*62, G.textpaintMediumBlackLeftBold);

				
				G.draw(s.icon, canvas, G.inventory_icon_x, G.inventory_icon_y+slot*62);
				
				// On the band screen a power skill shows Used when its power_i equals the selected
				// member's, and a Use button otherwise.
				if(s.power && accessed_from_screen == G.SCREEN.BAND)
				{	
					if(((PowerSkill)s).power_i == gameThread.memberSystem.getSelectedMember().power_i)
					{
						gameThread.drawShowPress();
						canvas.drawText("Used", G.inventory_price_x-4, G.inventory_price_y+slot*62, G.textpaintMediumWhiteCenter);
					}
					else
					{
						G.draw(G.inventory_button_blank, canvas, G.inventory_buttons_use_or_buy[slot].left, G.inventory_buttons_use_or_buy[slot].top);
						gameThread.drawShowPress();
						canvas.drawText("Use", G.inventory_price_x-4, G.inventory_price_y+slot*62, G.textpaintMediumWhiteCenter);
					}
				}
				
				else
				if(skillCanBeUsed(s, accessed_from_screen))
				{
					G.draw(G.inventory_button_blank, canvas, G.inventory_buttons_use_or_buy[slot].left, G.inventory_buttons_use_or_buy[slot].top);
					gameThread.drawShowPress();
				}
				
				// Price area: a ready skill shows its use cost, or READY when it has none; a
				// reloading one shows progress such as 3/8, the current reload over the effective
				// reload time.
				if(s.reloadable)
				{
					if(s.reloaded)
					{
						if(s.hascost)
						{
							canvas.drawText(Integer.toString(getEffectiveUseCostSkill(s)), G.inventory_price_x, G.inventory_price_y+slot*62, G.textpaintMediumWhiteRight);
							G.draw(G.skillpoint, canvas, G.inventory_price_x+2, G.inventory_price_y-13+slot*62);
						}
						else
						{
							canvas.drawText("READY", G.inventory_price_x+10, G.inventory_price_y+slot*62, G.textpaintMediumWhiteRight);
						}
					}
					else
					{
						String string;
						string = Integer.toString(s.current_reload)+"/";
						string = string+Integer.toString(getEffectiveReloadTimeSkill(s));
						
						canvas.drawText(string, G.inventory_price_x+4, G.inventory_price_y+slot*62, G.textpaintMediumWhiteRight);
						G.draw(G.clock, canvas, G.inventory_price_x+6, G.inventory_price_y-13+slot*62);
					}
				}
				
				else if(s.storable)
				{
						// Storable skills without reload show their effective use cost in the
						// price area.
						String string;
						string = Integer.toString(getEffectiveUseCostSkill(s));
						
						canvas.drawText(string, G.inventory_price_x, G.inventory_price_y+slot*62, G.textpaintMediumWhiteRight);
						G.draw(G.skillpoint, canvas, G.inventory_price_x+2, G.inventory_price_y-13+slot*62);
				}
				
				if(s.hascost)
				{
					canvas.drawText(Integer.toString(getEffectiveUseCostSkill(s)), G.inventory_usecost_x, G.inventory_usecost_y+slot*62, G.textpaintMediumBlackRightBold);
					G.draw(G.skillpoint_small, canvas, G.inventory_usecost_ico_x, G.inventory_usecost_ico_y+slot*62);
				}
				
				if(s.reloadable)
				{
					canvas.drawText(Integer.toString(getEffectiveReloadTimeSkill(s)), G.inventory_duration_x, G.inventory_duration_y+slot*62, G.textpaintMediumBlackRightBold);
					G.draw(G.clock_small, canvas, G.inventory_duration_ico_x, G.inventory_duration_ico_y+slot*62);
				}
				
				slot++;
			}
		}
	}
	
	public void firstPage()
	{
		page=0;
	}
	
	/**
	 * Advances one page and wraps to 0 after the last: with 12 entries, page 2 checks 12 > 15,
	 * fails and returns to 0. The sound plays only when there is more than one page.
	 */
	public void nextPage()
	{
		if(temp.size()>5)
			gameThread.playSoundNow(65);
		
		if(temp.size()>(page+1)*5)
			page++;
		else
			page=0;
	}
	
	/**
	 * Steps back, wrapping from page 0 to the last page, which is (12-1)/5 = 2 for 12 entries.
	 */
	public void prevPage()
	{
		if(temp.size()>5)
			gameThread.playSoundNow(65);
		
		if(page<=0)
			page=(temp.size()-1)/5;
		else
			page--;
	}
	
	/**
	 * Inserts s just before tothisindex, shifting it and later entries up. If tothisindex is not
	 * in the list, indexOf gives -1 and Vector.add throws ArrayIndexOutOfBoundsException.
	 */
	public void addSkillToShop(Skill s, Skill tothisindex)
	{
		unboughtSkills.add(unboughtSkills.indexOf(tothisindex),s);
	}
	
	/**
	 * Restores the transient game thread; needed after deserialization before any method that
	 * reaches gameThread.
	 */
	public void setGameThread(GameThread gt)
	{
		gameThread = gt;
	}
	
	/**
	 * True when the skill is usable from the screen, ready if it reloads, and affordable at its
	 * effective cost if it has one.
	 */
	public boolean skillCanBeUsedNowFromScreen(Skill s, G.SCREEN screen)
	{
		if(s.canBeUsedFromScreen(screen))
		if(!s.reloadable || s.reloaded)
		if(!s.hascost || getEffectiveUseCostSkill(s)<=gameThread.band.getSkillpoints())
			return true;
		
		return false;
	}
	
	/**
	 * Draws quickslots 4 to 7 only and reads owned directly, so those slots must be filled. Owned
	 * skills show their use cost, a not-available image when they can't be used now, and a reload
	 * bar while reloading; unowned ones show a not-owned image. Two calendar flags then add
	 * activation highlights at fixed offsets.
	 */
	public void drawQuickbar(Canvas canvas, G.SCREEN screen)
	{
		for(int i=4;i<quickslots.length;i++)
		{
				Skill s = quickslots[i];
				
				boolean owned = s.owned;
				
				if(owned)
				{
					canvas.drawText(Integer.toString(getEffectiveUseCostSkill(s)), G.inventory_quickbar_info_x[i], G.inventory_quickbar_info_y, G.textpaintSmallWhiteCenter);
					
					if(!skillCanBeUsedNowFromScreen(s, screen))
					{
						G.draw(G.inventory_quickbar_slot_not_available, canvas, G.inventory_quickslot_rects[i].left, G.inventory_quickslot_rects[i].top);
					}
					
					if(!quickslots[i].reloaded)
					{
						canvas.drawRect(G.inventory_quickslot_loads2[i], G.paintBlack);
						G.drawBar(canvas, G.inventory_quickslot_loads[i], getEffectiveReloadTimeSkill(s), s.current_reload, null, G.paintOrange);
					}

				}
				else
				{
					G.draw(G.inventory_quickbar_slot_not_owned, canvas, G.inventory_quickslot_rects[i].left, G.inventory_quickslot_rects[i].top);
				}
		}
		
		if(gameThread.calendar.time_slowed)
		{
			G.draw(G.inventory_quickbar_slot_activated, canvas, G.inventory_quickbar_rect.left+209, G.inventory_quickbar_rect.top+1);
		}
		
		if(gameThread.calendar.xp_up)
		{
			G.draw(G.inventory_quickbar_slot_activated, canvas, G.inventory_quickbar_rect.left+181, G.inventory_quickbar_rect.top+1);
		}
	}
	
	/**
	 * Indices below 4 are ignored. Empty, unowned and currently unusable slots each just play the
	 * same rejection sound. Otherwise Solo1 opens its start screen, and other skills pay their
	 * cost if they have one and run onUse; unlike clickSkill, there is no power-skill branch here.
	 */
	public void clickedQuickslot(int index, G.SCREEN screen)
	{
		if(index>=4)
		{
			Skill s = quickslots[index];
		
			if(s == null)
			{
				gameThread.playSoundNow(15);
			}
			else if(!s.owned)
			{
				gameThread.playSoundNow(15);
			}
			else if(!skillCanBeUsedNowFromScreen(s, screen))
			{
				gameThread.playSoundNow(15);
			}
			else
			{
				
				gameThread.particleSystem.addQuickbarSlotActivation(G.inventory_quickslot_rects[index].left-1, G.inventory_quickslot_rects[index].top-1);
	
				gameThread.playSoundNow(56);
				
				if(s instanceof Solo1)
					gameThread.goToSoloStartScreen(screen, s, true);
				else
				{	
					if(s.hascost)
					gameThread.band.removeSkillpoints(getEffectiveUseCostSkill(s));
					
					s.onUse(gameThread, screen);
				}
			}
		}
		
	}
	
		
}
