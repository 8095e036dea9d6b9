/*
 * Starts editing the beneficiary from the exchange-house review screen. When invoked it raises a
 * global edit flag and stamps the fragment's captured recipient record with the chosen currency
 * code, delivery option, country and edit mode. It also packs a second record holding the
 * recipient's name, contact, bank and document fields. Both travel as parcelables to a new
 * recipient-information fragment, which replaces a container and goes on the back stack, so back
 * returns to the review. The fx_rate transfer type uses its own container and screen key.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.response.ResponseUtils
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode

class ReviewTransferAction(
    private val fragment: OtherExchangeHouseReviewTransfertFragment,
    private val fragmentTransaction: FragmentTransaction
) : () -> Unit {

    override fun invoke() {
        val fragmentTransaction = fragment.parentFragmentManager.beginTransaction()
        // Set before the transaction is committed, so the flag is already on when the recipient
        // screen is created.
        CommonUtils.isBeneficiaryEdit = true
        val recipientData: CapturedRecipientInfo = fragment.recipientData
        recipientData.channelId = fragment.selectedCurrencyCode
        recipientData.deliveryOption = CommonUtils.selectedDeliveryOption
        recipientData.countryCode = CommonUtils.selectedCountryCode
        recipientData.naviMode = RecipientMode.BENF_EDIT

        val internalRecipientInfo = InternalRecipientInfo(
            recipientData.alias,
            fragment.recipientFirstName,
            fragment.recipientMiddleName,
            fragment.recipientLastName,
            fragment.recipientMobileNumber,
            fragment.recipientNationality,
            fragment.recipientAddress,
            fragment.bankName,
            fragment.branchName,
            fragment.accountNumber,
            fragment.ibanNumber,
            fragment.recipientDocuments
        )

        // Only the exact string fx_rate takes this branch; any other type, null included, goes to
        // the else branch.
        if (fragment.transferType == "fx_rate") {
            val recipientFragment: Fragment = OtherExchangeHouseRecipientInformationFragment()
            val args = ResponseUtils.createBundle(fragmentTransaction, "fragmentTransaction", "selectFragment", "fx_rate")
            args.putParcelable("recipientData", recipientData)
            args.putParcelable("recipientInfo", internalRecipientInfo)
            recipientFragment.arguments = args
            fragmentTransaction.replace(R.id.fx_rate_fragment, recipientFragment, null)
            fragmentTransaction.addToBackStack(null)
            // A FragmentTransaction can be committed only once, so each invocation begins its own
            // transaction.
            fragmentTransaction.commit()
        } else {
            val recipientFragment: Fragment = OtherExchangeHouseRecipientInformationFragment()
            // Holds the name most recently written by any screen, so the selectFragment argument
            // depends on which screen ran last.
            val screenKey = PromoConstants.currentScreen
            val args = ResponseUtils.createBundle(fragmentTransaction, "fragmentTransaction", "selectFragment", screenKey)
            args.putParcelable("recipientData", recipientData)
            args.putParcelable("recipientInfo", internalRecipientInfo)
            recipientFragment.arguments = args
            fragmentTransaction.replace(R.id.myFragment, recipientFragment, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }
}
