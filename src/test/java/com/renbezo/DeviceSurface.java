package com.renbezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Plays a device's surface for a SurfaceView under Robolectric, whose own holder has no Canvas:
 * the holder draws into a Bitmap and keeps a copy of each posted frame. The start calls
 * {@link Screen#create} and {@link Screen#destroy} where a device would create and destroy the
 * surface, which runs the view's callbacks.
 */
@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowSurfaceView {

	private final Screen screen = new Screen();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static class Screen implements SurfaceHolder {

		private final List<Callback> callbacks = new CopyOnWriteArrayList<Callback>();
		private final Object lock = new Object();
		private Bitmap surface;
		private Bitmap shown;
		private int frames;

		/** Makes a surface of width x height pixels and tells the callbacks, like a device. */
		public void create(int width, int height) {
			surface = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			for (Callback c : callbacks) {
				c.surfaceCreated(this);
				c.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
			}
		}

		/** Tells the callbacks that the surface is gone; they stop drawing before this returns. */
		public void destroy() {
			for (Callback c : callbacks) {
				c.surfaceDestroyed(this);
			}
		}

		/** The last posted frame, or null before the first one. */
		public Bitmap shown() {
			synchronized (lock) {
				return shown == null ? null : shown.copy(Bitmap.Config.ARGB_8888, false);
			}
		}

		/** How many frames have been posted. */
		public int frames() {
			synchronized (lock) {
				return frames;
			}
		}

		@Override
		public void addCallback(Callback callback) {
			callbacks.add(callback);
		}

		@Override
		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		@Override
		public boolean isCreating() {
			return false;
		}

		@Override
		public void setType(int type) {
		}

		@Override
		public void setFixedSize(int width, int height) {
		}

		@Override
		public void setSizeFromLayout() {
		}

		@Override
		public void setFormat(int format) {
		}

		@Override
		public void setKeepScreenOn(boolean screenOn) {
		}

		// A new Canvas each time, so the drawing starts from an identity matrix as on a device.
		@Override
		public Canvas lockCanvas() {
			return surface == null ? null : new Canvas(surface);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (lock) {
				// the frame before is let go at once: its pixels are native memory, which a GC frees late
				if (shown != null) {
					shown.recycle();
				}
				shown = surface.copy(Bitmap.Config.ARGB_8888, false);
				frames++;
			}
		}

		@Override
		public Rect getSurfaceFrame() {
			return surface == null ? new Rect() : new Rect(0, 0, surface.getWidth(), surface.getHeight());
		}

		@Override
		public Surface getSurface() {
			return null;
		}
	}
}
