/*
 * Wraps the Turkish ID chip reader screen, built from its own reader layout, and offers only the
 * views its parent ChipReaderViews exposes.
 */
package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of the Turkish ID chip reader screen (layout uq_read_tur_id_activity_reader). */
public final class ReaderLayoutBinding extends ChipReaderViews {
  private ReaderLayoutBinding(View root) {
    super(root);
  }

  public static ReaderLayoutBinding bind(View root) {
    return new ReaderLayoutBinding(root);
  }

  public static ReaderLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.uq_read_tur_id_activity_reader, null, false));
  }
}
