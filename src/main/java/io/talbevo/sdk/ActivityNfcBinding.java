package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of the Omani ID chip reader screen (layout uq_read_id_activity_reader). */
public final class ActivityNfcBinding extends ChipReaderViews {
  private ActivityNfcBinding(View root) {
    super(root);
  }

  public static ActivityNfcBinding bind(View root) {
    return new ActivityNfcBinding(root);
  }

  public static ActivityNfcBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.uq_read_id_activity_reader, null, false));
  }
}
