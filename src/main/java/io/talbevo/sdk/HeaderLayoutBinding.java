/*
 * Holds a linear root layout, an action button and a nested header binding, and returns the root
 * as a View; callers construct it with all three already found.
 */
package io.talbevo.sdk;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class HeaderLayoutBinding {
  public final LinearLayout rootView;

  public final Button actionButton;

  public final ReceiverSuccessHandler headerBinding;

  public HeaderLayoutBinding(LinearLayout rootView, Button actionButton,
      ReceiverSuccessHandler headerBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerBinding = headerBinding;
  }

  public final View getRoot() {
    return rootView;
  }
}
