package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/** Binding of the Iraqi ID chip reader screen, layout uq_read_irq_id_activity_reader. */
public final class NfcReaderBinding {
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
   * The other two reading-state views (progress, success) under the names the reader's failure step
   * hides them by with the error view (PostDataFailureCoroutine).
   */
  public final View retryView;
  public final View helpView;
  public final HelpLayout helpLayout;
  public final ToolbarButtons toolbarButtonsHolder;

  private NfcReaderBinding(View root) {
    this.root = root;
    bar1 = root.findViewById(R.id.bar1);
    bar2 = root.findViewById(R.id.bar2);
    bar3 = root.findViewById(R.id.bar3);
    bar4 = root.findViewById(R.id.bar4);
    bar5 = root.findViewById(R.id.bar5);
    progressView = root.findViewById(R.id.progressView);
    successView = root.findViewById(R.id.successView);
    errorView = root.findViewById(R.id.errorView);
    retryView = progressView;
    helpView = successView;
    helpLayout = new HelpLayout(root.findViewById(R.id.helpLayout));
    toolbarButtonsHolder = new ToolbarButtons(root.findViewById(R.id.toolbar));
  }

  public View getRoot() {
    return root;
  }

  public static NfcReaderBinding inflate(LayoutInflater inflater) {
    return new NfcReaderBinding(inflater.inflate(R.layout.uq_read_irq_id_activity_reader, null, false));
  }

  /** The help part of the screen: title, description and animation. */
  public static final class HelpLayout {
    public final View root;
    public final TextView title;
    public final TextView description;
    public final GifImageView image;

    HelpLayout(View root) {
      this.root = root;
      title = root.findViewById(R.id.title);
      description = root.findViewById(R.id.description);
      image = root.findViewById(R.id.image);
    }
  }

  /** The toolbar's buttons; cancelButton is the right-hand skip action. */
  public static final class ToolbarButtons {
    public final TextView cancelButton;

    ToolbarButtons(View root) {
      cancelButton = root.findViewById(R.id.btnRight);
    }
  }
}
