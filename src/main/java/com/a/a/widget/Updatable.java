/*
 * Declares one no-argument update method for implementing types to provide.
 */
package com.a.a.widget;

public interface Updatable {
   void update();
}
