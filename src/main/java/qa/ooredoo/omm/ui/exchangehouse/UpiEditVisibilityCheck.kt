/*
 * Calls the fragment's listenerDeleteRecipient when tvUpiEdit is INVISIBLE or GONE. Casting the
 * fragment's binding to the form binding throws if it is another type.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.view.View
import app.databinding.FormBinding as OtherExchangeHouseRecipientInformationBinding

class RemittancePurposeObserver(private val fragment: OtherExchangeHouseRecipientInformationFragment) : Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // Only acts while the UPI edit option is not shown
        if ((fragment.binding as OtherExchangeHouseRecipientInformationBinding).tvUpiEdit.visibility != View.VISIBLE) fragment.listenerDeleteRecipient()
        return kotlin.Unit
    }
}
