/*
 * Turns a recipient-list response into an AddedRecipientCount and keeps it on the activity and in
 * CommonUtils. It then asks the activity to show the add-recipient options.
 */
package qa.ooredoo.omm.ui.dashboard

import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.RecipientListResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount

class RecipientCountsHandler(private val mainActivity: MainActivity) : (RecipientListResponse) -> Unit {
    override fun invoke(response: RecipientListResponse) {
        val list = response
        // The argument order must match the AddedRecipientCount constructor: seven counts, then
        // the thunes count (0 when null), then two bank counts, then three maximums.
        mainActivity.sendMoneyHelper = AddedRecipientCount(
            list.mgBenfCount,
            list.aldarBenfCount,
            list.alzamanBenfCount,
            list.gulfBenfCount,
            list.arabBenfCount,
            list.oorExBenfCount,
            list.ordWalletCount,
            list.thunesExBenfCount ?: 0,
            list.qnbBankCount,
            list.localBankCount,
            list.irBenfMax,
            list.qnbBankMax,
            list.localBankMax
        )
        CommonUtils.addedRecipientCount = mainActivity.sendMoneyHelper
        MainActivity.showAddRecipientOptions(mainActivity)
    }
}
