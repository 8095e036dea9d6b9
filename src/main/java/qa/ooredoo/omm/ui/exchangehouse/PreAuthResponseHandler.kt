/*
 * Reacts to a pre-authorisation result, acting only on status code "0": it copies the reply's
 * currency and transaction id onto the fragment's recipient data, opens the transfer-submitted
 * screen with that data and closes the current activity. Any other code does nothing.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferSubmittedActivity

/**
 * Handles the pre-authorisation response. On success, stores the currency and
 * system id on the recipient data and opens the transfer-submitted screen.
 */
internal class PreAuthResponseHandler(private val fragment: OtherExchangeHouseReviewTransfertFragment) :
  (PreAuthResponse) -> Unit {
  override fun invoke(preAuthResponse: PreAuthResponse) {
    if (preAuthResponse.status.code == "0") {
      fragment.recipientData.sendCurrency = preAuthResponse.availableBalance!!.currency
      // Falls back to "0" when there is no transaction or no system id.
      fragment.recipientData.txnSystemId = preAuthResponse.transaction?.systemId ?: "0"
      if (fragment.recipientData.icbpromotionsList != null) {
        fragment.recipientData.icbpromotionsList = null
      }
      val activityRequireActivity = fragment.requireActivity()
      val intent = Intent(activityRequireActivity, TransferSubmittedActivity::class.java)
      // The extra key "additionalData" is what the receiving screen must read.
      intent.putExtra("additionalData", fragment.recipientData)
      activityRequireActivity.startActivity(intent)
      activityRequireActivity.finish()
    }
  }
}
