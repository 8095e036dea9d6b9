/*
 * Stores each recipient count on MainActivity.sendMoneyHelper and in
 * CommonUtils.addedRecipientCount. A null value throws at the !! before either write.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import app.util.CommonUtils

class SendMoneyResultObserver(
    private val fragment: RecipientGroupFragment
) : Function1<AddedRecipientCount?, Unit> {

    override fun invoke(recipientCount: AddedRecipientCount?) {
        val mainActivity = fragment.activity as MainActivity
        mainActivity.sendMoneyHelper = recipientCount!!
        CommonUtils.addedRecipientCount = recipientCount
    }
}
