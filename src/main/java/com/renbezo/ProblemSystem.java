/*
 * Tracks up to 20 active band problems in three parallel arrays indexed by slot: an id, an active
 * flag and an optional target artist. Activating or deactivating a problem compacts the active
 * slots toward index 0 and recomputes how many pages of G.problem_slots_per_page are needed.
 * Drawing and clicks use slot indexes relative to the current page and add page × slots-per-page
 * to reach the array. Clicking an active slot opens that problem through showProblem, mostly by
 * queuing an event in gameThread.questionBox. The object is Serializable, but gameThread is
 * transient, so setGameThread must be called after loading.
 */
package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renbezo.events.AlcoholProblemSolution;
import com.renbezo.events.BadConfidence;
import com.renbezo.events.BadTeamSpirit;
import com.renbezo.events.Fatique;
import com.renbezo.events.GirlfriendProblem;
import com.renbezo.events.GoldenAge;
import com.renbezo.events.GoodConfidence;
import com.renbezo.events.GoodTeamSpirit;
import com.renbezo.events.LackOfInspiration;
import com.renbezo.events.MainstreamBand;
import com.renbezo.events.StudioProblemInfo;
import com.renbezo.events.UndergroundBand;

import java.io.Serializable;

public class ProblemSystem implements Serializable
{
	private static final long serialVersionUID = 1L;
	public int[] problem_slots; // -1 for none, other numbers are different events (problems)
	/**
	 * Slot i of problem_slots, problem_slots_active and targets always describes the same entry,
	 * so all three are moved or cleared together.
	 */
	public boolean[] problem_slots_active;
	/**
	 * Left out of serialization, so it is null after loading until setGameThread supplies it.
	 */
	public transient GameThread gameThread;
	int page, pages, selected_problem_id;
	/**
	 * Page-relative index of the highlighted slot, or -1 when none is selected.
	 */
	public int selected_slot = -1;
	public Artist targets[]; // for some problems there is a target (like for alcohol problem)
	
	/**
	 * True only when all 20 slots are active.
	 */
	public boolean isFull()
	{
		for (int i=0; i<20; i++)
		{
			if (problem_slots_active[i] == false)
				return false;
		}
		return true;
	}
	
	public void checkConditionForProblem(int id)
	{
	}
	
	public void setGameThread(GameThread gameThread)
	{
		this.gameThread = gameThread;
	}
	
	
	public void drawSlots(Canvas canvas)
	{
		// Converts the first on-screen slot to an array index. For example, page 1 with 5 slots
		// per page starts at index 5.
		int j = G.problem_slots_per_page * page;
		
		for (int i=0; i<G.problem_slots_per_page; i++)
		{
			if (problem_slots_active[j])
			{
				G.draw(getImage(problem_slots[j]), canvas, G.problem_slots[i].left, G.problem_slots[i].top);
				if (this.problemHasTime(problem_slots[j]))
				{
					String time_remaining = Integer.toString(this.getProblemTime(problem_slots[j]));
					// The same text is drawn twice, first with a background paint and then in
					// white on top of it.
					canvas.drawText(time_remaining, G.problem_slots[i].right-12, G.problem_slots[i].bottom-3, G.textpaintSmallBlackCenterBackground);
					canvas.drawText(time_remaining, G.problem_slots[i].right-12, G.problem_slots[i].bottom-3, G.textpaintSmallWhiteCenter);
				}
			}
			j++;
		}
		
		if (pages > 1)
		{
			G.draw(G.selector, canvas, G.problem_slot_page_changer_rect.left, G.problem_slot_page_changer_rect.top);
		}
		
		if (selected_slot != -1)
		{
			// The highlight is drawn 2 pixels up and to the left of the selected slot's rectangle.
			G.draw(G.inventory_quickbar_slot_activated, canvas, G.problem_slots[selected_slot].left-2, G.problem_slots[selected_slot].top-2);
		}
	}
	
	public boolean slotIsLabel(int i)
	{
		i += G.problem_slots_per_page*page;
		// Id 14 is the label entry, which showProblem answers by opening the label screen.
		return (problem_slots[i] ==14);
	}
	
	public boolean slotIsActive(int i)
	{
		i += G.problem_slots_per_page*page;
		
		return problem_slots_active[i];
	}
	
	public void clickedSlot(int i)
	{
		i += G.problem_slots_per_page*page;
		
		if (problem_slots_active[i])
		{
			// The selection is stored page-relative so that drawSlots can index G.problem_slots
			// with it directly.
			selected_slot = i - G.problem_slots_per_page*page;
			selected_problem_id = problem_slots[i];
			this.showProblem(problem_slots[i], targets[i]);
		}
	}
	
	public void closeProblem()
	{
		selected_slot = -1;
		selected_problem_id = -1;
	}
	
	/**
	 * All slots start inactive with id 0 rather than -1. Page state is one page, starting at page
	 * 0.
	 */
	public ProblemSystem(GameThread gameThread)
	{
		this.gameThread = gameThread;
		problem_slots = new int[20];
		problem_slots_active = new boolean[20];
		targets = new Artist[20];
		page = 0;
		pages = 1;
	}
	
