/*
 * Callback that clears the activity's branchList and refills it with one SearchItem per key/value
 * pair of the bank-list response, each with the black bank icon.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.SearchItem
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

internal class BankListHandler(private val activity: RoutingNumberSearchActivity) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(o: Any) {
        val transactionResponse = o as GetBankListResponse
        activity.branchList.clear()
        // keyValueList is asserted non-null, so if it is null this throws only after branchList
        // has already been emptied.
        transactionResponse.keyValueList!!.forEach { activity.branchList.add(SearchItem(R.drawable.ic_bankblack, it.key, it.value)) }
    }
}
