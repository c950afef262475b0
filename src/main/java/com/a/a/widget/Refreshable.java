/*
 * Declares a single no-argument refresh callback for classes to implement.
 */
package com.a.a.widget;

public interface Refreshable {
	public void refresh();
}
