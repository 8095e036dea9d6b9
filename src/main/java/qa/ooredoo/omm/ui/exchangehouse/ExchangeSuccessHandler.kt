/*
 * On success, opens the send-money screen for the fragment's country code; the response value
 * itself is ignored.
 */
package qa.ooredoo.omm.ui.exchangehouse

import com.bumptech.glide.AppUtils

class ExchangeSuccessHandler(
    private val fragment: OtherExchangeHouseRecipientInformationFragment
) : (Any?) -> Any {

    override fun invoke(response: Any?): Any {
        // requireActivity throws if the fragment is not attached to an activity.
        val context = fragment.requireActivity()
        val country = fragment.countryCode.orEmpty()
        AppUtils.openSendMoneyWithCountry(context, country)
        return Unit
    }
}
