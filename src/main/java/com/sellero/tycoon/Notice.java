/*
 * A plain message record; its sender text comes from state.strings.senderFor(type) once at
 * construction and is not refreshed if type changes later.
 */
package com.sellero.tycoon;

public class Notice {
	
	public int index;
	public int type;
	public String body;
	public String title;
	public String sender; 
	public boolean urgent;
	
	public Notice(boolean urgent, String title, String text, int type, int index, Game state) {
		this.index = index;
		this.type = type;
		this.urgent = urgent;
		this.title = title;
		this.body = text;
		this.sender = state.strings.senderFor(type); 
	}

}
