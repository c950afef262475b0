package com.sellero.tycoon;

/**
 * The year's balance sheet and the answer statistics that BalanceSheetScreen and
 * StatisticsScreen show (Game.progress). Amounts are per income or cost row; the has* flags
 * tell which optional rows the band has.
 */
public class BalanceSheet {
	public int albumSalesAmount;
	public int toursAmount;
	public int recordingAmount;
	public int merchandiseAmount;
	public int boughtItemsAmount;
	public int trainingAmount;
	public int hiringAmount;
	public int sponsorAmount;
	public int studioAmount;
	public int labelAmount;
	public int miscAmount;

	public boolean hasFanClub;
	public boolean hasPrManager;
	public boolean hasWebsite;
	public boolean hasSponsor;
	public boolean hasStudio;
	public boolean hasLabel;

	public int triviaQuestions;
	public int triviaCorrect;
	public int interviewAnswers;
	public int interviewSuccesses;
}
