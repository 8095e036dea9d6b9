package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ekyc.model.BottomSheetData;

/**
 * Base for a bottom-sheet text input. viewModel is a plain field.
 */
public abstract class InputFieldBinding2 extends ViewDataBinding {
  public final EditText etText;

  public final ImageView ivIcon;

  public final TextView tvDescription;

  public final TextView tvTitle;

  public BottomSheetData viewModel;

  /** The input and the title under the names the sheet's binding (AmountHintBinding) reads them by. */
  public final EditText inputField;

  public final TextView titleView;

  /** The sheet's data as AmountHintBinding sets it (variable 3). */
  protected BottomSheetData mViewModel;

  public InputFieldBinding2(Object _bindingComponent, View _root,
      EditText etText, ImageView ivIcon, TextView tvDescription, TextView tvTitle) {
    // Passes zero local fields, so this base observes no fields.
    super(_root, 0, _bindingComponent);
    this.etText = etText;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.inputField = etText;
    this.titleView = tvTitle;
  }
}
