package io.talbevo.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The views of a chip reader screen, as the readers' bindings hold them: the five progress bars,
 * the progress, success and error views, the help part and the toolbar (the help part and the
 * toolbar also under the names helpBinding and toolbarBinding that some readers use).
 */
public abstract class ChipReaderViews {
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

  protected ChipReaderViews(View root) {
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
}
