package io.talbevo.sdk;

import android.view.View;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/** Binding of the Ghanaian ID chip reader screen, layout uq_read_gha_id_activity_reader. */
public final class NfcBinding extends IdReaderViews {
  public final HelpLayout helpLayout;
  public final Toolbar toolbar;

  private NfcBinding(View root) {
    super(root);
    helpLayout = new HelpLayout(root.findViewById(R.id.helpLayout));
    toolbar = new Toolbar(root.findViewById(R.id.toolbar));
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
