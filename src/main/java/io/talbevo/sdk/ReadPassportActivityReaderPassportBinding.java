/*
 * Holds the passport chip reader screen's views, each looked up once from the inflated root, so
 * the reader activity can drive the progress bars, state views, help panel and toolbar without
 * repeated searches. inflate builds the root and the constructor fills every field, with
 * HelpLayout doing the same for the nested help panel.
 */
package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/** Binding of the passport chip reader screen, layout uq_read_passport_activity_reader. */
public final class ReadPassportActivityReaderPassportBinding {
  public final View rootView;
  public final ImageView bar1;
  public final ImageView bar2;
  public final ImageView bar3;
  public final ImageView bar4;
  public final ImageView bar5;
  public final View errorView;
  public final View progressView;
  public final View successView;
  public final View doneView;
  public final GifImageView animationView;
  /**
   * These three views are looked up by their own ids, unlike the Algerian and Ghanaian bindings,
   * where such names alias the progress, success and error views.
   */
  public final View readingProgress;
  public final View readingStatus;
  public final View readingInfo;
  public final HelpLayout helpLayout;
  public final ToolbarBinding toolbar;

  private ReadPassportActivityReaderPassportBinding(View rootView) {
    this.rootView = rootView;
    bar1 = rootView.findViewById(R.id.bar1);
    bar2 = rootView.findViewById(R.id.bar2);
    bar3 = rootView.findViewById(R.id.bar3);
    bar4 = rootView.findViewById(R.id.bar4);
    bar5 = rootView.findViewById(R.id.bar5);
    errorView = rootView.findViewById(R.id.errorView);
    progressView = rootView.findViewById(R.id.progressView);
    successView = rootView.findViewById(R.id.successView);
    doneView = rootView.findViewById(R.id.doneView);
    animationView = rootView.findViewById(R.id.animationView);
    readingProgress = rootView.findViewById(R.id.readingProgress);
    readingStatus = rootView.findViewById(R.id.readingStatus);
    readingInfo = rootView.findViewById(R.id.readingInfo);
    // helpLayout is null when the layout has no helpLayout view, because HelpLayout.bind returns
    // null for a null root.
    helpLayout = HelpLayout.bind(rootView.findViewById(R.id.helpLayout));
    toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
  }

  public View getRoot() {
    return rootView;
  }

  public static ReadPassportActivityReaderPassportBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must add the returned
    // root to the window itself.
    return new ReadPassportActivityReaderPassportBinding(inflater.inflate(R.layout.uq_read_passport_activity_reader, null, false));
  }

  /** The help part of the reader screen: title, description, animation and the help link. */
  public static final class HelpLayout {
    public final View rootView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final GifImageView imageView;
    public final TextView btnHelp;

    private HelpLayout(View rootView) {
      this.rootView = rootView;
      titleText = rootView.findViewById(R.id.titleText);
      descriptionText = rootView.findViewById(R.id.descriptionText);
      imageView = rootView.findViewById(R.id.imageView);
      btnHelp = rootView.findViewById(R.id.btnHelp);
    }

    /**
     * Returns null for a missing view rather than letting the constructor fail on
     * rootView.findViewById.
     */
    static HelpLayout bind(View rootView) {
      return rootView == null ? null : new HelpLayout(rootView);
    }
  }
}
