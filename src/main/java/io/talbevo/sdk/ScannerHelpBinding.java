/*
 * Holds typed references to a frame-rooted view tree with a help text, a scan button, a
 * description, an animated GIF image, a page number and a title. bind resolves all six from an
 * inflated root and throws if any is absent; the constructor lets callers pass them in directly.
 * getRoot returns the frame as a plain View.
 */
package io.talbevo.sdk;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

public final class ScannerHelpBinding {
  public final FrameLayout rootView;

  public final TextView helpButton;

  public final Button scanButton;

  public final TextView description;

  public final GifImageView image;

  public final TextView pageNumber;

  public final TextView title;

  public ScannerHelpBinding(FrameLayout rootView, TextView helpButton,
      Button scanButton, TextView description, GifImageView image,
      TextView pageNumber, TextView title) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.scanButton = scanButton;
    this.description = description;
    this.image = image;
    this.pageNumber = pageNumber;
    this.title = title;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup runs only after the previous one succeeded, in the fixed order help, scan,
   * description, image, page number, title; the root itself must be a FrameLayout or the final
   * cast fails.
   */
  public static ScannerHelpBinding bind(View rootView) {
    int id = R.id.btnHelp;
    TextView helpButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (helpButton != null) {
      id = R.id.btnScan;
      Button scanButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scanButton != null) {
        id = R.id.description;
        TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
          id = R.id.image;
          GifImageView image = (GifImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (image != null) {
            id = R.id.page_number;
            TextView pageNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageNumber != null) {
              id = R.id.title;
              TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (title != null) {
                return new ScannerHelpBinding((FrameLayout) rootView, helpButton, scanButton, description,
                    image, pageNumber, title);
              }
            }
          }
        }
      }
    }
    // id still holds the ID of the lookup that returned null; for example, with the first three
    // found and no image, the message names R.id.image.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
