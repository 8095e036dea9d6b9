package io.talbevo.sdk;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of the registry lookup form (fragment_lookup_form): toolbar, title, the container the
 *  form's fields are added to, and the submit button. */
public final class FragmentLookupFormBinding {
  public final View rootView;
  public final ToolbarBinding toolbar;
  public final TextView title;
  public final LinearLayout container;
  public final Button btnSubmit;

  private FragmentLookupFormBinding(View rootView) {
    this.rootView = rootView;
    this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    this.title = rootView.findViewById(R.id.lookupTitle);
    this.container = rootView.findViewById(R.id.container);
    this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
  }

  public View getRoot() {
    return rootView;
  }

  public static FragmentLookupFormBinding bind(View rootView) {
    return new FragmentLookupFormBinding(rootView);
  }
}
