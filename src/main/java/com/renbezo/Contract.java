/*
 * Holds one record-label deal for the band: its pay, bonus requirements, bonus reward and days
 * left, plus the band's progress toward the requirements. The constructor fixes the terms and
 * derives the day count and display strings. accept stores the deal on g.band and activates
 * problem 11. Each update call then counts one day down, and at zero endContract checks reqMet,
 * pays any bonus, queues a message, clears g.band.contract and deactivates problem 11. The text
 * methods render the same terms both as an offer and as an active deal.
 */
package com.renbezo;

import com.renbezo.events.BasicText;
import com.renbezo.events.RecordingContract;

import java.io.Serializable;

public class Contract implements Serializable{

	/**
	 * Saved objects deserialize only while this id and the field layout stay compatible, so keep
	 * the id when changing fields.
	 */
	private static final long serialVersionUID = 1L;
	
	//summary
	String labelname;
	
	int days_left;
	/**
	 * records_done, rev_sum and sales start at zero and are only read in this class, where reqMet
	 * compares them with the req_ fields.
	 */
	int records_done;
	
	int rev_sum;
	int sales;
	
	//props
	String profit_s;

	//props
	int label;
	
	int money;
	int profit;
	
	int req_records;
	int req_rev;
	int req_sales;
	
	int months;
	
	//Rewards for completing contract
	int reward_money;
	int reward_skillpoints;
	int reward_devpoint;
	
	public Contract(GameThread g, int _label, int _profit, int _money, int _reward_money, int _reward_skillpoints, int _reward_devpoint, int _req_records, int _req_rev, int _req_sales, int _months){
		
		// A month counts as 30 days, so a 3-month deal starts with 90 days left.
		days_left = _months*30;
		sales = 0;
		
		label = _label;
		reward_money = _reward_money;
		reward_skillpoints = _reward_skillpoints;
		profit = _profit;
		money = _money;
		
		req_records = _req_records;
		req_rev = _req_rev;
		months = _months;
		
		reward_devpoint = _reward_devpoint;
		
		req_sales = _req_sales;
		
		labelname = g.songSystem.distributor_names[_label];
		profit_s = G.numFormatterForProfit(_profit);
	}
	
	public void setGameThread(GameThread g){
		
	}
	
	public void update(GameThread g){
		days_left--;
		// The deal ends on the update that brings days_left to exactly zero.
		if(days_left == 0){
			endContract(g);
		}
	}
	
	public boolean reqMet(){
		if(req_records > records_done)
			return false;
		// The review check uses the integer average rev_sum/records_done, so 23 over 3 albums
		// averages 7 and fails a requirement of 8. A req_rev or req_sales of zero skips that
		// check, while the record count is always checked.
		if(req_rev > 0 && req_rev > rev_sum/records_done)
			return false;
		if(req_sales > 0 && req_sales > sales)
			return false;
		
		return true;
	}
	
	public void accept(GameThread g){
		g.band.contract = this;
		g.problemSystem.activateProblem(11, null);
	}
	
	public void reject(GameThread g){
		g.band.contract = null;
	}
	
	public void endContract(GameThread g){
		
		String s = "Your recording contract with " + labelname + " has ended. ";
		
		if(reqMet()){
			// All three rewards are granted. The message names only the first positive one, in the
			// order money, skillpoints, development points, which matches the offer text.
			g.band.addMoney(reward_money);
			g.band.addSkillpoint(reward_skillpoints);
			g.band.addLeveluppoints(reward_devpoint);
			s = s.concat("You were able to fulfill the bonus requirements of the deal, and so you are rewarded with ");
			if(reward_money > 0){
				s = s.concat(G.numFormatterForMoney(reward_money) + "$");
			} else if(reward_skillpoints > 0){
				s = s.concat(Integer.toString(reward_skillpoints) + " skillpoints.");
			} else {
				s = s.concat(Integer.toString(reward_devpoint) + " development points.");
			}
			g.band.addMood(1);
		} else{
			s = s.concat("Unfortunately you were unable to fulfill the bonus requirements of the deal, and therefore you won't get any additional rewards.");
		}
		
		g.questionBox.addEvent(new BasicText(s,"CONTRACT ENDS"));
		
		g.band.contract = null;
		
		g.problemSystem.deactivateProblem(11, null);
	}
	
	public String getPropositionText(){
		
		String s = labelname; 
		
		s = s.concat(" are offering you a " + Integer.toString(months) + " months long recording contract." + 
		" They would give you " + G.numFormatterForMoney(money) + " $ for recording of each album and "
		+ profit_s + "$ / sold album. Also, if you make at least " + Integer.toString(req_records) + " albums during the contract,");
		
		// The offer mentions the review requirement when req_rev is positive and otherwise the
		// sales one, while reqMet enforces each requirement that is positive.
		if(req_rev > 0)
			s = s.concat(" with an average review of at least " + Integer.toString(req_rev) + ", ");
		else
			s = s.concat(" with combined sales of at least " + G.numFormatterForMoney(req_sales) + ", ");
		
		if(reward_money > 0){
			s = s.concat("you get " + G.numFormatterForMoney(reward_money) + " $ as a bonus.");
		} else if(reward_skillpoints > 0){
			s = s.concat("you get " + Integer.toString(reward_skillpoints) + " skillpoints as a bonus.");
		} else{
			s = s.concat("you get " + Integer.toString(reward_devpoint) + " development points as a bonus."); 
		}
		
		return s;
		
	}
	
	public String getInfoText(){
		
		String s = labelname;

		s = "You have a recording contract with "+labelname+". You get " + G.numFormatterForMoney(money) + " $ for recording and "
		+ profit_s + " $ / sold album. Also, if you make at least " + Integer.toString(req_records) + " albums ";
		
		if(req_rev > 0)
			s = s.concat(" with an average review of at least " + Integer.toString(req_rev) + ", ");
		else
			s = s.concat(" with total sales of at least " + G.numFormatterForMoney(req_sales) + ", ");
		
		if(reward_money > 0){
			s = s.concat("you get " + G.numFormatterForMoney(reward_money) + " $ as a bonus.");
		} else if(reward_skillpoints > 0){
			s = s.concat("you get " + Integer.toString(reward_skillpoints) + " skillpoints as a bonus.");
		} else{
			s = s.concat("you get " + Integer.toString(reward_devpoint) + " development points as a bonus."); 
		}
		
		// Progress is reported only when req_sales is positive.
		if(req_sales > 0){
			s = s.concat(" So far, you have made " +  Integer.toString(records_done) + " albums and sold " + G.numFormatterForMoney(sales) + " albums."); 
		}
		
		s = s.concat(" There are " + Integer.toString(days_left) + " days left on the contract.");
		
		return s;
		
	}
	
	public void showInfoText(GameThread g){
		g.questionBox.addEvent(new RecordingContract(getInfoText()));
	}
	
}
