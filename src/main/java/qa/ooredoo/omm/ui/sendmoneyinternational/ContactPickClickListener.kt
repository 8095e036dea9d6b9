/*
 * Handles a tap on a contact row: it stores the row index as the picked contact, resets the option
 * and item positions to -1, and asks resendTimer to open the contact picker.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class ContactPickClickListener(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val index: Int,
    private val contactPicker: SendMoneyInternationalViewModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.pickedContactPosition = index
        fragment.selectedOptionPosition = -1
        fragment.selectedItemPosition = -1
        // When resendTimer is null no picker opens, but the positions above have already changed;
        // a picked contact comes back through listenerContactPicked.
        BaseBottomSheetFragment.resendTimer?.requestContacts(
            fragment::listenerContactPicked,
            contactPicker.getCountryCode(),
            true
        )
    }
}
