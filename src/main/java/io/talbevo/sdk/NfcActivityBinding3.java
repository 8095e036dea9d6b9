package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/** Binding of the Algerian ID chip reader screen, layout uq_read_dza_id_activity_reader. */
public final class NfcActivityBinding3 {
  public final View root;
  public final ImageView bar1;
  public final ImageView bar2;
  public final ImageView bar3;
  public final ImageView bar4;
  public final ImageView bar5;
  public final View progressView;
  public final View successView;
  public final View errorView;
  /** The progress and done containers and the done animation, as the reader's done step names them (NfcPostDataCoroutine2). */
  public final View progressContainer;
  public final View doneContainer;
  public final GifImageView animationImage;
  /** The three reading-state views under the names the reader's failure step hides them by (PostDataErrorTask). */
  public final View readProgressView;
  public final View readStatusView;
  public final View readHintView;
  public final HelpLayout helpLayout;
  public final ToolbarBinding toolbar;

  private NfcActivityBinding3(View root) {
    this.root = root;
    bar1 = root.findViewById(R.id.bar1);
    bar2 = root.findViewById(R.id.bar2);
    bar3 = root.findViewById(R.id.bar3);
    bar4 = root.findViewById(R.id.bar4);
    bar5 = root.findViewById(R.id.bar5);
    progressView = root.findViewById(R.id.progressView);
    successView = root.findViewById(R.id.successView);
    errorView = root.findViewById(R.id.errorView);
    progressContainer = progressView;
    doneContainer = successView;
    animationImage = root.findViewById(R.id.animationImage);
    readProgressView = progressView;
    readStatusView = successView;
    readHintView = errorView;
    helpLayout = new HelpLayout(root.findViewById(R.id.helpLayout));
    toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
  }

  public View getRoot() {
    return root;
  }

  public static NfcActivityBinding3 inflate(LayoutInflater inflater) {
    return new NfcActivityBinding3(inflater.inflate(R.layout.uq_read_dza_id_activity_reader, null, false));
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
}
