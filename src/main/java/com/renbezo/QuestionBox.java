/*
 * Shows queued events one at a time as a panel that slides in from the right, waits for the player
 * to pick an answer, then slides out to the left and moves on to the next queued event. The game
 * thread calls update each frame to move x_offset and unlock touch, calls draw to render, and
 * passes taps to touch; addEvent and addEventToFirst fill the queue. Instructions events draw
 * themselves and close on any tap. Other events get a wrapped text layout and a column of answer
 * rectangles. While an event is shown it is the head of events, and clearCurrentEvent removes that
 * head before nextEvent takes the new one.
 */
package com.renbezo;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.renbezo.events.Event;
import com.renbezo.instructions.Instructions;

import java.io.Serializable;
import java.util.Vector;

public class QuestionBox implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * coming_anim runs the slide-in and going_anim runs the slide-out after a choice; both move
	 * x_offset by 40 per frame.
	 */
	private boolean coming_anim, going_anim;
	private boolean active;
	private Event current_event;
	/** Questions are added to this vector */
	private Vector<Event> events;
	private int x,y,text_x,text_y,rec_x,rec_width,rec_height,text_width,topic_x,topic_y,rec_space_y,answer_x,answer_offset_y;
	/**
	 * x_offset is added to every horizontal draw position: 240 is off screen to the right, 0 is
	 * the resting place, and -240 is off screen to the left.
	 */
	private int x_offset,last_box_y,counter_before_letting_touch;
	/**
	 * Index of the chosen answer, or -1 when nothing has been chosen yet.
	 */
	private int answer_i;
	/**
	 * The transient fields are not serialized; loadStuffAfterLoad sets the paints and an empty
	 * answerboxes again, and nextEvent builds layout.
	 */
	transient StaticLayout layout;
	private transient Vector<Rect> answerboxes;
	transient TextPaint textPaint,textPaint_topic;
	transient GameThread gameThread;
	boolean touchable;
	public int time_to_wait_after_click;

	public QuestionBox(GameThread gameThread){
		this.answer_i=-1;		
		this.gameThread=gameThread;		
		this.active=false;
		this.events= new Vector<Event>();
		this.x=15;
		this.y=45;
		this.text_x=40;
		this.text_y=85;
		this.last_box_y=335;
		this.rec_x=31;
		this.rec_width=172;
		this.rec_height=20;
		this.text_width=160;
		this.topic_x=120;
		this.topic_y=70;
		this.rec_space_y=23;
		this.answer_x=119;
		this.answer_offset_y=13;	
		
		loadStuffAfterLoad();
	}

	/**
	 * The constructor calls this too, so a new box and a deserialized box get their paints and
	 * answer list the same way.
	 */
	public void loadStuffAfterLoad(){
		this.textPaint=G.textpaintMediumBlackLeft;
		this.textPaint_topic= G.textpaintMediumBlackCenterBold;

		this.answerboxes = new Vector<Rect>();
	}

	public boolean isActive(){
		return this.active;
	}


	/**
	 * The non-Instructions branch reads current_event, so this must only run while an event is
	 * shown.
	 */
	public void draw(Canvas canvas){
		
		if(this.current_event instanceof Instructions){

			Instructions instr = (Instructions)(current_event);
			instr.draw(canvas, this.x_offset);				
		}
		else{
			G.draw(G.questionbox, canvas, this.x+this.x_offset, this.y);
			if(this.current_event.showtopic)			
				canvas.drawText(this.current_event.topic, this.topic_x+this.x_offset, this.topic_y, this.textPaint_topic);
			
			
			// StaticLayout draws from the canvas origin, so the canvas is shifted to the text
			// position and then shifted back by the same amount.
			canvas.translate(this.text_x+this.x_offset, this.text_y);
			layout.draw(canvas);
			canvas.translate(-this.text_x-this.x_offset, -this.text_y);
			
			
			// A button's look is chosen in this order: the picked answer shows as selected, then
			// answerable, then unavailable.
			for(int i=0;i<this.answerboxes.size();i++){
				if(this.answer_i==i){					
					G.draw(G.button_option_selected, canvas, this.x_offset+this.answerboxes.elementAt(this.answer_i).left, this.answerboxes.elementAt(this.answer_i).top);				
				}
				else if(current_event.canAnswer(i,gameThread)){
					G.draw(G.button_option, canvas, this.x_offset+this.answerboxes.elementAt(i).left, this.answerboxes.elementAt(i).top);				
				}
				else{
					G.draw(G.button_option_unable, canvas, this.x_offset+this.answerboxes.elementAt(i).left, this.answerboxes.elementAt(i).top);
				}
				
				canvas.drawText(current_event.getAnswer(i), this.answer_x+x_offset, this.answerboxes.elementAt(i).top+answer_offset_y, G.textpaintMediumBlackCenterBold);
			}
		}
	}

	/**
	 * Slide-in example: 240, 200, 160, 120, 80, 40, 0 takes six frames. The sound plays on the
	 * first frame, when the offset reaches 200.
	 */
	public void update(){				

		if(this.coming_anim){			
			this.x_offset-=40;

			if(this.x_offset==200){
				if(this.current_event instanceof Instructions){
					this.gameThread.playSoundNow(124);
				}
				else{
					this.gameThread.playSoundNow(51);
				}
			}

			if(this.x_offset<=0){
				this.coming_anim=false;				
			}
		}
		else{
			// Once the panel is at rest, five frames pass before touch is enabled, and then it is
			// enabled again on every frame until the slide-out starts.
			if(this.counter_before_letting_touch>0){
				this.counter_before_letting_touch--;
			}
			else if(!this.going_anim){
				touchable=true;
				this.gameThread.checkIfTouchable();
			}
		}
		// After a choice, the panel waits time_to_wait_after_click frames. From 0 it then takes
		// six frames at 40 each to reach -240, and only then does the next event start.
		if(this.going_anim){
			if(this.time_to_wait_after_click>0){
				this.time_to_wait_after_click--;
			}
			else{
				this.x_offset-=40;
				if(this.x_offset<= -240){
					this.going_anim=false;
					this.clearCurrentEvent();
					this.nextEvent();
				}
			}
		}
	}    


	/**
	 * Assumes current_event is element 0 of events, which nextEvent sets up.
	 */
	public void clearCurrentEvent(){
		this.answerboxes.clear();
		this.current_event.clear();
		this.current_event=null;
		this.events.remove(0);
		this.answer_i=-1;
	}
	
	public void nextEvent(){

		this.answer_i=-1;

		if(this.events.size()>0){
			this.counter_before_letting_touch=5;
			this.gameThread.setTouchable(false);
			this.touchable=false;
			this.current_event= this.events.elementAt(0);	

			if(!(this.current_event instanceof Instructions)){
				layout = new StaticLayout(this.current_event.text, this.textPaint,this.text_width, Layout.Alignment.ALIGN_NORMAL, (float) 1.1, (float) 0.0, false);


				// Boxes are stacked so the last one ends near last_box_y. For example, with three
				// answers rec_y is 335-69=266, so the tops are 266, 289 and 312.
				int rec_y=this.last_box_y-(this.rec_space_y*this.current_event.answers.size());
				for(int i=0;i<this.current_event.answers.size();i++){
					this.answerboxes.add(new Rect(this.rec_x, ((this.rec_space_y*i)+rec_y), this.rec_x+this.rec_width, this.rec_height+rec_y+(this.rec_space_y*i)));
				}
			}
			// Each event starts off screen to the right and blocks touch until update has run the
			// slide-in and the five-frame countdown.
			this.x_offset=240;
			this.going_anim=false;
			this.coming_anim=true;
			this.active=true;
		}
		else{
			// With an empty queue the box turns inactive and gives touch back to the game.
			this.active=false;
			this.gameThread.checkIfTouchable();
			this.touchable=true;
		}
	}

	/**
	 * The event is shown at once only if the queue was empty; otherwise it waits behind the events
	 * already queued.
	 */
	public void addEvent(Event event){
		this.active=true;
		this.gameThread.setTouchable(false);
		this.touchable=false;
		this.events.add(event);
		if(this.events.size()==1){
			this.nextEvent();
		}
	}
	public void addEventToFirst(Event event){
		this.gameThread.setTouchable(false);
		this.touchable=false;
		if(this.events.size()==0){
			this.events.add(event);
		}
		else{
			// Index 1 puts the event right after the one on screen, so it is shown next without
			// replacing the current one.
			this.events.add(1,event);
		}
		if(this.events.size()==1){
			this.nextEvent();
		}
	}

	
	/**
	 * Hit-tests the tap against the answer boxes. The first box that contains it ends the search,
	 * so a tap on an unavailable answer is used up and does nothing.
	 */
	public void touch(int x,int y){
		if(this.touchable){
			if(!(this.current_event instanceof Instructions))
			{
				for(int i=0;i<this.current_event.answers.size();i++){
					if(this.answerboxes.elementAt(i).contains(x, y)){
						if(this.current_event.canAnswer(i,gameThread)){									
							
							this.gameThread.setTouchable(false);
							this.touchable=false;
							this.answer_i=i;							
							this.gameThread.playSoundNow(54);
							this.current_event.answer(i,this.gameThread);										
							this.going_anim=true;
							// The five-frame pause keeps the selected button visible before the
							// panel slides away.
							this.time_to_wait_after_click=5;
						}													
						break;
					}
				}
			}
			else{		
				// For Instructions any tap closes the panel, after a one-frame wait.
				this.gameThread.setTouchable(false);
				this.going_anim=true;
				this.time_to_wait_after_click=1;
				this.gameThread.playSoundNow(124);
			}			
		}
	}
	

	
	
	public void setGameThread(GameThread gameThread){
		this.gameThread=gameThread;
	}

	/**
	 * Resets the queue and all flags without touching the game thread's touch state.
	 */
	public void clearAll(){
		events.clear();
		answerboxes.clear();
		current_event=null;
		answer_i=-1;
		coming_anim=false;
		going_anim=false;
		active=false;
		touchable=false;
	}
}
