/*
 * A view that loads the start-screen assets when it is built, then on each draw shifts by the
 * given offset and scales uniformly before G.drawStartScreen paints in game coordinates.
 */
package com.renbezo;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class SplashView extends View {

	private float scaling_factor;
	private float offset_x;
	private float offset_y;

	public SplashView(Context context, float arg_scaling_factor,
			float arg_offset_x, float arg_offset_y) {
		super(context);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.setId(2);
		this.scaling_factor = arg_scaling_factor;
		this.offset_x = arg_offset_x;
		this.offset_y = arg_offset_y;
		G.loadStartScreen();
	}

	@Override
	public void onDraw(Canvas canvas) {

		// Translating before scaling keeps the offset in screen pixels rather than scaled units.
		canvas.translate(offset_x, offset_y);
		canvas.scale(scaling_factor, scaling_factor);

		G.drawStartScreen(canvas);

	}

}