	public boolean active()
	{
		for (int i=0; i<20; i++)
		{
			if (problem_slots_active[i])
				return true;
		}
		return false;
	}
	
	/**
	 * A problem with the same id and the same target (compared by reference) that is already
	 * active is not added again. When all 20 slots are taken, nothing is stored, but reordering
	 * and page counting still run.
	 */
	public void activateProblem(int id, Artist target)
	{
		// check if the problem is already active
			for (int i=0; i<20; i++)
				if (this.problem_slots_active[i])
					if (this.problem_slots[i] == id)
						if (this.targets[i] == target)
							return;
		
		// find a free problem slot
		for (int i=0; i<20; i++)
		{
			if (!this.problem_slots_active[i])
			{
				this.problem_slots_active[i] = true;
				this.problem_slots[i] = id;
				this.targets[i] = target;
				break;
			}
		}
		
		// Compacting first means a later activation fills the first gap, and the page count then
		// matches the compacted slots.
		this.updateStuffAfterActivationOrDeactivation();
	}
	
	public void deactivateProblem(int id, Artist target)
	{
		for (int i=0; i<20; i++)
		{
			// Slots are matched on id and target without checking the active flag, and every
			// matching slot is cleared.
			if (this.problem_slots[i] == id)
			{
				if (this.targets[i] == target)
				{
					this.problem_slots[i] = -1;
					this.problem_slots_active[i] = false;
					this.targets[i] = null;
				}
			}
		}
		
		this.updateStuffAfterActivationOrDeactivation();
	}
	
	public void memberLeaves(Artist leaving_member)
	{
		// Slots are cleared here without compacting or recounting pages; that happens on the next
		// activation or deactivation.
		for (int i=0; i<20; i++)
		{
			if (this.targets[i] == leaving_member)
			{
				this.problem_slots_active[i] = false;
				this.targets[i] = null;
				this.problem_slots[i] = -1;
			}
		}
	}
	
	public void memberComes(Artist new_member)
	{
		// An arriving member whose alcoholism_state is 2 gets problem 0, which maps to the alcohol
		// image and solution event.
		if (new_member.alcoholism_state == 2)
			activateProblem(0, new_member);
	}
	
	// -----------------------------------------------------------------
	
	public boolean problemHasTime(int id)
	{
		// Ids 5, 6, 7, 11 and 12 show a countdown number over their slot image.
		switch(id)
		{
			case 5 :
				return true;
			case 6 :
				return true;
			case 7 :
				return true;
			case 11 :
				return true;
			case 12 :
				return true;
		}
		return false;
	}
	
	public int getProblemTime(int id)
	{
		switch(id)
		{
			case 5 :
				// Both confidence problems, ids 5 and 6, read the same counter.
				return gameThread.band.confidence_counter;
			case 6 :
				return gameThread.band.confidence_counter;
			case 7 :
				return gameThread.band.fatique_counter;
			case 11 :
				return gameThread.band.contract.days_left;
			case 12 :
				return gameThread.band.sponsor_days_left;
		}
		return 0;
	}
	
	public Bitmap getImage(int id)
	{
		switch (id)
		{
			// alcohol
			case 0 :
				return G.problem_alcohol;
			// girlfriend
			case 1 :
				return G.problem_girlfriend;
			// golden age
			case 2 :
				return G.problem_goldenage;
			// bad team spirit
			case 3 :
				return G.problem_badteamspirit;
			// good team spirit
			case 4 :
				return G.problem_goodteamspirit;
			// bad confidence
			case 5 :
				return G.problem_badconfidence;
			// good confidence
			case 6 :
				return G.problem_goodconfidence;
			// fatique
			case 7 :
				return G.problem_fatique;
			// too underground
			case 8 :
				return G.problem_ug;
			// too mainstream
			case 9 :
				return G.problem_mainstream;
			// lack of inspiration
			case 10 :
				return G.problem_lackofinspiration;
			// contract
			case 11 :
				return G.problem_contract;
			case 12 :
				return G.problem_sponsor;
			case 13 :
				return G.problem_studio;
			case 14 :
				return G.problem_label;
		}
		// An unknown id yields null, which drawSlots passes straight to G.draw.
		return null;
	}
	
