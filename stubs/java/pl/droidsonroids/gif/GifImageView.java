package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for android-gif-drawable's GifImageView: an ImageView that shows raw and drawable GIF
 * resources through {@link GifDrawable} and other drawables as ImageView does.
 */
public class GifImageView extends ImageView {
  public GifImageView(Context context) { super(context); }
  public GifImageView(Context context, AttributeSet attrs) { super(context, attrs); }

  @Override
  public void setImageResource(int resId) {
    if ("raw".equals(getResources().getResourceTypeName(resId))) {
      setImageDrawable(new GifDrawable(getResources(), resId));
    } else {
      super.setImageResource(resId);
    }
  }
}
