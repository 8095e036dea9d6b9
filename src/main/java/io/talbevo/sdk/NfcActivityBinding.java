/*
 * Wraps the Saudi ID chip reader screen for its activity; it adds no views of its own, so every
 * view it offers comes from ChipReaderViews.
 */
package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of the Saudi ID chip reader screen (layout uq_read_id_activity_reader). */
public final class NfcActivityBinding extends ChipReaderViews {
  private NfcActivityBinding(View root) {
    super(root);
  }

  public static NfcActivityBinding bind(View root) {
    return new NfcActivityBinding(root);
  }

  public static NfcActivityBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.uq_read_id_activity_reader, null, false));
  }
}
