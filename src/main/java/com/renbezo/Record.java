/*
 * Holds one released record's numbers: revenue sum, profit, sales, eight style values, up to four
 * single names, tour outcome and publicity. Publicity raises daily sales on top of the base rate.
 */
package com.renbezo;

import java.io.Serializable;

public class Record implements Serializable{
	private static final long serialVersionUID = 1L;
	private String name,single_names[],releaseDate,sales_s;
	private G.GENRE genre;
	private int sales,rev_sum,selling_per_day_in_beginning,profit,n_singles;
	int selling_per_day;
	public int type,chart_debut;
	private boolean tour_has_been_made,tour_was_succesful;
	private int[] styles;
	public String profit_s;
	public float publicity;

	public int n_publicity_increased;

	public Record(int type,int rev_sum,float publicity, int selling_per_day, G.GENRE genre, String name,int profit, int style1,
			int style2,int style3,int style4,int style5,int style6,int style7,int style8){

		
		this.sales_s="0";
		this.n_publicity_increased=0;
		
		this.profit=profit;
		// Room for four singles; newSingle fills these slots in order.
		this.single_names= new String[4];
		this.n_singles=0;
		this.type=type;		
		this.tour_has_been_made=false;
		this.publicity=publicity;
		// -1 until the field is set from outside.
		this.chart_debut=-1;
		this.name=name;
		this.genre=genre;
		this.selling_per_day=selling_per_day;
		this.rev_sum=rev_sum;
		this.selling_per_day_in_beginning=selling_per_day;

		this.styles= new int[8];
		this.styles[0]=style1;
		this.styles[1]=style2;
		this.styles[2]=style3;
		this.styles[3]=style4;
		this.styles[4]=style5;
		this.styles[5]=style6;
		this.styles[6]=style7;
		this.styles[7]=style8;

		// The formatted profit is built once here, so later changes to profit would not update it.
		this.profit_s=G.numFormatterForProfit(profit);
	}

	public int getStyle(int i){
		return this.styles[i];		
	}
	


	/**
	 * Keeps the formatted sales string in step with the running total.
	 */
	public void addSales(int sales){
		this.sales+=sales;  
		this.sales_s=G.numFormatterForMoney(this.sales);
	}

	public void newSingle(Song single,double publicity){
		this.single_names[this.n_singles]=single.getName();
		this.n_singles++;
		this.publicity+=publicity;
	}

	public void setReleaseDate(String date){
		this.releaseDate=date;
	}

	public int getChartDebut(){
		return this.chart_debut;		
	}

	public G.GENRE getGenre(){
		return this.genre;
	}

	public int getProfit(){
		return this.profit;
	}

	public int getSellingPerDay(){	
		// publicity is a float, so the division keeps fractions. For example, a base of 100 with
		// publicity 50 gives 100+100*0.5=150, and the cast drops any remainder.
		return (int)(this.selling_per_day+this.selling_per_day_in_beginning*(this.publicity/100));
	}

	public String getName(){
		return this.name;
	}

	public int getSales(){
		return this.sales;
	}

	public String getReleaseDate(){
		return this.releaseDate;
	}

	public int getRevSum(){
		return this.rev_sum;
	}

	/**
	 * Only a successful tour adds 20 publicity points; a failed one is just recorded.
	 */
	public void setTour(boolean succesful){	
		this.tour_has_been_made=true;
		this.tour_was_succesful=succesful;

		if(succesful)
			this.publicity+=20;

	}

	public boolean tourHasBeenMade(){
		return this.tour_has_been_made;
	}

	public boolean wasTourSuccesful(){
		return this.tour_was_succesful;
	}

	public int getNSingles(){
		return this.n_singles;
	}
	
	public String getSingleName(int i){
		return this.single_names[i];
	}

	public String getSalesS(){
		return this.sales_s;			
	}	

}
