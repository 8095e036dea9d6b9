/*
 * Inverse binding listener made for one edited field of a SenderInfoFormBinding: on each change it
 * reads that field's text and writes it into the matching MutableLiveData of the owner's view
 * model.
 */
package app.databinding;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;
import androidx.databinding.adapters.TextViewBindingAdapter;

// Pushes edited text back into the view model for two-way binding.
public final class ValueChangeCallback implements androidx.databinding.InverseBindingListener {
    @Override
    public final void onChange() {
        // Index 0 is the source wallet input; every other index is treated as the send amount
        // input.
        switch (fieldIndex) {
            case 0: {
                final String text = TextViewBindingAdapter.getTextString(owner.sourceWalletInput);
                final SendMoneyInternationalViewModel3 viewModel = owner.mViewModel;
                // With no view model or no LiveData, the typed text is dropped instead of stored.
                if (viewModel != null) {
                    final androidx.lifecycle.MutableLiveData liveData = viewModel.sourceWalletText;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            default: {
                final String text = TextViewBindingAdapter.getTextString(owner.sendAmountInput);
                final SendMoneyInternationalViewModel3 viewModel = owner.mViewModel;
                if (viewModel != null) {
                    final androidx.lifecycle.MutableLiveData liveData = viewModel.sendAmountText;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
        }
    }

    private final SenderInfoFormBinding owner;

    public ValueChangeCallback(SenderInfoFormBinding senderInfoFormBinding, int source) {
        this.fieldIndex = source;
        owner = senderInfoFormBinding;
    }

    /**
     * Fixed at construction, so one instance serves exactly one field.
     */
    private final int fieldIndex;
}
