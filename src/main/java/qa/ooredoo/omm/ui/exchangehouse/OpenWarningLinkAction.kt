/*
 * Opens the exchange-house warning link in WebviewActivity and tags the navigation source as
 * MG_Warning.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import qa.ooredoo.omm.data.model.responsemodel.GetExchangeHouseFieldsResponse
import qa.ooredoo.omm.ui.common.WebviewActivity

class OpenWarningLinkAction(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val response: GetExchangeHouseFieldsResponse
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        val warningLink = response.warningLink
        // A null warningLink falls back to the fixed terms-and-conditions page.
        val url = warningLink ?: "https://www.telecom.example/web/en/mobile-money/terms-and-conditions/"
        val intent = Intent(activity, WebviewActivity::class.java)
        intent.putExtra("webUrl", url)
        intent.putExtra("navigatedFrom", "MG_Warning")
        activity.startActivity(intent)
    }
}
