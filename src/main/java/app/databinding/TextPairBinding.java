/*
 * Holds the two text views of a two-line row and the wallet parent-name model bound to it. The
 * base is given 0 observed fields, so nothing is watched for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParentName;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  /**
   * Public and mutable. Assigning it directly does not schedule a rebind.
   */
  public TransferMethodWalletParentName viewModel;

  public TextPairBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText) {
    super(_root, 0, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
