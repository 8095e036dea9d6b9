package io.talbevo.sdk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/** Binding of the SDK screens' toolbar (uq_core_toolbar): back button, title and the right-hand text action. */
public final class ToolbarBinding {
  public final View rootView;
  public final ImageButton btnBack;
  public final TextView title;
  public final TextView rightText;
  /** The back button under the name the lookup screens use. */
  public final ImageButton backButton;
  /** The right-hand text action under the name some readers use. */
  public final TextView btnRight;
  /** The right-hand text action under the name the UAE ID reader uses (its skip action). */
  public final TextView btnSkip;

  private ToolbarBinding(View rootView, ImageButton btnBack, TextView title, TextView rightText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.title = title;
    this.rightText = rightText;
    this.backButton = btnBack;
    this.btnRight = rightText;
    this.btnSkip = rightText;
  }

  public View getRoot() {
    return rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    return new ToolbarBinding(rootView, rootView.findViewById(R.id.btnBack), rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.btnRight));
  }
}
