/*
 * Shows a BottomSheetData object on a confirmation card: title, subtitle, detail text and the
 * label of the action button. An empty string hides its view, and the button's text color depends
 * on whether its label equals the confirm string. setVariable or invalidateAll sets a dirty bit
 * and requests a rebind, and executeBindings then reads all four values and applies them together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ekyc.model.BottomSheetData;
import qa.ooredoo.omm.R;

public final class ConfirmButtonBinding extends ActionCardBinding {
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.view_divider_one, 6);
  }

  /**
   * This constructor does not call invalidateAll, and mDirtyFlags has no initializer. Nothing is
   * pending until setVariable with id 3, or invalidateAll, sets a bit.
   */
  public ConfirmButtonBinding(Object bindingComponent, View rootView,
      ConstraintLayout cardContainer, TextView titleText, MaterialButton actionButton,
      TextView subtitleText, TextView textDetail, View viewDividerOne) {
    super(bindingComponent, rootView, cardContainer
        , titleText, actionButton, subtitleText
        , textDetail, viewDividerOne);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BottomSheetData viewModel = mViewModel;
    // Bit 0x1 comes from setVariable and bit 0x2 from invalidateAll. Either bit refreshes every
    // view below.
    long viewModelDirty = dirtyFlags & 0x3L;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelSubTitle;
    java.lang.String viewModelSubmitButtonText;
    java.lang.String viewModelDetailsExtraText;
    int textDetailVisibility;
    int subtitleTextVisibility;
    int actionButtonTextColor;
    int titleTextVisibility;

    if (viewModelDirty != 0) {
        // With a null view model every value stays null and no empty check holds. All views are
        // then visible with no text, and the button is red.
        if (viewModel != null) {
            viewModelTitle = viewModel.getTitle();
            viewModelSubTitle = viewModel.subTitle;
            viewModelSubmitButtonText = viewModel.submitButtonText;
            viewModelDetailsExtraText = viewModel.detailsExtraText;
        }
        else {
            viewModelDetailsExtraText = null;
            viewModelSubTitle = null;
            viewModelSubmitButtonText = null;
        }

        boolean viewModelTitleEmpty;
        // Only the exact empty string counts as empty: a null title leaves the view VISIBLE, while
        // "" sets it GONE.
        if (viewModelTitle != null) {
            viewModelTitleEmpty = viewModelTitle.equals("");
        }
        else {
            viewModelTitleEmpty = false;
        }
        if (viewModelDirty != 0) {
            dirtyFlags |= viewModelTitleEmpty ? 0x200L : 0x100L;
        }

        boolean viewModelSubTitleEmpty;
        if (viewModelSubTitle != null) {
            viewModelSubTitleEmpty = viewModelSubTitle.equals("");
        }
        else {
            viewModelSubTitleEmpty = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= viewModelSubTitleEmpty ? 0x80L : 0x40L;
        }

        // the button turns royal only when it shows the confirm label
        boolean viewModelSubmitButtonTextIsConfirm;
        if (viewModelSubmitButtonText != null) {
            // equals is exact and case-sensitive against the string in the current resources. A
            // label that differs only in case or spacing keeps the red color, and a null label is
            // red too.
            viewModelSubmitButtonTextIsConfirm = viewModelSubmitButtonText.equals(actionButton.getResources().getString(R.string.txt_i_confirm));
        }
        else {
            viewModelSubmitButtonTextIsConfirm = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= viewModelSubmitButtonTextIsConfirm ? 0x8L : 0x4L;
        }

        boolean viewModelDetailsExtraTextEmpty;
        if (viewModelDetailsExtraText != null) {
            viewModelDetailsExtraTextEmpty = viewModelDetailsExtraText.equals("");
        }
        else {
            viewModelDetailsExtraTextEmpty = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= viewModelDetailsExtraTextEmpty ? 0x20L : 0x10L;
        }

        titleTextVisibility = ((viewModelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        subtitleTextVisibility = ((viewModelSubTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        actionButtonTextColor = viewModelSubmitButtonTextIsConfirm
            ? ViewDataBinding.getColorFromResource(actionButton, R.color.royal)
            : ViewDataBinding.getColorFromResource(actionButton, R.color.red);
        // For example, an empty detail text gives GONE, while null or any non-empty text gives
        // VISIBLE.
        textDetailVisibility = ((!viewModelDetailsExtraTextEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    else {
        // These zeros are never applied, because the views are written only under the same 0x3
        // mask.
        viewModelDetailsExtraText = null;
        viewModelSubTitle = null;
        viewModelSubmitButtonText = null;
        actionButtonTextColor = 0;
        titleTextVisibility = 0;
        subtitleTextVisibility = 0;
        textDetailVisibility = 0;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(titleText, viewModelTitle);
        titleText.setVisibility(titleTextVisibility);
        TextViewBindingAdapter.setText(actionButton, viewModelSubmitButtonText);
        actionButton.setTextColor(actionButtonTextColor);
        TextViewBindingAdapter.setText(subtitleText, viewModelSubTitle);
        subtitleText.setVisibility(subtitleTextVisibility);
        TextViewBindingAdapter.setText(textDetail, viewModelDetailsExtraText);
        textDetail.setVisibility(textDetailVisibility);
        // The divider follows the subtitle, so an empty subtitle hides the divider as well.
        viewDividerOne.setVisibility(subtitleTextVisibility);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set; the 0x3 mask in executeBindings accepts it, so every view is
        // rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 3 is the id of the bound sheet data variable
    if (3 == variableId) {
      // A null value is accepted here and takes the null path in executeBindings.
      mViewModel = (BottomSheetData) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // No observable fields are registered, so every change report returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  // dirty flag
  public long mDirtyFlags;
}
