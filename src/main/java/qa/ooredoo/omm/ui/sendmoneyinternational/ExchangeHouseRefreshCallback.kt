/*
 * Reacts to a response by dropping the selected recipient and its delivery option from the
 * fragment's lists, then either reopens the send-money flow when no recipients remain or refreshes
 * the adapter with the remaining options.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import com.bumptech.glide.AppUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

// Lambda for removing the selected recipient and refreshing the delivery options

class ExchangeHouseRefreshCallback(
    private val fragment: SelectExchangeHouseFragment
) : Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p1: Any)
    {
        val response = p1 as CommonResponse
        // Only acts while the view is resumed; a response arriving in any other state is dropped.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (fragment.recipients.contains(fragment.selectedRecipient)) {
                fragment.recipients.remove(fragment.selectedRecipient)
                fragment.deliveryOptions.remove(fragment.selectedOption)
            }

            if (fragment.recipients.isEmpty()) {
                AppUtils.openSendMoneyWithCountry(fragment.requireActivity(), "")
            } else {
                fragment.adapter?.setItems(fragment.deliveryOptions)
            }
        }
    }
}
