/*
 * Wraps a relative root layout and hands it out as a View; of the three constructor arguments,
 * only the root is kept.
 */
package io.talbevo.sdk;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HeaderOnlyBinding {
  public final RelativeLayout rootView;

  public HeaderOnlyBinding(RelativeLayout rootView, RelativeLayout headerBinding,
      TextView warningMessage) {
    this.rootView = rootView;
  }

  public final View getRoot() {
    return rootView;
  }
}
