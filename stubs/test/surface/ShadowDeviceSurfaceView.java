// Stand-in for the device's drawing surface, which Robolectric doesn't give: a shadow of
// SurfaceView whose holder locks a canvas on a bitmap of the view's size, keeps the last posted frame
// for whoever looks, and tells its callbacks that the surface is created when the view is attached
// to its window and destroyed when it is detached. Registered in robolectric.properties.
package surface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

@Implements(SurfaceView.class)
public class ShadowDeviceSurfaceView extends ShadowView {

	@RealObject
	private SurfaceView surfaceView;

	private final DeviceSurfaceHolder holder = new DeviceSurfaceHolder();

	private Canvas frame;

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	protected void onAttachedToWindow() {
		// Only surfaceCreated is sent on attach, never surfaceChanged, which Android sends after
		// it with the surface's format and size.
		for (SurfaceHolder.Callback callback : holder.callbacks) {
			callback.surfaceCreated(holder);
		}
	}

	@Implementation
	protected void onDetachedFromWindow() {
		for (SurfaceHolder.Callback callback : holder.callbacks) {
			callback.surfaceDestroyed(holder);
		}
	}

	/** The last frame posted, or null before the first. */
	public synchronized Canvas getFrame() {
		return frame;
	}

	private synchronized void post(Canvas canvas) {
		frame = canvas;
	}

	private final class DeviceSurfaceHolder implements SurfaceHolder {

		private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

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
			// Always false here, while Android answers true inside callbacks run as the surface is
			// being created.
			return false;
		}

		@Override
		public void setType(int type) {
		}

		/**
		 * Ignored here, so lockCanvas keeps the view's size; on Android this fixes the surface's
		 * size.
		 */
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

		// Like a device's surface, there is none to draw on before the view is laid out. Locked, as
		// on a device, so that the drawing thread sees the size that layout gives.
		@Override
		public Canvas lockCanvas() {
			synchronized (ShadowDeviceSurfaceView.this) {
				return canvasOfViewSize();
			}
		}

		private Canvas canvasOfViewSize() {
			int width = surfaceView.getWidth();
			int height = surfaceView.getHeight();
			if (width <= 0 || height <= 0) {
				return null;
			}
			return new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			post(canvas);
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, surfaceView.getWidth(), surfaceView.getHeight());
		}

		@Override
		public Surface getSurface() {
			// Null here, unlike Android, which gives the holder's Surface.
			return null;
		}
	}
}
