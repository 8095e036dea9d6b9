/*
 * Sends the user from the review screen back to the recipient form in edit mode. It copies the
 * fragment's recipient fields into a new InternalRecipientInfo. It then stamps the existing
 * recipient data with channel, delivery option, country code and BENF_EDIT mode. A fresh
 * OtherExchangeHouseRecipientInformationFragment carrying both objects replaces the container, and
 * the transaction goes on the back stack so back returns to the review screen.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode

class ShowRecipientInfoAction(private val fragment: OtherExchangeHouseReviewTransfertFragment, private val fragmentTransaction: FragmentTransaction) : () -> Unit {
    override fun invoke() {
        val fragmentTransaction = fragment.parentFragmentManager.beginTransaction()
        // The recipient form's purpose-list handler preselects a relationship only while this flag
        // is true, so it is set before navigating.
        CommonUtils.enabledFlag = true
        val mRecipientData = fragment.recipientData

        // recipientData must be non-null here; the !! throws otherwise.
        val recipientInfo = InternalRecipientInfo(
            mRecipientData!!.alias,
            fragment.firstName,
            fragment.middleName,
            fragment.lastName,
            fragment.phoneNumber,
            fragment.address,
            fragment.city,
            fragment.relationship,
            fragment.bankName,
            fragment.accountNumber,
            fragment.accountType,
            fragment.fieldList
        )
        // These writes change the fragment's own recipientData object before it is put into the
        // arguments.
        mRecipientData.channelId = fragment.channelId
        mRecipientData.deliveryOption = CommonUtils.defaultDeliveryOption
        mRecipientData.countryCode = CommonUtils.selectedCountryCode
        mRecipientData.naviMode = RecipientMode.BENF_EDIT

        // The fx_rate flow uses the fx_rate_fragment container with selectFragment fixed to
        // "fx_rate". Any other flow uses myFragment and takes selectFragment from
        // PromoConstants.currentScreen.
        if (fragment.selectedFragment == "fx_rate") {
            fragmentTransaction.replace(qa.ooredoo.omm.R.id.fx_rate_fragment, OtherExchangeHouseRecipientInformationFragment()
                .also {
                    it.arguments = Bundle().apply {
                        putString("selectFragment", "fx_rate")
                        putParcelable("recipientData",mRecipientData)
                        putParcelable("recipientInfo",recipientInfo)
                    }
                }).addToBackStack(null).commit()
        } else {
            fragmentTransaction.replace(qa.ooredoo.omm.R.id.myFragment, OtherExchangeHouseRecipientInformationFragment()
                .also {
                    it.arguments = Bundle().apply {
                        putString("selectFragment", PromoConstants.currentScreen)
                        putParcelable("recipientData",mRecipientData)
                        putParcelable("recipientInfo",recipientInfo)
                    }
                }).addToBackStack(null).commit()

        }
    }
}
