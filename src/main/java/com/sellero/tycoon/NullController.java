/*
 * A Controllable whose setters and reset do nothing and whose isDone and isReady always return
 * false; the Game argument is not kept.
 */
package com.sellero.tycoon;

public class NullController implements Controllable{

	public NullController(Game state) {
	}

	@Override
	public void setVolume(float v) {
	}

	@Override
	public void setFlags(boolean[] f) {
		// Do nothing
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public void reset() {
	}

	@Override
	public boolean isReady() {
		return false;
	}

  
}
