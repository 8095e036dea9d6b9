package io.talbevo.sdk;

import android.view.View;
import android.widget.ImageView;

/**
 * The views every ID chip reader screen has (uq_read_*_id_activity_reader): the five progress
 * bars, the reading, success and error parts.
 */
public abstract class IdReaderViews {
  public final View root;
  public final ImageView bar1;
  public final ImageView bar2;
  public final ImageView bar3;
  public final ImageView bar4;
  public final ImageView bar5;
  public final View progressView;
  public final View successView;
  public final View errorView;

  protected IdReaderViews(View root) {
    this.root = root;
    bar1 = root.findViewById(R.id.bar1);
    bar2 = root.findViewById(R.id.bar2);
    bar3 = root.findViewById(R.id.bar3);
    bar4 = root.findViewById(R.id.bar4);
    bar5 = root.findViewById(R.id.bar5);
    progressView = root.findViewById(R.id.progressView);
    successView = root.findViewById(R.id.successView);
    errorView = root.findViewById(R.id.errorView);
  }

  public View getRoot() {
    return root;
  }
}
