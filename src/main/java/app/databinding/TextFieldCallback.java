package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

// Two-way text binding: targetIndex picks which field is copied back into the view model
public final class TextFieldCallback implements androidx.databinding.InverseBindingListener {
  /**
   * The binding's ids: 0 mobile number, 1 postal code, 2 zone number, 3 first name, 4 ID number; every other
   * value, including 5, the middle name.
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
    // Each branch reads the current text of one view and passes it to setValue on the matching
    // view-model field.
    switch (targetIndex) {
      case 0: {
        EkycReviewDetailsBinding owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.etMobileNumber);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow msisdnValue = viewModel != null ? viewModel.msisdn : null;
        // With no view model or no field, the typed text is dropped and the view model keeps its
        // old value.
        if (msisdnValue != null) {
          msisdnValue.setValue(inputText);
        }
        return;
      }
      case 1: {
        EkycReviewDetailsBinding owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.etPostalCode);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow postalCodeValue = viewModel != null ? viewModel.postalCode : null;
        if (postalCodeValue != null) {
          postalCodeValue.setValue(inputText);
        }
        return;
      }
      case 2: {
        EkycReviewDetailsBinding owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.etZoneNumber);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow zoneNumberValue = viewModel != null ? viewModel.zoneNumber : null;
        if (zoneNumberValue != null) {
          zoneNumberValue.setValue(inputText);
        }
        return;
      }
      case 3: {
        EkycReviewDetailsBinding owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.etFirstName);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow firstNameValue = viewModel != null ? viewModel.firstName : null;
        if (firstNameValue != null) {
          firstNameValue.setValue(inputText);
        }
        return;
      }
      case 4: {
        EkycReviewDetailsBinding owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.etIdNumber);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow idNumberValue = viewModel != null ? viewModel.idNumber : null;
        if (idNumberValue != null) {
          idNumberValue.setValue(inputText);
        }
        return;
      }
      // Index 5 and any unexpected index land here and update middleName.
      default: {
        EkycReviewDetailsBinding owner = this.owner;
        java.lang.String inputText = TextViewBindingAdapter.getTextString(owner.etMiddleName);
        EkycFormViewModel viewModel = owner.viewModel;
        // Set the new value
        kotlinx.coroutines.flow.MutableStateFlow middleNameValue = viewModel != null ? viewModel.middleName : null;
        if (middleNameValue != null) {
          middleNameValue.setValue(inputText);
        }
        return;
      }
    }
  }
}