	public void showProblem(int id, Artist target)
	{
		// Most ids queue a question-box event. Ids 11 and 12 show info text instead, and id 14
		// switches to the label screen and plays the button sound.
		switch (id)
		{
			// alcohol
			case 0 :
				gameThread.questionBox.addEvent(new AlcoholProblemSolution(target));
				break; 
			// girlfriend
			case 1 :
				gameThread.questionBox.addEvent(new GirlfriendProblem(target));
				break;
			// golden age
			case 2 :
				gameThread.questionBox.addEvent(new GoldenAge());
				break;
			// bad team spirit
			case 3 :
				gameThread.questionBox.addEvent(new BadTeamSpirit());
				break;
			// good team spirit
			case 4 :
				gameThread.questionBox.addEvent(new GoodTeamSpirit());
				break;
			// bad confidence
			case 5 :
				gameThread.questionBox.addEvent(new BadConfidence(gameThread));
				break;
			// good confidence
			case 6 :
				gameThread.questionBox.addEvent(new GoodConfidence(gameThread));
				break;
			// fatique
			case 7 :
				gameThread.questionBox.addEvent(new Fatique(gameThread));
				break;
			// too underground
			case 8 :
				gameThread.questionBox.addEvent(new UndergroundBand());
				break;
			// too mainstream
			case 9 :
				gameThread.questionBox.addEvent(new MainstreamBand());
				break;
			// lack of inspiration
			case 10 :
				gameThread.questionBox.addEvent(new LackOfInspiration(gameThread));
				break;
			// contract, clicking just shows remaining days
			case 11 :
				gameThread.band.contract.showInfoText(gameThread);
				break;
			case 12 :
				gameThread.band.showSponsorText();
				break;
			case 13 :
				gameThread.questionBox.addEvent(new StudioProblemInfo(gameThread));
				break;
			case 14 :
				gameThread.goToLabelScreen();
				gameThread.gameView.gam.playButton1();
				break;
		}
	}
	
	public void nextPage()
	{
		if (pages >= 2)
		{
			gameThread.gameView.gam.playButton1();
			this.page++;
			// Paging wraps around: with 3 pages, moving next from page 2 reaches 3, which exceeds
			// the count, so it returns to page 0.
			if (page+1 > pages)
				page = 0;
		}
	}
	
	public void prevPage()
	{
		if (pages >= 2)
		{
			gameThread.gameView.gam.playButton1();
			this.page--;
			if (page < 0)
				page = pages-1;
		}
	}
	
	public void updateStuffAfterActivationOrDeactivation()
	{			
		updateOrder();
		updatePageCount();
	}
	
	public void updatePageCount()
	{
		int count = numberOfProblems();
		
		// Ceiling division that still yields one page when there are no problems. With 5 slots per
		// page, 11 problems give (10 / 5) + 1 = 3 pages, and 0 problems give (int)(-0.2) + 1 = 1
		// page.
		this.pages = (int) (((double)count-1) / (double) (G.problem_slots_per_page)) + 1;
		if (page + 1 > pages)
			page = 0;
	}
	
	/**
	 * Each array whose length differs from 20 is replaced by a 20-element array holding the old
	 * values from index 0 on. The extra slots start inactive, with id 0 and a null target.
	 */
	public void fixOldVersionAfterLoad()
	{
		// supports old save files with a different number of problem slots
		if (this.problem_slots.length != 20)
		{
			int[] old_problem_slots = this.problem_slots;
			this.problem_slots = new int[20];
			for (int i=0; i<old_problem_slots.length; i++)
			{
				this.problem_slots[i] = old_problem_slots[i];
			}
		}
		
		// supports old save files with a different number of problem slots
		if (this.problem_slots_active.length != 20)
		{
			boolean[] old_problem_slots_active = this.problem_slots_active;
			this.problem_slots_active = new boolean[20];
			for (int i=0; i<old_problem_slots_active.length; i++)
			{
				this.problem_slots_active[i] = old_problem_slots_active[i];
			}
		}
		
		// supports old save files with a different number of problem slots
		if (this.targets.length != 20)
		{
			Artist[] old_targets = this.targets;
			this.targets = new Artist[20];
			for (int i=0; i<old_targets.length; i++)
			{
				this.targets[i] = old_targets[i];
			}
		}
	}
	
	public int numberOfProblems () 
	{
		int count = 0;
		for (int i=0; i<20; i++)
		{
			if (this.problem_slots_active[i])
				count++;
		}
		return count;
	}
	
	public void updateOrder() 
	{
		// Moves each active slot into the first gap before it while keeping order. For example,
		// [A, -, -, B, C] becomes [A, B, C, -, -].
		int count =numberOfProblems();
		
		if (count != 0)
		{
			Boolean when_problems_started_jumping = false;
			int when_problems_started_jumping_index = 0;
			for (int i=0; i<20; i++)
			{
				if (!this.problem_slots_active[i])
				{
					if (when_problems_started_jumping == false)
					{
						when_problems_started_jumping = true;
						when_problems_started_jumping_index = i;
					}
				}
				else
				{
					if (when_problems_started_jumping)
					{
						this.problem_slots_active[when_problems_started_jumping_index] = true;
						this.problem_slots[when_problems_started_jumping_index] = this.problem_slots[i];
						this.targets[when_problems_started_jumping_index] = this.targets[i];
						
						this.problem_slots_active[i] = false;
						this.problem_slots[i] = -1;
						this.targets[i] = null;
						
						when_problems_started_jumping = false;
						// Setting i back to the filled gap makes the next pass start just after
						// it. That position is now the next gap, so later entries keep shifting
						// down one place at a time.
						i = when_problems_started_jumping_index;
					}
				}
			}
		}	
	}
}
