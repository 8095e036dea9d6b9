package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;

import pl.droidsonroids.gif.GifImageView;

/** Binding of the Senegalese ID and Dutch driving licence chip reader screen (layout uq_read_id_activity_reader). */
public final class ActivityReaderBinding extends ChipReaderViews {
  /** The success view and the done animation, as the Senegalese reader's done step names them (SenPostDataContinuation). */
  public final View doneView;
  public final GifImageView animationView;
  /**
   * The Dutch licence reader's names: its done step's progress and done views and animation (NfcPostDataCoroutine),
   * and the three reading-state views (progress, success, error) its upload-failure step hides (PostDataErrorHandler2).
   */
  public final View progressLayout;
  public final View doneLayout;
  public final GifImageView animationImage;
  public final View loadingView;
  public final View helpView;
  public final View contentView;

  private ActivityReaderBinding(View root) {
    super(root);
    doneView = successView;
    animationView = root.findViewById(R.id.animationView);
    progressLayout = loadingView = progressView;
    doneLayout = helpView = successView;
    animationImage = animationView;
    contentView = errorView;
  }

  public static ActivityReaderBinding bind(View root) {
    return new ActivityReaderBinding(root);
  }

  public static ActivityReaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.uq_read_id_activity_reader, null, false));
  }
}
