package io.talbevo.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** Binding of the Turkish ID chip reader screen (layout uq_read_tur_id_activity_reader): the five progress bars, the
 *  progress, success and error views, the help part and the toolbar. */
public final class ReaderLayoutBinding {
  public final View root;
  public final ImageView bar1;
  public final ImageView bar2;
  public final ImageView bar3;
  public final ImageView bar4;
  public final ImageView bar5;
  public final View progressView;
  public final ProgressBar progressBar;
  public final View successView;
  public final View errorView;
  public final ReaderHelpViews helpLayout;
  public final ReaderHelpViews helpBinding;
  public final ToolbarBinding toolbar;
  public final ToolbarBinding toolbarBinding;

  private ReaderLayoutBinding(View root) {
    this.root = root;
    bar1 = root.findViewById(R.id.bar1);
    bar2 = root.findViewById(R.id.bar2);
    bar3 = root.findViewById(R.id.bar3);
    bar4 = root.findViewById(R.id.bar4);
    bar5 = root.findViewById(R.id.bar5);
    progressView = root.findViewById(R.id.progressView);
    progressBar = root.findViewById(R.id.progressBar);
    successView = root.findViewById(R.id.successView);
    errorView = root.findViewById(R.id.errorView);
    helpLayout = helpBinding = new ReaderHelpViews(root.findViewById(R.id.helpLayout));
    toolbar = toolbarBinding = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
  }

  public View getRoot() {
    return root;
  }

  public static ReaderLayoutBinding bind(View root) {
    return new ReaderLayoutBinding(root);
  }

  public static ReaderLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.uq_read_tur_id_activity_reader, null, false));
  }
}
