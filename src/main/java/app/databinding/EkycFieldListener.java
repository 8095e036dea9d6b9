/*
 * Acts as a two-way binding listener that copies a form field's current text into an eKYC form
 * view model. The action number fixed at construction selects the field: 0 is place of birth, 1
 * unit number, 2 email and 3 ID expiry, and any other value is last name. On each change it reads
 * the edit text from the owner binding and sets the matching MutableStateFlow. It does nothing
 * when the view model or that flow is null.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

// Pushes the text of one edited form field into the matching view model flow.
public final class EkycFieldListener implements InverseBindingListener {

    /**
     * Fixed for each instance. Any value outside 0 to 3 falls to the last-name case.
     */
    public final int action;
    /**
     * Assigned to an EkycFormBinding2 variable in onChange, so EkycReviewDetailsBinding is a
     * subtype of it, and the form fields and viewModel are read through that type.
     */
    public final EkycReviewDetailsBinding owner;

    public EkycFieldListener(EkycReviewDetailsBinding owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        EkycFormBinding2 binding;
        String value;
        EkycFormViewModel viewModel;
        MutableStateFlow flow;
        switch (this.action) {
            case 0: {
                binding = owner;
                // The view model is read at change time, so a view model set on the binding after
                // this listener was created is still the one updated.
                value = TextViewBindingAdapter.getTextString(binding.etPlaceOfBirth);
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    flow = viewModel.placeOfBirth;
                    if (flow != null) flow.setValue(value);
                }
                break;
            }
            case 1: {
                binding = owner;
                value = TextViewBindingAdapter.getTextString(binding.etUnitNumber);
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    flow = viewModel.unitNumber;
                    if (flow != null) flow.setValue(value);
                }
                break;
            }
            case 2: {
                binding = owner;
                value = TextViewBindingAdapter.getTextString(binding.etEmail);
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    flow = viewModel.email;
                    if (flow != null) flow.setValue(value);
                }
                break;
            }
            case 3: {
                binding = owner;
                value = TextViewBindingAdapter.getTextString(binding.etIdExpiry);
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    flow = viewModel.idExpiry;
                    if (flow != null) flow.setValue(value);
                }
                break;
            }
            default: {
                binding = owner;
                value = TextViewBindingAdapter.getTextString(binding.etLastName);
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    flow = viewModel.lastName;
                    if (flow != null) flow.setValue(value);
                }
                break;
            }
        }
    }
}
