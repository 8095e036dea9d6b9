/*
 * Acts as the inverse-binding listener for two text inputs of an eKYC form binding. When a view
 * reports a text change, onChange reads that input's current text and writes it into a string
 * StateFlow on the form's view model. The mode fixed at construction picks both the input and the
 * flow, and the owner binding supplies the views and the view model.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

// Pushes the edited text of one input back into the matching view-model flow.
public final class FlowEmitter implements InverseBindingListener {
    /**
     * 0 sends lastNameInput's text to jobTitle. Any other value sends incomeInput's text to
     * sponsorName.
     */
    public final int mode;

    /**
     * Typed as EkycEmploymentDetailsBinding but read as an EkycFormBinding in onChange, which
     * compiles only because it can be assigned to that type.
     */
    public final EkycEmploymentDetailsBinding owner;

    public FlowEmitter(EkycEmploymentDetailsBinding ekycEmploymentDetailsBinding, int n) {
        this.mode = n;
        this.owner = ekycEmploymentDetailsBinding;
    }

    @Override
    public final void onChange() {
        // The default branch always returns, and case 0 has no body, so only mode 0 leaves the
        // switch and reaches the lastNameInput code below.
        switch (this.mode) {
            default: {
                EkycFormBinding ekycFormBinding = this.owner;
                String text = TextViewBindingAdapter.getTextString(ekycFormBinding.incomeInput);
                EkycFormViewModel ekycFormViewModel = ekycFormBinding.viewModel;
                // If the view model or its flow is null, the edit is dropped and nothing is
                // written. The value is not kept for later.
                if (ekycFormViewModel != null) {
                    MutableStateFlow<String> mutableStateFlow = ekycFormViewModel.sponsorName;
                    if (mutableStateFlow != null) {
                        mutableStateFlow.setValue(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 0: 
        }
        EkycFormBinding ekycFormBinding = this.owner;
        String text = TextViewBindingAdapter.getTextString(ekycFormBinding.lastNameInput);
        EkycFormViewModel ekycFormViewModel = ekycFormBinding.viewModel;
        if (ekycFormViewModel != null) {
            MutableStateFlow<String> mutableStateFlow = ekycFormViewModel.jobTitle;
            if (mutableStateFlow != null) {
                mutableStateFlow.setValue(text);
                return;
            }
            return;
        }
    }
}
