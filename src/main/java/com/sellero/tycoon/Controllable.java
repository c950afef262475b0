/*
 * Lets callers configure, reset and poll a controller without knowing its implementation.
 */
package com.sellero.tycoon;

public interface Controllable {
	public void setVolume(float v);
	public void setFlags( boolean[] f );
	public boolean isDone();
	public void reset();
	public boolean isReady();

}
