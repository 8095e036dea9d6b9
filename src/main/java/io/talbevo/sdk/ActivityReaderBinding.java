package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;

/** Binding of the Senegalese ID and Dutch driving licence chip reader screen (layout uq_read_id_activity_reader). */
public final class ActivityReaderBinding extends ChipReaderViews {
  private ActivityReaderBinding(View root) {
    super(root);
  }

  public static ActivityReaderBinding bind(View root) {
    return new ActivityReaderBinding(root);
  }

  public static ActivityReaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.uq_read_id_activity_reader, null, false));
  }
}
