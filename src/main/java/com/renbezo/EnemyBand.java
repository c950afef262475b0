package com.renbezo;

import java.io.Serializable;

/**
 * Name, genre and year span of a band. Keep serialVersionUID when changing fields.
 */
public class EnemyBand implements Serializable{

	private static final long serialVersionUID = 1L;
	
	String name;
	G.GENRE genre;
	
	int start_year;
	int end_year;

	public EnemyBand(String n, G.GENRE g, int sy, int ey){
		
		name = n;
		genre = g;
		
		start_year = sy;
		end_year = ey;
		
	} 
	
}
