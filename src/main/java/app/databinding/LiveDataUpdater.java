/*
 * Two-way binding listener for a sender-info form: each instance is made with a kind and its
 * owning SenderInfoFormBinding, and onChange copies one text field of that binding into a
 * MutableLiveData of the binding's current SendMoneyInternationalViewModel3. The text is read from
 * the view when the change fires, so the stored value matches the latest edit.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public final class LiveDataUpdater  implements androidx.databinding.InverseBindingListener {

    public final int kind;
    public final SenderInfoFormBinding owner;
    public LiveDataUpdater(SenderInfoFormBinding owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    // Pushes the edited text of the bound field back into the view model
    @Override
    public final void onChange() {
        switch (kind) {
            // Kind 0 maps firstField to submitInfoLiveData; every other kind, for example 1 or -1,
            // maps secondField to occupationLiveData.
            case 0 : {
                SenderInfoFormBinding owner = this.owner;
                String dataBindingA = null;
                dataBindingA = TextViewBindingAdapter.getTextString(owner.firstField);
                SendMoneyInternationalViewModel3 viewModel = owner.mViewModel;
                // With no view model or no LiveData the edit is dropped rather than stored.
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData submitInfoLiveData = viewModel.submitInfoLiveData;
                    if (submitInfoLiveData != null) {
                        submitInfoLiveData.setValue(dataBindingA);
                    }
                }
                break;
            }
            default : {
                SenderInfoFormBinding owner = this.owner;
                String dataBindingA = null;
                dataBindingA = TextViewBindingAdapter.getTextString(owner.secondField);
                SendMoneyInternationalViewModel3 viewModel = owner.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData occupationLiveData = viewModel.occupationLiveData;
                    if (occupationLiveData != null) {
                        occupationLiveData.setValue(dataBindingA);
                    }
                }
                break;
            }
        }
    }
}
