package io.talbevo.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/** Binding of the Ghanaian ID chip reader screen, layout uq_read_gha_id_activity_reader. */
public final class NfcBinding {
  public final View root;
  public final ImageView bar1;
  public final ImageView bar2;
  public final ImageView bar3;
  public final ImageView bar4;
  public final ImageView bar5;
  public final View progressView;
  public final View successView;
  public final View errorView;
  /**
   * The three reading-state views (progress, success, error) under the shrunk names the reader's
   * failure step (NfcPostDataSuspend2) hides them by before the error is handled.
   */
  public final View j;
  public final View k;
  public final View h;
  public final HelpLayout helpLayout;
  public final Toolbar toolbar;

  private NfcBinding(View root) {
    this.root = root;
    bar1 = root.findViewById(R.id.bar1);
    bar2 = root.findViewById(R.id.bar2);
    bar3 = root.findViewById(R.id.bar3);
    bar4 = root.findViewById(R.id.bar4);
    bar5 = root.findViewById(R.id.bar5);
    progressView = root.findViewById(R.id.progressView);
    successView = root.findViewById(R.id.successView);
    errorView = root.findViewById(R.id.errorView);
    j = progressView;
    k = successView;
    h = errorView;
    helpLayout = new HelpLayout(root.findViewById(R.id.helpLayout));
    toolbar = new Toolbar(root.findViewById(R.id.toolbar));
  }

  public View getRoot() {
    return root;
  }

  public static NfcBinding bind(View root) {
    return new NfcBinding(root);
  }

  /** The help part of the screen: title, description and animation. */
  public static final class HelpLayout {
    public final TextView title;
    public final TextView description;
    public final GifImageView animationView;

    HelpLayout(View root) {
      title = root.findViewById(R.id.title);
      description = root.findViewById(R.id.description);
      animationView = root.findViewById(R.id.image);
    }
  }

  /** The toolbar; toolbarButton is its right-hand skip action. */
  public static final class Toolbar {
    public final TextView toolbarButton;

    Toolbar(View root) {
      toolbarButton = root.findViewById(R.id.btnRight);
    }
  }
}
