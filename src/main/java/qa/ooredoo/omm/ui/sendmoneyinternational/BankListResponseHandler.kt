/*
 * Turns a bank-list response into SearchItem rows, each with the black bank icon, in
 * IFSCSearchActivity's branches list.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.SearchItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

/**
 * Bank list response handler.
 */
class BankListResponseHandler(
    private val activity: IFSCSearchActivity
) : (GetBankListResponse) -> Unit {

    override fun invoke(response: GetBankListResponse) {
        activity.apply {
            // Clearing first makes each response replace the list rather than add to the previous
            // one.
            branches.clear()
            for (keyValue in response.keyValueList!!) {
                branches.add(
                    SearchItem(R.drawable.ic_bankblack, keyValue.key, keyValue.value)
                )
            }
        }
    }
}
