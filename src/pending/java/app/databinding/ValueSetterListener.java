package app.databinding;

import adapters.BindingAdapters;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public final class ValueSetterListener implements androidx.databinding.asnej5TfiP {

    public final SendMoneyFormOwner owner;
    public final int mode;

    /**
     * mode 0 selects the amount field; any other value selects the city field.
     */
    public ValueSetterListener(final SendMoneyFormOwner owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Copies the selected field's text into the matching live data on the owner's view model.
     */
    @Override
    public final void n() {
        String value;
        switch (mode) {
            case 0:
                value = BindingAdapters.getFieldText(owner.amountField);
                SendMoneyInternationalViewModel3 viewModel = owner.viewModel;
                // With no view model or no live data, the field text is read and then dropped.
                if (viewModel != null) {
                    androidx.lifecycle.u_2 data = viewModel.amountLiveData;
                    if (data != null) {
                        data.c(value);
                    }
                }
                break;
            default:
                value = BindingAdapters.getFieldText(owner.cityField);
                viewModel = owner.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.u_2 data = viewModel.cityLiveData;
                    if (data != null) {
                        data.c(value);
                    }
                }
                break;
        }
    }
}
