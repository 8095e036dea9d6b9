/*
 * Binds a header view tree. bind looks up a back button, a right-hand text view and a logo under a
 * root, then keeps the root and the first two. The logo must exist but is not stored.
 */
package io.talbevo.sdk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ReceiverSuccessHandler {
  public final RelativeLayout rootView;

  public final ImageButton backButton;

  public final TextView rightText;

  public ReceiverSuccessHandler(RelativeLayout rootView,
      ImageButton backButton, TextView rightText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rightText = rightText;
  }

  public final View getRoot() {
    return rootView;
  }

  public static ReceiverSuccessHandler bind(View rootView) {
    int id = R.id.btnBack;
    ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (backButton != null) {
      id = R.id.btnRight;
      TextView rightText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightText != null) {
        id = R.id.logo;
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
          return new ReceiverSuccessHandler((RelativeLayout) rootView, backButton, rightText);
        }
      }
    }
    // id holds the last ID tried, so the message names the first missing view; if btnBack exists
    // but btnRight does not, it names btnRight.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
