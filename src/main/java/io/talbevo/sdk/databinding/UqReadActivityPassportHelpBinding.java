/*
 * Holds the inflated root of the passport reading help layout and hands it out through getRoot().
 */
package io.talbevo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import io.talbevo.sdk.R;

/** Binding of the passport reading help pages, layout uq_read_activity_passport_help. */
public final class UqReadActivityPassportHelpBinding {
  public final View rootView;

  private UqReadActivityPassportHelpBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static UqReadActivityPassportHelpBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must place
    // getRoot() itself, for example with setContentView.
    return new UqReadActivityPassportHelpBinding(inflater.inflate(R.layout.uq_read_activity_passport_help, null, false));
  }
}
