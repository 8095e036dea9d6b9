package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for android-gif-drawable's GifDrawable (the library decodes GIFs in a native library
 * that does not load under Robolectric). Shows the first frame of the GIF resource, decoded by
 * the platform, and keeps the running state that start/stop set.
 */
public class GifDrawable extends Drawable implements Animatable {
  private final Bitmap frame;
  private boolean running;

  public GifDrawable(Resources res, int id) {
    frame = BitmapFactory.decodeResource(res, id);
  }

  @Override public void start() { running = true; }
  @Override public void stop() { running = false; }
  @Override public boolean isRunning() { return running; }

  @Override public void draw(Canvas canvas) {
    if (frame != null) canvas.drawBitmap(frame, null, getBounds(), null);
  }

  @Override public int getIntrinsicWidth() { return frame == null ? -1 : frame.getWidth(); }
  @Override public int getIntrinsicHeight() { return frame == null ? -1 : frame.getHeight(); }
  @Override public void setAlpha(int alpha) { }
  @Override public void setColorFilter(ColorFilter colorFilter) { }
  @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
