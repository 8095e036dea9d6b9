/*
 * Opens the recipient form from the transfer review screen so the beneficiary can be edited. It
 * sets the recipient data to BENF_EDIT mode and copies the review fragment's current fields into
 * an InternalRecipientInfo. Both are then passed to a new IRWhoIsRecipientFragmentNew through its
 * arguments, and the review fragment's selectFragment value decides which container it replaces.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import app.response.ResponseUtils
import app.util.CommonUtils
import app.util.PromoConstants

class ReviewToRecipientNavigation(
    private val fragment: IrReviewTransfertFragment,
    private val fragmentTransaction: FragmentTransaction
) : () -> Unit {
    override fun invoke() {
        // Both assignments take effect even when the navigation below is skipped because the view
        // is not resumed.
        CommonUtils.enabledFlag = true
        fragment.recipientData.naviMode = RecipientMode.BENF_EDIT
        val recipientInfo = InternalRecipientInfo(
            fragment.recipientData.alias,
            fragment.firstName,
            fragment.middleName,
            fragment.lastName,
            fragment.mobileNumber,
            fragment.address,
            fragment.city,
            fragment.country,
            fragment.bankName,
            fragment.accountNumber,
            fragment.branchCode,
            fragment.additionalFields
        )
        // In the "fx_rate" flow the form replaces the fx_rate_fragment container and keeps that
        // flag. Any other value replaces R.id.myFragment and passes
        // PromoConstants.DEFAULT_SELECT_FRAGMENT instead.
        if (fragment.selectFragment == "fx_rate") {
            // Navigation happens only while the view lifecycle is RESUMED, so nothing is committed
            // after the screen has moved on.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val myFragment = IRWhoIsRecipientFragmentNew()
                val bundle = ResponseUtils.createBundle(
                    fragmentTransaction,
                    "fragmentTransaction",
                    "selectFragment",
                    "fx_rate"
                )
                bundle.putParcelable("recipientData", fragment.recipientData)
                bundle.putParcelable("recipientInfo", recipientInfo)
                myFragment.arguments = bundle
                fragmentTransaction.replace(R.id.fx_rate_fragment, myFragment, null)
                fragmentTransaction.addToBackStack(null)
                // Because the replacement is on the back stack, Back undoes it. A
                // FragmentTransaction can be committed only once, so this object serves a single
                // invocation.
                fragmentTransaction.commit()
            }
        } else if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val myFragment = IRWhoIsRecipientFragmentNew()
            val bundle = ResponseUtils.createBundle(
                fragmentTransaction,
                "fragmentTransaction",
                "selectFragment",
                PromoConstants.DEFAULT_SELECT_FRAGMENT
            )
            bundle.putParcelable("recipientData", fragment.recipientData)
            bundle.putParcelable("recipientInfo", recipientInfo)
            myFragment.arguments = bundle
            fragmentTransaction.replace(R.id.myFragment, myFragment, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }
}
