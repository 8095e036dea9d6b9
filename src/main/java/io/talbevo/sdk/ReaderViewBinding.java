/*
 * Wraps the UAE ID chip reader screen, which is inflated from its own layout with no parent, and
 * offers only the views ChipReaderViews exposes.
 */
package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of the UAE ID chip reader screen (layout uq_read_uae_id_activity_reader). */
public final class ReaderViewBinding extends ChipReaderViews {
  private ReaderViewBinding(View root) {
    super(root);
  }

  public static ReaderViewBinding bind(View root) {
    return new ReaderViewBinding(root);
  }

  public static ReaderViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.uq_read_uae_id_activity_reader, null, false));
  }
}
