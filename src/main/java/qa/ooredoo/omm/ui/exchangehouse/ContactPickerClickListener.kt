/*
 * Click listener that opens a contact picker for one recipient field of
 * OtherExchangeHouseRecipientInformationFragment. It first records fieldIndex in the fragment's
 * pickerFieldIndex, then asks BaseBottomSheetFragment.resendTimer to request contacts with the
 * fragment's countryCode. The request carries an ExchangeHouseCallbackAdapter that names the
 * fragment's listenerContactPicked(Intent) method. pickerVariant only chooses the adapter's final
 * constructor argument.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.view.View
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class ContactPickerClickListener(
    val fragment: OtherExchangeHouseRecipientInformationFragment,
    val fieldIndex: Int,
    val pickerVariant: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Variant 0 passes 5 and variant 1 passes 6 as the adapter's last argument; every other
        // value, negative ones included, passes 4.
        when (pickerVariant) {
            0 -> {
                // Set before the request, so the index changes even when resendTimer is null and
                // no picker is requested.
                fragment.pickerFieldIndex = fieldIndex
                BaseBottomSheetFragment.resendTimer?.requestContacts(
                    ExchangeHouseCallbackAdapter(
                        1,
                        fragment,
                        OtherExchangeHouseRecipientInformationFragment::class.java,
                        "listenerContactPicked",
                        "listenerContactPicked(Landroid/content/Intent;)V", 0, 5
                    ),
                    fragment.countryCode,
                    true
                )
            }
            1 -> {
                fragment.pickerFieldIndex = fieldIndex
                BaseBottomSheetFragment.resendTimer?.requestContacts(
                    ExchangeHouseCallbackAdapter(
                        1,
                        fragment,
                        OtherExchangeHouseRecipientInformationFragment::class.java,
                        "listenerContactPicked",
                        "listenerContactPicked(Landroid/content/Intent;)V", 0, 6
                    ),
                    fragment.countryCode,
                    true
                )
            }
            else -> {
                fragment.pickerFieldIndex = fieldIndex
                BaseBottomSheetFragment.resendTimer?.requestContacts(
                    ExchangeHouseCallbackAdapter(
                        1,
                        fragment,
                        OtherExchangeHouseRecipientInformationFragment::class.java,
                        "listenerContactPicked",
                        "listenerContactPicked(Landroid/content/Intent;)V", 0, 4
                    ),
                    fragment.countryCode,
                    true
                )
            }
        }
    }
}
