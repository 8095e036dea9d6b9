package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/** Binding of the Algerian ID chip reader screen, layout uq_read_dza_id_activity_reader. */
public final class NfcActivityBinding3 extends IdReaderViews {
  public final HelpLayout helpLayout;
  public final ToolbarBinding toolbar;

  private NfcActivityBinding3(View root) {
    super(root);
    helpLayout = new HelpLayout(root.findViewById(R.id.helpLayout));
    toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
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
