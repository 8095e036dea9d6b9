package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

// Two-way text binding: targetIndex picks which field is copied back into the view model
public final class TextFieldCallback implements androidx.databinding.InverseBindingListener {
  /**
   * Indexes 0 to 4 pick a specific field. Every other value, including 5 and negatives, falls
   * through to the first-name branch.
   */
  public final int targetIndex;
  public final EkycReviewDetailsBinding owner;

  /**
   * The owner's viewModel is read on each change rather than here, so a view model set later is
   * still picked up.
   */
  public TextFieldCallback(EkycReviewDetailsBinding owner, int targetIndex) {
    this.targetIndex = targetIndex;
    this.owner = owner;
  }

  @Override
  public final void onChange() {
    // Each branch reads the current text of one view and passes it to GemIasjhf6 on the matching
    // view-model field.
    switch (targetIndex) {
      case 0: {
        EkycReviewDetailsBase owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.txtIdType);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow idNumberValue = viewModel != null ? viewModel.idNumber : null;
        // With no view model or no field, the typed text is dropped and the view model keeps its
        // old value.
        if (idNumberValue != null) {
          idNumberValue.setValue(inputText);
        }
        return;
      }
      case 1: {
        EkycReviewDetailsBase owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.edtPostalCode);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow postalCodeValue = viewModel != null ? viewModel.postalCode : null;
        if (postalCodeValue != null) {
          postalCodeValue.setValue(inputText);
        }
        return;
      }
      case 2: {
        EkycReviewDetailsBase owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.edtMiddleName);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow middleNameValue = viewModel != null ? viewModel.middleName : null;
        if (middleNameValue != null) {
          middleNameValue.setValue(inputText);
        }
        return;
      }
      case 3: {
        EkycReviewDetailsBase owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.edtCityNo);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow zoneNumberValue = viewModel != null ? viewModel.zoneNumber : null;
        if (zoneNumberValue != null) {
          zoneNumberValue.setValue(inputText);
        }
        return;
      }
      case 4: {
        EkycReviewDetailsBase owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.edtLastName);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow lastNameValue = viewModel != null ? viewModel.lastName : null;
        if (lastNameValue != null) {
          lastNameValue.setValue(inputText);
        }
        return;
      }
      // Index 5 and any unexpected index land here and update firstName.
      default: {
        EkycReviewDetailsBase owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.edtFirstName);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow firstNameValue = viewModel != null ? viewModel.firstName : null;
        if (firstNameValue != null) {
          firstNameValue.setValue(inputText);
        }
        return;
      }
    }
  }
}
