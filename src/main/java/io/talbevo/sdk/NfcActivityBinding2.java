/*
 * Wraps the Bahraini ID chip reader screen; it inflates the same layout as the Saudi binding and
 * offers only the views ChipReaderViews exposes.
 */
package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of the Bahraini ID chip reader screen (layout uq_read_id_activity_reader). */
public final class NfcActivityBinding2 extends ChipReaderViews {
  private NfcActivityBinding2(View root) {
    super(root);
  }

  public static NfcActivityBinding2 bind(View root) {
    return new NfcActivityBinding2(root);
  }

  public static NfcActivityBinding2 inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.uq_read_id_activity_reader, null, false));
  }
}
