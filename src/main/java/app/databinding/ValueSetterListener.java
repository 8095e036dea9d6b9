/*
 * Inverse-binding listener that copies the text in a SendMoneyFormOwner's field back into its view
 * model's LiveData. The mode chosen at construction picks the field: 0 selects the amount field,
 * and any other value selects the city field.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public final class ValueSetterListener implements androidx.databinding.InverseBindingListener {

    public final SendMoneyFormOwner owner;
    public final int mode;

    public ValueSetterListener(final SendMoneyFormOwner owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        String value;
        switch (mode) {
            case 0:
                // The text is read before the null checks, so it is fetched even when no view
                // model is set.
                value = TextViewBindingAdapter.getTextString(owner.amountField);
                SendMoneyInternationalViewModel3 viewModel = owner.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData data = viewModel.amountLiveData;
                    // A missing view model or LiveData drops the value without an error; setValue
                    // must run on the main thread, as LiveData requires.
                    if (data != null) {
                        data.setValue(value);
                    }
                }
                break;
            // Any mode other than 0, for example 1, lands here and writes the city field's text to
            // cityLiveData.
            default:
                value = TextViewBindingAdapter.getTextString(owner.cityField);
                viewModel = owner.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData data = viewModel.cityLiveData;
                    if (data != null) {
                        data.setValue(value);
                    }
                }
                break;
        }
    }
}
