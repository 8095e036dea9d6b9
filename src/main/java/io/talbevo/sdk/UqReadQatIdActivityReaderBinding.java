/*
 * Holds the Qatari reader screen's views in final fields. The screen passes each view in through
 * the public constructor, so nothing is looked up or inflated here. helpBinding and helpLayout
 * name one object twice, and so do toolbarBinding and toolbar.
 */
package io.talbevo.sdk;

import android.widget.FrameLayout;
import android.widget.ImageView;

import pl.droidsonroids.gif.GifImageView;

/** Binding of the Qatari ID chip reader screen (layout uq_read_qat_id_activity_reader), built by the
 *  screen itself from the views it requires. */
public final class UqReadQatIdActivityReaderBinding {
  public final FrameLayout root;
  public final ImageView bar1;
  public final ImageView bar2;
  public final ImageView bar3;
  public final ImageView bar4;
  public final ImageView bar5;
  public final GifImageView doneImageView;
  public final FrameLayout errorView;
  public final ScannerHelpBinding helpBinding;
  public final ScannerHelpBinding helpLayout;
  public final FrameLayout progressView;
  public final FrameLayout successView;
  public final ToolbarBinding toolbarBinding;
  public final ToolbarBinding toolbar;

  /**
   * Arguments are stored as given, with no null check.
   */
  public UqReadQatIdActivityReaderBinding(FrameLayout root, ImageView bar1, ImageView bar2, ImageView bar3,
      ImageView bar4, ImageView bar5, GifImageView doneImageView, FrameLayout errorView,
      ScannerHelpBinding helpBinding, FrameLayout progressView, FrameLayout successView,
      ToolbarBinding toolbarBinding) {
    this.root = root;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.doneImageView = doneImageView;
    this.errorView = errorView;
    // The chained assignment gives both names the same binding, so code using either name sees the
    // same views.
    this.helpBinding = this.helpLayout = helpBinding;
    this.progressView = progressView;
    this.successView = successView;
    this.toolbarBinding = this.toolbar = toolbarBinding;
  }

  public FrameLayout getRoot() {
    return root;
  }
}
