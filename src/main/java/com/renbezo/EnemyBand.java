package com.renbezo;

import java.io.Serializable;

/**
 * Name, genre, year span, members and albums of a rival band (G.enemy_bands). The year-end awards
 * name its members and albums. Keep serialVersionUID when changing fields.
 */
public class EnemyBand implements Serializable{

	private static final long serialVersionUID = 1L;
	
	String name;
	G.GENRE genre;
	
	int start_year;
	int end_year;
	
	String singer, guitarist, basist, drummer;
	String[] albums;

	public EnemyBand(String n, G.GENRE g, int sy, int ey){
		
		name = n;
		genre = g;
		
		start_year = sy;
		end_year = ey;
		
	} 
	
	public EnemyBand(String n, G.GENRE g, int sy, int ey, String singer, String guitarist, String basist, String drummer, String[] albums){
		
		this(n, g, sy, ey);
		
		this.singer = singer;
		this.guitarist = guitarist;
		this.basist = basist;
		this.drummer = drummer;
		this.albums = albums;
		
	}
	
	public String getRandomAlbum(){
		return albums[H.getRandomInt(0, albums.length-1)];
	}
	
}
