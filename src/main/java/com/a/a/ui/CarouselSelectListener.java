/*
 * Forwards carousel page changes to the album screen, so its card selection follows the visible
 * page.
 */
package com.a.a.ui;

import com.a.a.widget.PageListener;

class CarouselSelectListener implements PageListener {
	final AlbumCarouselScreen screen;

	CarouselSelectListener(AlbumCarouselScreen albumCarouselScreen) {
		this.screen = albumCarouselScreen;
	}

	@Override
	public void onPageChanged(int page) {
		screen.selectCard(page);
	}
}
