/*
 * Holds the inflated progress dialog view and its message text, which is found by id once, when
 * the binding is built.
 */
package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** Binding of the SDK's progress dialog, layout uq_core_fragment_custom_progress_dialog. */
public final class UqCoreFragmentCustomProgressDialogBinding {
  public final View rootView;
  public final TextView tvMessage;

  private UqCoreFragmentCustomProgressDialogBinding(View rootView) {
    this.rootView = rootView;
    this.tvMessage = rootView.findViewById(R.id.tvMessage);
  }

  public View getRoot() {
    return rootView;
  }

  public static UqCoreFragmentCustomProgressDialogBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller attaches the root itself, and the
    // layout root's XML layout params are not applied.
    return new UqCoreFragmentCustomProgressDialogBinding(inflater.inflate(R.layout.uq_core_fragment_custom_progress_dialog, null, false));
  }
}
