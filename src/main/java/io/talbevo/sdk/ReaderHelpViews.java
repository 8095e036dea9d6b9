package io.talbevo.sdk;

import android.view.View;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The help part of a chip reader screen (view helpLayout): title, description and the reading
 * animation, under each name the readers use for them.
 */
public final class ReaderHelpViews {
  public final View root;
  public final TextView title;
  public final TextView titleText;
  public final TextView description;
  public final TextView descriptionText;
  public final GifImageView image;
  public final GifImageView imageView;
  public final GifImageView animationView;

  public ReaderHelpViews(View root) {
    this.root = root;
    title = titleText = root.findViewById(R.id.title);
    description = descriptionText = root.findViewById(R.id.description);
    image = imageView = animationView = root.findViewById(R.id.image);
  }

  public View getRoot() {
    return root;
  }
}
