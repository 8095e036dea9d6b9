/*
 * Copies text typed into the send money form back into the view model's LiveData, the inverse
 * direction of a two-way binding. The mode fixed at construction picks the field: 0 sends the
 * email field to userEmail, and any other value sends the postcode field to senderPostcode.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public final class SendMoneyFieldUpdater implements androidx.databinding.InverseBindingListener {
    public final int mode;
    public final SendMoneyFormOwner owner;

    public SendMoneyFieldUpdater(SendMoneyFormOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // With no view model, or a null LiveData field, the typed text is silently dropped and
        // nothing is thrown.
        switch (mode) {
            case 0:
                SendMoneyFormBinding4 emailForm = owner;
                String textString = TextViewBindingAdapter.getTextString(emailForm.emailField);
                SendMoneyInternationalViewModel3 sendMoneyInternationalViewModel = emailForm.mViewModel;
                if (sendMoneyInternationalViewModel != null) {
                    androidx.lifecycle.MutableLiveData userEmailEditText = sendMoneyInternationalViewModel.userEmail;
                    if (userEmailEditText != null) {
                        userEmailEditText.setValue(textString);
                    }
                }
                break;
            // Every mode other than 0, not only 1, lands here.
            default:
                SendMoneyFormBinding4 postcodeForm = owner;
                String textString2 = TextViewBindingAdapter.getTextString(postcodeForm.postcodeField);
                SendMoneyInternationalViewModel3 sendMoneyInternationalViewModel2 = postcodeForm.mViewModel;
                if (sendMoneyInternationalViewModel2 != null) {
                    androidx.lifecycle.MutableLiveData sender_postcode = sendMoneyInternationalViewModel2.senderPostcode;
                    if (sender_postcode != null) {
                        sender_postcode.setValue(textString2);
                    }
                }
                break;
        }
    }
}
