/*
 * Holds one recording deal's terms, bonus goals and running record for the band. It is built
 * either from offered terms or from a saved string, and both paths end in resolveNames to cache
 * display text. save writes the same fourteen integer keys that the loading constructor reads
 * back. sign makes it the band's current contract, tick counts its days down, and endContract pays
 * the bonuses if isFulfilled holds, shows a message and detaches it.
 */
package com.sellero.tycoon;

import com.game.event.MessageEvent;
import com.game.event.RecordingContractEvent;

public class RecordingContract {

	// Contract specifics
	int artistIndex;				// index of artist (in strings) the contract is with
	String artistName = TextConstants.DEFAULT;	// cached name of the artist
	int recordingFee;
	int royaltyPerCopy;				// royalty per copy
	String royaltyText = TextConstants.DEFAULT;	// cached royaltyPerCopy as text
	int bonusMoney;					// give bonus money if there are goals and they are reached
	int bonusSkillpoints;			// give bonus skillpoints if there are goals and they are reached
	int bonusDevelopment;			// give bonus development if there are goals and they are reached
	int lengthMonths;				// how long the contract is valid
	
	// Goals
	int albumsRequired;				// how many albums must be recorded during this contract
	int scoreRequired;				// if these are reached, the bonus is given
	int salesRequired;
	
	// Contract record
	int albumsMade;					// number of albums made during this contract
	int totalScore;					// cumulative score of the albums
	int copiesSold;					// number of copies sold
	int daysLeft;					// days to the end of the deal
	
	
	/**
	 * daysLeft counts a month as 30 days, so a 3-month deal lasts 90 ticks. albumsMade and
	 * totalScore start at their default of zero.
	 */
	public RecordingContract(Game game, int artistIndex, int royaltyPerCopy, int recordingFee, int bonusMoney, int bonusSkillpoints, int bonusDevelopment, int albumsRequired, int scoreRequired, int salesRequired, int months) {
		
		// Set default params
		daysLeft = months * 30;
		copiesSold = 0;
		
		// Copy arguments
		this.artistIndex = artistIndex;
		this.bonusMoney = bonusMoney;
		this.bonusSkillpoints = bonusSkillpoints;
		this.royaltyPerCopy = royaltyPerCopy;
		this.recordingFee = recordingFee;
		this.albumsRequired = albumsRequired;
		this.scoreRequired = scoreRequired;
		this.lengthMonths = months;
		this.bonusDevelopment = bonusDevelopment;
		this.salesRequired = salesRequired;
		
		// Cache
		resolveNames(game);
	}
	
	/**
	 * Reads keys 0 to 13 between beginLoad and finishLoad. Each key must match the number under
	 * which save writes the same field.
	 */
	public RecordingContract(String s, int version, Game game) {
		
		game.prefs.beginLoad(s, version);
		this.artistIndex = game.prefs.loadInt(0, 0);
		this.bonusMoney = game.prefs.loadInt(1, 0);
		this.bonusSkillpoints = game.prefs.loadInt(2, 0);
		this.copiesSold = game.prefs.loadInt(3, 0);
		this.bonusDevelopment = game.prefs.loadInt(4, 0);
		this.albumsRequired = game.prefs.loadInt(5, 0);
		this.scoreRequired = game.prefs.loadInt(6, 0);
		this.salesRequired = game.prefs.loadInt(7, 0);
		this.albumsMade = game.prefs.loadInt(8, 0);
		this.totalScore = game.prefs.loadInt(9, 0);
		this.royaltyPerCopy = game.prefs.loadInt(10, 0);
		this.recordingFee = game.prefs.loadInt(11, 0);
		this.daysLeft = game.prefs.loadInt(12, 0);
		this.lengthMonths = game.prefs.loadInt(13, 0);
		
		resolveNames(game);
		
		game.prefs.finishLoad();
	}
	
	
	/**
	 * artistIndex must be a valid index into the artist name array, or this throws.
	 */
	private void resolveNames(Game game) {
		artistName = game.strings.artistNames[artistIndex];
		royaltyText = GameUtil.formatTenths(royaltyPerCopy);
	}
	
	/**
	 * The returned string is what the loading constructor takes, together with the same version.
	 */
	public String save(int version, Game game) {
		
		game.prefs.beginSave(version);
		game.prefs.saveInt(0, artistIndex);
		game.prefs.saveInt(1, bonusMoney);
		game.prefs.saveInt(2, bonusSkillpoints);
		game.prefs.saveInt(3, copiesSold);
		game.prefs.saveInt(4, bonusDevelopment);
		game.prefs.saveInt(5, albumsRequired);
		game.prefs.saveInt(6, scoreRequired);
		game.prefs.saveInt(7, salesRequired);
		game.prefs.saveInt(8, albumsMade);
		game.prefs.saveInt(9, totalScore);
		game.prefs.saveInt(10, royaltyPerCopy);
		game.prefs.saveInt(11, recordingFee);
		game.prefs.saveInt(12, daysLeft);
		game.prefs.saveInt(13, lengthMonths);
		
		String name = game.prefs.finishSave();
		
		return name;
	}
	
	
	/**
	 * Runs once per day; the deal ends on the tick that brings daysLeft to exactly zero.
	 */
	public void tick(Game game) {
		
		daysLeft--;
		if (daysLeft == 0) {
			
			endContract(game);
			
		}
	}
	
