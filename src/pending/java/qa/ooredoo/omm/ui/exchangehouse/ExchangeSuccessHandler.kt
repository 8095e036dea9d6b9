package qa.ooredoo.omm.ui.exchangehouse

import com.bumptech.glide.PZj0cndW7H

class ExchangeSuccessHandler(
    private val fragment: OtherExchangeHouseRecipientInformationFragment
) : (Any?) -> Any {

    override fun invoke(response: Any?): Any {
        // requireActivity throws if the fragment is detached when this runs.
        val context = fragment.requireActivity()
        val country = fragment.countryCode
        PZj0cndW7H.u(context, country)
        return Unit
    }
}
