/*
 * A two-way binding listener for a send-money form. When a text field changes, it copies that
 * field's text into a MutableLiveData of the form's view model, choosing the field by callbackId.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextUpdateRunnable implements InverseBindingListener {

    public final SendMoneyFormOwner viewModel;
    public final int callbackId;

    public TextUpdateRunnable(SendMoneyFormOwner viewModel, int id) {
        this.callbackId = id;
        this.viewModel = viewModel;
    }

    // Pushes the edited text back into the matching live data of the form's view model
    @Override
    public final void onChange() {
        // Id 0 handles the address field; every other id, not only 1, handles the reference field.
        switch (callbackId) {
            case 0: {
                SendMoneyFormBinding4 bind = viewModel;
                String sstr = TextViewBindingAdapter
                        .getTextString(bind.addressField);
                // With no view model or no live data, the edit is dropped: nothing is written and
                // no error is raised.
                if (bind.mViewModel != null) {
                    MutableLiveData data = bind.mViewModel.addressState;
                    if (data != null) {
                        data.setValue(sstr);
                    }
                }
                break;
            }
            default: {
                SendMoneyFormBinding4 bind = viewModel;
                String sstr = TextViewBindingAdapter.getTextString(bind.referenceField);
                if (bind.mViewModel != null) {
                    MutableLiveData data = bind.mViewModel.referenceState;
                    if (data != null) {
                        data.setValue(sstr);
                    }
                }
                break;
            }
        }
    }

}