	/**
	 * The score goal uses an integer average: totalScore 145 over 2 albums gives 72, which meets a
	 * goal of 70. A score or sales goal of zero or less counts as met.
	 */
	public boolean isFulfilled() {
		return albumsRequired <= albumsMade && (scoreRequired <= 0 || scoreRequired <= totalScore / albumsMade) && (salesRequired <= 0 || salesRequired <= copiesSold);
	}
	
	/**
	 * Only one goal is described: score when scoreRequired is positive, otherwise sales. Only one
	 * bonus is described, checked in the order money, skillpoints, development.
	 */
	public String getDescription() {
		
		String s = artistName.concat(
				" are offering you a " + lengthMonths + "-month long recording contract. They would give you " + 
				GameUtil.addThousandsSeparatorsInt(recordingFee) + "$ for recording of each album and pay a " + royaltyText + 
				"$ royalty for each sold copy. In addition, if you make at least " + Integer.toString(albumsRequired) + 
				" album(s) during the contract,");
		if (scoreRequired > 0) s = s.concat(" with an average score of at least " + Integer.toString(scoreRequired) + ", "); 
		else s = s.concat(" with combined sales of at least " + GameUtil.addThousandsSeparatorsInt(salesRequired) + ", ");
		if (bonusMoney > 0) s = s.concat("you'll get " + GameUtil.addThousandsSeparatorsInt(bonusMoney) + "$ as a bonus.");
		else if (bonusSkillpoints > 0) s = s.concat("you'll get " + Integer.toString(bonusSkillpoints) + " skillpoints as a bonus.");
		else s = s.concat("you'll get " + Integer.toString(bonusDevelopment) + " development points as a bonus.");
		
		return s;
	}
	
	public void sign(Game game) {
		
		game.bandState.contract = this;
		// Status icon 11 is added here and removed in endContract; keep the two paired.
		game.notices.addSlot(11, null);
		
	}
	
	public String getSummary() {
		
		String s = "You have a recording contract with " + artistName + ". You get " + 
				GameUtil.addThousandsSeparatorsInt(recordingFee) + "$ for recording of each album and a " + royaltyText + "$" +
				" royalty for each sold copy. In addition, if you make at least " + Integer.toString(albumsRequired) + " album(s) ";
		if (scoreRequired > 0) s = s.concat("with an average score of at least " + Integer.toString(scoreRequired) + ", "); 
		else s = s.concat("with total sales of at least " + GameUtil.addThousandsSeparatorsInt(salesRequired) + ", ");
		if (bonusMoney > 0) s = s.concat("you'll get " + GameUtil.addThousandsSeparatorsInt(bonusMoney) + "$ as a bonus.");
		else if (bonusSkillpoints > 0) s = s.concat("you'll get " + Integer.toString(bonusSkillpoints) + " skillpoints as a bonus.");
		else s = s.concat("you'll get " + Integer.toString(bonusDevelopment) + " development points as a bonus.");
		// The progress line is added only when there is a sales goal.
		if (salesRequired > 0) s = s.concat("\r\n\r\nSo far, you have made " + Integer.toString(albumsMade) + " album(s) and sold " +
				GameUtil.addThousandsSeparatorsInt(copiesSold) + " copies.");
		s = s.concat("\r\n\r\nThere are " + Integer.toString(daysLeft) + " days left on the contract.");
		
		return s;
	}
	
	public void clearContract(Game game) {
		// Unlike endContract, this leaves status icon 11 in place.
		game.bandState.contract = null;
	}
	
	/**
	 * On success all three bonus amounts are paid, though the message names only the first
	 * positive one, in the same order as getDescription. The contract is detached and status icon
	 * 11 removed whether or not the goals were met.
	 */
	public void endContract(Game game) {
		
		String s = "Your recording contract with " + artistName + " has ended. ";
		if (isFulfilled()) {
			game.bandState.addMoney((long) bonusMoney, 0);
			game.bandState.addMoney(bonusSkillpoints, false);
			
			game.bandState.addDevelopmentPoints(bonusDevelopment);
			
			s = s.concat("You were able to fulfill the bonus requirements of the deal, and therefore you are rewarded with ");
			if (bonusMoney > 0) {
				s  = s.concat(GameUtil.addThousandsSeparatorsInt(bonusMoney) + "$");
			} else if (bonusSkillpoints > 0) {
				s  = s.concat(Integer.toString(bonusSkillpoints) + " skillpoints.");
			} else {
				s  = s.concat(Integer.toString(bonusDevelopment) + " development points.");
			}
			game.bandState.addFulfilledContracts(1);
		} else {
			s = s.concat("Unfortunately you were unable to fulfill the bonus requirements of the deal, and therefore you won't get any additional rewards.");
		}
		
		game.popupLayer.show(new MessageEvent(s, "CONTRACT ENDS"));
		game.bandState.contract = null;
		
		game.notices.removeSlot(11, null);
	}
	
	
	public void showSummary(Game game) {
		game.popupLayer.show(new RecordingContractEvent(getSummary()));
	}
}
