/*
 * Acts as the inverse-binding listener for the editable fields of an EKYC form binding. The
 * data-binding runtime calls onChange when a field's text changes. The stored index then picks
 * which input view to read and which MutableStateFlow on the form's view model receives the text.
 * The view model is read from the owning binding at each call, so a view model swapped in later is
 * the one written to.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

// Pushes the edited text of one form field back into the matching view model flow.
public final class FlowEmitRunnable implements androidx.databinding.InverseBindingListener {
    /**
     * Selects the field: 0 reads etNationality into maritalStatus, 1 etStreetNumber into street, 2
     * etDateOfBirth into dateOfBirth, 3 etHouseNumber into houseNumber, and any other value,
     * negatives included, reads etIdType into idType.
     */
    public final int index;
    public final EkycReviewDetailsBinding owner;

    public FlowEmitRunnable(EkycReviewDetailsBinding ekycReviewDetailsBinding, int i) {
        this.index = i;
        this.owner = ekycReviewDetailsBinding;
    }

    @Override
    public final void onChange() {
        int i = this.index;
        EkycReviewDetailsBinding ekycReviewDetailsBinding = this.owner;
        switch (i) {
            case 0: {
                // The owner is cast to EkycFormBinding2 in every branch, so an owner of any other
                // EkycReviewDetailsBinding subtype throws ClassCastException here.
                EkycFormBinding2 binding = (EkycFormBinding2) ekycReviewDetailsBinding;
                String text = TextViewBindingAdapter.getTextString(binding.etNationality);
                EkycFormViewModel viewModel = binding.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow flow = viewModel != null ? viewModel.maritalStatus : null;
                // With no view model bound, or a null flow on it, the edited text is dropped
                // without being stored anywhere.
                if (flow != null) {
                    // A StateFlow ignores a value equal to its current one, so re-emitting
                    // unchanged text does not notify collectors again.
                    flow.setValue(text);
                    return;
                }
                return;
            }
            case 1: {
                EkycFormBinding2 binding = (EkycFormBinding2) ekycReviewDetailsBinding;
                String text = TextViewBindingAdapter.getTextString(binding.etStreetNumber);
                EkycFormViewModel viewModel = binding.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow flow = viewModel != null ? viewModel.street : null;
                if (flow != null) {
                    flow.setValue(text);
                    return;
                }
                return;
            }
            case 2: {
                EkycFormBinding2 binding = (EkycFormBinding2) ekycReviewDetailsBinding;
                String text = TextViewBindingAdapter.getTextString(binding.etDateOfBirth);
                EkycFormViewModel viewModel = binding.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow flow = viewModel != null ? viewModel.dateOfBirth : null;
                if (flow != null) {
                    flow.setValue(text);
                    return;
                }
                return;
            }
            case 3: {
                EkycFormBinding2 binding = (EkycFormBinding2) ekycReviewDetailsBinding;
                String text = TextViewBindingAdapter.getTextString(binding.etHouseNumber);
                EkycFormViewModel viewModel = binding.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow flow = viewModel != null ? viewModel.houseNumber : null;
                if (flow != null) {
                    flow.setValue(text);
                    return;
                }
                return;
            }
            // Every index other than 0 to 3 lands here, so an out-of-range index writes to idType
            // rather than failing.
            default: {
                EkycFormBinding2 binding = (EkycFormBinding2) ekycReviewDetailsBinding;
                String text = TextViewBindingAdapter.getTextString(binding.etIdType);
                EkycFormViewModel viewModel = binding.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow flow = viewModel != null ? viewModel.idType : null;
                if (flow != null) {
                    flow.setValue(text);
                    return;
                }
                return;
            }
        }
    }
}
