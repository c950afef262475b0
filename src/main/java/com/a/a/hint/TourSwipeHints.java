/*
 * Places the two tutorial swipe hints, one over the tour option page and one over the city list
 * page. Both hints use half the tour page's height and half of x as their size inputs.
 */
package com.a.a.hint;

import com.sellero.tycoon.Game;
import com.a.a.widget.PageView;

public class TourSwipeHints extends TutorialStep {
	public TourSwipeHints(Game main){
		addEntry("Swipe left/right here to change tour type", main);
		addEntry("Swipe left/right here to change map", main);
	}
	
	@Override
	public void drawContent(Game main, float x, float width, float height) {
		PageView tourPage = main.swipePages.optionGroup;
		PageView mapPage = main.swipePages.cityListGroup;
		
		float h = tourPage.height*0.5f;
		float cx = x*0.5f;

		entries.get(0).layout(tourPage.getX(), tourPage.getY(), cx, h, x, width, height);
		entries.get(1).layout(mapPage.getX(), mapPage.getY(), cx, h, x, width, height);
	}
}
