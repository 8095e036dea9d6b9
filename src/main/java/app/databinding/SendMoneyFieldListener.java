/*
 * Inverse-binding listener that writes text edited in a SendMoneyInternationalBinding2 field back
 * into its view model's LiveData. Type 0 copies etFatherName into getFatherName, and every other
 * type copies etPlaceOfBirth into getPlaceOfBirth.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public final class SendMoneyFieldListener implements androidx.databinding.InverseBindingListener {
    public final SendMoneyInternationalBinding2 owner;
    public final int type;

    public SendMoneyFieldListener(SendMoneyInternationalBinding2 sendMoneyInternationalBinding2, int i2) {
        this.type = i2;
        this.owner = sendMoneyInternationalBinding2;
    }

    @Override
    public final void onChange() {
        switch (this.type) {
            case 0:
                SendMoneyInternationalBinding2 sendMoneyInternationalBinding = this.owner;
                String h2 = TextViewBindingAdapter.getTextString(sendMoneyInternationalBinding.etFatherName);
                // The view model is fetched through getViewModel() on each change, so it is
                // whatever was bound last. If it or its LiveData is null, the edit is dropped.
                SendMoneyInternationalViewModel3 sendMoneyInternationalViewModel3 = sendMoneyInternationalBinding.getViewModel();
                if (sendMoneyInternationalViewModel3 != null) {
                    MutableLiveData nVar = sendMoneyInternationalViewModel3.getFatherName();
                    if (nVar != null) {
                        // setValue is synchronous, so this write must happen on the main thread.
                        nVar.setValue(h2);
                        return;
                    }
                    return;
                }
                return;
            // Every type other than 0 lands here, so 1 and 5 both update the place of birth.
            default:
                SendMoneyInternationalBinding2 sendMoneyInternationalBinding2 = this.owner;
                String h3 = TextViewBindingAdapter.getTextString(sendMoneyInternationalBinding2.etPlaceOfBirth);
                SendMoneyInternationalViewModel3 sendMoneyInternationalViewModel32 = sendMoneyInternationalBinding2.getViewModel();
                if (sendMoneyInternationalViewModel32 != null) {
                    MutableLiveData nVar2 = sendMoneyInternationalViewModel32.getPlaceOfBirth();
                    if (nVar2 != null) {
                        nVar2.setValue(h3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
