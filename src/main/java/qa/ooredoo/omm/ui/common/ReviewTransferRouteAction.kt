/*
 * Zero-argument action that sets CommonUtils.enabledFlag and then routes by
 * CommonUtils.sourceType. For the three listed source types it marks recipientInfo as BENF_EDIT
 * and replaces local_transfer_container with WhoIsRecipientFragment. For any other source it
 * finishes the activity when navigatedFrom is "SCANANDPAY"; otherwise it replaces
 * fragment_container_wallet with WalletWhoIsRecipientFragment.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import app.util.CommonUtils

class ReviewTransferRouteAction(
    private val fragmentTransaction: FragmentTransaction,
    private val fragment: ReviewTransferFragment,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The flag is set before routing, so it is set on every path, including the one that
        // finishes the activity.
        CommonUtils.enabledFlag = true
        if (CommonUtils.sourceType == "QNB_ACCOUNT" || CommonUtils.sourceType == "QNB_MOBILE" || CommonUtils.sourceType == "OTHER_BANKS") {
            val recipientData = fragment.recipientInfo
            // Only this path changes naviMode before handing recipientInfo on.
            recipientData.naviMode = RecipientMode.BENF_EDIT
            fragmentTransaction.replace(
                R.id.local_transfer_container,
                WhoIsRecipientFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("recipientData", recipientData)
                        // isRecipientMgmtEdit is false on both paths that navigate.
                        putBoolean("isRecipientMgmtEdit", false)
                    }
                },
                null,
            )
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else {
            if (fragment.navigatedFrom == "SCANANDPAY") {
                // On this path the supplied transaction is never committed; the whole activity
                // closes instead.
                fragment.requireActivity().finish()
            } else {
                // The wallet path passes recipientInfo on with its naviMode unchanged.
                val recipientData = fragment.recipientInfo
                fragmentTransaction.replace(
                    R.id.fragment_container_wallet,
                    WalletWhoIsRecipientFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("recipientData", recipientData)
                            putBoolean("isRecipientMgmtEdit", false)
                        }
                    },
                    null,
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }
    }
}
