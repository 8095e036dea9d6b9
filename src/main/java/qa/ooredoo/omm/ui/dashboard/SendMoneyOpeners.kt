package qa.ooredoo.omm.ui.dashboard

import android.app.Activity
import android.content.Intent
import app.navigation.Screens
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo

/** The flow key the recipient-group list hands the send-money country list ("selectFragment"). */
const val SEND_MONEY_RECIPIENT_GROUP_FRAGMENT = "recipient_group"

/**
 * Entries from the home screen's recipient groups (RecipientGroupFragment) into SendMoneyActivity: the group's
 * country under "CountryCode" (the activity opens its recipient list for it), the tapped recipient under
 * "recipientData" and the flow key under "selectFragment", as the send-money steps hand them on.
 */
private fun sendMoneyIntent(activity: Activity, recipient: RecipientInfo?, selectFragment: String, navigatedFrom: String): Intent =
    Screens.intent(activity, Screens.SEND_MONEY)
        .putExtra("CountryCode", recipient?.countryCode ?: "")
        .putExtra("recipientData", recipient)
        .putExtra("selectFragment", selectFragment)
        .putExtra("navigatedFrom", navigatedFrom)

/** A group of several recipients (SAR to Saudi Arabia): the recipient list, with the group's recipients. */
fun openSendMoneyToRecipientList(
    activity: Activity, recipient: RecipientInfo?, recipients: ArrayList<Any>, selectFragment: String, navigatedFrom: String
) = activity.startActivity(sendMoneyIntent(activity, recipient, selectFragment, navigatedFrom).putExtra("recipients", recipients))

/** An offline SWIFT recipient: the recipient's details and the amount. */
fun openSendMoneyToRecipientDetailsAndAmount(activity: Activity, recipient: RecipientInfo?, selectFragment: String, navigatedFrom: String) =
    activity.startActivity(sendMoneyIntent(activity, recipient, selectFragment, navigatedFrom))

/** Any other saved recipient: the amount step. */
fun openSendMoneyToAmount(activity: Activity, recipient: RecipientInfo?, selectFragment: String, navigatedFrom: String) =
    activity.startActivity(sendMoneyIntent(activity, recipient, selectFragment, navigatedFrom))

/** A new-recipient group ("N"): the country list first, as an entry from another flow opens it (pendingFromFlow). */
fun openSendMoneyToCountryList(activity: Activity, recipient: RecipientInfo?, recipients: ArrayList<Any>, selectFragment: String) {
    CommonUtils.pendingFromFlow = true
    activity.startActivity(sendMoneyIntent(activity, recipient, selectFragment, "").putExtra("recipients", recipients))
}

/** A wallet recipient ("W"): the send-money start. */
fun openSendMoneyToDashboard(activity: Activity, recipient: RecipientInfo?, selectFragment: String, navigatedFrom: String) =
    activity.startActivity(sendMoneyIntent(activity, recipient, selectFragment, navigatedFrom))
