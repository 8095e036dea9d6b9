/*
 * On a who-is-recipient response, opens the send-money flow for the view model's current country
 * code; the response body is not read.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import com.bumptech.glide.AppUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class WhoIsRecipientResponseHandler(private val fragment: IRWhoIsRecipientFragmentNew, private val viewModel: SendMoneyInternationalViewModel) : (CommonResponse) -> Unit {

    override fun invoke(p: CommonResponse) {
        AppUtils.openSendMoneyWithCountry(fragment.requireActivity(), viewModel.countryCode)
    }
}
