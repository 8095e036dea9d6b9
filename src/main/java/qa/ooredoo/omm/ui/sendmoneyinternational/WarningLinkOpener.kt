/*
 * Opens the response's warning link in WebviewActivity, tagging it as navigated from "MG_Warning".
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import qa.ooredoo.omm.data.model.responsemodel.GetFieldsResponse
import qa.ooredoo.omm.ui.common.WebviewActivity

class WarningLinkOpener(val fragment: IRWhoIsRecipientFragmentNew, val response: GetFieldsResponse) :
    Function0<Unit> {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached.
        val activity = fragment.requireActivity()
        // A null warningLink falls back to a fixed terms-and-conditions page.
        val webURL = response.warningLink
            ?: "https://www.mobilemoney.example/web/en/money/terms-and-conditions/"
        val intent = Intent(activity, WebviewActivity::class.java)
        intent.putExtra("webUrl", webURL)
        intent.putExtra("navigatedFrom", "MG_Warning")
        activity.startActivity(intent)
    }
}
